/*
 * The started-meetings page of the meetings tab (RSConferenceFragment's first page, beside the
 * history page): the meetings the user takes part in, as the SDK lists them for the account, in a
 * pull-to-refresh list. A tap goes through ConferenceItemClickListener, which checks a started
 * meeting with the server and then opens it as the history page does (openConference). Menu
 * actions remove a dismissed or cancelled meeting from the list (removeConference); the share
 * popup anchors at the list (getAnchorView).
 */
package app.core;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.yuntongxun.ecsdk.ECConferenceInfo;
import com.yuntongxun.plugin.common.AppMgr;
import com.yuntongxun.plugin.conference.bean.NetConference;
import com.yuntongxun.plugin.conference.conf.ConferenceService;
import com.yuntongxun.plugin.conference.view.activity.YHCConfEntityDeatailActivity;

import java.util.ArrayList;
import java.util.List;

public class ConferenceListFragment extends ReceiverFragment implements SwipeRefreshLayout.OnRefreshListener {

    /** The page's state code that the menu listeners read before acting. */
    public static int STATE = 0;

    private SwipeRefreshLayout refreshLayout;
    private RecyclerView listView;
    private ConferenceAdapter adapter;
    /** The rows as the item click last read them from the adapter. */
    private List conferences = new ArrayList<>();

    @Override
    public int getLayoutId() {
        return com.yuntongxun.plugin.R.layout.fragment_conf_started_list;
    }

    @Override
    public boolean isEnableSwipe() {
        return false;
    }

    @Override
    public boolean hasActionBar() {
        return false;
    }

    @Override
    public void handleReceiver(Context context, Intent intent) {
    }

    @Override
    public BasePresenter getPresenter() {
        return null;
    }

    @Override
    public void onActivityCreated(Bundle bundle) {
        super.onActivityCreated(bundle);
        refreshLayout = (SwipeRefreshLayout) findViewById(com.yuntongxun.plugin.R.id.swipeLayout);
        refreshLayout.setOnRefreshListener(this);
        refreshLayout.setColorSchemeColors(Color.rgb(33, 37, 64));
        listView = (RecyclerView) findViewById(com.yuntongxun.plugin.R.id.ytx_conference_list);
        listView.setLayoutManager(new LinearLayoutManager(getContext()));
        adapter = new ConferenceAdapter();
        adapter.setOnItemClickListener(new ConferenceItemClickListener(this));
        listView.setAdapter(adapter);
        loadConferences(false);
    }

    @Override
    public void onRefresh() {
        loadConferences(false);
    }

    /** Asks the SDK for the account's meetings and shows them; showLoading turns the spinner on first. */
    public void loadConferences(boolean showLoading) {
        if (refreshLayout == null) {
            return;
        }
        refreshLayout.setRefreshing(showLoading);
        ConferenceService.getConferenceListByAccount(-1, -1, (error, list) -> {
            if (!isAdded()) {
                return;
            }
            refreshLayout.setRefreshing(false);
            List<NetConference> rows = new ArrayList<>();
            if (error != null && error.errorCode == 200 && list != null) {
                for (ECConferenceInfo info : list) {
                    rows.add(ConferenceUtils.convertToNetConference(info, false));
                }
            }
            adapter.setNewInstance(rows);
        }, AppMgr.getUserId(), null, null, null);
    }

    /** Takes the meeting with this id off the list. */
    public void removeConference(String conferenceId) {
        if (adapter == null) {
            return;
        }
        List<NetConference> data = adapter.getData();
        for (int i = 0; i < data.size(); i++) {
            if (data.get(i).getConferenceId() != null && data.get(i).getConferenceId().equals(conferenceId)) {
                adapter.removeAt(i);
                return;
            }
        }
    }

    public static BaseQuickAdapter<NetConference, BaseViewHolder> getAdapter(ConferenceListFragment fragment) {
        return fragment.adapter;
    }

    public static List getConferences(ConferenceListFragment fragment) {
        return fragment.conferences;
    }

    public static void setConferences(ConferenceListFragment fragment, List conferences) {
        fragment.conferences = conferences;
    }

    public static View getAnchorView(ConferenceListFragment fragment) {
        return fragment.listView;
    }

    /** Opens the meeting's detail screen, as the history page does. */
    public static void openConference(ConferenceListFragment fragment, NetConference conference) {
        if (conference.getRoomInfo() != null && ConferenceUtils.isEntityRoomConference(conference)) {
            Intent intent = new Intent();
            intent.setClass(fragment.getContext(), YHCConfEntityDeatailActivity.class);
            intent.putExtra("newConfDetailActivity_conference_ishidecreate", true);
            intent.putExtra("newConfDetailActivity_conference_instance", conference);
            fragment.startActivity(intent);
            return;
        }
        RouterHelper.getInstance().build("/plugin_conference/ytxConferenceDetailActivity")
                .withString("confId", conference.getConferenceId()).navigation();
    }

    /** A row: the meeting's name and start time. */
    static final class ConferenceAdapter extends BaseQuickAdapter<NetConference, BaseViewHolder> {
        ConferenceAdapter() {
            super(com.yuntongxun.plugin.R.layout.item_conf_started);
        }

        @Override
        protected void convert(BaseViewHolder holder, NetConference conference) {
            holder.setText(com.yuntongxun.plugin.R.id.conf_name, conference.getConfName());
            holder.setText(com.yuntongxun.plugin.R.id.conf_time, conference.getStartTime());
        }
    }
}
