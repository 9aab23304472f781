/*
 * Data-binding for a book row: it maps a root RelativeLayout holding one included book-info
 * layout, pushes the bound BookEntity into that included binding, and forwards the book to the
 * view model when the root is tapped. Setters record dirty bits under a lock and request a rebind;
 * executeBindings later reads and clears those bits, applies the book and listener, then runs the
 * included binding's own pending work.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import booknav.BR;
import booknav.R;
import app.babyinfo.ui.BookCoverAltBinding;
import callback.ClickListenerBinder;

public class BookNavItemBinding extends OtherBookItemBinding implements ClickListenerBinder.ClickCallback {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts includes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // Two binding slots: index 0 is the root, and index 1 receives the included layout's
        // binding, declared as nested inside the view at slot 0.
        includes = new ViewDataBinding.IncludedLayouts(2);
        includes.setIncludes(0, new String[] {"ggr_layout_books_info_small"},
            new int[] {1}, new int[] {R.layout.ggr_layout_books_info_small});
        sViewsWithIds = null;
    }

    // views
    @NonNull
    private final android.widget.RelativeLayout rootLayout;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener clickListener;

    public BookNavItemBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, includes, sViewsWithIds));
    }
    private BookNavItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local field is observed, the included binding, which becomes local field 0 once
        // setContainedBinding registers it.
        super(bindingComponent, root, 1
            , (BookCoverAltBinding) bindings[1]
            );
        setContainedBinding(this.bookInfoSmall);

        this.rootLayout = (android.widget.RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);

        setRootTag(root);
        // listeners
        clickListener = new ClickListenerBinder(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Flag 0x8 falls inside both masks executeBindings tests (0xc and 0x8), so a full
                // invalidate both re-sends the book and reattaches the click listener without
                // setting the other bits.
                mDirtyFlags = 0x8L;
        }
        // The included binding keeps its own dirty flags, so it has to be invalidated separately.
        bookInfoSmall.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (bookInfoSmall.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns false for any id other than viewModel or book, letting the caller tell that this
        // layout does not declare that variable.
        boolean variableSet = true;
        if (BR.viewModel == variableId) {
            setViewModel((com.alvetro.library.booknavigation.otherbook.all.AllBooksViewModel) variable);
        }
        else if (BR.book == variableId) {
            setBook((com.alvetro.library.coremodel.http.data.BookEntity) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setBook(@Nullable com.alvetro.library.coremodel.http.data.BookEntity book) {
        this.book = book;
        synchronized(this) {
            // Bit 0x4 is inside the 0xc mask, so the next pass calls bookInfoSmall.setBook with
            // this value.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.book);
        super.requestRebind();
    }

    @Override
    public void setViewModel(@Nullable com.alvetro.library.booknavigation.otherbook.all.AllBooksViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized(this) {
            // Only marks dirty. executeBindings never tests 0x2, because onClick reads viewModel
            // when the click happens.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        bookInfoSmall.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeIncludedBinding((BookCoverAltBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeIncludedBinding(BookCoverAltBinding IncludedBinding, int fieldId) {
        // Only a whole-object change of the included binding marks flag 0x1. That bit is in
        // neither executeBindings mask, so its effect is to make a rebind pass run, and that pass
        // ends by executing the included binding.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copy and clear under the lock, so a setter running during this pass sets fresh bits
            // for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.alvetro.library.coremodel.http.data.BookEntity book = this.book;

        if ((dirtyFlags & 0xcL) != 0) {
            // bookInfoSmall.setBook(book)
            this.bookInfoSmall.setBook(book);
        }
        if ((dirtyFlags & 0x8L) != 0) {

            this.rootLayout.setOnClickListener(clickListener);
        }
        // Runs last so the included binding applies the book set just above in the same pass.
        ViewDataBinding.executeBindingsOn(bookInfoSmall);
    }
    // callback impls
    @Override
    public final void onClick(int sourceId, android.view.View callbackArg_0) {
        // viewModel
        com.alvetro.library.booknavigation.otherbook.all.AllBooksViewModel viewModel = this.viewModel;
        // book
        com.alvetro.library.coremodel.http.data.BookEntity book = this.book;


        boolean viewModelJavaLangObjectNull = false;



        // A null view model turns the tap into a no-op; book is not checked and may reach
        // onBookClick as null.
        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {


            viewModel.onBookClick(book);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): bookInfoSmall
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): book
        flag 3 (0x8L): null
    flag mapping end*/
}
