/*
 * Static lookups that route avatar, nickname, group display name and official-account parameter
 * requests to listeners registered on the ImChatManager singleton. Every string lookup follows one
 * pattern: a null or empty input comes back unchanged, a non-null listener answer wins, and
 * otherwise the input itself is returned. As a result, a caller passing a non-empty value always
 * gets something displayable back. Nickname lookups first map the account ~ytxfa to the
 * transfer_file_name string resource without asking any listener.
 */
package app.core;

import android.content.Context;
import android.widget.ImageView;

import com.yuntongxun.plugin.im.R;
import com.yuntongxun.plugin.im.manager.ImChatManager;

/**
 * 辅助获取数据
 */
public class ImBindHelper {
    /**
     * 绑定视图的接口
     *
     * @param imageView ImageView
     * @param account   账号
     */
    public static void bindAvatarView(Context context, ImageView imageView, String account) {
        // With no listener registered, the call does nothing and the ImageView is left as it was.
        ImChatManager instance = ImChatManager.getInstance();
        if (instance.onImBindViewListener != null) {
            instance.onImBindViewListener.onBindAvatarView(context, imageView, account);
        }
    }


    public static String getAvatarUrl(Context context, String account) {
        ImChatManager instance = ImChatManager.getInstance();
        if (instance.onImBindViewListener != null) {
            return instance.onImBindViewListener.onBindAvatarByUrl(context, account);
        }

        // Unlike the name lookups, this one has no fallback, so the result is null when no
        // listener is registered.
        return null;
    }

    public static String getGroupDisplayName(Context context, String sessionId, String account) {
        if (ImBindHelper.isEmpty(account)) {
            // A null account returns null and an empty one returns the empty string, because
            // isEmpty accepts both.
            return account;
        }
        ImChatManager instance = ImChatManager.getInstance();
        if (instance.onImBindViewListener != null) {
            String displayName = instance.onImBindViewListener.onBindGroupDisplayName(context, sessionId, account);
            if (displayName != null) {
                return displayName;
            }
        }
        return account;
    }

    public static String getOfficialAccountParam(String url, int scene) {
        if (ImBindHelper.isEmpty(url)) {
            return url;
        }
        ImChatManager instance = ImChatManager.getInstance();
        if (instance.getOfficialAccountListener() != null) {
            String param = instance.getOfficialAccountListener().initOfficialAccountParam(url, scene);
            if (param != null) {
                return param;
            }
        }
        // For example, with no listener registered, getOfficialAccountParam(u, 1) returns u
        // unchanged.
        return url;
    }

    public static String getNickName(Context context, String account) {
        if (ImBindHelper.isEmpty(account)) {
            return account;
        }
        if (account.equals("~ytxfa")) {
            return context.getString(R.string.transfer_file_name);
        }

        ImChatManager instance = ImChatManager.getInstance();
        if (instance.onImBindViewListener != null) {
            String nickName = instance.onImBindViewListener.onBindNickName(context, account);
            if (nickName != null) {
                return nickName;
            }
        }
        return account;
    }

    public static void loadNickName(Context context, String account, NicknameCallback target) {
        // The result is delivered only through target, so for an empty account or when no listener
        // is registered, target is never called.
        if (ImBindHelper.isEmpty(account)) {
            return;
        }
        if (account.equals("~ytxfa")) {
            // The callback fires synchronously here, before loadNickName returns.
            target.onResult(context.getString(R.string.transfer_file_name));
            return;
        }

        ImChatManager instance = ImChatManager.getInstance();
        if (instance.onImBindViewListener != null) {
            instance.onImBindViewListener.onGetNickName(context, account, target);
        }
    }


    public static String getRealNickName(Context context, String account) {
        if (ImBindHelper.isEmpty(account)) {
            return account;
        }
        if (account.equals("~ytxfa")) {
            return context.getString(R.string.transfer_file_name);
        }

        ImChatManager instance = ImChatManager.getInstance();
        if (instance.onImBindViewListener != null) {
            // Same fallback as getNickName, but it asks the listener's onBindRealNickName instead
            // of onBindNickName.
            String nickName = instance.onImBindViewListener.onBindRealNickName(context, account);
            if (nickName != null) {
                return nickName;
            }
        }
        return account;
    }


    /**
     * 通知头像点击监听器
     *
     * @param context Context
     * @param userId  账号
     */
    public static void onAvatarClicked(Context context, String userId) {
        ImChatManager instance = ImChatManager.getInstance();
        if (instance.onImBindViewListener != null) {
            instance.onImBindViewListener.OnAvatarClickListener(context, userId);
        }
    }


    private static boolean isEmpty(String caller) {
        // Null and the zero-length string are treated alike, while a whitespace-only string counts
        // as non-empty.
        return caller == null || caller.length() == 0;
    }
}
