/*
 * Abstract base binding that holds fifteen view references for a header layout and two view model
 * slots, an OrderAddressViewModel2 and an OrderAddressViewModel. It has no binding logic of its
 * own. A subclass supplies the views from its mapped bindings through the constructor and performs
 * the binding.
 */
package app.order.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.alvetro.library.common.widget.ArcBgView;
import com.alvetro.library.common.widget.EnhanceTextView;

import order.viewmodel.OrderAddressViewModel;
import order.viewmodel.OrderAddressViewModel2;

public abstract class ArcHeaderBinding extends ViewDataBinding {
    @NonNull
    public final ArcBgView arcBg;

    @NonNull
    public final LinearLayout buttonBar;

    @NonNull
    public final FrameLayout badgeContainer;

    @NonNull
    public final ImageView avatarImage;

    @NonNull
    public final ImageView closeIcon;

    @NonNull
    public final ImageView coverImage;

    @NonNull
    public final View divider;

    @NonNull
    public final EnhanceTextView firstText;

    @NonNull
    public final EnhanceTextView footerBadge;

    @NonNull
    public final EnhanceTextView footerText;

    @NonNull
    public final TextView nameText;

    @NonNull
    public final EnhanceTextView secondText;

    @NonNull
    public final RelativeLayout rootLayout;

    @NonNull
    public final TextView statusText;

    @NonNull
    public final EnhanceTextView thirdText;

    /**
     * Both view model fields are protected and never assigned here, so they stay null until a
     * subclass writes them.
     */
    protected OrderAddressViewModel2 viewModel;

    protected OrderAddressViewModel headerViewModel;

    /**
     * Views arrive by position and many share a type (five EnhanceTextView, three ImageView, two
     * TextView). Swapping two arguments of the same type still compiles but binds the wrong view,
     * and the parameter order differs from the field order above.
     */
    protected ArcHeaderBinding(Object _bindingComponent, View _root, int _localFieldCount, RelativeLayout rootLayout, ArcBgView arcBg,
          ImageView avatarImage, View divider, TextView nameText, FrameLayout badgeContainer, ImageView coverImage,
          EnhanceTextView firstText, EnhanceTextView secondText, EnhanceTextView thirdText, LinearLayout buttonBar,
          EnhanceTextView footerText, EnhanceTextView footerBadge, ImageView closeIcon, TextView statusText) {
        // _localFieldCount sets how many observable slots the subclass may register, numbered from
        // 0.
        super(_bindingComponent, _root, _localFieldCount);
        this.rootLayout = rootLayout;
        this.arcBg = arcBg;
        this.avatarImage = avatarImage;
        this.divider = divider;
        this.nameText = nameText;
        this.badgeContainer = badgeContainer;
        this.coverImage = coverImage;
        this.firstText = firstText;
        this.secondText = secondText;
        this.thirdText = thirdText;
        this.buttonBar = buttonBar;
        this.footerText = footerText;
        this.footerBadge = footerBadge;
        this.closeIcon = closeIcon;
        this.statusText = statusText;
    }
}
