/*
 * Shows a conference's document library as a paged list loaded through
 * CalendarApi.getConfFileList, with DocumentAdapter rendering the files. Two layouts exist.
 * Outside a meeting, upload and a select mode with delete are offered. Inside a meeting (the
 * inmeeting extra), check mode is always on and a bottom bar with a send button appears. Checkbox
 * changes come back through onCheckBoxSelectChanged, which keeps one chosen file in fileInfosList,
 * and createShareLink requests a link for that file. Public static accessors expose the paging and
 * refresh fields to other classes, and the list callback reads and writes them too.
 */
package com.yuntongxun.plugin.conference.view.activity;

import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.yuntongxun.plugin.R;
import com.yuntongxun.plugin.common.AppMgr;
import com.yuntongxun.plugin.common.common.view.CustomRefreshView;
import com.yuntongxun.plugin.common.ui.AbsRongXinActivity;
import com.yuntongxun.plugin.conference.bean.ConfFileInfosBean;
import com.yuntongxun.plugin.okhttp.common.BaseRequestService;

import java.util.ArrayList;
import java.util.IdentityHashMap;
import java.util.List;
import java.util.Map;

import app.core.CalendarApi;
import app.core.ConfFileUploadResult;
import app.core.DocumentAdapter;
import app.core.DocumentSendClickListener;
import app.core.FinishClickListener;
import app.core.Logger6;
import app.core.NetworkUtils;
import app.core.SelectClickListener;
import app.core.ShareLinkCallback;
import app.core.StatusBarUtils;
import app.core.UploadClickListener;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class DocumentLibraryActivity extends AbsRongXinActivity implements app.core.DocumentAdapter.Listener {

    public static final String CONFDOCFILELIST = " confdocfilelist";
    private static final String TAG = DocumentLibraryActivity.class.getName();
    private String confId;
    private int historyConf;
    private TextView select_files, tv_send;
    private Button conf_document_library_delete, conf_document_library_upload;
    private TextView select_files_size;
    private RelativeLayout select_bottom;
    private boolean inmeeting;
    private CustomRefreshView customRefreshView;
    private app.core.DocumentAdapter adapter;
    /**
     * True when not in selection mode. setSelectMode(true) sets it to false, and onKeyDown tests
     * !isSelect to detect selection mode.
     */
    private boolean isSelect = true;
    /**
     * Files currently chosen. onCheckBoxSelectChanged keeps it at a single entry, and
     * createShareLink reads its first entry.
     */
    private List<ConfFileInfosBean> fileInfosList;
    private List confdocfilelist;
    private String creatorId;
    /**
     * Used only in the selected-count label. onCreate lowers it to 1 in meeting mode.
     */
    private int maxCount = 9;
    private boolean isRefresh = false;
    /**
     * The first request asks for page 0 with 20 items.
     */
    private Integer dataPage = 0;
    private Integer type = null;
    private Integer pageSize = 20;

    public static app.core.DocumentAdapter getAdapter(DocumentLibraryActivity documentLibraryActivity) {
        return documentLibraryActivity.adapter;
    }

    public static CustomRefreshView getCustomRefreshView(DocumentLibraryActivity documentLibraryActivity) {
        return documentLibraryActivity.customRefreshView;
    }

    public static Integer getDataPage(DocumentLibraryActivity documentLibraryActivity) {
        return documentLibraryActivity.dataPage;
    }

    public static List getFileInfosList(DocumentLibraryActivity documentLibraryActivity) {
        return documentLibraryActivity.fileInfosList;
    }

    public static boolean isRefresh(DocumentLibraryActivity documentLibraryActivity) {
        return documentLibraryActivity.isRefresh;
    }

    public static boolean isSelect(DocumentLibraryActivity documentLibraryActivity) {
        return documentLibraryActivity.isSelect;
    }

    public static Integer getPageSize(DocumentLibraryActivity documentLibraryActivity) {
        return documentLibraryActivity.pageSize;
    }

    public static void setDataPage(DocumentLibraryActivity documentLibraryActivity, Integer dataPage) {
        documentLibraryActivity.dataPage = dataPage;
    }

    public static void setRefresh(DocumentLibraryActivity documentLibraryActivity, boolean isRefresh) {
        documentLibraryActivity.isRefresh = isRefresh;
    }

    /**
     * Shows a progress dialog, then, if a file is chosen, requests a share link for the first
     * chosen file. The request carries the user id, the conference id, historyConf as a string (0
     * becomes "0") and that file's FilePubId. The reply goes to ShareLinkCallback.
     */
    public static void createShareLink(DocumentLibraryActivity that) {
        that.showPostingDialog("正在准备分享链接");
        if (that.fileInfosList == null) {
            return;
        }
        // IdentityHashMap compares keys by reference rather than equals. The new String for
        // FilePubId is therefore a key object of its own.
        Map<String, String> filters = new IdentityHashMap<>();
        filters.put("UserId", AppMgr.getUserId());
        filters.put("ConfId", that.confId);
        filters.put("HistoryConf", that.historyConf + "");
        String filePubId = "FilePubId";
        filters.put(new String(filePubId), that.fileInfosList.get(0).getFilePubId());
        app.core.ShareLinkCallback pv = new app.core.ShareLinkCallback(that);
        BaseRequestService.getRetrofit().create(CalendarApi.class).getShareLink(filters).enqueue(pv);
    }

    /**
     * Entering selection mode switches the adapter to check mode, relabels the toggle to cancel,
     * swaps the upload button for delete and disables pull-to-refresh. Leaving it reverses each
     * step and turns refresh back on.
     */
    public void setSelectMode(boolean selectMode) {
        if (selectMode) {
            adapter.setCheckMode(true);
            adapter.notifyDataSetChanged();
            isSelect = false;
            select_files.setText(getString(R.string.app_cancel));
            conf_document_library_upload.setVisibility(View.GONE);
            conf_document_library_delete.setVisibility(View.VISIBLE);
            customRefreshView.setRefreshEnable(false);
        } else {
            adapter.setCheckMode(false);
            adapter.notifyDataSetChanged();
            isSelect = true;
            customRefreshView.setRefreshEnable(true);
            select_files.setText(com.yuntongxun.plugin.common.R.string.ytx_preview_select);
            conf_document_library_delete.setVisibility(View.GONE);
            conf_document_library_upload.setVisibility(View.VISIBLE);
        }

    }

    @Override
    public void onCheckBoxSelectChanged(ConfFileInfosBean item) {
        if (item == null) {
            Logger6.logDebugTagged(TAG, "onCheckBoxSelectChanged item is null");
            return;
        }
        if (fileInfosList == null) {
            fileInfosList = new ArrayList<>();
        }

        // A file not already chosen replaces the previous choice, so the list always ends with
        // exactly one entry. The label then reads 已选1/1 in a meeting or 已选1/9 otherwise. Checking
        // the same file again leaves the list unchanged.
        if (!fileInfosList.contains(item)) {
            fileInfosList.clear();
            fileInfosList.add(item);
        }
        // In meeting mode the send button starts disabled in onCreate and is enabled here by the
        // first choice.
        tv_send.setEnabled(true);
        tv_send.setBackgroundResource(com.yuntongxun.plugin.yhc.common.R.drawable.shape_bt_send_blue);
        tv_send.setTextColor(getResources().getColor(R.color.white));
        select_files_size.setText("已选" + fileInfosList.size() + "/" + maxCount);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.fragment_conf_document_library);
        StatusBarUtils.setStatusBarColor(this, getResources().getColor(com.yuntongxun.plugin.common.R.color.ytx_color));
        confId = getIntent().getStringExtra("confId");
        // Defaults to 0. It is passed to the adapter, the list request and the share-link request.
        historyConf = getIntent().getIntExtra("historyConf", 0);
        inmeeting = getIntent().getBooleanExtra("inmeeting", false);
        customRefreshView = findViewById(R.id.conf_document_library_recycle_in);
        conf_document_library_upload = findViewById(R.id.conf_document_library_upload);
        conf_document_library_delete = findViewById(R.id.conf_document_library_delete);
        select_files_size = findViewById(R.id.select_files_size);
        select_bottom = findViewById(R.id.select_bottom);
        tv_send = findViewById(R.id.tv_send);
        select_files = findViewById(R.id.select_files);
        adapter = new app.core.DocumentAdapter(this, historyConf, confId);
        adapter.setCreatorId(creatorId);
        // Meeting mode allows one file, keeps check mode always on, hides select, upload and
        // delete, and shows the send bar.
        if (inmeeting) {
            maxCount = 1;
            adapter.setCheckMode(true);
            select_files.setVisibility(View.GONE);
            conf_document_library_upload.setVisibility(View.GONE);
            conf_document_library_delete.setVisibility(View.GONE);
            customRefreshView.setRefreshEnable(false);
            select_bottom.setVisibility(View.VISIBLE);
            tv_send.setEnabled(false);
        }
        customRefreshView.setAdapter(adapter);
        adapter.setListener(this);
        findViewById(R.id.back).setOnClickListener(new FinishClickListener(this));

        // Offline, the no-network view is shown and no upload, select, paging or send listeners
        // are attached. The list request below is still sent either way.
        if (!NetworkUtils.isNetworkAvailable(this)) {
            customRefreshView.setNoNetworkView();
            customRefreshView.complete();
        } else {
            //上传文件
            conf_document_library_upload.setOnClickListener(new UploadClickListener(this));
            //选择/取消
            select_files.setOnClickListener(new SelectClickListener(this));
            //刷新或者加载更多
            customRefreshView.setOnLoadListener(new DocumentLibraryRefreshListener(this));
            //发送
            tv_send.setOnClickListener(new DocumentSendClickListener(this));
        }
        customRefreshView.getSwipeRefreshLayout().setRefreshing(false);

        loadFileList(dataPage, pageSize);

        // These run right after the request is enqueued, so refresh starts disabled in every mode
        // and load-more is enabled only when online. setSelectMode(false) is the shown path that
        // turns refresh on again.
        customRefreshView.setRefreshEnable(false);
        customRefreshView.setLoadMoreEnable(NetworkUtils.isNetworkAvailable(this));




    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back during selection mode only leaves that mode and consumes the key. Otherwise the
        // default back handling runs.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN && !isSelect) {
            setSelectMode(false);
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * The parameters shadow the fields of the same name, so the request uses the values passed in.
     */
    public void loadFileList(final Integer dataPage, Integer pageSize) {
        retrofit2.Callback<ConfFileUploadResult> callback = new retrofit2.Callback<ConfFileUploadResult>() {
            @Override
            public void onFailure(Call<ConfFileUploadResult> call, Throwable t) {
                Logger6.logVerboseTagged("SkyDriveFile", t.getMessage());
                getCustomRefreshView(DocumentLibraryActivity.this).setErrorView();
                getCustomRefreshView(DocumentLibraryActivity.this).complete();
                setRefresh(DocumentLibraryActivity.this, false);
            }

            @Override
            public void onResponse(Call<ConfFileUploadResult> call, Response<ConfFileUploadResult> response) {
                dismissDialog();
                if (response.body() == null) {
                    getCustomRefreshView(DocumentLibraryActivity.this).setErrorView();
                    getCustomRefreshView(DocumentLibraryActivity.this).complete();
                    setRefresh(DocumentLibraryActivity.this, false);
                    return;
                }
                List<ConfFileInfosBean> newRecords = response.body().getConfFileInfos();
                if (getAdapter(DocumentLibraryActivity.this) != null) {
                    getAdapter(DocumentLibraryActivity.this).setPartialUrl(response.body().getPartialUrl());
                }
                // An empty page shows the empty view. During a refresh the old items are cleared
                // first, and isRefresh is cleared either way.
                if (newRecords == null || newRecords.size() == 0) {
                    if (getCustomRefreshView(DocumentLibraryActivity.this) != null) {
                        if (isRefresh(DocumentLibraryActivity.this) && getAdapter(DocumentLibraryActivity.this) != null) {
                            getAdapter(DocumentLibraryActivity.this).setNewData(new ArrayList<ConfFileInfosBean>());
                        }
                        getCustomRefreshView(DocumentLibraryActivity.this).setEmptyView(getString(R.string.yhc_document_empty_tips));
                        getCustomRefreshView(DocumentLibraryActivity.this).complete();
                    }
                    setRefresh(DocumentLibraryActivity.this, false);

                } else if (getAdapter(DocumentLibraryActivity.this) != null
                        && getCustomRefreshView(DocumentLibraryActivity.this).getRecyclerView() != null) {
                    if (newRecords.size() > 0) {
                        getAdapter(DocumentLibraryActivity.this).addData(newRecords);
                        getAdapter(DocumentLibraryActivity.this).notifyDataSetChanged();
                        // During a refresh setNewData runs when either condition holds, so it is
                        // skipped only while the list is scrolling and a layout pass is running.
                        if (isRefresh(DocumentLibraryActivity.this)
                                && (getCustomRefreshView(DocumentLibraryActivity.this).getRecyclerView().getScrollState() == RecyclerView.SCROLL_STATE_IDLE
                                || !getCustomRefreshView(DocumentLibraryActivity.this).getRecyclerView().isComputingLayout())) {
                            getAdapter(DocumentLibraryActivity.this).setNewData(newRecords);
                        }
                    }

                    // A page shorter than 20 marks the end. For example, 13 files returned
                    // triggers setNoMore, while exactly 20 leaves loading more open.
                    if (newRecords.size() < 20) {
                        getCustomRefreshView(DocumentLibraryActivity.this).setNoMore();
                    }
                    getCustomRefreshView(DocumentLibraryActivity.this).complete();
                    // isRefresh is cleared once the page is handled.
                    setRefresh(DocumentLibraryActivity.this, false);
                }
            }
        };
        // Enqueued asynchronously with the current user id, the conference id, page, history flag
        // and page size. Results arrive in the callback above.
        BaseRequestService.getRetrofit().create(CalendarApi.class).getConfFileList(AppMgr.getUserId(), confId, dataPage, historyConf, pageSize).enqueue(callback);
    }

}
