package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.ixreno.BleScanActivity;
import com.lannenex.NfcMainActivity;
import com.peltanex.UsbMainActivity;

import java.util.Map;

/**
 * Route table for the ARouter group "usb", in the form ARouter's annotation processor
 * generates: one entry per @Route path, with the types of the target's @Autowired extras.
 */
public class ARouter$$Group$$usb implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    atlas.put("/usb/BleScanActivity", RouteMeta.build(RouteType.ACTIVITY, BleScanActivity.class, "/usb/blescanactivity", "usb", null, -1, Integer.MIN_VALUE));
    atlas.put("/usb/NfcMainActivity", RouteMeta.build(RouteType.ACTIVITY, NfcMainActivity.class, "/usb/nfcmainactivity", "usb", null, -1, Integer.MIN_VALUE));
    atlas.put("/usb/UsbMainActivity", RouteMeta.build(RouteType.ACTIVITY, UsbMainActivity.class, "/usb/usbmainactivity", "usb", new java.util.HashMap<String, Integer>(){{put("type", 3); }}, -1, Integer.MIN_VALUE));
  }
}
