/*
 * Builds and shows themed dialogs in five layouts: one centred button, two buttons, a bottom list,
 * a centred body with no buttons, or a view the caller supplies. A Builder collects settings
 * through its setters. create() inflates the matching layout into the one BuildDialog that the
 * Builder made in its constructor, wires the buttons or list clicks to the stored listeners, and
 * records the type on the dialog. adjustWindow then sizes and places the window, and for
 * Gravity.BOTTOM it reads that recorded type, so it must run after create(). show() only displays
 * the dialog when the context is a live Activity.
 */
package app.core;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Point;
import android.graphics.drawable.ColorDrawable;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.yuntongxun.plugin.common.R;
import com.yuntongxun.plugin.common.view.work_conf.dialog.BuildDialogItem;

import java.util.ArrayList;
import java.util.List;

/**
 * UI 基础构造
 *
 */
public final class BuildDialog extends Dialog {

    /**
     * 单个按钮居中
     */
    public static final int DIALOG_TYPE_ONE_BUTTON = 1;

    /**
     * 两个按钮且分布两侧
     */
    public static final int DIALOG_TYPE_TWO_BUTTON = 2;

    /**
     * 底部列表
     */
    public static final int DIALOG_TYPE_BOTTOM_LIST = 3;

    /**
     * 屏幕居中，没有按钮的布局
     */
    public static final int DIALOG_TYPE_CENTER = 4;

    /**
     * 自定义内容
     */
    public static final int DIALOG_TYPE_CUSTOM_VIEW = 5;

    /**
     * Kept as given so show() can check the owning Activity; with any other kind of context the
     * dialog never shows.
     */
    private Context mContext;
    /**
     * Dialog类型
     */
    private int mDialogType;

    /**
     * Always applies the BuildDialogStyle theme and keeps the context for the check in show().
     */
    public BuildDialog(Context context) {
        super(context, R.style.BuildDialogStyle);
        mContext = context;
    }

    /**
     * 设置Dialog窗口
     *
     * @param gravity 窗口重力位置
     */
    public final void adjustWindow(int gravity) {
        // Each gravity value picks its own sizing. Values other than 1, Gravity.CENTER,
        // Gravity.BOTTOM and 2 leave the window unchanged, and a missing window makes every branch
        // do nothing.
        Window window = getWindow();
        if (gravity == 1) {
            if (null == window) return;
            WindowManager.LayoutParams layoutParams = window.getAttributes();
            // An empty ColorDrawable replaces the themed window background for the gravity 1
            // layout.
            window.setBackgroundDrawable(new ColorDrawable());
            layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;
            WindowManager windowManager = (WindowManager) getContext().getSystemService(Context.WINDOW_SERVICE);
            DisplayMetrics outMetrics = new DisplayMetrics();
            // If the window manager is unavailable the metrics stay at zero, so the height below
            // then depends only on the status bar value.
            if (windowManager != null) {
                windowManager.getDefaultDisplay().getMetrics(outMetrics);
            }

            int screenHeight = outMetrics.heightPixels;
            Context context = getContext();
            // The status bar height is looked up by name in the platform resources; when the id is
            // not found the height stays 0 and the full screen height is used.
            int statusBarHeightId = context.getResources().getIdentifier("status_bar_height", "dimen", "android");

            int statusBarHeight = 0;
            if (statusBarHeightId > 0) {
                statusBarHeight = context.getResources().getDimensionPixelSize(statusBarHeightId);
            }
            // Height is the screen height less the status bar, e.g. 2340 - 80 = 2260 pixels; a
            // result of exactly 0 falls back to -1, the value of MATCH_PARENT.
            int i = screenHeight - statusBarHeight;
            layoutParams.height = i != 0 ? i : -1;
            window.setAttributes(layoutParams);
        } else if (gravity == Gravity.CENTER) {
            if (window == null) return;

            WindowManager windowManager = window.getWindowManager();
            Display defaultDisplay = windowManager.getDefaultDisplay();
            WindowManager.LayoutParams attributes = window.getAttributes();
            Point size = new Point();
            defaultDisplay.getSize(size);

            // Width is 90% of the display width, truncated, so a 1080-pixel display gives 972; the
            // height follows the content.
            attributes.width = (int) (size.x * 0.9);
            attributes.height = WindowManager.LayoutParams.WRAP_CONTENT;

            window.setAttributes(attributes);
        } else if (gravity == Gravity.BOTTOM) {

            if (window != null) {
                window.setWindowAnimations(R.style.DialogFromBottom);
                // mDialogType is set only by create(), so calling this before create() treats
                // every dialog as a non-list dialog and uses the skinned background.
                if (mDialogType == DIALOG_TYPE_BOTTOM_LIST) {
                    window.setBackgroundDrawableResource(R.color.transparent);
                } else {
                    // The background drawable is resolved through SkinCompatResources rather than
                    // read directly from the resources.
                    window.setBackgroundDrawable(skin.support.content.res.SkinCompatResources.getDrawable(getContext(), R.drawable.shape_dialog_bottom_root_bg));
                }
                WindowManager.LayoutParams mLayoutParams = window.getAttributes();
                // Pins the window to the bottom edge at full width and content height, paired with
                // the DialogFromBottom animation set above.
                mLayoutParams.gravity = Gravity.CENTER_HORIZONTAL | Gravity.BOTTOM;
                mLayoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
                mLayoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
                window.setAttributes(mLayoutParams);
            }
        } else if (gravity == 2) {
            if (window == null) return;

            WindowManager windowManager = window.getWindowManager();
            Display defaultDisplay = windowManager.getDefaultDisplay();
            WindowManager.LayoutParams attributes = window.getAttributes();

            Point size = new Point();
            defaultDisplay.getSize(size);

            // Both dimensions follow the content, so the dialog is only as large as its layout.
            attributes.width = WindowManager.LayoutParams.WRAP_CONTENT;
            attributes.height = WindowManager.LayoutParams.WRAP_CONTENT;

            window.setAttributes(attributes);
        }
    }

