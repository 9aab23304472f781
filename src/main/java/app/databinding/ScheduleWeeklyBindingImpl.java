/*
 * Binds a weekly reading-schedule screen to two view models: a ReadSettingViewModel kept in
 * stateModel and a ScheduleSettingViewModel kept in viewModel. Eight LiveData values from them
 * occupy local fields 0 to 7, each with its own dirty bit from 0x1 to 0x80; the two setters add
 * 0x100 and 0x200, and invalidateAll sets the full-rebind bit 0x400. executeBindings snapshots the
 * bits, re-reads and re-registers only the LiveData whose masks match, and writes the results to
 * texts, visibilities, enabled states and radio buttons. Clicks go through seven
 * ClickListenerBinder instances, and onClick maps their path ids to view-model calls.
 */
package app.databinding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.content.res.AppCompatResources;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.CompoundButtonBindingAdapter;
import androidx.databinding.adapters.ImageViewBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import callback.ClickListenerBinder;
import app.constants.BR;
import app.constants.DrawableRes;
import app.constants.StringRes;
import app.constants.ViewIds;
import app.schedule.ReadSettingViewModel;
import app.schedule.ScheduleSettingViewModel;

import com.alvetro.library.booknavigation.home.LevelProgressFormatter;
import com.alvetro.library.booknavigation.net.entitiy.ScheduleWeeklyEntity;
import com.alvetro.library.common.widget.EnhanceTextView;

public class ScheduleWeeklyBindingImpl extends BookListBinding implements ClickListenerBinder.ClickCallback {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;

    /**
     * Each listener is built once in the constructor with its own path id: mCallback6=1,
     * mCallback8=2, mCallback4=3, mCallback10=4, mCallback7=5, mCallback11=6, mCallback9=7.
     */
    private final View.OnClickListener mCallback10;
    private final View.OnClickListener mCallback7;
    private final View.OnClickListener mCallback8;
    private final View.OnClickListener mCallback11;
    private final View.OnClickListener mCallback6;
    private final View.OnClickListener mCallback9;
    private final View.OnClickListener mCallback4;
    /**
     * Starts with every bit set; the constructor's invalidateAll replaces it with 0x400.
     */
    private long mDirtyFlags = -1L;

    private final ConstraintLayout rootLayout;
    private final ImageView mboundView13;
    private final TextView mboundView2;
    private final EnhanceTextView mboundView4;
    private final Button mboundView7;
    private final EnhanceTextView mboundView8;
    private final Button mboundView9;

    static {
        sIncludes = null;

        // There are no included layouts; this table gives binding slots 18 to 36 to views found
        // only by id, which the superclass receives but nothing here binds.
        sViewsWithIds = new SparseIntArray();
        // Keys come from ViewIds and values are slot indexes; renumbering one means updating the
        // matching cast in the constructor's super call.
        sViewsWithIds.put(ViewIds.status_bar_space, 18);
        sViewsWithIds.put(ViewIds.background_view, 19);
        sViewsWithIds.put(ViewIds.level_container, 20);
        sViewsWithIds.put(ViewIds.level_image, 21);
        sViewsWithIds.put(ViewIds.level_label, 22);
        sViewsWithIds.put(ViewIds.level_divider, 23);
        sViewsWithIds.put(ViewIds.sync_mode_header, 24);
        sViewsWithIds.put(ViewIds.sync_mode_image, 25);
        sViewsWithIds.put(ViewIds.sync_mode_label, 26);
        sViewsWithIds.put(ViewIds.weekly_container, 27);
        sViewsWithIds.put(ViewIds.count_container, 28);
        sViewsWithIds.put(ViewIds.sync_mode_divider, 29);
        sViewsWithIds.put(ViewIds.banner_image, 30);
        sViewsWithIds.put(ViewIds.banner_text, 31);
        sViewsWithIds.put(ViewIds.duration_header, 32);
        sViewsWithIds.put(ViewIds.duration_image, 33);
        sViewsWithIds.put(ViewIds.duration_label, 34);
        sViewsWithIds.put(ViewIds.duration_hint, 35);
        sViewsWithIds.put(ViewIds.duration_group, 36);
    }


