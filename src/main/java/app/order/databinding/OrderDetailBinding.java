/*
 * Declares the abstract binding for the order detail layout. It holds sixteen views as public
 * final fields. Four protected variable slots cover an OrderDetailViewModel, a MyOrderViewModel, a
 * ClipboardHelper and an ImageHeightListener. The constructor hands the binding component, root
 * and observed-field count to ViewDataBinding, then assigns every view once from its arguments.
 */
package app.order.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import app.order2.ImageHeightListener;
import com.alvetro.library.common.widget.EnhanceTextView;
import com.alvetro.module_order.widgets.ExpandedView;
import com.makeramen.roundedimageview.RoundedImageView;
import app.order.ClipboardHelper;
import order.viewmodel.MyOrderViewModel;
import order.viewmodel.OrderDetailViewModel;

public abstract class OrderDetailBinding extends ViewDataBinding {

    public final LinearLayout container;

    public final EnhanceTextView titleText;

    public final ImageView icon;

    public final EnhanceTextView priceText;

    public final EnhanceTextView statusText;

    public final EnhanceTextView dateText;

    public final EnhanceTextView amountText;

    public final EnhanceTextView noteText;

    public final EnhanceTextView countText;

    public final EnhanceTextView hintText;

    public final ExpandedView expandedView;

    public final LinearLayout leftPanel;

    public final LinearLayout rightPanel;

    public final ConstraintLayout root;

    public final RoundedImageView cover;

    public final View divider;

    /**
     * The four variable slots start null and stay assignable after construction, unlike the views.
     */
    protected OrderDetailViewModel viewModel;

    protected MyOrderViewModel myOrderViewModel;

    protected ClipboardHelper adapterModel;

    protected ImageHeightListener listModel;

    /**
     * Arguments are assigned by position, and ten of them are EnhanceTextView. Reordering two of
     * those would still compile but bind the wrong view, so the order must match the caller's.
     */
    protected OrderDetailBinding(Object _bindingComponent, View _root, int _localFieldCount,
        LinearLayout container, EnhanceTextView titleText, ImageView icon,
        EnhanceTextView priceText, EnhanceTextView statusText, EnhanceTextView dateText,
        EnhanceTextView amountText, EnhanceTextView noteText, EnhanceTextView countText,
        EnhanceTextView hintText, ExpandedView expandedView, LinearLayout leftPanel,
        LinearLayout rightPanel, ConstraintLayout root, RoundedImageView cover, View divider) {
        super(_bindingComponent, _root, _localFieldCount);
        this.container = container;
        this.titleText = titleText;
        this.icon = icon;
        this.priceText = priceText;
        this.statusText = statusText;
        this.dateText = dateText;
        this.amountText = amountText;
        this.noteText = noteText;
        this.countText = countText;
        this.hintText = hintText;
        this.expandedView = expandedView;
        this.leftPanel = leftPanel;
        this.rightPanel = rightPanel;
        this.root = root;
        this.cover = cover;
        this.divider = divider;
    }

}
