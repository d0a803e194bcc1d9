/*
 * Builds a bottom-anchored dialog that lists text rows, each with its own color and callback, plus
 * a title and a cancel row. Callers create it with an Activity context and queue rows with
 * addSheetItem. They then call createDialog to inflate the layout and set up the window,
 * optionally set the title and cancel behavior, and call show, which turns each queued row into an
 * inflated item view. A row click goes through SheetItemClickHandler, which passes the row's
 * 1-based position to that row's listener and dismisses the dialog through getDialog.
 */
package com.yuntongxun.plugin.common.ui.tools;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.yuntongxun.plugin.yhc.common.R;

import java.util.ArrayList;
import java.util.List;

import app.core.DemoUtils;
import app.core.DismissClickListener5;
import app.core.StringUtils2;

@SuppressWarnings("unused")
public final class ActionSheetDialog {

    /**
     * Must be an Activity, because createDialog casts it to read the screen size and window
     * manager.
     */
    private Context context;
    private Dialog dialog;
    private TextView txt_title;
    private TextView txt_cancel;
    private LinearLayout lLayout_content;
    private ScrollView sLayout_content;
    /**
     * Set only by setTitle when given a non-empty title; show reads it to pick row backgrounds, so
     * the title must be set before show.
     */
    private boolean showTitle = false;
    /**
     * Created on the first visible row; if no row is ever added it stays null and show displays
     * only the title and cancel row.
     */
    private List<SheetItem> sheetItemList;
    /**
     * Stored by createDialog and reused in show to cap the list height.
     */
    private int screenHeight;
    private int clickIndex;
    /**
     * Row count at which show stops letting the list grow and fixes its height; createDialog
     * lowers it to 5 when the screen is wider than tall.
     */
    private int maxShowItemCount = 7;
    private OnItemClickListener clickListener;
    /**
     * When true, show gives the last row the middle background instead of the bottom one.
     */
    private boolean isDelay = false;
    private int lastClick = -1;

    public ActionSheetDialog(Context context) {
        this.context = context;

        @SuppressWarnings("unused")
        WindowManager windowManager = (WindowManager) context
                .getSystemService(Context.WINDOW_SERVICE);
    }

    /**
     * Rows with isVisible false are dropped here and never get a position, so positions passed to
     * listeners count only rows that were added.
     */
    public void addSheetItem(String strItem, SheetItemColor color,
                             boolean isVisible, OnItemClickListener listener) {
        if (!isVisible) {
            return;
        }
        if (sheetItemList == null) {
            sheetItemList = new ArrayList<SheetItem>();
        }
        sheetItemList.add(new SheetItem(strItem, color, listener));

    }

    /**
     * 创建对话框的View
     */
    public void createDialog() {
        // Must run before setTitle, setCancelable, setCanceledOnTouchOutside and show, because
        // they all use the views or the dialog created here.
        View view = LayoutInflater.from(context).inflate(R.layout.view_actionsheet, null);
        int screenWidth = DemoUtils.getScreenWidth( ((Activity) context));
        screenHeight = ((Activity) context).getWindowManager().getDefaultDisplay().getHeight();
        // Landscape check: a screen 1920 wide by 1080 tall shows at most 5 rows before scrolling
        // instead of 7.
        if (screenWidth > screenHeight) {
            maxShowItemCount = 5;
        }
        view.setMinimumWidth(screenWidth);

        sLayout_content = (ScrollView) view.findViewById(R.id.sLayout_content);
        lLayout_content = (LinearLayout) view.findViewById(R.id.lLayout_content);
        txt_title = (TextView) view.findViewById(R.id.txt_title);
        txt_cancel = (TextView) view.findViewById(R.id.txt_cancel);
        // The cancel row's click is handled by DismissClickListener5, which is bound to this
        // sheet.
        txt_cancel.setOnClickListener(new DismissClickListener5(this));

        // 定义Dialog布局和参数
        dialog = new Dialog(context, R.style.ActionSheetDialogStyle);
        dialog.setContentView(view);
        Window dialogWindow = dialog.getWindow();

        // Pins the dialog window to the bottom of the screen.
        dialogWindow.setGravity(Gravity.BOTTOM | Gravity.AXIS_CLIP);
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        lp.alpha = 0.95f;
        // The width is the shorter screen side, so a 1920x1080 landscape screen gets a sheet 1080
        // wide rather than full width; the height follows the content.
        view.setLayoutParams(new FrameLayout.LayoutParams(screenWidth > screenHeight ? screenHeight : screenWidth, FrameLayout.LayoutParams.WRAP_CONTENT));
        lp.x = 0;
        lp.y = 0;
        dialogWindow.setAttributes(lp);

    }

