/*
 * Binds a home view model to a level card. It shows the weekly schedule's set text, progress text,
 * progress bar and new and old core word counts, plus the current level's text, and forwards
 * clicks on the level divider to the view model. Setters and LiveData callbacks only OR bits into
 * mDirtyFlags and request a rebind. executeBindings later takes and clears those bits under the
 * lock, re-registers whichever LiveData it reads and writes only the views whose inputs are dirty.
 * All flag access synchronizes on the binding itself.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.MutableLiveData;

import app.layout.AchievementBindAdapter;
import booknavigation.BR;
import booknavigation.ViewIds;
import callback.ClickListenerBinder;
import com.alvetro.library.booknavigation.home.HomeBookViewModel;
import com.alvetro.library.booknavigation.home.LevelProgressFormatter;
import com.alvetro.library.booknavigation.net.entitiy.HomeEntity;
import com.alvetro.library.common.widget.EnhanceTextView;
import com.alvetro.library.coremodel.http.data.LevelEntity;

public class HomeLevelBinding extends HomeBaseBinding  implements ClickListenerBinder.ClickCallback {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps layout view ids to slots in the array that mapBindings builds. Slots 0 to 7 are not
     * listed here: they come from binding tags in the layout, which is why the constructor clears
     * those views' tags.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(ViewIds.levelContainer, 8);
        sViewsWithIds.put(ViewIds.weekSpace, 9);
        sViewsWithIds.put(ViewIds.levelProgressText, 10);
        sViewsWithIds.put(ViewIds.levelTitleText, 11);
        sViewsWithIds.put(ViewIds.progressDivider, 12);
        sViewsWithIds.put(ViewIds.weekStatusText, 13);
        sViewsWithIds.put(ViewIds.weekWordsText, 14);
        sViewsWithIds.put(ViewIds.weekNewWordsText, 15);
        sViewsWithIds.put(ViewIds.levelText, 16);
        sViewsWithIds.put(ViewIds.weekContainer, 17);
    }
    // dirty bits: 0x1 weeklySchedule, 0x2 currentLevelProgress, 0x4 homeViewModel, 0x8 full rebind
    private long mDirtyFlags = -1L;
    // views
    private final ConstraintLayout rootLayout;
    private final EnhanceTextView setStrText;
    private final EnhanceTextView levelNameText;
    private final TextView scheduleText;
    private final EnhanceTextView newWordsText;
    private final EnhanceTextView oldWordsText;
    // listeners
    private final android.view.View.OnClickListener onClickListener;

    public HomeLevelBinding(DataBindingComponent bindingComponent, View root) {
        // Allocates 18 slots, one per bound view. Indexes 0 to 7 hold the tagged views and 8 to 17
        // the id views listed in sViewsWithIds.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 18, sIncludes, sViewsWithIds));
    }
    private HomeLevelBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 2 is the count of observed fields. Slot 0 is the weekly schedule LiveData and slot 1 the
        // current level progress LiveData, matching the cases in onFieldChange.
        super(bindingComponent, root, 2
            , (android.view.View) bindings[1]
            , (android.widget.TextView) bindings[11]
            , (android.view.View) bindings[12]
            , (android.widget.LinearLayout) bindings[17]
            , (android.widget.Space) bindings[9]
            , (android.widget.LinearLayout) bindings[8]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[16]
            , (com.alvetro.magicprogresswidget.MagicProgressBar) bindings[4]
            , (android.widget.TextView) bindings[10]
            );
        // Clearing the binding tags gives the views' tag property back to app code. The root gets
        // its binding tag through setRootTag, so the binding can later be looked up from the root
        // view.
        this.levelDividerView.setTag(null);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.levelNameText = (com.alvetro.library.common.widget.EnhanceTextView) bindings[2];
        this.levelNameText.setTag(null);
        this.setStrText = (com.alvetro.library.common.widget.EnhanceTextView) bindings[3];
        this.setStrText.setTag(null);
        this.scheduleText = (android.widget.TextView) bindings[5];
        this.scheduleText.setTag(null);
        this.newWordsText = (com.alvetro.library.common.widget.EnhanceTextView) bindings[6];
        this.newWordsText.setTag(null);
        this.oldWordsText = (com.alvetro.library.common.widget.EnhanceTextView) bindings[7];
        this.oldWordsText.setTag(null);
        this.levelProgressBar.setTag(null);
        setRootTag(root);
        // Listeners
        this.onClickListener = new ClickListenerBinder(this, 1);
        // Sets the full-rebind bit and schedules the first pass. That pass is what attaches the
        // listener created just above, so the listener must exist before this call.
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any set bit counts as pending, including the initial all-ones value that is present
            // before the constructor's invalidateAll narrows it.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
                // The full-rebind bit alone is enough, because executeBindings treats 0x8 as
                // dirtying both the schedule and level branches as well as the click listener.
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The slot numbers match the updateLiveDataRegistration calls in executeBindings. An
        // unknown slot returns false, so no rebind is requested.
        switch (localFieldId) {
            case 0 :
                return onWeeklyScheduleChanged((MutableLiveData<HomeEntity.WeeklySchedule>) object, fieldId);
            case 1 :
                return onLevelProgressChanged((MutableLiveData<HomeEntity.CurrentLevelProgress>) object, fieldId);
        }
        return false;
    }
    private boolean onWeeklyScheduleChanged(MutableLiveData<HomeEntity.WeeklySchedule> HomeViewModelWeeklySchedule, int fieldId) {
        // Only a whole-value change (BR._all, which LiveData observers report) marks the schedule
        // dirty. Returning true tells the library to schedule a rebind.
        if (fieldId == BR._all) {
            synchronized (this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Works the same way as the schedule callback, but sets bit 0x2, so only the level text branch
     * is recomputed.
     */
    private boolean onLevelProgressChanged(MutableLiveData<HomeEntity.CurrentLevelProgress> HomeViewModelCurrentLevelProgress, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    // Listener for onClick
    @Override
    public final void onClick(int sourceId, android.view.View callbackArg_0) {
        // localize variables for thread safety
        // item
        com.alvetro.library.booknavigation.home.HomeBookViewModel item = mHomeViewModel;
        // item != null
        boolean homeViewModelJavaLangObjectNull = false;

        // Clicks that arrive before any view model is set are dropped silently. The source id is
        // not consulted, because this binding has only one listener.
        homeViewModelJavaLangObjectNull = (item) != (null);
        if (homeViewModelJavaLangObjectNull) {
            item.onWeeklyTaskClick();
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        // Returns false for any variable id other than BR.homeViewModel, telling the caller that
        // this layout does not declare it.
        boolean variableSet = true;
        if (BR.homeViewModel == variableId) {
            setHomeViewModel((com.alvetro.library.booknavigation.home.HomeBookViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setHomeViewModel(com.alvetro.library.booknavigation.home.HomeBookViewModel HomeViewModel) {
        // Stores the model first and then dirties bit 0x4. The next pass therefore reads the new
        // model and re-registers both of its LiveData fields in place of the old ones.
        this.mHomeViewModel = HomeViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.homeViewModel);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Takes and clears the bits under the lock. A change that lands during the rest of
            // this pass sets fresh bits and triggers another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // item
        HomeBookViewModel item = mHomeViewModel;
        // Keeps its 0 default when the schedule branch is skipped. It is written to the bar only
        // under mask 0xd, and in that case it has been recomputed.
        float scheduleFloat = 0.0F;
        java.lang.String weeklyScheduleProgressText;
        java.lang.String itemSetStr;
        java.lang.String nNewCoreWordsString;
        java.lang.String nOldCoreWordsString;
        java.lang.String levelInteger;
        // 0xf covers every dirty bit. When none is set, all outputs stay null and no view is
        // touched below.
        if ((dirtyFlags & 0xfL) != 0) {
            // 0xd is schedule (0x1), view model (0x4) and full rebind (0x8). For example, a change
            // only to current level progress gives 0x2; that skips this branch and leaves the
            // schedule views as they are.
            if ((dirtyFlags & 0xdL) != 0) {
                // item.weeklySchedule
                MutableLiveData<HomeEntity.WeeklySchedule> updateWithweeklySchedule;
                if (item != null) {
                    updateWithweeklySchedule = item.getWeeklySchedule();
                } else {
                    updateWithweeklySchedule = null;
                }
                int weeklyScheduleNNewCoreWords = 0;
                // Registers the observer on slot 0, replacing any earlier LiveData. Passing null
                // drops observation, so a null view model stops schedule updates.
                updateLiveDataRegistration(0, updateWithweeklySchedule);
                // item.weeklySchedule.getValue()
                HomeEntity.WeeklySchedule homeViewModelWeeklyScheduleGetValue;
                if (updateWithweeklySchedule != null) {
                    homeViewModelWeeklyScheduleGetValue = updateWithweeklySchedule.getValue();
                } else {
                    homeViewModelWeeklyScheduleGetValue = null;
                }
                // The formatter receives the schedule even when it is null, so the formatter's own
                // handling decides the progress text and fraction.
                LevelProgressFormatter formatter = LevelProgressFormatter.INSTANCE;
                weeklyScheduleProgressText = formatter.formatProgress(homeViewModelWeeklyScheduleGetValue);
                scheduleFloat = formatter.progressOf(homeViewModelWeeklyScheduleGetValue);
                int weeklyScheduleNOldCoreWords;
                // With no schedule value, both word counts show "0" while the set text is cleared
                // to null.
                if (homeViewModelWeeklyScheduleGetValue != null) {
                    weeklyScheduleNNewCoreWords = homeViewModelWeeklyScheduleGetValue.getNNewCoreWords();
                    itemSetStr = homeViewModelWeeklyScheduleGetValue.getSetStr();
                    weeklyScheduleNOldCoreWords = homeViewModelWeeklyScheduleGetValue.getNOldCoreWords();
                } else {
                    weeklyScheduleNOldCoreWords = 0;
                    itemSetStr = null;
                }
                nNewCoreWordsString = java.lang.String.valueOf(weeklyScheduleNNewCoreWords);
                nOldCoreWordsString = java.lang.String.valueOf(weeklyScheduleNOldCoreWords);
            } else {
                nOldCoreWordsString = null;
                nNewCoreWordsString = null;
                weeklyScheduleProgressText = null;
                itemSetStr = null;
            }
            // 0xe is level progress (0x2), view model (0x4) and full rebind (0x8). Setting the
            // view model (0x4) therefore runs both branches.
            if ((dirtyFlags & 0xeL) != 0) {
                // item.currentLevelProgress
                MutableLiveData<HomeEntity.CurrentLevelProgress> updateWithcurrentLevelProgress;
                if (item != null) {
                    updateWithcurrentLevelProgress = item.getCurrentLevelProgress();
                } else {
                    updateWithcurrentLevelProgress = null;
                }
                // Slot 1 registration. Changes to this LiveData come back through case 1 of
                // onFieldChange.
                updateLiveDataRegistration(1, updateWithcurrentLevelProgress);
                // item.currentLevelProgress.getValue()
                LevelEntity homeViewModelCurrentLevelProgressGetValue;
                if (updateWithcurrentLevelProgress != null) {
                    homeViewModelCurrentLevelProgressGetValue = updateWithcurrentLevelProgress.getValue();
                } else {
                    homeViewModelCurrentLevelProgressGetValue = null;
                }
                if (homeViewModelCurrentLevelProgressGetValue != null) {
                    levelInteger = homeViewModelCurrentLevelProgressGetValue.getLevelInteger();
                } else {
                    levelInteger = null;
                }
            } else {
                levelInteger = null;
            }
        } else {
            nOldCoreWordsString = null;
            nNewCoreWordsString = null;
            levelInteger = null;
            weeklyScheduleProgressText = null;
            itemSetStr = null;
        }
        // The click listener is attached only on a full rebind, since it never changes after
        // construction.
        if ((dirtyFlags & 0x8L) != 0) {
            this.levelDividerView.setOnClickListener(this.onClickListener);
        }
        // Each view is written only under the same mask that recomputed its value, so a null
        // default from a skipped branch never reaches a view.
        if ((dirtyFlags & 0xeL) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.levelNameText, levelInteger);
        }
        if ((dirtyFlags & 0xdL) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.setStrText, itemSetStr);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.scheduleText, weeklyScheduleProgressText);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.newWordsText, nNewCoreWordsString);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.oldWordsText, nOldCoreWordsString);
            // The bar gets the same formatter fraction that drives the schedule text, which keeps
            // the two in step.
            AchievementBindAdapter.setProgressPercent(this.levelProgressBar, scheduleFloat);
        }
    }
}
