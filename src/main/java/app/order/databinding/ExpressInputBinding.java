/*
 * Binds an address-entry form to an OrderAddressViewModel2. Four LiveData values flow into three
 * EditTexts and one TextView, three text watchers write edits back, and four click listeners call
 * clearing or area methods on the view model. Each change source sets one bit in dirtyFlags under
 * the object lock, and executeBindings snapshots and clears that mask. It then re-registers only
 * the LiveData slots whose bits are set and pushes their current values into the views. Bit 0x20
 * comes only from invalidateAll and drives one-time wiring of listeners, fonts and watchers.
 */
package app.order.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import androidx.databinding.adapters.TextViewBindingAdapter;
import app.layout.AchievementBindAdapter;
import app.order.BindingIds;
import app.order.ViewIds;
import app.order2.PickerUtils;
import callback.ClickListenerBinder;
import order.viewmodel.AreaData;
import order.viewmodel.OrderAddressViewModel2;

public class ExpressInputBinding extends AddressInputBinding implements ClickListenerBinder.ClickCallback {
    private static final ViewDataBinding.IncludedLayouts includes;
    private static final SparseIntArray viewIds;
    private final LinearLayout rootLayout;
    private final EditText phoneInput;
    private final EditText codeInput;
    private final TextView errorText;
    private final View.OnClickListener backClickListener;
    private final View.OnClickListener helpClickListener;
    private final View.OnClickListener sendClickListener;
    private final View.OnClickListener copyClickListener;
    /**
     * Inverse listeners are created in the private constructor and attached only in the 0x20 setup
     * block. Each one copies one field's text back into a view-model MutableLiveData.
     */
    private InverseBindingListener nameWatcher;
    private InverseBindingListener phoneWatcher;
    private InverseBindingListener codeWatcher;
    /**
     * Pending-change mask: 0x1 name slot, 0x2 area slot, 0x4 detail slot, 0x8 phone slot, 0x10
     * view model replaced, 0x20 full invalidation. It is read and written only inside synchronized
     * (this) blocks, so a bit set during a bind pass is not lost when the pass clears the mask.
     */
    private long dirtyFlags;

    static {
        includes = null;
        viewIds = new SparseIntArray();
        // This view is found by id rather than by binding tag. It lands in slot 8 of the array
        // mapBindings returns, the slot the private constructor passes to the superclass as its
        // TextView.
        ExpressInputBinding.viewIds.put(ViewIds.submitText, 8);
    }

