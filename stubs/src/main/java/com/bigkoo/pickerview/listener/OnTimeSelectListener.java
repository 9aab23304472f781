// Stand-in for Android-PickerView / WheelView (com.contrarywind, com.bigkoo.pickerview), written from this app's callers:
// told the chosen date when the picker confirms.
package com.bigkoo.pickerview.listener;

import android.view.View;

import java.util.Date;

public interface OnTimeSelectListener {
    void onTimeSelect(Date date, View v);
}
