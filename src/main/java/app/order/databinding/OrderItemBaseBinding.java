/*
 * Holds the views of an order-list row and the two values a row binds: the order item and the
 * MyOrderViewModel. Subclasses receive the mapped views through the constructor and implement the
 * setters. The setters must store into item and viewModel so that the subclass's bind and click
 * code can read them.
 */
package app.order.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;

import com.alvetro.library.common.widget.EnhanceTextView;
import com.alvetro.library.coremodel.http.data.OrderListResponse;
import com.makeramen.roundedimageview.RoundedImageView;
import order.viewmodel.MyOrderViewModel;

public abstract class OrderItemBaseBinding extends ViewDataBinding {
    public final ImageView image;
    public final EnhanceTextView titleText;
    public final EnhanceTextView priceText;
    public final EnhanceTextView tagText;
    public final LinearLayout priceLayout;
    public final LinearLayout tagLayout;
    public final RoundedImageView cover;
    public final View divider;
    protected OrderListResponse.OrderListItem item;
    protected MyOrderViewModel viewModel;

    /**
     * The int is passed straight to ViewDataBinding as the observed-field count; OrderItemBinding
     * passes 0.
     */
    protected OrderItemBaseBinding(final Object o, final View view, final int n, final ImageView image, final EnhanceTextView titleText, final LinearLayout priceLayout, final EnhanceTextView priceText, final LinearLayout tagLayout, final EnhanceTextView tagText, final RoundedImageView cover, final View divider) {
        super(o, view, n);
        this.image = image;
        this.titleText = titleText;
        this.priceLayout = priceLayout;
        this.priceText = priceText;
        this.tagLayout = tagLayout;
        this.tagText = tagText;
        this.cover = cover;
        this.divider = divider;
    }

    public abstract void setItem(final OrderListResponse.OrderListItem item);

    public abstract void setViewModel(final MyOrderViewModel viewModel);
}
