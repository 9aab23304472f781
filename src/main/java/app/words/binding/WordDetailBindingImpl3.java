/*
 * Drives a two-section word detail header from a WordsDetailViewModel. Setting the view model sets
 * bit 0x4. executeBindings then registers this binding on the model's word detail LiveData and
 * selected tab LiveData, so later value changes arrive through onFieldChange as bits 0x1 and 0x2.
 * The word detail decides which sections show and the start margin of root. The selected tab
 * decides each title's color, text size and star image, and clicks on the two sections write tab 1
 * or tab 0 back to the model.
 */
package app.words.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import app.layout.AchievementBindAdapter;
import app.theme.BR;
import app.theme.DimenRes;
import callback.ClickListenerBinder;
import com.alvetro.library.words.model.entity.WordDetailEntity;
import wordbank.ui.WordsDetailViewModel;

/**
 * Serves as the callback for its two click listeners, which report back with the source id they
 * were created with.
 */
public class WordDetailBindingImpl3 extends WordDetailBinding5 implements ClickListenerBinder.ClickCallback {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts INCLUDES;
    @Nullable
    private static final SparseIntArray VIEW_ID_MAP;
    static {
        INCLUDES = null;
        VIEW_ID_MAP = null;
    }
    // views
    @NonNull
    private final ConstraintLayout rootLayout;
    @NonNull
    private final ImageView starOneImage;
    @NonNull
    private final ImageView starTwoImage;
    // listeners
    private final View.OnClickListener clickListener1;
    private final View.OnClickListener clickListener2;

