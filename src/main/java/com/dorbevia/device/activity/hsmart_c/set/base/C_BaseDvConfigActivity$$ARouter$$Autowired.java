/*
 * Fills a C_BaseDvConfigActivity's routed fields from the Intent that started it. The page type
 * and title are read as plain extras. Each of the eight parameter beans arrives as a JSON string
 * extra and is turned into its typed object by ARouter's SerializationService. The activity calls
 * ARouter's inject on itself, which reaches this inject, before it reads any of these fields;
 * until then they hold only their declared defaults.
 */
package com.dorbevia.device.activity.hsmart_c.set.base;

import android.util.Log;

import com.alibaba.android.arouter.facade.model.TypeWrapper;
import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.dorbevia.device.bean.controlhsmart.mqtt.GetParamId10;
import com.dorbevia.device.bean.controlhsmart.mqtt.GetParamId11;
import com.dorbevia.device.bean.controlhsmart.mqtt.GetParamId5;
import com.dorbevia.device.bean.controlhsmart.mqtt.GetParamId6;
import com.dorbevia.device.bean.controlhsmart.mqtt.GetParamId7;
import com.dorbevia.device.bean.hsmart_c.HC_GetParamId1;
import com.dorbevia.device.bean.hsmart_c.HC_GetParamId21;
import com.dorbevia.device.bean.hsmart_c.HC_GetParamId4;

import com.alibaba.android.arouter.launcher.ARouter;

public class C_BaseDvConfigActivity$$ARouter$$Autowired implements ISyringe {

    /**
     * Looked up again on every inject call. When the lookup yields null, no bean field is written
     * and only the log lines below appear.
     */
    private SerializationService serializationService;

    @Override
    public void inject(Object target) {
        serializationService = ARouter.getInstance().navigation(SerializationService.class);
        C_BaseDvConfigActivity substitute = (C_BaseDvConfigActivity) target;
        // getIntExtra falls back to the field's current value, so a missing extra keeps the
        // activity's default of 0.
        substitute.pageType = substitute.getIntent().getIntExtra("pageType", substitute.pageType);
        // Unlike pageType, a missing title extra replaces the empty-string default with null,
        // because getStringExtra is called here without a fallback.
        substitute.title = substitute.getIntent().getStringExtra("title");
        if (null != serializationService) {
            // The extra key is getParamId1 while the field is paramId1. The anonymous TypeWrapper
            // subclass captures HC_GetParamId1 as a full generic Type for parseObject. If the
            // extra is absent, the string passed in is null, and the result then depends on the
            // registered service.
            substitute.paramId1 = serializationService.parseObject(substitute.getIntent().getStringExtra("getParamId1"), new TypeWrapper<HC_GetParamId1>() {}.getType());
        } else {
            // Without a serializer the field keeps its previous value. The same check and log
            // pattern repeats for each bean below.
            Log.e("ARouter::", "You want automatic inject the field 'getParamId1' in class 'C_BaseDvConfigActivity' , then you should implement 'SerializationService' to support object auto inject!");
        }
        if (null != serializationService) {
            substitute.paramId4 = serializationService.parseObject(substitute.getIntent().getStringExtra("getParamId4"), new TypeWrapper<HC_GetParamId4>() {}.getType());
        } else {
            Log.e("ARouter::", "You want automatic inject the field 'getParamId4' in class 'C_BaseDvConfigActivity' , then you should implement 'SerializationService' to support object auto inject!");
        }
        if (null != serializationService) {
            substitute.paramId5 = serializationService.parseObject(substitute.getIntent().getStringExtra("getParamId5"), new TypeWrapper<GetParamId5>() {}.getType());
        } else {
            Log.e("ARouter::", "You want automatic inject the field 'getParamId5' in class 'C_BaseDvConfigActivity' , then you should implement 'SerializationService' to support object auto inject!");
        }
        if (null != serializationService) {
            substitute.paramId6 = serializationService.parseObject(substitute.getIntent().getStringExtra("getParamId6"), new TypeWrapper<GetParamId6>() {}.getType());
        } else {
            Log.e("ARouter::", "You want automatic inject the field 'getParamId6' in class 'C_BaseDvConfigActivity' , then you should implement 'SerializationService' to support object auto inject!");
        }
        if (null != serializationService) {
            substitute.paramId7 = serializationService.parseObject(substitute.getIntent().getStringExtra("getParamId7"), new TypeWrapper<GetParamId7>() {}.getType());
        } else {
            Log.e("ARouter::", "You want automatic inject the field 'getParamId7' in class 'C_BaseDvConfigActivity' , then you should implement 'SerializationService' to support object auto inject!");
        }
        if (null != serializationService) {
            substitute.paramId10 = serializationService.parseObject(substitute.getIntent().getStringExtra("getParamId10"), new TypeWrapper<GetParamId10>() {}.getType());
        } else {
            Log.e("ARouter::", "You want automatic inject the field 'getParamId10' in class 'C_BaseDvConfigActivity' , then you should implement 'SerializationService' to support object auto inject!");
        }
        if (null != serializationService) {
            substitute.paramId11 = serializationService.parseObject(substitute.getIntent().getStringExtra("getParamId11"), new TypeWrapper<GetParamId11>() {}.getType());
        } else {
            Log.e("ARouter::", "You want automatic inject the field 'getParamId11' in class 'C_BaseDvConfigActivity' , then you should implement 'SerializationService' to support object auto inject!");
        }
        if (null != serializationService) {
            // Beans for ids 5, 6, 7, 10 and 11 use the controlhsmart types, while ids 1, 4 and 21
            // use hsmart_c types. All keys follow the same getParamIdN form.
            substitute.paramId21 = serializationService.parseObject(substitute.getIntent().getStringExtra("getParamId21"), new TypeWrapper<HC_GetParamId21>() {}.getType());
        } else {
            Log.e("ARouter::", "You want automatic inject the field 'getParamId21' in class 'C_BaseDvConfigActivity' , then you should implement 'SerializationService' to support object auto inject!");
        }
    }
}
