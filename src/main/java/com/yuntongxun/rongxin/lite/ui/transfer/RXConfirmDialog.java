/*
 * Builds the forward-confirmation dialog on top of RXAlertDialog. The first static build fills the
 * header: a single target gets its avatar and name, with a member grid for a group, and several
 * targets become an avatar list. The second static build wires the send and cancel buttons to
 * listeners of one shape. Builder wraps RXAlertDialog.Builder: callers put the targets, preview
 * and button text into its params, then setOnConfirmListener creates the RXAlertDialog into
 * mAlertDialog, which the caller shows.
 */
package com.yuntongxun.rongxin.lite.ui.transfer;

import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.graphics.drawable.ColorDrawable;
import android.text.SpannableString;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.yuntongxun.ecsdk.im.ECGroup;
import com.yuntongxun.plugin.common.common.base.PasterEditText;
import com.yuntongxun.plugin.common.common.dialog.RXAlertDialog;
import com.yuntongxun.plugin.greendao3.helper.RXEmployee;
import com.yuntongxun.plugin.rxcontacts.localcontacts.ArrayLists;
import com.yuntongxun.rongxin.lite.R;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import app.core.AvatarUtils;
import app.core.BackwardSupportUtil;
import app.core.DimenUtil2;
import app.core.EmployeeManager;
import app.core.GroupAvatarUtils;
import app.core.GroupMemberTools;
import app.core.RXGroupManager;

public class RXConfirmDialog {
    public interface OnButtonClickListener {
        /**
         * btn_positive is true for the send button. text and length come from the dialog's input
         * field and are passed as null and 0 for cancel.
         */
        void onClick(boolean btn_positive, String text, int length);
    }

