/*
 * Base for an Sgu card binding: it holds the buy button, the card container and four text views as
 * public final fields. It also declares a bindable Sgu entry and page view model, which
 * ItemSguCardBinding sets and renders. The subclass resolves the views from the layout and passes
 * them in through the protected constructor.
 */
package app.purchase.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.alvetro.library.common.widget.EnhanceTextView;
import com.alvetro.library.purchase.operation.bean.PurchaseDetailPageEntity;

import app.viewmodel.PurchaseDetailViewModel;

public abstract class ItemSguCardBaseBinding extends ViewDataBinding {
  @Bindable
  protected PurchaseDetailPageEntity.SguInfo mSguInfo;

  @Bindable
  protected PurchaseDetailViewModel mViewModel;

  @NonNull
  public final TextView btnBuy;

  @NonNull
  public final EnhanceTextView itemDescription;

  @NonNull
  public final ConstraintLayout itemLogin;

  @NonNull
  public final EnhanceTextView itemName;

  @NonNull
  public final EnhanceTextView itemPrice;

  @NonNull
  public final EnhanceTextView itemStage;

  /**
   * Fields are assigned in parameter order, so a subclass must pass the views in this sequence.
   * ItemSguCardBinding passes 2 as _localFieldCount, one slot for the view model and one for its
   * page LiveData.
   */
  protected ItemSguCardBaseBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView btnBuy, EnhanceTextView itemDescription, ConstraintLayout itemLogin,
      EnhanceTextView itemName, EnhanceTextView itemPrice, EnhanceTextView itemStage) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnBuy = btnBuy;
    this.itemDescription = itemDescription;
    this.itemLogin = itemLogin;
    this.itemName = itemName;
    this.itemPrice = itemPrice;
    this.itemStage = itemStage;
  }
}
