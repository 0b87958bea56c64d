/*
 * Copies the launching intent's extras into a MapZyggAvtivity's autowired fields when ARouter
 * injects it. The activity calls inject from onCreateView, after its intent is available.
 */
package com.dorbevia.device.fragment.base.map.zygg;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class MapZyggAvtivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    MapZyggAvtivity substitute = (MapZyggAvtivity)target;
    substitute.title = substitute.getIntent().getStringExtra("title");
    // Only the int extra keeps the field's current value (0) when "type" is absent; a missing
    // string extra sets its field to null.
    substitute.pageType = substitute.getIntent().getIntExtra("type", substitute.pageType);
    substitute.deviceSerial = substitute.getIntent().getStringExtra("DEVICE_SERIAL");
    substitute.cameraNo = substitute.getIntent().getStringExtra("CAMERA_NO");
  }
}
