/*
 * Declares the binding for the phone login and registration layout. It covers phone and code
 * inputs with clear buttons, a send-code text and countdown, an agreement check box with protocol
 * text, submit, switch, login and forget actions, a logo and divider views. Each view is a final
 * field set once by the constructor, and a MobileLoginViewModel reference is kept for the
 * subclass. The static bind overloads attach to an inflated view and return the concrete binding
 * that ViewDataBinding.bind creates for LayoutRes.onboardingRegister.
 */
package app.onboarding.binding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.alvetro.library.common.widget.CustomWithStatusTextView;
import com.alvetro.library.common.widget.EnhanceTextView;
import com.alvetro.library.common.widget.ExpandedCheckedBox;
import com.alvetro.library.common.widget.ResizableImageView;
import com.alvetro.library.onboarding.LayoutRes;
import com.alvetro.library.onboarding.widget.CountDownView;
import com.alvetro.library.onboarding.widget.NotifyProtocolTextView;
import onboarding.viewmodel.MobileLoginViewModel;

public abstract class OnboardingRegisterBinding extends ViewDataBinding {

  @NonNull
  public final com.alvetro.library.common.widget.CustomWithStatusTextView titleText;

  /**
   * The subclass binds its checked state from the view model and sends its toggles back to it.
   */
  @NonNull
  public final com.alvetro.library.common.widget.ExpandedCheckedBox agreeCheckBox;

  @NonNull
  public final android.widget.ImageView backImage;

  @NonNull
  public final View bottomLine;

  @NonNull
  public final com.alvetro.library.onboarding.widget.CountDownView countDownView;

  @NonNull
  public final android.widget.ImageView clearCodeImage;

  @NonNull
  public final android.widget.ImageView clearPhoneImage;

  /**
   * In the subclass this receives slot 0, the layout root.
   */
  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout contentLayout;

  @NonNull
  public final android.widget.EditText codeEdit;

  @NonNull
  public final android.widget.RelativeLayout codeLayout;

  @NonNull
  public final View dividerView;

  @NonNull
  public final android.widget.TextView forgetText;

  @NonNull
  public final com.alvetro.library.common.widget.ResizableImageView logoImage;

  @NonNull
  public final android.widget.TextView loginText;

  @NonNull
  public final android.widget.ImageView passwordIcon;

  @NonNull
  public final android.widget.EditText phoneEdit;

  @NonNull
  public final android.widget.LinearLayout phoneLayout;

  @NonNull
  public final com.alvetro.library.onboarding.widget.NotifyProtocolTextView protocolText;

  @NonNull
  public final com.alvetro.library.common.widget.EnhanceTextView sendCodeText;

  @NonNull
  public final com.alvetro.library.common.widget.EnhanceTextView submitText;

  @NonNull
  public final com.alvetro.library.common.widget.EnhanceTextView switchText;

  /**
   * Assigned by the subclass's setViewModel, which also flags and schedules a rebind.
   */
  protected MobileLoginViewModel viewModel;

  /**
   * Parameters are not in field order. Many share a type (ImageView, TextView, EditText,
   * EnhanceTextView, View), so passing two in swapped order still compiles and binds the wrong
   * views.
   */
  protected OnboardingRegisterBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CustomWithStatusTextView titleText, ExpandedCheckedBox agreeCheckBox, ImageView backImage,
      View bottomLine, CountDownView countDownView, ImageView clearCodeImage,
      ImageView clearPhoneImage, ResizableImageView logoImage, EnhanceTextView sendCodeText,
      TextView forgetText, TextView loginText, NotifyProtocolTextView protocolText,
      LinearLayout phoneLayout, EditText codeEdit, ConstraintLayout contentLayout,
      RelativeLayout codeLayout, EnhanceTextView submitText, EnhanceTextView switchText,
      EditText phoneEdit, View dividerView, ImageView passwordIcon) {
    super(_bindingComponent, _root, _localFieldCount);
    this.titleText = titleText;
    this.agreeCheckBox = agreeCheckBox;
    this.backImage = backImage;
    this.bottomLine = bottomLine;
    this.countDownView = countDownView;
    this.clearCodeImage = clearCodeImage;
    this.clearPhoneImage = clearPhoneImage;
    this.contentLayout = contentLayout;
    this.codeEdit = codeEdit;
    this.codeLayout = codeLayout;
    this.dividerView = dividerView;
    this.forgetText = forgetText;
    this.logoImage = logoImage;
    this.loginText = loginText;
    this.passwordIcon = passwordIcon;
    this.phoneEdit = phoneEdit;
    this.phoneLayout = phoneLayout;
    this.protocolText = protocolText;
    this.sendCodeText = sendCodeText;
    this.submitText = submitText;
    this.switchText = switchText;
  }

  public static OnboardingRegisterBinding bind(@NonNull View view) {
    // Uses the default component, which is null unless the app has set one.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static OnboardingRegisterBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the binding created for LayoutRes.onboardingRegister being an
    // OnboardingRegisterBinding.
    return (OnboardingRegisterBinding)ViewDataBinding.bind(component, view, LayoutRes.onboardingRegister);
  }
}
