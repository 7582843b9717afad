/*
 * Copies the "mode" int extra of the launching intent into a ModeChooseActivity's mode field, and
 * keeps the field's current value when the extra is absent.
 */
package com.elnorio.dianchiyisheng.activity;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class ModeChooseActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    ModeChooseActivity substitute = (ModeChooseActivity)target;
    substitute.mode = substitute.getIntent().getIntExtra("mode", substitute.mode);
  }
}
