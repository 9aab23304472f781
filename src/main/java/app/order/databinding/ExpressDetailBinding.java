/*
 * Declares the bound views and variables for an express detail layout: the company and
 * tracking-number texts, the detail response they display, and a clipboard helper used by the copy
 * action. ExpressDetailBindingImpl fills the views and implements both setters, and each setter
 * also schedules a rebind.
 */
package app.order.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.alvetro.library.common.widget.EnhanceTextView;
import com.alvetro.library.coremodel.http.data.ExpressDetailResponse;

import app.order.ClipboardHelper;

public abstract class ExpressDetailBinding extends ViewDataBinding {

    // 快递公司
    public final EnhanceTextView companyText;
    // 快递单号
    public final EnhanceTextView trackingNumberText;

    protected ExpressDetailResponse mExpressDetail;
    protected ClipboardHelper mTrackingListener;

    protected ExpressDetailBinding(Object _bindingComponent, View _root, int _localFieldCount
        ,EnhanceTextView companyTextt
        ,EnhanceTextView trackingNumberTextt
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.companyText = companyTextt;
        this.trackingNumberText = trackingNumberTextt;
    }

    public abstract void setTrackingListener(ClipboardHelper trackingListener);
    public abstract void setExpressDetail(ExpressDetailResponse expressDetail);
}
