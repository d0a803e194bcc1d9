/*
 * Builds a dialog for choosing a call type for one contact: back, direct, free or common call. The
 * constructor inflates the layout and hides or disables options based on the auth tags and the
 * cached employee data. It then wires all four options to one shared CallClickListener that holds
 * the number, SIP id and name. A tapped option starts its call and dismisses the dialog, but a
 * call only starts if setOnSelectCallTypeListener was called before the tap.
 */
package app.core;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.yuntongxun.ecsdk.ECVoIPCallManager;
import com.yuntongxun.plugin.dial.R;

import java.util.Arrays;

/**
 * 描述：选择呼叫类型的弹框
 */
public final class CallTypeDialog extends Dialog {
    /**
     * Only checked for null in CallClickListener and no method is ever called on it, so setting
     * any listener is all that lets calls start.
     */
    private CallTypeListener onSelectCallTypeListener;
    /**
     * Starts false, so the first tap on chooseCallType sets it true and shows the introduction
     * panel; each later tap flips it.
     */
    private boolean isExpand;
    private LinearLayout ll_introduce;
    /**
     * 上下文
     */
    private Context context;

    /**
     * param must hold at least three values, read as phone number, SIP id and name in that order;
     * fewer throws ArrayIndexOutOfBoundsException.
     */
    public CallTypeDialog(Context context, String... param) {
        super(context, com.yuntongxun.plugin.common.R.style.ccpalertdialog);
        isExpand = false;
        this.context = context;
        mRootView = View.inflate(context, com.yuntongxun.plugin.dial.R.layout.layout_call_type, null);
        backCall = (TextView) mRootView.findViewById(com.yuntongxun.plugin.dial.R.id.back_call);
        directCall = (TextView) mRootView.findViewById(com.yuntongxun.plugin.dial.R.id.direct_call);
        freeCall = (TextView) mRootView.findViewById(com.yuntongxun.plugin.dial.R.id.free_call);
        commonCall = (TextView) mRootView.findViewById(com.yuntongxun.plugin.dial.R.id.common_call);
        chooseCallType = (TextView)mRootView.findViewById(R.id.choosecalltype);
        ll_introduce = (LinearLayout)mRootView.findViewById(R.id.ll_introduce);
        // The auth tag is split on commas and matched by whole element, so "1,4" keeps direct call
        // but "14" does not; without "4" the option is blanked, disabled and its introduction
        // hidden.
        if(!Arrays.asList(AuthTagChecker.getInstance().getAuthTag().split(",")).contains("4")){
            directCall.setText("");
            directCall.setEnabled(false);
            mRootView.findViewById(R.id.introduce_direct_call).setVisibility(View.GONE);
        }
        // Same check with tag "5" for back call.
        if(!Arrays.asList(AuthTagChecker.getInstance().getAuthTag().split(",")).contains("5")){
            backCall.setText("");
            backCall.setEnabled(false);
            mRootView.findViewById(R.id.introduce_back_call).setVisibility(View.GONE);
        }
        // Free call stays visible but cannot be tapped when no employee is cached for the phone
        // number.
        if(EmployeeDbManager.getInstance().getEmployeeCached(param[0])==null){
            freeCall.setEnabled(false);
        }
        // One listener serves all four options and tells them apart by view id.
        final CallClickListener callClickListener = new CallClickListener(param[0], param[1], param[2]);
        backCall.setOnClickListener(callClickListener);
        directCall.setOnClickListener(callClickListener);
        freeCall.setOnClickListener(callClickListener);
        commonCall.setOnClickListener(callClickListener);

        chooseCallType.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                isExpand = !isExpand;
                ll_introduce.setVisibility(isExpand?View.VISIBLE:View.GONE);
            }
        });
        ((TextView)(mRootView.findViewById(R.id.introduce_back_call))).setText(Html.fromHtml(context.getString(R.string.str_introduce_back_call)));
        ((TextView)(mRootView.findViewById(R.id.introduce_free_call))).setText(Html.fromHtml(context.getString(R.string.str_introduce_free_call)));
        ((TextView)(mRootView.findViewById(R.id.introduce_direct_call))).setText(Html.fromHtml(context.getString(R.string.str_introduce_direct_call)));
        ((TextView)(mRootView.findViewById(R.id.introduce_common_call))).setText(Html.fromHtml(context.getString(R.string.str_introduce_common_call)));
    }

    private View mRootView;
    private TextView backCall;
    private TextView directCall;
    private TextView freeCall;
    private TextView commonCall;
    private TextView chooseCallType;

    public final void setOnSelectCallTypeListener(CallTypeListener listener) {
        this.onSelectCallTypeListener = listener;
    }

    /**
     * The view tree is already built in the constructor, so onCreate only attaches it.
     */
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(this.mRootView);
    }

    /**
     * Touching outside the dialog is then set to cancel it exactly when the flag is true.
     */
    public final void setCancelable(boolean flag) {
        super.setCancelable(flag);
        this.setCanceledOnTouchOutside(flag);
    }

    public interface CallTypeListener {
    }

    public final class CallClickListener implements View.OnClickListener {
        private String phoneNum;
        private String sip;
        private String name;

        public CallClickListener(String phoneNum, String sip, String name) {
            this.phoneNum = phoneNum;
            this.sip = sip;
            this.name = name;
        }

        @Override
        public void onClick(View v) {
            // Every branch dismisses the dialog even when no listener is set, so a tap on any
            // option always closes it.
            int id = v.getId();
            if (id == com.yuntongxun.plugin.dial.R.id.back_call) {
                if (onSelectCallTypeListener != null) {
                    com.yuntongxun.plugin.voip.VoipManager.startCall(context, ECVoIPCallManager.CallType.VOICE, name, phoneNum, phoneNum,
                            null, true, AvatarLoader.getInstance());
                }
                dismiss();
                return;
            }
            if (id == com.yuntongxun.plugin.dial.R.id.direct_call) {
                if (onSelectCallTypeListener != null) {
                    CallHelper2.callDirect(context, phoneNum, name);
                }
                dismiss();
                return;
            }
            if (id == com.yuntongxun.plugin.dial.R.id.free_call) {
                if (onSelectCallTypeListener != null) {
                    // A null or empty SIP id falls back to the phone number as the call target,
                    // e.g. sip "" with phoneNum "555" dials "555".
                    CallHelper2.callVoice(context, TextUtils.isEmpty(sip) ? phoneNum : sip, phoneNum, name, null);
                }
                dismiss();
                return;
            }
            if (id == com.yuntongxun.plugin.dial.R.id.common_call) {
                if (onSelectCallTypeListener != null) {
                    CallHelper2.startSystemCall(context, phoneNum);
                }
                dismiss();
            }
        }
    }
}
