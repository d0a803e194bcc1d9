/*
 * Lists every summary of one conference and lets the user pick some for batch deletion. onCreate
 * reads confId, historyConf and creatorId from the intent. It asks the SDK conference manager for
 * the summary list and passes the same list object to both the request callback and the
 * ConfAbstractsManager adapter. setSelectMode switches the adapter between browsing and editing.
 * onCheckBoxSelectChanged collects the chosen ids in fileInfosList, up to maxCount.
 * deleteSelectedSummaries sends those ids to the SDK with a SummaryDeleteCallback.
 */
package com.yuntongxun.plugin.conference.view.activity;

import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.yuntongxun.ecsdk.ECConferenceFilterInfo;
import com.yuntongxun.ecsdk.ECConferenceManager;
import com.yuntongxun.ecsdk.ECDevice;
import com.yuntongxun.plugin.R;
import com.yuntongxun.plugin.common.common.view.CustomRefreshView;
import com.yuntongxun.plugin.common.ui.AbsRongXinActivity;
import com.yuntongxun.plugin.conference.bean.YHCConfMember;

import java.util.ArrayList;
import java.util.List;

import app.core.ConfAbstractListCallback;
import app.core.ConfAbstractsManager;
import app.core.FileSelectClickListener;
import app.core.Logger6;
import app.core.SelectFilesClickListener;
import app.core.StatusBarUtils;
import app.core.SummaryDeleteCallback;
import app.core.ToastUtil;

/**
 * 记录纪要全部页面
 */
public class ConfAllSummaryActivity extends AbsRongXinActivity implements ConfAbstractsManager.SelectChangeListener {
    private static final String TAG = ConfAllSummaryActivity.class.getCanonicalName();

    /**
     * True while browsing; setSelectMode(true) makes it false, and onKeyDown reads it to decide
     * what back does.
     */
    private boolean isSelect = true;


    private LinearLayout conf_summary_ll;
    private TextView select_files;

    private CustomRefreshView conf_summary_recycle;
    private LinearLayout conf_summary_delete;

    private ArrayList<YHCConfMember> allList;
    private ConfAbstractsManager confSummaryAdapter;

    private String confId;

    /**
     * A value of 1 marks a history conference; SDK calls receive it as the boolean historyConf ==
     * 1.
     */
    private int historyConf;


    /**
     * Ids picked for deletion. The list is created on the first checkbox change, holds no
     * duplicates and never grows past maxCount.
     */
    private List<String> fileInfosList;

    private String creatorId;

    //控制批量删除范围
    private int maxCount = 9;


    /** True while browsing (not selecting summaries for deletion). */
    public static boolean isBrowsing(ConfAllSummaryActivity activity) {
        return activity.isSelect;
    }

    public final int getMaxCount() {
        return maxCount;
    }

    /**
     * A list that was never created counts as not full; with 9 ids and maxCount 9 this returns
     * true.
     */
    public final boolean isFileInfosFull() {
        if (fileInfosList == null) {
            return false;
        }
        return fileInfosList.size() >= maxCount;
    }

