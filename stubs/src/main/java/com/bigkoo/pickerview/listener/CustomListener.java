// Stand-in for Android-PickerView / WheelView (com.contrarywind, com.bigkoo.pickerview), written from this app's callers:
// handed the inflated custom layout (where the app binds its own buttons).
package com.bigkoo.pickerview.listener;

import android.view.View;

public interface CustomListener {
    void customLayout(View v);
}
