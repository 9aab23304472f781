/*
 * Renders one express-tracking row from a trace record and a position value, which executeBindings
 * uses as the list's size. Setters mark bit 0x1 (trace) or 0x2 (position), and invalidateAll sets
 * 0x4. executeBindings derives text, colour, the dot drawable and sizes from OrderDetailViews only
 * when the trace or full bit is set. It recomputes the connector-line visibility whenever any bit
 * is set. No LiveData is observed, so views change only after a setter or invalidateAll.
 */
package app.order.databinding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import androidx.databinding.adapters.TextViewBindingAdapter;
import app.layout.AchievementBindAdapter;
import app.order.BindingIds;
import app.order.DimenIds;
import app.order.OrderDetailViews;
import com.alvetro.library.common.widget.EnhanceTextView;
import com.alvetro.library.coremodel.http.data.ExpressDetailResponse;

public class ExpressTraceItemBinding extends ExpressTraceBinding {
    private static final ViewDataBinding.IncludedLayouts includes;
    private static final SparseIntArray viewIds;
    private final ConstraintLayout rootLayout;
    private final View topLine;
    private final View bottomLine;
    private final View dotView;
    private final EnhanceTextView stationLabel;
    private long dirtyFlags;

    static {
        includes = null;
        viewIds = null;
    }

    public ExpressTraceItemBinding(final DataBindingComponent bindingComponent, final View view) {
        // Seven views, all found by binding tag. Slots 1 and 2 go to the superclass as timeText
        // and stationText; 0 and 3 to 6 are kept here.
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 7, ExpressTraceItemBinding.includes, ExpressTraceItemBinding.viewIds));
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0L;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Replaces the -1 set in the constructor with 0x4. That bit lies in both the 0x5 and
            // 0x7 masks, so every view is written on the next pass.
            this.dirtyFlags = 4L;
        }
        this.requestRebind();
    }

    @Override
    protected boolean onFieldChange(final int n, final Object o, final int n2) {
        // The superclass is given zero observed fields, so there is never a field change to
        // report.
        return false;
    }

    @Override
    public boolean setVariable(final int n, final Object o) {
        // item maps to the trace and position to the position. A null position throws when the
        // Integer is unboxed.
        if (BindingIds.item == n) {
            this.setTrace((ExpressDetailResponse.Trace) o);
        } else {
            if (BindingIds.position != n) {
                return false;
            }
            this.setPosition((Integer) o);
        }
        return true;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        final ExpressDetailResponse.Trace trace = this.trace;
        int i = this.position;
        Drawable traceIcon = null;
        String leftStr = null;
        String s = null;
        String acceptStation = null;
        float dimension = 0.0f;
        int dotSize = 0;
        int lineOffset = 0;
        int traceTextColor = 0;
        int topLineVisibility = 0;
        int bottomLineVisibility = 0;
        if ((dirtyFlags & 0x7L) != 0L) {
            // n holds the trace-or-full bits. Index and line visibility are still computed when
            // only the position changed, because the last-row check depends on both values.
            final long n = dirtyFlags & 0x5L;
            if (n != 0L) {
                String acceptTime = null;
                if (trace != null) {
                    acceptTime = trace.getAcceptTime();
                    acceptStation = trace.getAcceptStation();
                }
                final OrderDetailViews instance = OrderDetailViews.INSTANCE;
                // OrderDetailViews receives the trace even when it is null; only the getters on
                // the trace itself are guarded here.
                traceIcon = instance.traceIcon(trace);
                dotSize = instance.dotSize(trace);
                lineOffset = instance.lineOffset(trace);
                traceTextColor = instance.traceTextColor(trace);
                leftStr = instance.joinDashedPart(acceptTime);
                s = instance.extractTime(acceptTime);
            }
            int index = 0;
            if (trace != null) {
                // A null trace leaves index 0, so the row is handled as the first one.
                index = trace.getIndex();
            }
            // Index of the last trace in the list
            i--;
            if (n != 0L) {
                // Example: index 0 takes the firstLineMargin dimension as topLine's top margin,
                // and any other index takes lineMargin. The margin is applied only under the 0x5
                // mask, so a position-only change leaves it as it was.
                final boolean first = index == 0;
                if (n != 0L) {
                    dirtyFlags |= first ? 256L : 128L;
                }
                if (first) {
                    dimension = this.topLine.getResources().getDimension(DimenIds.firstLineMargin);
                } else {
                    dimension = this.topLine.getResources().getDimension(DimenIds.lineMargin);
                }
            }
            // Example: position 5 gives i = 4, so the trace with index 4 hides topLine and shows
            // bottomLine, while indices 0 to 3 show topLine and hide bottomLine. With position 0,
            // i is -1 and no index matches.
            final boolean b = index == i;
            if ((dirtyFlags & 0x7L) != 0L) {
                if (b) {
                    dirtyFlags |= 0x10L | 64L;
                } else {
                    dirtyFlags |= 8L | 32L;
                }
            }
            topLineVisibility = b ? View.GONE : View.VISIBLE;
            bottomLineVisibility = b ? View.VISIBLE : View.GONE;
        }
        if ((dirtyFlags & 0x5L) != 0L) {
            // timeText gets the joined dashed part of the accept time and stationText its
            // extracted time. stationLabel carries the station text in the colour chosen for this
            // trace.
            TextViewBindingAdapter.setText(this.timeText, leftStr);
            TextViewBindingAdapter.setText(this.stationText, s);
            AchievementBindAdapter.setMarginTop(this.topLine, dimension);
            AchievementBindAdapter.setBackground(this.dotView, traceIcon);
            AchievementBindAdapter.setMarginStart(this.dotView, dotSize);
            // lineOffset sets both the width and the height of the dot, so the dot stays square,
            // while dotSize becomes its start margin.
            final float size = lineOffset;
            AchievementBindAdapter.setSizePx(this.dotView, size, size);
            TextViewBindingAdapter.setText(this.stationLabel, acceptStation);
            this.stationLabel.setTextColor(traceTextColor);
        }
        if ((dirtyFlags & 0x7L) != 0L) {
            this.topLine.setVisibility(topLineVisibility);
            this.bottomLine.setVisibility(bottomLineVisibility);
        }
    }

    @Override
    public void setPosition(final int position) {
        this.position = position;
        synchronized (this) {
            this.dirtyFlags |= 0x2L;
        }
        this.notifyPropertyChanged(BindingIds.position);
        super.requestRebind();
    }

    @Override
    public void setTrace(final ExpressDetailResponse.Trace trace) {
        this.trace = trace;
        synchronized (this) {
            this.dirtyFlags |= 0x1L;
        }
        this.notifyPropertyChanged(BindingIds.item);
        super.requestRebind();
    }

    private ExpressTraceItemBinding(final DataBindingComponent bindingComponent, final View view, final Object[] array) {
        super(bindingComponent, view, 0, (EnhanceTextView) array[1], (EnhanceTextView) array[2]);
        // All bits stay set until invalidateAll at the end narrows the mask to 0x4.
        this.dirtyFlags = -1L;
        this.timeText.setTag((Object) null);
        this.stationText.setTag((Object) null);
        (this.rootLayout = (ConstraintLayout) array[0]).setTag((Object) null);
        (this.topLine = (View) array[3]).setTag((Object) null);
        (this.bottomLine = (View) array[4]).setTag((Object) null);
        (this.dotView = (View) array[5]).setTag((Object) null);
        (this.stationLabel = (EnhanceTextView) array[6]).setTag((Object) null);
        this.setRootTag(view);
        this.invalidateAll();
    }
}
