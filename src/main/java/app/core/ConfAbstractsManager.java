/*
 * Adapter of the all-summaries screen (ConfAllSummaryActivity): one row per summary of the
 * conference, showing the writer's name and avatar and the summary text with its HTML removed.
 * In edit mode (setEditable(true)) the rows the user may delete show a checkbox: every row when
 * the user created the conference, otherwise only the user's own summaries. Checking or
 * unchecking a row (or tapping it in edit mode) reports the summary id to the SelectChangeListener,
 * which keeps the selection. Outside edit mode a tap opens the summary (ConfSummaryClickListener).
 */
package app.core;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.yuntongxun.plugin.R;
import com.yuntongxun.plugin.common.AppMgr;
import com.yuntongxun.plugin.conference.bean.SectionSummaryBean;
import com.yuntongxun.plugin.conference.manager.inter.AVATAR_TYPE;
import com.yuntongxun.plugin.conference.manager.inter.MEMBER_TYPE;
import com.yuntongxun.plugin.conference.view.activity.ConfAllSummaryActivity;

import java.util.List;

public final class ConfAbstractsManager extends BaseQuickAdapter<SectionSummaryBean, BaseViewHolder2> {

    public interface SelectChangeListener {
        void onCheckBoxSelectChanged(String item, boolean isCheck);
    }

    private final ConfAllSummaryActivity activity;
    private final String confId;
    private SelectChangeListener selectChangeListener;
    private String creatorId;
    private int historyConf;
    private boolean editable;

    public ConfAbstractsManager(ConfAllSummaryActivity activity, List<SectionSummaryBean> data, String confId) {
        super(R.layout.conf_summay_item, data);
        this.activity = activity;
        this.confId = confId;
    }

    /** The screen the rows' summary pages are opened from. */
    public static android.content.Context getContext(ConfAbstractsManager manager) {
        return manager.activity;
    }

    public static String getConfId(ConfAbstractsManager manager) {
        return manager.confId;
    }

    public static int getHistoryConf(ConfAbstractsManager manager) {
        return manager.historyConf;
    }

    @Override
    protected BaseViewHolder2 createBaseViewHolder(View view) {
        return new BaseViewHolder2(view);
    }

    public void setSelectChangeListener(SelectChangeListener listener) {
        this.selectChangeListener = listener;
    }

    public void setCreatorId(String creatorId) {
        this.creatorId = creatorId;
    }

    /** 1 when the conference is a finished (history) one. */
    public void setHistoryConf(int historyConf) {
        this.historyConf = historyConf;
    }

    /** Leaving edit mode drops the checkboxes; the screen clears its selection itself. */
    public void setEditable(boolean editable) {
        this.editable = editable;
    }

    public void setNewData(List<SectionSummaryBean> data) {
        setNewInstance(data);
    }

    private boolean canDelete(ConfAbstractBean bean) {
        String self = AppMgr.getUserId();
        return self != null && (self.equals(creatorId) || self.equals(bean.getMemberId()));
    }

    @Override
    protected void convert(BaseViewHolder2 vh, SectionSummaryBean item) {
        final ConfAbstractBean bean = item.t;
        if (bean == null) {
            return;
        }
        String name = ConferenceUtils.getMemberDisplayName(activity, "", bean.getMemberId(), MEMBER_TYPE.MEMBER_APP_NUM);
        bean.setCreateName(name);
        vh.setText(R.id.summary_header_name, name);
        ImageView avatar = vh.getViewOrNull(R.id.summary_header_image);
        if (avatar != null) {
            avatar.setImageDrawable(ConferenceUtils.buildAvatar(AVATAR_TYPE.CONF_NOW_LIST, name, bean.getMemberId()));
            ConferenceUtils.bindAvatar(activity, avatar, AVATAR_TYPE.CONF_NOW_LIST, "", name, MEMBER_TYPE.MEMBER_APP_NUM);
        }
        if (bean.getAbstractData() != null) {
            vh.setText(R.id.conf_summary_item_context, ConfSummaryAdapter.stripHtml(bean.getAbstractData()));
        }
        final CheckBox checkBox = vh.getViewOrNull(R.id.checkbox);
        if (checkBox == null) {
            return;
        }
        boolean selectable = editable && canDelete(bean);
        checkBox.setVisibility(selectable ? View.VISIBLE : View.GONE);
        List<String> selected = ConfAllSummaryActivity.getFileInfosList(activity);
        checkBox.setChecked(selectable && selected != null && selected.contains(bean.getAbstractId()));
        if (!editable) {
            vh.itemView.setOnClickListener(new ConfSummaryClickListener(this, bean));
            return;
        }
        if (!selectable) {
            vh.itemView.setOnClickListener(null);
            return;
        }
        checkBox.setOnClickListener(new ConfAbstractClickListener(this, vh, bean));
        vh.itemView.setOnClickListener(new HelperClickListener(this, vh, bean));
    }

    /** Edit mode, a tap on the row: its checkbox flips, then reports as a click on it would. */
    public static void handleItemClick(ConfAbstractsManager manager, BaseViewHolder2 helper, ConfAbstractBean bean) {
        CheckBox checkBox = helper.getViewOrNull(R.id.checkbox);
        if (checkBox != null && checkBox.getVisibility() == View.VISIBLE) {
            checkBox.toggle();
            onAbstractClick(manager, helper, bean);
        }
    }

    /** Edit mode, the checkbox clicked (already flipped): the listener keeps or refuses the pick. */
    public static void onAbstractClick(ConfAbstractsManager manager, BaseViewHolder2 helper, ConfAbstractBean bean) {
        CheckBox checkBox = helper.getViewOrNull(R.id.checkbox);
        if (checkBox == null) {
            return;
        }
        boolean isChecked = checkBox.isChecked();
        if (manager.selectChangeListener != null) {
            manager.selectChangeListener.onCheckBoxSelectChanged(bean.getAbstractId(), isChecked);
        }
        // The listener refuses a check past its limit; the box then follows the selection.
        List<String> now = ConfAllSummaryActivity.getFileInfosList(manager.activity);
        boolean held = now != null && now.contains(bean.getAbstractId());
        if (held != isChecked) {
            checkBox.setChecked(held);
        }
    }
}
