/*
 * Declares the views and bindable variables of the page list layout as an abstract
 * ViewDataBinding, so callers can inflate it and pass in data without knowing the concrete binding
 * class. The static inflate methods build the binding from Layout.pageListBase, and callers then
 * supply the view model, person item, word detail, list data and flags through the abstract
 * setters. Each getter only returns its protected field, so a value read back is whatever a
 * subclass setter last stored, and it stays null or false until then. The included translate and
 * record parts are bindings of their own, not plain views.
 */
package app.words.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.theme.Layout;
import com.alvetro.library.words.common.CustomCoordinatorLayout;
import com.alvetro.library.words.model.entity.PersonItemEntity;
import com.alvetro.library.words.model.entity.WordDetailEntity;
import wordbank.ui.WordDetailSectionAdapter;
import wordbank.ui.WordsDetailViewModel;

public abstract class PageListBaseBinding extends ViewDataBinding {
  @NonNull
  public final CustomCoordinatorLayout coordinatorLayout;

  @NonNull
  public final ImageView wordImage;

  @NonNull
  public final View divider;

  /**
   * This is the binding of an included layout, exposed so callers can reach that part's own views
   * and variables.
   */
  @NonNull
  public final WordDetailBinding4 mTranslatePart;

  @NonNull
  public final TextView difficultyLabel;

  @NonNull
  public final AbstractRecordingBinding mRecordPart;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * Only subclass setters fill the bindable fields; this class never writes them after
   * construction.
   */
  @Bindable
  protected WordsDetailViewModel mViewModel;

  @Bindable
  protected PersonItemEntity mPersonItem;

  @Bindable
  protected WordDetailEntity mWordDetail;

  /**
   * Holds the RecyclerView.ItemDecoration passed to setAdapter and returned by getAdapter.
   */
  @Bindable
  protected RecyclerView.ItemDecoration mAdapter;

  @Bindable
  protected WordDetailSectionAdapter mListData;

  /**
   * Holds the RecyclerView.OnScrollListener passed to setLayoutManager and returned by
   * getLayoutManager.
   */
  @Bindable
  protected RecyclerView.OnScrollListener mLayoutManager;

  @Bindable
  protected WordsDetailViewModel mSecondaryViewModel;

  @Bindable
  protected boolean mShowEmpty;

  /**
   * Receives views that are already located; _localFieldCount tells the ViewDataBinding base how
   * many observable slots the subclass will watch.
   */
  protected PageListBaseBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CustomCoordinatorLayout coordinatorLayout, ImageView wordImage, View divider,
      WordDetailBinding4 mTranslatePart, TextView difficultyLabel, AbstractRecordingBinding mRecordPart,
      RecyclerView recyclerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.coordinatorLayout = coordinatorLayout;
    this.wordImage = wordImage;
    this.divider = divider;
    this.mTranslatePart = mTranslatePart;
    this.difficultyLabel = difficultyLabel;
    this.mRecordPart = mRecordPart;
    this.recyclerView = recyclerView;
  }

  @NonNull
  public static PageListBaseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default DataBindingComponent set through DataBindingUtil, so this is the form to
    // call unless a component must be given explicitly.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PageListBaseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The cast succeeds only when the binding created for Layout.pageListBase is a
    // PageListBaseBinding; any other binding class throws ClassCastException here.
    return (PageListBaseBinding) ViewDataBinding.inflateInternal(inflater, Layout.pageListBase, root, attachToRoot, component);
  }

  @Nullable
  public WordsDetailViewModel getViewModel() {
    return mViewModel;
  }

  public abstract void setViewModel(@Nullable WordsDetailViewModel viewModel);

  @Nullable
  public PersonItemEntity getPersonItem() {
    return mPersonItem;
  }

  @Nullable
  public WordDetailEntity getWordDetail() {
    return mWordDetail;
  }

  @Nullable
  public WordDetailSectionAdapter getListData() {
    return mListData;
  }

  @Nullable
  public RecyclerView.ItemDecoration getAdapter() {
    return mAdapter;
  }

  @Nullable
  public RecyclerView.OnScrollListener getLayoutManager() {
    return mLayoutManager;
  }

  /**
   * Because the field is a primitive, this reads false until setShowEmpty stores a value.
   */
  public boolean getShowEmpty() {
    return mShowEmpty;
  }

  public abstract void setListData(@Nullable WordDetailSectionAdapter listData);

  public abstract void setAdapter(@Nullable RecyclerView.ItemDecoration adapter);

  public abstract void setShowEmpty(boolean showEmpty);

  public abstract void setLayoutManager(@Nullable RecyclerView.OnScrollListener layoutManager);

  public abstract void setSecondaryViewModel(@Nullable WordsDetailViewModel secondaryViewModel);

  public abstract void setPersonItem(@Nullable PersonItemEntity personItem);

  public abstract void setWordDetail(@Nullable WordDetailEntity wordDetail);

  public WordsDetailViewModel getSecondaryViewModel() {
    return mSecondaryViewModel;
  }
}
