/*
 * Renders conference issue rows. Each row shows either an index icon or a done checkbox, and in
 * edit mode an incomplete row gets focus, a confirm icon and a shared TextWatcher. The watcher
 * enforces a length limit, swaps the confirm icon and notifies the editor view through the
 * listener. convert stores the active EditText and confirm icon in fields that the watcher reads,
 * so the most recently bound incomplete row in edit mode is the one the watcher follows.
 */
package app.core;

import android.graphics.Color;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;

import com.yuntongxun.plugin.R;
import com.yuntongxun.plugin.conference.bean.IssueItem;
import com.yuntongxun.plugin.conference.view.ui.YHCIssuesEditorView;

import java.util.List;

public final class IssueItemAdapter extends BaseQuickAdapter2 {
    /**
     * Confirm icon of the row being typed in; convert sets or clears it, and the watcher updates
     * its image.
     */
    private ImageView confirmIcon;
    private boolean edit = false;
    private IssueListener listener;
    /**
     * EditText the watcher acts on; while it is null, the watcher does nothing.
     */
    private EditText mIssueEt;
    /**
     * True shows index icons; false switches every row to checkbox mode with done styling.
     */
    private boolean isShowIndexIcon;
    /**
     * A single watcher instance is shared by all rows and attached only to the active editable
     * row.
     */
    private TextWatcher textWatcher;

    public interface IssueListener {
    }

    public IssueItemAdapter(List<IssueItem> list) {
        super(R.layout.layout_conf_issue_item, list);
        this.isShowIndexIcon = true;
        this.textWatcher = new TextWatcher() {
            private int selectionEnd;
            private int selectionStart;
            private CharSequence beforeTemp = "";

            @Override
            public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {
                // Keeps the text as it was before the edit, for the length check after it.
                this.beforeTemp = charSequence;
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable editable) {
                if (IssueItemAdapter.this.mIssueEt != null) {
                    this.selectionStart = IssueItemAdapter.this.mIssueEt.getSelectionStart();
                    this.selectionEnd = IssueItemAdapter.this.mIssueEt.getSelectionEnd();
                    // When the recorded text is longer than 40, a toast is shown and text is cut
                    // from one character before the caret to the selection end; a caret at 42
                    // removes range 41 to 42.
                    if (this.beforeTemp.length() > 40) {
                        ToastUtil.showStringRes(R.string.yhc_issue_et_byte_limit_tips);
                        editable.delete(this.selectionStart - 1, this.selectionEnd);
                        IssueItemAdapter.this.mIssueEt.setText(editable);
                        IssueItemAdapter.this.mIssueEt.setSelection(this.beforeTemp.length());
                    }
                    // Non-empty text shows the disable-named icon and empty text the nodisable
                    // one, the same choice convert makes when binding.
                    IssueItemAdapter.this.confirmIcon.setImageResource(editable.length() > 0 ? R.drawable.confirm_issue_disable_icon : R.drawable.confirm_issue_nodisable_icon);
                    if (IssueItemAdapter.this.listener != null) {
                        // The listener is cast to IssuesEditorCallback, the only type setListener
                        // accepts.
                        IssuesEditorCallback callback = (IssuesEditorCallback) IssueItemAdapter.this.listener;
                        // A text change marks the editor view for a network save, but only while
                        // its issue adapter is in edit mode.
                        if (YHCIssuesEditorView.getAdapter(callback.editorView).isEdit()) {
                            YHCIssuesEditorView.markNeedNetSave(callback.editorView);
                        }
                    }
                }
            }
        };
    }

    public final boolean isEdit() {
        return this.edit;
    }

    public final void setEdit(boolean edit) {
        this.edit = edit;
    }

    public final void setListener(IssuesEditorCallback listener) {
        this.listener = listener;
    }

    public final void setShowIndexIcon(boolean isShowIndexIcon) {
        this.isShowIndexIcon = isShowIndexIcon;
        // Rebinds every row because the icon mode changes each row's layout.
        notifyDataSetChanged();
    }

