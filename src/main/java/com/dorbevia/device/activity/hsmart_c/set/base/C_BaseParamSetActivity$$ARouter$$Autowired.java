/*
 * Fills the routed fields of a C_BaseParamSetActivity from the Intent that launched it. pageType
 * and title are read as plain extras. The two parameter objects arrive as JSON strings and are
 * parsed through ARouter's SerializationService, which is looked up again on each inject call.
 */
package com.dorbevia.device.activity.hsmart_c.set.base;

import android.util.Log;

import com.alibaba.android.arouter.facade.model.TypeWrapper;
import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.dorbevia.device.bean.hsmart_c.HC_GetParamId8;
import com.dorbevia.device.bean.hsmart_c.HC_GetParamId9;

import com.alibaba.android.arouter.launcher.ARouter;

public class C_BaseParamSetActivity$$ARouter$$Autowired implements ISyringe {
    private SerializationService serializationService;

    @Override
    public void inject(Object target) {
        // When no SerializationService is registered, this is null, so param8 and param9 keep
        // their current values and only an error is logged for each.
        serializationService = ARouter.getInstance().navigation(SerializationService.class);
        C_BaseParamSetActivity substitute = (C_BaseParamSetActivity) target;
        // A missing pageType extra falls back to the field's current value, 0 by default, which
        // matches neither page type the activity handles.
        substitute.pageType = substitute.getIntent().getIntExtra("pageType", substitute.pageType);
        // Unlike pageType there is no fallback here, so a missing title extra replaces the field's
        // empty-string default with null.
        substitute.pageTitle = substitute.getIntent().getStringExtra("title");
        if (null != serializationService) {
            substitute.param8 = serializationService.parseObject(substitute.getIntent().getStringExtra("getParamId8"), new TypeWrapper<HC_GetParamId8>() {}.getType());
        } else {
            Log.e("ARouter::", "You want automatic inject the field 'getParamId8' in class 'C_BaseParamSetActivity' , then you should implement 'SerializationService' to support object auto inject!");
        }
        if (null != serializationService) {
            substitute.param9 = serializationService.parseObject(substitute.getIntent().getStringExtra("getParamId9"), new TypeWrapper<HC_GetParamId9>() {}.getType());
        } else {
            Log.e("ARouter::", "You want automatic inject the field 'getParamId9' in class 'C_BaseParamSetActivity' , then you should implement 'SerializationService' to support object auto inject!");
        }
    }
}
