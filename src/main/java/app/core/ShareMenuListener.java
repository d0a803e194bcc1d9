/*
 * Handles the action menu of a conference list entry by item id. Item 1 builds an invite
 * ConferenceInfo from the NetConference and shows a bottom share popup, and each popup button gets
 * that info and the popup. Item 2 asks for confirmation and hands the positive choice to
 * DismissConfirmListener. Item 3 ends the meeting at once and reports through
 * DismissResultCallback. The fragment and conference are kept in package-visible fields because
 * those helper listeners read them back.
 */
package app.core;

import android.graphics.drawable.ColorDrawable;
import android.text.TextUtils;
import android.view.MenuItem;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.AlphaAnimation;
import android.view.animation.AnimationSet;
import android.view.animation.TranslateAnimation;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.yuntongxun.plugin.R;
import com.yuntongxun.plugin.common.AppMgr;
import com.yuntongxun.plugin.conference.bean.NetConference;
import com.yuntongxun.plugin.conference.conf.ConferenceService;

public final class ShareMenuListener implements ActionMenu.OnActionMenuSelectListener {
    final NetConference netConference;
    final ConferenceListFragment listFragment;

    public ShareMenuListener(ConferenceListFragment listFragment, NetConference netConference) {
        this.listFragment = listFragment;
        this.netConference = netConference;
    }

