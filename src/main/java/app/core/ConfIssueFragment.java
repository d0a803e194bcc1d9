/*
 * Shows the conference name and its topic list, switching between the list, a tappable empty area
 * and a plain empty message. refreshTopics reads the name and topic string from a.m0() and passes
 * the string to applyTopics, which also receives topic JSON directly from conference events;
 * applyTopics refills the list returned by topicList.a() and notifies mAdapter. Adding a topic
 * goes through showChangeIssueDialog, which stores its edit text and counter in fragment fields
 * that textWatcher reads, and createTopics builds a JSON payload from the current topics plus the
 * new one. Views exist only after onActivityCreated; earlier calls to refreshTopics or
 * onConfigurationChanged do nothing.
 */
package app.core;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.Configuration;
import android.os.Bundle;
import android.os.Parcel;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import com.yuntongxun.ecsdk.ECAccountInfo;
import com.yuntongxun.plugin.R;
import com.yuntongxun.plugin.common.ui.widget.ConfEditText;
import com.yuntongxun.plugin.conference.bean.IssueBean;
import com.yuntongxun.plugin.conference.view.adapter.MyContentLinearLayoutManager;

import java.util.ArrayList;
import java.util.List;

public class ConfIssueFragment extends ConfBaseFragment {

    private TextView conf_issue_add;
    private NestedScrollView baseView;
    private LinearLayout conf_issue_empty_ll;
    private RelativeLayout conf_issue_text;
    private TextView confThemeTv;
    private RecyclerView recyclerView;
    private View invisible_line;
    private TextView conf_issue_empty_tv;
    private IssueListAdapter mAdapter;
    /**
     * Evaluates to "YHConfIssueFragment" and is used as the log tag in createTopics and
     * applyTopics.
     */
    private String TAG = "YH" + ConfIssueFragment.class.getSimpleName();
    private ConfEditText conf_issue_change;
    private TextView mWordcounts;
    /**
     * Used here only as the denominator of the counter text, so 12 typed characters show "12/40".
     */
    private int limitCount = 40;
    /**
     * Starts empty. In onActivityCreated, its a() list is passed to the adapter, and applyTopics
     * clears and refills the list that a() returns.
     */
    private IssueBean topicList = new IssueBean();

    /**
     * These static accessors take the fragment as an argument and expose its private fields to
     * code outside the instance.
     */
    public static TextView getAddView(ConfIssueFragment fragment) {
        return fragment.conf_issue_add;
    }

    public static ConfEditText getIssueEditText(ConfIssueFragment fragment) {
        return fragment.conf_issue_change;
    }

    public static LinearLayout getEmptyLayout(ConfIssueFragment fragment) {
        return fragment.conf_issue_empty_ll;
    }

    public static int getLimitCount(ConfIssueFragment fragment) {
        return fragment.limitCount;
    }

    public static IssueListAdapter getAdapter(ConfIssueFragment fragment) {
        return fragment.mAdapter;
    }

    public static TextView getWordCountView(ConfIssueFragment fragment) {
        return fragment.mWordcounts;
    }

    @Override
    public BasePresenter getPresenter() {
        return null;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_conf_issue;
    }


    /**
     * Topics are re-read only when entering video mode; leaving video mode changes nothing.
     */
    @Override
    public void onVideoModeChanged(boolean isVideoMode) {
        if (isVideoMode) {
            refreshTopics();
        }
    }


    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Every view is looked up here, after super.onActivityCreated, so the null guards in
        // refreshTopics and onConfigurationChanged stay true until this method has run.
        baseView = (NestedScrollView) findViewById(R.id.yh_conf_issue);
        conf_issue_empty_ll = (LinearLayout) findViewById(R.id.conf_issue_ll);
        conf_issue_text = (RelativeLayout) findViewById(R.id.conf_issue_text);
        confThemeTv = (TextView) findViewById(R.id.conf_theme);
        recyclerView = (RecyclerView) findViewById(R.id.recyclerView);

        MyContentLinearLayoutManager layoutManager = new MyContentLinearLayoutManager(this.getContext());
        layoutManager.disableVerticalScroll(false);
        recyclerView.setLayoutManager(layoutManager);
        mAdapter = new IssueListAdapter(R.layout.conf_issue_item, getActivity(), topicList.getTopics());
        recyclerView.setAdapter(mAdapter);
        invisible_line = findViewById(R.id.invisible_line);
        conf_issue_empty_tv = (TextView) findViewById(R.id.conf_issue_empty_tv);
        conf_issue_add = (TextView) findViewById(R.id.conf_issue_add);

