/*
 * Fills an album book item's views from one book: the cover image, two title texts, a status text
 * resource, and the visibility of the complete, free and lock icons plus an overlay view. setBook
 * or invalidateAll sets a bit in dirtyFlags and asks for a rebind. executeBindings later copies
 * and clears those bits under the instance lock, reads every book property once, and writes all
 * views together. Bit 0x1 means a book was set and 0x2 means everything is invalid, so the mask
 * 0x3 gates all of the work.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import generated.BR;
import generated.ViewIds;
import app.layout.AchievementBindAdapter;

public class AlbumBookBindingImpl extends AlbumBookBinding  {

    private static final ViewDataBinding.IncludedLayouts includes = null;
    private static final SparseIntArray viewsWithIds;
    static {
        viewsWithIds = new SparseIntArray();
        // These views are found by id rather than by binding tag; each number is the view's slot
        // in the array that mapBindings returns, after slots 0 to 8.
        viewsWithIds.put(ViewIds.bookMask, 9);
        viewsWithIds.put(ViewIds.bookCoverLayout, 10);
    }
    // views
    private final android.widget.RelativeLayout mboundView0;
    private final android.view.View mboundView2;

    public AlbumBookBindingImpl(DataBindingComponent app, View root) {
        this(app, root, ViewDataBinding.mapBindings(app, root, 11, includes, viewsWithIds));
    }

    private AlbumBookBindingImpl(DataBindingComponent app, View root, Object[] args) {
        super(app, root, 0
            , (android.view.View) args[9]
            , (android.widget.ImageView) args[1]
            , (com.alvetro.library.disney.roadmap.view.RoundRelativeLayout) args[10]
            , (android.widget.ImageView) args[8]
            , (android.widget.ImageView) args[4]
            , (android.widget.ImageView) args[3]
            , (android.widget.TextView) args[7]
            , (android.widget.TextView) args[6]
            , (android.widget.TextView) args[5]
            );
        // Clears the tags that mapBindings used to locate the bound views; maskView and
        // rootLayout, found by id, are not touched here.
        this.coverImage.setTag(null);
        this.lockIcon.setTag(null);
        this.completeIcon.setTag(null);
        this.freeIcon.setTag(null);
        this.mboundView0 = (android.widget.RelativeLayout) args[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (android.view.View) args[2];
        this.mboundView2.setTag(null);
        this.titleCnText.setTag(null);
        this.titleText.setTag(null);
        this.statusText.setTag(null);

        final View root1 = root;

        setRootTag(root1);
        // Sets the all-invalid bit so the first pass fills every view before any book is set. With
        // a null book the lock icon and overlay show, and the complete and free icons are hidden.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Assigns rather than ORs, which replaces the field's all-bits starting value with the
            // single all-invalid bit.
            dirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observables are registered here, because the local field count passed up is 0, so
        // there is nothing to react to.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (BR.book == variableId) {
            setBook((com.alvetro.library.coremodel.disney.Album .AlbumBook) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setBook(com.alvetro.library.coremodel.disney.Album .AlbumBook Book) {
        this.mBook = Book;
        synchronized(this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.book);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and zeroing the flags under the lock means a setBook that arrives during
            // this pass sets a fresh bit and causes another pass instead of being lost.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        com.alvetro.library.coremodel.disney.Album .AlbumBook book = mBook;
        java.lang.String bookTitleCn = null;
        boolean bookComplete = false;
        int bookStatusStr = 0;
        java.lang.String bookTitle = null;
        int bookUnlockVISIBLEGONE = 0;
        boolean bookUnlock = false;
        java.lang.String bookCover = null;
        int bookCompleteVISIBLEGONE = 0;
        int bookIsFreeVISIBLEGONE = 0;
        java.lang.Boolean bookIsFree = null;
        boolean bookIsFreeUnboxed = false;

        if ((dirtyFlags & 0x3L) != 0) {


                // A null book leaves every local at its default: null texts and cover, status
                // resource 0, and false for unlock, complete and free.
                if (book != null) {
                    // read book.titleCn
                    bookTitleCn = book.getTitleCn();
                    // read book.statusStr
                    bookStatusStr = book.getStatusStr();
                    // read book.title
                    bookTitle = book.getTitle();
                    // read book.cover
                    bookCover = book.getCover();
                    // read book.unlock
                    bookUnlock = book.getUnlock();
                    // read book.complete
                    bookComplete = book.getComplete();
                    // read book.isFree()
                    bookIsFree = book.isFree();
                }
            if ((dirtyFlags & 0x3L) != 0) {
                if(bookUnlock) {
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x10L;
                }
            }
            if ((dirtyFlags & 0x3L) != 0) {
                if(bookComplete) {
                        dirtyFlags |= 0x8L;
                }
                else {
                        dirtyFlags |= 0x4L;
                }
            }


                // read book.unlock ? View.GONE : View.VISIBLE
                bookUnlockVISIBLEGONE = ((bookUnlock) ? (View.GONE) : (View.VISIBLE));
                // read book.complete ? View.VISIBLE : View.GONE
                bookCompleteVISIBLEGONE = ((bookComplete) ? (View.VISIBLE) : (View.GONE));
            // read ViewDataBinding.safeUnbox(book.isFree())
            bookIsFreeUnboxed = ViewDataBinding.safeUnbox(bookIsFree);
            if((dirtyFlags & 0x3L) != 0) {
                if(bookIsFreeUnboxed) {
                        dirtyFlags |= 0x80L;
                }
                else {
                        dirtyFlags |= 0x40L;
                }
            }


                // read ViewDataBinding.safeUnbox(book.isFree()) ? View.VISIBLE : View.GONE
                bookIsFreeVISIBLEGONE = ((bookIsFreeUnboxed) ? (View.VISIBLE) : (View.GONE));
        }
        // batch finished
        if ((dirtyFlags & 0x3L) != 0) {

            // The cover string may be null when no book is set; the remaining zero and null
            // arguments are passed as fixed options.
            AchievementBindAdapter.loadImageWithOptions(this.coverImage, bookCover, 0, 0.0F, null, null);
            this.completeIcon.setVisibility(bookCompleteVISIBLEGONE);
            this.freeIcon.setVisibility(bookIsFreeVISIBLEGONE);
            this.lockIcon.setVisibility(bookUnlockVISIBLEGONE);
            // The overlay in slot 2 shares the lock icon's visibility, so both show only when
            // unlock is false, including when no book is set.
            this.mboundView2.setVisibility(bookUnlockVISIBLEGONE);
            binding.AchievementBindAdapter.setTextRes(this.statusText, bookStatusStr);
            TextViewBindingAdapter.setText(this.titleCnText, bookTitleCn);
            TextViewBindingAdapter.setText(this.titleText, bookTitle);
        }
    }
    // dirty flag
    private  long dirtyFlags = 0xffffffffffffffffL;
}
