/*
 * Declares the view handles and the book variable for one album book item layout;
 * AlbumBookBindingImpl supplies the views from its mapped array and implements setBook. Every view
 * field is final and assigned once in the constructor, so code holding the binding can read them
 * directly right after creation.
 */
package app.databinding2;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class AlbumBookBinding extends ViewDataBinding {

    // views
    public final android.view.View maskView;
    public final android.widget.ImageView coverImage;
    public final com.alvetro.library.disney.roadmap.view.RoundRelativeLayout rootLayout;
    public final android.widget.ImageView completeIcon;
    public final android.widget.ImageView freeIcon;
    public final android.widget.ImageView lockIcon;
    public final android.widget.TextView statusText;
    public final android.widget.TextView titleCnText;
    public final android.widget.TextView titleText;
    protected AlbumBookBinding(Object _bindingComponent, View _root, int _localFieldCount, android.view.View maskView, android.widget.ImageView coverImage, com.alvetro.library.disney.roadmap.view.RoundRelativeLayout rootLayout, android.widget.ImageView completeIcon, android.widget.ImageView freeIcon, android.widget.ImageView lockIcon, android.widget.TextView statusText, android.widget.TextView titleCnText, android.widget.TextView titleText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.maskView = maskView;
        this.coverImage = coverImage;
        this.rootLayout = rootLayout;
        this.completeIcon = completeIcon;
        this.freeIcon = freeIcon;
        this.lockIcon = lockIcon;
        this.statusText = statusText;
        this.titleCnText = titleCnText;
        this.titleText = titleText;
    }
    // variables
    protected com.alvetro.library.coremodel.disney.Album .AlbumBook mBook;

    /**
     * Implemented in the subclass, where the book is stored in mBook and marked dirty; its values
     * reach the views on the next binding pass, not during this call.
     */
    public abstract void setBook(com.alvetro.library.coremodel.disney.Album .AlbumBook Book);
}
