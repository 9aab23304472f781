/*
 * Binds a book entity into a constraint-layout item that holds one included related-book layout
 * and seventeen views found by id. Dirty flags form a bitmask: 0x1 when the included binding
 * reports a whole-object change, 0x2 from setEntity, and 0x4 from invalidateAll. executeBindings
 * swaps out the flags under the lock. It hands the entity to the included binding when 0x2 or 0x4
 * is set, and then runs that binding's pending work.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import account.BookInfoLayoutIds;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import app.BR;
import app.R;

public class BookItemBinding2 extends BookItemBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = new ViewDataBinding.IncludedLayouts(20);
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // The include sits inside slot 1 rather than the root and fills slot 2, so mapBindings
        // returns the included binding at bindings[2].
        sIncludes.setIncludes(1, new String[]{"ggr_item_related_book"}, new int[]{2}, new int[]{BookInfoLayoutIds.relatedBook});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.ViewIds.bookTitle, 3);
        sViewsWithIds.put(R.ViewIds.bookLevel, 4);
        sViewsWithIds.put(R.ViewIds.progressFrame, 5);
        sViewsWithIds.put(R.ViewIds.bookAuthor, 6);
        sViewsWithIds.put(R.ViewIds.infoLayout, 7);
        sViewsWithIds.put(R.ViewIds.bookStatus, 8);
        sViewsWithIds.put(R.ViewIds.bookStatusOutline, 9);
        sViewsWithIds.put(R.ViewIds.bookTimeLabel, 10);
        sViewsWithIds.put(R.ViewIds.bookTimeLabelOutline, 11);
        sViewsWithIds.put(R.ViewIds.bookName, 12);
        sViewsWithIds.put(R.ViewIds.bookNameOutline, 13);
        sViewsWithIds.put(R.ViewIds.bookScore, 14);
        sViewsWithIds.put(R.ViewIds.bookScoreOutline, 15);
        sViewsWithIds.put(R.ViewIds.bookDetail, 16);
        sViewsWithIds.put(R.ViewIds.bookDetailOutline, 17);
        sViewsWithIds.put(R.ViewIds.bookSpacer, 18);
        sViewsWithIds.put(R.ViewIds.bookCoverImage, 19);
    }
    @NonNull
    private final ConstraintLayout mboundView0;
    /**
     * All bits stay set until the constructor's invalidateAll resets the value to 0x4.
     */
    private long mDirtyFlags = -1L;

    public BookItemBinding2(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 20, sIncludes, sViewsWithIds));
    }

    private BookItemBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the parent constructor's parameter order, not slot order. Each cast
        // must match the slot registered for that view in the static block, or construction fails
        // with ClassCastException.
        super(bindingComponent, root, 1
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
                , (android.widget.TextView) bindings[12]
                , (com.alvetro.library.common.widget.EnhanceTextView) bindings[13]
                , (android.widget.TextView) bindings[4]
                , (android.widget.RelativeLayout) bindings[5]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[7]
                , (android.widget.ImageView) bindings[19]
                , (app.babyinfo.ui.BookItemBinding) bindings[2]
                , (android.widget.TextView) bindings[8]
                , (com.alvetro.library.common.widget.EnhanceTextView) bindings[9]
                , (com.alvetro.library.common.widget.EnhanceTextView) bindings[3]
                , (android.widget.TextView) bindings[14]
                , (com.alvetro.library.common.widget.EnhanceTextView) bindings[15]
                , (android.widget.Space) bindings[18]
                , (android.widget.TextView) bindings[16]
                , (com.alvetro.library.common.widget.EnhanceTextView) bindings[17]
                , (android.widget.TextView) bindings[6]
                , (android.widget.TextView) bindings[10]
                , (com.alvetro.library.common.widget.EnhanceTextView) bindings[11]
        );
        // Clears the tag on the include's container, bindings[1], which the parent received as its
        // first view.
        this.rootLayout.setTag(null);
        // Attaches the included binding so its lifecycle and rebinding follow this one.
        setContainedBinding(includedInfo);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // The root, slot 0, also has its tag cleared before setRootTag tags the root view with
        // this binding.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns instead of OR-ing, because 0x4 alone passes the 0x6 check in
            // executeBindings.
            this.mDirtyFlags = 0x4L;
        }
        includedInfo.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the included binding counts as pending here too.
        if (includedInfo.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int index, Object object, int fieldId) {
        // Index 0 is the only observed local field, matching the count of 1 passed to super.
        switch (index) {
            case 0:
                return onChangeItem((app.babyinfo.ui.BookItemBinding) object, fieldId);
        }
        return false;
    }

    private boolean onChangeItem(app.babyinfo.ui.BookItemBinding Item, int fieldId) {
        // Only BR.all marks this binding dirty; any other field id is ignored and returns false.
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
        includedInfo.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // This binding accepts its entity under BR.book; any other id returns false.
        if (BR.book == variableId) {
            setEntity((com.alvetro.library.coremodel.http.data.BookEntity) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    /**
     * Stores the entity, sets bit 0x2, notifies observers of BR.book and schedules a rebind. Null
     * is accepted and is later passed on to the included binding.
     */
    public void setEntity(@Nullable com.alvetro.library.coremodel.http.data.BookEntity Entity) {
        this.mBookEntity = Entity;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.book);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.alvetro.library.coremodel.http.data.BookEntity Entity = mBookEntity;
        // Bit 0x1 alone does not re-send the entity; only 0x2 or 0x4 does.
        if ((dirtyFlags & 0x6L) != 0) {

            this.includedInfo.setBook(Entity);
        }
        // Runs after setBook so the included views are updated in this same pass.
        ViewDataBinding.executeBindingsOn(this.includedInfo);
    }
}
