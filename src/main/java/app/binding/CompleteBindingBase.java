/*
 * Base for a layout binding that exposes a container and a text label as final fields and keeps
 * the CompleteViewModel that subclasses set in setViewModel and read when binding.
 */
package app.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.alvetro.library.reading.complete.CompleteViewModel;

public abstract class CompleteBindingBase extends ViewDataBinding {
    // bindings
    public final LinearLayout leftContainer;
    public final TextView label;
    // variables
    protected CompleteViewModel mViewModel;
    // methods
    public abstract void setViewModel(CompleteViewModel ViewModel);

    /**
     * Subclasses pass views already found in the layout; localFieldCount goes to ViewDataBinding
     * unchanged.
     */
    protected CompleteBindingBase(Object _bindingComponent, View root, int localFieldCount
        , LinearLayout leftContainer
        , TextView label
    ) {
        super(_bindingComponent, root, localFieldCount);
        this.leftContainer = leftContainer;
        this.label = label;
    }
}
