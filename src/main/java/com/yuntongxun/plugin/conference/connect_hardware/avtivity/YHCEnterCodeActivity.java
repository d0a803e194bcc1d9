/*
 * Screen where the user types a conference code, which is checked locally and then verified with
 * the server. onCreate builds an EnterCodeBinding from the displayed layout's code field and OK
 * button. It also adds a TextWatcher that keeps the button's enabled state in step with the
 * text. submitConfCode sends a verify request, and RoomCodeCallback handles the reply.
 * RoomCodeCallback reads the tag, confID and fetchRoomCount back from this activity.
 */
package com.yuntongxun.plugin.conference.connect_hardware.avtivity;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatEditText;

import com.yuntongxun.plugin.R;
import com.yuntongxun.plugin.common.AppMgr;
import com.yuntongxun.plugin.common.common.utils.CommonUtils;
import com.yuntongxun.plugin.common.ui.ECSuperActivity;
import com.yuntongxun.plugin.common.ui.widget.ConfEditText;
import com.yuntongxun.plugin.okhttp.common.BaseRequestService;

import java.util.regex.Pattern;

import app.core.ApiRequestHelper;
import app.core.CalendarApi;
import app.core.DispatchClickListener2;
import app.core.EnterCodeBinding;
import app.core.EnterCodeRequest;
import app.core.LicenseInfoCallback3;
import app.core.Preconditions;
import app.core.StringUtils2;
import app.core.ToastUtil;
import app.core.ViewBindingUtils;

public final class YHCEnterCodeActivity extends ECSuperActivity {

    private final String TAG = "YHCEnterCodeActivity";
    private EnterCodeBinding binding;
    /**
     * Set from the confID intent extra in onCreate. RoomCodeCallback checks its length to choose
     * between joining and deleting the room.
     */
    private String confID = "";

    /**
     * Reads the code through the binding and stops silently when the text is empty.
     */
    public static void submitConfCode(YHCEnterCodeActivity yhcEnterCodeActivity){
        EnterCodeBinding enterCodeBinding = yhcEnterCodeActivity.binding;
        AppCompatEditText conferenceCodeEditText;

        String obj = String.valueOf((enterCodeBinding == null || (conferenceCodeEditText = enterCodeBinding.yhcEnterCode) == null) ? null : conferenceCodeEditText.getText());


        if (TextUtils.isEmpty(obj)) {
            return;
        }
        // The code must be one or more ASCII letters or digits. AB12 is sent, while AB-12 or a
        // code with spaces only shows the tip toast.
        String regex = "^[A-Za-z0-9]+$";
        if (!Pattern.compile(regex).matcher(obj).matches()) {
            ToastUtil.showSuccess(yhcEnterCodeActivity.getString(R.string.yhc_str_enter_code_check_tips));
            return;
        }


        EnterCodeRequest enterCodeRequest = new EnterCodeRequest(obj);
        // The request is enqueued asynchronously, so this method returns at once and
        // RoomCodeCallback handles the reply later.
        BaseRequestService.getRetrofit().create(CalendarApi.class).verifyCode(enterCodeRequest, AppMgr.getUserId()).enqueue(new RoomCodeCallback(yhcEnterCodeActivity));
    }

    /**
     * Requests licence information for a window from now to two hours ahead (7200000 ms). It
     * returns whatever LicenseInfoCallback3 has placed in the one-element array's first slot by
     * the time requestVerify returns.
     */
    public static final int fetchRoomCount(YHCEnterCodeActivity yhcEnterCodeActivity){
        int[] confNum = new int[1];
        ApiRequestHelper.requestVerify( CommonUtils.formatZoneTime(System.currentTimeMillis()),  CommonUtils.formatZoneTime(System.currentTimeMillis() + 7200000),
                null, new LicenseInfoCallback3(confNum, yhcEnterCodeActivity));
        return confNum[0];
    }

    /** The code currently typed in the code field; "" before the binding exists. */
    public static String getInputCode(YHCEnterCodeActivity yhcEnterCodeActivity) {
        EnterCodeBinding enterCodeBinding = yhcEnterCodeActivity.binding;
        if (enterCodeBinding == null || enterCodeBinding.yhcEnterCode == null) {
            return "";
        }
        return String.valueOf(enterCodeBinding.yhcEnterCode.getText());
    }

