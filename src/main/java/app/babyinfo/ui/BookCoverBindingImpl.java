/*
 * Binds one book to a cover card. setBook keeps the book and raises dirty bit 0x1; the framework
 * then runs executeBindings. That method snapshots and resets the bits under a lock and derives
 * flags for free, read, null score and star thresholds 1 to 3. It turns those flags into
 * visibilities, then applies them all together with the cover image load. invalidateAll at the end
 * of construction guarantees one pass without a book, and no observable fields exist, so nothing
 * but setBook or invalidateAll triggers a pass.
 */
package app.babyinfo.ui;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.alvetro.library.coremodel.http.data.BookEntity;

import account.BR;
import account.ColorRes;

public class BookCoverBindingImpl extends BookCoverBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    private final android.widget.RelativeLayout rootLayout;

    public BookCoverBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Eight binding slots are mapped from the inflated layout and handed to the private
        // constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private BookCoverBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The casts fix the slot layout: 6 read badge, 1 cover, 3 to 5 the three stars, 2 the
        // score row, 7 the free badge; slot 0, the root, is read separately below.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[6]
            , (com.makeramen.roundedimageview.RoundedImageView) bindings[1]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.LinearLayout) bindings[2]
            , (android.widget.ImageView) bindings[7]
            );
        this.readBadge.setTag(null);
        this.coverImage.setTag(null);
        this.rootLayout = (android.widget.RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.starOne.setTag(null);
        this.starTwo.setTag(null);
        this.starThree.setTag(null);
        this.scoreLayout.setTag(null);
        this.freeBadge.setTag(null);
        setRootTag(root);
        // Forces the first pass so the card starts in its no-book state: free badge visible, all
        // else hidden.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The refresh bit 0x2 replaces any earlier bits because it alone already makes the
                // next pass recompute everything.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit, book or refresh, counts as pending; there is no included binding to
            // ask.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Matches only the book variable; any other id is refused with false.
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
            // Raising 0x1 under the lock pairs with the locked snapshot in executeBindings, so a
            // book set mid-pass is not lost.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.book);
        // This only schedules executeBindings, so several setBook calls in a row may be served by
        // one pass that sees the last book.
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The bits are taken and cleared together; anything set after this point waits for the
            // next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean bookIsScoreNull = false;
        boolean bookIsFree = false;
        int bookStar = 0;
        int viewBookIsFreeBadgeVisibility = 0;
        int viewBookIsReadBadgeVisibility = 0;
        boolean booleanStar2 = false;
        boolean bookIsRead = false;
        java.lang.String bookCover = null;
        int coverPlaceholderColor = 0;
        java.lang.Integer bookScore = null;
        BookEntity book = this.book;
        int starOneViewVisibilityVisible = 0;
        int starTwoViewVisibilityVisible = 0;
        int starThreeViewVisibilityVisible = 0;
        boolean booleanStar1 = false;
        boolean booleanStar3 = false;
        int scoreLayoutViewVisibilityVisible = 0;

        // Entered when the book changed (0x1) or a full refresh was asked for (0x2).
        if ((dirtyFlags & 0x3L) != 0) {


            // read ColorRes.coverPlaceholder
            coverPlaceholderColor = ColorRes.coverPlaceholder;
                // A null book keeps the defaults: free false, read false, score null, star 0,
                // cover null.
                if (book != null) {
                    // read book.isFree()
                    bookIsFree = book.isFree();
                    // read book.score
                    bookScore = book.getScore();
                    // read book.star
                    bookStar = book.getStar();
                    // read book.isRead()
                    bookIsRead = book.isRead();
                    // read book.cover
                    bookCover = book.getCover();
                }
            // These branch bits land only in the local copy and are never read later in this
            // method.
            if((dirtyFlags & 0x3L) != 0) {
                if(bookIsFree) {
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x10L;
                }
            }
            if((dirtyFlags & 0x3L) != 0) {
                if(bookIsRead) {
                        dirtyFlags |= 0x800L;
                }
                else {
                        dirtyFlags |= 0x400L;
                }
            }


                // read (book.isFree()) ? (View.INVISIBLE) : (View.VISIBLE)
                viewBookIsFreeBadgeVisibility = ((bookIsFree) ? (View.INVISIBLE) : (View.VISIBLE));
                // read book.score == null
                bookIsScoreNull = bookScore == null;
                // read (book.star) >= (1)
                booleanStar1 = (bookStar) >= (1);
                // read (book.star) >= (3)
                booleanStar3 = (bookStar) >= (3);
                // read (book.star) >= (2)
                booleanStar2 = (bookStar) >= (2);
                // read (book.isRead()) ? (View.VISIBLE) : (View.GONE)
                viewBookIsReadBadgeVisibility = ((bookIsRead) ? (View.VISIBLE) : (View.GONE));
            if((dirtyFlags & 0x3L) != 0) {
                if(bookIsScoreNull) {
                        dirtyFlags |= 0x80L;
                }
                else {
                        dirtyFlags |= 0x40L;
                }
            }
            if((dirtyFlags & 0x3L) != 0) {
                if(booleanStar1) {
                        dirtyFlags |= 0x200L;
                }
                else {
                        dirtyFlags |= 0x100L;
                }
            }
            if((dirtyFlags & 0x3L) != 0) {
                if(booleanStar3) {
                        dirtyFlags |= 0x2000L;
                }
                else {
                        dirtyFlags |= 0x1000L;
                }
            }
            if((dirtyFlags & 0x3L) != 0) {
                if(booleanStar2) {
                        dirtyFlags |= 0x8L;
                }
                else {
                        dirtyFlags |= 0x4L;
                }
                }
            // A missing score removes the score row with GONE; a present score of any value shows
            // it.
            if(bookIsScoreNull) {
                scoreLayoutViewVisibilityVisible = View.GONE;
            } else {
                scoreLayoutViewVisibilityVisible = View.VISIBLE;
            }
            // Worked case: star 3 passes all three thresholds and shows every icon; star 1 shows
            // only the first, with the second and third GONE; star 0 or below hides all.
            if(booleanStar1) {
                starOneViewVisibilityVisible = View.VISIBLE;
            } else {
                starOneViewVisibilityVisible = View.GONE;
            }
            if(booleanStar2) {
                starTwoViewVisibilityVisible = View.VISIBLE;
            } else {
                starTwoViewVisibilityVisible = View.GONE;
            }
            if(booleanStar3) {
                starThreeViewVisibilityVisible = View.VISIBLE;
            } else {
                starThreeViewVisibilityVisible = View.GONE;
            }
        }
        // batch finished
        if ((dirtyFlags & 0x3L) != 0) {

            this.readBadge.setVisibility(viewBookIsReadBadgeVisibility);
            // The adapter gets the cover string, which may be null, the placeholder color, a 0
            // float and two nulls.
            app.layout.AchievementBindAdapter.loadImageWithOptions(this.coverImage, bookCover, coverPlaceholderColor, 0.0f, null, null);
            this.starOne.setVisibility(starOneViewVisibilityVisible);
            this.starTwo.setVisibility(starTwoViewVisibilityVisible);
            this.starThree.setVisibility(starThreeViewVisibilityVisible);
            this.scoreLayout.setVisibility(scoreLayoutViewVisibilityVisible);
            // A free book gets INVISIBLE, keeping its layout space, while a book that is not free
            // shows the badge.
            this.freeBadge.setVisibility(viewBookIsFreeBadgeVisibility);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): book
        flag 1 (0x2L): null
        flag 2 (0x4L): book.star >= 2 false
        flag 3 (0x8L): book.star >= 2 true
        flag 4 (0x10L): book.isFree() false
        flag 5 (0x20L): book.isFree() true
        flag 6 (0x40L): book.score != null
        flag 7 (0x80L): book.score == null
        flag 8 (0x100L): book.star >= 1 false
        flag 9 (0x200L): book.star >= 1 true
        flag 10 (0x400L): book.isRead() false
        flag 11 (0x800L): book.isRead() true
        flag 12 (0x1000L): book.star >= 3 false
        flag 13 (0x2000L): book.star >= 3 true
    flag mapping end*/
}
