/*
 * Declares the binding for a layout with a Lottie animation, a status title, two enhanced text
 * views, a hint text and a root constraint layout. Each view is kept in a final field that the
 * constructor sets once. The class also holds a TabListViewModel reference for the subclass. It
 * declares no static bind helpers and no setter, so instances and the setter come from the
 * concrete subclass.
 */
package app.onboarding.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.alvetro.library.common.widget.CustomWithStatusTextView;
import com.alvetro.library.common.widget.EnhanceTextView;
import onboarding.viewmodel.TabListViewModel;

public abstract class OnboardingLottieBinding extends ViewDataBinding {

  @NonNull
  public final com.alvetro.library.common.widget.EnhanceTextView actionText;

  @NonNull
  public final com.airbnb.lottie.LottieAnimationView animationView;

  @NonNull
  public final com.alvetro.library.common.widget.EnhanceTextView descText;

  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

  @NonNull
  public final android.widget.TextView hintText;

  @NonNull
  public final com.alvetro.library.common.widget.CustomWithStatusTextView titleText;

  /**
   * Null until the subclass's setViewModel stores one.
   */
  protected TabListViewModel viewModel;

  /**
   * Parameters are not in field order. Subclasses must pass views in this parameter order, because
   * both EnhanceTextView parameters share a type and a swap would still compile.
   */
  protected OnboardingLottieBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CustomWithStatusTextView titleText, LottieAnimationView animationView,
      EnhanceTextView actionText, ConstraintLayout rootLayout, TextView hintText,
      EnhanceTextView descText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.titleText = titleText;
    this.animationView = animationView;
    this.actionText = actionText;
    this.rootLayout = rootLayout;
    this.hintText = hintText;
    this.descText = descText;
  }
}
