/*
 * Binds a two-view layout in which an outer container wraps an inner constraint layout carrying
 * the rootLayout id. That inner layout is the base class root field. No expression reads the view
 * model, so executeBindings only clears the dirty flags, and setViewModel just stores the
 * reference without scheduling a pass.
 */
package app.binding2;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import app.achievement.BR;
import app.achievement.ViewIds;

@SuppressWarnings("unchecked")
public class ConstraintPairBinding extends ConstraintBaseBinding  {


    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Index 0 is the layout root itself; the inner layout is located by id and placed at index 1.
     */
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();

    static {
        sViewsWithIds.put(ViewIds.rootLayout, 1);

    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout container;

    private long mDirtyFlags = -1L;

    public ConstraintPairBinding(@NonNull androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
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
            // The value 2 is the only flag this binding sets; it just makes hasPendingBindings
            // report work until the next pass clears it.
            mDirtyFlags = 2L;
        }

        requestRebind();
    }


    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observables are registered (local field count 0), so no change notification is ever
        // handled.
        switch (localFieldId) {
            default:
                return false;
        }
    }


    @Override
    public boolean setVariable(int variableId, Object variable) {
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

    private ConstraintPairBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The base class root becomes the inner layout from index 1, while container keeps the
        // outer layout from index 0.
        super(bindingComponent, root, 0
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
        );
        this.container = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.container.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
}
