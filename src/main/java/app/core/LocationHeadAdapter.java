/*
 * The row of avatars above the location share map: one round avatar per member sharing the
 * location, in the order the member list arrived (ShareMemberListCallback sets the list).
 */
package app.core;

import android.util.TypedValue;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.yuntongxun.plugin.greendao3.helper.RXEmployee;
import com.yuntongxun.plugin.im.ui.chatting.LocationShareActivity;

import java.util.ArrayList;
import java.util.List;

public class LocationHeadAdapter extends RecyclerView.Adapter<LocationHeadAdapter.HeadHolder> {
    private final LocationShareActivity mActivity;
    private final List<RXEmployee> mDatas = new ArrayList<>();

    public LocationHeadAdapter(LocationShareActivity activity) {
        mActivity = activity;
    }

    static final class HeadHolder extends RecyclerView.ViewHolder {
        final ImageView avatar;

        HeadHolder(ImageView avatar) {
            super(avatar);
            this.avatar = avatar;
        }
    }

    public void setDatas(List<RXEmployee> datas) {
        mDatas.clear();
        if (datas != null) {
            mDatas.addAll(datas);
        }
    }

    @Override
    public HeadHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        int size = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 40, parent.getResources().getDisplayMetrics());
        int margin = size / 8;
        ImageView avatar = new ImageView(parent.getContext());
        RecyclerView.LayoutParams params = new RecyclerView.LayoutParams(size, size);
        params.setMargins(margin, margin, margin, margin);
        avatar.setLayoutParams(params);
        avatar.setScaleType(ImageView.ScaleType.CENTER_CROP);
        return new HeadHolder(avatar);
    }

    @Override
    public void onBindViewHolder(HeadHolder holder, int position) {
        RXEmployee employee = mDatas.get(position);
        GlideImageHelper.displayPhoto(mActivity, employee.getUrl(), "", employee.getUnm(),
                employee.getAccount(), holder.avatar);
    }

    @Override
    public int getItemCount() {
        return mDatas.size();
    }
}
