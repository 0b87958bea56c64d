/*
 * Copies route extras from the target activity's intent into its position, flag, size and title
 * fields when ARouter injects that activity.
 */
package com.dorbevia.device.activity.fismart;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;

import com.alibaba.android.arouter.launcher.ARouter;

public class FIStorageProgramActivity$$ARouter$$Autowired implements ISyringe {
    private SerializationService serializationService;

    @Override
    public void inject(Object target) {
        serializationService = ARouter.getInstance().navigation(SerializationService.class);
        FIStorageProgramActivity substitute = (FIStorageProgramActivity) target;
        // Each int extra falls back to the field's current value when absent; title has no
        // fallback, so a missing extra sets it to null rather than keeping "".
        substitute.position = substitute.getIntent().getIntExtra("position", substitute.position);
        substitute.flag = substitute.getIntent().getIntExtra("flag", substitute.flag);
        substitute.size = substitute.getIntent().getIntExtra("size", substitute.size);
        substitute.title = substitute.getIntent().getStringExtra("title");
    }
}
