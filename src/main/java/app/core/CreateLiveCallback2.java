/*
 * Handles the response to a live-configuration request and hands the loaded config to the
 * create-live screen.
 */
package app.core;

import com.yuntongxun.plugin.live2.ui.activity.createlive.CreateLiveActivity;

import retrofit2.Call;
import retrofit2.Response;

public final class CreateLiveCallback2
  extends ErrorCallback2<ApiResponse5>
{
  final CreateLiveActivityHost host;
  
  public CreateLiveCallback2(CreateLiveActivityHost host)
  {
    this.host = host;
  }
  
  @Override
  public final void onResponse(Call<ApiResponse5> call, Response<ApiResponse5> response)
  {
    // Acts only while the host still has a view, the HTTP call succeeded and the body's status
    // code is "000000"; every other case is silently ignored.
    if (CreateLiveActivityHost.getView(host) != null) {
      if (response.isSuccessful())
      {
        ApiResponse5 body = response.body();
        if ("000000".equals(body.getStatusCode()))
        {
          LiveSettings config = body.getData();
          ((CreateLiveActivity)CreateLiveActivityHost.getView(host)).onLiveConfigLoaded(config);
          return;
        }
      }
    }
  }
}
