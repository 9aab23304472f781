/*
 * Binds an order detail screen from two LiveData values of the view model and from the variables
 * set on it. Each setter or LiveData change ORs a bit into mDirtyFlags and requests a rebind.
 * executeBindings then takes the flags and runs only the groups whose mask hits a set bit. The
 * detail group fills the texts, the cover, and the gift and discount rows. The notice group fills
 * the expandable notice. Reading a LiveData also registers it in a numbered observer slot, so its
 * later changes come back through onFieldChange.
 */
package orderbinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.MutableLiveData;

import com.alvetro.library.common.widget.EnhanceTextView;
import com.alvetro.library.coremodel.http.data.OrderDetailResponse;
import com.alvetro.module_order.OrderNotice;
import com.alvetro.module_order.widgets.ExpandedView;
import com.makeramen.roundedimageview.RoundedImageView;

import app.layout.AchievementBindAdapter;
import app.order.BindingIds;
import app.order.ClipboardHelper;
import app.order.DrawableIds;
import app.order.OrderDetailViews;
import app.order2.ImageHeightListener;
import order.viewmodel.MyOrderViewModel;
import order.viewmodel.OrderDetailViewModel;

/**
 * Binding of ggr_layout_order_detail (OrderDetailFragment): the order's cover, title, price, paid
 * amount, date, note and status from viewModel.detail, its gift cards (each with its logistics or
 * address action on myOrderViewModel) and discount rows, the additional note, and the notice from
 * viewModel.notice. Dirty bits: 0x1 detail, 0x2 notice (live data slots 0 and 1), 0x4 viewModel,
 * 0x8 myOrderViewModel, 0x10 adapterModel, 0x20 listModel, 0x40 full invalidate.
 */
