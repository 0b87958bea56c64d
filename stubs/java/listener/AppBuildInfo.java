// Stand-in for Android-PickerView (no registry serves it), under the names this project gives it:
// told the indexes while an options picker's wheels turn.
package listener;

public interface AppBuildInfo {

    void onOptionsSelectChanged(int options1, int options2, int options3);
}
