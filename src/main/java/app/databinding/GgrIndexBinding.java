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

/**
 * Binds the all-books screen: an included header and footer, a clickable image whose icon follows
 * the view model's expanded state, and a content container.
 */
public class GgrIndexBinding extends OtherBookAllBinding implements ClickListenerBinder.ClickCallback {
    private static final IncludedLayouts INCLUDES;
    private static final SparseIntArray sViewsWithIds;
    // Dirty bits: 0x1 header, 0x2 footer, 0x4 expanded state, 0x8 view model, 0x10 initial bind.
    private long mDirtyFlags;
    private final View.OnClickListener mHeaderClickListener;
    private final CoordinatorLayout mCoordinator;
    
    public GgrIndexBinding(final DataBindingComponent c, final View view) {
        // The count of 7 covers root 0, container 1, image 2, header and footer includes 3 and 4,
        // and the id'd views 5 and 6.
        this(c, view, ViewDataBinding.mapBindings(c, view, 7, GgrIndexBinding.INCLUDES, GgrIndexBinding.sViewsWithIds));
    }
    
    private GgrIndexBinding(final DataBindingComponent c, final View view, final Object[] array) {
        // The 3 is the number of observed slots: header 0, footer 1, expanded live data 2,
        // matching the cases in onFieldChange.
        super(c, view, 3, (RelativeLayout)array[5], (GgrIndexFooterBinding)array[4], (GgrIndexHeaderBinding)array[3], (ImageView)array[2], (RecyclerView)array[6], (RelativeLayout)array[1]);
        this.mDirtyFlags = -1L;
        this.setContainedBinding(this.footerInclude);
        this.setContainedBinding(this.headerInclude);
        this.emptyImage.setTag((Object)null);
        (this.mCoordinator = (CoordinatorLayout)array[0]).setTag((Object)null);
        this.contentContainer.setTag((Object)null);
        this.setRootTag(view);
        // Every click routes to onClick, which ignores the id.
        this.mHeaderClickListener = new ClickListenerBinder(this, 1);
        this.invalidateAll();
    }
    
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0L) {
                return true;
            }
        }
        // The included bindings are checked outside the lock, so a pending rebind in either also
        // counts.
        return this.headerInclude.hasPendingBindings() || this.footerInclude.hasPendingBindings();
    }
    
    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Setting only 0x10 is enough, because every mask in executeBindings includes that
            // bit.
            this.mDirtyFlags = 16L;
        }
        this.headerInclude.invalidateAll();
        this.footerInclude.invalidateAll();
        this.requestRebind();
    }
    
    @Override
    protected boolean onFieldChange(final int n, final Object o, final int n2) {
        switch (n) {
            default: {
                return false;
            }
            case 2: {
                return this.onChangeEmpty((JLGLLiveData<Boolean>)o, n2);
            }
            case 1: {
                return this.onChangeFooter((GgrIndexFooterBinding)o, n2);
            }
            case 0: {
                return this.onChangeHeader((GgrIndexHeaderBinding)o, n2);
            }
        }
    }
    
    private boolean onChangeEmpty(final JLGLLiveData<Boolean> jlgLiveData, final int n) {
        // Only the all-fields id marks the state dirty; a change to a single property is ignored.
        if (n == BindingVariables.ALL) {
            synchronized (this) {
                this.mDirtyFlags |= 0x4L;
                return true;
            }
        }
        return false;
    }
    
    private boolean onChangeFooter(final GgrIndexFooterBinding footerBinding, final int n) {
        if (n == BindingVariables.ALL) {
            synchronized (this) {
                this.mDirtyFlags |= 0x2L;
                return true;
            }
        }
        return false;
    }
    
    private boolean onChangeHeader(final GgrIndexHeaderBinding headerBinding, final int n) {
        if (n == BindingVariables.ALL) {
            synchronized (this) {
                this.mDirtyFlags |= 0x1L;
                return true;
            }
        }
        return false;
    }
    
    @Override
    public final void onClick(final int n, final View view) {
        final AllBooksViewModel allBooksViewModel = this.allBooksViewModel;
        // Clicks before a view model is set do nothing.
        if (allBooksViewModel != null) {
            allBooksViewModel.toggleExpanded(this.contentContainer);
        }
    }
    
    @Override
    public void setLifecycleOwner(final LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        this.headerInclude.setLifecycleOwner(lifecycleOwner);
        this.footerInclude.setLifecycleOwner(lifecycleOwner);
    }
    
    @Override
    public boolean setVariable(final int n, final Object o) {
        boolean b = true;
        if (BindingVariables.VIEW_MODEL == n) {
            this.setViewModel((AllBooksViewModel)o);
        }
        else {
            b = false;
        }
        return b;
    }
    
    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        final AllBooksViewModel allBooksViewModel = this.allBooksViewModel;
        // 0x1C covers expanded 0x4, view model 0x8 and initial bind 0x10; header and footer
        // changes alone do not redraw the icon.
        final long n = dirtyFlags & 0x1CL;
        Drawable drawable = null;
        if (n != 0L) {
            LiveData liveData;
            if (allBooksViewModel != null) {
                liveData = allBooksViewModel.getExpandedLiveData();
            }
            else {
                liveData = null;
            }
            // Observing slot 2 routes later value changes to onChangeEmpty, which sets 0x4.
            // Passing null removes the observer when the view model is cleared.
            this.updateLiveDataRegistration(2, liveData);
            Boolean b;
            if (liveData != null) {
                b = (Boolean)liveData.getValue();
            }
            else {
                b = null;
            }
            // A missing view model or value unboxes to false, so the collapsed icon shows.
            final boolean expanded = ViewDataBinding.safeUnbox(b);
            if (n != 0L) {
                long n2;
                if (expanded) {
                    n2 = 64L;
                }
                else {
                    n2 = 32L;
                }
                dirtyFlags |= n2;
            }
            Drawable d;
            if (expanded) {
                d = AppCompatResources.getDrawable(this.emptyImage.getContext(), DrawableRes.ICON_EXPANDED);
            }
            else {
                d = AppCompatResources.getDrawable(this.emptyImage.getContext(), DrawableRes.ICON_COLLAPSED);
            }
            drawable = d;
        }
        // The view model changed or this is the initial bind, so both includes get it.
        if ((dirtyFlags & 0x18L) != 0x0L) {
            this.footerInclude.setViewModel(allBooksViewModel);
            this.headerInclude.setViewModel(allBooksViewModel);
        }
        // Runs only on the initial bind or invalidateAll: title, count and click listener are not
        // reset when the view model changes.
        if ((dirtyFlags & 0x10L) != 0x0L) {
            this.headerInclude.setTitle(this.getRoot().getResources().getString(StringRes.ALL_BOOKS));
            this.headerInclude.setCount(this.getRoot().getResources().getInteger(IntegerRes.DEFAULT));
            this.emptyImage.setOnClickListener(this.mHeaderClickListener);
        }
        if ((dirtyFlags & 0x1CL) != 0x0L) {
            ImageViewBindingAdapter.setImageDrawable(this.emptyImage, drawable);
        }
        // The includes run after the parent, so they see the view model set above in the same
        // pass.
        ViewDataBinding.executeBindingsOn(this.headerInclude);
        ViewDataBinding.executeBindingsOn(this.footerInclude);
    }
    
    @Override
    public void setViewModel(final AllBooksViewModel allBooksViewModel) {
        this.allBooksViewModel = allBooksViewModel;
        synchronized (this) {
            this.mDirtyFlags |= 0x8L;
        }
        this.notifyPropertyChanged(BindingVariables.VIEW_MODEL);
        super.requestRebind();
    }
    
    static {
        (INCLUDES = new IncludedLayouts(7)).setIncludes(1, new String[] { "ggr_index_header_view", "ggr_index_footer_view" }, new int[] { 3, 4 }, new int[] { LayoutRes.GGR_INDEX_HEADER, LayoutRes.GGR_INDEX_FOOTER });
        sViewsWithIds = new SparseIntArray();
        GgrIndexBinding.sViewsWithIds.put(ViewIds.RELATIVE_CONTAINER, 5);
        GgrIndexBinding.sViewsWithIds.put(ViewIds.RECYCLER_VIEW, 6);
    }
}
