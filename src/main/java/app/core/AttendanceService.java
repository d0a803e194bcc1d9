/*
 * The app's side of the attendance plugin (registered on AttendanceLocator): the stored attendance
 * messages from a given row on, which the attendance screens list.
 */
package app.core;

import com.yuntongxun.ecsdk.ECMessage;

import java.util.List;

public interface AttendanceService {
    List<ECMessage> queryAttendanceMessage(long start);
}
