/*
 * Defines the abstract binding type for the permissionDialogBase layout. It holds twenty-eight
 * final view references and a protected MobileLoginViewModel. PermissionDialogBinding is the
 * concrete subclass: it maps the inflated tree into twenty-eight slots, passes them to this
 * constructor and binds the agreement check box. The view references are fixed once stored. The
 * model field starts null and is left for the subclass to assign and read. The static bind methods
 * return the binding for a view that is already inflated, through the data binding runtime.
 */
package app.onboarding.binding;

import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.alvetro.library.common.widget.ClipArcView;
import com.alvetro.library.common.widget.CustomWithStatusTextView;
import com.alvetro.library.common.widget.EnhanceTextView;
import com.alvetro.library.common.widget.ExpandedCheckedBox;
import com.alvetro.library.common.widget.ResizableImageView;
import com.alvetro.library.onboarding.LayoutRes;
import com.alvetro.library.onboarding.widget.CountDownView;
import com.alvetro.library.onboarding.widget.NotifyProtocolTextView;
import onboarding.viewmodel.MobileLoginViewModel;

public abstract class PermissionDialogBaseBinding extends ViewDataBinding {

    public final CustomWithStatusTextView statusText;
    public final ImageView closeButton;
    public final ResizableImageView coverImage;
    public final LinearLayout buttonRow;
    public final TextView titleText;
    /**
     * The only view the concrete subclass binds; both its checked state and its listener are set
     * there.
     */
    public final ExpandedCheckedBox agreeCheckBox;
    public final FrameLayout contentFrame;
    public final ConstraintLayout contentLayout;
    public final ImageView backIcon;
    public final ClipArcView arcView;
    public final View divider;
    public final CountDownView countDownView;
    public final Guideline guideline;
    public final ImageView iconFirst;
    public final ImageView iconSecond;
    public final ImageView iconThird;
    public final ImageView iconFourth;
    public final EnhanceTextView skipButton;
    public final EnhanceTextView secondaryButton;
    public final TextView hintText;
    public final TextView subtitleText;
    public final NotifyProtocolTextView protocolText;
    public final EditText phoneInput;
    public final RelativeLayout topBar;
    /**
     * In PermissionDialogBinding this is slot 0, the root of the tree, rather than a view found by
     * id.
     */
    public final ConstraintLayout footer;
    public final RelativeLayout bottomBar;
    public final EnhanceTextView confirmButton;
    public final EditText codeInput;
    /**
     * Assigned by PermissionDialogBinding.setViewModel and read in its executeBindings and
     * onCheckedChanged, each of which checks it for null.
     */
    protected MobileLoginViewModel mViewModel;

    /**
     * All twenty-eight views are stored as given, without checks. Many parameters share a type
     * (five ImageView, three EnhanceTextView, two EditText, two ConstraintLayout, two
     * RelativeLayout), so the caller's order must match this list exactly, or views bind to the
     * wrong fields without a compile error.
     */
    protected PermissionDialogBaseBinding(Object bindingComponent, View root, int localFieldCount
        , CustomWithStatusTextView statusText
        , ImageView closeButton
        , ResizableImageView coverImage
        , LinearLayout buttonRow
        , TextView titleText
        , ExpandedCheckedBox agreeCheckBox
        , FrameLayout contentFrame
        , ConstraintLayout contentLayout
        , ImageView backIcon
        , ClipArcView arcView
        , View divider
        , CountDownView countDownView
        , Guideline guideline
        , ImageView iconFirst
        , ImageView iconSecond
        , ImageView iconThird
        , ImageView iconFourth
        , EnhanceTextView skipButton
        , EnhanceTextView secondaryButton
        , TextView hintText
        , TextView subtitleText
        , NotifyProtocolTextView protocolText
        , EditText phoneInput
        , RelativeLayout topBar
        , ConstraintLayout footer
        , RelativeLayout bottomBar
        , EnhanceTextView confirmButton
        , EditText codeInput
    ) {
        // The runtime sizes its tracking of observable fields by localFieldCount. The subclass
        // passes 0.
        super(bindingComponent, root, localFieldCount);
        this.statusText = statusText;
        this.closeButton = closeButton;
        this.coverImage = coverImage;
        this.buttonRow = buttonRow;
        this.titleText = titleText;
        this.agreeCheckBox = agreeCheckBox;
        this.contentFrame = contentFrame;
        this.contentLayout = contentLayout;
        this.backIcon = backIcon;
        this.arcView = arcView;
        this.divider = divider;
        this.countDownView = countDownView;
        this.guideline = guideline;
        this.iconFirst = iconFirst;
        this.iconSecond = iconSecond;
        this.iconThird = iconThird;
        this.iconFourth = iconFourth;
        this.skipButton = skipButton;
        this.secondaryButton = secondaryButton;
        this.hintText = hintText;
        this.subtitleText = subtitleText;
        this.protocolText = protocolText;
        this.phoneInput = phoneInput;
        this.topBar = topBar;
        this.footer = footer;
        this.bottomBar = bottomBar;
        this.confirmButton = confirmButton;
        this.codeInput = codeInput;
    }

    public static PermissionDialogBaseBinding bind(View view) {
        // Uses the default component from DataBindingUtil, which is null unless one was
        // registered.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static PermissionDialogBaseBinding bind(View view, Object bindingComponent) {
        // The layout id tells the runtime which layout the view belongs to. The cast throws
        // ClassCastException if the binding returned is of another class.
        return (PermissionDialogBaseBinding)ViewDataBinding.bind(bindingComponent, view, LayoutRes.permissionDialogBase);
    }
}
