/*
 * Handles the Retrofit result for the live playback record list and hands it to the record list
 * view reached through the LiveRoomController2. Every path first checks that this view still
 * exists, so a callback that arrives after the view is gone does nothing. A successful body whose
 * status code equals "000000" becomes a list of LiveSection entries passed to
 * onPlaybackListLoaded. Any other outcome asks the view to rebuildSections, and an unsuccessful
 * HTTP response also shows a data-error toast.
 */
package app.core;

import com.yuntongxun.plugin.live.R;
import com.yuntongxun.plugin.live2.core.model.Record;

import java.util.ArrayList;
import java.util.Iterator;

import retrofit2.Call;
import retrofit2.Response;

public final class RecordListCallback extends ErrorCallback2<LiveListBean>
{
    final LiveRoomController2 liveRoomController;

    public RecordListCallback(LiveRoomController2 liveRoomController2)
    {
        super();
        liveRoomController = liveRoomController2;
    }

    @Override
    public final void onFailure(Call<LiveListBean> call, Throwable t)
    {
        // The base class handles the failure first; after that, the view only redraws its sections
        // when it still exists.
        super.onFailure(call, t);
        if(LiveRoomController2.getRecordListView(liveRoomController) == null) {
            return;
        }
        t.getMessage();
          ((HomeLiveFragment) LiveRoomController2.getRecordListView(liveRoomController)).rebuildSections();
    }

    @Override
    public final void onResponse(Call<LiveListBean> call, Response<LiveListBean> response)
    {
        if(LiveRoomController2.getRecordListView(liveRoomController) == null) {
            return;
        }
        LiveListBean liveListBean;
        if(response.isSuccessful())
        {
            if("000000".equals((liveListBean = response.body()).getStatusCode()))
            {
                LiveListBean.LiveListData liveListData = liveListBean.getData();
                // A missing or empty record list still reaches onPlaybackListLoaded, as an empty
                // list, so the view always gets a result on this path.
                ArrayList arraylist = new ArrayList();
                if(liveListData != null && liveListData.getRecordList() != null && !liveListData.getRecordList().isEmpty())
                {
                    Record record;
                    // Each Record is wrapped in a LiveSection with false as its first argument, in
                    // the order the server returned them.
                    for(Iterator iterator = liveListData.getRecordList().iterator(); iterator.hasNext(); arraylist.add(new LiveSection(false, record)))
                        record = (Record)iterator.next();

                }
                ((HomeLiveFragment) LiveRoomController2.getRecordListView(liveRoomController)).onPlaybackListLoaded(arraylist);
            } else
            {
                ((HomeLiveFragment) LiveRoomController2.getRecordListView(liveRoomController)).rebuildSections();
            }
        } else
        {
            ((HomeLiveFragment) LiveRoomController2.getRecordListView(liveRoomController)).rebuildSections();
            // The toast text comes from the localized context, so it follows the app's chosen
            // language.
            ToastUtil2.showToastMessage(AppContextHolder.getLocalizedContext().getString(R.string.ytx_live_data_error), 0);
        }
    }
}
