/*
 * Background task that moves records buffered in TrafficRecorder into the traffic table of
 * traffic.db. It drains the pending list under the recorder's lock, then writes it in one
 * transaction under TrafficDbHelper.lock.
 */
package app.core;

import android.content.ContentValues;
import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteException;

import java.util.ArrayList;
import java.util.List;

public final class TrafficStatsWriter extends TaskScheduler.Task2 {
    public final Context context;

    public TrafficStatsWriter(Context context) {
        super();
        this.context = context;
    }

    @Override
    public final void execute() {
        List<TrafficRecorder.Record> recordsToWrite;
        Object obj = TrafficRecorder.lock;
        // Copying and clearing under this lock lets new records arrive while the slower write runs
        // outside it. Drained records are not restored if the write throws.
        synchronized(obj) {
            recordsToWrite = new ArrayList<>(TrafficRecorder.pendingRecords);
            TrafficRecorder.pendingRecords.clear();
        }

        Context ctx = this.context;
        try {
            Object lock = TrafficDbHelper.lock;
            // This guards lazy creation of the helper shared through TrafficRecorder.dbHelper, so
            // concurrent runs never create two helpers.
            synchronized(lock) {
                TrafficDbHelper dbHelper = TrafficRecorder.dbHelper;
                if (dbHelper == null) {
                    dbHelper = new TrafficDbHelper(ctx, "traffic.db", null, 1);
                    TrafficRecorder.dbHelper = dbHelper;
                }
                SQLiteDatabase db = dbHelper.getWritableDatabase();

                // All rows commit together: an exception before setTransactionSuccessful makes
                // endTransaction roll back every insert. An empty batch commits nothing.
                db.beginTransaction();
                try {
                    for (TrafficRecorder.Record rec : recordsToWrite) {
                        ContentValues values = new ContentValues();
                        values.put("package_name", rec.packageName);
                        values.put("message_ts", rec.messageTs);
                        values.put("network_type", rec.networkType);
                        values.put("bytes", rec.bytes);
                        values.put("rcv", rec.received);
                        values.put("imsi", rec.imsi);
                        db.insert("traffic", null, values);
                    }
                    db.setTransactionSuccessful();
                } finally {
                    db.endTransaction();
                }
            }
        } catch (SQLiteException e) {
            DeviceLog.logException(e);
        }
    }
}
