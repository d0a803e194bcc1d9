/*
 * Binds a mixed list of date-title rows and file rows to a RecyclerView and shows, for each file,
 * whether a complete local copy exists. Each item's type field picks the row layout, and title
 * rows carry only a date heading. While binding a file row the adapter records its holder in a map
 * keyed by file id, so updateDownloadProgress and hideDownloadProgress can later repaint that
 * row's progress ring, state icon and overlay outside the binding pass. Sender names come either
 * from the group record or from an asynchronous nickname lookup.
 */
package app.core;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.yuntongxun.ecsdk.im.ECGroup;
import com.yuntongxun.plugin.common.common.utils.DateUtils2;
import com.yuntongxun.plugin.common.view.CircularProgressView;
import com.yuntongxun.plugin.common.view.RoundImageView;
import com.yuntongxun.plugin.im.R;

import java.io.File;
import java.util.HashMap;
import java.util.List;

public final class FileAdapter extends RecyclerView.Adapter {
    /**
     * Backing list, stored by reference from the constructor and not copied here, so changes made
     * by the caller show up after the next notify call.
     */
    public List<FileListItem> datas;
    private Context context;
    private String time = "";
    /**
     * Row kinds returned by getItemViewType: 1 for a date title, 0 for a file; any item type other
     * than 1 is drawn as a file.
     */
    private int TYPE_TITLE = 1;
    private int TYPE_FILE = 0;
    /**
     * Maps a file id to the holder last bound for it; entries are added on every bind, and a
     * holder's earlier entry is dropped when that holder is bound again.
     */
    private HashMap<String, FileViewHolder> Row = new HashMap<>();
    private OnVideoClickListener onVideoClickListener;

    /**
     * The listener is kept only as an OnVideoClickListener, which the listener passed in is.
     */
    public FileAdapter(FragmentActivity context, List datas, OnVideoClickListener listener) {
        this.datas = datas;
        this.context = context;
        onVideoClickListener = listener;
    }

    /**
     * Turns a byte count into a fraction for the ring, e.g. progress 512 of total 2048 gives
     * 512/2048 = 0.25, and swaps the state icon to the pause image. Unknown keys and title
     * holders, whose progress view is null, are ignored.
     */
    public void updateDownloadProgress(String progressKey, long total, long progress) {
        FileViewHolder holder = Row.get(progressKey);
        if (holder != null && holder.getUploadingProgress() != null) {
            holder.getUploadingProgress().setProgress((float) progress / total);
            holder.state_iv.setImageResource(R.mipmap.icon_downloadfile_pause_hover);
        }
    }

    /**
     * Gives the row the same finished look that binding uses for a file already on disk: ring and
     * state icon gone, overlay transparent.
     */
    public void hideDownloadProgress(String Key, String savePath, boolean progress) {
        FileViewHolder holder = Row.get(Key);
        if (holder != null && holder.getUploadingProgress() != null) {
            holder.getUploadingProgress().setVisibility(View.GONE);
            holder.state_iv.setVisibility(View.GONE);
            holder.getUploadingView().setBackgroundColor(Color.TRANSPARENT);
        }
    }

    @Override
    public int getItemCount() {
        return datas.size();
    }

