// Stand-in for Android-PickerView's OnItemSelectedListener (no registry serves it): told the index
// a WheelView stops on.
package com.contrarywind.listener;

public interface OnItemSelectedListener {

    void onItemSelected(int index);
}
