/*
 * Lets the host app decide how conference members are shown: it handles avatar taps, loads an
 * avatar into a given ImageView by avatar and member type, and returns the nickname text to
 * display.
 */
package app.core;

import android.content.Context;
import android.widget.ImageView;

import com.yuntongxun.plugin.conference.manager.inter.AVATAR_TYPE;
import com.yuntongxun.plugin.conference.manager.inter.MEMBER_TYPE;

public interface ConfMemberDisplayCallback {
    void OnAvatarClickListener(Context context, String account, MEMBER_TYPE memberType);

    void onBindAvatar(Context context, ImageView imageView, AVATAR_TYPE avatarType, String account, String name, MEMBER_TYPE memberType);

    String onBindNickName(Context context, String account, String name, MEMBER_TYPE memberType);
}
