/*
 * Feeds a RecyclerView with search results kept as one flat list of SearchResultEntry rows, in
 * which section TITLE rows, result rows and MORE rows are mixed together. Callers fill the list
 * through setSearchResults for a single category or setGroupedResults for the mixed view. Both
 * replace the whole list, remember the keyword and refresh the view. Each row's enum ordinal is
 * its view type: onCreateViewHolder maps it to one of three layouts, and onBindViewHolder casts
 * the holder back to match. Keyword matches in shown text are colored by highlightKeyword, and
 * taps go to the optional OnResultActionListener.
 */
package com.yuntongxun.plugin.search.ui.search;

import android.content.Context;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.yuntongxun.plugin.common.R;
import com.yuntongxun.plugin.common.ui.AbsRongXinActivity;

import java.util.ArrayList;
import java.util.List;

import app.core.GlideImageHelper;
import app.core.GroupAvatarUtils;
import app.core.StringUtils2;

public final class SearchResultAdapter extends RecyclerView.Adapter {

    /**
     * Used to inflate layouts, read strings and colors, and load avatars; the constructor accepts
     * only an AbsRongXinActivity.
     */
    private Context context;
    /**
     * Single backing list, created by the first set call and cleared and refilled by each later
     * one; until then it is null, so getItemCount reports zero rows.
     */
    private List<SearchResultEntry> resultEntries;
    /**
     * Keyword from the latest set call, read by highlightKeyword while binding.
     */
    private String keyword;
    /**
     * May stay null; every click handler checks for null and then ignores the tap.
     */
    private OnResultActionListener callBack;

    public SearchResultAdapter(AbsRongXinActivity context) {
        this.context = context;
    }

    public final void setCallBack(OnResultActionListener callBack){
        this.callBack = callBack;
    }

    /**
     * Shows one category. When resultEntries is non-empty, a title chosen by type comes first and
     * all entries follow in their given order. A null or empty list leaves no rows at all, not
     * even the title. Any type other than CONTACT, GROUP or CHAT_HISTORY falls back to the contact
     * title.
     */
    public final void setSearchResults(String keyword, List<SearchResultEntry> resultEntries, SearchResultEntry.Type type) {
        this.keyword = keyword;
        if(this.resultEntries == null){
            this.resultEntries = new ArrayList();
        }
        this.resultEntries.clear();
        if(resultEntries != null && resultEntries.size() > 0){
            switch (type) {
                case CONTACT:
                    this.resultEntries.add(new SearchResultEntry(SearchResultEntry.Type.TITLE, context.getString(R.string.ytx_contact_search_title)));
                    // For contacts, a synthetic CONTACT entry named transfer_file_name is placed
                    // right after the title, ahead of the given results, whenever that string
                    // contains the keyword (case-sensitive).
                    if(context.getString(com.yuntongxun.plugin.search.R.string.transfer_file_name).contains(keyword)){
                        this.resultEntries.add(new SearchResultEntry(context.getString(com.yuntongxun.plugin.search.R.string.transfer_file_name), SearchResultEntry.Type.CONTACT,0));
                    }
                    break;
                case GROUP:
                    this.resultEntries.add(new SearchResultEntry(SearchResultEntry.Type.TITLE, context.getString(R.string.ytx_group_search_title)));
                    break;
                case CHAT_HISTORY:
                    this.resultEntries.add(new SearchResultEntry(SearchResultEntry.Type.TITLE, context.getString(R.string.ytx_chat_history_search_title)));
                    break;
                default:
                    this.resultEntries.add(new SearchResultEntry(SearchResultEntry.Type.TITLE, context.getString(R.string.ytx_contact_search_title)));
                    break;
            }
            this.resultEntries.addAll(resultEntries);
        }
        notifyDataSetChanged();
    }

