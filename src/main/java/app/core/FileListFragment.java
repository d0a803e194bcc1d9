/*
 * Shows the user's history of chat files, fetched from a file server and grouped under date header
 * rows, with keyword search, a sent/received filter, pull-to-load paging and live download
 * progress. loadFiles sends an asynchronous request, and its callback appends the results to
 * listRequests and rebuilds FileList, which FileAdapter renders. Search, filter and cancel actions
 * clear listRequests first, so the next response replaces the list rather than extending it. When
 * bFromWbss is set, the list keeps only files that exist as local messages, and tapping one
 * returns its local path to the calling activity instead of opening it.
 */
package app.core;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.yuntongxun.ecsdk.ECMessage;
import com.yuntongxun.ecsdk.im.ECFileMessageBody;
import com.yuntongxun.plugin.common.AppMgr;
import com.yuntongxun.plugin.common.common.utils.DateUtils2;
import com.yuntongxun.plugin.common.ui.AbsRongXinActivity;
import com.yuntongxun.plugin.im.dao.bean.RXMessage;
import com.yuntongxun.plugin.im.ui.chatting.helper.IMChattingHelper;
import com.yuntongxun.plugin.okhttp.common.BaseRequestService;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;

/**
 * Acts as the adapter's click target, the click handler for the header buttons, the filter menu's
 * callback and the download-progress listener registered with IMChattingHelper.
 */
public class FileListFragment extends BaseFragment<BasePresenter> implements FileAdapter.OnVideoClickListener, View.OnClickListener, FileFilterMenu.MenuClickListener, IMChattingHelper.DownFileListener {
    private RecyclerView recyclerView;
    //查询历史文件
    private List<FileListItem> FileList;
    private FileAdapter adapter;
    /**
     * When true, the fragment works as a file picker: header rows and files with no local message
     * are dropped, and openFile returns a result and finishes the activity.
     */
    private boolean bFromWbss = false;
    public FileListFragment() {
        super();
    }
    public FileListFragment(boolean fromWbss) {
        super();
        bFromWbss = fromWbss;
    }

    /**
     * Forwards to the adapter so the progress indicator for that message is hidden; does nothing
     * if the view has not been set up yet.
     */
    public void updateSearchResult(String messageId, String fileUrl, boolean plaintext) {
        if (adapter != null) {
            adapter.hideDownloadProgress(messageId, fileUrl, plaintext);
        }
    }

    @Override
    public int getLayoutId() {
        return com.yuntongxun.plugin.im.R.layout.layout_file_list_fragment;
    }


    /**
     * Last filter chosen through filterByType; -1 means all files and is used for the first load.
     */
    private int type = -1;
    /**
     * This fragment uses no presenter.
     */
    @Override
    public BasePresenter getPresenter() {
        return null;
    }

