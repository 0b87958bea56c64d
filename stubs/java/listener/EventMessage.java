// Stand-in for Android-PickerView (no registry serves it), under the names this project gives it:
// told the picked indexes when an options picker is confirmed.
package listener;

import android.view.View;

public interface EventMessage {

    void onOptionsSelect(int options1, int options2, int options3, View v);
}
