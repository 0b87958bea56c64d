/*
 * Copies the route's Intent extras into a BaseStateActivity before it builds its screen. zone and
 * pageType are read as ints, title as a string, and six parameter beans are parsed from JSON
 * strings through ARouter's SerializationService. Fields keep their current values when the
 * service is not available.
 */
package com.dorbevia.device.activity.hsmart.area.set.base;

import android.util.Log;

import com.alibaba.android.arouter.facade.model.TypeWrapper;
import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.dorbevia.device.bean.controlhsmart.mqtt.GetParamId1;
import com.dorbevia.device.bean.controlhsmart.mqtt.GetParamId13;
import com.dorbevia.device.bean.controlhsmart.mqtt.GetParamId2;
import com.dorbevia.device.bean.controlhsmart.mqtt.GetParamId3;
import com.dorbevia.device.bean.controlhsmart.mqtt.GetParamId4;
import com.dorbevia.device.bean.controlhsmart.mqtt.GetParamId5;

import com.alibaba.android.arouter.launcher.ARouter;

public class BaseStateActivity$$ARouter$$Autowired implements ISyringe {
  /**
   * Looked up again on every inject call rather than kept from an earlier one.
   */
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    // The result may be null if no SerializationService is registered, and each bean block below
    // checks for that.
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    BaseStateActivity substitute = (BaseStateActivity)target;
    // The current field value is the default, so an Intent without "zone" or "pageType" leaves the
    // field's initializer value of 0.
    substitute.zone = substitute.getIntent().getIntExtra("zone", substitute.zone);
    substitute.pageType = substitute.getIntent().getIntExtra("pageType", substitute.pageType);
    // getStringExtra has no default here, so a missing "title" replaces the "" initializer with
    // null.
    substitute.title = substitute.getIntent().getStringExtra("title");
    if (null != serializationService) {
      // The anonymous TypeWrapper subclass keeps the generic type at runtime, so the service can
      // build a GetParamId1 from the JSON string stored under "getParamId1".
      substitute.param1 = (GetParamId1) serializationService.parseObject(substitute.getIntent().getStringExtra("getParamId1"), new TypeWrapper<GetParamId1>(){}.getType());
    } else {
      // Without a serializer the bean field is left as it was, typically null until an MQTT reply
      // fills it. The same holds for each bean below.
      Log.e("ARouter::", "You want automatic inject the field 'getParamId1' in class 'BaseStateActivity' , then you should implement 'SerializationService' to support object auto inject!");
    }
    if (null != serializationService) {
      substitute.param2 = (GetParamId2) serializationService.parseObject(substitute.getIntent().getStringExtra("getParamId2"), new TypeWrapper<GetParamId2>(){}.getType());
    } else {
      Log.e("ARouter::", "You want automatic inject the field 'getParamId2' in class 'BaseStateActivity' , then you should implement 'SerializationService' to support object auto inject!");
    }
    if (null != serializationService) {
      substitute.param3 = (GetParamId3) serializationService.parseObject(substitute.getIntent().getStringExtra("getParamId3"), new TypeWrapper<GetParamId3>(){}.getType());
    } else {
      Log.e("ARouter::", "You want automatic inject the field 'getParamId3' in class 'BaseStateActivity' , then you should implement 'SerializationService' to support object auto inject!");
    }
    if (null != serializationService) {
      substitute.param4 = (GetParamId4) serializationService.parseObject(substitute.getIntent().getStringExtra("getParamId4"), new TypeWrapper<GetParamId4>(){}.getType());
    } else {
      Log.e("ARouter::", "You want automatic inject the field 'getParamId4' in class 'BaseStateActivity' , then you should implement 'SerializationService' to support object auto inject!");
    }
    if (null != serializationService) {
      substitute.param5 = (GetParamId5) serializationService.parseObject(substitute.getIntent().getStringExtra("getParamId5"), new TypeWrapper<GetParamId5>(){}.getType());
    } else {
      Log.e("ARouter::", "You want automatic inject the field 'getParamId5' in class 'BaseStateActivity' , then you should implement 'SerializationService' to support object auto inject!");
    }
    if (null != serializationService) {
      substitute.param13 = (GetParamId13) serializationService.parseObject(substitute.getIntent().getStringExtra("getParamId13"), new TypeWrapper<GetParamId13>(){}.getType());
    } else {
      Log.e("ARouter::", "You want automatic inject the field 'getParamId13' in class 'BaseStateActivity' , then you should implement 'SerializationService' to support object auto inject!");
    }
  }
}
