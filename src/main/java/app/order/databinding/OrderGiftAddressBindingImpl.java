/*
 * Binds an order screen that shows an address and a gift text. An order view model supplies
 * hasAddress, address and giftData LiveData, while an address view model supplies canSubmit, the
 * click actions and the model for the included address input layout. Each LiveData read is
 * registered under a local field id (0 hasAddress, 1 address, 2 giftData, 3 canSubmit), so a later
 * value change reaches onFieldChange, sets that field's dirty bit and schedules a rebind.
 * executeBindings snapshots the bits, recomputes only the groups whose bits are set, pushes the
 * results into the views, and then runs the included layout's pending bindings.
 */
package app.order.databinding;

import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MediatorLiveData;
import androidx.lifecycle.MutableLiveData;

import com.alvetro.library.common.widget.EnhanceTextView;
import com.alvetro.library.coremodel.http.data.OrderGifts;
import com.alvetro.library.coremodel.http.data.UserAddressResponse;

import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;
import app.order.BindingIds;
import app.order.ColorIds;
import app.order.DrawableIds;
import app.order.IncludeIds;
import app.order.StringIds;
import app.order.ViewIds;
import callback.ClickListenerBinder;
import order.viewmodel.OrderAddressViewModel2;
import order.viewmodel.OrderAddressViewModel;
import androidx.appcompat.content.res.AppCompatResources;

