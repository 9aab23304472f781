/*
 * Binds a word-detail screen's views to a WordsDetailViewModel, a WordDetailEntity and list
 * settings, and sends a click on the divider to the view model. Each setter or LiveData change ORs
 * a bit into mDirtyFlags and requests a rebind. executeBindings then copies and clears those bits
 * under the lock, recomputes only the values whose mask matches, and pushes them to the views and
 * to the two included parts. LiveData read during a pass is registered again under local field ids
 * 1, 2, 4 and 5, so its later changes come back through onFieldChange as bits 0x2, 0x4, 0x10 and
 * 0x20. invalidateAll sets bit 0x4000, which every mask in executeBindings contains, so it forces
 * a full pass.
 */
package app.words.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.AppBarLayout;
import com.alvetro.library.words.common.CustomCoordinatorLayout;
import com.alvetro.library.words.common.WordsDetailHeader;
import com.alvetro.library.words.model.entity.PersonItemEntity;
import com.alvetro.library.words.model.entity.WordDetailEntity;

import java.util.List;

import app.binding.RoundedImageBindingAdapter;
import callback.ClickListenerBinder;
import app.layout.AchievementBindAdapter;
import app.livedata.BooleanLiveData;
import app.theme.BR;
import app.theme.Layout;
import app.theme.ViewIds;
import common.WordsViewUtils;
import ui.binding.RecyclerViewBinding;
import wordbank.ui.WordDetailSectionAdapter;
import wordbank.ui.WordsDetailViewModel;

/**
 * Implements ClickCallback so the ClickListenerBinder built in the constructor can route divider
 * clicks to onClick.
 */
public class WordsDetailBinding extends PageListBaseBinding implements ClickListenerBinder.ClickCallback {

    /**
     * Its size of 10 matches the slot count passed to mapBindings, so the two included layouts and
     * every tagged view share one index space.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = new ViewDataBinding.IncludedLayouts(10);
    private static final SparseIntArray sViewsWithIds;
    /**
     * Starts with all bits set, but the constructor's invalidateAll replaces this with 0x4000
     * before any pass runs.
     */
    private long mDirtyFlags = -1L;
    private final ConstraintLayout mboundView0;
    private final AppBarLayout relatedBooks;
    private final WordsDetailHeader mboundView3;
    /**
     * Click listener for the divider; it is attached only during a full pass (bit 0x4000).
     */
    private final View.OnClickListener mCallback1;

    static {
        // Both included parts are nested inside view slot 3 (mboundView3) and take binding slots 8
        // and 9.
        sIncludes.setIncludes(
            3
            , new String[] {"ggr_words_detail_translate_part", "ggr_words_detail_record_part"}
            , new int[] {8, 9}
            , new int[] {Layout.translatePart, Layout.recordPart});
        sViewsWithIds = new SparseIntArray();
        // The divider is found by its view ID and stored in slot 7, which the private constructor
        // passes on as the divider view.
        sViewsWithIds.put(ViewIds.divider, 7);
    }

