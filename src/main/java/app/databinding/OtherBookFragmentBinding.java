/*
 * Binds the tabbed book screen. It shows or hides the tab container and its parent from a Boolean
 * LiveData on the mine view model, and routes clicks on three views to the presenter. Setters and
 * the LiveData callback OR bits into mDirtyFlags and request a rebind; executeBindings snapshots
 * and clears them under the lock, re-registers the LiveData and writes only the views whose inputs
 * changed. Click listeners are attached once on the full-rebind pass and look up the presenter
 * only when a click happens, so swapping the presenter needs no view update.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.MutableLiveData;

import booknavigation.BR;
import booknavigation.ViewIds;
import callback.ClickListenerBinder;
import com.google.android.material.tabs.TabLayout;
import com.alvetro.library.booknavigation.otherbook.OtherBookStateAdapter;
import com.alvetro.library.booknavigation.otherbook.OtherBookStub;
import com.alvetro.library.booknavigation.otherbook.OtherBookViewModel;
import com.alvetro.library.booknavigation.otherbook.mine.TabActionViewModel;

public class OtherBookFragmentBinding extends OtherBookBinding implements ClickListenerBinder.ClickCallback {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Id views take slots 3 to 7. Slots 0 to 2 are the root, the tab container and its parent,
     * which the layout marks with binding tags.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(ViewIds.dividerView, 3);
        sViewsWithIds.put(ViewIds.tabSpace, 4);
        sViewsWithIds.put(ViewIds.tabTitleText, 5);
        sViewsWithIds.put(ViewIds.tabLayout, 6);
        sViewsWithIds.put(ViewIds.bookPager, 7);
    }
    // dirty bits: 0x1 mineAllBooksData, 0x2 otherBookPresenter, 0x8 mineViewModel, 0x20 full rebind
    private long mDirtyFlags = -1L;
    // views
    private final ConstraintLayout rootLayout;
    // listeners
    private final android.view.View.OnClickListener onBackClickListener;
    /**
     * The three listeners share this binding as their callback and differ only in the source id
     * they pass to onClick: back uses 2, more uses 3 and close uses 1.
     */
    private final android.view.View.OnClickListener onMoreClickListener;
    private final android.view.View.OnClickListener onCloseClickListener;

    public OtherBookFragmentBinding(DataBindingComponent bindingComponent, View root) {
        // 8 slots: the root, the tab container and its parent from tags, then the five id views.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private OtherBookFragmentBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 1 observed field: slot 0 holds the Boolean LiveData read from the mine view model.
        super(bindingComponent, root, 1
            , (android.view.View) bindings[3]
            , (android.widget.LinearLayout) bindings[1]
            , (android.widget.RelativeLayout) bindings[2]
            , (android.widget.Space) bindings[4]
            , (TabLayout) bindings[6]
            , (android.widget.TextView) bindings[5]
            , (com.alvetro.library.booknavigation.widget.CustomViewPager) bindings[7]
            );
        // Clears the binding tags on the tagged views. The root's tag is then set to the binding
        // through setRootTag.
        this.tabContainer.setTag(null);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.tabContainerParent.setTag(null);
        setRootTag(root);
        // Listeners
        this.onBackClickListener = new ClickListenerBinder(this, 2);
        this.onMoreClickListener = new ClickListenerBinder(this, 3);
        this.onCloseClickListener = new ClickListenerBinder(this, 1);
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
                // 0x20 alone is enough, because both the visibility mask 0x29 and the listener
                // check include it, so one pass rebuilds every bound view.
                mDirtyFlags = 0x20L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only slot 0 is ever registered. Any other id returns false and requests nothing.
        switch (localFieldId) {
            case 0 :
                return onMineDataChanged((MutableLiveData<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onMineDataChanged(MutableLiveData<java.lang.Boolean> MineViewModelMineAllBooksData, int fieldId) {
        // A whole-value change of the Boolean sets bit 0x1, which the visibility mask includes.
        // Returning true lets the library schedule the pass.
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
        // sourceId selects the target. 1 (tabContainer) calls triggerEmptyState, 2
        // (tabContainerParent) calls triggerPageNavigated and 3 (dividerView) calls
        // triggerRefresh. Each case re-reads the presenter and skips the call while it is null.
        switch(sourceId) {
            case 1: {
                // localize variables for thread safety
                // otherBookPresenter
                com.alvetro.library.booknavigation.otherbook.OtherBookViewModel otherBookPresenter = mOtherBookPresenter;
                // otherBookPresenter != null
                boolean otherBookPresenterJavaLangObjectNull = false;

                otherBookPresenterJavaLangObjectNull = (otherBookPresenter) != (null);
                if (otherBookPresenterJavaLangObjectNull) {
                    otherBookPresenter.triggerEmptyState();
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                // otherBookPresenter
                com.alvetro.library.booknavigation.otherbook.OtherBookViewModel otherBookPresenter1 = mOtherBookPresenter;
                // otherBookPresenter != null
                boolean otherBookPresenterJavaLangObjectNull1 = false;

                otherBookPresenterJavaLangObjectNull1 = (otherBookPresenter1) != (null);
                if (otherBookPresenterJavaLangObjectNull1) {
                    otherBookPresenter1.triggerPageNavigated();
                }
                break;
            }
            case 3: {
                // localize variables for thread safety
                // otherBookPresenter
                com.alvetro.library.booknavigation.otherbook.OtherBookViewModel otherBookPresenter2 = mOtherBookPresenter;
                // otherBookPresenter != null
                boolean otherBookPresenterJavaLangObjectNull2 = false;

                otherBookPresenterJavaLangObjectNull2 = (otherBookPresenter2) != (null);
                if (otherBookPresenterJavaLangObjectNull2) {
                    otherBookPresenter2.triggerRefresh();
                }
                break;
            }
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        // The four declared ids route to their typed setters. Any other id returns false, so the
        // caller knows this layout does not declare it.
        boolean variableSet = true;
        if (BR.otherBookPresenter == variableId) {
            setOtherBookPresenter((com.alvetro.library.booknavigation.otherbook.OtherBookViewModel) variable);
        }
        else if (BR.otherBookHandler == variableId) {
            setOtherBookHandler((com.alvetro.library.booknavigation.otherbook.OtherBookStub) variable);
        }
        else if (BR.mineViewModel == variableId) {
            setMineViewModel((com.alvetro.library.booknavigation.otherbook.mine.TabActionViewModel) variable);
        }
        else if (BR.otherBookListener == variableId) {
            setOtherBookListener((com.alvetro.library.booknavigation.otherbook.OtherBookStateAdapter) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setOtherBookPresenter(com.alvetro.library.booknavigation.otherbook.OtherBookViewModel OtherBookPresenter) {
        // Bit 0x2 appears in no mask in executeBindings, so this rebind updates no view. The click
        // handlers pick up the new presenter directly from the field.
        this.mOtherBookPresenter = OtherBookPresenter;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.otherBookPresenter);
        super.requestRebind();
    }
    public void setMineViewModel(com.alvetro.library.booknavigation.otherbook.mine.TabActionViewModel MineViewModel) {
        // Bit 0x8 is in the visibility mask. A new mine view model therefore moves slot 0 to its
        // LiveData and recomputes visibility on the next pass.
        this.mMineViewModel = MineViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.mineViewModel);
        super.requestRebind();
    }
    /**
     * Only stores the value: no bit is set and no rebind is requested, and executeBindings never
     * reads this field.
     */
    public void setOtherBookHandler(OtherBookStub OtherBookHandler) {
        this.mOtherBookHandler = OtherBookHandler;
    }
    /**
     * Likewise only stored, with no effect on any view.
     */
    public void setOtherBookListener(OtherBookStateAdapter OtherBookListener) {
        this.mOtherBookListener = OtherBookListener;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Snapshots and clears the bits under the lock, so updates that arrive mid-pass set
            // new bits for the following pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // mineViewModel
        TabActionViewModel mineViewModel = mMineViewModel;
        // visibility of the tab container and its parent
        int tabVisibility = View.VISIBLE;
        // 0x29 is mine data (0x1), mine view model (0x8) and full rebind (0x20). For example, a
        // lone presenter change gives 0x2, so both this block and the visibility writes are
        // skipped.
        long mineDataDirtyFlags = dirtyFlags & 0x29L;
        if (mineDataDirtyFlags != 0) {
            // MineViewModel.mineAllBooksData
            MutableLiveData<java.lang.Boolean> mineViewModelMineAllBooksData;
            if (mineViewModel != null) {
                mineViewModelMineAllBooksData = mineViewModel.getSelected();
            } else {
                mineViewModelMineAllBooksData = null;
            }
            // Registering replaces any LiveData previously watched in slot 0, so observation
            // follows the current view model's getSelected(). A null view model unregisters the
            // slot.
            updateLiveDataRegistration(0, mineViewModelMineAllBooksData);
            // MineViewModel.mineAllBooksData.getValue().booleanValue()
            boolean mineViewModelMineAllBooksDataBooleanValue = ViewDataBinding.safeUnbox(
                    mineViewModelMineAllBooksData != null ? mineViewModelMineAllBooksData.getValue() : null);
            if (mineDataDirtyFlags != 0) {
                if (mineViewModelMineAllBooksDataBooleanValue) {
                    dirtyFlags |= 0x80L;
                }
                else {
                    dirtyFlags |= 0x40L;
                }
            }
            // A null view model, null LiveData or null value unboxes to false, giving
            // View.INVISIBLE. The views are hidden but still take up layout space. True leaves
            // View.VISIBLE.
            if (!mineViewModelMineAllBooksDataBooleanValue) {
                tabVisibility = View.INVISIBLE;
            }
        }
        // Listeners change only on a full rebind, since they are fixed after construction.
        if ((dirtyFlags & 0x20L) != 0) {
            this.dividerView.setOnClickListener(this.onMoreClickListener);
            this.tabContainer.setOnClickListener(this.onCloseClickListener);
            this.tabContainerParent.setOnClickListener(this.onBackClickListener);
        }
        // Uses the same mask as the computation above, so tabVisibility is written only after it
        // has been derived. Both views share the value.
        if ((dirtyFlags & 0x29L) != 0) {
            this.tabContainer.setVisibility(tabVisibility);
            this.tabContainerParent.setVisibility(tabVisibility);
        }
    }
}
