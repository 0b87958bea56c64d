/*
 * Fills the routed fields of A_HHFConfigActivity from the intent that launched it. The "title"
 * extra is copied straight into title. The "getParamId13" extra is read as a JSON string and
 * parsed into an A_GetParamId13 through ARouter's SerializationService, and the result is stored
 * in param. When no such service is registered, param is left unchanged and only an error is
 * logged.
 */
package com.dorbevia.device.activity.hsmart_a.area.set.child;

import android.util.Log;

import com.alibaba.android.arouter.facade.model.TypeWrapper;
import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.dorbevia.device.bean.controlhsmart_a.mqtt.A_GetParamId13;

import com.alibaba.android.arouter.launcher.ARouter;

public class A_HHFConfigActivity$$ARouter$$Autowired implements ISyringe {
    private SerializationService serializationService;

    @Override
    public void inject(Object target) {
        // The service is looked up again on every inject call and is not kept from an earlier
        // call.
        serializationService = ARouter.getInstance().navigation(SerializationService.class);
        A_HHFConfigActivity substitute = (A_HHFConfigActivity)target;
        substitute.title = substitute.getIntent().getStringExtra("title");
        if (null != serializationService) {
            substitute.param = (A_GetParamId13) serializationService.parseObject(substitute.getIntent().getStringExtra("getParamId13"), new TypeWrapper<A_GetParamId13>(){}.getType());
        } else {
            Log.e("ARouter::", "You want automatic inject the field 'getParamId13' in class 'A_HHFConfigActivity' , then you should implement 'SerializationService' to support object auto inject!");
        }
    }
}
