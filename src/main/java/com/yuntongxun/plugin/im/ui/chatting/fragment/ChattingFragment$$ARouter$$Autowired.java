/*
 * Fills a ChattingFragment's dependencies when ARouter calls inject. The target is cast to
 * ChattingFragment, so any other object throws ClassCastException. Its mWaitingToDealService field
 * is then set to the WebviewService that ServiceRouter builds for the "/plugin_app/webview" path.
 */
package com.yuntongxun.plugin.im.ui.chatting.fragment;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.yuntongxun.plugin.common.common.arouter.WebviewService;

import com.alibaba.android.arouter.launcher.ARouter;
import app.core.RouterHelper;

public class ChattingFragment$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = RouterHelper.getService(SerializationService.class);
    ChattingFragment substitute = (ChattingFragment)target;
    substitute.mWaitingToDealService = (WebviewService) ARouter.getInstance().build("/plugin_app/webview").navigation();
  }
}
