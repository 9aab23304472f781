/*
 * Base binding for a constraint layout root that carries one bindable view model, readable through
 * getViewModel. The static bind attaches to an already inflated view of the daily check layout.
 */
package app.binding2;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import app.achievement.AchievementLayoutIds;
import study.achievement.AchievementViewModel;

public abstract class ConstraintBaseBinding extends ViewDataBinding {
  @Bindable
  protected AchievementViewModel viewModel;

  public final ConstraintLayout root;

  protected ConstraintBaseBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout root) {
    super(_bindingComponent, _root, _localFieldCount);
    this.root = root;
  }

  @Nullable
  public AchievementViewModel getViewModel() {
    return viewModel;
  }

  public abstract void setViewModel(@Nullable AchievementViewModel viewModel);

  /** The binding of an inflated ggr_daily_check_fragment, from the binder mapper. */
  @NonNull
  public static ConstraintBaseBinding bind(@NonNull View view) {
    // Uses the default binding component. The cast assumes the binder mapper returns a subclass of
    // this type for that layout id.
    return (ConstraintBaseBinding) bind(DataBindingUtil.getDefaultComponent(), view, AchievementLayoutIds.ggr_daily_check_fragment);
  }
}
