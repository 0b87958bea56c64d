package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.user.activity.AdminActivity;
import com.user.activity.UserInfoActivity;
import com.user.activity.wx.WxAccountBindActivity;

import java.util.Map;

/**
 * Route table for the ARouter group "user", in the form ARouter's annotation processor
 * generates: one entry per @Route path, with the types of the target's @Autowired extras.
 */
public class ARouter$$Group$$user implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    atlas.put("/user/AdminActivity", RouteMeta.build(RouteType.ACTIVITY, AdminActivity.class, "/user/adminactivity", "user", null, -1, Integer.MIN_VALUE));
    atlas.put("/user/UserInfoActivity", RouteMeta.build(RouteType.ACTIVITY, UserInfoActivity.class, "/user/userinfoactivity", "user", null, -1, Integer.MIN_VALUE));
    atlas.put("/user/WxAccountBindActivity", RouteMeta.build(RouteType.ACTIVITY, WxAccountBindActivity.class, "/user/wxaccountbindactivity", "user", new java.util.HashMap<String, Integer>(){{put("WxOpenID", 8); }}, -1, Integer.MIN_VALUE));
  }
}
