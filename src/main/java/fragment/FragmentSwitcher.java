package fragment;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

/**
 * Puts fragments into a container, either of an activity or of a fragment manager (a parent
 * fragment's child manager). Transactions are committed allowing state loss, since callers run
 * them from network callbacks too.
 */
public class FragmentSwitcher {

    public static void addFragment(FragmentActivity activity, int containerId, Fragment fragment, String tag) {
        addFragment(activity.getSupportFragmentManager(), containerId, fragment, tag);
    }

    /**
     * Adds the fragment unless it is already added.
     */
    public static void addFragment(FragmentManager manager, int containerId, Fragment fragment, String tag) {
        if (!fragment.isAdded()) {
            manager.beginTransaction().add(containerId, fragment, tag).commitAllowingStateLoss();
        }
    }

    public static void showFragment(FragmentActivity activity, int containerId, Fragment fragment, String tag) {
        showFragment(activity.getSupportFragmentManager(), containerId, fragment, tag);
    }

    /**
     * Adds the fragment if needed and shows it; other fragments in the container stay as they are.
     */
    public static void showFragment(FragmentManager manager, int containerId, Fragment fragment, String tag) {
        FragmentTransaction transaction = manager.beginTransaction();
        if (!fragment.isAdded()) {
            transaction.add(containerId, fragment, tag);
        }
        transaction.show(fragment).commitAllowingStateLoss();
    }

    public static void replaceFragment(FragmentActivity activity, int containerId, Fragment fragment, String tag) {
        replaceFragment(activity.getSupportFragmentManager(), containerId, fragment, tag);
    }

    public static void replaceFragment(FragmentManager manager, int containerId, Fragment fragment, String tag) {
        manager.beginTransaction().replace(containerId, fragment, tag).commitAllowingStateLoss();
    }

    public static void switchFragment(FragmentActivity activity, int containerId, Fragment fragment, String tag) {
        switchFragment(activity.getSupportFragmentManager(), containerId, fragment, tag);
    }

    /**
     * Hides the other fragments in the container, then adds (first time) or shows this one; the
     * shown one is told it is visible to the user, the hidden ones that they are not.
     */
    public static void switchFragment(FragmentManager manager, int containerId, Fragment fragment, String tag) {
        FragmentTransaction transaction = manager.beginTransaction();
        for (Fragment other : manager.getFragments()) {
            if (other != fragment && other.getId() == containerId) {
                transaction.hide(other);
                other.setUserVisibleHint(false);
            }
        }
        fragment.setUserVisibleHint(true);
        if (!fragment.isAdded()) {
            transaction.add(containerId, fragment, tag);
        }
        transaction.show(fragment).commitAllowingStateLoss();
    }
}
