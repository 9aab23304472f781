/*
 * Declares view handles for a small layout with three items, each made of a ConstraintLayout, an
 * icon ImageView, an indicator View and an EnhanceTextView, plus a FrameLayout and the
 * LinearLayout that holds the items. The class binds no data itself. A subclass passes every view
 * into the constructor, and the final fields expose those views directly to callers.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.alvetro.library.common.widget.EnhanceTextView;

public abstract class BooksInfoSmallLayoutBinding extends ViewDataBinding {

  public final ConstraintLayout firstItemLayout;

  public final ImageView firstItemIcon;

  public final View firstItemIndicator;

  public final EnhanceTextView firstItemText;

  public final FrameLayout frameContainer;

  public final ConstraintLayout secondItemLayout;

  public final ImageView secondItemIcon;

  public final View secondItemIndicator;

  public final EnhanceTextView secondItemText;

  public final ConstraintLayout thirdItemLayout;

  public final ImageView thirdItemIcon;

  public final View thirdItemIndicator;

  public final EnhanceTextView thirdItemText;

  public final LinearLayout itemContainer;

  /**
   * Index state for subclasses; this class only declares it.
   */
  protected int mIndex;

  /**
   * The arguments are positional and several share a type, so a subclass must pass each view in
   * exactly this order. Swapping two ImageViews or two texts still compiles but wires the wrong
   * item.
   */
  protected BooksInfoSmallLayoutBinding(Object bindingComponent, View root, int localFieldCount,
      ConstraintLayout firstItemLayout, ImageView firstItemIcon, View firstItemIndicator,
      EnhanceTextView firstItemText, FrameLayout frameContainer, ConstraintLayout secondItemLayout,
      ImageView secondItemIcon, View secondItemIndicator, EnhanceTextView secondItemText,
      ConstraintLayout thirdItemLayout, ImageView thirdItemIcon, View thirdItemIndicator,
      EnhanceTextView thirdItemText, LinearLayout itemContainer) {
    super(bindingComponent, root, localFieldCount);
    this.firstItemLayout = firstItemLayout;
    this.firstItemIcon = firstItemIcon;
    this.firstItemIndicator = firstItemIndicator;
    this.firstItemText = firstItemText;
    this.frameContainer = frameContainer;
    this.secondItemLayout = secondItemLayout;
    this.secondItemIcon = secondItemIcon;
    this.secondItemIndicator = secondItemIndicator;
    this.secondItemText = secondItemText;
    this.thirdItemLayout = thirdItemLayout;
    this.thirdItemIcon = thirdItemIcon;
    this.thirdItemIndicator = thirdItemIndicator;
    this.thirdItemText = thirdItemText;
    this.itemContainer = itemContainer;
  }
}
