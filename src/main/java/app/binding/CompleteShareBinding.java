/*
 * Binds a layout to a CompleteViewModel: hintVisible sets leftContainer's visibility, hintText
 * fills label, bookProgressLive gives shareText its coin text, and clicking label calls the
 * model's onShareReport. Setting the model or invalidating sets bits in mDirtyFlags and requests a
 * rebind; LiveData changes arrive through onFieldChange as one bit per source. executeBindings
 * takes and clears the bits under the lock and re-reads only the matching sources. Bits: 0x1
 * hintVisible, 0x2 bookProgressLive, 0x4 hintText, 0x8 new model, 0x10 full refresh.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import adapter.TextBindingAdapter;
import readingcallback.ClickCallback;
import app.constants.SizeConstants;
import com.alvetro.library.common.widget.EnhanceTextView;
import com.alvetro.library.coremodel.http.data.BookProgress;
import com.alvetro.library.reading.complete.CompleteViewModel;

public class CompleteShareBinding extends CompleteBindingBase implements ClickCallback.Listener {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;
    // views
    private final LinearLayout mboundView0;
    private final EnhanceTextView shareText;

    // click listeners
    private final android.view.View.OnClickListener mCallback0;

    public CompleteShareBinding(DataBindingComponent bindingComponent, View root
    ) {
        // mapBindings collects the 4 bound views; slot 1 becomes label, 2 leftContainer and 3
        // shareText.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private CompleteShareBinding(DataBindingComponent bindingComponent, View root, Object[] bindings
    ) {
        // 3 is the number of LiveData slots: 0 hintVisible, 1 bookProgressLive, 2 hintText.
        super(bindingComponent, root, 3
            , (LinearLayout) bindings[2]
            , (TextView) bindings[1]
        );
        this.leftContainer.setTag(null);
        this.label.setTag(null);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.shareText = (EnhanceTextView) bindings[3];
        this.shareText.setTag(null);
        setRootTag(root);
        // listeners
        mCallback0 = new ClickCallback(this, 1);
        // Runs after mCallback0 is assigned, since the pass it schedules carries bit 0x10, which
        // attaches mCallback0 to label.
        invalidateAll();
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwrites rather than ORs: 0x10 is inside masks 0x19, 0x1a and 0x1c and is
                // tested alone, so the next pass refreshes every view and the click listener.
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
        // Only SizeConstants.VIEW_MODEL is accepted; other ids return false.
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
        // Bit 0x8 falls in all three value masks, so a new model re-reads every source and moves
        // all three LiveData registrations; with null, leftContainer goes INVISIBLE and the label
        // text becomes null.
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(SizeConstants.VIEW_MODEL);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is hintVisible and sets bit 0x1, slot 1 bookProgressLive sets 0x2, and slot 2,
        // handled by onFieldMViewModel, is hintText and sets 0x4; other ids return false.
        switch (localFieldId) {
            case 0 :
                return onFieldMViewModelHintVisible((MutableLiveData<Boolean>) object, fieldId);
            case 1 :
                return onFieldMViewModelBookProgressLive((MutableLiveData<BookProgress>) object, fieldId);
            case 2 :
                return onFieldMViewModel((MutableLiveData<String>) object, fieldId);
        }
        return false;
    }
    private boolean onFieldMViewModel(MutableLiveData<String> MViewModel, int fieldId) {
        // Only field id SizeConstants.ZERO marks the hint text dirty; other field ids are ignored.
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

    private boolean onFieldMViewModelHintVisible(MutableLiveData<Boolean> MViewModelHintVisible, int fieldId) {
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


    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Flags are taken and cleared under the lock, so changes during this pass set fresh bits
        // for a later pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        CompleteViewModel viewModel = mViewModel;
        int viewModelHintVisibleViewVISIBLEViewINVISIBLE = 0;
        java.lang.String shareCoinText = null;
        java.lang.String viewModelHintTextGetValue = null;
        // Example: only hintText changes, flags 0x4; 0x4 & 0x19 and 0x4 & 0x1a are zero, so only
        // the 0x1c block runs and only label's text is set.
        if ((dirtyFlags & 0x1fL) != 0) {

            // hintVisible false or null (safeUnbox gives false) yields INVISIBLE, so leftContainer
            // keeps its space.
            if ((dirtyFlags & 0x19L) != 0) {
                LiveData viewModelHintVisible = null;
                if (viewModel != null) {
                    // read viewModel.hintVisible
                    viewModelHintVisible = viewModel.getHintVisible();
                }
                // Points slot 0 at the current LiveData, dropping the previous one, so later
                // changes return as onFieldChange(0, ...).
                updateLiveDataRegistration(0, viewModelHintVisible);

                // read viewModel.hintVisible.getValue()
                boolean viewModelHintVisibleGetValue = safeUnbox(viewModelHintVisible != null ? (Boolean) viewModelHintVisible.getValue() : null);

                if((dirtyFlags & 0x19L) != 0) {
                    if(viewModelHintVisibleGetValue) {
                            dirtyFlags |= 0x40L;
                    }
                    else {
                            dirtyFlags |= 0x20L;
                    }
                }
                    // read (viewModel.hintVisible.getValue()) ? View.VISIBLE : View.INVISIBLE
                    viewModelHintVisibleViewVISIBLEViewINVISIBLE = ((viewModelHintVisibleGetValue) ? (View.VISIBLE) : (View.INVISIBLE));
            }
            // Coin text is "+" followed by getShareCoin(); a share coin of 12 gives "+12".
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
            if ((dirtyFlags & 0x1cL) != 0) {
                LiveData viewModelHintText = null;
                if (viewModel != null) {
                    // read viewModel.hintText
                    viewModelHintText = viewModel.getHintText();
                }
                updateLiveDataRegistration(2, viewModelHintText);

                // A null LiveData or model leaves the hint text null.
                if (viewModelHintText != null) {
                    viewModelHintTextGetValue = (String) viewModelHintText.getValue();
                }
            }
        }
        if ((dirtyFlags & 0x19L) != 0) {

            this.leftContainer.setVisibility(viewModelHintVisibleViewVISIBLEViewINVISIBLE);
        }
        // label gets its click listener only on full refresh; the handler reads mViewModel when
        // clicked, so a later setViewModel still takes effect.
        if ((dirtyFlags & 0x10L) != 0) {

            this.label.setOnClickListener(mCallback0);
        }
        if ((dirtyFlags & 0x1cL) != 0) {

            TextBindingAdapter.setText(this.label, viewModelHintTextGetValue);
        }
        if ((dirtyFlags & 0x1aL) != 0) {

            TextBindingAdapter.setText(this.shareText, shareCoinText);
        }
    }
    /**
     * Ignores flag and view; calls onShareReport on the model current at click time, or nothing
     * while it is null.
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


            viewModel.onShareReport();
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
