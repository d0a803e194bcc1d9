/*
 * Row holder of the settings part of the group info list: member count, group name, management,
 * QR code and link, member limit, notice, top, do-not-disturb, clear history, history, files,
 * display name in the group, show names, chat background, remark and the quit button.
 */
package app.core;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.yuntongxun.plugin.common.view.SettingItem;

public final class GroupInfoPresenter extends RecyclerView.ViewHolder {
    public View group_change_type;
    public TextView mGroupAllCount;
    public SettingItem mGroupName;
    public SettingItem mGroupManger;
    public SettingItem mGroupQrCode;
    public SettingItem mGroupQrLink;
    public SettingItem mGroupMaxCount;
    public SettingItem mGroupDeclare;
    public SettingItem mGroupTop;
    public SettingItem mGroupNotify;
    public SettingItem mGroupClear;
    public SettingItem mGroupHistory;
    public SettingItem mGroupMemberDisplayName;
    public SettingItem mShowDisplayName;
    public SettingItem news_file_history;
    public TextView exitBtn;
    public SettingItem mSetChatBg;
    public SettingItem mGroupRemark;

    public GroupInfoPresenter(View itemView) {
        super(itemView);
    }
}
