/*
 * Binds a book entity's level to one text view inside a linear layout. A dirty-flag word records
 * what changed: setEntity sets bit 0x1 and invalidateAll sets bit 0x2, and each then requests a
 * rebind. The framework later calls executeBindings, which reads and clears the flags under the
 * lock and writes the level text if either bit was set. No observable fields are watched, so a
 * change inside an entity that is already set shows only after setEntity or invalidateAll runs
 * again.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import androidx.databinding.adapters.TextViewBindingAdapter;
import resources.BindingVariables;

import com.alvetro.library.common.widget.EnhanceTextView;
import com.alvetro.library.coremodel.http.data.BookEntity;

import app.util6.StringUtils;

public class BookLevelBinding extends BookTextBinding
{
    /**
     * Both are null, so mapBindings fills only the two slots the constructor reads: slot 0 is the
     * root layout and slot 1 is the text view.
     */
    private static final IncludedLayouts INCLUDES = null;
    private static final SparseIntArray sViewsWithIds = null;
    private long mDirtyFlags;
    private final LinearLayout mRoot;
    
    public BookLevelBinding(final DataBindingComponent bindingComponent, final View view) {
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 2, BookLevelBinding.INCLUDES, BookLevelBinding.sViewsWithIds));
    }
    
    private BookLevelBinding(final DataBindingComponent bindingComponent, final View view, final Object[] bindings) {
        // A local field count of 0 means this binding registers no observables, which is why
        // onFieldChange always returns false.
        super(bindingComponent, view, 0, (EnhanceTextView) bindings[1]);
        this.mDirtyFlags = -1L;
        this.mTextView.setTag(null);
        (this.mRoot = (LinearLayout)bindings[0]).setTag(null);
        this.setRootTag(view);
        // Replaces the -1 set above with 0x2 alone, so the first executeBindings sees the
        // full-refresh bit and writes the text even if no entity was ever set.
        this.invalidateAll();
    }
    
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0L) {
                return true;
            }
            return false;
        }
    }
    
    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 2L;
        }
        this.requestRebind();
    }
    
    @Override
    protected boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
        return false;
    }
    
    @Override
    public boolean setVariable(final int variableId, final Object variable) {
        boolean variableSet = true;
        // Only the entity variable is accepted; returning false for any other id tells the caller
        // this layout did not consume it.
        if (BindingVariables.ENTITY == variableId) {
            this.setEntity((BookEntity)variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }
    
    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        final BookEntity entity = this.mEntity;
        String levelText = null;
        // Mask 0x3 covers the entity bit and the full-refresh bit, so either one recomputes the
        // text.
        final long entityDirtyFlags = dirtyFlags & 0x3L;
        if (entityDirtyFlags != 0L) {
            if (entity != null) {
                levelText = entity.getLevel();
            }
            // safeUnbox turns a null Integer into 0, so if extractInt returns null the view shows
            // "0"; a level parsed as 5 shows "5".
            levelText = String.valueOf(ViewDataBinding.safeUnbox(StringUtils.extractInt(levelText)));
        }
        if (entityDirtyFlags != 0L) {
            TextViewBindingAdapter.setText(this.mTextView, levelText);
        }
    }
    
    @Override
    public void setEntity(final BookEntity entity) {
        this.mEntity = entity;
        synchronized (this) {
            // Only the entity bit is added; a pending 0x2 stays set until the next executeBindings
            // clears both.
            this.mDirtyFlags |= 0x1L;
        }
        this.notifyPropertyChanged(BindingVariables.ENTITY);
        super.requestRebind();
    }
}
