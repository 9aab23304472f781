/*
 * Base type for a sentence row binding. It holds the row's two text views and icon and the current
 * SentenceEntity slot, and the subclass implements setEntity. Its static helpers attach a binding
 * to a view inflated from Layout.SENTENCE_ITEM.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.alvetro.library.coremodel.http.data.SentenceEntity;

import app.constants.Layout;

public abstract class SentenceItemBinding extends ViewDataBinding {
  @NonNull
  public final TextView textView;

  @NonNull
  public final TextView chnTextView;

  @NonNull
  public final ImageView iconImage;

  /**
   * The entity last set through setEntity; the subclass reads it on each binding pass.
   */
  protected SentenceEntity mEntity;

  protected SentenceItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView textView, TextView chnTextView, ImageView iconImage) {
    super(_bindingComponent, _root, _localFieldCount);
    this.textView = textView;
    this.chnTextView = chnTextView;
    this.iconImage = iconImage;
  }

  public abstract void setEntity(@Nullable SentenceEntity entity);

  @NonNull
  public static SentenceItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static SentenceItemBinding bind(@NonNull View view, @Nullable Object component) {
    // Casts the binding returned for Layout.SENTENCE_ITEM, assuming it is of this type.
    return (SentenceItemBinding)ViewDataBinding.bind(component, view, Layout.SENTENCE_ITEM);
  }
}
