/*
 * Holds an item and a view model set through setVariable. On each pass it hands the item's head
 * images and the view model's listener to BannerBinding.bindBanner, together with fixed numeric
 * arguments. A single dirty flag stands for both variables, so changing either one rebinds the
 * whole banner.
 */
package purchasebinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.alvetro.library.purchase.R;
import com.alvetro.library.purchase.operation.bean.PurchaseDetailPageEntity;
import com.youth.banner.Banner;

import app.generated.BR;
import app.util.BannerBinding;
import app.viewmodel.PurchaseDetailViewModel;

/**
 * Binding of the product page's head images (ggr_item_purchase_banner): a looping banner whose
 * clicks go to the view model's head image listener.
 */
public class ItemPurchaseBannerBinding extends ViewDataBinding {

    public final Banner<PurchaseDetailPageEntity.HeadImage, BannerBinding.ImageBannerAdapter<PurchaseDetailPageEntity.HeadImage, RecyclerView.ViewHolder>> banner;
    private PurchaseDetailPageEntity mItem;
    private PurchaseDetailViewModel mViewModel;
    /**
     * Starts true, so the first executeBindings binds even before any variable is set.
     */
    private boolean dirty = true;

    @SuppressWarnings("unchecked")
    public ItemPurchaseBannerBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Found by id rather than through mapBindings; only the Banner class is checked at
        // runtime, while the generic arguments are not.
        banner = (Banner<PurchaseDetailPageEntity.HeadImage, BannerBinding.ImageBannerAdapter<PurchaseDetailPageEntity.HeadImage, RecyclerView.ViewHolder>>) root.findViewById(R.id.purchase_banner);
        root.setTag(null);
        setRootTag(root);
    }

    @Override
    public boolean hasPendingBindings() {
        return dirty;
    }

    @Override
    public void invalidateAll() {
        dirty = true;
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        if (BR.item == variableId) {
            mItem = (PurchaseDetailPageEntity) variable;
        } else if (BR.viewModel == variableId) {
            mViewModel = (PurchaseDetailViewModel) variable;
        } else {
            return false;
        }
        // Either variable marks the flag and requests a rebind.
        invalidateAll();
        return true;
    }

    @Override
    protected void executeBindings() {
        dirty = false;
        PurchaseDetailPageEntity item = mItem;
        PurchaseDetailViewModel viewModel = mViewModel;
        // A null item or view model passes null images or a null listener, and bindBanner decides
        // what that shows.
        BannerBinding.bindBanner(banner, 6, null, null, 6, 8, 3000L,
                item == null ? null : item.getHeadImages(),
                viewModel == null ? null : viewModel.getHeadImageListener(),
                null);
    }
}