    @Override
    public final void show() {
        // With a non-Activity context show() never displays anything; with an Activity it also
        // skips showing once the Activity is finishing or destroyed.
        if (mContext instanceof Activity) {
            Activity mActivity = (Activity) mContext;
            if (mActivity.isFinishing() || mActivity.isDestroyed()) return;

            super.show();
        }
    }

    /**
     * Static helper through which the Builder records the built type on the dialog; adjustWindow
     * reads that value later.
     */
    static void setDialogType(BuildDialog dialog, int dialogType) {
        dialog.mDialogType = dialogType;
    }

    /**
     * Collects settings for a single dialog instance. The setters only store values, and nothing
     * takes effect until create() runs.
     */
    public static final class Builder {

        /**
         * Dialog 类型
         */
        private int dialogType;
        /**
         * Both cancel flags default to true and are copied onto the dialog at the end of create().
         */
        private boolean canceledOnTouchOutside;
        private boolean cancelable;
        /**
         * 是否自动关闭
         */
        private boolean isAutoDismiss;
        /**
         * Dialog 内容 View
         */
        private View contentView;
        /**
         * Dialog 标题是否加粗
         */
        private boolean isBold;
        /**
         * Dialog 右侧按钮文字
         */
        private String btnRightString;

        private String btnLeftString;

        private CharSequence btnCenterString;
        /**
         * When non-null, these texts replace mListBeans as the bottom list's data, one item per
         * entry.
         */
        private CharSequence[] mItemsArr;
        /**
         * 设置底部列表数据源类型
         */
        private List<BuildDialogItem> mListBeans;

        private Context mContext;
        /**
         * Created once in the Builder's constructor, so every create() call fills and returns this
         * same dialog instance.
         */
        private BuildDialog mDialog;
        private CharSequence title;

        /**
         * The inflated layout that create() searches for the title view; it stays null for
         * DIALOG_TYPE_CUSTOM_VIEW unless an earlier create() set it.
         */
        private View rootView;
        /**
         * Public, so callers may assign them directly. Confirm runs from the centre or right
         * button and cancel from the left button, each called with a null dialog argument.
         */
        public DialogInterface.OnClickListener mOnConfirmClickListener;
        public DialogInterface.OnClickListener mOnCancelClickListener;

