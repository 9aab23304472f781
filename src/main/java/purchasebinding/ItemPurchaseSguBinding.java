/*
 * Binds the product page's SGU row. The constructor finds the list and lays it out horizontally.
 * setVariable keeps the page entity or the view model and asks for a rebind. Once both are
 * present, executeBindings builds an ItemModel over the entity's SGU list and the view model and
 * binds it to that list. The dirty flag, read by hasPendingBindings, is set by every accepted
 * variable or invalidateAll and cleared when a rebind starts.
 */
package purchasebinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alvetro.library.purchase.R;
import com.alvetro.library.purchase.operation.bean.PurchaseDetailPageEntity;

import app.generated.BR;
import app.model.ItemModel;
import app.viewmodel.PurchaseDetailViewModel;

/**
 * Binding of the product page's SGU options (ggr_item_purchase_sgu): a horizontal list of the page
 * entity's SGU rows (PurchaseDetailPageEntity.getSguList), each bound to the page's view model.
 */
public class ItemPurchaseSguBinding extends ViewDataBinding {

    public final RecyclerView sguList;
    private PurchaseDetailPageEntity mItem;
    private PurchaseDetailViewModel mViewModel;
    /**
     * Starts true, so the binding reports work pending right after construction, before any
     * variable is set.
     */
    private boolean dirty = true;

    public ItemPurchaseSguBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        sguList = root.findViewById(R.id.sgu_list);
        sguList.setLayoutManager(new LinearLayoutManager(root.getContext(), RecyclerView.HORIZONTAL, false));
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
        // Reached for either known id, even when the same object is set again; an unknown id has
        // already returned false and leaves the binding untouched.
        invalidateAll();
        return true;
    }

    @Override
    protected void executeBindings() {
        // Cleared before the null check, so a rebind with either variable missing still counts as
        // done until the next setVariable or invalidateAll.
        dirty = false;
        PurchaseDetailPageEntity item = mItem;
        PurchaseDetailViewModel viewModel = mViewModel;
        if (item == null || viewModel == null) {
            return;
        }
        // A new ItemModel is made on each rebind that passes the check, so setting either variable
        // again rebuilds the list's adapter from the current SGU list.
        ItemModel adapter = new ItemModel(item.getSguList(), viewModel);
        adapter.bindToRecyclerView(sguList);
    }
}