    @Override
    public final void convert(BaseViewHolder2 holder, Object item) {
        IssueItem issueItem = (IssueItem) item;
        final EditText editText = (EditText) holder.getView(R.id.confIssueEt);
        ImageView indexView = (ImageView) holder.getView(R.id.indexTv);
        CheckBox checkBox = (CheckBox) holder.getView(R.id.issuer_ischeck);
        ImageView deleteView = (ImageView) holder.getView(R.id.deleteIssueIcon);
        ImageView confirmView = (ImageView) holder.getView(R.id.confirmIssueIcon);
        String content = issueItem.getContent();
        editText.setText(content);
        // Reset first if this view was the watcher's target, so the watcher targets nothing unless
        // this row becomes the active editable row below.
        if (this.mIssueEt == editText) {
            this.mIssueEt = null;
            this.confirmIcon = null;
        }
        // A TextWatcher tag means this recycled EditText still carries the shared watcher, so the
        // watcher is detached and the tag replaced with the item.
        if (editText.getTag() instanceof TextWatcher) {
            editText.removeTextChangedListener(this.textWatcher);
            editText.setTag(issueItem);
        }
        if (this.isShowIndexIcon) {
            // 0 is View.VISIBLE and 8 is View.GONE.
            indexView.setVisibility(View.VISIBLE);
            checkBox.setVisibility(View.GONE);
        } else {
            indexView.setVisibility(View.GONE);
            checkBox.setVisibility(View.VISIBLE);
            holder.getView(R.id.conf_issue_item_line).setBackgroundColor(Color.parseColor("#e1e1e1"));
            indexView.setVisibility(View.GONE);
            checkBox.setVisibility(View.VISIBLE);
            editText.setEnabled(false);
            checkBox.setBackgroundResource(issueItem.getHaveDone() ? com.yuntongxun.plugin.common.R.drawable.choose_icon_on : com.yuntongxun.plugin.common.R.drawable.choose_icon);
            // Flag 16 is Paint.STRIKE_THRU_TEXT_FLAG, which crosses out done items; other paint
            // flags are kept.
            editText.getPaint().setFlags(issueItem.getHaveDone() ? (editText.getPaint().getFlags() | 16) : (editText.getPaint().getFlags() & ~16));
            editText.setTextColor(AppContextHolder.getContext().getResources().getColor(issueItem.getHaveDone() ? R.color.yhc_conf_issue_check_et_color : R.color.yhc_conf_issue_not_check_et_color));
        }
        if (this.edit) {
            checkBox.setEnabled(true);
            checkBox.setClickable(true);
            // In edit mode, complete items show delete and incomplete ones show confirm; XOR with
            // true is plain negation.
            deleteView.setVisibility(issueItem.getComplete() ? View.VISIBLE : View.GONE);
            confirmView.setVisibility(issueItem.getComplete() ^ true ? View.VISIBLE : View.GONE);
            indexView.setVisibility(View.GONE);
            if (issueItem.getComplete()) {
                editText.setFocusable(false);
                editText.clearFocus();
            } else {
                // An incomplete item becomes the active row: its caret moves to the end, it takes
                // focus, and its views are stored for the watcher.
                editText.setFocusable(true);
                editText.setFocusableInTouchMode(true);
                editText.setSelection(content.length());
                editText.requestFocus();
                // Empty content shows the nodisable icon, matching the watcher's rule.
                confirmView.setImageResource(StringUtils2.isEmpty(content) ? R.drawable.confirm_issue_nodisable_icon : R.drawable.confirm_issue_disable_icon);
                this.mIssueEt = editText;
                this.confirmIcon = confirmView;
                // Attaching the watcher and tagging the view together lets a later bind detect the
                // watcher and remove it.
                editText.addTextChangedListener(this.textWatcher);
                editText.setTag(this.textWatcher);
            }
        } else {
            editText.setFocusable(false);
            checkBox.setEnabled(false);
            checkBox.setClickable(false);
            editText.clearFocus();
            deleteView.setVisibility(View.GONE);
            confirmView.setVisibility(View.GONE);
        }
        // Child clicks are registered on every bind, so taps on the checkbox, delete, confirm and
        // text field reach the adapter's child-click handling.
        holder.addOnClickListener(R.id.issuer_ischeck);
        holder.addOnClickListener(R.id.deleteIssueIcon);
        holder.addOnClickListener(R.id.confirmIssueIcon);
        holder.addOnClickListener(R.id.confIssueEt);
    }
}
