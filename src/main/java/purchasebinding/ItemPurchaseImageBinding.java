/*
 * Sizes and loads one detail image. setItem stores the item, marks it dirty and requests a rebind.
 * executeBindings then sets the view's height from the item's proportions before Glide loads the
 * image into the view.
 */
package purchasebinding;

import android.view.View;
import android.widget.ImageView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.bumptech.glide.Glide;
import com.alvetro.library.purchase.operation.bean.PurchaseDetailPageEntity;

import app.generated.BR;

/**
 * Binding of one detail image of the product page (ggr_item_purchase_imge): the image fills the
 * width and keeps the proportions the page gives (imageWidth x imageLength).
 */
public class ItemPurchaseImageBinding extends ViewDataBinding {

    public final ImageView imageView;
    private PurchaseDetailPageEntity.DetailImage mItem;
    private boolean dirty = true;

    public ItemPurchaseImageBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        imageView = (ImageView) root;
        root.setTag(null);
        setRootTag(root);
    }

    public void setItem(PurchaseDetailPageEntity.DetailImage item) {
        mItem = item;
        dirty = true;
        requestRebind();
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
            setItem((PurchaseDetailPageEntity.DetailImage) variable);
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        dirty = false;
        PurchaseDetailPageEntity.DetailImage item = mItem;
        // With no item, the view keeps whatever it showed before.
        if (item == null) {
            return;
        }
        Integer width = item.getImageWidth();
        Integer length = item.getImageLength();
        // Uses the display width, not the view's measured width, so the height suits an image
        // spanning the full screen width.
        int viewWidth = imageView.getResources().getDisplayMetrics().widthPixels;
        // The height changes only when both sizes are known and the width is positive, which also
        // rules out division by zero; otherwise the previous height stays.
        if (width != null && length != null && width > 0) {
            // Integer arithmetic, multiplying before dividing: a 1080 px screen and a 750 x 1000
            // image give 1080 * 1000 / 750 = 1440.
            imageView.getLayoutParams().height = viewWidth * length / width;
            imageView.requestLayout();
        }
        Glide.with(imageView).load(item.getImage()).into(imageView);
    }
}
