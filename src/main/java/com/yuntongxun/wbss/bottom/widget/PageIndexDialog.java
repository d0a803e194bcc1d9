/*
 * Shows a modal prompt for a page number, displays the total page count and opens the soft
 * keyboard shortly after construction. On confirm, the entry must lie between 1 and countPages. A
 * valid number reaches BottomBarPresenter.gotoPage through the PageCallback given to the
 * constructor, then its page index view and controller view. Any other entry shows a toast. Both
 * buttons hide the keyboard before dismissing.
 */
package com.yuntongxun.wbss.bottom.widget;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.yuntongxun.wbss.R;

import java.util.Timer;

import app.core.DialogDismissListener;
import app.core.ShowKeyboardTask;

public final class PageIndexDialog extends Dialog implements View.OnClickListener{
    public interface PageIndexListener{
        void gotoPage(int page);
    }
    private RelativeLayout rl_cancle;
    private RelativeLayout rl_sure;
    private EditText et_pageindex;
    private int countPages;
    private TextView tv_page_count;

    private PageIndexListener listener;

    Context context;


    public PageIndexDialog(Context context, int themeResId, PageIndexListener listener, int countPages){
        super(context,themeResId);
        if (getWindow() != null) {
            // -2 is ViewGroup.LayoutParams.WRAP_CONTENT for both width and height, so the dialog
            // sizes itself to its content layout.
            getWindow().setLayout(-2, -2);
        }
        setContentView(R.layout.dialog_input_page_index);
        this.context = context;
        setCanceledOnTouchOutside(false);
        // onClick hands the chosen page to this listener.
        this.listener = listener;
        this.countPages = countPages;
        findViewById(R.id.rl_cancle).setOnClickListener(this);
        findViewById(R.id.rl_sure).setOnClickListener(this);
        this.et_pageindex = findViewById(R.id.et_pageindex);
        this.et_pageindex.setFocusable(true);
        this.et_pageindex.setFocusableInTouchMode(true);
        this.et_pageindex.requestFocus();
        this.et_pageindex.setText("");//每次都清空内容
        this.tv_page_count = findViewById(R.id.tv_page_count);
        // The count text is formatted from the string resource with countPages, and the keyboard
        // is requested 200 ms later on a Timer thread rather than right away.
        this.tv_page_count.setText(context.getString(R.string.page_cont,countPages));
        //弹出软键盘
        new Timer().schedule(new ShowKeyboardTask(this), 200);
        setOnDismissListener(new DialogDismissListener(this));
    }

    /**
     * Static accessor that lets code outside this class reach the input field.
     */
    public static EditText getPageIndexEditText(PageIndexDialog dialog) {
        return dialog.et_pageindex;
    }

    /**
     * Does nothing when the input service is missing or the field is not attached to a window, so
     * calling it again is harmless.
     */
    public final void hideSoftInput() {
        InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm == null) return;
        if (et_pageindex != null && et_pageindex.getWindowToken() != null){
            imm.hideSoftInputFromWindow(et_pageindex.getWindowToken(), 0);
        }
    }

    private static int parsePage(String text) {
        try {
            return Integer.parseInt(text);
        } catch (NumberFormatException e) {
            return -1;
        }
    }

    @Override
    public void onClick(View view){
        if (view.getId() == R.id.rl_cancle) {
            this.hideSoftInput();
            this.dismiss();
        } else if (view.getId() == R.id.rl_sure) {
            // Empty text fails before any parsing. With countPages 10, entries 0 and 11 show the
            // toast, while 5 jumps to page 5.
            if (et_pageindex.getText().toString().length() > 0 &&
                    parsePage(et_pageindex.getText().toString()) > 0 &&
                    parsePage(et_pageindex.getText().toString()) <= countPages) {
                int page = parsePage(et_pageindex.getText().toString());
                //经页码视图的回调，让底栏控制器跳转到输入的页码
                listener.gotoPage(page);
            } else {
                Toast.makeText(context, context.getResources().getString(R.string.toast_page_right),Toast.LENGTH_SHORT).show();
            }
            // Runs after either branch and before dismiss, while the field still has a window
            // token.
            this.hideSoftInput();
            this.dismiss();
        }
    }
}
