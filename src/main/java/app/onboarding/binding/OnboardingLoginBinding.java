/*
 * Gives final, typed access to every view of the mobile login layout, and holds the
 * MobileLoginViewModel set by a subclass. The constructor does no lookup of its own; it assigns
 * the twenty-one views it is handed, so the subclass must map inflated views to these parameters
 * in the right order. Unlike the other binding bases here, it offers no getViewModel or static
 * bind methods, so callers reach the views only through these fields.
 */
package app.onboarding.binding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.alvetro.library.common.widget.CustomWithStatusTextView;
import com.alvetro.library.common.widget.EnhanceTextView;
import com.alvetro.library.common.widget.ExpandedCheckedBox;
import com.alvetro.library.common.widget.ResizableImageView;
import com.alvetro.library.onboarding.widget.CountDownView;
import com.alvetro.library.onboarding.widget.NotifyProtocolTextView;

import onboarding.viewmodel.MobileLoginViewModel;

public abstract class OnboardingLoginBinding extends ViewDataBinding {
  public final CustomWithStatusTextView statusText;

  public final ImageView backImage;

  /**
   * The one view whose state is bound: the subclass sets its checked state from the view model and
   * routes its changes back.
   */
  public final ExpandedCheckedBox checkBox;

  public final ImageView closeImage;

  public final View divider;

  public final CountDownView countDownView;

  public final ImageView logoImage;

  public final ImageView arrowImage;

  public final ResizableImageView coverImage;

  public final TextView titleText;

  public final TextView subtitleText;

  public final NotifyProtocolTextView protocolText;

  public final EditText phoneInput;

  public final EnhanceTextView sendCodeText;

  public final ConstraintLayout rootLayout;

  public final RelativeLayout tipLayout;

  public final TextView tipText;

  public final EnhanceTextView agreeText;

  public final EnhanceTextView submitText;

  public final EditText codeInput;

  public final View bottomDivider;

  /**
   * Written only by the subclass's setViewModel and read there for the checkbox; null until that
   * call.
   */
  protected MobileLoginViewModel mViewModel;

  /**
   * Parameter order matters, because the subclass passes views by position; adding or reordering a
   * view means changing both constructors together.
   */
  protected OnboardingLoginBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CustomWithStatusTextView statusText, ImageView backImage, ExpandedCheckedBox checkBox,
      ImageView closeImage, View divider, CountDownView countDownView, ImageView logoImage,
      ImageView arrowImage, ResizableImageView coverImage, TextView titleText, TextView subtitleText,
      NotifyProtocolTextView protocolText, EditText phoneInput, EnhanceTextView sendCodeText,
      ConstraintLayout rootLayout, RelativeLayout tipLayout, TextView tipText,
      EnhanceTextView agreeText, EnhanceTextView submitText, EditText codeInput,
      View bottomDivider) {
    super(_bindingComponent, _root, _localFieldCount);
    this.statusText = statusText;
    this.backImage = backImage;
    this.checkBox = checkBox;
    this.closeImage = closeImage;
    this.divider = divider;
    this.countDownView = countDownView;
    this.logoImage = logoImage;
    this.arrowImage = arrowImage;
    this.coverImage = coverImage;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.protocolText = protocolText;
    this.phoneInput = phoneInput;
    this.sendCodeText = sendCodeText;
    this.rootLayout = rootLayout;
    this.tipLayout = tipLayout;
    this.tipText = tipText;
    this.agreeText = agreeText;
    this.submitText = submitText;
    this.codeInput = codeInput;
    this.bottomDivider = bottomDivider;
  }
}
