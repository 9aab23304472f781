/*
 * Declares the binding for a progress-style layout. It holds a title, a back image, left and right
 * icons, a name text, a progress bar, three enhanced text views, a hint text and a content
 * container. Each view is a final field set once by the constructor. A BabyInfoViewModel reference
 * is kept for the subclass, which also keeps the layout root, since no field here holds it.
 */
package app.onboarding.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.alvetro.library.common.widget.CustomWithStatusTextView;
import com.alvetro.library.common.widget.EnhanceTextView;
import com.alvetro.magicprogresswidget.MagicProgressBar;
import onboarding.viewmodel.BabyInfoViewModel;

public abstract class OnboardingProgressBinding extends ViewDataBinding {

  @NonNull
  public final android.widget.ImageView backImage;

  /**
   * A RelativeLayout inside the tree, not the layout root.
   */
  @NonNull
  public final android.widget.RelativeLayout contentLayout;

  @NonNull
  public final com.alvetro.library.common.widget.EnhanceTextView firstText;

  @NonNull
  public final android.widget.TextView hintText;

  @NonNull
  public final android.widget.ImageView leftIcon;

  @NonNull
  public final com.alvetro.library.common.widget.EnhanceTextView nameText;

  @NonNull
  public final com.alvetro.magicprogresswidget.MagicProgressBar progressBar;

  @NonNull
  public final android.widget.ImageView rightIcon;

  @NonNull
  public final com.alvetro.library.common.widget.EnhanceTextView secondText;

  @NonNull
  public final com.alvetro.library.common.widget.EnhanceTextView thirdText;

  @NonNull
  public final com.alvetro.library.common.widget.CustomWithStatusTextView titleText;

  /**
   * Null until the subclass's setViewModel stores one.
   */
  protected BabyInfoViewModel viewModel;

  /**
   * Views arrive in this parameter order, not field order. With four EnhanceTextView and three
   * ImageView parameters, a swap compiles and silently rewires fields.
   */
  protected OnboardingProgressBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CustomWithStatusTextView titleText, ImageView backImage, RelativeLayout contentLayout,
      ImageView leftIcon, ImageView rightIcon, EnhanceTextView nameText,
      MagicProgressBar progressBar, EnhanceTextView firstText, EnhanceTextView secondText,
      EnhanceTextView thirdText, TextView hintText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.titleText = titleText;
    this.backImage = backImage;
    this.contentLayout = contentLayout;
    this.leftIcon = leftIcon;
    this.rightIcon = rightIcon;
    this.nameText = nameText;
    this.progressBar = progressBar;
    this.firstText = firstText;
    this.secondText = secondText;
    this.thirdText = thirdText;
    this.hintText = hintText;
  }
}
