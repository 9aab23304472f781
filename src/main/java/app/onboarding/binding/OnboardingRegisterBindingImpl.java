/*
 * Concrete binding for the login and registration layout. The constructor maps 21 slots, passes 20
 * views to the base class, registers on the root, creates one checked-change listener and marks
 * everything dirty. executeBindings pushes the view model's agreed flag into the agreement check
 * box whenever either dirty bit is set. It attaches the listener only when bit 0x2 is set, as
 * after invalidateAll. User toggles go back through onCheckedChanged to the view model. The check
 * box value thus flows from model to view on each rebind and from view to model on each toggle.
 */
package app.onboarding.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.alvetro.library.onboarding.BR;
import callback.CheckedChangeListenerBinder;

public class OnboardingRegisterBindingImpl extends OnboardingRegisterBinding implements CheckedChangeListenerBinder.CheckedChangeCallback {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Slots 2 to 20 are matched by id. Slot 1, the agreement check box, and slot 0, the root,
        // are found by their binding tags, giving 21 slots.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(com.alvetro.library.onboarding.ViewIds.sendCodeText, 2);
        sViewsWithIds.put(com.alvetro.library.onboarding.ViewIds.dividerView, 3);
        sViewsWithIds.put(com.alvetro.library.onboarding.ViewIds.codeEdit, 4);
        sViewsWithIds.put(com.alvetro.library.onboarding.ViewIds.backImage, 5);
        sViewsWithIds.put(com.alvetro.library.onboarding.ViewIds.phoneEdit, 6);
        sViewsWithIds.put(com.alvetro.library.onboarding.ViewIds.clearCodeImage, 7);
        sViewsWithIds.put(com.alvetro.library.onboarding.ViewIds.clearPhoneImage, 8);
        sViewsWithIds.put(com.alvetro.library.onboarding.ViewIds.forgetText, 9);
        sViewsWithIds.put(com.alvetro.library.onboarding.ViewIds.countDownView, 10);
        sViewsWithIds.put(com.alvetro.library.onboarding.ViewIds.loginText, 11);
        sViewsWithIds.put(com.alvetro.library.onboarding.ViewIds.titleText, 12);
        sViewsWithIds.put(com.alvetro.library.onboarding.ViewIds.codeLayout, 13);
        sViewsWithIds.put(com.alvetro.library.onboarding.ViewIds.submitText, 14);
        sViewsWithIds.put(com.alvetro.library.onboarding.ViewIds.switchText, 15);
        sViewsWithIds.put(com.alvetro.library.onboarding.ViewIds.bottomLine, 16);
        sViewsWithIds.put(com.alvetro.library.onboarding.ViewIds.logoImage, 17);
        sViewsWithIds.put(com.alvetro.library.onboarding.ViewIds.phoneLayout, 18);
        sViewsWithIds.put(com.alvetro.library.onboarding.ViewIds.passwordIcon, 19);
        sViewsWithIds.put(com.alvetro.library.onboarding.ViewIds.protocolText, 20);
    }
    /**
     * Created once in the constructor and attached again on each pass that has bit 0x2.
     */
    @Nullable
    private final android.widget.CompoundButton.OnCheckedChangeListener checkedChangeListener;

    public OnboardingRegisterBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 21, sIncludes, sViewsWithIds));
    }
    private OnboardingRegisterBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 0 is passed as contentLayout, so that field holds the layout root.
        super(bindingComponent, root, 0
            , (com.alvetro.library.common.widget.CustomWithStatusTextView) bindings[12]
            , (com.alvetro.library.common.widget.ExpandedCheckedBox) bindings[1]
            , (android.widget.ImageView) bindings[5]
            , (android.view.View) bindings[16]
            , (com.alvetro.library.onboarding.widget.CountDownView) bindings[10]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.ImageView) bindings[8]
            , (com.alvetro.library.common.widget.ResizableImageView) bindings[17]
            , (com.alvetro.library.common.widget.EnhanceTextView) bindings[2]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[11]
            , (com.alvetro.library.onboarding.widget.NotifyProtocolTextView) bindings[20]
            , (android.widget.LinearLayout) bindings[18]
            , (android.widget.EditText) bindings[4]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.RelativeLayout) bindings[13]
            , (com.alvetro.library.common.widget.EnhanceTextView) bindings[14]
            , (com.alvetro.library.common.widget.EnhanceTextView) bindings[15]
            , (android.widget.EditText) bindings[6]
            , (android.view.View) bindings[3]
            , (android.widget.ImageView) bindings[19]
            );
        // Both tagged views have their mapping tags cleared once captured.
        this.agreeCheckBox.setTag(null);
        this.contentLayout.setTag(null);
        setRootTag(root);
        // Built with this binding as callback and id 1. onCheckedChanged ignores the id, so every
        // change it receives is forwarded the same way.
        checkedChangeListener = new CheckedChangeListenerBinder(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwrites pending bits with 0x2. Since 0x2 alone also satisfies the 0x3 test,
                // agreed is still re-read.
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
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Other ids return false; a value that is not a MobileLoginViewModel throws on the cast.
        if (BR.viewModel == variableId) {
            setViewModel((onboarding.viewmodel.MobileLoginViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable onboarding.viewmodel.MobileLoginViewModel ViewModel) {
        this.viewModel = ViewModel;
        synchronized(this) {
            // ORs in 0x1 so that a pending 0x2 from invalidateAll survives until the next pass.
            mDirtyFlags |= 0x1L;
        }
        // Observers of this binding learn of the new model before the rebind is requested.
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copies and clears in one locked step, so bits set during this pass stay for the next
            // one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Defaults to false, so a null view model leaves the box unchecked.
        boolean viewModelAgreed = false;
        onboarding.viewmodel.MobileLoginViewModel viewModel = this.viewModel;

        // 0x3 covers both bits, so a new model or a full invalidation each re-reads agreed. For
        // example, after setViewModel alone the flags are 0x1, and 0x1 & 0x3 is nonzero, so the
        // box is set. 0x1 & 0x2 is 0, so the listener is not re-attached.
        if ((dirtyFlags & 0x3L) != 0) {
                // The model is not observed, because onFieldChange returns false. Later changes to
                // agreed reach the box only on the next setViewModel or invalidateAll.
                if (viewModel != null) {
                    // read viewModel.agreed
                    viewModelAgreed = viewModel.isAgreed();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // Runs even when the model is null, pushing the false default into the box.
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.agreeCheckBox, viewModelAgreed);
        }
        if ((dirtyFlags & 0x2L) != 0) {
            // The null third argument means no two-way attribute listener is installed; only
            // checkedChangeListener receives toggles.
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setListeners(this.agreeCheckBox, checkedChangeListener, null);
        }
    }

    @Override
    public final void onCheckedChanged(int callbackArg_0, android.widget.CompoundButton callbackArg_1, boolean callbackArg_2) {
        onboarding.viewmodel.MobileLoginViewModel viewModel = this.viewModel;
        // True when a model exists. A toggle made while no model is set changes the box but is not
        // forwarded to any model.
        boolean viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {
            // Passes the button and its new checked state through unchanged; the listener id is
            // not forwarded.
            viewModel.onAgreementChecked(callbackArg_1, callbackArg_2);
        }
    }
    // bit 0x1: view model changed, bit 0x2: listeners need to be bound
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
