/*
 * Shows live chat room members in a RecyclerView, where each row gets an avatar built from the
 * user id and nickname, the nickname itself and the entry time. setMembers refills the list in
 * place and refreshes every row, and MemberViewHolder looks up its three views once per inflated
 * row.
 */
package app.core;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.yuntongxun.ecsdk.ECLiveChatRoomMember;
import com.yuntongxun.plugin.live.R;

import java.util.List;

public final class LiveMemberAdapter extends RecyclerView.Adapter {
    private Context mContext;

    private List<ECLiveChatRoomMember> mData;

    public LiveMemberAdapter(Context context, List<ECLiveChatRoomMember> list) {
        this.mContext = context;
        this.mData = list;
    }

    /**
     * Clears and refills the list given to the constructor rather than swapping the reference, so
     * that list must be mutable and its owner sees the change; passing the adapter's own list
     * leaves it empty, because clearing happens first.
     */
    public final void setMembers(List<ECLiveChatRoomMember> list) {
        this.mData.clear();
        this.mData.addAll(list);
        notifyDataSetChanged();
    }

    @Override
    public final int getItemCount() {
        List<ECLiveChatRoomMember> list = this.mData;
        // A null list counts as zero rows.
        if (list != null) {
            return list.size();
        }
        return 0;
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int i) {
        MemberViewHolder memberViewHolder = (MemberViewHolder) holder;
        ECLiveChatRoomMember member = this.mData.get(i);
        GlideImageHelper.displayDefault(MemberViewHolder.getAvatar(memberViewHolder), member.getUserId(), member.getNickName());
        MemberViewHolder.getNickName(memberViewHolder).setText(member.getNickName());
        MemberViewHolder.getEntryTime(memberViewHolder).setText(member.getEnterTime());
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        // With a null parent the row is not attached here, and its root layout parameters are not
        // generated from the layout file; RecyclerView attaches the row later.
        View inflate = LayoutInflater.from(this.mContext).inflate(R.layout.ytx_live_item_member, null);
        MemberViewHolder memberViewHolder = new MemberViewHolder(inflate);
        return memberViewHolder;
    }

    public final class MemberViewHolder extends RecyclerView.ViewHolder {
        private ImageView mAvatar;
        private TextView mNickName;
        private TextView mEntryTime;

        public MemberViewHolder(View view) {
            super(view);
            mAvatar = (ImageView) view.findViewById(R.id.ytx_avatar);
            mNickName = (TextView) view.findViewById(R.id.ytx_nickname);
            mEntryTime = (TextView) view.findViewById(R.id.ytx_entry_time);
        }

        /**
         * Static accessors for the holder's private views, used by onBindViewHolder.
         */
        public static ImageView getAvatar(MemberViewHolder memberViewHolder) {
            return memberViewHolder.mAvatar;
        }

        public static TextView getNickName(MemberViewHolder memberViewHolder) {
            return memberViewHolder.mNickName;
        }

        public static TextView getEntryTime(MemberViewHolder memberViewHolder) {
            return memberViewHolder.mEntryTime;
        }

    }

}
