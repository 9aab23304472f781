/*
 * Base type for a word image binding that holds an image view, a text view and the WordResEntity
 * slot. The concrete subclass implements setEntity, and the static helpers attach a binding to a
 * view inflated from Layout.WORD_IMAGE.
 */
package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.alvetro.library.common.widget.EnhanceTextView;
import com.alvetro.library.coremodel.http.data.WordResEntity;
import com.makeramen.roundedimageview.RoundedImageView;

import app.constants.Layout;

public abstract class WordImageBinding extends ViewDataBinding {
  @NonNull
  public final RoundedImageView iconImage;

  @NonNull
  public final EnhanceTextView textView;

  /**
   * The entity last set through setEntity.
   */
  protected WordResEntity mEntity;

  protected WordImageBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RoundedImageView iconImage, EnhanceTextView textView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.iconImage = iconImage;
    this.textView = textView;
  }

  public abstract void setEntity(@Nullable WordResEntity entity);

  @NonNull
  public static WordImageBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static WordImageBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes that the binding for Layout.WORD_IMAGE is of this type.
    return (WordImageBinding)ViewDataBinding.bind(component, view, Layout.WORD_IMAGE);
  }
}
