/*
 * Binds a layout that has no variables. The constructor only ties the root view to this binding,
 * and the other overrides report nothing pending, accept no variable and do nothing on rebind.
 */
package purchasebinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * Binding of the gap between two SGU options (ggr_item_purchase_sgu_list_decoration): a plain view
 * with nothing to bind.
 */
public class ItemPurchaseSguListDecorationBinding extends ViewDataBinding {

    public ItemPurchaseSguListDecorationBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        root.setTag(null);
        setRootTag(root);
    }

    @Override
    public boolean hasPendingBindings() {
        return false;
    }

    @Override
    public void invalidateAll() {
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Returning false for every id tells the caller that no variable belongs to this layout,
        // so nothing set here is kept.
        return false;
    }

    @Override
    protected void executeBindings() {
    }
}
