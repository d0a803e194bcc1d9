/*
 * Lists the reservations of one conference room for a single day. onCreate reads the date, a week
 * label and the room id from intent extras, and finishes at once if any is empty. While online, it
 * builds a one-day time window and zips two service queries on the io scheduler, the second being
 * the room's conference list. The combined result goes to ResultConsumer2 on the s6.a() scheduler.
 * handleConfListResult turns each SDK result into adapter items and feeds them to the query's
 * emitter, and the static accessors let helper classes reach this activity's private fields.
 */
package com.yuntongxun.plugin.conference.view.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.yuntongxun.ecsdk.ECConferenceEnums;
import com.yuntongxun.ecsdk.ECConferenceInfo;
import com.yuntongxun.ecsdk.ECError;
import com.yuntongxun.plugin.R;
import com.yuntongxun.plugin.common.AppMgr;
import com.yuntongxun.plugin.common.common.utils.DateUtils2;
import com.yuntongxun.plugin.common.ui.ECSuperActivity;
import com.yuntongxun.plugin.conference.bean.NetConference;
import com.yuntongxun.plugin.conference.conf.ConferenceService;
import com.yuntongxun.plugin.conference.view.adapter.WrapContentLinearLayoutManager;

import java.text.ParseException;
import java.util.ArrayList;
import java.util.List;

import app.core.ConfListAdapter;
import app.core.ConfListItemClickListener;
import app.core.ConfListQueryCallback;
import app.core.ConfRoomConfListOwner;
import app.core.ConferenceItem2;
import app.core.ConferenceListQueryCallback;
import app.core.ConferenceManager;
import app.core.ConferenceTitleItem;
import app.core.ConferenceUtils;
import app.core.FutureResolver;
import app.core.Logger6;
import app.core.MiscHelpers;
import app.core.NetworkUtils;
import io.reactivex.Observable;
import app.core.ResultConsumer2;
import app.core.SchedulerHolder;
import app.core.StringUtils2;
import app.core.ToastUtil;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.ObservableEmitter;

public class YHCConfRoomConfListActivity extends ECSuperActivity {

    /**
     * Callers must supply all three extras, and the year extra must parse with
     * DateUtils2.yearFormat, or the window falls back to the current time.
     */
    public static final String CONF_LIST_QUERY_TIME_YEAR = "YHCConfRoomConfListActivity_conf_list_query_time_year";
    public static final String CONF_LIST_QUERY_CONF_ROOM_ID = "YHCConfRoomConfListActivity_conf_list_query_conf_room_id";
    public static final String CONF_LIST_QUERY_TIME_WEEk = "YHCConfRoomConfListActivity_conf_list_query_time_week";

    private ConfListAdapter mConfListAdapter;
    private View errorView;
    private View emptyView;
    private RecyclerView mConfListRv;
    private String queryTimeYear;
    private String confRoomID;
    private String TAG = "YHCConfRoomConfListActivity";
    private ConfRoomConfListOwner roundTripEmitter;

    /**
     * This queries by the signed-in user and this room, with the same 0 and 2000 first arguments
     * as the room query. The answer reaches emitter1 through ConferenceListQueryCallback.
     */
    public static void queryConfList(final YHCConfRoomConfListActivity that, final String startTime, final String endTime, final ObservableEmitter emitter1) {
        String accountID = AppMgr.getUserId();
        String confRoomID = that.confRoomID;

        ConferenceService.getConferenceListByAccount(0, 2000, new ConferenceListQueryCallback(that, emitter1), accountID, confRoomID, startTime, endTime);
    }

    /**
     * These static getters give helper classes such as the list callbacks access to private state.
     */
    public static String getTag(YHCConfRoomConfListActivity that) {
        return that.TAG;
    }

    public static View getEmptyView(YHCConfRoomConfListActivity that) {
        return that.emptyView;
    }

    public static ConfListAdapter getConfListAdapter(YHCConfRoomConfListActivity that) {
        return that.mConfListAdapter;
    }

    public static RecyclerView getConfListRv(YHCConfRoomConfListActivity that) {
        return that.mConfListRv;
    }

    @Override
    public final int getLayoutId() {
        return R.layout.activity_yhc_conf_room_conf_list;
    }