        // The add button is made visible only when a.T0() is true; otherwise it keeps whatever
        // visibility the layout gives it.
        if (com.yuntongxun.plugin.conference.conf.ConferenceService.isInConference()) {
            conf_issue_add.setVisibility(View.VISIBLE);
        }

        conf_issue_add.setOnClickListener(new AddClickListener(this));
        conf_issue_empty_ll.setOnClickListener(new AddClickListener(this));
        mAdapter.issueCountChangerListener = new ClientCallbackAdapter(this);

        // Fills the list once all views and listeners are in place.
        refreshTopics();
    }

    /**
     * Builds the payload without touching the adapter. It copies mAdapter.getDatas(), appends a
     * new IssueBean.Topic with setTopic(topic) and setHaveDone("0"), and serialises the whole bean. For example, two
     * shown topics plus the new one become a single JSON string holding three entries, wrapped in
     * a one-element list.
     */
    public final ArrayList<String> createTopics(String topic) {
        Logger6.logVerboseFormatted(TAG, "createTopics one topic:%s", topic);
        Parcel parcel = Parcel.obtain();
        IssueBean issueBean = new IssueBean(parcel);
        parcel.recycle();
        List<IssueBean.Topic> topics = mAdapter.getDatas();
        // Because the new entry goes into a copy, the displayed list stays unchanged until
        // applyTopics refills it.
        List<IssueBean.Topic> temp = new ArrayList<>(topics);
        IssueBean.Topic top = new IssueBean.Topic();
        top.setTopic(topic);
        top.setHaveDone("0");
        temp.add(top);
        issueBean.setTopics(temp);
        ArrayList<String> objects = new ArrayList<>();
        objects.add(ConferenceUtils.toJson(issueBean));
        return objects;
    }

    /**
     * Updates the counter after every edit from the current text length, so "abc" shows "3/40". It
     * reads conf_issue_change and mWordcounts, which showChangeIssueDialog assigns before the
     * dialog appears.
     */
    private final TextWatcher textWatcher = new TextWatcher() {
        private int filterCounts = 0;

        public void onTextChanged(CharSequence s, int start, int before, int count) {
        }

        @SuppressLint("SetTextI18n")
        public void afterTextChanged(Editable s) {
            filterCounts = s.length();
            if (filterCounts < 0) {
                filterCounts = 0;
            }
            // Keeps the cursor at the end of the text after each change.
            conf_issue_change.setSelection(conf_issue_change.getText().toString().length());
            if(conf_issue_change == null) {
                return;
            }
            mWordcounts.setText(filterCounts + "/" + limitCount);
        }

        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }
    };

    /**
     * Returns without showing anything unless a.T0() is true, so this gate and the add button's
     * visibility both depend on the same check.
     */
    public static void showChangeIssueDialog(ConfIssueFragment fragment) {
        if(!com.yuntongxun.plugin.conference.conf.ConferenceService.isInConference()) {
            return;
        }
        WindowManager windowManager = (WindowManager) fragment.getActivity().getSystemService(Context.WINDOW_SERVICE);
        windowManager.getDefaultDisplay();

        View view = LayoutInflater.from(fragment.getActivity())
                .inflate(R.layout.show_change_issue, null);
        RelativeLayout relayout = (RelativeLayout) view
                .findViewById(R.id.relayout);
        // The dialog's views are stored on the fragment, and the watcher is attached before the
        // dialog is shown, so the counter reflects the very first keystroke.
        fragment.conf_issue_change = (ConfEditText) view.findViewById(R.id.conf_issue_change);
        fragment.conf_issue_change.addTextChangedListener(fragment.textWatcher);
        fragment.mWordcounts = (TextView) view.findViewById(R.id.wordCountTv);
        // Resets the counter for each new dialog, because the previous dialog's text is not
        // reused.
        fragment.mWordcounts.setText("0/" + fragment.limitCount);
        CustomDialog dialog = new CustomDialog(fragment.getActivity(),
                com.yuntongxun.plugin.yhc.common.R.style.AlertDialogStyle);
        dialog.setContentView(view);
        dialog.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);

        View pop_sure = view.findViewById(R.id.pop_sure);
        // The confirm and cancel listeners each receive both the fragment and this dialog
        // instance.
        pop_sure.setOnClickListener(new TopicAddClickListener(fragment, dialog));

        View pop_cancel = view.findViewById(R.id.pop_cancel);
        pop_cancel.setOnClickListener(new CancelClickListener(fragment, dialog));

        view.setOnTouchListener(new TouchListener(fragment));
        // The dialog content gets a fixed size of 260 by 215 dp, converted to pixels for the
        // current screen density.
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
                DensityUtils.dp2px(260.0F),
                DensityUtils.dp2px(215.0F));
        relayout.setLayoutParams(params);

        dialog.show();

    }

    @Override
    public void onConferenceEvent(int what, String json, ECAccountInfo... closeUnExitMemberList) {
        // An issue-change event carries the topic JSON itself. A role event re-reads the topics
        // instead, because the add button and the empty states depend on a.T0().
        if (what == ConfEventCodes.VAR_ISSUE_CHANGER) {
            applyTopics(json);
        } else if (what == ConfEventCodes.VAR_SET_ROLE) {
            refreshTopics();
        }
    }


    public final void refreshTopics() {
        // Returns before onActivityCreated has bound the views.
        if (confThemeTv == null || recyclerView == null || conf_issue_empty_ll == null) {
            return;
        }
        confThemeTv.setText(com.yuntongxun.plugin.conference.conf.ConferenceService.getInstance().confName);
        String topics = com.yuntongxun.plugin.conference.conf.ConferenceService.getInstance().topics;
        // If topics exist, the list is shown. If there are none, users for whom a.T0() is true see
        // the clickable empty layout that opens the add dialog, and everyone else sees the plain
        // empty text.
        if(!StringUtils2.isEmpty(topics)) {
            recyclerView.setVisibility(View.VISIBLE);
            conf_issue_empty_ll.setVisibility(View.GONE);
            applyTopics(topics);
        }else {
            if(com.yuntongxun.plugin.conference.conf.ConferenceService.isInConference()) {
                conf_issue_empty_tv.setVisibility(View.GONE);
                recyclerView.setVisibility(View.GONE);
                conf_issue_empty_ll.setVisibility(View.VISIBLE);
            }else {
                recyclerView.setVisibility(View.GONE);
                conf_issue_empty_ll.setVisibility(View.GONE);
                conf_issue_empty_tv.setVisibility(View.VISIBLE);
            }
        }
    }

    public final void applyTopics(String json) {
        Logger6.logVerboseFormatted(TAG, "isSueChanger topics:%s", json);
        // Empty JSON leaves the current list and views untouched.
        if(StringUtils2.isEmpty(json)) {
            return;
        }
        List<IssueBean.Topic> topicList = this.topicList.getTopics();
        if(topicList == null) {
            topicList = new ArrayList<>();
        } else {
            topicList.clear();
        }
        topicList.addAll(ConferenceUtils.parseIssues(json));
        // The add button is re-shown before the size check, so it reappears once the count drops
        // back to two or fewer.
        if(com.yuntongxun.plugin.conference.conf.ConferenceService.isInConference()) {
            conf_issue_add.setVisibility(View.VISIBLE);
        }

        recyclerView.setVisibility(View.VISIBLE);
        // Worked cases: 3 topics hide the add button and the empty layout; 1 or 2 topics hide both empty views; 0
        // topics with a.T0() true show the empty layout; 0 topics otherwise show the empty text.
        if(topicList.size() > 2) {//超过两条后隐藏添加按钮
            conf_issue_add.setVisibility(View.GONE);
            conf_issue_empty_ll.setVisibility(View.GONE);
        }else if(topicList.size() > 0) {
            conf_issue_empty_tv.setVisibility(View.GONE);
            conf_issue_empty_ll.setVisibility(View.GONE);
        }else if(com.yuntongxun.plugin.conference.conf.ConferenceService.isInConference()) {
            conf_issue_empty_ll.setVisibility(View.VISIBLE);
            recyclerView.setVisibility(View.GONE);
        }else {
            recyclerView.setVisibility(View.GONE);
            conf_issue_empty_ll.setVisibility(View.GONE);
            conf_issue_empty_tv.setVisibility(View.VISIBLE);
        }

        // Checks the adapter's own data as a final step, so the empty text is hidden whenever the
        // adapter holds any item, whichever branch ran above.
        if(mAdapter.getDatas().size() > 0) {
            conf_issue_empty_tv.setVisibility(View.GONE);
        }

        mAdapter.notifyDataSetChanged();
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // Returns before onActivityCreated has bound the views.
        if(baseView == null) {
            return;
        }
        // Both orientations clear the scroll view's padding. Only the header's top padding
        // differs: 30 dp in landscape and 42 dp in portrait.
        if(com.yuntongxun.plugin.conference.conf.ConferenceService.getInstance().orientation_landscape) {
            baseView.setPadding(0, 0, 0, 0);
            conf_issue_text.setPadding(0, DensityUtils.dp2px(30.0F), 0, 0);
        }else {
            baseView.setPadding(0, 0, 0, 0);
            conf_issue_text.setPadding(0, DensityUtils.dp2px(42.0F), 0, 0);
        }
        baseView.requestLayout();
    }

}
