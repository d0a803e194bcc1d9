/*
 * Shows one user's meeting minutes for a conference in a rich-text editor, either editable or
 * read-only depending on the inputEnabled extra. onCreate builds the editor and toolbar, then asks
 * the conference manager for the conference's abstracts, with the results going to a
 * ConfSummaryListListener. Static accessors let code outside the activity reach its views and set
 * the abstract, baseline text and tag. onDestroy uses those values to decide whether to update the
 * abstract, delete it, or leave it alone. A global-layout listener is attached only between
 * onResume and onPause.
 */
package com.yuntongxun.plugin.conference.view.activity;

import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.yuntongxun.ecsdk.ECConfAbstract;
import com.yuntongxun.ecsdk.ECConferenceEnums;
import com.yuntongxun.ecsdk.ECConferenceFilterInfo;
import com.yuntongxun.ecsdk.ECConferenceManager;
import com.yuntongxun.ecsdk.ECDevice;
import com.yuntongxun.plugin.R;
import com.yuntongxun.plugin.common.ui.AbsRongXinActivity;
import com.yuntongxun.plugin.common.view.switchbtn.SwitchButton;
import com.yuntongxun.plugin.conference.view.widget.YHCRichEditor;

import java.util.ArrayList;
import java.util.Arrays;

import app.core.ConfAbstractUpdateListener;
import app.core.ConfSummaryEmptyListener;
import app.core.ConfSummaryListListener;
import app.core.ConfSwitchListener;
import app.core.FinishOnClickListener3;
import app.core.StringUtils2;
import app.core.SummaryDeleteListener;
import app.core.SummaryLayoutListener;

/**
 * 会议纪要页面
 */
public class ConfMineSumaryActivity extends AbsRongXinActivity implements View.OnClickListener {

    /**
     * Static, so it is shared by every instance and keeps the height measured by the most recent
     * onCreate.
     */
    private static int screenHeigh;  //屏幕高度
    private YHCRichEditor mEditor;        //富文本编辑器控件
    private String name;
    private String confId;   //会议id
    private ImageView tListUl;
    private ImageView tListOl;
    private RelativeLayout summary_style_bottomBar;
    private ImageView summary_style_more;
    private ImageView summary_style_commonly_used_1;
    private ImageView summary_style_keyboard;
    private boolean isClickListUl = false;
    private boolean isClickListOl = false;
    private TextView conf_summary_title;//标题
    private SwitchButton isOpenBtn;
    private ViewTreeObserver.OnGlobalLayoutListener mOnGlobalLayoutListener;

    /**
     * Only the value 1 counts as a history conference; it is passed as a boolean to every
     * conference-manager call.
     */
    private int historyConf; //是否查看历史会议
    private boolean inputEnabled; //是否可编辑纪要  true：可编辑     false：不可编辑
    private ECConfAbstract ecConfAbstract;
    /**
     * Baseline HTML that onDestroy compares against the editor content, so unchanged text is not
     * saved again.
     */
    private String historyContext = "";//记录未编辑之前的内容
    /**
     * Any value other than 1 makes onDestroy save even when the text matches the baseline.
     */
    private int tag = 1;

    /**
     * These static accessors expose the switch, editor and style bar, and set the abstract,
     * baseline and tag that onDestroy reads.
     */
    public static SwitchButton getIsOpenBtn(ConfMineSumaryActivity activity) {
        return activity.isOpenBtn;
    }

    public static YHCRichEditor getEditor(ConfMineSumaryActivity activity) {
        return activity.mEditor;
    }

    public static RelativeLayout getStyleBottomBar(ConfMineSumaryActivity activity) {
        return activity.summary_style_bottomBar;
    }

    public static void setConfAbstract(ConfMineSumaryActivity activity, ECConfAbstract ecConfAbstract) {
        activity.ecConfAbstract = ecConfAbstract;
    }

    public static void setHistoryContext(ConfMineSumaryActivity activity, String historyContext) {
        activity.historyContext = historyContext;
    }

    public static void setTag(ConfMineSumaryActivity activity, int tag) {
        activity.tag = tag;
    }

    //重置列表样式按钮为未选中状态
    public static void resetListStyle(ConfMineSumaryActivity activity) {
        if (activity.isClickListUl) {
            activity.isClickListUl = false;
            activity.tListUl.setImageResource(R.drawable.summary_style_1);
        }
        if (activity.isClickListOl) {
            activity.isClickListOl = false;
            activity.tListOl.setImageResource(R.drawable.summary_style_2);
        }
    }

    public static int getScreenHeigh() {
        return screenHeigh;
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_conf_mine_sumary);
        name = getIntent().getStringExtra("name");
        confId = getIntent().getStringExtra("confId");
        historyConf = getIntent().getIntExtra("historyConf", 0);
        // Without the extra the page is editable.
        inputEnabled = getIntent().getBooleanExtra("inputEnabled", true);
        String summaryContext = getIntent().getStringExtra("summaryContext");//传过来的 会议概述
        DisplayMetrics dm = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(dm);
        // Stored in the static field so getScreenHeigh can return it without an activity
        // reference.
        screenHeigh = dm.heightPixels;

