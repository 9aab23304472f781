/*
 * Binds one book entity and an action listener to a book item layout that includes a star layout.
 * Each setter ORs a bit into mDirtyFlags and requests a rebind. executeBindings later takes and
 * clears those bits under the lock, then refreshes the cover, the level text and the nested star
 * binding when the book changed or everything did. It attaches the three click listeners only on a
 * full invalidation. Clicks return through onClick with an id that selects which listener action
 * receives the current book.
 */
package app.binding2;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import app.achievement.BR;
import app.achievement.BookAchievementActions;

@SuppressWarnings("unchecked")
public class BookItemBinding extends BookItemBaseBinding  implements callback.ClickListenerBinder.ClickCallback {


    /**
     * Nine views are mapped; the root (view index 0) includes the star layout, whose binding lands
     * at index 6 of the bindings array.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes =
            new ViewDataBinding.IncludedLayouts(9);
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes.setIncludes(0, new String[] {"ggr_layout_stars"},
                new int[] {6}, new int[] {account.BookInfoLayoutIds.layoutStars});
        sViewsWithIds = new android.util.SparseIntArray();
        // Views without expressions are found by id: the title text goes to index 7 and the badge
        // image to index 8, matching the casts in the private constructor.
        sViewsWithIds.put(app.achievement.ViewIds.titleText, 7);
        sViewsWithIds.put(app.achievement.ViewIds.badgeImage, 8);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout container;
    // listeners
    private final View.OnClickListener mCallback3;
    private final View.OnClickListener mCallback1;
    private final View.OnClickListener mCallback2;

    /**
     * Bits: 0x1 star binding changed, 0x2 listener set, 0x4 book set, 0x8 full invalidation; the
     * constructor's invalidateAll replaces the -1 start value with 0x8.
     */
    private long mDirtyFlags = -1L;

    public BookItemBinding(@NonNull androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }

    /**
     * Handles local field 0, the nested star binding; only BR._all sets bit 0x1, and since that
     * bit lies outside the 0xc and 0x8 masks its effect is to keep hasPendingBindings true until
     * the next pass clears it.
     */
    private boolean onStarsChanged(app.babyinfo.ui.StarBinding Stars, int fieldId) {
        switch (fieldId) {
            case BR._all: {
                synchronized (this) {
                    mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (starBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        // Assigns rather than ORs the full-invalidation bit, then invalidates the star binding as
        // well so both refresh on the next pass.
        synchronized (this) {
            mDirtyFlags = 0x8L;
        }
        starBinding.invalidateAll();
        requestRebind();
    }


    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onStarsChanged((app.babyinfo.ui.StarBinding) object, fieldId);
        }
        return false;
    }

    @Override
    public final void onClick(int id, View v) {
        boolean listenerNotNull = false;
        switch(id) {

            case 2 : {
                // localize variables for thread safety
                BookAchievementActions listener = this.listener;
                com.alvetro.library.coremodel.http.data.BookEntity book = this.book;
                listenerNotNull = (listener) != (null);
                if (listenerNotNull) {
                    listener.shareBook(book);
                }
                break;
            }
            case 3 : {
                BookAchievementActions listener = this.listener;
                // localize variables for thread safety
                com.alvetro.library.coremodel.http.data.BookEntity book = this.book;
                if ((listener) != (null)) {
                    listener.openBookDetail(book);
                }
                break;
            }
            case 1 : {
                // localize variables for thread safety
                BookAchievementActions listener = this.listener;
                com.alvetro.library.coremodel.http.data.BookEntity book = this.book;
                listenerNotNull = (listener) != (null);
                if (listenerNotNull) {
                    listener.startRecordGame(book);
                }
            }
        }
    }

    @Override
    public void setLifecycleOwner(androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        starBinding.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (BR.listener == variableId) {
            setListener((app.achievement.BookAchievementActions) variable);
        } else if (BR.book == variableId) {
            setBook((com.alvetro.library.coremodel.http.data.BookEntity) variable);
        } else {
            variableSet = false;
        }
        return variableSet;

    }

    @Override
    protected void executeBindings() {
        // Example: after setBook alone the flags are 0x4. Since 0x4 & 0xc is nonzero, the cover,
        // level text and star binding refresh. Since 0x4 & 0x8 is zero, the click listeners are
        // left as they were.
        long dirtyFlags = 0;
        String levelTextGainedCountText = null;
        String coverImageAndroidImageUrl = null;
        int colorRes = 0;
        // Reading and zeroing the flags under one lock means a setter racing with this pass sets a
        // fresh bit and schedules another pass instead of being lost.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        com.alvetro.library.coremodel.http.data.BookEntity book = this.book;
        if ((dirtyFlags & 0xcL) != 0) {
            colorRes = account.ColorRes.coverPlaceholder;

            String level = null;
            if (book != null) {
                level = book.getLevel();
                coverImageAndroidImageUrl = book.getCover();
            }
            // level label followed by the number parsed from the book level
            Integer levelIntLevelextractIntint = app.util6.StringUtils.extractInt(level);
            levelTextGainedCountText = (levelText.getResources().getString(app.achievement.StringIds.levelLabel)) + (levelIntLevelextractIntint);
        }
        if ((dirtyFlags & 0xcL) != 0) {
            app.layout.AchievementBindAdapter.loadImageWithOptions(this.coverImage, coverImageAndroidImageUrl, colorRes, 0.0F, null, null);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.levelText, levelTextGainedCountText);

            this.starBinding.setBook(book);
        }
        // Listeners are attached only on full invalidation; they read the listener field lazily,
        // so a new listener needs no reattachment.
        if ((dirtyFlags & 0x8L) != 0) {
            this.recordButton.setOnClickListener(mCallback1);
            this.detailText.setOnClickListener(mCallback3);
            this.shareButton.setOnClickListener(mCallback2);
        }
        executeBindingsOn(starBinding);
    }

    @Override
    public void setListener(@Nullable app.achievement.BookAchievementActions listener) {
        this.listener = listener;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.listener);
        super.requestRebind();
    }
    @Override
    public void setBook(@Nullable com.alvetro.library.coremodel.http.data.BookEntity book) {
        this.book = book;
        synchronized (this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.book);
        super.requestRebind();
    }
    private BookItemBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count 1 reserves slot 0 for the nested star binding, which onFieldChange
        // routes to onStarsChanged.
        super(bindingComponent, root, 1
                , (com.makeramen.roundedimageview.RoundedImageView) bindings[1]
                , (com.alvetro.library.common.widget.EnhanceTextView) bindings[5]
                , (android.widget.ImageView) bindings[2]
                , (android.widget.ImageView) bindings[8]
                , (android.widget.TextView) bindings[7]
                , (android.widget.TextView) bindings[4]
                , (android.widget.ImageView) bindings[3]
                , (app.babyinfo.ui.StarBinding) bindings[6]
        );
        // Tags on the mapped views are cleared once they are mapped, and setRootTag then ties the
        // root view to this binding.
        this.coverImage.setTag(null);
        this.levelText.setTag(null);
        this.container = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.container.setTag(null);
        this.recordButton.setTag(null);
        this.detailText.setTag(null);
        this.shareButton.setTag(null);
        setContainedBinding(this.starBinding);

        setRootTag(root);
        // listeners
        mCallback3 = new callback.ClickListenerBinder(this, 3);
        mCallback1 = new callback.ClickListenerBinder(this, 1);
        mCallback2 = new callback.ClickListenerBinder(this, 2);
        invalidateAll();
    }
}
