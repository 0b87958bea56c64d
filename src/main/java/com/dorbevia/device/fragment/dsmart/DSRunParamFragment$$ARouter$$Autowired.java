/*
 * Copies the "title" string from the fragment's arguments bundle into its title field when
 * ARouter's inject is called on it, as onCreateView does.
 */
package com.dorbevia.device.fragment.dsmart;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;

import com.alibaba.android.arouter.launcher.ARouter;

public class DSRunParamFragment$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    // The cast assumes target is a DSRunParamFragment; any other object throws ClassCastException.
    DSRunParamFragment substitute = (DSRunParamFragment)target;
    substitute.title = substitute.getArguments().getString("title");
  }
}
