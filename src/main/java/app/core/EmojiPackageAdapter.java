/*
 * RecyclerView adapter that lists emoji packages, one EmojiViewHolder per row. Each bind fills the
 * image, name and description from the package and sets the install button's text according to
 * whether EmojiInstallCache already has the package. The click listeners receive the adapter and
 * the position and reach the callback through getCallBack.
 */
package app.core;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.yuntongxun.plugin.emoji.CCPTextView;
import com.yuntongxun.plugin.emoji.R;
import com.yuntongxun.plugin.emoji.activity.EmojiPackageManagerListActivity;
import com.yuntongxun.plugin.emoji.dao.bean.EmojiPackage;

import java.util.List;

public final class EmojiPackageAdapter extends RecyclerView.Adapter {

    private List<EmojiPackage> mDataList;
    private EmojiPackageCallBack callBack;

    public EmojiPackageAdapter(List<EmojiPackage> list) {
        mDataList = list;
    }

    /**
     * Static accessor for the click listeners; returns null until setCallBack runs.
     */
    public static EmojiPackageCallBack getCallBack(EmojiPackageAdapter adapter) {
        return adapter.callBack;
    }

    /**
     * Takes the activity and stores it as the callback, so that activity must implement
     * EmojiPackageCallBack.
     */
    public final void setCallBack(EmojiPackageManagerListActivity callBack) {
        this.callBack = callBack;
    }

    @Override
    public final int getItemCount() {
        return mDataList == null ? 0 : mDataList.size();
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder viewholder, int i) {
        EmojiViewHolder viewHolder = (EmojiViewHolder) viewholder;
        // The adapter position is captured for the listeners while i indexes the data; the two can
        // differ while updates are pending.
        int j = viewHolder.getAdapterPosition();
        EmojiPackage emojiPackage = mDataList.get(i);
        GlideImageHelper.displayWithPlaceholder(viewHolder.mImage.getContext(), emojiPackage.getEmoIcon(), viewHolder.mImage, 0);
        viewHolder.emoji_name_tv.setText(emojiPackage.getEmoName());
        viewHolder.emoji_des_tv.setText(emojiPackage.getEmoDesc());

        // A package already in the install cache offers uninstall, otherwise download.
        if (EmojiInstallCache.getInstance().hasPackage(emojiPackage.getId())) {
            viewHolder.install_tv.setText(R.string.emoji_uninstall);
        } else
            viewHolder.install_tv.setText(R.string.emoji_download);

        viewHolder.itemView.setOnClickListener(new EmojiItemClickListener(this, j));
        viewHolder.install_tv.setOnClickListener(new EmojiDownloadClickListener(this, j, emojiPackage));
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewgroup, int i) {
        // Inflated without a parent, so layout params on the item XML root are not applied.
        return new EmojiViewHolder(LayoutInflater.from(viewgroup.getContext()).inflate(R.layout.emoji_item_layout, null));
    }

    public final class EmojiViewHolder extends RecyclerView.ViewHolder {
        public ImageView mImage;
        private TextView install_tv;
        private CCPTextView emoji_des_tv;
        private CCPTextView emoji_name_tv;

        public EmojiViewHolder(View view) {
            super(view);
            mImage = (ImageView) view.findViewById(R.id.manager_gif_iv);
            install_tv = (TextView) view.findViewById(R.id.install_tv);
            emoji_name_tv = (CCPTextView) view.findViewById(R.id.emoji_name_tv);
            emoji_des_tv = (CCPTextView) view.findViewById(R.id.emoji_des_tv);
        }

    }

    /**
     * Marker type with no methods; only its type is used for the stored callback.
     */
    public static interface EmojiPackageCallBack {
        void onItemClick(int position);
    }

}
