/*
 * Keeps direct references to eight views of a layout: name, status and detail texts, a
 * TwoViewLinearLayout, the root ConstraintLayout, a rounded avatar image, a RecyclerView and a
 * divider. It also holds two protected variables typed as an ExpressDetailViewModel and an
 * ExpressTraceAdapter. A subclass supplies the views through the constructor.
 */
package app.order.databinding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.alvetro.library.common.widget.EnhanceTextView;
import com.alvetro.module_order.widgets.TwoViewLinearLayout;
import com.makeramen.roundedimageview.RoundedImageView;

import app.order2.ExpressTraceAdapter;
import order.viewmodel.ExpressDetailViewModel;

public abstract class OrderListBinding extends ViewDataBinding {


    public final EnhanceTextView nameText;


    public final EnhanceTextView statusText;


    public final TwoViewLinearLayout twoViewLayout;


    public final EnhanceTextView detailText;


    public final ConstraintLayout rootLayout;


    public final RoundedImageView avatarImage;


    public final RecyclerView recyclerView;


    public final View dividerView;

    /**
     * Unlike the final view fields, these two are mutable and stay null until a subclass assigns
     * them.
     */
    protected ExpressDetailViewModel mListViewModel;
    protected ExpressTraceAdapter mItemViewModel;

    /**
     * The arguments arrive in the same order as the fields and are stored unchanged.
     * _localFieldCount goes to ViewDataBinding as the number of observable slots.
     */
    protected OrderListBinding(Object _bindingComponent, View _root, int _localFieldCount
        ,EnhanceTextView nameTextt
        ,EnhanceTextView statusTextt
        ,TwoViewLinearLayout twoViewLayoutt
        ,EnhanceTextView detailTextt
        ,ConstraintLayout rootLayoutt
        ,RoundedImageView avatarImagee
        ,RecyclerView recyclerViewe
        ,View dividerVieww
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.nameText = nameTextt;
        this.statusText = statusTextt;
        this.twoViewLayout = twoViewLayoutt;
        this.detailText = detailTextt;
        this.rootLayout = rootLayoutt;
        this.avatarImage = avatarImagee;
        this.recyclerView = recyclerViewe;
        this.dividerView = dividerVieww;
    }
}
