/*
 * Fills EHRListActivity's sid from the launching intent's "ehr_sid" long extra; the target must be
 * an EHRListActivity or the cast fails.
 */
package com.yuntongxun.plugin.im.housekeeper.ui;

import com.alibaba.android.arouter.facade.service.SerializationService;
import app.core.RouterHelper;
import com.alibaba.android.arouter.facade.template.ISyringe;


public class EHRListActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = RouterHelper.getService(SerializationService.class);
    EHRListActivity substitute = (EHRListActivity)target;
    // The current sid is the default, so a missing extra keeps the field's existing value.
    substitute.sid = substitute.getIntent().getLongExtra("ehr_sid", substitute.sid);
  }
}
