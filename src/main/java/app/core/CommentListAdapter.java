/*
 * Builds comment rows for a CommentListView. setData supplies the comments, setListView binds the
 * target view, and renderComments then rebuilds the view's children with one inflated row per
 * comment. Each row shows the commenter's name, an optional reply marker with the replied-to name,
 * and the content. Its name spans and its click, long-click and expand handlers carry the row's
 * position.
 */
package app.core;

import android.content.Context;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.yuntongxun.plugin.circle.R;
import com.yuntongxun.plugin.circle.view.CommentListView;
import com.yuntongxun.plugin.emoji.CCPTextView;

import java.util.ArrayList;
import java.util.List;

public final class CommentListAdapter {

    private static final String TAG = "RongXin.CommentListAdapter";

    public CommentListAdapter(Context context) {
        this.context = context;
        data = new ArrayList<>();
    }

    /**
     * Static accessors that expose the adapter's context and bound list view to code holding an
     * adapter reference.
     */
    public static Context getContext(CommentListAdapter adapter) {
        return adapter.context;
    }

    public static CommentListView getListView(CommentListAdapter adapter) {
        return adapter.listView;
    }

    public final void setListView(CommentListView commentListView) {
        listView = commentListView;
    }

    public final void renderComments() {
        // setListView must run before rendering; otherwise this throws with an explanatory
        // message.
        if (listView == null) {
            throw new NullPointerException("listview is null, please bindListView first...");
        }
        // Clearing first lets renderComments run again after data changes without stacking
        // duplicate rows; with no comments the view is left empty.
        listView.removeAllViews();
        if (data == null || data.size() == 0) {
            return;
        }
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        for (int i = 0; i < data.size(); i++) {
            ConfDebugLog.logIndexed(i, "getView position ", TAG);
            View view = View.inflate(context, R.layout.layout_comment_item, null);
            CCPTextView commentTv = (CCPTextView) view.findViewById(R.id.commentTv);
            TextView tvTelescopic = (TextView) view.findViewById(R.id.tvTelescopic);
            CircleMovementMethod nameClickSpan = new CircleMovementMethod(R.color.name_selector_color, R.color.name_selector_color);
            CircleComment comment = data.get(i);
            SpannableStringBuilder style = new SpannableStringBuilder();
            String userName = comment.getUserName();
            // A null or empty name becomes an empty span, so the row then starts with the reply
            // marker or the colon.
            userName = TextUtils.isEmpty(userName) ? "" : userName;
            SpannableString spannable1 = new SpannableString(userName);
            // The span gets the name listener together with the row index i; EXCLUSIVE_EXCLUSIVE
            // keeps later appended text out of the name span.
            spannable1.setSpan(new MentionSpan(listView.getCommentNameClickListener(), i), 0, spannable1.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            style.append(spannable1);
            String accepterName = comment.getAccepterUserName();
            Log.e("TAG", ConfDebugLog.builderOf("accepterName=", accepterName, ",accepterAccount=", comment.getAccepterAccount(), ",accepterNum=").append(comment.getAccepterPhoneNum()).toString());
            // Only comments with a replied-to name get the reply text and a second span wired to
            // the reply listener.
            if (!TextUtils.isEmpty(accepterName)) {
                String reply = context.getString(R.string.reply);
                style.append(reply);
                SpannableString spannable = new SpannableString(accepterName);
                spannable.setSpan(new MentionSpan(listView.getReplyCommentNameClickListener(), i), 0, spannable.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                style.append(spannable);
            }
            style.append(": ");
            style.append(comment.getContent());
            commentTv.setText(style);
            // The task is posted rather than run now and receives both the expand toggle and the
            // comment view; the two-line limit is applied right after posting.
            commentTv.post(new TelescopicVisibilityTask(this, tvTelescopic, commentTv));
            commentTv.setMaxLines(2);
            // A movement method lets the text view route touches to its spans; the same instance
            // also goes to the click and long-click listeners.
            commentTv.setMovementMethod(nameClickSpan);
            tvTelescopic.setOnClickListener(new TelescopicClickListener(this, comment));
            commentTv.setOnClickListener(new CommentClickListener(this, nameClickSpan, i));
            commentTv.setOnLongClickListener(new CommentLongClickListener(this, nameClickSpan, i, style, commentTv));
            // Rows are inserted at position i, keeping view order equal to data order.
            listView.addView(view, i, params);
        }
    }

    public final void setData(List<CircleComment> data) {
        // A null list is replaced by an empty one, so data is never null after construction or
        // setData.
        this.data = data == null ? new ArrayList<>() : data;
    }

    private Context context;
    private CommentListView listView;
    private List<CircleComment> data;

}
