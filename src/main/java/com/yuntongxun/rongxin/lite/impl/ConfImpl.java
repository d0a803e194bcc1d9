/*
 * Acts as the app-side hook for the conference plugin: it supplies media server settings, binds
 * member avatars and nicknames, rebroadcasts external conference notifications and drives the
 * member-invite flow. Inviting is a hand-off in two steps. First, onConfInvite or onGetConfMember
 * stores a ConfMemberListener in the shared onReturnMemberCallback field and the contact picker is
 * launched. Later, the static returnMembers delivers the chosen members to that listener exactly
 * once and then clears it. Because one holder-created instance keeps this field between calls,
 * only one invite can be pending at a time.
 */
package com.yuntongxun.rongxin.lite.impl;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.TranslateAnimation;
import android.widget.ImageView;
import android.widget.Toast;

import com.yuntongxun.ecsdk.conference.ECConferenceNotification;
import com.yuntongxun.plugin.R;
import com.yuntongxun.plugin.common.AppMgr;
import com.yuntongxun.plugin.conference.bean.NetMeetingMember;
import com.yuntongxun.plugin.conference.bean.YHCConfMember;
import com.yuntongxun.plugin.conference.conf.ConferenceService;
import com.yuntongxun.plugin.conference.manager.inter.AVATAR_TYPE;
import com.yuntongxun.plugin.conference.manager.inter.MEMBER_TYPE;
import com.yuntongxun.plugin.conference.manager.inter.RETURN_TYPE;
import com.yuntongxun.plugin.conference.manager.inter.ScreenTypeEnum;
import com.yuntongxun.plugin.greendao3.helper.RXEmployee;
import com.yuntongxun.plugin.im.manager.ImChatManager;
import com.yuntongxun.rongxin.lite.ui.meeting.MeetingSelectContacts;

import java.util.ArrayList;
import java.util.List;

import app.core.AppConfig;
import app.core.AppContextHolder;
import app.core.TextAvatarDrawable;
import app.core.BackwardSupportUtil;
import app.core.CallStateChecker;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import app.core.ConfInviteCallback;
import app.core.ConfMemberCallback;
import app.core.ConfMemberDisplayCallback;
import app.core.ConfMemberListener;
import app.core.ConferenceInfo;
import app.core.ConferenceManager;
import app.core.ConferenceNotifyListener;
import app.core.ConferenceUtils;
import app.core.DiskCacheStrategy2;
import com.bumptech.glide.request.RequestOptions;
import app.core.EmployeeDbManager;
import app.core.EmployeeManager;
import app.core.GlideImageHelper;
import app.core.LiveConfigProvider;
import app.core.Logger6;
import app.core.MediaConfigInfo;
import app.core.OnLandscapeOrPortraitListener;
import app.core.RoundedCornerTransform;
import app.core.StringUtils2;
import app.core.ToastUtil;

public class ConfImpl implements ConfMemberDisplayCallback,ConfMemberCallback, ConferenceNotifyListener, LiveConfigProvider,ConfInviteCallback,OnLandscapeOrPortraitListener,CallStateChecker {
    private final static String TAG = "ConfImpl";
    /**
     * Listener for the pending invite. onConfInvite and onGetConfMember set it, and returnMembers
     * clears it after one delivery, so a second returnMembers call does nothing.
     */
    private ConfMemberListener onReturnMemberCallback;


    public static ConfImpl getInstance() {
        // The instance is created once, when ConfImplHolder is first loaded on this call.
        return ConfImplHolder.instance;
    }

    private static class ConfImplHolder {
        private static ConfImpl instance = new ConfImpl();
    }

    private ConfImpl() { }

    public static void returnMembers(List<YHCConfMember> members) {
        // Passes a default member count of 1.
        returnMembers(members ,1);
    }

    public static void returnMembers(List<YHCConfMember> members,int memberCount) {
        ConfImpl impl = ConfImpl.getInstance();
        // The holder always creates the instance, so the guard that matters here is the missing
        // listener; in that case the members are dropped.
        if (impl == null || impl.onReturnMemberCallback == null) {
            return;
        }
        impl.onReturnMemberCallback.onReturnMembers(members ,memberCount);
        // Clearing the field right after the call means each listener receives at most one result.
        impl.onReturnMemberCallback = null;
    }

    public ScreenTypeEnum getScreenType() {
        // Always asks for sensor-driven screen orientation.
        return ScreenTypeEnum.SENSOR;
    }

    @Override
    public String onGetConferenceConfigUrl() {
        return null;
    }

    @Override
    public MediaConfigInfo onGetMediaConfigInfo() {
        // The URL, the access key and the secret key each fall back to a built-in value when their
        // own AppConfig entry is empty, independently of the other two.
        String confUrl = AppConfig.CONF_RONGSHI_URL;
        if(StringUtils2.isEmpty(AppConfig.CONF_RONGSHI_URL)){
            confUrl = "https://meeting.example:443";
        }
        String accessKey = AppConfig.CONF_ACCESS_KEY;
        if(StringUtils2.isEmpty(AppConfig.CONF_ACCESS_KEY)){
            accessKey = "demo_access";
        }
        String secretKey = AppConfig.CONF_SECRET_KEY;
        if(StringUtils2.isEmpty(AppConfig.CONF_SECRET_KEY)){
            secretKey = "demo_secret";
        }
        return new MediaConfigInfo(confUrl,accessKey,secretKey);
    }

