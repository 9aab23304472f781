/*
 * Binds a one-view layout whose root is itself the constraint layout exposed as root. It registers
 * no observables and binds no expressions. invalidateAll sets a single flag that executeBindings
 * clears, and setViewModel only stores the reference that getViewModel returns.
 */
package app.binding2;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import app.achievement.BR;

@SuppressWarnings("unchecked")
public class ConstraintSingleBinding extends ConstraintBaseBinding  {


    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Both tables are null because only the root view, index 0 of a one-element array, is mapped.
     */
    private static final android.util.SparseIntArray sViewsWithIds = null;

    private long mDirtyFlags = -1L;

    public ConstraintSingleBinding(@NonNull androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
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
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 2L;
        }

        requestRebind();
    }


    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            default:
                return false;
        }
    }


    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Any id other than viewModel returns false, so the caller can tell the variable is not
        // declared by this layout.
        boolean variableSet = true;
        if (BR.viewModel == variableId) {
            setViewModel((study.achievement.AchievementViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;

    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }

    public void setViewModel(@Nullable study.achievement.AchievementViewModel viewModel) {
        this.viewModel = viewModel;
    }

    private ConstraintSingleBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
        );
        // Here root and the layout root are the same view, so its tag is cleared before setRootTag
        // ties that view to this binding.
        this.root.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
}
