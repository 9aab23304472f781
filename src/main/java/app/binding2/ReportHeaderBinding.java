/*
 * Binds a report state view model to a header made of a container and a score text.
 * executeBindings reads the view model's weeks LiveData and registers it as local field 0, so
 * later value changes come back through onFieldChange and set bit 0x1. It then hides the container
 * when the value is null, or shows it with the value passed to the score text formatter.
 */
package app.binding2;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import app.achievement.BR;
import com.alvetro.library.studyachievement.ReportFragmentPortrait;

@SuppressWarnings("unchecked")
public class ReportHeaderBinding extends ReportHeaderBaseBinding  {


    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout container;
    @NonNull
    private final android.widget.TextView scoreText;

    /**
     * Bits: 0x1 weeks value changed, 0x2 view model set, 0x4 full invalidation; 0x8 and 0x10
     * appear only in the local copy inside executeBindings.
     */
    private long mDirtyFlags = -1L;

    public ReportHeaderBinding(@NonNull androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }

    /**
     * Only BR._all marks the header dirty; any other field id returns false.
     */
    private boolean onDataChanged(androidx.lifecycle.MutableLiveData<Integer> Data, int fieldId) {
        switch (fieldId) {
            case BR._all: {
                synchronized (this) {
                    mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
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
            mDirtyFlags = 0x4L;
        }

        requestRebind();
    }


    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onDataChanged((androidx.lifecycle.MutableLiveData<Integer>) object, fieldId);
        }
        return false;
    }


    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (BR.viewModel == variableId) {
            setViewModel((study.achievement.ReportStateViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;

    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        int visibility = 0;
        int value = 0;
        androidx.lifecycle.LiveData<Integer> data = null;
        java.lang.Integer dataGetValue = null;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        study.achievement.ReportStateViewModel viewModel = this.viewModel;
        if ((dirtyFlags & 0x7L) != 0) {
            data = viewModel != null ? viewModel.getWeeks() : null;
            // Registering on each pass keeps the observation on the current weeks LiveData, so a
            // newly set view model's data is followed. LiveData values reach the binding only once
            // a lifecycle owner has been set.
            updateLiveDataRegistration(0, data);

            dataGetValue = data != null ? data.getValue() : null;
            // safeUnbox turns a null value into 0, so the score text still receives a number while
            // the header is hidden.
            value = androidx.databinding.ViewDataBinding.safeUnbox(dataGetValue);
            boolean dataGetValueIsNull = dataGetValue == null;
            if ((dirtyFlags & 0x7L) != 0) {
                if (dataGetValueIsNull) {
                    dirtyFlags |= 0x10L;
                }
                else {
                    dirtyFlags |= 0x8L;
                }
            }
            // the header is hidden while there is no value
            if (dataGetValueIsNull) {
                // Otherwise visibility keeps its initial 0, which is View.VISIBLE. Example: weeks
                // holding 4 shows the header and passes 4 to setReadCountText. A null view model,
                // LiveData or value hides it and passes 0.
                visibility = View.GONE;
            }
        }
        if ((dirtyFlags & 0x7L) != 0) {
            this.container.setVisibility(visibility);
            ReportFragmentPortrait.setReadCountText(this.scoreText, value);
        }
    }

    public void setViewModel(@Nullable study.achievement.ReportStateViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }
    private ReportHeaderBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count 1 reserves the slot that the weeks LiveData is registered in.
        super(bindingComponent, root, 1
        );
        this.container = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.container.setTag(null);
        this.scoreText = (android.widget.TextView) bindings[1];
        this.scoreText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
}
