/*
 * Fills IrrigationDetailActivity's routed fields from its launch intent. inject reads the
 * "position" int extra and the "isStart" boolean extra, and each falls back to the field's current
 * value when the extra is absent. It also looks up a SerializationService.
 */
package com.dorbevia.device.activity.sf;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class IrrigationDetailActivity$$ARouter$$Autowired implements ISyringe {
    private SerializationService serializationService;

    @Override
    public void inject(Object target) {
        serializationService = ARouter.getInstance().navigation(SerializationService.class);
        IrrigationDetailActivity substitute = (IrrigationDetailActivity)target;
        substitute.position = substitute.getIntent().getIntExtra("position", substitute.position);
        substitute.started = substitute.getIntent().getBooleanExtra("isStart", substitute.started);
    }
}
