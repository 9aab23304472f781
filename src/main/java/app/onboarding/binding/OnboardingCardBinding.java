/*
 * Holds the views of an onboarding card layout as public final fields, plus two bindable
 * variables: a LoginViewModel presenter and a LiveDataViewModel. A subclass fills these in and
 * binds them. The constructor only stores the views that subclass passes, and the variables stay
 * null until the subclass setters assign them.
 */
package app.onboarding.binding;

import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import app.birthday.LoginViewModel;
import com.alvetro.library.common.widget.ClipArcView;
import com.alvetro.library.common.widget.CustomWithStatusTextView;
import com.alvetro.library.common.widget.EnhanceTextView;
import com.alvetro.library.common.widget.ExpandedCheckedBox;
import com.alvetro.library.common.widget.ResizableImageView;
import com.alvetro.library.onboarding.widget.MaskView;
import com.alvetro.library.onboarding.widget.NotifyProtocolTextView;
import com.makeramen.roundedimageview.RoundedImageView;
import onboarding.viewmodel.LiveDataViewModel;

public abstract class OnboardingCardBinding extends ViewDataBinding {
    public final ExpandedCheckedBox checkBox;
    public final ClipArcView clipArcView;
    public final ResizableImageView imageView;
    public final EnhanceTextView actionText;
    public final EnhanceTextView descriptionText;
    public final MaskView maskView;
    public final NotifyProtocolTextView protocolText;
    public final RoundedImageView avatar;
    /**
     * Assigned through the subclass's setPresenter. It is read for the agreement check state and
     * for the click and check-change actions.
     */
    protected LoginViewModel presenter;
    public final ConstraintLayout rootLayout;
    public final CustomWithStatusTextView statusText;
    /**
     * Assigned through the subclass's setListViewModel. Its LiveData supplies the User whose
     * avatar and phone are shown on the card.
     */
    protected LiveDataViewModel viewModel;
    public final ImageView closeButton;

    protected OnboardingCardBinding(Object root, View view, int localFieldCount, CustomWithStatusTextView statusText, EnhanceTextView descriptionText, ResizableImageView imageView, ImageView closeButton, ExpandedCheckedBox checkBox, ClipArcView clipArcView, ConstraintLayout rootLayout, RoundedImageView avatar, MaskView maskView, NotifyProtocolTextView protocolText, EnhanceTextView actionText) {
        // localFieldCount tells the base class how many observable fields the subclass may
        // register; the subclass with actions passes 1 for its user LiveData.
        super(root, view, localFieldCount);
        this.statusText = statusText;
        this.descriptionText = descriptionText;
        this.imageView = imageView;
        this.closeButton = closeButton;
        this.checkBox = checkBox;
        this.clipArcView = clipArcView;
        this.rootLayout = rootLayout;
        this.avatar = avatar;
        this.maskView = maskView;
        this.protocolText = protocolText;
        this.actionText = actionText;
    }

}
