/*
 * Keeps the purchase detail screen in step with a PurchaseDetailViewModel and an ItemModel.
 * Setters and the LiveData callbacks behind onFieldChange only OR a source bit into mDirtyFlags
 * under the instance lock and ask for a rebind. executeBindings() later takes and clears the whole
 * mask, reads each LiveData it needs and registers an observer on it, then writes only the view
 * groups whose masks are hit. The constructor maps the views first and ends with invalidateAll(),
 * so the first pass also runs the one-time setup gated on 0x20. A tap on iconView reaches
 * onPositionClick, which forwards to the view model's showTip().
 */
package app.purchase.databinding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;
import androidx.lifecycle.MutableLiveData;

import com.blankj.utilcode.util.StringUtils;
import androidx.core.content.ContextCompat;
import com.alvetro.library.purchase.operation.bean.PurchaseDetailPageEntity;

import java.util.List;

import app.generated.BR;
import app.generated.R;
import app.listener.PositionClickListener;
import app.layout.AchievementBindAdapter;
import app.model.ItemModel;
import app.util.BannerBinding;
import app.viewmodel.PurchaseDetailViewModel;
import com.alvetro.library.coremodel.base.binding.RecyclerViewDataBindingAdapter;

/**
 * Binding for the purchase detail layout. Each source owns one bit of mDirtyFlags: 0x1
 * dialogLoading, 0x2 selectedSgu, 0x4 pageEntity, 0x8 viewModel, 0x10 item and 0x20 full rebind.
 * executeBindings() rebinds only the views whose mask intersects the pending bits.
 */
public class PurchaseDetailBinding extends CouponItemBaseBinding implements PositionClickListener.OnPositionClick {

    /**
     * No included layouts, so mapBindings receives null for them.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Views that have ids but no binding expressions, each mapped to the slot mapBindings fills;
     * for example iv_fold lands in bindings[11], which the constructor passes on as a TextView.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.h2_suggested_tip, 10);
        sViewsWithIds.put(R.id.iv_fold, 11);
        sViewsWithIds.put(R.id.tv_history_number, 12);
        sViewsWithIds.put(R.id.cl_coupon_sale_apply_history, 13);
        sViewsWithIds.put(R.id.rl_coupon_info, 14);
        sViewsWithIds.put(R.id.tv_autozoom_tip, 15);
        sViewsWithIds.put(R.id.tv_price_footer, 16);
        sViewsWithIds.put(R.id.tv_course_price, 17);
    }

    // views
    @NonNull
    private final ConstraintLayout rootLayout;
    private final View.OnClickListener clickListener;

    /**
     * Starts with every bit set. The constructor's invalidateAll() call then replaces it with 0x20 alone.
     */
    private long mDirtyFlags = -1L;

    public PurchaseDetailBinding(DataBindingComponent bindingComponent, View root) {
        // 18 is the size of the bindings array: slot 0 holds the root layout and slots 10 to 17
        // come from sViewsWithIds.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 18, sIncludes, sViewsWithIds));
    }

    private PurchaseDetailBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 4 matches local field ids 0 to 3 dispatched in onFieldChange. The casts must follow the
        // superclass constructor's parameter order.
        super(bindingComponent, root, 4
                , (android.widget.ImageView) bindings[1]
                , (com.alvetro.library.common.widget.ShadowLayout) bindings[4]
                , (com.alvetro.library.common.widget.EnhanceTextView) bindings[8]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[15]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[5]
                , (android.widget.TextView) bindings[11]
                , (com.alvetro.library.purchase.countdownview.CouponCountdownView) bindings[12]
                , (com.alvetro.library.common.widget.CircleProgressBar) bindings[9]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[13]
                , (android.widget.RelativeLayout) bindings[14]
                , (androidx.recyclerview.widget.RecyclerView) bindings[3]
                , (com.alvetro.library.common.widget.SuperView) bindings[17]
                , (android.widget.TextView) bindings[2]
                , (android.widget.RelativeLayout) bindings[10]
                , (com.alvetro.library.common.widget.EnhanceTextView) bindings[7]
                , (com.alvetro.library.common.widget.EnhanceTextView) bindings[6]
                , (com.alvetro.library.common.widget.EnhanceTextView) bindings[16]
        );
        // Clears the tags that marked these views for mapBindings, now that they have been
        // located.
        this.iconView.setTag(null);
        this.shadowLayout.setTag(null);
        this.titleView.setTag(null);
        this.bottomLayout.setTag(null);
        this.progressBar.setTag(null);
        // The root layout is held only by this class, not by the superclass.
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.recyclerView.setTag(null);
        this.pageTitleView.setTag(null);
        this.oldPriceView.setTag(null);
        this.nameView.setTag(null);
        // Tags the root view with this binding so the binding can be looked up from the view
        // later.
        setRootTag(root);
        // listeners
        this.clickListener = new PositionClickListener(this, 1);

