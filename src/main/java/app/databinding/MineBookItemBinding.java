/*
 * Holds the views and the three variables for one row of a list: the subtitle, the shared scroll
 * state view model and the item position. The subclass binds them and decides whether the row
 * looks selected.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.Space;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.alvetro.library.booknavigation.otherbook.mine.ScrollStateViewModel;
import com.alvetro.library.common.widget.EnhanceTextView;

public abstract class MineBookItemBinding extends ViewDataBinding {
  public final EnhanceTextView title;

  public final ConstraintLayout container;

  public final ImageView arrow;

  public final View divider;

  public final Space topSpace;

  public final Space bottomSpace;

  protected String subtitle;

  protected ScrollStateViewModel viewModel;

  /**
   * Index of this row. The subclass compares it with the view model's position to decide whether
   * the row is the selected one; it defaults to 0.
   */
  protected int position;

  protected MineBookItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      EnhanceTextView title, ConstraintLayout container, ImageView arrow, View divider,
      Space topSpace, Space bottomSpace) {
    super(_bindingComponent, _root, _localFieldCount);
    this.title = title;
    this.container = container;
    this.arrow = arrow;
    this.divider = divider;
    this.topSpace = topSpace;
    this.bottomSpace = bottomSpace;
  }

  public abstract void setSubtitle(String subtitle);

  public abstract void setViewModel(ScrollStateViewModel viewModel);

  public abstract void setPosition(int position);
}
