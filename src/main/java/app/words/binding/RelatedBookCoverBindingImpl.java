/*
 * Fills the book cover views from a RelatedBookEntity. setEntity or invalidateAll sets a bit in
 * mDirtyFlags and requests a rebind. executeBindings later takes and clears those bits under the
 * lock, reads the entity once, computes every visibility and the cover string, and writes them to
 * the views. The lock flag drives coverImage and the star count drives badgeImage, starOneImage
 * and starTwoImage. The free flag drives starThreeImage, a null score hides the label row, and the
 * cover string is loaded into roundedCover with a placeholder color.
 */
package app.words.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import account.ColorRes;
import app.layout.AchievementBindAdapter;
import app.theme.BR;
import com.alvetro.library.words.model.entity.RelatedBookEntity;
import com.makeramen.roundedimageview.RoundedImageView;

public class RelatedBookCoverBindingImpl extends RelatedBookCoverBinding {

    /**
     * Null because this layout has no included layouts and no extra views looked up by id.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts INCLUDES;
    @Nullable
    private static final SparseIntArray VIEW_ID_MAP;
    static {
        INCLUDES = null;
        VIEW_ID_MAP = null;
    }
    // views
    @NonNull
    private final RelativeLayout rootLayout;

    public RelatedBookCoverBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Asks mapBindings for 8 slots; the slot numbers used below follow the layout's binding
        // markers, with slot 0 the root.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8, INCLUDES, VIEW_ID_MAP));
    }
    private RelatedBookCoverBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passes 0 local fields because nothing here is observed; the slot-to-argument order is
        // fixed, e.g. slot 6 becomes coverImage and slot 1 roundedCover.
        super(bindingComponent, root, 0
            , (ImageView) bindings[6]
            , (RoundedImageView) bindings[1]
            , (ImageView) bindings[3]
            , (ImageView) bindings[4]
            , (ImageView) bindings[5]
            , (LinearLayout) bindings[2]
            , (ImageView) bindings[7]
            );
        // Clears the tags the layout used to mark each bound view.
        this.coverImage.setTag(null);
        this.roundedCover.setTag(null);
        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.badgeImage.setTag(null);
        this.starOneImage.setTag(null);
        this.starTwoImage.setTag(null);
        this.labelLayout.setTag(null);
        this.starThreeImage.setTag(null);
        // Attaches this binding to the root view so it can be looked up from that view later.
        setRootTag(root);
        // Requests a first full pass, although mDirtyFlags already starts as all ones.
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit, including the all-ones start value, means executeBindings has not yet
            // consumed a change.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Bit 0x2 alone is enough, because executeBindings treats 0x1 and 0x2 alike through
            // the 0x3 mask.
            mDirtyFlags = 2;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Always false, since the constructor declares zero local fields and nothing is
        // registered.
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Only BR.entity is accepted; any other id returns false. An object of another type fails
        // at the cast with ClassCastException.
        if (BR.entity == variableId) {
            setEntity((RelatedBookEntity) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setEntity(@Nullable RelatedBookEntity Entity) {
        // The field is stored before bit 0x1 is set under the lock, so a pass that sees the bit
        // also sees the new entity.
        this.entity = Entity;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Notifies property listeners about the entity, then schedules a rebind.
        notifyPropertyChanged(BR.entity);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copies and zeroes the flags in one locked step; changes that arrive afterwards set new
        // bits and lead to another pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        // entity
        RelatedBookEntity entity = this.entity;
        // entity.score
        Integer entityScore = null;
        // entity.cover
        String entityCover = null;
        // @color/placeholder
        int colorPlaceholder = 0;
        // entity.isLock ? View.VISIBLE : View.GONE
        int entityIsLockViewVisibleViewGone = 0;
        // entity.isFree ? View.INVISIBLE : View.VISIBLE
        int entityIsFreeViewInvisibleViewVisible = 0;
        // entity.score == null ? View.GONE : View.VISIBLE
        int entityScoreNullViewGoneViewVisible1 = 0;
        // entity.star >= 1 ? View.VISIBLE : View.GONE
        int starInt1VISIBLEGONE = 0;
        // entity.star >= 2 ? View.VISIBLE : View.GONE
        int starInt2VISIBLEGONE = 0;
        // entity.star >= 3 ? View.VISIBLE : View.GONE
        int starInt3VISIBLEGONE = 0;
        // Bit 0x1 (entity set) or 0x2 (invalidateAll) both cause every value to be recomputed.
        if ((dirtyFlags & 0x3L) != 0) {
            // read @color/placeholder
            colorPlaceholder = ColorRes.placeholder;
            // entity.isFree
            boolean entityIsFree = false;
            // entity.star
            int entityStar = 0;
            // entity.isLock
            boolean entityIsLock = false;

                // A null entity keeps the defaults: not free, not locked, 0 stars, null score and
                // null cover. That hides coverImage, all three star-driven images and the label
                // row, and leaves starThreeImage visible.
                if (entity != null) {
                    // read entity.isFree
                    entityIsFree = entity.isFree();
                    // read entity.score
                    entityScore = entity.getScore();
                    // read entity.star
                    entityStar = entity.getStar();
                    // read entity.isLock
                    entityIsLock = entity.isLocked();
                    // read entity.cover
                    entityCover = entity.getCover();
                }
                // The higher bits recorded here and below note which side of each test was taken;
                // they go only into the local copy.
                if((dirtyFlags & 0x3L) != 0) {
                    if(entityIsFree) {
                            dirtyFlags |= 0x20L;
                    }
                    else {
                            dirtyFlags |= 0x10L;
                    }
                }
            if((dirtyFlags & 0x3L) != 0) {
                if(entityIsLock) {
                        dirtyFlags |= 0x800L;
                }
                else {
                        dirtyFlags |= 0x400L;
                }
            }

                // read entity.isFree ? View.INVISIBLE : View.VISIBLE
                entityIsFreeViewInvisibleViewVisible = (entityIsFree) ? (android.view.View.INVISIBLE) : (android.view.View.VISIBLE);

                // read entity.score == null
                boolean entityScoreJavaLangObjectNull1 = (entityScore) == (null);
            // read entity.star >= 1
            boolean entityStarInt1 = (entityStar) >= (1);
            // read entity.star >= 3
            boolean entityStarInt3 = (entityStar) >= (3);
            // read entity.star >= 2
            boolean entityStarInt2 = (entityStar) >= (2);
            // read entity.isLock ? View.VISIBLE : View.GONE
            entityIsLockViewVisibleViewGone = (entityIsLock) ? (android.view.View.VISIBLE) : (android.view.View.GONE);

            if((dirtyFlags & 0x3L) != 0) {
                if(entityScoreJavaLangObjectNull1) {
                        dirtyFlags |= 0x80L;
                }
                else {
                        dirtyFlags |= 0x40L;
                }
            }
            if((dirtyFlags & 0x3L) != 0) {
                if(entityStarInt1) {
                        dirtyFlags |= 0x200L;
                }
                else {
                        dirtyFlags |= 0x100L;
                }
            }
            if((dirtyFlags & 0x3L) != 0) {
                if(entityStarInt3) {
                        dirtyFlags |= 0x2000L;
                }
                else {
                        dirtyFlags |= 0x1000L;
                }
            }
            if((dirtyFlags & 0x3L) != 0) {
                if(entityStarInt2) {
                        dirtyFlags |= 0x8L;
                }
                else {
                        dirtyFlags |= 0x4L;
                }
            }

            // read star >= 1 ? VISIBLE : GONE
            starInt1VISIBLEGONE = (entityStarInt1) ? (android.view.View.VISIBLE) : (android.view.View.GONE);
                // read entity.score == null ? View.GONE : View.VISIBLE
                entityScoreNullViewGoneViewVisible1 = (entityScoreJavaLangObjectNull1) ? (android.view.View.GONE) : (android.view.View.VISIBLE);
            // read star >= 2 ? VISIBLE : GONE
            starInt2VISIBLEGONE = (entityStarInt2) ? (android.view.View.VISIBLE) : (android.view.View.GONE);
            // read star >= 3 ? VISIBLE : GONE
            starInt3VISIBLEGONE = (entityStarInt3) ? (android.view.View.VISIBLE) : (android.view.View.GONE);
        }
        // batch finished
        if ((dirtyFlags & 0x3L) != 0) {
            // Every setter runs on each dirty pass with the values just computed. Example: star =
            // 2 shows badgeImage and starOneImage and hides starTwoImage.
            this.coverImage.setVisibility(entityIsLockViewVisibleViewGone);
            // Passes the cover string and the placeholder color, plus fixed extra arguments 0.0f,
            // null and null, to the adapter.
            AchievementBindAdapter.loadImageWithOptions(this.roundedCover, entityCover, colorPlaceholder, 0.0f, null, null);
            this.badgeImage.setVisibility(starInt1VISIBLEGONE);
            this.starOneImage.setVisibility(starInt2VISIBLEGONE);
            this.starTwoImage.setVisibility(starInt3VISIBLEGONE);
            this.labelLayout.setVisibility(entityScoreNullViewGoneViewVisible1);
            // The free flag hides starThreeImage with INVISIBLE, so it keeps its space in the
            // layout, unlike the GONE used for the other views.
            this.starThreeImage.setVisibility(entityIsFreeViewInvisibleViewVisible);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): entity
        flag 1 (0x2L): null
        flag 2 (0x3L): entity.star >= 2 ? VISIBLE : GONE
        flag 3 (0x4L): entity.star >= 2 ? VISIBLE : GONE
        flag 4 (0x5L): entity.isFree ? View.INVISIBLE : View.VISIBLE
        flag 5 (0x6L): entity.isFree ? View.INVISIBLE : View.VISIBLE
        flag 6 (0x7L): entity.score == null ? View.GONE : View.VISIBLE
        flag 7 (0x8L): entity.score == null ? View.GONE : View.VISIBLE
        flag 8 (0x9L): entity.star >= 1 ? VISIBLE : GONE
        flag 9 (0xaL): entity.star >= 1 ? VISIBLE : GONE
        flag 10 (0xbL): entity.isLock ? View.VISIBLE : View.GONE
        flag 11 (0xcL): entity.isLock ? View.VISIBLE : View.GONE
        flag 12 (0xdL): entity.star >= 3 ? VISIBLE : GONE
        flag 13 (0xeL): entity.star >= 3 ? VISIBLE : GONE
    flag mapping end*/
}
