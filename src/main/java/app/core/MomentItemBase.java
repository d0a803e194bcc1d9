/*
 * One kind of row of the moments list (text with a link, video, ...): a subclass names its layout
 * (getItemLayoutId), says which moments it shows (isForItem) and binds its own body in convert
 * after this base has bound the parts every row has: the sender's avatar and name, department,
 * the text, the delete link on the user's own moments, and the names of those who praised it
 * and its comments (PraiseTextRenderer, CommentListAdapter). Taps go to the list's
 * MomentActionListener2 (iMomentView): a tap on the row opens the moment, the delete link asks to
 * delete it, the operate icon opens the praise/comment popup (MomentClickListener3), a tap on the
 * name opens the sender's posts (MomentTextClickListener) and unfolding the text records its state
 * (MomentExpandListener).
 */
package app.core;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.yuntongxun.plugin.circle.R;
import com.yuntongxun.plugin.circle.dao.bean.Moment;
import com.yuntongxun.plugin.circle.view.ClickableTextView;
import com.yuntongxun.plugin.circle.view.CommentListView;
import com.yuntongxun.plugin.circle.view.ExpandableTextView;
import com.yuntongxun.plugin.circle.view.PraiseListView;
import com.yuntongxun.plugin.common.AppMgr;

public abstract class MomentItemBase implements AdapterDelegate<Moment> {
    public final FragmentActivity context;
    public final MomentActionListener2 iMomentView;

    public MomentItemBase(FragmentActivity context, MomentActionListener2 actionListener) {
        this.context = context;
        this.iMomentView = actionListener;
    }

    public abstract int getItemLayoutId();

    public abstract boolean isForItem(Object item);

    public void convert(ViewHolder3 holder, Moment moment, int index) {
        // The list's callbacks redraw and scroll to the row's place in the list, where the cover
        // header comes first.
        int position = holder.getAbsoluteAdapterPosition();
        TextView name = holder.getView(R.id.nameTv);
        if (name != null) {
            name.setText(TextUtils.isEmpty(moment.getUserName()) ? moment.getSender() : moment.getUserName());
            if (name instanceof ClickableTextView) {
                ((ClickableTextView) name).setOnTextViewClickListener(new MomentTextClickListener(this, moment));
            }
        }
        ImageView avatar = holder.getView(R.id.avatar);
        if (avatar != null) {
            GlideImageHelper.displayWithPlaceholder(context, moment.getPhotoUrl(), avatar, com.yuntongxun.plugin.common.R.drawable.ytx_personal_center_head_portrait);
        }
        TextView department = holder.getView(R.id.departmentTv);
        if (department != null) {
            department.setText(moment.getDepartmentName());
            department.setVisibility(TextUtils.isEmpty(moment.getDepartmentName()) ? View.GONE : View.VISIBLE);
        }
        TextView content = holder.getView(R.id.contentTv);
        if (content != null) {
            content.setText(moment.getContent());
            content.setVisibility(TextUtils.isEmpty(moment.getContent()) ? View.GONE : View.VISIBLE);
        }
        View shareContent = holder.getView(R.id.shareContent);
        if (shareContent instanceof ExpandableTextView) {
            ((ExpandableTextView) shareContent).setContentText(moment.getContent(), true);
            ((ExpandableTextView) shareContent).setOnExpandListener(new MomentExpandListener(this, moment, position));
        }
        View operate = holder.getView(R.id.operateIcon);
        if (operate != null) {
            operate.setOnClickListener(new MomentClickListener3(this, moment, position));
        }
        View delete = holder.getView(R.id.delCircleNews);
        if (delete != null) {
            boolean own = TextUtils.equals(AppMgr.getUserId(), moment.getSender());
            delete.setVisibility(own ? View.VISIBLE : View.GONE);
            delete.setOnClickListener(v -> {
                if (iMomentView != null) {
                    iMomentView.onMomentDelete(moment);
                }
            });
        }
        PraiseListView praises = holder.getView(R.id.praiseListView);
        if (praises != null) {
            PraiseTextRenderer renderer = new PraiseTextRenderer(context);
            renderer.setData(moment.getPraiseList());
            praises.setAdapter(renderer);
            praises.setVisibility(moment.getHasPraise() ? View.VISIBLE : View.GONE);
        }
        CommentListView comments = holder.getView(R.id.commentListView);
        if (comments != null) {
            CommentListAdapter adapter = new CommentListAdapter(context);
            adapter.setData(moment.getCommentList());
            comments.setAdapter(adapter);
            comments.setCommentLongClickListener(new MomentCommentListener(this, moment.getCommentList(), moment, position));
            adapter.renderComments();
            comments.setVisibility(moment.getHasComment() ? View.VISIBLE : View.GONE);
        }
        holder.getItemView().setOnClickListener(new MomentClickListener(this, moment));
    }

    @Override
    public int getItemViewType() {
        return getItemLayoutId();
    }

    @Override
    public boolean isForViewType(Object item) {
        return isForItem(item);
    }

    @Override
    public void onBindItem(ViewHolder3 holder, Moment item, int position) {
        convert(holder, item, position);
    }

    @Override
    public void onBindViewHolder(ViewHolder3 holder, Object item, int position) {
        convert(holder, (Moment) item, position);
    }
}