    public WordsDetailBinding(DataBindingComponent bindingComponent, View root) {
        // mapBindings walks root once and returns the 10 slots that the private constructor casts
        // into fields.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }

    /**
     * Only a whole-object change (BR._all) sets bit 0x8 and returns true, and a true result makes
     * the base class request a rebind; any other field id returns false and changes nothing.
     */
    private boolean onChangeTranslatePart(AbstractRecordingBinding translatePart, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x8L;
                return true;
            }
        }
        return false;
    }

    /**
     * Field 5 is the view model's wordDetail LiveData registered in executeBindings; bit 0x20
     * recomputes the image loaded into wordImage.
     */
    private boolean onChangeWordDetail(MutableLiveData<WordDetailEntity> wordDetail, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x20L;
                return true;
            }
        }
        return false;
    }

    /**
     * Field 1 holds the hasRelatedBooks LiveData registered in executeBindings; bit 0x2 recomputes
     * the divider's visibility.
     */
    private boolean onChangeShowBottom(MutableLiveData<Boolean> showBottom, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
                return true;
            }
        }
        return false;
    }

    /**
     * Field 4 holds the hasExtras LiveData; bit 0x10 recomputes recyclerView's visibility and the
     * rounded style of coordinatorLayout.
     */
    private boolean onChangeLoading(MutableLiveData<Boolean> loading, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x10L;
                return true;
            }
        }
        return false;
    }

    /**
     * Field 2 holds the selectedTab LiveData; bit 0x4 makes the next pass scroll recyclerView to
     * the new value.
     */
    private boolean onChangeProgress(BooleanLiveData<Integer> progress, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x4L;
                return true;
            }
        }
        return false;
    }

    /**
     * Field 0 sets bit 0x1 on a whole-object change; as in the other handlers, any other field id
     * returns false.
     */
    private boolean onChangeRecordPart(WordDetailBinding4 recordPart, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
                return true;
            }
        }
        return false;
    }

    /**
     * Stores into mSecondaryViewModel, which executeBindings reads as the source of selectedTab
     * (bit 0x40), and into mViewModel, which the two included parts, the divider click and
     * getViewModel read (bit 0x2000), as the adapter sets only this variable.
     */
    public void setViewModel(WordsDetailViewModel viewModel) {
        this.mViewModel = this.mSecondaryViewModel = viewModel;
        synchronized (this) {
            mDirtyFlags |= 0x2040L;
        }
        notifyPropertyChanged(BR.viewModel);
        // requestRebind defers executeBindings, so several setters called in a row lead to a
        // single pass.
        super.requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Own bits are checked under the same lock the setters use; pending work in either
        // included part also counts.
        synchronized (this) {
            if (mDirtyFlags != 0L) {
                return true;
            }
        }
        if (mTranslatePart.hasPendingBindings()) {
            return true;
        }
        if (mRecordPart.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs: 0x4000 alone matches every mask in executeBindings, so the
            // next pass recomputes everything.
            mDirtyFlags = 0x4000L;
        }
        // The included parts are invalidated too, because executeBindingsOn only flushes the work
        // they already have pending.
        mTranslatePart.invalidateAll();
        mRecordPart.invalidateAll();
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Ids 1, 2, 4 and 5 are the LiveData slots that executeBindings registers; unknown ids
        // return false, so no rebind follows.
        switch (localFieldId) {
            case 0 :
                return onChangeRecordPart((WordDetailBinding4) object, fieldId);
            case 1 :
                return onChangeShowBottom((MutableLiveData<Boolean>) object, fieldId);
            case 2 :
                return onChangeProgress((BooleanLiveData<Integer>) object, fieldId);
            case 3 :
                return onChangeTranslatePart((AbstractRecordingBinding) object, fieldId);
            case 4 :
                return onChangeLoading((MutableLiveData<Boolean>) object, fieldId);
            case 5 :
                return onChangeWordDetail((MutableLiveData<WordDetailEntity>) object, fieldId);
        }
        return false;
    }

    @Override
    public final void onClick(int sourceId, View view) {
        // localize variables for thread safety
        WordsDetailViewModel viewModel = mViewModel;
        if (viewModel != null) {
            // sourceId is ignored because the divider is the only source (id 1); with no view
            // model the click does nothing.
            viewModel.showDetail();
        }
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        // Passing the owner on lets the included parts observe their LiveData on the same
        // lifecycle as this binding.
        super.setLifecycleOwner(lifecycleOwner);
        this.mTranslatePart.setLifecycleOwner(lifecycleOwner);
        this.mRecordPart.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Returns false for any variable id this layout does not declare, so the caller can tell
        // the value was not applied.
        boolean variableSet = true;
        if (BR.viewModel == variableId) {
            setViewModel((WordsDetailViewModel) variable);
        }
        else if (BR.layoutManager == variableId) {
            setLayoutManager((RecyclerView.OnScrollListener) variable);
        }
        else if (BR.showEmpty == variableId) {
            setShowEmpty((Boolean) variable);
        }
        else if (BR.listData == variableId) {
            setListData((WordDetailSectionAdapter) variable);
        }
        else if (BR.adapter == variableId) {
            setAdapter((RecyclerView.ItemDecoration) variable);
        }
        else if (BR.wordDetail == variableId) {
            setWordDetail((WordDetailEntity) variable);
        }
        else if (BR.personItem == variableId) {
            setPersonItem((PersonItemEntity) variable);
        }
        else if (BR.secondaryViewModel == variableId) {
            setSecondaryViewModel((WordsDetailViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        // Copying and clearing under the lock means a setter that runs during the pass sets fresh
        // bits for the next pass instead of losing them.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        // Fields are copied to locals once so the whole pass works on one set of values; the local
        // viewModel holds mSecondaryViewModel and the local secondaryViewModel holds mViewModel.
        WordsDetailViewModel viewModel = mSecondaryViewModel;
        RecyclerView.OnScrollListener layoutManager = mLayoutManager;
        boolean showEmpty = mShowEmpty;
        WordDetailSectionAdapter listData = mListData;
        RecyclerView.ItemDecoration adapter = mAdapter;
        WordDetailEntity wordDetail = mWordDetail;
        WordsDetailViewModel secondaryViewModel = mViewModel;
        int selectedTab;
        // Mask 0x4044 covers a full pass, setViewModel (0x40) or a selectedTab emission (0x4); a
        // missing view model, LiveData or value gives tab 0 through safeUnbox.
        if ((dirtyFlags & 0x4044L) != 0L) {
            LiveData viewModelSelectedTab;
            if (viewModel != null) {
                // read viewModel.selectedTab
                viewModelSelectedTab = viewModel.getSelectedTab();
            } else {
                viewModelSelectedTab = null;
            }
            // Registering again moves the slot-2 observer to the current view model's LiveData;
            // passing null drops the registration.
            updateLiveDataRegistration(2, viewModelSelectedTab);
            selectedTab = safeUnbox(viewModelSelectedTab != null ? (Integer) viewModelSelectedTab.getValue() : null);
        } else {
            selectedTab = 0;
        }
        String wordDetailDifficultyText;
        List wordDetailCreateDetailItems;
        // Mask 0x4a80 covers a full pass, wordDetail (0x800), listData (0x200) and layoutManager
        // (0x80), which are the inputs of bindMultiList; the difficulty text is read only under
        // 0x4800.
        if ((dirtyFlags & 0x4a80L) != 0L) {
            if ((dirtyFlags & 0x4800L) != 0L && wordDetail != null) {
                // read wordDetail.getDifficultyText()
                wordDetailDifficultyText = wordDetail.getDifficultyText();
            } else {
                wordDetailDifficultyText = null;
            }
            // createDetailItems runs on every matching pass, so setting only listData or
            // layoutManager still rebuilds the item list.
            if (wordDetail != null) {
                // read wordDetail.createDetailItems()
                wordDetailCreateDetailItems = wordDetail.createDetailItems();
            } else {
                wordDetailCreateDetailItems = null;
            }
        } else {
            wordDetailDifficultyText = null;
            wordDetailCreateDetailItems = null;
        }
        int relatedBooksVisibility;
        int extrasBackground;
        String wordDetailImage;
        int extrasVisibility;
        // Mask 0x6032 groups the three values taken from mViewModel; each sub-mask joins a full
        // pass and a view-model change (0x2000) with that value's own emission bit.
        if ((dirtyFlags & 0x6032L) != 0L) {
            if ((dirtyFlags & 0x6002L) != 0L) {
                LiveData hasRelatedBooksLiveData;
                if (secondaryViewModel != null) {
                    // read secondaryViewModel.getHasRelatedBooks()
                    hasRelatedBooksLiveData = secondaryViewModel.getHasRelatedBooks();
                } else {
                    hasRelatedBooksLiveData = null;
                }
                updateLiveDataRegistration(1, hasRelatedBooksLiveData);
                // A missing LiveData or a null value unboxes to false, which hides the divider
                // (GONE).
                boolean hasRelatedBooks = safeUnbox(hasRelatedBooksLiveData != null ? (Boolean) hasRelatedBooksLiveData.getValue() : null);
                if ((dirtyFlags & 0x6002L) != 0L) {
                    dirtyFlags |= hasRelatedBooks ? 0x10000L : 0x8000L;
                }
                relatedBooksVisibility = hasRelatedBooks ? View.VISIBLE : View.GONE;
            } else {
                relatedBooksVisibility = 0;
            }
            if ((dirtyFlags & 0x6010L) != 0L) {
                LiveData hasExtrasLiveData;
                if (secondaryViewModel != null) {
                    // read secondaryViewModel.getHasExtras()
                    hasExtrasLiveData = secondaryViewModel.getHasExtras();
                } else {
                    hasExtrasLiveData = null;
                }
                updateLiveDataRegistration(4, hasExtrasLiveData);
                boolean hasExtras = safeUnbox(hasExtrasLiveData != null ? (Boolean) hasExtrasLiveData.getValue() : null);
                if ((dirtyFlags & 0x6010L) != 0L) {
                    dirtyFlags |= hasExtras ? 0x40000L : 0x20000L;
                    dirtyFlags |= hasExtras ? 0x100000L : 0x80000L;
                }
                extrasVisibility = hasExtras ? View.VISIBLE : View.GONE;
                // Example: hasExtras true gives VISIBLE and -1180674 for the extrasBackground
                // argument; false, or no LiveData, gives GONE and 0.
                extrasBackground = hasExtras ? -1180674 : 0;
            } else {
                extrasBackground = 0;
                extrasVisibility = 0;
            }
            if ((dirtyFlags & 0x6020L) != 0L) {
                LiveData wordDetailLiveData;
                if (secondaryViewModel != null) {
                    // read secondaryViewModel.getWordDetailLiveData()
                    wordDetailLiveData = secondaryViewModel.getWordDetailLiveData();
                } else {
                    wordDetailLiveData = null;
                }
                updateLiveDataRegistration(5, wordDetailLiveData);
                WordDetailEntity wordDetailValue;
                // The image comes from the current value of the view model's LiveData, not from
                // mWordDetail; with no value, null goes to the image loader.
                if (wordDetailLiveData != null) {
                    wordDetailValue = (WordDetailEntity) wordDetailLiveData.getValue();
                } else {
                    wordDetailValue = null;
                }
                if (wordDetailValue != null) {
                    // read secondaryViewModel.getWordDetailLiveData().getValue().getImage()
                    wordDetailImage = wordDetailValue.getImage();
                } else {
                    wordDetailImage = null;
                }
            } else {
                wordDetailImage = null;
            }
        } else {
            extrasBackground = 0;
            extrasVisibility = 0;
            relatedBooksVisibility = 0;
            wordDetailImage = null;
        }
        // coordinatorLayout's style and recyclerView's visibility are set in the same block, so
        // both reflect the same hasExtras value.
        if ((dirtyFlags & 0x6010L) != 0L) {
            RoundedImageBindingAdapter.setRoundedStyle(coordinatorLayout, 0, extrasBackground, 0, 0.0F, 0.0F, 0.0F, 0.0F, 16.0F, 0.0F, 16.0F, 0.0F, null, null, null, 0, 0, null, null,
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
            this.recyclerView.setVisibility(extrasVisibility);
        }
        if ((dirtyFlags & 0x6020L) != 0L) {
            AchievementBindAdapter.loadImageWithOptions(this.wordImage, wordDetailImage, 0, 0.0F, null, null);
        }
        if ((dirtyFlags & 0x6002L) != 0L) {
            this.divider.setVisibility(relatedBooksVisibility);
        }
        // The listener is attached only on a full pass; onClick reads mViewModel when clicked, so
        // later view-model changes need no new listener.
        if ((dirtyFlags & 0x4000L) != 0L) {
            this.divider.setOnClickListener(mCallback1);
        }
        // The included parts receive mViewModel, which both setViewModel and setSecondaryViewModel
        // write.
        if ((dirtyFlags & 0x6000L) != 0L) {
            this.mTranslatePart.setViewModel(secondaryViewModel);
            this.mRecordPart.setViewModel(secondaryViewModel);
        }
        // translatePart gets the entity given to setWordDetail, while wordImage is fed from the
        // view model's LiveData.
        if ((dirtyFlags & 0x4800L) != 0L) {
            this.mTranslatePart.setEntity(wordDetail);
            TextViewBindingAdapter.setText(this.difficultyLabel, wordDetailDifficultyText);
        }
        if ((dirtyFlags & 0x4100L) != 0L) {
            WordsViewUtils.setAppBarExpanded(this.relatedBooks, showEmpty);
        }
        // Example: selectedTab emits 2, onFieldChange sets bit 0x4, and this pass reads 2 and
        // calls scrollRecyclerTo with 2.
        if ((dirtyFlags & 0x4044L) != 0L) {
            WordsViewUtils.scrollRecyclerTo(this.recyclerView, selectedTab);
        }
        if ((dirtyFlags & 0x4a80L) != 0L) {
            RecyclerViewBinding.bindMultiList(this.recyclerView, listData, wordDetailCreateDetailItems, false, layoutManager);
        }
        if ((dirtyFlags & 0x4400L) != 0L) {
            // Called with the fixed values 1 and 1 and the ItemDecoration held in mAdapter, only
            // when setAdapter or a full pass marked bit 0x400.
            RecyclerViewBinding.setGridLayout(this.recyclerView, 1, 1, adapter);
        }
        // Flushes the included parts in this same pass so the view model and entity just given to
        // them reach their views now.
        executeBindingsOn(mTranslatePart);
        executeBindingsOn(mRecordPart);
    }

    @Override
    public void setListData(WordDetailSectionAdapter listData) {
        this.mListData = listData;
        synchronized (this) {
            // Bit 0x200 makes the next pass rebuild the detail items and call bindMultiList again.
            mDirtyFlags |= 0x200L;
        }
        notifyPropertyChanged(BR.listData);
        super.requestRebind();
    }

    @Override
    public void setAdapter(RecyclerView.ItemDecoration adapter) {
        this.mAdapter = adapter;
        synchronized (this) {
            // Bit 0x400 only re-runs setGridLayout.
            mDirtyFlags |= 0x400L;
        }
        notifyPropertyChanged(BR.adapter);
        super.requestRebind();
    }

    @Override
    public void setShowEmpty(boolean showEmpty) {
        this.mShowEmpty = showEmpty;
        synchronized (this) {
            // Bit 0x100 only re-runs setAppBarExpanded on relatedBooks.
            mDirtyFlags |= 0x100L;
        }
        notifyPropertyChanged(BR.showEmpty);
        super.requestRebind();
    }

    @Override
    public void setLayoutManager(RecyclerView.OnScrollListener layoutManager) {
        this.mLayoutManager = layoutManager;
        synchronized (this) {
            // Bit 0x80 makes the next pass call bindMultiList with the new value.
            mDirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(BR.layoutManager);
        super.requestRebind();
    }

    @Override
    public void setSecondaryViewModel(WordsDetailViewModel secondaryViewModel) {
        // Unlike setViewModel, this leaves mSecondaryViewModel and bit 0x40 untouched, so the
        // selectedTab scroll keeps reading the view model it had.
        this.mViewModel = secondaryViewModel;
        synchronized (this) {
            mDirtyFlags |= 0x2000L;
        }
        notifyPropertyChanged(BR.secondaryViewModel);
        super.requestRebind();
    }

    @Override
    public void setPersonItem(PersonItemEntity personItem) {
        // Only stores the value; it sets no dirty bit and requests no rebind.
        this.mPersonItem = personItem;
    }

    @Override
    public void setWordDetail(WordDetailEntity wordDetail) {
        this.mWordDetail = wordDetail;
        synchronized (this) {
            // Bit 0x800 updates translatePart's entity and the difficulty text and rebuilds the
            // list items.
            mDirtyFlags |= 0x800L;
        }
        notifyPropertyChanged(BR.wordDetail);
        super.requestRebind();
    }

    private WordsDetailBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 6 is the number of local field slots, matching ids 0 to 5 in onFieldChange.
        super(bindingComponent, root, 6
            , (CustomCoordinatorLayout) bindings[1]
            , (ImageView) bindings[4]
            , (View) bindings[7]
            , (WordDetailBinding4) bindings[8]
            , (TextView) bindings[5]
            , (AbstractRecordingBinding) bindings[9]
            , (RecyclerView) bindings[6]
            );
        // Clears the tags that mapBindings used to find these views.
        this.coordinatorLayout.setTag(null);
        this.wordImage.setTag(null);
        // Registers the included part as a child of this binding.
        setContainedBinding(this.mTranslatePart);
        this.difficultyLabel.setTag(null);
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.relatedBooks = (AppBarLayout) bindings[2];
        this.relatedBooks.setTag(null);
        this.mboundView3 = (WordsDetailHeader) bindings[3];
        this.mboundView3.setTag(null);
        setContainedBinding(this.mRecordPart);
        this.recyclerView.setTag(null);
        // Links root to this binding so the binding can be found again from the view.
        setRootTag(root);
        // The callback has to exist before the first full pass, which attaches it to the divider.
        mCallback1 = new ClickListenerBinder(this, 1);
        invalidateAll();
    }
}
