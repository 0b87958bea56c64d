/*
 * Copies the launching Intent's extras into the routed fields of A_BaseParamSetActivity: pageType
 * as an int, title as a string, and the two parameter objects by parsing JSON string extras
 * through ARouter's SerializationService. When no SerializationService is registered, param8 and
 * param9 stay as they were and one error is logged for each.
 */
package com.dorbevia.device.activity.hsmart_a.area.set.base;

import android.util.Log;

import com.alibaba.android.arouter.facade.model.TypeWrapper;
import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.dorbevia.device.bean.controlhsmart_a.mqtt.A_GetParamId8;
import com.dorbevia.device.bean.controlhsmart_a.mqtt.A_GetParamId9;

import com.alibaba.android.arouter.launcher.ARouter;

public class A_BaseParamSetActivity$$ARouter$$Autowired implements ISyringe {
    private SerializationService serializationService;

    @Override
    public void inject(Object target) {
        // The service is looked up again on every inject call and may be null.
        serializationService = ARouter.getInstance().navigation(SerializationService.class);
        A_BaseParamSetActivity substitute = (A_BaseParamSetActivity)target;
        // A missing pageType extra keeps the field's current value (0 by default), whereas a
        // missing title extra sets title to null.
        substitute.pageType = substitute.getIntent().getIntExtra("pageType", substitute.pageType);
        substitute.title = substitute.getIntent().getStringExtra("title");
        if (null != serializationService) {
            substitute.param8 = serializationService.parseObject(substitute.getIntent().getStringExtra("getParamId8"), new TypeWrapper<A_GetParamId8>(){}.getType());
        } else {
            Log.e("ARouter::", "You want automatic inject the field 'getParamId8' in class 'A_BaseParamSetActivity' , then you should implement 'SerializationService' to support object auto inject!");
        }
        if (null != serializationService) {
            substitute.param9 = serializationService.parseObject(substitute.getIntent().getStringExtra("getParamId9"), new TypeWrapper<A_GetParamId9>(){}.getType());
        } else {
            Log.e("ARouter::", "You want automatic inject the field 'getParamId9' in class 'A_BaseParamSetActivity' , then you should implement 'SerializationService' to support object auto inject!");
        }
    }
}
