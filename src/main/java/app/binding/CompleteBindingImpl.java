/*
 * Pushes a CompleteViewModel's two LiveData streams, the progress state and the book progress,
 * into a completion screen's score texts, icon visibilities and title, and hands the same view
 * model to an included share layout. Setters and LiveData observers only OR bits into mDirtyFlags
 * and request a rebind. executeBindings later takes a snapshot of those bits and refreshes just
 * the views whose inputs changed. The included share binding is invalidated, checked for pending
 * work, given the lifecycle owner and executed together with this binding, so the two refresh as a
 * pair.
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

import adapter.TextBindingAdapter;
import app.constants.Id;
import app.constants.Layout;
import app.constants.SizeConstants;

@SuppressWarnings("unchecked")
public class CompleteBindingImpl extends CompleteAnimationBinding {

    /**
     * Describes the one included layout: the root view in slot 0 contains the share layout, whose
     * binding is stored at index 8 of the bindings array.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps the ids of views that have no binding expressions to fixed slots 9 to 15, so
     * mapBindings finds them by id rather than by tag.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(16);
        sIncludes.setIncludes(0,
                new String[]{"ggr_practice_share"},
                new int[]{8},
                new int[]{Layout.PRACTICE_SHARE});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(Id.BEST_SCORE_ROW, 9);
        sViewsWithIds.put(Id.DIVIDER, 10);
        sViewsWithIds.put(Id.SCORE_ROW, 11);
        sViewsWithIds.put(Id.LEFT_CONTAINER, 12);
        sViewsWithIds.put(Id.LEFT_LABEL, 13);
        sViewsWithIds.put(Id.RIGHT_LABEL, 14);
        sViewsWithIds.put(Id.CONFETTI_ANIMATION, 15);
    }

    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    /**
     * Binding of the included share layout; it receives the same view model and lifecycle owner as
     * this binding.
     */
    @NonNull
    private final app.binding.CompleteBindingBase shareBinding;
    @NonNull
    private final android.widget.ImageView leftIcon;
    @NonNull
    private final android.widget.ImageView rightIcon;
    @NonNull
    private final android.widget.ImageView badgeIcon;

    /**
     * mapBindings walks root and fills a 16-slot array: slot 0 is the root, slots 1 to 7 are views
     * with expressions, slot 8 is the include and slots 9 to 15 are the id-mapped views. The
     * private constructor then hands the slots out.
     */
    public CompleteBindingImpl(DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
    }

    /**
     * The 2 reserves two observable slots: 0 for progressState and 1 for bookProgressLive. These
     * match the localFieldId cases in onFieldChange.
     */
    private CompleteBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 2
                , (android.view.View) bindings[10]
                , (com.alvetro.library.common.widget.EnhanceTextView) bindings[4]
                , (com.alvetro.library.common.widget.EnhanceTextView) bindings[6]
                , (android.widget.RelativeLayout) bindings[12]
                , (android.widget.TextView) bindings[13]
                , (android.widget.RelativeLayout) bindings[5]
                , (android.widget.TextView) bindings[14]
                , (android.widget.LinearLayout) bindings[11]
                , (com.airbnb.lottie.LottieAnimationView) bindings[15]
                , (com.alvetro.library.common.widget.EnhanceTextView) bindings[1]
                , (android.widget.LinearLayout) bindings[9]
        );
        // Clears the tag that mapBindings used to locate each bound view, now that the reference
        // is held in a field.
        this.hintText.setTag(null);
        this.descriptionText.setTag(null);
        this.scoreLayout.setTag(null);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.shareBinding = (app.binding.CompleteBindingBase) bindings[8];
        // Registers the included binding as a child of this one.
        setContainedBinding(this.shareBinding);
        this.leftIcon = (android.widget.ImageView) bindings[2];
        this.leftIcon.setTag(null);
        this.rightIcon = (android.widget.ImageView) bindings[3];
        this.rightIcon.setTag(null);
        this.badgeIcon = (android.widget.ImageView) bindings[7];
        this.badgeIcon.setTag(null);
        this.titleText.setTag(null);
        // Links this binding to its root view so the static bind helpers can find it from the view
        // later.
        setRootTag(root);
        // Marks everything dirty so the first executeBindings fills every view.
        invalidateAll();
    }

    /**
     * Resets the flags to bit 3 (0x8) alone. That bit is inside every mask executeBindings tests
     * (0xf, 0xd, 0xe and 0xc), so one pass recomputes all views. The share binding is invalidated
     * too because it renders the same view model.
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
     * Reports pending work if any of its own flag bits is set or the included share binding still
     * has work of its own.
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
     * Accepts only the SizeConstants.VIEW_MODEL id. Any other id leaves state untouched and
     * returns false, so the caller knows the variable does not belong here.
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
     * Stores the new model and sets bit 2 (0x4), which is inside masks 0xd, 0xe and 0xc. The next
     * pass therefore re-reads both LiveData fields, rebinds the title and passes the model on to
     * the share binding.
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
     * Forwards the owner to the share binding so its LiveData observers follow the same lifecycle
     * as this binding's observers.
     */
    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        shareBinding.setLifecycleOwner(lifecycleOwner);
    }

    /**
     * Routes a change from observer slot 0 or 1 to its handler. Any other slot returns false,
     * which means no rebind is requested.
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
     * Sets bit 0 (0x1) only when the change arrives with field id SizeConstants.ZERO, and returns
     * true to ask for a rebind. Bit 0 is inside mask 0xd but not 0xe, so the score, best-score and
     * icon views are refreshed while the title is left alone.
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
     * Sets bit 1 (0x2) for field id SizeConstants.ZERO. Bit 1 is inside mask 0xe only, so a
     * book-progress change refreshes just the title; other field ids return false.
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
     * Copies and clears the flags under the lock, so a change that lands while views are being
     * updated sets fresh bits and schedules another pass instead of being wiped. The locals start
     * at null, false or 0, which is what each view receives when the view model, its LiveData or
     * the LiveData value is null.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelBookProgressLiveGetTitle = null;
        java.lang.Integer viewModelProgressStateGetBestScore = null;
        boolean viewModelProgressStateIsNewRecord = false;
        java.lang.Integer viewModelProgressStateGetScore = null;
        com.alvetro.library.reading.complete.CompleteViewModel viewModel = mViewModel;
        androidx.lifecycle.LiveData<com.alvetro.library.coremodel.http.data.BookProgress> viewModelProgressState = null;
        com.alvetro.library.coremodel.http.data.BookProgress viewModelProgressStateGetValueViewModelBestProgressChange = null;
        androidx.lifecycle.LiveData<com.alvetro.library.coremodel.http.data.BookProgress> viewModelBookProgressLive = null;
        com.alvetro.library.coremodel.http.data.BookProgress viewModelBookProgressLiveGetValue = null;
        java.lang.String viewModelProgressStateGetScoreString = null;
        java.lang.String viewModelProgressStateGetBestScoreString = null;
        boolean viewModelProgressStateGetBestScoreNotNull = false;
        int viewModelProgressStateIsNewRecordViewVISIBLEViewINVISIBLE = 0;
        int viewModelProgressStateGetBestScoreNotNullViewVISIBLEViewGONE = 0;
        boolean viewModelProgressStateGetBestScoreNull = false;
        int viewModelProgressStateGetBestScoreNullViewVISIBLEViewGONE = 0;

        if ((dirtyFlags & 0xfL) != 0) {
            // The progress branch runs when the progress state changed, the view model was
            // replaced or everything was invalidated.
            if ((dirtyFlags & 0xdL) != 0) {
                if (viewModel != null) {
                    // read viewModel.progressState
                    viewModelProgressState = viewModel.getProgressState();
                }
                // Re-attaches observer slot 0 to whichever progress LiveData the current view
                // model returns, so its later emissions reach onProgressChanged.
                updateLiveDataRegistration(0, viewModelProgressState);

                if (viewModelProgressState != null) {
                    // read viewModel.progressState.getValue()
                    viewModelProgressStateGetValueViewModelBestProgressChange = viewModelProgressState.getValue();
                }

                // With no progress value, isNewRecord stays false and both scores stay null.
                // Below, that yields both texts "0", leftIcon VISIBLE, scoreLayout and rightIcon
                // GONE, and badgeIcon INVISIBLE.
                if (viewModelProgressStateGetValueViewModelBestProgressChange != null) {
                    // read viewModel.progressState.isNewRecord
                    viewModelProgressStateIsNewRecord = viewModelProgressStateGetValueViewModelBestProgressChange.isNewRecord();
                    // read viewModel.progressState.bestScore
                    viewModelProgressStateGetBestScore = viewModelProgressStateGetValueViewModelBestProgressChange.getBestScore();
                    // read viewModel.progressState.score
                    viewModelProgressStateGetScore = viewModelProgressStateGetValueViewModelBestProgressChange.getScore();
                }
                if ((dirtyFlags & 0xdL) != 0) {
                    if (viewModelProgressStateIsNewRecord) {
                        dirtyFlags |= 0x80L;
                    } else {
                        dirtyFlags |= 0x40L;
                    }
                }

                // read viewModel.progressState.isNewRecord ? View.VISIBLE : View.INVISIBLE
                viewModelProgressStateIsNewRecordViewVISIBLEViewINVISIBLE = ((viewModelProgressStateIsNewRecord) ? (android.view.View.VISIBLE) : (android.view.View.INVISIBLE));
                // read viewModel.progressState.bestScore == null
                viewModelProgressStateGetBestScoreNull = viewModelProgressStateGetBestScore == null;
                // read viewModel.progressState.bestScore != null
                viewModelProgressStateGetBestScoreNotNull = viewModelProgressStateGetBestScore != null;
                // a missing score is shown as 0
                viewModelProgressStateGetBestScoreString = java.lang.String.valueOf(ViewDataBinding.safeUnbox(viewModelProgressStateGetBestScore));
                // safeUnbox turns a null Integer into 0, so String.valueOf never receives null;
                // for example, a score of 42 becomes "42".
                viewModelProgressStateGetScoreString = java.lang.String.valueOf(ViewDataBinding.safeUnbox(viewModelProgressStateGetScore));
                if ((dirtyFlags & 0xdL) != 0) {
                    if (viewModelProgressStateGetBestScoreNull) {
                        dirtyFlags |= 0x200L;
                    } else {
                        dirtyFlags |= 0x100L;
                    }
                }
                if ((dirtyFlags & 0xdL) != 0) {
                    if (viewModelProgressStateGetBestScoreNotNull) {
                        dirtyFlags |= 0x20L;
                    } else {
                        dirtyFlags |= 0x10L;
                    }
                }
                // read viewModel.progressState.bestScore == null ? View.VISIBLE : View.GONE
                viewModelProgressStateGetBestScoreNullViewVISIBLEViewGONE = ((viewModelProgressStateGetBestScoreNull) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                // read viewModel.progressState.bestScore != null ? View.VISIBLE : View.GONE
                viewModelProgressStateGetBestScoreNotNullViewVISIBLEViewGONE = ((viewModelProgressStateGetBestScoreNotNull) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            // The title branch runs on a book-progress change, a new view model or a full
            // invalidation. A progress change alone (bit 0) skips it.
            if ((dirtyFlags & 0xeL) != 0) {
                if (viewModel != null) {
                    // read viewModel.bookProgressLive
                    viewModelBookProgressLive = viewModel.getBookProgressLive();
                }
                // Re-attaches observer slot 1 to the current book-progress LiveData, so its later
                // values reach onBestProgressChanged.
                updateLiveDataRegistration(1, viewModelBookProgressLive);

                if (viewModelBookProgressLive != null) {
                    // read viewModel.bookProgressLive.getValue()
                    viewModelBookProgressLiveGetValue = viewModelBookProgressLive.getValue();
                }

                // The title stays null when the view model, its LiveData or the current value is
                // null.
                if (viewModelBookProgressLiveGetValue != null) {
                    // read viewModel.bookProgressLive.getValue().getTitle()
                    viewModelBookProgressLiveGetTitle = viewModelBookProgressLiveGetValue.getTitle();
                }
            }
        }
        // Worked case: bestScore 90, score 85 and isNewRecord true give hintText "85" and
        // descriptionText "90". scoreLayout, rightIcon and badgeIcon become VISIBLE and leftIcon
        // becomes GONE. With bestScore null, leftIcon is the one VISIBLE and scoreLayout and
        // rightIcon are GONE. badgeIcon uses INVISIBLE rather than GONE, so it keeps its space
        // when hidden.
        if ((dirtyFlags & 0xdL) != 0) {
            TextBindingAdapter.setText(this.hintText, viewModelProgressStateGetScoreString);
            TextBindingAdapter.setText(this.descriptionText, viewModelProgressStateGetBestScoreString);
            this.scoreLayout.setVisibility(viewModelProgressStateGetBestScoreNotNullViewVISIBLEViewGONE);
            this.leftIcon.setVisibility(viewModelProgressStateGetBestScoreNullViewVISIBLEViewGONE);
            this.rightIcon.setVisibility(viewModelProgressStateGetBestScoreNotNullViewVISIBLEViewGONE);
            this.badgeIcon.setVisibility(viewModelProgressStateIsNewRecordViewVISIBLEViewINVISIBLE);
        }
        // The share binding gets the view model only when the model itself changed or on a full
        // invalidation (mask 0xc). LiveData changes alone do not reassign it.
        if ((dirtyFlags & 0xcL) != 0) {
            this.shareBinding.setViewModel(viewModel);
        }
        if ((dirtyFlags & 0xeL) != 0) {
            TextBindingAdapter.setText(this.titleText, viewModelBookProgressLiveGetTitle);
        }
        // Runs the included binding's pending work in the same pass, after it has been given the
        // current view model.
        executeBindingsOn(shareBinding);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.progressState
        flag 1 (0x2L): viewModel.bookProgressLive
        flag 2 (0x4L): viewModel
        flag 3 (0x8L): null
        flag 4 (0x10L): viewModel.progressState.bestScore != null ? View.VISIBLE : View.GONE
        flag 5 (0x20L): viewModel.progressState.bestScore != null ? View.VISIBLE : View.GONE
        flag 6 (0x40L): viewModel.progressState.isNewRecord ? View.VISIBLE : View.INVISIBLE
        flag 7 (0x80L): viewModel.progressState.isNewRecord ? View.VISIBLE : View.INVISIBLE
        flag 8 (0x100L): viewModel.progressState.bestScore == null ? View.VISIBLE : View.GONE
        flag 9 (0x200L): viewModel.progressState.bestScore == null ? View.VISIBLE : View.GONE
    flag mapping end*/
}
