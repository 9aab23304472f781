/*
 * Binds a home person view: two included item rows, an avatar, a name and a subtitle text, and a
 * container whose click sets the WordHomeViewModel's tab index to 0. Setters store their variable,
 * OR a bit into mDirtyFlags (0x2 for the view model, 0x8 for the HomePersonData) and request a
 * rebind. executeBindings copies and clears the bits and recomputes only the matching groups. Bit
 * 0x10, set by invalidateAll, also applies the one-time setup: row positions, icons, subtitles,
 * root style and the click listener. isVip decides whether the two rows or the container
 * mboundView3 are shown.
 */
package app.words.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LifecycleOwner;

import com.alvetro.library.common.widget.EnhanceTextView;
import com.makeramen.roundedimageview.RoundedImageView;

import app.binding.RoundedImageBindingAdapter;
import callback.ClickListenerBinder;
import app.layout.AchievementBindAdapter;
import app.theme.BR;
import app.theme.ColorIds;
import app.theme.Layout;
import app.theme.StringIds;
import common.WordsViewUtils;
import home.HomePersonData;
import words.WordHomeViewModel;

public class WordsHomePersonBinding extends WordsPersonBinding implements ClickListenerBinder.ClickCallback {

    /**
     * Both included rows use the same layout, sit directly under the root (slot 0), and take slots
     * 6 and 7.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = new ViewDataBinding.IncludedLayouts(8);
    private static final SparseIntArray sViewsWithIds;
    /**
     * All bits start set, but the constructor's invalidateAll replaces them with 0x10.
     */
    private long mDirtyFlags = -1L;
    private final ConstraintLayout mboundView0;
    /**
     * Second included row; the first is personItemBinding from the base class.
     */
    private final WordItemBaseBinding mboundView7;
    private final ConstraintLayout mboundView3;
    private final EnhanceTextView mboundView5;
    private final View.OnClickListener mCallback2;

    static {
        sIncludes.setIncludes(
            0
            , new String[] {"ggr_words_layout_home_persion_data_item", "ggr_words_layout_home_persion_data_item"}
            , new int[] {6, 7}
            , new int[] {Layout.homePersonItem, Layout.homePersonItem});
        // No view is looked up by ID alone, so mapBindings gets null here.
        sViewsWithIds = null;
    }