        private FrameLayout mFlContent;

        /**
         * Receives clicks on bottom-list rows; with no listener set, a row click neither reports
         * nor dismisses.
         */
        private PositionViewCallback mListener;

        /**
         * Defaults are the two-button type and an empty title, so no title is applied. The dialog
         * can be dismissed by back or by an outside touch, and it closes on its own after a
         * confirm or list click.
         */
        public Builder(Context context) {
            mContext = context;
            dialogType = DIALOG_TYPE_TWO_BUTTON;
            title = "";
            canceledOnTouchOutside = true;
            cancelable = true;
            isAutoDismiss = true;

            mDialog = new BuildDialog(context);
        }


        /**
         * Inflates and fills the layout for the current dialogType. An unknown type sets no
         * content view but still applies the title, the cancel flags and the type.
         */
        public final BuildDialog create() {
            switch (dialogType) {
                case DIALOG_TYPE_ONE_BUTTON:
                    rootView = LayoutInflater.from(mContext).inflate(R.layout.dialog_layout_builder_with_one_bt, null);
                    Button mButton = rootView.findViewById(R.id.bw_btn_center);
                    mFlContent = rootView.findViewById(R.id.fl_content);

                    mButton.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            if (mOnConfirmClickListener != null) {
                                // The centre button reports which = 12 to the confirm listener,
                                // while the two-button layout reports 0, so a shared listener can
                                // tell the two apart.
                                mOnConfirmClickListener.onClick(null, 12);
                            }

                            // With auto-dismiss off, the dialog stays open and the listener has to
                            // dismiss it.
                            if (isAutoDismiss) {
                                mDialog.dismiss();
                            }
                        }
                    });


                    // A null or empty label keeps the layout's default button text.
                    if (!TextUtils.isEmpty(btnCenterString)) {
                        mButton.setText(btnCenterString);
                    }

                    // contentView goes inside the layout's content frame, so it should be set
                    // before create(); addView rejects a null view.
                    mFlContent.addView(contentView);
                    mDialog.setContentView(rootView);
                    break;
                case DIALOG_TYPE_TWO_BUTTON:
                    rootView = LayoutInflater.from(mContext).inflate(R.layout.dialog_layout_builder_with_two_bt, null);
                    Button mBtnRight = rootView.findViewById(R.id.bw_btn_right);
                    mBtnRight.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            if (mOnConfirmClickListener != null) {
                                mOnConfirmClickListener.onClick(null, 0);
                            }

