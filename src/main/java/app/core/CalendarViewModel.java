/*
 * State of the calendar screens, shared by the home activity and its day, three-day, month and
 * list fragments (one instance per activity through ViewModelProvider). It keeps the header title,
 * the selected view kind, the selected moment and month, and loads the user's schedules for a
 * view kind around a moment; every screen observes the one result (scheduleData). Events:
 * refreshEvent (schedules changed elsewhere: reload and redraw), jumpToToday (go back to today),
 * errorData (a load failed, with the code or -1), scheduleMsgResult (an answer to a schedule
 * invitation was sent) and detailData (a schedule's detail arrived).
 */
package app.core;

import androidx.lifecycle.ViewModel;

import com.yuntongxun.plugin.common.AppMgr;
import com.yuntongxun.plugin.im.housekeeper.bean.ScheduleMsgDomain;
import com.yuntongxun.plugin.im.net.model.CalendarListResponseV2;
import com.yuntongxun.plugin.im.net.model.CalendarScheduleDetailResponse;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class CalendarViewModel extends ViewModel {
    private final MainThreadLiveData<String> title = new MainThreadLiveData<>();
    private final MainThreadLiveData<Integer> selectType = new MainThreadLiveData<>();
    private final MainThreadLiveData<CalendarListResponseV2> scheduleData = new MainThreadLiveData<>();
    private final MainThreadLiveData<Boolean> refreshEvent = new MainThreadLiveData<>();
    private final MainThreadLiveData<Boolean> jumpToToday = new MainThreadLiveData<>();
    private final MainThreadLiveData<Integer> errorData = new MainThreadLiveData<>();
    private final MainThreadLiveData<ScheduleMsgDomain> scheduleMsgResult = new MainThreadLiveData<>();
    private final MainThreadLiveData<CalendarScheduleDetailResponse> detailData = new MainThreadLiveData<>();

    /** The selected moment in milliseconds; now until a screen selects a day. */
    private long selectTime = System.currentTimeMillis();
    /** The selected month, 1-12 (0 until a screen selects one). */
    private int selectMonth;
    /** View kind and moment of the last load, which refresh repeats. */
    private int lastType = -1;
    private long lastTime;

    public final MainThreadLiveData<String> getTitle() {
        return title;
    }

    public final void setTitle(String value) {
        title.setOrPostValue(value);
    }

    public final MainThreadLiveData<Integer> getSelectType() {
        return selectType;
    }

    public final void setSelectType(int type) {
        selectType.setOrPostValue(type);
    }

    public final long getSelectTime() {
        return selectTime;
    }

    public final void setSelectTime(long time) {
        this.selectTime = time;
    }

    public final int getSelectMonth() {
        return selectMonth;
    }

    public final void setSelectMonth(int month) {
        this.selectMonth = month;
    }

    public final MainThreadLiveData<CalendarListResponseV2> getScheduleData() {
        return scheduleData;
    }

    public final MainThreadLiveData<Boolean> getRefreshEvent() {
        return refreshEvent;
    }

    public final MainThreadLiveData<Boolean> getJumpToTodayLiveData() {
        return jumpToToday;
    }

    public final MainThreadLiveData<Integer> getErrorData() {
        return errorData;
    }

    public final MainThreadLiveData<ScheduleMsgDomain> getScheduleMsgResult() {
        return scheduleMsgResult;
    }

    public final MainThreadLiveData<CalendarScheduleDetailResponse> getDetailLiveData() {
        return detailData;
    }

    /** Sends the screens back to today. */
    public final void jumpToToday() {
        jumpToToday.setOrPostValue(true);
    }

    /**
     * Loads the schedules of the current user for a view kind around a moment; the result goes to
     * scheduleData, a failure to errorData. Nothing is sent when no server is configured.
     */
    public final void loadSchedules(int type, long time) {
        this.lastType = type;
        this.lastTime = time;
        ScheduleApi api = CalendarServiceHolder.getCalendarService();
        if (api == null) {
            return;
        }
        BookRequest request = new BookRequest();
        request.setUserId(AppMgr.getUserId());
        request.setType(type);
        request.setTime(time);
        api.getScheduleList(request).enqueue(new Callback<CalendarListResponseV2>() {
            @Override
            public void onResponse(Call<CalendarListResponseV2> call, Response<CalendarListResponseV2> response) {
                CalendarListResponseV2 body = response.body();
                if (body == null) {
                    errorData.setOrPostValue(response.code());
                    return;
                }
                scheduleData.setOrPostValue(body);
            }

            @Override
            public void onFailure(Call<CalendarListResponseV2> call, Throwable t) {
                Logger6.logDebugTagged("CalendarViewModel", "schedule list failed: " + t);
                errorData.setOrPostValue(-1);
            }
        });
    }

    /** Schedules changed elsewhere: the last load runs again and the screens redraw. */
    public final void refresh() {
        if (lastType >= 0) {
            loadSchedules(lastType, lastTime);
        }
        refreshEvent.setOrPostValue(true);
    }

    /** The answer to a schedule invitation was sent; the list screens update that message. */
    public final void onScheduleMsgSent(ScheduleMsgDomain domain) {
        scheduleMsgResult.setOrPostValue(domain);
    }

    /** A schedule's detail arrived. */
    public final void showScheduleDetail(CalendarScheduleDetailResponse response) {
        detailData.setOrPostValue(response);
    }
}
