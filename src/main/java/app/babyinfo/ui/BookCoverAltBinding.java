/*
 * Declares the views of a book cover card (read badge, rounded cover image, three star icons, a
 * score row and a free badge) plus the book they display. A subclass fills the view fields through
 * the constructor and implements setBook to turn the book into visibilities and an image load.
 */
package app.babyinfo.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.alvetro.library.coremodel.http.data.BookEntity;
import com.makeramen.roundedimageview.RoundedImageView;

public abstract class BookCoverAltBinding extends ViewDataBinding {
    @NonNull
    public final ImageView readBadge;

    @NonNull
    public final RoundedImageView coverImage;

    @NonNull
    public final ImageView starOne;

    @NonNull
    public final ImageView starTwo;

    @NonNull
    public final ImageView starThree;

    @NonNull
    public final LinearLayout scoreLayout;

    @NonNull
    public final ImageView freeBadge;

    /**
     * The book last handed to setBook; subclasses read it on each rebind, and it may be null.
     */
    protected BookEntity book;

    protected BookCoverAltBinding(Object _bindingComponent, View _root, int _localFieldCount,
            ImageView readBadge, RoundedImageView coverImage, ImageView starOne, ImageView starTwo,
            ImageView starThree, LinearLayout scoreLayout, ImageView freeBadge) {
        super(_bindingComponent, _root, _localFieldCount);
        this.readBadge = readBadge;
        this.coverImage = coverImage;
        this.starOne = starOne;
        this.starTwo = starTwo;
        this.starThree = starThree;
        this.scoreLayout = scoreLayout;
        this.freeBadge = freeBadge;
    }

    public abstract void setBook(@Nullable BookEntity book);
}
