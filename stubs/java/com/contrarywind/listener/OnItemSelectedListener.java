// Stand-in for Android-PickerView (no registry serves it), under the names this project gives it:
// told the index a WheelView stops on.
package com.contrarywind.listener;

public interface OnItemSelectedListener {

    void onItemSelected(int index);
}
