/*
 * Binds a book header made of a root FrameLayout, two included bindings (book info and book
 * level), a cover image and a name text. Its one variable, a BookEntity, is forwarded to both
 * included bindings. Setters and the book-info binding's data changes OR bits into mDirtyFlags and
 * request a rebind. executeBindings takes and clears those bits, pushes the entity when needed,
 * then runs both children's pending bindings. invalidateAll, hasPendingBindings and
 * setLifecycleOwner each also reach both children.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class BookInfoBindingImpl3 extends BookHeaderBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        // There are five binding slots. Slot 0 is the root frame, slots 1 and 2 are the included
        // layouts set below, and slots 3 and 4 are the views with ids.
        sIncludes = new ViewDataBinding.IncludedLayouts(5);
        sIncludes.setIncludes(0, new String[] {"ggr_layout_books_info_small", "ggr_layout_book_level"},
                new int[] { 1, 2},
                new int[] { Constants.LayoutRes.ggr_layout_books_info_small, Constants.LayoutRes.ggr_layout_book_level});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(Constants.ViewIds.coverImage, 3);
        sViewsWithIds.put(Constants.ViewIds.bookNameText, 4);
    }
    // views
    private final FrameLayout mRootFrame;
    private final BookTextBinding mBookLevel;
    /**
     * Bit 0x1 means the book-info data changed, 0x2 means the entity was set, and 0x4 means a full
     * rebind. The field starts with every bit set until the constructor's invalidateAll replaces
     * it with 0x4.
     */
    private long mDirtyFlags = -1;

    public BookInfoBindingImpl3(DataBindingComponent bindingComponent, View root) {
        this(
                bindingComponent, root,
                ViewDataBinding.mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    private BookInfoBindingImpl3(
            DataBindingComponent bindingComponent,
            View root,
            Object[] bindings) {
        // A local field count of 1 reserves observed-field id 0, which onFieldChange maps to the
        // included book-info binding.
        super(
                bindingComponent, root, 1,
                (com.alvetro.library.common.widget.ResizableImageView) bindings[3],
                (app.babyinfo.ui.BookCoverAltBinding) bindings[1],
                (com.alvetro.library.common.widget.EnhanceTextView) bindings[4]);
        setContainedBinding(this.includedBookInfo);
        this.mRootFrame = (android.widget.FrameLayout) bindings[0];
        this.mRootFrame.setTag(null);
        this.mBookLevel = (BookTextBinding) bindings[2];
        setContainedBinding(this.mBookLevel);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (includedBookInfo.hasPendingBindings()) {
            return true;
        }
        if (mBookLevel.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // This assigns rather than ORs, so any pending bits are replaced by the full-rebind
            // bit, which the mask of 6 in executeBindings still catches.
            mDirtyFlags = 4;
        }
        includedBookInfo.invalidateAll();
        mBookLevel.invalidateAll();
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeBookInfo((app.babyinfo.ui.BookCoverAltBinding) object, fieldId);
        }
        return false;
    }

    private boolean onChangeBookInfo(app.babyinfo.ui.BookCoverAltBinding object, int fieldId) {
        // Only the child's data field marks this binding dirty. Other field ids return false and
        // cause no rebind.
        if (fieldId == Constants.BindingVariables.data) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        includedBookInfo.setLifecycleOwner(lifecycleOwner);
        mBookLevel.setLifecycleOwner(lifecycleOwner);
    }
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (Constants.BindingVariables.entity == variableId) {
            setEntity((com.alvetro.library.coremodel.http.data.BookEntity) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The flags are copied and cleared under the lock, so bits raised during this pass
        // schedule another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.alvetro.library.coremodel.http.data.BookEntity entity = mEntity;
        // Mask 6 covers the entity bit and the full-rebind bit. After setEntity the flags are 2,
        // and 2 & 6 = 2, so both children get the entity. After only a child data change the flags
        // are 1, and 1 & 6 = 0, so no entity is pushed, but the children still execute below.
        if ((dirtyFlags & 6) != 0) {
            this.includedBookInfo.setBook(entity);
            this.mBookLevel.setEntity(entity);
        }
        ViewDataBinding.executeBindingsOn(this.includedBookInfo);
        ViewDataBinding.executeBindingsOn(this.mBookLevel);
    }

    @Override
    public void setEntity(@Nullable com.alvetro.library.coremodel.http.data.BookEntity Entity) {
        // The field is set before the bit is raised, so the next executeBindings reads this
        // entity.
        this.mEntity = Entity;
        synchronized(this) {
            // update mDirtyFlags
            mDirtyFlags |= 0x2l;
        }
        notifyPropertyChanged(Constants.BindingVariables.entity);
        super.requestRebind();
    }
}
