/*
 * Handles member clicks from the control member layout for one list row. The listener keeps the
 * control member adapter and that row's view holder. On a click it consults the adapter's click
 * listener and reads the holder's current adapter position, rather than a position captured
 * earlier.
 */
package app.core;

import com.yuntongxun.plugin.conference.bean.NetMeetingMember;
import com.yuntongxun.plugin.conference.connect_hardware.weight.YHCControlMemberLayout;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

/**
 * 成员点击监听器
 *
 * <p>功能描述：处理控制成员布局中的成员点击事件
 *
 * @see ControlMemberAdapter 控制成员适配器
 * @see BaseViewHolder ViewHolder基类
 * @see NetMeetingMember 网络会议成员
 */
public final class MemberSelectListener implements YHCControlMemberLayout.OnMemberClickListener {
    /** 控制成员适配器实例 */
    final ControlMemberAdapter adapter;
    /** ViewHolder实例 */
    final BaseViewHolder helper;

    /**
     * 构造函数
     *
     * @param adapter 控制成员适配器实例
     * @param helper ViewHolder实例
     */
    public MemberSelectListener(ControlMemberAdapter adapter, BaseViewHolder helper) {
        this.adapter = adapter;
        this.helper = helper;
    }

    /**
     * 成员点击回调
     *
     * @param member 被点击的成员对象
     */
    @Override
    public final void onMemberClick(NetMeetingMember member) {
        // 仅在适配器设置了点击监听器时读取位置
        if (ControlMemberAdapter.getClickListener(this.adapter) != null) {
            this.helper.getAdapterPosition();
        }
    }
}
