/*
 * Router injection for YHCConfDetailActivity: fetches the serialization service, then reads the
 * string under confId's @Autowired key from the intent extras, keeping the current value when
 * there are no extras or no such key.
 */
package com.yuntongxun.plugin.conference.view.activity;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;

import com.alibaba.android.arouter.launcher.ARouter;

public class YHCConfDetailActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    YHCConfDetailActivity substitute = (YHCConfDetailActivity)target;
    substitute.confId = substitute.getIntent().getExtras() == null ? substitute.confId : substitute.getIntent().getExtras().getString("newConfDetailActivity_conference_id", substitute.confId);
  }
}
