/*
 * Screen for sending a red packet in a one-to-one chat. A TextWatcher on the amount field checks
 * every edit: it rejects a leading dot, trims input to two decimals and previews the amount. It
 * enables send only when the value is non-zero and between minAmount and maxAmount; otherwise it
 * turns the text red and shows a tip. Tapping send checks the amount again, fills the shared
 * redPacketInfo with the amount and greeting, and hands it to a RedPacketSender. Tapping the
 * greeting button cycles through preset greetings.
 */
package app.core;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.brivatia.sunlogin.entity.EntityUtils;
import com.ralnebex.redpacketsdk.bean.RedPacketInfo;
import com.ralnebex.redpacketui.R;

/**
 * 单聊发红包
 */

public class SinglePacketFragment extends BaseFragment3 {
    public EditText etGreetings;
    public Button btnPutMoney;
    public EditText etAmount;
    public TextView tvMoney;
    public String amount;

    @Override
    public final View getTargetView() {
        // Looked up from the fragment's root view on every call, so getView must already be
        // non-null.
        return getView().findViewById(R.id.target_layout);
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        etGreetings = (EditText) view.findViewById(R.id.et_greetings);
        // The first preset becomes the hint, which later serves as the greeting when the field is
        // left empty.
        etGreetings.setHint(greetings[0]);
        btnPutMoney = (Button) view.findViewById(R.id.btn_single_put_money);
        btnPutMoney.setOnClickListener(this);
        view.findViewById(R.id.btn_layout).setOnClickListener(this);

        // Send starts greyed and unclickable until the watcher sees a valid amount.
        btnPutMoney.setBackgroundResource(R.drawable.rp_btn_default_shape);
        btnPutMoney.setClickable(false);

        final TextView tvMoneyAmount = (TextView) view.findViewById(R.id.tv_money_amount);
        final TextView tvMoneyUnit = (TextView) view.findViewById(R.id.tv_money_unit);

        etAmount = (EditText) view.findViewById(R.id.et_money_amount);
        tvMoney = (TextView) view.findViewById(R.id.tv_money);
        // The title bar comes from the host activity and is passed to every showTips call.
        titleBar = getActivity().findViewById(R.id.title_bar);
        initTipsPopup();
        etAmount.addTextChangedListener(new TextWatcher() {

            @Override
            public void onTextChanged(CharSequence s, int start, int before,
                                      int count) {
                // Clearing the field blanks the preview and disables send without showing a tip.
                if (s.length() == 0) {
                    tvMoney.setText("");
                    btnPutMoney.setBackgroundResource(R.drawable.rp_btn_default_shape);
                    btnPutMoney.setClickable(false);
                    return;
                }
                try {
                    // Text that cannot be parsed makes Double.valueOf throw NumberFormatException;
                    // the catch below leaves the button and preview as the previous edit left
                    // them.
                    double m = Double.valueOf(s.toString());
                    // Zero, such as "0" or "0.00", gets its own tip and is tested before the
                    // minimum, so it is never reported as being below the minimum.
                    if (m == 0) {
                        tvMoney.setText("￥0.00");
                        btnPutMoney.setBackgroundResource(R.drawable.rp_btn_default_shape);
                        btnPutMoney.setClickable(false);
                        etAmount.setTextColor(getResources().getColor(R.color.money_red_light));
                        tvMoneyAmount.setTextColor(getResources().getColor(R.color.money_red_light));
                        tvMoneyUnit.setTextColor(getResources().getColor(R.color.money_red_light));
                        showTips(titleBar, popupContent, context.getString(R.string.input_money_zero));

                        return;
                    }
                    //小于最小金额
                    if (m < minAmount) {
                        btnPutMoney.setBackgroundResource(R.drawable.rp_btn_default_shape);
                        btnPutMoney.setClickable(false);
                        etAmount.setTextColor(getResources().getColor(R.color.money_red_light));
                        tvMoney.setTextColor(getResources().getColor(R.color.money_red_light));
                        tvMoneyAmount.setTextColor(getResources().getColor(R.color.money_red_light));
                        tvMoneyUnit.setTextColor(getResources().getColor(R.color.money_red_light));
                        String tips = String.format(getString(R.string.input_money_limited_minimum), formatMoney(minAmount));
                        showTips(titleBar, popupContent, tips);
                        return;
                    }

                    //大于最大金额
                    if (m > maxAmount) {
                        btnPutMoney.setBackgroundResource(R.drawable.rp_btn_default_shape);
                        btnPutMoney.setClickable(false);
                        etAmount.setTextColor(getResources().getColor(R.color.money_red_light));
                        tvMoneyAmount.setTextColor(getResources().getColor(R.color.money_red_light));
                        tvMoneyUnit.setTextColor(getResources().getColor(R.color.money_red_light));
                        // Over the maximum the typed amount is still previewed, so the user sees
                        // the value that was rejected.
                        tvMoney.setText("￥" + formatMoney(m));
                        String tips = String.format(context.getString(R.string.input_money_limited), formatMoney(maxAmount));
                        showTips(titleBar, popupContent, tips);
                        return;
                    }

                    // This point is reached only for a non-zero amount between minAmount and
                    // maxAmount, so only here does send become clickable and an open tip get
                    // dismissed.
                    btnPutMoney.setBackgroundResource(R.drawable.rp_btn_selector);
                    btnPutMoney.setClickable(true);
                    tvMoney.setText("￥" + formatMoney(m));
                    if (null != tipsPopup && tipsPopup.isShowing()) {
                        tipsPopup.dismiss();
                    }
                } catch (NumberFormatException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count,
                                          int after) {
                // Runs before every edit and resets tips and colours to black, so red from a
                // rejected value lasts only until the next change.
                resetTips();
                etAmount.setTextColor(getResources().getColor(R.color.text_black));
                tvMoneyAmount.setTextColor(getResources().getColor(R.color.text_black));
                tvMoneyUnit.setTextColor(getResources().getColor(R.color.text_black));
                tvMoney.setTextColor(getResources().getColor(R.color.text_black));
            }

            @Override
            public void afterTextChanged(Editable e) {
                String temp = e.toString();

                int posDot = temp.indexOf(".");
                //第一位不能是"."
                if (posDot == 0) {
                    // A leading dot wipes the whole field; the clear fires the watcher again with
                    // empty text, which disables send.
                    e.clear();
                    return;
                }

                if (posDot > 0) {
                    //小数后只能两位
                    if (temp.length() - posDot - 1 > 2) {
                        // Removes the one character after the second decimal: for "1.234", posDot
                        // is 1 and 5-1-1=3 > 2, so index 4 is deleted, giving "1.23"; the delete
                        // fires the watcher again.
                        e.delete(posDot + 3, posDot + 4);
                    }
                }
            }
        });
    }

    @Override
    public final int getLayoutId() {
        return R.layout.rp_fragment_single_chat_packet;
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        if (v.getId() == R.id.btn_single_put_money) {//发送红包
            // Taps that FastClickGuard reports as too quick are ignored.
            if (FastClickGuard.isFastClick()) {
                return;
            }
            closeSoftInput();
            amount = EntityUtils.getTrimmedText(etAmount);
            String gas = EntityUtils.getTrimmedText(etGreetings);
            // Rechecks empty, non-positive and over-maximum amounts on send; the minimum is
            // enforced only by the disabled button.
            if (TextUtils.isEmpty(amount)) {
                showTips(titleBar, popupContent, context.getString(R.string.input_money_amount));
                return;
            }

            if (Double.valueOf(amount) <= 0) {
                showTips(titleBar, popupContent, context.getString(R.string.input_money_zero));
                return;
            }

            if (Double.valueOf(amount) > maxAmount) {
                // Here maxAmount is formatted by string concatenation rather than formatMoney, so
                // the text may differ from the watcher's tip.
                String notice = String.format(context.getResources().getString(R.string.input_money_limited),
                        maxAmount + "");
                showTips(titleBar, popupContent, notice);
                return;
            }

            if (TextUtils.isEmpty(gas)) {
                // The hint is greetings[0], as set in onViewCreated.
                gas = etGreetings.getHint().toString();
            }
            RedPacketInfo item = redPacketInfo;
            item.m = amount;
            // Removes every \n and \r so the greeting is sent as a single line.
            item.n = gas.replaceAll("\n|\r", "");
            RedPacketSender sender = new RedPacketSender(context, this);
            sender.send(redPacketInfo);
            showLoading(true);
            // The button is kept in sendButton and made unclickable while the send is loading.
            sendButton = btnPutMoney;
            sendButton.setClickable(false);
        }

        if (v.getId() == R.id.btn_layout) {
            String content = "";
            // Each tap shows the entry at greetingIndex and then advances the index; past the end
            // it wraps to 0. With three presets and the index at 2, taps show entries 2, 0, 1.
            if (greetingIndex < greetings.length) {
                content = greetings[greetingIndex];
                greetingIndex++;
            } else {
                greetingIndex = 0;
                content = greetings[greetingIndex];
                greetingIndex++;
            }
            etGreetings.setText(content);
        }
    }
}
