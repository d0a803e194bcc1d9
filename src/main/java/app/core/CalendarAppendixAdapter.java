/*
 * Attachment list of a schedule (new-schedule form and schedule detail): each row shows an icon
 * for the file's type (an image attachment shows the picture itself), the file name and, when
 * the list is editable, a delete button (RemoveItemClickListener) that drops the row through the
 * delete listener's owner. A tap on a row reports its position to the item click listener.
 */
package app.core;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.yuntongxun.plugin.R;
import com.yuntongxun.plugin.im.ui.calendar.response.CalendarDetailResponse;

import java.util.List;
import java.util.Locale;

public final class CalendarAppendixAdapter extends BaseQuickAdapter2 {
    private final Context mContext;
    private final AppendixDeleteListener mDelListener;
    private final boolean bShowDel;
    private ItemClickListener mItemClickListener;

    public CalendarAppendixAdapter(Context context, List<CalendarDetailResponse.FileDtoDTO> data, int layoutResId,
                                   AppendixDeleteListener listener, boolean showDel) {
        super(layoutResId, data);
        this.mContext = context;
        this.mDelListener = listener;
        this.bShowDel = showDel;
    }

    public static AppendixDeleteListener getDeleteListener(CalendarAppendixAdapter adapter) {
        return adapter.mDelListener;
    }

    public void setOnItemClickListener(ItemClickListener listener) {
        this.mItemClickListener = listener;
    }

    private static int iconOf(String key) {
        String name = key.toLowerCase(Locale.ROOT).replace("_thum", "");
        if (name.endsWith("doc") || name.endsWith("docx")) {
            return R.drawable.icon_default_doc;
        } else if (name.endsWith("xls") || name.endsWith("xlsx")) {
            return R.drawable.icon_default_xlsx;
        } else if (name.endsWith("pdf")) {
            return R.drawable.icon_default_pdf;
        } else if (name.endsWith("ppt") || name.endsWith("pptx")) {
            return R.drawable.icon_default_ppt;
        } else if (name.endsWith("txt")) {
            return com.yuntongxun.plugin.common.R.drawable.ytx_file_attach_txt;
        } else if (name.endsWith("zip") || name.endsWith("rar") || name.endsWith("7zip") || name.endsWith("7zp")) {
            return com.yuntongxun.plugin.common.R.drawable.ytx_file_attach_rar;
        }
        return 0;
    }

    @Override
    public final void convert(final BaseViewHolder2 holder, Object item) {
        CalendarDetailResponse.FileDtoDTO file = (CalendarDetailResponse.FileDtoDTO) item;
        ImageView icon = (ImageView) holder.getView(R.id.item_appendix_icon_iv);
        String key = file.getFileKey();
        Glide.with(mContext).clear(icon);
        if (key != null && !key.isEmpty()) {
            int res = iconOf(key);
            if (res != 0) {
                icon.setImageResource(res);
            } else {
                Glide.with(mContext).load(key).transform(new RoundedCorners(2)).error(R.drawable.icon_default_unknow).into(icon);
            }
        }
        ((TextView) holder.getView(R.id.item_appendix_spec_tv)).setText(file.getFileName());
        View delete = holder.getView(R.id.item_appendix_del_rl);
        delete.setVisibility(bShowDel ? View.VISIBLE : View.GONE);
        delete.setOnClickListener(new RemoveItemClickListener(this, holder));
        holder.itemView.setOnClickListener(v -> {
            int position = holder.getBindingAdapterPosition();
            if (mItemClickListener != null && position >= 0) {
                mItemClickListener.onClick(position);
            }
        });
    }
}
