/*
 * Adapter for a selectable friend list sorted by pinyin. indexLetters builds two maps from the
 * contacts' first letters: letter to position, used by getPositionForLetter for index-bar jumps,
 * and position to letter, used when binding to show a group header. onBindViewHolder shows each
 * row's avatar and name, highlighting any search keyword in the name. It sets the check box from
 * the SelectFriendListActivity passed as the operate listener. Call indexLetters with the same
 * list that the adapter displays, or the headers and jump targets fall on the wrong rows.
 */
package com.yuntongxun.plugin.rxcontacts.myfriend;

import android.annotation.TargetApi;
import android.os.Build;
import android.text.TextUtils;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.yuntongxun.plugin.common.ui.ECSuperActivity;
import com.yuntongxun.plugin.greendao3.helper.RXEmployee;

import java.util.HashMap;
import java.util.List;

import app.core.BackwardSupportUtil;
import app.core.BaseRecyclerAdapter;
import app.core.NameFormatter;
import app.core.PhotoGlideHelper;
import app.core.StringUtils2;

public final class SelectFriendAdapter extends BaseRecyclerAdapter {
    private com.yuntongxun.plugin.common.ui.ECSuperActivity context;
    private OnOperateListener onOperateListener;
    /**
     * The position returned by the previous lookup; it is returned again when a letter has no
     * group, so the list does not move.
     */
    private int mLastPosition = 0;
    /**
     * Maps a first letter to the adapter position of the first contact in that group; after
     * indexLetters, "↑" always maps to 0.
     */
    private HashMap<String, Integer> mFirstLetters = new HashMap<String, Integer>();
    /**
     * Shifted by one: slot i+1 holds the letter when contact i starts a group and is null
     * otherwise, and slot 0 is never written.
     */
    private String[] mLetterPos;

    public SelectFriendAdapter(SelectFriendListActivity context) {
        this.context = context;
    }

    /**
     * 获取指定字母所在的在列表中的位置
     */
    public int getPositionForLetter(String letter) {
        // Unknown letters fall back to the last result instead of a fixed position.
        int position = mLastPosition;
        if (mFirstLetters != null) {
            if (mFirstLetters.get(letter) != null) {
                position = mFirstLetters.get(letter);
            } else {
                // Only reached if "↑" is missing from the map, which happens before indexLetters
                // has run.
                if (letter.equals("↑")) {
                    position = 0;
                }
            }

        }
        // Remembered so the next unknown letter returns this same position.
        mLastPosition = position;
        return position;
    }

    /**
     * 列表首字母
     */
    public void indexLetters(List<RXEmployee> contacts) {

        if (contacts == null) {
            return;
        }

        // One slot longer than the list because of the one-slot shift.
        mLetterPos = new String[contacts.size() + 1];

        mFirstLetters.clear();
        mFirstLetters.put("↑", 0);
        for (int i = 0; i < contacts.size(); i++) {
            String ch = BackwardSupportUtil.getFirstLetter(contacts.get(i).getPy());
            // The first contact is compared with " ", so it starts a group unless its own letter
            // is " ".
            String l = " ";
            if ((i - 1) >= 0) {
                l = BackwardSupportUtil.getFirstLetter(contacts.get(i - 1).getPy());
            }
            // Example: first letters A, A, B give mFirstLetters {↑:0, A:0, B:2} and mLetterPos
            // [null, A, null, B].
            if (!l.equals(ch)) {
                // If a letter comes back later in the list, not next to its group, this put
                // overwrites the earlier position.
                mFirstLetters.put(ch, i);
                mLetterPos[i + 1] = ch;
            }
        }
    }

    /** Shows the friends that match a search, with the searched text coloured in their names. */
    public void setSearchData(String keyword, List<RXEmployee> matches) {
        this.keyword = keyword;
        setDatas(matches);
    }

    /** The search was cleared: the whole friend list again, without a highlighted keyword. */
    public void setSourceList(List<RXEmployee> contacts) {
        this.keyword = null;
        indexLetters(contacts);
    }

    public void setOnOperateListener(SelectFriendListActivity onOperateListener) {
        this.onOperateListener = onOperateListener;
    }

    @Override
    public int getItemCount() {
        return this.datas.size();
    }

