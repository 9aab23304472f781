/*
 * Holds typed references to the header views of the layout identified by Layout.completeHeader and
 * the CompleteViewModel bound to them. The constructor only stores the views it receives, and
 * getViewModel reflects the subclass's last setViewModel. bind attaches this type to an already
 * inflated view of that layout, using the default binding component unless one is passed.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.alvetro.library.common.widget.EnhanceTextView;
import com.alvetro.library.reading.complete.CompleteViewModel;
import com.makeramen.roundedimageview.RoundedImageView;

import app.constants.Layout;

public abstract class CompleteHeaderBinding extends ViewDataBinding {
  public final View headerView;

  public final RoundedImageView coverImage;

  public final EnhanceTextView titleText;

  public final TextView subtitleText;

  public final ImageView shareImage;

  /**
   * Stays null until the subclass's setViewModel assigns it.
   */
  protected CompleteViewModel mViewModel;

  protected CompleteHeaderBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View headerView, RoundedImageView coverImage, EnhanceTextView titleText,
      TextView subtitleText, ImageView shareImage) {
    super(_bindingComponent, _root, _localFieldCount);
    this.headerView = headerView;
    this.coverImage = coverImage;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.shareImage = shareImage;
  }

  public CompleteViewModel getViewModel() {
    return mViewModel;
  }

  public abstract void setViewModel(CompleteViewModel viewModel);

  public static CompleteHeaderBinding bind(View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CompleteHeaderBinding bind(View view, Object component) {
    return (CompleteHeaderBinding)bind(component, view, Layout.completeHeader);
  }
}
