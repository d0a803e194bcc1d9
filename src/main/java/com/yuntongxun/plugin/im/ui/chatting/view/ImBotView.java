/*
 * Shows one chatbot message. It parses the RXMessage's userData JSON into an ImBotUserDataBean,
 * then uses the type to show exactly one of four sections: text, select, category or answer. For
 * every type except text, the bean's answer is itself JSON and is parsed into a Select, Category
 * or Answer bean that fills that section. Clicks go to listener objects that receive this view
 * plus the chosen option or button. Only the two-argument constructor inflates the layout and
 * binds the view fields that setRXMessage uses.
 */
package com.yuntongxun.plugin.im.ui.chatting.view;

import android.content.Context;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.URLSpan;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.yuntongxun.plugin.common.view.FlowLayout;
import com.yuntongxun.plugin.im.R;
import com.yuntongxun.plugin.im.dao.bean.RXMessage;
import com.yuntongxun.plugin.im.net.model.ImBotUserDataBean;
import com.yuntongxun.plugin.im.presentercore.presenter.ChattingPresenter;

import java.util.List;

import app.core.BotButtonClickListener;
import app.core.BotButtonClickListener2;
import app.core.BotMessageClickListener;
import app.core.ImBotButtonClickListener;
import app.core.JsonUtils;
import app.core.StringUtils2;

public class ImBotView extends FrameLayout {

    /**
     * The type strings are matched exactly and case-sensitively in setRXMessage. An unmatched type
     * changes neither visibility nor content.
     */
    public static final String IM_BOT_TYPE_CATEGORY = "category";
    public static final String IM_BOT_TYPE_TEXT = "text";
    public static final String IM_BOT_TYPE_ANSWER = "answer";
    public static final String IM_BOT_TYPE_SELECT = "select";
    public static final String IM_BOT_TYPE_WELCOME = "Welcome";

    //当前RXMessage对象
    private RXMessage mRXMessage;
    /**
     * Used to inflate option rows and to build link spans.
     */
    private Context mContext;
    private ChattingPresenter mPresenter;

    private LinearLayout mLlTypeText;
    private TextView mTvTypeTextAnswer;

    private LinearLayout mLlTypeSelect;
    private LinearLayout mLlSelect;
    private TextView mTvSelectTitle;
    private TextView mTvSelectCategory;

    private LinearLayout mLlTypeCategory;
    private FlowLayout mLlCategory;

    private LinearLayout mLlTypeAnswer;
    private TextView mTvAnswerTitle;
    private TextView mTvAnswerLeft;
    private TextView mTvAnswerRight;

    /**
     * Stores only the context: no layout is inflated and the view fields stay unset, while
     * setRXMessage expects the views bound by the two-argument constructor.
     */
    public ImBotView(Context context) {
        super(context);
        mContext = context;
    }

    public ImBotView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mContext = context;
        // Passing this as the root attaches the inflated children directly to this FrameLayout, so
        // the findViewById calls below can find them.
        inflate(context, R.layout.layout_im_bot_view, this);
        mPresenter = new ChattingPresenter();

        mLlTypeText = findViewById(R.id.ll_type_text);
        mTvTypeTextAnswer = findViewById(R.id.tv_type_text_answer);

        mLlTypeSelect = findViewById(R.id.ll_type_select);
        mLlSelect = findViewById(R.id.ll_select);
        mTvSelectTitle = findViewById(R.id.tv_select_title);
        mTvSelectCategory = findViewById(R.id.tv_select_category);

        mLlTypeCategory = findViewById(R.id.ll_type_category);
        mLlCategory = findViewById(R.id.ll_category);

