/*
 * Renders one Level row. The title shows the label LevelUtil gives for the level's id, and the
 * icon and status text are shown only when that id equals the LevelsEntity's current level.
 * setLevels and setLevel each set a dirty bit and request a rebind. executeBindings reads both
 * values and works out the match once. It then applies visibility and text under separate masks,
 * so the title is recomputed only when the level itself changes or a full invalidation is pending.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import androidx.databinding.adapters.TextViewBindingAdapter;
import com.alvetro.library.common.widget.EnhanceTextView;
import com.alvetro.library.coremodel.http.data.LevelUtil;
import com.alvetro.library.coremodel.http.data.LevelsEntity;
import res.BR;

public class LevelItemBindingImpl extends LevelItemBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    private final LinearLayout rootLayout;
    private final ImageView iconImage;
    private final EnhanceTextView titleText;
    private final TextView statusText;
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;

    public LevelItemBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private LevelItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 0 means no observable fields are tracked, which is why
        // onFieldChange always returns false.
        super(bindingComponent, root, 0
        );
        // Slots 0 to 3 hold the four views mapBindings found; clearing each tag removes the marker
        // used to locate the view.
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.iconImage = (ImageView) bindings[1];
        this.iconImage.setTag(null);
        this.titleText = (EnhanceTextView) bindings[2];
        this.titleText.setTag(null);
        this.statusText = (TextView) bindings[3];
        this.statusText.setTag(null);
        this.setRootTag(root);
        // invalidate all
        this.invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 0x4 lies in both the 0x7 and 0x6 masks, so a full invalidation redraws both
            // visibility and title.
            mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        if (BR.levels == variableId) {
            setLevels((LevelsEntity) variable);
        }
        else if (BR.level == variableId) {
            setLevel((LevelsEntity.Level) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setLevels(LevelsEntity Levels) {
        this.mLevels = Levels;
        synchronized(this) {
            // Bit 0x1 tracks levels, which affects only the match, not the title.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.levels);
        super.requestRebind();
    }
    @Override
    public void setLevel(LevelsEntity.Level Level) {
        this.mLevel = Level;
        synchronized(this) {
            // Bit 0x2 tracks level, which feeds both the match and the title.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.level);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        LevelsEntity levels = this.mLevels;
        java.lang.String levelsGetCurrentLevel = null;
        java.lang.String viewModelLevelGetId = null;
        boolean viewModelLevelGetLevelEquals = false;
        int viewModelLevelGetLevelEqualsViewModelIconImageGetBooleanIntegerGONEIntegerVISIBLE = 0;
        LevelsEntity.Level level = this.mLevel;
        int viewModelLevelGetLevelEqualsViewModelStatusTextIntegerINVISIBLEIntegerVISIBLE = 0;
        java.lang.String viewModelLevelGetIdIsLevel = null;

        // 0x7 covers levels, level and full invalidation, since any of them can change whether the
        // current level matches.
        if ((dirtyFlags & 0x7L) != 0) {
            if (levels != null) {
                // read levels.currentLevel
                levelsGetCurrentLevel = levels.getCurrentLevel();
            }
            if (level != null) {
                // read level.id
                viewModelLevelGetId = level.getId();
            }
            // The match stays false when levels, its current level or the level is null; equals
            // with a null id is also false.
            if (levelsGetCurrentLevel != null) {
                // read levels.currentLevel.equals(level.id)
                viewModelLevelGetLevelEquals = levelsGetCurrentLevel.equals(viewModelLevelGetId);
            }
            if((dirtyFlags & 0x7L) != 0) {
                if(viewModelLevelGetLevelEquals) {
                        dirtyFlags |= 0x10L;
                        dirtyFlags |= 0x40L;
                }
                else {
                        dirtyFlags |= 0x8L;
                        dirtyFlags |= 0x20L;
                }
            }

                // read levels.currentLevel.equals(level.id) ? View.VISIBLE : View.GONE
                viewModelLevelGetLevelEqualsViewModelIconImageGetBooleanIntegerGONEIntegerVISIBLE = ((viewModelLevelGetLevelEquals) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                // read levels.currentLevel.equals(level.id) ? View.VISIBLE : View.INVISIBLE
                viewModelLevelGetLevelEqualsViewModelStatusTextIntegerINVISIBLEIntegerVISIBLE = ((viewModelLevelGetLevelEquals) ? (android.view.View.VISIBLE) : (android.view.View.INVISIBLE));

            // The label depends only on level.id, so a change to levels alone (0x1) skips this
            // lookup.
            if ((dirtyFlags & 0x6L) != 0) {
                // read the level label for level.id
                viewModelLevelGetIdIsLevel = LevelUtil.INSTANCE.getLevelStrInChinese(viewModelLevelGetId);
            }
        }
        // batch finished
        if ((dirtyFlags & 0x7L) != 0) {
            // Example: current level "B" and level id "B" make both views VISIBLE. Id "C" makes
            // the icon GONE, dropping its space, but the status text INVISIBLE, keeping its space.
            this.iconImage.setVisibility(viewModelLevelGetLevelEqualsViewModelIconImageGetBooleanIntegerGONEIntegerVISIBLE);
            this.statusText.setVisibility(viewModelLevelGetLevelEqualsViewModelStatusTextIntegerINVISIBLEIntegerVISIBLE);
        }
        if ((dirtyFlags & 0x6L) != 0) {
            // Uses the same 0x6 gate as the lookup, so the text is never overwritten with the null
            // left when the lookup was skipped.
            TextViewBindingAdapter.setText(this.titleText, viewModelLevelGetIdIsLevel);
        }
    }
}
