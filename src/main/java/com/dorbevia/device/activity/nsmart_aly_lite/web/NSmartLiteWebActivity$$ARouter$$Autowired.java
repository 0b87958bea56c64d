/*
 * Fills NSmartLiteWebActivity.pageType from the launching intent's "type" extra when ARouter
 * injects that activity.
 */
package com.dorbevia.device.activity.nsmart_aly_lite.web;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;

import com.alibaba.android.arouter.launcher.ARouter;

public class NSmartLiteWebActivity$$ARouter$$Autowired implements ISyringe {
    private SerializationService serializationService;

    @Override
    public void inject(Object target) {
        serializationService = ARouter.getInstance().navigation(SerializationService.class);

        NSmartLiteWebActivity substitute = (NSmartLiteWebActivity)target;
        // The field's current value is the getIntExtra default, so an intent without "type" leaves
        // pageType unchanged (0 unless set earlier).
        substitute.pageType = substitute.getIntent().getIntExtra("type", substitute.pageType);

    }
}
