package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/**
 * Adds nothing to ViewDataBinding; n is the observed-slot count passed through.
 */
public abstract class BaseRelativeBinding extends ViewDataBinding
{
    protected BaseRelativeBinding(final Object o, final View view, final int n) {
        super(o, view, n);
    }
}