    /**
     * setPackage limits the broadcast to this app's own components, and a receiver's filter must
     * match both the action and the data URI to get it.
     */
    private void buildIntent(ECConferenceNotification notify){
        Intent notification = new Intent("com.yuntongxun.action.intent.meetingNewsReceiver");
        notification.setData(Uri.parse("download://com.yuntongxun.plugin.meeting/news?internal=true"));
        notification.setPackage(AppContextHolder.getPackageName());
        notification.putExtra("ECConferenceNotification",notify);
        AppContextHolder.sendBroadcastToReceivers(AppContextHolder.getContext(),notification);
    }


    /**
     * 内部处理通知信息
     */
    @Override
    public void onInternalDealNotify(ECConferenceNotification notification) {

    }

    /**
     * 外部处理通知信息
     */
    @Override
    public void onExternalDealNotify(ECConferenceNotification notification) {
        // External notifications are rebroadcast through buildIntent, while onInternalDealNotify
        // ignores the ones passed to it.
        buildIntent(notification);
    }

    @Override
    public void onBindAvatar(Context context, ImageView imageView, AVATAR_TYPE avatarType, String avatarKey, String memberId, MEMBER_TYPE idType) {
        // Only members identified by an app account get an avatar; for any other id type the
        // ImageView is left untouched.
        if(idType == MEMBER_TYPE.MEMBER_APP_NUM){
            RXEmployee employee = EmployeeManager.getInstance().getEmployee(memberId, false);
            String url = "";
            // The same placeholder built from the avatar type, key and member id is used both
            // while loading and on error; an employee that EmployeeManager does not know leaves
            // url as an empty string.
            TextAvatarDrawable options = ConferenceUtils.buildAvatar(avatarType, avatarKey, memberId);
            if(employee != null){
                url = employee.getUrl();
            }
            RequestOptions optionCirclePlugin = GlideImageHelper.option_circle_plugin;
            if (context == null) {
                Logger6.error("RongXin.GlideHelper", "displayNormalPhoto fail context nil");
                return;
            }
            // Glide rejects loads into a destroyed Activity, so this is checked up front, and only
            // when the context is an Activity.
            if (context instanceof Activity && ((Activity) context).isDestroyed()) {
                Logger6.error("RongXin.GlideHelper", "You cannot start a load for a destroyed activity");
                return;
            }
            if (imageView == null) {
                Logger6.error("RongXin.GlideHelper",
                        "displayNormalPhoto fail com.yuntongxun.plugin.common.view nil and , url " + url);
                return;
            }
            Logger6.debug("RongXin.GlideHelper", " display normal photo url " + url + " ,imageview " + imageView);
            // The request disables animation, caches every variant on disk and applies a center
            // crop followed by rounded corners with radius 3.
            com.bumptech.glide.Glide.with(context).load(url)
                    .dontAnimate()
                    .placeholder(options)
                    .error(options)
                    .diskCacheStrategy(DiskCacheStrategy2.ALL)
                    .transform(new CenterCrop(), new RoundedCornerTransform(3))
                    .into(imageView);
        }
    }

    @Override
    public void OnAvatarClickListener(Context context, String memberId, MEMBER_TYPE idType) {
        // A click on an avatar is only logged, at error level.
        Logger6.error(TAG,"memberId is " + memberId +" idType is " + idType);
    }

    @Override
    public String onBindNickName(Context context, String nick, String memberId, MEMBER_TYPE idType) {
        Logger6.debug(TAG, "onBindNickName " + memberId);
        // An empty memberId skips the lookup and is returned unchanged.
        if (!TextUtils.isEmpty(memberId)) {
            String nickName = EmployeeManager.getInstance().getNickName(memberId);
            Logger6.debug(TAG, "onBindNickName " + nickName + " ,userId " + memberId);

            // When no nickname is known and EmployeeManager reports that the account needs an
            // update, the registered view listener is asked to refresh it; this call still falls
            // back to returning memberId.
            if(BackwardSupportUtil.isEmpty(nickName)){
                if (EmployeeManager.getInstance().needsAccountUpdate(memberId)){
                    if (ImChatManager.getInstance().onImBindViewListener != null){
                        ImChatManager.getInstance().onImBindViewListener.onUpdateaAcountInfo(AppContextHolder.getContext(), memberId);
                    }
                }
            }
            if (!BackwardSupportUtil.isEmpty(nickName)) {
                return  nickName;
            }
        }
        // Example: if the stored nickname for id "u1" is "N" the result is "N"; with no stored
        // nickname the result is "u1".
        return memberId;
    }