public class OrderGiftAddressBindingImpl extends ArcHeaderBinding implements ClickListenerBinder.ClickCallback  {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        // Slot 10, the address container, includes the address input layout, whose binding lands
        // in slot 15. The remaining entries map plain view ids to slots 16 to 21 so those views
        // are found by id.
        sIncludes = new ViewDataBinding.IncludedLayouts(22);
        sIncludes.setIncludes(10, new String[]{"ggr_layout_input_address"},
                new int[]{15}, new int[]{IncludeIds.ggr_layout_input_address});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(ViewIds.header_view, 16);
        sViewsWithIds.put(ViewIds.arc_bg, 17);
        sViewsWithIds.put(ViewIds.corner_image, 18);
        sViewsWithIds.put(ViewIds.top_container, 19);
        sViewsWithIds.put(ViewIds.header_title, 20);
        sViewsWithIds.put(ViewIds.button_bar, 21);
    }
    
    private final RelativeLayout addressContainer;
    private final AddressInputBinding addressInputLayout;
    private final TextView emptyHintText;
    private final EnhanceTextView phoneText;
    private final ConstraintLayout rootLayout;
    private final RelativeLayout giftContainer;
    private final EnhanceTextView copyButton;
    // bit flags of the bindings that still have to be executed
    private long dirtyFlags = -1L;

    /**
     * Stores the order view model in headerViewModel and sets bit 0x20. That bit is part of the
     * 0x61, 0x62 and 0x64 masks, so all three of its LiveData are re-read and re-registered on the
     * next pass.
     */
    public void setOrderViewModel(OrderAddressViewModel viewModel) {
        this.headerViewModel = viewModel;
        synchronized(this) {
            this.dirtyFlags |= 0x20L;
        }
        this.notifyPropertyChanged(BindingIds.orderViewModel);
        super.requestRebind();
    }

    private final View.OnClickListener copyClickListener;
    private final View.OnClickListener editClickListener;
    private final View.OnClickListener addressClickListener;
    private final View.OnClickListener giftClickListener;

    public OrderGiftAddressBindingImpl(DataBindingComponent bindingComponent, View root) {
        // The 22 slots cover the root, the bound views, the include at slot 15, and the id-only
        // views at slots 16 to 21.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 22, sIncludes, sViewsWithIds));
    }

    private OrderGiftAddressBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The parent is given 4 as its local field count, one slot per LiveData registration id 0
        // to 3 used in executeBindings. The remaining arguments are its view fields, taken from
        // their mapped slots.
        super(bindingComponent, root, 4
                , (android.widget.RelativeLayout) bindings[19]
                , (com.alvetro.library.common.widget.ArcBgView) bindings[17]
                , (android.widget.ImageView) bindings[1]
                , (android.view.View) bindings[16]
                , (android.widget.TextView) bindings[9]
                , (android.widget.FrameLayout) bindings[13]
                , (android.widget.ImageView) bindings[8]
                , (com.alvetro.library.common.widget.EnhanceTextView) bindings[7]
                , (com.alvetro.library.common.widget.EnhanceTextView) bindings[5]
                , (com.alvetro.library.common.widget.EnhanceTextView) bindings[20]
                , (android.widget.LinearLayout) bindings[21]
                , (com.alvetro.library.common.widget.EnhanceTextView) bindings[11]
                , (com.alvetro.library.common.widget.EnhanceTextView) bindings[2]
                , (android.widget.ImageView) bindings[18]
                , (android.widget.TextView) bindings[3]
        );
        this.avatarImage.setTag(null);
        this.nameText.setTag(null);
        this.badgeContainer.setTag(null);
        this.coverImage.setTag(null);
        this.firstText.setTag(null);
        this.secondText.setTag(null);
        this.footerText.setTag(null);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.addressContainer = (RelativeLayout) bindings[10];
        this.addressContainer.setTag(null);
        this.addressInputLayout = (AddressInputBinding) bindings[15];
        // setContainedBinding makes this binding the parent of the address input binding, so
        // rebind requests from the include go through this binding.
        setContainedBinding(this.addressInputLayout);
        this.emptyHintText = (TextView) bindings[12];
        this.emptyHintText.setTag(null);
        this.copyButton = (EnhanceTextView) bindings[14];
        this.copyButton.setTag(null);
        this.giftContainer = (RelativeLayout) bindings[4];
        this.giftContainer.setTag(null);
        this.phoneText = (EnhanceTextView) bindings[6];
        this.phoneText.setTag(null);
        this.footerBadge.setTag(null);
        this.statusText.setTag(null);
        setRootTag(root);
        // Source ids must match the cases in onClick. Id 4 confirms via copyButton, ids 3 and 2
        // call editAddress via nameText and coverImage, and id 1 calls onBackPressed via
        // avatarImage.
        this.copyClickListener = new ClickListenerBinder(this, 4);
        this.editClickListener = new ClickListenerBinder(this, 3);
        this.addressClickListener = new ClickListenerBinder(this, 2);
        this.giftClickListener = new ClickListenerBinder(this, 1);
        invalidateAll();
    }

    /**
     * Bits: 0x1 hasAddress, 0x2 address, 0x4 giftData, 0x8 canSubmit, 0x10 address view model,
     * 0x20 order view model, 0x40 full refresh. Each block tests the mask of the bits its inputs
     * depend on. For example, 0x62 refreshes the address texts when the address LiveData changed,
     * the order view model changed, or on a full refresh.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copy and clear under the lock, so bits set by setters or LiveData callbacks during this
        // pass are kept for the next one.
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // this.viewModel holds the address view model and headerViewModel holds the order view
        // model, as stored by setAddressViewModel and setOrderViewModel.
        OrderAddressViewModel2 addressViewModel = this.viewModel;
        OrderAddressViewModel viewModel = this.headerViewModel;
        Drawable copyButtonBackground = null;
        int copyButtonTextColor = 0;
        boolean canSubmit = false;
        int badgeContainerVisibility = 0;
        int addressViewsVisibility = 0;
        int giftContainerVisibility = 0;
        String footerBadgeText = null;
        String statusTextText = null;
        String viewModelAddressName = null;
        String viewModelAddressPhone = null;
        String viewModelAddressDetailDisplay = null;
        boolean giftDataTextIsEmpty = false;
        String giftDataText = null;

        // Re-reads canSubmit when that LiveData changed (0x8), when the address view model changed
        // (0x10), or on a full refresh (0x40).
        if ((dirtyFlags & 0x58L) != 0) {//64、8、16
                LiveData viewModelCanSubmit = null;
                if (addressViewModel != null) {
                    // read addressViewModel.canSubmit
                    viewModelCanSubmit = addressViewModel.getCanSubmit();
                }
                // Registers the canSubmit observer under local field 3, or drops the registration
                // when the LiveData is null, so later changes reach onEmptyChanged.
                updateLiveDataRegistration(3, viewModelCanSubmit);

                // safeUnbox turns a missing view model or an unset value into false. The copy
                // button is then disabled and uses copy_orders_disable with the color_black_25
                // text color.
                canSubmit = ViewDataBinding.safeUnbox(viewModelCanSubmit != null ? (Boolean) viewModelCanSubmit.getValue() : null);
            if((dirtyFlags & 0x58L) != 0) {
                if(canSubmit) {
                        dirtyFlags |= 0x4000L;
                        dirtyFlags |= 0x40000L;
                        dirtyFlags |= 0x400000L;
                }
                else {
                        dirtyFlags |= 0x2000L;
                        dirtyFlags |= 0x20000L;
                        dirtyFlags |= 0x200000L;
                }
            }

                copyButtonBackground = AppCompatResources.getDrawable(this.copyButton.getContext(), canSubmit ? DrawableIds.copy_orders_default : DrawableIds.copy_orders_disable);
                copyButtonTextColor = ViewDataBinding.getColorFromResource(this.copyButton, canSubmit ? ColorIds.COLOR_PRIMARY : ColorIds.color_black_25);
        }

        // Order view model group: 0x61, 0x62 and 0x64 each add one LiveData bit to 0x60, so a new
        // order view model or a full refresh re-reads all three LiveData.
        if ((dirtyFlags & 0x67L) != 0) {
            if ((dirtyFlags & 0x61L) != 0) {
                    LiveData<Boolean> viewModelHasAddress = null;
                    if (viewModel != null) {
                        // read viewModel.hasAddress
                        viewModelHasAddress = viewModel.getHasAddress();
                    }
                    // Local field 0 observes hasAddress, and its change notifications go to
                    // onLoadingChanged.
                    updateLiveDataRegistration(0, viewModelHasAddress);

                    boolean viewModelHasAddressBoolean = ViewDataBinding.safeUnbox(viewModelHasAddress != null ? viewModelHasAddress.getValue() : null);
                if((dirtyFlags & 0x61L) != 0) {
                    if(viewModelHasAddressBoolean) {
                            dirtyFlags |= 0x100L;
                            dirtyFlags |= 0x400L;
                            dirtyFlags |= 0x1000L;
                            dirtyFlags |= 0x10000L;
                            dirtyFlags |= 0x100000L;
                    }
                    else {
                            dirtyFlags |= 0x80L;
                            dirtyFlags |= 0x200L;
                            dirtyFlags |= 0x800L;
                            dirtyFlags |= 0x8000L;
                            dirtyFlags |= 0x80000L;
                    }
                }

                    // Example: with hasAddress true, the gift container is VISIBLE, the badge
                    // container is INVISIBLE so it keeps its space, footerText and the address
                    // container are GONE, and the texts come from ggr_add_address and
                    // hint_add_address. With false, which also covers a null view model or value,
                    // the gift container is GONE, the badge and address views are VISIBLE, and the
                    // texts come from ggr_editing_address_information and badge_no_address.
                    giftContainerVisibility = viewModelHasAddressBoolean ? View.VISIBLE : View.GONE;
                    statusTextText = this.statusText.getResources().getString(viewModelHasAddressBoolean ? StringIds.ggr_add_address : StringIds.ggr_editing_address_information);
                    badgeContainerVisibility = viewModelHasAddressBoolean ? View.INVISIBLE : View.VISIBLE;
                    footerBadgeText = viewModelHasAddressBoolean ? this.footerBadge.getResources().getString(StringIds.hint_add_address) : this.footerBadge.getResources().getString(StringIds.badge_no_address);
                    addressViewsVisibility = viewModelHasAddressBoolean ? View.GONE : View.VISIBLE;
            }
            if ((dirtyFlags & 0x62L) != 0) {
                    LiveData viewModelAddress = null;
                    if (viewModel != null) {
                        // read viewModel.address
                        viewModelAddress = viewModel.getAddress();
                    }
                    // Local field 1 observes the address. A null LiveData or value leaves the
                    // name, detail and phone null, which clears those three texts.
                    updateLiveDataRegistration(1, viewModelAddress);

                    UserAddressResponse viewModelAddressValue = null;
                    if (viewModelAddress != null) {
                        viewModelAddressValue = (UserAddressResponse) viewModelAddress.getValue();
                    }

                    if (viewModelAddressValue != null) {
                        viewModelAddressName = viewModelAddressValue.getName();
                        viewModelAddressDetailDisplay = viewModelAddressValue.getDetailDisplay();
                        viewModelAddressPhone = viewModelAddressValue.getPhone();
                    }
            }
            if ((dirtyFlags & 0x64L) != 0) {
                    LiveData<OrderGifts> viewModelGiftData = null;
                    if (viewModel != null) {
                        // read viewModel.giftData
                        viewModelGiftData = viewModel.getGiftData();
                    }
                    // Local field 2 observes giftData. A null value leaves giftDataText null,
                    // which TextUtils.isEmpty treats like an empty string.
                    updateLiveDataRegistration(2, viewModelGiftData);

                    OrderGifts giftDataValue = null;
                    if (viewModelGiftData != null) {
                        giftDataValue = viewModelGiftData.getValue();
                    }

                    if (giftDataValue != null) {
                        giftDataText = giftDataValue.getText();
                    }

                    giftDataTextIsEmpty = TextUtils.isEmpty(giftDataText);
                if((dirtyFlags & 0x64L) != 0) {
                    if(giftDataTextIsEmpty) {
                            dirtyFlags |= 0x1000000L;
                    }
                    else {
                            dirtyFlags |= 0x800000L;
                    }
                }
            }
        }
        // Example: giftData that is null or has an empty text makes emptyHintText show
        // tip_gift_empty, while any non-empty text is shown as it is.
        if ((dirtyFlags & 0x64L) != 0) {
            // an empty gift text is replaced by the hint text
            if (giftDataTextIsEmpty) {
                giftDataText = this.emptyHintText.getResources().getString(StringIds.tip_gift_empty);
            }
        }

        // The click listeners never change, so they are attached only on a full refresh (0x40),
        // which the constructor triggers through invalidateAll.
        if ((dirtyFlags & 0x40L) != 0) {
            this.avatarImage.setOnClickListener(this.giftClickListener);
            this.nameText.setOnClickListener(this.editClickListener);
            this.coverImage.setOnClickListener(this.addressClickListener);
            this.copyButton.setOnClickListener(this.copyClickListener);
        }
        if ((dirtyFlags & 0x61L) != 0) {
            this.badgeContainer.setVisibility(badgeContainerVisibility);
            this.footerText.setVisibility(addressViewsVisibility);
            this.addressContainer.setVisibility(addressViewsVisibility);
            this.giftContainer.setVisibility(giftContainerVisibility);
            TextViewBindingAdapter.setText(this.footerBadge, footerBadgeText);
            TextViewBindingAdapter.setText(this.statusText, statusTextText);
        }
        if ((dirtyFlags & 0x62L) != 0) {
            TextViewBindingAdapter.setText(this.firstText, viewModelAddressDetailDisplay);
            TextViewBindingAdapter.setText(this.secondText, viewModelAddressName);
            TextViewBindingAdapter.setText(this.phoneText, viewModelAddressPhone);
        }
        // Passes the address view model on to the included layout when that model changed or on a
        // full refresh. A null model is passed on as well.
        if ((dirtyFlags & 0x50L) != 0) {
            this.addressInputLayout.setAddressViewModel(addressViewModel);
        }
        if ((dirtyFlags & 0x64L) != 0) {
            TextViewBindingAdapter.setText(this.emptyHintText, giftDataText);
        }
        // The background, enabled state and text color all follow the same canSubmit value
        // computed above.
        if ((dirtyFlags & 0x58L) != 0) {//64、8、16
            ViewBindingAdapter.setBackground(this.copyButton, copyButtonBackground);
            this.copyButton.setEnabled(canSubmit);
            this.copyButton.setTextColor(copyButtonTextColor);
        }

        // Called on every pass so the include's own pending changes, including a view model set
        // just above, are applied in the same pass.
        ViewDataBinding.executeBindingsOn(this.addressInputLayout);
    }

    /**
     * Routes a LiveData change by its registration id. Each handler accepts only the whole-object
     * notification (BindingIds._all) and returns true, which makes the library request a rebind.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch(localFieldId) {
            case 0 :
                return onLoadingChanged((LiveData) object, fieldId);
            case 1 :
                return onAddressChanged((MutableLiveData) object, fieldId);
            case 2 :
                return onGiftsChanged((LiveData) object, fieldId);
            case 3 :
                return onEmptyChanged((MediatorLiveData) object, fieldId);
        }
        return false;
    }


    /**
     * Handles local field 0, the hasAddress LiveData, by setting bit 0x1, which drives the
     * visibility and text updates under mask 0x61.
     */
    private boolean onLoadingChanged(LiveData<Boolean> headerViewModelLoading, int fieldId) {
        if (fieldId == BindingIds._all) {
            synchronized(this) {
                this.dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    /**
     * Handles local field 1, the address LiveData: bit 0x2 refreshes the detail, name and phone
     * texts.
     */
    private boolean onAddressChanged(MutableLiveData<UserAddressResponse> headerViewModelAddress, int fieldId) {
        if (fieldId == BindingIds._all) {
            synchronized(this) {
                this.dirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    /**
     * Handles local field 2, giftData: bit 0x4 refreshes the gift text or its empty hint.
     */
    private boolean onGiftsChanged(LiveData<OrderGifts> headerViewModelGiftData, int fieldId) {
        if (fieldId == BindingIds._all) {
            synchronized(this) {
                this.dirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    /**
     * Handles local field 3, the canSubmit LiveData: bit 0x8 restyles the copy button and enables
     * or disables it.
     */
    private boolean onEmptyChanged(MediatorLiveData<Boolean> headerViewModelHasAddress, int fieldId) {
        if (fieldId == BindingIds._all) {
            synchronized(this) {
                this.dirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }


    /**
     * Sets only 0x40, since every mask tested in executeBindings includes that bit. It also
     * invalidates the included layout so that layout fully rebinds too.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
            this.dirtyFlags = 0x40L;
        }
        this.addressInputLayout.invalidateAll();

        super.requestRebind();
    }

    /**
     * Also reports pending work in the included address input layout, so a caller waiting on this
     * binding sees its child's changes as well.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
        }
        if (this.addressInputLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    /**
     * Forwarded so the included layout observes its LiveData under the same lifecycle owner.
     */
    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        this.addressInputLayout.setLifecycleOwner(lifecycleOwner);
    }

    /**
     * Accepts the address and order view model ids. Any other id returns false.
     */
    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        if (BindingIds.addressViewModel == variableId) {
            setAddressViewModel((OrderAddressViewModel2) variable);
        }
        else if (BindingIds.orderViewModel == variableId) {
            setOrderViewModel((OrderAddressViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Stores the address view model in this.viewModel and sets 0x10. That bit re-reads canSubmit
     * under mask 0x58 and passes the model to the include under mask 0x50.
     */
    public void setAddressViewModel(OrderAddressViewModel2 viewModel) {
        this.viewModel = viewModel;
        synchronized(this) {
            this.dirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(BindingIds.addressViewModel);
        super.requestRebind();
    }

    /**
     * Every case reads the address view model at click time and does nothing while it is null. The
     * order view model plays no part in clicks.
     */
    @Override
    public final void onClick(int sourceId , View callbackArg_0) {
        switch(sourceId) {
            case 1: {
                OrderAddressViewModel2 viewModel = this.viewModel;
                // viewModel != null
                boolean orderViewModelNull = false;

                orderViewModelNull = (viewModel) != (null);
                if (orderViewModelNull) {
                    viewModel.onBackPressed();
                }
                break;
            }
            case 2: {
                OrderAddressViewModel2 viewModel = this.viewModel;
                // viewModel != null
                boolean orderViewModelNull = false;

                orderViewModelNull = (viewModel) != (null);
                if (orderViewModelNull) {
                    viewModel.editAddress();
                }
                break;
            }
            case 3: {
                OrderAddressViewModel2 viewModel = this.viewModel;
                // viewModel != null
                boolean orderViewModelNull = false;

                orderViewModelNull = (viewModel) != (null);
                if (orderViewModelNull) {
                    viewModel.editAddress();
                }
                break;
            }
            case 4: {
                OrderAddressViewModel2 viewModel = this.viewModel;
                // viewModel != null
                boolean orderViewModelNull = false;

                orderViewModelNull = (viewModel) != (null);
                if (orderViewModelNull) {
                    viewModel.onConfirmClick();
                }
                break;
            }
        }
    }
}
