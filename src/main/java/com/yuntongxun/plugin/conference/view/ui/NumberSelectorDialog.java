/*
 * Shows a bottom-anchored dialog with one picker of whole numbers from startNum + 1 (that is, 2)
 * up to endNum, and hands the confirmed value, as a string, to an OnNumberSelectListener. The
 * constructor builds the dialog and wires the cancel and confirm buttons. showNumbers fills the
 * picker, preselects initSelect, attaches the select listener and shows the dialog. selectNum,
 * which confirm reports, is written only through setSelectNum.
 */
package com.yuntongxun.plugin.conference.view.ui;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.yuntongxun.plugin.R;
import com.yuntongxun.plugin.conference.view.widget.pickerView.PickerView;

import java.util.ArrayList;

import app.core.DateUtil;
import app.core.DialogDismissClickListener;
import app.core.MultiTargetListener;
import app.core.Logger3;

public final class NumberSelectorDialog {
    private NumberSelectorDialog.OnNumberSelectListener handler;
    private Dialog seletorDialog;
    private PickerView numberTv;
    private TextView tvCancel;
    private TextView tvSelect;
    private TextView tvTitle;
    private Context context;
    private ArrayList<String> numbers;
    private String selectNum;
    /**
     * Last number offered, inclusive.
     */
    private int endNum;
    /**
     * Always 1; the first number offered is one above it.
     */
    private int startNum;
    /**
     * The number to preselect, not a picker index.
     */
    private int initSelect;
    private String TAG;

    public NumberSelectorDialog(Context context, NumberSelectorDialog.OnNumberSelectListener handler, int end, int order) {
        Logger3 logger = Logger3.INSTANCE;
        this.TAG = NumberSelectorDialog.class.getSimpleName();
        this.context = context;
        this.handler = handler;
        this.startNum = 1;
        this.endNum = end;
        this.initSelect = order;
        // Always null in a new instance, so the dialog is built here every time.
        if (this.seletorDialog == null) {
            this.seletorDialog = new Dialog(this.context, R.style.time_dialog);
            this.seletorDialog.setCancelable(false);
            // Feature 1 is Window.FEATURE_NO_TITLE and must be requested before setContentView.
            this.seletorDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            this.seletorDialog.setContentView(R.layout.participants_selector);
            Window window = seletorDialog.getWindow();
            window.setGravity(Gravity.BOTTOM);
            WindowManager.LayoutParams lp = window.getAttributes();
            DateUtil.getInstance(this.context);
            lp.width = DateUtil.width;
            window.setAttributes(lp);
        }

        this.numberTv = (PickerView)this.seletorDialog.findViewById(R.id.number_tv);
        this.tvCancel = (TextView)this.seletorDialog.findViewById(R.id.tv_cancle);
        this.tvSelect = (TextView)this.seletorDialog.findViewById(R.id.tv_select);
        this.tvTitle = (TextView)this.seletorDialog.findViewById(R.id.tv_title);
        this.tvCancel.setOnClickListener(new DialogDismissClickListener(this));
        this.tvSelect.setOnClickListener(new NumberConfirmClickListener(this));
    }

    /**
     * Static accessors give the click listeners access to the handler, the current selection and
     * the dialog.
     */
    public static void setSelectNum(NumberSelectorDialog dialog, String num) {
        dialog.selectNum = num;
    }

    public static NumberSelectorDialog.OnNumberSelectListener getHandler(NumberSelectorDialog dialog) {
        return dialog.handler;
    }

    public static String getSelectNum(NumberSelectorDialog dialog) {
        return dialog.selectNum;
    }

    public static Dialog getSeletorDialog(NumberSelectorDialog dialog) {
        return dialog.seletorDialog;
    }

    public final void showNumbers() {
        // With endNum 1 or less, nothing is listed and the dialog is not shown; only a debug line
        // is logged.
        if (this.endNum <= this.startNum) {
            Logger3.logDebugTagged(this.TAG, "start>end");
        } else {
            if (this.numbers == null) {
                this.numbers = new ArrayList<>();
            }

            this.numbers.clear();
            if (this.endNum >= this.startNum) {
                int num = this.startNum;

                while (true) {
                    // Incrementing before the bound check makes the first entry startNum + 1, so
                    // endNum 5 yields 2, 3, 4, 5.
                    ++num;
                    if (num > this.endNum) {
                        break;
                    }
                    this.numbers.add(String.valueOf(num));
                }
            }

            this.numberTv.setData(this.numbers);
            // Index 0 holds 2, so the number initSelect sits at index initSelect - 2; for example,
            // 4 maps to index 2.
            this.numberTv.setSelected(this.initSelect - 2);
            setSelectNum(this, String.valueOf(this.initSelect));
            this.numberTv.setOnSelectListener(new MultiTargetListener(this, 14));
            this.seletorDialog.show();
        }
    }

    /**
     * Receives the chosen number as the string shown in the picker.
     */
    public interface OnNumberSelectListener {
        void onNumberSelected(String number);
    }
}
