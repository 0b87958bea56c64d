// Stand-in for Android-PickerView (no registry serves it), under the names this project gives it:
// told the picked date when a time picker is confirmed.
package app.picker.listener;

import android.view.View;

import java.util.Date;

public interface OnTimeSelectListener {

    void onTimeSelect(Date date, View v);
}
