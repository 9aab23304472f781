/*
 * Defines the abstract binding type for a top-banner view set. It holds nine final view references
 * and a protected BabyInfoViewModel. CardBinding extends it, passing nine mapped views up and
 * assigning the model through its own setViewModel.
 */
package app.onboarding.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.alvetro.library.common.widget.CustomWithStatusTextView;
import com.alvetro.library.common.widget.EnhanceTextView;
import com.alvetro.magicprogresswidget.MagicProgressBar;
import onboarding.viewmodel.BabyInfoViewModel;

public abstract class TopBannerBaseBinding extends ViewDataBinding {

    public final CustomWithStatusTextView statusText;
    public final ImageView closeButton;
    public final FrameLayout container;
    public final LinearLayout buttonRow;
    public final ImageView iconStart;
    public final ImageView iconEnd;
    public final MagicProgressBar progressBar;
    public final EnhanceTextView titleText;
    public final TextView subtitleText;
    /**
     * Assigned by CardBinding.setViewModel but not read by any code in these bindings. It starts
     * null.
     */
    protected BabyInfoViewModel mViewModel;

    /**
     * Views are stored as given. Both ImageView pairs and the TextView-typed parameters can be
     * swapped by a caller without a compile error, so the argument order matters.
     */
    protected TopBannerBaseBinding(Object bindingComponent, View root, int localFieldCount
        , CustomWithStatusTextView statusText
        , ImageView closeButton
        , FrameLayout container
        , LinearLayout buttonRow
        , ImageView iconStart
        , ImageView iconEnd
        , MagicProgressBar progressBar
        , EnhanceTextView titleText
        , TextView subtitleText
    ) {
        super(bindingComponent, root, localFieldCount);
        this.statusText = statusText;
        this.closeButton = closeButton;
        this.container = container;
        this.buttonRow = buttonRow;
        this.iconStart = iconStart;
        this.iconEnd = iconEnd;
        this.progressBar = progressBar;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
    }
}
