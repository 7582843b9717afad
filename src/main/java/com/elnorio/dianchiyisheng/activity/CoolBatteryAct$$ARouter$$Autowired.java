/*
 * Copies the "title" extra from the launching intent into CoolBatteryAct.title, keeping the
 * field's current value when the intent has no extras or no such key.
 */
package com.elnorio.dianchiyisheng.activity;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class CoolBatteryAct$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    CoolBatteryAct substitute = (CoolBatteryAct)target;
    substitute.title = substitute.getIntent().getExtras() == null ? substitute.title : substitute.getIntent().getExtras().getString("title", substitute.title);
  }
}