    public WordsHomePersonBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }

    /**
     * Field 0 sets bit 0x1 on a whole-object change and returns true so a rebind is requested; any
     * other field id returns false.
     */
    private boolean onChangePersonItem(WordItemBaseBinding personItem, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean hasPendingBindings() {
        // Own bits are checked under the lock the setters use, then both included rows.
        synchronized (this) {
            if (mDirtyFlags != 0L) {
                return true;
            }
        }
        if (personItemBinding.hasPendingBindings()) {
            return true;
        }
        if (mboundView7.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns 0x10, which every mask in executeBindings (0x10, 0x12, 0x18) contains, so
            // the next pass is full.
            mDirtyFlags = 0x10L;
        }
        personItemBinding.invalidateAll();
        mboundView7.invalidateAll();
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangePersonItem((WordItemBaseBinding) object, fieldId);
        }
        return false;
    }

    @Override
    public final void onClick(int sourceId, View view) {
        // localize variables for thread safety
        WordHomeViewModel viewModel = showState;
        // Reads showState once; with no view model the click is dropped, and the tab index is
        // always 0 whatever sourceId is.
        if (viewModel != null) {
            viewModel.setTabIndex(0);
        }
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        this.personItemBinding.setLifecycleOwner(lifecycleOwner);
        this.mboundView7.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // BR.item goes to setPersonViewModel, which fills translatePart; BR.utils only stores
        // recordPart.
        if (BR.viewModel == variableId) {
            setShowState((WordHomeViewModel) variable);
        }
        else if (BR.utils == variableId) {
            setRecordPart((WordsViewUtils) variable);
        }
        else if (BR.item == variableId) {
            setPersonViewModel((HomePersonData) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        // Copying and clearing under the lock keeps bits set during the pass for the next one.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        WordHomeViewModel showState = this.showState;
        HomePersonData translatePart = this.translatePart;
        int colorIconRes;
        int colorPlaceholderRes;
        // The colour resource ids are constants, needed only by the setup block that runs on a
        // full pass.
        if ((dirtyFlags & 0x10L) != 0L) {
            colorIconRes = ColorIds.iconRes;
            colorPlaceholderRes = ColorIds.altIconRes;
        } else {
            colorIconRes = 0;
            colorPlaceholderRes = 0;
        }
        int vipVisibility;
        int nonVipVisibility;
        // Example: isVip true makes both rows VISIBLE and mboundView3 GONE; false, or no view
        // model, makes the rows GONE and mboundView3 VISIBLE.
        if ((dirtyFlags & 0x12L) != 0L) {
            boolean showStateIsVip;
            if (showState != null) {
                // read showState.isVip()
                showStateIsVip = showState.isVip();
            } else {
                showStateIsVip = false;
            }
            if ((dirtyFlags & 0x12L) != 0L) {
                if (showStateIsVip) {
                    dirtyFlags |= 0x40L;
                    dirtyFlags |= 0x100L;
                } else {
                    dirtyFlags |= 0x20L;
                    dirtyFlags |= 0x80L;
                }
            }
            // read showState.isVip() ? View.VISIBLE : View.GONE
            vipVisibility = showStateIsVip ? View.VISIBLE : View.GONE;
            // read showState.isVip() ? View.GONE : View.VISIBLE
            nonVipVisibility = showStateIsVip ? View.GONE : View.VISIBLE;
        } else {
            vipVisibility = 0;
            nonVipVisibility = 0;
        }
        String positionText;
        String positionLabelText;
        String progressText;
        String translatePartNick;
        String translatePartAvatar;
        int avatarPlaceholderRes;
        // Mask 0x18 means a full pass or setPersonViewModel; with no HomePersonData, position and
        // progress format as 0 and nick and avatar are null.
        if ((dirtyFlags & 0x18L) != 0L) {
            avatarPlaceholderRes = ColorIds.avatarPlaceholder;
            int translatePartPosition;
            int translatePartProgress;
            if (translatePart != null) {
                // read translatePart.position
                translatePartPosition = translatePart.getPosition();
                // read translatePart.progress
                translatePartProgress = translatePart.getProgress();
                // read translatePart.nick
                translatePartNick = translatePart.getNick();
                // read translatePart.avatar
                translatePartAvatar = translatePart.getAvatar();
            } else {
                translatePartAvatar = null;
                translatePartNick = null;
                translatePartPosition = 0;
                translatePartProgress = 0;
            }
            // Example: position 5 formats StringIds.countFormat with 5 as the first row's title;
            // mboundView5 gets the same format and number through its own resources.
            positionText = getRoot().getResources().getString(StringIds.countFormat, Integer.valueOf(translatePartPosition));
            positionLabelText = mboundView5.getResources().getString(StringIds.countFormat, Integer.valueOf(translatePartPosition));
            // Progress fills StringIds.progressFormat and becomes the second row's title.
            progressText = getRoot().getResources().getString(StringIds.progressFormat, Integer.valueOf(translatePartProgress));
        } else {
            positionText = null;
            positionLabelText = null;
            progressText = null;
            translatePartNick = null;
            translatePartAvatar = null;
            avatarPlaceholderRes = 0;
        }
        if ((dirtyFlags & 0x12L) != 0L) {
            // Visibility and presenter of both rows follow showState in one block, so changing the
            // view model updates both rows and the container together.
            this.personItemBinding.getRoot().setVisibility(vipVisibility);
            this.personItemBinding.setPresenter(showState);
            this.mboundView7.setPresenter(showState);
            this.mboundView7.getRoot().setVisibility(vipVisibility);
            this.mboundView3.setVisibility(nonVipVisibility);
        }
        if ((dirtyFlags & 0x10L) != 0L) {
            // Setup done only on a full pass: row 0 gets position 0, the altIconRes colour and the
            // default subtitle; row 1 gets position 1, the iconRes colour and StringIds.subtitle.
            this.personItemBinding.setPosition(0);
            this.personItemBinding.setIconRes(colorPlaceholderRes);
            this.personItemBinding.setSubtitle(getRoot().getResources().getString(StringIds.defaultText));
            RoundedImageBindingAdapter.setRoundedStyle(this.mboundView0, 0, -1, 0, 0.0F, 0.0F, 0.0F, 18.0F, 0.0F, 0.0F, 0.0F, 0.0F, null, null, null, 0, 0, null, null,
                    0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0, null, 0, 0.0F, 0.0F, 0.0F,
                    0.0F, 0.0F, 0.0F, 0.0F, 0.0F, null, null, null, 0, 0, null, null, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F,
                    0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0, null, 0, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F,
                    null, null, null, 0, 0, null, null, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F,
                    0.0F, 0, null, 0, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, null, null, null, 0, 0, null,
                    null, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0, null, 0, 0.0F, 0.0F,
                    0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, null, null, null, 0, 0, null, null, 0.0F, 0.0F, 0.0F, 0.0F,
                    0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0, null, 0, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F,
                    0.0F, null, null, null, 0, 0, null, null, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F,
                    0.0F, 0.0F, 0, null, 0, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, null, null, null, 0, 0,
                    null, null, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, null, null, null,
                    null, null, null, null);
            this.mboundView7.setPosition(1);
            this.mboundView7.setIconRes(colorIconRes);
            this.mboundView7.setSubtitle(getRoot().getResources().getString(StringIds.subtitle));
            // The container's listener is attached once here; onClick reads showState when
            // clicked, so it needs no new listener later.
            this.mboundView3.setOnClickListener(mCallback2);
            TextViewBindingAdapter.setText(this.nameView, this.nameView.getResources().getString(StringIds.defaultText));
        }
        if ((dirtyFlags & 0x18L) != 0L) {
            // The avatar loads with avatarPlaceholderRes, which is non-zero only when this block
            // runs.
            this.personItemBinding.setTitle(positionText);
            this.mboundView7.setTitle(progressText);
            TextViewBindingAdapter.setText(this.mboundView5, positionLabelText);
            AchievementBindAdapter.loadImageWithOptions(this.avatarView, translatePartAvatar, avatarPlaceholderRes, 0.0F, null, null);
            TextViewBindingAdapter.setText(this.subtitleView, translatePartNick);
        }
        // Flushes both rows now so the titles, presenters and positions set above reach their
        // views in this pass.
        executeBindingsOn(this.personItemBinding);
        executeBindingsOn(this.mboundView7);
    }

    public void setPersonViewModel(HomePersonData personViewModel) {
        this.translatePart = personViewModel;
        synchronized (this) {
            // Bit 0x8 re-runs the row titles, the label, the avatar and the nick text.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.personData);
        super.requestRebind();
    }

    public void setRecordPart(WordsViewUtils recordPart) {
        // Only stores the value; it sets no dirty bit and requests no rebind.
        this.recordPart = recordPart;
    }

    public void setShowState(WordHomeViewModel showState) {
        this.showState = showState;
        synchronized (this) {
            // Bit 0x2 reads isVip again and reassigns both presenters and all three visibilities.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    private WordsHomePersonBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local field slot, matching field 0 in onFieldChange; slots 6, 1, 4 and 2 become
        // personItemBinding, avatarView, nameView and subtitleView.
        super(bindingComponent, root, 1
            , (WordItemBaseBinding) bindings[6]
            , (RoundedImageView) bindings[1]
            , (TextView) bindings[4]
            , (TextView) bindings[2]
            );
        // Registers the first row as a child of this binding; the second follows below.
        setContainedBinding(this.personItemBinding);
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView7 = (WordItemBaseBinding) bindings[7];
        setContainedBinding(this.mboundView7);
        this.mboundView3 = (ConstraintLayout) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView5 = (EnhanceTextView) bindings[5];
        this.mboundView5.setTag(null);
        this.avatarView.setTag(null);
        this.nameView.setTag(null);
        this.subtitleView.setTag(null);
        // Links root to this binding so it can be found again from the view.
        setRootTag(root);
        // The callback has to exist before the first full pass, which attaches it to mboundView3.
        mCallback2 = new ClickListenerBinder(this, 1);
        invalidateAll();
    }
}