    @Override
    public int getItemViewType(int position) {
        if (datas.get(position).type == TYPE_TITLE) {
            return TYPE_TITLE;
        }
        return TYPE_FILE;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, @SuppressLint("RecyclerView") int x) {
        FileViewHolder fileViewHolder = (FileViewHolder) holder;
        // Title holders have no file views, so binding stops after setting the date heading.
        if (getItemViewType(x) == TYPE_TITLE) {
            //标题
            fileViewHolder.title_tv.setText(DateUtils2.getDateTitle(context, datas.get(x).resultBean.getTime()));
            return;
        }
        // Expected local path is the file directory plus the folder name alone when the file name
        // is empty, otherwise folder/file; e.g. folder docs and file a.pdf give
        // <fileDir>/docs/a.pdf.
        String filePath = AppStorage.getFileDir().getAbsolutePath() + "/" + (StringUtils2.isEmpty(datas.get(x).resultBean.getFileName()) ? datas.get(x).resultBean.getFolderName() + "" : (datas.get(x).resultBean.getFolderName() + "/" + datas.get(x).resultBean.getFileName()));
        // A file counts as downloaded only if it exists and its length equals the recorded size,
        // so a 300-byte partial copy against a size of 1000 still shows the download icon and
        // translucent overlay.
        if (!TextUtils.isEmpty(filePath) && CompositeHelper.fileExists(filePath) && datas.get(x).resultBean.getFileSize() == new File(filePath).length()) {
            fileViewHolder.getUploadingProgress().setVisibility(View.GONE);
            fileViewHolder.state_iv.setVisibility(View.GONE);
            fileViewHolder.getUploadingView().setBackgroundColor(Color.TRANSPARENT);
        } else {
            fileViewHolder.getUploadingProgress().setVisibility(View.GONE);
            fileViewHolder.state_iv.setVisibility(View.VISIBLE);
            fileViewHolder.state_iv.setImageResource(R.mipmap.icon_downloadfile_hover);
            fileViewHolder.getUploadingView().setBackgroundColor(context.getResources().getColor(com.yuntongxun.plugin.common.R.color.translucent01));
        }

        fileViewHolder.icon_iv.setImageResource(FileUtils2.getFileIconResId(datas.get(x).resultBean.getFileName()));
        fileViewHolder.file_name_tv.setText(datas.get(x).resultBean.getFileName());

        // Group sessions show the group's name from the group manager; if no group is found the
        // name view is cleared. Other sessions fill the sender's nickname
        // asynchronously and leave the name unchanged on failure.
        final Object nameToken = new Object();
        fileViewHolder.name_tv.setTag(nameToken);
        if (BackwardSupportUtil.isGroupId(datas.get(x).resultBean.getSessionId())) {
            ECGroup g = RXGroupManager.getInstance().queryGroup(datas.get(x).resultBean.getSessionId());
            if (g != null) {
                fileViewHolder.name_tv.setText(g.getName());
            } else {
                fileViewHolder.name_tv.setText("");
            }
        } else {
            ImBindHelper.loadNickName(context, datas.get(x).resultBean.getSender(), new NicknameCallback() {
                @Override
                public void onResult(String data) {
                    if (fileViewHolder.name_tv.getTag() != nameToken) {
                        return;
                    }
                    fileViewHolder.name_tv.setText(data);
                }
            });
        }
        fileViewHolder.size_tv.setText(FileUtils2.formatFileSize(datas.get(x).resultBean.getFileSize()));
        fileViewHolder.time_tv.setText(TimeFormat.formatTime(datas.get(x).resultBean.getTime()));
        // Both click listeners below are built with position x and this holder as they are at bind
        // time.
        fileViewHolder.more_iv.setScaleType(ImageView.ScaleType.CENTER_CROP);
        //右点击事件
        fileViewHolder.more_iv.setOnClickListener(new MoreClickListener(this, x, fileViewHolder));
        //整个item点击事件
        fileViewHolder.itemView.setOnClickListener(new ItemClickListener4(this, x, fileViewHolder));
        //下载完成的时候用来判断的,输入自己的原始id
        Row.values().remove(fileViewHolder);
        Row.put(datas.get(x).resultBean.getFileId(), fileViewHolder);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view;
        // The view type picks the layout, and the holder constructor uses the same type to decide
        // which child views to look up.
        if (viewType == TYPE_TITLE) {
            view = LayoutInflater.from(parent.getContext()).inflate(R.layout.ytx_file_title_item, parent, false);
            FileViewHolder viewHolder = new FileViewHolder(view, TYPE_TITLE);
            return viewHolder;
        }
        view = LayoutInflater.from(parent.getContext()).inflate(R.layout.ytx_file_list_item, parent, false);
        FileViewHolder viewHolder = new FileViewHolder(view, TYPE_FILE);
        return viewHolder;
    }

    /** The listener the rows' click handlers tell about a tapped file. */
    public static OnVideoClickListener getOnVideoClickListener(FileAdapter adapter) {
        return adapter.onVideoClickListener;
    }

    public static Context getContext(FileAdapter adapter) {
        return adapter.context;
    }

    public interface OnVideoClickListener {
        /** A file row was tapped: open (or first download) the file. */
        void openFile(FileListItem fileListItem);
    }

    /**
     * Holds one row's views; for title rows only title_tv is set and every other view field stays
     * null.
     */
    public final class FileViewHolder extends RecyclerView.ViewHolder {
        int type;
        //标题
        TextView title_tv;
        //图标
        RoundImageView icon_iv;
        //更多
        ImageView more_iv;
        ImageView state_iv;
        //文件名称
        TextView file_name_tv;
        //时间
        TextView time_tv;
        //群聊名称
        TextView name_tv;
        //文件大小
        TextView size_tv;

        private CircularProgressView uploading_cp;

        private View uploading_view;

        public FileViewHolder(View itemView, int type) {
            super(itemView);
            this.type = type;
            //标题
            if (type == TYPE_TITLE) {
                title_tv = (TextView) itemView.findViewById(R.id.ytx_file_title);
                return;
            }
            //图标
            icon_iv = (RoundImageView) itemView.findViewById(R.id.icon_iv);
            //更多
            more_iv = (ImageView) itemView.findViewById(R.id.more_iv);
            state_iv = (ImageView) itemView.findViewById(R.id.state_iv);
            //文档名称
            file_name_tv = (TextView) itemView.findViewById(R.id.file_name_tv);
            time_tv = (TextView) itemView.findViewById(R.id.time_tv);
            //昵称
            name_tv = (TextView) itemView.findViewById(R.id.name_tv);
            //文档大小
            size_tv = (TextView) itemView.findViewById(R.id.size_tv);
            uploading_cp = (CircularProgressView) itemView.findViewById(R.id.uploading_cp);
            uploading_view = itemView.findViewById(R.id.uploading_view);
        }

        /**
         * Returns null for title holders, which is what the download methods test before touching
         * a row.
         */
        public CircularProgressView getUploadingProgress() {
            return uploading_cp;
        }

        public View getUploadingView() {
            return uploading_view;
        }
    }
}
