/*
 * One kind of row of a user's post timeline (PostActivity): the subclass names its layout, the
 * posts it shows and binds its body. This base binds what every row has: the date column (day and
 * month, shown only on the first post of a day) and the text; a tap on a row opens the post's
 * detail screen.
 */
package app.core;

import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.yuntongxun.plugin.circle.PostActivity;
import com.yuntongxun.plugin.circle.R;
import com.yuntongxun.plugin.circle.dao.bean.Post;

import java.util.Locale;

public abstract class PostItemBase implements AdapterDelegate<Post> {
    protected final PostActivity activity;

    protected PostItemBase(PostActivity activity) {
        this.activity = activity;
    }

    public abstract int getItemLayoutId();

    public abstract boolean isForPost(Post post);

    /** Binds the row's own body after the shared parts. */
    protected abstract void bindBody(ViewHolder3 holder, Post post, int position);

    @Override
    public int getItemViewType() {
        return getItemLayoutId();
    }

    @Override
    public boolean isForViewType(Object item) {
        return item instanceof Post && isForPost((Post) item);
    }

    @Override
    public void onBindItem(ViewHolder3 holder, Post post, int position) {
        TextView day = holder.getView(R.id.dayTv);
        TextView month = holder.getView(R.id.monthTv);
        boolean showDate = post.isShowTime();
        if (day != null) {
            day.setVisibility(showDate ? View.VISIBLE : View.INVISIBLE);
            day.setText(String.format(Locale.US, "%02d", post.getDay()));
        }
        if (month != null) {
            month.setVisibility(showDate ? View.VISIBLE : View.INVISIBLE);
            String[] months = activity.getResources().getStringArray(R.array.month_list);
            int index = post.getMonth() - 1;
            month.setText(index >= 0 && index < months.length ? months[index] : String.valueOf(post.getMonth()));
        }
        TextView content = holder.getView(R.id.contentTv);
        if (content != null) {
            content.setText(post.getContent());
            content.setVisibility(TextUtils.isEmpty(post.getContent()) ? View.GONE : View.VISIBLE);
        }
        bindBody(holder, post, position);
        holder.getItemView().setOnClickListener(v -> onRowClick(post));
    }

    @Override
    public void onBindViewHolder(ViewHolder3 holder, Object item, int position) {
        onBindItem(holder, (Post) item, position);
    }

    protected void onRowClick(Post post) {
        MomentNavigator.openMomentDetails(activity, post.getId());
    }
}
