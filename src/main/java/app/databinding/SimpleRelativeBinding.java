/*
 * Binding for a relative-layout root with no variables and no bound views. invalidateAll sets one
 * flag and requests a rebind, and executeBindings only clears it. hasPendingBindings is therefore
 * true only from construction or invalidateAll until the next pass.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class SimpleRelativeBinding extends BaseRelativeBinding
{
    private static final IncludedLayouts INCLUDES = null;
    private static final SparseIntArray sViewsWithIds = null;
    private long mDirtyFlags;
    private final RelativeLayout mRoot;
    
    public SimpleRelativeBinding(final DataBindingComponent bindingComponent, final View view) {
        // One slot, holding only the root view kept in mRoot.
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 1, SimpleRelativeBinding.INCLUDES, SimpleRelativeBinding.sViewsWithIds));
    }
    
    private SimpleRelativeBinding(final DataBindingComponent bindingComponent, final View view, final Object[] bindings) {
        super(bindingComponent, view, 0);
        this.mDirtyFlags = -1L;
        (this.mRoot = (RelativeLayout)bindings[0]).setTag(null);
        this.setRootTag(view);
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
            // Any nonzero value would work here, since executeBindings ignores which bits are set.
            this.mDirtyFlags = 1L;
        }
        this.requestRebind();
    }
    
    @Override
    protected boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
        return false;
    }
    
    @Override
    public boolean setVariable(final int variableId, final Object variable) {
        // Reports every variable id as set even though nothing is stored, so a caller never sees a
        // rejection from this layout.
        return true;
    }
    
    @Override
    protected void executeBindings() {
        synchronized (this) {
            this.mDirtyFlags = 0L;
        }
    }
}
