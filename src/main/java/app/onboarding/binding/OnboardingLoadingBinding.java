/*
 * Declares the binding for the loading layout. It exposes the root constraint layout and the
 * Lottie animation view as final fields, and it holds a CodeViewModel reference for subclasses.
 * The static bind overloads attach to a view that is already inflated. They return the concrete
 * instance that ViewDataBinding.bind creates for LayoutRes.onboardingLoading.
 */
package app.onboarding.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.alvetro.library.onboarding.LayoutRes;
import onboarding.viewmodel.CodeViewModel;

public abstract class OnboardingLoadingBinding extends ViewDataBinding {

  @NonNull
  public final com.airbnb.lottie.LottieAnimationView animationView;

  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

  /**
   * Null until a subclass's setViewModel stores a model.
   */
  protected CodeViewModel viewModel;

  protected OnboardingLoadingBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LottieAnimationView animationView, ConstraintLayout rootLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.animationView = animationView;
    this.rootLayout = rootLayout;
  }

  public abstract void setViewModel(@Nullable CodeViewModel viewModel);

  public static OnboardingLoadingBinding bind(@NonNull View view) {
    // DataBindingUtil.getDefaultComponent returns null unless the app has set a default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static OnboardingLoadingBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the binding created for LayoutRes.onboardingLoading being an
    // OnboardingLoadingBinding.
    return (OnboardingLoadingBinding)ViewDataBinding.bind(component, view, LayoutRes.onboardingLoading);
  }
}
