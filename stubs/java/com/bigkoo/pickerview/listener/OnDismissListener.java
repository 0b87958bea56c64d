// Stand-in for Android-PickerView (no registry serves it), under the names this project gives it:
// told when a picker closes (o is the picker).
package com.bigkoo.pickerview.listener;

public interface OnDismissListener {

    void onDismiss(Object o);
}
