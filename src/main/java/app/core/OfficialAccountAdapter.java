/*
 * Lists official accounts, each row showing an avatar, a name and a summary. setDatas also builds
 * an alphabet index: mFirstLetters maps each initial to the first row with it, and mLetterPos
 * marks the rows that start a new letter group. getPositionForSection reads that index to turn a
 * sidebar letter into a position. Row clicks and long clicks are passed to itemListener with the
 * adapter position.
 */
package app.core;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.yuntongxun.plugin.officialaccount.R;
import com.yuntongxun.plugin.officialaccount.dao.modle.OfficialAccount;

import java.util.HashMap;
import java.util.List;

public final class OfficialAccountAdapter extends BaseRecyclerAdapter {

    /**
     * Maps an initial letter to the index of the first account in its group; "↑" always maps to 0.
     */
    private HashMap<String, Integer> mFirstLetters;
    private Context context;
    /**
     * Read at position + 1, so a non-null entry at i + 1 means row i starts a group with that
     * letter.
     */
    private String[] mLetterPos;

    public OfficialAccountAdapter(FragmentActivity context) {
        this.context = context;
    }

    /**
     * Letters not in the map return this remembered value, i.e. the result of the last successful
     * lookup.
     */
    int mLastPosition = 0;

    /**
     * With groups A at 0 and C at 4, "C" returns 4, and "B" then also returns 4. Before setDatas
     * has built the map, the result is 0.
     */
    public int getPositionForSection(String letter) {
        if (mFirstLetters != null) {
            if (mFirstLetters.get(letter) != null) {
                mLastPosition = mFirstLetters.get(letter);
            } else if (letter.equals("↑")) {
                mLastPosition = 0;
            }
        }
        return mLastPosition;
    }

    @Override
    public int getItemCount() {
        return datas.size();
    }

    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        OfficialAccountAdapter.ViewHolder2 mholder = (OfficialAccountAdapter.ViewHolder2) holder;
        final OfficialAccount pnAccount = (OfficialAccount) datas.get(position);
        if (pnAccount != null) {
            GlideImageHelper.displayNormalPhoto(context, pnAccount.getPnPhotoUrl(), mholder.avatar,
                    R.drawable.official_account_icon);
            mholder.nameTv.setText(pnAccount.getPnName());
            // A null or empty summary is shown as empty text.
            mholder.accountTv.setText(StringUtils2.isEmpty(pnAccount.getSummary()) ? "" : pnAccount.getSummary());
            // Rows that start a group get the catalog text set to their letter, but both branches
            // leave the catalog view GONE.
            if (mLetterPos != null && (position + 1 >= mLetterPos.length || mLetterPos[position + 1] != null)) {
                mholder.catalogTv.setVisibility(View.GONE);
                mholder.catalogTv.setText(mLetterPos[position + 1]);
            } else {
                mholder.catalogTv.setVisibility(View.GONE);
            }
        }
    }

    public OfficialAccountAdapter.ViewHolder2 onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(context);
        View view = inflater.inflate(R.layout.official_account_list_item, parent, false);
        OfficialAccountAdapter.ViewHolder2 holder = new OfficialAccountAdapter.ViewHolder2(view);
        return holder;
    }

    @Override
    public void setDatas(List data) {
        super.setDatas(data);
        if (data != null) {
            // 首字母的位置
            mFirstLetters = new HashMap<String, Integer>();
            // One extra slot so the lookup at position + 1 fits for the last row.
            mLetterPos = new String[data.size() + 1];
            mFirstLetters.put("↑", 0);
            String currentLetter;
            // Row 0 is compared with this blank instead of a previous item, so it starts a group
            // unless its letter is " ".
            String lastLetter = " ";
            for (int i = 0; i < data.size(); i++) {
                //获取第一个的字母
                currentLetter = BackwardSupportUtil.getFirstLetter(((OfficialAccount) data.get(i)).getSpell());
                // Each letter is compared with the previous item's letter, so the data must be
                // sorted by spell for a letter to form one run; if a letter appears in two runs,
                // the later start overwrites the earlier. Letters A, A, B give {↑:0, A:0, B:2} and
                // mLetterPos [null, "A", null, "B"].
                if (!(i - 1 >= 0 ? BackwardSupportUtil.getFirstLetter(((OfficialAccount) data.get(i - 1)).getSpell()) : lastLetter)
                        .equals(currentLetter)) {
                    mFirstLetters.put(currentLetter, i);
                    mLetterPos[i + 1] = currentLetter;
                }
            }
        }
    }

    public final class ViewHolder2 extends RecyclerView.ViewHolder {
        public ImageView avatar;
        public TextView nameTv;
        public TextView accountTv;
        public TextView catalogTv;

        public ViewHolder2(View view) {
            super(view);
            avatar = (ImageView) view.findViewById(R.id.avatar_iv);
            nameTv = (TextView) view.findViewById(R.id.name_tv);
            accountTv = (TextView) view.findViewById(R.id.account);
            catalogTv = (TextView) view.findViewById(R.id.contactitem_catalog);
            view.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    if (itemListener != null) {
                        itemListener.onItemClick(getAdapterPosition());
                    }
                }
            });
            // The long click always returns true, so the event is consumed even when no
            // itemListener is set.
            view.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    if (itemListener != null) {
                        itemListener.onItemLongClick(getAdapterPosition());
                    }
                    return true;
                }
            });
        }
    }
}
