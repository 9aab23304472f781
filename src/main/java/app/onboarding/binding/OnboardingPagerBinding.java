/*
 * Declares the binding for a layout built around a ViewPager2. The layout also has a progress bar,
 * title and status texts, four image views and two enhanced text views, each kept in a final field
 * that the constructor assigns once. A BabyInfoViewModel reference is held for subclasses. No bind
 * helper or setter is declared here, so a subclass supplies both and fills the fields through this
 * constructor.
 */
package app.onboarding.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.alvetro.library.common.widget.CustomWithStatusTextView;
import com.alvetro.library.common.widget.EnhanceTextView;
import com.alvetro.magicprogresswidget.MagicProgressBar;
import onboarding.viewmodel.BabyInfoViewModel;

public abstract class OnboardingPagerBinding extends ViewDataBinding {

  @NonNull
  public final android.widget.ImageView bottomImage;

  @NonNull
  public final android.widget.ImageView closeImage;

  @NonNull
  public final com.alvetro.library.common.widget.EnhanceTextView firstText;

  @NonNull
  public final android.widget.ImageView leftImage;

  @NonNull
  public final com.alvetro.magicprogresswidget.MagicProgressBar progressBar;

  @NonNull
  public final androidx.viewpager2.widget.ViewPager2 pager;

  @NonNull
  public final android.widget.ImageView rightImage;

  @NonNull
  public final com.alvetro.library.common.widget.EnhanceTextView secondText;

  @NonNull
  public final android.widget.TextView statusText;

  @NonNull
  public final com.alvetro.library.common.widget.CustomWithStatusTextView titleText;

  /**
   * Null until a subclass stores a model; nothing in this class reads it.
   */
  protected BabyInfoViewModel viewModel;

  /**
   * Four ImageView parameters and two EnhanceTextView parameters sit side by side. Passing two of
   * the same type in the wrong order compiles and wires the wrong views to the fields.
   */
  protected OnboardingPagerBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CustomWithStatusTextView titleText, TextView statusText, ImageView leftImage,
      ImageView rightImage, ImageView bottomImage, ImageView closeImage,
      MagicProgressBar progressBar, EnhanceTextView firstText, EnhanceTextView secondText,
      ViewPager2 pager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.titleText = titleText;
    this.statusText = statusText;
    this.leftImage = leftImage;
    this.rightImage = rightImage;
    this.bottomImage = bottomImage;
    this.closeImage = closeImage;
    this.progressBar = progressBar;
    this.firstText = firstText;
    this.secondText = secondText;
    this.pager = pager;
  }
}
