/*
 * Base for a layout binding that exposes a left and a right panel as final fields and keeps the
 * CompleteViewModel that subclasses set in setViewModel and read when binding.
 */
package app.binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;

import com.alvetro.library.reading.complete.CompleteViewModel;

public abstract class CompleteLayoutBindingBase extends ViewDataBinding {
    // bindings
    public final LinearLayout leftPanel;
    public final LinearLayout rightPanel;
    // variables
    protected CompleteViewModel mViewModel;
    // methods
    public abstract void setViewModel(CompleteViewModel ViewModel);

    /**
     * Subclasses pass the panel views already found in the layout; localFieldCount goes to
     * ViewDataBinding unchanged.
     */
    protected CompleteLayoutBindingBase(Object _bindingComponent, View root, int localFieldCount
        , LinearLayout leftPanel
        , LinearLayout rightPanel
    ) {
        super(_bindingComponent, root, localFieldCount);
        this.leftPanel = leftPanel;
        this.rightPanel = rightPanel;
    }
}
