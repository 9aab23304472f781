/*
 * Binds the level detail page's cover image to book and sends the switch button's click to the
 * level switch view model. Only book drives a rebind: setBook sets bit 0x1, a full invalidate 0x2,
 * and executeBindings loads the cover on either. act and view_model are only stored and read when
 * the button is clicked, so changing them redraws nothing.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.image2.ImageLoaderHolder;
import app.image2.ImageOptions;
import com.alvetro.library.coremodel.http.data.BookEntity;
import app.level.LevelDetailViewModel;
import app.level.LevelViewModel;
import callback.ClickListenerBinder;
import com.alvetro.library.coremodel.http.data.LevelDetailEntity;
import res.BR;

/**
 * Binding of ggr_layout_level_detail, in the form the binding compiler writes: variables book (the
 * cover image order_cover shows book.cover), view_model (the page's LevelDetailViewModel) and act
 * (the switch page's LevelViewModel): the switch button asks act to change to the shown level.
 * The page's texts are set by LevelDetailFragment.
 */
public class LayoutLevelDetailBinding extends LevelDetailBinding implements ClickListenerBinder.ClickCallback {
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(com.alvetro.library.booknavigation.R.id.order_cover, 1);
    sViewsWithIds.put(com.alvetro.library.booknavigation.R.id.tv_switch_book, 2);
  }

  public final ImageView orderCover;

  public final View switchButton;

  private LevelViewModel mAct;

  private LevelDetailViewModel mViewModel;

  // 0x1 book set, 0x2 all.
  private long dirtyFlags = -1L;

  public LayoutLevelDetailBinding(DataBindingComponent bindingComponent, View root) {
    // Three slots: 0 the root, 1 the cover, 2 the switch button.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
  }

  private LayoutLevelDetailBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // 0 observed fields, so onFieldChange always returns false.
    super(bindingComponent, root, 0);
    ((View) bindings[0]).setTag(null);
    this.orderCover = (ImageView) bindings[1];
    this.switchButton = (View) bindings[2];
    this.switchButton.setOnClickListener(new ClickListenerBinder(this, 1));
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // Replaces the initial -1 so the first bind sees only the all bit.
      dirtyFlags = 0x2L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      return dirtyFlags != 0;
    }
  }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    if (BR.book == variableId) {
      setBook((BookEntity) variable);
      return true;
    }
    if (BR.act == variableId) {
      // Stored without a dirty bit or rebind, as executeBindings never reads act or view_model.
      this.mAct = (LevelViewModel) variable;
      return true;
    }
    if (BR.view_model == variableId) {
      this.mViewModel = (LevelDetailViewModel) variable;
      return true;
    }
    return false;
  }

  @Override
  public final void onClick(int sourceId, View view) {
    // The switch button: the shown level's id, read at click time.
    LevelDetailEntity detail = mViewModel == null ? null : mViewModel.getDetail().getValue();
    // Both the switch view model and a detail value are needed; while detail has no value a click
    // does nothing.
    if (mAct != null && detail != null) {
      mAct.changeLevel(detail.getId());
    }
  }

  @Override
  public void setBook(BookEntity book) {
    this.mBook = book;
    synchronized(this) {
      dirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(BR.book);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags;
    synchronized(this) {
      dirtyFlags = this.dirtyFlags;
      this.dirtyFlags = 0;
    }
    BookEntity book = mBook;
    // A null book skips the load and leaves whatever image the cover view had; e.g. setBook(null)
    // after a book keeps the old cover.
    if ((dirtyFlags & 0x3L) != 0 && book != null) {
      // The cover load repeats on every bind with a dirty bit and a book, even for the same book.
      ImageLoaderHolder.Companion.getInstance().loadIntoView(new ImageOptions(this.orderCover, book.getCover(), -1, null,
          -1, -1, false, false, 0f, null, null, null));
    }
  }
}
