/*
 * Long press on a row of the member-removal list: selects or unselects the member like a tap
 * (MemberItemClickListener) and consumes the press.
 */
package app.core;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public final class MemberItemLongClickListener implements View.OnLongClickListener {
    private final MemberItemClickListener click;

    public MemberItemLongClickListener(GroupMemberDeleteAdapter adapter, RecyclerView.ViewHolder holder, int position) {
        this.click = new MemberItemClickListener(adapter, holder, position);
    }

    @Override
    public boolean onLongClick(View view) {
        click.onClick(view);
        return true;
    }
}
