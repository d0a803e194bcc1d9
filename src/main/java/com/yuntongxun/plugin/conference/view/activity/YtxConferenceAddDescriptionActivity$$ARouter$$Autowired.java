/*
 * Copies the "description" intent extra into YtxConferenceAddDescriptionActivity.description when
 * RouterHelper.inject runs on it. The field keeps its current value when the intent has no extras
 * or lacks that key. The fetched SerializationService is stored but not read in inject.
 */
package com.yuntongxun.plugin.conference.view.activity;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;

import app.core.MiscUtils;

public class YtxConferenceAddDescriptionActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = MiscUtils.getService(SerializationService.class);
    YtxConferenceAddDescriptionActivity substitute = (YtxConferenceAddDescriptionActivity) target;
    substitute.description = substitute.getIntent().getExtras() == null ? substitute.description : substitute.getIntent().getExtras().getString("description", substitute.description);
  }
}
