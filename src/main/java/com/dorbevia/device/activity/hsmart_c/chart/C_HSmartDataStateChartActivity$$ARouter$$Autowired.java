/*
 * Copies the int extra "pageType" from the launching Intent into
 * C_HSmartDataStateChartActivity.pageType when ARouter injects into the activity.
 */
package com.dorbevia.device.activity.hsmart_c.chart;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;

import com.alibaba.android.arouter.launcher.ARouter;

public class C_HSmartDataStateChartActivity$$ARouter$$Autowired implements ISyringe {
    private SerializationService serializationService;

    @Override
    public void inject(Object target) {
        serializationService = ARouter.getInstance().navigation(SerializationService.class);
        C_HSmartDataStateChartActivity substitute = (C_HSmartDataStateChartActivity)target;
        // The field's current value is the default, so a missing extra leaves pageType at 0.
        substitute.pageType = substitute.getIntent().getIntExtra("pageType", substitute.pageType);
    }
}
