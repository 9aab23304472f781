/*
 * Declares the view references and bindable variables of a gift card row. Callers can reach the
 * title, subtitle, cover image and divider, and can set a gift, a selected flag and an order view
 * model. Getters return the stored variables. The setters are abstract: a subclass stores each
 * value and schedules the views to be refreshed.
 */
package app.order.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.alvetro.library.common.widget.EnhanceTextView;
import com.alvetro.library.coremodel.http.data.OrderDetailResponse;
import com.makeramen.roundedimageview.RoundedImageView;

import order.viewmodel.MyOrderViewModel;

public abstract class GiftCardBinding extends ViewDataBinding {
  public final EnhanceTextView titleText;

  public final EnhanceTextView subtitleText;

  public final RoundedImageView coverImage;

  public final View divider;

  protected OrderDetailResponse.Gift gift;

  protected Boolean selected;

  protected MyOrderViewModel viewModel;

  /**
   * The subclass locates the four views and passes them in; this class only keeps them in public
   * final fields.
   */
  protected GiftCardBinding(Object bindingComponent, View root, int localFieldCount,
      EnhanceTextView titleText, EnhanceTextView subtitleText, RoundedImageView coverImage,
      View divider) {
    super(bindingComponent, root, localFieldCount);
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.coverImage = coverImage;
    this.divider = divider;
  }

  public OrderDetailResponse.Gift getGift() {
    return gift;
  }

  public Boolean getSelected() {
    return selected;
  }

  public MyOrderViewModel getViewModel() {
    return viewModel;
  }

  public abstract void setGift(OrderDetailResponse.Gift gift);

  public abstract void setSelected(Boolean selected);

  public abstract void setViewModel(MyOrderViewModel viewModel);
}
