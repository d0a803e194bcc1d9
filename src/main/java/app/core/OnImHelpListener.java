/*
 * The app's answers to the IM layer's lookups (registered on ImHelpManager): avatars, employees
 * and departments, special-focus status, opening a contact's profile and display names.
 */
package app.core;

import android.content.Context;
import android.widget.ImageView;

import com.yuntongxun.plugin.greendao3.helper.RXDepartment;
import com.yuntongxun.plugin.greendao3.helper.RXEmployee;

public interface OnImHelpListener {
    void onDisplay(Context context, String account, ImageView imageView);

    void onDisplay(Context context, String account, String photoUrl, String name, String sex, ImageView imageView);

    RXEmployee queryEmployeeByAccountOrMTel(String key);

    RXDepartment queryDepartment(String did);

    boolean isSpecialFocusByPhoneNum(String phoneNum);

    void doViewContactDetail(Context context, RXEmployee rxEmployee);

    String initNickName(Context context, String account);
}