    /**
     * Builds the mixed view in the fixed order contacts, groups, chat history, and leaves out any
     * null or empty section. A section with more than three entries shows only its first three
     * plus a MORE row of its kind. Example: 5 contacts, 2 groups and no history give TITLE, three
     * contacts, MORE_CONTACT, TITLE and two groups, 8 rows in all.
     */
    public final void setGroupedResults(String keyword, List<SearchResultEntry> contacts, List<SearchResultEntry> groups, List<SearchResultEntry> history) {
        this.keyword = keyword;
        if(this.resultEntries == null){
            this.resultEntries = new ArrayList();
        }
        this.resultEntries.clear();
        if(contacts != null && contacts.size() > 0){
            this.resultEntries.add(new SearchResultEntry(SearchResultEntry.Type.TITLE, context.getString(R.string.ytx_contact_search_title)));
            if(contacts.size() > 3){
                // addAll copies the three references from this subList view into resultEntries, so
                // later changes to the caller's list do not change the rows.
                this.resultEntries.addAll(contacts.subList(0, 3));
                this.resultEntries.add(new SearchResultEntry(SearchResultEntry.Type.MORE_CONTACT));
            } else {
                this.resultEntries.addAll(contacts);
            }


        }
        if(groups != null && groups.size() > 0){
            this.resultEntries.add(new SearchResultEntry(SearchResultEntry.Type.TITLE, context.getString(R.string.ytx_group_search_title)));
            if(groups.size() > 3){
                this.resultEntries.addAll(groups.subList(0, 3));
                this.resultEntries.add(new SearchResultEntry(SearchResultEntry.Type.MORE_GROUP));
            } else {
                this.resultEntries.addAll(groups);
            }
        }

        if(history != null && history.size() > 0){
            this.resultEntries.add(new SearchResultEntry(SearchResultEntry.Type.TITLE, context.getString(R.string.ytx_chat_history_search_title)));
            if(history.size() > 3){
                this.resultEntries.addAll(history.subList(0, 3));
                this.resultEntries.add(new SearchResultEntry(SearchResultEntry.Type.MORE_CHAT_HISTORY));
            } else {
                this.resultEntries.addAll(history);
            }
        }
        notifyDataSetChanged();
    }

