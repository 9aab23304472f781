/*
 * Binds the phrase detail pager's previous and next controls: the first container shows only while
 * hasPrevious is true and the second while hasNext is true. Taps on the containers call prevPage
 * and nextPage. Changes arrive through setViewModel or through the two LiveData slots, each OR-ing
 * a bit into dirtyFlags. executeBindings snapshots the bits, re-reads and re-registers only the
 * affected LiveData, updates the matching visibility, and attaches listeners on a full rebind.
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

public class ControlBarBinding extends AbstractPagerBinding implements ClickListenerBinder.ClickCallback {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // Overlay and pager are found by id at indices 3 and 4; the root and both containers, at
        // indices 0 to 2, come from binding tags.
        sViewsWithIds.put(ViewIds.overlay, 3);
        sViewsWithIds.put(ViewIds.pager, 4);
    }
    private final android.view.View.OnClickListener mClickListenerFirstClickListener;
    private final android.view.View.OnClickListener mClickListenerSecondClickListener;

    public ControlBarBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ControlBarBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Two local fields: slot 0 observes hasNext and slot 1 hasPrevious, matching the cases in
        // onFieldChange and the updateLiveDataRegistration calls.
        super(bindingComponent, root, 2
            , (android.view.View) bindings[3]
            , (android.widget.FrameLayout) bindings[1]
            , (android.widget.FrameLayout) bindings[2]
            , (androidx.viewpager2.widget.ViewPager2) bindings[4]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            );
        this.firstContainer.setTag(null);
        this.secondContainer.setTag(null);
        this.container.setTag(null);
        setRootTag(root);
        // Ids 1 and 2 match the cases in onClick: 1 is attached to the first container (previous)
        // and 2 to the second (next).
        mClickListenerSecondClickListener = new ClickListenerBinder(this, 2);
        mClickListenerFirstClickListener = new ClickListenerBinder(this, 1);
        invalidateAll();
    }

    // 0x1: hasNext changed, 0x2: hasPrevious changed, 0x4: view model changed, 0x8: full rebind requested
    private long dirtyFlags = -1L;

    /**
     * Slot 1 callback: a change reported as BR._all marks hasPrevious dirty and returns true so
     * that a rebind is scheduled; other field ids are ignored.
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
                // A full rebind sets only 0x8, which is part of both the 0xd and 0xe masks, so
                // both LiveData values are read and both containers are updated.
                dirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    @SuppressWarnings("unchecked")
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Unknown slots return false; the unchecked casts rely on slots 0 and 1 being registered
        // only with the LiveData values read in executeBindings.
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
            setViewModel((app.phrase.PhraseDetailViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(app.phrase.PhraseDetailViewModel ViewModel) {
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
        app.phrase.PhraseDetailViewModel viewModel = this.viewModel;

        // 0xd means hasNext, view model or full rebind; 0xe means hasPrevious, view model or full
        // rebind. A lone hasNext change (0x1) skips the hasPrevious read.
        if ((dirtyFlags & 0xfL) != 0) {
            if ((dirtyFlags & 0xdL) != 0) {
                LiveData<java.lang.Boolean> viewModelHasNext = null;
                if (viewModel != null) {
                    // read viewModel.hasNext
                    viewModelHasNext = viewModel.getHasNext();
                }
                // Registering null when the view model is absent drops any observer left on an
                // earlier model's LiveData.
                updateLiveDataRegistration(0, viewModelHasNext);
                // safeUnbox turns a null LiveData or a null value into false, so a missing view
                // model hides the container.
                boolean viewModelHasNextGetBoolean = ViewDataBinding.safeUnbox(viewModelHasNext != null ? viewModelHasNext.getValue() : null);
                if ((dirtyFlags & 0xdL) != 0) {
                    dirtyFlags |= viewModelHasNextGetBoolean ? 0x80L : 0x40L;
                }
                // INVISIBLE rather than GONE keeps the container's space in the layout; for
                // example, hasNext false makes the second container INVISIBLE.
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

            // The listeners never change, so they are attached only when 0x8 is set.
            this.firstContainer.setOnClickListener(mClickListenerFirstClickListener);
            this.secondContainer.setOnClickListener(mClickListenerSecondClickListener);
        }
        if ((dirtyFlags & 0xeL) != 0) {

            // Applied under the same 0xe mask that computed the value, so the default 0, which
            // equals View.VISIBLE, is never applied without a read.
            this.firstContainer.setVisibility(viewModelPreviousVisible);
        }
        if ((dirtyFlags & 0xdL) != 0) {

            // Uses the hasNext result, which is computed under the same 0xd mask.
            this.secondContainer.setVisibility(viewModelPreviousVisible1);
        }
    }

    @Override
    public final void onClick(int sourceId, android.view.View callbackArg_0) {
        // Each case copies viewModel into a local and does nothing when it is null.
        switch(sourceId) {
            case 1: {
                // localize variables for thread safety
                app.phrase.PhraseDetailViewModel viewModel = this.viewModel;
                if (viewModel != null) {
                    viewModel.prevPage();
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                app.phrase.PhraseDetailViewModel viewModel = this.viewModel;
                if (viewModel != null) {
                    viewModel.nextPage();
                }
                break;
            }
        }
    }
}
