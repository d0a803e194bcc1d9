/*
 * List adapter for the conference summary screen, built on BaseMultiItemAdapter, with header rows bound from
 * ConferenceItem3 and content rows bound from ConfAbstractBean. convert() branches on the item
 * type. Header rows set the open or closed label and the edit button. Content rows show either an
 * empty prompt, when the current user has no summary yet, or the summary text with HTML stripped,
 * plus the member's name and avatar. Creator id, conference id and history flag are set from
 * outside and read back through static accessors by the click listeners created here.
 */
package app.core;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.yuntongxun.plugin.R;
import com.yuntongxun.plugin.common.AppMgr;
import com.yuntongxun.plugin.conference.manager.inter.AVATAR_TYPE;
import com.yuntongxun.plugin.conference.manager.inter.MEMBER_TYPE;
import com.yuntongxun.plugin.conference.view.activity.YHCConfDetailActivity;

import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;


public final class ConfSummaryAdapter extends BaseMultiItemAdapter {
    /**
     * Must equal the values returned by getItemType(); convert() binds only HEADER and CONTENT
     * rows.
     */
    public static final int EMPTY = 3;
    public static final int CONTENT = 2;
    public static final int HEADER = 1;
    private Context context;
    private List<String> contactDetail;
    private String creatorId;
    private String confId;
    private int historyConf;

    public ConfSummaryAdapter(YHCConfDetailActivity ctx, List<? extends ConferenceItem2> data) {
        super(data);
        context=ctx;
        addItemType(HEADER, R.layout.conf_summary_title);
        addItemType(CONTENT, R.layout.conf_summay_item);
    }

    public final void setCreatorId(String creatorId) {
        this.creatorId=creatorId;
    }

    public final void setHistoryConf(int i) {
        this.historyConf=i;
    }

    public final void setConfId(String confId) {
        this.confId=confId;
    }

    /**
     * Static accessors let the separate click listener classes read this adapter's private state.
     */
    public static String getCreatorId(ConfSummaryAdapter adapter){
        return adapter.creatorId;
    }

    public static int getHistoryConf(ConfSummaryAdapter adapter){
        return adapter.historyConf;
    }

    public static String getConfId(ConfSummaryAdapter adapter){
        return adapter.confId;
    }

    public static Context getContext(ConfSummaryAdapter adapter){
        return adapter.context;
    }

