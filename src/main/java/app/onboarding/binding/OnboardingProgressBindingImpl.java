/*
 * Concrete binding for the progress layout. The constructor maps 12 slots, passes 11 views to the
 * base class, keeps the root itself, registers on the root and marks itself dirty. The
 * BabyInfoViewModel is only stored. executeBindings reads nothing and only clears the dirty flags,
 * so views never change through binding and are driven through the exposed fields.
 */
package app.onboarding.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.alvetro.library.onboarding.BR;

public class OnboardingProgressBindingImpl extends OnboardingProgressBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // No included layouts, so mapBindings receives null for them.
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slots 1 to 11 are found by id and slot 0 is the root, matching the 12 slots requested.
        // Some ids differ from field names: backIcon feeds backImage and progressHintText feeds
        // hintText.
        sViewsWithIds.put(com.alvetro.library.onboarding.ViewIds.backIcon, 1);
        sViewsWithIds.put(com.alvetro.library.onboarding.ViewIds.progressBar, 2);
        sViewsWithIds.put(com.alvetro.library.onboarding.ViewIds.leftIcon, 3);
        sViewsWithIds.put(com.alvetro.library.onboarding.ViewIds.rightIcon, 4);
        sViewsWithIds.put(com.alvetro.library.onboarding.ViewIds.thirdText, 5);
        sViewsWithIds.put(com.alvetro.library.onboarding.ViewIds.progressHintText, 6);
        sViewsWithIds.put(com.alvetro.library.onboarding.ViewIds.contentLayout, 7);
        sViewsWithIds.put(com.alvetro.library.onboarding.ViewIds.secondText, 8);
        sViewsWithIds.put(com.alvetro.library.onboarding.ViewIds.nameText, 9);
        sViewsWithIds.put(com.alvetro.library.onboarding.ViewIds.firstText, 10);
        sViewsWithIds.put(com.alvetro.library.onboarding.ViewIds.titleText, 11);
    }
    /**
     * Kept here because the base class has no field for the root.
     */
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    public OnboardingProgressBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private OnboardingProgressBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 11 comes first because the base constructor's parameter list leads with the title.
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
            , (android.widget.TextView) bindings[6]
            );
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the root's mapping tag after capture.
        this.rootLayout.setTag(null);
        // Registers this binding on the root view.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces all pending bits with 0x2.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True while any bit is set, that is until the next executeBindings.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Other ids return false; a value of the wrong type throws on the cast.
        if (BR.viewModel == variableId) {
            setViewModel((onboarding.viewmodel.BabyInfoViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Only stores the model: no dirty bit is set, no rebind is requested and no property change is
     * sent.
     */
    public void setViewModel(@Nullable onboarding.viewmodel.BabyInfoViewModel ViewModel) {
        this.viewModel = ViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // Clearing the flags ends the pending state; nothing else is bound.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    /**
     * Starts fully set; the constructor's invalidateAll leaves only 0x2.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
