package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/**
 * Adds nothing to ViewDataBinding; localFieldCount is the observed-slot count passed through.
 */
public abstract class BaseRelativeBinding extends ViewDataBinding
{
    protected BaseRelativeBinding(final Object bindingComponent, final View view, final int localFieldCount) {
        super(bindingComponent, view, localFieldCount);
    }
}
