/*
 * Fills PhotoViewActivity.photoViewBean from the intent's string extra "photoViewBean", parsing it
 * through ARouter's SerializationService. It is run by ARouter's inject call.
 */
package com.dorbevia.device.fragment.base;

import android.util.Log;

import com.alibaba.android.arouter.facade.model.TypeWrapper;
import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.dorbevia.device.bean.PhotoViewBean;

import com.alibaba.android.arouter.launcher.ARouter;

public class PhotoViewActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    PhotoViewActivity substitute = (PhotoViewActivity)target;
    if (null != serializationService) {
      substitute.photoViewBean = serializationService.parseObject(substitute.getIntent().getStringExtra("photoViewBean"), new TypeWrapper<PhotoViewBean>(){}.getType());
    } else {
      // With no serialization service the field keeps its previous value, which is null on a new
      // activity.
      Log.e("ARouter::", "You want automatic inject the field 'photoViewBean' in class 'PhotoViewActivity' , then you should implement 'SerializationService' to support object auto inject!");
    }
  }
}
