/*
 * Abstract data-binding holder for a home list item. It keeps final references to twelve views
 * (dividers, text views, a spacer, a content layout and a progress bar) and a protected
 * HomeBookViewModel slot for the bound item. The constructor hands bindingComponent, root and
 * localFieldCount to ViewDataBinding and stores each view as given.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.Space;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.alvetro.library.booknavigation.home.HomeBookViewModel;
import com.alvetro.magicprogresswidget.MagicProgressBar;

public abstract class AbstractHomeItemBinding extends ViewDataBinding {
  public final View topDivider;

  public final View bottomDivider;

  public final TextView nameView;

  public final View middleDivider;

  public final LinearLayout contentLayout;

  public final Space spacer;

  public final TextView valueView;

  public final TextView labelView;

  public final TextView statusView;

  public final TextView extraView;

  public final MagicProgressBar progressBar;

  public final TextView footerView;

  /**
   * This class has no setter for this slot. Subclasses write and read it, so it stays null until
   * one of them does.
   */
  protected HomeBookViewModel item;

  /**
   * The views arrive already resolved by the subclass. Each final field is assigned exactly once
   * here.
   */
  protected AbstractHomeItemBinding(Object bindingComponent, View root, int localFieldCount,
      View topDivider, View bottomDivider, TextView nameView, View middleDivider,
      LinearLayout contentLayout, Space spacer, TextView valueView, TextView labelView,
      TextView statusView, TextView extraView, MagicProgressBar progressBar, TextView footerView) {
    super(bindingComponent, root, localFieldCount);
    this.topDivider = topDivider;
    this.bottomDivider = bottomDivider;
    this.nameView = nameView;
    this.middleDivider = middleDivider;
    this.contentLayout = contentLayout;
    this.spacer = spacer;
    this.valueView = valueView;
    this.labelView = labelView;
    this.statusView = statusView;
    this.extraView = extraView;
    this.progressBar = progressBar;
    this.footerView = footerView;
  }
}
