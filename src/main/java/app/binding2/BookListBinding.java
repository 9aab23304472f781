/*
 * Holds the views and bound variables of a book list layout: a title include, a state include and
 * a RecyclerView are fixed once by the constructor. The protected fields hold the layout manager,
 * item, adapter, empty text and view model, which a subclass binds into those views.
 */
package app.binding2;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.achievement.BookAchievementActions;
import app.adapter.BookListAdapter;
import study.achievement.BookListViewModel;

public abstract class BookListBinding extends ViewDataBinding {
  public final TitleBaseBinding bindPhoneLayout;

  public final IconBaseBinding stateLayout;

  public final RecyclerView recyclerView;

  /**
   * Typed as an ItemDecoration despite its name; the subclass passes it to
   * RecyclerViewBinding.bindLayout.
   */
  protected RecyclerView.ItemDecoration layoutManager;

  protected BookAchievementActions item;

  protected BookListAdapter adapter;

  protected String emptyText;

  protected BookListViewModel viewModel;

  protected BookListBinding(Object paramObject, View paramView, int paramInt, TitleBaseBinding paramTitleBaseBinding, IconBaseBinding paramIconBaseBinding, RecyclerView paramRecyclerView) {
    super(paramObject, paramView, paramInt);
    this.bindPhoneLayout = paramTitleBaseBinding;
    this.stateLayout = paramIconBaseBinding;
    this.recyclerView = paramRecyclerView;
  }
}
