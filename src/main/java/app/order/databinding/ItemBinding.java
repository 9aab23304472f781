/*
 * Declares the abstract binding for an item layout. It holds an icon, a divider, a title and a
 * FrameLayout container as public final views. A protected MyOrderViewModel slot is set and read
 * by ItemBindingImpl.
 */
package app.order.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.alvetro.library.common.widget.EnhanceTextView;
import order.viewmodel.MyOrderViewModel;

public abstract class ItemBinding extends ViewDataBinding {

    public final ImageView icon;

    public final View divider;

    public final ConstraintLayout root;

    public final EnhanceTextView titleText;

    public final FrameLayout container;

    /**
     * Null until setViewModel is called. Both executeBindings and onClick check it for null before
     * use.
     */
    protected MyOrderViewModel viewModel;

    protected ItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
        ImageView icon, View divider, ConstraintLayout root, EnhanceTextView titleText,
        FrameLayout container) {
        super(_bindingComponent, _root, _localFieldCount);
        this.icon = icon;
        this.divider = divider;
        this.root = root;
        this.titleText = titleText;
        this.container = container;
    }

}
