/*
 * Tints three star icons from a book's star count. setBook raises bit 0x1, and executeBindings,
 * run later by the framework, copies and clears the bits under a lock. It compares the count with
 * 1, 2 and 3 and sets each star's active or inactive color resource as a color filter. The
 * constructor calls invalidateAll, so the stars are tinted once even before any book arrives.
 */
package app.babyinfo.ui;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.alvetro.library.coremodel.http.data.BookEntity;

import account.BR;
import account.ColorRes;

public class StarBindingImpl extends StarBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = null;

    public StarBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private StarBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The root view is itself the star row in slot 0 and the stars fill slots 1 to 3; the 0
        // means no observable fields.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.LinearLayout) bindings[0]
            );
        this.starOne.setTag(null);
        this.starTwo.setTag(null);
        this.starThree.setTag(null);
        this.starsLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x2 forces a full pass; it replaces earlier bits because it alone satisfies
                // the 0x3 test.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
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
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.book);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so nothing is ever reported as changed.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Copying and clearing together under the lock means a setBook racing with this pass
            // keeps its bit for the next one.
            mDirtyFlags = 0;
        }
        int bookStar = 0;
        boolean booleanStarStarOne = false;
        boolean booleanStarStarTwo = false;
        boolean booleanStarStarThree = false;
        BookEntity book = this.book;
        int intStarOne1StarInactive = 0;
        int intStarTwo2StarInactive = 0;
        int intStarThree3StarInactive = 0;

        if ((dirtyFlags & 0x3L) != 0) {


                // A null book leaves the count at 0, so all three stars get the inactive color.
                if (book != null) {
                    // read book.star
                    bookStar = book.getStar();
                }


                // read (book.star) >= (1)
                booleanStarStarOne = (bookStar) >= (1);
                // read (book.star) >= (2)
                booleanStarStarTwo = (bookStar) >= (2);
                // read (book.star) >= (3)
                booleanStarStarThree = (bookStar) >= (3);
            // These branch bits go only into the local copy and are never read again.
            if((dirtyFlags & 0x3L) != 0) {
                if(booleanStarStarOne) {
                        dirtyFlags |= 0x80L;
                }
                else {
                        dirtyFlags |= 0x40L;
                }
            }
            if((dirtyFlags & 0x3L) != 0) {
                if(booleanStarStarTwo) {
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x10L;
                }
            }
            if((dirtyFlags & 0x3L) != 0) {
                if(booleanStarStarThree) {
                        dirtyFlags |= 0x8L;
                }
                else {
                        dirtyFlags |= 0x4L;
                }
                }
            // Example: a count of 2 makes stars one and two starActive and star three
            // starInactive; 3 or more activates all three.
            if(booleanStarStarThree) {
                intStarThree3StarInactive = ColorRes.starActive;
            } else {
                intStarThree3StarInactive = ColorRes.starInactive;
            }
            if(booleanStarStarOne) {
                intStarOne1StarInactive = ColorRes.starActive;
            } else {
                intStarOne1StarInactive = ColorRes.starInactive;
            }
            if(booleanStarStarTwo) {
                intStarTwo2StarInactive = ColorRes.starActive;
            } else {
                intStarTwo2StarInactive = ColorRes.starInactive;
            }
        }
        // batch finished
        if ((dirtyFlags & 0x3L) != 0) {

            // All three stars are tinted on every pass, not only those that changed.
            this.starOne.setColorFilter(this.starOne.getResources().getColor(intStarOne1StarInactive));
            // Each color value is a resource id from ColorRes, resolved through the view's own
            // resources before it becomes the filter.
            this.starTwo.setColorFilter(this.starTwo.getResources().getColor(intStarTwo2StarInactive));
            this.starThree.setColorFilter(this.starThree.getResources().getColor(intStarThree3StarInactive));
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): book
        flag 1 (0x2L): null
        flag 2 (0x4L): book.star >= 3 false
        flag 3 (0x8L): book.star >= 3 true
        flag 4 (0x10L): book.star >= 2 false
        flag 5 (0x20L): book.star >= 2 true
        flag 6 (0x40L): book.star >= 1 false
        flag 7 (0x80L): book.star >= 1 true
    flag mapping end*/
}
