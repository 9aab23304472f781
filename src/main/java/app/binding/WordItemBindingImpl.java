/*
 * Writes a WordResEntity's two strings into a word row. setEntity or invalidateAll sets a dirty
 * bit and requests a rebind, and executeBindings reads the entity once and sets the title and text
 * views. The icon, divider and RecyclerView are only looked up by id and get no values here.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.alvetro.library.coremodel.http.data.WordResEntity;

import adapter.TextBindingAdapter;
import app.constants.Id;
import app.constants.SizeConstants;

@SuppressWarnings("unchecked")
public class WordItemBindingImpl extends WordItemBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // There are no included layouts. Three views without expressions are mapped by id into
        // slots 3 to 5.
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(Id.ICON_IMAGE, 3);
        sViewsWithIds.put(Id.WORD_DIVIDER, 4);
        sViewsWithIds.put(Id.RECYCLER_VIEW, 5);
    }

    public WordItemBindingImpl(DataBindingComponent bindingComponent, @NonNull View root) {
        // Six slots: slot 0 is the root, which is also contentLayout, slots 1 and 2 are the text
        // views and slots 3 to 5 are the id-mapped views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    private WordItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Reserves zero observable slots. contentLayout is bindings[0], the root itself, so there
        // is no separate root field.
        super(bindingComponent, root, 0
                , (android.widget.TextView) bindings[2]
                , (android.widget.RelativeLayout) bindings[0]
                , (android.view.View) bindings[4]
                , (com.alvetro.library.common.widget.EnhanceTextView) bindings[1]
                , (android.widget.ImageView) bindings[3]
                , (androidx.recyclerview.widget.RecyclerView) bindings[5]
        );
        this.titleText.setTag(null);
        this.contentLayout.setTag(null);
        this.textView.setTag(null);
        // Links this binding to root so the static bind helpers can find it.
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Bit 1 (0x2) falls in mask 0x3, so a full invalidation rewrites both texts.
     */
    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Accepts only SizeConstants.ENTITY; other ids return false.
        if (SizeConstants.ENTITY == variableId) {
            setEntity((WordResEntity) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    /**
     * Bit 0 (0x1) also falls in mask 0x3, so a new entity rewrites both texts.
     */
    @Override
    public void setEntity(@Nullable WordResEntity Entity) {
        mEntity = Entity;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(SizeConstants.ENTITY);
        super.requestRebind();
    }

    /**
     * No observable slots exist, so this always returns false.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }


    /**
     * Takes a snapshot of the flags and clears them under the lock, so an entity set during the
     * pass schedules another pass.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.alvetro.library.coremodel.http.data.WordResEntity entity = mEntity;
        java.lang.String entityCHNText = null;
        java.lang.String entityText = null;

        // A null entity leaves both strings null, and they are passed to the views as null.
        if ((dirtyFlags & 0x3L) != 0) {
                if (entity != null) {
                    // read entity.CHNText
                    entityCHNText = entity.getCHNText();
                    // read entity.text
                    entityText = entity.getText();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // titleText receives getCHNText() and textView receives getText().
            TextBindingAdapter.setText(this.titleText, entityCHNText);
            TextBindingAdapter.setText(this.textView, entityText);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): entity
        flag 1 (0x2L): null
    flag mapping end*/
}