    public ScheduleWeeklyBindingImpl(DataBindingComponent bindingComponent, View root) {
        // 37 must exceed the highest slot index used, 36, or mapBindings has no room for that
        // view.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 37, sIncludes, sViewsWithIds));
    }

    private ScheduleWeeklyBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Eight local fields, one per observed LiveData, matching the ids handled in
        // onFieldChange.
        super(bindingComponent, root, 8
                , (ImageView) bindings[1]
                , (View) bindings[19]
                , (RelativeLayout) bindings[10]
                , (EnhanceTextView) bindings[5]
                , (ImageView) bindings[30]
                , (EnhanceTextView) bindings[31]
                , (View) bindings[23]
                , (View) bindings[14]
                , (TextView) bindings[11]
                , (EnhanceTextView) bindings[12]
                , (ImageView) bindings[3]
                , (ConstraintLayout) bindings[20]
                , (ImageView) bindings[21]
                , (EnhanceTextView) bindings[22]
                , (RelativeLayout) bindings[32]
                , (TextView) bindings[35]
                , (ImageView) bindings[33]
                , (EnhanceTextView) bindings[34]
                , (RadioGroup) bindings[36]
                , (RelativeLayout) bindings[24]
                , (View) bindings[29]
                , (ImageView) bindings[25]
                , (EnhanceTextView) bindings[26]
                , (RadioButton) bindings[15]
                , (RadioButton) bindings[16]
                , (RadioButton) bindings[17]
                , (View) bindings[18]
                , (LinearLayout) bindings[28]
                , (EnhanceTextView) bindings[6]
                , (LinearLayout) bindings[27]
        );
        // Clears the tags that mapBindings used to locate the bound views.
        this.backIcon.setTag(null);
        this.headerLayout.setTag(null);
        this.subtitleText.setTag(null);
        this.topDivider.setTag(null);
        this.countText.setTag(null);
        this.priceText.setTag(null);
        this.arrowIcon.setTag(null);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.mboundView13 = (ImageView) bindings[13];
        this.mboundView13.setTag(null);
        this.mboundView2 = (TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView4 = (EnhanceTextView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView7 = (Button) bindings[7];
        this.mboundView7.setTag(null);
        this.mboundView8 = (EnhanceTextView) bindings[8];
        this.mboundView8.setTag(null);
        this.mboundView9 = (Button) bindings[9];
        this.mboundView9.setTag(null);
        this.optionTwoButton.setTag(null);
        this.optionOneButton.setTag(null);
        this.optionThreeButton.setTag(null);
        this.titleText.setTag(null);
        setRootTag(root);
        // Each listener captures this binding and a path id; onClick below switches on that id.
        mCallback10 = new ClickListenerBinder(this, 4);
        mCallback7 = new ClickListenerBinder(this, 5);
        mCallback8 = new ClickListenerBinder(this, 2);
        mCallback11 = new ClickListenerBinder(this, 6);
        mCallback6 = new ClickListenerBinder(this, 1);
        mCallback9 = new ClickListenerBinder(this, 7);
        mCallback4 = new ClickListenerBinder(this, 3);
        // invalidateAll runs last, after every field is assigned, so the first pass finds all
        // views and listeners ready.
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        // Only this binding's own bits count; the layout has no included bindings to ask.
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
            // 0x400 is part of every mask in executeBindings, so this one bit makes the next pass
            // rebind every view and attach the click listeners.
            mDirtyFlags = 0x400L;
        }
        // requestRebind defers the work, so several invalidations before the next frame collapse
        // into one executeBindings call.
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Each id matches the slot passed to updateLiveDataRegistration in executeBindings: 0
        // getCanIncrease, 1 getSchedule, 2 getCanDecrease, 3 getCount, 4 getSyncMode, 5
        // getScoringStandardLive, 6 getWeeksText, 7 getTotalWordsText. Unknown ids return false
        // and trigger nothing.
        switch (localFieldId) {
            case 0:
                return onChangeLockedFlag(((MutableLiveData<Boolean>) object), fieldId);
            case 1:
                return onChangeScheduleData(((MutableLiveData<ScheduleWeeklyEntity>) object), fieldId);
            case 2:
                return onChangeSyncFlag(((MutableLiveData<Boolean>) object), fieldId);
            case 3:
                return onChangeCountValue(((MutableLiveData<Integer>) object), fieldId);
            case 4:
                return onChangeLoadingFlag(((MutableLiveData<Boolean>) object), fieldId);
            case 5:
                return onChangeLevelValue(((MutableLiveData<Integer>) object), fieldId);
            case 6:
                return onChangeSubtitleText(((MutableLiveData<String>) object), fieldId);
            case 7:
                return onChangeTitleText(((MutableLiveData<String>) object), fieldId);
        }
        return false;
    }

