/*
 * Base of the fragments where a red packet is filled in (amount, count, greeting): besides what
 * BaseFragment4 gives, a tip line that drops down under the title bar (showTips), e.g. when the
 * amount is out of range, and that goes away by itself after a moment. It also holds what both
 * packet screens share: the packet being filled in (the "money_info" argument), the amount range of
 * one packet (from ConfigManager's settings, 0.01 to 200 when none are stored), the preset greetings
 * that the greeting button cycles through, and the send button while a send runs. The screens hand
 * themselves to RedPacketSender as its host, so the base hears the send's answer: a paid packet
 * closes the screen with RESULT_OK and the packet ("red_packet_info", p its new id); any other
 * answer, "unpaid" included, shows the server's message and lets the user send again.
 */
package app.core;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.ralnebex.redpacketsdk.bean.RedPacketInfo;

public abstract class BaseFragment3 extends BaseFragment4 implements View.OnClickListener,
        RedPacketSender.SendCallback {
    /** The screen's title bar, under which tips appear. */
    public View titleBar;
    /** The tip text view, made on first use. */
    public TextView popupContent;
    public PopupWindow tipsPopup;
    /** The packet being filled in. */
    public RedPacketInfo redPacketInfo = new RedPacketInfo();
    /** Smallest and largest amount of one packet. */
    public double minAmount = 0.01;
    public double maxAmount = 200;
    /** Preset greetings (the same array under both names the screens use) and the next one shown. */
    public String[] hints;
    public String[] greetings;
    public int hintIndex;
    public int greetingIndex;
    /** The send button, made unclickable while a send runs. */
    public View clickedView;
    public View sendButton;

    @Override
    public void onAttach(Context ctx) {
        super.onAttach(ctx);
        greetings = ctx.getResources().getStringArray(com.ralnebex.redpacketui.R.array.greetings);
        hints = greetings;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null && getArguments().getParcelable("money_info") != null) {
            redPacketInfo = getArguments().getParcelable("money_info");
        }
        ConfigManager.getInstance();
        if (ConfigManager.preferences != null) {
            minAmount = Double.parseDouble(ConfigManager.preferences.getString("SHARED_KEY_MIN_MONEY", "0.01"));
            maxAmount = Double.parseDouble(ConfigManager.preferences.getString("SHARED_KEY_MAX_MONEY", "200"));
        }
    }

    /** The screens handle their own buttons; the base has no button of its own. */
    @Override
    public void onClick(View v) {
    }

    public void setLoading(boolean show) {
        showLoading(show);
    }

    public void hideKeyboard() {
        if (getActivity() == null || getActivity().getCurrentFocus() == null) {
            return;
        }
        InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(getActivity().getCurrentFocus().getWindowToken(), 0);
    }

    public void closeSoftInput() {
        hideKeyboard();
    }

    /** Makes the tip line, so the first tip needs no set-up. */
    public void initTipsPopup() {
        if (popupContent == null && getActivity() != null) {
            popupContent = new TextView(getActivity());
            popupContent.setBackgroundColor(Color.rgb(0xFF, 0xF3, 0xE0));
            popupContent.setTextColor(Color.rgb(0xD8, 0x43, 0x15));
            popupContent.setGravity(Gravity.CENTER);
            int pad = (int) (8 * getResources().getDisplayMetrics().density);
            popupContent.setPadding(pad, pad, pad, pad);
        }
    }

    /** Takes a shown tip away (the input changed). */
    public void resetTips() {
        if (tipsPopup != null && tipsPopup.isShowing()) {
            tipsPopup.dismiss();
        }
    }

    public void resetState() {
        resetTips();
    }

    @Override
    public void onDestroyView() {
        resetTips();
        super.onDestroyView();
    }

    /**
     * Shows text in a line under anchor (over the whole width) for two seconds; without an anchor
     * the text is shown as a toast.
     */
    public void showTips(View anchor, TextView content, String text) {
        if (anchor == null || anchor.getWindowToken() == null) {
            showToast(text);
            return;
        }
        TextView view = content;
        if (view == null) {
            view = new TextView(anchor.getContext());
            view.setBackgroundColor(Color.rgb(0xFF, 0xF3, 0xE0));
            view.setTextColor(Color.rgb(0xD8, 0x43, 0x15));
            view.setGravity(Gravity.CENTER);
            int pad = (int) (8 * anchor.getResources().getDisplayMetrics().density);
            view.setPadding(pad, pad, pad, pad);
            popupContent = view;
        }
        view.setText(text);
        if (tipsPopup != null) {
            tipsPopup.dismiss();
        }
        tipsPopup = new PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        tipsPopup.showAsDropDown(anchor);
        final PopupWindow shown = tipsPopup;
        anchor.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (shown.isShowing()) {
                    shown.dismiss();
                }
            }
        }, 2000L);
    }

    @Override
    public void onSendSuccess(RedPacketInfo info, String packetId) {
        setLoading(false);
        Activity activity = getActivity();
        if (activity == null) {
            return;
        }
        info.p = packetId;
        Intent intent = new Intent();
        intent.putExtra("red_packet_info", info);
        activity.setResult(Activity.RESULT_OK, intent);
        activity.finish();
    }

    @Override
    public void onSendFailure(RedPacketInfo info, String code, String message) {
        setLoading(false);
        View button = sendButton != null ? sendButton : clickedView;
        if (button != null) {
            button.setClickable(true);
        }
        if (getActivity() != null) {
            showTips(titleBar, popupContent, message == null || message.isEmpty()
                    ? getString(com.ralnebex.redpacketui.R.string.rp_transfer_failed) : message);
        }
    }
}
