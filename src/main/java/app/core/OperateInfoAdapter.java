/*
 * RecyclerView adapter that shows a list of operation entries, each a title and an image, for the
 * settings permission screen. The constructor keeps the caller's list by reference, and
 * getItemCount and onBindViewHolder both read it directly each time they run. Rows are created by
 * onCreateViewHolder and then filled by onBindViewHolder.
 */
package app.core;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.yuntongxun.plugin.login.R;
import com.yuntongxun.plugin.login.net.model.OperateInfo;
import com.yuntongxun.plugin.login.pcenter.SettingPermissionActivity;

import java.util.ArrayList;

public final class OperateInfoAdapter extends RecyclerView.Adapter {
    private OperateCallback callBack;
    private Context context;
    private ArrayList<OperateInfo> list;

    /**
     * Looks up the image and title views once per row, so binding does not search the layout
     * again.
     */
    public final class OperateViewHolder extends RecyclerView.ViewHolder {
        public View itemView;
        public ImageView Operate_image;
        public TextView Operate_title;

        public OperateViewHolder(View view) {
            super(view);
            this.itemView = view;
            this.Operate_image = (ImageView) view.findViewById(R.id.operate_image);
            this.Operate_title = (TextView) view.findViewById(R.id.operate_title);
        }
    }

    /**
     * The list must be non-null, or this throws NullPointerException.
     */
    public int getItemCount() {
        return this.list.size();
    }

    public interface OperateCallback {
    }

    /**
     * The raw list is assumed to hold OperateInfo elements; any other type fails at the cast in
     * onBindViewHolder.
     */
    public OperateInfoAdapter(SettingPermissionActivity settingPermissionActivity, ArrayList arrayList) {
        this.context = settingPermissionActivity;
        this.list = arrayList;
    }

    /**
     * The holder must come from onCreateViewHolder for the cast to hold. A null entry leaves the
     * row's views unchanged, so a recycled row keeps whatever it showed before.
     */
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        OperateViewHolder operateViewHolder = (OperateViewHolder) viewHolder;
        OperateInfo operateInfo = this.list.get(i);
        if (operateInfo != null) {
            operateViewHolder.Operate_title.setText(operateInfo.getTitle());
            operateViewHolder.Operate_image.setImageResource(operateInfo.getImage());
        }
    }

    /**
     * The view type is ignored because every row uses the same layout. attachToRoot is false
     * because RecyclerView adds the view itself.
     */
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        return new OperateViewHolder(LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_operate_layout, viewGroup, false));
    }
}
