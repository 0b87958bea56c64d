/*
 * Fills the routed-in fields of DSProgramDetailActivity from its launching Intent. Title and
 * position are copied straight from the extras, while the "data" extra is parsed into a
 * DSGetStorageProTopic through ARouter's SerializationService.
 */
package com.dorbevia.device.activity.dsmart;

import android.util.Log;

import com.alibaba.android.arouter.facade.model.TypeWrapper;
import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;
import com.dorbevia.device.bean.dsmart.DSGetStorageProTopic;

public class DSProgramDetailActivity$$ARouter$$Autowired implements ISyringe {
    private SerializationService serializationService;

    @Override
    public void inject(Object target) {
        // The service is looked up on each inject call. If none is registered, storageTopic is
        // left unset and only an error is logged.
        serializationService = ARouter.getInstance().navigation(SerializationService.class);
        DSProgramDetailActivity substitute = (DSProgramDetailActivity)target;
        substitute.title = substitute.getIntent().getStringExtra("title");
        // The field's current value is the default, so a missing "position" extra leaves it
        // unchanged.
        substitute.position = substitute.getIntent().getIntExtra("position", substitute.position);
        if (null != serializationService) {
            substitute.storageTopic = serializationService.parseObject(substitute.getIntent().getStringExtra("data"), new TypeWrapper<DSGetStorageProTopic>(){}.getType());
        } else {
            Log.e("ARouter::", "You want automatic inject the field 'data' in class 'DSProgramDetailActivity' , then you should implement 'SerializationService' to support object auto inject!");
        }
    }
}
