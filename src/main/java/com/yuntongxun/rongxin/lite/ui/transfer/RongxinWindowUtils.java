/*
 * Builds and shows the full-screen confirmation popup used when forwarding a message.
 * showRetransmits inflates the layout, wraps it in a RongXinPopup, wires the confirm and cancel
 * buttons, fills the title, optional extra message, target name, member count and avatar, and then
 * shows the popup centred on the activity. Every button press reports to an
 * OnRongXinWindowListener, then dismisses the popup and clears the focusable and touchable flags
 * that showDialog set. If the title is empty, nothing is shown and null is returned.
 */
package com.yuntongxun.rongxin.lite.ui.transfer;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.yuntongxun.plugin.rxcontacts.localcontacts.OrgChartCache;
import com.yuntongxun.rongxin.lite.R;

import java.util.List;

import app.core.CompositeHelper;
import app.core.EmployeeDbManager;
import app.core.GroupAvatarUtils;
import app.core.PhotoGlideHelper;
import app.core.StringUtils2;
import app.core.Logger6;

/**
 * 窗口工具类，显示转发确认提示窗
 *
 */

public class RongxinWindowUtils {

    public static final String TAG = "RongXin.RongxinWindowUtils";

    /**
     * 窗口监听器，主要处理确定和取消按钮事件
     *
     */
    public interface OnRongXinWindowListener {
        /**
         * isConfirm is true for the confirm button and false for cancel. The default wiring passes
         * null and 0 for the other two arguments; the confirm handler set in showRetransmits
         * passes the button label and the confirm button's id.
         */
        void onRongXinWindowClick(boolean isConfirm,String beenHideLabel,int rId);
    }

    private static View inflateView(Context contextObj,int resourceId) {
        LayoutInflater inflate = (LayoutInflater)contextObj.getSystemService(contextObj.LAYOUT_INFLATER_SERVICE);
        // Inflated with no parent, so the popup's MATCH_PARENT size set in createRongxinWindow
        // decides the layout size.
        View view = inflate.inflate(resourceId, null);
        return view;
    }

    private static RongXinPopup createRongxinWindow(View contentViewObj) {
        RongXinPopup rongxinWindow;
        int  width=ViewGroup.LayoutParams.MATCH_PARENT;
        int  height=ViewGroup.LayoutParams.MATCH_PARENT;

        rongxinWindow = new RongXinPopup(contentViewObj, width, height);
        return rongxinWindow;
    }