                            if (isAutoDismiss) {
                                mDialog.dismiss();
                            }
                        }
                    });
                    Button mBtnLeft = rootView.findViewById(R.id.btn_cancel);
                    mBtnLeft.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            if (mOnCancelClickListener != null) {
                                mOnCancelClickListener.onClick(null, 0);
                            }

                            // The left button always dismisses, whatever isAutoDismiss says.
                            mDialog.dismiss();
                        }
                    });

                    if (!TextUtils.isEmpty(btnLeftString)) {
                        mBtnLeft.setText(btnLeftString);
                    }
                    if (!TextUtils.isEmpty(btnRightString)) {
                        mBtnRight.setText(btnRightString);
                    }

                    mFlContent = rootView.findViewById(R.id.fl_content);
                    // Clears any children already in the layout's frame so that only contentView
                    // shows there.
                    mFlContent.removeAllViews();
                    mFlContent.addView(contentView);
                    mDialog.setContentView(rootView);
                    break;
                case DIALOG_TYPE_BOTTOM_LIST:
                    rootView = LayoutInflater.from(mContext).inflate(R.layout.dialog_layout_builder_bottom_list, null);
                    RecyclerView mRecyclerView = rootView.findViewById(R.id.recycler_view);
                    View mTvCancel = rootView.findViewById(R.id.tv_cancel);

                    mTvCancel.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            // The cancel row only dismisses; no listener is told.
                            mDialog.dismiss();
                        }
                    });
                    mRecyclerView.addItemDecoration(new ListDividerDecoration(mContext, R.color.conf_divide));
                    mRecyclerView.setLayoutManager(new LinearLayoutManager(mContext));

                    List<BuildDialogItem> listBeans = mListBeans;
                    // A text array takes precedence over mListBeans, and each entry becomes a
                    // BuildDialogItem with null entries turned into empty text; e.g. the entries
                    // Copy and null yield two items, Copy and an empty one.
                    if (mItemsArr != null) {
                        listBeans = new ArrayList<>();
                        for (CharSequence item : mItemsArr) {
                            if (item == null) {
                                item = "";
                            }

                            String text = item.toString();
                            BuildDialogItem itemBean = new BuildDialogItem(text);

                            listBeans.add(itemBean);
                        }
                    }

                    // Row clicks are forwarded with their position and view; the dialog dismisses
                    // only after a listener has been told and auto-dismiss is on.
                    BuildDialogAdapter mAdapter = new BuildDialogAdapter(mContext, listBeans, new PositionViewCallback() {
                        @Override
                        public void onPositionView(int position, View view) {
                            if (mListener != null) {
                                mListener.onPositionView(position, view);
                                if (isAutoDismiss) {

                                    mDialog.dismiss();
                                }
                            }
                        }
                    });
                    mRecyclerView.setAdapter(mAdapter);
                    mDialog.setContentView(rootView);
                    break;
                case DIALOG_TYPE_CENTER:
                    rootView = LayoutInflater.from(mContext).inflate(R.layout.dialog_layout_builder_no_bt, null);

                    mFlContent = rootView.findViewById(R.id.fl_content);
                    mFlContent.addView(contentView);
                    mDialog.setContentView(rootView);
                    break;
                case DIALOG_TYPE_CUSTOM_VIEW:
                    // The caller's view becomes the whole content, with no title, buttons or frame
                    // from this class.
                    mDialog.setContentView(contentView);
                    break;
                default:
                    break;
            }

            // The title applies only when the inflated layout has a tv_title view. Bold is set
            // through the paint's fake-bold flag, so it only has an effect together with a
            // non-empty title.
            if (!TextUtils.isEmpty(title)) {
                TextView mTitle = null;
                if (rootView != null) {
                    mTitle = rootView.findViewById(R.id.tv_title);
                }
                if (mTitle != null) {
                    mTitle.setText(title);
                    mTitle.getPaint().setFakeBoldText(isBold);
                }
            } else {
                if (rootView != null) {
                    TextView mTitle = rootView.findViewById(R.id.tv_title);
                }
            }

            // Applied after the content so that the flags hold for every dialog type.
            mDialog.setCanceledOnTouchOutside(canceledOnTouchOutside);
            mDialog.setCancelable(cancelable);
            // Recorded last so that adjustWindow sees the type this create() actually built.
            BuildDialog.setDialogType(mDialog, dialogType);
            return mDialog;
        }

        /**
         * Takes effect at the next create(); one of the DIALOG_TYPE_ constants is expected, and
         * any other value yields no content.
         */
        public final void setDialogType(int type) {
            dialogType = type;
        }

        /**
         * Used by every type except the bottom list; for DIALOG_TYPE_CUSTOM_VIEW it is the whole
         * dialog.
         */
        public final void setContentView(View view) {
            contentView = view;
        }

        public final void setBtnRightString(String str) {
            btnRightString = str;
        }

        public final void setBtnLeftString(String str) {
            btnLeftString = str;
        }

        public final void setBtnCenterString(String str) {
            btnCenterString = str;
        }


        /**
         * A null or empty title leaves the layout's title view as inflated.
         */
        public final void setTitle(String str) {
            title = str;
        }

        /**
         * Ignored when a text array is set.
         */
        public final void setListBeans(List<BuildDialogItem> listBeans) {
            mListBeans = listBeans;
        }

        /**
         * Once set, bold cannot be turned off on this Builder.
         */
        public final void setBold() {
            isBold = true;
        }

        public final void setCanceledOnTouchOutside(boolean outside) {
            canceledOnTouchOutside = outside;
        }

        /**
         * Only sets cancelable to true, which is already the default.
         */
        public final void enableCancelable() {
            cancelable = true;
        }

        /**
         * Used only by the bottom-list type.
         */
        public final void setListener(PositionViewCallback listener) {
            mListener = listener;
        }
    }
}
