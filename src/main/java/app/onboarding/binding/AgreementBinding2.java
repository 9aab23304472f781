/*
 * Binds a MobileLoginViewModel to an agreement layout of 15 mapped views, and only the agreement
 * check box takes data. The public constructor maps the views. The private one stores them in the
 * base class, wires a check-change listener and calls invalidateAll. setViewModel and
 * invalidateAll set bits in dirtyFlags and request a rebind. executeBindings then snapshots and
 * clears those bits, pushes isAgreed() into the check box, and attaches the listener only on a
 * full rebind. User toggles flow back through onCheckedChanged to onAgreementChecked on the view
 * model.
 */
package app.onboarding.binding;

import androidx.databinding.ViewDataBinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingComponent;

import com.alvetro.library.common.widget.EnhanceTextView;
import com.alvetro.library.common.widget.ExpandedCheckedBox;
import com.alvetro.library.onboarding.BR;
import com.alvetro.library.onboarding.ViewIds;
import com.alvetro.library.onboarding.widget.NotifyProtocolTextView;

import callback.CheckedChangeListenerBinder;
import onboarding.viewmodel.MobileLoginViewModel;

public class AgreementBinding2 extends AgreementAltBaseBinding implements CheckedChangeListenerBinder.CheckedChangeCallback {
    /**
     * There are no included layouts, so mapBindings receives null here.
     */
    private static final ViewDataBinding.IncludedLayouts includes = null;
    /**
     * Maps view ids to their slots in the bindings array. Slots 0 and 1 hold the tagged root and
     * check box, and the static block fills slots 2 to 14.
     */
    private static final SparseIntArray viewsWithIds = new SparseIntArray();
    private final CompoundButton.OnCheckedChangeListener checkedListener;
    /**
     * Bit 1 marks a new view model and bit 2 a full rebind. The starting -1 is replaced by 2 in
     * the constructor's invalidateAll.
     */
    private long dirtyFlags = -1L;

    public AgreementBinding2(DataBindingComponent bindingComponent, View root) {
        // 15 is the size of the bindings array, one slot per mapped view, indexed as the private
        // constructor reads them.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, includes, viewsWithIds));
    }

    @Override
    public boolean hasPendingBindings() {
        // Reads under the same lock the setters write under, so a flag set on another thread is
        // seen here.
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
            // Assigns rather than ORs, because bit 2 alone makes executeBindings refresh the check
            // box and reattach the listener, which covers bit 1.
            this.dirtyFlags = 2;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered (local field count 0), so no field change ever calls
        // for a rebind.
        return false;
    }

    @Override
    public final void onCheckedChanged(int sourceId, CompoundButton view, boolean isChecked) {
        MobileLoginViewModel viewModel = this.mViewModel;
        boolean hasViewModel = viewModel != null;
        if (hasViewModel) {
            viewModel.onAgreementChecked(view, isChecked);
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Any other variable id returns false, which tells the caller this layout does not use
        // that variable.
        if (BR.mobileLoginViewModel != variableId) {
            variableSet = false;
        } else {
            setViewModel((MobileLoginViewModel) variable);
        }
        return variableSet;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        boolean isChecked;
        // Takes and clears the flags in one locked step, so a setter running during the view
        // updates below sets fresh bits for the next pass instead of losing them.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        MobileLoginViewModel viewModel = this.mViewModel;
        // bit 1: view model changed, bit 2: full rebind
        isChecked = false;
        // Example: after setViewModel, dirtyFlags is 1 and 1 & 3 is nonzero, so isChecked comes
        // from isAgreed(). With a null view model it stays false and the box is unchecked.
        if (!((dirtyFlags & 3) == 0 || viewModel == null)) {
            isChecked = viewModel.isAgreed();
        }
        long j2 = dirtyFlags & 3;
        if (j2 != 0) {
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.agreeCheckBox, isChecked);
        }
        // Only the full-rebind bit reattaches the listener, so a view model swap reuses the
        // listener already on the check box.
        if ((dirtyFlags & 2) != 0) {
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setListeners(this.agreeCheckBox, this.checkedListener, null);
        }
    }

    public void setViewModel(MobileLoginViewModel viewModel) {
        // The field is written outside the lock; only the flag update is synchronized.
        this.mViewModel = viewModel;
        synchronized (this) {
            this.dirtyFlags |= 1;
        }
        notifyPropertyChanged(BR.mobileLoginViewModel);
        super.requestRebind();
    }

    private AgreementBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (ExpandedCheckedBox) bindings[1], (ImageView) bindings[6], (View) bindings[11], (EnhanceTextView) bindings[10], (Guideline) bindings[13], (ImageView) bindings[8], (ImageView) bindings[4], (ConstraintLayout) bindings[2], (TextView) bindings[9], (NotifyProtocolTextView) bindings[14], (EditText) bindings[5], (RelativeLayout) bindings[0], (EnhanceTextView) bindings[3], (TextView) bindings[12], (EditText) bindings[7]);
        this.agreeCheckBox.setTag(null);
        this.topBar.setTag(null);
        setRootTag(root);
        // Created before invalidateAll so the first executeBindings has a listener to attach.
        this.checkedListener = new CheckedChangeListenerBinder(this, 1);
        invalidateAll();
    }

    static {
        // Slot numbers here must match the casts in the private constructor; for example,
        // agreementContent lands in slot 2, which is passed on as the ConstraintLayout.
        viewsWithIds.put(ViewIds.agreementContent, 2);
        viewsWithIds.put(ViewIds.agreementTitle, 3);
        viewsWithIds.put(ViewIds.agreementIcon, 4);
        viewsWithIds.put(ViewIds.agreementInput, 5);
        viewsWithIds.put(ViewIds.agreementImage, 6);
        viewsWithIds.put(ViewIds.agreementCodeInput, 7);
        viewsWithIds.put(ViewIds.backButton, 8);
        viewsWithIds.put(ViewIds.agreementHint, 9);
        viewsWithIds.put(ViewIds.agreementButton, 10);
        viewsWithIds.put(ViewIds.agreementDivider, 11);
        viewsWithIds.put(ViewIds.agreementTip, 12);
        viewsWithIds.put(ViewIds.guideline, 13);
        viewsWithIds.put(ViewIds.protocolText, 14);
    }
}
