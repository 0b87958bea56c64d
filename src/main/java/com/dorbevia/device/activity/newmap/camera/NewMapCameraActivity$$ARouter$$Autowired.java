/*
 * Copies launch extras into a NewMapCameraActivity. "title" and "DeviceSerial" are read as strings
 * and become null when absent. "ChannelNo" is read as an int and keeps the field's current value
 * when absent. The target must be a NewMapCameraActivity or the cast fails.
 */
package com.dorbevia.device.activity.newmap.camera;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;

import com.alibaba.android.arouter.launcher.ARouter;

public class NewMapCameraActivity$$ARouter$$Autowired implements ISyringe {
    private SerializationService serializationService;

    @Override
    public void inject(Object target) {
        serializationService = ARouter.getInstance().navigation(SerializationService.class);
        NewMapCameraActivity substitute = (NewMapCameraActivity) target;
        substitute.title = substitute.getIntent().getStringExtra("title");
        substitute.deviceSerial = substitute.getIntent().getStringExtra("DeviceSerial");
        substitute.channelNo = substitute.getIntent().getIntExtra("ChannelNo", substitute.channelNo);
    }
}
