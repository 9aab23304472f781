/*
 * Binds a word detail header: the word and its display text come from the view model's word-detail
 * LiveData, and a playback icon follows the word-playing LiveData and toggles playback when
 * clicked. Two LiveData slots are observed: 0 for the word detail and 1 for the playing state.
 * Their observers set bits 0x1 and 0x2, setViewModel sets 0x4 and invalidateAll sets 0x10.
 * executeBindings takes and clears these bits and refreshes the text, the icon or the listener
 * according to which bits are dirty.
 */
package app.words.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import adapter.TextBindingAdapter;
import callback.ClickListenerBinder;
import com.alvetro.library.common.widget.EnhanceTextView;
import com.alvetro.library.words.model.entity.WordDetailEntity;
import app.livedata.BooleanLiveData;
import app.theme.BR;
import app.theme.ColorIds;
import common.WordsViewUtils;
import wordbank.ui.WordsDetailViewModel;

public class WordDetailHeaderBindingImpl extends WordDetailBinding4 implements ClickListenerBinder.ClickCallback {

    private static final ViewDataBinding.IncludedLayouts INCLUDES;
    private static final SparseIntArray VIEWS_WITH_IDS;
    private final ConstraintLayout mboundView0;
    private final View.OnClickListener mCallback6;
    private long mDirtyFlags;

    static {
        INCLUDES = null;
        VIEWS_WITH_IDS = null;
    }

    public WordDetailHeaderBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Four views are mapped by their binding tags, with no includes and no id lookups; slot 0
        // is the root.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, INCLUDES, VIEWS_WITH_IDS));
    }

    private WordDetailHeaderBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 2 LiveData slots. The title is slot 3, the icon slot 1 and the subtitle slot 2.
        super(bindingComponent, root, 2
                , (TextView) bindings[3]
                , (ImageView) bindings[1]
                , (EnhanceTextView) bindings[2]
        );
        // -1 is replaced by 0x10 in invalidateAll below, a bit every mask in executeBindings
        // includes, so the first pass binds everything.
        this.mDirtyFlags = -1L;
        this.titleView.setTag(null);
        this.iconView.setTag(null);
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.subtitleText.setTag(null);
        setRootTag(root);
        // listeners
        mCallback6 = new ClickListenerBinder(this, 1);
        // invalidate target instance
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 16;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slots match the updateLiveDataRegistration calls in executeBindings. Each handler marks
        // its bit only for whole-value (BR._all) notifications.
        switch (localFieldId) {
            case 0:
                return onChangeEntity((MutableLiveData<WordDetailEntity>) object, fieldId);
            case 1:
                return onChangeFlag((BooleanLiveData<Boolean>) object, fieldId);
        }
        return false;
    }

    private boolean onChangeEntity(MutableLiveData<WordDetailEntity> Entity, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeFlag(BooleanLiveData<Boolean> Flag, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // The view model is registered under BR.detailViewModel here, not BR.viewModel; other ids
        // return false.
        if (BR.detailViewModel == variableId) {
            setViewModel((WordsDetailViewModel) variable);
        } else if (BR.entity == variableId) {
            setEntity((WordDetailEntity) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(WordsDetailViewModel ViewModel) {
        // Stores into the inherited viewModel field, then sets bit 0x4 and requests a rebind so
        // both LiveData are re-read.
        this.viewModel = ViewModel;
        synchronized (this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.detailViewModel);
        super.requestRebind();
    }

    @Override
    public void setEntity(WordDetailEntity Entity) {
        // Only records the entity; the bound text is read from the view model's LiveData in
        // executeBindings.
        this.entity = Entity;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Copying and clearing under the lock lets changes made during the pass schedule
            // another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String entityWord = null;
        java.lang.String entityMeaning = null;
        boolean notPlaying = false;
        WordsDetailViewModel viewModel = this.viewModel;

        // 0x17 covers any input. 0x15 (detail, view model, full) drives the text, and 0x16
        // (playing, view model, full) drives the icon.
        if ((dirtyFlags & 0x17) != 0) {
            if ((dirtyFlags & 0x15) != 0) {
                LiveData viewModelEntity = null;
                if (viewModel != null) {
                    // read ViewModel.Entity
                    viewModelEntity = viewModel.getWordDetailLiveData();
                }
                updateLiveDataRegistration(0, viewModelEntity);

                WordDetailEntity entityGetValue = null;
                if (viewModelEntity != null) {
                    // read ViewModel.Entity.getValue()
                    entityGetValue = (WordDetailEntity) viewModelEntity.getValue();
                }

                // A null view model, LiveData or value leaves both strings null, and they are
                // handed to the text adapter as is.
                if (entityGetValue != null) {
                    entityWord = entityGetValue.getText();
                    entityMeaning = entityGetValue.getDisplayText();
                }
            }
            if ((dirtyFlags & 0x16) != 0) {
                LiveData viewModelPlaying = null;
                if (viewModel != null) {
                    // read ViewModel.Playing
                    viewModelPlaying = viewModel.getWordPlaying();
                }
                updateLiveDataRegistration(1, viewModelPlaying);

                // read !safeUnbox(ViewModel.Playing.getValue())
                notPlaying = !ViewDataBinding.safeUnbox(viewModelPlaying != null ? (java.lang.Boolean) viewModelPlaying.getValue() : null);
                // Null or false counts as not playing, so the off icon shows until the value
                // becomes true.
                if ((dirtyFlags & 0x16) != 0) {
                    if (notPlaying) {
                        dirtyFlags |= 0x40L;
                    } else {
                        dirtyFlags |= 0x20L;
                    }
                }
            }
        }
        // The branch bits set above pick the icon: 0x40 yields playing_off and 0x20 yields
        // playing_on. Example: playing true gives notPlaying false, then bit 0x20, then icon
        // playing_on.
        int playingOffIcon = (dirtyFlags & 0x40L) != 0 ? ColorIds.playing_off : 0;
        int playingIcon = (dirtyFlags & 0x20L) != 0 ? ColorIds.playing_on : 0;
        // If 0x16 is clean the icon stays 0, but then it is not applied either.
        if ((dirtyFlags & 0x16) != 0) {
            if (notPlaying) {
                playingIcon = playingOffIcon;
            }
        } else {
            playingIcon = 0;
        }
        if ((dirtyFlags & 0x15) != 0) {
            TextBindingAdapter.setText(this.titleView, entityWord);
            TextBindingAdapter.setText(this.subtitleText, entityMeaning);
        }
        if ((dirtyFlags & 0x16) != 0) {
            WordsViewUtils.setAnimatedImage(this.iconView, playingIcon);
        }
        // The single listener, id 1, never changes, so it is attached to iconView only on a full
        // invalidation.
        if ((dirtyFlags & 0x10) != 0) {
            this.iconView.setOnClickListener(mCallback6);
        }
    }

    // Listener Stub Implementations
    @Override
    public final void onClick(int sourceId, View view) {
        // ViewModel != null
        boolean viewModelJavaLangObjectNull = false;
        // ViewModel
        WordsDetailViewModel viewModel = this.viewModel;
        // ViewModel != null
        viewModelJavaLangObjectNull = (viewModel) != (null);
        // Only one listener exists, so sourceId is ignored; the click does nothing without a view
        // model.
        if (viewModelJavaLangObjectNull) {
            viewModel.toggleWordPlayback();
        }
    }

}
