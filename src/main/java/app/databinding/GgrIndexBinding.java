/*
 * Binds an all-books view model to a screen made of a content container holding included header
 * and footer bindings, an image that toggles an expanded state, and a recycler view. setViewModel
 * and invalidateAll set dirty bits and request a rebind. executeBindings then observes the view
 * model's expanded LiveData, picks the expanded or collapsed icon, and hands the view model to
 * both includes; on the first pass it also sets the header title, the count and the image click
 * listener. Changes to the LiveData or to the includes come back through onFieldChange, which sets
 * the matching bit for the next pass.
 */
package app.databinding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.RecyclerView;

import androidx.databinding.adapters.ImageViewBindingAdapter;
import callback.ClickListenerBinder;
import androidx.appcompat.content.res.AppCompatResources;
import resources.BindingVariables;
import resources.DrawableRes;
import resources.IntegerRes;
import resources.LayoutRes;
import resources.StringRes;
import resources.ViewIds;

import com.alvetro.library.booknavigation.JLGLLiveData;
import com.alvetro.library.booknavigation.otherbook.all.AllBooksViewModel;

public class GgrIndexBinding extends OtherBookAllBinding implements ClickListenerBinder.ClickCallback {
    /**
     * Built in the static block: view slot 1 contains the header include in slot 3 and the footer
     * include in slot 4, and two view ids map to slots 5 and 6.
     */
    private static final IncludedLayouts INCLUDES;
    private static final SparseIntArray sViewsWithIds;
    // Dirty bits: 0x1 header, 0x2 footer, 0x4 expanded state, 0x8 view model, 0x10 initial bind.
    private long mDirtyFlags;
    private final View.OnClickListener mHeaderClickListener;
    private final CoordinatorLayout mCoordinator;
    
