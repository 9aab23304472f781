/*
 * Abstract binding base for a layout with no bound views of its own. It holds only an all-books
 * view model, which a subclass stores through setAllBooksViewModel.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class OtherBookHeaderBinding extends ViewDataBinding {

    protected com.alvetro.library.booknavigation.otherbook.all.AllBooksViewModel mAllBooksViewModel;

    protected OtherBookHeaderBinding(Object _bindingComponent, View _root, int _localFieldCount
    ) {
        super(_bindingComponent, _root, _localFieldCount);
    }
    public abstract void setAllBooksViewModel(com.alvetro.library.booknavigation.otherbook.all.AllBooksViewModel AllBooksViewModel);
}
