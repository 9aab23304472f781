/*
 * Binds a redeem card to an OrderDetailViewModel and a ClipboardHelper. It observes two LiveData
 * from the view model, the redeem detail and a pending flag, as local fields 0 and 1. Their
 * changes, and the two setters, set dirty bits and request a rebind. executeBindings chooses its
 * work from those bits: detail changes refill the title, date, count, cover and status views,
 * pending changes toggle the root's visibility, and a full rebind attaches the click listener and
 * rounded style. A click on subtitleText copies the current redeem id through the handler.
 */
package app.order.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.alvetro.library.common.widget.EnhanceTextView;
import com.alvetro.library.coremodel.http.data.OrderRedeemResponse;
import com.makeramen.roundedimageview.RoundedImageView;

import callback.ClickListenerBinder;
import app.layout.AchievementBindAdapter;
import app.order.BindingIds;
import app.order.ClipboardHelper;
import app.order.DrawableIds;
import app.order.OrderDetailViews;
import app.order.ViewIds;
import app.binding.RoundedImageBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;
import order.viewmodel.OrderDetailViewModel;

public class RedeemResultBinding extends CardBinding implements ClickListenerBinder.ClickCallback {
    /**
     * There are no included layouts, so hasPendingBindings checks only this binding's own flags.
     */
    private static final ViewDataBinding.IncludedLayouts includes = null;

    private static final SparseIntArray viewsWithIds = new SparseIntArray();

    static {
        // Views that have ids but no binding expressions are placed in slots 8 to 10 of the 11
        // slots mapBindings returns.
        viewsWithIds.put(ViewIds.redeemLabel, 8);
        viewsWithIds.put(ViewIds.redeemCaption, 9);
        viewsWithIds.put(ViewIds.redeemHint, 10);
    }

    private final View.OnClickListener mCallback;

    private final RelativeLayout mRootLayout;

    // Bits 0-1: observed LiveData, 2: view model, 3: handler, 4: full rebind
    private long mDirtyFlags = -1L;

    public RedeemResultBinding(DataBindingComponent _bindingComponent, View _root) {
        this(_bindingComponent, _root, ViewDataBinding.mapBindings(_bindingComponent, _root, 11, includes, viewsWithIds));
    }

