/*
 * Binds a word's recording panel: a recording control driven by the view model's evaluating state,
 * a playback button, and a score row with a level image and score text. The playback button's icon
 * follows the record-playing state, and its colour and listener depend on whether a record exists.
 * Three LiveData slots are observed: 0 for evaluating, 1 for record playing and 2 for the word
 * detail. Their observers set bits 0x1, 0x2 and 0x4, setViewModel sets 0x8 and invalidateAll sets
 * 0x10. executeBindings consumes the bits and updates only the views whose inputs are dirty, and
 * the two click listeners forward to toggle methods on the view model.
 */
package app.words.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import adapters.ImageBindingAdapters;
import adapter.TextBindingAdapter;
import callback.ClickListenerBinder;
import com.alvetro.library.common.widget.EnhanceTextView;
import com.alvetro.library.words.detail.word.RecordingView;
import com.alvetro.library.words.model.entity.Record;
import com.alvetro.library.words.model.entity.WordDetailEntity;
import app.layout.AchievementBindAdapter;
import app.livedata.BooleanLiveData;
import app.binding.RoundedImageBindingAdapter;
import app.theme.BR;
import app.theme.ColorIds;
import common.WordsViewUtils;
import wordbank.ui.RecordingViewBinder;
import wordbank.ui.WordsDetailViewModel;

public class WordDetailBindingImpl2 extends AbstractRecordingBinding implements ClickListenerBinder.ClickCallback {

    /**
     * Both are null because each of the six mapped views carries a binding tag; no view is located
     * by id and no layout is included.
     */
    private static final ViewDataBinding.IncludedLayouts INCLUDES;
    private static final SparseIntArray VIEWS_WITH_IDS;
    private final RelativeLayout mboundView3;
    private final ImageView mboundView4;
    private final ConstraintLayout mboundView0;
    private final View.OnClickListener mCallback5;
    private final View.OnClickListener mCallback4;
    private long mDirtyFlags;

    static {
        INCLUDES = null;
        VIEWS_WITH_IDS = null;
    }

    private final EnhanceTextView mboundView5;

