/*
 * Declares the typed view references and view-model slot for the completion layout's binding, plus
 * static helpers that attach a binding to an already inflated view. The concrete subclass fills
 * the fields through the protected constructor and implements setViewModel. getViewModel simply
 * returns whatever the subclass last stored.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.alvetro.library.common.widget.EnhanceTextView;
import com.alvetro.library.reading.complete.CompleteViewModel;
import com.makeramen.roundedimageview.RoundedImageView;

import app.constants.Layout;

public abstract class CompleteViewBinding extends ViewDataBinding {
  @NonNull
  public final TextView titleText;

  @NonNull
  public final View divider;

  @NonNull
  public final LottieAnimationView starAnimation;

  @NonNull
  public final View spacer;

  @NonNull
  public final RoundedImageView avatarImage;

  @NonNull
  public final EnhanceTextView scoreText;

  @NonNull
  public final ImageView leftIcon;

  @NonNull
  public final ImageView rightIcon;

  @NonNull
  public final TextView bestScoreText;

  @NonNull
  public final LottieAnimationView confettiAnimation;

  /**
   * Holds the model last passed to setViewModel; it is null until one is set.
   */
  protected CompleteViewModel mViewModel;

  /**
   * Takes every view reference ready-made, so the fields are final and set once. The local field
   * count tells the base class how many observable slots to reserve.
   */
  protected CompleteViewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView titleText, View divider, LottieAnimationView starAnimation, View spacer,
      RoundedImageView avatarImage, EnhanceTextView scoreText, ImageView leftIcon,
      ImageView rightIcon, TextView bestScoreText, LottieAnimationView confettiAnimation) {
    super(_bindingComponent, _root, _localFieldCount);
    this.titleText = titleText;
    this.divider = divider;
    this.starAnimation = starAnimation;
    this.spacer = spacer;
    this.avatarImage = avatarImage;
    this.scoreText = scoreText;
    this.leftIcon = leftIcon;
    this.rightIcon = rightIcon;
    this.bestScoreText = bestScoreText;
    this.confettiAnimation = confettiAnimation;
  }

  public CompleteViewModel getViewModel() {
    return mViewModel;
  }

  public abstract void setViewModel(@Nullable CompleteViewModel viewModel);

  @NonNull
  public static CompleteViewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static CompleteViewBinding bind(@NonNull View view, @Nullable Object component) {
    return (CompleteViewBinding)ViewDataBinding.bind(component, view, Layout.COMPLETE_VIEW);
  }
}
