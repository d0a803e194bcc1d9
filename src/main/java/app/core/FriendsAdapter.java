/*
 * Shows friend employees in a RecyclerView, each with an avatar, a formatted name and an optional
 * first-letter section header. It also maps index letters to list positions. buildLetterIndex must
 * run on the same list the adapter displays. It records where each run of a first letter begins,
 * both in a letter-to-position map for getPositionForLetter and in an array shifted by one that
 * onBindViewHolder reads to decide whether to show a header. Row clicks go to the base adapter's
 * item listener with the holder's adapter position.
 */
package app.core;

import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.yuntongxun.plugin.common.ui.ECSuperActivity;
import com.yuntongxun.plugin.greendao3.helper.RXEmployee;
import com.yuntongxun.plugin.rxcontacts.myfriend.MyFriendsActivity;

import java.util.HashMap;
import java.util.List;


public final class FriendsAdapter extends BaseRecyclerAdapter<RXEmployee, RecyclerView.ViewHolder> {
    private final ECSuperActivity context;
    /**
     * Holds the result of the previous lookup; a letter with no entry returns this value again.
     */
    private int mLastPosition = 0;
    /**
     * Maps each first letter to the position where its group starts, plus "↑" mapped to 0.
     */
    private final HashMap<String, Integer> mFirstLetters = new HashMap();
    /**
     * Has one more slot than the list. Slot i+1 holds the letter when item i starts a new letter
     * group, and is null otherwise.
     */
    private String[] mLetterPos;

    public final class FriendViewHolder extends RecyclerView.ViewHolder {
        public ImageView avatar;
        public TextView nameTv, post, catalogTv;

        public FriendViewHolder(View view) {
            super(view);
            avatar = (ImageView) view.findViewById(com.yuntongxun.plugin.rxcontacts.R.id.ytx_avatar_iv);
            nameTv = (TextView) view.findViewById(com.yuntongxun.plugin.rxcontacts.R.id.ytx_name_tv);
            post = view.findViewById(com.yuntongxun.plugin.rxcontacts.R.id.ytx_post);
            catalogTv = view.findViewById(com.yuntongxun.plugin.rxcontacts.R.id.contactitem_catalog);

            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The item listener may be unset, and clicks are then ignored.
                    if (FriendsAdapter.getItemListener(FriendsAdapter.this) != null) {
                        // getAdapterPosition can be NO_POSITION (-1), for example while the item
                        // is being removed, and it is passed on unchanged.
                        FriendsAdapter.this.itemListener.onItemClick(getAdapterPosition());
                    }
                }
            });
        }
    }

    public FriendsAdapter(MyFriendsActivity activity) {
        context = activity;
    }

    public static ItemClickListener6 getItemListener(FriendsAdapter adapter) {
        return adapter.itemListener;
    }

    public final int getPositionForLetter(String letter) {
        int position = mLastPosition;
        // The "↑" branch only matters before buildLetterIndex runs, since indexing puts "↑" into
        // the map too. A letter missing from the map returns the previous result.
        if (mFirstLetters.get(letter) != null) {
            position = mFirstLetters.get(letter).intValue();
        } else if (letter.equals("↑")) {
            position = 0;
        }
        // The result is remembered as the fallback for the next unmatched letter.
        mLastPosition = position;
        return position;
    }

    @Override
    public final int getItemCount() {
        return datas.size();
    }

    @SuppressLint("SetTextI18n")
    @Override
    @TargetApi(16)
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        FriendViewHolder friendViewHolder = (FriendViewHolder) holder;
        RXEmployee rxEmployee = datas.get(position);
        // A null entry skips all binding for that row.
        if (rxEmployee != null) {
            friendViewHolder.avatar.setTag(com.yuntongxun.plugin.common.R.id.glide_uri, rxEmployee.getAccount());
            AvatarUtils.displayEmployeePhoto(context, rxEmployee, friendViewHolder.avatar);
            friendViewHolder.nameTv.setText(NameFormatter.format(context, rxEmployee.getAccount(), rxEmployee.getUnm()));
            friendViewHolder.post.setText(rxEmployee.getDepartmentName() + " - " + rxEmployee.getUp());
            friendViewHolder.post.setVisibility(View.GONE);

            String[] strArr = mLetterPos;
            if (strArr != null) {
                // Position p reads slot p+1 because the array is shifted by one. A non-null slot
                // marks the first item of a letter group and shows its header.
                int i = position + 1;
                // The length check covers a data list longer than the one last indexed.
                if (i < strArr.length && strArr[i] != null) {
                    friendViewHolder.catalogTv.setVisibility(View.VISIBLE);
                    friendViewHolder.catalogTv.setText(mLetterPos[i]);
                    return;
                }
            }
            // The header is hidden in every other case, including before any index exists, so
            // recycled rows drop stale headers.
            friendViewHolder.catalogTv.setVisibility(View.GONE);
        }
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        return new FriendViewHolder(LayoutInflater.from(context).inflate(com.yuntongxun.plugin.rxcontacts.R.layout.item_my_friend, viewGroup, false));
    }

    public final void buildLetterIndex(List<RXEmployee> list) {
        if (list != null) {
            // One extra slot is needed because entries are stored at i+1.
            mLetterPos = new String[list.size() + 1];
            mFirstLetters.clear();
            mFirstLetters.put("↑", 0);
            for (int i = 0; i < list.size(); i++) {
                RXEmployee rXEmployee = list.get(i);
                String firstLetter = StringUtils2.getFirstLetter(rXEmployee.getFnm());
                int i2 = i - 1;
                // Item 0 is compared against a single space, so it starts a group unless its first
                // letter is a space.
                String firstLetter2 = i2 >= 0 ? StringUtils2.getFirstLetter(list.get(i2).getFnm()) : " ";
                // Only the first item of each run of equal letters is recorded. For first letters
                // X, X, Y the map gets X→0 and Y→2, and mLetterPos becomes [null, X, null, Y]. If
                // a letter returns after a different one, the map keeps the later start, while
                // both starts get a header.
                if (!firstLetter2.equals(firstLetter)) {
                    mFirstLetters.put(firstLetter, Integer.valueOf(i));
                    mLetterPos[i + 1] = firstLetter;
                }
            }
        }
    }
}
