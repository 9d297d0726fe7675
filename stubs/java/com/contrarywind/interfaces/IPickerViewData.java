// Replacement of Android-PickerView's IPickerViewData (com.contrarywind): an option that gives the
// text the options picker shows for it.
package com.contrarywind.interfaces;

public interface IPickerViewData {
    String getPickerViewText();
}