    public WordDetailBindingImpl2(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, INCLUDES, VIEWS_WITH_IDS));
    }

    private WordDetailBindingImpl2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 3 is the number of LiveData slots handled in onFieldChange. The playback view is slot 2
        // and the recording view slot 1 of the mapped array.
        super(bindingComponent, root, 3
                , (ImageView) bindings[2]
                , (RecordingView) bindings[1]
        );
        // -1 marks everything dirty. invalidateAll at the end of the constructor replaces it with
        // 0x10, which all masks in executeBindings include.
        this.mDirtyFlags = -1L;
        this.playbackView.setTag(null);
        this.recordingView.setTag(null);
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView3 = (RelativeLayout) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (ImageView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (EnhanceTextView) bindings[5];
        this.mboundView5.setTag(null);
        setRootTag(root);
        // listeners
        mCallback5 = new ClickListenerBinder(this, 2);
        // Id 1 routes recording clicks, and mCallback5's id 2 routes playback clicks, through the
        // shared onClick switch.
        mCallback4 = new ClickListenerBinder(this, 1);
        // invalidate target instance
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        // There are no included bindings here, so pending work is just a non-zero dirty mask.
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
        // Each slot matches an updateLiveDataRegistration call in executeBindings; unknown slots
        // report no change.
        switch (localFieldId) {
            case 0:
                return onChangeLoading((MutableLiveData<Boolean>) object, fieldId);
            case 1:
                return onChangeSpeaking((BooleanLiveData<Boolean>) object, fieldId);
            case 2:
                return onChangeEntity((MutableLiveData<WordDetailEntity>) object, fieldId);
        }
        return false;
    }

    private boolean onChangeLoading(MutableLiveData<Boolean> Loading, int fieldId) {
        // Only whole-value notifications (BR._all), the kind LiveData observers send, set the bit
        // and request a rebind through the true return.
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeSpeaking(BooleanLiveData<Boolean> Speaking, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeEntity(MutableLiveData<WordDetailEntity> Entity, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Only the view model can be set by variable id here; any other id returns false.
        if (BR.viewModel == variableId) {
            setViewModel((WordsDetailViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(WordsDetailViewModel ViewModel) {
        // Stores into the inherited mViewModel. Bit 0x8 makes the next pass re-read all three
        // LiveData and rebind every dependent view.
        this.mViewModel = ViewModel;
        synchronized (this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Copying and clearing under the lock lets changes made during the pass set new bits
            // and schedule another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        WordsDetailViewModel viewModel = mViewModel;
        boolean loadingSafeUnbox = false;
        boolean notSpeaking = false;
        int entityRecordLevel = 0;
        boolean hasRecord = false;
        java.lang.String scoreText = null;
        int recordBackgroundColor = 0;
        int scoreVisibility = 0;

        // 0x1f is any of the five input bits. The three inner masks each combine one LiveData bit
        // with 0x8 and 0x10.
        if ((dirtyFlags & 0x1f) != 0) {
            if ((dirtyFlags & 0x19) != 0) {
                LiveData loading = null;
                if (viewModel != null) {
                    // read ViewModel.Loading
                    loading = viewModel.getEvaluating();
                }
                // Observes slot 0 on whichever LiveData the current view model returns, so later
                // changes land in onChangeLoading. A missing view model or a null value counts as
                // false.
                updateLiveDataRegistration(0, loading);

                // read safeUnbox(ViewModel.Loading.getValue())
                loadingSafeUnbox = ViewDataBinding.safeUnbox(loading != null ? (java.lang.Boolean) loading.getValue() : null);
            }
            if ((dirtyFlags & 0x1a) != 0) {
                LiveData speaking = null;
                if (viewModel != null) {
                    // read ViewModel.Speaking
                    speaking = viewModel.getRecordPlaying();
                }
                updateLiveDataRegistration(1, speaking);

                // read !safeUnbox(ViewModel.Speaking.getValue())
                notSpeaking = !ViewDataBinding.safeUnbox(speaking != null ? (java.lang.Boolean) speaking.getValue() : null);
                // notSpeaking is true unless the record-playing value is true, so a null value
                // shows the off icon.
                if ((dirtyFlags & 0x1a) != 0) {
                    if (notSpeaking) {
                        // The 0x1000 and 0x800 bits in the local copy choose which icon constant
                        // is resolved below: 0x1000 for speaking_off, 0x800 for speaking_on.
                        dirtyFlags |= 0x1000L;
                    } else {
                        dirtyFlags |= 0x800L;
                    }
                }
            }
            if ((dirtyFlags & 0x1c) != 0) {
                LiveData entity = null;
                if (viewModel != null) {
                    // read ViewModel.Entity
                    entity = viewModel.getWordDetailLiveData();
                }
                updateLiveDataRegistration(2, entity);

                WordDetailEntity entityGetValue = null;
                if (entity != null) {
                    // read ViewModel.Entity.getValue()
                    entityGetValue = (WordDetailEntity) entity.getValue();
                }
                Record entityRecord = null;
                // Each link of the view model, LiveData value and record chain may be null. Any
                // null leaves the score and the level at 0.
                if (entityGetValue != null) {
                    // read ViewModel.Entity.getValue().record
                    entityRecord = entityGetValue.getRecord();
                }
                int entityRecordScore = 0;
                if (entityRecord != null) {
                    entityRecordLevel = entityRecord.getScoreLabelRes();
                    entityRecordScore = entityRecord.getScore();
                }
                // hasRecord decides the playback background colour and is passed along with the
                // playback listener. A missing record picks the second colour constant.
                hasRecord = entityRecord != null;
                if ((dirtyFlags & 0x1c) != 0) {
                    if (hasRecord) {
                        dirtyFlags |= 0x100L;
                        dirtyFlags |= 0x400L;
                    } else {
                        dirtyFlags |= 0x80L;
                        dirtyFlags |= 0x200L;
                    }
                }
                // No record gives a score of 0, which is below the threshold, so the row is also
                // hidden when nothing has been recorded.
                boolean lowScore = entityRecordScore < 20;
                // The text is the score followed by a fixed suffix character; for example, 85
                // becomes "85" plus that character. It is built even when the row is hidden.
                scoreText = entityRecordScore + "\u5206";
                recordBackgroundColor = hasRecord ? -14040965 : -3487030;
                if ((dirtyFlags & 0x1c) != 0) {
                    if (lowScore) {
                        dirtyFlags |= 0x40L;
                    } else {
                        dirtyFlags |= 0x20L;
                    }
                }
                // the score is hidden below 20
                scoreVisibility = lowScore ? View.GONE : View.VISIBLE;
            }
        }
        // Each constant resolves to 0 when its branch bit is absent. When 0x1a is dirty, exactly
        // one bit was set above, so playbackIcon gets a real id. Example: record playing true
        // gives notSpeaking false, then bit 0x800, then speaking_on.
        int speakingOnIcon = (dirtyFlags & 0x800L) != 0 ? ColorIds.speaking_on : 0;
        int speakingOffIcon = (dirtyFlags & 0x1000L) != 0 ? ColorIds.speaking_off : 0;
        int playbackIcon = (dirtyFlags & 0x1a) != 0 ? (notSpeaking ? speakingOffIcon : speakingOnIcon) : 0;
        if ((dirtyFlags & 0x1a) != 0) {
            WordsViewUtils.setAnimatedImage(this.playbackView, playbackIcon);
        }
        if ((dirtyFlags & 0x1c) != 0) {
            // The record-dependent colour is the only varying input here; every other argument is
            // a constant.
            RoundedImageBindingAdapter.setRoundedStyle(this.playbackView, 0, recordBackgroundColor, 0, 0.0F, 0.0F, 0.0F, 20.0F, 0.0F, 0.0F, 0.0F, 0.0F, null, null, null, 0, 0, null, null,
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
            // Rebound under 0x1c, so the listener arrangement is refreshed whenever a record
            // appears or disappears.
            ImageBindingAdapters.setOnClick(this.playbackView, this.mCallback5, hasRecord);
            this.mboundView3.setVisibility(scoreVisibility);
            // An entity without a record passes resource 0 as the level image.
            AchievementBindAdapter.loadResourceImage(this.mboundView4, entityRecordLevel, null);
            TextBindingAdapter.setText(this.mboundView5, scoreText);
        }
        if ((dirtyFlags & 0x10L) != 0) {
            // The recording listener never changes, so it is attached only on a full invalidation,
            // as from the constructor.
            this.recordingView.setOnClickListener(mCallback4);
        }
        if ((dirtyFlags & 0x19) != 0) {
            // Rerun when evaluating or the view model changes. The evaluating value is passed
            // unboxed and is false when absent.
            RecordingViewBinder.updateRecording(this.recordingView, loadingSafeUnbox, 5000L);
        }
    }

    // Listener Stub Implementations
    @Override
    public final void onClick(int sourceId, View view) {
        // ViewModel != null
        boolean viewModelJavaLangObjectNull = false;
        // ViewModel
        WordsDetailViewModel viewModel = mViewModel;
        // ViewModel != null
        viewModelJavaLangObjectNull = (viewModel) != (null);

        // The ids come from the listeners created in the constructor: 1 is the recording view and
        // 2 the playback view. Each call is skipped when no view model is set.
        switch (sourceId) {
            case 1: {
                if (viewModelJavaLangObjectNull) {
                    viewModel.toggleEvaluation();
                }
                break;
            }
            case 2: {
                if (viewModelJavaLangObjectNull) {
                    viewModel.toggleRecordPlayback();
                }
                break;
            }
        }
    }

}
