/*
 * Builds the rows of the popup opened from the plus button. init fills three parallel lists in
 * display order: title string id, icon id and menu id. getCount and onBuildSubMenu read those
 * lists by position, and onMenuClick routes a tapped row by its menu id. Scan appears only when
 * AppConfig.SCAN_CODE_GROUP is set and group chat only when the auth tag contains 2. Intercom
 * and add contact are always present.
 */
package com.yuntongxun.rongxin.lite.ui.tools;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;

import com.yuntongxun.plugin.common.ui.AbsRongXinActivity;
import com.yuntongxun.plugin.dial.ui.DialActiivty;
import com.yuntongxun.plugin.rxcontacts.R;
import com.yuntongxun.rongxin.lite.ui.RXPluginHelper;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import app.core.AppConfig;
import app.core.AuthTagChecker;
import app.core.MenuItem2;
import app.core.PopupMenuBase;
import app.core.RouterHelper;
import app.core.ShowLevel;
import app.core.StringUtils;

/**
 * 主页面右上角 + 弹出二级菜单 helper。
 * <p>提供「扫一扫 / 发起群聊 / 添加联系人」。</p>
 */
@SuppressLint("NewApi")
public class PlusSubMenuHelper extends PopupMenuBase {

    /**
     * These three lists share indexes; each append in init adds to all three so a position points
     * to the same row in each.
     */
    private List<Integer> title = new ArrayList<>();
    private List<Integer> icon = new ArrayList<>();
    private List<Integer> menuId = new ArrayList<>();
    /**
     * The activity passed in, used to resolve title string ids.
     */
    private Context ctx;

    public PlusSubMenuHelper(AbsRongXinActivity base) {
        super(base);
        setShowLevel(ShowLevel.ShowDark);
        this.ctx = base;
        init();
    }

    private void init() {
        if (AppConfig.SCAN_CODE_GROUP) {
            title.add(R.string.ytx_scan);
            icon.add(com.yuntongxun.plugin.common.R.mipmap.icon_scan);
            menuId.add(3);
        }
        // 权限标签包含 "2" 时才显示发起群聊
        String authTag = AuthTagChecker.getInstance().getAuthTag();
        // The tag is split on commas and matched by exact element, so "1,2,5" enables the row
        // while "12" does not.
        boolean isHaveCreateGroupPermission = !StringUtils.isEmpty(authTag) && Arrays.asList(authTag.split(",")).contains("2");
        if (isHaveCreateGroupPermission) {
            title.add(R.string.main_plus_chat);
            icon.add(com.yuntongxun.plugin.common.R.mipmap.icon_groupchat);
            menuId.add(1);
        }
        // The intercom (talk-back) rooms, case 8 of onMenuClick.
        title.add(R.string.ytx_intercom_title);
        icon.add(com.yuntongxun.plugin.common.R.mipmap.icon_intercom);
        menuId.add(8);
        // Added unconditionally (as the dial pad below), so getCount is never below one.
        title.add(R.string.main_add_contact);
        icon.add(com.yuntongxun.plugin.common.R.mipmap.icon_addfriend);
        menuId.add(2);
        title.add(com.yuntongxun.plugin.dial.R.string.call_record);
        icon.add(com.yuntongxun.plugin.dial.R.drawable.icon_dial);
        menuId.add(10);
    }

    @Override
    public int getCount() {

        return title != null ? title.size() : 0;
    }

    @Override
    public MenuItem2 onBuildSubMenu(Context context, int position) {
        // position must be below getCount; the three lists are read at the same index.
        return new MenuItem2(menuId.get(position), icon.get(position), ctx.getString(title.get(position)));
    }

    @Override
    public void onMenuClick(Context context, MenuItem2 item) {
        // init assigns ids 3 (scan), 1 (group chat), 8 (intercom), 2 (add contact) and 10 (dial pad
        // and call records); an id with no case does nothing.
        switch (item.getId()) {
            case 3:
                RXPluginHelper.startZXing(context);
                break;

            case 1:
                RXPluginHelper.startGroupSelectContacts(context);
                break;

            case 2:
                RXPluginHelper.startFriend(context);
                break;
            case 4:
                RXPluginHelper.startVideoMeetingContacts(context);
                break;
            case 5:
                RXPluginHelper.startVoiceMeetingContacts(context);
                break;
            case 6:
                RXPluginHelper.startPhoneMeetingContacts(context);
                break;
            case 7:
                RXPluginHelper.startShareUrl(context);
                break;
            case 8:
                RXPluginHelper.startIntercom(context);
                break;
            case 9:
                RouterHelper.build("/plugin_conference/ytxMeetingControlActivity").navigation();
                break;
            case 10:
                context.startActivity(new Intent(context, DialActiivty.class));
                break;
        }
    }
}
