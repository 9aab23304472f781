/*
 * Declares the row binding for a related book: an included cover binding, a container row and a
 * bindable entity set through the abstract setEntity. The static inflate and bind methods attach a
 * binding to an existing view using the related book item layout id. getEntity returns the last
 * entity stored.
 */
package app.words.binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import app.theme.Layout;
import com.alvetro.library.words.model.entity.RelatedBookEntity;

public abstract class RelatedBookItemBinding extends ViewDataBinding {
  @NonNull
  public final RelatedBookCoverBinding includedBinding;

  @NonNull
  public final LinearLayout container;

  @Bindable
  protected RelatedBookEntity entity;

  protected RelatedBookItemBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RelatedBookCoverBinding includedBinding, LinearLayout container) {
    super(_bindingComponent, _root, _localFieldCount);
    this.includedBinding = includedBinding;
    this.container = container;
  }

  public abstract void setEntity(@Nullable RelatedBookEntity entity);

  @NonNull
  public static RelatedBookItemBinding inflate(@NonNull View view) {
    // Binds the given existing view with the default component instead of inflating a new one.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static RelatedBookItemBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Looks up the binding for the view by the related book item layout id.
    return (RelatedBookItemBinding)bind(component, view, Layout.ggr_words_item_related_book);
  }

  public RelatedBookEntity getEntity() {
    return entity;
  }
}
