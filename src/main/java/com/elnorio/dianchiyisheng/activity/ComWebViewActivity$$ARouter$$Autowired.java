/*
 * Copies the "title" and "url" extras from the launching intent into a ComWebViewActivity's
 * fields. When the intent has no extras, or a key is absent, each field keeps the value it already
 * held.
 */
package com.elnorio.dianchiyisheng.activity;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class ComWebViewActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    ComWebViewActivity substitute = (ComWebViewActivity)target;
    // getExtras() is checked before each read, so a launch with no extras bundle leaves both
    // fields untouched and never calls getString on null.
    substitute.title = substitute.getIntent().getExtras() == null ? substitute.title : substitute.getIntent().getExtras().getString("title", substitute.title);
    substitute.url = substitute.getIntent().getExtras() == null ? substitute.url : substitute.getIntent().getExtras().getString("url", substitute.url);
  }
}
