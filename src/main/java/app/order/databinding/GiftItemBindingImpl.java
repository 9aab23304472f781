/*
 * Binds a Gift to a list item: its ttl goes to the title text, its image to the rounded image view
 * through AchievementBindAdapter, and its desc to a plain text view. setGift stores the gift, sets
 * bit 0x1 and requests a rebind, while invalidateAll sets 0x2. executeBindings reads and clears
 * the bits and refreshes all three views when either bit is set.
 */
package app.order.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.alvetro.library.coremodel.http.data.Gift;

import androidx.databinding.adapters.TextViewBindingAdapter;
import app.order.BindingIds;
import app.layout.AchievementBindAdapter;

public class GiftItemBindingImpl extends GiftItemBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    
    private final RelativeLayout rootLayout;
    private final TextView descText;
    private long dirtyFlags = -1L;

    public GiftItemBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private GiftItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The parent constructor takes the title first and the image second, so slot 2 is passed
        // before slot 1. Slot 0 is the root and slot 3 the description.
        super(bindingComponent, root, 0, (com.alvetro.library.common.widget.EnhanceTextView) bindings[2], (com.makeramen.roundedimageview.RoundedImageView) bindings[1]);
        this.titleText.setTag(null);
        this.giftImage.setTag(null);
        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.descText = (TextView) bindings[3];
        this.descText.setTag(null);
        setRootTag(root);

        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The flags are copied and cleared under the lock, so a setGift call during this pass
        // schedules another pass.
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        java.lang.String giftTtl = null;
        java.lang.String giftDesc = null;
        java.lang.String giftImage = null;
        Gift gift = this.mGift;


        if ((dirtyFlags & 0x3L) != 0) {


                // A null gift leaves all three values null, which clears both texts and passes a
                // null image source to the adapter.
                if (gift != null) {
                    // read gift.ttl
                    giftTtl = gift.getTtl();
                    // read gift.desc
                    giftDesc = gift.getDesc();
                    // read gift.image
                    giftImage = gift.getImage();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            TextViewBindingAdapter.setText(this.titleText, giftTtl);
            AchievementBindAdapter.loadImageWithOptions(this.giftImage, giftImage, 0, 0.0F, null, null);
            TextViewBindingAdapter.setText(this.descText, giftDesc);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // A full refresh uses 0x2, kept distinct from setGift's 0x1. Either bit makes the 0x3
            // test in executeBindings pass.
            this.dirtyFlags = 0x2L;
        }
        
        super.requestRebind();
    }
 
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {

        return false;
    }



    @Override
    public void setGift(Gift Gift) {
        this.mGift = Gift;
        synchronized(this) {
            this.dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BindingIds.gift);
        super.requestRebind();
    }

    /**
     * Only the gift variable is accepted. Any other id returns false and changes nothing.
     */
    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        if (BindingIds.gift == variableId) {
            setGift((Gift) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

}
