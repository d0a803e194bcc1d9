/*
 * Retrofit callback for a ResponseStatus request, tied to a LiveViewLifecycle. Failures go to
 * ErrorCallback2. onResponse reads the body's status code on a successful response and returns
 * without further action in both branches.
 */
package app.core;

import retrofit2.Call;
import retrofit2.Response;

public final class ResponseCodeCallback extends ErrorCallback2<ResponseStatus>
{
    final LiveViewLifecycle liveViewLifecycle;

    public ResponseCodeCallback(LiveViewLifecycle liveViewLifecycle2)
    {
        super();
        liveViewLifecycle = liveViewLifecycle2;
    }

    @Override
    public final void onResponse(Call<ResponseStatus> call, Response<ResponseStatus> response)
    {
        ResponseStatus responsestatus;
        if(response.isSuccessful())
        {
            if("000000".equals((responsestatus = response.body()).getStatusCode()));
            return;
        } else
        {
            return;
        }
    }
}
