/*
 * Creates the progress layout binding. The static table gives each of eleven view ids a slot from
 * 1 to 11, mapBindings fills a 12-slot array whose slot 0 is the ConstraintLayout root, and the
 * constructor passes the slots to the base in its parameter order. The root is kept in a private
 * field here because the base declares none for it. Dirty flags are tracked, but executeBindings
 * only clears them, and setViewModel stores the model without scheduling a pass.
 */
package app.onboarding.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.alvetro.library.onboarding.BR;
import com.alvetro.library.onboarding.ViewIds;
import onboarding.viewmodel.StubViewModel;

public class ProgressLayoutBindingImpl extends ProgressLayoutBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // The slot numbers must match the casts below. For example, ViewIds.progressBar maps to 2,
        // so bindings[2] is cast to MagicProgressBar and passed as progressBar.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(ViewIds.backImage, 1);
        sViewsWithIds.put(ViewIds.progressBar, 2);
        sViewsWithIds.put(ViewIds.leftImage, 3);
        sViewsWithIds.put(ViewIds.rightImage, 4);
        sViewsWithIds.put(ViewIds.fourthText, 5);
        sViewsWithIds.put(ViewIds.fifthText, 6);
        sViewsWithIds.put(ViewIds.progressContainer, 7);
        sViewsWithIds.put(ViewIds.thirdText, 8);
        sViewsWithIds.put(ViewIds.firstText, 9);
        sViewsWithIds.put(ViewIds.secondText, 10);
        sViewsWithIds.put(ViewIds.titleView, 11);
    }
    private final ConstraintLayout rootLayout;

    public ProgressLayoutBindingImpl(DataBindingComponent bindingComponent, View root) {
        // 12 slots hold the root at 0 plus slots 1 to 11 from the table.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private ProgressLayoutBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The arguments follow the base parameter order, so titleView comes from slot 11 and
        // backImage from slot 1. Reordering one side without the other misassigns views or fails a
        // cast.
        super(bindingComponent, root, 0
            , (com.alvetro.library.common.widget.CustomWithStatusTextView) bindings[11]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.RelativeLayout) bindings[7]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.ImageView) bindings[4]
            , (com.alvetro.library.common.widget.EnhanceTextView) bindings[9]
            , (com.alvetro.magicprogresswidget.MagicProgressBar) bindings[2]
            , (com.alvetro.library.common.widget.EnhanceTextView) bindings[10]
            , (com.alvetro.library.common.widget.EnhanceTextView) bindings[8]
            , (com.alvetro.library.common.widget.EnhanceTextView) bindings[5]
            , (com.alvetro.library.common.widget.EnhanceTextView) bindings[6]
            );
        this.rootLayout = (ConstraintLayout) bindings[0];
        // Only the root's tag is cleared. The eleven other views get their slots from
        // sViewsWithIds.
        this.rootLayout.setTag(null);

        setRootTag(root);
        invalidateAll();
    }

    /**
     * -1 sets every bit, so a pass is pending from construction until the first executeBindings.
     */
    private long pendingFlags = -1;

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return pendingFlags != 0;
        }
    }
    @Override
    public void invalidateAll() {
        synchronized (this) {
            // This replaces any bits with 0x2. Nothing else here sets a flag.
            pendingFlags = 0x2L;
        }
        requestRebind();
    }

    public void setViewModel(StubViewModel ViewModel) {
        // No flag, notification or rebind follows, so assigning a model starts no binding pass.
        this.mViewModel = ViewModel;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Only BR.viewModel is accepted; other ids return false. A value that is not a
        // StubViewModel throws ClassCastException.
        if (BR.viewModel == variableId) {
            setViewModel((StubViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    protected void executeBindings() {
        // The flags are cleared so hasPendingBindings turns false, but no view is updated.
        synchronized (this) {
            this.pendingFlags = 0;
        }
    }
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
