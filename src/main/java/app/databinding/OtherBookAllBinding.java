/*
 * Abstract binding base for an all-books layout. It holds references to its two containers, an
 * empty-state image, the book RecyclerView and the nested bindings of its included header and
 * footer layouts. It also has a view model slot that a concrete subclass fills through
 * setViewModel.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class OtherBookAllBinding extends ViewDataBinding {

    public final android.widget.RelativeLayout rootContainer;
    /**
     * These are nested bindings rather than plain views, so the included layouts' own views and
     * variables are reached through them.
     */
    public final GgrIndexFooterBinding footerInclude;
    public final GgrIndexHeaderBinding headerInclude;
    public final android.widget.ImageView emptyImage;
    public final androidx.recyclerview.widget.RecyclerView bookList;
    public final android.widget.RelativeLayout contentContainer;
    protected com.alvetro.library.booknavigation.otherbook.all.AllBooksViewModel allBooksViewModel;

    protected OtherBookAllBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.RelativeLayout rootContainer
        , GgrIndexFooterBinding footerInclude
        , GgrIndexHeaderBinding headerInclude
        , android.widget.ImageView emptyImage
        , androidx.recyclerview.widget.RecyclerView bookList
        , android.widget.RelativeLayout contentContainer
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.rootContainer = rootContainer;
        this.footerInclude = footerInclude;
        this.headerInclude = headerInclude;
        this.emptyImage = emptyImage;
        this.bookList = bookList;
        this.contentContainer = contentContainer;
    }
    public abstract void setViewModel(com.alvetro.library.booknavigation.otherbook.all.AllBooksViewModel AllBooksViewModel);
}
