package app.binding2;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import study.achievement.AchievementViewModel;

/**
 * Shared base for layouts bound to an AchievementViewModel; root is the ConstraintLayout the
 * subclass passes in.
 */
public abstract class ConstraintBaseBinding extends ViewDataBinding {
  @Bindable
  protected AchievementViewModel viewModel;

  public final ConstraintLayout root;

  protected ConstraintBaseBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout root) {
    super(_bindingComponent, _root, _localFieldCount);
    this.root = root;
  }
}
