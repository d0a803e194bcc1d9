/*
 * Shows a conference room's summary (its name, a capacity line and a marker tied to the device
 * user id) and wires the back, create and join buttons. onCreate inflates the layout and resolves
 * six required child views into a HardWareBinding. It then fills those views from the ConfRoomBean
 * passed under the confRoomBean extra key. The binding field is shared by every step and cleared
 * in onDestroy, so each step reads it again and checks it for null. A result for request code 17
 * or 18 closes the screen.
 */
package com.yuntongxun.plugin.conference.connect_hardware.avtivity;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.yuntongxun.plugin.R;
import com.yuntongxun.plugin.common.ui.AbsRongXinActivity;
import com.yuntongxun.plugin.conference.bean.ConfRoomBean;

import app.core.ClickActionListener;
import app.core.CreateHardWareListener;
import app.core.DelegatingClickListener;
import app.core.HardWareBinding;
import app.core.StatusBarUtils;
import app.core.ViewBindingUtils;

public final class YHCHardWareActivity extends AbsRongXinActivity {
    /**
     * Set once onCreate has found every required view, and reset to null in onDestroy; every view
     * setup step reads it through a null check.
     */
    private HardWareBinding binding;

    /**
     * The single instance of the empty companion holder; it carries no state.
     */
    public static final HardWareCompanion Companion = new HardWareCompanion();
    /**
     * Intent extra key for the room parcelable. YHCJoinConfConfirmActivity reads its room from
     * this same key, so both screens depend on it staying the same.
     */
    public static final String confRoomBean = "YHCHardWareActivity.ConfRoomBean";

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        LayoutInflater layoutInflater = this.getLayoutInflater();
        // Inflated with no parent so the whole tree becomes the content view. The root is cast to
        // LinearLayout below, so the layout's root must be a LinearLayout or the cast throws.
        View rootView = layoutInflater.inflate(R.layout.activity_yhc_hard_ware, null, false);
        // viewId always holds the id looked up last, so when a lookup returns null the exception
        // after the nested checks names exactly that view. For example, a missing yhc_conf_name
        // leaves viewId at R.id.yhc_conf_name.
        int viewId = R.id.yhc_back;
        ImageView backView = (ImageView) ViewBindingUtils.findChildViewById(viewId, rootView);
        if (backView != null) {
            viewId = R.id.yhc_conf_members;
            TextView confMembersView = (TextView) ViewBindingUtils.findChildViewById(viewId, rootView);
            if (confMembersView != null) {
                viewId = R.id.yhc_conf_name;
                TextView confNameView = (TextView) ViewBindingUtils.findChildViewById(viewId, rootView);
                if (confNameView != null) {
                    viewId = R.id.yhc_create_hardWare;
                    ImageView createHardWareView = (ImageView) ViewBindingUtils.findChildViewById(viewId, rootView);
                    if (createHardWareView != null) {
                        viewId = R.id.yhc_is_hardWare;
                        TextView isHardWareView = (TextView) ViewBindingUtils.findChildViewById(viewId, rootView);
                        if (isHardWareView != null) {
                            viewId = R.id.yhc_join_hardWare;
                            ImageView joinHardWareView = (ImageView) ViewBindingUtils.findChildViewById(viewId, rootView);
                            if (joinHardWareView != null) {
                                // Reached only when all six views exist; any null lookup skips the
                                // whole block and falls through to the throw at the end.
                                HardWareBinding newBinding = new HardWareBinding((LinearLayout) rootView, backView,
                                        confMembersView, confNameView, createHardWareView, isHardWareView,
                                        joinHardWareView);
                                this.binding = newBinding;
                                this.setContentView(newBinding.getRootView());
                                HardWareBinding binding = this.binding;
                                if (binding != null) {
                                    ImageView yhcBack = binding.yhcBack;
                                    if (yhcBack != null) {
                                        yhcBack.setOnClickListener(new DelegatingClickListener(this, 20));
                                    }
                                }

                                StatusBarUtils.setStatusBarColor(this);
                                StatusBarUtils.setStatusBarLightMode(this);
                                // May be null when the caller passed no room, which is why each
                                // later step tests roomBean before reading from it.
                                ConfRoomBean roomBean = this.getIntent().getParcelableExtra(confRoomBean);
                                HardWareBinding nameBinding = this.binding;
                                TextView yhcConfName = nameBinding != null ? nameBinding.yhcConfName : null;
                                if (yhcConfName != null) {
                                    yhcConfName.setText(roomBean != null ? roomBean.getConfName() : null);
                                }
                                HardWareBinding hardWareBinding = this.binding;
                                View yhcIsHardWare = hardWareBinding != null ? hardWareBinding.yhcIsHardWare : null;
                                if (yhcIsHardWare != null) {
                                    // 8 is View.GONE and 0 is View.VISIBLE. The marker hides only
                                    // for a known room with an empty device user id; it stays
                                    // visible when roomBean is null or the id is non-empty.
                                    yhcIsHardWare.setVisibility(
                                            roomBean != null && roomBean.getDeviceUserId().length() == 0 ? 8 : 0);
                                }
                                HardWareBinding membersBinding = this.binding;
                                TextView membersText = membersBinding != null ? membersBinding.yhcConfMembers : null;
                                if (membersText != null) {
                                    // The text is the room capacity followed by a fixed suffix;
                                    // for example, capacity 12 gives "12" with the suffix after
                                    // it.
                                    StringBuilder membersBuilder = new StringBuilder();
                                    membersBuilder.append(roomBean != null ? roomBean.getCapacity() : null);
                                    membersBuilder.append("\u0e44\u0e1a\u0e1a");
                                    membersText.setText(membersBuilder.toString());
                                }

                                HardWareBinding currentBinding = this.binding;
                                View membersView = currentBinding != null ? currentBinding.yhcConfMembers : null;
                                if (membersView != null) {
                                    byte visible = 0;
                                    // A capacity of 0 or below hides the members line: capacity 0
                                    // sets GONE, while 12 keeps it visible. A null room also
                                    // leaves it visible.
                                    boolean hidden = roomBean != null && roomBean.getCapacity() <= 0;
                                    byte visibility = visible;
                                    if (hidden) {
                                        visibility = 8;
                                    }

                                    membersView.setVisibility(visibility);
                                }

                                currentBinding = this.binding;
                                if (currentBinding != null) {
                                    ImageView yhcCreateHardWare = currentBinding.yhcCreateHardWare;
                                    if (yhcCreateHardWare != null) {
                                        // The create and join buttons each get a listener carrying
                                        // this activity and the same roomBean, which may be null.
                                        yhcCreateHardWare.setOnClickListener(new CreateHardWareListener(7, this, roomBean));
                                    }
                                }

                                currentBinding = this.binding;
                                if (currentBinding != null) {
                                    ImageView yhcJoinHardWare = currentBinding.yhcJoinHardWare;
                                    if (yhcJoinHardWare != null) {
                                        yhcJoinHardWare.setOnClickListener(new ClickActionListener(11, this, roomBean));
                                    }
                                }
                                return;
                            }
                        }
                    }
                }
            }
        }
        // Reached only when a lookup failed; getResourceName turns the failing id into its
        // resource name for the message.
        String resourceName = rootView.getResources().getResourceName(viewId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        // Dropping the binding releases the view references held by this activity once it is
        // destroyed.
        this.binding = null;
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Either request code closes this screen whatever the resultCode or data.
        if (requestCode == 17 || requestCode == 18) {
            this.finish();
        }
    }

    /**
     * Empty holder with a private constructor, so Companion above is its only instance.
     */
    public static final class HardWareCompanion {
        private HardWareCompanion() {
        }

    }
}
