/*
 * Click listener that closes the dialog held by an ActionSheetDialog.
 */
package app.core;

import android.view.View;

import com.yuntongxun.plugin.common.ui.tools.ActionSheetDialog;

/**
 * 点击关闭弹窗监听器
 */
public final class DismissClickListener5 implements View.OnClickListener {

    final ActionSheetDialog actionSheetDialog;

    public DismissClickListener5(ActionSheetDialog actionSheetDialog) {
        this.actionSheetDialog = actionSheetDialog;
    }

    @Override
    public void onClick(View view) {
        // Closes the inner dialog through ActionSheetDialog.getDialog.
        ActionSheetDialog.getDialog(actionSheetDialog).dismiss();
    }
}
