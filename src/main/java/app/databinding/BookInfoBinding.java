/*
 * Binds a book entity to a layout with two included layouts, passing the entity down to both and
 * showing a lock icon when the book is locked. Setting the entity sets a dirty bit and requests a
 * rebind. executeBindings later takes the bits, pushes the entity into both included bindings,
 * sets the icon's visibility and then runs the included bindings' own pending work. The setters,
 * the change callback and the binding pass all share the dirty bits under a lock on this instance.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.alvetro.library.coremodel.http.data.BookEntity;

import app.BR;
import app.LayoutRes;
import app.babyinfo.ui.BookCoverBinding;

public class BookInfoBinding extends BookInfoSmallBinding {

    private static final IncludedLayouts INCLUDES;
    private static final SparseIntArray VIEW_ID_MAP;

    static {
        // Four view slots are mapped, and root slot 0 hosts the two included layouts. Their
        // bindings land in slots 2 and 3 of the tag array that the private constructor reads.
        INCLUDES = new IncludedLayouts(4);
        INCLUDES.setIncludes(0,
                new String[]{"ggr_layout_books_info_common", "ggr_layout_book_level"},
                new int[]{2, 3},
                new int[]{LayoutRes.ggr_layout_books_info_common, LayoutRes.ggr_layout_book_level});
        VIEW_ID_MAP = null;
    }

    // views
    private final RelativeLayout contentLayout;
    private final BookLevelBinding bookLevelBinding;
    private final ImageView lockIcon;

    // Dirty flag
    private long mDirtyFlags = -1;

    public BookInfoBinding(DataBindingComponent BindingComponent, View Root) {
        this(BindingComponent, Root, ViewDataBinding.mapBindings(BindingComponent, Root, 4, INCLUDES, VIEW_ID_MAP));
    }

    /**
     * Handles a change reported on observed field 0 by setting bit 0x1 and returning true, so a
     * pass is scheduled. executeBindings only tests 0x6, so that pass only re-runs the included
     * bindings. Any field id other than BR._all is ignored.
     */
    private boolean onChangeBookInfo(BookCoverBinding FiledInstenceChange, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in either included binding also counts, so a caller that waits on this
        // binding sees their updates too.
        if (this.includedBinding.hasPendingBindings()) {
            return true;
        }
        if (this.bookLevelBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // This assigns rather than ORs because 0x4 is the full-refresh bit, and on its own it
            // satisfies every 0x6 check in executeBindings.
            mDirtyFlags = 0x4L;
        }
        this.includedBinding.invalidateAll();
        this.bookLevelBinding.invalidateAll();
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int filedId, Object FiledInstence, int fieldId) {
        switch (filedId) {
            case 0 :
                return onChangeBookInfo((BookCoverBinding) FiledInstence, fieldId);
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            // Reading and clearing the bits under the lock means a setter that runs during this
            // pass sets fresh bits and triggers another pass instead of being lost.
            mDirtyFlags = 0;
        }
        BookEntity bookInfo = this.entity;
        int lockIconVisibility = 0;
        boolean bookInfoIsLocked = false;

        if ((dirtyFlags & 0x6L) != 0) {

            if (bookInfo != null) {
                // read bookInfo.isLocked()
                bookInfoIsLocked = bookInfo.isLocked();
            }
            if ((dirtyFlags & 0x6L) != 0) {
                if (bookInfoIsLocked) {
                    dirtyFlags |= 0x10L;
                }
                else {
                    dirtyFlags |= 0x8L;
                }
            }
            // Example: a null entity, or one whose isLocked() returns false, gives INVISIBLE,
            // which hides the icon but keeps its space in the layout. A locked book gives VISIBLE.
            lockIconVisibility = ((bookInfoIsLocked) ? (View.VISIBLE) : (View.INVISIBLE));
        }
        // batch finished
        if ((dirtyFlags & 0x6L) != 0) {
            // A null entity is passed on as null, so both included layouts are cleared together
            // with this one.
            this.includedBinding.setBook(bookInfo);
            this.bookLevelBinding.setEntity(bookInfo);

            this.lockIcon.setVisibility(lockIconVisibility);
        }
        // This runs on every pass so the included bindings flush their own dirty state, including
        // after a change that only set 0x1.
        executeBindingsOn(includedBinding);
        executeBindingsOn(bookLevelBinding);
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        this.includedBinding.setLifecycleOwner(lifecycleOwner);
        this.bookLevelBinding.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (BR.entity == variableId) {
            setEntity((BookEntity) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setEntity(BookEntity Entity) {
        this.entity = Entity;
        synchronized (this) {
            // Bit 0x2 marks the entity as changed. Observers of this binding are notified before
            // the rebind is requested.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.entity);
        super.requestRebind();
    }

    private BookInfoBinding(DataBindingComponent BindingComponent, View Root, Object[] BindingViewTag) {
        super(BindingComponent, Root, 1
            , (BookCoverBinding) BindingViewTag[2]
            );
        // Marking the included binding as contained routes its rebind requests through this
        // binding.
        setContainedBinding(this.includedBinding);
        this.contentLayout = (RelativeLayout) BindingViewTag[0];
        // This clears the tags the inflater left on these views; setRootTag then ties the root
        // back to this binding.
        this.contentLayout.setTag(null);
        this.bookLevelBinding = (BookLevelBinding) BindingViewTag[3];
        setContainedBinding(this.bookLevelBinding);
        this.lockIcon = (ImageView) BindingViewTag[1];
        this.lockIcon.setTag(null);
        setRootTag(Root);
        // Starts the first full bind, so the views reflect the initial null entity.
        invalidateAll();
    }
}
