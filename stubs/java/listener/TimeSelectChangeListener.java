// Stand-in for Android-PickerView (no registry serves it), under the names this project gives it:
// told the date while a time picker's wheels turn.
package listener;

import java.util.Date;

public interface TimeSelectChangeListener {

    void onTimeSelectChanged(Date date);
}
