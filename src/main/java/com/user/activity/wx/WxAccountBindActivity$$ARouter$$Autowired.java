/*
 * Copies the "WxOpenID" intent extra into WxAccountBindActivity.wxOpenId when ARouter injects the
 * activity. If the extra is missing, the field is set to null. The target must be a
 * WxAccountBindActivity, or the cast throws ClassCastException.
 */
package com.user.activity.wx;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;

import com.alibaba.android.arouter.launcher.ARouter;

public class WxAccountBindActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    WxAccountBindActivity substitute = (WxAccountBindActivity)target;
    substitute.wxOpenId = substitute.getIntent().getStringExtra("WxOpenID");
  }
}
