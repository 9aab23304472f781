/*
 * Declares the views and variables for one express-tracking row. Two text views are exposed to
 * callers, and subclasses store the trace record and the position through the abstract setters and
 * read them when binding.
 */
package app.order.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.alvetro.library.common.widget.EnhanceTextView;
import com.alvetro.library.coremodel.http.data.ExpressDetailResponse;

public abstract class ExpressTraceBinding extends ViewDataBinding
{
    public final EnhanceTextView stationText;
    public final EnhanceTextView timeText;
    protected ExpressDetailResponse.Trace trace;
    protected int position;
    
    protected ExpressTraceBinding(final Object o, final View view, final int n, final EnhanceTextView timeText, final EnhanceTextView stationText) {
        super(o, view, n);
        this.timeText = timeText;
        this.stationText = stationText;
    }
    
    /**
     * ExpressTraceItemBinding uses this value as the list size when deciding whether a row is the
     * last one.
     */
    public abstract void setPosition(final int position);
    
    public abstract void setTrace(final ExpressDetailResponse.Trace trace);
}