        mEditor = findViewById(R.id.editor);
        mEditor.setInputEnabled(inputEnabled);
        mEditor.setEditorHeight(200);
        mEditor.setEditorFontSize(18);
        mEditor.setTextColor(Color.parseColor("#aaaaaa"));
        mEditor.setEditorFontColor(Color.BLACK);
        mEditor.setPadding(10, 10, 10, 10);
        // Only null gets the placeholder; an empty string is passed to setHtml.
        if (summaryContext != null) {
            mEditor.setHtml(summaryContext);
        } else {
            mEditor.setPlaceholder("点击此处编写会议纪要，结束后自动保存");
        }
        tListUl = findViewById(R.id.test_list_ul);
        tListOl = findViewById(R.id.test_list_ol);
        summary_style_more = findViewById(R.id.summary_style_more);//更多
        summary_style_bottomBar = findViewById(R.id.summary_style_bottomBar);//底部样式栏
        summary_style_commonly_used_1 = findViewById(R.id.summary_style_commonly_used_1);
        summary_style_keyboard = findViewById(R.id.summary_style_keyboard);//取消键盘
        conf_summary_title = findViewById(R.id.conf_summary_title);
        conf_summary_title.setText(StringUtils2.isEmpty(name) ? "我的会议纪要" : name + "的会议纪要");

        isOpenBtn = findViewById(R.id.isOpenBtn);
        TextView isOpenBtn_tv = findViewById(R.id.isOpenBtn_tv);
        isOpenBtn.setOnCheckedChangeListener(new ConfSwitchListener(this, isOpenBtn_tv));
        LinearLayout isOpen = findViewById(R.id.isOpen);
        // When read-only, the public/private switch row is hidden, so visibility can only be
        // changed in editable mode.
        if (inputEnabled) {
            isOpen.setVisibility(View.VISIBLE);
        } else {
            isOpen.setVisibility(View.GONE);
        }

        //获取所有会议纪要列表
        ECConferenceManager conferenceManager = ECDevice.getECConferenceManager();
        if (conferenceManager != null) {
            // If no manager is available, nothing is loaded and the editor keeps the passed-in
            // content or placeholder.
            conferenceManager.getConferenceAbstractList(confId, historyConf == 1, new ECConferenceFilterInfo(), new ConfSummaryListListener(this));
        }

        tListUl.setOnClickListener(this);
        tListOl.setOnClickListener(this);

        summary_style_keyboard.setOnClickListener(this);
        summary_style_commonly_used_1.setOnClickListener(this);
        summary_style_more.setOnClickListener(this);

        mEditor.setOnTextChangeListener(new ConfSummaryEmptyListener(this));
        findViewById(R.id.back).setOnClickListener(new FinishOnClickListener3(this));
    }

    @Override
    public final void onPause() {
        super.onPause();
        // Removing and clearing the listener here makes onResume build a fresh one, so the decor
        // view never has two registrations.
        getWindow().getDecorView().getViewTreeObserver().removeOnGlobalLayoutListener(mOnGlobalLayoutListener);
        mOnGlobalLayoutListener = null;
    }

    @Override
    public final void onResume() {
        super.onResume();
        if (mOnGlobalLayoutListener == null) {
            // Built only when absent, so a resume without a preceding pause reuses the existing
            // listener.
            mOnGlobalLayoutListener = new SummaryLayoutListener(this);
        }
        getWindow().getDecorView().getViewTreeObserver().addOnGlobalLayoutListener(mOnGlobalLayoutListener);
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        // The flag only tracks the icon state, while every click sends the same toggle script to
        // the editor's page.
        if (id == R.id.test_list_ul) {//ul
            if (isClickListUl) {
                tListUl.setImageResource(R.drawable.summary_style_1);
            } else {
                tListUl.setImageResource(R.drawable.summary_style_1_on);
            }
            isClickListUl = !isClickListUl;
            mEditor.execJavascript("javascript:RE.setBullets();");
        } else if (id == R.id.test_list_ol) {//ol
            if (isClickListOl) {
                tListOl.setImageResource(R.drawable.summary_style_2);
            } else {
                tListOl.setImageResource(R.drawable.summary_style_2_on);
            }
            isClickListOl = !isClickListOl;
            mEditor.execJavascript("javascript:RE.setNumbers();");
        } else if (id == R.id.summary_style_keyboard) {
            hideSoftKeyboard();
        }
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        // A read-only page never saves or deletes anything.
        if (inputEnabled) {
            // With no abstract loaded, the new object has no id, which sends the empty-text case
            // below to update rather than delete.
            if (ecConfAbstract == null) {
                ecConfAbstract = new ECConfAbstract();
            }
            ecConfAbstract.setAbstractData(mEditor.getHtml());
            // A checked switch saves the abstract as public, otherwise as private.
            ecConfAbstract.setType(isOpenBtn.isChecked() ? ECConferenceEnums.ECConfAbstractType.ECConfAbstractType_Public : ECConferenceEnums.ECConfAbstractType.ECConfAbstractType_Private);

            ECConferenceManager conferenceManager = ECDevice.getECConferenceManager();
            if (conferenceManager != null) {
                // Saves only when the HTML differs from the baseline or tag is not 1; a null HTML
                // never equals the baseline, so it counts as changed.
                if (!historyContext.equals(mEditor.getHtml()) || tag != 1) {
                    // Example: if the baseline is "<p>a</p>" and the text is cleared on an
                    // abstract with id "7", the HTML is empty and the id is set, so "7" is
                    // deleted; non-empty text or a missing id updates instead.
                    if (!TextUtils.isEmpty(mEditor.getHtml()) || TextUtils.isEmpty(ecConfAbstract.getAbstractId())) {
                        //更新接口
                        conferenceManager.updateConferenceAbstract(confId, historyConf == 1, ecConfAbstract, new ConfAbstractUpdateListener(this));
                    } else {
                        //删除
                        ArrayList<String> lists = new ArrayList<String>(Arrays.asList(ecConfAbstract.getAbstractId()));
                        // The delete call takes a list, so the single id is wrapped in a
                        // one-element list.
                        conferenceManager.deleteConferenceAbstract(confId, historyConf == 1, lists, new SummaryDeleteListener(this));
                    }
                }
            }
        }

    }

}
