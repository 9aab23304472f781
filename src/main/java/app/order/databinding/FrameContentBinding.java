/*
 * Abstract base for a framed-content layout that holds a content frame, a close icon, a divider, a
 * title view and an OrderAddressViewModel2 slot. AddressSelectBinding extends it and passes those
 * views by slot position.
 */
package app.order.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.alvetro.library.common.widget.EnhanceTextView;

import order.viewmodel.OrderAddressViewModel2;

public abstract class FrameContentBinding extends ViewDataBinding {
    @NonNull
    public final FrameLayout contentFrame;

    @NonNull
    public final ImageView closeIcon;

    @NonNull
    public final View divider;

    @NonNull
    public final EnhanceTextView titleText;

    /**
     * AddressSelectBinding.setAddressViewModel writes this field, and AddressSelectBinding reads
     * it in onClick and executeBindings; it is null until set.
     */
    protected OrderAddressViewModel2 viewModel;

    protected FrameContentBinding(Object _bindingComponent, View _root, int _localFieldCount,
          FrameLayout contentFrame, ImageView closeIcon, View divider, EnhanceTextView titleText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.contentFrame = contentFrame;
        this.closeIcon = closeIcon;
        this.divider = divider;
        this.titleText = titleText;
    }
}
