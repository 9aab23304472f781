/*
 * Holds the views of a toggle row and a nullable Boolean enabled variable. Subclasses supply
 * setEnabled and fill the views through this constructor.
 */
package app.onboarding.binding;

import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.alvetro.library.common.widget.EnhanceTextView;

public abstract class ToggleBinding extends ViewDataBinding {
    public final View dividerView;
    public final EnhanceTextView actionText;
    public final ConstraintLayout contentLayout;
    public final ImageView iconView;
    protected Boolean enabled;
    public final EnhanceTextView titleText;

    /**
     * Implementations store the value in the enabled field.
     */
    public abstract void setEnabled(Boolean enabled);

    protected ToggleBinding(Object root, View view, int localFieldCount, View dividerView, EnhanceTextView titleText, ConstraintLayout contentLayout, ImageView icon, EnhanceTextView actionText) {
        super(root, view, localFieldCount);
        this.dividerView = dividerView;
        this.titleText = titleText;
        this.contentLayout = contentLayout;
        // The icon parameter is stored as iconView.
        this.iconView = icon;
        this.actionText = actionText;
    }
}
