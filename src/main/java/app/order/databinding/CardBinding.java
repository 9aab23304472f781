/*
 * Declares the abstract binding for a card layout. It holds one public final reference per bound
 * view, each set once by the constructor. Two protected variable slots hold an
 * OrderDetailViewModel and a ClipboardHelper. The binding component, root view and observed-field
 * count go straight to ViewDataBinding.
 */
package app.order.databinding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.alvetro.library.common.widget.EnhanceTextView;
import com.makeramen.roundedimageview.RoundedImageView;
import app.order.ClipboardHelper;
import order.viewmodel.OrderDetailViewModel;

public abstract class CardBinding extends ViewDataBinding {

    public final EnhanceTextView titleText;

    public final EnhanceTextView subtitleText;

    public final EnhanceTextView priceText;

    public final EnhanceTextView statusText;

    public final EnhanceTextView dateText;

    public final EnhanceTextView amountText;

    public final EnhanceTextView noteText;

    public final EnhanceTextView countText;

    public final ConstraintLayout root;

    public final RoundedImageView cover;

    /**
     * Unlike the view fields, the variable slots are not final and start null, so they can be
     * replaced after construction.
     */
    protected OrderDetailViewModel viewModel;

    protected ClipboardHelper adapterModel;

    /**
     * _localFieldCount tells ViewDataBinding how many observable slots to reserve. The view
     * arguments are assigned by position, so two same-typed arguments swapped would still compile
     * but bind the wrong view.
     */
    protected CardBinding(Object _bindingComponent, View _root, int _localFieldCount,
        EnhanceTextView titleText, EnhanceTextView subtitleText, EnhanceTextView priceText,
        EnhanceTextView statusText, EnhanceTextView dateText, EnhanceTextView amountText,
        EnhanceTextView noteText, EnhanceTextView countText, ConstraintLayout root,
        RoundedImageView cover) {
        super(_bindingComponent, _root, _localFieldCount);
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.priceText = priceText;
        this.statusText = statusText;
        this.dateText = dateText;
        this.amountText = amountText;
        this.noteText = noteText;
        this.countText = countText;
        this.root = root;
        this.cover = cover;
    }

}
