/*
 * Concrete binding for the Lottie layout. The constructor maps six slots, hands the root and five
 * views to the base class, registers itself on the root and marks itself dirty. The
 * TabListViewModel is only stored. No view reads it, and executeBindings only clears the dirty
 * flags, so a rebind changes nothing on screen.
 */
package app.onboarding.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.alvetro.library.onboarding.BR;

public class OnboardingLottieBindingImpl extends OnboardingLottieBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Slots 1 to 5 are matched by view id, and slot 0, the root, comes from its binding tag,
        // giving the 6 slots requested below.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(com.alvetro.library.onboarding.ViewIds.animationView, 1);
        sViewsWithIds.put(com.alvetro.library.onboarding.ViewIds.titleText, 2);
        sViewsWithIds.put(com.alvetro.library.onboarding.ViewIds.submitText, 3);
        sViewsWithIds.put(com.alvetro.library.onboarding.ViewIds.actionText, 4);
        sViewsWithIds.put(com.alvetro.library.onboarding.ViewIds.hintText, 5);
    }

    public OnboardingLottieBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private OnboardingLottieBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 3 is the view whose id is submitText, and it goes to the descText parameter. Slot 4
        // (actionText) and slot 3 are both EnhanceTextView, so their order here decides which
        // field gets which view.
        super(bindingComponent, root, 0
            , (com.alvetro.library.common.widget.CustomWithStatusTextView) bindings[2]
            , (com.airbnb.lottie.LottieAnimationView) bindings[1]
            , (com.alvetro.library.common.widget.EnhanceTextView) bindings[4]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.TextView) bindings[5]
            , (com.alvetro.library.common.widget.EnhanceTextView) bindings[3]
            );
        // Clears the root's mapping tag once the view has been captured.
        this.rootLayout.setTag(null);
        // Registers this binding on the root view.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces any pending bits with 0x2 alone.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Reports pending work while any bit remains, which is only until the next
            // executeBindings clears it.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Returns false for any other id so the caller knows this layout has no such variable; a
        // wrong type for viewModel throws ClassCastException on the cast.
        if (BR.viewModel == variableId) {
            setViewModel((onboarding.viewmodel.TabListViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Only stores the reference: no dirty bit, no notification and no rebind follow.
     */
    public void setViewModel(@Nullable onboarding.viewmodel.TabListViewModel ViewModel) {
        this.viewModel = ViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    /**
     * All bits set at first; the constructor's invalidateAll then leaves only 0x2.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
