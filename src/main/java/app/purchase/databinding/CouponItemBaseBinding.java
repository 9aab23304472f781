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

/**
 * Holds the views of the coupon item layout and its two bindable variables. The concrete binding
 * supplies the setters and the binding logic.
 */
public abstract class CouponItemBaseBinding extends ViewDataBinding {
  @Bindable
  protected PurchaseDetailViewModel mViewModel;

  @Bindable
  protected ItemModel mItemModel;

  @NonNull
  public final ImageView banner;

  @NonNull
  public final ShadowLayout buttonShadow;

  @NonNull
  public final EnhanceTextView buyButton;

  @NonNull
  public final ConstraintLayout centerLayout;

  @NonNull
  public final ConstraintLayout couponBottomLayout;

  @NonNull
  public final TextView couponCountdowText;

  @NonNull
  public final CouponCountdownView couponCountdownView;

  @NonNull
  public final CircleProgressBar couponProgressBar;

  @NonNull
  public final ConstraintLayout couponProgressViewLayout;

  @NonNull
  public final RelativeLayout couponRootView;

  @NonNull
  public final RecyclerView featureView;

  @NonNull
  public final SuperView itemVlogLogin;

  @NonNull
  public final TextView itemVlogName;

  @NonNull
  public final RelativeLayout rlTitleBar;

  @NonNull
  public final EnhanceTextView tvItemDescription;

  @NonNull
  public final EnhanceTextView tvSubTitle;

  @NonNull
  public final EnhanceTextView tvTitle;

  /**
   * Each view argument is stored once in a final field. The base binds nothing itself, so values
   * appear only after a subclass sets variables and runs its bindings.
   */
  protected CouponItemBaseBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView banner, ShadowLayout buttonShadow, EnhanceTextView buyButton,
      ConstraintLayout centerLayout, ConstraintLayout couponBottomLayout,
      TextView couponCountdowText, CouponCountdownView couponCountdownView,
      CircleProgressBar couponProgressBar, ConstraintLayout couponProgressViewLayout,
      RelativeLayout couponRootView, RecyclerView featureView, SuperView itemVlogLogin,
      TextView itemVlogName, RelativeLayout rlTitleBar, EnhanceTextView tvItemDescription,
      EnhanceTextView tvSubTitle, EnhanceTextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.banner = banner;
    this.buttonShadow = buttonShadow;
    this.buyButton = buyButton;
    this.centerLayout = centerLayout;
    this.couponBottomLayout = couponBottomLayout;
    this.couponCountdowText = couponCountdowText;
    this.couponCountdownView = couponCountdownView;
    this.couponProgressBar = couponProgressBar;
    this.couponProgressViewLayout = couponProgressViewLayout;
    this.couponRootView = couponRootView;
    this.featureView = featureView;
    this.itemVlogLogin = itemVlogLogin;
    this.itemVlogName = itemVlogName;
    this.rlTitleBar = rlTitleBar;
    this.tvItemDescription = tvItemDescription;
    this.tvSubTitle = tvSubTitle;
    this.tvTitle = tvTitle;
  }

  public abstract void setViewModel(PurchaseDetailViewModel viewModel);

  public abstract void setItemModel(ItemModel itemModel);
}
