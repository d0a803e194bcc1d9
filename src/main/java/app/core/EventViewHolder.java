/*
 * Holds the views of one event row for a RecyclerView; the constructor only passes the view to
 * super, so delIcon, avatar, nameTv and this class's own itemView start null.
 */
package app.core;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

public final class EventViewHolder extends RecyclerView.ViewHolder {
    ImageView delIcon;
    public View itemView;
    public ImageView avatar;
    public TextView nameTv;
    public EventViewHolder(View itemView) {
        super(itemView);
    }

} // EventViewHolder
