/*
 * Shows an express detail response as a company text and a labelled tracking-number text, and
 * wires a copy button that hands the tracking number to a clipboard helper. Each setter stores its
 * variable, sets its bit in dirtyFlags and requests a rebind. executeBindings then reads and
 * clears the bits and updates only the views whose inputs changed. Bit 0x1 is the listener, 0x2
 * the detail, and 0x4 the full refresh set by invalidateAll.
 */
package app.order.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.alvetro.library.common.widget.EnhanceTextView;
import com.alvetro.library.coremodel.http.data.ExpressDetailResponse;

import androidx.databinding.adapters.TextViewBindingAdapter;
import app.order.BindingIds;
import app.order.ClipboardHelper;
import app.order.StringIds;
import callback.ClickListenerBinder;

public class ExpressDetailBindingImpl extends ExpressDetailBinding implements ClickListenerBinder.ClickCallback {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    
    private final ConstraintLayout rootLayout;
    private final EnhanceTextView copyButton;
    /**
     * The all-ones start value is replaced by 0x4 as soon as the constructor calls invalidateAll.
     */
    private long dirtyFlags = -1L;

    private final View.OnClickListener copyClickListener;

    public ExpressDetailBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private ExpressDetailBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (com.alvetro.library.common.widget.EnhanceTextView) bindings[1], (com.alvetro.library.common.widget.EnhanceTextView) bindings[2]);
        this.companyText.setTag(null);
        this.trackingNumberText.setTag(null);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.copyButton = (EnhanceTextView) bindings[3];
        this.copyButton.setTag(null);
        setRootTag(root);
        // Source id 1 comes back to onClick, which ignores it because this is the only listener.
        this.copyClickListener = new ClickListenerBinder(this, 1);
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Take and clear the bits under the lock, so a setter that runs during this pass marks a
        // fresh bit for the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        java.lang.String expressDetailCompany = null;
        java.lang.String stringValueOfExpressDetailTrackingNumber = null;
        java.lang.String expressDetailTrackingNumber = null;
        ExpressDetailResponse expressDetail = this.mExpressDetail;


        // Runs when the detail changed (0x2) or on a full refresh (0x4). A new listener alone
        // (0x1) updates no view, because onClick reads the listener at click time.
        if ((dirtyFlags & 0x6L) != 0) {


                // With a null detail both values stay null, so the company text is cleared. The
                // tracking line then becomes the tracking_number string followed by the text null,
                // because Java concatenation renders a null reference that way.
                if (expressDetail != null) {
                    // read expressDetail.company
                    expressDetailCompany = expressDetail.getCompany();
                    // read expressDetail.trackingNumber
                    expressDetailTrackingNumber = expressDetail.getTrackingNumber();
                }


                // read @string/tracking_number + expressDetail.trackingNumber
                stringValueOfExpressDetailTrackingNumber = this.trackingNumberText.getResources().getString(StringIds.tracking_number) + expressDetailTrackingNumber;
        }
        if ((dirtyFlags & 0x6L) != 0) {
            TextViewBindingAdapter.setText(this.companyText, expressDetailCompany);
            TextViewBindingAdapter.setText(this.trackingNumberText, stringValueOfExpressDetailTrackingNumber);
        }
        // The click listener never changes, so it is attached only on a full refresh.
        if ((dirtyFlags & 0x4L) != 0) {
            this.copyButton.setOnClickListener(this.copyClickListener);
        }
    }

    /**
     * Copies the raw tracking number, without the on-screen label, and only when both the helper
     * and the detail are set; otherwise a click does nothing.
     */
    @Override
    public final void onClick(int sourceId , View callbackArg_0) {

        ClipboardHelper trackingListener = mTrackingListener;
        ExpressDetailResponse expressDetail = mExpressDetail;
        // trackingListener != null
        boolean trackingListenerJavaLangObjectNull = false;
        // expressDetail != null
        boolean expressDetailNull = false;
        boolean javaLangObjectExpressDetailNull = false;



        trackingListenerJavaLangObjectNull = (trackingListener) != (null);
        expressDetailNull = (expressDetail) != (null);
        javaLangObjectExpressDetailNull = (trackingListenerJavaLangObjectNull) && (expressDetailNull);
        if (javaLangObjectExpressDetailNull) {
            trackingListener.copyToClipboard(expressDetail.getTrackingNumber());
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

    /**
     * Overwrites the bits instead of adding to them, since 0x4 alone already makes executeBindings
     * refresh both texts and attach the listener.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
            this.dirtyFlags = 0x4L;
        }
        
        super.requestRebind();
    }
 
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {

        return false;
    }



    @Override
    public void setTrackingListener(ClipboardHelper TrackingListener) {
        this.mTrackingListener = TrackingListener;
        synchronized(this) {
            this.dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BindingIds.trackingListener);
        super.requestRebind();
    }
    /**
     * Bit 0x2 makes the next pass refresh both texts, and notifyPropertyChanged informs callbacks
     * registered on this binding.
     */
    @Override
    public void setExpressDetail(ExpressDetailResponse ExpressDetail) {
        this.mExpressDetail = ExpressDetail;
        synchronized(this) {
            this.dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BindingIds.expressDetail);
        super.requestRebind();
    }

    /**
     * Dispatches by BindingIds value and returns false for any other id. A value of the wrong type
     * fails with ClassCastException.
     */
    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        if (BindingIds.trackingListener == variableId) {
            setTrackingListener((ClipboardHelper) variable);
        }
        else if (BindingIds.expressDetail == variableId) {
            setExpressDetail((ExpressDetailResponse) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

}
