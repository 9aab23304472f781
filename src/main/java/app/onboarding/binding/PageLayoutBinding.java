/*
 * Holds the views of a login page layout with form inputs, plus a MobileLoginViewModel variable,
 * for a subclass to bind. The constructor stores the views handed in by the subclass. The static
 * bind methods look up the binding for an already inflated root view through ViewDataBinding.bind
 * with LayoutRes.pageLayout, casting the result to this type.
 */
package app.onboarding.binding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.alvetro.library.common.widget.CustomWithStatusTextView;
import com.alvetro.library.common.widget.EnhanceTextView;
import com.alvetro.library.common.widget.ExpandedCheckedBox;
import com.alvetro.library.common.widget.ResizableImageView;
import com.alvetro.library.onboarding.LayoutRes;
import com.alvetro.library.onboarding.widget.NotifyProtocolTextView;
import onboarding.viewmodel.MobileLoginViewModel;

public abstract class PageLayoutBinding extends ViewDataBinding {
    public final ResizableImageView banner;
    public final ExpandedCheckedBox checkBox;
    public final EnhanceTextView descriptionText;
    public final ImageView clearButton;
    public final ImageView closeButton;
    public final ImageView backButton;
    public final ImageView helpButton;
    public final EditText emailInput;
    public final EditText passwordInput;
    public final LinearLayout formLayout;
    public final EnhanceTextView primaryButton;
    public final NotifyProtocolTextView protocolText;
    public final EnhanceTextView secondaryButton;
    public final CustomWithStatusTextView statusText;
    public final ConstraintLayout rootLayout;
    public final View divider;
    /**
     * Written by the subclass's setViewModel. It is read when binding the agreement check box and
     * when a check change is forwarded.
     */
    protected MobileLoginViewModel viewModel;
    public final ImageView icon;
    public final TextView subtitleText;
    public final TextView titleText;

    protected PageLayoutBinding(Object root, View view, int localFieldCount, CustomWithStatusTextView statusText, ExpandedCheckedBox checkBox, ImageView closeButton, ImageView backButton, ImageView helpButton, ResizableImageView banner, TextView titleText, EnhanceTextView descriptionText, TextView subtitleText, NotifyProtocolTextView protocolText, LinearLayout formLayout, EditText emailInput, ImageView clearButton, EditText passwordInput, ConstraintLayout rootLayout, EnhanceTextView actionButton, EnhanceTextView secondaryButton, View dividerView, ImageView icon) {
        super(root, view, localFieldCount);
        this.statusText = statusText;
        this.checkBox = checkBox;
        this.closeButton = closeButton;
        this.backButton = backButton;
        this.helpButton = helpButton;
        this.banner = banner;
        this.titleText = titleText;
        this.descriptionText = descriptionText;
        this.subtitleText = subtitleText;
        this.protocolText = protocolText;
        this.formLayout = formLayout;
        this.emailInput = emailInput;
        this.clearButton = clearButton;
        this.passwordInput = passwordInput;
        this.rootLayout = rootLayout;
        // The actionButton argument is stored as primaryButton and dividerView as divider, so
        // these field names differ from the parameter names.
        this.primaryButton = actionButton;
        this.secondaryButton = secondaryButton;
        this.divider = dividerView;
        this.icon = icon;
    }

    @Deprecated
    public static PageLayoutBinding bindWithComponent(View root, Object component) {
        return (PageLayoutBinding) ViewDataBinding.bind(component, root, LayoutRes.pageLayout);
    }

    /**
     * Passes the component set as default on DataBindingUtil, which may be null when none has been
     * set.
     */
    public static PageLayoutBinding bind(View root) {
        return bindWithComponent(root, DataBindingUtil.getDefaultComponent());
    }
}
