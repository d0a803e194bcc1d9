/*
 * Turns the list returned by the request in DeleteConferenceEmitter into one Integer on the ObservableEmitter,
 * then completes it. On success it shows the activity's top layout. When the activity's conf type
 * is 1, it copies each ConferenceInfo3, keeps only the first occupy entry with an end set three
 * days ahead, and feeds the copies to buildContentList. Values sent are 1 when content was built,
 * 4 for an empty type-1 list, 3 for an empty list of another type, and 2 on failure.
 */
package com.yuntongxun.plugin.conference.view.activity;

import android.view.View;

import com.yuntongxun.plugin.common.common.utils.CommonUtils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import app.core.ConferenceInfo3;
import app.core.ResultListener3;

import io.reactivex.ObservableEmitter;

public final class DeleteConferenceResultCallback implements ResultListener3 {
    final DeleteConferenceEmitter emitter;
    final ObservableEmitter subscriber;

    public DeleteConferenceResultCallback(DeleteConferenceEmitter conferenceEmitter, ObservableEmitter t) {
        emitter = conferenceEmitter; subscriber = t;
    }

    @Override
    public final void onResult(List list, boolean success) {
        // 1 is the value sent whenever a content list was built, in either branch.
        Integer loaded = Integer.valueOf(1);
        if (success) {
            ConfEnterpriseActivity.getTopLl(emitter.activity).setVisibility(View.VISIBLE);
            if (ConfEnterpriseActivity.getConfType(emitter.activity) == 1) {
                // For type 1, a null list is treated like an empty one and gives 4.
                if (list == null || list.size() == 0) {
                    subscriber.onNext(Integer.valueOf(4));
                } else {
                    // Each room is copied field by field, so its occupy data can be rewritten on
                    // the copy alone.
                    List<ConferenceInfo3> rooms = new ArrayList<>();
                    for (int i = 0; i < list.size(); i++) {
                        ConferenceInfo3 threeParty = new ConferenceInfo3();
                        threeParty.setAllowCallOut(((ConferenceInfo3) list.get(i)).getAllowCallOut());
                        threeParty.setAppData(((ConferenceInfo3) list.get(i)).getAppData());
                        threeParty.setConfRoomDesc(((ConferenceInfo3) list.get(i)).getConfRoomDesc());
                        threeParty.setConfRoomId(((ConferenceInfo3) list.get(i)).getConfRoomId());
                        threeParty.setConfRoomName(((ConferenceInfo3) list.get(i)).getConfRoomName());
                        threeParty.setConfRoomType(((ConferenceInfo3) list.get(i)).getConfRoomType());
                        threeParty.setJoinState(((ConferenceInfo3) list.get(i)).getJoinState());
                        threeParty.setMaxDuration(((ConferenceInfo3) list.get(i)).getMaxDuration());
                        threeParty.setMaxMember(((ConferenceInfo3) list.get(i)).getMaxMember());
                        threeParty.setTelNum(((ConferenceInfo3) list.get(i)).getTelNum());
                        List<ConferenceInfo3.OccupyInfo> occupies = new ArrayList<>();
                        // A room with null or empty occupies ends up with an empty occupies list
                        // rather than null. Element 0 is read only when the list holds an entry.
                        if (((ConferenceInfo3) list.get(i)).getOccupies() != null && !((ConferenceInfo3) list.get(i)).getOccupies().isEmpty()) {
                            ConferenceInfo3.OccupyInfo occupyInfo = new ConferenceInfo3.OccupyInfo();
                            // Only the first occupy entry's conf ID and start time carry over; its
                            // end time is replaced below.
                            occupyInfo.setConfId(((ConferenceInfo3) list.get(i)).getOccupies().get(0).getConfId());
                            occupyInfo.setVStartTimeRFC3339(((ConferenceInfo3) list.get(i)).getOccupies().get(0).getVStartTimeRFC3339());
                            // Formatting with only the date pattern and parsing back drops the
                            // time of day, so 10:30 on the 5th becomes midnight on the 8th.
                            SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd ");
                            Date date = new Date();
                            // Calendar field 5 is DAY_OF_MONTH, and the lenient calendar rolls
                            // past month end: the 30th of January plus 3 gives the 2nd of
                            // February.
                            Calendar instance = Calendar.getInstance();
                            instance.setTime(date);
                            // the occupation ends at the start of the day three days from now
                            instance.set(Calendar.DAY_OF_MONTH, instance.get(Calendar.DAY_OF_MONTH) + 3);
                            Date endDay = null;
                            try {
                                endDay = simpleDateFormat.parse(simpleDateFormat.format(instance.getTime()));
                            } catch (ParseException e) {
                                e.printStackTrace();
                            }
                            // The midnight end time is rendered with CommonUtils.zoneFormat before
                            // it is stored on the occupy entry.
                            occupyInfo.setVEndTimeRFC3339(CommonUtils.zoneFormat.format(endDay));
                            occupies.add(occupyInfo);
                        }
                        threeParty.setOccupies(new java.util.ArrayList<>(occupies));
                        rooms.add(threeParty);
                    }
                    ConfEnterpriseActivity.buildContentList(emitter.activity, rooms);
                    subscriber.onNext(loaded);
                }
            } else if (list != null && list.size() > 0) {
                ConfEnterpriseActivity.buildContentList(emitter.activity, list);
                subscriber.onNext(loaded);
            } else if (list != null && list.size() == 0) {
                subscriber.onNext(Integer.valueOf(3));
            }
        } else {
            subscriber.onNext(Integer.valueOf(2));
        }
        // onComplete runs on every path, after at most one value.
        subscriber.onComplete();
    }
}