    // Fills the dialog header with the single target (group or contact) or the list of targets
    public static void build(final Context context, final RXAlertDialog.Builder builder, Object label) {
        // Accepts a comma-separated String or a List of account ids. Null or any other type
        // returns without touching the builder.
        final List account;
        if (label == null) {
            return;
        } else if (label instanceof String) {
            // Example: "a,b" yields two ids and takes the multi-target branch, while "a" yields
            // one id and takes the single-target branch.
            String[] split = ((String) label).split(",");
            account = (List) BackwardSupportUtil.toArrayList(split);
        } else if (label instanceof List) {
            account = (List) label;
        } else {
            return;
        }

        if (account != null) {
            if (account.size() == 1) {
                builder.setTitleRes(R.string.ytx_retransmit_to);
                if (BackwardSupportUtil.isGroupId((String) account.get(0))) {
                    ECGroup ecGroup1 = RXGroupManager.getInstance().queryGroup((String) account.get(0));
                    // The name text is the group name plus the member-count string, sized to 20dp.
                    // A group that RXGroupManager does not know gives an empty name and count.
                    String subTitle = ecGroup1 == null ? "" : context.getString(R.string.ytx_count, ecGroup1.getCount());
                    String s = (ecGroup1 == null ? "" : ecGroup1.getName()) + subTitle;
                    int nickSize = BackwardSupportUtil.dipToPx(20, context);
                    SpannableString spannableString = BackwardSupportUtil.createSizedSpan(nickSize, s + "");
                    View inflate = LayoutInflater.from(context).inflate(R.layout.ytx_retransmit_group_member_layout, null);
                    GridView gridView1 = (GridView) inflate.findViewById(R.id.ytx_grid_view);
                    // Member accounts are loaded now for the grid, but display names are resolved
                    // only when the header is unfolded. They are resolved once, because the loop
                    // runs only while memberName is empty. The adapter holds this same memberName
                    // list, so names added on unfold end up in the list it reads.
                    final ArrayList<String> strings = GroupMemberTools.getInstance().listVoipAccounts((String) account.get(0));
                    final List groupMembers = strings;
                    final List memberName = new ArrayLists<>();
                    builder.setAvatarAndName((String) account.get(0), spannableString + "", true,
                            new RXAlertDialog.OnExtendUnfoldListener() {
                                @Override
                                public void onExtendUnfold() {
                                    if (groupMembers != null && memberName.size() == 0 && !BackwardSupportUtil.isEmpty((String) account.get(0))) {
                                        for (String groupMember : (List<String>) groupMembers) {
                                            String displayName = EmployeeManager.getInstance().getDisplayName(groupMember);
                                            memberName.add(displayName);
                                        }
                                    }
                                }
                            });
                    GroupMemberTransmitAdapter mAdapter = new GroupMemberTransmitAdapter(context, strings, memberName);
                    gridView1.setAdapter(mAdapter);
                    gridView1.setSelector(new ColorDrawable(context.getResources().getColor(com.yuntongxun.plugin.common.R.color.transparent)));
                    if (strings != null) {
                        // Up to 16 members the grid only gets bottom padding. Above 16 its height
                        // is fixed at YuntxDialogMaxHeight and it gets side padding instead.
                        if (strings.size() <= 16) {
                            int i3 = DimenUtil2.getDimenPixels(com.yuntongxun.plugin.common.R.dimen.BasicTextSize, context);
                            gridView1.setPadding(0, 0, 0, i3);
                        } else {
                            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, DimenUtil2.getDimenPixels(com.yuntongxun.plugin.common.R.dimen.YuntxDialogMaxHeight, context));
                            gridView1.setLayoutParams(params);
                            int extraSpace = DimenUtil2.getDimenPixels(com.yuntongxun.plugin.common.R.dimen.LargerPadding, context);
                            gridView1.setPadding(extraSpace, 0, extraSpace, 0);
                        }
                    }
                    // The header avatar is drawn as a group avatar, and customView puts the member
                    // grid into the dialog.
                    builder.mAlertParams.mLoadListener = new RXAlertDialog.OnLoadListener() {
                        @Override
                        public void onLoad(String account, ImageView imageView) {
                            GroupAvatarUtils.showGroupAvatar(context, imageView, account);
                        }
                    };
                    builder.mAlertParams.customView = inflate;
                } else {
                    // An account unknown to EmployeeManager still gets a placeholder employee
                    // holding that account. The ~ytxfa account is also given the
                    // transfer_file_name label.
                    RXEmployee employee = EmployeeManager.getInstance().getEmployee((String) account.get(0), false);
                    if (employee == null) {
                        employee = new RXEmployee();
                        employee.setAccount((String) account.get(0));
                        if (employee.getAccount().equals("~ytxfa")) {
                            employee.setUnm(context.getString(com.yuntongxun.plugin.common.R.string.transfer_file_name));
                        }
                    }
                    builder.setAvatarAndName(employee.getAccount(), employee.getUnm(), false, null);
                    builder.mAlertParams.mLoadListener = new RXAlertDialog.OnLoadListener() {
                        @Override
                        public void onLoad(String account, ImageView imageView) {
                            // The ~ytxfa account gets a fixed drawable instead of a loaded account
                            // photo.
                            if (account.equals("~ytxfa")) {
                                imageView.setImageResource(com.yuntongxun.plugin.common.R.drawable.icom_item_file_assistant);
                            } else {
                                AvatarUtils.displayAccountPhoto(context, account, imageView, true);
                            }
                        }
                    };
                }
            } else {
                // For several targets the raw id list goes to the dialog params, and mLoadListener
                // receives each account with its ImageView. isGroupId decides between a group
                // avatar and an account photo.
                builder.mAlertParams.mList = account;
                builder.mAlertParams.mLoadListener = new RXAlertDialog.OnLoadListener() {
                    @Override
                    public void onLoad(String account, ImageView imageView) {
                        if (BackwardSupportUtil.isGroupId(account)) {
                            GroupAvatarUtils.showGroupAvatar(context, imageView, account);
                        } else {
                            if (account.equals("~ytxfa")) {
                                imageView.setImageResource(com.yuntongxun.plugin.common.R.drawable.icom_item_file_assistant);
                            } else {
                                AvatarUtils.displayAccountPhoto(context, account, imageView, true);
                            }
                        }
                    }
                };
                builder.setTitleRes(R.string.ytx_retransmit_multi_to);
            }
        }
    }

    public static void build(final Context context, final RXAlertDialog alert, String positiveText,
                             String navaText, final OnButtonClickListener posClick, final OnButtonClickListener navClick) {
        // An empty button text falls back to the send or cancel string.
        positiveText = BackwardSupportUtil.isEmpty(positiveText) ?
                context.getString(com.yuntongxun.plugin.common.R.string.app_send) : positiveText;
        navaText = BackwardSupportUtil.isEmpty(navaText) ?
                context.getString(com.yuntongxun.plugin.common.R.string.app_cancel) : navaText;

        alert.setPositiveButton(positiveText, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                if (posClick != null) {
                    String text = "";
                    int length = 0;
                    // Input is read only if the dialog has an edit text. length comes from
                    // PasterEditText's own count and stays 0 for any other edit text.
                    if (alert.mEditText != null) {
                        text = alert.mEditText.getText().toString();
                    }
                    if (alert.mEditText instanceof PasterEditText) {
                        length = ((PasterEditText) alert.mEditText).getLength();
                    }
                    posClick.onClick(true, text, length);
                }
            }
        }, true);

        alert.setNegativeButton(navaText, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                if (navClick != null) {
                    // Cancel always reports false, null and 0, whatever the input holds.
                    navClick.onClick(false, null, 0);
                }
            }
        });
    }

    public static class Builder {
        /**
         * Null until setOnConfirmListener runs, so callers show it only after that call.
         */
        public RXAlertDialog mAlertDialog;
        public final RXAlertDialog.Builder mBuilder;
        /**
         * Null makes the send button fall back to the send string. It is read only inside
         * setOnConfirmListener.
         */
        private String mPositiveText;
        Context mContext;

        public Builder(Context context) {
            this.mContext = context;
            this.mPositiveText = null;
            this.mBuilder = new RXAlertDialog.Builder(this.mContext);
            // Neither an outside tap nor the back key cancels the dialog, so the user leaves it
            // through the buttons.
            this.mBuilder.setCancelable2(false);
            this.mBuilder.setCancelOnBackKey(false);
            this.mBuilder.mAlertParams.onBindTextListener = new RXAlertDialog.OnBindTextListener() {
                @Override
                public CharSequence onBindText(CharSequence text, float alpha) {
                    return null;
                }
            };
        }

        public Builder setImage(File file) {
            this.mBuilder.setImageFile(file);
            return this;
        }

        public Builder setImageAndTime(File file, String time) {
            this.mBuilder.setVideo(file, time);
            return this;
        }

        /**
         * Enabled input gets the leave-message hint, while disabled input clears the hint.
         */
        public Builder setInputEnable(boolean enable) {
            if (enable) {
                this.mBuilder.setHint(this.mContext.getString(R.string.ytx_leave_message_to));
            } else {
                this.mBuilder.setHint(null);
            }
            return this;
        }

        public Builder setOnConfirmListener(OnButtonClickListener clickListener) {
            // Creates the dialog from the params set so far. Both buttons get the same
            // clickListener, which tells them apart by its first argument.
            this.mAlertDialog = this.mBuilder.create();
            RXConfirmDialog.build(this.mContext, this.mAlertDialog, this.mPositiveText, null,
                    clickListener, clickListener);
            return this;
        }

        public Builder setPositiveText(int i) {
            this.mPositiveText = this.mContext.getResources().getString(i);
            return this;
        }

        public Builder setPreview(String text) {
            // The text is sized at 14dp. Empty text leaves any earlier summary as it was.
            int nickSize = BackwardSupportUtil.dipToPx(14, this.mContext);
            if (!BackwardSupportUtil.isEmpty(text)) {
                SpannableString spText = BackwardSupportUtil.createSizedSpan(nickSize, text);
                this.mBuilder.mAlertParams.summary = spText;
            }
            return this;
        }

        public Builder setPreviewClickListener(RXAlertDialog.OnSubViewClickListener mSubViewClickListener) {
            this.mBuilder.mAlertParams.mSubViewClickListener = mSubViewClickListener;
            return this;
        }

        public Builder setPreviewImage(final Bitmap bitmap, boolean autoSize, int type) {
            // Sets reference style to false. When called after setRetransmit, as MsgRetransmitUI
            // does, this overrides the true that setRetransmit set.
            this.mBuilder.setMedia(bitmap, autoSize, type);
            this.mBuilder.setReferenceStyle(false);
            this.mBuilder.setOnDismissListener2(new DialogInterface.OnDismissListener() {
                @Override
                public void onDismiss(DialogInterface dialog) {
                    // Recycles the preview bitmap on dismiss, so callers must not use it after the
                    // dialog closes. A null or already recycled bitmap is skipped.
                    if (bitmap != null && !bitmap.isRecycled()) {
                        bitmap.recycle();
                    }
                }
            });
            return this;
        }

        public Builder setRetransmit(Object label) {
            // Fills the header through the first static build, then turns reference style on.
            RXConfirmDialog.build(this.mContext, this.mBuilder, label);
            this.mBuilder.setReferenceStyle(true);
            return this;
        }
    }
}
