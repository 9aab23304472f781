/*
 * Describes a data-bound layout made of a container frame, a divider and a list layout, plus a
 * book variable that concrete subclasses apply through setBook. Callers get an instance by passing
 * an already inflated view to bind.
 */
package app.words.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.alvetro.library.words.model.entity.RelatedBookEntity;
import app.theme.Layout;

public abstract class RelatedBookBinding extends ViewDataBinding {

    public final FrameLayout container;
    public final View divider;
    public final LinearLayout listLayout;

    protected RelatedBookEntity book;

    protected RelatedBookBinding(Object _bindingComponent, View _root, int _localFieldCount
            , FrameLayout container
            , View divider
            , LinearLayout listLayout
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.container = container;
        this.divider = divider;
        this.listLayout = listLayout;
    }

    public abstract void setBook(RelatedBookEntity book);

    /**
     * Delegates to bindWithComponent with the default binding component, so callers need not
     * supply one. The result is whatever binding the library maps to Layout.related_book, cast to
     * this type.
     */
    public static RelatedBookBinding bind(View view) {
        return bindWithComponent(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static RelatedBookBinding bindWithComponent(View view
            , Object component) {
        return (RelatedBookBinding) ViewDataBinding.bind(component, view, Layout.related_book);
    }

  public RelatedBookEntity getBook() {
    return book;
  }
}
