/*
 * Binds a schedule header layout to three variables (a ScheduleDialogViewModel, a
 * SpacingItemDecoration and a WordListAdapter) and to three LiveData values from the view model:
 * the schedule dialog, the level progress and the word list. Setters and LiveData change callbacks
 * OR bits into mDirtyFlags and request a rebind. executeBindings takes and clears the bits,
 * re-registers the LiveData it reads, and updates only the views whose inputs changed. Three
 * ClickListenerBinder listeners call back into onClick with a source id, which is routed to the
 * view model.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LiveData;

import com.alvetro.library.booknavigation.net.entitiy.HomeEntity;
import com.alvetro.library.common.widget.EnhanceTextView;
import com.alvetro.library.coremodel.http.data.ScheduleDialogEntity;
import com.alvetro.library.coremodel.http.data.WordResEntity;

import java.util.List;

import app.schedule.ScheduleDialogViewModel;
import callback.ClickListenerBinder;
import app.schedule.SpacingItemDecoration;
import app.schedule.WordListAdapter;
import ui.binding.RecyclerViewBinding;

public class HomeHeaderBindingImpl extends HomeBinding2 implements ClickListenerBinder.ClickCallback {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Slots 6 to 12 are views found by id. Slots 0 to 5 hold the root frame and the views this
     * class writes to or attaches listeners to, which gives the 13 slots passed to mapBindings.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(Constants.ViewIds.titleText, 6);
        sViewsWithIds.put(Constants.ViewIds.infoText, 7);
        sViewsWithIds.put(Constants.ViewIds.dividerView, 8);
        sViewsWithIds.put(Constants.ViewIds.headerLabel, 9);
        sViewsWithIds.put(Constants.ViewIds.headerText, 10);
        sViewsWithIds.put(Constants.ViewIds.headerLayout, 11);
        sViewsWithIds.put(Constants.ViewIds.lottieView, 12);
    }
    // views
    private final FrameLayout mRootFrame;
    private final EnhanceTextView mLevelText;
    private final EnhanceTextView mActionText;
    // listeners
    private final View.OnClickListener mPrimaryClick;
    private final View.OnClickListener mSecondaryClick;
    private final View.OnClickListener mTertiaryClick;
    /**
     * The bits are: 0x1 schedule-dialog LiveData, 0x2 level-progress LiveData, 0x4 word-list
     * LiveData, 0x8 decoration variable, 0x10 view-model variable, 0x20 adapter variable and 0x40
     * full rebind. The field starts with every bit set until the constructor's invalidateAll runs.
     */
    private long mDirtyFlags = -1;

    public HomeHeaderBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(
                bindingComponent, root,
                ViewDataBinding.mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }

    private HomeHeaderBindingImpl(
            DataBindingComponent bindingComponent,
            View root,
            Object[] bindings) {
        // A local field count of 3 reserves observed-field ids 0 to 2, one for each LiveData
        // registered in executeBindings.
        super(
                bindingComponent, root, 3,
                (android.widget.LinearLayout) bindings[11],
                (android.widget.ImageView) bindings[1],
                (android.widget.TextView) bindings[10],
                (com.alvetro.library.common.widget.EnhanceTextView) bindings[9],
                (androidx.recyclerview.widget.RecyclerView) bindings[5],
                (com.airbnb.lottie.LottieAnimationView) bindings[12],
                (com.alvetro.library.common.widget.EnhanceTextView) bindings[2],
                (android.widget.TextView) bindings[7],
                (android.view.View) bindings[8],
                (com.alvetro.library.common.widget.EnhanceTextView) bindings[6]);
        this.iconImage.setTag(null);
        this.recyclerView.setTag(null);
        this.mRootFrame = (android.widget.FrameLayout) bindings[0];
        this.mRootFrame.setTag(null);
        this.mLevelText = (com.alvetro.library.common.widget.EnhanceTextView) bindings[3];
        this.mLevelText.setTag(null);
        this.mActionText = (com.alvetro.library.common.widget.EnhanceTextView) bindings[4];
        this.mActionText.setTag(null);
        this.bottomText.setTag(null);
        setRootTag(root);
        // listeners
        mPrimaryClick = new ClickListenerBinder(this, 3);
        mSecondaryClick = new ClickListenerBinder(this, 1);
        mTertiaryClick = new ClickListenerBinder(this, 2);
        // Only the full-rebind bit is set, so the first executeBindings attaches the listeners and
        // evaluates every expression.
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
            mDirtyFlags = 64;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // These ids match the updateLiveDataRegistration calls: 0 is the schedule dialog, 1 the
        // level progress and 2 the word list. Any other id is ignored.
        switch (localFieldId) {
            case 0 :
                return onChangeScheduleData((androidx.lifecycle.MutableLiveData<com.alvetro.library.coremodel.http.data.ScheduleDialogEntity>) object, fieldId);
            case 1 :
                return onChangeCurrentLevel((androidx.lifecycle.MutableLiveData<com.alvetro.library.booknavigation.net.entitiy.HomeEntity.CurrentLevelProgress>) object, fieldId);
            case 2 :
                return onChangeWordList((androidx.lifecycle.MutableLiveData<java.util.List<com.alvetro.library.coremodel.http.data.WordResEntity>>) object, fieldId);
        }
        return false;
    }

    private boolean onChangeScheduleData(androidx.lifecycle.MutableLiveData<com.alvetro.library.coremodel.http.data.ScheduleDialogEntity> object, int fieldId) {
        // Only a data change on the LiveData raises a bit. Any other field id returns false and
        // triggers no rebind.
        if (fieldId == Constants.BindingVariables.data) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeCurrentLevel(androidx.lifecycle.MutableLiveData<com.alvetro.library.booknavigation.net.entitiy.HomeEntity.CurrentLevelProgress> object, int fieldId) {
        if (fieldId == Constants.BindingVariables.data) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeWordList(androidx.lifecycle.MutableLiveData<java.util.List<com.alvetro.library.coremodel.http.data.WordResEntity>> object, int fieldId) {
        if (fieldId == Constants.BindingVariables.data) {
            synchronized (this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    /**
     * The view model is read once into a local. When it is null, every click does nothing. Case 3
     * comes from the action text, case 1 from the root frame and case 2 from the icon image.
     */
    @Override
    public final void onClick(int sourceId, android.view.View callbackArg_0) {
        // localize variables for thread safety
        // planViewModel
        ScheduleDialogViewModel planViewModel = this.planViewModel;
        // planViewModel != null
        boolean planViewModelJavaLangObjectNull = false;

        switch(sourceId) {
            case 3: {
                // planViewModel != null
                planViewModelJavaLangObjectNull = (planViewModel) != (null);
                if (planViewModelJavaLangObjectNull) {
                    planViewModel.onScheduleSettingClick();
                }
                break;
            }
            case 1: {
                // planViewModel != null
                planViewModelJavaLangObjectNull = (planViewModel) != (null);
                if (planViewModelJavaLangObjectNull) {
                    planViewModel.dismiss();
                }
                break;
            }
            case 2: {
                // planViewModel != null
                planViewModelJavaLangObjectNull = (planViewModel) != (null);
                if (planViewModelJavaLangObjectNull) {
                    planViewModel.dismiss();
                }
                break;
            }
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Variable ids map to fields with different names: levelProgressModel to
        // progressViewModel, scheduleViewModel to planViewModel and bookListModel to
        // bookViewModel. A value of the wrong type throws ClassCastException, null is accepted,
        // and an unknown id returns false.
        if (Constants.BindingVariables.levelProgressModel == variableId) {
            setLevelProgressModel((SpacingItemDecoration) variable);
        }
        else if (Constants.BindingVariables.scheduleViewModel == variableId) {
            setScheduleViewModel((ScheduleDialogViewModel) variable);
        }
        else if (Constants.BindingVariables.bookListModel == variableId) {
            setBookListModel((WordListAdapter) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        SpacingItemDecoration progressViewModel = this.progressViewModel;
        ScheduleDialogViewModel planViewModel = this.planViewModel;
        WordListAdapter bookViewModel = this.bookViewModel;
        // planViewModel.scheduleDialog.data.nBooks as text
        String stringOfDataSchedule = null;
        // planViewModel.levelProgress.data.levelInteger
        String resultDataLevel = null;
        // planViewModel.wordResList.data
        List<WordResEntity> planViewModelWordResListData = null;
        // Mask 0x77 covers every bit except 0x8. When only the decoration changed, all LiveData
        // lookups are skipped.
        if ((dirtyFlags & 0x77l) != 0) {
            // Mask 0x51 covers a full rebind, the view model and the schedule-dialog data. A new
            // view model moves registration 0 to its LiveData, and passing null drops the previous
            // registration.
            if ((dirtyFlags & 0x51l) != 0) {
                LiveData<ScheduleDialogEntity> planViewModelScheduleDialog = ((planViewModel != null) ? planViewModel.getScheduleDialog() : null);
                updateLiveDataRegistration(0, planViewModelScheduleDialog);
                ScheduleDialogEntity planViewModelScheduleDialogData = ((planViewModelScheduleDialog != null) ? planViewModelScheduleDialog.getValue() : null);
                // Any null link in the chain shows as "0". A count of 5 books shows as "5".
                stringOfDataSchedule = String.valueOf(((planViewModelScheduleDialogData != null) ? planViewModelScheduleDialogData.getNBooks() : 0));
            }
            if ((dirtyFlags & 0x52l) != 0) {
                LiveData<HomeEntity.CurrentLevelProgress> planViewModelLevelProgress = ((planViewModel != null) ? planViewModel.getLevelProgress() : null);
                updateLiveDataRegistration(1, planViewModelLevelProgress);
                HomeEntity.CurrentLevelProgress planViewModelLevelProgressData = ((planViewModelLevelProgress != null) ? planViewModelLevelProgress.getValue() : null);
                // Unlike the book count, a missing level leaves the text null instead of falling
                // back to a default.
                resultDataLevel = (planViewModelLevelProgressData != null) ? planViewModelLevelProgressData.getLevelInteger() : null;
            }
            // Mask 0x74 also includes the adapter bit 0x20, because bindList below needs the
            // current list whenever the adapter changes.
            if ((dirtyFlags & 0x74l) != 0) {
                LiveData<List<WordResEntity>> planViewModelWordResList = ((planViewModel != null) ? planViewModel.getWordResList() : null);
                updateLiveDataRegistration(2, planViewModelWordResList);
                if (planViewModelWordResList != null) {
                    planViewModelWordResListData = planViewModelWordResList.getValue();
                }
            }
        }
        // The listeners never change, so they are attached only on a full rebind.
        if (((dirtyFlags) & (0x40l)) != 0) {
            this.iconImage.setOnClickListener(mTertiaryClick);
            this.mRootFrame.setOnClickListener(mSecondaryClick);
            this.mActionText.setOnClickListener(mPrimaryClick);
        }
        // Mask 0x48 covers a full rebind or a new decoration. The grid is set up again with the
        // current decoration, which may be null.
        if ((dirtyFlags & 0x48l) != 0) {
            RecyclerViewBinding.setGridLayout(this.recyclerView, 2, 1, progressViewModel);
        }
        if ((dirtyFlags & 0x74l) != 0) {
            RecyclerViewBinding.bindList(this.recyclerView, bookViewModel, planViewModelWordResListData, false);
        }
        // Each text write uses the same mask as the read that produced its value, so a skipped
        // read never overwrites a view with null.
        if ((dirtyFlags & 0x52l) != 0) {
            TextViewBindingAdapter.setText(mLevelText, resultDataLevel);
        }
        if ((dirtyFlags & 0x51l) != 0) {
            TextViewBindingAdapter.setText(this.bottomText, stringOfDataSchedule);
        }
    }

    /**
     * Each setter stores its field, ORs its own bit under the lock, notifies listeners for its
     * variable id and requests a rebind.
     */
    public void setBookListModel(@Nullable WordListAdapter BookListModel) {
        this.bookViewModel = BookListModel;
        synchronized(this) {
            // update mDirtyFlags
            mDirtyFlags |= 0x20l;
        }
        notifyPropertyChanged(Constants.BindingVariables.bookListModel);
        super.requestRebind();
    }
    public void setLevelProgressModel(@Nullable SpacingItemDecoration LevelProgressModel) {
        this.progressViewModel = LevelProgressModel;
        synchronized(this) {
            // update mDirtyFlags
            mDirtyFlags |= 0x8l;
        }
        notifyPropertyChanged(Constants.BindingVariables.levelProgressModel);
        super.requestRebind();
    }
    /**
     * Bit 0x10 appears in all three LiveData masks. A new view model therefore re-registers and
     * re-reads all three values and refreshes the list, the level text and the book-count text.
     */
    public void setScheduleViewModel(@Nullable ScheduleDialogViewModel ScheduleViewModel) {
        this.planViewModel = ScheduleViewModel;
        synchronized(this) {
            // update mDirtyFlags
            mDirtyFlags |= 0x10l;
        }
        notifyPropertyChanged(Constants.BindingVariables.scheduleViewModel);
        super.requestRebind();
    }
}
