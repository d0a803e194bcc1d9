/*
 * Shows the call history for one person, either an employee or a phone contact passed in through
 * the intent, with their avatar and name above a RecyclerView. onCreate reads the extras, builds
 * the adapter around the shared voipCallList and fills the header. onResume then calls
 * loadCallRecords, which queries the call database through an RxJava Single and refills that same
 * list before notifying the adapter. When the person is the logged-in user, the query instead
 * groups all calls by number with a per-number count. Clearing and item taps are handled by
 * listeners that receive this activity.
 */
package com.yuntongxun.plugin.dial.ui;

import org.greenrobot.greendao.query.WhereCondition;

import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.brivatia.sunlogin.entity.StringBuilderUtils;
import com.tencent.wcdb.Cursor;
import com.tencent.wcdb.database.SQLiteDatabase;
import com.yuntongxun.plugin.common.AppMgr;
import com.yuntongxun.plugin.common.common.menu.ActionMenuItem;
import com.yuntongxun.plugin.common.ui.SuperPresenterActivity;
import com.yuntongxun.plugin.greendao3.helper.RXEmployee;
import com.yuntongxun.plugin.greendao3.helper.RXEmployeeDao;
import com.yuntongxun.plugin.rxcontacts.localcontacts.MobileUser;
import com.yuntongxun.plugin.voip.dao.bean.RXVoipCallDao;
import com.yuntongxun.plugin.voip.dao.bean.VoipCall;

import io.reactivex.Scheduler;
import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.reactivex.internal.observers.ConsumerSingleObserver;
import io.reactivex.internal.operators.single.SingleObserveOn;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

import app.core.BasePresenter;
import app.core.CallRecordAdapter;
import app.core.CallRecordItemListener;
import app.core.ClearCallRecordListener;
import app.core.DaoHelper;
import app.core.DatabaseHolder;
import app.core.EmployeeDbManager;
import app.core.GlideImageHelper;
import app.core.PhotoGlideHelper;
import app.core.StringUtils2;
import app.core.ToastUtil2;
import app.core.VoipDaoCache;

import org.greenrobot.greendao.Property;

public class CallRecordActivity extends SuperPresenterActivity{

    public static final int ZERO = 0;

    private List<VoipCall> list;
    private RXEmployee employee;
    private MobileUser ecContacts;

    private List<VoipCall> voipCallList = new ArrayList<>();

    private boolean isEmployee;
    private RecyclerView recyclerView;
    private CallRecordAdapter mAdapter;
    private TextView mUsernameTv;
    private ImageView mPhotoView;
    private Disposable mLoadDisposable;

    /** Rows shown by the adapter; CallRecordItemListener reads the tapped one. */
    public static List<VoipCall> getVoipCallList(CallRecordActivity activity) {
        return activity.voipCallList;
    }

    public static RXEmployee getEmployee(CallRecordActivity activity) {
        return activity.employee;
    }

    @Override
    public final int getLayoutId() {
        return com.yuntongxun.plugin.dial.R.layout.activity_call_record;
    }

    @Override
    public final BasePresenter getPresenter() {
        return null;
    }

