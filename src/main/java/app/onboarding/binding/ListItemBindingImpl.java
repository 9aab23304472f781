/*
 * Binds a list-item layout of a linear root and two image views to an integer list: element 0
 * drives the first image and element 1 drives the second. setIndexList, or setVariable with
 * BR.indexList, stores the list, sets a dirty bit and requests a rebind. Later, executeBindings
 * takes and clears the bits under the object's lock and passes both values to
 * AchievementBindAdapter.loadResourceImage. The constructor stores the three views, clears their
 * tags and invalidates everything, so the first pass loads both images.
 */
package app.onboarding.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.layout.AchievementBindAdapter;
import com.alvetro.library.onboarding.BR;

import java.util.List;

public class ListItemBindingImpl extends ListItemBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    private final LinearLayout rootLayout;
    private final ImageView firstImage;
    private final ImageView secondImage;

    public ListItemBindingImpl(DataBindingComponent bindingComponent, View root) {
        // The count 3 covers the root layout and the two images, which the private constructor
        // reads from bindings[0] to bindings[2]. Both the include and id tables are null here.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ListItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            );
        this.rootLayout = (LinearLayout) bindings[0];
        // Each view's tag is cleared once its reference is stored in a field.
        this.rootLayout.setTag(null);
        this.firstImage = (ImageView) bindings[1];
        this.firstImage.setTag(null);
        this.secondImage = (ImageView) bindings[2];
        this.secondImage.setTag(null);

        setRootTag(root);
        invalidateAll();
    }

    /**
     * Bit 0x1 marks a changed list and bit 0x2 marks a full invalidation. Starting at -1, with
     * every bit set, makes hasPendingBindings true even before the constructor's invalidateAll
     * runs.
     */
    private long pendingFlags = -1;

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return pendingFlags != 0;
        }
    }
    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigning rather than OR-ing replaces any pending bits with 0x2. This loses nothing,
            // because executeBindings tests the mask 0x3 and redoes all the work for either bit.
            pendingFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public void setIndexList(List<Integer> IndexList) {
        this.mIndexList = IndexList;
        synchronized(this) {
            pendingFlags |= 0x1L;
        }
        // Property observers are notified before the rebind is requested.
        notifyPropertyChanged(BR.indexList);
        super.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Only BR.indexList is accepted; for any other id it returns false and leaves the binding
        // unchanged. The cast is unchecked, so a non-List value throws ClassCastException.
        if (BR.indexList == variableId) {
            setIndexList((List<Integer>) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long pendingFlags = 0;
        synchronized (this) {
            // The flags are copied and cleared in one locked step. A setIndexList that runs during
            // the rest of this pass therefore leaves its bit set for the next pass.
            pendingFlags = this.pendingFlags;
            this.pendingFlags = 0;
        }
        Integer indexListGet0 = null;
        int indexListGet0Int0 = 0;
        Integer indexListGet1 = null;
        int indexListGet1Int1 = 0;
        List<Integer> indexList = mIndexList;

        // 0x3 matches either the list bit or the invalidate bit, so both images are refreshed in
        // every pass that has work.
        if ((pendingFlags & 0x3L) != 0) {

                // With a null list both Integers stay null, and safeUnbox turns them into 0, so
                // both images get 0. getFromList also yields null for an index past the end. For
                // example, the list [7] gives 7 to the first image and 0 to the second.
                if (indexList != null) {
                    // read indexList[0]
                    indexListGet0 = ViewDataBinding.getFromList(indexList, 0);
                    // read indexList[1]
                    indexListGet1 = ViewDataBinding.getFromList(indexList, 1);
                }
                // read ViewDataBinding.safeUnbox(indexList[0])
                indexListGet0Int0 = ViewDataBinding.safeUnbox(indexListGet0);
                // read ViewDataBinding.safeUnbox(indexList[1])
                indexListGet1Int1 = ViewDataBinding.safeUnbox(indexListGet1);
        }
        // This tests the same mask as the block above, so both images are always loaded together,
        // each with a null third argument.
        if ((pendingFlags & 0x3L) != 0) {
            AchievementBindAdapter.loadResourceImage(this.firstImage, indexListGet0Int0, null);
            AchievementBindAdapter.loadResourceImage(this.secondImage, indexListGet1Int1, null);
        }
    }
}
