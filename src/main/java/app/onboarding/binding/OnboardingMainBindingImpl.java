/*
 * Concrete binding for the main pager layout, built on ViewPagerLayoutBinding. The constructor
 * maps 15 slots, hands 14 of them to the superclass, keeps the root privately and creates one
 * click listener. executeBindings attaches that listener to titleView only when bit 0x2 is set,
 * which invalidateAll guarantees for the first pass. A click reads the current BabyInfoViewModel
 * at that moment and calls onLevelConfirmed. Replacing the view model therefore takes effect on
 * the next click, even though the rebind it requests changes no view.
 */
package app.onboarding.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.alvetro.library.onboarding.BR;
import callback.ClickListenerBinder;

public class OnboardingMainBindingImpl extends ViewPagerLayoutBinding implements ClickListenerBinder.ClickCallback {
    /**
     * Read by onClick at click time; while null, clicks do nothing.
     */
    private onboarding.viewmodel.BabyInfoViewModel viewModel;


    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Ids map to slots 2 to 14. Slot 1 (titleView) and slot 0 (the root) are found by binding
        // tags instead, giving 15 slots.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(com.alvetro.library.onboarding.ViewIds.arcBackground, 2);
        sViewsWithIds.put(com.alvetro.library.onboarding.ViewIds.headerText, 3);
        sViewsWithIds.put(com.alvetro.library.onboarding.ViewIds.contentLayout, 4);
        sViewsWithIds.put(com.alvetro.library.onboarding.ViewIds.subtitleText, 5);
        sViewsWithIds.put(com.alvetro.library.onboarding.ViewIds.pagerContainer, 6);
        sViewsWithIds.put(com.alvetro.library.onboarding.ViewIds.viewPager, 7);
        sViewsWithIds.put(com.alvetro.library.onboarding.ViewIds.maskView, 8);
        sViewsWithIds.put(com.alvetro.library.onboarding.ViewIds.pageTitleText, 9);
        sViewsWithIds.put(com.alvetro.library.onboarding.ViewIds.indicatorImage, 10);
        sViewsWithIds.put(com.alvetro.library.onboarding.ViewIds.indicatorText, 11);
        sViewsWithIds.put(com.alvetro.library.onboarding.ViewIds.bottomImage, 12);
        sViewsWithIds.put(com.alvetro.library.onboarding.ViewIds.bottomText, 13);
        sViewsWithIds.put(com.alvetro.library.onboarding.ViewIds.bottomSpace, 14);
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    /**
     * Created once in the constructor and reused, so each binding pass attaches the same instance.
     */
    @Nullable
    private final android.view.View.OnClickListener clickListener;

    public OnboardingMainBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }
    private OnboardingMainBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots 2 to 14 are passed out of numeric order; the superclass's parameter order decides
        // which field each view lands in.
        super(bindingComponent, root, 0
            , (com.alvetro.library.common.widget.CustomWithStatusTextView) bindings[1]
            , (com.alvetro.library.common.widget.ArcBgView) bindings[2]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[4]
            , (com.alvetro.library.common.widget.EnhanceTextView) bindings[5]
            , (android.widget.Space) bindings[14]
            , (android.widget.TextView) bindings[11]
            , (android.widget.ImageView) bindings[10]
            , (android.view.View) bindings[8]
            , (com.alvetro.library.common.widget.EnhanceTextView) bindings[9]
            , (com.alvetro.library.common.widget.EnhanceTextView) bindings[3]
            , (androidx.viewpager.widget.ViewPager) bindings[7]
            , (android.widget.RelativeLayout) bindings[6]
            , (android.widget.TextView) bindings[13]
            , (android.widget.ImageView) bindings[12]
            );
        // Clears the mapping tag on the title view, the one child found by tag rather than id.
        this.titleView.setTag(null);
        // The root has no superclass field here, so this class keeps it itself.
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Built with this binding as callback and id 1. onClick ignores the id, so every click
        // routed to it confirms the level.
        clickListener = new ClickListenerBinder(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwrites any pending 0x1 with 0x2. Nothing is lost, because executeBindings
                // never tests 0x1.
                mDirtyFlags = 0x2L;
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
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Matches BR.babyViewModel, not BR.viewModel. Passing BR.viewModel returns false and
        // leaves the field unchanged.
        if (BR.babyViewModel == variableId) {
            setViewModel((onboarding.viewmodel.BabyInfoViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable onboarding.viewmodel.BabyInfoViewModel ViewModel) {
        this.viewModel = ViewModel;
        synchronized(this) {
            // ORs in 0x1 so that a pending 0x2 from invalidateAll survives until the next pass.
            mDirtyFlags |= 0x1L;
        }
        // Observers of this binding hear of the new model before the rebind is scheduled.
        notifyPropertyChanged(BR.babyViewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copies and clears the flags in one locked step, so bits set while binding is under
            // way are kept for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Only the listener bit is acted on. After setViewModel alone the flags are 0x1, 0x1 & 0x2
        // is 0, and no view is touched.
        if ((dirtyFlags & 0x2L) != 0) {
            this.titleView.setOnClickListener(clickListener);
        }
    }

    @Override
    public final void onClick(int callbackArg_0, android.view.View callbackArg_1) {
        onboarding.viewmodel.BabyInfoViewModel viewModel = this.viewModel;
        // Despite its name, the flag is true when a view model is present.
        boolean viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {
            // Receives no arguments from the click; the clicked view and the id are not forwarded.
            viewModel.onLevelConfirmed();
        }
    }
    // bit 0x1: view model changed, bit 0x2: listeners need to be bound
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
