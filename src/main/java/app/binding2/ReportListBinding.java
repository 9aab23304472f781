/*
 * Holds the views of a report list layout: a close icon, a state include, a RecyclerView, a title
 * text and a root RelativeLayout. The constructor fixes each of them once. It also declares the
 * variables a subclass binds: an item decoration, the item, a ReportListAdapter, the empty text
 * and a ReportStateViewModel, whose LiveData drive the visibilities.
 */
package app.binding2;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.achievement.BookAchievementActions;
import app.adapter.ReportListAdapter;
import study.achievement.ReportStateViewModel;

public abstract class ReportListBinding extends ViewDataBinding {
  public final ImageView icon;

  public final IconBaseBinding stateLayout;

  public final RecyclerView recyclerView;

  public final TextView titleText;

  public final RelativeLayout rootLayout;

  /**
   * Typed as an ItemDecoration despite its name; the subclass passes it to bindLayout.
   */
  protected RecyclerView.ItemDecoration layoutManager;

  /**
   * The subclass hands this to the state include's listener.
   */
  protected BookAchievementActions item;

  protected ReportListAdapter adapter;

  protected String emptyText;

  /**
   * Source of the shown, refreshing and report list LiveData, and the target of the icon's dismiss
   * click.
   */
  protected ReportStateViewModel viewModel;

  /**
   * localFieldCount goes straight to the superclass. The subclass passes 4, one for each observable id
   * its onFieldChange override dispatches.
   */
  protected ReportListBinding(Object bindingComponent, View root, int localFieldCount, ImageView icon, IconBaseBinding stateLayout, RecyclerView recyclerView, TextView titleText, RelativeLayout rootLayout) {
    super(bindingComponent, root, localFieldCount);
    this.icon = icon;
    this.stateLayout = stateLayout;
    this.recyclerView = recyclerView;
    this.titleText = titleText;
    this.rootLayout = rootLayout;
  }
}
