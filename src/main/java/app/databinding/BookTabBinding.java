/*
 * Binds a level view model to a tab header, where the divider's background colour follows a
 * LiveData of colour resource ids and a click on the title asks the view model to refresh. Setting
 * the view model sets bit 0x2, an update of the observed LiveData sets 0x1, and invalidateAll sets
 * 0x4. executeBindings reads and clears these bits under a lock on this instance. Each matching
 * pass re-registers the LiveData as observed field 0, so later value changes come back through
 * onFieldChange and schedule another pass.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;

import androidx.databinding.adapters.ViewBindingAdapter;
import androidx.databinding.adapters.Converters;
import app.BR;
import app.ViewIds;
import app.level.LevelViewModel;
import callback.ClickListenerBinder;
import androidx.core.content.ContextCompat;

public class BookTabBinding extends BookTabsBinding implements ClickListenerBinder.ClickCallback {

    private static final IncludedLayouts INCLUDES;
    private static final SparseIntArray VIEW_ID_MAP;

    static {
        INCLUDES = null;
        // Maps layout view ids to tag-array slots for views that have ids but no binding
        // expressions; mapBindings reads six slots in all.
        VIEW_ID_MAP = new SparseIntArray();
        VIEW_ID_MAP.put(ViewIds.back, 3);
        VIEW_ID_MAP.put(ViewIds.tabLayout, 4);
        VIEW_ID_MAP.put(ViewIds.viewPager, 5);
    }

    // views
    private final ConstraintLayout rootConstraintLayout;
    // listeners
    private final View.OnClickListener mCallback2;

    // Dirty flag
    private long mDirtyFlags = -1;

    public BookTabBinding(DataBindingComponent BindingComponent, View Root) {
        this(BindingComponent, Root, ViewDataBinding.mapBindings(BindingComponent, Root, 6, INCLUDES, VIEW_ID_MAP));
    }

    /**
     * Runs when the observed LiveData changes. Bit 0x1 falls within the 0x7 mask, so the divider
     * colour is recomputed on the next pass.
     */
    private boolean onChangeTabIndex(MutableLiveData<Integer> FiledInstenceChange, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean hasPendingBindings() {
        // Only this binding's own bits count, because it has no included bindings.
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Only the 0x4 bit installs the click listener, and the constructor sets it through
            // this method.
            mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int filedId, Object FiledInstence, int fieldId) {
        switch (filedId) {
            case 0 :
                return onChangeTabIndex((MutableLiveData<Integer>) FiledInstence, fieldId);
        }
        return false;
    }

    /**
     * callback impl
     */
    @Override
    public final void onClick(int sourceId, View view) {
        // The sourceId is not consulted, and a click does nothing until a view model has been set.
        final LevelViewModel handle = this.pagerAdapter;
        final boolean handleG = handle != null;

        if (handleG) {
            handle.triggerRefresh();
        }
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int dividerColor = 0;
        LevelViewModel levelViewModel = this.pagerAdapter;

        if ((dirtyFlags & 0x7L) != 0) {
            LiveData<Integer> dividerColorRes = null;
            if (levelViewModel != null) {
                // read levelViewModel.getLevelTypeLiveData()
                dividerColorRes = levelViewModel.getLevelTypeLiveData();
            }
            // Registering on each pass, with null when there is no view model, keeps observed
            // field 0 pointing at the current view model's LiveData.
            updateLiveDataRegistration(0, dividerColorRes);

            // read ViewDataBinding.safeUnbox(levelViewModel.getLevelTypeLiveData().getValue())
            int dividerColorResValue = ViewDataBinding.safeUnbox(dividerColorRes != null ? dividerColorRes.getValue() : null);
            // The LiveData holds a colour resource id, which is resolved to a colour against the
            // root's context. A missing viewModel or value unboxes to 0 and leaves the colour at 0.
            if (dividerColorResValue != 0) {
                dividerColor = ContextCompat.getColor(getRoot().getContext(), dividerColorResValue);
            }
        }
        // batch finished
        if ((dirtyFlags & 0x4L) != 0) {
            // The listener is final and created once, so it is attached only on a full refresh.
            this.titleText.setOnClickListener(this.mCallback2);
        }
        if ((dirtyFlags & 0x7L) != 0) {
            // Example: with no view model the colour stays 0, which converts to a transparent
            // ColorDrawable. The background is reset whenever any of the three bits is set.
            ViewBindingAdapter.setBackground(this.divider, Converters.convertColorToDrawable(dividerColor));
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (BR.viewModel == variableId) {
            setViewModel((LevelViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setViewModel(LevelViewModel ViewModel) {
        // The view model is kept in the inherited pagerAdapter field, which both onClick and
        // executeBindings read.
        this.pagerAdapter = ViewModel;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    private BookTabBinding(DataBindingComponent BindingComponent, View Root, Object[] BindingViewTag) {
        // The 1 is the number of observed fields; the other arguments hand views from their tag
        // slots to the base class.
        super(BindingComponent, Root, 1
            , (ImageView) BindingViewTag[3]
            , (TextView) BindingViewTag[2]
            , (ViewPager) BindingViewTag[5]
            , (TabLayout) BindingViewTag[4]
            , (View) BindingViewTag[1]
            );
        this.titleText.setTag(null);
        this.rootConstraintLayout = (ConstraintLayout) BindingViewTag[0];
        this.rootConstraintLayout.setTag(null);
        this.divider.setTag(null);
        setRootTag(Root);
        // listeners
        this.mCallback2 = new ClickListenerBinder(this, 1);
        invalidateAll();
    }
}
