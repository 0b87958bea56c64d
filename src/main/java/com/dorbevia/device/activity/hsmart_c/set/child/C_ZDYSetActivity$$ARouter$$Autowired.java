/*
 * Copies C_ZDYSetActivity's launch extras into its route fields. Absent "pageType" keeps the
 * current value, while absent "title" sets null. "getParamId12" holds JSON and is turned into an
 * HC_GetParamId12 object only when a SerializationService is registered; otherwise an error is
 * logged and paramId12 is left unchanged.
 */
package com.dorbevia.device.activity.hsmart_c.set.child;

import android.util.Log;

import com.alibaba.android.arouter.facade.model.TypeWrapper;
import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.dorbevia.device.bean.hsmart_c.HC_GetParamId12;

import com.alibaba.android.arouter.launcher.ARouter;

public class C_ZDYSetActivity$$ARouter$$Autowired implements ISyringe {
    private SerializationService serializationService;

    @Override
    public void inject(Object target) {
        // The service is looked up again on every inject call and may be null when no
        // implementation is registered.
        serializationService = ARouter.getInstance().navigation(SerializationService.class);
        C_ZDYSetActivity substitute = (C_ZDYSetActivity)target;
        substitute.pageType = substitute.getIntent().getIntExtra("pageType", substitute.pageType);
        substitute.title = substitute.getIntent().getStringExtra("title");
        if (null != serializationService) {
            // TypeWrapper's anonymous subclass keeps the generic type, so the parser gets the full
            // type of HC_GetParamId12.
            substitute.paramId12 = serializationService.parseObject(substitute.getIntent().getStringExtra("getParamId12"), new TypeWrapper<HC_GetParamId12>(){}.getType());
        } else {
            Log.e("ARouter::", "You want automatic inject the field 'getParamId12' in class 'C_ZDYSetActivity' , then you should implement 'SerializationService' to support object auto inject!");
        }
    }
}