    @Override
    public void onDestroy() {
        ConferenceManager.getInstance().onlineListeners.remove(roundTripEmitter);
        super.onDestroy();
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setActionBarTitle(getString(R.string.yhc_str_reservation_information));
        Intent intent = getIntent();
        queryTimeYear = intent.getStringExtra(CONF_LIST_QUERY_TIME_YEAR);
        confRoomID = intent.getStringExtra(CONF_LIST_QUERY_CONF_ROOM_ID);
        String queryTimeWeek = intent.getStringExtra(CONF_LIST_QUERY_TIME_WEEk);
        // The date and week are checked with StringUtils2 and the room id with TextUtils. The
        // return after finish() stops any views or queries from being set up.
        if (StringUtils2.isEmpty(queryTimeYear) || StringUtils2.isEmpty(queryTimeWeek) || TextUtils.isEmpty(confRoomID)) {
            ToastUtil.showMessage(getString(R.string.yhc_str_query_time_is_empty), 0);
            finish();
            return;
        }
        TextView tvQueryTime = findViewById(R.id.conf_list_query_time);
        tvQueryTime.setText(queryTimeYear + " " + queryTimeWeek);
        mConfListRv = findViewById(R.id.conf_room_conf_list_rv);
        // A vertical, non-reversed wrap-content layout manager.
        LinearLayoutManager manager = new WrapContentLinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        mConfListRv.setLayoutManager(manager);
        mConfListAdapter = new ConfListAdapter(this, new ArrayList<>());
        mConfListAdapter.bindToRecyclerView(mConfListRv);
        mConfListAdapter.setOnItemChildClickListener(new ConfListItemClickListener(this));
        ConferenceManager manager1 = ConferenceManager.getInstance();
        roundTripEmitter = new ConfRoomConfListOwner(this);
        // ConfRoomConfListOwner joins ConferenceManager's shared onlineListeners list for this
        // activity, until onDestroy removes it.
        manager1.onlineListeners.add(roundTripEmitter);
        // Both views are inflated against the RecyclerView's parent without being attached, so
        // they get that parent's layout params and the adapter decides when to show them.
        emptyView = getActivity().getLayoutInflater().inflate(R.layout.yhc_conf_room_list_empty, (ViewGroup) mConfListRv.getParent(), false);
        errorView = getActivity().getLayoutInflater().inflate(R.layout.plugin_ytx_conf_list_no_net_view, (ViewGroup) mConfListRv.getParent(), false);
        // Offline, the network-error view becomes the adapter's empty view and is shown, and no
        // query is started.
        if (!NetworkUtils.isNetworkAvailable(this)) {
            if (mConfListAdapter != null) {
                mConfListAdapter.setEmptyView(errorView);
                mConfListAdapter.getEmptyView().setVisibility(View.VISIBLE);
            }
        } else {
            if (mConfListAdapter != null) {
                String startTime = queryTimeYear;
                long start;
                try {
                    // If parsing fails, the window starts at the current time instead of the given
                    // date.
                    start = DateUtils2.yearFormat.parse(startTime).getTime();
                } catch (ParseException e) {
                    e.printStackTrace();
                    start = System.currentTimeMillis();
                }
                // The window is 86,400,000 ms, for example start 0 gives end 86,400,000. This
                // product still fits in an int.
                long end = start + 3600000 * 24;

                startTime = DateUtils2.formatDate(start, DateUtils2.sequenceFormat);
                String endTime = DateUtils2.formatDate(end, DateUtils2.sequenceFormat);

                // Any empty view left from before is hidden so it does not show while loading.
                View emptyView = mConfListAdapter.getEmptyView();
                if (emptyView != null) {
                    emptyView.setVisibility(View.GONE);
                }

                // These copies are effectively final so the lambda below can capture them.
                final String queryStartTime = startTime;
                final String queryEndTime = endTime;

                // On the failure branch, handleConfListResult dismisses this dialog.
                showPostingDialog();
                // zip waits for one value from each source and combines them with MiscHelpers.
                // Each source is bound to the activity lifecycle and runs on the io scheduler.
                Observable.zip(Observable.create(new FutureResolver(this, startTime, endTime)).compose(this.bindToLifecycle()).subscribeOn(SchedulerHolder.ioScheduler),
                        Observable.create(emitter1 -> ConferenceService.getHistoryConferenceList(0, 2000,
                                new ConfListQueryCallback(YHCConfRoomConfListActivity.this, emitter1), "",
                                YHCConfRoomConfListActivity.this.confRoomID, queryStartTime, queryEndTime))
                                .compose(this.bindToLifecycle()).subscribeOn(SchedulerHolder.ioScheduler),
                        new MiscHelpers()).compose(this.bindToLifecycle()).subscribeOn(SchedulerHolder.ioScheduler)
                        .observeOn(AndroidSchedulers.mainThread()).subscribe(new ResultConsumer2(this), throwable -> {
                            mConfListAdapter.setEmptyView(errorView);
                            mConfListAdapter.getEmptyView().setVisibility(View.VISIBLE);
                        });
            }
        }
    }

    /**
     * Only errorCode 200 builds a list. Entity conferences whose detail type is 1 go first, and
     * the rest follow a title item, of type 3 for history or 2 for upcoming. For history, a
     * conference with reserveEnable 1 is kept only if hasFlag(state, 1) holds.
     */
    public final void handleConfListResult(ECError errorInfo, boolean isHistory, List<ECConferenceInfo> confs, ObservableEmitter<List<ConferenceItem2>> emitter1) {
        if (errorInfo.errorCode == 200) {
            List<ConferenceItem2> finalConfLists = new ArrayList<>();
            if (confs != null) {
                List<ConferenceItem2> hasEnded = new ArrayList<>();
                hasEnded.add(new ConferenceTitleItem(getString(isHistory ? R.string.yhc_str_has_ended : R.string.yhc_str_to_begin), isHistory ? 3 : 2));
                for (ECConferenceInfo conference : confs) {
                    if (conference.getContentType() == ECConferenceEnums.ECConferenceContentType.ECConference_ContentTypeEntity
                            && (!isHistory || !(conference.getReserveEnable() == 1)
                            || ConferenceService.hasFlag(conference.getState(), 1))) {
                        NetConference item = ConferenceUtils.convertToNetConference(conference, isHistory);
                        item.setDefaultItemType(6);
                        if (item.getDetailType() == 1) {
                            finalConfLists.add(item);
                        } else {
                            hasEnded.add(item);
                        }
                    }
                }
                // hasEnded always holds its title item, so a size above one means there is at
                // least one real entry, and a header is never shown alone.
                if (hasEnded.size() > 1) {
                    finalConfLists.addAll(hasEnded);
                }
            }
            // An empty list is still emitted when confs is null, so the zip downstream can
            // complete.
            emitter1.onNext(finalConfLists);
        } else {
            // On failure the dialog is dismissed, the error logged, and an error is emitted for
            // this source.
            dismissDialog();
            Logger6.e(TAG, "getconflist error is " + errorInfo.errorCode + " isHistory " + isHistory);
            emitter1.tryOnError(new Exception("getconflist error is " + errorInfo.errorCode));
        }
    }
}
