/*
 * Login field for an account identifier whose label and hint follow the selected account type. The
 * two-argument constructor inflates the layout, caches the edit text, the delete icon and two
 * labels, and applies the default PhoneNumber text. It then hands this view to a text watcher, a
 * clear-text listener and a label click listener. setAccountType maps a code string to a type and
 * calls refreshHint to rewrite both labels and the hint. showAccountTypeDialog builds a bottom
 * dialog whose items each receive the view, a type value and the dialog.
 */
package com.yuntongxun.plugin.login.baseview;

import android.app.Dialog;
import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;

import com.yuntongxun.plugin.login.R;
import com.yuntongxun.plugin.login.common.LoginCheckUtils;

import app.core.PhoneTextWatcher;
import app.core.ClearTextClickListener;
import app.core.LoginPhoneClickListener;
import app.core.AccountTypeClickListener;
import app.core.MainThreadLiveData;
import app.core.PhoneDialogDismissListener;

public class YtxLoginPhoneView extends FrameLayout {

    public MainThreadLiveData<String> mPhoneViewLiveData = new MainThreadLiveData<>();
    /**
     * Starts as PhoneNumber, so the refreshHint call in the constructor shows the phone label
     * before any type is chosen.
     */
    private LoginCheckUtils.PurposeType mAccountType = LoginCheckUtils.PurposeType.PhoneNumber;
    private AppCompatEditText mPhoneEt;
    private ImageView mDeleteIv;
    private TextView mPhoneTv;
    private TextView mPhoneLabelTv;

    /**
     * Only the two-argument constructor sets this; refreshHint and the dialog read resources and
     * create views through it.
     */
    private Context mContext;

    public YtxLoginPhoneView(@NonNull Context context) {
        this(context, null);
    }

    public YtxLoginPhoneView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        // Stored first because refreshHint, called a few lines below, reads its strings through
        // mContext.
        mContext = context;
        // 1. 初始化View
        View.inflate(context, R.layout.ytx_view_login_phone, this);

        // 2. 初始化控件
        mDeleteIv = findViewById(R.id.delete_iv);
        mPhoneEt = findViewById(R.id.phone_et);
        mPhoneTv = findViewById(R.id.phone_tv);
        mPhoneLabelTv = findViewById(R.id.phone_label_tv);
        // Must follow the findViewById calls, since refreshHint writes to mPhoneEt and to both
        // labels.
        refreshHint();

        // 3. 添加监听器
        mPhoneEt.addTextChangedListener(new PhoneTextWatcher(this));
        mDeleteIv.setOnClickListener(new ClearTextClickListener(this));
        mPhoneTv.setOnClickListener(new LoginPhoneClickListener(this));
    }

    // Gives the listeners access to the delete button
    public static ImageView getDeleteIvOf(YtxLoginPhoneView view) {
        return view.mDeleteIv;
    }

    // Gives the listeners access to the input field
    public static AppCompatEditText getPhoneEtOf(YtxLoginPhoneView view) {
        return view.mPhoneEt;
    }

    public String getPhone() {
        return mPhoneEt.getText().toString();
    }

    public void setPhone(final String phone) {
        mPhoneEt.setText(phone);
    }

    public LoginCheckUtils.PurposeType getAccountType() {
        return mAccountType;
    }

    /**
     * The codes map as "10" to Account, "11" to PhoneNumber, "12" to Email and "13" to JOBNUMBER,
     * and each is followed by refreshHint. Any other string leaves the type and the text
     * unchanged. A null string throws NullPointerException from the String switch.
     */
    public void setAccountType(String phone) {
        switch (phone) {
            case "11":
                mAccountType = LoginCheckUtils.PurposeType.PhoneNumber;
                refreshHint();
                break;
            case "12":
                mAccountType = LoginCheckUtils.PurposeType.Email;
                refreshHint();
                break;
            case "10":
                mAccountType = LoginCheckUtils.PurposeType.Account;
                refreshHint();
                break;
            case "13":
                mAccountType = LoginCheckUtils.PurposeType.JOBNUMBER;
                refreshHint();
                break;
        }
    }

    public final void refreshHint() {
        int nameId;
        int hintId;
        // Only PhoneNumber and the default branch use the phone hint; Account, Email and JOBNUMBER
        // share the account hint and differ only in the label name.
        switch (mAccountType) {
            case PhoneNumber:
                nameId = R.string.app_phone;
                hintId = R.string.login_v2_hint_phone;
                break;
            case JOBNUMBER:
                nameId = R.string.app_job_number;
                hintId = R.string.login_v2_hint_account;
                break;
            case Account:
                nameId = R.string.app_accout;
                hintId = R.string.login_v2_hint_account;
                break;
            case Email:
                nameId = R.string.app_email;
                hintId = R.string.login_v2_hint_account;
                break;
            default:
                nameId = R.string.app_phone;
                hintId = R.string.login_v2_hint_phone;
        }
        // The same resolved name goes to both mPhoneTv and mPhoneLabelTv so the two stay in step;
        // for example, Email sets both to app_email.
        String name = mContext.getString(nameId);
        mPhoneTv.setText(name);
        mPhoneLabelTv.setText(name);
        mPhoneEt.setHint(hintId);
    }

    /**
     * 展示账户类型选择的对话框
     */
    public static void showAccountTypeDialog(YtxLoginPhoneView phoneView) {
        // These are parallel arrays: purposes[i] is the value passed to the click listener and
        // labels[i] is the text shown, so both must keep the same order and length. Account comes
        // first and PhoneNumber second, and only these two types are offered.
        String[] purposes = new String[]{LoginCheckUtils.PurposeType.Account.getValue(),
                LoginCheckUtils.PurposeType.PhoneNumber.getValue()
        };
        int[] labels = {R.string.app_accout,
                R.string.app_phone
        };
        Dialog dialog = new Dialog(phoneView.mContext, R.style.LoginV2BottomDialog);
        View view = LayoutInflater.from(phoneView.mContext).inflate(R.layout.login_v2_dialog_account_type, null);
        ViewGroup containerLl = view.findViewById(R.id.type_list);
        // Converts dp to pixels for the row height; at density 2.0 each item is 56 * 2.0 = 112
        // pixels tall.
        float density = phoneView.mContext.getResources().getDisplayMetrics().density;
        for (int i = 0; i < purposes.length; i++) {
            String purpose = purposes[i];
            // divider
            View divider = new View(phoneView.mContext);
            divider.setBackgroundColor(0xffedf0f5);
            containerLl.addView(divider, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 1));
            // item
            TextView textView = new TextView(phoneView.mContext);
            textView.setText(labels[i]);
            textView.setTextSize(17);
            textView.setGravity(Gravity.CENTER);
            textView.setTextColor(0xff2a62f0);
            textView.setBackgroundResource(R.drawable.login_v2_item_bg);
            textView.setOnClickListener(new AccountTypeClickListener(phoneView, purpose, dialog));
            containerLl.addView(textView, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, (int) (56 * density)));
        }
        // 取消按钮
        view.findViewById(R.id.type_cancel).setOnClickListener(new PhoneDialogDismissListener(phoneView, dialog));
        dialog.setContentView(view);
        dialog.setCanceledOnTouchOutside(true);
        // getWindow may return null, so the bottom gravity and the full-width, wrap-height layout
        // are applied only when a window exists.
        Window window = dialog.getWindow();
        if (null != window) {
            window.setGravity(Gravity.BOTTOM);
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
        dialog.show();
    }

}
