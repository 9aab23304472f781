/*
 * Renders one order-list row from an OrderListItem and sends two click actions to
 * MyOrderViewModel. setViewModel sets bit 0x1, setItem bit 0x2 and invalidateAll bit 0x4. When bit
 * 0x2 or 0x4 is set, executeBindings recomputes every text, colour, visibility and the cover image
 * through OrderDetailViews. Click listeners and the cover's rounded style are wired only on 0x4.
 * Bit 0x1 alone rebinds nothing, because the view model is read only in onClick at the moment of
 * the click.
 */
package app.order.databinding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import androidx.databinding.adapters.ViewBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;
import app.layout.AchievementBindAdapter;
import app.order.BindingIds;
import app.order.DrawableIds;
import app.order.OrderDetailViews;
import app.order.ViewIds;
import callback.ClickListenerBinder;
import com.alvetro.library.common.widget.EnhanceTextView;
import com.alvetro.library.coremodel.http.data.OrderListResponse;
import com.makeramen.roundedimageview.RoundedImageView;
import order.viewmodel.MyOrderViewModel;
import app.binding.RoundedImageBindingAdapter;

public class OrderItemBinding extends OrderItemBaseBinding implements ClickListenerBinder.ClickCallback {
    private static final ViewDataBinding.IncludedLayouts includes;
    private static final SparseIntArray viewIds;
    private final ConstraintLayout rootLayout;
    private final EnhanceTextView statusText;
    private final EnhanceTextView amountText;
    private final EnhanceTextView actionText;
    private final View actionDivider;
    private final View.OnClickListener itemClickListener;
    private final View.OnClickListener actionClickListener;
    private long dirtyFlags;

    static {
        includes = null;
        viewIds = new SparseIntArray();
        // These three views are found by id rather than by tag. They land in slots 10 to 12 of the
        // 13-slot array, which the private constructor passes as tagLayout, priceLayout and image.
        OrderItemBinding.viewIds.put(ViewIds.tagLayout, 10);
        OrderItemBinding.viewIds.put(ViewIds.priceLayout, 11);
        OrderItemBinding.viewIds.put(ViewIds.image, 12);
    }

