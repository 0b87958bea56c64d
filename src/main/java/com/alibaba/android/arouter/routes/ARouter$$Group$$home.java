/*
 * Registers the "home" group's routes in the same way: ARouter loads this map when a "/home/..."
 * path is first navigated. Each entry gives the target activity class and the names and type codes
 * of its extras.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.dorbevia.home.activity.AddDeviceActivity;
import com.dorbevia.home.activity.AddFarmActivity;
import com.dorbevia.home.activity.AddUnitActivity;
import com.dorbevia.home.activity.ChangeFarmNameActivity;
import com.dorbevia.home.activity.DeviceDetailActivity;
import com.dorbevia.home.activity.FarmDetailActivity;
import com.dorbevia.home.activity.ProductActivity;
import com.dorbevia.home.activity.netcard.CardBindActivity;
import com.dorbevia.home.activity.netcard.CardDetailActivity;
import com.dorbevia.home.activity.netcard.WebViewNetCardActivity;
import com.dorbevia.home.activity.webAddFarm.AddFarmWebActivity;

import java.util.Map;

/**
 * Route table for the ARouter group "home", in the form ARouter's annotation processor
 * generates: one entry per @Route path, with the types of the target's @Autowired extras.
 */
public class ARouter$$Group$$home implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // Code 3 is the int ordinal in ARouter's TypeKind. When a route is opened by URI, ARouter uses
    // these codes to convert each query parameter to the declared type.
    atlas.put("/home/AddDeviceActivity", RouteMeta.build(RouteType.ACTIVITY, AddDeviceActivity.class, "/home/adddeviceactivity", "home", new java.util.HashMap<String, Integer>(){{put("type", 3); }}, -1, Integer.MIN_VALUE));
    // All eleven entries are activities; those with a null extra map declare no typed extras.
    atlas.put("/home/AddFarmActivity", RouteMeta.build(RouteType.ACTIVITY, AddFarmActivity.class, "/home/addfarmactivity", "home", null, -1, Integer.MIN_VALUE));
    atlas.put("/home/AddFarmWebActivity", RouteMeta.build(RouteType.ACTIVITY, AddFarmWebActivity.class, "/home/addfarmwebactivity", "home", new java.util.HashMap<String, Integer>(){{put("type", 3); }}, -1, Integer.MIN_VALUE));
    atlas.put("/home/AddUnitActivity", RouteMeta.build(RouteType.ACTIVITY, AddUnitActivity.class, "/home/addunitactivity", "home", null, -1, Integer.MIN_VALUE));
    // title and dvId have code 8 (String) and type has code 3 (int), so when this route is opened
    // by URI, "type=2" becomes the int 2 and the other two stay text.
    atlas.put("/home/CardBindActivity", RouteMeta.build(RouteType.ACTIVITY, CardBindActivity.class, "/home/cardbindactivity", "home", new java.util.HashMap<String, Integer>(){{put("title", 8); put("dvId", 8); put("type", 3); }}, -1, Integer.MIN_VALUE));
    atlas.put("/home/CardDetailActivity", RouteMeta.build(RouteType.ACTIVITY, CardDetailActivity.class, "/home/carddetailactivity", "home", null, -1, Integer.MIN_VALUE));
    atlas.put("/home/ChangeFarmNameActivity", RouteMeta.build(RouteType.ACTIVITY, ChangeFarmNameActivity.class, "/home/changefarmnameactivity", "home", null, -1, Integer.MIN_VALUE));
    // unitName and unitId are both String extras, so an id passed by URI stays text; the same
    // holds for title and cardNum below.
    atlas.put("/home/DeviceDetailActivity", RouteMeta.build(RouteType.ACTIVITY, DeviceDetailActivity.class, "/home/devicedetailactivity", "home", new java.util.HashMap<String, Integer>(){{put("unitName", 8); put("unitId", 8); }}, -1, Integer.MIN_VALUE));
    atlas.put("/home/FarmDetailActivity", RouteMeta.build(RouteType.ACTIVITY, FarmDetailActivity.class, "/home/farmdetailactivity", "home", null, -1, Integer.MIN_VALUE));
    atlas.put("/home/ProductActivity", RouteMeta.build(RouteType.ACTIVITY, ProductActivity.class, "/home/productactivity", "home", null, -1, Integer.MIN_VALUE));
    atlas.put("/home/WebViewNetCardActivity", RouteMeta.build(RouteType.ACTIVITY, WebViewNetCardActivity.class, "/home/webviewnetcardactivity", "home", new java.util.HashMap<String, Integer>(){{put("title", 8); put("cardNum", 8); }}, -1, Integer.MIN_VALUE));
  }
}
