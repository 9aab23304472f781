/*
 * Declares three star icons and the row around them plus the book they reflect; a subclass fills
 * the views through the constructor and implements setBook to tint each star.
 */
package app.babyinfo.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.alvetro.library.coremodel.http.data.BookEntity;

public abstract class StarBinding extends ViewDataBinding {
    @NonNull
    public final ImageView starOne;

    @NonNull
    public final ImageView starTwo;

    @NonNull
    public final ImageView starThree;

    @NonNull
    public final LinearLayout starsLayout;

    protected BookEntity book;

    protected StarBinding(Object _bindingComponent, View _root, int _localFieldCount,
            ImageView starOne, ImageView starTwo, ImageView starThree, LinearLayout starsLayout) {
        super(_bindingComponent, _root, _localFieldCount);
        this.starOne = starOne;
        this.starTwo = starTwo;
        this.starThree = starThree;
        this.starsLayout = starsLayout;
    }

    public abstract void setBook(@Nullable BookEntity book);
}