    private boolean onChangeLockedFlag(MutableLiveData<Boolean> lockedFlag, int fieldId) {
        // Only a whole-value change counts; returning true lets ViewDataBinding schedule the
        // rebind, and the bit limits it to the view fed by getCanIncrease.
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeScheduleData(MutableLiveData<ScheduleWeeklyEntity> scheduleData, int fieldId) {
        // Bit 0x2 re-reads the schedule entity and refreshes the header, the divider, and the
        // progress and level texts.
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeSyncFlag(MutableLiveData<Boolean> syncFlag, int fieldId) {
        // Bit 0x4 only re-evaluates the enabled state of mboundView7.
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeCountValue(MutableLiveData<Integer> countValue, int fieldId) {
        // Bit 0x8 only rewrites the count text in mboundView8.
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeLoadingFlag(MutableLiveData<Boolean> loadingFlag, int fieldId) {
        // Bit 0x10 only swaps the sync-mode drawable on mboundView13.
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeLevelValue(MutableLiveData<Integer> levelValue, int fieldId) {
        // Bit 0x20 falls in mask 0x520, so it re-reads the scoring standard and resets the three
        // radio buttons.
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeSubtitleText(MutableLiveData<String> subtitleText, int fieldId) {
        // Bit 0x40 only rewrites subtitleText.
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeTitleText(MutableLiveData<String> titleText, int fieldId) {
        // Bit 0x80 only rewrites titleText.
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }

    @Override
    public final void onClick(int pathId, View view) {
        switch (pathId) {
            case 1: {
                // The field is read once into a local, so the null check and the call use the same
                // object; with no model set, the click does nothing.
                ReadSettingViewModel scheduleViewModel = stateModel;
                boolean scheduleViewModelJavaLangObjectNull = (scheduleViewModel) != (null);
                if (scheduleViewModelJavaLangObjectNull) {
                    scheduleViewModel.onBackPress();
                }
                break;
            }
            case 2: {
                ScheduleSettingViewModel scheduleHandler = viewModel;
                boolean scheduleHandlerJavaLangObjectNull = (scheduleHandler) != (null);
                if (scheduleHandlerJavaLangObjectNull) {
                    scheduleHandler.emitRefreshEvent();
                }
                break;
            }
            case 3: {
                ScheduleSettingViewModel scheduleHandler = viewModel;
                boolean scheduleHandlerJavaLangObjectNull = (scheduleHandler) != (null);
                if (scheduleHandlerJavaLangObjectNull) {
                    scheduleHandler.onChangeLevelClick();
                }
                break;
            }
            // Paths 3 and 4 call the same method, so arrowIcon and mboundView4 behave alike.
            case 4: {
                ScheduleSettingViewModel scheduleHandler = viewModel;
                boolean scheduleHandlerJavaLangObjectNull = (scheduleHandler) != (null);
                if (scheduleHandlerJavaLangObjectNull) {
                    scheduleHandler.onChangeLevelClick();
                }
                break;
            }
            case 5: {
                ScheduleSettingViewModel scheduleHandler = viewModel;
                boolean scheduleHandlerJavaLangObjectNull = (scheduleHandler) != (null);
                if (scheduleHandlerJavaLangObjectNull) {
                    scheduleHandler.decreaseLevel();
                }
                break;
            }
            case 6: {
                ScheduleSettingViewModel scheduleHandler = viewModel;
                boolean scheduleHandlerJavaLangObjectNull = (scheduleHandler) != (null);
                if (scheduleHandlerJavaLangObjectNull) {
                    scheduleHandler.increaseLevel();
                }
                break;
            }
            case 7: {
                ScheduleSettingViewModel scheduleHandler = viewModel;
                boolean scheduleHandlerJavaLangObjectNull = (scheduleHandler) != (null);
                if (scheduleHandlerJavaLangObjectNull) {
                    scheduleHandler.onSwitchModeClick();
                }
                break;
            }
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Only the two view-model ids are handled; any other id returns false, and a value of the
        // wrong type fails the cast.
        if (BR.scheduleViewModel == variableId) {
            setScheduleViewModel((ReadSettingViewModel) variable);
        } else if (BR.scheduleHandler == variableId) {
            setScheduleHandler((ScheduleSettingViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setScheduleViewModel(ReadSettingViewModel scheduleViewModel) {
        // The model is stored before 0x100 is set, so the rebind reads the new one; 0x100 appears
        // only in mask 0x520, so just the scoring standard is re-read and re-observed.
        this.stateModel = scheduleViewModel;
        synchronized (this) {
            mDirtyFlags |= 0x100L;
        }
        notifyPropertyChanged(BR.scheduleViewModel);
        super.requestRebind();
    }

    public void setScheduleHandler(ScheduleSettingViewModel scheduleHandler) {
        // 0x200 is in every handler mask (0x601 to 0x680 and 0x6df), so a new handler re-reads and
        // re-registers all seven of its LiveData. The click listeners need no change because
        // onClick reads viewModel at click time.
        this.viewModel = scheduleHandler;
        synchronized (this) {
            mDirtyFlags |= 0x200L;
        }
        notifyPropertyChanged(BR.scheduleHandler);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Snapshot and clear under the lock, so bits set while binding runs are kept for the
            // next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ReadSettingViewModel scheduleViewModel = stateModel;
        ScheduleSettingViewModel scheduleHandler = viewModel;
        // These defaults are what the views get when a model or value is missing: false, 0 and
        // null.
        boolean levelIsTen = false;
        boolean levelIsTwenty = false;
        boolean levelIsZero = false;
        boolean increaseEnabled = false;
        boolean reduceEnabled = false;
        String subtitleValue = null;
        String levelInfo = null;
        int syncModeVisibility = 0;
        String progressLabelValue = null;
        String countText = null;
        Drawable statusIconDrawable = null;
        String scheduleDataXxProgress = null;
        String titleValue = null;

        // Mask 0x520 is a full rebind, a new stateModel, or a scoring-standard change.
        if ((dirtyFlags & 0x520L) != 0) {
            LiveData<Integer> levelValue = null;
            if (scheduleViewModel != null) {
                levelValue = scheduleViewModel.getScoringStandardLive();
            }
            // Observes this LiveData under local field 5, replacing the previous one; with no
            // model, null is passed and nothing is observed.
            updateLiveDataRegistration(5, levelValue);
            // safeUnbox turns null into 0, so with no value levelIsZero becomes true and
            // optionThreeButton gets checked; a value such as 15 leaves all three unchecked.
            int levelValueGetValue = ViewDataBinding.safeUnbox(levelValue != null ? levelValue.getValue() : null);
            levelIsTen = levelValueGetValue == 10;
            levelIsTwenty = levelValueGetValue == 20;
            levelIsZero = levelValueGetValue == 0;
        }
        // 0x6df is the union of the full rebind, the handler bit and the handler's seven LiveData
        // bits; a 0x20 or 0x100 change alone skips this block.
        if ((dirtyFlags & 0x6dfL) != 0) {

            if ((dirtyFlags & 0x601L) != 0) {
                LiveData<Boolean> lockedFlagValue = null;
                if (scheduleHandler != null) {
                    // This value's enabled state feeds mboundView9, the button whose click calls
                    // increaseLevel.
                    lockedFlagValue = scheduleHandler.getCanIncrease();
                }
                // Registering under slot 0 means a later change of this LiveData reaches
                // onChangeLockedFlag and sets 0x1.
                updateLiveDataRegistration(0, lockedFlagValue);
                increaseEnabled = ViewDataBinding.safeUnbox(lockedFlagValue != null ? lockedFlagValue.getValue() : null);
            }
            if ((dirtyFlags & 0x602L) != 0) {
                LiveData<ScheduleWeeklyEntity> scheduleData = null;
                if (scheduleHandler != null) {
                    scheduleData = scheduleHandler.getSchedule();
                }
                updateLiveDataRegistration(1, scheduleData);

                ScheduleWeeklyEntity scheduleDataGetValue = null;
                if (scheduleData != null) {
                    scheduleDataGetValue = scheduleData.getValue();
                }
                boolean syncModeFlag = false;
                ScheduleWeeklyEntity.CurrentLevel currentLevel = null;
                // A missing schedule leaves syncModeFlag false and the progress null, which hides
                // the header and divider with GONE and selects the empty progress title.
                if (scheduleDataGetValue != null) {
                    syncModeFlag = scheduleDataGetValue.getShowSyncMode();
                    scheduleDataXxProgress = scheduleDataGetValue.getXxProgress();
                    currentLevel = scheduleDataGetValue.getCurrentLevel();
                }
                boolean hideSyncMode = !syncModeFlag;
                boolean hasProgress = scheduleDataXxProgress != null;
                if ((dirtyFlags & 0x602L) != 0) {
                    if (hideSyncMode) {
                        dirtyFlags |= 0x10000L;
                    } else {
                        dirtyFlags |= 0x8000L;
                    }
                }
                if ((dirtyFlags & 0x602L) != 0) {
                    if (hasProgress) {
                        dirtyFlags |= 0x1000L;
                    } else {
                        dirtyFlags |= 0x800L;
                    }
                }
                // currentLevelId stays null when the entity or its current level is missing, and
                // that null is passed to formatLevel.
                String currentLevelId = currentLevel != null ? currentLevel.getId() : null;
                syncModeVisibility = hideSyncMode ? View.GONE : View.VISIBLE;
                // The strings are read from countText's resources; priceText separately receives
                // the raw progress, which is null when absent.
                progressLabelValue = hasProgress ? this.countText.getResources().getString(StringRes.progress_title) : this.countText.getResources().getString(StringRes.progress_empty_title);
                levelInfo = LevelProgressFormatter.INSTANCE.formatLevel(currentLevelId);
            }
            if ((dirtyFlags & 0x604L) != 0) {
                LiveData<Boolean> syncFlagValue = null;
                if (scheduleHandler != null) {
                    // Feeds mboundView7, the button whose click calls decreaseLevel.
                    syncFlagValue = scheduleHandler.getCanDecrease();
                }
                updateLiveDataRegistration(2, syncFlagValue);
                reduceEnabled = ViewDataBinding.safeUnbox(syncFlagValue != null ? syncFlagValue.getValue() : null);
            }
            if ((dirtyFlags & 0x608L) != 0) {
                LiveData<Integer> countValueValue = null;
                if (scheduleHandler != null) {
                    countValueValue = scheduleHandler.getCount();
                }
                updateLiveDataRegistration(3, countValueValue);
                // safeUnbox maps a missing count to 0, so mboundView8 shows "0" rather than
                // "null".
                countText = String.valueOf(ViewDataBinding.safeUnbox(countValueValue != null ? countValueValue.getValue() : null));
            }
            if ((dirtyFlags & 0x610L) != 0) {
                LiveData<Boolean> loadingFlagValue = null;
                if (scheduleHandler != null) {
                    loadingFlagValue = scheduleHandler.getSyncMode();
                }
                updateLiveDataRegistration(4, loadingFlagValue);
                boolean loadingFlagGetValue = ViewDataBinding.safeUnbox(loadingFlagValue != null ? loadingFlagValue.getValue() : null);
                if ((dirtyFlags & 0x610L) != 0) {
                    if (loadingFlagGetValue) {
                        dirtyFlags |= 0x4000L;
                    } else {
                        dirtyFlags |= 0x2000L;
                    }
                }
                // A missing or false sync-mode value selects the off icon.
                statusIconDrawable = loadingFlagGetValue
                        ? AppCompatResources.getDrawable(this.mboundView13.getContext(), DrawableRes.ic_sync_mode_on)
                        : AppCompatResources.getDrawable(this.mboundView13.getContext(), DrawableRes.ic_sync_mode_off);
            }
            if ((dirtyFlags & 0x640L) != 0) {
                LiveData<String> subtitleTextValue = null;
                if (scheduleHandler != null) {
                    subtitleTextValue = scheduleHandler.getWeeksText();
                }
                updateLiveDataRegistration(6, subtitleTextValue);
                // A missing LiveData leaves subtitleValue null, and that null is passed to
                // setText.
                if (subtitleTextValue != null) {
                    subtitleValue = subtitleTextValue.getValue();
                }
            }
            if ((dirtyFlags & 0x680L) != 0) {
                LiveData<String> titleTextValue = null;
                if (scheduleHandler != null) {
                    titleTextValue = scheduleHandler.getTotalWordsText();
                }
                updateLiveDataRegistration(7, titleTextValue);
                if (titleTextValue != null) {
                    titleValue = titleTextValue.getValue();
                }
            }
        }
        // Click listeners are attached only on a full rebind
        if ((dirtyFlags & 0x400L) != 0) {
            // The listener objects never change and read the current models when clicked, so they
            // need no reattaching when a model changes.
            this.backIcon.setOnClickListener(mCallback6);
            this.arrowIcon.setOnClickListener(mCallback4);
            this.mboundView13.setOnClickListener(mCallback9);
            this.mboundView2.setOnClickListener(mCallback8);
            this.mboundView4.setOnClickListener(mCallback10);
            this.mboundView7.setOnClickListener(mCallback7);
            this.mboundView9.setOnClickListener(mCallback11);
        }
        // Mask 0x602 applies the five schedule-derived values together, matching the block that
        // computed them.
        if ((dirtyFlags & 0x602L) != 0) {
            // The header and top divider share one visibility, so they appear and hide together.
            this.headerLayout.setVisibility(syncModeVisibility);
            this.topDivider.setVisibility(syncModeVisibility);
            TextViewBindingAdapter.setText(this.countText, progressLabelValue);
            TextViewBindingAdapter.setText(this.priceText, scheduleDataXxProgress);
            TextViewBindingAdapter.setText(this.mboundView4, levelInfo);
        }
        // Each write uses the same mask as the computation of its value, so a view is touched only
        // when its source changed, its model was replaced, or a full rebind runs.
        if ((dirtyFlags & 0x640L) != 0) {
            TextViewBindingAdapter.setText(this.subtitleText, subtitleValue);
        }
        if ((dirtyFlags & 0x610L) != 0) {
            ImageViewBindingAdapter.setImageDrawable(this.mboundView13, statusIconDrawable);
        }
        if ((dirtyFlags & 0x604L) != 0) {
            this.mboundView7.setEnabled(reduceEnabled);
        }
        if ((dirtyFlags & 0x608L) != 0) {
            TextViewBindingAdapter.setText(this.mboundView8, countText);
        }
        if ((dirtyFlags & 0x601L) != 0) {
            this.mboundView9.setEnabled(increaseEnabled);
        }
        if ((dirtyFlags & 0x520L) != 0) {
            // At most one of the three is checked, since a value can equal only one of 20, 10 or
            // 0.
            CompoundButtonBindingAdapter.setChecked(this.optionTwoButton, levelIsTwenty);
            CompoundButtonBindingAdapter.setChecked(this.optionOneButton, levelIsTen);
            CompoundButtonBindingAdapter.setChecked(this.optionThreeButton, levelIsZero);
        }
        if ((dirtyFlags & 0x680L) != 0) {
            TextViewBindingAdapter.setText(this.titleText, titleValue);
        }
    }
}
