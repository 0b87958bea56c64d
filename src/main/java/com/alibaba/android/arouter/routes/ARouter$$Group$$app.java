/*
 * Registers the "app" group's routes. ARouter calls loadInto with its route map when a path of
 * this group is first navigated, and each entry maps a path to its target activity or fragment
 * class and, for targets with extras, to the extra names and type codes.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.dorbevia.farmnet.activity.AboutSoftActivity;
import com.dorbevia.farmnet.activity.MainActivity;
import com.dorbevia.farmnet.activity.user.ChangePwdActivity;
import com.dorbevia.farmnet.activity.user.LoginActivity;
import com.dorbevia.farmnet.activity.user.PwdLoginActivity;
import com.dorbevia.farmnet.activity.user.RSetPwdActivity;
import com.dorbevia.farmnet.activity.user.RegisterActivity;
import com.dorbevia.farmnet.activity.user.SetPwdActivity;
import com.dorbevia.farmnet.activity.user.SureIdentityActivity;
import com.dorbevia.farmnet.activity.user.SureIdentityBindActivity;
import com.dorbevia.farmnet.fragment.EmptyFragment;
import com.dorbevia.farmnet.fragment.MyCenterFragment;
import com.dorbevia.farmnet.fragment.NewHomeFragment;
import com.dorbevia.farmnet.test.MeterActivity2;

import java.util.Map;

/**
 * Route table for the ARouter group "app", in the form ARouter's annotation processor
 * generates: one entry per @Route path, with the types of the target's @Autowired extras.
 */
public class ARouter$$Group$$app implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // RouteMeta.build takes the route type, target class, the path again in lower case, the group,
    // the extra types, priority -1 and extra Integer.MIN_VALUE. The map key keeps the original
    // case, and a second put with the same key would replace the first.
    atlas.put("/app/AboutSoftActivity", RouteMeta.build(RouteType.ACTIVITY, AboutSoftActivity.class, "/app/aboutsoftactivity", "app", null, -1, Integer.MIN_VALUE));
    atlas.put("/app/ChangePwdActivity", RouteMeta.build(RouteType.ACTIVITY, ChangePwdActivity.class, "/app/changepwdactivity", "app", null, -1, Integer.MIN_VALUE));
    // Three of the fourteen entries are fragments (EmptyFragment, HomeFragment, MyCenterFragment);
    // for these, navigation returns an instance instead of starting anything.
    atlas.put("/app/EmptyFragment", RouteMeta.build(RouteType.FRAGMENT, EmptyFragment.class, "/app/emptyfragment", "app", null, -1, Integer.MIN_VALUE));
    // The path says HomeFragment but the target is NewHomeFragment, so callers must navigate by
    // this path, not by the class name.
    atlas.put("/app/HomeFragment", RouteMeta.build(RouteType.FRAGMENT, NewHomeFragment.class, "/app/homefragment", "app", null, -1, Integer.MIN_VALUE));
    atlas.put("/app/LoginActivity", RouteMeta.build(RouteType.ACTIVITY, LoginActivity.class, "/app/loginactivity", "app", null, -1, Integer.MIN_VALUE));
    atlas.put("/app/MainActivity", RouteMeta.build(RouteType.ACTIVITY, MainActivity.class, "/app/mainactivity", "app", null, -1, Integer.MIN_VALUE));
    atlas.put("/app/MeterActivity2", RouteMeta.build(RouteType.ACTIVITY, MeterActivity2.class, "/app/meteractivity2", "app", null, -1, Integer.MIN_VALUE));
    atlas.put("/app/MyCenterFragment", RouteMeta.build(RouteType.FRAGMENT, MyCenterFragment.class, "/app/mycenterfragment", "app", null, -1, Integer.MIN_VALUE));
    atlas.put("/app/PwdLoginActivity", RouteMeta.build(RouteType.ACTIVITY, PwdLoginActivity.class, "/app/pwdloginactivity", "app", null, -1, Integer.MIN_VALUE));
    atlas.put("/app/RSetPwdActivity", RouteMeta.build(RouteType.ACTIVITY, RSetPwdActivity.class, "/app/rsetpwdactivity", "app", null, -1, Integer.MIN_VALUE));
    atlas.put("/app/RegisterActivity", RouteMeta.build(RouteType.ACTIVITY, RegisterActivity.class, "/app/registeractivity", "app", null, -1, Integer.MIN_VALUE));
    // This is the only entry here with extras: title, page and phone each have code 8, the String
    // ordinal in ARouter's TypeKind. The double-brace HashMap is an anonymous subclass filled in
    // its initializer.
    atlas.put("/app/SetPwdActivity", RouteMeta.build(RouteType.ACTIVITY, SetPwdActivity.class, "/app/setpwdactivity", "app", new java.util.HashMap<String, Integer>(){{put("title", 8); put("page", 8); put("phone", 8); }}, -1, Integer.MIN_VALUE));
    atlas.put("/app/SureIdentityActivity", RouteMeta.build(RouteType.ACTIVITY, SureIdentityActivity.class, "/app/sureidentityactivity", "app", null, -1, Integer.MIN_VALUE));
    atlas.put("/app/SureIdentityBindActivity", RouteMeta.build(RouteType.ACTIVITY, SureIdentityBindActivity.class, "/app/sureidentitybindactivity", "app", null, -1, Integer.MIN_VALUE));
  }
}