    private RedeemResultBinding(DataBindingComponent _bindingComponent, View _root, Object[] _bindings) {
        // The 2 is the number of local observable fields, one for each LiveData registered in
        // executeBindings.
        super(_bindingComponent, _root, 2, (EnhanceTextView) _bindings[3], (EnhanceTextView) _bindings[7], (EnhanceTextView) _bindings[10],
                (EnhanceTextView) _bindings[6], (EnhanceTextView) _bindings[4], (EnhanceTextView) _bindings[8], (EnhanceTextView) _bindings[9],
                (EnhanceTextView) _bindings[5], (ConstraintLayout) _bindings[1], (RoundedImageView) _bindings[2]);

        this.titleText.setTag(null);
        this.subtitleText.setTag(null);
        this.dateText.setTag(null);
        this.statusText.setTag(null);
        this.countText.setTag(null);
        this.mRootLayout = (RelativeLayout) _bindings[0];
        this.mRootLayout.setTag(null);
        this.root.setTag(null);
        this.cover.setTag(null);
        this.setRootTag(_root);
        // This is the only click callback, so onClick ignores its source id.
        this.mCallback = new ClickListenerBinder(this, 1);
        // Leaves only bit 4 set, which matches every mask in executeBindings, so the first pass
        // binds every view.
        this.invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0L) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 16L;
        }
        this.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Field 0 is the redeem-detail LiveData and field 1 the pending flag, as registered in
        // executeBindings. Returning true makes ViewDataBinding schedule a rebind.
        switch (localFieldId) {
            case 0:
                return this.onChangeRedeemResult((MutableLiveData<OrderRedeemResponse>) object, fieldId);
            case 1:
                return this.onChangeRedeemEnabled((MutableLiveData<Boolean>) object, fieldId);
        }
        return false;
    }

    private boolean onChangeRedeemResult(MutableLiveData<OrderRedeemResponse> mutableData, int fieldId) {
        // Only a change reported for BindingIds.data marks bit 0; any other property id is ignored
        // and returns false.
        if (fieldId == BindingIds.data) {
            synchronized (this) {
                this.mDirtyFlags |= 1L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeRedeemEnabled(MutableLiveData<Boolean> mutableData, int fieldId) {
        // Same rule for the pending flag, on bit 1.
        if (fieldId == BindingIds.data) {
            synchronized (this) {
                this.mDirtyFlags |= 2L;
            }
            return true;
        }
        return false;
    }

    @Override
    public final void onClick(int _sourceId, View view) {
        // The fields are read at click time, so the id copied is whatever the detail LiveData
        // holds now, not what was last bound.
        ClipboardHelper clipboard = this.adapterModel;
        OrderDetailViewModel handler2 = this.viewModel;
        boolean flag = clipboard != null;
        // If the handler, the view model, the LiveData or its value is missing, the click does
        // nothing.
        if (flag && handler2 != null) {
            LiveData<OrderRedeemResponse> mutableLiveData = handler2.getRedeemDetail();
            boolean flag2 = mutableLiveData != null;
            if (flag2) {
                OrderRedeemResponse redeemInfo = mutableLiveData.getValue();
                boolean flag3 = redeemInfo == null ? false : true;
                if (flag3) {
                    clipboard.copyToClipboard(redeemInfo.getId());
                }
            }
        }
    }

    @Override
    public boolean setVariable(int variableId, Object value) {
        // Only the vm and handler ids are accepted; other ids return false.
        if (BindingIds.vm == variableId) {
            this.setRedeemViewModel((OrderDetailViewModel) value);
            return true;
        }
        if (BindingIds.handler == variableId) {
            this.setRedeemHandler((ClipboardHelper) value);
            return true;
        }
        return false;
    }

    public void setRedeemViewModel(@Nullable OrderDetailViewModel orderDetailViewModel) {
        this.viewModel = orderDetailViewModel;
        synchronized (this) {
            this.mDirtyFlags |= 4L;
        }
        this.notifyPropertyChanged(BindingIds.vm);
        // Bit 2 is in masks 23, 21 and 22 but not in 16, so a new view model refreshes the detail
        // views, root visibility and both LiveData registrations without reattaching the listener.
        super.requestRebind();
    }

    public void setRedeemHandler(@Nullable ClipboardHelper clipboardHelper) {
        this.adapterModel = clipboardHelper;
        synchronized (this) {
            // Bit 3 is in none of the masks in executeBindings, so a new handler changes no view;
            // it is read only when a click arrives.
            this.mDirtyFlags |= 8L;
        }
        this.notifyPropertyChanged(BindingIds.handler);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        // Snapshot and clear under the lock, so a LiveData change that lands during the pass sets
        // a fresh bit for the next pass.
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        String redeemCount = null;
        LiveData<OrderRedeemResponse> redeemDetail = null;
        LiveData<Boolean> requestPending = null;
        String cover = null;
        OrderDetailViewModel orderDetailViewModel = this.viewModel;
        String title = null;
        int rootVisibility = 0;
        int placeholder = 0;
        int status = 0;
        String state = null;
        boolean isDeleted = false;
        // The masks are 23 = 16|4|2|1, 21 = 16|4|1 (detail inputs) and 22 = 16|4|2 (pending
        // inputs). For example, with only bit 2 set, 2 & 21 = 0, so the detail views are left
        // untouched.
        if ((dirtyFlags & 23L) != 0L) {
            if ((dirtyFlags & 21L) != 0L) {
                // With a null view model, redeemDetail stays null, data is null and the title, id
                // and count strings stay null.
                if (orderDetailViewModel != null) {
                    redeemDetail = orderDetailViewModel.getRedeemDetail();
                }
                // Keeps field 0 tied to the LiveData returned by the current view model, so its
                // later changes come back through onFieldChange as bit 0.
                this.updateLiveDataRegistration(0, redeemDetail);
                OrderRedeemResponse data = redeemDetail != null ? redeemDetail.getValue() : null;
                if (data != null) {
                    cover = data.getImage();
                    title = data.getTtl();
                    redeemCount = data.getPts();
                    state = data.getId();
                }
                // data can be null here, and it is passed to isRedeemWithdrawn as it is.
                isDeleted = OrderDetailViews.INSTANCE.isRedeemWithdrawn(data);
                if ((dirtyFlags & 21L) != 0L) {
                    if (isDeleted) {
                        dirtyFlags |= 256L;
                    } else {
                        dirtyFlags |= 128L;
                    }
                }
                // countText shows getPts passed through formatUtcDate; when data is null, the
                // input is null.
                redeemCount = OrderDetailViews.INSTANCE.formatUtcDate(redeemCount);
                // The status text shows only for a withdrawn redeem.
                status = isDeleted ? View.VISIBLE : View.GONE;
            }
            if ((dirtyFlags & 22L) != 0L) {
                if (orderDetailViewModel != null) {
                    requestPending = orderDetailViewModel.getRequestPending();
                }
                // Same as field 0, but for the pending flag: field 1 follows the current view
                // model's requestPending.
                this.updateLiveDataRegistration(1, requestPending);
                // isDeleted is reused here to mean "not pending". safeUnbox turns a null value
                // into false, so a missing value makes root visible.
                isDeleted = !safeUnbox(requestPending != null ? requestPending.getValue() : null);
                if ((dirtyFlags & 22L) != 0L) {
                    if (isDeleted) {
                        dirtyFlags |= 64L;
                    } else {
                        dirtyFlags |= 32L;
                    }
                }
                rootVisibility = isDeleted ? View.VISIBLE : View.GONE;
            }
        }
        if ((dirtyFlags & 21L) != 0L) {
            // Set only on the detail path, because only the image load below uses it.
            placeholder = DrawableIds.placeholder;
        }
        if ((dirtyFlags & 21L) != 0L) {
            TextViewBindingAdapter.setText(this.titleText, title);
            // dateText receives the id read from data, and countText receives the formatted getPts
            // value.
            TextViewBindingAdapter.setText(this.dateText, state);
            this.statusText.setVisibility(status);
            TextViewBindingAdapter.setText(this.countText, redeemCount);
            AchievementBindAdapter.loadImageWithOptions(this.cover, cover, placeholder, 0.0f, null, null);
        }
        if ((dirtyFlags & 16L) != 0L) {
            // These arguments are constant, so the listener and rounded style are applied once per
            // full rebind and never on data changes.
            this.subtitleText.setOnClickListener(this.mCallback);
            RoundedImageBindingAdapter.setRoundedStyle(this.root, 0, -1, 0, 0.0F, 0.0F, 0.0F, 10.0F, 0.0F, 0.0F, 0.0F, 0.0F, null, null, null, 0, 0, null, null,
                    0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0, null, 0, 0.0F, 0.0F, 0.0F,
                    0.0F, 0.0F, 0.0F, 0.0F, 0.0F, null, null, null, 0, 0, null, null, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F,
                    0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0, null, 0, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F,
                    null, null, null, 0, 0, null, null, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F,
                    0.0F, 0, null, 0, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, null, null, null, 0, 0, null,
                    null, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0, null, 0, 0.0F, 0.0F,
                    0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, null, null, null, 0, 0, null, null, 0.0F, 0.0F, 0.0F, 0.0F,
                    0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0, null, 0, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F,
                    0.0F, null, null, null, 0, 0, null, null, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F,
                    0.0F, 0.0F, 0, null, 0, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, null, null, null, 0, 0,
                    null, null, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, null, null, null,
                    null, null, null, null);
        }
        // root is visible only while the pending value is false or null.
        if ((dirtyFlags & 22L) != 0L) {
            this.root.setVisibility(rootVisibility);
        }
    }
}