    /**
     * Shared scratch reference overwritten by the picker filtering, openFile and buildMessage; it
     * holds whichever message was looked up or built last.
     */
    private RXMessage message;

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        recyclerView = (RecyclerView) findViewById(com.yuntongxun.plugin.im.R.id.recycleview);
        search_iv = (ImageView) findViewById(com.yuntongxun.plugin.im.R.id.search_iv);
        shaixuan_iv = (ImageView) findViewById(com.yuntongxun.plugin.im.R.id.shaixuan_iv);
        tip_tv = (TextView) findViewById(com.yuntongxun.plugin.im.R.id.tip_tv);
        cancel_btn = (TextView) findViewById(com.yuntongxun.plugin.im.R.id.cancel_btn);
        input_search_et=(EditText) findViewById(com.yuntongxun.plugin.im.R.id.input_search_et);
        clearBtn=findViewById(com.yuntongxun.plugin.im.R.id.clear_btn);
        mRefreshLayout = (com.scwang.smart.refresh.layout.api.RefreshLayout) findViewById(com.yuntongxun.plugin.im.R.id.pull_down_view);
        search_layout = findViewById(com.yuntongxun.plugin.im.R.id.search_layout);
        title_layout = findViewById(com.yuntongxun.plugin.im.R.id.title_layout);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
        linearLayoutManager.setOrientation(RecyclerView.VERTICAL);
        //设置布局管理
        recyclerView.setLayoutManager(linearLayoutManager);
        // FileList and listRequests must exist before the adapter is built and before loadFiles
        // runs, because the response callback writes into both.
        FileList = new ArrayList<>();
        listRequests = new ArrayList<>();
        adapter = new FileAdapter(getActivity(), FileList, this);
        recyclerView.setAdapter(adapter);
        search_iv.setOnClickListener(this);
        cancel_btn.setOnClickListener(this);
        clearBtn.setOnClickListener(this);
        shaixuan_iv.setOnClickListener(this);
        input_search_et.setOnEditorActionListener(new EditorActionListener2(this));
        mRefreshLayout.setOnLoadMoreListener(new LoadMoreListener2(this));
        // Initial load: all types, no keyword.
        loadFiles(type, "");
    }

    private View title_layout;
    /**
     * Cursor sent as the request time; it is captured per request and always cleared again in
     * onLoadComplete.
     */
    private String dataTime = "";

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == com.yuntongxun.plugin.im.R.id.search_iv) {
            search_layout.setVisibility(View.VISIBLE);
            title_layout.setVisibility(View.GONE);
        } else if (id == com.yuntongxun.plugin.im.R.id.cancel_btn) {
            search_layout.setVisibility(View.GONE);
            title_layout.setVisibility(View.VISIBLE);
            input_search_et.setText("");
            // Clearing the accumulated results stops the unfiltered reload from being appended to
            // the earlier search results.
            listRequests.clear();
            loadFiles(-1, "");
        } else if (id == com.yuntongxun.plugin.im.R.id.clear_btn) {
            input_search_et.setText("");
        } else if (id == com.yuntongxun.plugin.im.R.id.shaixuan_iv) {
            // The filter menu is created lazily on first use, and the same button then toggles it
            // between shown and dismissed.
            if (mFileSubMenuHelper == null) {
                mFileSubMenuHelper = new FileFilterMenu(getActivity(), this);
            }
            if (mFileSubMenuHelper.isShowing()) {
                mFileSubMenuHelper.dismiss();
            } else {
                mFileSubMenuHelper.setOnDismissListener(null);
                mFileSubMenuHelper.setLacation(shaixuan_iv, 0, 0);
                mFileSubMenuHelper.tryShow();
            }
        }
    }

    public static final int DEFAULT_TYPE = 0;

    /**
     * Raw server results gathered across responses; FileList is always derived from this list from
     * scratch.
     */
    private List<HistoryFileListResponse.ResultBean> listRequests;
    private TextView cancel_btn;
    private ImageView search_iv;
    private EditText input_search_et;
    private View clearBtn;
    private ImageView shaixuan_iv;
    private FileFilterMenu mFileSubMenuHelper;
    private com.scwang.smart.refresh.layout.api.RefreshLayout mRefreshLayout;
    private TextView tip_tv;
    private View search_layout;

    /**
     * Base URL from the latest successful response; buildMessage prefixes it to each file path, so
     * it stays empty until a response arrives.
     */
    private String downloadUrl = "";
    /**
     * Unregisters the progress listener so the singleton helper no longer calls into a destroyed
     * fragment.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        IMChattingHelper.getInstance().setOnDownFileListener(null);
    }

    /**
     * Called by IMChattingHelper while a file downloads; progress and total are passed straight to
     * the adapter for the matching message id.
     */
    @Override
    public void onProgress(String msgId, long progress, long total) {
        if(adapter != null){
            adapter.updateDownloadProgress(msgId,progress,total);
        }
    }


    /**
     * Registers this fragment again on each resume; onDestroy clears it.
     */
    @Override
    public void onResume() {
        super.onResume();
        IMChattingHelper.getInstance().setOnDownFileListener(this);
    }


    /**
     * 获取服务端数据
     *
     * @param type
     * @param keyword
     */
    public void loadFiles(int type, String keyword) {
        // The app id must be read after initApp so that AppConfig is populated.
        AppConfig.initApp();
        String appId = AppConfig.APP_ID;
        // Snapshot of the cursor at call time, so a later reset by onLoadComplete does not change
        // this request.
        final String dt = dataTime;
        Callback<HistoryFileListResponse> callback = new Callback<HistoryFileListResponse>() {
            @Override
            public void onResponse(Call<HistoryFileListResponse> call, Response<HistoryFileListResponse> response) {
                if (response.body() != null && response.body().getStatusCode().equals("000000")) {
                    // Results are appended, not replaced; callers that start a fresh query clear
                    // listRequests beforehand.
                    listRequests.addAll(response.body().getResult());
                    downloadUrl = response.body().getDownloadUrl();
                    // The display list is rebuilt from every accumulated result, with type 1
                    // marking a date header row and type 0 a file row.
                    FileList.clear();
                    for (int i = 0; i < listRequests.size(); i++) {
                        // The first result always opens with a header for its day followed by its
                        // own file row.
                        if (i == 0) {
                            FileList.add(new FileListItem(listRequests.get(i), 1));
                            FileList.add(new FileListItem(listRequests.get(i), 0));
                        }
                        if (i > 0) {
                            //同一天则加载数据，不用重复加日期栏目
                            String preTime = DateUtils2.formatDay(getActivity(), listRequests.get(i - 1).getCreateTime());
                            String time = DateUtils2.formatDay(getActivity(), listRequests.get(i).getCreateTime());
                            if (preTime.equals(time)) {
                                FileList.add(new FileListItem(listRequests.get(i), 0));
                            }
                        }
                        if (i > 0) {
                            //不同一天则加载新日期，再加数据
                            if (!DateUtils2.formatDay(getActivity(), listRequests.get(i - 1).getCreateTime()).equals(DateUtils2.formatDay(getActivity(), listRequests.get(i).getCreateTime()))) {
                                FileList.add(new FileListItem(listRequests.get(i), 1));
                                FileList.add(new FileListItem(listRequests.get(i), 0));
                            }
                        }
                    }
                }

                // Walks backwards so that removing an entry does not shift the indices still to be
                // visited.
                if(bFromWbss) {
                    if (FileList.size() > 0) {
                        for (int i = FileList.size() - 1; i >= 0; i--) {
                            if (FileList.get(i).type == 1) {
                                FileList.remove(i);
                            } else {
                                message = RXMessageManager.getInstance().findByMsgId(FileList.get(i).resultBean.getMsgId());
                                if (message == null) {
                                    FileList.remove(i);
                                }
                            }
                        }
                    }
                }

                adapter.notifyDataSetChanged();
                // A response of 50 or more results is taken to mean another page may exist.
                onLoadComplete(listRequests.size() >= 50); // 滚动分页加载数据
            }

            @Override
            public void onFailure(Call<HistoryFileListResponse> call, Throwable t) {


            }
        };
        int zeroFlag = ShareLocationApi.ZERO_FLAG;
        try {
            String time = DateUtils2.formatTime(System.currentTimeMillis(), DateUtils2.sequenceFormat);
            String fileArray = AppConfig.FILESERVER_ARRAY;
            // With no file server configured, or an empty server array, a toast is shown and no
            // request is sent, so the list keeps its current contents.
            if (TextUtils.isEmpty(fileArray)) {
                ToastUtil2.showToastRes(com.yuntongxun.plugin.im.R.string.ytx_file_server_address_exception, Toast.LENGTH_SHORT);
                return;
            }
            JSONArray jsonArray = new JSONArray(fileArray);
            if (jsonArray.length() <= 0) {
                ToastUtil2.showToastRes(com.yuntongxun.plugin.im.R.string.ytx_file_server_address_exception, Toast.LENGTH_SHORT);
                return;
            }
            boolean fileServerEncrypt = AppConfig.getBooleanPreference("file_server_encrypt_switch");
            // Only the first server in the array is used; the encryption preference chooses
            // between https and http.
            String url = jsonArray.getString(0);
            Retrofit retrofit = BaseRequestService.createRetrofit((fileServerEncrypt ? "https://" : "http://"), url, appId, time);
            SearchParams searchParams = new SearchParams();
            searchParams.setAppId(appId);
            searchParams.setType(type);
            searchParams.setPageSizeDefault();
            searchParams.setTime(dt);
            searchParams.setOrderDefault();
            searchParams.setUserName(AppMgr.getUserName());
            searchParams.setKeyword(keyword);
            String key = "YOUR_FILE_SERVER_KEY";
            ImApi imService = retrofit.create(ImApi.class);
            Call<HistoryFileListResponse> call = imService.getHistoryFileList(key, searchParams);
            // The request runs asynchronously, so this method returns before the callback touches
            // FileList or the adapter.
            call.enqueue(callback);
        } catch (JSONException e) {
            // A malformed server array is only logged, and no request is made.
            e.printStackTrace();
        }
    }

    /**
     * Updates the refresh layout after each response; hasNext comes from the 50-result threshold.
     */
    public void onLoadComplete(boolean hasNext) {
        // An empty cursor means this was a first-page load, so the no-more-data state is reset,
        // and a toast appears only if nothing is listed.
        if (StringUtils2.isEmpty(dataTime)) {
            mRefreshLayout.resetNoMoreData();
            if (FileList == null || FileList.size() == 0) {
                ToastUtil2.showToastMessage(getString(com.yuntongxun.plugin.common.R.string.comm_no_more_data), Toast.LENGTH_SHORT);
            }
        } else {
            if (!hasNext) {
                ToastUtil2.showToastMessage(getString(com.yuntongxun.plugin.common.R.string.comm_no_more_data), Toast.LENGTH_SHORT);
            } else {
                mRefreshLayout.finishLoadMore();
            }
        }
        // Refresh is allowed only when no further page is expected.
        mRefreshLayout.setEnableRefresh(!hasNext);
        dataTime = "";
    }

    @Override
    public void openFile(FileListItem fileListItem) {
        // Looks for a locally stored message with the same id as the server record.
        message = RXMessageManager.getInstance().findByMsgId(fileListItem.resultBean.getMsgId());
        if (bFromWbss){
            // 返回选择文件结果
            Intent intent = new Intent();
            String filePath = "";
            // If no local message exists, the picker still returns RESULT_OK, but with an empty
            // path.
            if (message != null){
                filePath = message.getLocalPath();
            }
            else{
                ToastUtil2.showToastMessage("file not exist", Toast.LENGTH_SHORT);
            }

            intent.putExtra("plugin_select_file_result", filePath);
            requireActivity().setResult(Activity.RESULT_OK, intent);
            getActivity().finish();
            return;
        }

        // A file received locally is opened from its stored message; otherwise a message is built
        // from the server record so it can be downloaded from the remote URL.
        if (message != null) {
            FileOpenHelper.getInstance().openChatFile((AbsRongXinActivity) getActivity(), message);
        } else {
            message = buildMessage(fileListItem, ECMessage.Type.FILE);
            FileOpenHelper.getInstance().openChatFile((AbsRongXinActivity) getActivity(), message);
        }
    }

    /**
     * Changes the filter and reloads. The tip label is set straight away, before the asynchronous
     * response, and values other than -1, 1 or 2 leave it unchanged.
     */
    public void filterByType(int type) {
        listRequests.clear();
        this.type = type;
        loadFiles(type, "");
        if (type == -1) {
            tip_tv.setText(getString(com.yuntongxun.plugin.im.R.string.str_file_all));
        } else if (type == 1) {
            tip_tv.setText(getString(com.yuntongxun.plugin.im.R.string.str_file_send));
        } else if (type == 2) {
            tip_tv.setText(getString(com.yuntongxun.plugin.im.R.string.str_file_receive));
        }
    }

    /**
     * Builds an in-memory file message from a server record; it is also stored in the message
     * field, and no user data is attached.
     */
    public RXMessage buildMessage(FileListItem fileListItem, ECMessage.Type type) {
        message = new RXMessage();
        message.setType(type);
        message.setMsgid(fileListItem.resultBean.getMsgId());
        message.setUserData("");
        message.setSender(fileListItem.resultBean.getSender());
        message.setReceiver(fileListItem.resultBean.getReceiver());
        message.setSession(fileListItem.resultBean.getSessionId());
        ECFileMessageBody ecFileMessageBody = new ECFileMessageBody();
        ecFileMessageBody.setLength(fileListItem.resultBean.getFileSize());
        ecFileMessageBody.setFileName(fileListItem.resultBean.getFileName());
        // The remote URL is downloadUrl followed by the record's file path, so it relies on a
        // response having set downloadUrl.
        ecFileMessageBody.setRemoteUrl(downloadUrl + fileListItem.resultBean.getFilePath());
        message.setBody(ecFileMessageBody);
        return message;
    }

    /** The listed files; read by LoadMoreListener2 and FileDeleteCallback. */
    static List<FileListItem> getFileList(FileListFragment fragment) {
        return fragment.FileList;
    }

    /** The list's adapter; redrawn by FileDeleteCallback. */
    static FileAdapter getAdapter(FileListFragment fragment) {
        return fragment.adapter;
    }

    /** The search field's clear button; shown or hidden by EditorActionListener2. */
    static View getClearBtn(FileListFragment fragment) {
        return fragment.clearBtn;
    }

    /** The accumulated response rows; cleared by EditorActionListener2 before a new search. */
    static List<HistoryFileListResponse.ResultBean> getListRequests(FileListFragment fragment) {
        return fragment.listRequests;
    }

    /** The current file type; read by LoadMoreListener2 and EditorActionListener2. */
    static int getType(FileListFragment fragment) {
        return fragment.type;
    }

    /** Sets the paging cursor the next loadFiles sends; set by LoadMoreListener2. */
    static void setDataTime(FileListFragment fragment, String dataTime) {
        fragment.dataTime = dataTime;
    }
}