        mLlTypeAnswer = findViewById(R.id.ll_type_answer);
        mTvAnswerTitle = findViewById(R.id.tv_answer_title);
        mTvAnswerLeft = findViewById(R.id.tv_answer_left);
        mTvAnswerRight = findViewById(R.id.tv_answer_right);
    }

    public static ChattingPresenter getPresenter(ImBotView view) {
        return view.mPresenter;
    }

    /**
     * A null message or empty userData returns before any view is touched, so the row keeps
     * whatever the previous message showed.
     */
    public void setRXMessage(RXMessage msg) {
        mRXMessage = msg;
        if (mRXMessage == null || TextUtils.isEmpty(mRXMessage.getUserData())) {
            return;
        }
        // A null parse result also leaves every view unchanged.
        ImBotUserDataBean botUserData = JsonUtils.fromJson(ImBotUserDataBean.class, mRXMessage.getUserData());
        if (botUserData != null && botUserData.getType() != null) {
            // The first switch sets visibility only, showing the matching section and hiding the
            // other three. A null type is skipped above, because a String switch on null throws a
            // NullPointerException.
            switch (botUserData.getType()) {
                case IM_BOT_TYPE_TEXT:
                    mLlTypeText.setVisibility(View.VISIBLE);
                    mLlTypeSelect.setVisibility(View.GONE);
                    mLlTypeCategory.setVisibility(View.GONE);
                    mLlTypeAnswer.setVisibility(View.GONE);
                    break;
                case IM_BOT_TYPE_SELECT:
                    mLlTypeText.setVisibility(View.GONE);
                    mLlTypeSelect.setVisibility(View.VISIBLE);
                    mLlTypeCategory.setVisibility(View.GONE);
                    mLlTypeAnswer.setVisibility(View.GONE);
                    break;
                case IM_BOT_TYPE_CATEGORY:
                    mLlTypeText.setVisibility(View.GONE);
                    mLlTypeSelect.setVisibility(View.GONE);
                    mLlTypeCategory.setVisibility(View.VISIBLE);
                    mLlTypeAnswer.setVisibility(View.GONE);
                    break;
                case IM_BOT_TYPE_ANSWER:
                    mLlTypeText.setVisibility(View.GONE);
                    mLlTypeSelect.setVisibility(View.GONE);
                    mLlTypeCategory.setVisibility(View.GONE);
                    mLlTypeAnswer.setVisibility(View.VISIBLE);
                    break;
                default:
                    break;
            }

            // The second switch fills the section that was just made visible.
            switch (botUserData.getType()) {
                case IM_BOT_TYPE_TEXT:
                    String text = botUserData.getAnswer();
                    mTvTypeTextAnswer.setText(text);
                    break;
                case IM_BOT_TYPE_SELECT:
                    // Rows are cleared first because the view is refilled for each message;
                    // without this, options would pile up.
                    mLlSelect.removeAllViews();
                    ImBotUserDataBean.Select select = JsonUtils.fromJson(ImBotUserDataBean.Select.class, botUserData.getAnswer());
                    if (select == null) {
                        break;
                    }
                    mTvSelectTitle.setText(select.getText());
                    List<String> list = select.getList();
                    // One inflated row per option string. Its click listener gets this view and
                    // the option text.
                    for (int i = 0; list != null && i < list.size(); i++) {
                        String item = list.get(i);
                        View itemView = inflate(mContext, R.layout.layout_im_bot_view_item_select, null);
                        TextView tv = itemView.findViewById(R.id.tv);
                        tv.setText(item);
                        tv.setOnClickListener(new BotMessageClickListener(this, item));
                        mLlSelect.addView(itemView);
                    }
                    List<ImBotUserDataBean.ImBotButton> button = select.getButton();
                    // Only the first button is used. The category link is hidden when the list is
                    // null, empty or starts with null.
                    if (button != null && button.size() > 0 && button.get(0) != null) {
                        ImBotUserDataBean.ImBotButton imBotButton = button.get(0);
                        mTvSelectCategory.setVisibility(View.VISIBLE);
                        mTvSelectCategory.setText(imBotButton.getText());
                        mTvSelectCategory.setOnClickListener(new BotButtonClickListener(this, imBotButton));
                    } else {
                        mTvSelectCategory.setVisibility(View.GONE);
                    }
                    break;
                case IM_BOT_TYPE_CATEGORY:
                    // Cleared for the same reuse reason as the select rows, then refilled with one
                    // tappable item per category button.
                    mLlCategory.removeAllViews();
                    ImBotUserDataBean.Category category = JsonUtils.fromJson(ImBotUserDataBean.Category.class, botUserData.getAnswer());
                    if (category == null || category.getButton() == null) {
                        break;
                    }
                    List<ImBotUserDataBean.ImBotButton> buttonList = category.getButton();
                    for (int i = 0; i < buttonList.size(); i++) {
                        ImBotUserDataBean.ImBotButton item = buttonList.get(i);
                        View itemView = inflate(mContext, R.layout.layout_im_bot_view_item_category, null);
                        TextView tv = itemView.findViewById(R.id.tv);
                        tv.setText(item.getText());
                        tv.setOnClickListener(new BotButtonClickListener(this, item));
                        mLlCategory.addView(itemView);
                    }
                    break;
                case IM_BOT_TYPE_ANSWER:
                    ImBotUserDataBean.Answer answer = JsonUtils.fromJson(ImBotUserDataBean.Answer.class, botUserData.getAnswer());
                    if (answer == null) {
                        break;
                    }
                    mTvAnswerTitle.setText(answer.getText());
                    // replace the URL spans of the title with the app's own clickable link spans
                    CharSequence title = mTvAnswerTitle.getText();
                    if (title instanceof Spannable) {
                        // Span positions are read from the original text because clearSpans
                        // removes them from the builder, along with every other span. Only the new
                        // link spans remain. For example, a URLSpan over characters 4 to 10
                        // becomes a LinkClickSpan over 4 to 10.
                        Spanned spanned = (Spannable) title;
                        URLSpan[] urlSpans = spanned.getSpans(0, title.length(), URLSpan.class);
                        SpannableStringBuilder builder = new SpannableStringBuilder(title);
                        builder.clearSpans();
                        for (URLSpan urlSpan : urlSpans) {
                            builder.setSpan(new StringUtils2.LinkClickSpan(mContext, urlSpan.getURL()),
                                    spanned.getSpanStart(urlSpan), spanned.getSpanEnd(urlSpan),
                                    Spanned.SPAN_INCLUSIVE_INCLUSIVE);
                        }
                        mTvAnswerTitle.setText(builder);
                    }
                    // Both buttons are set only when there are at least two, and any after the
                    // second are ignored. With fewer, the left and right views are cleared of
                    // text and listeners. Left and right use different listener classes.
                    final List<ImBotUserDataBean.ImBotButton> buttonList2 = answer.getButton();
                    if (buttonList2 != null && buttonList2.size() > 1) {
                        ImBotUserDataBean.ImBotButton left = buttonList2.get(0);
                        ImBotUserDataBean.ImBotButton right = buttonList2.get(1);
                        mTvAnswerLeft.setText(left.getText());
                        mTvAnswerRight.setText(right.getText());
                        mTvAnswerLeft.setOnClickListener(new ImBotButtonClickListener(this, left));
                        mTvAnswerRight.setOnClickListener(new BotButtonClickListener2(this, right));
                    } else {
                        mTvAnswerLeft.setText(null);
                        mTvAnswerRight.setText(null);
                        mTvAnswerLeft.setOnClickListener(null);
                        mTvAnswerRight.setOnClickListener(null);
                    }
                    break;
                default:
                    break;
            }
        }
    }

}
