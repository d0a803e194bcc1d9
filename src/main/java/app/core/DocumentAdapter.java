/*
 * Rows of a conference's document library (the library screen and the detail screen's document
 * section): file icon, name, size and upload time. In check mode each row carries a check box and
 * a tap checks that file and tells the listener; otherwise a tap opens the file's share address,
 * which is joined to the base address the list response names when it is not absolute.
 */
package app.core;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.yuntongxun.plugin.conference.bean.ConfFileInfosBean;

public class DocumentAdapter extends BaseQuickAdapter<ConfFileInfosBean, BaseViewHolder2> {

    /** Told when a file is checked in check mode. */
    public interface Listener {
        void onCheckBoxSelectChanged(ConfFileInfosBean item);
    }

    private final Context context;
    private int historyConf;
    private final String confId;
    private String creatorId;
    private String baseUrl;
    private boolean checkMode;
    private Listener listener;

    public DocumentAdapter(Context context, int historyConf, String confId) {
        super(0, null);
        this.context = context;
        this.historyConf = historyConf;
        this.confId = confId;
    }

    public void setHistoryConf(int historyConf) {
        this.historyConf = historyConf;
    }

    public void setCreatorId(String creatorId) {
        this.creatorId = creatorId;
    }

    public String getCreatorId() {
        return creatorId;
    }

    /** Address the files' relative share addresses are joined to. */
    public void setBaseUrl(String baseUrl) {
        this.baseUrl = baseUrl;
    }

    /** Same as setBaseUrl: the list response calls it its partial url. */
    public void setPartialUrl(String partialUrl) {
        setBaseUrl(partialUrl);
    }

    public void setCheckMode(boolean checkMode) {
        this.checkMode = checkMode;
    }

    public void setListener(Listener listener) {
        this.listener = listener;
    }

    public void bindToRecyclerView(androidx.recyclerview.widget.RecyclerView recyclerView) {
        recyclerView.setAdapter(this);
    }

    public void setNewData(java.util.List<ConfFileInfosBean> data) {
        setNewInstance(data);
    }

    @Override
    protected BaseViewHolder2 onCreateDefViewHolder(ViewGroup parent, int viewType) {
        float density = context.getResources().getDisplayMetrics().density;
        int pad = (int) (12 * density);
        LinearLayout row = new LinearLayout(context);
        row.setOrientation(LinearLayout.HORIZONTAL);
        row.setGravity(Gravity.CENTER_VERTICAL);
        row.setPadding(pad, pad, pad, pad);
        row.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        CheckBox check = new CheckBox(context);
        check.setClickable(false);
        row.addView(check);
        ImageView icon = new ImageView(context);
        int size = (int) (36 * density);
        row.addView(icon, new LinearLayout.LayoutParams(size, size));
        LinearLayout texts = new LinearLayout(context);
        texts.setOrientation(LinearLayout.VERTICAL);
        texts.setPadding(pad, 0, 0, 0);
        TextView name = new TextView(context);
        name.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
        name.setTextColor(Color.BLACK);
        name.setSingleLine(true);
        name.setEllipsize(TextUtils.TruncateAt.MIDDLE);
        TextView detail = new TextView(context);
        detail.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
        detail.setTextColor(Color.GRAY);
        texts.addView(name);
        texts.addView(detail);
        row.addView(texts, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        return new BaseViewHolder2(row);
    }

    @Override
    protected void convert(BaseViewHolder2 holder, final ConfFileInfosBean item) {
        ViewGroup row = (ViewGroup) holder.itemView;
        CheckBox check = (CheckBox) row.getChildAt(0);
        ImageView icon = (ImageView) row.getChildAt(1);
        ViewGroup texts = (ViewGroup) row.getChildAt(2);
        check.setVisibility(checkMode ? View.VISIBLE : View.GONE);
        check.setChecked(item.isCheck());
        icon.setImageResource(FileUtils2.getFileIconResId(item.getName()));
        ((TextView) texts.getChildAt(0)).setText(item.getName());
        String created = item.getCreatedAt();
        ((TextView) texts.getChildAt(1)).setText(FileUtils2.formatFileSize(item.getSize())
                + (TextUtils.isEmpty(created) ? "" : "  " + created));
        row.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (checkMode) {
                    // One checked file at a time, as the library screen keeps one choice.
                    for (ConfFileInfosBean other : getData()) {
                        other.setIsCheck(other == item);
                    }
                    notifyDataSetChanged();
                    if (listener != null) {
                        listener.onCheckBoxSelectChanged(item);
                    }
                    return;
                }
                openFile(item);
            }
        });
    }

    private void openFile(ConfFileInfosBean item) {
        String url = item.getShareUrl();
        if (TextUtils.isEmpty(url)) {
            return;
        }
        if (!url.startsWith("http") && !TextUtils.isEmpty(baseUrl)) {
            url = baseUrl.endsWith("/") || url.startsWith("/") ? baseUrl + url : baseUrl + "/" + url;
        }
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        try {
            context.startActivity(intent);
        } catch (Exception e) {
            Logger6.logDebugTagged("DocumentAdapter", "no viewer for " + url);
        }
    }
}
