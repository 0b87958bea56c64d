/*
 * Copies the routed Intent extras into SetDeviceTimeActivity's fields when ARouter injects the
 * activity, which it asks for at the start of onCreateView. For the int and boolean extras the
 * field's current value is the default, so a missing extra leaves that field unchanged.
 */
package com.dorbevia.device.activity.hk;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;

import com.alibaba.android.arouter.launcher.ARouter;

public class SetDeviceTimeActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    SetDeviceTimeActivity substitute = (SetDeviceTimeActivity)target;
    substitute.serial = substitute.getIntent().getIntExtra("serial", substitute.serial);
    substitute.isDanDian = substitute.getIntent().getBooleanExtra("isDanDian", substitute.isDanDian);
    substitute.deviceType = substitute.getIntent().getIntExtra("deviceType", substitute.deviceType);
    // No default applies here: getStringExtra returns null when the deviceActionWord extra is
    // absent.
    substitute.actionWord = substitute.getIntent().getStringExtra("deviceActionWord");
  }
}
