/*
 * Binds a layout to a CompleteViewModel: shareEnabled drives leftPanel, mboundView5 and the hint
 * in mboundView6, loadingVisible drives mboundView1 and rightPanel, bookProgressLive fills
 * mboundView3, and a click on rightPanel calls onShareFromReportOrTreasure. setViewModel,
 * invalidateAll and LiveData changes reported through onFieldChange set bits in mDirtyFlags;
 * executeBindings takes and clears them under the lock and redoes only the matching work. Bits:
 * 0x1 shareEnabled, 0x2 bookProgressLive, 0x4 loadingVisible, 0x8 new model, 0x10 full refresh.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import adapter.TextBindingAdapter;
import readingcallback.ClickCallback;
import app.constants.SizeConstants;
import app.constants.StringIds;
import com.alvetro.library.coremodel.http.data.BookProgress;
import com.alvetro.library.reading.complete.CompleteViewModel;

public class CompleteResultBinding extends CompleteLayoutBindingBase implements ClickCallback.Listener {
    /**
     * Both null: the layout has no included layouts and no extra views looked up by id.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;
    // views
    private final android.widget.LinearLayout mboundView0;
    private final android.widget.FrameLayout mboundView1;
    private final com.alvetro.library.common.widget.EnhanceTextView mboundView3;
    private final android.widget.ImageView mboundView5;
    private final com.alvetro.library.common.widget.EnhanceTextView mboundView6;

    // click listeners
    private final android.view.View.OnClickListener mCallback0;

    /**
     * mapBindings collects the layout's 7 bound views into an array, indexes 0 to 6, which the
     * private constructor unpacks.
     */
    public CompleteResultBinding(DataBindingComponent bindingComponent, View root
    ) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private CompleteResultBinding(DataBindingComponent bindingComponent, View root, Object[] bindings
    ) {
        // 3 is the number of LiveData slots, matching local field ids 0 to 2 in onFieldChange;
        // array slots 2 and 4 become leftPanel and rightPanel.
        super(bindingComponent, root, 3
            , (android.widget.LinearLayout) bindings[2]
            , (android.widget.LinearLayout) bindings[4]
        );
        this.leftPanel.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.FrameLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView3 = (com.alvetro.library.common.widget.EnhanceTextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView5 = (android.widget.ImageView) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (com.alvetro.library.common.widget.EnhanceTextView) bindings[6];
        this.mboundView6.setTag(null);
        this.rightPanel.setTag(null);
        setRootTag(root);
        // listeners
        mCallback0 = new ClickCallback(this, 1);
        // Runs after mCallback0 is assigned, because the pass it schedules carries bit 0x10, which
        // attaches mCallback0 to rightPanel.
        invalidateAll();
    }
    @Override
    public void invalidateAll() {
        // Overwrites rather than ORs: 0x10 lies inside every mask executeBindings tests (0x19,
        // 0x1a, 0x1c and 0x10 itself), so the next pass recomputes every view and re-attaches the
        // click listener.
        synchronized(this) {
                mDirtyFlags = 0x10L;
        }
        requestRebind();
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
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Only the id SizeConstants.VIEW_MODEL carries the view model. Other ids return false.
        if (SizeConstants.VIEW_MODEL == variableId) {
            setViewModel((CompleteViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(CompleteViewModel ViewModel) {
        // Bit 0x8 is in all three value masks, so a new model refreshes every view and moves each
        // LiveData registration; with null, share views go GONE and loading views INVISIBLE.
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(SizeConstants.VIEW_MODEL);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field ids are the slots given to updateLiveDataRegistration: 0 shareEnabled, 1
        // bookProgressLive, 2 loadingVisible; any other id returns false.
        switch (localFieldId) {
            case 0 :
                return onFieldMViewModel((MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 1 :
                return onFieldMViewModelBookProgressLive((MutableLiveData<BookProgress>) object, fieldId);
            case 2 :
                return onFieldMViewModelLoadingVisible((MutableLiveData<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onFieldMViewModel(MutableLiveData<java.lang.Boolean> MViewModel, int fieldId) {
        // Slot 0, the shareEnabled LiveData: only field id SizeConstants.ZERO sets bit 0x1 and
        // returns true.
        switch (fieldId) {
            case SizeConstants.ZERO: {
                synchronized(this) {
                    mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    private boolean onFieldMViewModelBookProgressLive(MutableLiveData<BookProgress> MViewModelBookProgressLive, int fieldId) {
        // Slot 1: sets bit 0x2, which only mask 0x1a matches, so just the coin text is rebuilt.
        switch (fieldId) {
            case SizeConstants.ZERO: {
                synchronized(this) {
                    mDirtyFlags |= 0x2L;
                }
                return true;
            }
        }
        return false;
    }

    private boolean onFieldMViewModelLoadingVisible(MutableLiveData<java.lang.Boolean> MViewModelLoadingVisible, int fieldId) {
        // Slot 2: sets bit 0x4, which only mask 0x1c matches, so only the two loading visibilities
        // change.
        switch (fieldId) {
            case SizeConstants.ZERO: {
                synchronized(this) {
                    mDirtyFlags |= 0x4L;
                }
                return true;
            }
        }
        return false;
    }


    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Taking and clearing the flags under the lock lets changes during this pass set fresh
        // bits for their own pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The model is read once so every block below uses the same instance even if setViewModel
        // runs meanwhile.
        CompleteViewModel viewModel = mViewModel;
        int viewModelShareEnabledViewVISIBLEViewGONE = 0;
        java.lang.String shareEnabledMessage = null;
        java.lang.String shareCoinText = null;
        int viewModelLoadingVisibleViewVISIBLEViewINVISIBLE = 0;
        // 0x1f covers all five bits and every later mask is a subset, so with no bits set nothing
        // runs.
        if ((dirtyFlags & 0x1fL) != 0) {

            // Example: shareEnabled turns true, flags 0x1; 0x1 & 0x19 is nonzero, so this block
            // picks shareCoinHint and VISIBLE, while the 0x1a and 0x1c blocks are skipped.
            if ((dirtyFlags & 0x19L) != 0) {
                LiveData viewModelShareEnabled = null;
                if (viewModel != null) {
                    // read viewModel.shareEnabled
                    viewModelShareEnabled = viewModel.getShareEnabled();
                }
                // Points slot 0 at the current LiveData, dropping any old one, so later value
                // changes arrive as onFieldChange(0, ...).
                updateLiveDataRegistration(0, viewModelShareEnabled);

                // read viewModel.shareEnabled.getValue()
                boolean viewModelShareEnabledGetValue = safeUnbox(viewModelShareEnabled != null ? (java.lang.Boolean) viewModelShareEnabled.getValue() : null);

                if((dirtyFlags & 0x19L) != 0) {
                    if(viewModelShareEnabledGetValue) {
                            dirtyFlags |= 0x100L;
                            dirtyFlags |= 0x400L;
                    }
                    else {
                            dirtyFlags |= 0x80L;
                            dirtyFlags |= 0x200L;
                    }
                }
                    // read (viewModel.shareEnabled.getValue()) ? shareCoinHint : shareHint
                    shareEnabledMessage = mboundView6.getResources().getString(viewModelShareEnabledGetValue ? StringIds.shareCoinHint : StringIds.shareHint);
                    // read (viewModel.shareEnabled.getValue()) ? View.VISIBLE : View.GONE
                    viewModelShareEnabledViewVISIBLEViewGONE = ((viewModelShareEnabledGetValue) ? (View.VISIBLE) : (View.GONE));
            }
            // The coin text is "+" followed by getShareCoin(), so a share coin of 5 gives "+5".
            if ((dirtyFlags & 0x1aL) != 0) {
                LiveData viewModelBookProgressLive = null;
                BookProgress viewModelBookProgressLiveGetValue = null;
                if (viewModel != null) {
                    // read viewModel.bookProgressLive
                    viewModelBookProgressLive = viewModel.getBookProgressLive();
                }
                updateLiveDataRegistration(1, viewModelBookProgressLive);

                if (viewModelBookProgressLive != null) {
                    viewModelBookProgressLiveGetValue = (BookProgress) viewModelBookProgressLive.getValue();
                }

                // read ("+") + (viewModel.bookProgressLive.getValue().getShareCoin())
                shareCoinText = ("+") + (viewModelBookProgressLiveGetValue != null ? viewModelBookProgressLiveGetValue.getShareCoin() : null);
            }
            // Unlike the share views, which use GONE, a false or null loadingVisible gives
            // INVISIBLE, so the loading views keep their space.
            if ((dirtyFlags & 0x1cL) != 0) {
                LiveData viewModelLoadingVisible = null;
                if (viewModel != null) {
                    // read viewModel.loadingVisible
                    viewModelLoadingVisible = viewModel.getLoadingVisible();
                }
                updateLiveDataRegistration(2, viewModelLoadingVisible);

                // read viewModel.loadingVisible.getValue()
                boolean viewModelLoadingVisibleGetValue = safeUnbox(viewModelLoadingVisible != null ? (java.lang.Boolean) viewModelLoadingVisible.getValue() : null);
                if((dirtyFlags & 0x1cL) != 0) {
                    if(viewModelLoadingVisibleGetValue) {
                            dirtyFlags |= 0x40L;
                    }
                    else {
                            dirtyFlags |= 0x20L;
                    }
                }
                    // read (viewModel.loadingVisible.getValue()) ? View.VISIBLE : View.INVISIBLE
                    viewModelLoadingVisibleViewVISIBLEViewINVISIBLE = ((viewModelLoadingVisibleGetValue) ? (View.VISIBLE) : (View.INVISIBLE));
            }
        }
        // leftPanel and mboundView5 share one visibility value; mboundView6 gets the hint string
        // through TextBindingAdapter.
        if ((dirtyFlags & 0x19L) != 0) {

            this.leftPanel.setVisibility(viewModelShareEnabledViewVISIBLEViewGONE);
            this.mboundView5.setVisibility(viewModelShareEnabledViewVISIBLEViewGONE);
            TextBindingAdapter.setText(this.mboundView6, shareEnabledMessage);
        }
        if ((dirtyFlags & 0x1cL) != 0) {

            this.mboundView1.setVisibility(viewModelLoadingVisibleViewVISIBLEViewINVISIBLE);
            this.rightPanel.setVisibility(viewModelLoadingVisibleViewVISIBLEViewINVISIBLE);
        }
        if ((dirtyFlags & 0x1aL) != 0) {

            TextBindingAdapter.setText(this.mboundView3, shareCoinText);
        }
        // setViewModel never sets 0x10, so the listener is attached only on full refresh; it reads
        // mViewModel at click time, so it still reaches a model set later.
        if ((dirtyFlags & 0x10L) != 0) {

            this.rightPanel.setOnClickListener(mCallback0);
        }
    }
    /**
     * Ignores flag and view: a click calls onShareFromReportOrTreasure on the model current at
     * that moment and does nothing while the model is null.
     */
    @Override
    public final void _internalCallbackOnClick(int flag, View view) {
        // localize variables for thread safety
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;
        // viewModel
        CompleteViewModel viewModel = mViewModel;



        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {


            viewModel.onShareFromReportOrTreasure();
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
