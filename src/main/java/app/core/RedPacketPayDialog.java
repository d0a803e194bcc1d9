/*
 * Shows a payment dialog for a red packet, transfer or change recharge that takes either a
 * six-cell pay password or an SMS code, depending on PayInfo.payType. onCreate reads the arguments
 * and the target-fragment callback. onViewCreated wires the views, builds the loader, countdown
 * timer and SMS sender, and then calls refreshPayInfo. Tapping pay hands the info to the callback
 * and hides the dialog. Results come back through onMessage, which finishes the host activity with
 * RESULT_OK, or through onStatus, which shows a tips dialog. The phone field, isFirst and the
 * countdown's remaining time together decide whether refreshPayInfo sends a new SMS code.
 */
package app.core;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import com.ralnebex.redpacketsdk.bean.BankInfo;
import com.ralnebex.redpacketsdk.bean.PayInfo;
import com.ralnebex.redpacketsdk.bean.RedPacketInfo;
import com.ralnebex.redpacketui.R;
import com.ralnebex.redpacketui.gridpasswordview.GridPasswordView;
import com.ralnebex.redpacketui.ui.activity.RPBankCardActivity;

// 红包支付对话框（支付密码或短信验证码）
public class RedPacketPayDialog extends BaseDialogFragment implements View.OnClickListener, BankCallback, ResultCallback14 {

    // 回调给红包页面的界面
    public RedPacketCallback2 mRxDeviceUI;
    // 支付金额
    public String mAmount;
    // 红包信息
    public RedPacketInfo mRedPacketInfo;
    // 支付信息
    public PayInfo mPayInfo;

    public RedPacketCallback smsPresenter;
    /**
     * Sends an SMS code for a PayInfo and amount; used by refreshPayInfo and by the resend button.
     */
    public SmsCodeSender smsCodeSender;
    /**
     * Only one of balance and second is created, chosen by fromTag in onViewCreated; the other
     * stays null.
     */
    public BankInfoLoader balance;
    public BankInfoLoader second;
    // 短信验证码倒计时
    public SmsCountdownTimer countdownTimer;

    public Button mBtnForgetPwd;
    public Button mBtnResend;
    // 支付密码，格子输入框
    public GridPasswordView mEtPayPwd;
    public TextView mTvPwdType;
    public ImageView mIvPayIcon;
    public TextView mTvPayType;
    // 接收短信验证码的手机号（带掩码）
    public String mmto;

    /**
     * Runs countdownTimer on the main thread; pending posts are removed in onDetach and before
     * each restart in onBankSelected.
     */
    public final Handler handler = new Handler();

    // 上次发送验证码时对应的卡号
    public String phone = "";
    // 是否是第一次加载数据
    public boolean isFirst = false;
    /**
     * Copied from the from_tag argument; 101 selects the transfer result extras and loader mode 1,
     * and 102 only changes the subtitle.
     */
    public int fromTag = 0;
    // 手机号是否由本地加上掩码
    public boolean isPhoneMasked = false;