    /**
     * 设置是否可以取消
     */
    public void setCancelable() {
        dialog.setCancelable(true);
    }

    /**
     * 设置触摸外部是否可以取消
     */
    public void setCanceledOnTouchOutside() {
        dialog.setCanceledOnTouchOutside(true);
    }

    /**
     * 设置标题属性
     *
     * @param title
     */
    public void setTitle(String title) {
        // An empty title changes nothing, so showTitle keeps whatever an earlier call set.
        if (!StringUtils2.isEmpty(title)) {
            showTitle = true;
            txt_title.setVisibility(View.VISIBLE);
            txt_title.setText(title);
        }
    }

    /**
     * Receives the 1-based position of the clicked row among the rows that were added.
     */
    public interface OnItemClickListener {
        void onItemClick(int position);
    }

    /**
     * 字体片段的颜色
     */
    public enum SheetItemColor {
        /**
         * Hex strings that show parses with Color.parseColor.
         */
        Black("#000000"), Blue("#037BFF"), Red("#FD4A2E");

        private String name;

        SheetItemColor(String name) {
            this.name = name;
        }

        public String getHexValue() {
            return name;
        }
    }

    /**
     * 片段
     */
    public final class SheetItem {
        String name;
        OnItemClickListener itemClickListener;
        SheetItemColor color;

        public SheetItem(String name, SheetItemColor color, OnItemClickListener itemClickListener) {
            this.name = name;
            this.color = color;
            this.itemClickListener = itemClickListener;
        }
    }

    /**
     * 显示对话框
     */
    public void show() {
        if (sheetItemList != null && sheetItemList.size() > 0) {
            int size = sheetItemList.size();
            // Once the row count reaches the cap, the scroll view gets a fixed height of three
            // quarters of the screen; the division runs first, so a height of 1001 gives 250 * 3 =
            // 750 pixels.
            if (size >= maxShowItemCount) {
                LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) sLayout_content
                        .getLayoutParams();
                layoutParams.height = screenHeight / 4 * 3;
                sLayout_content.setLayoutParams(layoutParams);
            }

            // 添加各个组成Item
            lLayout_content.removeAllViews();
            for (int i = 1; i <= size; i++) {
                final int index = i;
                SheetItem sheetItem = sheetItemList.get(index - 1);
                String strItem = sheetItem.name;
                SheetItemColor color = sheetItem.color;
                final OnItemClickListener listener = sheetItem.itemClickListener;

                LinearLayout menuItemLayout = (LinearLayout) View.inflate(context,
                        R.layout.action_sheet_item, null);
                TextView menuItemText = (TextView) menuItemLayout.findViewById(R.id.action_sheet_item_tv);
                menuItemText.setText(strItem);
                // 设置背景
                if (size == 1) {
                    if (showTitle) {
                        menuItemText.setBackgroundResource(R.drawable.yhc_action_sheet_bottom_selector);
                    } else {
                        menuItemText.setBackgroundResource(R.drawable.yhc_action_sheet_single_selector);
                    }
                } else {
                    if (showTitle) {
                        if (index >= 1 && index < size) {
                            menuItemText.setBackgroundResource(R.drawable.yhc_action_sheet_middle_selector);
                        } else {
                            if (isDelay && index == size) {
                                menuItemText.setBackgroundResource(R.drawable.yhc_action_sheet_middle_selector);
                            } else {
                                menuItemText.setBackgroundResource(R.drawable.yhc_action_sheet_bottom_selector);
                            }
                        }
                    } else {
                        if (index == 1) {
                            menuItemText.setBackgroundResource(R.drawable.yhc_action_sheet_top_selector);
                        } else if (index < size) {
                            menuItemText.setBackgroundResource(R.drawable.yhc_action_sheet_middle_selector);
                        } else {
                            if (isDelay && index == size) {
                                menuItemText.setBackgroundResource(R.drawable.yhc_action_sheet_middle_selector);
                            } else {
                                menuItemText.setBackgroundResource(R.drawable.yhc_action_sheet_bottom_selector);
                            }
                        }
                    }
                }
                // 字体颜色
                if (color == null) {
                    menuItemText.setTextColor(Color.parseColor(SheetItemColor.Black.getHexValue()));
                } else {
                    menuItemText.setTextColor(Color.parseColor(color.getHexValue()));
                }
                // 点击事件
                menuItemText.setOnClickListener(new SheetItemClickHandler(this, listener, index));

                lLayout_content.addView(menuItemLayout);
            }
        }
        dialog.show();
    }

    /**
     * Static accessor that lets SheetItemClickHandler reach the private dialog so it can dismiss
     * it.
     */
    public static Dialog getDialog(ActionSheetDialog actionDialog) {
        return actionDialog.dialog;
    }
}
