/*
 * Declares the abstract binding for a layout whose only bound view is a FrameLayout, passed in
 * once by the constructor and exposed as container.
 */
package app.order.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.ViewDataBinding;

public abstract class FrameLayoutBinding extends ViewDataBinding {

    public final FrameLayout container;

    protected FrameLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
        FrameLayout container) {
        super(_bindingComponent, _root, _localFieldCount);
        this.container = container;
    }

}
