package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.image2.ImageLoaderHolder;
import app.image2.ImageOptions;
import com.alvetro.library.coremodel.http.data.BookEntity;
import res.BR;

/**
 * Binding of ggr_layout_level_detail, in the form the binding compiler writes: variable book; the
 * cover image (order_cover) shows book.cover. The page's texts are set by LevelDetailFragment.
 */
public class LayoutLevelDetailBinding extends LevelDetailBinding {
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(com.alvetro.library.booknavigation.R.id.order_cover, 1);
  }

  public final ImageView orderCover;

  // 0x1 book set, 0x2 all.
  private long dirtyFlags = -1L;

  public LayoutLevelDetailBinding(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
  }

  private LayoutLevelDetailBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0);
    ((View) bindings[0]).setTag(null);
    this.orderCover = (ImageView) bindings[1];
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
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
    return false;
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
    if ((dirtyFlags & 0x3L) != 0 && book != null) {
      ImageLoaderHolder.Companion.getInstance().loadIntoView(new ImageOptions(this.orderCover, book.getCover(), -1, null,
          -1, -1, false, false, 0f, null, null, null));
    }
  }
}
