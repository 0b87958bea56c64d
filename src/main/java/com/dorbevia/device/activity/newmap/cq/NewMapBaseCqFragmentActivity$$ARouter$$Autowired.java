/*
 * Copies launch extras into a NewMapBaseCqFragmentActivity. "title" becomes the title, or null
 * when it is absent. "type", "index" and "choseIndex" fill fragmentType, recordIndex and
 * selectedIndex, and each of these keeps its current value when its extra is missing.
 */
package com.dorbevia.device.activity.newmap.cq;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;

import com.alibaba.android.arouter.launcher.ARouter;

public class NewMapBaseCqFragmentActivity$$ARouter$$Autowired implements ISyringe {
    private SerializationService serializationService;

    @Override
    public void inject(Object target) {
        serializationService = ARouter.getInstance().navigation(SerializationService.class);
        NewMapBaseCqFragmentActivity substitute = (NewMapBaseCqFragmentActivity) target;
        substitute.title = substitute.getIntent().getStringExtra("title");
        substitute.fragmentType = substitute.getIntent().getIntExtra("type", substitute.fragmentType);
        substitute.recordIndex = substitute.getIntent().getIntExtra("index", substitute.recordIndex);
        substitute.selectedIndex = substitute.getIntent().getIntExtra("choseIndex", substitute.selectedIndex);
    }
}
