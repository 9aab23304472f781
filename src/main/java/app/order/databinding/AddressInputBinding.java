/*
 * Holds direct references to the five views of an address input layout (a submit text, clear,
 * locate and arrow icons, and an input field) along with the address view model they bind to.
 * Because the class is abstract, a subclass implements setAddressViewModel.
 * OrderGiftAddressBindingImpl calls it from its own executeBindings to pass its address view model
 * down.
 */
package app.order.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import order.viewmodel.OrderAddressViewModel2;

public abstract class AddressInputBinding extends ViewDataBinding {

    protected OrderAddressViewModel2 addressViewModel;


    public final TextView submitText;


    public final ImageView clearIcon;


    public final ImageView locateIcon;

    public final EditText inputField;


    public final ImageView arrowIcon;

    protected AddressInputBinding(Object _bindingComponent, View _root, int _localFieldCount
        ,TextView submitTextt
        ,ImageView clearIcon2
        ,ImageView locateIcon2
        ,EditText inputFieldd
        ,ImageView arrowIcon2
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.submitText = submitTextt;
        this.clearIcon = clearIcon2;
        this.locateIcon = locateIcon2;
        this.inputField = inputFieldd;
        this.arrowIcon = arrowIcon2;
    }

    public abstract void setAddressViewModel(OrderAddressViewModel2 addressViewModel);
}