public class OrderDetailBindingImpl extends app.order.databinding.OrderDetailBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;

    /**
     * Starts with every bit set; the constructor's invalidateAll replaces this with 0x40, which
     * lies in all three masks of executeBindings, so the first pass binds everything.
     */
    private long mDirtyFlags = -1L;

    public OrderDetailBindingImpl(@Nullable DataBindingComponent bindingComponent, View root) {
        // mapBindings collects the layout's 16 views by index; the private constructor casts each
        // index to its view field.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
    }

    private OrderDetailBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 is the number of observed local fields, matching LiveData slot 0 (detail) and slot
        // 1 (notice) used by executeBindings and onFieldChange.
        super(bindingComponent, root, 2
            , (LinearLayout) bindings[11]
            , (EnhanceTextView) bindings[2]
            , (ImageView) bindings[15]
            , (EnhanceTextView) bindings[3]
            , (EnhanceTextView) bindings[4]
            , (EnhanceTextView) bindings[5]
            , (EnhanceTextView) bindings[6]
            , (EnhanceTextView) bindings[7]
            , (EnhanceTextView) bindings[9]
            , (EnhanceTextView) bindings[10]
            , (ExpandedView) bindings[13]
            , (LinearLayout) bindings[8]
            , (LinearLayout) bindings[12]
            , (ConstraintLayout) bindings[0]
            , (RoundedImageView) bindings[1]
            , (View) bindings[14]
        );
        // The views were located through their layout tags; those tags are cleared once the
        // mapping is done, and the root then receives the binding's own tag.
        this.container.setTag(null);
        this.titleText.setTag(null);
        this.icon.setTag(null);
        this.priceText.setTag(null);
        this.statusText.setTag(null);
        this.dateText.setTag(null);
        this.amountText.setTag(null);
        this.noteText.setTag(null);
        this.countText.setTag(null);
        this.hintText.setTag(null);
        this.expandedView.setTag(null);
        this.leftPanel.setTag(null);
        this.rightPanel.setTag(null);
        this.root.setTag(null);
        this.cover.setTag(null);
        this.divider.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs: a full invalidate makes any other pending bit redundant,
            // since 0x40 is in every mask.
            mDirtyFlags = 0x40L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // True while any bit still waits for executeBindings, including a LiveData change not
            // yet bound.
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Each known id goes to its typed setter, whose cast throws ClassCastException for an
        // object of the wrong type; unknown ids return false.
        boolean variableSet = true;
        if (BindingIds.viewModel == variableId) {
            setViewModel((OrderDetailViewModel) variable);
        } else if (BindingIds.activityViewModel == variableId) {
            setMyOrderViewModel((MyOrderViewModel) variable);
        } else if (BindingIds.trackingListener == variableId) {
            setAdapterModel((ClipboardHelper) variable);
        } else if (BindingIds.imageListener == variableId) {
            setListModel((ImageHeightListener) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setViewModel(@Nullable OrderDetailViewModel ViewModel) {
        this.viewModel = ViewModel;
        synchronized (this) {
            // 0x4 is in both the detail and the notice masks, so a new view model re-reads and
            // re-registers both LiveData values; the observers move to the new view model's
            // LiveData.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BindingIds.viewModel);
        super.requestRebind();
    }

    public void setMyOrderViewModel(@Nullable MyOrderViewModel MyOrderViewModel) {
        this.myOrderViewModel = MyOrderViewModel;
        synchronized (this) {
            // 0x8 reruns only the detail group, so the gift rows are rebuilt with the new view
            // model's actions.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BindingIds.activityViewModel);
        super.requestRebind();
    }

    /** The clipboard helper is not read by any expression of this layout. */
    public void setAdapterModel(@Nullable ClipboardHelper AdapterModel) {
        // Sets no dirty bit and requests no rebind, so changing this alone never redraws anything.
        this.adapterModel = AdapterModel;
    }

    public void setListModel(@Nullable ImageHeightListener ListModel) {
        this.listModel = ListModel;
        synchronized (this) {
            // 0x20 reruns the detail group, which reloads the cover with the new image height
            // listener.
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(BindingIds.imageListener);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only a whole-value change of a LiveData (the _all field id) counts; any other field id
        // returns false.
        if (fieldId != BindingIds._all) {
            return false;
        }
        // Slot 0 is detail and slot 1 is notice, as registered in executeBindings; returning true
        // makes the binding schedule a rebind.
        switch (localFieldId) {
            case 0:
                synchronized (this) {
                    mDirtyFlags |= 0x1L;
                }
                return true;
            case 1:
                synchronized (this) {
                    mDirtyFlags |= 0x2L;
                }
                return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // The flags are read and cleared together under the lock. A change arriving during
            // binding therefore sets fresh bits and brings another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        OrderDetailViewModel viewModel = this.viewModel;
        MyOrderViewModel myOrderViewModel = this.myOrderViewModel;
        ImageHeightListener listModel = this.listModel;
        OrderDetailResponse detail = null;
        OrderNotice notice = null;

        // 0x6f also covers the notice bit 0x2, so a notice change re-reads and re-registers detail
        // too, while the detail views rebind only under 0x6d.
        if ((dirtyFlags & 0x6fL) != 0) {
            MutableLiveData<OrderDetailResponse> detailLiveData = viewModel != null ? viewModel.getDetail() : null;
            // Re-registering on each pass keeps slot 0 on the current view model's LiveData; a
            // null view model passes null, which drops the old observer.
            updateLiveDataRegistration(0, detailLiveData);
            detail = detailLiveData != null ? detailLiveData.getValue() : null;
        }
        if ((dirtyFlags & 0x46L) != 0) {
            MutableLiveData<OrderNotice> noticeLiveData = viewModel != null ? viewModel.getNotice() : null;
            updateLiveDataRegistration(1, noticeLiveData);
            notice = noticeLiveData != null ? noticeLiveData.getValue() : null;
        }
        if ((dirtyFlags & 0x6dL) != 0) {
            // read viewModel.detail.getValue() fields
            String title = detail != null ? detail.getTtl() : null;
            String image = detail != null ? detail.getImage() : null;
            String note = detail != null ? detail.getNote() : null;
            String status = detail != null ? detail.getStatus() : null;
            OrderDetailResponse.Additional additional = detail != null ? detail.getAdditional() : null;
            OrderDetailResponse.Meta meta = detail != null ? detail.getMeta() : null;
            TextViewBindingAdapter.setText(this.titleText, title);
            // The formatters receive the whole detail, null included, and decide the text
            // themselves.
            TextViewBindingAdapter.setText(this.priceText, OrderDetailViews.INSTANCE.formatOriginalAmount(detail));
            TextViewBindingAdapter.setText(this.amountText, OrderDetailViews.INSTANCE.formatAmount(detail));
            TextViewBindingAdapter.setText(this.dateText, OrderDetailViews.INSTANCE.formatUtcDate(detail != null ? detail.getPts() : null));
            TextViewBindingAdapter.setText(this.noteText, note);
            TextViewBindingAdapter.setText(this.statusText, status);
            // The status shows only when isDetailRefunded says so; otherwise it is GONE and takes
            // no space.
            this.statusText.setVisibility(OrderDetailViews.INSTANCE.isDetailRefunded(detail) ? View.VISIBLE : View.GONE);
            // listModel is passed to the loader, which is why a new listener (bit 0x20) reloads
            // the cover.
            AchievementBindAdapter.loadImageWithOptions(this.cover, image, DrawableIds.coverPlaceholder, 0.0F, listModel, null);
            // Gift rows carry actions bound to myOrderViewModel, which is why its bit 0x8 is in
            // this mask.
            OrderDetailViews.addGifts(this.container, detail != null ? detail.getGifts() : null, myOrderViewModel);
            this.container.setVisibility(OrderDetailViews.INSTANCE.hasGifts(detail) ? View.VISIBLE : View.GONE);
            // Discount rows go into rightPanel, while the visibility switch is on leftPanel.
            OrderDetailViews.addDiscounts(this.rightPanel, meta != null ? meta.getDiscounts() : null);
            this.leftPanel.setVisibility(OrderDetailViews.INSTANCE.hasDiscounts(detail) ? View.VISIBLE : View.GONE);
            // Both additional texts are set even when hidden; hasAdditional alone decides whether
            // count and hint show.
            boolean hasAdditional = OrderDetailViews.INSTANCE.hasAdditional(detail);
            TextViewBindingAdapter.setText(this.countText, additional != null ? additional.getTtl() : null);
            TextViewBindingAdapter.setText(this.hintText, additional != null ? additional.getContent() : null);
            this.countText.setVisibility(hasAdditional ? View.VISIBLE : View.GONE);
            this.hintText.setVisibility(hasAdditional ? View.VISIBLE : View.GONE);
        }
        // Runs on a notice change, a new view model or a full invalidate (0x46), but not on the
        // other setters' bits.
        if ((dirtyFlags & 0x46L) != 0) {
            // read viewModel.notice.getValue().getOriginalData()
            String noticeData = notice != null ? notice.getOriginalData() : null;
            ExpandedView.setHtml(this.expandedView, noticeData, false);
            // Hidden when the notice is absent or its data is null or empty; for example, no
            // notice gives null data and GONE.
            this.expandedView.setVisibility(noticeData != null && !noticeData.isEmpty() ? View.VISIBLE : View.GONE);
        }
    }
}
