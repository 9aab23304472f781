/*
 * Binds the agreement layout to a login view model by keeping one check box in sync in both
 * directions. executeBindings pushes the model's agreed state into the box, and the box's check
 * events go back to the model through onCheckedChanged. The constructor maps the view tree, hands
 * the views to the base class and calls invalidateAll, so the first pass both sets the box and
 * attaches the listener. After that, setViewModel sets only bit 0, so a new model refreshes the
 * checked state without reattaching the listener. mDirtyFlags is the shared state, and it is read
 * and cleared under the object's lock.
 */
package app.onboarding.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.ViewDataBinding;

import com.alvetro.library.common.widget.EnhanceTextView;
import com.alvetro.library.common.widget.ExpandedCheckedBox;
import com.alvetro.library.onboarding.BR;
import com.alvetro.library.onboarding.ViewIds;
import com.alvetro.library.onboarding.widget.NotifyProtocolTextView;
import callback.CheckedChangeListenerBinder;
import onboarding.viewmodel.MobileLoginViewModel;

public class AgreementBinding extends AgreementBaseBinding implements CheckedChangeListenerBinder.CheckedChangeCallback  {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;

    /**
     * Maps view ids to slot numbers in the bindings array built by mapBindings. Slots 0 and 1 are
     * absent from this table.
     */
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(ViewIds.formLayout, 2);
        sViewsWithIds.put(ViewIds.altSkipButton, 3);
        sViewsWithIds.put(ViewIds.altIconSecond, 4);
        sViewsWithIds.put(ViewIds.altPhoneInput, 5);
        sViewsWithIds.put(ViewIds.iconView, 6);
        sViewsWithIds.put(ViewIds.codeInput, 7);
        sViewsWithIds.put(ViewIds.iconFirst, 8);
        sViewsWithIds.put(ViewIds.descriptionText, 9);
        sViewsWithIds.put(ViewIds.altConfirmButton, 10);
        sViewsWithIds.put(ViewIds.divider, 11);
        sViewsWithIds.put(ViewIds.altHintText, 12);
        sViewsWithIds.put(ViewIds.altGuideline, 13);
        sViewsWithIds.put(ViewIds.protocolText, 14);
    }
    /**
     * Final and created once per binding in the constructor. The same instance is reattached each
     * time bit 1 is set.
     */
    private final android.widget.CompoundButton.OnCheckedChangeListener mCheckedChangeListener;

    public AgreementBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // Creates fifteen slots, numbered 0 to 14. The id table fills slots 2 to 14. Slots 0 and 1
        // come from the layout's binding tags: slot 0 is the root and slot 1 is the check box.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }
    private AgreementBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The slot order here must follow the base constructor's parameters. Slot 0, the root,
        // becomes topBar, and slot 9, found by the descriptionText id, becomes titleText.
        super(bindingComponent, root, 0
            , (ExpandedCheckedBox) bindings[1]
            , (ImageView) bindings[6]
            , (View) bindings[11]
            , (EnhanceTextView) bindings[10]
            , (Guideline) bindings[13]
            , (ImageView) bindings[8]
            , (ImageView) bindings[4]
            , (ConstraintLayout) bindings[2]
            , (TextView) bindings[9]
            , (NotifyProtocolTextView) bindings[14]
            , (EditText) bindings[5]
            , (RelativeLayout) bindings[0]
            , (EnhanceTextView) bindings[3]
            , (TextView) bindings[12]
            , (EditText) bindings[7]
            );
        // Clears the binding tags on the two tagged views once mapping has used them. setRootTag
        // then links the root view to this binding.
        this.agreeCheckBox.setTag(null);
        this.topBar.setTag(null);
        setRootTag(root);
        // Built in the constructor because it needs this instance as its callback. The 1 is a
        // source id that onCheckedChanged receives but ignores.
        mCheckedChangeListener = new CheckedChangeListenerBinder(this, 1);
        // Field initializers run before this body, so mDirtyFlags briefly has every bit set.
        // invalidateAll then narrows it to 0x2 and schedules the first pass.
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Returns true from construction until executeBindings clears the flags, and again
            // after each setViewModel or invalidateAll.
            return mDirtyFlags != 0;
        }
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only bit 1 is set, but executeBindings tests the 0x3 mask, so one pass both
                // rereads the model for the box and reattaches the listener.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The count passed up is 0, so no observable fields are tracked and there is never a
        // change to react to.
        return false;
    }

    @Override
    public final void onCheckedChanged(int sourceId , android.widget.CompoundButton callbackArg0, boolean callbackArg1) {
        // Reads the model once into a local, so the null check and the call see the same object
        // even if setViewModel runs in between. With no model, the click is not forwarded and the
        // box keeps whatever state the user gave it.
        MobileLoginViewModel viewModel = mViewModel;
        boolean dataJavaLangObjectNull = (viewModel) != (null);
        if (dataJavaLangObjectNull) {
            viewModel.onAgreementChecked(callbackArg0, callbackArg1);
        }
    }
    // bit 0: view model changed, bit 1: listener still to be attached
    private  long mDirtyFlags = 0xffffffffffffffffL;

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Any other id returns false. A value of another class throws ClassCastException at the
        // cast.
        if (BR.viewModel == variableId) {
            setViewModel((MobileLoginViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(MobileLoginViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // After a finished pass the flags go from 0 to 0x1, so the next executeBindings
            // refreshes the checked state but skips setListeners.
            mDirtyFlags |= 0x1L;
        }
        // requestRebind schedules executeBindings rather than running it at once, so several
        // setter calls can share one pass.
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copies and clears the flags under the lock, so a setViewModel that arrives during
            // the pass sets fresh bits for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean dataIsAgreed = false;
        MobileLoginViewModel viewModel = mViewModel;

        // Example: with flags 0x1 and a null model, dataIsAgreed stays false and the box is set
        // unchecked.
        if ((dirtyFlags & 0x3L) != 0 && (viewModel) != (null)) {
            dataIsAgreed = viewModel.isAgreed();
        }
        if ((dirtyFlags & 0x3L) != 0) {
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.agreeCheckBox, dataIsAgreed);
        }
        if ((dirtyFlags & 0x2L) != 0) {
            // Runs only when bit 1 is set, which happens only through invalidateAll. The null
            // second argument means no other listener is installed alongside the checked-change
            // listener.
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setListeners(this.agreeCheckBox, mCheckedChangeListener, null);
        }
    }
}
