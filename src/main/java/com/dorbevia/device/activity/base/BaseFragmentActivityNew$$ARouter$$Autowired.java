/*
 * Copies intent extras into the fields of BaseFragmentActivityNew when ARouter injection runs on
 * it. Each int field passes its current value as the fallback, so a missing int extra keeps the
 * initializer. Each string field takes whatever getStringExtra returns, which is null for a
 * missing key.
 */
package com.dorbevia.device.activity.base;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;

import com.alibaba.android.arouter.launcher.ARouter;

public class BaseFragmentActivityNew$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    BaseFragmentActivityNew substitute = (BaseFragmentActivityNew)target;
    substitute.type = substitute.getIntent().getIntExtra("type", substitute.type);
    // A route without DeviceSerial leaves deviceSerial null, not the empty-string initializer.
    substitute.deviceSerial = substitute.getIntent().getStringExtra("DeviceSerial");
    substitute.channelNo = substitute.getIntent().getStringExtra("ChannelNo");
    substitute.title = substitute.getIntent().getStringExtra("title");
    substitute.typeIndex = substitute.getIntent().getIntExtra("typeIndex", substitute.typeIndex);
    substitute.choseIndex = substitute.getIntent().getIntExtra("choseIndex", substitute.choseIndex);
    substitute.name = substitute.getIntent().getStringExtra("name");
  }
}