    /**
     * Does nothing when the SDK manager is unavailable or nothing is selected. Otherwise it asks
     * the SDK to delete the listed ids from confId, flagged as history when historyConf is 1.
     */
    public static void deleteSelectedSummaries(ConfAllSummaryActivity activity) {
        ECConferenceManager manager = ECDevice.getECConferenceManager();
        if (manager != null && activity.fileInfosList.size() != 0) {
            manager.deleteConferenceAbstract(activity.confId, activity.historyConf == 1,
                    activity.fileInfosList, new SummaryDeleteCallback(activity));
        }
    }


    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_conf_all_summary);
        StatusBarUtils.setStatusBarColor(this, this.getResources().getColor(com.yuntongxun.plugin.common.R.color.ytx_color));

        // The loading dialog appears before the list request is sent.
        showPostingDialog(getString(R.string.yhc_str_loading));
        confId = getIntent().getStringExtra("confId");
        historyConf = getIntent().getIntExtra("historyConf", 0);
        creatorId = getIntent().getStringExtra("creatorId");

        conf_summary_delete = findViewById(R.id.conf_summary_delete);
        conf_summary_recycle = findViewById(R.id.conf_summary_recycle);
        // Pull-to-refresh and load-more are off, so one request supplies the whole list.
        conf_summary_recycle.setLoadMoreEnable(false);
        conf_summary_recycle.setRefreshEnable(false);
        // One list instance is shared by the callback and the adapter.
        ArrayList list = new ArrayList<>();
        ECConferenceManager manager = ECDevice.getECConferenceManager();
        if (manager == null) {
            list = null;
        } else {
            boolean isHistory = historyConf == 1;
            manager.getConferenceAbstractList(confId, isHistory, new ECConferenceFilterInfo(), new ConfAbstractListCallback(this, list));
        }

        confSummaryAdapter = new ConfAbstractsManager(this, list, confId);
        confSummaryAdapter.setSelectChangeListener(this);
        confSummaryAdapter.setCreatorId(creatorId);
        confSummaryAdapter.setHistoryConf(historyConf);
        conf_summary_recycle.setAdapter(confSummaryAdapter);
        select_files = findViewById(R.id.select_files);

        findViewById(R.id.back).setOnClickListener(v -> finish());
        select_files.setOnClickListener(new SelectFilesClickListener(this));

        conf_summary_delete.setOnClickListener(new FileSelectClickListener(this));

    }

    @Override
    public final boolean onKeyDown(int keyCode, KeyEvent event) {
        // In edit mode, back leaves edit mode and consumes the key. Otherwise the default handling
        // closes the page.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN) {
            if (!isSelect) {
                setSelectMode(false);
                return true;
            }
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Entering edit mode makes the adapter editable, labels the select button as cancel and shows
     * the delete bar. Leaving it reverses all three. notifyDataSetChanged rebinds every row so
     * each one redraws in the new mode.
     */
    public final void setSelectMode(boolean selectMode) {
        if (selectMode) {
            confSummaryAdapter.setEditable(true);
            confSummaryAdapter.notifyDataSetChanged();
            select_files.setText(getString(R.string.app_cancel));
            conf_summary_delete.setVisibility(View.VISIBLE);
            isSelect = false;
        } else {
            confSummaryAdapter.setEditable(false);
            confSummaryAdapter.notifyDataSetChanged();
            conf_summary_delete.setVisibility(View.GONE);
            select_files.setText(com.yuntongxun.plugin.common.R.string.ytx_preview_select);
            isSelect = true;
        }
    }

    /**
     * Checking adds the id once, and unchecking removes it. For example, with 9 ids already held,
     * checking a tenth only shows the limit toast and the list stays at 9.
     */
    public final void onCheckBoxSelectChanged(String item, boolean isCheck) {
        if (item == null) {
            Logger6.INSTANCE.logDebugTagged(TAG, "onCheckBoxSelectChanged item is null");
            return;
        }
        if (fileInfosList == null) {
            fileInfosList = new ArrayList<>();
        }

        if (isCheck) {
            if (fileInfosList.size() >= maxCount) {
                ToastUtil.showError(getString(com.yuntongxun.plugin.common.R.string.str_most_choice, maxCount), 0);
                return;
            }
            if (!fileInfosList.contains(item)) {
                fileInfosList.add(item);
            }
        } else {
            if (fileInfosList.contains(item)) {
                fileInfosList.remove(item);
            }
        }
    }

    // Accessors for SummaryDeleteCallback, FileSelectClickListener and ConfAbstractListCallback.
    public static List<String> getFileInfosList(ConfAllSummaryActivity activity) {
        return activity.fileInfosList;
    }

    public static void setFileInfosList(ConfAllSummaryActivity activity, ArrayList<String> list) {
        activity.fileInfosList = list;
    }

    public static ConfAbstractsManager getConfSummaryAdapter(ConfAllSummaryActivity activity) {
        return activity.confSummaryAdapter;
    }

    public static CustomRefreshView getConfSummaryRecycle(ConfAllSummaryActivity activity) {
        return activity.conf_summary_recycle;
    }
}
