/*
 * A compound LinearLayout that shows a previous button, a next button and a page-number label, all
 * inflated from one layout. A caller pushes the current and total page counts in through
 * updatePage; only the current page is shown. A tap on previous or next casts pageCallback to
 * BottomBarControllerView.PageCallbackImpl to reach its BottomBarPresenter, then asks it to change
 * pages. So setPageCallback must receive that implementation before any click, or the cast fails.
 * A tap on the label opens a centred PageIndexDialog sized by the stored total.
 */
package com.yuntongxun.wbss.bottom.widget;

import android.app.Dialog;
import android.content.Context;
import android.util.AttributeSet;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.yuntongxun.wbss.R;

import app.core.BottomBarPresenter;

public class PageIndexView extends LinearLayout implements View.OnClickListener {

    private View view;
    private ImageButton ib_last;
    private ImageButton ib_next;
    private TextView tv_page;
    private Context mContext;
    private int currentPage;
    /**
     * Written only by updatePage; until then it is 0, and that 0 is what the jump dialog receives.
     */
    private int totalPages;
    private PageCallback pageCallback;

    public PageIndexView(Context context) {
        this(context,null);
    }

    public PageIndexView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PageIndexView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        mContext = context;
        LayoutInflater inflater = LayoutInflater.from(context);
        // With attachToRoot true the layout's children are added to this view, and the returned
        // view is this view itself, so the lookups below search this view's own children.
        view = inflater.inflate(R.layout.layout_page_index,
                this, true);
        ib_last = (ImageButton) view.findViewById(R.id.ib_last);
        ib_last.setOnClickListener(this);
        ib_next = (ImageButton) view.findViewById(R.id.ib_next);
        ib_next.setOnClickListener(this);
        tv_page = (TextView) view.findViewById(R.id.tv_page);

        tv_page.setOnClickListener(this);
    }


    public void setPageCallback(PageCallback pageCallback) {
        this.pageCallback = pageCallback;
    }

    /**
     * 跟新显示页码
     *
     * @param currentPage
     * @param totalPage
     */
    public final void updatePage(int currentPage, int totalPage) {
        this.currentPage = currentPage;
        this.totalPages = totalPage;
        // The empty-string concatenation turns the int into text; setText(int) would instead treat
        // the number as a string resource id.
        tv_page.setText(currentPage + "");
    }



    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.ib_last) {
            // The page buttons do nothing until setPageCallback has been called.
            if (pageCallback != null) {
                pageCallback.previousPage();
            }
        } else if (view.getId() == R.id.ib_next) {
            if (pageCallback != null) {
                pageCallback.nextPage();
            }
        } else if (view.getId() == R.id.tv_page) {
            Dialog pageIndexDialog = new PageIndexDialog(mContext, R.style.showdialog, new PageIndexDialog.PageIndexListener() {


                @Override
                public void gotoPage(int page) {
                    if (pageCallback != null) {
                        pageCallback.gotoPage(page);
                    }
                }
            }, totalPages);
            // Centring is applied to the dialog's window before show() so it first appears in the
            // middle of the screen.
            Window dialogWindow = pageIndexDialog.getWindow();
            dialogWindow.setGravity(Gravity.CENTER);
            pageIndexDialog.show();
        }
    }

    @Override
    public final void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // getWidth/getHeight report the size from the last layout pass, not from this measurement,
        // so the first log reads 0 x 0.
        Log.i("PageIndexView", String.format("onMeasure width = %d,height=%d", getWidth(), getHeight()));
    }

    /**
     * Told which page the user asked for: the previous, the next, or one typed in the jump dialog.
     */
    public static interface PageCallback {
        void previousPage();

        void nextPage();

        void gotoPage(int page);
    }

}
