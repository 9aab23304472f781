/*
 * Shows one book of the cover grid: title, cover image and a lock mark. setBook stores the book,
 * sets bit 0x1 and requests a rebind; a full invalidate sets 0x2. executeBindings clears the bits
 * under the lock and, on either bit, rewrites all three views from the current book in one pass.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import app.image2.ImageLoaderHolder;
import app.image2.ImageOptions;
import booknav.BR;
import booknav.BookMessages;
import booknav.ViewIds;
import com.alvetro.library.coremodel.http.data.BookEntity;

/**
 * Binding of item_book_cover_in_list, in the form the binding compiler writes: variable book; the
 * cover image shows book.cover, the title view book.title, the lock mark book.isLocked.
 */
public class ItemBookCoverInListBindingImpl extends BookInfoBaseBinding {
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    // Slots 1 to 3 of the four-slot bindings array; slot 0 is the root frame.
    sViewsWithIds.put(ViewIds.bookCover, 1);
    sViewsWithIds.put(ViewIds.bookTitle, 2);
    sViewsWithIds.put(ViewIds.bookLock, 3);
  }

  private final FrameLayout rootLayout;

  public final ImageView bookCover;

  public final TextView bookTitle;

  public final ImageView bookLock;

  // 0x1 book set, 0x2 all.
  private long dirtyFlags = -1L;

  public ItemBookCoverInListBindingImpl(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
  }

  private ItemBookCoverInListBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // 0 observed fields: nothing here is a LiveData or observable, so onFieldChange always returns
    // false.
    super(bindingComponent, root, 0);
    this.rootLayout = (FrameLayout) bindings[0];
    this.rootLayout.setTag(null);
    this.bookCover = (ImageView) bindings[1];
    this.bookTitle = (TextView) bindings[2];
    this.bookLock = (ImageView) bindings[3];
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // Replaces the initial -1 so only the all bit is set before the first bind.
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
    // Tells observers of this binding that book changed before the rebind is queued.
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
    if ((dirtyFlags & 0x3L) != 0) {
      // A null book gives a null title, a hidden lock and a null cover string; GONE takes the lock
      // out of the layout instead of leaving its space.
      String title = book == null ? null : book.getTitle();
      String cover = book == null ? null : book.getCover();
      boolean locked = book != null && book.isLocked();
      TextViewBindingAdapter.setText(this.bookTitle, title);
      this.bookLock.setVisibility(locked ? View.VISIBLE : View.GONE);
      // The image load runs on every bind with a dirty bit, even when setBook is given the same
      // book again.
      ImageLoaderHolder.Companion.getInstance().loadIntoView(new ImageOptions(this.bookCover, cover, -1, null,
          BookMessages.coverPlaceholder, -1, false, false, 0f, null, null, null));
    }
  }
}