    public WordDetailBindingImpl3(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Seven slots, with no includes and no views found by id.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, INCLUDES, VIEW_ID_MAP));
    }
    private WordDetailBindingImpl3(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Two local fields: 0 is the word detail LiveData and 1 the selected tab LiveData,
        // matching onFieldChange. Slots 6, 4, 3 and 1 become titleView, root, subtitleView and
        // detailRoot.
        super(bindingComponent, root, 2
            , (TextView) bindings[6]
            , (ConstraintLayout) bindings[4]
            , (TextView) bindings[3]
            , (ConstraintLayout) bindings[1]
            );
        // Slot 0 is the root layout; slots 2 and 5 are the star images kept private here.
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.starOneImage = (ImageView) bindings[2];
        this.starOneImage.setTag(null);
        this.starTwoImage = (ImageView) bindings[5];
        this.starTwoImage.setTag(null);
        this.titleView.setTag(null);
        this.root.setTag(null);
        this.subtitleView.setTag(null);
        this.detailRoot.setTag(null);
        setRootTag(root);
        // listeners
        clickListener1 = new ClickListenerBinder(this, 2);
        // clickListener1 reports source 2 and clickListener2 reports source 1; onClick maps source
        // 1 to tab 0 and source 2 to tab 1.
        clickListener2 = new ClickListenerBinder(this, 1);
        // Requests the first full pass only after the listeners exist, since that pass attaches
        // them.
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // 16 is bit 0x10, the only bit that attaches the click listeners; it is also in both
            // the 0x15 and 0x16 masks, so every value is recomputed.
            mDirtyFlags = 16;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Local field 0 is the LiveData registered under id 0 in executeBindings.
                return onViewModelDataChange((MutableLiveData<WordDetailEntity>) object, fieldId);
            case 1 :
                return onViewModelLevelChange((MutableLiveData<Integer>) object, fieldId);
        }
        return false;
    }
    private boolean onViewModelDataChange(MutableLiveData<WordDetailEntity> ViewModelData, int fieldId) {
        switch (fieldId) {
            case BR._all: {
                synchronized(this) {
                        // A value change arrives as BR._all and sets bit 0x1, which only the 0x15
                        // block reacts to.
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onViewModelLevelChange(MutableLiveData<Integer> ViewModelLevel, int fieldId) {
        switch (fieldId) {
            case BR._all: {
                synchronized(this) {
                        // Sets bit 0x2, which only the 0x16 block reacts to.
                        mDirtyFlags |= 0x2L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    public final void onClick(int sourceId, View callbackArg_0) {
        switch(sourceId) {
            // Source 1 comes from clickListener2 on detailRoot and selects tab 0.
            case 1: {
                // localize variables for thread safety
                // viewModel
                WordsDetailViewModel viewModel = this.viewModel;
                // boolean: {viewModel != null}
                boolean javaLangObjectNullBoolean0 = false;
                // viewModel != null
                javaLangObjectNullBoolean0 = (viewModel) != (null);
                // A tap before any view model is set does nothing.
                if (javaLangObjectNullBoolean0) {
                    viewModel.setSelectedTab(0);
                }
                break;
            }
            // Source 2 comes from clickListener1 on root and selects tab 1.
            case 2: {
                // localize variables for thread safety
                // viewModel
                WordsDetailViewModel viewModel = this.viewModel;
                // boolean: {viewModel != null}
                boolean javaLangObjectNullBoolean1 = false;
                // viewModel != null
                javaLangObjectNullBoolean1 = (viewModel) != (null);
                if (javaLangObjectNullBoolean1) {
                    viewModel.setSelectedTab(1);
                }
                break;
            }
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Accepts viewModel and entity; other ids return false.
        if (BR.viewModel == variableId) {
            setViewModel((WordsDetailViewModel) variable);
        }
        else if (BR.entity == variableId) {
            setEntity((WordDetailEntity) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setEntity(@Nullable WordDetailEntity Entity) {
        // Only stores the entity; it sets no dirty bit and requests no rebind.
        this.entity = Entity;
    }

    public void setViewModel(@Nullable WordsDetailViewModel ViewModel) {
        this.viewModel = ViewModel;
        synchronized(this) {
            // Bit 0x4 is in both the 0x15 and 0x16 masks, so a new view model re-registers both
            // LiveData and recomputes everything.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        // viewModel
        WordsDetailViewModel viewModel = this.viewModel;
        // hasFirstTab ? R.dimen.margin_start_large : R.dimen.margin_start_small
        float rootMarginStart = 0.0f;
        // hasFirstTab ? View.VISIBLE : View.GONE
        int detailRootVisibility = 0;
        // hasSecondTab ? View.VISIBLE : View.GONE
        int rootVisibility = 0;
        // currentLife == 1 ? "#ff29c07b" : "#2E2E2E"
        String titleColor = null;
        // currentLife == 1 ? 18 : 14
        int titleSize = 0;
        // currentLife == 0 ? "#ff29c07b" : "#2E2E2E"
        String subtitleColor = null;
        // currentLife == 0 ? 18 : 14
        int subtitleSize = 0;
        // currentLife == 0 ? VISIBLE : GONE
        int starOneVisibility = 0;
        // currentLife == 1 ? VISIBLE : GONE
        int starTwoVisibility = 0;
        // 0x17 covers every bit that feeds a value: the two LiveData bits, the view model bit and
        // the invalidateAll bit.
        if ((dirtyFlags & 0x17L) != 0) {

            // Word detail part, run for bit 0x1, 0x4 or 0x10.
            if((dirtyFlags & 0x15L) != 0) {
                // viewModel.data
                LiveData<WordDetailEntity> viewModelData = null;
                // A null view model leaves the LiveData null, which makes both section flags
                // false.
                if(viewModel != null) {
                    // read viewModel.data
                    viewModelData = viewModel.getWordDetailLiveData();
                }
                // Makes this binding observe the LiveData as local field 0, replacing any earlier
                // registration; null removes it.
                updateLiveDataRegistration(0, viewModelData);

                // viewModel.data.value
                WordDetailEntity viewModelDataValue = null;
                if (viewModelData != null) {
                    // read viewModel.data.value
                    viewModelDataValue = viewModelData.getValue();
                }
                // viewModel.data.value.hasFirstTab
                boolean hasFirstTab = false;
                // viewModel.data.value.hasSecondTab
                boolean hasSecondTab = false;
                // Both flags stay false while there is no value yet, which hides both sections.
                if (viewModelDataValue != null) {
                    hasFirstTab = viewModelDataValue.getHasRelatedWords();
                    hasSecondTab = viewModelDataValue.getHasSentences();
                }
                if((dirtyFlags & 0x15L) != 0) {
                    if(hasFirstTab) {
                            dirtyFlags |= 0x10000L;
                            dirtyFlags |= 0x100000L;
                    }
                    else {
                            dirtyFlags |= 0x8000L;
                            dirtyFlags |= 0x80000L;
                    }
                }
                if((dirtyFlags & 0x15L) != 0) {
                    if(hasSecondTab) {
                            dirtyFlags |= 0x400000L;
                    }
                    else {
                            dirtyFlags |= 0x200000L;
                    }
                }

                // detailRoot follows hasFirstTab, taken from getHasRelatedWords; root follows
                // hasSecondTab, taken from getHasSentences.
                detailRootVisibility = (hasFirstTab) ? (View.VISIBLE) : (View.GONE);
                // root's start margin also follows hasFirstTab: the large dimension when it is
                // true, otherwise the small one.
                rootMarginStart = (hasFirstTab)
                        ? (this.root.getResources().getDimension(DimenRes.margin_start_large))
                        : (this.root.getResources().getDimension(DimenRes.margin_start_small));
                rootVisibility = (hasSecondTab) ? (View.VISIBLE) : (View.GONE);
            }
            // Selected tab part, run for bit 0x2, 0x4 or 0x10.
            if((dirtyFlags & 0x16L) != 0) {
                // viewModel.currentLife
                LiveData<Integer> viewModelCurrentLife = null;
                if(viewModel != null) {
                    // read viewModel.currentLife
                    viewModelCurrentLife = viewModel.getSelectedTab();
                }
                // Observes the selected tab LiveData as local field 1 in the same way.
                updateLiveDataRegistration(1, viewModelCurrentLife);

                // read viewModel.currentLife.value
                int currentLife = ViewDataBinding.safeUnbox(viewModelCurrentLife != null ? viewModelCurrentLife.getValue() : null);
                // read currentLife == 1
                boolean currentLifeInt1 = (currentLife) == (1);
                // read currentLife == 0
                boolean currentLifeInt0 = (currentLife) == (0);

            if((dirtyFlags & 0x16L) != 0) {
                if(currentLifeInt1) {
                        dirtyFlags |= 0x100L;
                        dirtyFlags |= 0x1000L;
                        dirtyFlags |= 0x40000L;
                }
                else {
                        dirtyFlags |= 0x80L;
                        dirtyFlags |= 0x800L;
                        dirtyFlags |= 0x20000L;
                }
            }
            if((dirtyFlags & 0x16L) != 0) {
                if(currentLifeInt0) {
                        dirtyFlags |= 0x40L;
                        dirtyFlags |= 0x400L;
                        dirtyFlags |= 0x4000L;
                }
                else {
                        dirtyFlags |= 0x20L;
                        dirtyFlags |= 0x200L;
                        dirtyFlags |= 0x2000L;
                }
            }

                // Example: a null or 0 value gives currentLife 0, so subtitleView gets size 18
                // with the first color and starOneImage shows, while titleView gets 14 with the
                // second color and starTwoImage is gone. A value of 1 swaps this, and any other
                // value, such as 2, makes both 14 and hides both stars.
                subtitleColor = (currentLifeInt0) ? ("#ff29c07b") : ("#2E2E2E");
                titleSize = (currentLifeInt1) ? (18) : (14);
                titleColor = (currentLifeInt1) ? ("#ff29c07b") : ("#2E2E2E");
                subtitleSize = (currentLifeInt0) ? (18) : (14);
                starOneVisibility = (currentLifeInt0) ? (View.VISIBLE) : (View.GONE);
                starTwoVisibility = (currentLifeInt1) ? (View.VISIBLE) : (View.GONE);
            }
        }
        // batch finished
        if ((dirtyFlags & 0x16L) != 0) {
            // Applied only when the tab part ran, so a word detail change alone leaves these views
            // untouched.
            this.starOneImage.setVisibility(starOneVisibility);
            this.starTwoImage.setVisibility(starTwoVisibility);
            // Colors are passed to the adapter as hex strings and sizes as plain ints.
            AchievementBindAdapter.setTextColorHex(this.titleView, titleColor);
            AchievementBindAdapter.setTextSizeDp(this.titleView, titleSize);
            AchievementBindAdapter.setTextColorHex(this.subtitleView, subtitleColor);
            AchievementBindAdapter.setTextSizeDp(this.subtitleView, subtitleSize);
        }
        if ((dirtyFlags & 0x15L) != 0) {
            // Applied only when the word detail part ran.
            AchievementBindAdapter.setMarginStart(this.root, rootMarginStart);
            this.root.setVisibility(rootVisibility);
            this.detailRoot.setVisibility(detailRootVisibility);
        }
        // Only bit 0x10, from invalidateAll or the all-ones start value, attaches the listeners;
        // they are final and never replaced.
        if ((dirtyFlags & 0x10L) != 0) {
            this.root.setOnClickListener(clickListener1);
            this.detailRoot.setOnClickListener(clickListener2);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.data
        flag 1 (0x2L): viewModel.currentLife
        flag 2 (0x3L): viewModel
        flag 4 (0x5L): null
    flag mapping end*/
}
