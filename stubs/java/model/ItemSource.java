// Stand-in for Android-PickerView (no registry serves it), under the names this project gives it:
// the items a WheelView shows.
package model;

public interface ItemSource {

    int size();

    Object getItem(int index);

    int indexOf(Object item);
}
