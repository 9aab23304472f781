/*
 * Binds a book list row made of an included cover card and a level row. setBook raises bit 0x2,
 * and executeBindings forwards the book to the cover binding. It shows or hides the level row by
 * whether the book has a level, writes the level as a number, and then always runs the cover
 * binding's own pending work. The cover binding is registered as observable field 0, so a
 * whole-object change in it raises bit 0x1; invalidateAll and hasPendingBindings both reach into
 * it.
 */
package app.babyinfo.ui;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.alvetro.library.common.widget.EnhanceTextView;
import com.alvetro.library.coremodel.http.data.BookEntity;

import app.util6.StringUtils;

import account.BR;
import account.BookInfoLayoutIds;

import adapter.TextBindingAdapter;

public class BookItemBindingImpl extends BookItemBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Four slots are mapped; the include sits on the root at index 0 and fills slot 3 with the
        // cover card binding inflated from the named layout and id.
        sIncludes = new ViewDataBinding.IncludedLayouts(4);
        sIncludes.setIncludes(0, 
            new String[] {"ggr_layout_books_info_common"},
            new int[] {3},
            new int[] {BookInfoLayoutIds.booksInfoCommon});
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final RelativeLayout rootLayout;
    @NonNull
    private final EnhanceTextView infoText;

    public BookItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private BookItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 reserves one observable field, which setContainedBinding below fills with the
        // cover card binding as field 0.
        super(bindingComponent, root, 1
            , (BookCoverBinding) bindings[3]
            , (LinearLayout) bindings[1]
            );
        setContainedBinding(this.includedInfo);
        this.container.setTag(null);
        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.infoText = (EnhanceTextView) bindings[2];
        this.infoText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 is the full-refresh bit; the cover card is invalidated as well so its views
                // are redone too.
                mDirtyFlags = 0x4L;
        }
        includedInfo.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the cover card counts as pending here, since this binding's pass drives
        // it.
        if (includedInfo.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.book == variableId) {
            setBook((BookEntity) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setBook(@Nullable BookEntity book) {
        this.book = book;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.book);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        includedInfo.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeIncludedInfo((BookCoverBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeIncludedInfo(BookCoverBinding includedInfo, int fieldId) {
        // Only a whole-object change from the cover card is recorded; other field ids set nothing
        // and return false.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        BookEntity book = this.book;
        java.lang.String bookLevelInfo = null;
        int bookLevelInfoVisible = 0;
        boolean bookLevelIsNull = false;
        java.lang.Integer bookLevelInfoInterger = null;

        // 0x6 is book or full refresh; a lone 0x1 from the cover card skips this block and only
        // the trailing executeBindingsOn runs.
        if ((dirtyFlags & 0x6L) != 0) {



                if (book != null) {
                    // read book.level
                    bookLevelInfo = book.getLevel();
                }


                // read book.level == null
                bookLevelIsNull = bookLevelInfo == null;
                // read StringUtils.extractInt(book.level)
                bookLevelInfoInterger = StringUtils.extractInt(bookLevelInfo);
            // The branch bits go only into the local copy and are not read again.
            if((dirtyFlags & 0x6L) != 0) {
                if(bookLevelIsNull) {
                        dirtyFlags |= 0x10L;
                }
                else {
                        dirtyFlags |= 0x8L;
                }
            }
                // A null level makes the container INVISIBLE, keeping its space; any non-null
                // level shows it.
                if(bookLevelIsNull) {
                    bookLevelInfoVisible = View.INVISIBLE;
                } else {
                    bookLevelInfoVisible = View.VISIBLE;
                }
                // read String.valueOf(ViewDataBinding.safeUnbox(bookLevelInfoInterger))
                bookLevelInfo = String.valueOf(ViewDataBinding.safeUnbox(bookLevelInfoInterger));
        }
        // The text is the integer that extractInt pulls from the level; if that result is null,
        // safeUnbox gives 0, so the text reads "0".
        if ((dirtyFlags & 0x6L) != 0) {

            this.includedInfo.setBook(book);
            this.container.setVisibility(bookLevelInfoVisible);
            TextBindingAdapter.setText(this.infoText, bookLevelInfo);
        }
        // Runs outside the 0x6 check so that a pass started only by a cover card change still
        // updates the card.
        ViewDataBinding.executeBindingsOn(includedInfo);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): includedInfo
        flag 1 (0x2L): book
        flag 2 (0x4L): null
        flag 3 (0x8L): book.level != null
        flag 4 (0x10L): book.level == null
    flag mapping end*/
}
