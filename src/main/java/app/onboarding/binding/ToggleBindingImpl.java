/*
 * Maps the five views of a toggle row and accepts an enabled variable, but binds no data to any
 * view. executeBindings only clears dirtyFlags. setEnabled stores the value without marking flags
 * or requesting a rebind, so it changes nothing on screen.
 */
package app.onboarding.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

import com.alvetro.library.common.widget.EnhanceTextView;
import com.alvetro.library.onboarding.BR;
import com.alvetro.library.onboarding.ViewIds;

public class ToggleBindingImpl extends ToggleBinding {
    private static final IncludedLayouts includes = null;
    private static final SparseIntArray viewsWithIds = new SparseIntArray();
    private long dirtyFlags = -1;

    public ToggleBindingImpl(DataBindingComponent bindingComponent, View root) {
        // 5 slots: 0 is the root contentLayout, and 1 to 4 come from viewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, includes, viewsWithIds));
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 2 marks a full rebind; until executeBindings runs, hasPendingBindings reports
            // true.
            this.dirtyFlags = 2;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Only BR.enabled is accepted. A non-Boolean value for it throws ClassCastException at the
        // cast, and other ids return false.
        if (BR.enabled == variableId) {
            setEnabled((Boolean) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0;
        }
    }

    @Override
    public void setEnabled(Boolean enabled) {
        this.enabled = enabled;
    }

    private ToggleBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the base order: the divider comes from slot 1, the title from 4, the
        // icon from 2 and the action from 3.
        super(bindingComponent, root, 0, (View) bindings[1], (EnhanceTextView) bindings[4], (ConstraintLayout) bindings[0], (ImageView) bindings[2], (EnhanceTextView) bindings[3]);
        this.contentLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    static {
        viewsWithIds.put(ViewIds.background, 1);
        viewsWithIds.put(ViewIds.toggleIcon, 2);
        viewsWithIds.put(ViewIds.toggleAction, 3);
        viewsWithIds.put(ViewIds.toggleTitle, 4);
    }
}
