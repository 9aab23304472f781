/*
 * Base for a compact Sgu row binding. It stores the root ConstraintLayout, a description TextView
 * and four EnhanceTextViews in public final fields, and declares a bindable Sgu entry and page
 * view model. ItemSguCompactBinding resolves the views, passes them through the protected
 * constructor and fills the variables.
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

public abstract class ItemSguCompactBaseBinding extends ViewDataBinding {
  @Bindable
  protected PurchaseDetailPageEntity.SguInfo mSguInfo;

  @Bindable
  protected PurchaseDetailViewModel mViewModel;

  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final TextView descriptionView;

  @NonNull
  public final EnhanceTextView featureView;

  @NonNull
  public final EnhanceTextView nameView;

  @NonNull
  public final EnhanceTextView priceView;

  @NonNull
  public final EnhanceTextView stageView;

  /**
   * Fields are assigned in parameter order, so a subclass must pass the views in this sequence.
   * ItemSguCompactBinding passes 2 as _localFieldCount for its two observed objects.
   */
  protected ItemSguCompactBaseBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout rootLayout, TextView descriptionView, EnhanceTextView featureView,
      EnhanceTextView nameView, EnhanceTextView priceView, EnhanceTextView stageView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rootLayout = rootLayout;
    this.descriptionView = descriptionView;
    this.featureView = featureView;
    this.nameView = nameView;
    this.priceView = priceView;
    this.stageView = stageView;
  }
}
