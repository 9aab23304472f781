/*
 * Binds a word card layout to a WordResEntity: executeBindings copies the entity's image into
 * iconImage and its part, CHNText and text into three text views. Only setEntity and invalidateAll
 * mark it dirty, since it observes no LiveData, so changes inside the same entity object show only
 * after one of those calls. Bits: 0x1 entity set, 0x2 full refresh.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import adapter.TextBindingAdapter;
import app.constants.SizeConstants;
import app.layout.AchievementBindAdapter;
import com.alvetro.library.common.widget.EnhanceTextView;
import com.alvetro.library.coremodel.http.data.WordResEntity;
import com.makeramen.roundedimageview.RoundedImageView;

public class WordCardBinding extends WordImageBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;
    // views
    private final LinearLayout mboundView0;
    private final EnhanceTextView mboundView3;
    private final EnhanceTextView mboundView4;

    public WordCardBinding(DataBindingComponent bindingComponent, View root
    ) {
        // mapBindings collects the 5 bound views; slots 1 and 2 become iconImage and textView in
        // the parent.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private WordCardBinding(DataBindingComponent bindingComponent, View root, Object[] bindings
    ) {
        // 0 LiveData slots, which is why onFieldChange always returns false.
        super(bindingComponent, root, 0
            , (RoundedImageView) bindings[1]
            , (EnhanceTextView) bindings[2]
        );
        this.iconImage.setTag(null);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView3 = (EnhanceTextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (EnhanceTextView) bindings[4];
        this.mboundView4.setTag(null);
        this.textView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces any bits, including the all-ones initial value, with 0x2, which falls
                // inside the 0x3 mask, so the next pass rebinds every view.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Only the id SizeConstants.ENTITY carries the entity. Any other id returns false
        // and is left untouched.
        if (SizeConstants.ENTITY == variableId) {
            setEntity((WordResEntity) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setEntity(WordResEntity Entity) {
        // Bit 0x1 also falls in 0x3, so any new entity, including null, rebinds all four views;
        // with null every value passed on is null.
        this.mEntity = Entity;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(SizeConstants.ENTITY);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Flags are taken and cleared under the lock so a setEntity during the pass sets a new bit
        // and schedules another pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String EntityImage = null;
        java.lang.String EntityPart = null;
        java.lang.String entityText = null;
        // The entity is read once into a local so all four values come from the same object.
        WordResEntity Entity = mEntity;
        java.lang.String entityCHNText = null;
        if ((dirtyFlags & 0x3L) != 0) {

            if (Entity != null) {
                // read Entity.image
                EntityImage = Entity.getImage();
                // read Entity.text
                entityText = Entity.getText();
                // read Entity.CHNText
                entityCHNText = Entity.getCHNText();
                // read Entity.part
                EntityPart = Entity.getPart();
            }
        }
        // Example: setEntity with an entity whose part is noun gives flags 0x1; 0x1 & 0x3 is
        // nonzero, so mboundView3 shows noun, mboundView4 the CHNText and textView the text.
        if ((dirtyFlags & 0x3L) != 0) {

            AchievementBindAdapter.loadImageWithOptions(this.iconImage, EntityImage, 0, 0f, null, null);
            TextBindingAdapter.setText(this.mboundView3, EntityPart);
            TextBindingAdapter.setText(this.mboundView4, entityCHNText);
            TextBindingAdapter.setText(this.textView, entityText);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
