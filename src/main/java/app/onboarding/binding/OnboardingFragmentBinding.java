/*
 * Declares the typed binding for an onboarding login layout. It exposes seventeen views as public
 * final fields, among them the phone and code inputs, a countdown view, a protocol text and a
 * bottom area with agree and cancel texts, plus a protected slot for a MobileLoginViewModel. A
 * subclass passes the views it finds in the layout to the constructor, which stores each one once.
 * The static bind methods attach an already-inflated view tree to this layout resource and return
 * the typed binding.
 */
package app.onboarding.binding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.alvetro.library.common.widget.CustomWithStatusTextView;
import com.alvetro.library.common.widget.EnhanceTextView;
import com.alvetro.library.common.widget.ResizableImageView;
import com.alvetro.library.onboarding.LayoutRes;
import com.alvetro.library.onboarding.widget.CountDownView;
import com.alvetro.library.onboarding.widget.NotifyProtocolTextView;
import onboarding.viewmodel.MobileLoginViewModel;

public abstract class OnboardingFragmentBinding extends ViewDataBinding {
  public final CustomWithStatusTextView titleView;

  public final ImageView backImage;

  public final ImageView closeImage;

  public final View dividerView;

  public final CountDownView countDownView;

  public final ImageView logoImage;

  public final ImageView bannerImage;

  public final ResizableImageView cropImageView;

  public final TextView nextText;

  public final TextView skipText;

  public final NotifyProtocolTextView protocolText;

  public final EditText phoneInput;

  public final ConstraintLayout rootLayout;

  public final RelativeLayout bottomLayout;

  public final EnhanceTextView agreeText;

  public final EnhanceTextView cancelText;

  public final EditText codeInput;

  /**
   * Holds the view model assigned through the implementation's setViewModel or setVariable.
   * Nothing in this class reads it.
   */
  protected MobileLoginViewModel mViewModel;

  /**
   * The fields are final, so every view reference is fixed here. _localFieldCount goes straight to
   * ViewDataBinding. The argument order decides which view lands in which field, so callers must
   * match it exactly.
   */
  protected OnboardingFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CustomWithStatusTextView titleView, ImageView backImage, ImageView closeImage, View dividerView,
      CountDownView countDownView, ImageView logoImage, ImageView bannerImage, ResizableImageView cropImageView,
      TextView nextText, TextView skipText, NotifyProtocolTextView protocolText, EditText phoneInput,
      ConstraintLayout rootLayout, RelativeLayout bottomLayout, EnhanceTextView agreeText,
      EnhanceTextView cancelText, EditText codeInput) {
    super(_bindingComponent, _root, _localFieldCount);
    this.titleView = titleView;
    this.backImage = backImage;
    this.closeImage = closeImage;
    this.dividerView = dividerView;
    this.countDownView = countDownView;
    this.logoImage = logoImage;
    this.bannerImage = bannerImage;
    this.cropImageView = cropImageView;
    this.nextText = nextText;
    this.skipText = skipText;
    this.protocolText = protocolText;
    this.phoneInput = phoneInput;
    this.rootLayout = rootLayout;
    this.bottomLayout = bottomLayout;
    this.agreeText = agreeText;
    this.cancelText = cancelText;
    this.codeInput = codeInput;
  }

  public static OnboardingFragmentBinding bind(View view) {
    // Delegates with the default binding component from DataBindingUtil.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static OnboardingFragmentBinding bind(View view, Object component) {
    // ViewDataBinding.bind ties the view to LayoutRes.onboardingFragment. The cast assumes the
    // binding it returns is a subtype of this class.
    return (OnboardingFragmentBinding) ViewDataBinding.bind(component, view, LayoutRes.onboardingFragment);
  }
}
