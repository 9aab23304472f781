/*
 * Declares the seven text views of an order information block and two bindable variables, a
 * clipboard helper and an order detail view model, for a subclass to bind. Both setters are
 * abstract and no getters are declared here, so the stored variables are read through the
 * protected fields.
 */
package app.order.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.alvetro.library.common.widget.EnhanceTextView;

import app.order.ClipboardHelper;
import order.viewmodel.OrderDetailViewModel;

public abstract class OrderInfoBinding extends ViewDataBinding {
  public final EnhanceTextView titleText;

  public final EnhanceTextView orderIdText;

  public final EnhanceTextView copyButton;

  public final EnhanceTextView channelText;

  public final EnhanceTextView ptsText;

  public final EnhanceTextView remarkText;

  public final EnhanceTextView statusText;

  /**
   * Set through setHandler and read only when the copy button is tapped, never during a binding
   * pass.
   */
  protected ClipboardHelper handler;

  protected OrderDetailViewModel viewModel;

  protected OrderInfoBinding(Object bindingComponent, View root, int localFieldCount,
      EnhanceTextView titleText, EnhanceTextView orderIdText, EnhanceTextView copyButton,
      EnhanceTextView channelText, EnhanceTextView ptsText, EnhanceTextView remarkText,
      EnhanceTextView statusText) {
    super(bindingComponent, root, localFieldCount);
    this.titleText = titleText;
    this.orderIdText = orderIdText;
    this.copyButton = copyButton;
    this.channelText = channelText;
    this.ptsText = ptsText;
    this.remarkText = remarkText;
    this.statusText = statusText;
  }

  public abstract void setHandler(ClipboardHelper handler);

  public abstract void setViewModel(OrderDetailViewModel viewModel);
}
