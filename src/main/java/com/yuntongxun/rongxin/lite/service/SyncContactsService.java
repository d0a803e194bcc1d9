/*
 * Finds accounts that appear in local messages, moments and group member rows but have no row in
 * RXEMPLOYEE. It fetches their profiles from the server and stores each one as an employee, a
 * department and an in-memory cache entry. startSync enqueues a job stamped with the enqueue time.
 * onHandleWork reads the three queries inside a transaction, merges and deduplicates the results,
 * then sends one request. The callback broadcasts completion only when its request time is not
 * older than mTimestamp, the field that the latest handled job sets.
 */
package com.yuntongxun.rongxin.lite.service;

import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.database.MergeCursor;

import androidx.core.app.SafeJobIntentService;

import com.tencent.wcdb.database.SQLiteDatabase;
import com.yuntongxun.plugin.circle.dao.bean.MomentDao;
import com.yuntongxun.plugin.greendao3.helper.RXDepartment;
import com.yuntongxun.plugin.greendao3.helper.RXEmployee;
import com.yuntongxun.plugin.greendao3.helper.RXEmployeeDao;
import com.yuntongxun.plugin.im.dao.bean.RXGroupMemberDao;
import com.yuntongxun.plugin.im.dao.bean.RXMessageDao;
import com.yuntongxun.plugin.login.dao.bean.RXVoipUserInfo;
import com.yuntongxun.plugin.login.net.model.VoipUserInfoList;
import com.yuntongxun.plugin.rxcontacts.localcontacts.ArrayLists;

import java.util.ArrayList;
import java.util.List;

import app.core.AccountRequests;
import app.core.ApiCallback;
import app.core.ApiResponse3;
import app.core.AppContextHolder;
import app.core.BackwardSupportUtil;
import app.core.DaoSession2;
import app.core.DatabaseHolder;
import app.core.DatabaseManager;
import app.core.DepartmentDbTools;
import app.core.EmployeeDbManager;
import app.core.EmployeeManager;
import app.core.Logger6;

/**
 * 后台通过通讯录同步通讯录信息
 */
public class SyncContactsService extends SafeJobIntentService {

    private final static String TAG = "SyncContactsService";

    /**
     * Intent extra key for the enqueue time in milliseconds; onHandleWork copies it into
     * mTimestamp and into the request key.
     */
    private static final String SYNC_TIMESTAMP = "RX_SYNC_TIMESTAMP";

    private static final int JOB_ID = 35;

    /**
     * Subquery of every account already stored as an employee; each query below uses it with NOT
     * IN so that only unknown accounts are returned.
     */
    private static final String SQL_QUERY_EMPLOYEE_ACCOUNT =
            "(SELECT distinct " + RXEmployeeDao.Properties.Account.columnName + " FROM RXEMPLOYEE)";
    /**
     * The UNION puts senders and receivers in one column and drops duplicates; that column takes
     * the first SELECT's name, which is why WHERE and GROUP BY refer to the sender column.
     */
    private static final String SQL_QUERY_MESSAGE_NOT_IN_LOCAL =
            "SELECT * FROM (SELECT "
                    + RXMessageDao.Properties.Sender.columnName + " FROM RXMESSAGE UNION SELECT "
                    + RXMessageDao.Properties.Receiver.columnName + " FROM RXMESSAGE) WHERE "
                    + RXMessageDao.Properties.Sender.columnName + " NOT LIKE 'g%' AND "
                    + RXMessageDao.Properties.Sender.columnName + " NOT IN "
                    + SQL_QUERY_EMPLOYEE_ACCOUNT + " GROUP BY "
                    + RXMessageDao.Properties.Sender.columnName + ";";

    /**
     * One row per moment sender with no employee row.
     */
    private static final String SQL_QUERY_CIRCLE_NOT_IN_LOCAL =
            "SELECT " + MomentDao.Properties.Sender.columnName
                    + " FROM CIRCLE_NEWS" + " WHERE " + MomentDao.Properties.Sender.columnName
                    + " NOT IN " + SQL_QUERY_EMPLOYEE_ACCOUNT + " GROUP BY "
                    + MomentDao.Properties.Sender.columnName + ";";

