/*
 * Connects the completion content layout to a CompleteViewModel. Every change only sets bits in
 * mDirtyFlags and requests a rebind; executeBindings then takes and clears those bits under a lock
 * and refreshes just the affected views. It uses the book-progress LiveData to show or hide
 * progressLayout and the prompt LiveData to fill promptText. Both LiveData objects are registered
 * as local fields 0 and 1, so their updates come back through onFieldChange as flag bits. Clicks
 * on three views go through _internalCallbackOnClick to view-model actions and are ignored while
 * no view model is set.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.alvetro.library.common.widget.EnhanceTextView;
import com.alvetro.library.coremodel.http.data.BookProgress;
import com.alvetro.library.reading.complete.CompleteViewModel;

import app.constants.BR;
import app.constants.Id;
import readingcallback.ClickCallback;

public class CompleteContentBindingImpl extends CompleteContentBinding implements ClickCallback.Listener {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps view ids to slots in the array that mapBindings returns; slots 0 to 4 are not listed
     * because those views are located by binding tag.
     */
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(Id.contentTitleText, 5);
        sViewsWithIds.put(Id.wordsText, 6);
        sViewsWithIds.put(Id.taskText, 7);
        sViewsWithIds.put(Id.actionText, 8);
        sViewsWithIds.put(Id.taskLayout, 9);
        sViewsWithIds.put(Id.contentFrame, 10);
    }
    // views
    private final EnhanceTextView promptText;
    // listeners
    private final View.OnClickListener mCallback2;
    private final View.OnClickListener mCallback1;
    private final View.OnClickListener mCallback3;

    public CompleteContentBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private CompleteContentBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 is the count of local observable fields, matching the LiveData registered as ids 0
        // and 1 in executeBindings.
        super(bindingComponent, root, 2
            , (EnhanceTextView) bindings[5]
            , (FrameLayout) bindings[10]
            , (ConstraintLayout) bindings[0]
            , (EnhanceTextView) bindings[7]
            , (LinearLayout) bindings[8]
            , (EnhanceTextView) bindings[3]
            , (EnhanceTextView) bindings[9]
            , (EnhanceTextView) bindings[2]
            , (LinearLayout) bindings[1]
            , (EnhanceTextView) bindings[6]
            );
        // Clears the tags that mapBindings used to locate the tag-found views in slots 0 to 4.
        this.rootLayout.setTag(null);
        this.promptText = (EnhanceTextView) bindings[4];
        this.promptText.setTag(null);
        this.retryText.setTag(null);
        this.nextText.setTag(null);
        this.progressLayout.setTag(null);
        setRootTag(root);
        // listeners
        mCallback2 = new ClickCallback(this, 2);
        // The second argument matches the cases in _internalCallbackOnClick. Per executeBindings,
        // nextText gets 1 (word tab), retryText gets 2 (word-set tab) and promptText gets 3
        // (reapply sub-lesson).
        mCallback1 = new ClickCallback(this, 1);
        mCallback3 = new ClickCallback(this, 3);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs: 0x8 is the full-refresh bit, and it falls inside the
                // 0xd and 0xe masks and the listener check, so every view is reset.
                mDirtyFlags = 0x8L;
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
            // 0x4 is in both the 0xd and 0xe masks, so a new view model, or null, re-registers
            // both LiveData sources and refreshes visibility and the prompt, but leaves the click
            // listeners alone.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeProgress((MutableLiveData<BookProgress>) object, fieldId);
            case 1 :
                return onChangeTitle((MutableLiveData<String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeProgress(MutableLiveData<BookProgress> Progress, int fieldId) {
        // Only a whole-value change, which is how LiveData updates arrive, marks the progress bit.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeTitle(MutableLiveData<String> Title, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId , View callbackArg_0) {
        // Read once so every case uses the same view model; a click before setViewModel does
        // nothing.
        CompleteViewModel viewModel = mViewModel;

        switch(sourceId) {
            case 1: {
                if (viewModel != null) {
                    viewModel.onWordTabSelected();
                }
                break;
            }
            case 2: {
                if (viewModel != null) {
                    viewModel.onWordSetTabSelected();
                }
                break;
            }
            case 3: {
                if (viewModel != null) {
                    viewModel.reapplySubLesson();
                }
                break;
            }
        }
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Taking and zeroing the flags under the lock means changes made during this pass set
        // fresh bits and lead to another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // viewModel.progress.getValue() != null ? View.VISIBLE : View.INVISIBLE
        int viewModelProgressVisibility = 0;
        CompleteViewModel viewModel = mViewModel;
        // viewModel.title.getValue()
        String viewModelTitleGetValue = null;

        if ((dirtyFlags & 0xfL) != 0) {
            // 0xd covers progress (0x1), view model (0x4) and full refresh (0x8). Example: a title
            // change alone sets 0x2, and 0x2 & 0xd is 0, so this block is skipped and progress
            // visibility stays as it is.
            if ((dirtyFlags & 0xdL) != 0) {
                LiveData<BookProgress> viewModelProgress = null;
                if (viewModel != null) {
                    viewModelProgress = viewModel.getBookProgressLive();
                }
                // Registers the current progress LiveData as local field 0, replacing any earlier
                // one, so its updates reach onChangeProgress while a lifecycle owner is set; null
                // drops the observation.
                updateLiveDataRegistration(0, viewModelProgress);

                BookProgress viewModelProgressGetValue = null;
                if (viewModelProgress != null) {
                    viewModelProgressGetValue = viewModelProgress.getValue();
                }
                boolean viewModelProgressGetValueJavaLangObjectNull = (viewModelProgressGetValue) != (null);
                if (viewModelProgressGetValueJavaLangObjectNull) {
                    dirtyFlags |= 0x20L;
                }
                else {
                    dirtyFlags |= 0x10L;
                }
                // Uses INVISIBLE rather than GONE, so progressLayout keeps its space in the layout
                // while there is no progress value.
                viewModelProgressVisibility = ((viewModelProgressGetValueJavaLangObjectNull) ? (View.VISIBLE) : (View.INVISIBLE));
            }
            if ((dirtyFlags & 0xeL) != 0) {
                LiveData<String> viewModelTitle = null;
                if (viewModel != null) {
                    viewModelTitle = viewModel.getPromptText();
                }
                updateLiveDataRegistration(1, viewModelTitle);

                if (viewModelTitle != null) {
                    viewModelTitleGetValue = viewModelTitle.getValue();
                }
            }
        }
        if ((dirtyFlags & 0xeL) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.promptText, viewModelTitleGetValue);
        }
        // Listeners are attached only on the full-refresh pass, since they never change after
        // construction.
        if ((dirtyFlags & 0x8L) != 0) {
            this.promptText.setOnClickListener(mCallback3);
            this.retryText.setOnClickListener(mCallback2);
            this.nextText.setOnClickListener(mCallback1);
        }
        if ((dirtyFlags & 0xdL) != 0) {
            this.progressLayout.setVisibility(viewModelProgressVisibility);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.progress
        flag 1 (0x2L): viewModel.title
        flag 2 (0x4L): viewModel
        flag 3 (0x8L): null
        flag 4 (0x10L): viewModel.progress.getValue() == null
        flag 5 (0x20L): viewModel.progress.getValue() != null
    flag mapping end*/
}