    @TargetApi(Build.VERSION_CODES.JELLY_BEAN)
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        EmployeeViewHolder viewHolder = (EmployeeViewHolder) holder;
        RXEmployee contact = (RXEmployee) this.datas.get(position);
        if (contact != null) {
            String account = contact.getAccount();
            // The avatar view is tagged with the account under com.yuntongxun.plugin.common.R.id.glide_uri before the avatar is
            // loaded into it.
            viewHolder.avatar.setTag(com.yuntongxun.plugin.common.R.id.glide_uri, account);
            PhotoGlideHelper.displayAvatar(context, contact, viewHolder.avatar);
            String currentText = NameFormatter.format(context, contact.getAccount(), contact.getUnm());
            CharSequence displayName = currentText;
            // With no keyword the formatted name is set plainly; otherwise a spannable copy is
            // built for highlighting.
            if (!StringUtils2
                    .isEmpty(keyword)) {
                SpannableStringBuilder builder = new SpannableStringBuilder();
                if (!TextUtils.isEmpty(displayName)) {
                    builder.append(displayName);
                    // Only the first match is coloured. Example: "Li Ming" with keyword "Ming"
                    // gives index 3 and end 7.
                    if (keyword != null && currentText.contains(keyword)) {
                        int index = currentText.indexOf(keyword);
                        int end = index + keyword.length();
                        ForegroundColorSpan span = new ForegroundColorSpan(context
                                .getResources().getColor(com.yuntongxun.plugin.common.R.color.keyword_light));
                        builder.setSpan(span, index, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                    }
                }
                viewHolder.nameTv.setText(builder);
            } else {
                viewHolder.nameTv.setText(displayName);
            }
            // post and detail are filled in, but both are hidden a few lines below.
            String up = contact.getUp();

            viewHolder.post.setText(BackwardSupportUtil.isEmpty(up) ? "" : " | " + up);
            viewHolder.checkBox.setVisibility(View.VISIBLE);
            String staffid = contact.getDepartmentName();
            viewHolder.detail.setText(staffid);
            viewHolder.post.setVisibility(View.GONE);
            viewHolder.detail.setVisibility(View.GONE);
            if (onOperateListener != null) {
                // The check state is set on every bind, because recycled rows keep the previous
                // contact's state. Always-selected accounts stay checked and cannot be unticked.
                boolean isEnable = ((SelectFriendListActivity) onOperateListener).isAlwaysSelected(contact
                        .getAccount());
                if (isEnable) {
                    // always true
                    viewHolder.checkBox.setChecked(true);
                    viewHolder.checkBox.setEnabled(false);

                } else {
                    viewHolder.checkBox.setChecked(((SelectFriendListActivity) onOperateListener).isAlreadySelected(contact
                            .getAccount()));
                    viewHolder.checkBox.setEnabled(true);

                }
            }
            // The adapter position is shifted by one to match the layout of mLetterPos.
            int section = position + 1;
            // show the catalog letter on the first item of each letter group
            if (mLetterPos != null && (section >= mLetterPos.length || mLetterPos[section] != null)) {
                viewHolder.catalogTv.setVisibility(View.VISIBLE);
                viewHolder.catalogTv.setText(mLetterPos[section]);
            } else {
                viewHolder.catalogTv.setVisibility(View.GONE);
            }

        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView adds the row to its parent itself.
        View view = LayoutInflater.from(context).inflate(com.yuntongxun.plugin.rxcontacts.R.layout.ytx_employee_list_item, parent, false);
        return new EmployeeViewHolder(view);
    }

    /**
     * ViewHolder of an employee list item
     */
    public final class EmployeeViewHolder extends RecyclerView.ViewHolder {
        public ImageView avatar;
        public TextView nameTv;
        public TextView post;
        public TextView detail;
        public CheckBox checkBox;
        public TextView catalogTv;

        public EmployeeViewHolder(View itemView) {
            super(itemView);
            avatar = (ImageView) itemView.findViewById(com.yuntongxun.plugin.rxcontacts.R.id.ytx_avatar_iv);
            nameTv = (TextView) itemView.findViewById(com.yuntongxun.plugin.rxcontacts.R.id.ytx_name_tv);
            post = (TextView) itemView.findViewById(com.yuntongxun.plugin.rxcontacts.R.id.ytx_post);
            detail = (TextView) itemView.findViewById(com.yuntongxun.plugin.rxcontacts.R.id.ytx_account);
            checkBox = (CheckBox) itemView.findViewById(com.yuntongxun.plugin.rxcontacts.R.id.ytx_select_cb);
            catalogTv = (TextView) itemView.findViewById(com.yuntongxun.plugin.rxcontacts.R.id.contactitem_catalog);

            // Clicks report getAdapterPosition, which reflects the row's position when the click
            // happens rather than when the row was bound.
            itemView.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    if (itemListener != null) {
                        itemListener.onItemClick(getAdapterPosition());
                    }
                }
            });
            itemView.setOnLongClickListener(new View.OnLongClickListener() {

                @Override
                public boolean onLongClick(View v) {
                    if (itemListener != null) {
                        itemListener.onItemLongClick(getAdapterPosition());
                    }
                    // Returning true consumes the long press, so no normal click follows it.
                    return true;
                }

            });
        }
    }



    public interface OnOperateListener {

    }
}
