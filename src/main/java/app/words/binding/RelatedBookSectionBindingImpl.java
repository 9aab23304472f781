/*
 * Binds a related book section that holds the related book row layout as an included binding
 * inside a FrameLayout. setBook stores the book and sets bit 0x1, while invalidateAll sets bit 0x2
 * and also invalidates the row. executeBindings forwards the book to the row as its entity and
 * then executes the row binding. The root, list layout and divider are mapped too, but only the
 * included row receives data.
 */
package app.words.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import app.theme.BR;
import app.theme.Layout;
import app.theme.ViewIds;
import com.alvetro.library.words.model.entity.RelatedBookEntity;

public class RelatedBookSectionBindingImpl extends RelatedBookBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts INCLUDES;
    @Nullable
    private static final SparseIntArray VIEW_ID_MAP;
    static {
        INCLUDES = new ViewDataBinding.IncludedLayouts(5);
        // Slot 1, the FrameLayout container, includes the row layout, whose binding goes into slot
        // 2.
        INCLUDES.setIncludes(1, new String[]{"ggr_words_item_related_book"}, new int[]{2}, new int[]{Layout.ggr_words_item_related_book});
        VIEW_ID_MAP = new SparseIntArray();
        // Views found by id rather than by binding marker: list_layout goes to slot 3 and divider
        // to slot 4, making five slots in all.
        VIEW_ID_MAP.put(ViewIds.list_layout, 3);
        VIEW_ID_MAP.put(ViewIds.divider, 4);
    }
    // views
    @NonNull
    private final FrameLayout rootLayout;
    @NonNull
    private final RelatedBookItemBinding includedBinding;

    public RelatedBookSectionBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, INCLUDES, VIEW_ID_MAP));
    }
    private RelatedBookSectionBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local fields; slots 1, 4 and 3 become the container, the divider and the list
        // layout, in the base constructor's order.
        super(bindingComponent, root, 0
            , (android.widget.FrameLayout) bindings[1]
            , (android.view.View) bindings[4]
            , (android.widget.LinearLayout) bindings[3]
            );
        this.container.setTag(null);
        this.rootLayout = (android.widget.FrameLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.includedBinding = (RelatedBookItemBinding) bindings[2];
        // Makes this binding the container of the row binding, so the row's rebind requests go
        // through this binding.
        setContainedBinding(includedBinding);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Also pending when the row binding has unexecuted changes.
        if (includedBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Bit 0x2 lies inside the 0x3 mask, so a full invalidation forwards the book again.
            mDirtyFlags = 2;
        }
        includedBinding.invalidateAll();
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked, so every callback is ignored.
        return false;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        includedBinding.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Only BR.book is accepted; the same entity type is stored here as book and passed on to
        // the row as entity.
        if (BR.book == variableId) {
            setBook((RelatedBookEntity) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setBook(@Nullable RelatedBookEntity Book) {
        this.book = Book;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.book);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        // book
        RelatedBookEntity book = this.book;

        if ((dirtyFlags & 0x3L) != 0) {
            // A null book is passed on unchanged, so the row shows its null-entity state.
            includedBinding.setEntity(book);
        }
        // Runs the row binding on every pass, so the entity just set, or anything pending in the
        // row, is applied in this pass.
        ViewDataBinding.executeBindingsOn(includedBinding);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): book
        flag 1 (0x2L): null
    flag mapping end*/
}
