/*
 * Binds a related book row whose cover comes from an included RelatedBookCoverBinding. setEntity
 * sets bit 0x2 and invalidateAll sets bit 0x4. executeBindings then reads the entity's level
 * string, hides the container when the level is null, writes the number extracted from the level
 * into titleView, and passes the same entity down to the included cover binding. Changes reported
 * by the included binding set bit 0x1, and the included binding is executed at the end of every
 * pass.
 */
package app.words.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import adapter.TextBindingAdapter;
import app.theme.BR;
import app.theme.Layout;
import app.util6.StringUtils;
import com.alvetro.library.common.widget.EnhanceTextView;
import com.alvetro.library.words.model.entity.RelatedBookEntity;

public class RelatedBookInfoBindingImpl extends RelatedBookItemBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts INCLUDES;
    @Nullable
    private static final SparseIntArray VIEW_ID_MAP;
    static {
        // Slot 0, the root, includes the common info layout, whose binding is placed in slot 3 of
        // the 4 mapped slots.
        INCLUDES = new ViewDataBinding.IncludedLayouts(4);
        INCLUDES.setIncludes(0, new String[]{"ggr_words_layout_books_info_common"}, new int[]{3}, new int[]{Layout.ggr_words_layout_books_info_common});
        VIEW_ID_MAP = null;
    }
    // views
    @NonNull
    private final RelativeLayout container2;
    @NonNull
    private final EnhanceTextView titleView;

    public RelatedBookInfoBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, INCLUDES, VIEW_ID_MAP));
    }
    private RelatedBookInfoBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local field is declared, which onFieldChange maps to the included binding. Slot 3
        // becomes includedBinding and slot 1 the container.
        super(bindingComponent, root, 1
            , (RelatedBookCoverBinding) bindings[3]
            , (android.widget.LinearLayout) bindings[1]
            );
        // Makes this binding the container of the included one, so rebind requests from the child
        // go through this binding.
        setContainedBinding(includedBinding);
        this.container.setTag(null);
        // Slot 0 is the root RelativeLayout and slot 2 the title view.
        this.container2 = (android.widget.RelativeLayout) bindings[0];
        this.container2.setTag(null);
        this.titleView = (EnhanceTextView) bindings[2];
        this.titleView.setTag(null);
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
        // Also pending when the included binding has unexecuted changes, since executeBindings
        // runs it too.
        if (includedBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Bit 0x4 lies inside the 0x6 mask, so a full invalidation rebinds this layout; the
            // included binding is invalidated separately.
            mDirtyFlags = 4;
        }
        includedBinding.invalidateAll();
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Local field 0 is the included cover binding.
                return onIncludedChange((RelatedBookCoverBinding) object, fieldId);
        }
        return false;
    }
    private boolean onIncludedChange(RelatedBookCoverBinding binding, int fieldId) {
        switch (fieldId) {
            // Only the catch-all BR._all id sets bit 0x1. That bit is outside the 0x6 mask, so on
            // its own it leads only to executing the included binding.
            case BR._all: {
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwards the owner so the included binding uses the same lifecycle.
        includedBinding.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Only BR.entity is accepted; other ids return false.
        if (BR.entity == variableId) {
            setEntity((RelatedBookEntity) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setEntity(@Nullable RelatedBookEntity Entity) {
        this.entity = Entity;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.entity);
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
        // entity
        RelatedBookEntity entity = this.entity;
        // entity.level
        String entityLevel = null;
        // entity.level == null
        boolean entityLevelJavaLangObjectNull = false;
        // StringUtils.extractInt(entity.level)
        Integer entityLevelStringUtilsExtractIntEntityLevelJavaLang = null;
        // safeUnbox(StringUtils.extractInt(entity.level))
        int entityLevelStringUtilsExtractIntEntityLevelJavaLangInt0 = 0;
        // String.valueOf(StringUtils.extractInt(entity.level))
        String entityLevelStringUtilsExtractIntEntityLevelJavaLangString = null;
        // entity.level == null ? View.INVISIBLE : View.VISIBLE
        int javaLangStringEmptyInt0 = 0;
        // Recomputes when the entity was set (0x2) or everything was invalidated (0x4).
        if ((dirtyFlags & 0x6L) != 0) {

                // With a null entity the level stays null, which hides the container below.
                if (entity != null) {
                    // read entity.level
                    entityLevel = entity.getLevel();
                }

                // read entity.level == null
                entityLevelJavaLangObjectNull = (entityLevel) == (null);
            // read StringUtils.extractInt(entity.level)
            entityLevelStringUtilsExtractIntEntityLevelJavaLang = StringUtils.extractInt(entityLevel);

            // Records which side of the null test was taken, in the local flag copy only.
            if((dirtyFlags & 0x6L) != 0) {
                if(entityLevelJavaLangObjectNull) {
                        dirtyFlags |= 0x10L;
                }
                else {
                        dirtyFlags |= 0x8L;
                }
            }

                // read entity.level == null ? View.INVISIBLE : View.VISIBLE
                javaLangStringEmptyInt0 = (entityLevelJavaLangObjectNull) ? (View.INVISIBLE) : (View.VISIBLE);
                // read safeUnbox(StringUtils.extractInt(entity.level))
                entityLevelStringUtilsExtractIntEntityLevelJavaLangInt0 = ViewDataBinding.safeUnbox(entityLevelStringUtilsExtractIntEntityLevelJavaLang);
            // read String.valueOf(StringUtils.extractInt(entity.level))
            entityLevelStringUtilsExtractIntEntityLevelJavaLangString = String.valueOf(entityLevelStringUtilsExtractIntEntityLevelJavaLangInt0);
        }
        // batch finished
        if ((dirtyFlags & 0x6L) != 0) {
            // Hands the same entity to the included cover binding; its views update in the
            // executeBindingsOn call below.
            this.includedBinding.setEntity(entity);
            // A null level makes the container INVISIBLE, so it keeps its space, instead of GONE.
            this.container.setVisibility(javaLangStringEmptyInt0);
            // The text is String.valueOf of the unboxed extracted number. A null extraction
            // unboxes to 0 and shows "0"; an extracted 12 shows "12".
            TextBindingAdapter.setText(this.titleView, entityLevelStringUtilsExtractIntEntityLevelJavaLangString);
        }
        // Sits outside the dirty check so pending changes in the included binding are applied on
        // every pass.
        ViewDataBinding.executeBindingsOn(includedBinding);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): included
        flag 1 (0x2L): entity
        flag 2 (0x3L): null
        flag 3 (0x4L): entity.level == null ? View.INVISIBLE : View.VISIBLE
        flag 4 (0x5L): entity.level == null ? View.INVISIBLE : View.VISIBLE
    flag mapping end*/
}
