/*
 * Declares the abstract binding for the order list screen. It holds an ExpandedView, an icon, the
 * RecyclerView and emptyText as public final views. Protected slots for two view models, an item
 * decoration and the adapter are filled through RecyclerBindingImpl's setters.
 */
package app.order.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.order2.OrderListAdapter;
import com.alvetro.library.common.widget.EnhanceTextView;
import com.alvetro.module_order.widgets.ExpandedView;
import order.viewmodel.MyOrderViewModel;
import order.viewmodel.OrderListViewModel;

public abstract class RecyclerBinding extends ViewDataBinding {

    public final ExpandedView expandedView;

    public final ImageView icon;

    public final RecyclerView recyclerView;

    public final EnhanceTextView emptyText;

    protected MyOrderViewModel viewModel;

    protected OrderListViewModel listModel;

    protected RecyclerView.ItemDecoration itemDecoration;

    protected OrderListAdapter adapter;

    protected RecyclerBinding(Object _bindingComponent, View _root, int _localFieldCount,
        ExpandedView expandedView, ImageView icon, RecyclerView recyclerView,
        EnhanceTextView emptyText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.expandedView = expandedView;
        this.icon = icon;
        this.recyclerView = recyclerView;
        this.emptyText = emptyText;
    }

}
