// Stand-in for Android-PickerView's OnOptionsSelectChangeListener (no registry serves it): told
// the indexes while an options picker's wheels turn.
package com.bigkoo.pickerview.listener;

public interface OnOptionsSelectChangeListener {

    void onOptionsSelectChanged(int options1, int options2, int options3);
}