    @Override
    public final void onCreate(final Bundle bundle) {
        super.onCreate(bundle);
        
        // isEmployee defaults to true, so an intent without the flag is treated as an employee and
        // the voip extra is read.
        isEmployee = getIntent().getBooleanExtra("isEmployee", true);
         employee = getIntent().getParcelableExtra("voip");
         ecContacts = getIntent().getParcelableExtra("mobilecontact");

        setActionBarTitle(com.yuntongxun.plugin.rxcontacts.R.string.contact_call_records);
        
        try {
            // The account of whichever extra isEmployee selects is looked up in the employee
            // cache. When a cached employee exists, its own account and mobile number build the
            // two phone-number conditions; otherwise the raw account is used for both. Any
            // exception here is only printed, and onCreate goes on.
            String phone = (isEmployee ? employee : ecContacts).getAccount();
            RXEmployee emp = EmployeeDbManager.getInstance().getEmployeeCached(phone);
            Property phoneNumber = RXVoipCallDao.Properties.PhoneNumber;
            WhereCondition accountCondition = phoneNumber.eq(emp != null ? emp.getAccount() : phone);
            WhereCondition mtelCondition = phoneNumber.eq(emp != null ? emp.getMtel() : phone);
            list = VoipDaoCache.getInstance().loadOrderedWhere(accountCondition, mtelCondition);
        } catch (Exception e) {
            e.printStackTrace();
        }


        // The clear action is registered under menu id ZERO with a text label, and its listener
        // gets this activity to act on.
        setActionMenuItem(ZERO, getString(com.yuntongxun.plugin.rxcontacts.R.string.clear_call_log), new ClearCallRecordListener(this), ActionMenuItem.ActionType.TEXT);

        mPhotoView = (ImageView) findViewById(com.yuntongxun.plugin.dial.R.id.avatar);
        mUsernameTv = (TextView) findViewById(com.yuntongxun.plugin.dial.R.id.nameTv);
        recyclerView = findViewById(com.yuntongxun.plugin.dial.R.id.recyclerView);
        LinearLayoutManager manager = new LinearLayoutManager(CallRecordActivity.this);
        manager.setOrientation(RecyclerView.VERTICAL);
        recyclerView.setLayoutManager(manager);

        int resId = com.yuntongxun.plugin.rxcontacts.R.layout.list_item_user_call_log;
        // The adapter is given voipCallList itself, so the success handler in loadCallRecords can
        // clear and refill it and then only needs notifyDataSetChanged.
        List<VoipCall> list = voipCallList;

        // 是否为当前登录用户自己的记录
        boolean isCradleManPhoto = false;
        // The flag is only computed when an employee extra exists. An employee's mobile number, or
        // otherwise the contact's account, is compared with AppMgr.getUserId(): mobile 1001 with
        // user id 1001 gives true, and an empty value always gives false.
        if (employee != null) {
            String account = isEmployee ? employee.getMtel() : ecContacts.getAccount();
            isCradleManPhoto = (!StringUtils2.isEmpty(account) && account.equals(AppMgr.getUserId()));
        }

        mAdapter = new CallRecordAdapter( CallRecordActivity.this, resId, list, isCradleManPhoto);
        recyclerView.setAdapter(mAdapter);


        /** item 的点击事件 */
        mAdapter.setItemClickListener(new CallRecordItemListener(this));


        /** 加载头像等 数据 */
        if (isEmployee && employee == null && ecContacts != null || employee != null && employee.getMtel() == null) {
            employee = EmployeeDbManager.getInstance().getEmployeeCached((employee == null ? ecContacts : employee).getAccount());
        }


        if (!isEmployee) {

            // A phone contact falls back to its account when its name is empty. The placeholder
            // avatar is drawn from that display name at 24dp in white, with the account also
            // passed in.
            if (ecContacts == null) {
                // Calling finish() inside onCreate sends the activity straight to onDestroy, so
                // onResume and loadCallRecords never run for a missing contact.
                finish();
            } else {

                String displayName = TextUtils.isEmpty(ecContacts.getUnm()) ? ("" + ecContacts.getAccount()) : ecContacts.getUnm();
                mUsernameTv.setText(displayName);

                mPhotoView.setImageDrawable(GlideImageHelper.createPlaceholder(StringUtils2.dipToPx(24, this),
                        Color.WHITE, displayName, Color.WHITE, ecContacts.getAccount()));
            }
        } else {

            // An employee that is still null after the cache lookup shows a toast and closes the
            // screen. Otherwise the photo comes from the employee record, and the name falls back
            // to the mobile number.
            if (employee == null) {
                ToastUtil2.showToastRes(com.yuntongxun.plugin.rxcontacts.R.string.contact_none, Toast.LENGTH_SHORT);
                finish();
            } else {
                PhotoGlideHelper.displayEmployeePhoto(this, employee, mPhotoView);

                String displayName = TextUtils.isEmpty(employee.getUnm()) ? ("" + employee.getMtel()) : employee.getUnm();
                mUsernameTv.setText(displayName);
            }
        }
    }



    @Override
    public final void onResume() {
        super.onResume();
        // Records are reloaded on every resume, not just once in onCreate.
        loadCallRecords();

    }

    @Override
    public void onDestroy() {
        if (mLoadDisposable != null) {
            mLoadDisposable.dispose();
        }
        super.onDestroy();
    }

