/*
 * Binds one BookEntity to the book_info_item tree by handing it to two included child bindings, a
 * cover binding and a level binding, and sets no view property of its own when binding. Setters
 * and child change callbacks set bits in mDirtyFlags under the object lock and ask for a rebind.
 * executeBindings later snapshots and clears those bits. It pushes the book to both children when
 * a new book or a full invalidation is pending, then flushes each child's own pending work.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import app.babyinfo.ui.BookCoverAltBinding;
import com.alvetro.library.coremodel.http.data.BookEntity;
import res.BR;
import res.LayoutRes;

public class BookInfoBindingImpl2 extends BookInfoBinding2 {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        // Three binding slots: slot 0 is the root layout, and its two included layouts land in
        // slots 1 and 2, which mapBindings fills before the private constructor reads them.
        sIncludes = new ViewDataBinding.IncludedLayouts(3);
        sIncludes.setIncludes(
            0,
            new String[] {"ggr_layout_books_info_small", "ggr_layout_book_level"},
            new int[] {1, 2},
            new int[] {LayoutRes.ggr_layout_books_info_small, LayoutRes.ggr_layout_book_level});
        sViewsWithIds = null;
    }
    // views
    private final android.widget.RelativeLayout rootView;
    private final BookLevelBinding levelBinding;
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;

    public BookInfoBindingImpl2(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private BookInfoBindingImpl2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 1 reserves id 0, which onFieldChange routes to the cover binding.
        super(bindingComponent, root, 1
            , (app.babyinfo.ui.BookCoverAltBinding) bindings[1]
            );
        // Registering each include as a contained binding routes that child's rebind requests
        // through this binding.
        this.setContainedBinding(bookInfoBinding);
        this.rootView = (android.widget.RelativeLayout) bindings[0];
        this.rootView.setTag(null);
        this.levelBinding = (BookLevelBinding) bindings[2];
        this.setContainedBinding(levelBinding);
        this.setRootTag(root);
        // invalidate all
        this.invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Pending work exists if this binding has any bit set or either child reports its own;
            // false needs all three to be clear.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (bookInfoBinding.hasPendingBindings()) {
            return true;
        }
        if (levelBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Replaces the flags with 0x4 rather than ORing into them; 0x4 falls inside the 0x6
            // mask in executeBindings, so the next pass re-sends the book even if it never
            // changed.
            mDirtyFlags = 0x4L;
        }
        bookInfoBinding.invalidateAll();
        levelBinding.invalidateAll();
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeBooksInfo((BookCoverAltBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeBooksInfo(BookCoverAltBinding BooksInfo, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        bookInfoBinding.setLifecycleOwner(lifecycleOwner);
        levelBinding.setLifecycleOwner(lifecycleOwner);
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
    public void setBook(BookEntity Book) {
        this.mBook = Book;
        synchronized(this) {
            // Bit 0x2 marks a new book; passing null also sets it, and both children then receive
            // null.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.book);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and clearing in one locked step means a setter running during binding sets
            // fresh bits for the next pass instead of having them wiped.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        BookEntity book = this.mBook;
        // batch finished
        if ((dirtyFlags & 0x6L) != 0) {
            this.bookInfoBinding.setBook(book);
            this.levelBinding.setEntity(book);
        }
        ViewDataBinding.executeBindingsOn(this.bookInfoBinding);
        ViewDataBinding.executeBindingsOn(this.levelBinding);
    }
}
