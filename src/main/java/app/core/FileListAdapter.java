/*
 * Displays a mixed list in which String items are date separator rows and RXMessage items are file
 * rows. getDefItemViewType sends each item to a view type, createViewHolder inflates the matching
 * layout, and convert fills the row. Selection state is not stored in the adapter: it lives in the
 * FileExplorerActivity that hosts the fragment set through setOnFileSelectListener. Until that
 * listener is set, every row shows an unchecked box and clicks do nothing.
 */
package app.core;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.yuntongxun.ecsdk.im.ECFileMessageBody;
import com.yuntongxun.plugin.im.dao.bean.RXMessage;
import com.yuntongxun.plugin.im.ui.plugin.FileExplorerActivity;

import java.io.File;
import java.util.List;

/**
 * 文件适配器
 */
public final class FileListAdapter extends BaseListAdapter2 {

    /**
     * View type codes. Any String item maps to DATE and every other item maps to ITEM, both in
     * getDefItemViewType and in createViewHolder.
     */
    private static final int DATE = 0;
    private static final int ITEM = 1;

    public interface OnFileSelectListener {
    }

    private OnFileSelectListener mOnFileSelectListener;

    public FileListAdapter(int layoutResId, List data) {
        super(layoutResId, data);
    }

    @Override
    public final void convert(BaseViewHolder holder, Object item) {

        // A String item is the separator text and fills only time_text.
        if (item instanceof String) {

            TextView time_text = holder.getView(com.yuntongxun.plugin.im.R.id.time_text);
            time_text.setText((String) item);

            // 分隔日期
            return;
        } else if (!(item instanceof RXMessage)) {
            // Non-message items still get the ITEM layout from getDefItemViewType, but they are
            // left unbound.
            return;
        }

        final RXMessage message = (RXMessage) item;
        // Captured for the selection check and the click handler; it is null when the body is not
        // an ECFileMessageBody.
        String localFilePath = getLocalFilePath(message);
        String fileName = "";
        if (message.getBody() instanceof ECFileMessageBody) {
            fileName = ((ECFileMessageBody) message.getBody()).getFileName();
        }

        // The name falls back in order: the body file name, then the name decoded from the user
        // data, then the last segment of the local path, then an empty string.
        if (TextUtils.isEmpty(fileName)) {
            fileName = FileTransferHelper.getInstance().decodeFileName(message.getUserData());
        }

        if (TextUtils.isEmpty(fileName)) {
            String filepath = getLocalFilePath(message);
            if (TextUtils.isEmpty(filepath)) {
                fileName = "";
            } else {
                // For example, a local path of /sdcard/a/report.pdf gives the name report.pdf.
                fileName = new File(filepath).getName();
            }
        }

        LinearLayout itemLinear = holder.getView(com.yuntongxun.plugin.im.R.id.item_layout);
        ImageView icon = holder.getView(com.yuntongxun.plugin.im.R.id.iv_item_file_select_left);
        ImageView select = holder.getView(com.yuntongxun.plugin.im.R.id.iv_item_file_check);

        int iconResId = FileUtils2.getFileIconResId(fileName);
        icon.setImageResource(iconResId);
        holder.setText(com.yuntongxun.plugin.im.R.id.tv_item_file_list, fileName);
        Context context = getContext();
        getContext();
        String time = TimeFormat.formatTime(message.getServerTime());
        String nickName = ImBindHelper.getNickName(getContext(), message.getSender());
        // 优先取原始文件大小，无效时取本地文件大小
        long fileSize = 0L;
        if (message.getBody() instanceof ECFileMessageBody) {
            ECFileMessageBody body = (ECFileMessageBody) message.getBody();
            // An origin length of 0 means the body length is used instead: origin 0 with length
            // 2048 gives 2048.
            fileSize = (body.getOriginFileLength() == 0) ? body.getLength() : body.getOriginFileLength();
            // If the size is still zero or negative, the size of the local file is used;
            // File.length gives 0 when the file is missing.
            if (fileSize <= 0) {
                String filepath = getLocalFilePath(message);
                if (!TextUtils.isEmpty(filepath)) {
                    fileSize = new File(filepath).length();
                }
            }
        }
        holder.setText(com.yuntongxun.plugin.im.R.id.tv_item_file_list_desc, context.getString(com.yuntongxun.plugin.im.R.string.im_file_list_desc, time, nickName, FileUtils2.formatFileSize(fileSize)));

        boolean isSelected = false;
        if (mOnFileSelectListener != null) {
            // Assumes the listener is a FileExplorerFragment. The checked state is read from its
            // activity, keyed by the local file path.
            Fragment fragment = (FileExplorerFragment) mOnFileSelectListener;
            final FileExplorerActivity explorerActivity = fragment.getActivity() instanceof FileExplorerActivity ? (FileExplorerActivity) fragment.getActivity() : null;
            isSelected = explorerActivity != null && explorerActivity.isSelected(localFilePath);
        }
        select.setImageResource(isSelected ? com.yuntongxun.plugin.common.R.drawable.s_org_checkbox_on : com.yuntongxun.plugin.common.R.drawable.s_org_checkbox);
        // The whole row toggles selection, not just the checkbox image.
        itemLinear.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                toggleSelect(FileListAdapter.this, localFilePath);
            }
        });
    }

    /**
     * Static, so the click listener can call it with the adapter and the path it captured. It does
     * nothing without a listener, a FileExplorerActivity host or a non-empty path.
     */
    public static void toggleSelect(FileListAdapter adapter, String localFilePath) {
        final OnFileSelectListener listener = adapter.mOnFileSelectListener;
        if (listener != null) {

            final FileExplorerFragment explorerFragment = (FileExplorerFragment) listener;
            final FileExplorerActivity explorerActivity = (explorerFragment.getActivity() instanceof FileExplorerActivity) ? (FileExplorerActivity) explorerFragment.getActivity() : null;
            if (explorerActivity != null && !TextUtils.isEmpty(localFilePath)) {
                boolean isSelected = explorerActivity.toggleSelection(localFilePath);
                // The list is refreshed only when toggleSelection returns true.
                if (isSelected) {
                    adapter.notifyDataSetChanged();
                }
            }
        }
    }

    /**
     * Returns null for a null message or for any body that is not a file body, so callers must
     * handle null.
     */
    public static String getLocalFilePath(RXMessage message) {
        if (message != null && message.getBody() instanceof ECFileMessageBody) {
            return ((ECFileMessageBody) message.getBody()).getLocalUrl();
        }
        return null;
    }

    @Override
    public final int getDefItemViewType(int position) {
        boolean date = getData().get(position) instanceof String;
        int viewType;
        if (date) {
            viewType = DATE;
        } else {
            viewType = ITEM;
        }
        return viewType;
    }

    public final BaseViewHolder createViewHolder(int viewType, ViewGroup parent) {
        if (viewType == DATE) {
            View view = LayoutInflater.from(parent.getContext()).inflate(com.yuntongxun.plugin.im.R.layout.item_text_file_list, parent, false);
            return new TextViewHolder(view);
        } else if (viewType == ITEM) {
            View view = LayoutInflater.from(parent.getContext()).inflate(com.yuntongxun.plugin.im.R.layout.item_file_list, parent, false);
            return new FileViewHolder(view);
        }
        // Any view type other than DATE or ITEM falls through to the base adapter.
        return super.onCreateViewHolder(parent, viewType);
    }

    @Override
    public final BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Swaps the argument order to match createViewHolder.
        return createViewHolder(viewType, parent);
    }

    /**
     * Stored as the OnFileSelectListener, but it must be a FileExplorerFragment because convert
     * and toggleSelect cast it back.
     */
    public final void setOnFileSelectListener(FileExplorerFragment fileExplorerFragment) {
        this.mOnFileSelectListener = fileExplorerFragment;
    }

    public final class TextViewHolder extends BaseViewHolder {

        public TextViewHolder(View view) {
            super(view);
        }
    }

    public final class FileViewHolder extends BaseViewHolder {

        public FileViewHolder(View view) {
            super(view);
        }
    }
}
