/*
 * Binds a word list layout whose three tab views switch the view model's tab. The setters set a
 * bit in a dirty mask and request a rebind. executeBindings takes and clears that mask, and
 * attaches the tab click listeners only for a full rebind. When a tab is tapped, onClick reads the
 * view model held at that moment, so changing the view model needs no rebinding of the listeners.
 */
package app.words.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import app.theme.BR;
import app.words.WordListViewModel;
import callback.ClickListenerBinder;

/**
 * Binding of ggr_fragment_words_list: three filter tabs (collected, not mastered, all) that switch
 * the list view model's tab, and the word list under them.
 */
public class FragmentWordsListBinding extends ListBinding implements ClickListenerBinder.ClickCallback {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;
    private final android.widget.LinearLayout mboundView0;
    private final android.view.View.OnClickListener mCallback1;
    private final android.view.View.OnClickListener mCallback2;
    private final android.view.View.OnClickListener mCallback3;

    public FragmentWordsListBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // The layout maps six views: index 0 is the root, and indices 1 to 5 go to the base
        // class's tab, container and list fields.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private FragmentWordsListBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[1]
            , (android.widget.LinearLayout) bindings[2]
            , (android.widget.LinearLayout) bindings[3]
            , (android.widget.FrameLayout) bindings[4]
            , (androidx.recyclerview.widget.RecyclerView) bindings[5]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.firstLayout.setTag(null);
        this.secondLayout.setTag(null);
        this.thirdLayout.setTag(null);
        this.frameContainer.setTag(null);
        this.recyclerList.setTag(null);
        setRootTag(root);
        // The ids 1 to 3 given here come back as sourceId in onClick, which subtracts one to get
        // the tab index.
        mCallback1 = new ClickListenerBinder(this, 1);
        mCallback2 = new ClickListenerBinder(this, 2);
        mCallback3 = new ClickListenerBinder(this, 3);
        invalidateAll();
    }

    /**
     * Dirty bits are 0x1 for a new view model and 0x2 for a full rebind. The constructor's
     * invalidateAll sets the mask to 0x2 before any binding runs.
     */
    private long mDirtyFlags = -1L;
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return mDirtyFlags != 0;
        }
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
            // This assigns rather than ORs, so a full rebind replaces any pending bits and the
            // next executeBindings re-attaches all three listeners.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are bound, so a field change never asks for a rebind.
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Any other variable id returns false and leaves the binding unchanged.
        if (BR.viewModel == variableId) {
            setViewModel((WordListViewModel) variable);
            return true;
        }
        return false;
    }

    @Override
    public void setViewModel(WordListViewModel ViewModel) {
        this.viewModel = ViewModel;
        synchronized(this) {
            // Only the view model bit is set here, and executeBindings does no work for it alone.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            // The mask is read and cleared under the lock, so a setter running during binding
            // keeps its bit for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        if ((dirtyFlags & 0x2L) != 0) {
            this.firstLayout.setOnClickListener(mCallback1);
            this.secondLayout.setOnClickListener(mCallback2);
            this.thirdLayout.setOnClickListener(mCallback3);
        }
    }

    @Override
    public final void onClick(int sourceId, View callbackArg_0) {
        WordListViewModel viewModel = this.viewModel;
        // Taps before a view model is set are dropped; for example, the third tab's id 3 becomes
        // tab index 2.
        if (viewModel != null) {
            // Tab order: 0 collected, 1 not mastered, 2 all.
            viewModel.switchTab(sourceId - 1);
        }
    }
}
