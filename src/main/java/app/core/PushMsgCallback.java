/*
 * Retrofit callback for a push-message request from the conference detail screen. It logs any
 * statusCode in the response body, and on success or failure alike it dismisses the dialog and
 * closes the activity.
 */
package app.core;

import com.alibaba.fastjson.JSON;
import com.yuntongxun.plugin.common.ui.AbsRongXinActivity;
import com.yuntongxun.plugin.conference.view.activity.YHCConfDetailActivity;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public final class PushMsgCallback implements Callback {
   final AbsRongXinActivity activity;

   public PushMsgCallback(YHCConfDetailActivity activity) {
      this.activity = activity;
   }

   @Override
   public final void onFailure(Call call, Throwable error) {
      AbsRongXinActivity current = activity;
      current.dismissDialog();
      current.finish();
   }

   @Override
   public final void onResponse(Call call, Response response) {
      if (response != null) {
         if (response.body() != null) {
            // The body's toString() is parsed as JSON; if parsing throws, the dismiss and finish
            // below do not run.
            Logger6.logDebugTagged("pushMsg statusCode ", JSON.parseObject(response.body().toString()).getString("statusCode"));
         }
      }

      AbsRongXinActivity current = activity;
      current.dismissDialog();
      current.finish();
   }
}
