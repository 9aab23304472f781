/*
 * Binds the permission dialog layout to a login view model through one check box. executeBindings
 * writes the model's agreed state into the box, and onCheckedChanged forwards the user's changes
 * back to the model. Construction maps twenty-eight slots into the base class and calls
 * invalidateAll, so the first pass sets the box and attaches the listener. setViewModel sets only
 * bit 0, so a new model refreshes the checked state without reattaching the listener. mDirtyFlags
 * is shared between the setters and the pass, and every read or write of it takes the object's
 * lock.
 */
package app.onboarding.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.ViewDataBinding;

import com.alvetro.library.common.widget.ClipArcView;
import com.alvetro.library.common.widget.CustomWithStatusTextView;
import com.alvetro.library.common.widget.EnhanceTextView;
import com.alvetro.library.common.widget.ExpandedCheckedBox;
import com.alvetro.library.common.widget.ResizableImageView;
import com.alvetro.library.onboarding.BR;
import com.alvetro.library.onboarding.ViewIds;
import com.alvetro.library.onboarding.widget.CountDownView;
import com.alvetro.library.onboarding.widget.NotifyProtocolTextView;
import callback.CheckedChangeListenerBinder;
import onboarding.viewmodel.MobileLoginViewModel;

public class PermissionDialogBinding extends PermissionDialogBaseBinding implements CheckedChangeListenerBinder.CheckedChangeCallback  {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;

    /**
     * Maps view ids to slots 2 to 27. Slots 0 and 1 are absent from this table.
     */
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(ViewIds.topBar, 2);
        sViewsWithIds.put(ViewIds.coverImage, 3);
        sViewsWithIds.put(ViewIds.contentLayout, 4);
        sViewsWithIds.put(ViewIds.arcView, 5);
        sViewsWithIds.put(ViewIds.secondaryButton, 6);
        sViewsWithIds.put(ViewIds.phoneInput, 7);
        sViewsWithIds.put(ViewIds.backIcon, 8);
        sViewsWithIds.put(ViewIds.codeInput, 9);
        sViewsWithIds.put(ViewIds.iconFirst, 10);
        sViewsWithIds.put(ViewIds.iconSecond, 11);
        sViewsWithIds.put(ViewIds.hintText, 12);
        sViewsWithIds.put(ViewIds.countDownView, 13);
        sViewsWithIds.put(ViewIds.descriptionText, 14);
        sViewsWithIds.put(ViewIds.statusText, 15);
        sViewsWithIds.put(ViewIds.bottomBar, 16);
        sViewsWithIds.put(ViewIds.confirmButton, 17);
        sViewsWithIds.put(ViewIds.skipButton, 18);
        sViewsWithIds.put(ViewIds.divider, 19);
        sViewsWithIds.put(ViewIds.protocolText, 20);
        sViewsWithIds.put(ViewIds.guideline, 21);
        sViewsWithIds.put(ViewIds.iconFourth, 22);
        sViewsWithIds.put(ViewIds.actionRow, 23);
        sViewsWithIds.put(ViewIds.iconThird, 24);
        sViewsWithIds.put(ViewIds.titleText, 25);
        sViewsWithIds.put(ViewIds.closeButton, 26);
        sViewsWithIds.put(ViewIds.contentFrame, 27);
    }
    /**
     * Created once in the constructor and reattached whenever bit 1 is set.
     */
    private final android.widget.CompoundButton.OnCheckedChangeListener mCheckedChangeListener;

    public PermissionDialogBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // Creates twenty-eight slots, numbered 0 to 27. Slot 0, the root, and slot 1, the check
        // box, come from binding tags; the rest come from the id table.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 28, sIncludes, sViewsWithIds));
    }
    private PermissionDialogBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Casts follow the base constructor's parameter order. Slot 0 becomes footer. Slot 14,
        // found by descriptionText, becomes subtitleText. Slot 23, found by actionRow, becomes
        // buttonRow. Reordering either list without the other mismatches views.
        super(bindingComponent, root, 0
            , (CustomWithStatusTextView) bindings[15]
            , (ImageView) bindings[26]
            , (ResizableImageView) bindings[3]
            , (LinearLayout) bindings[23]
            , (TextView) bindings[25]
            , (ExpandedCheckedBox) bindings[1]
            , (FrameLayout) bindings[27]
            , (ConstraintLayout) bindings[4]
            , (ImageView) bindings[8]
            , (ClipArcView) bindings[5]
            , (View) bindings[19]
            , (CountDownView) bindings[13]
            , (Guideline) bindings[21]
            , (ImageView) bindings[10]
            , (ImageView) bindings[11]
            , (ImageView) bindings[24]
            , (ImageView) bindings[22]
            , (EnhanceTextView) bindings[18]
            , (EnhanceTextView) bindings[6]
            , (TextView) bindings[12]
            , (TextView) bindings[14]
            , (NotifyProtocolTextView) bindings[20]
            , (EditText) bindings[7]
            , (RelativeLayout) bindings[2]
            , (ConstraintLayout) bindings[0]
            , (RelativeLayout) bindings[16]
            , (EnhanceTextView) bindings[17]
            , (EditText) bindings[9]
            );
        // Clears the binding tags that mapping used, then setRootTag links the root to this
        // binding.
        this.agreeCheckBox.setTag(null);
        this.footer.setTag(null);
        setRootTag(root);
        // Needs this instance as its callback, so it cannot be built at the field. Source id 1
        // reaches onCheckedChanged, which does not use it.
        mCheckedChangeListener = new CheckedChangeListenerBinder(this, 1);
        // Replaces the all-ones value from the field initializer with 0x2 and schedules the first
        // pass.
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Stays true from construction until the first executeBindings, and again after each
            // setViewModel or invalidateAll.
            return mDirtyFlags != 0;
        }
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 1 alone also satisfies the 0x3 mask in executeBindings, so this both rereads
                // the model and reattaches the listener.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked, so this always returns false and never triggers a
        // rebind.
        return false;
    }

    @Override
    public final void onCheckedChanged(int sourceId , android.widget.CompoundButton callbackArg0, boolean callbackArg1) {
        // Takes a local copy so the null check and the call use the same model. With no model set,
        // the change is not forwarded and the box keeps the user's new state.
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
        // Returns false for any other id. A value that is not a MobileLoginViewModel throws
        // ClassCastException at the cast.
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
            // After a completed pass the flags go from 0 to 0x1, so the next pass refreshes the
            // box but does not call setListeners.
            mDirtyFlags |= 0x1L;
        }
        // Tells registered property callbacks about the change, then schedules executeBindings
        // instead of running it now.
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copies and clears the flags under the lock, so bits set by a concurrent setViewModel
            // survive for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean dataIsAgreed = false;
        MobileLoginViewModel viewModel = mViewModel;

        // Example: with flags 0x3 and a model whose isAgreed returns true, the box is checked and
        // then the listener is attached. With a null model, the box is unchecked.
        if ((dirtyFlags & 0x3L) != 0 && (viewModel) != (null)) {
            dataIsAgreed = viewModel.isAgreed();
        }
        if ((dirtyFlags & 0x3L) != 0) {
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.agreeCheckBox, dataIsAgreed);
        }
        if ((dirtyFlags & 0x2L) != 0) {
            // Reached only when bit 1 is set, which only invalidateAll does. The null second
            // argument installs no other listener.
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setListeners(this.agreeCheckBox, mCheckedChangeListener, null);
        }
    }
}
