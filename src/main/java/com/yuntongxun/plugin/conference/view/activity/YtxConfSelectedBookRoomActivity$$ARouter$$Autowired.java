/*
 * Copies the "confTopic" intent extra into YtxConfSelectedBookRoomActivity.confTopic when
 * RouterHelper.inject runs on it. The field keeps its current value when the intent has no extras
 * or no such key. The fetched SerializationService is stored but not read in inject.
 */
package com.yuntongxun.plugin.conference.view.activity;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;

import app.core.MiscUtils;

public class YtxConfSelectedBookRoomActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = MiscUtils.getService(SerializationService.class);
    YtxConfSelectedBookRoomActivity substitute = (YtxConfSelectedBookRoomActivity) target;
    substitute.confTopic = substitute.getIntent().getExtras() == null ? substitute.confTopic : substitute.getIntent().getExtras().getString("confTopic", substitute.confTopic);
  }
}
