/*
 * Fills a layout that includes two child layouts, a small book info view and a level view, and
 * passes one BookEntity to both. The outer binding forwards the book, the lifecycle owner and
 * invalidation to the children. It then runs their pending bindings from its own executeBindings,
 * so the children rebind in the same pass.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import app.babyinfo.ui.BookCoverAltBinding;
import account.BookInfoLayoutIds;
import com.alvetro.library.coremodel.http.data.BookEntity;
import res.BR;
import res.LayoutRes;

public class BookInfoLevelBinding extends BookInfoBaseBinding {
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  private static final SparseIntArray sViewsWithIds;

  private final RelativeLayout rootLayout;

  private final BookLevelBinding levelBinding;

  /**
   * Bit 0x1 means the included info binding changed, 0x2 the book was replaced and 0x4 everything.
   */
  private long dirtyFlags = -1L;

  static {
    // The root (tag 0) includes the small info layout into slot 1 and the level layout into slot 2
    // of the three-slot bindings array.
    sIncludes = new ViewDataBinding.IncludedLayouts(3);
    sIncludes.setIncludes(0, 
        new String[] {"ggr_layout_books_info_small", "ggr_layout_book_level"},
        new int[] {1, 2},
        new int[] {BookInfoLayoutIds.ggr_layout_books_info_small,
            LayoutRes.ggr_layout_book_level});
    sViewsWithIds = null;
  }

  public BookInfoLevelBinding(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
  }

  private BookInfoLevelBinding(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    super(bindingComponent, root, 1
        , (BookCoverAltBinding) bindings[1]
        );
    setContainedBinding(this.bookInfoSmall);
    this.rootLayout = (RelativeLayout) bindings[0];
    this.rootLayout.setTag(null);
    this.levelBinding = (BookLevelBinding) bindings[2];
    setContainedBinding(this.levelBinding);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      dirtyFlags = 0x4L;
    }
    // The children keep their own flags, so a full refresh must reach them too; hasPendingBindings
    // likewise asks each of them.
    bookInfoSmall.invalidateAll();
    levelBinding.invalidateAll();
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (dirtyFlags != 0) {
        return true;
      }
    }
    if (bookInfoSmall.hasPendingBindings()) {
      return true;
    }
    if (levelBinding.hasPendingBindings()) {
      return true;
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, Object variable)  {
    boolean variableSet = true;
    if (BR.book == variableId) {
      setBook((BookEntity) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setBook(BookEntity book) {
    this.mBook = book;
    synchronized(this) {
      dirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(BR.book);
    super.requestRebind();
  }

  @Override
  public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
    // Passed on so the included bindings observe LiveData against the same owner as this one.
    super.setLifecycleOwner(lifecycleOwner);
    bookInfoSmall.setLifecycleOwner(lifecycleOwner);
    levelBinding.setLifecycleOwner(lifecycleOwner);
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0 :
        return onLockedChanged((BookCoverAltBinding) object, fieldId);
    }
    return false;
  }
  private boolean onLockedChanged(BookCoverAltBinding ObservableLiveData, int fieldId) {
    if (fieldId == BR._all) {
      synchronized(this) {
        dirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = this.dirtyFlags;
      this.dirtyFlags = 0;
    }
    BookEntity book = this.mBook;
    // 0x6 means book or everything. A change reported by the included info binding alone (0x1)
    // does not resend the book.
    if ((dirtyFlags & 0x6L) != 0) {
      this.bookInfoSmall.setBook(book);
      this.levelBinding.setEntity(book);
    }
    // Runs each child's pending bindings on every pass, even when no bit here was set, so their
    // own changes are applied now.
    ViewDataBinding.executeBindingsOn(bookInfoSmall);
    ViewDataBinding.executeBindingsOn(levelBinding);
  }
}
