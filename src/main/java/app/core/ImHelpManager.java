/*
 * Lazily created singleton that routes contact, image and department lookups to a single
 * registered IMHelpImpl. Each method only forwards to that listener. Until setImHelpListener is
 * called, the void methods do nothing, isSpecialFocus returns false and the query methods return
 * null.
 */
package app.core;

import android.content.Context;
import android.widget.ImageView;

import com.yuntongxun.plugin.circle.PostActivity;
import com.yuntongxun.plugin.greendao3.helper.RXDepartment;
import com.yuntongxun.plugin.greendao3.helper.RXEmployee;
import com.yuntongxun.rongxin.lite.impl.IMHelpImpl;

/**
 * IM 部分路由助手
 * 业务中需实现 IMHelpImpl 的方法，并调用 setImHelpListener 方法
 */
public class ImHelpManager {

    private static final String TAG = "uz1";

    /**
     * This is created on the first getInstance call and is never reset by this class.
     */
    private static ImHelpManager instance;

    private OnImHelpListener onImHelpListener;

    private ImHelpManager() {

    }

    /**
     * The outer null check skips locking once the instance exists. The inner check, inside the
     * lock, stops two threads that both saw null from creating two instances.
     */
    public static ImHelpManager getInstance() {
        if (instance == null) {
            synchronized (ImHelpManager.class) {
                if (instance == null) {
                    instance = new ImHelpManager();
                }
            }
        }
        return instance;
    }

    /**
     * 查看详情
     */
    public final void viewContactDetail(Context context, RXEmployee contact) {
        if (onImHelpListener != null) {
            onImHelpListener.doViewContactDetail(context, contact);
        }
    }

    /**
     * 初始化昵称
     */
    public final void initNickName(PostActivity imContactUserInfo, String displayName) {
        if (onImHelpListener != null) {
            onImHelpListener.initNickName(imContactUserInfo, displayName);
        }
    }

    /**
     * 是否是特别关注
     */
    public final boolean isSpecialFocus(String voipNumber) {
        if (onImHelpListener != null) {
            return onImHelpListener.isSpecialFocusByPhoneNum(voipNumber);
        }
        // With no listener registered, no number is treated as a special focus.
        return false;
    }

    /**
     * 显示图片
     */
    public final void displayImage(Context context, String url, ImageView target) {
        if (onImHelpListener != null) {
            onImHelpListener.onDisplay(context, url, target);
        }
    }

    /**
     * 显示图片
     */
    public final void displayImageDetailed(Context context, String url, String voipAccount, String name, String mobile, ImageView target) {
        if (onImHelpListener != null) {
            onImHelpListener.onDisplay(context, url, voipAccount, name, mobile, target);
        }
    }

    public final RXDepartment queryDepartment(String guid) {
        if (onImHelpListener != null) {
            return onImHelpListener.queryDepartment(guid);
        }
        // Callers must handle null. It comes back when no listener is set and whenever the
        // listener itself returns null.
        return null;
    }

    public final RXEmployee queryEmployee(String clientId) {
        if (onImHelpListener != null) {
            return onImHelpListener.queryEmployeeByAccountOrMTel(clientId);
        }
        return null;
    }

    /**
     * This replaces any earlier listener. Passing null puts every method back on its no-listener
     * fallback.
     */
    public final void setImHelpListener(IMHelpImpl onImHelpListener) {
        this.onImHelpListener = onImHelpListener;
    }

}
