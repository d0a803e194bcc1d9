/*
 * Lists meeting-room bookings for a selected day. initView builds the list, shows today's date,
 * sets a time window from 00:00:00 to 23:59:59 of today and calls loadData. loadData asks the
 * conference manager for bookings in that window, and the results arrive in a RoomBookListCallback
 * bound to this fragment. Static accessors expose the adapter, list, labels and window setters to
 * other classes, so a new window can be set before loadData runs again. Before initView the window
 * fields are null.
 */
package app.core;

import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.yuntongxun.ecsdk.ECDevice;
import com.yuntongxun.plugin.R;
import com.yuntongxun.plugin.common.common.utils.DateUtils2;
import com.yuntongxun.plugin.conference.bean.ConfRoomBookListBean;
import com.yuntongxun.plugin.conference.view.activity.workconforder.WorkConfHoomActivity;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

public class ConfRoomBookListFragment extends BaseListFragment {
    private RoomBookListAdapter mAdapter;
    /**
     * Seeded with one empty bean in initView, so the adapter starts with a single row before any
     * booking arrives.
     */
    private List<ConfRoomBookListBean> mList = new ArrayList<>();
    private String mEndTime;
    private String mStartTime;
    private TextView mTvDate;
    private TextView mTvEmpty;

    public ConfRoomBookListFragment() {
    }

    public static RoomBookListAdapter getAdapter(ConfRoomBookListFragment fragment) {
        return fragment.mAdapter;
    }

    public static List getList(ConfRoomBookListFragment fragment) {
        return fragment.mList;
    }

    public static TextView getTvDate(ConfRoomBookListFragment fragment) {
        return fragment.mTvDate;
    }

    public static TextView getTvEmpty(ConfRoomBookListFragment fragment) {
        return fragment.mTvEmpty;
    }

    public static void setEndTime(ConfRoomBookListFragment fragment, String endTime) {
        fragment.mEndTime = endTime;
    }

    public static void setStartTime(ConfRoomBookListFragment fragment, String startTime) {
        fragment.mStartTime = startTime;
    }

    @Override
    public final int getLayoutId() {
        return R.layout.activity_work_conf_my_order_list;
    }

    @Override
    public final BasePresenter getPresenter() {
        // Created on first call and cached in mPresenter; the cast assumes nothing else stored a
        // different presenter type there.
        if(this.mPresenter == null) {
            this.mPresenter = new MeetingPresenter();
        }

        return (MeetingPresenter)this.mPresenter;
    }

    @Override
    public final void loadData() {
        String startTime = this.mStartTime;
        String endTime = this.mEndTime;
        RoomBookListCallback callback = new RoomBookListCallback(this);
        // Asynchronous: this returns at once and the callback receives the bookings.
        ECDevice.getECConferenceManager().getConferenceRoomBookList(startTime, endTime, callback);
    }

    /**
     * Asks the host activity to refresh its fragments; the cast requires the host to be a
     * WorkConfHoomActivity.
     */
    @Override
    public final void onResultReturned() {
        ((WorkConfHoomActivity)this.mActivity).refreshFragmentsOnResume();
    }

    @Override
    public final void initView() {
        super.initView();
        this.mTvEmpty = (TextView) this.findViewById(R.id.tv_empty);
        this.mTvDate = (TextView) this.findViewById(R.id.tv_date);
        this.mRv = (RecyclerView) this.findViewById(R.id.rv);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this.mActivity, LinearLayoutManager.VERTICAL, false);
        this.mRv.setLayoutManager(layoutManager);
        this.mList.add(new ConfRoomBookListBean());
        this.mAdapter = new RoomBookListAdapter(this.mActivity, this.mList);
        this.mRv.setAdapter(this.mAdapter);
        this.mTvDate.setText(StringUtils.concat(DateUtils2.getCurrentDate(), " ", DateUtils2.formatWeekday(DateUtils2.getCurrentWeekday())));
        Calendar calendar = Calendar.getInstance();
        // Field 5 is Calendar.DATE and adding 0 keeps today, so the start becomes "<today>
        // 00:00:00" and the end, built the same way, "<today> 23:59:59".
        calendar.add(Calendar.DAY_OF_MONTH, 0);
        this.mStartTime = MiscUtils.join(DateUtils2.formatDate("yyyy-MM-dd", calendar.getTime()), " 00:00:00");
        calendar = Calendar.getInstance();
        calendar.add(Calendar.DAY_OF_MONTH, 0);
        this.mEndTime = MiscUtils.join(DateUtils2.formatDate("yyyy-MM-dd", calendar.getTime()), " 23:59:59");
        // The first load runs here, before the selection observer and date click listener are
        // attached.
        this.loadData();
        // Observation is bound to this fragment's lifecycle, so the listener stops receiving
        // selections once the fragment is destroyed.
        this.mAdapter.liveData.observe(this, new RoomBookSelectListener(this));
        this.mTvDate.setOnClickListener(new DatePickClickListener(this));
    }
}
