/*
 * Copies the iccid and dvNum extras into NetCardActivity during ARouter injection. Both are
 * strings, so a missing extra replaces the empty-string initializer with null, and that null
 * reaches NetCardFragment unchanged.
 */
package com.dorbevia.device.activity.baseWeb;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;

import com.alibaba.android.arouter.launcher.ARouter;

public class NetCardActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    NetCardActivity substitute = (NetCardActivity)target;
    substitute.iccid = substitute.getIntent().getStringExtra("iccid");
    substitute.dvNum = substitute.getIntent().getStringExtra("dvNum");
  }
}
