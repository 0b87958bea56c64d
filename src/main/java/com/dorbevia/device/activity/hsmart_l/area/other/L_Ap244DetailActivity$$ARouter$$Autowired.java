/*
 * Fills the fields of an L_Ap244DetailActivity from the Intent that started it. dataIndex keeps
 * its current value when the "dataIndex" extra is absent, and title is read as a string extra.
 * param is parsed from the "getParamId22" string extra into an L_GetParamId22, but only when a
 * SerializationService is registered with ARouter. Without one, param is left as it was and an
 * error is logged.
 */
package com.dorbevia.device.activity.hsmart_l.area.other;

import android.util.Log;

import com.alibaba.android.arouter.facade.model.TypeWrapper;
import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;
import com.dorbevia.device.bean.controlhsmart_l.mqtt.L_GetParamId22;

public class L_Ap244DetailActivity$$ARouter$$Autowired implements ISyringe {

    private SerializationService serializationService;

    @Override
    public void inject(Object target) {
        serializationService = ARouter.getInstance().navigation(SerializationService.class);
        L_Ap244DetailActivity substitute = (L_Ap244DetailActivity) target;
        substitute.dataIndex = substitute.getIntent().getIntExtra("dataIndex", substitute.dataIndex);
        substitute.title = substitute.getIntent().getStringExtra("title");
        if (null != serializationService) {
            substitute.param = serializationService.parseObject(substitute.getIntent().getStringExtra("getParamId22"), new TypeWrapper<L_GetParamId22>() {}.getType());
        } else {
            Log.e("ARouter::", "You want automatic inject the field 'getParamId22' in class 'L_Ap244DetailActivity' , then you should implement 'SerializationService' to support object auto inject!");
        }
    }
}