    @Override
    public final void convert(BaseViewHolder2 vh, Object model) {
        switch (((ConferenceItem2)model).getItemType()){
            case HEADER:
                ConferenceItem3 registerItem=(ConferenceItem3)model;
                TextView openTxtView = vh.getView(R.id.conf_summary_open);
                // Labels and the edit button are touched only when the header has sub items;
                // otherwise only the title is set.
                if (((registerItem.mSubItems != null) && (registerItem.mSubItems.size() > 0))) {
                    // Conference type 2 shows the open label, 1 the close label, 3 reveals the
                    // title line, and any other value hides the label and reveals title_line1
                    // instead.
                    if (registerItem.getConferenceType() == 2) {
                        openTxtView.setText(R.string.yhc_summary_open_paren);
                        openTxtView.setVisibility(View.VISIBLE);
                    } else {
                        if (registerItem.getConferenceType() == 1) {
                            openTxtView.setText(R.string.yhc_summary_close_paren);
                            openTxtView.setVisibility(View.VISIBLE);
                        } else if (registerItem.getConferenceType() == 3) {
                            vh.setVisible(R.id.conf_summary_title_line, true);
                        } else {
                            openTxtView.setVisibility(View.GONE);
                            vh.setVisible(R.id.conf_summary_title_line1, true);
                        }
                    }
                    vh.getView(R.id.conf_summary_edit).setOnClickListener(new SummaryEditClickListener(this));
                    // The edit button shows only on the header whose title is exactly "我的纪要";
                    // every other header hides it.
                    if("我的纪要".equals(registerItem.title)){
    
                        vh.setVisible(R.id.conf_summary_edit, true);
                    }else {
                        vh.setVisible(R.id.conf_summary_edit, false);
                    }
                }
                vh.setText(R.id.conf_summary_title, registerItem.title);
                break;
            case CONTENT:
                ConfAbstractBean summaryData=(ConfAbstractBean)model;
                RelativeLayout summaryContent = vh.getView(R.id.conf_summary_item);
                LinearLayout summaryContentTips = vh.getView(R.id.conf_summary_empty);
    
                // The current user without a summary sees the empty prompt, with the content
                // block, its divider and the copy text hidden.
                if (summaryData.getMemberId().equals(AppMgr.getUserId()) && summaryData.getAbstractData() == null) {
                    summaryContentTips.setVisibility(View.VISIBLE);
                    vh.setVisible(R.id.summary_item_rl, false);
                    vh.setVisible(R.id.conf_summary_item_line, false);
                    vh.setVisible(R.id.conf_summary_item_context_copy, false);
                }
                // Only when the current user does have a summary are the copy text shown and
                // summary_item_rl hidden; other members' rows show summary_item_rl without the copy text.
                if (!summaryData.getMemberId().equals(AppMgr.getUserId()) || summaryData.getAbstractData() != null) {
                    summaryContentTips.setVisibility(View.GONE);
                    vh.setVisible(R.id.conf_summary_item_line, true);
                    if (summaryData.getMemberId().equals(AppMgr.getUserId()) && summaryData.getAbstractData() != null) {
                        vh.setVisible(R.id.conf_summary_item_context_copy, true);
                        vh.setVisible(R.id.summary_item_rl, false);
                    } else {
                        vh.setVisible(R.id.conf_summary_item_context_copy, false);
                        vh.setVisible(R.id.summary_item_rl, true);
                    }
                }
                // The display name is resolved on every bind and written back into the bean, so
                // the avatar calls below use it.
                String num= ConferenceUtils.getMemberDisplayName(context, "", summaryData.getMemberId(), MEMBER_TYPE.MEMBER_APP_NUM);
                summaryData.setCreateName(num);
                vh.setText(R.id.summary_header_name, num);
                ImageView imageView = (ImageView)vh.getView(R.id.summary_header_image);
                if (imageView != null) {
                    // A generated drawable is set first, then bindAvatar is called for the same
                    // view.
                    imageView.setImageDrawable(ConferenceUtils.buildAvatar(AVATAR_TYPE.CONF_NOW_LIST, summaryData.getCreateName(), summaryData.getMemberId()));
                    ConferenceUtils.bindAvatar(this.context, imageView, AVATAR_TYPE.CONF_NOW_LIST, "", summaryData.getCreateName(), MEMBER_TYPE.MEMBER_APP_NUM);
                }
                // The text views are filled from stripHtml only when abstract data exists, because
                // stripHtml cannot take null; otherwise they are cleared.
                if (summaryData.getAbstractData() != null) {
                    vh.setText(R.id.conf_summary_item_context, stripHtml(summaryData.getAbstractData()));
                    vh.setText(R.id.conf_summary_item_context_copy, stripHtml(summaryData.getAbstractData()));
                } else {
                    vh.setText(R.id.conf_summary_item_context, "");
                    vh.setText(R.id.conf_summary_item_context_copy, "");
                }
                // The empty prompt opens the editor; tapping the content area opens this
                // particular summary.
                summaryContentTips.setOnClickListener(new SummaryEditClickListener(this));
                summaryContent.setOnClickListener(new ConfSummaryClickListener2(this, summaryData));
                break;
        }
    }

    public static String stripHtml(String content) {
        Pattern p_script = Pattern.compile("<[\\s]*?script[^>]*?>[\\s\\S]*?<[\\s]*?\\/[\\s]*?script[\\s]*?>", Pattern.CASE_INSENSITIVE);
        Matcher m_script = p_script.matcher(content);
        content = m_script.replaceAll("");
        Pattern p_style = Pattern.compile("<[\\s]*?style[^>]*?>[\\s\\S]*?<[\\s]*?\\/[\\s]*?style[\\s]*?>", Pattern.CASE_INSENSITIVE);
        Matcher m_style = p_style.matcher(content);
        content = m_style.replaceAll("");
        Pattern p_html = Pattern.compile("<[^>]+>", Pattern.CASE_INSENSITIVE);
        Matcher m_html = p_html.matcher(content);
        content = m_html.replaceAll("");
        content = content.replace("&nbsp;", "　");
        return content;
    }
}
