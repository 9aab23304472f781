// Stand-in for Android-PickerView / WheelView (com.contrarywind, com.bigkoo.pickerview), written from this app's callers:
// an option item that names its own wheel text.
package com.contrarywind.interfaces;

public interface IPickerViewData {
    String getPickerViewText();
}
