/*
 * A selectable row in a contact picker, holding either an employee or a department. Each item owns
 * one view holder and one renderer. createView inflates the row and fills this item's holder, and
 * bindView fills the row from the employee or department. Displayed names are passed through
 * highlightKeyword so that the first match of mKeywords is coloured.
 */
package app.core;

import android.app.Activity;
import android.content.Context;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import com.yuntongxun.plugin.rxcontacts.R;

public final class ContactSelectAdapter extends SelectableItem {
    @Override
    public ItemRenderer createRenderer() {
        return mAdapterView;
    }

    public ItemViewHolder getHolder() {
        return mHolder;
    }

    @Override
    public void refresh() {

    }

    /**
     * One holder per item. createView fills it and stores it as the view tag.
     */
    private ItemViewHolder mHolder = new ContactViewHolder();
    private ItemRenderer mAdapterView = new ContactItemRenderer();

    public final class ContactViewHolder extends ItemViewHolder {
        public TextView name_tv;
        TextView post;
        TextView account;
        ImageView mAvatar;
        CheckBox checkBox;
        View rootView;
    }

    public final class ContactItemRenderer extends ItemRenderer {

        @Override
        public void bindView(Activity activity, ItemViewHolder holder, SelectableItem item, boolean disabled, boolean selected, boolean partial_selected) {
            final ContactViewHolder vh = (ContactViewHolder) holder;
            final ContactSelectAdapter adapter = (ContactSelectAdapter) item;
            if (adapter.employee != null) {
                vh.mAvatar.setVisibility(View.VISIBLE);
                GlideImageHelper.displayAvatar(activity, adapter.employee.getUrl(), adapter.employee.getMd5(), adapter.employee.getUnm(), adapter.employee.getAccount(), vh.mAvatar);
                vh.name_tv.setText(highlightKeyword(ContactSelectAdapter.this, activity, NameFormatter.getDisplayName(activity, adapter.employee.getAccount(), adapter.employee.getUnm())));
                vh.post.setText(StringUtils.isEmpty(ContactSelectAdapter.this.employee.getUp()) ? "" : " - " + ContactSelectAdapter.this.employee.getUp());
                 vh.post.setVisibility(View.VISIBLE);
                vh.account.setVisibility(View.VISIBLE);
                vh.account.setText(highlightKeyword(ContactSelectAdapter.this, activity, adapter.employee.getDepartmentName()));
                // These GONE calls come after the VISIBLE calls above, so the post and department
                // text are set but stay hidden.
                vh.post.setVisibility(View.GONE);
                vh.account.setVisibility(View.GONE);
                if (adapter.isMultiSelect) {
                    // A disabled employee is shown checked and cannot be toggled. Otherwise the
                    // box mirrors the selected state.
                    if (disabled) {
                        vh.checkBox.setChecked(true);
                        vh.checkBox.setEnabled(false);
                    } else {
                        vh.checkBox.setChecked(selected);
                        vh.checkBox.setEnabled(true);
                    }
                    vh.checkBox.setVisibility(View.VISIBLE);
                } else {
                    vh.checkBox.setVisibility(View.GONE);
                }
                // Returns so that the department checkbox logic below never overrides the
                // employee's checkbox.
                return;
            } else if (adapter.department != null) {
                vh.mAvatar.setVisibility(View.GONE);
                vh.name_tv.setText(highlightKeyword(ContactSelectAdapter.this, activity, adapter.department.getDnm()));
                vh.post.setText("");
                vh.post.setVisibility(View.GONE);
                vh.account.setVisibility(View.GONE);
            }

            // Reached for department rows and for items with neither field. Here the box reflects
            // partial selection rather than selection.
            if (adapter.isMultiSelect) {
                vh.checkBox.setChecked(partial_selected);
                vh.checkBox.setEnabled(true);
                vh.checkBox.setVisibility(View.VISIBLE);
            } else {
                vh.checkBox.setVisibility(View.GONE);
            }



        }

        @Override
        public View createView(Activity activity, ViewGroup group) {
            // Inflated without attaching to the parent, which is what the false argument to
            // inflate means.
            View convertView = LayoutInflater.from(activity).inflate(R.layout.ytx_select_ui_listcontactitem, group, false);
            ContactViewHolder vh = (ContactViewHolder) getHolder();
            vh.rootView = convertView.findViewById(R.id.ytx_employee_root);
            vh.mAvatar = (ImageView) convertView.findViewById(R.id.ytx_avatar_iv);
            vh.name_tv = (TextView) convertView.findViewById(R.id.ytx_name_tv);
            vh.post = (TextView) convertView.findViewById(R.id.ytx_tips);
            vh.account = (TextView) convertView.findViewById(R.id.ytx_desc);
            vh.checkBox = (CheckBox) convertView.findViewById(R.id.ytx_select_cb);

            convertView.setTag(vh);
            return convertView;
        }


    }

    public ContactSelectAdapter(int selectMode) {
        super(2, selectMode);
    }
    /**
     * A null keyword turns highlighting off.
     */
    public String mKeywords;

    /**
     * Returns an empty builder for empty input and otherwise copies the text. Only the first match
     * is coloured: for "abcabc" with keyword "bc", start is 1 and end is 3, so the second "bc"
     * stays plain.
     */
    public static SpannableStringBuilder highlightKeyword(ContactSelectAdapter adapter, Context ctx, String originString) {
        SpannableStringBuilder ssb = new SpannableStringBuilder();
        if(StringUtils.isEmpty(originString)) {
            return ssb;
        }
        ssb.append(originString);

        if(adapter.mKeywords != null && originString.contains(adapter.mKeywords)) {
            int start = originString.indexOf(adapter.mKeywords);
            int end = start + adapter.mKeywords.length();
            ssb.setSpan(new ForegroundColorSpan(ctx.getResources().getColor(com.yuntongxun.plugin.common.R.color.keyword_light)), start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        return ssb;
    }
}
