/*
 * Mutable bag of settings for a wheel-based picker: public fields hold the layout, callbacks,
 * texts, colors, wheel styling, date bounds and per-column labels and offsets. The constructor
 * fills visual defaults and picks the layout resource from a type code; callers then overwrite
 * fields directly, and nothing here validates them.
 */
package picker;

import android.content.Context;
import android.graphics.Typeface;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;

import com.contrarywind.view.WheelView;

import picker.listener.AddressPickerViewFactory;
import picker.listener.CustomLayoutListener;
import picker.listener.DateSelectListener;
import picker.listener.DayFormatter;
import picker.listener.RouteWithParams;

import java.util.Calendar;

import picker.config.PickerType;

public class PickerOptions {

    public ViewGroup contentView;
    public RouteWithParams selectListener;
    public AddressPickerViewFactory layoutProvider;
    public CustomLayoutListener customLayoutListener;
    public View.OnClickListener clickListener;
    public Context context;
    public int layoutId;
    public String pattern;
    public DateSelectListener dateSelectListener;

    public String titleText;
    public String submitText;
    public String cancelText;

    public int submitColor;
    public int gravity;
    public int labelGravity;
    public int cancelColor;
    public int bgColor;
    public int centerColor;
    public int titleColor;
    public int textSizeOut;
    public int textSizeCenter;
    public int textColorOut;
    public int textColorCenter;
    public int dividerColor;
    public int dividerTextColor;
    public float lineSpacingMultiplier;
    public boolean isCenterVisible;
    public boolean isLoopEnabled;
    public boolean isDecorVisible;
    public boolean drawLabels;
    public Typeface typeface;
    public WheelView.DividerType dividerType;
    public int visibleItemCount;

    /**
     * The constructor leaves these null, so no date range or initial date exists until a caller
     * sets one.
     */
    public Calendar currentDate;
    public Calendar startDate;
    public Calendar endDate;

    public String labelYear;
    public String labelMonth;
    public String labelDay;
    public String labelHour;
    public String labelMinute;
    public String labelSecond;

    /**
     * Offsets and the start/end bounds below are left at 0 by the constructor.
     */
    public int yearOffset;
    public int monthOffset;
    public int dayOffset;
    public int hourOffset;
    public int minuteOffset;
    public int secondOffset;

    public int startYear;
    public int endYear;
    public int startMonth;
    public int endMonth;
    public int startDay;
    public int endDay;
    public int startHour;
    public int endHour;

    /**
     * isAutoClose and isSelectedDecor are assigned false here and again in the constructor, so
     * both stay false either way.
     */
    public boolean isCyclic = false;
    public boolean isCenterLabel = false;
    public boolean isDialog = false;
    public boolean isLunar = false;
    public boolean isAutoClose = false;
    public boolean isSelectedDecor = false;
    /**
     * Six flags, one per position; by default the first three are on and the last three off.
     */
    public boolean[] enabledFields= new boolean[]{true, true, true, false, false, false};

    public DayFormatter dayFormatter;
    public String timeFormat;
    public String separator;

    /**
     * Type 1 selects the options layout; any other value, including 0 or negatives, selects the
     * time layout.
     */
    public PickerOptions(int type) {
        drawLabels = false;
        this.isAutoClose = false;
        this.gravity = Gravity.CENTER;
        // Colors are 0xAARRGGBB ints with a fully opaque alpha byte; title and submit share the
        // same blue.
        this.titleColor = 0xFF057DFF;
        this.submitColor = 0xFF057DFF;
        this.cancelColor = 0xff000000;
        this.bgColor = 0xffffffff;
        this.centerColor = 0xfff5f5f5;
        this.labelGravity = Gravity.CENTER;
        // Both sizes default to 18, so the centered row differs from the others only by color
        // until a caller changes one.
        this.textSizeOut = 18;
        this.textSizeCenter = 18;
        this.textColorOut = 0xFFA8A8A8;
        this.textColorCenter = 0xff2a2a2a;
        this.dividerColor = 0xffd5d5d5;
        this.dividerTextColor = 0xffffffff;
        this.lineSpacingMultiplier = 1.6f;
        this.isCenterVisible = true;
        this.isDecorVisible = false;
        this.typeface = Typeface.MONOSPACE;
        this.dividerType = WheelView.DividerType.FILL;
        // Nine rows are shown by default, an odd count that leaves one row in the middle.
        this.visibleItemCount = 9;
        this.isSelectedDecor = false;

        if (type == 1) {
            this.layoutId = PickerType.optionsLayout;
        } else {
            this.layoutId = PickerType.timeLayout;
        }
    }
}
