/*
 * Binds the mobile login layout to a MobileLoginViewModel, and only the agreement checkbox is
 * bound. Its checked state is pushed from isAgreed when the view model is set or everything is
 * invalidated. User toggles come back through onCheckedChanged to onAgreementChecked. There are no
 * observable fields, so view-model state reaches the checkbox only on those two events;
 * mDirtyFlags records which of them is pending, and executeBindings consumes it under a lock.
 */
package app.onboarding.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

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

public class OnboardingLoginBindingImpl extends OnboardingLoginBinding implements CheckedChangeListenerBinder.CheckedChangeCallback {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Slots 2 to 20 come from view ids; slot 0 (root) and slot 1 (checkbox) are located by binding
     * tag, which is why only those two have their tags cleared below.
     */
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(ViewIds.tipText, 2);
        sViewsWithIds.put(ViewIds.bottomDivider, 3);
        sViewsWithIds.put(ViewIds.phoneInput, 4);
        sViewsWithIds.put(ViewIds.closeImage, 5);
        sViewsWithIds.put(ViewIds.codeInput, 6);
        sViewsWithIds.put(ViewIds.logoImage, 7);
        sViewsWithIds.put(ViewIds.arrowImage, 8);
        sViewsWithIds.put(ViewIds.titleText, 9);
        sViewsWithIds.put(ViewIds.countDownView, 10);
        sViewsWithIds.put(ViewIds.subtitleText, 11);
        sViewsWithIds.put(ViewIds.statusText, 12);
        sViewsWithIds.put(ViewIds.tipLayout, 13);
        sViewsWithIds.put(ViewIds.agreeText, 14);
        sViewsWithIds.put(ViewIds.sendCodeText, 15);
        sViewsWithIds.put(ViewIds.divider, 16);
        sViewsWithIds.put(ViewIds.coverImage, 17);
        sViewsWithIds.put(ViewIds.protocolText, 18);
        sViewsWithIds.put(ViewIds.backImage, 19);
        sViewsWithIds.put(ViewIds.submitText, 20);
    }
    // listeners
    private final CompoundButton.OnCheckedChangeListener mCallback;

    public OnboardingLoginBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 21, sIncludes, sViewsWithIds));
    }
    private OnboardingLoginBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // With zero local observable fields there is nothing for onFieldChange to handle, hence
        // its constant false.
        super(bindingComponent, root, 0
            , (CustomWithStatusTextView) bindings[12]
            , (ImageView) bindings[19]
            , (ExpandedCheckedBox) bindings[1]
            , (ImageView) bindings[5]
            , (View) bindings[16]
            , (CountDownView) bindings[10]
            , (ImageView) bindings[7]
            , (ImageView) bindings[8]
            , (ResizableImageView) bindings[17]
            , (TextView) bindings[9]
            , (TextView) bindings[11]
            , (NotifyProtocolTextView) bindings[18]
            , (EditText) bindings[4]
            , (EnhanceTextView) bindings[15]
            , (ConstraintLayout) bindings[0]
            , (RelativeLayout) bindings[13]
            , (TextView) bindings[2]
            , (EnhanceTextView) bindings[14]
            , (EnhanceTextView) bindings[20]
            , (EditText) bindings[6]
            , (View) bindings[3]
            );
        this.checkBox.setTag(null);
        this.rootLayout.setTag(null);
        setRootTag(root);
        // listeners
        mCallback = new CheckedChangeListenerBinder(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The field starts all ones, but this call from the constructor replaces it with
                // 0x2, the full-refresh bit that both sets the checked state and attaches the
                // listener.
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
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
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
            // 0x1 refreshes only the checked state; the listener attached on the full pass stays
            // in place.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Ignores its sourceId, since the checkbox listener is the only one here, and forwards the
     * view and new state unchanged.
     */
    @Override
    public final void onCheckedChanged(int sourceId , CompoundButton callbackArg_0, boolean callbackArg_1) {
        MobileLoginViewModel viewModel = mViewModel;
        boolean viewModelJavaLangObjectNull = false;

        viewModelJavaLangObjectNull = (viewModel) != (null);
        // A toggle before any view model is set is dropped, and the checkbox keeps whatever state
        // the user gave it.
        if (viewModelJavaLangObjectNull) {
            viewModel.onAgreementChecked(callbackArg_0, callbackArg_1);
        }
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean viewModelAgreed = false;
        MobileLoginViewModel viewModel = mViewModel;

        // isAgreed is read once per qualifying pass; with no view model, viewModelAgreed stays
        // false, so the box is unchecked.
        if ((dirtyFlags & 0x3L) != 0 && viewModel != null) {
            viewModelAgreed = viewModel.isAgreed();
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // setChecked changes the box only when its state differs, and once mCallback is
            // attached such a change is reported back to onAgreementChecked. On the first full
            // pass this runs before setListeners, so the initial value is not reported.
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.checkBox, viewModelAgreed);
        }
        if ((dirtyFlags & 0x2L) != 0) {
            // The null last argument means no attribute-change listener is installed, only
            // mCallback.
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setListeners(this.checkBox, mCallback, null);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): null
    flag mapping end*/
}
