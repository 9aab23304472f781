/*
 * Binds a filter screen. Two option labels show the selected filter's match label and the selected
 * theme's text, the book list and a footer container change visibility with the load state, and a
 * click on the divider asks the handler view model to refresh. Three LiveData from the filter view
 * model and an included layout binding are observed as fields 0 to 3, each setting its own dirty
 * bit, and the two setters and invalidateAll set further bits. executeBindings takes the bits
 * under a lock on this instance, recomputes only the values whose mask matches, applies them to
 * the views and lastly runs the included binding's work.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.flexbox.FlexboxLayout;
import com.alvetro.library.booknavigation.otherbook.OtherBookViewModel;
import com.alvetro.library.booknavigation.otherbook.filter.OtherBookFilterViewModel;
import com.alvetro.library.booknavigation.otherbook.filter.SearchPopWindowState;
import com.alvetro.library.common.widget.EnhanceTextView;
import com.alvetro.library.coremodel.http.data.ThemeEntity;
import com.alvetro.library.otherbook.CustomFlingRecyclerView;

import androidx.databinding.adapters.TextViewBindingAdapter;
import app.BR;
import app.LayoutRes;
import app.ViewIds;
import callback.ClickListenerBinder;

public class OtherBookFilterBinding2 extends OtherBookFilterBinding implements ClickListenerBinder.ClickCallback {

    private static final ViewDataBinding.IncludedLayouts INCLUDES;
    private static final SparseIntArray VIEW_ID_MAP;

    static {
        // There are 22 slots in all. Slot 4, the root layout, hosts the included footer layout,
        // and that layout's binding lands in slot 7.
        INCLUDES = new ViewDataBinding.IncludedLayouts(22);
        INCLUDES.setIncludes(4,
                new String[]{"ggr_index_footer_view"},
                new int[]{7},
                new int[]{LayoutRes.ggr_index_footer_view});
        VIEW_ID_MAP = new SparseIntArray();
        // Views that have ids but no binding expressions, mapped to their slots in the tag array.
        VIEW_ID_MAP.put(ViewIds.back, 6);
        VIEW_ID_MAP.put(ViewIds.titleBar, 8);
        VIEW_ID_MAP.put(ViewIds.levelLayout, 9);
        VIEW_ID_MAP.put(ViewIds.titleTextView, 10);
        VIEW_ID_MAP.put(ViewIds.filterScrollView, 11);
        VIEW_ID_MAP.put(ViewIds.themeContainer, 12);
        VIEW_ID_MAP.put(ViewIds.bannerText, 13);
        VIEW_ID_MAP.put(ViewIds.searchIcon, 14);
        VIEW_ID_MAP.put(ViewIds.searchEdit, 15);
        VIEW_ID_MAP.put(ViewIds.searchButton, 16);
        VIEW_ID_MAP.put(ViewIds.searchContainer, 17);
        VIEW_ID_MAP.put(ViewIds.themeView, 18);
        VIEW_ID_MAP.put(ViewIds.favoriteContainer, 19);
        VIEW_ID_MAP.put(ViewIds.favoriteAnimation, 20);
        VIEW_ID_MAP.put(ViewIds.otherBookImage, 21);
    }

    // views
    private final CoordinatorLayout coordinatorLayout;
    private final RelativeLayout rootLayout;
    private final LinearLayout footerContainer;
    // listeners
    private final View.OnClickListener mCallback1;

    // Dirty flag
    private long mDirtyFlags = -1;

    public OtherBookFilterBinding2(DataBindingComponent BindingComponent, View Root) {
        this(BindingComponent, Root, ViewDataBinding.mapBindings(BindingComponent, Root, 22, INCLUDES, VIEW_ID_MAP));
    }

    /**
     * A change in the included binding (field 2) sets 0x4, which none of executeBindings' masks
     * test. Returning true still schedules a pass, and that pass runs the included binding's work.
     */
    private boolean onChangeFooter(GgrIndexFooterBinding FiledInstenceChange, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x4L;
                return true;
            }
        }
        return false;
    }

    /**
     * Field 1 is the filter-options LiveData, and 0x2 is part of the 0x62 mask that refreshes
     * optionOne.
     */
    private boolean onChangeSelectedFilter(MutableLiveData<SearchPopWindowState> FiledInstenceChange, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
                return true;
            }
        }
        return false;
    }

    /**
     * Field 0 is the selected-theme LiveData, and 0x1 is part of the 0x61 mask that refreshes
     * optionTwo.
     */
    private boolean onChangeThemeData(MutableLiveData<ThemeEntity> FiledInstenceChange, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
                return true;
            }
        }
        return false;
    }

    /**
     * Field 3 is the state LiveData, and 0x8 is part of the 0x68 mask that recomputes the list and
     * footer visibility.
     */
    private boolean onChangeFilterState(MutableLiveData<OtherBookFilterViewModel.State> FiledInstenceChange, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x8L;
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (this.commonLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x40 replaces any other bits and is part of every mask, so a full refresh recomputes
            // all views and attaches the click listener.
            mDirtyFlags = 0x40L;
        }
        this.commonLayout.invalidateAll();
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int filedId, Object FiledInstence, int fieldId) {
        switch (filedId) {
            case 0 :
                return onChangeThemeData((MutableLiveData<ThemeEntity>) FiledInstence, fieldId);
            case 1 :
                return onChangeSelectedFilter((MutableLiveData<SearchPopWindowState>) FiledInstence, fieldId);
            case 2 :
                return onChangeFooter((GgrIndexFooterBinding) FiledInstence, fieldId);
            case 3 :
                return onChangeFilterState((MutableLiveData<OtherBookFilterViewModel.State>) FiledInstence, fieldId);
        }
        return false;
    }

    /**
     * callback impl
     */
    @Override
    public final void onClick(int sourceId, View view) {
        // The handler passed to setHandler is stored in the viewModel field. A click does nothing
        // until that handler is non-null, and sourceId is not consulted.
        final OtherBookViewModel handle = this.viewModel;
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
        String themeDataText = null;
        String selectedFilterTexts = null;
        int filterStateBookList_V = 0;
        int filterStateFooterContainer_V = 0;
        OtherBookFilterViewModel tViewModel = this.filterViewModel;

        // 0x6b is the union of 0x61, 0x62 and 0x68: a full refresh, a new filter view model, or a
        // change in any of the three LiveData. The handler bit 0x10 is in no mask, because the
        // handler is only read on click.
        if ((dirtyFlags & 0x6bL) != 0) {

            if ((dirtyFlags & 0x61L) != 0) {
                LiveData<ThemeEntity> themeData = null;
                if (tViewModel != null) {
                    // read viewModel.getThemeData()
                    themeData = tViewModel.getSelectedTheme();
                }
                // Re-registered on every matching pass so field 0 follows the current view model's
                // LiveData; passing null drops the earlier observation.
                updateLiveDataRegistration(0, themeData);

                ThemeEntity themeDataValue = null;
                if (themeData != null) {
                    // read viewModel.getThemeData().getValue()
                    themeDataValue = themeData.getValue();
                }
                // A missing view model, LiveData or value leaves the text null, and optionTwo then
                // receives null.
                if (themeDataValue != null) {
                    // read viewModel.getThemeData().getValue().getText()
                    themeDataText = themeDataValue.getText();
                }
            }
            if ((dirtyFlags & 0x62L) != 0) {
                LiveData<SearchPopWindowState> selectedFilter = null;
                if (tViewModel != null) {
                    // read viewModel.getSelectedFilter()
                    selectedFilter = tViewModel.getFilterOptions();
                }
                // Same pattern as field 0, for observed field 1, feeding optionOne.
                updateLiveDataRegistration(1, selectedFilter);

                SearchPopWindowState selectedFilterStateGetValue = null;
                if (selectedFilter != null) {
                    // read viewModel.getSelectedFilter().getValue()
                    selectedFilterStateGetValue = selectedFilter.getValue();
                }
                if (selectedFilterStateGetValue != null) {
                    // read viewModel.getSelectedFilter().getValue().getSelectedText()
                    selectedFilterTexts = selectedFilterStateGetValue.getMatchLabel();
                }
            }
            if ((dirtyFlags & 0x68L) != 0) {
                LiveData<OtherBookFilterViewModel.State> filterState = null;
                if (tViewModel != null) {
                    // read viewModel.getFilterState()
                    filterState = tViewModel.getState();
                }
                updateLiveDataRegistration(3, filterState);

                OtherBookFilterViewModel.State filterStateGetValue = null;
                if (filterState != null) {
                    // read viewModel.getFilterState().getValue()
                    filterStateGetValue = filterState.getValue();
                }

                // The state is compared by identity with enum constants, so a null state counts as
                // neither SUCCESS nor EMPTY. Example: with no view model the list is INVISIBLE and
                // the footer GONE; with EMPTY the list is INVISIBLE and the footer VISIBLE; with
                // SUCCESS the list is VISIBLE and the footer GONE.
                boolean filterStateNotSuccess = filterStateGetValue != OtherBookFilterViewModel.State.SUCCESS;
                boolean filterStateGetValueEMPTY = filterStateGetValue == OtherBookFilterViewModel.State.EMPTY;
                if ((dirtyFlags & 0x68L) != 0) {
                    if (filterStateNotSuccess) {
                        dirtyFlags |= 0x100L;
                    } else {
                        dirtyFlags |= 0x80L;
                    }
                }
                if ((dirtyFlags & 0x68L) != 0) {
                    if (filterStateGetValueEMPTY) {
                        dirtyFlags |= 0x400L;
                    } else {
                        dirtyFlags |= 0x200L;
                    }
                }
                // the book list is only shown once loading succeeded
                filterStateBookList_V = filterStateNotSuccess ? View.INVISIBLE : View.VISIBLE;
                // the footer container is only shown for an empty result
                filterStateFooterContainer_V = filterStateGetValueEMPTY ? View.VISIBLE : View.GONE;
            }
        }
        // batch finished
        if ((dirtyFlags & 0x40L) != 0) {
            // The final listener is attached only on a full refresh.
            this.divider.setOnClickListener(this.mCallback1);
        }
        // This is guarded by the same 0x68 mask that computed both values, so the zero defaults
        // set at the top are never written to the views.
        if ((dirtyFlags & 0x68L) != 0) {
            this.footerContainer.setVisibility(filterStateFooterContainer_V);
            this.bookList.setVisibility(filterStateBookList_V);
        }
        if ((dirtyFlags & 0x62L) != 0) {
            TextViewBindingAdapter.setText(this.optionOne, selectedFilterTexts);
        }
        if ((dirtyFlags & 0x61L) != 0) {
            TextViewBindingAdapter.setText(this.optionTwo, themeDataText);
        }
        // Runs on every pass so the included binding flushes its own bits; this is the only effect
        // of a change reported on field 2.
        ViewDataBinding.executeBindingsOn(this.commonLayout);
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwarded so the included binding observes its LiveData with the same owner as this one.
        this.commonLayout.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // An unknown variable id returns false, which tells the caller the variable does not
        // belong to this layout.
        if (BR.handler == variableId) {
            setHandler((OtherBookViewModel) variable);
        }
        else if (BR.viewModel == variableId) {
            setViewModel((OtherBookFilterViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setHandler(OtherBookViewModel Handler) {
        // The handler is only stored and flagged. No view value depends on 0x10, so the next pass
        // changes nothing, but onClick sees the new handler.
        this.viewModel = Handler;
        synchronized (this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(BR.handler);
        super.requestRebind();
    }

    @Override
    public void setViewModel(OtherBookFilterViewModel ViewModel) {
        // 0x20 matches all three LiveData masks, so every LiveData is re-read and re-registered
        // from the new view model.
        this.filterViewModel = ViewModel;
        synchronized (this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    private OtherBookFilterBinding2(DataBindingComponent BindingComponent, View Root, Object[] BindingViewTag) {
        // The 4 is the number of observed fields, ids 0 to 3; the other arguments pass views from
        // their tag slots to the base class.
        super(BindingComponent, Root, 4
            , (GgrIndexFooterBinding) BindingViewTag[7]
            , (View) BindingViewTag[6]
            , (TextView) BindingViewTag[13]
            , (LottieAnimationView) BindingViewTag[20]
            , (RelativeLayout) BindingViewTag[19]
            , (ScrollView) BindingViewTag[11]
            , (RelativeLayout) BindingViewTag[9]
            , (ImageView) BindingViewTag[21]
            , (ImageView) BindingViewTag[16]
            , (AppCompatEditText) BindingViewTag[15]
            , (AppCompatImageView) BindingViewTag[14]
            , (CustomFlingRecyclerView) BindingViewTag[1]
            , (EnhanceTextView) BindingViewTag[2]
            , (EnhanceTextView) BindingViewTag[3]
            , (RelativeLayout) BindingViewTag[8]
            , (LinearLayout) BindingViewTag[17]
            , (LinearLayout) BindingViewTag[12]
            , (FlexboxLayout) BindingViewTag[18]
            , (EnhanceTextView) BindingViewTag[10]
            );
        // Marking the included binding as contained routes its rebind requests through this
        // binding.
        setContainedBinding(this.commonLayout);
        this.coordinatorLayout = (CoordinatorLayout) BindingViewTag[0];
        this.coordinatorLayout.setTag(null);
        // Slot 4 is the include's parent, and slot 5 is the footer container whose visibility is
        // bound.
        this.rootLayout = (RelativeLayout) BindingViewTag[4];
        this.rootLayout.setTag(null);
        this.footerContainer = (LinearLayout) BindingViewTag[5];
        this.footerContainer.setTag(null);
        this.bookList.setTag(null);
        this.optionOne.setTag(null);
        this.optionTwo.setTag(null);
        setRootTag(Root);
        // listeners
        this.mCallback1 = new ClickListenerBinder(this, 1);
        invalidateAll();
    }
}
