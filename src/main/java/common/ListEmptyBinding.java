package common;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import app.layout.ActionItem;

/**
 * Base of the binding of the common empty-list layout (ggr_layout_list_empty): the list screens set
 * the item it shows (its text, and the action its button runs).
 */
public abstract class ListEmptyBinding extends ViewDataBinding {
  protected ActionItem mItem;

  protected ListEmptyBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setItem(ActionItem item);

  public ActionItem getItem() {
    return mItem;
  }
}