    public ExpressInputBinding(final DataBindingComponent bindingComponent, final View view) {
        // mapBindings walks the view tree and fills a 9-slot array with the bound views, which the
        // private constructor unpacks by index.
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 9, ExpressInputBinding.includes, ExpressInputBinding.viewIds));
    }

    /**
     * Reached for slot 1, which holds the area LiveData. Only the whole-value change id marks it
     * dirty (bit 0x2) and returns true so a rebind follows; any other property id is ignored.
     */
    private boolean onChangeStatus(final MutableLiveData<AreaData> mutableLiveData, final int n) {
        if (n == BindingIds.all) {
            synchronized (this) {
                this.dirtyFlags |= 0x2L;
                return true;
            }
        }
        return false;
    }

    /**
     * Reached for slot 2, which executeBindings registers to getDetailLiveData(). Bit 0x4
     * schedules the block that refreshes inputField.
     */
    private boolean onChangePhone(final MutableLiveData<String> mutableLiveData, final int n) {
        if (n == BindingIds.all) {
            synchronized (this) {
                this.dirtyFlags |= 0x4L;
                return true;
            }
        }
        return false;
    }

    /**
     * Reached for slot 0, which executeBindings registers to getNameLiveData(). Bit 0x1 schedules
     * the block that refreshes phoneInput.
     */
    private boolean onChangeName(final MutableLiveData<String> mutableLiveData, final int n) {
        if (n == BindingIds.all) {
            synchronized (this) {
                this.dirtyFlags |= 0x1L;
                return true;
            }
        }
        return false;
    }

    /**
     * Reached for slot 3, which executeBindings registers to getPhoneLiveData(). Bit 0x8 schedules
     * the block that refreshes codeInput.
     */
    private boolean onChangeCode(final MutableLiveData<String> mutableLiveData, final int n) {
        if (n == BindingIds.all) {
            synchronized (this) {
                this.dirtyFlags |= 0x8L;
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // True while any bit remains, including right after construction and before the first
            // executeBindings.
            return this.dirtyFlags != 0L;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // This assigns the mask rather than ORing into it. 0x20 alone reaches every block,
            // since each slot mask (0x31, 0x32, 0x34, 0x38) contains it, and it also triggers the
            // one-time listener setup.
            this.dirtyFlags = 32L;
        }
        this.requestRebind();
    }

    @Override
    protected boolean onFieldChange(final int n, final Object o, final int n2) {
        // Slot numbers match the updateLiveDataRegistration calls in executeBindings. An unknown
        // slot returns false, so no rebind is scheduled.
        switch (n) {
            default: {
                return false;
            }
            case 0: {
                return this.onChangeName((MutableLiveData<String>) o, n2);
            }
            case 1: {
                return this.onChangeStatus((MutableLiveData<AreaData>) o, n2);
            }
            case 2: {
                return this.onChangePhone((MutableLiveData<String>) o, n2);
            }
            case 3: {
                return this.onChangeCode((MutableLiveData<String>) o, n2);
            }
        }
    }

    @Override
    public final void onClick(final int n, final View view) {
        // Ids come from the ClickListenerBinder instances built in the constructor: 4 on
        // clearIcon, 3 on errorText, 2 on locateIcon and 1 on arrowIcon. The view model is read at
        // click time, so a click before one is set does nothing.
        switch (n) {
            case 4: {
                final OrderAddressViewModel2 addressViewModel = this.addressViewModel;
                if (addressViewModel != null) {
                    addressViewModel.clearDetail();
                    return;
                }
                return;
            }
            case 3: {
                final OrderAddressViewModel2 addressViewModel2 = this.addressViewModel;
                if (addressViewModel2 != null) {
                    addressViewModel2.resolveAreaIndices();
                    return;
                }
                return;
            }
            case 2: {
                final OrderAddressViewModel2 addressViewModel3 = this.addressViewModel;
                if (addressViewModel3 != null) {
                    addressViewModel3.clearPhone();
                    return;
                }
                return;
            }
            case 1: {
                final OrderAddressViewModel2 addressViewModel4 = this.addressViewModel;
                if (addressViewModel4 != null) {
                    addressViewModel4.clearName();
                    return;
                }
                return;
            }
        }
    }

    @Override
    public boolean setVariable(final int n, final Object o) {
        // Only the viewModel id is accepted. Every other id returns false and leaves the binding
        // untouched.
        if (BindingIds.viewModel == n) {
            this.setAddressViewModel((OrderAddressViewModel2) o);
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Copy and clear under the lock. Changes that arrive while views are being written
            // then set fresh bits and get their own pass instead of being wiped.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        final OrderAddressViewModel2 addressViewModel = this.addressViewModel;
        String s = null;
        String area = null;
        String s3 = null;
        String s4 = null;
        if ((dirtyFlags & 0x3FL) != 0L) {
            // Example: an area update sets only 0x2, so only the block under mask 0x32 runs and
            // only errorText is rewritten. A new view model sets 0x10, which all four masks
            // contain, so every value is re-read.
            if ((dirtyFlags & 0x31L) != 0L) {
                LiveData<String> nameLiveData = null;
                if (addressViewModel != null) {
                    nameLiveData = addressViewModel.getNameLiveData();
                }
                // Points slot 0's observer at the current view model's LiveData, or drops it when
                // the view model is null, so updates from a replaced model stop reaching this
                // binding.
                this.updateLiveDataRegistration(0, nameLiveData);
                if (nameLiveData != null) {
                    s = nameLiveData.getValue();
                }
            }
            if ((dirtyFlags & 0x32L) != 0L) {
                LiveData<AreaData> area2 = null;
                if (addressViewModel != null) {
                    area2 = addressViewModel.getArea();
                }
                this.updateLiveDataRegistration(1, area2);
                // A null LiveData or a null AreaData both leave area null, so errorText is given
                // null text.
                final AreaData areaData = (area2 != null) ? area2.getValue() : null;
                if (areaData != null) {
                    area = areaData.getArea();
                }
            }
            if ((dirtyFlags & 0x34L) != 0L) {
                LiveData<String> detailLiveData = null;
                if (addressViewModel != null) {
                    detailLiveData = addressViewModel.getDetailLiveData();
                }
                this.updateLiveDataRegistration(2, detailLiveData);
                if (detailLiveData != null) {
                    s3 = detailLiveData.getValue();
                }
            }
            if ((dirtyFlags & 0x38L) != 0L) {
                LiveData<String> phoneLiveData = null;
                if (addressViewModel != null) {
                    phoneLiveData = addressViewModel.getPhoneLiveData();
                }
                this.updateLiveDataRegistration(3, phoneLiveData);
                if (phoneLiveData != null) {
                    s4 = phoneLiveData.getValue();
                }
            }
        }
        // One-time setup of listeners, fonts and text watchers
        if ((dirtyFlags & 0x20L) != 0L) {
            this.clearIcon.setOnClickListener(this.backClickListener);
            this.locateIcon.setOnClickListener(this.copyClickListener);
            AchievementBindAdapter.setFontStyle(this.inputField, "regular");
            // Each field is paired with the icon whose click clears that same value: clearIcon
            // with inputField (detail), arrowIcon with phoneInput (name) and locateIcon with
            // codeInput (phone).
            PickerUtils.bindHintVisibility(this.inputField, this.clearIcon);
            PickerUtils.applyStrokeStyle(this.inputField, "bold");
            // The watcher is passed as the text-changed inverse listener, so user edits flow back
            // to the view model. The setText calls below carry values the other way.
            TextViewBindingAdapter.setTextWatcher(this.inputField, null, null, null, this.nameWatcher);
            AchievementBindAdapter.setFontStyle(this.phoneInput, "regular");
            PickerUtils.bindHintVisibility(this.phoneInput, this.arrowIcon);
            PickerUtils.applyStrokeStyle(this.phoneInput, "bold");
            TextViewBindingAdapter.setTextWatcher(this.phoneInput, null, null, null, this.phoneWatcher);
            PickerUtils.bindHintVisibility(this.codeInput, this.locateIcon);
            PickerUtils.applyBoldFont(this.codeInput, "bold");
            TextViewBindingAdapter.setTextWatcher(this.codeInput, null, null, null, this.codeWatcher);
            this.errorText.setOnClickListener(this.sendClickListener);
            PickerUtils.applyStrokeStyle(this.errorText, "bold");
            this.arrowIcon.setOnClickListener(this.helpClickListener);
        }
        if ((dirtyFlags & 0x34L) != 0L) {
            // inputField shows the detail value, phoneInput the name, codeInput the phone and
            // errorText the area text. TextViewBindingAdapter.setText skips the write when the
            // text is unchanged, which stops a watcher's write-back from echoing into the same
            // field again.
            TextViewBindingAdapter.setText(this.inputField, s3);
        }
        if ((dirtyFlags & 0x31L) != 0L) {
            TextViewBindingAdapter.setText(this.phoneInput, s);
        }
        if ((dirtyFlags & 0x38L) != 0L) {
            TextViewBindingAdapter.setText(this.codeInput, s4);
        }
        if ((dirtyFlags & 0x32L) != 0L) {
            TextViewBindingAdapter.setText(this.errorText, area);
        }
    }

    @Override
    public void setAddressViewModel(final OrderAddressViewModel2 addressViewModel) {
        // The field is assigned outside the lock. Bit 0x10 makes every LiveData slot re-register
        // against the new model on the next pass.
        this.addressViewModel = addressViewModel;
        synchronized (this) {
            this.dirtyFlags |= 0x10L;
        }
        this.notifyPropertyChanged(BindingIds.viewModel);
        // requestRebind schedules executeBindings instead of running it at once, so several setter
        // calls can share one pass.
        super.requestRebind();
    }

    private ExpressInputBinding(final DataBindingComponent bindingComponent, final View view, final Object[] array) {
        // Passes 4 as the observed-field count, matching slots 0 to 3. The views at array slots 8,
        // 7, 4, 6 and 2 go to the superclass constructor.
        super(bindingComponent, view, 4, (TextView) array[8], (ImageView) array[7], (ImageView) array[4], (EditText) array[6], (ImageView) array[2]);
        this.nameWatcher = new InverseBindingListener() {
            @Override
            public void onChange() {
                // Each watcher reads the field's current text and writes it straight into a
                // MutableLiveData; nothing is written while no view model is set. inputField's
                // edits go to the detail LiveData.
                final String text = TextViewBindingAdapter.getTextString(ExpressInputBinding.this.inputField);
                final OrderAddressViewModel2 addressViewModel = ExpressInputBinding.this.addressViewModel;
                if (addressViewModel != null) {
                    final MutableLiveData<String> detailLiveData = addressViewModel.getDetailLiveData();
                    if (detailLiveData != null) {
                        detailLiveData.setValue(text);
                    }
                }
            }
        };
        this.phoneWatcher = new InverseBindingListener() {
            @Override
            public void onChange() {
                // phoneInput's edits go to the name LiveData, the same value executeBindings shows
                // in this field.
                final String text = TextViewBindingAdapter.getTextString(ExpressInputBinding.this.phoneInput);
                final OrderAddressViewModel2 addressViewModel = ExpressInputBinding.this.addressViewModel;
                if (addressViewModel != null) {
                    final MutableLiveData<String> nameLiveData = addressViewModel.getNameLiveData();
                    if (nameLiveData != null) {
                        nameLiveData.setValue(text);
                    }
                }
            }
        };
        this.codeWatcher = new InverseBindingListener() {
            @Override
            public void onChange() {
                // codeInput's edits go to the phone LiveData, the same value executeBindings shows
                // in this field.
                final String text = TextViewBindingAdapter.getTextString(ExpressInputBinding.this.codeInput);
                final OrderAddressViewModel2 addressViewModel = ExpressInputBinding.this.addressViewModel;
                if (addressViewModel != null) {
                    final MutableLiveData<String> phoneLiveData = addressViewModel.getPhoneLiveData();
                    if (phoneLiveData != null) {
                        phoneLiveData.setValue(text);
                    }
                }
            }
        };
        // All bits stay set until invalidateAll below replaces the mask with 0x20, so the binding
        // reports pending work from construction on.
        this.dirtyFlags = -1L;
        // mapBindings located these views by tag. Once the references are held, each tag is
        // cleared.
        this.clearIcon.setTag((Object) null);
        this.locateIcon.setTag((Object) null);
        this.inputField.setTag((Object) null);
        (this.rootLayout = (LinearLayout) array[0]).setTag((Object) null);
        (this.phoneInput = (EditText) array[1]).setTag((Object) null);
        (this.codeInput = (EditText) array[3]).setTag((Object) null);
        (this.errorText = (TextView) array[5]).setTag((Object) null);
        this.arrowIcon.setTag((Object) null);
        this.setRootTag(view);
        // Each ClickListenerBinder forwards to onClick with its fixed id. The listeners are
        // attached to views only in the 0x20 setup block of executeBindings.
        this.backClickListener = new ClickListenerBinder(this, 4);
        this.helpClickListener = new ClickListenerBinder(this, 1);
        this.sendClickListener = new ClickListenerBinder(this, 3);
        this.copyClickListener = new ClickListenerBinder(this, 2);
        // Sets the mask to 0x20 and schedules the first bind, which wires listeners and watchers
        // and, once a view model is set, fills all four fields.
        this.invalidateAll();
    }
}
