/*
 * Binds a home view model's weekly schedule to a card: the set text, formatted progress text,
 * progress bar and new and old core word counts. A click on the top divider is forwarded to the
 * view model. Setters and the single LiveData callback OR bits into mDirtyFlags and request a
 * rebind, and executeBindings takes and clears them under the lock. The view model lives in the
 * inherited item field, and views handed to the superclass, such as topDivider and progressBar,
 * are reached through inherited fields.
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

public class WeeklyScheduleBinding extends AbstractHomeItemBinding  implements ClickListenerBinder.ClickCallback {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Id views fill slots 7 to 16. Slots 0 to 6 are the root and the tagged views that the
     * constructor casts.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(ViewIds.weekDivider, 7);
        sViewsWithIds.put(ViewIds.weekSpace, 8);
        sViewsWithIds.put(ViewIds.levelProgressText, 9);
        sViewsWithIds.put(ViewIds.levelTitleText, 10);
        sViewsWithIds.put(ViewIds.progressDivider, 11);
        sViewsWithIds.put(ViewIds.weekStatusText, 12);
        sViewsWithIds.put(ViewIds.weekWordsText, 13);
        sViewsWithIds.put(ViewIds.weekNewWordsText, 14);
        sViewsWithIds.put(ViewIds.levelText, 15);
        sViewsWithIds.put(ViewIds.weekContainer, 16);
    }
    // dirty bits: 0x1 weeklySchedule, 0x2 homeViewModel, 0x4 full rebind
    private long mDirtyFlags = -1L;
    // views
    private final ConstraintLayout rootLayout;
    private final EnhanceTextView setStrText;
    private final TextView scheduleText;
    private final EnhanceTextView newWordsText;
    private final EnhanceTextView oldWordsText;
    // listeners
    private final android.view.View.OnClickListener onClickListener;

    public WeeklyScheduleBinding(DataBindingComponent bindingComponent, View root) {
        // 17 slots: indexes 0 to 6 come from binding tags and 7 to 16 from sViewsWithIds.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds));
    }
    private WeeklyScheduleBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 1 observed field: slot 0 is the weekly schedule LiveData. The view arguments follow the
        // superclass constructor's parameter order, so their indexes do not run in sequence.
        super(bindingComponent, root, 1
            , (android.view.View) bindings[1]
            , (android.view.View) bindings[7]
            , (android.widget.TextView) bindings[10]
            , (android.view.View) bindings[11]
            , (android.widget.LinearLayout) bindings[16]
            , (android.widget.Space) bindings[8]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[15]
            , (com.alvetro.magicprogresswidget.MagicProgressBar) bindings[3]
            , (android.widget.TextView) bindings[9]
            );
        // Clears the binding tags on the tagged views. topDivider and progressBar are inherited
        // fields that the super call above has already set.
        this.topDivider.setTag(null);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.setStrText = (com.alvetro.library.common.widget.EnhanceTextView) bindings[2];
        this.setStrText.setTag(null);
        this.scheduleText = (android.widget.TextView) bindings[4];
        this.scheduleText.setTag(null);
        this.newWordsText = (com.alvetro.library.common.widget.EnhanceTextView) bindings[5];
        this.newWordsText.setTag(null);
        this.oldWordsText = (com.alvetro.library.common.widget.EnhanceTextView) bindings[6];
        this.oldWordsText.setTag(null);
        this.progressBar.setTag(null);
        setRootTag(root);
        // Listeners
        this.onClickListener = new ClickListenerBinder(this, 1);
        // The first pass sees 0x4 and attaches the listener created just above, so the listener
        // must exist before this call.
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // The initial all-ones value also counts as pending.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
                // 0x4 lies inside the 0x7 mask, so a full rebind both attaches the listener and
                // recomputes every schedule view.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is the only registered slot; any other id returns false.
        switch (localFieldId) {
            case 0 :
                return onWeeklyScheduleChanged((MutableLiveData<HomeEntity.WeeklySchedule>) object, fieldId);
        }
        return false;
    }
    private boolean onWeeklyScheduleChanged(MutableLiveData<HomeEntity.WeeklySchedule> HomeViewModelWeeklySchedule, int fieldId) {
        // Only whole-value changes set bit 0x1. Returning true lets the library schedule the pass.
        if (fieldId == BR._all) {
            synchronized (this) {
                    mDirtyFlags |= 0x1L;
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
        com.alvetro.library.booknavigation.home.HomeBookViewModel item = this.item;
        // item != null
        boolean itemJavaLangObjectNull = false;

        // Clicks that arrive before a view model is set are dropped. The source id is not
        // consulted, because only one listener exists.
        itemJavaLangObjectNull = (item) != (null);
        if (itemJavaLangObjectNull) {
            item.onWeeklyTaskClick();
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        // Only BR.homeViewModel is accepted; any other id returns false.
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
        // Stores the model in the inherited item field. Bit 0x2 then makes the next pass
        // re-register slot 0 to the new model's schedule.
        this.item = HomeViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.homeViewModel);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Snapshots and clears the bits under the lock, so a change during this pass schedules
            // another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // item
        HomeBookViewModel item = this.item;
        // weeklySchedule.setStr
        java.lang.String itemSetStr = null;
        // 0x7 covers all three bits, so any change (schedule value, view model or full rebind)
        // recomputes every schedule output. There is no partial path.
        long weeklyScheduleDirtyFlags = 0x7L & dirtyFlags;
        java.lang.String weeklyScheduleProgressText;
        float progressOfWeeklySchedulePercentage;
        java.lang.String nNewCoreWordsString;
        java.lang.String nOldCoreWordsString;
        if (weeklyScheduleDirtyFlags != 0) {
            // item.weeklySchedule
            MutableLiveData<HomeEntity.WeeklySchedule> updateWithweeklySchedule;
            if (item != null) {
                updateWithweeklySchedule = item.getWeeklySchedule();
            } else {
                updateWithweeklySchedule = null;
            }
            int weeklyScheduleNNewCoreWords = 0;
            // Replaces the slot 0 observer. A null LiveData unregisters it, so a null view model
            // stops updates.
            updateLiveDataRegistration(0, updateWithweeklySchedule);
            // item.weeklySchedule.getValue()
            HomeEntity.WeeklySchedule homeViewModelWeeklyScheduleGetValue;
            if (updateWithweeklySchedule != null) {
                homeViewModelWeeklyScheduleGetValue = updateWithweeklySchedule.getValue();
            } else {
                homeViewModelWeeklyScheduleGetValue = null;
            }
            // The formatter receives the schedule even when it is null, and its own handling
            // decides the text and the fraction.
            LevelProgressFormatter formatter = LevelProgressFormatter.INSTANCE;
            weeklyScheduleProgressText = formatter.formatProgress(homeViewModelWeeklyScheduleGetValue);
            progressOfWeeklySchedulePercentage = formatter.progressOf(homeViewModelWeeklyScheduleGetValue);
            int weeklyScheduleNOldCoreWords;
            // With no schedule, both counts become "0" and itemSetStr keeps its null default,
            // which clears the set text.
            if (homeViewModelWeeklyScheduleGetValue != null) {
                weeklyScheduleNNewCoreWords = homeViewModelWeeklyScheduleGetValue.getNNewCoreWords();
                itemSetStr = homeViewModelWeeklyScheduleGetValue.getSetStr();
                weeklyScheduleNOldCoreWords = homeViewModelWeeklyScheduleGetValue.getNOldCoreWords();
            } else {
                weeklyScheduleNOldCoreWords = 0;
            }
            nNewCoreWordsString = java.lang.String.valueOf(weeklyScheduleNNewCoreWords);
            nOldCoreWordsString = java.lang.String.valueOf(weeklyScheduleNOldCoreWords);
        } else {
            // These defaults are never written to a view, because the view updates below use the
            // same mask.
            progressOfWeeklySchedulePercentage = 0.0F;
            nOldCoreWordsString = null;
            nNewCoreWordsString = null;
            weeklyScheduleProgressText = null;
        }
        // The listener is attached only on a full rebind, since it never changes.
        if ((dirtyFlags & 0x4L) != 0) {
            this.topDivider.setOnClickListener(this.onClickListener);
        }
        if (weeklyScheduleDirtyFlags != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.setStrText, itemSetStr);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.scheduleText, weeklyScheduleProgressText);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.newWordsText, nNewCoreWordsString);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.oldWordsText, nOldCoreWordsString);
            // The bar receives the same fraction that the formatter derived alongside the progress
            // text.
            AchievementBindAdapter.setProgressPercent(this.progressBar, progressOfWeeklySchedulePercentage);
        }
    }
}
