/*
 * Binds the top-banner pager layout to a BabyInfoViewModel. The constructor maps eleven slots,
 * passes ten views to OnboardingPagerBinding and keeps the root layout itself. setViewModel only
 * assigns the inherited viewModel field, and executeBindings only clears mDirtyFlags, so a binding
 * pass writes nothing to the views.
 */
package app.onboarding.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.alvetro.library.common.widget.CustomWithStatusTextView;
import com.alvetro.library.common.widget.EnhanceTextView;
import com.alvetro.library.onboarding.BR;
import com.alvetro.library.onboarding.ViewIds;
import com.alvetro.magicprogresswidget.MagicProgressBar;
import onboarding.viewmodel.BabyInfoViewModel;

public class TopBannerBinding extends OnboardingPagerBinding  {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;

    /**
     * Maps view ids to slots 1 to 10. The root, slot 0, is absent from this table.
     */
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(ViewIds.progressBar, 1);
        sViewsWithIds.put(ViewIds.iconStart, 2);
        sViewsWithIds.put(ViewIds.iconEnd, 3);
        sViewsWithIds.put(ViewIds.headerTitle, 4);
        sViewsWithIds.put(ViewIds.headerSubtitle, 5);
        sViewsWithIds.put(ViewIds.viewPager, 6);
        sViewsWithIds.put(ViewIds.statusText, 7);
        sViewsWithIds.put(ViewIds.labelText, 8);
        sViewsWithIds.put(ViewIds.sideIconStart, 9);
        sViewsWithIds.put(ViewIds.sideIconEnd, 10);
    }
    private final ConstraintLayout rootLayout;

    public TopBannerBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // Creates eleven slots: slot 0 is the root, found through its binding tag, and slots 1 to
        // 10 are found by id.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private TopBannerBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The slot order must match OnboardingPagerBinding's constructor parameters. For example,
        // slot 7, found by statusText, is passed first, and slot 6, the ViewPager2, is passed
        // last.
        super(bindingComponent, root, 0
            , (CustomWithStatusTextView) bindings[7]
            , (TextView) bindings[8]
            , (ImageView) bindings[2]
            , (ImageView) bindings[3]
            , (ImageView) bindings[9]
            , (ImageView) bindings[10]
            , (MagicProgressBar) bindings[1]
            , (EnhanceTextView) bindings[4]
            , (EnhanceTextView) bindings[5]
            , (ViewPager2) bindings[6]
            );
        this.rootLayout = (ConstraintLayout) bindings[0];
        // Clears the root's binding tag, after which setRootTag links the root to this binding.
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Replaces the all-ones value from the field initializer with 0x2 and schedules a pass.
        // That pass only clears the flags.
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 only marks a pass as pending, because executeBindings tests no bits.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        if (BR.viewModel == variableId) {
            setViewModel((BabyInfoViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(BabyInfoViewModel ViewModel) {
        // Assigns the inherited viewModel field. No dirty bit is set and no rebind is requested.
        this.viewModel = ViewModel;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Clearing the flags is all a pass does; afterwards hasPendingBindings returns false.
            mDirtyFlags = 0;
        }
    }
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
