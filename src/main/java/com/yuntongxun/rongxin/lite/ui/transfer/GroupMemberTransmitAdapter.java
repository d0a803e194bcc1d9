/*
 * Grid adapter that shows an avatar and a name for each group member. The user id comes from
 * mMembers and the display name from mNames at the same position. getView reuses the ViewHolder
 * stored in a recycled view's tag, or else inflates the item layout and tags it through
 * setViewTag.
 */
package com.yuntongxun.rongxin.lite.ui.transfer;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.yuntongxun.rongxin.lite.R;

import java.util.List;

import app.core.AvatarUtils;
import app.core.DimenUtil2;

public class GroupMemberTransmitAdapter extends BaseAdapter {

    /**
     * Paired with mNames by index; both lists are held as passed, not copied here.
     */
    private List<String> mMembers;
    private Context mContext;
    private List<String> mNames;

    public GroupMemberTransmitAdapter(Context context, List<String> members, List<String> names) {
        this.mMembers = members;
        this.mContext = context;
        this.mNames = names;
    }


    public static class ViewHolder {

        public ImageView mImageView;
        public TextView mNameView;

    }

    private ViewHolder setViewTag(View view) {
        ViewHolder holder = new ViewHolder();
        holder.mImageView = (ImageView) view.findViewById(R.id.ytx_avatar_iv);
        holder.mNameView = (TextView) view.findViewById(R.id.ytx_name_tv);
        view.setTag(holder);
        return holder;
    }


    @Override
    public int getCount() {
        if (mMembers == null) {
            return 0;
        }
        return mMembers.size();
    }

    @Override
    public Object getItem(int position) {
        // Returns null for an empty or null list instead of throwing.
        if (mMembers == null || mMembers.size() == 0) {
            return null;
        }
        return mMembers.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View view, ViewGroup parent) {
        ViewHolder holder;
        // A view without a holder tag is inflated again rather than cast.
        if (view != null && view.getTag() != null) {
            holder = (ViewHolder) view.getTag();
        } else {
            view = View.inflate(mContext, R.layout.ytx_group_member_grid_item, null);
            holder = setViewTag(view);
        }
        // Binding is skipped when either list is too short for this position.
        if (position >= 0 && position < mMembers.size() && position < mNames.size()) {
            String userId = (String) getItem(position);
            holder.mNameView.setText(mNames.get(position));
            AvatarUtils.displayAccountPhoto(mContext, userId, holder.mImageView, true);
            // Applies only with more than 12 members. With 16 members, positions 12 to 15 form the
            // last row of four, so each of them gets bottom padding.
            if (mMembers.size() > 12 && position >= ((mMembers.size() - 1) / 4) * 4) {
                holder.mNameView.setPadding(0, 0, 0, DimenUtil2.dpToPx(com.yuntongxun.plugin.common.R.dimen.BasicTextSize, mContext));
            } else {
                // Resetting is needed because a recycled view may still carry padding from an
                // earlier position.
                holder.mNameView.setPadding(0, 0, 0, 0);
            }
        }
        return view;
    }
}
