/*
 * Copies the launching intent's extras into the fields of L_BaseAlarmActivity when ARouter injects
 * that activity. pageType keeps the field's current value when its extra is missing, and title is
 * read as is. The three parameter objects arrive as JSON strings and are parsed into typed beans
 * through ARouter's SerializationService. If no such service is registered, each bean field is
 * left untouched and an error is logged for it.
 */
package com.dorbevia.device.activity.hsmart_l.area.set.base;

import android.util.Log;

import com.alibaba.android.arouter.facade.model.TypeWrapper;
import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;
import com.dorbevia.device.bean.controlhsmart_l.mqtt.L_GetParamId2;
import com.dorbevia.device.bean.controlhsmart_l.mqtt.L_GetParamId21;
import com.dorbevia.device.bean.controlhsmart_l.mqtt.L_GetParamId3;

/**
 * ARouter autowired for L_BaseAlarmActivity.
 */
public class L_BaseAlarmActivity$$ARouter$$Autowired implements ISyringe {
    private SerializationService serializationService;

    @Override
    public void inject(Object target) {
        // The service is looked up again on every inject and is null when the app registers none,
        // which is what the three checks below test.
        serializationService = ARouter.getInstance().navigation(SerializationService.class);
        L_BaseAlarmActivity substitute = (L_BaseAlarmActivity) target;
        // The field's own value (0 by default) is the fallback, so a missing extra leaves pageType
        // unchanged.
        substitute.pageType = substitute.getIntent().getIntExtra("pageType", substitute.pageType);
        substitute.title = substitute.getIntent().getStringExtra("title");
        if (null != serializationService) {
            // The extra key getParamId2 differs from the field name temperatureParam, and the
            // anonymous TypeWrapper subclass keeps the generic type so the service can build an
            // L_GetParamId2.
            substitute.temperatureParam = serializationService.parseObject(substitute.getIntent().getStringExtra("getParamId2"), new TypeWrapper<L_GetParamId2>(){}.getType());
        } else {
            Log.e("ARouter::", "You want automatic inject the field 'getParamId2' in class 'L_BaseAlarmActivity' , then you should implement 'SerializationService' to support object auto inject!");
        }
        if (null != serializationService) {
            substitute.humidityParam = serializationService.parseObject(substitute.getIntent().getStringExtra("getParamId3"), new TypeWrapper<L_GetParamId3>(){}.getType());
        } else {
            Log.e("ARouter::", "You want automatic inject the field 'getParamId3' in class 'L_BaseAlarmActivity' , then you should implement 'SerializationService' to support object auto inject!");
        }
        if (null != serializationService) {
            substitute.otherParam = serializationService.parseObject(substitute.getIntent().getStringExtra("getParamId21"), new TypeWrapper<L_GetParamId21>(){}.getType());
        } else {
            Log.e("ARouter::", "You want automatic inject the field 'getParamId21' in class 'L_BaseAlarmActivity' , then you should implement 'SerializationService' to support object auto inject!");
        }
    }
}
