/*
 * Base type for a word row binding. It exposes the row's title, content container, divider, text,
 * icon and nested RecyclerView, and keeps the current WordResEntity. The subclass fills the fields
 * through the constructor and implements setEntity, and getEntity returns whatever was last set.
 * Its static helpers attach a binding to a view inflated from Layout.WORD_ITEM.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.alvetro.library.common.widget.EnhanceTextView;
import com.alvetro.library.coremodel.http.data.WordResEntity;

import app.constants.Layout;

public abstract class WordItemBinding extends ViewDataBinding {
  @NonNull
  public final TextView titleText;

  @NonNull
  public final RelativeLayout contentLayout;

  @NonNull
  public final View divider;

  @NonNull
  public final EnhanceTextView textView;

  @NonNull
  public final ImageView iconImage;

  @NonNull
  public final RecyclerView recyclerView;

  protected WordResEntity mEntity;

  /**
   * Every view arrives ready-made, so the fields stay final and are set exactly once.
   */
  protected WordItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView titleText, RelativeLayout contentLayout, View divider, EnhanceTextView textView,
      ImageView iconImage, RecyclerView recyclerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.titleText = titleText;
    this.contentLayout = contentLayout;
    this.divider = divider;
    this.textView = textView;
    this.iconImage = iconImage;
    this.recyclerView = recyclerView;
  }

  public WordResEntity getEntity() {
    return mEntity;
  }

  public abstract void setEntity(@Nullable WordResEntity entity);

  @NonNull
  public static WordItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static WordItemBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes that the Layout.WORD_ITEM binding is of this type.
    return (WordItemBinding)ViewDataBinding.bind(component, view, Layout.WORD_ITEM);
  }
}
