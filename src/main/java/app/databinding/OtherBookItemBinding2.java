/*
 * Binding for a single relative-layout root that accepts the view model variable but binds nothing
 * from it. setViewModel stores the reference without setting a dirty bit or requesting a rebind,
 * and executeBindings only clears the flags, so the view never changes after creation.
 * hasPendingBindings is therefore true only between invalidateAll and the next pass.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import res.BR;

import com.alvetro.library.booknavigation.otherbook.all.AllBooksViewModel;

public class OtherBookItemBinding2 extends GgrIndexFooterBinding
{
    private static final IncludedLayouts INCLUDES = null;
    private static final SparseIntArray sViewsWithIds = null;
    private long mDirtyFlags;
    private final RelativeLayout mRoot;
    
    public OtherBookItemBinding2(final DataBindingComponent bindingComponent, final View view) {
        // One slot, holding only the root view.
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 1, OtherBookItemBinding2.INCLUDES, OtherBookItemBinding2.sViewsWithIds));
    }
    
    private OtherBookItemBinding2(final DataBindingComponent bindingComponent, final View view, final Object[] bindings) {
        // Zero local fields, so nothing is observed and onFieldChange always returns false.
        super(bindingComponent, view, 0);
        this.mDirtyFlags = -1L;
        (this.mRoot = (RelativeLayout)bindings[0]).setTag(null);
        this.setRootTag(view);
        // Sets flag 0x2, which keeps hasPendingBindings true until the first executeBindings.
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
        // Matches against the BR id for viewModel; any other id returns false so the caller knows
        // it was not consumed.
        if (BR.viewModel == variableId) {
            this.setViewModel((AllBooksViewModel)variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }
    
    @Override
    protected void executeBindings() {
        synchronized (this) {
            this.mDirtyFlags = 0L;
        }
    }
    
    @Override
    public void setViewModel(final AllBooksViewModel allBooksViewModel) {
        // No flag is set and no rebind is requested, and executeBindings binds nothing, so this
        // assignment changes nothing on screen.
        this.allBooksViewModel = allBooksViewModel;
    }
}
