/*
 * Holds the icon, title and subtitle views of an express list item. The layout binds no variables,
 * so any content is set on these public views directly.
 */
package app.order.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class ExpressItemBinding extends ViewDataBinding {

    public final ImageView iconImage;

    public final TextView titleText;

    public final TextView subtitleText;

    protected ExpressItemBinding(Object _bindingComponent, View _root, int _localFieldCount
        ,ImageView iconImagee
        ,TextView titleTextt
        ,TextView subtitleTextt
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.iconImage = iconImagee;
        this.titleText = titleTextt;
        this.subtitleText = subtitleTextt;
    }

}
