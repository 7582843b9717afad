/*
 * Fills CoolBatteryResultAct's title, content, showTemperature and haveAd from the launching
 * intent; each field keeps its current value when its key is absent.
 */
package com.elnorio.dianchiyisheng.activity;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class CoolBatteryResultAct$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    CoolBatteryResultAct substitute = (CoolBatteryResultAct)target;
    // The two strings check for a null extras bundle first; the booleans use getBooleanExtra,
    // which returns the given default itself when there are no extras.
    substitute.title = substitute.getIntent().getExtras() == null ? substitute.title : substitute.getIntent().getExtras().getString("title", substitute.title);
    substitute.content = substitute.getIntent().getExtras() == null ? substitute.content : substitute.getIntent().getExtras().getString("content", substitute.content);
    substitute.showTemperature = substitute.getIntent().getBooleanExtra("showTemperature", substitute.showTemperature);
    substitute.haveAd = substitute.getIntent().getBooleanExtra("haveAd", substitute.haveAd);
  }
}
