/*
 * Holds the views of a report page layout: a close icon, a state include, a RecyclerView, a title
 * text and a root RelativeLayout. Each is a final field fixed at construction. Protected fields
 * hold the decoration, item, BookShelfAdapter and BookListViewModel that a binding subclass reads
 * when it binds.
 */
package app.binding2;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.achievement.BookAchievementActions;
import app.adapter.BookShelfAdapter;
import study.achievement.BookListViewModel;

public abstract class ReportPageBinding extends ViewDataBinding {
  public final ImageView icon;

  public final IconBaseBinding stateLayout;

  public final RecyclerView recyclerView;

  public final TextView titleText;

  public final RelativeLayout rootLayout;

  /**
   * Typed as an ItemDecoration despite its name.
   */
  protected RecyclerView.ItemDecoration layoutManager;

  protected BookAchievementActions item;

  protected BookShelfAdapter adapter;

  /**
   * Unlike ReportListBinding, this layout has no empty-text variable, and it uses the book list
   * view model.
   */
  protected BookListViewModel viewModel;

  /**
   * Each view argument is stored once in its final field; localFieldCount goes straight to the
   * superclass.
   */
  protected ReportPageBinding(Object bindingComponent, View root, int localFieldCount, ImageView icon, IconBaseBinding stateLayout, RecyclerView recyclerView, TextView titleText, RelativeLayout rootLayout) {
    super(bindingComponent, root, localFieldCount);
    this.icon = icon;
    this.stateLayout = stateLayout;
    this.recyclerView = recyclerView;
    this.titleText = titleText;
    this.rootLayout = rootLayout;
  }
}
