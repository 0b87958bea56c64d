/*
 * Copies launch extras from the target activity's intent into its fields when ARouter injection
 * runs on it. The parameter object is parsed from a JSON string extra through the router's
 * SerializationService. Without that service the object field keeps its value and an error is
 * logged.
 */
package com.dorbevia.device.activity.hsmart_a.area.other;

import android.util.Log;

import com.alibaba.android.arouter.facade.model.TypeWrapper;
import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;
import com.dorbevia.device.bean.controlhsmart_a.mqtt.A_GetParamId22;

public class A_Ap244DetailActivity$$ARouter$$Autowired implements ISyringe {
    private SerializationService serializationService;

    @Override
    public void inject(Object target) {
        serializationService = ARouter.getInstance().navigation(SerializationService.class);
        A_Ap244DetailActivity substitute = (A_Ap244DetailActivity)target;
        // Passing the field's current value as the default keeps 0 when no dataIndex extra was
        // sent.
        substitute.dataIndex = substitute.getIntent().getIntExtra("dataIndex", substitute.dataIndex);
        substitute.title = substitute.getIntent().getStringExtra("title");
        if (null != serializationService) {
            substitute.getParamId22 = serializationService.parseObject(substitute.getIntent().getStringExtra("getParamId22"), new TypeWrapper<A_GetParamId22>() {}.getType());
        } else {
            Log.e("ARouter::", "You want automatic inject the field 'getParamId22' in class 'A_Ap244DetailActivity' , then you should implement 'SerializationService' to support object auto inject!");
        }
    }
}
