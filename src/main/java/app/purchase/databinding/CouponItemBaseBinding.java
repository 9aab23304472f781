/*
 * Holds typed references to the views of a coupon item layout, plus two bindable variables: a page
 * view model and an item model. A concrete subclass resolves each view from the inflated layout
 * and hands it to the protected constructor. The constructor stores each view in a public final
 * field, so callers reach views without lookups. Setting the variables is left to the abstract
 * setViewModel and setItem, so any logic that turns them into view state sits in a subclass.
 */
package app.purchase.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.alvetro.library.common.widget.CircleProgressBar;
import com.alvetro.library.common.widget.EnhanceTextView;
import com.alvetro.library.common.widget.ShadowLayout;
import com.alvetro.library.common.widget.SuperView;
import com.alvetro.library.purchase.countdownview.CouponCountdownView;

import app.model.ItemModel;
import app.viewmodel.PurchaseDetailViewModel;

public abstract class CouponItemBaseBinding extends ViewDataBinding {
  @Bindable
  protected PurchaseDetailViewModel mViewModel;

  @Bindable
  protected ItemModel mItem;

  @NonNull
  public final ImageView iconView;

  @NonNull
  public final ShadowLayout shadowLayout;

  @NonNull
  public final EnhanceTextView titleView;

  @NonNull
  public final ConstraintLayout centerLayout;

  @NonNull
  public final ConstraintLayout bottomLayout;

  @NonNull
  public final TextView couponCountdowText;

  @NonNull
  public final CouponCountdownView countdownView;

  @NonNull
  public final CircleProgressBar progressBar;

  @NonNull
  public final ConstraintLayout couponProgressViewLayout;

  @NonNull
  public final RelativeLayout couponRootView;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SuperView superView;

  @NonNull
  public final TextView pageTitleView;

  @NonNull
  public final RelativeLayout rlTitleBar;

  @NonNull
  public final EnhanceTextView nameView;

  @NonNull
  public final EnhanceTextView oldPriceView;

  @NonNull
  public final EnhanceTextView tvTitle;

  protected CouponItemBaseBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView iconView, ShadowLayout shadowLayout, EnhanceTextView titleView,
      ConstraintLayout centerLayout, ConstraintLayout bottomLayout,
      TextView couponCountdowText, CouponCountdownView countdownView,
      CircleProgressBar progressBar, ConstraintLayout couponProgressViewLayout,
      RelativeLayout couponRootView, RecyclerView recyclerView, SuperView superView,
      TextView pageTitleView, RelativeLayout rlTitleBar, EnhanceTextView nameView,
      EnhanceTextView oldPriceView, EnhanceTextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.iconView = iconView;
    this.shadowLayout = shadowLayout;
    this.titleView = titleView;
    this.centerLayout = centerLayout;
    this.bottomLayout = bottomLayout;
    this.couponCountdowText = couponCountdowText;
    this.countdownView = countdownView;
    this.progressBar = progressBar;
    this.couponProgressViewLayout = couponProgressViewLayout;
    this.couponRootView = couponRootView;
    this.recyclerView = recyclerView;
    this.superView = superView;
    this.pageTitleView = pageTitleView;
    this.rlTitleBar = rlTitleBar;
    this.nameView = nameView;
    this.oldPriceView = oldPriceView;
    this.tvTitle = tvTitle;
  }

  /**
   * Declared abstract so code that holds only this base type can still hand over the view model.
   */
  public abstract void setViewModel(PurchaseDetailViewModel viewModel);

  public abstract void setItem(ItemModel item);
}
