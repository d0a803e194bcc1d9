/*
 * Shows a list of RXEmployee contacts followed by one load-more footer row in a RecyclerView.
 * getItemCount and getItemViewType reserve the final position for the footer with view type -1,
 * and every other position gets type 1. onCreateViewHolder inflates the holder that matches each
 * type, and onBindViewHolder casts the holder back using the same type test, so the two must stay
 * in step. The footer's look follows getMode(), and contact rows show a photo and a formatted
 * name. Clicks and long clicks on contact rows pass the adapter position to the inherited
 * itemListener.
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

import com.yuntongxun.plugin.greendao3.helper.RXEmployee;
import com.yuntongxun.plugin.rxcontacts.R;

public final class ContactListAdapter2 extends BaseRecyclerAdapter<RXEmployee, RecyclerView.ViewHolder> {
    /**
     * Context used both for inflating rows and for loading photos and formatting names, so it must
     * be set before any row is created.
     */
    private Context context;

    public ContactListAdapter2(FragmentActivity fragmentActivity) {
        this.context = fragmentActivity;
    }

    /**
     * Returns the adapter's single itemListener field, the same one that both click paths in
     * ContactViewHolder call.
     */
    public static ItemClickListener6 getClickListener(ContactListAdapter2 adapter) {
        return adapter.itemListener;
    }

    /**
     * Returns the same itemListener as getClickListener, because click and long click are
     * delivered through one listener object.
     */
    public static ItemClickListener6 getLongClickListener(ContactListAdapter2 adapter) {
        return adapter.itemListener;
    }

    public final class ContactViewHolder extends RecyclerView.ViewHolder {
        public ImageView avatar;
        public TextView nameTv;
        public TextView accountTv;
        public TextView tvCatalog;
        public TextView pemissionTv;

        /**
         * Looks up the row's child views once, so binding does not have to search the view tree
         * again for each recycled row.
         */
        public ContactViewHolder(View view) {
            super(view);
            this.avatar = (ImageView) view.findViewById(R.id.avatar_iv);
            this.nameTv = (TextView) view.findViewById(R.id.name_tv);
            this.accountTv = (TextView) view.findViewById(R.id.account);
            this.tvCatalog = (TextView) view.findViewById(R.id.contactitem_catalog);
            this.pemissionTv = (TextView) view.findViewById(R.id.pemission);
            view.setOnClickListener(new View.OnClickListener() {
                @Override // android.view.View.OnClickListener
                public void onClick(View view) {
                    // A missing listener makes the click do nothing, so the adapter can be used
                    // before a listener is set.
                    if (ContactListAdapter2.this.itemListener != null) {
                        ContactListAdapter2.this.itemListener.onItemClick(ContactViewHolder.this.getAdapterPosition());
                    }
                }
            });
            view.setOnLongClickListener(new View.OnLongClickListener() {
                @Override // android.view.View.OnLongClickListener
                public final boolean onLongClick(View view) {
                    if (ContactListAdapter2.this.itemListener != null) {
                        ContactListAdapter2.this.itemListener.onItemLongClick(ContactViewHolder.this.getAdapterPosition());
                    }
                    // Returning true consumes the long press, so the row's normal click does not
                    // also fire.
                    return true;
                }
            });
        }
    }

    // One extra row for the load-more footer
    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public final int getItemCount() {
        // With 3 contacts this returns 4, and position 3 is the footer; an empty list still yields
        // one footer row.
        return this.datas.size() + 1;
    }

    // The last row is the footer (-1), all others are contacts
    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public final int getItemViewType(int i) {
        // With 4 items, position 3 gives 3 + 1 == 4 and returns -1, while positions 0 to 2 return
        // 1.
        return i + 1 == getItemCount() ? -1 : 1;
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int i) {
        // Uses the same type test as onCreateViewHolder, so the cast to LoadingViewHolder matches
        // the holder created for type -1.
        if (getItemViewType(i) == -1) {
            LoadingViewHolder loadingViewHolder = (LoadingViewHolder) holder;
            // Mode 0 hides the whole footer, 1 shows only the loading layout, and 2 shows only the
            // empty layout; any other value leaves the footer as it was last bound.
            int mode = getMode();
            if (mode == 0) {
                loadingViewHolder.rootLayout.setVisibility(View.GONE);
            } else if (mode == 1) {
                loadingViewHolder.rootLayout.setVisibility(View.VISIBLE);
                loadingViewHolder.loadingLayout.setVisibility(View.VISIBLE);
                loadingViewHolder.emptyLayout.setVisibility(View.GONE);
            } else if (mode == 2) {
                loadingViewHolder.rootLayout.setVisibility(View.VISIBLE);
                loadingViewHolder.loadingLayout.setVisibility(View.GONE);
                loadingViewHolder.emptyLayout.setVisibility(View.VISIBLE);
            }
        } else {
            ContactViewHolder contactViewHolder = (ContactViewHolder) holder;
            // The position is below datas.size() here, because the only position at or past the
            // end is the footer, which the branch above handles.
            RXEmployee employee = this.datas.get(i);
            // A null entry leaves the holder's views untouched.
            if (employee != null) {
                PhotoGlideHelper.displayEmployeePhoto(this.context, employee, contactViewHolder.avatar);
                // The name comes from NameFormatter using both the account and the unm value, not
                // from a single field.
                contactViewHolder.nameTv.setText(NameFormatter.formatName(this.context, employee.getAccount(), employee.getUnm()));
                contactViewHolder.accountTv.setText(employee.getMtel());
                if (!StringUtils.isEmpty(employee.getDepartmentName())) {
                    contactViewHolder.pemissionTv.setText(" | " + employee.getDepartmentName());
                    contactViewHolder.pemissionTv.setVisibility(View.VISIBLE);
                } else {
                    contactViewHolder.pemissionTv.setVisibility(View.GONE);
                }
                contactViewHolder.accountTv.setVisibility(View.GONE);
                contactViewHolder.pemissionTv.setVisibility(View.GONE);
            }
        }
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        // Type -1 is the footer type from getItemViewType; every other type is given a contact
        // row.
        if (i == -1) {
            return new LoadingViewHolder(LayoutInflater.from(this.context).inflate(com.yuntongxun.plugin.common.R.layout.ytx_load_more_view, viewGroup, false));
        }
        return new ContactViewHolder(LayoutInflater.from(this.context).inflate(R.layout.mobile_contact_list_item, viewGroup, false));
    }
}