    public GgrIndexBinding(final DataBindingComponent bindingComponent, final View view) {
        // Seven slots: 0 root coordinator, 1 content container, 2 image, 3 header include, 4
        // footer include, 5 relative container, 6 recycler view.
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 7, GgrIndexBinding.INCLUDES, GgrIndexBinding.sViewsWithIds));
    }
    
    private GgrIndexBinding(final DataBindingComponent bindingComponent, final View view, final Object[] bindings) {
        // A local field count of 3 reserves observer slots 0 for the header, 1 for the footer and
        // 2 for the expanded LiveData, matching the cases in onFieldChange.
        super(bindingComponent, view, 3, (RelativeLayout)bindings[5], (GgrIndexFooterBinding)bindings[4], (GgrIndexHeaderBinding)bindings[3], (ImageView)bindings[2], (RecyclerView)bindings[6], (RelativeLayout)bindings[1]);
        this.mDirtyFlags = -1L;
        // Registers each include as contained in this binding, so the includes' rebind requests go
        // through this one.
        this.setContainedBinding(this.footerInclude);
        this.setContainedBinding(this.headerInclude);
        this.emptyImage.setTag(null);
        (this.mCoordinator = (CoordinatorLayout)bindings[0]).setTag(null);
        this.contentContainer.setTag(null);
        this.setRootTag(view);
        // Every click routes to onClick, which ignores the id.
        this.mHeaderClickListener = new ClickListenerBinder(this, 1);
        // Replaces the -1 above with 0x10 alone; that bit passes every mask in executeBindings, so
        // the first pass sets the icon, the includes and the header text.
        this.invalidateAll();
    }
    
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0L) {
                return true;
            }
        }
        // Work is still pending while either include has unapplied changes, even when this
        // binding's own flags are clear, because executeBindings also runs both includes.
        return this.headerInclude.hasPendingBindings() || this.footerInclude.hasPendingBindings();
    }
    
    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 16L;
        }
        // The includes are invalidated too, so a full refresh here also refreshes their views.
        this.headerInclude.invalidateAll();
        this.footerInclude.invalidateAll();
        this.requestRebind();
    }
    
    @Override
    protected boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
        // Slot ids follow the registrations: 0 and 1 are the includes and 2 is the expanded
        // LiveData registered in executeBindings; any other id is ignored.
        switch (localFieldId) {
            default: {
                return false;
            }
            case 2: {
                return this.onChangeExpanded((JLGLLiveData<Boolean>)object, fieldId);
            }
            case 1: {
                return this.onChangeFooter((GgrIndexFooterBinding)object, fieldId);
            }
            case 0: {
                return this.onChangeHeader((GgrIndexHeaderBinding)object, fieldId);
            }
        }
    }
    
    private boolean onChangeExpanded(final JLGLLiveData<Boolean> jlgLiveData, final int fieldId) {
        // Only a change reported for all fields counts; returning true makes the framework
        // schedule a rebind that sees bit 0x4.
        if (fieldId == BindingVariables.ALL) {
            synchronized (this) {
                this.mDirtyFlags |= 0x4L;
                return true;
            }
        }
        return false;
    }
    
    private boolean onChangeFooter(final GgrIndexFooterBinding footerBinding, final int fieldId) {
        if (fieldId == BindingVariables.ALL) {
            synchronized (this) {
                this.mDirtyFlags |= 0x2L;
                return true;
            }
        }
        return false;
    }
    
    private boolean onChangeHeader(final GgrIndexHeaderBinding headerBinding, final int fieldId) {
        if (fieldId == BindingVariables.ALL) {
            synchronized (this) {
                this.mDirtyFlags |= 0x1L;
                return true;
            }
        }
        return false;
    }
    
    @Override
    public final void onClick(final int sourceId, final View view) {
        // The view model is read once into a local so the null check and the call use the same
        // reference; a click with no view model does nothing.
        final AllBooksViewModel allBooksViewModel = this.allBooksViewModel;
        if (allBooksViewModel != null) {
            allBooksViewModel.toggleExpanded(this.contentContainer);
        }
    }
    
    @Override
    public void setLifecycleOwner(final LifecycleOwner lifecycleOwner) {
        // Forwarded to the includes so that any LiveData they observe follows the same lifecycle.
        super.setLifecycleOwner(lifecycleOwner);
        this.headerInclude.setLifecycleOwner(lifecycleOwner);
        this.footerInclude.setLifecycleOwner(lifecycleOwner);
    }
    
    @Override
    public boolean setVariable(final int variableId, final Object variable) {
        boolean variableSet = true;
        if (BindingVariables.VIEW_MODEL == variableId) {
            this.setViewModel((AllBooksViewModel)variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }
    
    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        final AllBooksViewModel allBooksViewModel = this.allBooksViewModel;
        // 0x1C combines the expanded bit (0x4), the view-model bit (0x8) and the initial bit
        // (0x10); any of them means the icon must be chosen again.
        final long expandedDirtyFlags = dirtyFlags & 0x1CL;
        Drawable drawable = null;
        if (expandedDirtyFlags != 0L) {
            LiveData liveData;
            if (allBooksViewModel != null) {
                liveData = allBooksViewModel.getExpandedLiveData();
            }
            else {
                liveData = null;
            }
            // Observing slot 2 routes later value changes to onChangeExpanded, which sets 0x4.
            // Passing null removes the observer when the view model is cleared.
            this.updateLiveDataRegistration(2, liveData);
            Boolean expandedValue;
            if (liveData != null) {
                expandedValue = (Boolean)liveData.getValue();
            }
            else {
                expandedValue = null;
            }
            // A null view model, a null LiveData or a null value each unbox to false, so the
            // collapsed icon is shown.
            final boolean expanded = ViewDataBinding.safeUnbox(expandedValue);
            if (expandedDirtyFlags != 0L) {
                // Records the chosen state in the local flag copy: 0x40 for expanded, 0x20 for
                // collapsed.
                long expandedFlag;
                if (expanded) {
                    expandedFlag = 64L;
                }
                else {
                    expandedFlag = 32L;
                }
                dirtyFlags |= expandedFlag;
            }
            if (expanded) {
                drawable = AppCompatResources.getDrawable(this.emptyImage.getContext(), DrawableRes.ICON_EXPANDED);
            }
            else {
                drawable = AppCompatResources.getDrawable(this.emptyImage.getContext(), DrawableRes.ICON_COLLAPSED);
            }
        }
        // Mask 0x18: after a new view model or on the first pass, both includes receive the
        // current view model, which may be null.
        if ((dirtyFlags & 0x18L) != 0x0L) {
            this.footerInclude.setViewModel(allBooksViewModel);
            this.headerInclude.setViewModel(allBooksViewModel);
        }
        // Runs only on the first pass or after invalidateAll: the title and count come from
        // resources, and the click listener is attached once.
        if ((dirtyFlags & 0x10L) != 0x0L) {
            this.headerInclude.setTitle(this.getRoot().getResources().getString(StringRes.ALL_BOOKS));
            this.headerInclude.setCount(this.getRoot().getResources().getInteger(IntegerRes.DEFAULT));
            this.emptyImage.setOnClickListener(this.mHeaderClickListener);
        }
        if ((dirtyFlags & 0x1CL) != 0x0L) {
            // Uses the same mask as the block that assigned drawable, so the image is changed only
            // when an icon was chosen in this pass.
            ImageViewBindingAdapter.setImageDrawable(this.emptyImage, drawable);
        }
        // The includes run their pending bindings after they have received the view model, within
        // the same pass.
        ViewDataBinding.executeBindingsOn(this.headerInclude);
        ViewDataBinding.executeBindingsOn(this.footerInclude);
    }
    
    @Override
    public void setViewModel(final AllBooksViewModel allBooksViewModel) {
        // Stores the reference only; the LiveData observer is moved in executeBindings once bit
        // 0x8 is seen.
        this.allBooksViewModel = allBooksViewModel;
        synchronized (this) {
            this.mDirtyFlags |= 0x8L;
        }
        this.notifyPropertyChanged(BindingVariables.VIEW_MODEL);
        super.requestRebind();
    }
    
    static {
        (INCLUDES = new IncludedLayouts(7)).setIncludes(1, new String[] { "ggr_index_header_view", "ggr_index_footer_view" }, new int[] { 3, 4 }, new int[] { LayoutRes.GGR_INDEX_HEADER, LayoutRes.GGR_INDEX_FOOTER });
        // Views found by id land in slots 5 and 6, which the constructor passes on as the relative
        // container and the recycler view.
        sViewsWithIds = new SparseIntArray();
        GgrIndexBinding.sViewsWithIds.put(ViewIds.RELATIVE_CONTAINER, 5);
        GgrIndexBinding.sViewsWithIds.put(ViewIds.RECYCLER_VIEW, 6);
    }
}
