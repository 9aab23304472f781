/*
 * Copies the two strings of a SentenceEntity into the row's text views. setEntity records a dirty
 * bit and asks for a rebind, and executeBindings later reads the entity once and writes both
 * texts. No LiveData is observed, so a change inside an entity that is already set shows only
 * after setEntity or invalidateAll is called again.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.alvetro.library.coremodel.http.data.SentenceEntity;

import adapter.TextBindingAdapter;
import app.constants.Id;
import app.constants.SizeConstants;

@SuppressWarnings("unchecked")
public class SentenceItemBindingImpl extends SentenceItemBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // There are no included layouts. Only the icon, which has no expression, is found by id
        // into slot 3.
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(Id.ICON_IMAGE, 3);
    }

    // views
    @NonNull
    private final android.widget.RelativeLayout rootLayout;

    public SentenceItemBindingImpl(DataBindingComponent bindingComponent, @NonNull View root) {
        // Four slots: slot 0 is the root, slots 1 and 2 are the text views and slot 3 is the icon.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private SentenceItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Reserves zero observable slots because nothing bound here is LiveData.
        super(bindingComponent, root, 0
                , (android.widget.TextView) bindings[2]
                , (android.widget.TextView) bindings[1]
                , (android.widget.ImageView) bindings[3]
        );
        this.textView.setTag(null);
        this.chnTextView.setTag(null);
        this.rootLayout = (android.widget.RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        // Links the binding to root for the static bind helpers.
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Bit 1 (0x2) lies inside mask 0x3, so a full invalidation rewrites both texts.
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
            setEntity((SentenceEntity) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    /**
     * Bit 0 (0x1) also lies in mask 0x3, so a new entity rewrites both texts.
     */
    @Override
    public void setEntity(@Nullable SentenceEntity Entity) {
        mEntity = Entity;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(SizeConstants.ENTITY);
        super.requestRebind();
    }

    /**
     * No slot is ever registered, so this always returns false.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }


    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.alvetro.library.coremodel.http.data.SentenceEntity entity = mEntity;
        java.lang.String entityCHNText = null;
        java.lang.String entityText = null;

        // With a null entity both strings stay null and are passed to the views as null.
        if ((dirtyFlags & 0x3L) != 0) {
                if (entity != null) {
                    // read entity.CHNText
                    entityCHNText = entity.getCHNText();
                    // read entity.text
                    entityText = entity.getText();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // textView receives getCHNText() and chnTextView receives getText().
            TextBindingAdapter.setText(this.textView, entityCHNText);
            TextBindingAdapter.setText(this.chnTextView, entityText);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): entity
        flag 1 (0x2L): null
    flag mapping end*/
}
