/*
 * Binds a MobileLoginViewModel, set under BR.formViewModel, to a page layout of 19 mapped views,
 * of which only the agreement check box takes data. The constructors map and store the views,
 * create a check-change listener and call invalidateAll. setViewModel marks bit 1 and
 * invalidateAll sets bit 2. executeBindings consumes these bits by pushing isAgreed() into the
 * check box and, on a full rebind, attaching the listener. Check toggles return through
 * onCheckedChanged to onAgreementChecked on the view model.
 */
package app.onboarding.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

import com.alvetro.library.common.widget.CustomWithStatusTextView;
import com.alvetro.library.common.widget.EnhanceTextView;
import com.alvetro.library.common.widget.ExpandedCheckedBox;
import com.alvetro.library.common.widget.ResizableImageView;
import com.alvetro.library.onboarding.BR;
import com.alvetro.library.onboarding.ViewIds;
import com.alvetro.library.onboarding.widget.NotifyProtocolTextView;
import callback.CheckedChangeListenerBinder;
import onboarding.viewmodel.MobileLoginViewModel;

public class PageLayoutWithFormBinding extends PageLayoutBinding implements CheckedChangeListenerBinder.CheckedChangeCallback {
    private static final IncludedLayouts includes = null;
    private static final SparseIntArray viewsWithIds = new SparseIntArray();
    private final CompoundButton.OnCheckedChangeListener checkedListener;
    /**
     * Bit 1 means the view model changed and bit 2 a full rebind. The value starts at -1 until the
     * constructor's invalidateAll sets 2.
     */
    private long dirtyFlags = -1L;

    public PageLayoutWithFormBinding(DataBindingComponent bindingComponent, View root) {
        // 19 slots: 0 is the root ConstraintLayout, 1 the tagged check box, and 2 to 18 come from
        // viewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 19, includes, viewsWithIds));
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Returns true from construction until the first executeBindings clears the flags.
            if (this.dirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 2 alone covers everything, since mask 3 includes it and it also reattaches the
            // listener.
            this.dirtyFlags = 2;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so no field change ever needs a rebind.
        return false;
    }

    @Override
    public final void onCheckedChanged(int sourceId, CompoundButton view, boolean isChecked) {
        MobileLoginViewModel viewModel = this.viewModel;
        boolean hasViewModel = viewModel != null;
        if (hasViewModel) {
            viewModel.onAgreementChecked(view, isChecked);
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (BR.formViewModel != variableId) {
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
        // Snapshot and clear under the lock, so bits set by setViewModel during the view updates
        // below are kept for the next pass.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        MobileLoginViewModel viewModel = this.viewModel;
        // bit 1: view model changed, bit 2: full rebind
        isChecked = false;
        // Example: after invalidateAll, dirtyFlags is 2. Since 2 & 3 is nonzero, the box gets
        // isAgreed(), or false when no view model is set, and 2 & 2 attaches the listener.
        if (!((dirtyFlags & 3) == 0 || viewModel == null)) {
            isChecked = viewModel.isAgreed();
        }
        long j2 = dirtyFlags & 3;
        if (j2 != 0) {
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.checkBox, isChecked);
        }
        if ((dirtyFlags & 2) != 0) {
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setListeners(this.checkBox, this.checkedListener, null);
        }
    }

    public void setViewModel(MobileLoginViewModel viewModel) {
        // Only the flag update is locked. notifyPropertyChanged then tells observers of
        // BR.formViewModel before the rebind is requested.
        this.viewModel = viewModel;
        synchronized (this) {
            this.dirtyFlags |= 1;
        }
        notifyPropertyChanged(BR.formViewModel);
        super.requestRebind();
    }

    private PageLayoutWithFormBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the base constructor's order, not slot order; for example, statusText
        // comes from slot 10 and icon from slot 13.
        super(bindingComponent, root, 0, (CustomWithStatusTextView) bindings[10], (ExpandedCheckedBox) bindings[1], (ImageView) bindings[5], (ImageView) bindings[7], (ImageView) bindings[8], (ResizableImageView) bindings[12], (TextView) bindings[15], (EnhanceTextView) bindings[2], (TextView) bindings[9], (NotifyProtocolTextView) bindings[14], (LinearLayout) bindings[17], (EditText) bindings[4], (ImageView) bindings[18], (EditText) bindings[6], (ConstraintLayout) bindings[0], (EnhanceTextView) bindings[11], (EnhanceTextView) bindings[16], (View) bindings[3], (ImageView) bindings[13]);
        this.checkBox.setTag(null);
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Made before invalidateAll so the first full rebind attaches a listener.
        this.checkedListener = new CheckedChangeListenerBinder(this, 1);
        invalidateAll();
    }

    static {
        viewsWithIds.put(ViewIds.descriptionText, 2);
        viewsWithIds.put(ViewIds.divider, 3);
        viewsWithIds.put(ViewIds.emailInput, 4);
        viewsWithIds.put(ViewIds.closeButton, 5);
        viewsWithIds.put(ViewIds.passwordInput, 6);
        viewsWithIds.put(ViewIds.backButton, 7);
        viewsWithIds.put(ViewIds.helpButton, 8);
        viewsWithIds.put(ViewIds.subtitleText, 9);
        viewsWithIds.put(ViewIds.statusText, 10);
        viewsWithIds.put(ViewIds.primaryButton, 11);
        viewsWithIds.put(ViewIds.banner, 12);
        viewsWithIds.put(ViewIds.icon, 13);
        viewsWithIds.put(ViewIds.protocolText, 14);
        viewsWithIds.put(ViewIds.titleText, 15);
        viewsWithIds.put(ViewIds.secondaryButton, 16);
        viewsWithIds.put(ViewIds.formLayout, 17);
        viewsWithIds.put(ViewIds.clearButton, 18);
    }
}
