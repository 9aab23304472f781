/*
 * Binds a card layout to a LiveDataViewModel holding the current User and to a LoginViewModel
 * presenter. Setters and LiveData changes set bits in dirtyFlags and request a rebind.
 * executeBindings snapshots the bits and re-reads the user only for the user-data, view-model or
 * full-rebind bits. It re-reads the agreement state only for the presenter or full-rebind bits.
 * Clicks and check changes return through numbered listener binders (1 check box, 2 action text, 3
 * status text) and go to the presenter. The user LiveData is observed through local field 0, which
 * onFieldChange turns into bit 1.
 */
package app.onboarding.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import app.birthday.LoginViewModel;
import com.alvetro.library.common.widget.ClipArcView;
import com.alvetro.library.common.widget.CustomWithStatusTextView;
import com.alvetro.library.common.widget.EnhanceTextView;
import com.alvetro.library.common.widget.ExpandedCheckedBox;
import com.alvetro.library.common.widget.ResizableImageView;
import com.alvetro.library.onboarding.BR;
import com.alvetro.library.onboarding.DrawableRes;
import com.alvetro.library.onboarding.ViewIds;
import com.alvetro.library.onboarding.widget.MaskView;
import com.alvetro.library.onboarding.widget.NotifyProtocolTextView;
import com.makeramen.roundedimageview.RoundedImageView;
import callback.CheckedChangeListenerBinder;
import callback.ClickListenerBinder;
import app.layout.AchievementBindAdapter;
import app.util6.Validators;
import onboarding.viewmodel.LiveDataViewModel;
import user.User;

public class OnboardingCardWithActionsBinding extends OnboardingCardBinding implements ClickListenerBinder.ClickCallback, CheckedChangeListenerBinder.CheckedChangeCallback {
    private static final IncludedLayouts includes = null;
    private static final SparseIntArray viewsWithIds = new SparseIntArray();
    /**
     * Source id 2, attached to actionText; its clicks call presenter.showLoading().
     */
    private final View.OnClickListener actionClickListener;
    private final CompoundButton.OnCheckedChangeListener checkedListener;
    /**
     * Source id 3, attached to statusText; its clicks start a login with the current user's uid
     * and token.
     */
    private final View.OnClickListener clickListener;
    /**
     * The root FrameLayout from slot 0, kept only so its tag can be cleared.
     */
    private final FrameLayout container;
    /**
     * Bits: 1 user data, 2 view model, 4 presenter, 8 full rebind. Bits 16 and 32 are only ever
     * set on the local copy inside executeBindings.
     */
    private long dirtyFlags = -1L;

