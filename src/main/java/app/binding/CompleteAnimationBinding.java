/*
 * Gives typed, final access to the views of the layout identified by Layout.completeAnimation, and
 * keeps the CompleteViewModel last stored by a subclass's setViewModel. Callers get an instance
 * through bind, which resolves an already inflated view against that layout id, and then read the
 * view fields directly. The constructor only stores the views it is handed, so locating them is
 * left to the subclass.
 */
package app.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.alvetro.library.common.widget.EnhanceTextView;
import com.alvetro.library.reading.complete.CompleteViewModel;

import app.constants.Layout;

public abstract class CompleteAnimationBinding extends ViewDataBinding {
  public final View backgroundView;

  public final EnhanceTextView titleText;

  public final EnhanceTextView descriptionText;

  public final RelativeLayout tagLayout;

  public final TextView tagText;

  public final RelativeLayout scoreLayout;

  public final TextView scoreText;

  public final LinearLayout buttonsLayout;

  public final LottieAnimationView animationView;

  public final EnhanceTextView hintText;

  public final LinearLayout footerLayout;

  /**
   * Read by getViewModel and written only by a subclass's setViewModel, so it is null until that
   * has been called.
   */
  protected CompleteViewModel mViewModel;

  protected CompleteAnimationBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View backgroundView, EnhanceTextView titleText, EnhanceTextView descriptionText,
      RelativeLayout tagLayout, TextView tagText, RelativeLayout scoreLayout, TextView scoreText,
      LinearLayout buttonsLayout, LottieAnimationView animationView, EnhanceTextView hintText,
      LinearLayout footerLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.backgroundView = backgroundView;
    this.titleText = titleText;
    this.descriptionText = descriptionText;
    this.tagLayout = tagLayout;
    this.tagText = tagText;
    this.scoreLayout = scoreLayout;
    this.scoreText = scoreText;
    this.buttonsLayout = buttonsLayout;
    this.animationView = animationView;
    this.hintText = hintText;
    this.footerLayout = footerLayout;
  }

  public CompleteViewModel getViewModel() {
    return mViewModel;
  }

  public abstract void setViewModel(CompleteViewModel viewModel);

  /**
   * Uses the process-wide default binding component, so bind adapters declared on a component
   * apply only if one was registered with DataBindingUtil.
   */
  public static CompleteAnimationBinding bind(View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CompleteAnimationBinding bind(View view, Object component) {
    return (CompleteAnimationBinding)bind(component, view, Layout.completeAnimation);
  }
}
