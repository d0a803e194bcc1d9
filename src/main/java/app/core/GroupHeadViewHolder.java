/*
 * Row holder of the head of the group info list: the group's avatar and name and the shortcuts to
 * the notice, the chat history and the group files.
 */
package app.core;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

public final class GroupHeadViewHolder extends RecyclerView.ViewHolder {
    public ImageView mAvatar;
    public TextView mGroupName;
    public View mGroupNotice;
    public View mGroupHistory;
    public View mGroupFile;

    public GroupHeadViewHolder(View itemView) {
        super(itemView);
    }
}
