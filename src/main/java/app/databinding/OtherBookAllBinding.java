package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/**
 * Base for the all-books screen. It holds the root, the list views, and the bindings of the header
 * and empty-state included layouts.
 */
public abstract class OtherBookAllBinding extends ViewDataBinding {

    public final android.widget.RelativeLayout rootContainer;
    /**
     * Included layouts get their own binding objects, so their views are reached through these
     * fields and not directly here.
     */
    public final OtherBookHeaderBinding headerInclude;
    public final OtherBookFooterBinding emptyInclude;
    public final android.widget.ImageView emptyImage;
    public final androidx.recyclerview.widget.RecyclerView bookList;
    public final android.widget.RelativeLayout contentContainer;
    protected com.alvetro.library.booknavigation.otherbook.all.AllBooksViewModel mAllBooksViewModel;

    protected OtherBookAllBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.RelativeLayout rootContainer
        , OtherBookHeaderBinding headerInclude
        , OtherBookFooterBinding emptyInclude
        , android.widget.ImageView emptyImage
        , androidx.recyclerview.widget.RecyclerView bookList
        , android.widget.RelativeLayout contentContainer
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.rootContainer = rootContainer;
        this.headerInclude = headerInclude;
        this.emptyInclude = emptyInclude;
        this.emptyImage = emptyImage;
        this.bookList = bookList;
        this.contentContainer = contentContainer;
    }
    /**
     * Implemented by the concrete binding, which decides which views the view model drives.
     */
    public abstract void setAllBooksViewModel(com.alvetro.library.booknavigation.otherbook.all.AllBooksViewModel AllBooksViewModel);
}
