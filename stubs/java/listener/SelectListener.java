// Stand-in for Android-PickerView (no registry serves it), under the names this project gives it:
// the listener the builders' setSelectListener(id, listener) store with an id. No code of the
// project implements or calls it, so it has no members.
package listener;

public interface SelectListener {
}
