// Stand-in for Android-PickerView / WheelView (com.contrarywind, com.bigkoo.pickerview), written from this app's callers:
// told each time the wheels' date changes.
package com.bigkoo.pickerview.listener;

import java.util.Date;

public interface OnTimeSelectChangeListener {
    void onTimeSelectChanged(Date date);
}
