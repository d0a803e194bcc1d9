/*
 * Binds conference issue topics into list rows and runs a dialog for editing one topic.
 * bindViewHolder fills each row from an IssueBean.Topic and shows either the checkbox or the index
 * view, depending on whether the user is the builder. It also styles done items and attaches
 * long-click and checkbox listeners that carry the row position. showEditIssueDialog inflates the
 * edit layout and stores its EditText and word-count view in fields, which the shared textWatcher
 * then reads on every edit. The static accessors give the separate listener classes access to that
 * private state, so those fields are only set once a dialog has been opened.
 */
package app.core;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Paint;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.yuntongxun.plugin.common.ui.widget.ConfEditText;
import com.yuntongxun.plugin.conference.bean.IssueBean;
import com.yuntongxun.plugin.conference.conf.ConferenceService;

import java.util.List;

public final class IssueListAdapter extends CommonAdapter {
    private EditText conf_issue_change;
    /**
     * Shown as the denominator of the word-count label, for example 12/40; nothing in this class
     * cuts input down to it.
     */
    private int limitCount = 40;
    public IssueCountListener issueCountChangerListener;
    private MenuHelper mMenuHelper;
    private TextView mWordcounts;
    private Context context;
    /**
     * One watcher instance is added to every EditText the dialog creates, and it reads whichever
     * EditText and count view the latest showEditIssueDialog call stored.
     */
    private final TextWatcher textWatcher = new TextWatcher() {
        private int filterCounts = 0;
        @Override
        public void afterTextChanged(Editable s) {
            // Skips edits that arrive before any dialog has assigned the field.
            if (IssueListAdapter.this.conf_issue_change == null) {
                return;
            }
            this.filterCounts = IssueListAdapter.this.conf_issue_change.length();
            if (this.filterCounts < 0) {
                this.filterCounts = 0;
            }
            // Moves the cursor to the end after each change and then refreshes the label, so
            // typing 5 characters shows 5/40.
            IssueListAdapter.this.conf_issue_change.setSelection(IssueListAdapter.this.conf_issue_change.getText().toString().length());
            IssueListAdapter.this.mWordcounts.setText(this.filterCounts + "/" + IssueListAdapter.this.limitCount);
        }
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }
        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
        }
    };

    public interface IssueCountListener {
    }

    public IssueListAdapter(int layoutID, FragmentActivity act, List list) {
        super(act, layoutID, list, false);
        this.context = act;
    }

    @Override
    public final void convert(ViewHolder3 holder, Object item, int position) {
        // Items must be IssueBean.Topic; any other type fails this cast.
        IssueBean.Topic bean = (IssueBean.Topic) item;
        TextView issueText = (TextView) holder.getView(com.yuntongxun.plugin.R.id.conf_issue_text);
        String topic = bean.getTopic();
        issueText.setText(topic);
        // The listener gets the position and topic text captured at this bind, so a reused row
        // carries fresh values after each bind.
        holder.getView(com.yuntongxun.plugin.R.id.conf_issue_item).setOnLongClickListener(new ChatLongClickListener(position, topic, this));
        CheckBox issueCheckBox = (CheckBox) holder.getView(com.yuntongxun.plugin.R.id.issuer_ischeck);
        holder.getView(com.yuntongxun.plugin.R.id.issue_line).setVisibility(holder.getAdapterPosition() != getItemCount() - 1 ? View.VISIBLE : View.GONE);
        boolean isBuilder = ConferenceService.getInstance().isConfBuilder();
        // Builders see the checkbox and not the index view; everyone else sees the reverse.
        holder.getView(com.yuntongxun.plugin.R.id.indexTv).setVisibility(!isBuilder ? View.VISIBLE : View.GONE);
        holder.getView(com.yuntongxun.plugin.R.id.issuer_ischeck).setVisibility(isBuilder ? View.VISIBLE : View.GONE);
        // Without edit permission, this bind attaches no click listener to the checkbox.
        if (ConferenceService.canEditIssue()) {
            issueCheckBox.setOnClickListener(new IssueClickListener2(this, position, 1));
        }

        // Only a haveDone value of exactly "1" counts as done; null, empty or any other value
        // takes this pending branch.
        if (StringUtils2.isEmpty(bean.getHaveDone()) || !bean.getHaveDone().equals("1")) {
            if (ConferenceService.getInstance().isConfBuilder()) {
                // Builders get the unselected background on pending items and other users get the
                // selected one; both clear the strikethrough flag so none from an earlier bind of
                // the view remains.
                issueCheckBox.setBackgroundResource(com.yuntongxun.plugin.yhc.common.R.drawable.yhc_conf_issue_unselect);
                issueText.getPaint().setFlags(issueText.getPaint().getFlags() & ~Paint.STRIKE_THRU_TEXT_FLAG);
                issueText.setTextColor(Color.parseColor("#21253f"));
            } else {
                issueCheckBox.setBackgroundResource(com.yuntongxun.plugin.yhc.common.R.drawable.yhc_conf_issue_select);
                issueText.setTextColor(Color.parseColor("#21253f"));
                issueText.getPaint().setFlags(issueText.getPaint().getFlags() & ~Paint.STRIKE_THRU_TEXT_FLAG);
            }
            return;
        }
        // Done items get the selected background, grey text and a strikethrough.
        issueCheckBox.setBackgroundResource(com.yuntongxun.plugin.yhc.common.R.drawable.yhc_conf_issue_select);
        issueText.setTextColor(Color.parseColor("#aaaaaa"));
        issueText.getPaint().setFlags(issueText.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
    }

    public static Context getAdapterContext(IssueListAdapter issueListAdapter) {
        return issueListAdapter.context;
    }

    /**
     * The MenuHelper is created once and reused, but its creator and action listener are replaced
     * on every call so the menu acts on this position and text.
     */
    public static void showIssueMenu(int position, String issueStr, IssueListAdapter issueListAdapter) {
        if (issueListAdapter.mMenuHelper == null) {
            issueListAdapter.mMenuHelper = new MenuHelper(issueListAdapter.context);
        }
        issueListAdapter.mMenuHelper.setMenuCreator(new ActionMenuCreator(issueListAdapter));
        issueListAdapter.mMenuHelper.setMenuActionListener(new MenuActionListener(position, issueStr,issueListAdapter));
        issueListAdapter.mMenuHelper.show();
    }

    public static EditText getIssueEditText(IssueListAdapter issueListAdapter) {
        return issueListAdapter.conf_issue_change;
    }

    public static TextView getWordCountView(IssueListAdapter issueListAdapter) {
        return issueListAdapter.mWordcounts;
    }

    public static int getLimitCount(IssueListAdapter issueListAdapter) {
        return issueListAdapter.limitCount;
    }

    /**
     * Does nothing unless ConferenceService.canEditIssue() is true.
     */
    public static void showEditIssueDialog(int position, String issueStr, IssueListAdapter issueListAdapter) {
        issueListAdapter.getClass();
        if (ConferenceService.canEditIssue()) {
            ((WindowManager) issueListAdapter.context.getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay();
            View content = LayoutInflater.from(issueListAdapter.context).inflate(com.yuntongxun.plugin.R.layout.show_change_issue, null);
            View relativelayout = (RelativeLayout) content.findViewById(com.yuntongxun.plugin.R.id.relayout);
            // Each call replaces the stored EditText and count view, so the watcher and the static
            // getters follow the newest dialog.
            issueListAdapter.conf_issue_change = (ConfEditText) content.findViewById(com.yuntongxun.plugin.R.id.conf_issue_change);
            if (issueStr != null) {
                // A null issueStr leaves the field empty, so the label starts at 0/40.
                issueListAdapter.conf_issue_change.setText(issueStr);
            }
            issueListAdapter.conf_issue_change.addTextChangedListener(issueListAdapter.textWatcher);
            issueListAdapter.mWordcounts = content.findViewById(com.yuntongxun.plugin.R.id.wordCountTv);
            // setText ran before the watcher was attached and did not trigger it, so the cursor
            // position and label are set directly here once.
            issueListAdapter.conf_issue_change.setSelection(issueListAdapter.conf_issue_change.getText().toString().length());
            issueListAdapter.mWordcounts.setText(issueListAdapter.conf_issue_change.getText().length() + "/" + issueListAdapter.limitCount);
            CustomDialog dialog = new CustomDialog(issueListAdapter.context, com.yuntongxun.plugin.yhc.common.R.style.AlertDialogStyle);
            dialog.setContentView(content);
            dialog.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);
            // The confirm and cancel handlers both get the adapter and dialog; only confirm also
            // gets the row position.
            content.findViewById(com.yuntongxun.plugin.R.id.pop_sure).setOnClickListener(new IssueClickListener(issueListAdapter, dialog, position));
            content.findViewById(com.yuntongxun.plugin.R.id.pop_cancel).setOnClickListener(new CancelClickListener3(issueListAdapter, dialog));
            // Sets the dialog content to 260 by 215 dp, converted to pixels.
            relativelayout.setLayoutParams(new FrameLayout.LayoutParams(DensityUtils.dp2px(260.0f), DensityUtils.dp2px(215.0f)));
            dialog.show();
        }
    }
}
