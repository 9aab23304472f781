/*
 * Binds an address-selection screen made of a close icon, a title view and an included
 * address-input layout whose binding this class owns. Setting the view model marks a dirty bit and
 * requests a rebind. executeBindings then pushes that model into the included binding and, on a
 * full rebind, attaches the two click listeners. Clicks come back through onClick by source id and
 * go to the view model's close or save handler, while pending checks, invalidation and the
 * lifecycle owner also reach the included binding.
 */
package app.order.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.alvetro.library.common.widget.EnhanceTextView;

import callback.ClickListenerBinder;
import app.order.BindingIds;
import app.order.IncludeIds;
import app.order.ViewIds;
import order.viewmodel.OrderAddressViewModel2;

public class AddressSelectBinding extends FrameContentBinding implements ClickListenerBinder.ClickCallback {
    /**
     * There are seven binding slots: the address-input layout is included inside slot 3 and its
     * binding fills slot 4, while viewsWithIds places two id-only views in slots 5 and 6.
     */
    private static final ViewDataBinding.IncludedLayouts includes = new ViewDataBinding.IncludedLayouts(7);

    private static final SparseIntArray viewsWithIds;

    static {
        includes.setIncludes(3, new String[]{"ggr_layout_input_address"}, new int[]{4}, new int[]{IncludeIds.addressInput});
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(ViewIds.divider, 5);
        viewsWithIds.put(ViewIds.titleText, 6);
    }

    private final ConstraintLayout mRootLayout;

    private final AddressInputBinding mAddressInput;

    private final View.OnClickListener mBackCallback;

    private final View.OnClickListener mNextCallback;

    private final EnhanceTextView mTitleText;

    // Bit 0: view model, bit 1: full rebind
    private long mDirtyFlags = -1L;

    public AddressSelectBinding(DataBindingComponent _bindingComponent, View _root) {
        this(_bindingComponent, _root, ViewDataBinding.mapBindings(_bindingComponent, _root, 7, includes, viewsWithIds));
    }

    private AddressSelectBinding(DataBindingComponent _bindingComponent, View _root, Object[] _bindings) {
        // Slots are cast by position: 3 is the content frame, 1 the close icon, 5 the divider and
        // 6 the title; slot 0 is the root and slot 2 is a second title view kept in mTitleText.
        super(_bindingComponent, _root, 0, (FrameLayout) _bindings[3], (ImageView) _bindings[1], (View) _bindings[5],
                (EnhanceTextView) _bindings[6]);

        this.contentFrame.setTag(null);
        this.closeIcon.setTag(null);
        this.mRootLayout = (ConstraintLayout) _bindings[0];
        this.mRootLayout.setTag(null);
        this.mTitleText = (EnhanceTextView) _bindings[2];
        this.mTitleText.setTag(null);

        mAddressInput = (AddressInputBinding) _bindings[4];
        this.setContainedBinding(mAddressInput);

        this.setRootTag(_root);
        // Ids 1 and 2 are the source ids onClick switches on: 1 reaches onCloseClick and 2 reaches
        // onSaveClick.
        this.mBackCallback = new ClickListenerBinder(this, 1);
        this.mNextCallback = new ClickListenerBinder(this, 2);
        // Leaves only bit 1 set, so the first pass attaches both listeners and pushes the view
        // model.
        this.invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0L) {
                return true;
            }
        }
        return this.mAddressInput.hasPendingBindings();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns instead of ORing, which loses nothing: mask 3 in executeBindings also
            // matches bit 1, so whatever bit 0 would trigger still runs.
            this.mDirtyFlags = 2L;
        }
        this.mAddressInput.invalidateAll();
        this.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The local field count passed to super is 0, so nothing is observed and no field change
        // can dirty this binding.
        return false;
    }

    @Override
    public final void onClick(int _sourceId, View view) {
        boolean flag;
        switch (_sourceId) {
            case 1: {
                OrderAddressViewModel2 orderAddressViewModel2 = this.viewModel;
                flag = orderAddressViewModel2 != null;
                // A click that arrives before a view model is set, or after it is set to null,
                // does nothing.
                if (!flag) {
                    break;
                }
                orderAddressViewModel2.onCloseClick();
                break;
            }

            case 2: {
                OrderAddressViewModel2 orderAddressViewModel2 = this.viewModel;
                flag = orderAddressViewModel2 != null;
                if (!flag) {
                    break;
                }
                orderAddressViewModel2.onSaveClick();
            }
        }
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        mAddressInput.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean setVariable(int variableId, Object value) {
        if (BindingIds.vm == variableId) {
            this.setAddressViewModel((OrderAddressViewModel2) value);
            return true;
        }
        return false;
    }

    public void setAddressViewModel(@Nullable OrderAddressViewModel2 orderAddressViewModel2) {
        this.viewModel = orderAddressViewModel2;
        synchronized (this) {
            this.mDirtyFlags |= 1L;
        }
        this.notifyPropertyChanged(BindingIds.viewModel);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        // Snapshot and clear under the lock, so a view model set during the pass keeps its bit for
        // the next pass.
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        OrderAddressViewModel2 viewModel2 = this.viewModel;
        // Mask 3 matches bit 0 or bit 1. For example, flags 1 (new view model only) push it into
        // the input binding but skip the listener setup, which needs bit 1.
        boolean useCtx = (dirtyFlags & 3L) != 0L;
        if ((dirtyFlags & 2L) != 0L) {
            this.closeIcon.setOnClickListener(this.mBackCallback);
            this.mTitleText.setOnClickListener(this.mNextCallback);
        }
        if (useCtx) {
            this.mAddressInput.setAddressViewModel(viewModel2);
        }
        // Runs on every pass, so the included binding applies its own pending changes even when
        // this one had none.
        ViewDataBinding.executeBindingsOn(this.mAddressInput);
    }
}
