/*
 * Sizes a single ConstraintLayout from the page view model. It counts the entries in pageEntity's
 * sguInfoList and passes the count to BannerBinding.INSTANCE.getItemSpacing. It then applies that
 * result, together with the sgu_item_height dimension, through AchievementBindAdapter.setSizePx.
 * The view model is observed in slot 1 and its pageEntity LiveData in slot 0, so replacing either
 * one reruns the sizing. Setters and observer callbacks set bits in mDirtyFlags and request a
 * rebind; executeBindings clears the bits and recomputes.
 */
package app.purchase.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.alvetro.library.purchase.operation.bean.PurchaseDetailPageEntity;

import java.util.List;

import app.generated.BR;
import app.generated.DimenRes;
import app.layout.AchievementBindAdapter;
import app.util.BannerBinding;
import app.viewmodel.PurchaseDetailViewModel;

public class SguItemBinding extends SguItemBaseBinding  {

    @androidx.annotation.Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @androidx.annotation.Nullable
    private static final SparseIntArray sViewsWithIds = null;
    @androidx.annotation.NonNull
    private final ConstraintLayout mboundView0;

    // flag mapping
    // 0: viewModel.pageEntity
    // 1: viewModel
    private long mDirtyFlags = -1L;
    public SguItemBinding(@androidx.annotation.NonNull DataBindingComponent bindingComponent, @androidx.annotation.NonNull View root) {
        // mapBindings gets a count of 1 because only the root, in slot 0, is bound.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }
    private SguItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 2 reserves observer slots for pageEntity and the view model; no views are handed to the
        // superclass constructor.
        super(bindingComponent, root, 2
        );
        this.mboundView0 = (ConstraintLayout) bindings[0];
        // Clears the tag that was used to find the root during lookup.
        this.mboundView0.setTag(null);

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
            // 0x8 is the full-rebind bit and is part of mask 0xb, so it forces the sizing after
            // construction.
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
        // A new page value sets 0x1, which is in mask 0xb and resizes the view.
        if (fieldId == BR._all) {
            synchronized(this) {
                    this.mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModel(PurchaseDetailViewModel ViewModel, int fieldId) {
        // Only whole-object changes are acted on; any other property id returns false.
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
        this.mSguInfo = SguInfo;
    }

    public void setViewModel(@androidx.annotation.Nullable PurchaseDetailViewModel ViewModel) {
        // Moves observer slot 1 to the new view model and sets 0x2, so the next pass re-reads
        // pageEntity from it.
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
        synchronized(this) {
            // Snapshot and reset under the lock, so updates during the pass set new bits for a
            // later pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        LiveData<PurchaseDetailPageEntity> viewModelPageEntity = null;
        int androidxDatabindingViewDataBindingSafeUnboxViewModelSguInfoListSize = 0;
        PurchaseDetailPageEntity viewModelPageEntityGetValue = null;
        List<PurchaseDetailPageEntity.SguInfo> viewModelSguInfoList = null;
        PurchaseDetailViewModel viewModel = mViewModel;
        int androidxDatabindingViewDataBindingSafeUnboxViewModelSguInfoListSizeBannerBindingINSTANCEGetItemSpacingViewModelSguInfoListSize = 0;

        // 0xb covers pageEntity (0x1), view model (0x2) and full rebind (0x8).
        if ((dirtyFlags & 0xbL) != 0) {

                if (viewModel != null) {
                    // read viewModel.pageEntity
                    viewModelPageEntity = viewModel.getPageEntity();
                }
                // Re-registers slot 0 on the current pageEntity, or drops it when the view model
                // is null, so only the current LiveData triggers resizing.
                updateLiveDataRegistration(0, viewModelPageEntity);


                if (viewModelPageEntity != null) {
                    // read viewModel.pageEntity.getValue()
                    viewModelPageEntityGetValue = viewModelPageEntity.getValue();
                }


                if (viewModelPageEntityGetValue != null) {
                    // read viewModel.pageEntity.getValue().sguInfoList
                    viewModelSguInfoList = viewModelPageEntityGetValue.getSguInfoList();
                }


                if (viewModelSguInfoList != null) {
                    // read viewModel.pageEntity.getValue().sguInfoList.size()
                    androidxDatabindingViewDataBindingSafeUnboxViewModelSguInfoListSize = viewModelSguInfoList.size();
                }
            // The size stays 0 if any link is null, so getItemSpacing(0) is used then; 5 entries
            // give getItemSpacing(5).
            androidxDatabindingViewDataBindingSafeUnboxViewModelSguInfoListSizeBannerBindingINSTANCEGetItemSpacingViewModelSguInfoListSize = BannerBinding.INSTANCE.getItemSpacing(androidxDatabindingViewDataBindingSafeUnboxViewModelSguInfoListSize);
        }
        if ((dirtyFlags & 0xbL) != 0) {
            // The second size is sgu_item_height, read as a pixel float through
            // Resources.getDimension on each pass.
            AchievementBindAdapter.setSizePx(this.mboundView0, androidxDatabindingViewDataBindingSafeUnboxViewModelSguInfoListSizeBannerBindingINSTANCEGetItemSpacingViewModelSguInfoListSize, this.mboundView0.getResources().getDimension(DimenRes.sgu_item_height));
        }
    }
}
