/*
 * List of the whiteboard room's documents in the bottom toolbar's document panel: one row per
 * document with its name (the blank board, id 0, shows as the whiteboard) and its page count; the
 * document being shared is marked. setData replaces the list.
 */
package com.yuntongxun.wbss.bottom.widget;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.yuntongxun.wbss.R;
import com.yuntongxun.wbss.utils.WbssManagerUtil;
import com.yuntongxun.wbsssdk.document.ECWBSSDocument;

import java.util.ArrayList;
import java.util.List;

public class DocumentAdapter extends BaseAdapter {
    private final Context context;
    private final List<ECWBSSDocument> documents = new ArrayList<>();

    public DocumentAdapter(Context context) {
        this.context = context;
    }

    @SuppressWarnings("unchecked")
    public void setData(List documents) {
        this.documents.clear();
        if (documents != null) {
            this.documents.addAll(documents);
        }
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return documents.size();
    }

    @Override
    public ECWBSSDocument getItem(int position) {
        return documents.get(position);
    }

    @Override
    public long getItemId(int position) {
        return documents.get(position).getDocumentId();
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        TextView row = convertView instanceof TextView ? (TextView) convertView : new TextView(context);
        if (convertView == null) {
            int padding = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 12,
                    context.getResources().getDisplayMetrics());
            row.setPadding(padding, padding, padding, padding);
            row.setSingleLine(true);
            row.setEllipsize(TextUtils.TruncateAt.MIDDLE);
        }
        ECWBSSDocument document = documents.get(position);
        String name = document.getDocumentId() == 0 ? context.getString(R.string.wbss_name) : document.getDocumentName();
        row.setText(document.getPageCount() > 1 ? name + " (" + document.getPageCount() + ")" : name);
        boolean shared = document.getDocumentId() == WbssManagerUtil.getInstance().currentShareId;
        row.setTextColor(shared ? Color.parseColor("#2F9BFF") : Color.parseColor("#333333"));
        return row;
    }
}