    @Override
    public boolean isCall() {
        // Always reports that no call is active.
        return false;
    }

    @Override
    public void onConfInvite(View v, Activity activity, ConferenceInfo info, ConfMemberListener listener) {
        // The listener is stored before inviteMember runs its size check, so it stays set even
        // when the invite is refused.
        onReturnMemberCallback = listener;
        inviteMember(activity);
    }

    private void inviteMember(Activity activity) {
        // Refuses only when the current member count is strictly above maxMembers. Example: with
        // maxMembers 10, 11 members are refused and 10 members go ahead.
        int memberCount = ConferenceService.getMembers().size();
        if(memberCount  > ConferenceService.getInstance().maxMembers){
            ToastUtil.showMessage(activity.getString(R.string.yhc_str_over_maximum_number_people), Toast.LENGTH_SHORT);
            return;
        }
        // Without a registered onGetMemberListener, nothing is opened after the size check.
        if(ConferenceManager.getInstance().onGetMemberListener != null) {
            int realCall = 0;
            List<NetMeetingMember> members = ConferenceService.getMembers();
            ArrayList<YHCConfMember> outCalls = new ArrayList<>();
            if (members != null) {

                for (int i = 0; i < members.size(); i++) {
                    NetMeetingMember member = members.get(i);
                    if (member != null) {
                        // skip the PC desktop-sharing pseudo member
                        if(!"&*PC桌面共享*&".equals(member.getMemberName())) {
                            // Each member that is kept is reduced to its account, out-call flag
                            // and phone number, and those whose state counts as in-call are
                            // tallied in realCall.
                            YHCConfMember yhcMember = new YHCConfMember();
                            yhcMember.setAccount(member.getAccount());
                            yhcMember.setOutCall(member.getOutCall());
                            yhcMember.setPhoneNum(member.getPhoneNum());
                            if (ConferenceService.isOngoingState(member.getState())) {
                                realCall++;
                            }
                            outCalls.add(yhcMember);
                        }
                    }
                }
            }
            // memberCount is reused for the remaining count, and the limit passed on is realCall
            // plus that remainder. Example: 3 members in call and 5 remaining give a limit of 8.
            memberCount = ConferenceService.getRemainingCount();
            ConferenceManager.getInstance().onGetMemberListener.onGetConfMember(activity, RETURN_TYPE.INSTANT_CONFERENCE,onReturnMemberCallback , outCalls,realCall + memberCount);
        }
    }

    /**
     * Fades the view from alpha 0 to 1 while sliding it up from one own height below into its
     * place, both over 300 ms.
     */
    private void showAnimation(View v){
        AnimationSet set = new AnimationSet(false);
        Animation alphaAni = new AlphaAnimation(0 , 1);
        alphaAni.setDuration(300);
        Animation translateAni = new TranslateAnimation(Animation.RELATIVE_TO_SELF , 0 , Animation.RELATIVE_TO_SELF , 0,
                Animation.RELATIVE_TO_SELF , 1 , Animation.RELATIVE_TO_SELF, 0);
        translateAni.setDuration(300);
        set.addAnimation(alphaAni);
        set.addAnimation(translateAni);
        v.startAnimation(set);
    }
    @Override
    public void onGetConfMember(Context context,  RETURN_TYPE type,ConfMemberListener listener, List<YHCConfMember> list, int maxCount) {

        // Replaces any pending listener, so the picker's result goes to the most recent caller.
        onReturnMemberCallback = listener;
        List<String> defaultMember = new ArrayList<>();
        for (YHCConfMember member : list) {
            // A cached employee's account is preferred when one is found, otherwise the member's
            // own account is used; every input member yields one entry, duplicates included.
            RXEmployee employee = EmployeeDbManager.getInstance().getEmployeeCached(member.getAccount());
            if (employee != null) {
                defaultMember.add(employee.getAccount());
            }else {
                defaultMember.add(member.getAccount());
            }
        }

        Intent intent = new Intent(context , MeetingSelectContacts.class);
        // The meeting type flag is 0 for out-call conferences, 4 for live conferences and 1 for
        // every other type.
        if(type == RETURN_TYPE.OUTCALL_CONFERENCE){
            intent.putExtra("flag_meeting_type",0);
        }else if(type == RETURN_TYPE.LIVE_CONFERENCE){
            intent.putExtra("flag_meeting_type",4);
        }else{
            intent.putExtra("flag_meeting_type",1);
        }

        intent.putExtra("flag_meeting_invite",true);
        intent.putExtra("max_limit_num" , maxCount);
        // The current user is taken out of the preselected list (List.remove drops only the first
        // match) and is passed separately as the always-selected contact.
        if (defaultMember.contains(AppMgr.getUserId())){
            defaultMember.remove(AppMgr.getUserId());
        }
        intent.putExtra("already_select_contact", BackwardSupportUtil.joinWithComma(defaultMember));
        intent.putExtra("always_select_contact",AppMgr.getUserId());
        intent.putExtra("flag_meeting_conf",true);
        context.startActivity(intent);
    }
}
