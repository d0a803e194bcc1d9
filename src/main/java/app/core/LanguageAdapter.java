/*
 * Lists language names with a check icon on the selected row, which starts as the first row.
 * setSelectPosition stores the new row and refreshes the whole list so the icon moves.
 */
package app.core;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.yuntongxun.plugin.login.R;
import com.yuntongxun.plugin.login.pcenter.LanguageActivity;

import java.util.List;

public final class LanguageAdapter extends CommonAdapter {
    public LanguageAdapter(LanguageActivity activity, int itemResourceId, List data) {
        super(activity, itemResourceId, data, true);
    }

    private int selectPosition = 0;

    public final void setSelectPosition(int selectPosition) {
        this.selectPosition = selectPosition;
        notifyDataSetChanged();
    }

    @Override
    public final void convert(ViewHolder3 holder, Object item, int position) {
        String itemString = (String) item;
        TextView textView = (TextView) holder.getView(R.id.language_name_tv);
        ImageView selectIcon = (ImageView) holder.getView(R.id.select_language_icon);
        // Rows with an empty name skip binding and keep whatever text and icon visibility the view
        // already had.
        if (!StringUtils2.isEmpty(itemString)) {
            textView.setText(itemString);
            if (position == selectPosition) {
                selectIcon.setVisibility(View.VISIBLE);
            } else {
                selectIcon.setVisibility(View.GONE);
            }
        }
    }
}
