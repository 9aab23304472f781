// Stand-in for Android-PickerView / WheelView (com.contrarywind, com.bigkoo.pickerview), written from this app's callers:
// up to three option wheels, independent or linked.
package com.bigkoo.pickerview.view;

import android.view.View;

import com.bigkoo.pickerview.listener.OnOptionsSelectChangeListener;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.contrarywind.listener.OnItemSelectedListener;
import com.contrarywind.view.WheelView;

import java.util.List;

public class OptionsPickerView<T> extends BasePickerView {

    private final OnOptionsSelectListener selectListener;
    private final OnOptionsSelectChangeListener changeListener;
    private final WheelView wheel1;
    private final WheelView wheel2;
    private final WheelView wheel3;
    private int option1;
    private int option2;
    private int option3;

    public OptionsPickerView(Config config, OnOptionsSelectListener selectListener,
                             OnOptionsSelectChangeListener changeListener, int option1, int option2, int option3) {
        super(config);
        this.selectListener = selectListener;
        this.changeListener = changeListener;
        this.option1 = option1;
        this.option2 = option2;
        this.option3 = option3;
        wheel1 = addWheel(null, null);
        wheel2 = addWheel(null, null);
        wheel3 = addWheel(null, null);
        OnItemSelectedListener onChange = new OnItemSelectedListener() {
            @Override
            public void onItemSelected(int index) {
                if (linked != null) {
                    linked.onItemSelected(index);
                }
                if (OptionsPickerView.this.changeListener != null) {
                    OptionsPickerView.this.changeListener.onOptionsSelectChanged(wheel1.getCurrentItem(), wheel2.getCurrentItem(), wheel3.getCurrentItem());
                }
            }
        };
        wheel1.setOnItemSelectedListener(onChange);
        wheel2.setOnItemSelectedListener(onChange);
        wheel3.setOnItemSelectedListener(onChange);
    }

    /** Three wheels that do not depend on each other; a null list hides its wheel. */
    public void setNPicker(List<T> options1Items, List<T> options2Items, List<T> options3Items) {
        fill(wheel1, options1Items);
        fill(wheel2, options2Items);
        fill(wheel3, options3Items);
        setSelectOptions(option1, option2, option3);
    }

    /**
     * Linked wheels: the second shows the options under the first's choice, the third those under
     * the first two (the address picker's province / city / district).
     */
    public void setPicker(final List<T> options1Items, final List<List<T>> options2Items, final List<List<List<T>>> options3Items) {
        fill(wheel1, options1Items);
        linked = new OnItemSelectedListener() {
            @Override
            public void onItemSelected(int index) {
                int o1 = wheel1.getCurrentItem();
                List<T> second = options2Items == null || o1 >= options2Items.size() ? null : options2Items.get(o1);
                fill(wheel2, second);
                int o2 = second == null ? 0 : Math.min(wheel2.getCurrentItem(), Math.max(second.size() - 1, 0));
                List<List<T>> thirdAll = options3Items == null || o1 >= options3Items.size() ? null : options3Items.get(o1);
                fill(wheel3, thirdAll == null || o2 >= thirdAll.size() ? null : thirdAll.get(o2));
            }
        };
        linked.onItemSelected(0);
        setSelectOptions(option1, option2, option3);
    }

    private OnItemSelectedListener linked;

    private static void fill(WheelView wheel, List<?> items) {
        wheel.setItems(items);
        wheel.setVisibility(items == null ? View.GONE : View.VISIBLE);
    }

    public void setSelectOptions(int option1, int option2, int option3) {
        this.option1 = option1;
        this.option2 = option2;
        this.option3 = option3;
        wheel1.setCurrentItem(option1);
        if (linked != null) {
            linked.onItemSelected(option1);
        }
        wheel2.setCurrentItem(option2);
        if (linked != null) {
            linked.onItemSelected(option2);
        }
        wheel3.setCurrentItem(option3);
    }

    @Override
    public void returnData() {
        if (selectListener != null) {
            // The view passed on is rootView in this stub, whereas Android-PickerView passes the
            // view that was clicked to confirm the choice.
            selectListener.onOptionsSelect(wheel1.getCurrentItem(), wheel2.getCurrentItem(), wheel3.getCurrentItem(), rootView);
        }
    }
}
