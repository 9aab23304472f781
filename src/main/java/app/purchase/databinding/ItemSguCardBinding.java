/*
 * Binds one Sgu entry and the shared page view model to a purchase card. It sets entry texts and
 * feature visibility, a selected or unselected background, a width derived from the number of
 * entries on the page, and a click that selects the entry. Setters and observer callbacks only set
 * bits in mDirtyFlags and request a rebind. executeBindings then snapshots and clears those bits
 * and recomputes only the outputs whose inputs are marked. The view model (slot 1) and its
 * pageEntity LiveData (slot 0) are observed, so changes in either rerun the matching parts.
 */
package app.purchase.databinding;

import android.graphics.drawable.Drawable;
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

import androidx.databinding.adapters.ViewBindingAdapter;
import adapter.TextBindingAdapter;
import app.generated.BR;
import app.generated.DrawableRes;
import app.generated.IdRes;
import app.layout.AchievementBindAdapter;
import app.listener.PositionClickListener;
import androidx.core.content.ContextCompat;
import app.util.BannerBinding;
import app.viewmodel.PurchaseDetailViewModel;

public class ItemSguCardBinding extends ItemSguCardBaseBinding implements PositionClickListener.OnPositionClick {

    @androidx.annotation.Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @androidx.annotation.Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // item_stage has no bound value, so mapBindings finds it by id into slot 5; the other five
        // views are found through binding tags.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(IdRes.item_stage, 5);
    }
    // listeners
    @androidx.annotation.Nullable
    private final View.OnClickListener mCallback1;

    // flag mapping
    // 0: viewModel.pageEntity
    // 1: viewModel
    // 2: SguInfo
    // 3: viewModel.selectedItemId
    private long mDirtyFlags = -1L;
    public ItemSguCardBinding(@androidx.annotation.NonNull DataBindingComponent bindingComponent, @androidx.annotation.NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private ItemSguCardBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 2 is the number of observed objects, pageEntity and viewModel; each array slot is cast
        // to its view type, with slot 0 going to itemLogin.
        super(bindingComponent, root, 2
            , (TextView) bindings[2]
            , (EnhanceTextView) bindings[3]
            , (ConstraintLayout) bindings[0]
            , (EnhanceTextView) bindings[1]
            , (EnhanceTextView) bindings[4]
            , (EnhanceTextView) bindings[5]
            );
        // Clears the binding tags mapBindings used to locate these views; itemStage was found by
        // id, so it has none to clear.
        this.btnBuy.setTag(null);
        this.itemDescription.setTag(null);
        this.itemLogin.setTag(null);
        this.itemName.setTag(null);
        this.itemPrice.setTag(null);

        setRootTag(root);
        // listeners
        mCallback1 = new PositionClickListener(this, 1);
        // mCallback1 must exist before this call, because the pass triggered here (bit 0x10)
        // attaches it to the card.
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
            // Assigns rather than ORs. 0x10 is the full-rebind bit and is part of every input mask
            // in executeBindings, so this one bit refreshes all outputs and sets the click
            // listener.
            mDirtyFlags = 16L;
        }
        requestRebind();
    }
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot passed to updateLiveDataRegistration or updateRegistration.
        // Returning true makes ViewDataBinding schedule a rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelPageEntity((MutableLiveData<PurchaseDetailPageEntity>) object, fieldId);
            case 1 :
                return onChangeViewModel((PurchaseDetailViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelPageEntity(MutableLiveData<PurchaseDetailPageEntity> ViewModelPageEntity, int fieldId) {
        // A new page value sets 0x1, which feeds only the width calculation (mask 0x13).
        if (fieldId == BR._all) {
            synchronized(this) {
                    this.mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModel(PurchaseDetailViewModel ViewModel, int fieldId) {
        // A whole-object change sets 0x2, which reaches both the width (0x13) and the selection
        // background (0x1e).
        if (fieldId == BR._all) {
            synchronized(this) {
                    this.mDirtyFlags |= 0x2L;
            }
            return true;
        }
        else if (fieldId == BR.selectedItemId) {
            synchronized(this) {
                    this.mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    /**
     * Click target of mCallback1 on the card. It ignores position and view and asks the view model
     * to select the current mSguInfo, which may be null; with no view model the click does
     * nothing.
     */
    @Override
    public final void onPositionClick(int position, View callbackArg_0) {
        // sguInfo
        PurchaseDetailPageEntity.SguInfo sguInfo = mSguInfo;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;
        // viewModel
        PurchaseDetailViewModel viewModel = mViewModel;

        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {

            viewModel.selectSgu(sguInfo);
        }
    }
    @Override
    public boolean setVariable(int variableId, @androidx.annotation.Nullable Object variable)  {
        // Returns false for any variable id this layout does not declare.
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
        // Sets 0x4, which refreshes texts, visibility and the selection background. The entry
        // itself is not observed, so edits inside it show only when it is set again.
        this.mSguInfo = SguInfo;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.sguInfo);
        super.requestRebind();
    }

    public void setViewModel(@androidx.annotation.Nullable PurchaseDetailViewModel ViewModel) {
        // Moves observer slot 1 to the new view model before storing it, so the previous one can
        // no longer mark this binding dirty.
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
        // The flags are copied and cleared under the lock, so changes made during the pass set
        // fresh bits and cause another pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        PurchaseDetailPageEntity.SguInfo sguInfo = mSguInfo;
        PurchaseDetailViewModel viewModel = mViewModel;
        String sguInfoFeature = null;
        String sguInfoFormatPrice = null;
        String sguInfoDescription = null;
        String sguInfoName = null;
        boolean sguInfoItemIdViewModelSelectedItemId = false;
        LiveData<PurchaseDetailPageEntity> viewModelPageEntity = null;
        String sguInfoItemId = null;
        int androidxDatabindingViewDataBindingSafeUnboxViewModelPageEntityGetValueSguInfoListSize = 0;
        int bannerBindingINSTANCEGetItemWidthViewModelPageEntityGetValueSguInfoListSize = 0;
        PurchaseDetailPageEntity viewModelPageEntityGetValue = null;
        String viewModelSelectedItemId = null;
        List<PurchaseDetailPageEntity.SguInfo> viewModelPageEntityGetValueSguInfoList = null;
        int sguInfoItemFeatureVisibility = 0;

        // 0x1e covers every input of the selection: view model 0x2, entry 0x4, selectedItemId 0x8
        // and full rebind 0x10. 0x14 narrows this to entry or full rebind for the text fields.
        if ((dirtyFlags & 0x1eL) != 0) {

            if ((dirtyFlags & 0x14L) != 0) {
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
                // The item id is read for any selection-related change, even when the texts above
                // are skipped, because the comparison below needs it.
                if (sguInfo != null) {
                    // read SguInfo.itemId
                    sguInfoItemId = sguInfo.getItemId();
                }
        }
        if ((dirtyFlags & 0x1fL) != 0) {

            if ((dirtyFlags & 0x1eL) != 0) {
                if (viewModel != null) {
                    // read viewModel.selectedItemId
                    viewModelSelectedItemId = viewModel.getSelectedItemId();
                }

                // read SguInfo.itemId == viewModel.selectedItemId
                sguInfoItemIdViewModelSelectedItemId = (sguInfoItemId) == null ? (viewModelSelectedItemId) == null : sguInfoItemId.equals(viewModelSelectedItemId);
            // Sets local bit 0x40 on a match and 0x20 otherwise, so only the drawable shown is
            // loaded. For example, entry id "a" with selected id "a" gives 0x40, while selected id
            // null gives 0x20; two null ids count as a match.
            if((dirtyFlags & 0x1eL) != 0) {
                if(sguInfoItemIdViewModelSelectedItemId) {
                        dirtyFlags |= 0x40L;
                }
                else {
                        dirtyFlags |= 0x20L;
                }
            }
            }
            // 0x13 (page LiveData, view model, full rebind) drives the width. Registration is
            // refreshed here because a new view model may return another pageEntity, and a null
            // LiveData drops the old observer.
            if ((dirtyFlags & 0x13L) != 0) {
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
                    androidxDatabindingViewDataBindingSafeUnboxViewModelPageEntityGetValueSguInfoListSize = viewModelPageEntityGetValueSguInfoList.size();
                }
            // A null anywhere along viewModel, pageEntity, its value or sguInfoList leaves the
            // size at 0, so getItemWidth(0) is used; a list of 3 entries gives getItemWidth(3).
            bannerBindingINSTANCEGetItemWidthViewModelPageEntityGetValueSguInfoListSize = BannerBinding.INSTANCE.getItemWidth(androidxDatabindingViewDataBindingSafeUnboxViewModelPageEntityGetValueSguInfoListSize);
            }
        }

        Drawable itemLoginUnselectedDrawable = null;
        Drawable itemLoginSelectedDrawable = null;
        Drawable itemLoginBackground = null;

        if ((dirtyFlags & 0x20L) != 0) {
                    itemLoginUnselectedDrawable = ContextCompat.getDrawable(getRoot().getContext(), DrawableRes.card_unselected_bg);
        }
        if ((dirtyFlags & 0x40L) != 0) {
                    itemLoginSelectedDrawable = ContextCompat.getDrawable(getRoot().getContext(), DrawableRes.card_selected_bg);
        }
        // Whenever 0x1e is set, the block above has set 0x20 or 0x40, so the ternary always picks
        // the drawable that was actually loaded.
        if ((dirtyFlags & 0x1eL) != 0) {
            // read SguInfo.itemId == viewModel.selectedItemId ? selected : unselected
            itemLoginBackground = sguInfoItemIdViewModelSelectedItemId ? itemLoginSelectedDrawable : itemLoginUnselectedDrawable;
        }
        if ((dirtyFlags & 0x14L) != 0) {
            // btnBuy shows the description and itemDescription the feature text. With a null
            // entry, all texts are null and the visibility is 0 (View.VISIBLE).
            TextBindingAdapter.setText(this.btnBuy, sguInfoDescription);
            TextBindingAdapter.setText(this.itemDescription, sguInfoFeature);
            AchievementBindAdapter.setVisibility(this.itemDescription, sguInfoItemFeatureVisibility);
            TextBindingAdapter.setText(this.itemName, sguInfoName);
            TextBindingAdapter.setText(this.itemPrice, sguInfoFormatPrice);
        }
        if ((dirtyFlags & 0x1eL) != 0) {
            ViewBindingAdapter.setBackground(this.itemLogin, itemLoginBackground);
        }
        // mCallback1 is final, so it is attached only on a full rebind.
        if ((dirtyFlags & 0x10L) != 0) {
            this.itemLogin.setOnClickListener(mCallback1);
        }
        if ((dirtyFlags & 0x13L) != 0) {
            // Applies the width computed above; -2.0F is passed unchanged as the second size
            // argument.
            AchievementBindAdapter.setSizePx(this.itemLogin, bannerBindingINSTANCEGetItemWidthViewModelPageEntityGetValueSguInfoListSize, -2.0F);
        }
    }
}
