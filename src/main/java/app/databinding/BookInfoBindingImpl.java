/*
 * Pushes a book entity into two included layout bindings and shows or hides a lock icon, batching
 * requests as bits in mDirtyFlags. Setters and invalidateAll set bits and call requestRebind.
 * executeBindings snapshots the bits, re-pushes the entity when they call for it, and then flushes
 * both included bindings. The constructor ends with invalidateAll so the first pass binds
 * everything.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import app.babyinfo.ui.BookCoverBinding;
import app.constants.BR;
import app.constants.LayoutRes;

import com.alvetro.library.coremodel.http.data.BookEntity;

/**
 * Binds a BookEntity to a root holding two included layouts and a lock icon. Bits: 0x1 a
 * includedBinding change, 0x2 the entity, 0x4 a full rebind.
 */
public class BookInfoBindingImpl extends BookInfoSmallBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;

    private long mDirtyFlags = -1L;

    private final RelativeLayout rootLayout;
    private final BookTextBinding bookLevelLayout;
    private final ImageView mboundView1;

    static {
        // Four slots: the root at 0, the lock ImageView at 1, and the two included layouts at 2
        // and 3, attached under the view at index 0.
        sIncludes = new ViewDataBinding.IncludedLayouts(4);
        sIncludes.setIncludes(0, new String[]{"ggr_layout_books_info_common", "ggr_layout_book_level"},
                new int[]{2, 3}, new int[]{LayoutRes.ggr_layout_books_info_common, LayoutRes.ggr_layout_book_level});
        sViewsWithIds = null;
    }


    public BookInfoBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private BookInfoBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local field, id 0, observes includedBinding through onFieldChange.
        super(bindingComponent, root, 1
                , (BookCoverBinding) bindings[2]
        );
        // Marking includedBinding as contained lets its rebind requests go through this binding.
        setContainedBinding(this.includedBinding);
        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.bookLevelLayout = (BookTextBinding) bindings[3];
        setContainedBinding(this.bookLevelLayout);
        this.mboundView1 = (ImageView) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        // Pending work in either included binding also counts, so a caller waiting on this binding
        // also waits for the child layouts.
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (includedBinding.hasPendingBindings()) {
            return true;
        }
        if (bookLevelLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Plain assignment is enough: bit 0x4 alone passes the 0x6 mask in executeBindings,
            // just as an entity change does.
            mDirtyFlags = 0x4L;
        }
        includedBinding.invalidateAll();
        bookLevelLayout.invalidateAll();
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returning true marks the change as relevant so ViewDataBinding schedules a rebind; any
        // other local id returns false.
        switch (localFieldId) {
            case 0:
                return onChangeCommonInfo(((BookCoverBinding) object), fieldId);
        }
        return false;
    }

    private boolean onChangeCommonInfo(BookCoverBinding CommonInfo, int fieldId) {
        // Only a whole-object change counts; a fieldId naming a single property returns false and
        // requests nothing.
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Both included bindings get the same owner, so they observe under the same lifecycle as
        // this one.
        includedBinding.setLifecycleOwner(lifecycleOwner);
        bookLevelLayout.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Any other id returns false so the caller knows it was not handled; a value of another
        // type fails the cast.
        if (BR.entity == variableId) {
            setEntity((BookEntity) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setEntity(BookEntity entity) {
        this.entity = entity;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.entity);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Snapshot and clear under the lock, so a setter running during binding leaves its
            // bits for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        BookEntity entity = this.entity;
        int lockIconVisibility = 0;

        // Flags 0x2 or 0x4 pass this test; flags holding only 0x1 give 0x1 & 0x6 = 0, so the views
        // are left as they are and only the children are flushed.
        if ((dirtyFlags & 0x6L) != 0) {
            boolean entityIsLocked = false;
            // A null entity counts as unlocked, so the icon turns invisible and both children
            // receive null.
            if (entity != null) {
                entityIsLocked = entity.isLocked();
            }
            if ((dirtyFlags & 0x6L) != 0) {
                if (entityIsLocked) {
                    dirtyFlags |= 0x10L;
                } else {
                    dirtyFlags |= 0x8L;
                }
            }
            // The lock icon keeps its space when hidden
            lockIconVisibility = entityIsLocked ? View.VISIBLE : View.INVISIBLE;
        }

        if ((dirtyFlags & 0x6L) != 0) {
            this.includedBinding.setBook(entity);
            this.bookLevelLayout.setEntity(entity);
            this.mboundView1.setVisibility(lockIconVisibility);
        }
        // Runs on every pass so the included layouts apply their own pending bindings at the same
        // time.
        ViewDataBinding.executeBindingsOn(includedBinding);
        ViewDataBinding.executeBindingsOn(bookLevelLayout);
    }
}
