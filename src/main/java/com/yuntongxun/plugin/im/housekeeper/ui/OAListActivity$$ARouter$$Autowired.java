/*
 * Fills OAListActivity.sid from the launching intent's "oa_sid" long extra, passing the field's
 * current value as the default so a missing extra leaves it unchanged. Any other target type fails
 * the cast.
 */
package com.yuntongxun.plugin.im.housekeeper.ui;

import com.alibaba.android.arouter.facade.service.SerializationService;
import app.core.RouterHelper;
import com.alibaba.android.arouter.facade.template.ISyringe;


public class OAListActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = RouterHelper.getService(SerializationService.class);
    OAListActivity substitute = (OAListActivity)target;
    substitute.sid = substitute.getIntent().getLongExtra("oa_sid", substitute.sid);
  }
}