    /**
     * Both overloads store the context, so mContext is set whichever one the platform calls.
     */
    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        this.mContext = activity;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.mContext = context;
    }

    /**
     * These keys must match the ones read back in onCreate.
     */
    public static RedPacketPayDialog newInstance(RedPacketInfo redPacketInfo, PayInfo payInfo, int fromTag) {
        RedPacketPayDialog fragment = new RedPacketPayDialog();
        Bundle bundle = new Bundle();
        bundle.putParcelable("money_info", redPacketInfo);
        bundle.putParcelable("pay_info", payInfo);
        bundle.putInt("from_tag", fromTag);
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * 支付成功回调，把结果返回给页面
     * @param msg 红包ID或转账时间
     */
    @Override
    public void onMessage(String msg) {
        setLoadingVisible(false);
        // 恢复对话框可取消
        if (getDialog() != null) {
            getDialog().setCancelable(true);
        }
        // 创建通讯的 Intent 对象
        Intent intent = new Intent();

        // Tag 101 returns msg as the transfer time plus the amount; every other tag returns msg as
        // the ID along with the packet's greeting, type, receiver and sender ids.
        if (fromTag == 101) {
            // 如果是转账，则返回转账时间和金额
            intent.putExtra("money_transfer_time", msg);
            intent.putExtra("money_transfer_amount", mRedPacketInfo.moneyAmount);
        } else {
            // 需要返回给红包页面一些相应的属性值
            intent.putExtra("money_greeting", mRedPacketInfo.moneyGreeting);
            intent.putExtra("ID", msg);
            intent.putExtra("red_packet_type", mRedPacketInfo.redPacketType);
            intent.putExtra("money_receiver_id", mRedPacketInfo.receiverId);
            intent.putExtra("from_user_id", mRedPacketInfo.fromUserId);
        }
        // 获取对应的 Activity 对象，然后结束这个支付对应的 Activity 界面
        Activity _ctx = getActivity();
        // With no attached activity the result is dropped, because setResult and finish run only
        // when getActivity is non-null.
        if (null != _ctx) {
            _ctx.setResult(Activity.RESULT_OK, intent);
            _ctx.finish();
        }
    }

    @Override
    public View getTargetLayout() {
        // Valid only after onCreateView, since getView is null before that.
        return getView().findViewById(R.id.target_layout);
    }

    /**
     * Switches the dialog between password mode (payType 0) and SMS-code mode (payType 1); any
     * other payType only resets the prompt colour and keeps the previous layout. SMS mode uses
     * countdownTimer and smsCodeSender, so this must not run before onViewCreated creates them.
     */
    public void refreshPayInfo(PayInfo payInfo) {
        this.mPayInfo = payInfo;
        mTvPwdType.setTextColor(mContext.getResources().getColor(R.color.text_grey));
        switch (payInfo.payType) {
            case 0:
                // Password mode masks the cells; SMS mode turns visibility on so the digits show.
                mEtPayPwd.setPasswordVisibility(false);
                mIvPayIcon.setImageResource(R.drawable.rp_change_icon);
                // 零钱余额
                mTvPayType.setText(String.format(getResources().getString(R.string.my_change),
                        String.valueOf(formatMoney(payInfo.balance))));
                // 输入支付密码
                mTvPwdType.setText(getResources().getString(R.string.input_pay_pwd));

                mBtnForgetPwd.setText(getResources().getString(R.string.str_forget_pay_pwd));
                mBtnForgetPwd.setClickable(true);
                mBtnResend.setVisibility(View.GONE);
                mBtnForgetPwd.setVisibility(View.VISIBLE);
                break;
            case 1:
                // 手机号码，未带掩码时在下面加上掩码
                mmto = payInfo.phoneNo;
                mBtnForgetPwd.setVisibility(View.GONE);
                mBtnResend.setVisibility(View.VISIBLE);
                mEtPayPwd.setPasswordVisibility(true);
                mIvPayIcon.setImageResource(R.drawable.rp_hf_icon);
                mTvPayType.setText(String.format(getResources().getString(R.string.jd_pay), payInfo.bankName, payInfo.cardSuffix));

                // 倒计时剩余的秒数
                int leftMillis = (int) (countdownTimer.remainingMillis / 1000L);
                // leftMillis actually holds whole seconds: 45000 ms remaining becomes 45. The
                // regex keeps the first three and last four digits, so 12345678901 becomes
                // 123****8901; a string that doesn't match is left as is, but isPhoneMasked is
                // still set.
                if (!mmto.contains("*")) {
                    // 保留前3位和后4位，中间用****代替
                    mmto = mmto.replaceAll("^(\\d{3})(.*)(\\d{4})$", "$1****$3");
                    isPhoneMasked = true;
                    if (!isFirst) {
                        // On later refreshes a code is sent only if the card differs from the one
                        // recorded in phone, the countdown is at 1 second or less, or it sits at
                        // exactly 60 (reset by onBankSelected but not yet ticked). Otherwise the
                        // running countdown is left alone. Afterwards phone is set to the card
                        // just handled.
                        if (!phone.equals(payInfo.cardSuffix) || leftMillis <= 1 || leftMillis == 60) {
                            smsCodeSender.sendSmsCode(payInfo, mAmount);
                        }
                        mBtnResend.setClickable(false);
                    } else {
                        // On first load with a locally masked number nothing is sent here; the
                        // code only starts the countdown after one second and clears any stored
                        // smsCode.
                        handler.postDelayed(countdownTimer, 1000L);
                        mBtnResend.setClickable(false);
                        mPayInfo.smsCode = "";
                        isFirst = false;
                    }
                } else {
                    isPhoneMasked = false;
                    if (!isFirst) {
                        if (!phone.equals(payInfo.cardSuffix) || leftMillis <= 1 || leftMillis == 60) {
                            smsCodeSender.sendSmsCode(payInfo, mAmount);
                        }
                        mBtnResend.setClickable(false);
                    } else {
                        // On first load with a number that already carries a mask, a code is sent
                        // straight away.
                        smsCodeSender.sendSmsCode(payInfo, mAmount);
                        mBtnResend.setClickable(false);
                        isFirst = false;
                    }
                }

                // 界面展示
                phone = mPayInfo.cardSuffix;
                mTvPwdType.setText(String.format(getResources().getString(R.string.input_sms_code), mmto));
                break;
        }
    }

    /** A short message over the dialog. */
    public void showTip(String message) {
        if (mContext != null) {
            android.widget.Toast.makeText(mContext, message, android.widget.Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void onCancel() {
        // Makes the resend button clickable again so the user can request a new code, and clears
        // the partly entered code.
        showTip("sign data is  null");
        mBtnResend.setText(R.string.resend_sms_code);
        mBtnResend.setClickable(true);
        mEtPayPwd.clearPassword();
    }

    /**
     * 短信验证码发送后重新开始倒计时
     * @param bankInfo 银行卡信息
     */
    @Override
    public void onBankSelected(BankInfo bankInfo) {
        showTip(mContext.getString(R.string.str_send_sms_code));
        // Both stop and removeCallbacks run so the old and new countdowns never tick together. The
        // 60000 ms value gives a full 60-second window, which refreshPayInfo reads as 60.
        if (countdownTimer != null) {
            // 让其重新开启一个新的计时
            countdownTimer.stop();
            handler.removeCallbacks(countdownTimer);
            countdownTimer.remainingMillis = 60000L;
            mBtnResend.setText("");
            handler.postDelayed(countdownTimer, 1000L);
        }
        mBtnResend.setClickable(false);
    }

    @Override
    public void onClick(final View v) {
        // 防止快速点击
        if (FastClickGuard.isFastClick()) {
            return;
        }

        int viewId = v.getId();
        // 取消支付，直接关闭对应的交易界面
        if (viewId == R.id.ib_pay_closed) {
            dismiss();
        }

        // 支付按钮被点击
        if (viewId == R.id.layout_pay) {
            // 回调确认支付
            mRxDeviceUI.onPaymentConfirmed(mRedPacketInfo, mPayInfo);
            // The dialog is hidden, not dismissed, so this fragment stays alive to receive
            // onMessage or onStatus and to restore its cancelable state.
            getDialog().hide();
        }

        if (viewId == R.id.btn_forget_pwd) {
            mTvPwdType.setText(getResources().getString(R.string.input_pay_pwd));
            mTvPwdType.setTextColor(mContext.getResources().getColor(R.color.text_grey));
            // 进入银行卡页面找回支付密码
            Intent intent = new Intent(getActivity(), RPBankCardActivity.class);
            intent.putExtra("bind_from_tag", 4);
            startActivity(intent);
        }

        if (viewId == R.id.btn_resend_code) {
            // Sends a fresh code for the current PayInfo and records its card in phone, so a later
            // refreshPayInfo for the same card won't send again while the countdown runs.
            smsCodeSender.sendSmsCode(mPayInfo, mAmount);
            mTvPwdType.setText(String.format(getResources().getString(R.string.input_sms_code), mmto));
            mTvPwdType.setTextColor(mContext.getResources().getColor(R.color.text_grey));
            phone = mPayInfo.cardSuffix;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        try {
            // If the target fragment isn't a RedPacketCallback2, the cast fails and is rethrown with
            // a clearer message; with no target fragment the field stays null.
            mRxDeviceUI = (RedPacketCallback2) getTargetFragment();
        } catch (ClassCastException e) {
            throw new ClassCastException("Calling Fragment must " + "implement PayDialogCallback");
        }
        // 获得传递过来的基本信息
        if (getArguments() != null) {
            mRedPacketInfo = getArguments().getParcelable("money_info");
            mPayInfo = getArguments().getParcelable("pay_info");
            fromTag = getArguments().getInt("from_tag");
            // Whenever arguments exist, money_info must be present, because its amount is read
            // here.
            this.mAmount = mRedPacketInfo.moneyAmount;
        }
        // 是否是第一次加载数据
        isFirst = true;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflates without attaching to a parent; the dialog provides the window.
        return inflater.inflate(R.layout.rp_pay_has_pwd_dialog, null, false);
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Stops the countdown and drops any pending post, so it doesn't run against a detached
        // view.
        if (null != countdownTimer) {
            countdownTimer.stop();
            handler.removeCallbacks(countdownTimer);
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        TextView tvPayMoneyAmount = (TextView) view.findViewById(R.id.tv_pay_money_amount);
        mEtPayPwd = (GridPasswordView) view.findViewById(R.id.et_pay_pwd);

        // 支付按钮
        View layoutPay = view.findViewById(R.id.layout_pay);
        TextView tvSubtitle = (TextView) view.findViewById(R.id.tv_subtitle);
        if (fromTag == 102) {
            // 零钱充值
            tvSubtitle.setText(R.string.change_recharge);
        } else if (fromTag == 101) {
            // 红包转账
            tvSubtitle.setText(R.string.transfer_money);
        }
        mIvPayIcon = (ImageView) view.findViewById(R.id.iv_pay_icon);
        mTvPayType = (TextView) view.findViewById(R.id.tv_pay_type_text);
        mTvPwdType = (TextView) view.findViewById(R.id.tv_pwd_type_title);
        mBtnForgetPwd = (Button) view.findViewById(R.id.btn_forget_pwd);
        mBtnResend = (Button) view.findViewById(R.id.btn_resend_code);

        ((ImageButton) view.findViewById(R.id.ib_pay_closed)).setOnClickListener(this);
        layoutPay.setOnClickListener(this);
        mBtnForgetPwd.setOnClickListener(this);
        mBtnResend.setOnClickListener(this);

        // Posted so that DialogShowTask runs on a later pass of the main thread, after this method
        // returns.
        mEtPayPwd.post(new DialogShowTask(this, 6));

        // An empty amount leaves the layout's default text; otherwise it is parsed as a double, so
        // non-numeric text throws NumberFormatException.
        if (!TextUtils.isEmpty(mAmount)) {
            tvPayMoneyAmount.setText("\uffe5" + formatMoney(Double.valueOf(mAmount)));
        }

        // Transfers (101) get a loader with mode 1 stored in second; every other tag gets mode 0
        // stored in balance.
        if (fromTag == 101) {
            second = new BankInfoLoader(mContext, this, 1);
        } else {
            balance = new BankInfoLoader(mContext, this, 0);
        }

        mEtPayPwd.setOnPasswordChangedListener(new PayPasswordListener(this));

        Context _ctx = mContext;
        Button button = mBtnResend;
        String string = _ctx.getString(R.string.btn_str_send_sms_code);
        // Must exist before refreshPayInfo runs, since that method reads its remainingMillis.
        countdownTimer = new SmsCountdownTimer(_ctx, button, string);
        RedPacketCallback callback = new RedPacketCallback(6, false);
        callback.secondary = this;
        callback.primary = new CodecUtils();
        smsPresenter = callback;

        smsCodeSender = new SmsCodeSender(this.mContext, this);

        refreshPayInfo(mPayInfo);
    }

    @Override
    public void onStatus(int taskStatus, final String payResult) {
        setLoadingVisible(false);
        if (getDialog() != null) {
            getDialog().setCancelable(true);
        }
        // Status 11 closes this dialog, but the tips dialog below is still shown for it.
        if (taskStatus == 11) {
            // 主动关闭支付
            dismiss();
        }
        mEtPayPwd.clearPassword();
        final RPPayTipsDialog mRpPayTipsDialog = RPPayTipsDialog.newInstance(taskStatus, payResult);
        // 设置消息回调界面
        mRpPayTipsDialog.setTargetFragment(RedPacketPayDialog.this, 0);
        // 显示界面
        if (getActivity() != null) {
            mRpPayTipsDialog.show(getActivity().getSupportFragmentManager(), "tipsDialog");
        }
    }
}
