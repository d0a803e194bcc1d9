package app.core;

import android.content.Context;
import android.widget.ImageView;

/**
 * 用户头像和昵称代理接口
 */
public interface AvatarNickNameProvider {

    /**
     * 获取用户头像
     */
    void onBindAvatarView(Context context, ImageView hAvatarView, String account);

    /**
     * 根据url获取用户头像
     */
    String onBindAvatarByUrl(Context context, String url);

    /**
     * 获取用户名称昵称
     */
    String onBindNickName(Context context, String userId);

    /**
     * 根据聊天成员userid获取真实昵称
     */
    String onBindRealNickName(Context context, String userId);

    /**
     * 更新用户信息
     */
    void onUpdateUserInfo(Context context, String account);

    /**
     * 更新账号信息
     */
    void onUpdateaAcountInfo(Context context, String userId);


    /**
     * 通话
     */
    void onStartSystemCall(Context context, String userId, String phoneNo);

    /**
     * 点击头像
     */
    void OnAvatarClickListener(Context context, String userId);

    /**
     * 获取展示昵称
     */
    String onBindGroupDisplayName(Context context, String groupId, String userId);

    /**
     * 是否存在员工通讯录
     */
    boolean isLocalEmployeExit(String userId);

    /**
     * 获取昵称
     */
    void onGetNickName(final Context context, final String account, final NicknameCallback iNicknameCallback);

    /**
     * 更新企业联系人信息
     */
    void onUpdateaAcountInfo(final Context context, String userId, NicknameCallback callback);
}
