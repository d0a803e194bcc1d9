/*
 * Shows read-status results in a RecyclerView, one row per result, with the avatar and nickname
 * that AvatarPathResolver finds for its user account. setDataList swaps in a new list and redraws
 * every row, and a null list shows no rows. Each holder keeps the result it last bound, so a row
 * click can hand that account to the listener set through setOnItemClcikListener.
 */
package app.core;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.yuntongxun.plugin.im.R;

import java.util.List;

import kotlin.Unit;

public final class MemberListAdapter2 extends RecyclerView.Adapter {

    public final class MemberViewHolder extends RecyclerView.ViewHolder {
        /**
         * Null until bound, and again after a null result is bound; clicks are ignored while it is
         * null.
         */
        private ReadStatusResponse.ReadResult mData;
        private final View view;
        private final ImageView ytx_avatar;
        private final TextView ytx_name;

        public MemberViewHolder(View view) {
            super(view);
            this.view = view;
            View findViewById = view.findViewById(R.id.ytx_avatar);
            this.ytx_avatar = (ImageView) findViewById;
            View findViewById2 = view.findViewById(R.id.ytx_name);
            this.ytx_name = (TextView) findViewById2;
            // The click listener is built with this holder and the enclosing adapter, the same
            // pair that notifyItemClicked receives.
            view.setOnClickListener(new ClickHandler(4, this, MemberListAdapter2.this));
        }

        // Passes the account of the bound member to the adapter's click listener.
        public static void notifyItemClicked(MemberViewHolder vh, MemberListAdapter2 adapter) {
            ReadStatusResponse.ReadResult data = vh.mData;
            if (data != null) {
                AppConfig2<String, Unit> it = adapter.getOnItemClcikListener();
                if (it != null) {
                    String account = data.getUseracc();
                    it.invoke(account);
                }
            }
        }

        /**
         * A null result only clears mData; the avatar and name views keep what they showed before.
         */
        public final void bind(ReadStatusResponse.ReadResult readResult) {
            this.mData = readResult;
            if (readResult != null) {
                ImBindHelper.bindAvatarView(this.view.getContext(), this.ytx_avatar, readResult.getUseracc());
                this.ytx_name.setText(ImBindHelper.getNickName(this.view.getContext(), readResult.getUseracc()));
            }
        }
    }

    private List<ReadStatusResponse.ReadResult> mDataList;

    /**
     * Declared with a wildcard type; the getter returns it through an unchecked cast to
     * AppConfig2<String, Unit>.
     */
    private AppConfig2<? super String, Unit> onItemClcikListener;

    public MemberListAdapter2() {
    }

    public final AppConfig2<String, Unit> getOnItemClcikListener() {
        return (AppConfig2<String, Unit>) onItemClcikListener;
    }

    public final void setOnItemClcikListener(AppConfig2<? super String, Unit> it) {
        this.onItemClcikListener = it;
    }

    public final void setDataList(List<ReadStatusResponse.ReadResult> dataList) {
        this.mDataList = dataList;
        notifyDataSetChanged();
    }

    @Override
    public final int getItemCount() {
        List<ReadStatusResponse.ReadResult> list = this.mDataList;
        if (list == null) {
            return 0;
        }
        return list.size();
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        MemberViewHolder viewHolder = (MemberViewHolder) holder;
        List list = this.mDataList;
        // A null list is passed on as a null result, though getItemCount reports no rows in that
        // case.
        viewHolder.bind(list != null ? (ReadStatusResponse.ReadResult) list.get(position) : null);
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View inflate = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.read_member_list_item2, parent, false);
        return new MemberViewHolder(inflate);
    }
}
