/*
 * Binds one item of a book list. The book is forwarded to the included small info layout, a lock
 * icon is shown when the book is locked, and a click on the root reports the book to the view
 * model through onBookClick. Setters set bits in dirtyFlags, and executeBindings applies the set
 * bits and then runs the included binding's own pending work.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import app.babyinfo.ui.BookCoverAltBinding;
import callback.ClickListenerBinder;
import com.alvetro.library.booknavigation.otherbook.all.AllBooksViewModel;
import com.alvetro.library.coremodel.http.data.BookEntity;
import res.BR;
import res.LayoutRes;

public class OtherBookItemBindingImpl extends OtherBookItemBinding implements ClickListenerBinder.ClickCallback {
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  private static final SparseIntArray sViewsWithIds;

  private final RelativeLayout root;

  private final ImageView icon;

  private final View.OnClickListener mCallback2;

  /**
   * Bit 0x1 means the included binding changed, 0x2 viewModel, 0x4 book and 0x8 everything.
   */
  private long dirtyFlags = -1L;

  static {
    // The root (tag 0) includes the small info layout into slot 2; slot 1 is the icon.
    sIncludes = new ViewDataBinding.IncludedLayouts(3);
    sIncludes.setIncludes(0, 
        new String[] {"ggr_layout_books_info_small"},
        new int[] {2},
        new int[] {LayoutRes.ggr_layout_books_info_small});
    sViewsWithIds = null;
  }

  public OtherBookItemBindingImpl(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
  }

  private OtherBookItemBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    super(bindingComponent, root, 1
        , (BookCoverAltBinding) bindings[2]
        );
    setContainedBinding(this.bookInfoSmall);
    this.root = (RelativeLayout) bindings[0];
    this.root.setTag(null);
    this.icon = (ImageView) bindings[1];
    this.icon.setTag(null);
    setRootTag(root);
    // listeners
    mCallback2 = new ClickListenerBinder(this, 1);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      dirtyFlags = 0x8L;
    }
    bookInfoSmall.invalidateAll();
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
    return false;
  }

  @Override
  public boolean setVariable(int variableId, Object variable)  {
    boolean variableSet = true;
    if (BR.viewModel == variableId) {
      setViewModel((com.alvetro.library.booknavigation.otherbook.all.AllBooksViewModel) variable);
    }
    else if (BR.book == variableId) {
      setBook((BookEntity) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setViewModel(AllBooksViewModel viewModel) {
    this.viewModel = viewModel;
    synchronized(this) {
      // No bound view reads the view model, so this bit alone changes nothing in executeBindings;
      // the model is read only at click time.
      dirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(BR.viewModel);
    super.requestRebind();
  }

  @Override
  public void setBook(BookEntity book) {
    this.book = book;
    synchronized(this) {
      dirtyFlags |= 0x4L;
    }
    notifyPropertyChanged(BR.book);
    super.requestRebind();
  }

  @Override
  public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
    // Forwarded so the included binding observes its LiveData with the same owner.
    super.setLifecycleOwner(lifecycleOwner);
    bookInfoSmall.setLifecycleOwner(lifecycleOwner);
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
    boolean locked = false;
    BookEntity book = this.book;
    int lockedViewVISIBLEViewINVISIBLE = 0;

    // 0xc means book or everything. A view model change (0x2) or a change reported by the included
    // binding (0x1) leaves the icon and book as they are.
    if ((dirtyFlags & 0xcL) != 0) {

        // With a null book, locked stays false, so the icon is INVISIBLE and the included layout
        // gets a null book.
        if (book != null) {
          // read book.locked
          locked = book.isLocked();
        }



      if((dirtyFlags & 0xcL) != 0) {
        if(locked) {
            dirtyFlags |= 0x20L;
        }
        else {
            dirtyFlags |= 0x10L;
        }
      }
      // read locked ? View.VISIBLE : View.INVISIBLE
      lockedViewVISIBLEViewINVISIBLE = locked ? View.VISIBLE : View.INVISIBLE;
    }
    if ((dirtyFlags & 0xcL) != 0) {
      this.bookInfoSmall.setBook(book);
      // INVISIBLE keeps the icon's space, so the row layout does not shift between locked and
      // unlocked books.
      this.icon.setVisibility(lockedViewVISIBLEViewINVISIBLE);
    }
    // The root listener is attached only on a full invalidate, which the constructor triggers.
    if ((dirtyFlags & 0x8L) != 0) {
      this.root.setOnClickListener(mCallback2);
    }
    // Runs the included binding's pending work on every pass, so its changes apply even when no
    // bit here was set.
    ViewDataBinding.executeBindingsOn(bookInfoSmall);
  }
  // Listener Stub Implementations
  @Override
  public final void onClick(int sourceId , android.view.View callbackArg_0) {
    // localize variables for thread safety
    // viewModel
    com.alvetro.library.booknavigation.otherbook.all.AllBooksViewModel viewModel = this.viewModel;
    // book
    BookEntity book = this.book;
    // viewModel != null
    boolean viewModelJavaLangObjectNull = false;
    // viewModel != null
    boolean viewModelJavaLangObjectNull1 = false;


    // Reads viewModel and book at click time. With no view model the click does nothing, and a
    // null book is passed on as is.
    viewModelJavaLangObjectNull = (viewModel) != (null);
    if (viewModelJavaLangObjectNull) {




        viewModelJavaLangObjectNull1 = (viewModel) != (null);
        if (viewModelJavaLangObjectNull1) {
            viewModel.onBookClick(book);
        }
    }
  }
}
