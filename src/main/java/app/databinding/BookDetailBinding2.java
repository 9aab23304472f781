/*
 * Binds a book entity into a frame layout that holds two included child bindings (book info and
 * level) plus a cover image and a level text. Changes are tracked in a dirty-flag bitmask: 0x1
 * when the included info binding reports a whole-object change, 0x2 when setEntity is called, and
 * 0x4 on invalidateAll. executeBindings takes and clears the flags under the object lock. When 0x2
 * or 0x4 is set it pushes the entity down to both children, and it then runs each child's pending
 * bindings.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import app.BR;
import app.R;
import app.babyinfo.ui.BookCoverAltBinding;

import com.alvetro.library.common.widget.EnhanceTextView;
import com.alvetro.library.common.widget.ResizableImageView;

public class BookDetailBinding2 extends BookHeaderBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = new ViewDataBinding.IncludedLayouts(5);
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // Root slot 0 includes two layouts placed at slots 1 and 2, so mapBindings returns the
        // info binding at bindings[1] and the level binding at bindings[2].
        sIncludes.setIncludes(0, new String[]{"ggr_layout_books_info_small", "ggr_layout_book_level"}, new int[]{1, 2}, new int[]{R.LayoutRes.booksInfoSmall, R.LayoutRes.bookLevel});
        sViewsWithIds = new SparseIntArray();
        // Views that have ids but no expressions get slots 3 and 4, which the constructor casts to
        // the cover image and the level text.
        sViewsWithIds.put(R.ViewIds.coverImage, 3);
        sViewsWithIds.put(R.ViewIds.levelText, 4);
    }
    @NonNull
    private final FrameLayout rootLayout;
    @Nullable
    private final BookLevelBinding levelBinding;
    /**
     * Starts with every bit set, so nothing counts as clean before the constructor's invalidateAll
     * replaces the value with 0x4.
     */
    private long mDirtyFlags = -1L;

    public BookDetailBinding2(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    private BookDetailBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
                , (ResizableImageView) bindings[3]
                , (BookCoverAltBinding) bindings[1]
                , (EnhanceTextView) bindings[4]
        );
        // Registered after super has stored includedBookInfo, so the child follows this binding's
        // lifecycle and rebind chain.
        setContainedBinding(includedBookInfo);
        this.rootLayout = (android.widget.FrameLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.levelBinding = (BookLevelBinding) bindings[2];
        setContainedBinding(levelBinding);
        setRootTag(root);
        // Marks everything dirty and schedules the first bind through requestRebind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Overwrites rather than ORs the flags, because 0x4 alone already passes the 0x6 test
            // in executeBindings.
            this.mDirtyFlags = 0x4L;
        }
        includedBookInfo.invalidateAll();
        levelBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Pending if this binding has any dirty bit set or if either included binding still has
        // work.
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (includedBookInfo.hasPendingBindings()) {
            return true;
        }
        if (levelBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int index, Object object, int fieldId) {
        // Only local field 0 exists, matching the count of 1 passed to super, so any other index
        // is ignored.
        switch (index) {
            case 0:
                return onChangeInfo((BookCoverAltBinding) object, fieldId);
        }
        return false;
    }

    private boolean onChangeInfo(BookCoverAltBinding Info, int fieldId) {
        // Only a whole-object change sets 0x1; any other field id returns false and leaves the
        // flags unchanged.
        if (fieldId == BR.all) {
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
        includedBookInfo.setLifecycleOwner(lifecycleOwner);
        levelBinding.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Returns false for any id other than BR.entity, which tells the caller the variable is
        // not handled here.
        boolean variableSet = true;
        if (BR.entity == variableId) {
            setEntity((com.alvetro.library.coremodel.http.data.BookEntity) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setEntity(@Nullable com.alvetro.library.coremodel.http.data.BookEntity Entity) {
        this.mEntity = Entity;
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
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.alvetro.library.coremodel.http.data.BookEntity Entity = mEntity;
        // The 0x6 mask covers setEntity (0x2) and invalidateAll (0x4). A change that sets only 0x1
        // skips re-setting the entity but still runs the children below.
        if ((dirtyFlags & 0x6L) != 0) {

            this.includedBookInfo.setBook(Entity);
            this.levelBinding.setEntity(Entity);
        }
        // Children run after they have received the entity, so their views show it in the same
        // pass.
        ViewDataBinding.executeBindingsOn(this.includedBookInfo);
        ViewDataBinding.executeBindingsOn(this.levelBinding);
    }
}
