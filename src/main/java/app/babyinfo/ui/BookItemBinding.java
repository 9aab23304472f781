/*
 * Declares a book list row: an included cover card binding and a container row, plus the book both
 * display; a subclass fills the fields and implements setBook.
 */
package app.babyinfo.ui;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.alvetro.library.coremodel.http.data.BookEntity;

public abstract class BookItemBinding extends ViewDataBinding {
    @NonNull
    public final BookCoverBinding includedInfo;

    @NonNull
    public final LinearLayout container;

    protected BookEntity book;

    protected BookItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
            BookCoverBinding includedInfo, LinearLayout container) {
        super(_bindingComponent, _root, _localFieldCount);
        this.includedInfo = includedInfo;
        this.container = container;
    }

    public abstract void setBook(@Nullable BookEntity book);
}
