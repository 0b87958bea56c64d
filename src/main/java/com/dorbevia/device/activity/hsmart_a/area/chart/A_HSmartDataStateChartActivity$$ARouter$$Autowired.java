/*
 * Copies the launching intent's "pageType" int extra into the activity's pageType field, keeping
 * the field's current value when the extra is missing. It also fetches ARouter's serialization
 * service first.
 */
package com.dorbevia.device.activity.hsmart_a.area.chart;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class A_HSmartDataStateChartActivity$$ARouter$$Autowired implements ISyringe {
    private SerializationService serializationService;

    @Override public void inject(Object target) {
        serializationService = ARouter.getInstance().navigation(SerializationService.class);
        A_HSmartDataStateChartActivity substitute = (A_HSmartDataStateChartActivity)target;
        substitute.pageType = substitute.getIntent().getIntExtra("pageType", substitute.pageType);
    }
}
