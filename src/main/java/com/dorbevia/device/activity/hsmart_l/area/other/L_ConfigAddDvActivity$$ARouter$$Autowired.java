/*
 * Fills the routed fields of L_ConfigAddDvActivity from its launching Intent. The title string is
 * read directly, while the getParamId22 extra is parsed from a JSON string into an L_GetParamId22
 * through ARouter's SerializationService, which is looked up again on each inject call.
 */
package com.dorbevia.device.activity.hsmart_l.area.other;

import android.util.Log;

import com.alibaba.android.arouter.facade.model.TypeWrapper;
import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.dorbevia.device.bean.controlhsmart_l.mqtt.L_GetParamId22;

import com.alibaba.android.arouter.launcher.ARouter;

public class L_ConfigAddDvActivity$$ARouter$$Autowired implements ISyringe {
    private SerializationService serializationService;

    @Override
    public void inject(Object target) {
        serializationService = ARouter.getInstance().navigation(SerializationService.class);
        L_ConfigAddDvActivity substitute = (L_ConfigAddDvActivity)target;
        substitute.title = substitute.getIntent().getStringExtra("title");
        // Without a SerializationService the object field keeps its previous value and only an
        // error is logged.
        if (null != serializationService) {
            substitute.getParamId22 = serializationService.parseObject(substitute.getIntent().getStringExtra("getParamId22"), new TypeWrapper<L_GetParamId22>(){}.getType());
        } else {
            Log.e("ARouter::", "You want automatic inject the field 'getParamId22' in class 'L_ConfigAddDvActivity' , then you should implement 'SerializationService' to support object auto inject!");
        }
    }
}
