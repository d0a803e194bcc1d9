/*
 * Sets WaitingToDealHelperActivity.sid from the "oa_sid" long extra of its launching intent, using
 * the field's current value as the default. Passing any other target type throws
 * ClassCastException.
 */
package com.yuntongxun.plugin.im.housekeeper.ui;

import com.alibaba.android.arouter.facade.service.SerializationService;
import app.core.RouterHelper;
import com.alibaba.android.arouter.facade.template.ISyringe;


public class WaitingToDealHelperActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = RouterHelper.getService(SerializationService.class);
    WaitingToDealHelperActivity substitute = (WaitingToDealHelperActivity)target;
    substitute.sid = substitute.getIntent().getLongExtra("oa_sid", substitute.sid);
  }
}
