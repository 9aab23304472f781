/*
 * Builds the onboarding login binding by finding its views and handing them to the base
 * constructor in the order it expects. The static table gives each of sixteen view ids a slot from
 * 1 to 16 in the bindings array, and slot 0 is the root layout. The view model can be stored, but
 * executeBindings only clears the dirty flags, so a binding pass changes no view.
 */
package app.onboarding.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.alvetro.library.onboarding.BR;
import com.alvetro.library.onboarding.ViewIds;
import onboarding.viewmodel.MobileLoginViewModel;

public class OnboardingFragmentBindingImpl extends OnboardingFragmentBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Each put maps a view id to its slot, and the constructor's casts must use the same
        // numbers. For example, ViewIds.titleView maps to 10, so bindings[10] is passed as
        // titleView.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(ViewIds.backImage, 1);
        sViewsWithIds.put(ViewIds.phoneInput, 2);
        sViewsWithIds.put(ViewIds.closeImage, 3);
        sViewsWithIds.put(ViewIds.codeInput, 4);
        sViewsWithIds.put(ViewIds.logoImage, 5);
        sViewsWithIds.put(ViewIds.bannerImage, 6);
        sViewsWithIds.put(ViewIds.nextText, 7);
        sViewsWithIds.put(ViewIds.countDownView, 8);
        sViewsWithIds.put(ViewIds.skipText, 9);
        sViewsWithIds.put(ViewIds.titleView, 10);
        sViewsWithIds.put(ViewIds.bottomLayout, 11);
        sViewsWithIds.put(ViewIds.agreeText, 12);
        sViewsWithIds.put(ViewIds.dividerView, 13);
        sViewsWithIds.put(ViewIds.cropImageView, 14);
        sViewsWithIds.put(ViewIds.protocolText, 15);
        sViewsWithIds.put(ViewIds.cancelText, 16);
    }

    public OnboardingFragmentBindingImpl(DataBindingComponent bindingComponent, View root) {
        // 17 slots hold the root at 0 plus slots 1 to 16 from the table, so a smaller count could
        // not hold slot 16.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds));
    }
    private OnboardingFragmentBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The arguments follow the base constructor's parameter order, not slot order. Changing
        // the table, the casts or that signature alone puts the wrong view into a field or fails a
        // cast.
        super(bindingComponent, root, 0
            , (com.alvetro.library.common.widget.CustomWithStatusTextView) bindings[10]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.ImageView) bindings[3]
            , (android.view.View) bindings[13]
            , (com.alvetro.library.onboarding.widget.CountDownView) bindings[8]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.ImageView) bindings[6]
            , (com.alvetro.library.common.widget.ResizableImageView) bindings[14]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[9]
            , (com.alvetro.library.onboarding.widget.NotifyProtocolTextView) bindings[15]
            , (android.widget.EditText) bindings[2]
            , (ConstraintLayout) bindings[0]
            , (android.widget.RelativeLayout) bindings[11]
            , (com.alvetro.library.common.widget.EnhanceTextView) bindings[12]
            , (com.alvetro.library.common.widget.EnhanceTextView) bindings[16]
            , (android.widget.EditText) bindings[4]
            );
        // Only the root's tag is cleared. The other sixteen views get their slots from
        // sViewsWithIds.
        this.rootLayout.setTag(null);

        setRootTag(root);
        invalidateAll();
    }

    /**
     * Starting at -1 keeps hasPendingBindings true until the first pass clears it.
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
            // 0x2 is the only bit this class sets, since setViewModel marks nothing dirty.
            pendingFlags = 0x2L;
        }
        requestRebind();
    }

    /**
     * Stores the model without setting a flag, notifying observers or requesting a rebind.
     * Assigning it therefore schedules no binding pass.
     */
    public void setViewModel(MobileLoginViewModel ViewModel) {
        this.mViewModel = ViewModel;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Only BR.viewModel is accepted; any other id returns false. A value of another type
        // throws ClassCastException.
        if (BR.viewModel == variableId) {
            setViewModel((MobileLoginViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    protected void executeBindings() {
        // No view is written, and clearing the flags makes hasPendingBindings return false after
        // each pass.
        synchronized (this) {
            this.pendingFlags = 0;
        }
    }
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The binding was built with a local field count of 0, so there are no observed fields to
        // react to.
        return false;
    }
}