    /** 记载通话记录数据 */
    public final void loadCallRecords() {
        // The loader ignores the source value and runs the query. Its result passes through
        // SingleSubscribeOn and then SingleObserveOn with the scheduler held in mainThread before
        // reaching onSuccess or onError.
        Single<String> source = Single.just("");
        Function<Object, Object> loader = new Function<Object, Object>() {
            @Override
            public final Object apply(Object input) throws Exception {
                // The value compared with the logged-in user is the employee's mobile number or
                // the contact's account. The query conditions prefer the employee's account and
                // mobile number whenever an employee is present.
                String phone = isEmployee ? employee.getMtel() : ecContacts.getAccount();
                Property phoneNumber = RXVoipCallDao.Properties.PhoneNumber;
                WhereCondition accountCondition = phoneNumber.eq(employee != null ? employee.getAccount() : phone);
                String phoneColumn = phoneNumber.columnName;
                WhereCondition mtelCondition = phoneNumber.eq(employee != null ? employee.getMtel() : phone);
                if (!TextUtils.isEmpty(phone) && phone.equals(AppMgr.getUserId())) {
                    // 查看自己的记录时，按号码分组统计所有通话
                    DaoHelper daoHelper = VoipDaoCache.getInstance();
                    // The hand-built SQL left-joins each call to an employee whose account or
                    // mobile column matches the call's phone column. It groups rows by
                    // PHONE_NUMBER with COUNT(*) as count and orders by the date column
                    // case-insensitively, newest first.
                    StringBuilder builder = new StringBuilder("SELECT COUNT(*) count ,RXVOIP_CALL.* ,RXEMPLOYEE.UNM FROM RXVOIP_CALL LEFT JOIN RXEMPLOYEE ON ( RXEMPLOYEE.");
                    StringBuilderUtils.appendAll(builder, RXEmployeeDao.Properties.Account.columnName, " = RXVOIP_CALL.", phoneColumn,
                            " OR  RXEMPLOYEE.");
                    StringBuilderUtils.appendAll(builder, RXEmployeeDao.Properties.Mtel.columnName, " = RXVOIP_CALL.", phoneColumn,
                            ") GROUP BY RXVOIP_CALL.PHONE_NUMBER  ORDER BY ");
                    String sql = builder.append(RXVoipCallDao.Properties.Date.columnName).append(" COLLATE NOCASE DESC").toString();
                    // The raw SQLiteDatabase is reached through the DAO's DatabaseHolder because
                    // this grouped join runs as plain SQL. Each cursor row then becomes one
                    // VoipCall.
                    Cursor cursor = ((DatabaseHolder) daoHelper.getDao().getDatabase()).database.rawQuery(sql, null);
                    // The cursor is closed on both the filled and the empty path, and an empty
                    // result returns an empty list.
                    if (cursor != null && cursor.getCount() > 0) {
                        ArrayList<VoipCall> records = new ArrayList<>();
                        while (cursor.moveToNext()) {
                            records.add(new VoipCall(cursor));
                        }
                        cursor.close();
                        return records;
                    }
                    if (cursor != null) {
                        cursor.close();
                    }
                    return new ArrayList<VoipCall>();
                } else {
                    // For anyone other than the logged-in user, calls matching either phone
                    // condition are loaded, ordered by the date property.
                    return VoipDaoCache.getInstance().loadOrdered(accountCondition, mtelCondition, RXVoipCallDao.Properties.Date);
                }
            }
        };
        Single<Object> subscribeOn = source.map(loader).subscribeOn(Schedulers.io());
        Scheduler mainThread = AndroidSchedulers.mainThread();
        Single<Object> observeOn = new SingleObserveOn<>(subscribeOn, mainThread);
        Consumer<Object> onSuccess = new Consumer<Object>() {
            @Override
            public final void accept(Object result) throws Exception {
                List list = (List) result;
                // On a null or empty result only the RecyclerView is hidden, and voipCallList
                // keeps whatever rows it held before.
                if (list != null && !list.isEmpty()) {
                    voipCallList.clear();
                    voipCallList.addAll(list);
                    mAdapter.notifyDataSetChanged();
                    recyclerView.setVisibility(View.VISIBLE);
                } else {
                    recyclerView.setVisibility(View.GONE);
                }
            }
        };
        // Errors are only printed, leaving the list and its visibility as they were.
        Consumer<Object> onError = new Consumer<Object>() {
            @Override
            public final void accept(Object throwable) throws Exception {
                ((Throwable) throwable).printStackTrace();
            }
        };
        // Subscribing starts the load, once for each call of loadCallRecords.
        if (mLoadDisposable != null) {
            mLoadDisposable.dispose();
        }
        ConsumerSingleObserver<Object> observer = new ConsumerSingleObserver<>(onSuccess, onError);
        mLoadDisposable = observer;
        observeOn.subscribe(observer);
    }
}
