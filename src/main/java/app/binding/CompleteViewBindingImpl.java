/*
 * Drives a completion screen from a CompleteViewModel. The cover image follows the book-progress
 * LiveData, and the left icon appears only when the progress value's isSelf() is true and the
 * model's isFreeRead() is also true. A click on the right icon calls the model's
 * openChallengeGame. Setters and LiveData observers OR bits into mDirtyFlags, and executeBindings
 * takes a snapshot of them and updates only the affected views. It then runs the included share
 * binding, which gets the same view model and lifecycle owner.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MutableLiveData;

import com.alvetro.library.coremodel.http.data.BookProgress;
import com.alvetro.library.reading.complete.CompleteViewModel;

import readingcallback.ClickCallback;
import app.constants.Id;
import app.constants.Layout;
import app.constants.SizeConstants;
import app.layout.AchievementBindAdapter;

@SuppressWarnings("unchecked")
public class CompleteViewBindingImpl extends CompleteViewBinding implements ClickCallback.Listener {

    /**
     * One included layout sits inside the root view in slot 0, and its binding is stored at index
     * 4 of the bindings array.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Views without binding expressions are found by id into slots 5 to 11.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(12);
        sIncludes.setIncludes(0,
                new String[]{"ggr_record_share"},
                new int[]{4},
                new int[]{Layout.RECORD_SHARE});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(Id.DIVIDER, 5);
        sViewsWithIds.put(Id.SPACER, 6);
        sViewsWithIds.put(Id.STAR_ANIMATION, 7);
        sViewsWithIds.put(Id.SCORE_TEXT, 8);
        sViewsWithIds.put(Id.BEST_SCORE_TEXT, 9);
        sViewsWithIds.put(Id.TITLE_TEXT, 10);
        sViewsWithIds.put(Id.CONFETTI_ANIMATION, 11);
    }

    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    @NonNull
    private final app.binding.CompleteLayoutBindingBase shareBinding;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback1;

    /**
     * Fills a 12-slot array: slot 0 is the root, slots 1 to 3 are views with expressions, slot 4
     * is the include and slots 5 to 11 are the id-mapped views.
     */
    public CompleteViewBindingImpl(DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }

    /**
     * The 2 reserves observable slots 0 and 1 for progressState and bookProgressLive.
     */
    private CompleteViewBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 2
                , (android.widget.TextView) bindings[10]
                , (android.view.View) bindings[5]
                , (com.airbnb.lottie.LottieAnimationView) bindings[7]
                , (android.view.View) bindings[6]
                , (com.makeramen.roundedimageview.RoundedImageView) bindings[1]
                , (com.alvetro.library.common.widget.EnhanceTextView) bindings[8]
                , (android.widget.ImageView) bindings[2]
                , (android.widget.ImageView) bindings[3]
                , (android.widget.TextView) bindings[9]
                , (com.airbnb.lottie.LottieAnimationView) bindings[11]
        );
        // Clears the tags that mapBindings used to locate each bound view.
        this.avatarImage.setTag(null);
        this.leftIcon.setTag(null);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.shareBinding = (app.binding.CompleteLayoutBindingBase) bindings[4];
        // Registers the share layout's binding as a child of this one.
        setContainedBinding(this.shareBinding);
        this.rightIcon.setTag(null);
        // Links this binding to root so the static bind helpers can find it.
        setRootTag(root);
        // listeners
        mCallback1 = new ClickCallback(this, 1);
        // The first full invalidation binds every view and also attaches the click listener
        // created just above.
        invalidateAll();
    }

    /**
     * Bit 3 (0x8) is inside masks 0xf, 0xd, 0xe, 0xc and 0x8. Only mask 0x8 tests nothing else, so
     * this path is the only one that attaches the click listener. The share binding is invalidated
     * along with this one.
     */
    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x8L;
        }
        shareBinding.invalidateAll();
        requestRebind();
    }

    /**
     * Returns true while any of its own flag bits is set or the share binding has unfinished work.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (shareBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    /**
     * Accepts only SizeConstants.VIEW_MODEL; any other id returns false without changing anything.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (SizeConstants.VIEW_MODEL == variableId) {
            setViewModel((CompleteViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    /**
     * Bit 2 (0x4) makes the next pass re-read both LiveData fields and pass the model to the share
     * binding. It does not re-set the click listener, which reads mViewModel at click time anyway.
     */
    @Override
    public void setViewModel(@Nullable CompleteViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized (this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(SizeConstants.VIEW_MODEL);
        super.requestRebind();
    }

    /**
     * Forwards the owner so the share binding's observers share this binding's lifecycle.
     */
    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        shareBinding.setLifecycleOwner(lifecycleOwner);
    }

    /**
     * Slot 0 is the progress LiveData and slot 1 is the book-progress LiveData; other slots are
     * ignored.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onProgressChanged((MutableLiveData<BookProgress>) object, fieldId);
            case 1:
                return onBestProgressChanged((MutableLiveData<BookProgress>) object, fieldId);
        }
        return false;
    }

    /**
     * Sets bit 0 (0x1) for field id SizeConstants.ZERO. Bit 0 is inside mask 0xd, so only the left
     * icon's visibility is recomputed; other field ids return false.
     */
    private boolean onProgressChanged(MutableLiveData<BookProgress> ProgressState, int fieldId) {
        if (fieldId == SizeConstants.ZERO) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    /**
     * Sets bit 1 (0x2), which is inside mask 0xe, so only the cover is reloaded.
     */
    private boolean onBestProgressChanged(MutableLiveData<BookProgress> BookProgressLive, int fieldId) {
        if (fieldId == SizeConstants.ZERO) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    /**
     * Takes a snapshot of the flags and clears them under the lock. Updates that arrive during the
     * pass set new bits for a later pass.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelBookProgressLiveGetCover = null;
        androidx.lifecycle.LiveData<com.alvetro.library.coremodel.http.data.BookProgress> viewModelProgressState = null;
        java.lang.Boolean viewModelProgressStateGetValueIsSelf = null;
        boolean viewModelProgressStateIsSelf = false;
        boolean viewModelIsFreeRead = false;
        com.alvetro.library.reading.complete.CompleteViewModel viewModel = mViewModel;
        androidx.lifecycle.LiveData<com.alvetro.library.coremodel.http.data.BookProgress> viewModelBookProgressLive = null;
        com.alvetro.library.coremodel.http.data.BookProgress viewModelBookProgressLiveGetValue = null;
        com.alvetro.library.coremodel.http.data.BookProgress viewModelProgressStateGetValue = null;
        int viewModelIsFreeReadViewVISIBLEViewGONE = 0;

        if ((dirtyFlags & 0xfL) != 0) {
            if ((dirtyFlags & 0xdL) != 0) {
                if (viewModel != null) {
                    // read viewModel.progressState
                    viewModelProgressState = viewModel.getProgressState();
                }
                // Points observer slot 0 at the current progress LiveData so its later emissions
                // reach onProgressChanged.
                updateLiveDataRegistration(0, viewModelProgressState);

                if (viewModelProgressState != null) {
                    // read viewModel.progressState.getValue()
                    viewModelProgressStateGetValue = viewModelProgressState.getValue();
                }

                if (viewModelProgressStateGetValue != null) {
                    // read viewModel.progressState.getValue().isSelf()
                    viewModelProgressStateGetValueIsSelf = viewModelProgressStateGetValue.isSelf();
                }
                // safeUnbox turns a missing progress value or a null isSelf into false.
                viewModelProgressStateIsSelf = ViewDataBinding.safeUnbox(viewModelProgressStateGetValueIsSelf);
                // Bit 0x80 records that isSelf is true, and it is what allows isFreeRead to be
                // read below; 0x40 records false.
                if ((dirtyFlags & 0xdL) != 0) {
                    if (viewModelProgressStateIsSelf) {
                        dirtyFlags |= 0x80L;
                    } else {
                        dirtyFlags |= 0x40L;
                    }
                }
            }
            if ((dirtyFlags & 0xeL) != 0) {
                if (viewModel != null) {
                    // read viewModel.bookProgressLive
                    viewModelBookProgressLive = viewModel.getBookProgressLive();
                }
                // Points observer slot 1 at the current book-progress LiveData.
                updateLiveDataRegistration(1, viewModelBookProgressLive);

                if (viewModelBookProgressLive != null) {
                    // read viewModel.bookProgressLive.getValue()
                    viewModelBookProgressLiveGetValue = viewModelBookProgressLive.getValue();
                }

                // The cover stays null when the model, the LiveData or its value is null.
                if (viewModelBookProgressLiveGetValue != null) {
                    // read viewModel.bookProgressLive.getValue().getCover()
                    viewModelBookProgressLiveGetCover = viewModelBookProgressLiveGetValue.getCover();
                }
            }
        }
        // isFreeRead is called only when isSelf was true in this pass, so the model is not queried
        // in the other case.
        if ((dirtyFlags & 0x80L) != 0) {
            if (viewModel != null) {
                // read viewModel.isFreeRead()
                viewModelIsFreeRead = viewModel.isFreeRead();
            }
        }
        // Reuses viewModelIsFreeRead to hold the combined condition. isSelf true with isFreeRead
        // true gives VISIBLE. isSelf true with isFreeRead false, or isSelf false, gives GONE.
        if ((dirtyFlags & 0xdL) != 0) {
            // read viewModel.progressState.getValue().isSelf() ? viewModel.isFreeRead() : false
            viewModelIsFreeRead = ((viewModelProgressStateIsSelf) ? (viewModelIsFreeRead) : (false));
            if ((dirtyFlags & 0xdL) != 0) {
                if (viewModelIsFreeRead) {
                    dirtyFlags |= 0x20L;
                } else {
                    dirtyFlags |= 0x10L;
                }
            }
            viewModelIsFreeReadViewVISIBLEViewGONE = ((viewModelIsFreeRead) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        if ((dirtyFlags & 0xeL) != 0) {
            // Reloads the cover on a book-progress change, a new view model or a full
            // invalidation. A null cover is passed when none is available.
            AchievementBindAdapter.loadImageWithOptions(this.avatarImage, viewModelBookProgressLiveGetCover, 0, 0f, null, null);
        }
        if ((dirtyFlags & 0xdL) != 0) {
            this.leftIcon.setVisibility(viewModelIsFreeReadViewVISIBLEViewGONE);
        }
        // The model is handed on only when it changed or on a full invalidation.
        if ((dirtyFlags & 0xcL) != 0) {
            this.shareBinding.setViewModel(viewModel);
        }
        // The listener is attached once per full invalidation. A click calls
        // _internalCallbackOnClick with source id 1.
        if ((dirtyFlags & 0x8L) != 0) {
            this.rightIcon.setOnClickListener(mCallback1);
        }
        // Runs the share binding's pending work after it has the current model.
        executeBindingsOn(shareBinding);
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId, android.view.View callbackArg_0) {
        // viewModel
        com.alvetro.library.reading.complete.CompleteViewModel viewModel = mViewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;

        // The model is read at click time, so a click before any view model is set does nothing.
        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {
            viewModel.openChallengeGame();
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.progressState
        flag 1 (0x2L): viewModel.bookProgressLive
        flag 2 (0x4L): viewModel
        flag 3 (0x8L): null
        flag 4 (0x10L): (viewModel.progressState.getValue().isSelf() ? viewModel.isFreeRead() : false) ? View.VISIBLE : View.GONE
        flag 5 (0x20L): (viewModel.progressState.getValue().isSelf() ? viewModel.isFreeRead() : false) ? View.VISIBLE : View.GONE
        flag 6 (0x40L): viewModel.progressState.getValue().isSelf() ? viewModel.isFreeRead() : false
        flag 7 (0x80L): viewModel.progressState.getValue().isSelf() ? viewModel.isFreeRead() : false
    flag mapping end*/
}