    @Override // app.core.ActionMenu.OnActionMenuSelectListener
    public final void OnActionMenuSelected(MenuItem item, int groupId) {
        switch (item.getItemId()) {
            case 1:
                ConferenceListFragment self = this.listFragment;
                View anchorView = ConferenceListFragment.getAnchorView(self);
                NetConference conference = netConference;

                new ConfInviteMessageBuilder();
                ConfInviteMessageBuilder.setNetConference(conference);
                View view = View.inflate(self.getActivity(), R.layout.yhc_share_bottom_pop_layout, null);
                TextView tvShareTitle = (TextView) view.findViewById(R.id.yhc_pop_title);
                if (tvShareTitle != null) {
                    tvShareTitle.setText(self.getString(R.string.yhc_str_share_meeting));
                }
                // Visibility 0 is VISIBLE and 8 is GONE, throughout this method.
                view.findViewById(R.id.conf_share).setVisibility(View.VISIBLE);
                AnimationSet set = new AnimationSet(false);
                AlphaAnimation alpha = new AlphaAnimation(0.0f, 1.0f);
                alpha.setDuration(300L);
                // Type 1 is RELATIVE_TO_SELF, so the sheet slides up from one full own height
                // below its place while fading in over 300 ms.
                TranslateAnimation translate = new TranslateAnimation(1, 0.0f, 1, 0.0f, 1, 1.0f, 1, 0.0f);
                translate.setDuration(300L);
                set.addAnimation(alpha);
                set.addAnimation(translate);
                view.startAnimation(set);
                // The current user stands in as creator when the conference has no creator id.
                String creatorId = StringUtils2.isEmpty(conference.getCreatorId()) ? AppMgr.getUserId() : conference.getCreatorId();
                // A reserved conference (reserve flag 1) shows its reserved start time; any other
                // conference shows its creation time.
                String conferenceTime = conference.getReserveEnable() == 1 ? conference.getReserveStartTime()
                        : conference.getCreateTime();
                ConferenceInfo info = new ConferenceInfo(
                        AppMgr.getUserId(), creatorId, conference.getConfName(),
                        conference.getConferenceId(), conferenceTime);
                info.setTelNums(conference.getTelNums());
                info.setInviterName(AppMgr.getUserName());
                info.setCreaterName(conference.getCreatorName());
                info.setPassword(conference.getPassword());

                if (conference.getRoomInfo() != null) {
                    info.setEntity(ConferenceUtils.isEntityRoomConference(conference));

                    // Joins city, position and room name with dashes. For example, city "A",
                    // position "B" and room "C" give "A-B-C", and position "B" with room "C" but
                    // no city gives "B-C".
                    StringBuilder sb = new StringBuilder();
                    if (!TextUtils.isEmpty(conference.getRoomInfo().getCity()) && (!TextUtils.isEmpty(conference.getRoomInfo().getPosition()) || !TextUtils.isEmpty(conference.getRoomInfo().getConfRoomName()))) {
                        sb.append(conference.getRoomInfo().getCity());
                        sb.append("-");
                    } else if (!TextUtils.isEmpty(conference.getRoomInfo().getCity())) {
                        sb.append(conference.getRoomInfo().getCity());
                    }
                    if (!TextUtils.isEmpty(conference.getRoomInfo().getPosition())) {
                        sb.append(conference.getRoomInfo().getPosition());
                    }
                    if (!TextUtils.isEmpty(conference.getRoomInfo().getPosition()) && !TextUtils.isEmpty(conference.getRoomInfo().getConfRoomName())) {
                        sb.append("-");
                    }
                    if (!TextUtils.isEmpty(conference.getRoomInfo().getConfRoomName())) {
                        sb.append(conference.getRoomInfo().getConfRoomName());
                    }

                    // The position is set only when at least one part was appended.
                    if (!TextUtils.isEmpty(sb)) {
                        info.setPosition(sb.toString());
                    }
                }
                view.findViewById(R.id.copy_share).setOnClickListener(new IndexedClickListener(8, self, info));
                // Width -1 is MATCH_PARENT and height -2 is WRAP_CONTENT, giving a full-width
                // sheet as tall as its content.
                PopupWindow popupWindow = new PopupWindow(view, -1, -2);
                View itemShareWx = view.findViewById(R.id.share_wexin);
                itemShareWx.setOnClickListener(new ShareWechatClickListener(self, info, popupWindow));
                view.findViewById(R.id.share_qq).setOnClickListener(new ShareQqClickListener(self, info, popupWindow));
                view.findViewById(R.id.share_contact).setVisibility(View.GONE);
                View itemShareSMS = view.findViewById(R.id.share_sms);
                itemShareSMS.setOnClickListener(new ShareSmsClickListener(self, info, popupWindow));
                TextView itemShareRX = (TextView) view.findViewById(R.id.share_rongxin);
                // The row is hidden outside that flavor but still gets its listener.
                if (!AppConfig.isRongXinFlavor()) {
                    itemShareRX.setVisibility(View.GONE);
                }
                itemShareRX.setOnClickListener(new ConferenceShareClickListener(self, conference, info, popupWindow));

                view.findViewById(R.id.cancel).setOnClickListener(new DismissPopupListener(self, popupWindow));
                View third = view.findViewById(R.id.third_part_device);
                third.setOnClickListener(new ClickDispatcher2(3));

                // Visibility checks
                int wxVisibility;
                // The WeChat and SMS rows are shown only when ConferenceManager has a
                // confShareListener registered.
                if (ConferenceManager.getInstance().confShareListener == null) {
                    wxVisibility = 8;
                } else {
                    ((ConferenceShareHelper) ConferenceManager.getInstance().confShareListener).getClass();
                    wxVisibility = 0;
                }
                itemShareWx.setVisibility(wxVisibility);

                int smsVisibility;
                if (ConferenceManager.getInstance().confShareListener == null) {
                    smsVisibility = 8;
                } else {
                    ((ConferenceShareHelper) ConferenceManager.getInstance().confShareListener).getClass();
                    smsVisibility = 0;
                }
                itemShareSMS.setVisibility(smsVisibility);

                // The third-party device row follows the USER_INVITE_THIRD_DEVICE flag.
                third.setVisibility(ConferenceFlags.USER_INVITE_THIRD_DEVICE ? View.VISIBLE : View.GONE);
                popupWindow.setBackgroundDrawable(new ColorDrawable(0));
                // Gravity 81 is BOTTOM combined with CENTER_HORIZONTAL, anchoring the sheet to the
                // bottom of the window.
                popupWindow.showAtLocation(anchorView, 81, 0, 0);
                popupWindow.setOutsideTouchable(true);
                popupWindow.setFocusable(true);
                popupWindow.update();
                WindowManager.LayoutParams layoutParams = self.getActivity().getWindow().getAttributes();
                // Dims the activity window to 0.7 alpha while the popup is up;
                // ShareDismissListener is registered for the dismissal.
                layoutParams.alpha = 0.7f;
                self.getActivity().getWindow().setAttributes(layoutParams);
                popupWindow.setOnDismissListener(new ShareDismissListener(self));
                return;
            case 2:
                AlertDialogBuilder dialogbuilder = new AlertDialogBuilder(this.listFragment.getContext()).builder();
                dialogbuilder.setTitle("");
                // A conference that still has members gets the is_dismiss_conf message; an empty
                // one gets dismiss_conf.
                boolean b = netConference.getConfMembers().size() > 0;
                int id = R.string.dismiss_conf;
                if (b) {
                    id = R.string.is_dismiss_conf;
                }
                dialogbuilder.setMessage(AppContextHolder.getLocalizedContext().getString(id));
                dialogbuilder.setNegativeButton("", new EmptyClickListener(this));
                dialogbuilder.setPositiveButton("", new DismissConfirmListener(this, item));
                dialogbuilder.show();
                return;
            case 3:
                // Both id 3 and a confirmed id 2 can reach DismissResultCallback, which uses the
                // item id to choose between dismiss and cancel texts.
                ConferenceService.disMeeting(this.netConference.getConferenceId(), true, new DismissResultCallback(this, item));
                return;
            default:
                return;
        }
    }
}