    public OrderItemBinding(final DataBindingComponent bindingComponent, final View view) {
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 13, OrderItemBinding.includes, OrderItemBinding.viewIds));
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0L;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x4 lies inside the 0x6 mask, so a full invalidation rewrites every item-driven view
            // and also runs the listener and rounded-style setup.
            this.dirtyFlags = 4L;
        }
        this.requestRebind();
    }

    @Override
    protected boolean onFieldChange(final int n, final Object o, final int n2) {
        // The constructor declares no observed fields, so a field change never schedules a rebind.
        return false;
    }

    @Override
    public final void onClick(final int n, final View view) {
        // Id 1 comes from actionClickListener on actionText and selects the order. Id 2 comes from
        // itemClickListener on actionDivider and marks the order pending. The item is passed as it
        // stands, possibly null, and a missing view model drops the click.
        if (n == 1) {
            final MyOrderViewModel viewModel = this.viewModel;
            final OrderListResponse.OrderListItem item = this.item;
            if (viewModel != null) {
                viewModel.setSelectedOrder(item);
            }
        } else if (n == 2) {
            final MyOrderViewModel viewModel2 = this.viewModel;
            final OrderListResponse.OrderListItem item2 = this.item;
            if (viewModel2 != null) {
                viewModel2.setPendingOrder(item2);
            }
        }
    }

    @Override
    public boolean setVariable(final int n, final Object o) {
        // Accepts the viewModel and item ids. Any other id returns false and changes nothing.
        if (BindingIds.viewModel == n) {
            this.setViewModel((MyOrderViewModel) o);
        } else {
            if (BindingIds.item != n) {
                return false;
            }
            this.setItem((OrderListResponse.OrderListItem) o);
        }
        return true;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Snapshot and clear under the lock, so a setter called mid-bind keeps its bit for the
            // next pass.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        final OrderListResponse.OrderListItem item = this.item;
        String ttl = null;
        int priceVisibility = 0;
        // n is non-zero when the item changed (0x2) or on full invalidation (0x4).
        final long n = 6L & dirtyFlags;
        int textColorForItem;
        String giftLabel;
        Drawable statusBackground;
        String amount;
        int statusVisibility;
        String image;
        int statusColor;
        int imageRes;
        int tagVisibility;
        int actionVisibility;
        if (n != 0L) {
            imageRes = DrawableIds.placeholder;
            final OrderDetailViews instance = OrderDetailViews.INSTANCE;
            // Every OrderDetailViews helper receives the item even when it is null; only getTtl
            // and getImage are guarded below.
            textColorForItem = instance.getTextColorForItem(item);
            giftLabel = instance.getGiftLabel(item);
            statusBackground = instance.getStatusBackground(item);
            statusColor = instance.getStatusColor(item);
            final boolean orderRefunded = instance.isOrderRefunded(item);
            final boolean redeem = instance.isRedeem(item);
            final boolean orderNeedsAddress = instance.orderNeedsAddress(item);
            final boolean hasGift = instance.hasGift(item);
            amount = instance.formatItemAmount(item);
            if (n != 0L) {
                dirtyFlags |= orderRefunded ? 1024L : 512L;
            }
            if ((0x6L & dirtyFlags) != 0x0L) {
                dirtyFlags |= redeem ? 256L : 128L;
            }
            if ((0x6L & dirtyFlags) != 0x0L) {
                dirtyFlags |= orderNeedsAddress ? 64L : 32L;
            }
            if ((0x6L & dirtyFlags) != 0x0L) {
                dirtyFlags |= hasGift ? 16L : 8L;
            }
            if (item != null) {
                ttl = item.getTtl();
                image = item.getImage();
            } else {
                // With a null item, ttl and image stay null, so titleText gets null text and the
                // image loader receives a null image string.
                image = null;
            }
            // Price shows only for refunded orders. Tag and amount
            // hide for redeem orders. Action text and divider show only when an address is needed.
            // Status shows only when there is a gift.
            priceVisibility = orderRefunded ? View.VISIBLE : View.GONE;
            tagVisibility = redeem ? View.GONE : View.VISIBLE;
            actionVisibility = orderNeedsAddress ? View.VISIBLE : View.GONE;
            statusVisibility = hasGift ? View.VISIBLE : View.GONE;
        } else {
            amount = null;
            giftLabel = null;
            statusBackground = null;
            image = null;
            statusColor = 0;
            tagVisibility = 0;
            statusVisibility = 0;
            textColorForItem = 0;
            imageRes = 0;
            actionVisibility = 0;
        }
        if ((0x6L & dirtyFlags) != 0x0L) {
            TextViewBindingAdapter.setText(this.titleText, ttl);
            this.priceText.setVisibility(priceVisibility);
            // tagText shows the formatted amount in the status colour. statusText shows the gift
            // label with its own background and text colour, and amountText shares tagText's
            // visibility.
            TextViewBindingAdapter.setText(this.tagText, amount);
            this.tagText.setTextColor(statusColor);
            this.tagText.setVisibility(tagVisibility);
            ViewBindingAdapter.setBackground(this.statusText, statusBackground);
            TextViewBindingAdapter.setText(this.statusText, giftLabel);
            this.statusText.setTextColor(textColorForItem);
            this.statusText.setVisibility(statusVisibility);
            this.amountText.setVisibility(tagVisibility);
            this.actionText.setVisibility(actionVisibility);
            // Reruns on every item change with the current image string and the placeholder
            // resource chosen above.
            AchievementBindAdapter.loadImageWithOptions(this.cover, image, imageRes, 0.0f, null, null);
            this.divider.setVisibility(actionVisibility);
        }
        if ((dirtyFlags & 0x4L) != 0x0L) {
            // Wired once, on full invalidation. The listeners read item and view model at click
            // time, so they need no rewiring when either value changes.
            this.actionText.setOnClickListener(this.actionClickListener);
            this.actionDivider.setOnClickListener(this.itemClickListener);
            // The cover's rounded styling does not depend on the item, so it is applied only on
            // full invalidation rather than on each item change.
            RoundedImageBindingAdapter.setRoundedStyle(this.cover, 0, 16777215, 167772160, 1.0F, 0.0F, 0.0F, 6.0F, 0.0F, 0.0F, 0.0F, 0.0F, null, null, null, 0, 0,
                    null, null, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0, null, 0, 0.0F,
                    0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, null, null, null, 0, 0, null, null, 0.0F, 0.0F, 0.0F,
                    0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0, null, 0, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F,
                    0.0F, 0.0F, null, null, null, 0, 0, null, null, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F,
                    0.0F, 0.0F, 0.0F, 0, null, 0, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, null, null, null, 0,
                    0, null, null, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0, null, 0, 0.0F,
                    0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, null, null, null, 0, 0, null, null, 0.0F, 0.0F, 0.0F,
                    0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0, null, 0, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F,
                    0.0F, 0.0F, null, null, null, 0, 0, null, null, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F,
                    0.0F, 0.0F, 0.0F, 0, null, 0, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, null, null, null, 0,
                    0, null, null, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, null, null, null,
                    null, null, null, null);
        }
    }

    @Override
    public void setItem(final OrderListResponse.OrderListItem item) {
        this.item = item;
        synchronized (this) {
            this.dirtyFlags |= 0x2L;
        }
        // Bit 0x2 drives every item-derived view on the next pass.
        this.notifyPropertyChanged(BindingIds.item);
        super.requestRebind();
    }

    @Override
    public void setViewModel(final MyOrderViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            // No block in executeBindings tests bit 0x1, so the pass this triggers writes nothing.
            // onClick uses the new model directly.
            this.dirtyFlags |= 0x1L;
        }
        this.notifyPropertyChanged(BindingIds.viewModel);
        super.requestRebind();
    }

    private OrderItemBinding(final DataBindingComponent bindingComponent, final View view, final Object[] array) {
        super(bindingComponent, view, 0, (ImageView) array[12], (EnhanceTextView) array[2], (LinearLayout) array[11], (EnhanceTextView) array[3], (LinearLayout) array[10], (EnhanceTextView) array[6], (RoundedImageView) array[1], (View) array[7]);
        // All bits stay set until invalidateAll at the end narrows the mask to 0x4.
        this.dirtyFlags = -1L;
        this.titleText.setTag((Object) null);
        this.priceText.setTag((Object) null);
        this.tagText.setTag((Object) null);
        (this.rootLayout = (ConstraintLayout) array[0]).setTag((Object) null);
        (this.statusText = (EnhanceTextView) array[4]).setTag((Object) null);
        (this.amountText = (EnhanceTextView) array[5]).setTag((Object) null);
        (this.actionText = (EnhanceTextView) array[8]).setTag((Object) null);
        (this.actionDivider = (View) array[9]).setTag((Object) null);
        this.cover.setTag((Object) null);
        this.divider.setTag((Object) null);
        this.setRootTag(view);
        // Id 2 goes to onClick's pending-order branch and id 1 to its selected-order branch.
        // executeBindings attaches these listeners to actionDivider and actionText.
        this.itemClickListener = new ClickListenerBinder(this, 2);
        this.actionClickListener = new ClickListenerBinder(this, 1);
        this.invalidateAll();
    }
}