        // Must run last: it sets 0x20 and schedules the first executeBindings() pass, which uses
        // the views and the listener set above.
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        // True while any source bit is still pending. Bits derived inside executeBindings() are never written
        // back here.
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs. 0x20 alone selects every block in executeBindings(), since all masks
            // include it.
            mDirtyFlags = 0x20L;
        }
        // Schedules executeBindings() rather than running it now, so any bits set before that pass
        // runs are handled together.
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Ids match the indices passed with each source: 0 dialogLoading, 1 selectedSgu, 2
        // pageEntity (in executeBindings()) and 3 the view model (in setViewModel). Unknown ids return false.
        switch (localFieldId) {
            case 0:
                return onEnabledChanged((MutableLiveData<Boolean>) object, fieldId);
            case 1:
                return onSguInfoChanged((MutableLiveData<PurchaseDetailPageEntity.SguInfo>) object, fieldId);
            case 2:
                return onPageEntityChanged((MutableLiveData<PurchaseDetailPageEntity>) object, fieldId);
            case 3:
                return onViewModelChanged((PurchaseDetailViewModel) object, fieldId);
        }
        return false;
    }

    /**
     * Called when the observed dialogLoading LiveData changes. Only BR._all sets the 0x1 bit and
     * returns true; any other fieldId leaves the mask alone and returns false.
     */
    private boolean onEnabledChanged(MutableLiveData<Boolean> ViewModelenabled, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    /**
     * Same pattern as onEnabledChanged, for the 0x2 bit of selectedSgu.
     */
    private boolean onSguInfoChanged(MutableLiveData<PurchaseDetailPageEntity.SguInfo> ViewModelselectedSgu, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    /**
     * Same pattern again, for the 0x4 bit of pageEntity.
     */
    private boolean onPageEntityChanged(MutableLiveData<PurchaseDetailPageEntity> ViewModelpageEntity, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    /**
     * Sets 0x8, the same bit setViewModel sets; 0x8 is in the masks 0x29, 0x2a, 0x3c and 0x2c, so
     * every LiveData is read again on the next pass.
     */
    private boolean onViewModelChanged(PurchaseDetailViewModel ViewModel, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void setItem(@Nullable ItemModel Item) {
        // The item is not observed, so this setter is the only source of 0x10. Only the 0x3f and
        // 0x3c masks include it, so an item change re-reads pageEntity and rebinds the recycler
        // list but not the page title.
        this.mItem = Item;
        synchronized (this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(BR.item);
        super.requestRebind();
    }

    @Override
    public void setViewModel(@Nullable PurchaseDetailViewModel ViewModel) {
        // The 3 must match case 3 in onFieldChange.
        updateRegistration(3, ViewModel);
        // Stored after the registration is switched; executeBindings() reads it once into a local.
        this.mViewModel = ViewModel;
        synchronized (this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        // Snapshot and clear under the lock, so a change that arrives during this pass sets bits
        // for the next pass instead of being lost.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int viewModelDialogLoadingViewVISIBLEViewGONE = 0;
        boolean viewModelDialogLoadingBoolean = false;
        Boolean viewModelDialogLoadingGetValue = null;
        // Fields are read once into locals, so a setter running mid-pass cannot mix two items or
        // two view models within one pass.
        ItemModel item = this.mItem;
        androidx.lifecycle.LiveData<Boolean> viewModelDialogLoading = null;
        int headImageWidth = 0;
        String statusDesc = null;
        androidx.lifecycle.LiveData<PurchaseDetailPageEntity.SguInfo> viewModelSelectedSgu = null;
        Long sguInfoCouponEndTime = null;
        androidx.lifecycle.LiveData<PurchaseDetailPageEntity> viewModelPageEntity = null;
        int countdownviewEmptyReactHideView = 0;
        int couponTitleEmptyReactHideView = 0;
        PurchaseDetailViewModel viewModel = this.mViewModel;
        String sguInfoCouponTitle = null;
        java.math.BigDecimal sguInfoCouponPrice = null;
        String pageEntityPageTitle = null;
        String sguInfoSellStatusColor = null;
        List pageEntityDetailInfoList = null;
        PurchaseDetailPageEntity pageEntity = null;
        Drawable roundDrawableDrawableCoupleItemFreeGradientViewGetContext = null;
        Drawable roundDrawableDrawableCoupleOldTeaGreyViewGetContext = null;
        int colorResIdColorResIdAViewGetContext = 0;
        int colorResIdColorResIdDViewGetContext = 0;
        Drawable sguInfoSellStatusDrawable = null;
        int sguInfoSellStatusTextColor = 0;
        Boolean sguInfoSellStatus = null;
        boolean viewModelSelectedSguSellStatusBoolean = false;
        PurchaseDetailPageEntity.SguInfo sguInfo = null;

        // Read only on a full rebind; on other passes headImageWidth stays 0, but it is used only
        // inside the 0x20 block below.
        if ((dirtyFlags & 0x20L) != 0) {
            headImageWidth = BannerBinding.INSTANCE.getHeadImageWidth();
        }

        // 0x3f covers all six source bits, so this block is skipped only when nothing is pending.
        if ((dirtyFlags & 0x3fL) != 0) {


                // Loading block: runs for a dialogLoading change (0x1), a new view model (0x8) or
                // a full rebind (0x20).
                if ((dirtyFlags & 0x29L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.dialogLoading
                        viewModelDialogLoading = viewModel.getDialogLoading();
                    }
                    // Called even with null, which drops the observer on any earlier LiveData in
                    // slot 0; a non-null value is observed so its changes reach onEnabledChanged.
                    updateLiveDataRegistration(0, viewModelDialogLoading);


                    // A null view model or a null value falls through as null, which safeUnbox
                    // turns into false, so the progress bar ends up GONE.
                    if (viewModelDialogLoading != null) {
                        // read viewModel.dialogLoading.getValue()
                        viewModelDialogLoadingGetValue = viewModelDialogLoading.getValue();
                    }


                    // read ViewDataBinding.safeUnbox(viewModel.dialogLoading.getValue())
                    viewModelDialogLoadingBoolean = safeUnbox(viewModelDialogLoadingGetValue);
                if((dirtyFlags & 0x29L) != 0) {
                    if(viewModelDialogLoadingBoolean) {
                            dirtyFlags |= 0x8000L;
                    }
                    else {
                            dirtyFlags |= 0x4000L;
                    }
                }


                    // read ViewDataBinding.safeUnbox(viewModel.dialogLoading.getValue()) ? View.VISIBLE : View.GONE
                    viewModelDialogLoadingViewVISIBLEViewGONE = (viewModelDialogLoadingBoolean) ? View.VISIBLE : View.GONE;
                }

                // Selected-SGU block: runs for 0x2, 0x8 or 0x20 and registers slot 1 the same way
                // as slot 0.
                if ((dirtyFlags & 0x2aL) != 0) {
                    if (viewModel != null) {
                        // read viewModel.selectedSgu
                        viewModelSelectedSgu = viewModel.getSelectedSgu();
                    }
                    updateLiveDataRegistration(1, viewModelSelectedSgu);


                    if (viewModelSelectedSgu != null) {
                        // read viewModel.selectedSgu.getValue()
                        sguInfo = viewModelSelectedSgu.getValue();
                    }


                    // With no selected SGU every field stays null: safeUnbox yields 0 and false,
                    // and StringUtils.isEmpty(null) is true, so bottomLayout and oldPriceView both
                    // end up GONE.
                    if (sguInfo != null) {
                        // read viewModel.selectedSgu.getValue().statusDesc
                        statusDesc = sguInfo.getStatusDesc();
                        // read viewModel.selectedSgu.getValue().couponEndTime
                        sguInfoCouponEndTime = sguInfo.getCouponEndTime();
                        // read viewModel.selectedSgu.getValue().couponTitle
                        sguInfoCouponTitle = sguInfo.getCouponTitle();
                        // read viewModel.selectedSgu.getValue().realPaidPrice()
                        sguInfoSellStatusColor = sguInfo.realPaidPrice();
                        // read viewModel.selectedSgu.getValue().couponPrice
                        sguInfoCouponPrice = sguInfo.getCouponPrice();
                        // read viewModel.selectedSgu.getValue().sellStatus
                        sguInfoSellStatus = sguInfo.getSellStatus();
                    }


                    // read ViewDataBinding.safeUnbox(viewModel.selectedSgu.getValue().couponEndTime)
                    long viewModelSelectedSguCouponEndTimeF0ViewModelSelectedSguCouponEndTime = safeUnbox(sguInfoCouponEndTime);
                    // read y_2.c(viewModel.selectedSgu.getValue().couponTitle)
                    boolean viewModelSelectedSguCouponTitle = StringUtils.isEmpty(sguInfoCouponTitle);
                    // read ViewDataBinding.safeUnbox(viewModel.selectedSgu.getValue().sellStatus)
                    viewModelSelectedSguSellStatusBoolean = safeUnbox(sguInfoSellStatus);
                    if((dirtyFlags & 0x2aL) != 0) {
                        if(viewModelSelectedSguCouponTitle) {
                                dirtyFlags |= 0x800L;
                        }
                        else {
                                dirtyFlags |= 0x400L;
                        }
                    }
                    // sellStatus picks local bits: true adds 0x2000 and 0x200, false adds 0x1000
                    // and 0x100. Only the chosen color and drawable are loaded further down.
                    if((dirtyFlags & 0x2aL) != 0) {
                        if(viewModelSelectedSguSellStatusBoolean) {
                                dirtyFlags |= 0x2000L;
                        }
                        else {
                                dirtyFlags |= 0x1000L;
                        }
                    }
                    if((dirtyFlags & 0x2aL) != 0) {
                        if(viewModelSelectedSguSellStatusBoolean) {
                                dirtyFlags |= 0x200L;
                        }
                        else {
                                dirtyFlags |= 0x100L;
                        }
                    }
                    if((dirtyFlags & 0x2aL) != 0) {
                        // Only a strictly positive end time shows the countdown area; for example,
                        // a null end time unboxes to 0 and gives View.GONE.
                        if(viewModelSelectedSguCouponEndTimeF0ViewModelSelectedSguCouponEndTime>0) {
                                dirtyFlags |= 0x80L;
                        }
                        else {
                                dirtyFlags |= 0x40L;
                        }
                    }


                    // read viewModel.selectedSgu.getValue().couponEndTime > 0 ? View.VISIBLE : View.GONE
                    countdownviewEmptyReactHideView = ((viewModelSelectedSguCouponEndTimeF0ViewModelSelectedSguCouponEndTime > 0) ? View.VISIBLE : View.GONE);
                    // read y_2.c(viewModel.selectedSgu.getValue().couponTitle) ? View.GONE : View.VISIBLE
                    couponTitleEmptyReactHideView = (viewModelSelectedSguCouponTitle ? View.GONE : View.VISIBLE);
                }

                // Page-entity block: 0x3c adds the item bit 0x10 to 0x4, 0x8 and 0x20, because the
                // list binding below needs both the item and the entity's list.
                if ((dirtyFlags & 0x3cL) != 0) {
                    if (viewModel != null) {
                        // read viewModel.pageEntity
                        viewModelPageEntity = viewModel.getPageEntity();
                    }
                    // Slot 2 is registered the same way, so pageEntity changes reach
                    // onPageEntityChanged.
                    updateLiveDataRegistration(2, viewModelPageEntity);


                    if (viewModelPageEntity != null) {
                        // read viewModel.pageEntity.getValue()
                        pageEntity = viewModelPageEntity.getValue();
                    }


                    // The title is read only under 0x2c, which lacks the item bit. After an
                    // item-only change pageEntityPageTitle stays null, but the title view is not
                    // rebound on that pass either.
                    if((dirtyFlags & 0x2cL) != 0) {
                        if(pageEntity != null) {
                            // read viewModel.pageEntity.getValue().pageTitle
                            pageEntityPageTitle = pageEntity.getPageTitle();
                        }
                    }
                    // detailInfoList stays null when the LiveData or its value is null.
                    if (pageEntity != null) {
                        // read viewModel.pageEntity.getValue().detailInfoList
                        pageEntityDetailInfoList = pageEntity.getDetailInfoList();
                    }
                }


        }
        // These four loads follow the bits set from sellStatus, so a pass fetches one drawable and
        // one color. For sellStatus true the mask gains 0x2200: the free gradient drawable and
        // color_72737D load, while the other two locals stay null and 0 and are never selected
        // below.
        if ((dirtyFlags & 0x200L) != 0) {
            roundDrawableDrawableCoupleItemFreeGradientViewGetContext = ContextCompat.getDrawable(getRoot().getContext(), R.drawable.couple_item_free_gradient_view);
        }
        if ((dirtyFlags & 0x2000L) != 0) {
            colorResIdColorResIdDViewGetContext = ContextCompat.getColor(getRoot().getContext(), R.color.color_72737D);
        }
        if ((dirtyFlags & 0x1000L) != 0) {
            colorResIdColorResIdAViewGetContext = ContextCompat.getColor(getRoot().getContext(), R.color.color_FF5A47);
        }
        if ((dirtyFlags & 0x100L) != 0) {
            roundDrawableDrawableCoupleOldTeaGreyViewGetContext = ContextCompat.getDrawable(getRoot().getContext(), R.drawable.couple_old_tea_grey_view);
        }
        // The ternaries test the same sellStatus that set the bits above, so they pick only a
        // resource that was loaded on this pass.
        if ((dirtyFlags & 0x2aL) != 0) {
            // read viewModel.selectedSgu.getValue().sellStatus ? couple_item_free_gradient_view : couple_old_tea_grey_view
            sguInfoSellStatusDrawable = viewModelSelectedSguSellStatusBoolean ? roundDrawableDrawableCoupleItemFreeGradientViewGetContext : roundDrawableDrawableCoupleOldTeaGreyViewGetContext;
            // read viewModel.selectedSgu.getValue().sellStatus ? color_72737D : color_FF5A47
            sguInfoSellStatusTextColor = viewModelSelectedSguSellStatusBoolean ? colorResIdColorResIdDViewGetContext : colorResIdColorResIdAViewGetContext;
        }
        // One-time setup on a full rebind: the icon click listener, a size taken from the head
        // image width plus a dimension resource, and a 1,1 grid layout for the list.
        if ((dirtyFlags & 0x20L) != 0) {
            this.iconView.setOnClickListener(this.clickListener);
            AchievementBindAdapter.setSizePx(this.titleView, headImageWidth, this.titleView.getResources().getDimension(R.dimen.simplex_indic_bg_padding_start));
            RecyclerViewDataBindingAdapter.setGridLayout(this.recyclerView, 1, 1, null);
        }
        // All selected-SGU views are rebound together from the locals read above;
        // sguInfoCouponEndTime may be null here and is passed on as it is.
        if ((dirtyFlags & 0x2aL) != 0) {
            BannerBinding.bindShadowTop(this.shadowLayout, sguInfoCouponEndTime);
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.titleView, sguInfoSellStatusDrawable);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleView, statusDesc);
            this.titleView.setTextColor(sguInfoSellStatusTextColor);
            this.bottomLayout.setVisibility(countdownviewEmptyReactHideView);
            this.oldPriceView.setVisibility(couponTitleEmptyReactHideView);
            BannerBinding.bindDiscount(this.oldPriceView, sguInfoCouponPrice);
            // The name view shows the string from realPaidPrice(), which was stored in
            // sguInfoSellStatusColor.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.nameView, sguInfoSellStatusColor);
        }
        if ((dirtyFlags & 0x29L) != 0) {
            // Visibility computed in the loading block: VISIBLE only when dialogLoading holds
            // true.
            this.progressBar.setVisibility(viewModelDialogLoadingViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x3cL) != 0) {
            // Rebinds the list whenever the item or the page entity changes; a null list is passed
            // through when the page entity or its LiveData is null.
            RecyclerViewDataBindingAdapter.bindMultiList(this.recyclerView, item, pageEntityDetailInfoList, false, null);
        }
        if ((dirtyFlags & 0x2cL) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.pageTitleView, pageEntityPageTitle);
        }
    }

    // callback impl #1
    @Override
    public final void onPositionClick(int callbackArg_0, View Handler) {
        // viewModel
        PurchaseDetailViewModel viewModel = mViewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;


        // A click before a view model is set does nothing; the position and view arguments are not
        // used.
        viewModelJavaLangObjectNull = (viewModel) != null;
        if (viewModelJavaLangObjectNull) {


            viewModel.showTip();
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Routes each layout variable to its setter, which sets the dirty bits; any other id
        // returns false and changes nothing.
        if (BR.item == variableId) {
            setItem((ItemModel) variable);
        } else if (BR.viewModel == variableId) {
            setViewModel((PurchaseDetailViewModel) variable);
        } else {
            return false;
        }
        return true;
    }
}