    /**
     * Only a change reported as BR._all marks the user data dirty. Any other field id returns
     * false, so the change is not treated as needing a rebind.
     */
    private boolean onChangeViewModelData(MutableLiveData<User> mutableLiveData, int i) {
        if (i != BR._all) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 1;
        }
        return true;
    }

    public OnboardingCardWithActionsBinding(DataBindingComponent bindingComponent, View root) {
        // 12 slots: 0 is the root container, 1 to 5 are the tagged bound views, and 6 to 11 come
        // from viewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, includes, viewsWithIds));
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns bit 8 alone. The masks 11 and 12 in executeBindings both include 8, so every
            // bound view is refreshed and all three listeners are reattached.
            this.dirtyFlags = 8;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 is the only one, the user LiveData registered in executeBindings.
        if (localFieldId != 0) {
            return false;
        }
        return onChangeViewModelData((MutableLiveData) object, fieldId);
    }

    @Override
    public final void onClick(int sourceId, View callbackArg0) {
        boolean canCall = true;
        // Source id 2 comes from actionClickListener; nothing happens while no presenter is set.
        if (sourceId == 2) {
            LoginViewModel loginViewModel = this.presenter;
            if (loginViewModel == null) {
                canCall = false;
            }
            if (canCall) {
                loginViewModel.showLoading();
            }
        } else if (sourceId == 3) {
            LoginViewModel loginViewModel2 = this.presenter;
            boolean hasPresenter = loginViewModel2 != null;
            LiveDataViewModel liveDataViewModel = this.viewModel;
            User user = null;
            // Login needs both the view model and the presenter. It is also skipped when the
            // LiveData or its current value is null, so getUid and getToken are only called on a
            // real User.
            if ((liveDataViewModel != null ? 1 : 0) != 0 && hasPresenter) {
                LiveData<User> mutableLiveData = liveDataViewModel.getLiveData();
                if (mutableLiveData != null) {
                    user = mutableLiveData.getValue();
                }
                if (user == null) {
                    canCall = false;
                }
                if (canCall) {
                    loginViewModel2.requestLogin(user.getUid(), user.getToken());
                }
            }
        }
    }

    @Override
    public final void onCheckedChanged(int sourceId, CompoundButton view, boolean isChecked) {
        LoginViewModel loginViewModel = this.presenter;
        boolean hasPresenter = loginViewModel != null;
        if (hasPresenter) {
            loginViewModel.onAgreeChanged(view, isChecked);
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Two variables are accepted, listViewModel and presenter; any other id returns false.
        if (BR.listViewModel == variableId) {
            setListViewModel((LiveDataViewModel) variable);
            return true;
        } else if (BR.presenter != variableId) {
            return false;
        } else {
            setPresenter((LoginViewModel) variable);
            return true;
        }
    }

    @Override
    protected void executeBindings() {
        String description;
        long dirtyFlags;
        String phone;
        String avatarUrl;
        int descriptionVisibility;
        int avatar;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        LiveDataViewModel viewModel = this.viewModel;
        LoginViewModel presenter = this.presenter;
        // bit 1: user data, 2: view model, 4: presenter, 8: full rebind
        long j = dirtyFlags & 11;
        boolean agreed = false;
        if (j != 0) {
            // Default avatar resource handed to the image loader with the URL; the URL is null
            // when no user is set.
            avatar = DrawableRes.defaultAvatar;
            LiveData<User> liveData = viewModel != null ? viewModel.getLiveData() : null;
            // Registers the current LiveData in local field 0, so later user updates arrive
            // through onFieldChange as bit 1.
            updateLiveDataRegistration(0, liveData);
            User userProfile = liveData != null ? liveData.getValue() : null;
            if (userProfile != null) {
                avatarUrl = userProfile.getAvatar();
                phone = userProfile.getPhone();
            } else {
                phone = null;
                avatarUrl = null;
            }
            // Example: a user whose phone passes Validators.isPhone gets descriptionVisibility 0
            // (View.VISIBLE) and the masked text; otherwise the description view gets 8
            // (View.GONE). With no user, phone is null and both Validators calls receive null.
            boolean havePhone = Validators.isPhone(phone);
            description = Validators.maskPhone(phone);
            if (j != 0) {
                if (havePhone) {
                    dirtyFlags |= 32;
                } else {
                    dirtyFlags |= 16;
                }
            }
            if (havePhone) {
                descriptionVisibility = 0;
            } else {
                descriptionVisibility = 8;
            }
        } else {
            // These defaults never reach the views, because the user-view update below runs only
            // under the same mask 11.
            avatar = 0;
            description = null;
            avatarUrl = null;
            descriptionVisibility = 0;
        }
        // Mask 12 covers presenter or full rebind. With no presenter, agreed stays false and the
        // box is unchecked.
        if ((dirtyFlags & 12) != 0 && presenter != null) {
            agreed = presenter.isAgreed();
        }
        // Listeners are attached once per full rebind, not on every variable change.
        if ((dirtyFlags & 8) != 0) {
            this.statusText.setOnClickListener(this.clickListener);
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setListeners(this.checkBox, this.checkedListener, null);
            this.actionText.setOnClickListener(this.actionClickListener);
        }
        // Example: setPresenter alone leaves dirtyFlags at 4. 4 & 11 is 0, so the avatar and
        // description are untouched, while 4 & 12 is 4, so only the check box is updated.
        if ((dirtyFlags & 11) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.descriptionText, description);
            this.descriptionText.setVisibility(descriptionVisibility);
            AchievementBindAdapter.loadImageWithOptions(this.avatar, avatarUrl, avatar, 0.0f, null, null);
        }
        if ((dirtyFlags & 12) != 0) {
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.checkBox, agreed);
        }
    }

    public void setListViewModel(LiveDataViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            this.dirtyFlags |= 2;
        }
        notifyPropertyChanged(BR.listViewModel);
        super.requestRebind();
    }

    public void setPresenter(LoginViewModel presenter) {
        this.presenter = presenter;
        synchronized (this) {
            this.dirtyFlags |= 4;
        }
        notifyPropertyChanged(BR.presenter);
        super.requestRebind();
    }

    private OnboardingCardWithActionsBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // localFieldCount 1 reserves the single observable slot used for the user LiveData.
        super(bindingComponent, root, 1, (CustomWithStatusTextView) bindings[3], (EnhanceTextView) bindings[5], (ResizableImageView) bindings[6], (ImageView) bindings[11], (ExpandedCheckedBox) bindings[1], (ClipArcView) bindings[9], (ConstraintLayout) bindings[8], (RoundedImageView) bindings[4], (MaskView) bindings[7], (NotifyProtocolTextView) bindings[10], (EnhanceTextView) bindings[2]);
        this.statusText.setTag(null);
        this.descriptionText.setTag(null);
        this.checkBox.setTag(null);
        this.avatar.setTag(null);
        this.container = (FrameLayout) bindings[0];
        this.container.setTag(null);
        this.actionText.setTag(null);
        setRootTag(root);
        // The listeners are created before invalidateAll so the first full rebind attaches
        // non-null listeners.
        this.clickListener = new ClickListenerBinder(this, 3);
        this.checkedListener = new CheckedChangeListenerBinder(this, 1);
        this.actionClickListener = new ClickListenerBinder(this, 2);
        invalidateAll();
    }

    static {
        viewsWithIds.put(ViewIds.background, 6);
        viewsWithIds.put(ViewIds.maskView, 7);
        viewsWithIds.put(ViewIds.cardLayout, 8);
        viewsWithIds.put(ViewIds.clipArcView, 9);
        viewsWithIds.put(ViewIds.protocolText, 10);
        viewsWithIds.put(ViewIds.cardCloseButton, 11);
    }
}
