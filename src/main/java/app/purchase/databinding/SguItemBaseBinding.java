/*
 * Declares the data-binding base for the SGU spacer layout: it holds an SguInfo entry and the
 * purchase detail view model as @Bindable fields for generated subclasses to set and read, and its
 * constructor passes the observed field count straight to ViewDataBinding.
 */
package app.purchase.databinding;

import android.view.View;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.alvetro.library.purchase.operation.bean.PurchaseDetailPageEntity;

import app.viewmodel.PurchaseDetailViewModel;

/**
 * The two variables of the SGU list's head and foot spacer (ggr_item_purchase_sgu_list_head).
 */
public abstract class SguItemBaseBinding extends ViewDataBinding {
  @Bindable
  protected PurchaseDetailPageEntity.SguInfo mSguInfo;

  @Bindable
  protected PurchaseDetailViewModel mViewModel;

  protected SguItemBaseBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }
}
