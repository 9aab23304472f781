// Stand-in for Android-PickerView / WheelView (com.contrarywind, com.bigkoo.pickerview), written from this app's callers:
// a vertical wheel of text items; dragging moves the selection by whole rows.
package com.contrarywind.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.contrarywind.interfaces.IPickerViewData;
import com.contrarywind.listener.OnItemSelectedListener;

import java.util.ArrayList;
import java.util.List;

/**
 * Draws the rows within half the visible count of currentItem, the middle one with paintCenter and
 * the label, between two dividers a row apart. A drag moves the selection by one row per
 * itemHeight of travel, so 18sp text at scaled density 2 gives 57.6 px rows. Unlike the library's
 * wheel, this stub has no fling, no snap animation and no wrap-around past the ends.
 */
public class WheelView extends View {

    public enum DividerType {
        FILL, WRAP, CIRCLE
    }

    private final Paint paintOuter = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint paintCenter = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint paintDivider = new Paint(Paint.ANTI_ALIAS_FLAG);
    private List<?> items = new ArrayList<>();
    private String label;
    private int currentItem;
    private int visibleItemCount = 7;
    private float lineSpacingMultiplier = 1.6f;
    private OnItemSelectedListener onItemSelectedListener;
    private float downY;
    private int downItem;

    public WheelView(Context context) {
        this(context, null);
    }

    public WheelView(Context context, AttributeSet attrs) {
        super(context, attrs);
        float density = context.getResources().getDisplayMetrics().scaledDensity;
        paintOuter.setTextAlign(Paint.Align.CENTER);
        paintCenter.setTextAlign(Paint.Align.CENTER);
        setTextSize(18 * density);
        paintOuter.setColor(0xFFA8A8A8);
        paintCenter.setColor(0xFF2A2A2A);
        paintDivider.setColor(0xFFD5D5D5);
    }

    public void setItems(List<?> items) {
        this.items = items == null ? new ArrayList<>() : items;
        if (currentItem >= this.items.size()) {
            currentItem = Math.max(0, this.items.size() - 1);
        }
        requestLayout();
        invalidate();
    }

    public List<?> getItems() {
        return items;
    }

    public int getItemsCount() {
        return items.size();
    }

    public void setCurrentItem(int currentItem) {
        this.currentItem = Math.max(0, Math.min(currentItem, items.size() - 1));
        invalidate();
    }

    public int getCurrentItem() {
        return currentItem;
    }

    public void setLabel(String label) {
        this.label = label;
    }

    public void setTextSize(float sizePx) {
        paintOuter.setTextSize(sizePx);
        paintCenter.setTextSize(sizePx);
    }

    public void setTextColorOut(int color) {
        paintOuter.setColor(color);
    }

    public void setTextColorCenter(int color) {
        paintCenter.setColor(color);
    }

    public void setDividerColor(int color) {
        paintDivider.setColor(color);
    }

    public void setLineSpacingMultiplier(float multiplier) {
        if (multiplier > 0) {
            lineSpacingMultiplier = multiplier;
        }
    }

    public void setItemsVisibleCount(int count) {
        if (count > 0) {
            visibleItemCount = count % 2 == 0 ? count + 1 : count;
        }
    }

    public void setOnItemSelectedListener(OnItemSelectedListener listener) {
        this.onItemSelectedListener = listener;
    }

    public String getContentText(Object item) {
        if (item == null) {
            return "";
        }
        if (item instanceof IPickerViewData) {
            return ((IPickerViewData) item).getPickerViewText();
        }
        return item.toString();
    }

    private float itemHeight() {
        return paintCenter.getTextSize() * lineSpacingMultiplier;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int height = (int) (itemHeight() * visibleItemCount);
        setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec),
                resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float rowHeight = itemHeight();
        float centerY = getHeight() / 2f;
        float x = getWidth() / 2f;
        int half = visibleItemCount / 2;
        for (int offset = -half; offset <= half; offset++) {
            int index = currentItem + offset;
            if (index < 0 || index >= items.size()) {
                continue;
            }
            String text = getContentText(items.get(index));
            if (offset == 0 && label != null) {
                text = text + label;
            }
            float baseline = centerY + offset * rowHeight + paintCenter.getTextSize() / 3f;
            canvas.drawText(text, x, baseline, offset == 0 ? paintCenter : paintOuter);
        }
        canvas.drawLine(0, centerY - rowHeight / 2, getWidth(), centerY - rowHeight / 2, paintDivider);
        canvas.drawLine(0, centerY + rowHeight / 2, getWidth(), centerY + rowHeight / 2, paintDivider);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downY = event.getY();
                downItem = currentItem;
                return true;
            case MotionEvent.ACTION_MOVE:
                setCurrentItem(downItem - Math.round((event.getY() - downY) / itemHeight()));
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // The index is reported at once on release or cancel, while the library's wheel
                // reports it only after its scroll has settled.
                if (onItemSelectedListener != null) {
                    onItemSelectedListener.onItemSelected(currentItem);
                }
                return true;
            default:
                return super.onTouchEvent(event);
        }
    }
}
