/*
 * Holds the views of a list screen with a toggle icon, plus the shared scroll state view model.
 * The subclass binds the icon's drawable and its click to that model.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.alvetro.library.booknavigation.otherbook.mine.ScrollStateViewModel;

public abstract class MineBookListBinding extends ViewDataBinding {
  public final ImageView icon;

  public final FrameLayout frame;

  public final RecyclerView list;

  /**
   * Handed to the view model's toggleEnabled when the icon is clicked.
   */
  public final RelativeLayout container;

  protected ScrollStateViewModel viewModel;

  protected MineBookListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView icon, FrameLayout frame, RecyclerView list, RelativeLayout container) {
    super(_bindingComponent, _root, _localFieldCount);
    this.icon = icon;
    this.frame = frame;
    this.list = list;
    this.container = container;
  }

  public abstract void setViewModel(ScrollStateViewModel viewModel);
}
