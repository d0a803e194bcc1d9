/*
 * Presenter of the live home screen. loadLiveList asks the live server for the lives on air under
 * the app id and user; each becomes a LiveSection row and the list goes to the view (a failed or
 * refused request rebuilds the view's sections from what it holds). loadPlaybackList asks for one
 * page of recorded lives, answered through RecordListCallback. The view is dropped on destroy, so
 * late answers are ignored.
 */
package app.core;

import android.util.Log;

import com.yuntongxun.plugin.common.AppMgr;
import com.yuntongxun.plugin.live2.core.model.Channel;

import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public final class LiveRoomController2 implements BasePresenter3 {
    private static final String TAG = "LiveRoomController2";

    private RecordListView view;

    public LiveRoomController2(RecordListView view) {
        this.view = view;
    }

    public static RecordListView getView(LiveRoomController2 controller) {
        return controller.view;
    }

    public static RecordListView getRecordListView(LiveRoomController2 controller) {
        return controller.view;
    }

    public void loadLiveList() {
        LiveListRequestBean request = new LiveListRequestBean();
        request.setAppId(LiveApiClient.APP_ID);
        request.setUserId(AppMgr.getUserId());
        LiveApiClient.getLiveRequestService().listLive(request).enqueue(new Callback<LiveListResponse>() {
            @Override
            public void onResponse(Call<LiveListResponse> call, Response<LiveListResponse> response) {
                if (view == null) {
                    return;
                }
                LiveListResponse body = response.body();
                if (!response.isSuccessful() || body == null || !"000000".equals(body.getStatusCode())) {
                    view.rebuildSections();
                    return;
                }
                ArrayList<LiveSection> sections = new ArrayList<>();
                for (Channel channel : body.getData()) {
                    sections.add(new LiveSection(false, channel));
                }
                view.onGetLiveListSuccess(sections);
            }

            @Override
            public void onFailure(Call<LiveListResponse> call, Throwable t) {
                Log.w(TAG, "live list failed: " + t);
                if (view != null) {
                    view.rebuildSections();
                }
            }
        });
    }

    public void loadPlaybackList(int page) {
        PlaybackPageQuery query = new PlaybackPageQuery();
        query.setPageNo(page);
        query.resetPageSize();
        LiveApiClient.getLiveRequestService().listRecord(query).enqueue(new RecordListCallback(this));
    }

    @Override
    public void onDestroy() {
        view = null;
    }
}
