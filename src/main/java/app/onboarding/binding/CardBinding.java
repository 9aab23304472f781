/*
 * Binds the card layout, which uses the view set of TopBannerBaseBinding, to a BabyInfoViewModel.
 * The constructor maps ten slots, passes nine views to the base class and keeps the root layout
 * itself. The model is stored but never read. executeBindings only clears mDirtyFlags, so a
 * binding pass writes nothing to the views.
 */
package app.onboarding.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.alvetro.library.common.widget.CustomWithStatusTextView;
import com.alvetro.library.common.widget.EnhanceTextView;
import com.alvetro.library.onboarding.BR;
import com.alvetro.library.onboarding.ViewIds;
import com.alvetro.magicprogresswidget.MagicProgressBar;
import onboarding.viewmodel.BabyInfoViewModel;

public class CardBinding extends TopBannerBaseBinding  {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;

    /**
     * Maps view ids to slots 1 to 9. Slot 0, the root, is absent from this table.
     */
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(ViewIds.closeButton, 1);
        sViewsWithIds.put(ViewIds.progressBar, 2);
        sViewsWithIds.put(ViewIds.iconStart, 3);
        sViewsWithIds.put(ViewIds.iconEnd, 4);
        sViewsWithIds.put(ViewIds.headerTitle, 5);
        sViewsWithIds.put(ViewIds.headerSubtitle, 6);
        sViewsWithIds.put(ViewIds.buttonRow, 7);
        sViewsWithIds.put(ViewIds.container, 8);
        sViewsWithIds.put(ViewIds.statusText, 9);
    }
    /**
     * Private here, because the base class exposes no field for the root.
     */
    private final ConstraintLayout rootLayout;

    public CardBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // Creates ten slots. Slot 0 is the root, filled through its binding tag, and slots 1 to 9
        // come from the id table.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private CardBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The order follows TopBannerBaseBinding's parameters. For example, slot 5, found by
        // headerTitle, becomes titleText, and slot 6, found by headerSubtitle, becomes
        // subtitleText.
        super(bindingComponent, root, 0
            , (CustomWithStatusTextView) bindings[9]
            , (ImageView) bindings[1]
            , (FrameLayout) bindings[8]
            , (LinearLayout) bindings[7]
            , (ImageView) bindings[3]
            , (ImageView) bindings[4]
            , (MagicProgressBar) bindings[2]
            , (EnhanceTextView) bindings[5]
            , (TextView) bindings[6]
            );
        this.rootLayout = (ConstraintLayout) bindings[0];
        // Clears the root's binding tag, after which setRootTag links the root to this binding.
        this.rootLayout.setTag(null);
        setRootTag(root);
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
                // The 0x2 value only marks a pass as pending; executeBindings tests no bits.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The count passed up is 0, so there are no tracked fields and this always returns false.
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
        // Stores the model in the inherited mViewModel only. No flag is set and no rebind is
        // requested, so the views are unaffected.
        this.mViewModel = ViewModel;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Clearing the flags is the whole pass, and it makes hasPendingBindings return false
            // afterwards.
            mDirtyFlags = 0;
        }
    }
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
