/*
 * Reads the pageType int extra from the target activity's launch intent into its pageType field.
 * When the extra is absent the field keeps its current value, which is 0 by default. It runs when
 * ExcelHistoryActivity calls ARouter's inject.
 */
package com.dorbevia.device.activity.bw;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;

import com.alibaba.android.arouter.launcher.ARouter;

public class ExcelHistoryActivity$$ARouter$$Autowired implements ISyringe {
    private SerializationService serializationService;

    @Override
    public void inject(Object target) {
        serializationService = ARouter.getInstance().navigation(SerializationService.class);
        ExcelHistoryActivity substitute = (ExcelHistoryActivity) target;
        substitute.pageType = substitute.getIntent().getIntExtra("pageType", substitute.pageType);
    }
}
