/*
 * Binds the words detail pager's previous and next controls and refreshes any layouts inflated
 * from its three view stubs. The first container is visible only while the WordsDetailViewModel's
 * hasPrevious LiveData holds true, and the second while hasNext does; taps call moveToPrevious and
 * moveToNext. setViewModel and the two LiveData slots OR bits into dirtyFlags. executeBindings
 * re-reads only the affected LiveData, updates visibility, attaches listeners on a full rebind,
 * and then runs the pending bindings of inflated stubs.
 */
package app.words.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import app.theme.BR;
import app.theme.ViewIds;
import callback.ClickListenerBinder;
import wordbank.ui.WordsDetailViewModel;

public class PagerControlsBinding extends AbstractPagerControlsBinding implements ClickListenerBinder.ClickCallback {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(ViewIds.overlay, 3);
        sViewsWithIds.put(ViewIds.pager, 4);
        sViewsWithIds.put(ViewIds.firstStub, 5);
        sViewsWithIds.put(ViewIds.secondStub, 6);
        // Overlay, pager and the three stubs are looked up by id at indices 3 to 7; the root and
        // the two containers, at indices 0 to 2, come from binding tags, giving 8 slots.
        sViewsWithIds.put(ViewIds.thirdStub, 7);
    }
    private final android.view.View.OnClickListener mClickListenerFirstClickListener;
    private final android.view.View.OnClickListener mClickListenerSecondClickListener;

    public PagerControlsBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private PagerControlsBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each ViewStub is wrapped in a new ViewStubProxy here; the argument order must follow the
        // base constructor, which takes the second container between the second and third stubs.
        super(bindingComponent, root, 2
            , (android.view.View) bindings[3]
            , (android.widget.FrameLayout) bindings[1]
            , new androidx.databinding.ViewStubProxy((android.view.ViewStub) bindings[5])
            , new androidx.databinding.ViewStubProxy((android.view.ViewStub) bindings[6])
            , (android.widget.FrameLayout) bindings[2]
            , new androidx.databinding.ViewStubProxy((android.view.ViewStub) bindings[7])
            , (androidx.viewpager2.widget.ViewPager2) bindings[4]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            );
        this.firstContainer.setTag(null);
        // Links each proxy to this binding so that, once its stub is inflated, the child binding
        // becomes available through getBinding.
        this.firstStub.setContainingBinding(this);
        this.secondStub.setContainingBinding(this);
        this.secondContainer.setTag(null);
        this.thirdStub.setContainingBinding(this);
        this.container.setTag(null);
        setRootTag(root);
        // Ids 1 and 2 select moveToPrevious and moveToNext in onClick.
        mClickListenerFirstClickListener = new ClickListenerBinder(this, 1);
        mClickListenerSecondClickListener = new ClickListenerBinder(this, 2);
        invalidateAll();
    }

    // 0x1: hasNext changed, 0x2: hasPrevious changed, 0x4: view model changed, 0x8: full rebind requested
    private long dirtyFlags = -1L;

    /**
     * Slot 1 callback: a BR._all change of hasPrevious sets 0x2 and returns true, requesting a
     * rebind; any other field id is ignored.
     */
    private boolean onChangeViewModelHasPrevious(MutableLiveData<Boolean> viewModelHasPrevious, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                dirtyFlags |= 0x2L;
                return true;
            }
        }
        return false;
    }

    private boolean onChangeViewModelHasNext(MutableLiveData<Boolean> viewModelHasNext, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                dirtyFlags |= 0x1L;
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return dirtyFlags != 0;
        }
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The initial -1 is overwritten here with just 0x8; that bit is in both 0xd and
                // 0xe, so the first pass reads both LiveData values.
                dirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    @SuppressWarnings("unchecked")
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot numbers match the updateLiveDataRegistration calls, with 0 for hasNext and 1 for
        // hasPrevious; any other slot reports no change.
        switch (localFieldId) {
            case 0:
                return onChangeViewModelHasNext((MutableLiveData<Boolean>) object, fieldId);
            case 1:
                return onChangeViewModelHasPrevious((MutableLiveData<Boolean>) object, fieldId);
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        if (BR.viewModel == variableId) {
            setViewModel((WordsDetailViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(WordsDetailViewModel ViewModel) {
        this.viewModel = ViewModel;
        synchronized(this) {
            dirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        int viewModelPreviousVisible = 0;
        int viewModelPreviousVisible1 = 0;
        WordsDetailViewModel viewModel = this.viewModel;

        // 0xf matches any of the four bits; within it, 0xd triggers the hasNext read and 0xe the
        // hasPrevious read, so a lone 0x2 leaves hasNext untouched.
        if ((dirtyFlags & 0xfL) != 0) {
            if ((dirtyFlags & 0xdL) != 0) {
                LiveData<java.lang.Boolean> viewModelHasNext = null;
                if (viewModel != null) {
                    // read viewModel.hasNext
                    viewModelHasNext = viewModel.getHasNext();
                }
                // Passing null when the model is missing unregisters slot 0, so a stale hasNext no
                // longer reaches onFieldChange.
                updateLiveDataRegistration(0, viewModelHasNext);
                // A null LiveData or a null value unboxes to false.
                boolean viewModelHasNextGetBoolean = ViewDataBinding.safeUnbox(viewModelHasNext != null ? viewModelHasNext.getValue() : null);
                if ((dirtyFlags & 0xdL) != 0) {
                    dirtyFlags |= viewModelHasNextGetBoolean ? 0x80L : 0x40L;
                }
                // Example: hasNext true makes the second container VISIBLE, while false or null
                // makes it INVISIBLE, which keeps its space in the layout.
                viewModelPreviousVisible1 = ((viewModelHasNextGetBoolean) ? (android.view.View.VISIBLE) : (android.view.View.INVISIBLE));
            }
            if ((dirtyFlags & 0xeL) != 0) {
                LiveData<java.lang.Boolean> viewModelHasPrevious = null;
                if (viewModel != null) {
                    // read viewModel.hasPrevious
                    viewModelHasPrevious = viewModel.getHasPrevious();
                }
                updateLiveDataRegistration(1, viewModelHasPrevious);
                boolean viewModelPreviousGetBoolean = ViewDataBinding.safeUnbox(viewModelHasPrevious != null ? viewModelHasPrevious.getValue() : null);
                if ((dirtyFlags & 0xeL) != 0) {
                    dirtyFlags |= viewModelPreviousGetBoolean ? 0x20L : 0x10L;
                }
                viewModelPreviousVisible = ((viewModelPreviousGetBoolean) ? (android.view.View.VISIBLE) : (android.view.View.INVISIBLE));
            }
        }
        if ((dirtyFlags & 0x8L) != 0) {

            // The listener objects are fixed for the life of the binding, so they are set only on
            // a full rebind.
            this.firstContainer.setOnClickListener(mClickListenerFirstClickListener);
            this.secondContainer.setOnClickListener(mClickListenerSecondClickListener);
        }
        if ((dirtyFlags & 0xeL) != 0) {

            // Written under the same 0xe mask that computed the value, so the default 0 is never
            // applied without a read.
            this.firstContainer.setVisibility(viewModelPreviousVisible);
        }
        if ((dirtyFlags & 0xdL) != 0) {

            // Takes the hasNext result from the 0xd branch above.
            this.secondContainer.setVisibility(viewModelPreviousVisible1);
        }
        // bindings inflated from the view stubs are executed on every pass
        if (this.firstStub.getBinding() != null) {
            // executeBindingsOn brings the child binding up to date within this same pass; a stub
            // that was never inflated has a null binding and is skipped.
            executeBindingsOn(this.firstStub.getBinding());
        }
        if (this.secondStub.getBinding() != null) {
            executeBindingsOn(this.secondStub.getBinding());
        }
        if (this.thirdStub.getBinding() != null) {
            executeBindingsOn(this.thirdStub.getBinding());
        }
    }

    @Override
    public final void onClick(int sourceId, android.view.View callbackArg_0) {
        // Both cases read viewModel into a local and skip the call when no model is set.
        switch(sourceId) {
            case 1: {
                // localize variables for thread safety
                WordsDetailViewModel viewModel = this.viewModel;
                if (viewModel != null) {
                    viewModel.moveToPrevious();
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                WordsDetailViewModel viewModel = this.viewModel;
                if (viewModel != null) {
                    viewModel.moveToNext();
                }
                break;
            }
        }
    }
}
