/*
 * Copies the extras of the intent that opened L_ConfigAddDv16Activity into its fields when
 * ARouter.inject is called. The "title" extra is assigned as is. The "getParamId22" extra is read
 * as text and parsed into an L_GetParamId22 through ARouter's SerializationService.
 */
package com.dorbevia.device.activity.hsmart_l.area.other;

import android.util.Log;

import com.alibaba.android.arouter.facade.model.TypeWrapper;
import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;
import com.dorbevia.device.bean.controlhsmart_l.mqtt.L_GetParamId22;

public class L_ConfigAddDv16Activity$$ARouter$$Autowired implements ISyringe {
    private SerializationService serializationService;

    @Override public void inject(Object target) {
        serializationService = ARouter.getInstance().navigation(SerializationService.class);
        L_ConfigAddDv16Activity substitute = (L_ConfigAddDv16Activity)target;
        substitute.pageTitle = substitute.getIntent().getStringExtra("title");
        if (null != serializationService) {
            // If no SerializationService is registered, paramData keeps its old value and only an
            // error is logged.
            substitute.paramData = serializationService.parseObject(substitute.getIntent().getStringExtra("getParamId22"), new TypeWrapper<L_GetParamId22>() {}.getType());
        } else {
            Log.e("ARouter::", "You want automatic inject the field 'getParamId22' in class 'L_ConfigAddDv16Activity' , then you should implement 'SerializationService' to support object auto inject!");
        }
    }
}