    /**
     * 确认提示窗的相关事件
     */
    private static void setOnClickListener(View view,final OnRongXinWindowListener listener,final RongXinPopup window){
        // The confirm button is assumed to exist in the layout; the cancel button is looked up
        // with a null check, so layouts without it still work.
        View confirmBtn=view.findViewById(com.yuntongxun.plugin.common.R.id.confirm_dialog_btn1);
        confirmBtn.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                if(listener!=null){
                    listener.onRongXinWindowClick(true,null,0);
                }
                window.dismiss();
                window.setFocusable(false);
                window.setTouchable(false); }
        });
        Button btn2=(Button) view.findViewById(com.yuntongxun.plugin.common.R.id.confirm_dialog_btn2);
        if(btn2!=null){
            btn2.setOnClickListener(new View.OnClickListener() {
                public void onClick(View v) {
                    if(listener!=null){
                        listener.onRongXinWindowClick(false,null,0);
                    }
                    window.dismiss();
                    window.setFocusable(false);
                    window.setTouchable(false);
                }
            });
        }
    }

    /**
     * isGone is the visibility value to apply when the text is empty and isControlVisibility is
     * true. The text is always set, and non-empty text never changes visibility. For example, a
     * null count with true and View.GONE hides the count view.
     */
    private static void setTextById(View view,int tvId, String textValue,boolean isControlVisibility,int isGone){
        TextView tv=(TextView) view.findViewById(tvId);
        if(tv!=null){
            tv.setText(textValue);
            if(isControlVisibility&&StringUtils2.isEmpty(textValue)){
                tv.setVisibility(isGone);
            }
        }
    }


    private static void showDialog(Activity activity,RongXinPopup window) {
        try {
            // Showing a popup over a finishing or missing activity is skipped; any exception from
            // showing is logged and swallowed, so callers get no error.
            if(activity==null||activity.isFinishing()){
                return;
            }
            // The popup needs the input method and resizes for the soft keyboard; it is made
            // focusable and touchable only while shown.
            window.setInputMethodMode(RongXinPopup.INPUT_METHOD_NEEDED);
            window.setSoftInputMode(
                    WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
            window.setFocusable(true);
            window.setTouchable(true);
            window.showAtLocation(activity.getWindow().getDecorView(), Gravity.CENTER, 0, 0);
        } catch (Exception e) {
            CompositeHelper.logExceptionLines(e, new StringBuilder("show dialog fail: "), TAG);
        }
    }

    private static void showExMessage(String exmessage,View view){
        TextView tv=(TextView) view.findViewById(R.id.tv_msg);
        // An empty extra message hides its view entirely instead of leaving a blank line;
        // otherwise the view is shown with the text.
        if(StringUtils2.isEmpty(exmessage)){
            tv.setVisibility(View.GONE);
        }else {
            tv.setVisibility(View.VISIBLE);
            tv.setText(exmessage);
        }
    }


    public static RongXinPopup showRetransmits(Activity activity, final String avatarUseName,String secUseName,String apptitle,String tvText,
                                               String exmessage, String tvTextCount, String commitBtn, final OnRongXinWindowListener listener){
        final View view = inflateView(activity, R.layout.confim_dialog_item);
        final RongXinPopup window=createRongxinWindow(view);
        // The buttons are wired before the title check, but on the early return the popup is never
        // shown.
        setOnClickListener(view,listener,window);
        if(StringUtils2.isEmpty(apptitle)){
            Logger6.logDebugTagged(TAG, "showDialogItem fail,title or  message is empty");
            return null;
        }else{
            setTextById(view,R.id.confirm_dialog_title_tv,apptitle,false,0);
            showExMessage(exmessage, view);
            TextView stv=  (TextView) view.findViewById(R.id.confirm_dialog_message_tv);
            // This first choice of message text is always overwritten below when the view exists,
            // either by tvText in the group branch or by a display name in the person branch.
            if(!StringUtils2.isEmpty(avatarUseName)){
                stv.setText(avatarUseName);
            }else {
                stv.setText(tvText);
            }
            setTextById(view,R.id.confirm_dialog_count_tv,tvTextCount,true,View.GONE);
            final Button btn=  (Button) view.findViewById(com.yuntongxun.plugin.common.R.id.confirm_dialog_btn1);
            if(!StringUtils2.isEmpty(commitBtn)){
                btn.setText(commitBtn);
            }
            // The first letter of avatarUseName, ignoring case, picks the branch. With "g" the
            // message shows tvText and a group avatar is built from secUseName; otherwise
            // secUseName is treated as an account whose display name, falling back to the account
            // itself, and photo are shown.
            if(avatarUseName!=null&&avatarUseName.toLowerCase().startsWith("g")){
                stv.setText(tvText);
                GroupAvatarUtils.showGroupAvatar(activity,(ImageView)view.findViewById(R.id.confirm_dialog_thumb_iv),secUseName);
            }else{
                TextView tvCount=(TextView) view.findViewById(R.id.confirm_dialog_count_tv);
                ImageView imgView=(ImageView) view.findViewById(R.id.confirm_dialog_thumb_iv);

                List<String> chkallDept = OrgChartCache.chkall_level_list;
                if(stv!=null||imgView!=null){
                    if(stv!=null){
                        String nickName = EmployeeDbManager.getInstance().getDisplayName(secUseName);
                        stv.setText(TextUtils.isEmpty(nickName)?secUseName:nickName);
                    }if(imgView!=null){
                        PhotoGlideHelper.displayAccountPhoto(imgView.getContext(), secUseName, imgView, true);
                    }
                }
            }
            // Replaces the confirm listener set by setOnClickListener, so confirm reports the
            // commit label and button id instead of null and 0; cancel keeps the default listener.
            btn.setOnClickListener(new View.OnClickListener() {
                public void onClick(View v) {
                    if(listener!=null){
                        listener.onRongXinWindowClick(true,commitBtn,com.yuntongxun.plugin.common.R.id.confirm_dialog_btn1);
                    }
                    window.dismiss();window.setFocusable(false);window.setTouchable(false); }
            });
        }
        // Shown only after all content is filled in. The window is returned even if showDialog
        // skipped showing it.
        RongxinWindowUtils.showDialog(activity,window);
        return window;
    }

}
