/*
 * Binds a screen's book list, two option texts and footer from two view models. The filter view
 * model's theme, filter and state LiveData set the option texts and the visibility of the list and
 * footer, while a click on the divider calls triggerRefresh on the handler view model. Each
 * LiveData is observed under its own local field id, so a value change reaches onFieldChange, sets
 * a dirty bit and schedules executeBindings. That method snapshots the bits and re-reads and
 * re-registers only the LiveData groups whose masks are hit. It then pushes the results to views
 * and flushes the included footer binding.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import androidx.databinding.adapters.TextViewBindingAdapter;
import callback.ClickListenerBinder;
import com.alvetro.library.booknavigation.otherbook.OtherBookViewModel;
import com.alvetro.library.booknavigation.otherbook.filter.OtherBookFilterViewModel;
import com.alvetro.library.booknavigation.otherbook.filter.SearchPopWindowState;
import com.alvetro.library.coremodel.http.data.ThemeEntity;
import res.BR;
import res.LayoutRes;
import res.ViewIds;

public class OtherBookFragmentBindingImpl extends OtherBookFilterBinding implements ClickListenerBinder.ClickCallback {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        // 22 slots in all: slot 4, the inner RelativeLayout, includes the footer layout into slot
        // 7, and sViewsWithIds maps view ids to slots 6 and 8 to 21. Slots 0 to 5 are the tagged
        // views bound here or passed to the superclass.
        sIncludes = new ViewDataBinding.IncludedLayouts(22);
        sIncludes.setIncludes(
            4,
            new String[] {"ggr_index_footer_view"},
            new int[] {7},
            new int[] {LayoutRes.ggr_index_footer_view});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(ViewIds.divider, 6);
        sViewsWithIds.put(ViewIds.headerLayout, 8);
        sViewsWithIds.put(ViewIds.contentLayout, 9);
        sViewsWithIds.put(ViewIds.titleText, 10);
        sViewsWithIds.put(ViewIds.scrollView, 11);
        sViewsWithIds.put(ViewIds.optionLayout, 12);
        sViewsWithIds.put(ViewIds.labelText, 13);
        sViewsWithIds.put(ViewIds.inputIcon, 14);
        sViewsWithIds.put(ViewIds.inputText, 15);
        sViewsWithIds.put(ViewIds.actionIcon, 16);
        sViewsWithIds.put(ViewIds.tagLayout, 17);
        sViewsWithIds.put(ViewIds.tagFlexbox, 18);
        sViewsWithIds.put(ViewIds.loadingLayout, 19);
        sViewsWithIds.put(ViewIds.loadingAnimation, 20);
        sViewsWithIds.put(ViewIds.statusImage, 21);
    }
    // views
    private final androidx.coordinatorlayout.widget.CoordinatorLayout coordinatorLayout;
    private final android.widget.RelativeLayout rootView;
    private final android.widget.LinearLayout footerContainer;
    // listeners
    private final android.view.View.OnClickListener clickListener;
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;

    public OtherBookFragmentBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 22, sIncludes, sViewsWithIds));
    }
    private OtherBookFragmentBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count 4 reserves ids 0 to 3, matching the cases in onFieldChange; the
        // remaining arguments hand mapped slots to the superclass in its constructor order, not in
        // slot order.
        super(bindingComponent, root, 4
            , (GgrIndexFooterBinding) bindings[7]
            , (android.view.View) bindings[6]
            , (android.widget.TextView) bindings[13]
            , (com.airbnb.lottie.LottieAnimationView) bindings[20]
            , (android.widget.RelativeLayout) bindings[19]
            , (android.widget.ScrollView) bindings[11]
            , (android.widget.RelativeLayout) bindings[9]
            , (android.widget.ImageView) bindings[21]
            , (android.widget.ImageView) bindings[16]
            , (androidx.appcompat.widget.AppCompatEditText) bindings[15]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[14]
            , (com.alvetro.library.otherbook.CustomFlingRecyclerView) bindings[1]
            , (com.alvetro.library.common.widget.EnhanceTextView) bindings[2]
            , (com.alvetro.library.common.widget.EnhanceTextView) bindings[3]
            , (android.widget.RelativeLayout) bindings[8]
            , (android.widget.LinearLayout) bindings[17]
            , (android.widget.LinearLayout) bindings[12]
            , (com.google.android.flexbox.FlexboxLayout) bindings[18]
            , (com.alvetro.library.common.widget.EnhanceTextView) bindings[10]
            );
        // Registered as a contained binding so the footer's rebind requests go through this
        // binding.
        this.setContainedBinding(commonLayout);
        this.coordinatorLayout = (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0];
        this.coordinatorLayout.setTag(null);
        this.rootView = (android.widget.RelativeLayout) bindings[4];
        this.rootView.setTag(null);
        this.footerContainer = (android.widget.LinearLayout) bindings[5];
        this.footerContainer.setTag(null);
        // bookList and the two option texts are superclass fields from slots 1 to 3; their tags
        // are cleared here because this class binds them.
        this.bookList.setTag(null);
        this.optionOne.setTag(null);
        this.optionTwo.setTag(null);
        this.setRootTag(root);
        // listeners
        clickListener = new ClickListenerBinder(this, 1);
        // invalidate all
        this.invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // True while any local bit is set or the footer has pending work of its own.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (commonLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x40 is in every mask executeBindings checks (0x61, 0x62, 0x68 and the divider's
            // 0x40), so a full invalidation recomputes every view and reattaches the click
            // listener. The constructor calls this, replacing the all-ones start value.
            mDirtyFlags = 0x40L;
        }
        commonLayout.invalidateAll();
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Ids follow the updateLiveDataRegistration calls in executeBindings: 0 is theme, 1 is
        // filter and 3 is state, while id 2 routes to the footer binding.
        switch (localFieldId) {
            case 0 :
                return onChangeTheme((MutableLiveData<ThemeEntity>) object, fieldId);
            case 1 :
                return onChangeFilter((MutableLiveData<SearchPopWindowState>) object, fieldId);
            case 2 :
                return onChangeFooter((GgrIndexFooterBinding) object, fieldId);
            case 3 :
                return onChangeState((MutableLiveData<OtherBookFilterViewModel.State>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeTheme(MutableLiveData<ThemeEntity> Theme, int fieldId) {
        // Only a whole-object change (BR._all) marks the theme texts dirty; the other handlers
        // follow the same rule with bits 0x2, 0x4 and 0x8.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeFilter(MutableLiveData<SearchPopWindowState> Filter, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeFooter(GgrIndexFooterBinding Footer, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeState(MutableLiveData<OtherBookFilterViewModel.State> State, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        commonLayout.setLifecycleOwner(lifecycleOwner);
    }
    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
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
        // The handler goes into the superclass field viewModel, which onClick reads at click time;
        // its bit 0x10 is in no view mask, so setting it redraws nothing.
        this.viewModel = Handler;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(BR.handler);
        super.requestRebind();
    }
    @Override
    public void setViewModel(OtherBookFilterViewModel ViewModel) {
        // The filter view model goes into filterViewModel; its bit 0x20 is in all three LiveData
        // masks because swapping it replaces every LiveData source.
        this.filterViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        // Copying and clearing the flags under the lock lets LiveData callbacks that fire during
        // this pass set bits for the next pass.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        LiveData<SearchPopWindowState> filterViewModelFilter = null;
        java.lang.String filterViewModelFilterGetMatchString = null;
        java.lang.String viewModelThemeGetText = null;
        LiveData<OtherBookFilterViewModel.State> filterViewModelState = null;
        int filterViewModelStateNotSuccessVisibility = 0;
        OtherBookFilterViewModel filterViewModel = this.filterViewModel;
        LiveData<ThemeEntity> viewModelTheme = null;
        ThemeEntity viewModelThemeGetValue = null;
        SearchPopWindowState filterViewModelFilterGetValue = null;
        OtherBookFilterViewModel.State filterViewModelStateGetValue = null;
        int filterViewModelStateEmptyVisibility = 0;

        // 0x6b is the union of the three group masks below: theme 0x61, filter 0x62 and state
        // 0x68, each being its own LiveData bit plus 0x20 and 0x40.
        if ((dirtyFlags & 0x6bL) != 0) {

            if ((dirtyFlags & 0x61L) != 0) {

                if (filterViewModel != null) {
                    // read filterViewModel.theme
                    viewModelTheme = filterViewModel.getSelectedTheme();
                }
                // Called even when the LiveData is null, so the observer in slot 0 follows
                // whichever theme LiveData the current view model exposes, or is dropped when
                // there is none.
                updateLiveDataRegistration(0, viewModelTheme);

                if (viewModelTheme != null) {
                    // read filterViewModel.theme.getValue()
                    viewModelThemeGetValue = viewModelTheme.getValue();
                }
                // With no view model, no LiveData or no value yet, the text stays null and null is
                // passed to optionTwo below.
                if (viewModelThemeGetValue != null) {
                    // read filterViewModel.theme.getValue().text
                    viewModelThemeGetText = viewModelThemeGetValue.getText();
                }
            }
            if ((dirtyFlags & 0x62L) != 0) {

                if (filterViewModel != null) {
                    // read filterViewModel.filter
                    filterViewModelFilter = filterViewModel.getFilterOptions();
                }
                updateLiveDataRegistration(1, filterViewModelFilter);

                if (filterViewModelFilter != null) {
                    // read filterViewModel.filter.getValue()
                    filterViewModelFilterGetValue = filterViewModelFilter.getValue();
                }
                // Follows the same null chain as the theme: a missing filter value leaves
                // optionOne's text null.
                if (filterViewModelFilterGetValue != null) {
                    // read filterViewModel.filter.getValue().matchString
                    filterViewModelFilterGetMatchString = filterViewModelFilterGetValue.getMatchLabel();
                }
            }
            if ((dirtyFlags & 0x68L) != 0) {

                if (filterViewModel != null) {
                    // read filterViewModel.state
                    filterViewModelState = filterViewModel.getState();
                }
                updateLiveDataRegistration(3, filterViewModelState);

                if (filterViewModelState != null) {
                    // read filterViewModel.state.getValue()
                    filterViewModelStateGetValue = filterViewModelState.getValue();
                }

                // read filterViewModel.state.getValue() != SUCCESS
                boolean filterViewModelStateNotSuccess = filterViewModelStateGetValue != OtherBookFilterViewModel.State.SUCCESS;
                // read filterViewModel.state.getValue() == EMPTY
                boolean filterViewModelStateEmpty = filterViewModelStateGetValue == OtherBookFilterViewModel.State.EMPTY;
                if((dirtyFlags & 0x68L) != 0) {
                    if(filterViewModelStateNotSuccess) {
                        dirtyFlags |= 0x100L;
                    }
                    else {
                        dirtyFlags |= 0x80L;
                    }
                }
                if((dirtyFlags & 0x68L) != 0) {
                    if(filterViewModelStateEmpty) {
                        dirtyFlags |= 0x400L;
                    }
                    else {
                        dirtyFlags |= 0x200L;
                    }
                }
                // A null state counts as not SUCCESS. For example, null or EMPTY make the list
                // INVISIBLE, keeping its space, and only SUCCESS gives VISIBLE.
                filterViewModelStateNotSuccessVisibility = filterViewModelStateNotSuccess ? View.INVISIBLE : View.VISIBLE;
                // The footer container is VISIBLE only for EMPTY and GONE otherwise, including
                // null, so on EMPTY the footer shows while the list stays invisible.
                filterViewModelStateEmptyVisibility = filterViewModelStateEmpty ? View.VISIBLE : View.GONE;
            }
        }
        // batch finished
        if ((dirtyFlags & 0x40L) != 0) {
            // The listener is attached only on full invalidation; it reads the handler at click
            // time, so a new handler never needs it reattached.
            this.divider.setOnClickListener(clickListener);
        }
        if ((dirtyFlags & 0x68L) != 0) {
            this.footerContainer.setVisibility(filterViewModelStateEmptyVisibility);
            this.bookList.setVisibility(filterViewModelStateNotSuccessVisibility);
        }
        if ((dirtyFlags & 0x62L) != 0) {
            TextViewBindingAdapter.setText(this.optionOne, filterViewModelFilterGetMatchString);
        }
        if ((dirtyFlags & 0x61L) != 0) {
            TextViewBindingAdapter.setText(this.optionTwo, viewModelThemeGetText);
        }
        // Flushes the footer include after this binding's own views, whether or not any local bit
        // was set.
        ViewDataBinding.executeBindingsOn(this.commonLayout);
    }
    // Listener Stub Implementations
    @Override
    public final void onClick(int callbackId, android.view.View callbackArg_0)  {
        // viewModel
        OtherBookViewModel viewModel = null;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;

        // The handler is read at click time, so a click before setHandler, or after it was set to
        // null, does nothing. callbackId is not checked, and this class creates only one listener,
        // with id 1.
        viewModel = this.viewModel;

        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {
            viewModel.triggerRefresh();
        }
    }
}
