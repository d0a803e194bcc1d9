/*
 * Binds calendar detail file entries to list rows. Each row gets an icon chosen from the file key,
 * the file name as its label, and a delete area whose visibility follows the flag given at
 * construction. Keys that match none of the known document or archive endings are passed to Glide
 * as the load source, with a rounded-corner transform and an error drawable.
 */
package app.core;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.bumptech.glide.Glide;
import com.yuntongxun.plugin.R;
import com.yuntongxun.plugin.conference.response.CalendarDetailResponse;

import java.util.List;
import java.util.Locale;

public final class AppendixAdapter extends BaseQuickAdapter2 {
    private AppendixDeleteListener2 mDelListener;
    private boolean bShowDel;
    private final Context mContext;

    public AppendixAdapter(final FragmentActivity context, final List<CalendarDetailResponse.FileDtoDTO> data,
                           final int layoutResId, final AppendixDeleteListener2 listener, final boolean b) {
        super(layoutResId, data);
        this.mContext = context;
        this.mDelListener = listener;
        this.bShowDel = b;
    }

    /**
     * Static accessor that lets other classes reach the delete listener an adapter holds.
     */
    public static AppendixDeleteListener2 getDelListener(final AppendixAdapter adapter) {
        return adapter.mDelListener;
    }

    @Override
    public final void convert(BaseViewHolder2 holder, Object item) {
        final CalendarDetailResponse.FileDtoDTO fileDto = (CalendarDetailResponse.FileDtoDTO) item;
        final ImageView view = (ImageView) holder.getView(R.id.item_appendix_icon_iv);
        Glide.with(this.mContext).clear(view);
        // With an empty file key, the row shows no icon.
        if (!StringUtils.isEmpty(fileDto.getFileKey())) {
            // The key is matched case-insensitively after every "_thum" is removed. Example:
            // "Report_thum.PDF" becomes "report.pdf" and takes the PDF icon.
            final String lowerCase = fileDto.getFileKey().toLowerCase(Locale.ROOT);
            final String replace = lowerCase.replace("_thum", "");
            if (replace.endsWith("docx")) {
                view.setImageResource(R.drawable.icon_default_doc);
            } else if (replace.endsWith("doc")) {
                view.setImageResource(R.drawable.icon_default_doc);
            } else if (replace.endsWith("xls")) {
                view.setImageResource(R.drawable.icon_default_xlsx);
            } else if (replace.endsWith("xlsx")) {
                view.setImageResource(R.drawable.icon_default_xlsx);
            } else if (replace.endsWith("pdf")) {
                view.setImageResource(R.drawable.icon_default_pdf);
            } else if (replace.endsWith("ppt")) {
                view.setImageResource(R.drawable.icon_default_ppt);
            } else if (replace.endsWith("pptx")) {
                view.setImageResource(R.drawable.icon_default_ppt);
            } else if (replace.endsWith("txt")) {
                view.setImageResource(com.yuntongxun.plugin.common.R.drawable.ytx_file_attach_txt);
            } else if (replace.endsWith("zip")) {
                view.setImageResource(com.yuntongxun.plugin.common.R.drawable.ytx_file_attach_rar);
            } else if (replace.endsWith("rar")) {
                view.setImageResource(com.yuntongxun.plugin.common.R.drawable.ytx_file_attach_rar);
            } else if (replace.endsWith("7zip")) {
                view.setImageResource(com.yuntongxun.plugin.common.R.drawable.ytx_file_attach_rar);
            } else if (replace.endsWith("7zp")) {
                view.setImageResource(com.yuntongxun.plugin.common.R.drawable.ytx_file_attach_rar);
            } else {
                ((com.bumptech.glide.RequestBuilder) ((com.bumptech.glide.RequestBuilder) Glide.with(this.mContext).load(fileDto.getFileKey()).transform(new com.bumptech.glide.load.resource.bitmap.RoundedCorners(2))).error(R.drawable.icon_default_unknow)).into(view);
            }
        }
        final TextView view2 = (TextView) holder.getView(R.id.item_appendix_spec_tv);
        view2.setText(fileDto.getFileName());
        final RelativeLayout view3 = (RelativeLayout) holder.getView(R.id.item_appendix_del_rl);
        // The flag either shows the delete area or removes it from layout entirely; the click
        // listener is attached in both cases.
        if (this.bShowDel) {
            view3.setVisibility(View.VISIBLE);
        } else {
            view3.setVisibility(View.GONE);
        }
        // A new listener is made on each bind, so it carries the holder of the row being bound.
        view3.setOnClickListener(new DeleteClickListener(this, holder));
    }
}
