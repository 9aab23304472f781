/*
 * Binds the header layout to a CompleteViewModel, and the only bound value is the cover image,
 * loaded from the book progress's cover. Setting the view model, or a change in the progress
 * LiveData, sets a bit in mDirtyFlags and requests a rebind. executeBindings then takes and clears
 * the bits under a lock, re-registers the progress LiveData and reloads coverImage. The other
 * header views are only located, not bound.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.alvetro.library.common.widget.EnhanceTextView;
import com.alvetro.library.coremodel.http.data.BookProgress;
import com.alvetro.library.reading.complete.CompleteViewModel;
import com.makeramen.roundedimageview.RoundedImageView;

import app.constants.BR;
import app.constants.Id;
import app.layout.AchievementBindAdapter;

public class CompleteHeaderBindingImpl extends CompleteHeaderBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Slots 2 to 5 come from view ids; slots 0 and 1, the root and the cover image, are located by
     * binding tag.
     */
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(Id.headerView, 2);
        sViewsWithIds.put(Id.titleText, 3);
        sViewsWithIds.put(Id.subtitleText, 4);
        sViewsWithIds.put(Id.shareImage, 5);
    }
    // views
    private final ConstraintLayout rootLayout;

    public CompleteHeaderBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private CompleteHeaderBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the single observable field: the progress LiveData, registered as local field
        // 0.
        super(bindingComponent, root, 1
            , (View) bindings[2]
            , (RoundedImageView) bindings[1]
            , (EnhanceTextView) bindings[3]
            , (TextView) bindings[4]
            , (ImageView) bindings[5]
            );
        // Clears the tags used to locate the two tag-found views.
        this.coverImage.setTag(null);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 is the full-refresh bit; together with 0x1 and 0x2 it forms the 0x7 mask, so
                // any pending bit reloads the cover.
                mDirtyFlags = 0x4L;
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
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        if (BR.viewModel == variableId) {
            setViewModel((CompleteViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(CompleteViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x2 falls in the 0x7 mask, so a new view model, or null, re-reads progress and
            // reloads the cover.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeProgress((MutableLiveData<BookProgress>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeProgress(MutableLiveData<BookProgress> Progress, int fieldId) {
        // Only a whole-value LiveData change marks the progress bit; any other field id returns
        // false.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // viewModel.progress.getValue().getCover()
        String viewModelProgressGetValueCover = null;
        CompleteViewModel viewModel = mViewModel;

        // 0x7 matches every flag this class sets, so any pass that runs refreshes the cover; there
        // is no finer split by cause.
        if ((dirtyFlags & 0x7L) != 0) {
            LiveData<BookProgress> viewModelProgress = null;
            if (viewModel != null) {
                viewModelProgress = viewModel.getBookProgressLive();
            }
            // Local field 0 now follows the view model's current progress LiveData; a null view
            // model unregisters it.
            updateLiveDataRegistration(0, viewModelProgress);

            BookProgress viewModelProgressGetValue = null;
            if (viewModelProgress != null) {
                viewModelProgressGetValue = viewModelProgress.getValue();
            }
            if (viewModelProgressGetValue != null) {
                viewModelProgressGetValueCover = viewModelProgressGetValue.getCover();
            }
        }
        if ((dirtyFlags & 0x7L) != 0) {
            // Runs even when the cover is null, for example with no view model or no progress
            // value yet, so the adapter is then called with a null cover string. The 0, 0.0f and
            // the two nulls are passed to the adapter unchanged.
            AchievementBindAdapter.loadImageWithOptions(this.coverImage, viewModelProgressGetValueCover, 0, 0.0f, null, null);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.progress
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): null
    flag mapping end*/
}
