/*
 * Defines the abstract binding type for the agreementAltBase layout. It holds fifteen final view
 * references and a protected login view model. A concrete subclass maps the inflated view tree and
 * passes the views to the constructor in its fixed parameter order. The two static bind methods
 * return the binding for a view that is already inflated, going through the data binding runtime.
 */
package app.onboarding.binding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.alvetro.library.common.widget.EnhanceTextView;
import com.alvetro.library.common.widget.ExpandedCheckedBox;
import com.alvetro.library.onboarding.LayoutRes;
import com.alvetro.library.onboarding.widget.NotifyProtocolTextView;
import onboarding.viewmodel.MobileLoginViewModel;

public abstract class AgreementAltBaseBinding extends ViewDataBinding {

    public final ExpandedCheckedBox agreeCheckBox;
    public final ImageView iconView;
    public final View divider;
    public final EnhanceTextView confirmButton;
    public final Guideline guideline;
    public final ImageView iconFirst;
    public final ImageView iconSecond;
    public final ConstraintLayout rootLayout;
    public final TextView titleText;
    public final NotifyProtocolTextView protocolText;
    public final EditText phoneInput;
    public final RelativeLayout topBar;
    public final EnhanceTextView skipButton;
    public final TextView hintText;
    public final EditText codeInput;
    /**
     * Protected so that a subclass can assign and read the bound model. Nothing in this class sets
     * it, so it starts as null.
     */
    protected MobileLoginViewModel mViewModel;

    /**
     * Each argument is stored as given, with no null check. Several parameters share a type (three
     * ImageView, two EditText, two EnhanceTextView), so a caller that swaps two of them still
     * compiles but binds the wrong views.
     */
    protected AgreementAltBaseBinding(Object bindingComponent, View root, int localFieldCount
        , ExpandedCheckedBox agreeCheckBox
        , ImageView iconView
        , View divider
        , EnhanceTextView confirmButton
        , Guideline guideline
        , ImageView iconFirst
        , ImageView iconSecond
        , ConstraintLayout rootLayout
        , TextView titleText
        , NotifyProtocolTextView protocolText
        , EditText phoneInput
        , RelativeLayout topBar
        , EnhanceTextView skipButton
        , TextView hintText
        , EditText codeInput
    ) {
        // The runtime uses localFieldCount to size its tracking of observable fields.
        super(bindingComponent, root, localFieldCount);
        this.agreeCheckBox = agreeCheckBox;
        this.iconView = iconView;
        this.divider = divider;
        this.confirmButton = confirmButton;
        this.guideline = guideline;
        this.iconFirst = iconFirst;
        this.iconSecond = iconSecond;
        this.rootLayout = rootLayout;
        this.titleText = titleText;
        this.protocolText = protocolText;
        this.phoneInput = phoneInput;
        this.topBar = topBar;
        this.skipButton = skipButton;
        this.hintText = hintText;
        this.codeInput = codeInput;
    }

    public static AgreementAltBaseBinding bind(View view) {
        // Uses the application-wide default component held by DataBindingUtil, which is null
        // unless one has been set.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static AgreementAltBaseBinding bind(View view, Object bindingComponent) {
        // The layout id tells the runtime which layout the view must come from. The cast throws
        // ClassCastException if the runtime returns a binding of another class.
        return (AgreementAltBaseBinding)ViewDataBinding.bind(bindingComponent, view, LayoutRes.agreementAltBase);
    }
}
