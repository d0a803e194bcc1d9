/*
 * Popup that lists UserItem entries, each with a radio button. selectedIndex is the single-choice
 * state that the adapter, the radio listeners and row clicks all read and write. bindViews must
 * run before setUsers, which uses listView. setUsers swaps in a new array, resets the selection to
 * 0 and creates the adapter on first use; later calls only refresh it. OK and cancel both go to
 * the same option listener.
 */
package app.core;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.CompoundButton;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.TextView;

import com.brivatia.sunlogin.plugin.remotedesktop.UserItem;
import com.brivatia.sunlogincontroldemo.R;
import com.brivatia.sunlogincontroldemo.RemoteDesktopActivity;

public final class RemoteUserPickerDialog extends BasePopupWindow {
    public ListView listView;
    public UserListAdapter adapter;
    public UserItem[] userItems;
    /**
     * Reset to 0 by every setUsers call, even when the array is empty.
     */
    public int selectedIndex;
    public final class UserListAdapter extends BaseAdapter
        implements AdapterView.OnItemClickListener {
        public UserListAdapter() {
        }

        @Override
        public final int getCount() {
            // The adapter is created only inside setUsers after userItems is assigned, so the
            // array is set before the list first reads it.
            return RemoteUserPickerDialog.this.userItems.length;
        }

        @Override
        public final Object getItem(int position) {
            return RemoteUserPickerDialog.this.userItems[position];
        }

        @Override
        public final long getItemId(int position) {
            return ((long)position);
        }

        @Override
        public final View getView(int position, View convertView, ViewGroup parent) {
            if(convertView == null) {
                // Rows are inflated only when there is no recycled view to reuse.
                convertView = LayoutInflater.from(RemoteUserPickerDialog.this.context).inflate(R.layout.remote_desktop_conversation_item, parent, false);
            }

            ((TextView)convertView.findViewById(R.id.title1)).setText("终端".concat(String.valueOf(position)));
            RadioButton radio = ((RadioButton)convertView.findViewById(R.id.radio1));
            // The listener is replaced on every bind, so a recycled radio reports its current
            // position. Setting it before setChecked is harmless: the selected row fires with
            // position already equal to selectedIndex, so no extra refresh follows.
            radio.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public final void onCheckedChanged(CompoundButton button, boolean isChecked) {
                    // Only a check that moves the selection triggers a rebind, which clears the
                    // radio in the previously selected row.
                    if(isChecked && RemoteUserPickerDialog.this.selectedIndex != position) {
                        RemoteUserPickerDialog.this.selectedIndex = position;
                        UserListAdapter.this.notifyDataSetChanged();
                    }
                }
            });
            boolean isChecked = position == RemoteUserPickerDialog.this.selectedIndex;
            radio.setChecked(isChecked);
            return convertView;
        }

        @Override
        public final void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            // Same guard as the radio listener, so clicking the selected row does not refresh the
            // list.
            if(RemoteUserPickerDialog.this.selectedIndex != position) {
                RemoteUserPickerDialog.this.selectedIndex = position;
                this.notifyDataSetChanged();
            }

        }
    }
    public RemoteUserPickerDialog(RemoteDesktopActivity remoteDesktopActivity) {
        super(remoteDesktopActivity, R.layout.remote_conversation);
    }

    @Override
    public final void bindViews(View view, RemoteDesktopOptionListener optionListener) {
        this.listView = (ListView)view.findViewById(R.id.remote_conversation_listview);
        view.findViewById(R.id.btn_ok).setOnClickListener(optionListener);
        view.findViewById(R.id.btn_cancel).setOnClickListener(optionListener);
    }

    public final void setUsers(UserItem[] userItems) {
        this.userItems = userItems;
        this.selectedIndex = 0;
        // The adapter is created once and attached to listView; later calls just tell it the data
        // changed.
        if(this.adapter == null) {
            this.adapter = new UserListAdapter();
            this.listView.setAdapter(this.adapter);
            return;
        }

        this.adapter.notifyDataSetChanged();
    }
}