    @Override
    public final int getLayoutId(){
        return R.layout.activity_yhc_enter_code;
    }



    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The layout that the base class shows from getLayoutId, so the binding acts on the
        // displayed views. Both required views are looked up before anything else is set up.
        View rootView = getActivityLayoutView();
        int viewId = R.id.yhc_enter_code;
        ConfEditText codeEditText = (ConfEditText) ViewBindingUtils.findChildViewById(viewId, rootView);
        if (codeEditText != null) {
            // viewId is advanced before each lookup, so if a view is missing, the exception below
            // names the one that failed.
            viewId = R.id.yhc_enter_code_ok;
            Button okButton = (Button) ViewBindingUtils.findChildViewById(viewId, rootView);
            if (okButton != null) {
                binding = new EnterCodeBinding((LinearLayout) rootView, codeEditText, okButton);
                setActionBarTitle(getString(R.string.yhc_str_enter_code_text));
                String extraConfId = getIntent().getStringExtra("confID");
                confID = extraConfId != null ? extraConfId : "";

                EnterCodeBinding enterCodeBinding = binding;
                TextView conferenceCodeEditText = enterCodeBinding != null ? enterCodeBinding.yhcEnterCode : null;
                if (conferenceCodeEditText != null) {
                    conferenceCodeEditText.addTextChangedListener(new TextWatcher() {
                        @Override
                        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                        }


                        @Override
                        public void afterTextChanged(Editable s) {


                            EnterCodeBinding enterCodeBinding2 = binding;
                            Boolean okEnabled = (enterCodeBinding2 != null && enterCodeBinding2.yhcEnterCodeOk != null) ? Boolean.valueOf(enterCodeBinding2.yhcEnterCodeOk.isEnabled()) : null;
                            Preconditions.assertNotNull(okEnabled);
                            // A disabled button with some text triggers updateConfirmButton(true),
                            // which still keeps the button disabled when the text is only spaces.
                            // Clearing the field disables an enabled button.
                            if (!okEnabled && String.valueOf(s).length() > 0) {
                                updateConfirmButton(true);
                            } else if (String.valueOf(s).length() == 0) {
                                EnterCodeBinding enterCodeBinding3 = binding;
                                if (enterCodeBinding3 != null && enterCodeBinding3.yhcEnterCodeOk != null
                                        && enterCodeBinding3.yhcEnterCodeOk.isEnabled()) {
                                    updateConfirmButton(false);
                                }
                            }
                        }


                        @Override
                        public void onTextChanged(CharSequence s, int start, int before, int count) {
                        }
                    });
                }
                // Starts with OK disabled regardless of any initial text.
                updateConfirmButton(false);

                EnterCodeBinding enterCodeBinding2 = binding;
                View verifyCodeButton = enterCodeBinding2 != null ? enterCodeBinding2.yhcEnterCodeOk : null;
                if (verifyCodeButton != null) {
                    verifyCodeButton.setOnClickListener(new DispatchClickListener2(YHCEnterCodeActivity.this, 14));
                }
                return;
            }
        }
        // Reached only when one of the two lookups returned null. The message includes the full
        // resource name of that id.
        String resourceName = rootView.getResources().getResourceName(viewId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }


    public final String getTag() {
        return this.TAG;
    }

    public static final EnterCodeBinding getBinding(YHCEnterCodeActivity yhcEnterCodeActivity) {
        return yhcEnterCodeActivity.binding;
    }

    public final String getConfID() {
        return this.confID;
    }


    /**
     * Enables the OK button only when z is true and the trimmed text is non-empty. Example: three
     * typed spaces pass z as true, but the trimmed text is empty. The button therefore stays
     * disabled until a visible character is typed.
     */
    public final void updateConfirmButton(boolean z) {
        EnterCodeBinding enterCodeBinding = binding;
        AppCompatEditText conferenceCodeEditText;
        Editable text = (enterCodeBinding == null || (conferenceCodeEditText = enterCodeBinding.yhcEnterCode) == null) ? null : conferenceCodeEditText.getText();
        Preconditions.assertNotNull(text);


        String obj = text.toString().trim();


        EnterCodeBinding enterCodeBinding2 = binding;
        View verifyCodeButton = enterCodeBinding2 != null ? enterCodeBinding2.yhcEnterCodeOk : null;
        if (verifyCodeButton == null) {
            return;
        }
        verifyCodeButton.setEnabled(z && !StringUtils2.isEmpty(obj));
    }
}
