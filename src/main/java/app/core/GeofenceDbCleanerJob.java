/*
 * Scans every stored geofence message and handles each one whose timestamp is already in the past.
 * It deletes that message from GeofenceMessageStore, parses its content with w.c, and passes a d0
 * built from the result to service.j.
 */
package app.core;

import com.xiaomi.push.service.XMPushService;
import com.xiaomi.push.service.d0;
import com.xiaomi.push.service.w;
import com.xiaomi.xmpush.thrift.ab;

import java.util.ArrayList;

// 清理过期消息
public final class GeofenceDbCleanerJob extends PushJobScheduler.Job {
    public XMPushService service;

    @Override
    public final int getJobId() {
        // Fixed job id that this job reports to PushJobScheduler.
        return 15;
    }

    @Override
    public final void run() {
        XMPushService service = this.service;
        ArrayList<TransferInfo> geofenceMessages = GeofenceMessageStore.getInstance(service).getAllMessages();

        for (TransferInfo geofenceMessage : geofenceMessages) {
            if (geofenceMessage.timestamp < System.currentTimeMillis()) {
                // A delete that removes no rows is only logged, and the message is still parsed
                // and passed on below.
                int numRowsDeleted = GeofenceMessageStore.getInstance(service).deleteMessage(geofenceMessage.path);
                if (numRowsDeleted == 0) {
                    DeviceLog.log("GeofenceDbCleaner delete a geofence message failed message_id:" + geofenceMessage.path);
                }
                ab incomingMessage = w.c(geofenceMessage.content);
                service.j(new d0(service, incomingMessage, false, false, true));
            }
        }
    }
}