    /**
     * Returns the text with only the first occurrence of the keyword colored with ytx_color;
     * matching is case-sensitive through contains and indexOf. Text that StringUtils2.isEmpty
     * rejects gives an empty builder, and a null keyword or no match leaves the text uncolored.
     * Example: for text "Alice Ali" and keyword "Ali", start is 0 and end is 3, so only the first
     * "Ali" is colored.
     */
    public final SpannableStringBuilder highlightKeyword(String text) {
        SpannableStringBuilder contentSsb = new SpannableStringBuilder();
        if (!StringUtils2.isEmpty(text)) {
            contentSsb.append(text);
            if (this.keyword != null && text.contains(this.keyword)) {
                int start = text.indexOf(this.keyword);
                int end = start + this.keyword.length();
                contentSsb.setSpan(new ForegroundColorSpan(context.getResources().getColor(R.color.ytx_color)),
                        start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
        }
        return contentSsb;
    }

    @Override
    public int getItemCount() {
        if (resultEntries == null) return 0;
        return resultEntries.size();
    }

    @Override
    public int getItemViewType(int position) {
        // The enum ordinal serves as the view type, so onCreateViewHolder must compare against the
        // same ordinals; reordering the enum changes the numbers on both sides alike.
        return resultEntries.get(position).getType().ordinal();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Holders are recycled, so each case sets every view it uses and replaces the click
        // listener, which captures this position's entry.
        final SearchResultEntry entry = resultEntries.get(position);

        switch (entry.getType()) {
            case CONTACT:
                // This cast holds because onCreateViewHolder builds a ContactViewHolder for the
                // CONTACT, GROUP and CHAT_HISTORY view types.
                ContactViewHolder contactViewHolder = (ContactViewHolder) holder;
                GlideImageHelper.displayPhoto(context, entry.getAvatarUrl(), entry.getAvatarMd5(),
                        entry.getName(), entry.getAccount(), contactViewHolder.avatar);
                contactViewHolder.nameTV.setText(highlightKeyword(entry.getName()));
                contactViewHolder.descriptionTv.setText(highlightKeyword(entry.getDescription()));
                // The post is shown after a " | " separator, or set to an empty string when
                // missing so that a recycled row keeps no old text.
                contactViewHolder.postTV.setText(StringUtils2.isEmpty(entry.getPost()) ? "" : " | " + entry.getPost());
                contactViewHolder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if(callBack != null){
                            callBack.onContactClick(entry);
                        }
                    }
                });
                break;
            case GROUP:
                ContactViewHolder groupViewHolder = (ContactViewHolder) holder;
                GroupAvatarUtils.showGroupAvatar(context, groupViewHolder.avatar, entry.getAccount());

                groupViewHolder.nameTV.setText(highlightKeyword(entry.getName()));
                // Both branches set visibility because a recycled group row may still carry the
                // other state.
                if (TextUtils.isEmpty(entry.getContent()))
                    groupViewHolder.descriptionTv.setVisibility(View.GONE);
                else {
                    groupViewHolder.descriptionTv.setVisibility(View.VISIBLE);
                    // The ytx_contain_member prefix is part of the highlighted string, so a
                    // keyword that also occurs in the prefix is colored there rather than in the
                    // content.
                    groupViewHolder.descriptionTv.setText(highlightKeyword(context.getString(com.yuntongxun.plugin.search.R.string.ytx_contain_member) + entry.getContent()));
                }
                groupViewHolder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if(callBack != null){
                            callBack.onGroupClick(entry);
                        }
                    }
                });
                break;
            case CHAT_HISTORY:
                ContactViewHolder chatHistoryViewHolder = (ContactViewHolder) holder;
                //会话中显示的名称
                chatHistoryViewHolder.nameTV.setText("~ytxfa".equals(entry.getAccount())?context.getString(com.yuntongxun.plugin.search.R.string.transfer_file_name):entry.getName());
                // The avatar source depends on the account: a leading "g" uses the group avatar,
                // "~ytxfa" uses the icom_item_file_assistant drawable, and any other account uses
                // the contact avatar loader. The name line above likewise shows transfer_file_name
                // for "~ytxfa". getAccount must not be null here, since startsWith is called on
                // it.
                if (entry.getAccount().startsWith("g")) {
                    GroupAvatarUtils.showGroupAvatar(context, chatHistoryViewHolder.avatar, entry.getAccount());
                } else if ("~ytxfa".equals(entry.getAccount())) {
                    chatHistoryViewHolder.avatar.setImageResource(R.drawable.icom_item_file_assistant);
                } else {
                    GlideImageHelper.displayPhoto(context, entry.getAvatarUrl(), entry.getAvatarMd5(),
                            entry.getName(), entry.getAccount(), chatHistoryViewHolder.avatar);
                }
                // Several matches collapse into a ytx_related_message line formatted with the
                // count, for example 4 for four messages; one match or none shows the highlighted
                // content instead.
                if (entry.getMessageCount() > 1) {
                    chatHistoryViewHolder.descriptionTv.setText(context.getString(R.string.ytx_related_message, entry.getMessageCount()));
                } else {
                    chatHistoryViewHolder.descriptionTv.setText(highlightKeyword(entry.getContent()));
                }

                chatHistoryViewHolder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if(callBack != null){
                            callBack.onChatHistoryClick(entry);
                        }
                    }
                });
                break;
            case TITLE:
                TitleViewHolder titleViewHolder = (TitleViewHolder) holder;
                // The divider is hidden only on the first row, so the list does not open with a
                // separator while later section titles are set apart.
                titleViewHolder.getDivider().setVisibility(position == 0?View.GONE:View.VISIBLE);
                titleViewHolder.getSearchTitleTv().setText(entry.getName());
                break;
            // MORE rows report the base category, so the listener never receives a MORE_ type.
            case MORE_CONTACT:
                MoreViewHolder moreContactViewHolder = (MoreViewHolder) holder;
                moreContactViewHolder.getSearchMoreTv().setText(R.string.ytx_contact_search_more);
                moreContactViewHolder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if(callBack != null){
                            callBack.onMoreClick(SearchResultEntry.Type.CONTACT);
                        }
                    }
                });
                break;
            case MORE_GROUP:
                MoreViewHolder moreGroupViewHolder = (MoreViewHolder) holder;
                moreGroupViewHolder.getSearchMoreTv().setText(R.string.ytx_group_search_more);
                moreGroupViewHolder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if(callBack != null){
                            callBack.onMoreClick(SearchResultEntry.Type.GROUP);
                        }
                    }
                });
                break;
            case MORE_CHAT_HISTORY:
                MoreViewHolder moreChatHistoryViewHolder = (MoreViewHolder) holder;
                moreChatHistoryViewHolder.getSearchMoreTv().setText(R.string.ytx_chat_history_search_more);
                moreChatHistoryViewHolder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if(callBack != null){
                            callBack.onMoreClick(SearchResultEntry.Type.CHAT_HISTORY);
                        }
                    }
                });
                break;
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder viewHolder;
        View convertView;

        // Only TITLE gets the title layout, and only the three result types get the item layout;
        // every other ordinal, which here means the three MORE types, gets the more layout and a
        // MoreViewHolder.
        if (viewType == SearchResultEntry.Type.TITLE.ordinal()) {
            convertView = LayoutInflater.from(context)
                    .inflate(com.yuntongxun.plugin.search.R.layout.ytx_layout_search_title, parent, false);
            viewHolder = new TitleViewHolder(convertView);
        } else if(viewType == SearchResultEntry.Type.CONTACT.ordinal()
                ||viewType == SearchResultEntry.Type.GROUP.ordinal()
                ||viewType == SearchResultEntry.Type.CHAT_HISTORY.ordinal()) {
            convertView = LayoutInflater.from(context)
                    .inflate(com.yuntongxun.plugin.search.R.layout.ytx_layout_search_result_item, parent, false);
            viewHolder = new ContactViewHolder(convertView);
        } else {
            convertView = LayoutInflater.from(context)
                    .inflate(com.yuntongxun.plugin.search.R.layout.ytx_layout_search_more, parent, false);
            viewHolder = new MoreViewHolder(convertView);
        }
        return viewHolder;
    }

    /**
     * Each callback receives the same entry instance that is held in the adapter's list, or for
     * onMoreClick the base category.
     */
    public interface OnResultActionListener{

        void onContactClick(SearchResultEntry resultEntry);
        void onGroupClick(SearchResultEntry resultEntry);
        void onMoreClick(SearchResultEntry.Type type);
        void onChatHistoryClick(SearchResultEntry resultEntry);
    }

    /**
     * Holder shared by contact, group and chat-history rows; its views are found once here, so
     * binding does no lookups.
     */
    public final class ContactViewHolder extends RecyclerView.ViewHolder {

        public TextView nameTV;
        public TextView postTV;
        public TextView descriptionTv;
        public ImageView avatar;
        public View itemView;
        public ContactViewHolder(View itemView) {
            super(itemView);
            this.itemView = itemView;
            avatar = itemView.findViewById(com.yuntongxun.plugin.search.R.id.avatar);
            nameTV = this.itemView.findViewById(com.yuntongxun.plugin.search.R.id.name_tv);
            descriptionTv = this.itemView.findViewById(com.yuntongxun.plugin.search.R.id.description_tv);
            postTV = this.itemView.findViewById(com.yuntongxun.plugin.search.R.id.post_tv);
        }
    }

    /**
     * Holder for section headers; the divider's visibility depends on the row position and is set
     * on every bind.
     */
    public final class TitleViewHolder extends RecyclerView.ViewHolder {
        private View divider;
        public View itemView;
        private TextView searchTitleTv;

        public TitleViewHolder(View itemView) {
            super(itemView);
            this.itemView = itemView;
            searchTitleTv = itemView.findViewById(com.yuntongxun.plugin.search.R.id.search_result_title_tv);
            divider = this.itemView.findViewById(com.yuntongxun.plugin.search.R.id.divider);
        }

        public TextView getSearchTitleTv() {
            return searchTitleTv;
        }
        public View getDivider() {
            return divider;
        }

    }

    /**
     * Holder for the show-more rows; its text is set per MORE type while binding.
     */
    public final class MoreViewHolder extends RecyclerView.ViewHolder {

        private TextView searchMoreTv;
        public View itemView;

        public MoreViewHolder(View itemView) {
            super(itemView);
            this.itemView = itemView;
            searchMoreTv = itemView.findViewById(com.yuntongxun.plugin.search.R.id.search_more_tv);
        }

        public TextView getSearchMoreTv() {
            return searchMoreTv;
        }
    }

}
