/*
 * Binds a book entity to a layout built from two included layouts, a small book-info view and a
 * book-level view, by passing the book to each child binding. setBook records the change in
 * mDirtyFlags and requests a rebind. executeBindings later takes and clears the flags under the
 * lock, pushes the book into both children when a new book or a full invalidation is pending, then
 * runs the children's own pending bindings. hasPendingBindings, invalidateAll and
 * setLifecycleOwner all pass through to the two children, so the composite acts as one binding.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.alvetro.library.coremodel.http.data.BookEntity;

import app.babyinfo.ui.BookCoverAltBinding;
import res.BR;
import res.LayoutRes;

public class BookInfoBinding3 extends BookInfoBinding2
{

    public BookInfoBinding3(DataBindingComponent bindingComponent, View root) {
        // mapBindings walks the inflated tree and fills a three-slot array: slot 0 is the root
        // layout, and slots 1 and 2 are the included bindings declared in includedLayouts.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, includedLayouts, viewIdToResource));
    }
    private BookInfoBinding3(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local field is declared; it is the slot that onFieldChange routes as id 0 to
        // onChangeBookInfo.
        super(bindingComponent, root, 1
            , (BookCoverAltBinding) bindings[1]
            );
        // Registering each included binding as contained ties it to this binding's lifecycle and
        // rebind scheduling.
        setContainedBinding(this.bookInfoBinding);
        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.bookLevelBinding = (BookTextBinding) bindings[2];
        setContainedBinding(this.bookLevelBinding);
        // setRootTag stores this binding on the root view so it can be looked up from the view
        // later; invalidateAll then schedules the first full bind.
        setRootTag(root);
        invalidateAll();
    }
    private static final ViewDataBinding.IncludedLayouts includedLayouts;
    private static final SparseIntArray viewIdToResource;
    static {
        includedLayouts = new ViewDataBinding.IncludedLayouts(3);
        includedLayouts.setIncludes(0, 
            new String[] {"ggr_layout_books_info_small", "ggr_layout_book_level"},
            new int[] {1, 2},
            new int[] {LayoutRes.ggr_layout_books_info_small, LayoutRes.ggr_layout_book_level});
        viewIdToResource = null;
    }
    private final RelativeLayout rootLayout;
    private final BookTextBinding bookLevelBinding;

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (bookInfoBinding.hasPendingBindings()) {
            return true;
        }
        if (bookLevelBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 is the full-invalidate bit and lies inside the 0x6 mask that executeBindings
                // checks, so the book is pushed to both children again.
                mDirtyFlags = 0x4L;
        }
        bookInfoBinding.invalidateAll();
        bookLevelBinding.invalidateAll();
        requestRebind();
    }
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeBookInfo((BookCoverAltBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeBookInfo(BookCoverAltBinding BookInfo, int fieldId) {
        switch (fieldId) {
            case BR._all :
                {
                    synchronized(this) {
                            // 0x1 marks a change reported by the included info binding; it lies
                            // outside the 0x6 mask, so it only keeps hasPendingBindings true until
                            // the next executeBindings clears it.
                            mDirtyFlags |= 0x1L;
                    }
                    return true;
                }
        }
        return false;
    }


    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        bookInfoBinding.setLifecycleOwner(lifecycleOwner);
        bookLevelBinding.setLifecycleOwner(lifecycleOwner);
    }
    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
            if (BR.entity == variableId) {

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
            // 0x2 marks a new book; any value, null included, is forwarded to both children on the
            // next bind.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.entity);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Flags are copied and reset under the same lock the setters use, so a change arriving
            // during binding sets fresh bits for the next pass and is not lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        BookEntity book = mBook;

        // Example: after setBook alone the flags are 0x2, and 0x2 & 0x6 is nonzero, so both
        // children get the book; with only 0x1 set the children keep their current book and are
        // just executed.
        if ((dirtyFlags & 0x6L) != 0) {
            this.bookInfoBinding.setBook(book);
            this.bookLevelBinding.setEntity(book);
        }
        executeBindingsOn(bookInfoBinding);
        executeBindingsOn(bookLevelBinding);
    }
    /**
     * Starts with every bit set so hasPendingBindings is true even before the constructor's
     * invalidateAll narrows it to 0x4.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
