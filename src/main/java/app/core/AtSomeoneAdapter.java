/*
 * Feeds a RecyclerView of contacts and groups for the at-someone dialog, coloring the current
 * keyword inside names and departments. setData replaces the list and redraws every row.
 * setKeywords only stores the keyword, so the keyword takes effect when rows are next bound. Row
 * clicks pass through invokeItemClick to the optional item-click callback, which receives the
 * contact last bound to that row.
 */
package app.core;

import android.content.Context;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;


import java.util.List;

public final class AtSomeoneAdapter extends RecyclerView.Adapter {

    /**
     * Null until setData is called; while it is null the list shows zero rows.
     */
    private List<ContactItem> mData;
    /**
     * Optional; while it is null, row clicks do nothing.
     */
    private AppConfig2<? super ContactItem, KotlinUnit> onItemClickListener;
    /**
     * Starts empty, which turns highlighting off until a keyword is set.
     */
    private String mKeywords = "";

    public final AppConfig2<ContactItem, KotlinUnit> getOnItemClickListener() {
        return (AppConfig2<ContactItem, KotlinUnit>) onItemClickListener;
    }

    public final void setKeywords(String keywords) {
        // Rows already on screen keep their old highlight until they are bound again.
        mKeywords = keywords;
    }

    public final void setOnItemClickListener(AppConfig2<? super ContactItem, KotlinUnit> onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    /**
     * Row of the first item whose index letter is the given one, or -1 when no row has it.
     */
    public final int getLetterIndexPosition(String letter) {
        if (mData == null || letter == null) {
            return -1;
        }
        for (int i = 0; i < mData.size(); i++) {
            if (letter.equals(mData.get(i).getLetters())) {
                return i;
            }
        }
        return -1;
    }

    public final void setData(List<ContactItem> list) {
        mData = list;
        // The whole list is redrawn because the old and new lists are not compared.
        notifyDataSetChanged();
    }

    @Override
    public final int getItemCount() {
        if (mData == null) return 0;
        return mData.size();
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int i) {
        ContactViewHolder contactViewHolder = (ContactViewHolder) holder;
        List<ContactItem> list = mData;
        contactViewHolder.bind(list != null ? list.get(i) : null);
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i1) {
        // Inflated with attachToRoot false so the RecyclerView can attach the row itself.
        View inflate = LayoutInflater.from(viewGroup.getContext()).inflate(com.yuntongxun.plugin.im.R.layout.at_someone_dialog_item, viewGroup, false);
        return new ContactViewHolder(inflate);
    }

    /**
     * Caches one row's views and remembers the item bound to it so a click can report that item.
     */
    public final class ContactViewHolder extends RecyclerView.ViewHolder {

        private final View view;
        private final RelativeLayout rl_item;
        private final TextView catalog, ytx_name, tv_department;
        private final ImageView ytx_avatar;
        /**
         * The item last passed to bind, which may be null.
         */
        private ContactItem mSortModel;

        public ContactViewHolder(View view) {
            super(view);
            this.view = view;
            this.rl_item = view.findViewById(com.yuntongxun.plugin.im.R.id.rl_item);
            this.catalog = view.findViewById(com.yuntongxun.plugin.im.R.id.ytx_catalog);
            this.ytx_avatar = (ImageView) view.findViewById(com.yuntongxun.plugin.im.R.id.ytx_avatar);
            this.ytx_name = view.findViewById(com.yuntongxun.plugin.im.R.id.ytx_name);
            this.tv_department = view.findViewById(com.yuntongxun.plugin.im.R.id.tv_department);
            // The click handler is attached once per holder, not on every bind, so it has to read
            // the bound item at click time.
            this.rl_item.setOnClickListener(new ContactClickListener(1, AtSomeoneAdapter.this, this));
        }

        public final void bind(ContactItem contactItem) {
            mSortModel = contactItem;
            // A null item leaves every view exactly as the previous binding left it.
            if (mSortModel != null) {
                if (mSortModel.isShowCatalog()) {
                    catalog.setVisibility(View.VISIBLE);
                    catalog.setText(mSortModel.getCatalog());
                } else {
                    catalog.setVisibility(View.GONE);
                }
                // Groups get a group avatar and a plain, unhighlighted name, and the department
                // line is hidden.
                if (mSortModel.isGroup()) {
                    GroupAvatarUtils.showGroupAvatar(view.getContext(), ytx_avatar, mSortModel.getGroupId());
                    tv_department.setVisibility(View.GONE);
                    ytx_name.setText(mSortModel.getName());
                } else {
                    GroupMember2 member = mSortModel.getMember();
                    // A non-group item without a member clears the avatar, shows only its own
                    // name and hides the department line.
                    if (member != null) {
                        GlideImageHelper.displayPhoto(view.getContext(), member.getAccount(), member.getNickName(), member.getPhotoUrl(), member.getPhotoMd5(), ytx_avatar);

                        TextView nameView = ytx_name;
                        Context context = view.getContext();
                        // Falls back to the member's user name when the item has no name of its
                        // own.
                        String name = mSortModel.getName() != null ? mSortModel.getName() : member.getUserName();
                        nameView.setText(highlightKeyword(context, name));

                        String department = mSortModel.getDepartment();
                        // A null or empty department hides the line instead of showing a blank
                        // one.
                        if (department != null && department.length() != 0) {
                            TextView departmentView = tv_department;
                            Context context2 = view.getContext();
                            departmentView.setText(highlightKeyword(context2, department));
                            tv_department.setVisibility(View.VISIBLE);
                        } else {
                            tv_department.setVisibility(View.GONE);
                        }
                    } else {
                        ytx_avatar.setImageDrawable(null);
                        ytx_name.setText(mSortModel.getName());
                        tv_department.setVisibility(View.GONE);
                    }
                }
            }
        }

        /**
         * Reads the holder's mSortModel when the click happens, so the listener receives whatever
         * was bound last, possibly null.
         */
        public static void invokeItemClick(AtSomeoneAdapter atSomeoneAdapter, ContactViewHolder contactViewHolder) {
            AppConfig2<ContactItem, KotlinUnit> listener = atSomeoneAdapter.getOnItemClickListener();
            if (listener != null) {
                listener.invoke(contactViewHolder.mSortModel);
            }
        }

        /**
         * Colors keyword-length characters starting at the index that c_2.k returns, provided both
         * strings are non-empty and the index is not negative; otherwise the target comes back
         * unchanged as a plain string.
         */
        public final CharSequence highlightKeyword(Context context, String target) {
            if (target.length() != 0 && mKeywords.length() != 0) {
                SpannableStringBuilder builder = new SpannableStringBuilder(target);
                int startIndex = kotlin.text.StringsKt.indexOf(target, mKeywords, 0, true);
                if (startIndex >= 0) {
                    // For a start index of 6 and the keyword "Wei", the span covers characters 6
                    // to 9 of the target.
                    int endIndex = mKeywords.length() + startIndex;
                    builder.setSpan(
                            new ForegroundColorSpan(context.getResources().getColor(com.yuntongxun.plugin.common.R.color.ytx_color)),
                            startIndex,
                            endIndex,
                            34
                    );
                    return builder;
                }
            }
            return target;
        }
    }

    public static final String getKeywords(AtSomeoneAdapter atSomeoneAdapter) {
        return atSomeoneAdapter.mKeywords;
    }

}
