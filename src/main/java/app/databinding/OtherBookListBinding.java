/*
 * Beyond holding the list view and view model field, this class offers static entry points that
 * attach a binding to an already inflated view through the default component.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.alvetro.library.booknavigation.otherbook.mine.TorteDexViewModel;

import res.LayoutRes;

/**
 * Base for the list layout bound to a TorteDexViewModel. Subclasses implement setViewModel and the
 * binding logic.
 */
public abstract class OtherBookListBinding extends ViewDataBinding {
  public final RecyclerView bookList;

  protected TorteDexViewModel mViewModel;

  protected OtherBookListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView bookList) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bookList = bookList;
  }

  public abstract void setViewModel(TorteDexViewModel viewModel);

  public static OtherBookListBinding inflate(View view) {
    // Works on an existing view and passes it to bind with the default binding component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static OtherBookListBinding bind(View view, Object component) {
    // ViewDataBinding.bind picks the binding class registered for the other_book_list layout; the
    // cast expects that class to extend this type.
    return (OtherBookListBinding) ViewDataBinding.bind(component, view, LayoutRes.other_book_list);
  }
}
