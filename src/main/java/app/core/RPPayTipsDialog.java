/*
 * Payment hint dialog whose behaviour is chosen by the pay_status argument. onViewCreated uses
 * that status to pick the title, message and button text and visibility. onClick uses it to decide
 * what the two buttons do after dismissing. newInstance stores only the message and status.
 * Statuses 0 and 2 also read a "pay_info" parcelable that the caller must add to the arguments.
 * Status 5 needs a target fragment implementing OnRetryClickListener.
 */
package app.core;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.ralnebex.redpacketsdk.bean.BankInfo;
import com.ralnebex.redpacketsdk.bean.PayInfo;
import com.ralnebex.redpacketui.R;
import com.ralnebex.redpacketui.ui.activity.RPBankCardActivity;
import com.ralnebex.redpacketui.ui.activity.RPChangeActivity;

public class RPPayTipsDialog extends BaseDialogFragment implements View.OnClickListener {
    /**
     * This starts as the message argument; statuses 0, 1, 2 and 3 overwrite it in onViewCreated.
     */
    public String message;

    /**
     * Either button always dismisses first, and then status picks the follow-up action. Cancel
     * only acts for status 5, opening the bank card screen with tag 4. OK opens the bank card
     * screen with tag 3 for status 1, retries for status 5, and opens the change screen for status
     * 8.
     */
    public void onClick(View v) {
        if (v.getId() == R.id.btn_cancel) {
            dismiss();
            if (payStatus == 5) {
                Intent intent = new Intent(getActivity(), RPBankCardActivity.class);
                intent.putExtra("bind_from_tag", 4);
                startActivity(intent);
            }
        }
        if (v.getId() == R.id.btn_ok) {
            dismiss();
            if (payStatus == 1) {
                //跳转绑定银行卡页面
                Intent intent = new Intent(getActivity(), RPBankCardActivity.class);
                intent.putExtra("bind_from_tag", 3);
                startActivity(intent);
            }
            if (payStatus == 5) {
                // The listener is assigned only in onCreate for status 5, which is the only status
                // that reaches this call.
                listener.onRetry();
            }
            if (payStatus == 8) {
                //跳转到凭证上传页面
                Intent intent = new Intent(getActivity(), RPChangeActivity.class);
                intent.putExtra("extra_from_type", "from_send_packet");
                startActivity(intent);
            }
        }
    }

    public interface OnRetryClickListener {
        void onRetry();
    }

    /**
     * With no arguments the status stays -1, which falls into the final else branch and shows a
     * single acknowledge button.
     */
    public int payStatus = -1;
    public OnRetryClickListener listener;
    public PayInfo payInfo;

    public RPPayTipsDialog() {

    }

    public static RPPayTipsDialog newInstance(int status, String message) {
        RPPayTipsDialog fragment = new RPPayTipsDialog();

        Bundle arguments = new Bundle();
        arguments.putString("message", message);
        arguments.putInt("pay_status", status);
        fragment.setArguments(arguments);
        return fragment;
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Bundle.getInt returns 0 for a missing key, so arguments without pay_status take the
        // status 0 path, which needs payInfo.
        if (getArguments()!=null) {
            payInfo = getArguments().getParcelable("pay_info");
            payStatus = getArguments().getInt("pay_status");
            message = getArguments().getString("message");
        }
        if (payStatus  == 5) {
            try {
                // A null target fragment casts without error and leaves the listener null.
                listener = (OnRetryClickListener) getTargetFragment();
            } catch (ClassCastException e) {
                // The failure is rethrown with a message that names the interface the target
                // fragment must implement.
                throw new ClassCastException("Calling Fragment must implement OnRetryClickListener");
            }
        }
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return  inflater.inflate(R.layout.rp_pay_tips_dialog, null, false);
    }

    @Override
    public final void onViewCreated(View contentView, Bundle savedInstanceState) {
        super.onViewCreated(contentView, savedInstanceState);
        View divider=contentView.findViewById(R.id.dialog_hint_divider);
        TextView onBtn = (TextView) contentView.findViewById(R.id.btn_ok);
        onBtn.setOnClickListener(this);
        TextView cancelBtn = (TextView) contentView.findViewById(R.id.btn_cancel);
        cancelBtn.setOnClickListener(this);
        TextView tvTitle = (TextView) contentView.findViewById(R.id.tv_title);
        TextView tvMsg = (TextView) contentView.findViewById(R.id.tv_msg);
        // The generic hint title is used for every status except 1 and 4.
        String title = mContext.getString(R.string.hint_title);

        if (payStatus == 3) {
            message = mContext.getString(R.string.single_out_msg);
            cancelBtn.setVisibility(View.GONE);
            divider.setVisibility(View.GONE);
            onBtn.setText(R.string.btn_know);
        } else if (payStatus == 2) {
            // Status 2 reads payInfo, so the pay_info argument must be present. The remaining
            // amount is turned into a string by concatenation before formatting.
            message = String.format(mContext.getString(R.string.single_limit_msg),payInfo.singleRemain+"");
            cancelBtn.setVisibility(View.GONE);
            divider.setVisibility(View.GONE);
            onBtn.setText(R.string.btn_know);
        } else if (payStatus == 0) {
            // Status 0 needs payInfo to actually be a BankInfo, because bank name and card suffix
            // fill the message.
            BankInfo bankInfo =  (BankInfo)payInfo;
            message = String.format(mContext.getString(R.string.jd_limit_msg),bankInfo.bankName,bankInfo.cardSuffix,payInfo.jdRemain+"");
            cancelBtn.setVisibility(View.GONE);
            divider.setVisibility(View.GONE);
        } else if (payStatus == 1) {
            title = mContext.getString(R.string.safe_hint_title);
            message = mContext.getString(R.string.change_limit_msg);
        } else if (payStatus == 4) {
            title = mContext.getString(R.string.sms_error_title);
            cancelBtn.setVisibility(View.GONE);
            divider.setVisibility(View.GONE);
        } else if (payStatus == 5) {
            cancelBtn.setText(R.string.str_forget_pay_pwd);
            onBtn.setText(R.string.btn_retry);
        } else if (payStatus == 8) {
            cancelBtn.setVisibility(View.VISIBLE);
            onBtn.setText(R.string.str_upload);
        } else {
            cancelBtn.setVisibility(View.GONE);
            divider.setVisibility(View.GONE);
            onBtn.setText(R.string.btn_know);
        }

        tvTitle.setText(title);
        tvMsg.setText(message);

    }

}
