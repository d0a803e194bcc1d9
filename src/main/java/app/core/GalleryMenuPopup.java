/*
 * A popup window that lists gallery entries in a RecyclerView, with a title and a radio button per
 * row, and keeps exactly one entry selected. The adapter reads the popup's items list, and each
 * view holder keeps a reference back to the adapter. A row click marks the clicked item selected
 * and every other item unselected, then refreshes the whole list. activity must be set before any
 * rows are created, because the inflater is built from it on first use.
 */
package app.core;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.facebook.drawee.view.SimpleDraweeView;

import java.util.ArrayList;

import me.minetsh.imaging.IMGGalleryActivity;
import me.minetsh.imaging.R;

/**
 * <p>Class: GalleryMenuPopup</p>
 */

public final class GalleryMenuPopup extends PopupWindow {

    public static final class GalleryViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener{
        public TextView nameView;
        public RadioButton selectView;
        public GalleryAdapter adapter;

        public GalleryViewHolder(View itemView) {
            super(itemView);
        }

        @Override
        public void onClick(View v) {
            // The holder ignores clicks until onCreateViewHolder has assigned its adapter.
            if(null != adapter){
                GalleryItem item = null;
                GalleryMenuPopup popup = adapter.getPopup();
                // getAdapterPosition can return NO_POSITION (-1) while the layout is changing, so
                // the position is range-checked and an out-of-range click is ignored.
                int pos = getAdapterPosition();
                GalleryAdapter popupAdapter = popup.adapter;
                item = pos>=0 && pos < popupAdapter.getItemCount() ? (GalleryItem) popupAdapter.getPopup().items.get(pos) : null;

                if(null != item) {
                    final ArrayList list;
                    if((list = popup.items)!= null){
                        for(Object it: list){
                            GalleryItem galleryItem = (GalleryItem) it;
                            // The comparison is by identity, so two items with equal titles stay
                            // distinct. After the loop, exactly one item is selected.
                            galleryItem.selected = galleryItem == item;
                        }
                    }
                    popupAdapter.notifyDataSetChanged();
                }
            }
        }
    }

    public final class GalleryAdapter extends RecyclerView.Adapter{



        public final GalleryMenuPopup getPopup(){
            return GalleryMenuPopup.this;
        }
        @Override
        public final int getItemCount(){
            // A null items list shows as empty.
            return (items ==null? 0: items.size());
        }

        @Override
        public void onBindViewHolder(final RecyclerView.ViewHolder holder, int position) {
            GalleryViewHolder v = (GalleryViewHolder) holder;
            GalleryItem i = null;
            if(position >= 0 && position < getItemCount()){
                i = (GalleryItem) items.get(position);
            }
            v.nameView.setText(i.title);
            boolean selected = i.selected;
            v.selectView.setChecked(selected);
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(final ViewGroup p1, final int viewType) {
            // The inflater is created on first use and then shared by all rows.
            if(inflater ==null){
                inflater = LayoutInflater.from(activity);
            }
            final View view = inflater.inflate(R.layout.image_layout_gallery_menu_item, p1, false);
            GalleryViewHolder viewHolder = new GalleryViewHolder(view);
            viewHolder.adapter = this;
            SimpleDraweeView sdImage = view.findViewById(R.id.sdv_image);
            viewHolder.nameView = view.findViewById(R.id.tv_name);
            viewHolder.selectView = view.findViewById(R.id.rb_select);
            view.setOnClickListener(viewHolder);
            return viewHolder;
        }
    }

    public GalleryMenuPopup(Context context){
        super(context);
    }

    public static final class GalleryItem {
        public boolean selected;
        public String title;
    }


    public IMGGalleryActivity activity;
    public LayoutInflater inflater;
    /**
     * A raw list whose elements the adapter and the holders cast to GalleryItem.
     */
    public ArrayList items;
    public GalleryAdapter adapter;

}
