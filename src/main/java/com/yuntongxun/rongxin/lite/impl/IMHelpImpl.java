/*
 * Answers IM-layer lookups for avatars, employees, departments, special-focus status and nicknames
 * by delegating each call to the matching app helper. It holds no state besides the lazily created
 * singleton, and every method returns the helper's result unchanged.
 */
package com.yuntongxun.rongxin.lite.impl;

import android.content.Context;
import android.widget.ImageView;

import com.yuntongxun.plugin.greendao3.helper.RXDepartment;
import com.yuntongxun.plugin.greendao3.helper.RXEmployee;

import app.core.DepartmentDbTools;
import app.core.EmployeeDbManager;
import app.core.EnterpriseManager;
import app.core.GlideImageHelper;
import app.core.ImBindHelper;
import app.core.OnImHelpListener;
import app.core.PhotoGlideHelper;
import app.core.SpecialFocusCache;

public class IMHelpImpl implements OnImHelpListener {

    private static final String TAG = "IMHelpImpl";

    private static IMHelpImpl instance;

    public static IMHelpImpl getInstance() {
        if (instance == null) {
            synchronized (IMHelpImpl.class) {
                if (instance == null) {
                    instance = new IMHelpImpl();
                }
            }
        }
        return instance;
    }

    private IMHelpImpl() { }

    /**
     * Shows the avatar known for account; the trailing true is passed through to PhotoGlideHelper
     * as is.
     */
    @Override
    public void onDisplay(Context context , String account , ImageView imageView) {
        PhotoGlideHelper.displayAccountPhoto(context , account , imageView , true);
    }

    /**
     * Variant for callers that already have the photo URL, name and sex. It goes to
     * GlideImageHelper instead of resolving the account.
     */
    @Override
    public void onDisplay(Context context, String account, String photoUrl, String name, String sex, ImageView imageView) {
        GlideImageHelper.displayPhoto(context , account , photoUrl , name , sex , imageView);
    }

    /**
     * key may be an account or a mobile number, resolved through EmployeeDbManager's cached
     * lookup.
     */
    @Override
    public RXEmployee queryEmployeeByAccountOrMTel(String key) {
        return EmployeeDbManager.getInstance().getEmployeeCached(key);
    }

    @Override
    public RXDepartment queryDepartment(String did) {
        return DepartmentDbTools.getInstance().findByDid(did);
    }

    /**
     * The phone number is passed as the account argument of the special-focus cache check.
     */
    @Override
    public boolean isSpecialFocusByPhoneNum(String phoneNum) {
        return SpecialFocusCache.getInstance().isSpecialFocusAccount(phoneNum);
    }

    @Override
    public void doViewContactDetail(Context context, RXEmployee rxEmployee) {
        EnterpriseManager.openEmployeeProfile(context , rxEmployee);
    }

    @Override
    public String initNickName(Context context, String account) {
        return ImBindHelper.getNickName(context , account);
    }
}
