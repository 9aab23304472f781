/*
 * Declares the title and image views of a gift list item together with the Gift they show. It also
 * offers static factories that inflate the item_gift layout through the data binding library.
 * inflate uses the default binding component, while inflateInternal accepts any component and
 * casts the library's result to this type.
 */
package app.order.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.alvetro.library.common.widget.EnhanceTextView;
import com.alvetro.library.coremodel.http.data.Gift;
import com.makeramen.roundedimageview.RoundedImageView;

import app.order.IncludeIds;

public abstract class GiftItemBinding extends ViewDataBinding {

    protected Gift mGift;


    public final EnhanceTextView titleText;


    public final RoundedImageView giftImage;

    protected GiftItemBinding(Object _bindingComponent, View _root, int _localFieldCount
        ,EnhanceTextView titleTextt
        ,RoundedImageView giftImagee
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.titleText = titleTextt;
        this.giftImage = giftImagee;
    }

    public static GiftItemBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflateInternal(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * The library returns a ViewDataBinding for the layout id, which is cast here. With
     * attachToRoot true, the inflated view is added to root.
     */
    @Deprecated
    public static GiftItemBinding inflateInternal(LayoutInflater inflater, ViewGroup root, boolean attachToRoot,
                                                  Object component) {
        return (GiftItemBinding) ViewDataBinding.inflateInternal(inflater, IncludeIds.item_gift, root, attachToRoot, component);
    }

    public abstract void setGift(Gift gift);
}
