/*
 * Handles a request that returns a ResponseStatusBean and is tied to a LiveViewLifecycle. Its live
 * view is fetched again for each outcome, and every path returns early when that view is null.
 */
package app.core;

import retrofit2.Call;
import retrofit2.Response;

public final class ConferenceResponseCallback extends ErrorCallback2<ResponseStatusBean> {
    /**
     * The live view is read through the static getLiveView on every call, so a view that went away
     * during the request is noticed.
     */
    private final LiveViewLifecycle lifecycle;

    public ConferenceResponseCallback(LiveViewLifecycle viewLifecycle) {
        lifecycle = viewLifecycle;
    }

    @Override
    public void onFailure(Call<ResponseStatusBean> call, Throwable th) {
        // The base class failure handling runs before the view check, so it happens even when no
        // live view remains.
        super.onFailure(call, th);
        if (LiveViewLifecycle.getLiveView(lifecycle) == null) {
            return;
        }
        LiveViewLifecycle.getLiveView(lifecycle).getClass();
    }

    @Override
    public void onResponse(Call<ResponseStatusBean> call, Response<ResponseStatusBean> response) {
        if (LiveViewLifecycle.getLiveView(lifecycle) == null) {
            return;
        }
        if (!response.isSuccessful()) {
            LiveViewLifecycle.getLiveView(lifecycle).getClass();
            return;
        }
        // body() is used without a null check, so a successful response must carry a body before
        // getStatusCode is called.
        ResponseStatusBean value = response.body();
        if ("000000".equals(value.getStatusCode())) {
            LiveViewLifecycle.getLiveView(lifecycle).getClass();
        } else {
            LiveViewLifecycle.getLiveView(lifecycle).getClass();
        }
    }
}
