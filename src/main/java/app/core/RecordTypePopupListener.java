/*
 * Shows a popup below the record screen's title bar for choosing between the send and received
 * record lists. The popup is built on the first click and cached on the activity together with its
 * vertical position; later clicks only show it again. Picking an entry sets the bar's title,
 * builds a record fragment that carries the user's name and avatar, and dismisses the popup.
 */
package app.core;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.fragment.app.FragmentManager;

import com.ralnebex.redpacketui.R;
import com.ralnebex.redpacketui.ui.activity.RPRecordActivity;
import com.ralnebex.redpacketui.widget.RPTitleBar;

public final class RecordTypePopupListener implements View.OnClickListener {
    public final String userAvatar;
    public final RPRecordActivity activity;
    public final RPTitleBar titleBar;
    public final String userName;
    /**
     * xOffset is used twice by showAtLocation: once as the x offset and once added to the stored
     * y, so one value sets both gaps.
     */
    public final int xOffset;

    public RecordTypePopupListener(RPRecordActivity configureTypeActivity, RPTitleBar titleBar, String userName, String userAvatar, int xOffset) {
        this.activity = configureTypeActivity;
        this.titleBar = titleBar;
        this.userName = userName;
        this.userAvatar = userAvatar;
        this.xOffset = xOffset;
    }

    @Override
    public void onClick(View view) {
        PopupWindow popupWindow = activity.recordTypePopup;

        RPRecordActivity activity = this.activity;
        View anchorView = titleBar;
        // A cached popup is reused as is, and its y comes from activity.popupYOffset measured when it
        // was built, so a title bar that has moved since is not measured again.
        if (popupWindow != null) {
            activity.recordTypePopup.showAtLocation(anchorView, 53, xOffset, activity.popupYOffset + xOffset);
        } else {
            Context context = activity.activityContext;
            View.OnClickListener onClickListener = new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    String avatar = userAvatar;
                    String name = userName;
                    RPTitleBar bar = titleBar;
                    RPRecordActivity configureTypeActivity = activity;
                    // One listener serves both entries and branches on the clicked view's id. Each
                    // branch builds its own transaction on the support fragment manager, passes
                    // the new fragment and record_fragment_container to h, then calls k(false).
                    if (view.getId() == R.id.tv_choose_send) {
                        int i = RPRecordActivity.popupMargin;
                        bar.setTitle(configureTypeActivity.activityContext.getString(R.string.money_send_text));
                        FragmentManager fragmentManager = configureTypeActivity.getSupportFragmentManager();
                        fragmentManager.getClass();
                        androidx.fragment.app.FragmentTransaction transaction = fragmentManager.beginTransaction();
                        RedPacketRecordFragment fragment = new RedPacketRecordFragment();
                        // Both fragment types get the same keys, user_name and user_avatar, filled
                        // from the values captured at construction.
                        Bundle bundle = new Bundle();
                        bundle.putString("user_name", name);
                        bundle.putString("user_avatar", avatar);
                        fragment.setArguments(bundle);
                        transaction.replace(R.id.record_fragment_container, fragment, null);
                        transaction.commit();
                    }
                    if (view.getId() == R.id.tv_choose_received) {
                        int i2 = RPRecordActivity.popupMargin;
                        bar.setTitle(configureTypeActivity.activityContext.getString(R.string.money_received_text));
                        FragmentManager fragmentManager = configureTypeActivity.getSupportFragmentManager();
                        fragmentManager.getClass();
                        androidx.fragment.app.FragmentTransaction transaction = fragmentManager.beginTransaction();
                        RecordFragment fragment = new RecordFragment();
                        Bundle bundle = new Bundle();
                        bundle.putString("user_name", name);
                        bundle.putString("user_avatar", avatar);
                        fragment.setArguments(bundle);
                        transaction.replace(R.id.record_fragment_container, fragment, null);
                        transaction.commit();
                    }
                    // Runs after either branch. activity.recordTypePopup is set before the popup is first
                    // shown, so it is non-null whenever an entry can be clicked.
                    activity.recordTypePopup.dismiss();
                }
            };
            AnchoredPopupWindow anchoredPopupWindow = new AnchoredPopupWindow(context);
            View ll_root = ((LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.rp_choose_record_popup_layout, null);
            anchoredPopupWindow.anchorView = ll_root;
            View first_entry_view = (TextView) ll_root.findViewById(R.id.tv_choose_send);
            View second_entry_view = (TextView) ll_root.findViewById(R.id.tv_choose_received);
            first_entry_view.setOnClickListener(onClickListener);
            second_entry_view.setOnClickListener(onClickListener);
            anchoredPopupWindow.setContentView(ll_root);
            anchoredPopupWindow.setWidth(-2);
            anchoredPopupWindow.setHeight(-2);
            anchoredPopupWindow.setFocusable(true);
            anchoredPopupWindow.setBackgroundDrawable(new ColorDrawable(0x0bffffff));
            // Cached before showing, so every later click takes the reuse branch.
            activity.recordTypePopup = anchoredPopupWindow;
            int[] iArr = new int[2];
            (anchorView).getLocationOnScreen(iArr);
            // Stores the title bar's bottom edge in screen coordinates. Example: a bar at screen y
            // 60 with height 120 gives 180, and with xOffset 20 the popup is shown at x 20, y 200.
            activity.popupYOffset = iArr[1] + (anchorView).getHeight();
            activity.recordTypePopup.showAtLocation(anchorView, 53, xOffset, activity.popupYOffset + xOffset);
        }
    }
}
