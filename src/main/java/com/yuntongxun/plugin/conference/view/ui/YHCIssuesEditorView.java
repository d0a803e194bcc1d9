/*
 * A LinearLayout that shows a conference's topics in a RecyclerView and lets the user add,
 * confirm, edit, check off and save up to three of them. initViews inflates the layout, binds an
 * IssueItemAdapter over issueItemList and wires the start, add and finish buttons, then shows the
 * default state. setMode changes the adapter and rows, updateModeUi changes the header, and the
 * needNetSave flag decides whether finishing saves or just resets. loadIssues fills rows from
 * server data, and getTopic reads the typed texts back into a one-element list holding a JSON
 * string. The public static accessors let the app.core callback classes, which are given this
 * view, reach its private state.
 */
package com.yuntongxun.plugin.conference.view.ui;

import android.content.Context;
import android.graphics.Color;
import android.os.Parcel;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.brivatia.sunlogin.entity.EntityUtils;
import com.yuntongxun.ecsdk.platformtools.ECHandlerHelper;
import com.yuntongxun.plugin.R;
import com.yuntongxun.plugin.common.AppMgr;
import com.yuntongxun.plugin.conference.bean.IssueBean;
import com.yuntongxun.plugin.conference.bean.IssueItem;
import com.yuntongxun.plugin.conference.bean.NetConference;
import com.yuntongxun.plugin.conference.conf.ConferenceService;
import com.yuntongxun.plugin.conference.view.adapter.MyContentLinearLayoutManager;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import app.core.ConferenceUtils;
import app.core.IssueEditDelayTask;
import app.core.IssueItemAdapter;
import app.core.IssueItemChildClickListener;
import app.core.IssuesEditorCallback;
import app.core.IssuesSaveListener;
import app.core.ListenerAdapter;
import app.core.StringUtils2;
import app.core.ToastUtil;
import app.core.YHCIssuesUpdateCallback;

/**
 * description：会议议题自定义View
 */
public class YHCIssuesEditorView extends LinearLayout {

    /**
     * Context from the constructor, used to inflate the layout in initViews.
     */
    private Context mContext;
    private IssueItemAdapter mAdapter;
    /**
     * Rows for the list, given to the adapter at creation and again by loadIssues through
     * setNewData.
     */
    private List<IssueItem> issueItemList;
    /**
     * Must be set through setConference before saveIssues or toggleIssueStatus run, since both
     * dereference it.
     */
    private NetConference netConference;

    private LinearLayout startEditIcon;
    private TextView topViewTitle;
    private TextView editChange;
    private LinearLayout edit_conf_issue_ll;
    private View conf_issue_line;
    private TextView addMoreIssueIcon;

    /**
     * setMode acts on DEFAULT, EDIT and RE_EDIT, and updateModeUi acts on DEFAULT, EDIT, FILL_DATA
     * and SHOW_CHECK. Any other value passed to either does nothing there.
     */
    public static final int MODE_NONE = 0;
    private static final int MODE_DEFAULT = 1;
    private static final int MODE_EDIT = 2;
    private static final int MODE_SHOW_CHECK = 3;
    private static final int MODE_FILL_DATA = 4;
    private static final int MODE_RE_EDIT = 5;
    private EditIssueListener editIssueListener;
    /**
     * Set by confirmIssueItem through markNeedNetSave and cleared only by resetEditState. The
     * finish button uses it to choose between a network save and a local reset.
     */
    private boolean needNetSave = false;

    public YHCIssuesEditorView(Context context) {
        super(context);
        this.mContext = context;
        initViews();
    }

