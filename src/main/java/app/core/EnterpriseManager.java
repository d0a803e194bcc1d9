/*
 * Opens contact and employee detail screens through explicit intents, and keeps a process-wide
 * instance that holds the navigator callback and a context. openEmployee sends one special entry
 * to the callback's file-transfer handler and every other employee to the profile screen. Until
 * setCallback has run, that special entry opens nothing.
 */
package app.core;

import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.text.TextUtils;

import com.yuntongxun.plugin.greendao3.helper.RXEmployee;
import com.yuntongxun.plugin.rxcontacts.DownloadContactsReceiver;
import com.yuntongxun.plugin.rxcontacts.R;
import com.yuntongxun.plugin.rxcontacts.contact.EnterpriseContactDetailUI;
import com.yuntongxun.plugin.rxcontacts.contact.EnterpriseContactProfileDetailActivity;
import com.yuntongxun.plugin.rxcontacts.localcontacts.MobileUser;
import com.yuntongxun.rongxin.lite.impl.EnterpriseImpl;

public class EnterpriseManager {
    private static final String TAG = "EnterpriseManager";
    /**
     * Stays null until setCallback runs, so getCallback can return null.
     */
    private ContactNavigator iEnterpriseCallBack;
    private Context mContext;
    /**
     * Created lazily by getInstance and shared by every static method.
     */
    private static EnterpriseManager outInstance = null;
    private static DownloadContactsReceiver sDownloadReceiver = null;

    public static void openContactDetail(Context context, MobileUser contact) {
        Intent intent = new Intent();
        intent.setClass(context, EnterpriseContactDetailUI.class);
        Bundle bundle = new Bundle();
        // The extras are what the detail screen receives: a MobileUser under mobilecontact, with
        // isEmployee set to false.
        bundle.putParcelable("mobilecontact", contact);
        bundle.putBoolean("isEmployee", false);
        intent.putExtras(bundle);
        context.startActivity(intent);
    }

    public static void openEmployeeProfile(Context context, RXEmployee employee) {
        Intent intent = new Intent();
        intent.setClass(context, EnterpriseContactProfileDetailActivity.class);
        Bundle bundle = new Bundle();
        bundle.putParcelable("employee", employee);
        bundle.putBoolean("isEmployee", true);
        intent.putExtras(bundle);
        context.startActivity(intent);
    }

    public static void openEmployeeProfileByAccount(Context context, String account) {
        Intent intent = new Intent();
        intent.setClass(context, EnterpriseContactProfileDetailActivity.class);
        Bundle bundle = new Bundle();
        // Only the account string is passed here, whereas openEmployeeProfile passes the whole
        // RXEmployee under employee.
        bundle.putString("account", account);
        bundle.putBoolean("isEmployee", true);
        intent.putExtras(bundle);
        context.startActivity(intent);
    }

    public static void openEmployee(Context context, RXEmployee employee) {
        // All three fields must match for the entry to count as the file-transfer entry; a
        // differing pinyin alone sends it to the normal profile.
        if (context.getString(R.string.transfer_file_name).equals(employee.getUnm())
                && "~ytxfa".equals(employee.getMtel())
                && "WenJianChuanShuZhuShou".equals(employee.getPy())) {
            // Without a callback the method still returns, so the special entry opens nothing.
            if (EnterpriseManager.getInstance().iEnterpriseCallBack != null) {
                EnterpriseManager.getInstance().iEnterpriseCallBack.onTransferFile(context);
            }
            return;
        }
        openEmployeeProfile(context, employee);
    }

    public static ContactNavigator getCallback() {
        return getInstance().iEnterpriseCallBack;
    }

    /**
     * Creates the instance on the first call, when none is stored, and returns the stored one on
     * later calls.
     */
    public static EnterpriseManager getInstance() {
        if (outInstance == null) {
            synchronized (EnterpriseManager.class) {
                outInstance = new EnterpriseManager();
            }
        }
        return outInstance;
    }

    public static void init(Context context) {
        // Stores the context on the shared instance; each call replaces the previous one.
        getInstance().mContext = context;
        // Contact downloads asked for in-process (after log-in, on a contacts notice) reach the receiver too.
        IntentFilter filter = new IntentFilter(IntentActions.DOWNLOAD_ENTERPRISE);
        filter.addDataScheme("download");
        if (sDownloadReceiver == null) {
            sDownloadReceiver = new DownloadContactsReceiver();
            BroadcastManager.getInstance(context).register(sDownloadReceiver, filter);
        }
        String str = null;

        if (!TextUtils.isEmpty(str)) {
            StringBuilder builder = new StringBuilder("null:");
            AppConfig.BASE_URL = ConfDebugLog.append(AppConfig.BASE_PORT, "/", builder);
        }
    }

    public static void setCallback(EnterpriseImpl enterpriseImpl) {
        getInstance().iEnterpriseCallBack = enterpriseImpl;
    }

}