    /**
     * Tabs are stripped before the NOT IN test, but grouping uses the raw column, so "\t1001" and
     * "1001" give two rows; the merge loop removes the duplicate.
     */
    private static final String SQL_QUERY_GROUP_MEMBER_NOT_IN_LOCAL =
            "SELECT REPLACE(" + RXGroupMemberDao.Properties.VoipAccount.columnName
                    + " , '\t' , '') gAccount " + " FROM RXGROUP_MEMBER WHERE gAccount NOT IN "
                    + SQL_QUERY_EMPLOYEE_ACCOUNT + " GROUP BY "
                    + RXGroupMemberDao.Properties.VoipAccount.columnName + ";";

    /**
     * Holds the stamp of the most recently handled job, or -1 before any job or when the extra is
     * absent; the callback compares its own request time against it.
     */
    private long mTimestamp = -1;

    public SyncContactsService() {
    }

    public SyncContactsService(String name) {
    }

    /**
     * 后台同步本地缺失的联系人信息到数据库
     *
     * @param context 上下文
     */
    public static void startSync(Context context) {
        if (context == null) {
            return;
        }
        Logger6.logInfoTagged(TAG, "startSync contacts.");
        final Intent intent = new Intent(context, SyncContactsService.class);
        // Stamping each request lets a later callback tell whether a newer sync was started after
        // its own.
        intent.putExtra(SYNC_TIMESTAMP, System.currentTimeMillis());
        startService(context, SyncContactsService.class, JOB_ID, intent);
    }

