/*
 * Highlights one of three items in a fixed row according to an integer index. The selected item's
 * icon and indicator become visible and its text turns bold in the selected color. The other two
 * items are made invisible and get the normal style and color. setIndex stores the index, sets
 * dirty bit 0x1 and requests a rebind; executeBindings computes all nine values in one pass and
 * applies them together. No fields are observed, so onFieldChange never reports a change.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.alvetro.library.common.widget.EnhanceTextView;

import app.layout.AchievementBindAdapter;
import res.BR;
import res.ColorIds;
import res.ViewIds;

public class LevelInfoBinding extends BooksInfoSmallLayoutBinding
{

    public LevelInfoBinding(DataBindingComponent bindingComponent, View root) {
        // Fifteen slots: 0 is the root, 1 to 9 are the tagged icon, indicator and text views, and
        // 10 to 14 are the id-mapped containers listed in viewIdToResource.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, includedLayouts, viewIdToResource));
    }
    private LevelInfoBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The local field count is 0, which matches the empty switch in onFieldChange.
        super(bindingComponent, root, 0
            , (ConstraintLayout) bindings[13]
            , (ImageView) bindings[7]
            , (View) bindings[8]
            , (EnhanceTextView) bindings[9]
            , (FrameLayout) bindings[14]
            , (ConstraintLayout) bindings[11]
            , (ImageView) bindings[1]
            , (View) bindings[2]
            , (EnhanceTextView) bindings[3]
            , (ConstraintLayout) bindings[12]
            , (ImageView) bindings[4]
            , (View) bindings[5]
            , (EnhanceTextView) bindings[6]
            , (LinearLayout) bindings[10]
            );
        // The tags used to locate these views are cleared once mapping is done.
        this.thirdItemIcon.setTag(null);
        this.thirdItemIndicator.setTag(null);
        this.thirdItemText.setTag(null);
        this.firstItemIcon.setTag(null);
        this.firstItemIndicator.setTag(null);
        this.firstItemText.setTag(null);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.secondItemIcon.setTag(null);
        this.secondItemIndicator.setTag(null);
        this.secondItemText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
    private static final ViewDataBinding.IncludedLayouts includedLayouts = null;
    private static final SparseIntArray viewIdToResource;
    static {
        viewIdToResource = new SparseIntArray();
        viewIdToResource.put(ViewIds.item_container, 10);
        viewIdToResource.put(ViewIds.first_item_layout, 11);
        viewIdToResource.put(ViewIds.second_item_layout, 12);
        viewIdToResource.put(ViewIds.third_item_layout, 13);
        viewIdToResource.put(ViewIds.item_frame, 14);
    }
    private final ConstraintLayout rootLayout;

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
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the full-invalidate bit; together with 0x1 it makes the 0x3 mask that
                // executeBindings checks.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
            if (BR.index == variableId) {

                setIndex((java.lang.Integer) variable);
            }
            else {
                variableSet = false;
            }
        return variableSet;
    }

    /**
     * Any int is accepted; values other than 0, 1 and 2 leave all three items unselected.
     */
    public void setIndex(int index) {
        this.mIndex = index;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.index);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // index is read once, so all three comparisons below use the same value.
        int index = mIndex;
        long changedFlags = dirtyFlags & 0x3L;
        java.lang.String thirdStyle;
        int thirdColor;
        int firstVisibility;
        java.lang.String firstStyle;
        int secondColor;
        int firstColor;
        int thirdVisibility;
        java.lang.String secondStyle;
        int secondVisibility;

        if (changedFlags != 0) {
                // index selects which of the three items is highlighted
                boolean isThird = index == 2;
                // Example: index 1 makes only isSecond true, so the second item becomes VISIBLE,
                // bold and text_selected, while the first and third are INVISIBLE, normal and
                // text_normal; index 5 matches none of them and every item is unselected.
                boolean isFirst = index == 0;
                boolean isSecond = index == 1;

                if (changedFlags != 0) {
                        if (isThird) {
                                // The extra bits set in each branch only record the chosen outcome
                                // in the local copy; the view updates below test just the low two
                                // bits.
                                dirtyFlags |= 0x80L | 0x800L | 0x20000L;
                        }
                        else {
                                dirtyFlags |= 0x40L | 0x400L | 0x10000L;
                        }
                }
                if ((dirtyFlags & 0x3L) != 0) {
                        if (isFirst) {
                                dirtyFlags |= 0x8L | 0x2000L | 0x8000L;
                        }
                        else {
                                dirtyFlags |= 0x4L | 0x1000L | 0x4000L;
                        }
                }
                if ((dirtyFlags & 0x3L) != 0) {
                        if (isSecond) {
                                dirtyFlags |= 0x20L | 0x200L | 0x80000L;
                        }
                        else {
                                dirtyFlags |= 0x10L | 0x100L | 0x40000L;
                        }
                }

                thirdStyle = isThird ? "bold" : "normal";
                // INVISIBLE, unlike GONE, keeps unselected icons and indicators taking up their
                // space, so the row does not shift when the index changes.
                thirdVisibility = isThird ? View.VISIBLE : View.INVISIBLE;
                // getColorFromResource resolves the color through the text view's context,
                // choosing text_selected or text_normal on each bind.
                thirdColor = ViewDataBinding.getColorFromResource(thirdItemText, isThird ? ColorIds.text_selected : ColorIds.text_normal);
                firstVisibility = isFirst ? View.VISIBLE : View.INVISIBLE;
                firstStyle = isFirst ? "bold" : "normal";
                firstColor = ViewDataBinding.getColorFromResource(firstItemText, isFirst ? ColorIds.text_selected : ColorIds.text_normal);
                secondVisibility = isSecond ? View.VISIBLE : View.INVISIBLE;
                secondStyle = isSecond ? "bold" : "normal";
                secondColor = ViewDataBinding.getColorFromResource(secondItemText, isSecond ? ColorIds.text_selected : ColorIds.text_normal);
        }
        else {
                // These defaults are never applied: without bit 0x1 or 0x2 the update block below
                // is skipped too.
                thirdStyle = null;
                secondStyle = null;
                firstStyle = null;
                thirdColor = 0;
                firstColor = 0;
                thirdVisibility = 0;
                secondVisibility = 0;
                secondColor = 0;
                firstVisibility = 0;
        }

        if ((dirtyFlags & 0x3L) != 0) {
            this.thirdItemIcon.setVisibility(thirdVisibility);
            this.thirdItemIndicator.setVisibility(thirdVisibility);
            this.thirdItemText.setTextColor(thirdColor);
            // The style reaches the text view as the string bold or normal through
            // AchievementBindAdapter.setTextStyle.
            AchievementBindAdapter.setTextStyle(this.thirdItemText, thirdStyle);
            this.firstItemIcon.setVisibility(firstVisibility);
            this.firstItemIndicator.setVisibility(firstVisibility);
            this.firstItemText.setTextColor(firstColor);
            AchievementBindAdapter.setTextStyle(this.firstItemText, firstStyle);
            this.secondItemIcon.setVisibility(secondVisibility);
            this.secondItemIndicator.setVisibility(secondVisibility);
            this.secondItemText.setTextColor(secondColor);
            AchievementBindAdapter.setTextStyle(this.secondItemText, secondStyle);
        }
    }
    /**
     * Starts with every bit set so a bind is pending even before the constructor's invalidateAll
     * narrows it to 0x2.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
