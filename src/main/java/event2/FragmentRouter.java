/*
 * Fetches fragments through ARouter by route path and casts each navigation result to Fragment,
 * building a fresh route on every call.
 */
package event2;

import androidx.fragment.app.Fragment;
import com.alibaba.android.arouter.launcher.ARouter;

/// 统一管理，获取fragment
public class FragmentRouter {

    /// 首页fragment
    public static Fragment getHomeFragment() {
        // The cast assumes the target registered at this path is a Fragment.
        return (Fragment) ARouter.getInstance().build("/app/HomeFragment").navigation();
    }

    /// 地图fragment
    public static Fragment getMapFragment() {
        return (Fragment) ARouter.getInstance().build("/device/MapFragment").navigation();
    }

    /// 我的中心fragment
    public static Fragment getMyCenterFragment() {
        return (Fragment) ARouter.getInstance().build("/app/MyCenterFragment").navigation();
    }

    /// 新地图fragment
    public static Fragment getNewMapFragment() {
        return (Fragment) ARouter.getInstance().build("/device/NewMapFragment").navigation();
    }
}
