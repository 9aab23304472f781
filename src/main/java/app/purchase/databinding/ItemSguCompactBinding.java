/*
 * Binds one Sgu entry and the page view model to a compact row: entry texts and feature
 * visibility, plus a row width derived from the number of entries on the page. Setters mark bits
 * in mDirtyFlags and request a rebind; executeBindings snapshots and clears the bits and redoes
 * only the marked outputs. The view model (slot 1) and its pageEntity LiveData (slot 0) are
 * observed. There is no selection or click handling, so only whole-object view model changes cause
 * work.
 */
package app.purchase.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.alvetro.library.common.widget.EnhanceTextView;
import com.alvetro.library.purchase.operation.bean.PurchaseDetailPageEntity;

import java.util.List;

import app.generated.BR;
import app.generated.IdRes;
import app.layout.AchievementBindAdapter;
import adapter.TextBindingAdapter;
import app.util.BannerBinding;
import app.viewmodel.PurchaseDetailViewModel;

public class ItemSguCompactBinding extends ItemSguCompactBaseBinding  {

    @androidx.annotation.Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @androidx.annotation.Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // item_stage has no bound value, so it is found by id into slot 5 instead of through a
        // binding tag.
        sViewsWithIds.put(IdRes.item_stage, 5);
    }

    // flag mapping
    // 0: viewModel.pageEntity
    // 1: viewModel
    // 2: SguInfo
    private long mDirtyFlags = -1L;
    public ItemSguCompactBinding(@androidx.annotation.NonNull DataBindingComponent bindingComponent, @androidx.annotation.NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private ItemSguCompactBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 2 is the number of observed objects, and each array slot is cast to its view type,
        // starting with rootLayout in slot 0.
        super(bindingComponent, root, 2
            , (ConstraintLayout) bindings[0]
            , (TextView) bindings[2]
            , (EnhanceTextView) bindings[4]
            , (EnhanceTextView) bindings[1]
            , (EnhanceTextView) bindings[3]
            , (EnhanceTextView) bindings[5]
            );
        // Clears the lookup tags on the five tagged views; stageView was found by id and has none.
        this.rootLayout.setTag(null);
        this.descriptionView.setTag(null);
        this.featureView.setTag(null);
        this.nameView.setTag(null);
        this.priceView.setTag(null);

        setRootTag(root);
        invalidateAll();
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
    public void invalidateAll() {
        synchronized(this) {
            // 0x8 is the full-rebind bit. Both masks in executeBindings (0xc and 0xb) include it,
            // so this one value refreshes texts, visibility and width.
            mDirtyFlags = 8L;
        }
        requestRebind();
    }
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelPageEntity((MutableLiveData<PurchaseDetailPageEntity>) object, fieldId);
            case 1 :
                return onChangeViewModel((PurchaseDetailViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelPageEntity(MutableLiveData<PurchaseDetailPageEntity> ViewModelPageEntity, int fieldId) {
        // A new page value sets 0x1, which affects only the width (mask 0xb).
        if (fieldId == BR._all) {
            synchronized(this) {
                    this.mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModel(PurchaseDetailViewModel ViewModel, int fieldId) {
        // Only whole-object notifications are handled; a property change with any other id returns
        // false and triggers no rebind.
        if (fieldId == BR._all) {
            synchronized(this) {
                    this.mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @androidx.annotation.Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.sguInfo == variableId) {
            setSguInfo((PurchaseDetailPageEntity.SguInfo) variable);
        }
        else if (BR.viewModel == variableId) {
            setViewModel((PurchaseDetailViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setSguInfo(@androidx.annotation.Nullable PurchaseDetailPageEntity.SguInfo SguInfo) {
        // Sets 0x4, which is only in mask 0xc, so a new entry redraws the texts without
        // recomputing the width.
        this.mSguInfo = SguInfo;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.sguInfo);
        super.requestRebind();
    }

    public void setViewModel(@androidx.annotation.Nullable PurchaseDetailViewModel ViewModel) {
        // Moves observer slot 1 to the new view model, so the old one can no longer mark this
        // binding dirty.
        updateRegistration(1, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Taken and reset under the lock, so updates made during the pass are kept for the next
        // one.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        PurchaseDetailPageEntity.SguInfo sguInfo = mSguInfo;
        String sguInfoFeature = null;
        String sguInfoFormatPrice = null;
        String sguInfoDescription = null;
        String sguInfoName = null;
        int androidxDatabindingViewDataBindingSafeUnboxViewModelSguInfoListSizeInt2 = 0;
        LiveData<PurchaseDetailPageEntity> viewModelPageEntity = null;
        int sguInfoItemFeatureVisibility = 0;
        PurchaseDetailPageEntity viewModelPageEntityGetValue = null;
        PurchaseDetailViewModel viewModel = mViewModel;
        List<PurchaseDetailPageEntity.SguInfo> viewModelPageEntityGetValueSguInfoList = null;
        int androidxDatabindingViewDataBindingSafeUnboxViewModelSguInfoListSizeInt22 = 0;

        // 0xc means entry (0x4) or full rebind (0x8). A null entry leaves every text null and the
        // visibility 0 (View.VISIBLE).
        if ((dirtyFlags & 0xcL) != 0) {

            if (sguInfo != null) {
                // read SguInfo.feature
                sguInfoFeature = sguInfo.getFeature();
                // read SguInfo.formatPrice()
                sguInfoFormatPrice = sguInfo.formatPrice();
                // read SguInfo.description
                sguInfoDescription = sguInfo.getDescription();
                // read SguInfo.name
                sguInfoName = sguInfo.getName();
                // read SguInfo.itemFeatureVisibility
                sguInfoItemFeatureVisibility = sguInfo.getItemFeatureVisibility();
            }
        }
        // 0xb means pageEntity (0x1), view model (0x2) or full rebind (0x8). Registering even a
        // null LiveData keeps slot 0 matched to the current view model.
        if ((dirtyFlags & 0xbL) != 0) {
                if (viewModel != null) {
                    // read viewModel.pageEntity
                    viewModelPageEntity = viewModel.getPageEntity();
                }
                updateLiveDataRegistration(0, viewModelPageEntity);


                if (viewModelPageEntity != null) {
                    // read viewModel.pageEntity.getValue()
                    viewModelPageEntityGetValue = viewModelPageEntity.getValue();
                }


                if (viewModelPageEntityGetValue != null) {
                    // read viewModel.pageEntity.getValue().sguInfoList
                    viewModelPageEntityGetValueSguInfoList = viewModelPageEntityGetValue.getSguInfoList();
                }


                if (viewModelPageEntityGetValueSguInfoList != null) {
                    // read viewModel.pageEntity.getValue().sguInfoList.size()
                    androidxDatabindingViewDataBindingSafeUnboxViewModelSguInfoListSizeInt22 = viewModelPageEntityGetValueSguInfoList.size();
                }
            // A null anywhere in the chain gives size 0: with no view model, getItemWidth(0) is
            // used, and a page with 4 entries uses getItemWidth(4).
            androidxDatabindingViewDataBindingSafeUnboxViewModelSguInfoListSizeInt2 = BannerBinding.INSTANCE.getItemWidth(androidxDatabindingViewDataBindingSafeUnboxViewModelSguInfoListSizeInt22);
        }
        if ((dirtyFlags & 0xbL) != 0) {

                // -2.0F is passed through unchanged as the second size argument.
                AchievementBindAdapter.setSizePx(this.rootLayout, androidxDatabindingViewDataBindingSafeUnboxViewModelSguInfoListSizeInt2, -2.0F);
        }
        if ((dirtyFlags & 0xcL) != 0) {
            // descriptionView receives the description and featureView the feature text; the
            // feature text's visibility comes from the entry.
            TextBindingAdapter.setText(this.descriptionView, sguInfoDescription);
            TextBindingAdapter.setText(this.featureView, sguInfoFeature);
            AchievementBindAdapter.setVisibility(this.featureView, sguInfoItemFeatureVisibility);
            TextBindingAdapter.setText(this.nameView, sguInfoName);
            TextBindingAdapter.setText(this.priceView, sguInfoFormatPrice);
        }
    }
}
