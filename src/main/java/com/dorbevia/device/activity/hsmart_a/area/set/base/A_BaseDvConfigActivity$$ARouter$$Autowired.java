/*
 * Fills the route fields of A_BaseDvConfigActivity from its launching Intent when ARouter.inject
 * is called. pageType and title are read as plain extras. Each of the seven parameter beans
 * arrives as a JSON string extra and is turned back into its bean type by ARouter's
 * SerializationService. When that service cannot be found, every bean field is left as it was and
 * one error is logged per field.
 */
package com.dorbevia.device.activity.hsmart_a.area.set.base;

import android.util.Log;

import com.alibaba.android.arouter.facade.model.TypeWrapper;
import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.dorbevia.device.bean.controlhsmart_a.mqtt.A_GetParamId10;
import com.dorbevia.device.bean.controlhsmart_a.mqtt.A_GetParamId11;
import com.dorbevia.device.bean.controlhsmart_a.mqtt.A_GetParamId21;
import com.dorbevia.device.bean.controlhsmart_a.mqtt.A_GetParamId4;
import com.dorbevia.device.bean.controlhsmart_a.mqtt.A_GetParamId5;
import com.dorbevia.device.bean.controlhsmart_a.mqtt.A_GetParamId6;
import com.dorbevia.device.bean.controlhsmart_a.mqtt.A_GetParamId7;

import com.alibaba.android.arouter.launcher.ARouter;

public class A_BaseDvConfigActivity$$ARouter$$Autowired implements ISyringe {
    private SerializationService serializationService;

    @Override
    public void inject(Object target) {
        // The service is looked up again on every inject call; the result is null when no
        // implementation is registered, which sends every bean below into its logging branch.
        serializationService = ARouter.getInstance().navigation(SerializationService.class);
        // The cast assumes inject is only ever given this activity.
        A_BaseDvConfigActivity substitute = (A_BaseDvConfigActivity)target;
        // The field's current value is passed as the default, so a missing pageType extra keeps
        // the initial 0.
        substitute.pageType = substitute.getIntent().getIntExtra("pageType", substitute.pageType);
        // getStringExtra returns null for a missing extra, so an absent title replaces the ""
        // default with null.
        substitute.pageTitle = substitute.getIntent().getStringExtra("title");

        if (null != serializationService) {
            // The anonymous TypeWrapper subclass keeps the generic type at runtime so the service
            // knows which bean class to build. The extra key is getParamId4 while the field is
            // param4.
            substitute.param4 = (A_GetParamId4) serializationService.parseObject(substitute.getIntent().getStringExtra("getParamId4"), new TypeWrapper<A_GetParamId4>(){}.getType());
        } else {
            // In this branch the field keeps its current value. The message names the extra key,
            // not the field.
            Log.e("ARouter::", "You want automatic inject the field 'getParamId4' in class 'A_BaseDvConfigActivity' , then you should implement 'SerializationService' to support object auto inject!");
        }

        if (null != serializationService) {
            // The same parse-or-log step repeats for the remaining beans, each read from its own
            // getParamIdN extra.
            substitute.param5 = (A_GetParamId5) serializationService.parseObject(substitute.getIntent().getStringExtra("getParamId5"), new TypeWrapper<A_GetParamId5>(){}.getType());
        } else {
            Log.e("ARouter::", "You want automatic inject the field 'getParamId5' in class 'A_BaseDvConfigActivity' , then you should implement 'SerializationService' to support object auto inject!");
        }

        if (null != serializationService) {
            substitute.param6 = (A_GetParamId6) serializationService.parseObject(substitute.getIntent().getStringExtra("getParamId6"), new TypeWrapper<A_GetParamId6>(){}.getType());
        } else {
            Log.e("ARouter::", "You want automatic inject the field 'getParamId6' in class 'A_BaseDvConfigActivity' , then you should implement 'SerializationService' to support object auto inject!");
        }

        if (null != serializationService) {
            substitute.param7 = (A_GetParamId7) serializationService.parseObject(substitute.getIntent().getStringExtra("getParamId7"), new TypeWrapper<A_GetParamId7>(){}.getType());
        } else {
            Log.e("ARouter::", "You want automatic inject the field 'getParamId7' in class 'A_BaseDvConfigActivity' , then you should implement 'SerializationService' to support object auto inject!");
        }

        if (null != serializationService) {
            substitute.param10 = (A_GetParamId10) serializationService.parseObject(substitute.getIntent().getStringExtra("getParamId10"), new TypeWrapper<A_GetParamId10>(){}.getType());
        } else {
            Log.e("ARouter::", "You want automatic inject the field 'getParamId10' in class 'A_BaseDvConfigActivity' , then you should implement 'SerializationService' to support object auto inject!");
        }

        if (null != serializationService) {
            substitute.param11 = (A_GetParamId11) serializationService.parseObject(substitute.getIntent().getStringExtra("getParamId11"), new TypeWrapper<A_GetParamId11>(){}.getType());
        } else {
            Log.e("ARouter::", "You want automatic inject the field 'getParamId11' in class 'A_BaseDvConfigActivity' , then you should implement 'SerializationService' to support object auto inject!");
        }

        if (null != serializationService) {
            substitute.param21 = (A_GetParamId21) serializationService.parseObject(substitute.getIntent().getStringExtra("getParamId21"), new TypeWrapper<A_GetParamId21>(){}.getType());
        } else {
            Log.e("ARouter::", "You want automatic inject the field 'getParamId21' in class 'A_BaseDvConfigActivity' , then you should implement 'SerializationService' to support object auto inject!");
        }
    }
}