    public YHCIssuesEditorView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.mContext = context;
        initViews();
    }

    public YHCIssuesEditorView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.mContext = context;
        initViews();
    }

    public final String getResString(int res) {
        return getResources().getString(res);
    }

    public final void initViews() {
        // Attaching to this view puts the inflated children under it, so the findViewById calls
        // below can find them.
        LayoutInflater.from(mContext).inflate(R.layout.layout_conf_edit_issue, this, true);

        startEditIcon = findViewById(R.id.start_edit_conf_issue_icon);
        editChange = findViewById(R.id.start_edit_conf_issue);
        topViewTitle = findViewById(R.id.show_edit_conf);
        addMoreIssueIcon = findViewById(R.id.addMoreIssueIcon);
        edit_conf_issue_ll = findViewById(R.id.edit_conf_issue_ll);
        conf_issue_line = findViewById(R.id.conf_issue_line);

        RecyclerView ytxlist = findViewById(R.id.ytx_list);

        MyContentLinearLayoutManager manager = new MyContentLinearLayoutManager(getContext());
        manager.disableVerticalScroll(false);
        ytxlist.setLayoutManager(manager);
        // initViews runs from every constructor and issueItemList has no initializer, so this
        // creates the list on construction.
        if (issueItemList == null) {
            issueItemList = new ArrayList<>();
        }
        mAdapter = new IssueItemAdapter(issueItemList);
        mAdapter.bindToRecyclerView(ytxlist);
        if (mAdapter != null) {
            mAdapter.setListener(new IssuesEditorCallback(this));//适配器回调
            mAdapter.setOnItemChildClickListener(new IssueItemChildClickListener(this));//子View的回调
        }

        // Entering edit from the start icon also shows the divider, which default mode leaves
        // untouched.
        startEditIcon.setOnClickListener(v -> {
            applyMode(this, MODE_EDIT);
            conf_issue_line.setVisibility(VISIBLE);
        });
        addMoreIssueIcon.setOnClickListener(v -> {
            addMoreIssueIcon.setVisibility(GONE);
            // Copies text typed in unfinished rows into their items before notifyDataSetChanged
            // rebinds the rows, so the rebind doesn't lose it.
            syncItemTexts(this);
            // Caps the list at three rows. At three the button is still hidden but no row is
            // added.
            if (issueItemList != null && issueItemList.size() < 3) {
                ECHandlerHelper.postDelayedRunnOnUI(new IssueEditDelayTask(this), 100);
                mAdapter.getData().add(new IssueItem());
                mAdapter.notifyDataSetChanged();
            }
        });
        editChange.setOnClickListener(v -> {
            // The button's label also holds the state. Any label other than the finish string
            // means the user is starting a re-edit.
            if (!getResString(com.yuntongxun.plugin.common.R.string.app_finish).equals(editChange.getText().toString())) {
                applyMode(this, MODE_RE_EDIT);
                return;
            }

            if (hasNetChanges()) {
                saveIssues(null);
            } else {
                resetEditState(this);
            }
            // After finishing, the divider stays only if some rows remain. resetEditState may have
            // removed empty ones.
            conf_issue_line.setVisibility(mAdapter.getData().size() > 0 ? VISIBLE : GONE);
        });

        setMode(MODE_DEFAULT);
    }

    /**
     * Example: entering EDIT with two rows appends one blank row, making three. With three rows it
     * adds nothing and reports the keyboard as hidden.
     */
    private void setMode(int mode) {

        switch (mode) {
            case MODE_DEFAULT:
                updateModeUi(mode);
                addMoreIssueIcon.setVisibility(GONE);
                break;
            case MODE_EDIT:
                updateModeUi(mode);
                ECHandlerHelper.postDelayedRunnOnUI(new IssueEditDelayTask(this), 100);
                //标注编辑状态
                mAdapter.setEdit(true);
                if (mAdapter.getData().size() < 3) {
                    mAdapter.addData(new IssueItem());// 初始化的时候确保有一个可编辑的空数据
                } else {
                    notifyEditStatusChanged(false);
                }
                break;
            // RE_EDIT does not call updateModeUi. It only relabels the button to finish, turns the
            // rows editable and offers the add button while there is room.
            case MODE_RE_EDIT:
                editChange.setText(com.yuntongxun.plugin.common.R.string.app_finish);
                mAdapter.setEdit(true);
                mAdapter.notifyDataSetChanged();
                if (mAdapter.getData().size() < 3) {
                    addMoreIssueIcon.setVisibility(VISIBLE);
                }
                break;
        }

    }

    public final void loadIssues(List<String> data, boolean isCreator) {
        // Only the first string is parsed. Data counts as empty when it is null, has no strings,
        // or its first string yields no topics.
        boolean confIsEmpty = !(data != null && data.size() > 0 && ConferenceUtils.parseIssues(data.get(0)).size() > 0);
        // Topics present: the view is shown and filled. No topics and a creator: visibility is
        // left as it is so the creator can add some. No topics otherwise: the view is hidden.
        if (!confIsEmpty || isCreator) {
            if (!confIsEmpty) {
                setVisibility(VISIBLE);
                if (issueItemList == null) {
                    issueItemList = new ArrayList<>();
                }
                issueItemList.clear();
                List<IssueBean.Topic> topicList = ConferenceUtils.parseIssues(data.get(0));
                for (IssueBean.Topic topic : topicList) {
                    Parcel parcel = Parcel.obtain();
                    IssueItem item = new IssueItem(parcel);
                    parcel.recycle();
                    item.setContent(topic.getTopic());
                    // Loaded topics come in as finished rows, so they are not treated as pending
                    // input.
                    item.setComplete(true);
                    item.setHaveDone(topic.getHaveDone());
                    issueItemList.add(item);
                }
                if (issueItemList.size() > 0) {
                    // A creator gets FILL_DATA, which shows the edit button. Everyone else gets
                    // SHOW_CHECK, which hides it.
                    updateModeUi(isCreator ? MODE_FILL_DATA : MODE_SHOW_CHECK);
                    mAdapter.setNewData(issueItemList);
                    conf_issue_line.setVisibility(VISIBLE);
                }
            }
        } else {
            setVisibility(GONE);
        }
    }

    public final boolean hasNetChanges() {

        return needNetSave;
    }

    public static TextView getAddMoreIssueIcon(YHCIssuesEditorView view) {
        return view.addMoreIssueIcon;
    }

    public static View getIssueLine(YHCIssuesEditorView view) {
        return view.conf_issue_line;
    }

    public static TextView getEditChange(YHCIssuesEditorView view) {
        return view.editChange;
    }

    public static List<IssueItem> getIssueItemList(YHCIssuesEditorView view) {
        return view.issueItemList;
    }

    public static IssueItemAdapter getAdapter(YHCIssuesEditorView view) {
        return view.mAdapter;
    }

    public static boolean isNeedNetSave(YHCIssuesEditorView view) {
        return view.needNetSave;
    }

    /**
     * Checks only finished rows. For each whose EditText has focus, it makes the field
     * unfocusable, clears the focus and reports the keyboard as hidden.
     */
    public static void clearEditFocus(YHCIssuesEditorView issuesEditorView) {
        if (issuesEditorView.mAdapter == null) {
            return;
        }
        for (int i = 0; i < issuesEditorView.mAdapter.getData().size(); i++) {
            IssueItem item = (IssueItem) issuesEditorView.mAdapter.getData().get(i);
            if (!item.getComplete()) {
                continue;
            }
            EditText editText;
            if ((editText = (EditText) issuesEditorView.mAdapter.getViewByPosition(i, R.id.confIssueEt)).hasFocus()) {
                editText.setFocusable(false);
                editText.clearFocus();
                issuesEditorView.notifyEditStatusChanged(false);
            }
        }
    }

    /**
     * Validates the row's trimmed text. Empty text shows an error toast, and more than 40
     * characters (for example 41) shows the limit toast. Either way the method returns with the
     * item still unfinished. On success it marks the view for a network save, locks the field,
     * stores the text and swaps the confirm icon for the delete icon.
     */
    public static void confirmIssueItem(YHCIssuesEditorView issuesEditorView, int position, IssueItem item) {
        EditText editText = (EditText) issuesEditorView.mAdapter.getViewByPosition(position, R.id.confIssueEt);
        String text = EntityUtils.getTrimmedText(editText);
        if (StringUtils2.isEmpty(text)) {
            ToastUtil.showError(issuesEditorView.getResString(R.string.yhc_str_content_cannot_empty), 0);
            return;
        }

        if (text.length() > 40) {
            ToastUtil.showStringRes(R.string.yhc_issue_et_byte_limit_tips);
            return;
        }
        markNeedNetSave(issuesEditorView);
        editText.setFocusable(false);
        item.setContent(text);
        item.setComplete(true);
        issuesEditorView.mAdapter.getViewByPosition(position, R.id.confirmIssueIcon).setVisibility(GONE);
        issuesEditorView.mAdapter.getViewByPosition(position, R.id.deleteIssueIcon).setVisibility(View.VISIBLE);
        // A hidden add button means rows are appended automatically, as in EDIT. Another blank row
        // is added while there are fewer than three, and at three the keyboard is reported hidden.
        if (issuesEditorView.addMoreIssueIcon.getVisibility() != View.VISIBLE) {
            if (issuesEditorView.mAdapter.getData().size() < 3) {
                issuesEditorView.mAdapter.addData(new IssueItem());
            } else {
                issuesEditorView.notifyEditStatusChanged(false);
            }
        }
    }

    public static void markNeedNetSave(YHCIssuesEditorView view) {
        view.needNetSave = true;
    }

    /**
     * Keeps rows with non-empty content, marking them finished, and removes null or empty ones
     * through the iterator so the list can change while it is walked.
     */
    public final void removeEmptyItems() {

        if (mAdapter != null) {
            Iterator<IssueItem> iterator = ((List<IssueItem>) (List) mAdapter.getData()).iterator();
            while (iterator.hasNext()) {
                IssueItem item = iterator.next();
                if (item != null && !StringUtils2.isEmpty(item.getContent())) {
                    item.setComplete(true);
                    continue;
                }

                iterator.remove();
            }
        }
    }

    public static void toggleIssueStatus(YHCIssuesEditorView view, IssueItem item) {

        // Only the conference creator may toggle. Other users' taps are ignored without feedback.
        if (!AppMgr.getUserId().equals(view.netConference.getCreatorId())) {
            return;
        }

        // Sets status "0" when the item is checked and "1" when it is not, then sends the whole
        // topic list from getTopic, not just this item.
        item.setHaveDone(item.getHaveDone() ? "0" : "1");
        view.notifyLoadingChanged(true);
        // Detail type 1 sends the list through saveTopic. Every other type uses updateTopic. Both
        // report to the same callback.
        boolean sendHyIssue = view.netConference.getDetailType() == 1;

        YHCIssuesUpdateCallback callback = new YHCIssuesUpdateCallback(view);
        if (sendHyIssue) {
            ConferenceService.updateConferenceTopic(view.netConference.getConferenceId(), view.getTopic(), callback);
        } else {
            ConferenceService.updateConferenceTopic(view.netConference.getConferenceId(), view.getTopic(), callback);
        }
    }

    /**
     * Leaves edit without saving: clears the flag, drops empty rows and makes the rows read-only.
     * The header goes to DEFAULT when no rows remain and FILL_DATA otherwise, and the keyboard is
     * reported hidden.
     */
    public static void resetEditState(YHCIssuesEditorView view) {
        view.needNetSave = false;
        view.removeEmptyItems();
        view.mAdapter.setEdit(false);
        view.mAdapter.notifyDataSetChanged();
        view.updateModeUi(view.mAdapter.getData().size() == 0 ? MODE_DEFAULT : MODE_FILL_DATA);
        view.addMoreIssueIcon.setVisibility(GONE);
        view.notifyEditStatusChanged(false);
    }

    /**
     * Returns true at the first unfinished row. Returns false when there is no adapter or no rows.
     */
    public static boolean hasUnfinishedItem(YHCIssuesEditorView view) {
        IssueItemAdapter adapter = view.mAdapter;
        if (adapter != null) {
            for (IssueItem item : (List<IssueItem>) (List) adapter.getData()) {

                if (!item.getComplete()) {
                    return true;
                }

            }
        }

        return false;
    }

    /**
     * Only unfinished rows are updated. Non-empty text is stored and the row is finished, while
     * empty text leaves content as "". Finished rows keep their stored content here, unlike in
     * getTopic.
     */
    public static void syncItemTexts(YHCIssuesEditorView view) {
        for (int i = 0, size = view.mAdapter.getData().size(); i < size; i++) {
            IssueItem item = (IssueItem) view.mAdapter.getData().get(i);
            if (item == null) {
                continue;
            }

            EditText editText = (EditText) view.mAdapter.getViewByPosition(i, R.id.confIssueEt);
            String content = editText.getText().toString();
            if (!item.getComplete()) {
                if (!StringUtils2.isEmpty(content)) {
                    item.setContent(content);
                    item.setComplete(true);
                } else {
                    item.setContent("");
                }
            }
        }
    }

    /**
     * Static entry point so the listeners and callbacks can drive the private setMode.
     */
    public static void applyMode(YHCIssuesEditorView view, int mode) {
        view.setMode(mode);
    }

    /**
     * 获取议题内容
     */
    public List<String> getTopic() {
        // Reads each row's EditText rather than its stored content, and overwrites the item with
        // it, finished or not. Example: rows "A", "" and a checked "B" give two topics, "A" with
        // status "0" and "B" with status "1".
        List<IssueBean.Topic> topics = new ArrayList<>();
        for (int i = 0, size = mAdapter.getData().size(); i < size; i++) {
            IssueItem item = (IssueItem) mAdapter.getData().get(i);
            if (item == null) {
                continue;
            }

            EditText editText = (EditText) mAdapter.getViewByPosition(i, R.id.confIssueEt);
            String content = editText.getText().toString();
            item.setContent(content);

            if (!StringUtils2.isEmpty(content)) {
                item.setComplete(true);
            }

            if (StringUtils2.isEmpty(content)) {
                continue;
            }

            IssueBean.Topic topic = new IssueBean.Topic();
            topic.setTopic(content);
            topic.setHaveDone(item.getHaveDone() ? "1" : "0");
            topics.add(topic);
        }

        // The topics are wrapped in an IssueBean and serialized. The result is always a
        // single-string list, even with no topics.
        Parcel parcel = Parcel.obtain();
        IssueBean bean = new IssueBean(parcel);
        parcel.recycle();
        bean.setTopics(topics);

        List<String> strings = new ArrayList<>();
        strings.add(ConferenceUtils.toJson(bean));

        return strings;
    }

    public final void updateModeUi(int mode) {
        switch (mode) {
            case MODE_FILL_DATA:
            case MODE_SHOW_CHECK:
            case MODE_EDIT:
                topViewTitle.setText(R.string.yhc_conf_issue_title);
                topViewTitle.setTextColor(Color.parseColor("#333333"));
                startEditIcon.setVisibility(GONE);
                // EDIT shows the button labelled finish, FILL_DATA shows it labelled edit, and
                // SHOW_CHECK hides it.
                editChange.setVisibility(mode == MODE_EDIT || mode == MODE_FILL_DATA ? VISIBLE : GONE);
                editChange.setText(mode == MODE_EDIT ? com.yuntongxun.plugin.common.R.string.app_finish : R.string.yhc_conf_edit);
                conf_issue_line.setVisibility(VISIBLE);
                break;
            case MODE_DEFAULT:

                // DEFAULT shows the prompt title and the start icon and hides the edit button. It
                // leaves the divider and rows unchanged.
                topViewTitle.setText(R.string.yhc_conf_issue_edit_tips);
                topViewTitle.setTextColor(Color.parseColor("#333333"));
                startEditIcon.setVisibility(VISIBLE);
                editChange.setVisibility(GONE);
                break;
            default:

                break;
        }
    }

    public final void notifyEditStatusChanged(boolean keyboardShown) {
        // With no listener set, nothing happens.
        EditIssueListener listener = editIssueListener;
        if (listener != null) {
            listener.onKeyboardStateChanged(keyboardShown);
        }
    }

    public final void notifyLoadingChanged(boolean posting) {
        // Reports that a network request started or ended, with the same cast and null rule as
        // notifyEditStatusChanged.
        EditIssueListener listener = editIssueListener;
        if (listener != null) {
            listener.onPostingStateChanged(posting);
        }
    }

    /**
     * 设置会议数据，用于更新会议时
     */
    public void setConference(NetConference netConference) {
        this.netConference = netConference;
    }

    /**
     * 设置会议开关监听
     */
    public void setEditIssueListener(EditIssueListener listener) {
        editIssueListener = listener;
    }

    /**
     * 设置RecycleView 是否是编辑模式
     */
    public void setEditMode(boolean status) {
        if (mAdapter != null) {
            mAdapter.setEdit(status);
            mAdapter.notifyDataSetChanged();
        }
    }

    /**
     * 设置RecyclerView 是否展示会议序号
     */
    public void setShowIndexIcon(boolean status) {
        if (mAdapter != null) {
            mAdapter.setShowIndexIcon(status);
        }
    }

    public final void saveIssues(ListenerAdapter listener) {

        // Shows loading before posting, then sends every non-empty row through saveTopic with an
        // IssuesSaveListener that carries the optional listener. The finish button passes null for
        // that listener.
        notifyLoadingChanged(true);
        IssuesSaveListener callback = new IssuesSaveListener(this, listener);
        ConferenceService.updateConferenceTopic(netConference.getConferenceId(), getTopic(), callback);
    }

    /**
     * Told when the editor wants the keyboard shown or hidden and when a save request starts or
     * ends.
     */
    public interface EditIssueListener {
        void onKeyboardStateChanged(boolean visible);

        void onPostingStateChanged(boolean posting);
    }
}