    @Override
    public void onHandleWork(Intent intent) {
        if (intent == null) {
            return;
        }
        mTimestamp = intent.getLongExtra(SYNC_TIMESTAMP, -1);
        Logger6.logInfoFormatted(TAG, "onHandleIntent %d , %s", mTimestamp, Thread.currentThread().getName());
        DaoSession2 daoSession = DatabaseManager.getInstance().getDaoSession();
        if (daoSession == null) {
            return;
        }
        DatabaseHolder database = (DatabaseHolder) daoSession.getDatabase();
        SQLiteDatabase db = database.database;

        // The transaction covers only the reads and ends before the network call, so no database
        // lock is held while waiting for the server.
        database.beginTransaction();

        Logger6.logInfoTagged(TAG, "Scc synchronous address book information.");
        ArrayLists contactsList = new ArrayLists<>();
        final List<String> mSyncMember = new ArrayList<String>();
        Cursor cursor;
        Logger6.logDebugFormatted(TAG, "Msg SQL %s", SQL_QUERY_MESSAGE_NOT_IN_LOCAL);
        cursor = db.rawQuery(SQL_QUERY_MESSAGE_NOT_IN_LOCAL, null);
        // Empty cursors are left out so the merge sees only sources that have rows.
        if (cursor != null && cursor.getCount() > 0) {
            contactsList.add(cursor);
        } else if (cursor != null) {
            cursor.close();
        }
        Logger6.logDebugFormatted(TAG, "Moments SQL %s", SQL_QUERY_CIRCLE_NOT_IN_LOCAL);
        cursor = db.rawQuery(SQL_QUERY_CIRCLE_NOT_IN_LOCAL, null);
        if (cursor != null && cursor.getCount() > 0) {
            contactsList.add(cursor);
        } else if (cursor != null) {
            cursor.close();
        }
        Logger6.logDebugFormatted(TAG, "GroupMember SQL %s", SQL_QUERY_GROUP_MEMBER_NOT_IN_LOCAL);
        cursor = db.rawQuery(SQL_QUERY_GROUP_MEMBER_NOT_IN_LOCAL, null);
        if (cursor != null && cursor.getCount() > 0) {
            contactsList.add(cursor);
        } else if (cursor != null) {
            cursor.close();
        }
        if (contactsList.size() > 0) {
            // MergeCursor walks the sources in order (messages, moments, group members), and
            // column 0 of each is the account.
            Cursor mergeCursor = new MergeCursor(
                    (Cursor[]) contactsList.toArray(new Cursor[contactsList.size()]));
            while (mergeCursor.moveToNext()) {
                String contact = mergeCursor.getString(0);
                if (BackwardSupportUtil.isEmpty(contact)) {
                    continue;
                }
                // 某些账号前面多了一个制表符，需去掉
                if (contact.contains("\t")) {
                    contact = contact.replace("\t", "");
                }
                // List.contains keeps first-seen order; for example, "\t1001" from messages and
                // "1001" from group members both become "1001" and are kept once.
                if (!mSyncMember.contains(contact)) {
                    mSyncMember.add(contact);
                }
            }
            mergeCursor.close();
        }
        database.setTransactionSuccessful();
        database.endTransaction();

        // These two fixed accounts are never requested; remove(Object) is enough because the list
        // holds no duplicates.
        mSyncMember.remove("10089");
        mSyncMember.remove("ServiceNum");
        if (mSyncMember.isEmpty()) {
            Logger6.logInfoTagged(TAG, "Without synchronization.");
            return;
        }
        Logger6.logInfoFormatted(TAG, "Sync member: %s", BackwardSupportUtil.joinWithComma(mSyncMember));
        // The request key carries this job's stamp as a string, so the callback can recover it
        // even after mTimestamp has changed.
        AccountRequests.loadUserInfo(mSyncMember, new ApiCallback<VoipUserInfoList>(String.valueOf(mTimestamp)) {
            @Override
            public void onGetResult(ApiResponse3 response, VoipUserInfoList list) {
                Logger6.logInfoFormatted(TAG, "onGetResult %d , %s", mTimestamp, Thread.currentThread().getName());
                String requestKey = getRequestKey();
                long rTime = System.currentTimeMillis();
                // A missing or unparsable key leaves rTime at the current time, which is never
                // below mTimestamp, so the broadcast still goes out.
                if (requestKey != null) {
                    try {
                        rTime = Long.parseLong(requestKey);
                    } catch (NumberFormatException e) {
                        e.printStackTrace();
                    }
                }
                // Only status "000000" with a non-null, non-empty list stores anything; every
                // other outcome reaches the final log with no broadcast.
                if ("000000".equals(response.getStatusCode()) && list != null) {
                    List<RXVoipUserInfo> voipinfo = list.getVoipinfo();
                    if (voipinfo != null && !voipinfo.isEmpty()) {
                        for (RXVoipUserInfo voipInfo : voipinfo) {
                            RXEmployee employee = new RXEmployee();
                            // toEmployee is given this object, and the department below is then
                            // built from that same object's fields.
                            long insertResult = EmployeeDbManager.getInstance()
                                    .insertEmployee(voipInfo.toEmployee(employee));
                            Logger6.logInfoFormatted(TAG, "Insert to database result is: %d", insertResult);
                            // A null or non-numeric udid saves no department for this user.
                            try {
                                RXDepartment department = new RXDepartment();
                                department.setDid(Long.parseLong(employee.getUdid()));
                                department.setDnm(employee.getDepartmentName());
                                DepartmentDbTools.getInstance().saveDepartment(department);
                            } catch (NumberFormatException e) {
                                e.printStackTrace();
                            }
                            // The cache is keyed by the server record's account, not by the
                            // stripped local string.
                            EmployeeManager.getInstance().cacheEmployee(voipInfo.getAccount(), employee);
                        }

                        // Example: job A stamps 1000 and job B stamps 2000 before A's reply
                        // arrives; A sees 1000 < 2000 and stays silent, while B sees 2000 >= 2000
                        // and broadcasts.
                        if (rTime >= mTimestamp) {
                            AppContextHolder.sendBroadcast("com.yuntongxun.rongxin.ACTION_CONTACT_SYNC_COMPLETE");
                            Logger6.logInfoTagged(TAG, "Insert to database complete, then sendBroadcast notify ui update.");
                        } else {
                            Logger6.logWarn(TAG, "There is also a synchronization queue that needs to be executed and no notify UI refresh is required.");
                        }
                        // Returning here skips the no-notify log meant for empty or failed
                        // responses.
                        return;
                    }
                }
                Logger6.logInfoTagged(TAG, "Sync complete , do without notify UI.");
            }
        });
    }

}
