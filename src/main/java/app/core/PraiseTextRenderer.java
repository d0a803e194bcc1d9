/*
 * Writes the praises of a moment into a PraiseListView as one line of names ("张三, 李四"), each
 * name a clickable span in the praise name colour; a tap on a name tells the view's
 * ColorSelectionListener the position of that praise. setData keeps the praises and setListView
 * binds the view and renders.
 */
package app.core;

import android.content.Context;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;

import com.yuntongxun.plugin.circle.R;
import com.yuntongxun.plugin.circle.view.PraiseListView;

import java.util.ArrayList;
import java.util.List;

public final class PraiseTextRenderer {
    public final Context context;
    private PraiseListView listView;
    private List<CirclePraise> data = new ArrayList<>();

    public PraiseTextRenderer(Context context) {
        this.context = context;
    }

    public void setData(List<CirclePraise> praises) {
        this.data = praises == null ? new ArrayList<>() : praises;
        if (listView != null) {
            render();
        }
    }

    public void setListView(PraiseListView view) {
        this.listView = view;
        render();
    }

    /** Names of the praises, comma separated; empty when nobody praised. */
    public void render() {
        SpannableStringBuilder text = new SpannableStringBuilder();
        final int color = context.getResources().getColor(R.color.moment_praise_name_color);
        for (int i = 0; i < data.size(); i++) {
            CirclePraise praise = data.get(i);
            String name = praise.getUserName() != null ? praise.getUserName() : String.valueOf(praise.getAccount());
            if (i > 0) {
                text.append(", ");
            }
            final int position = i;
            int start = text.length();
            text.append(name);
            text.setSpan(new ClickableSpan() {
                @Override
                public void onClick(View widget) {
                    ColorSelectionListener listener = listView.getSpanClickListener();
                    if (listener != null) {
                        listener.onColorSelected(position);
                    }
                }

                @Override
                public void updateDrawState(TextPaint ds) {
                    ds.setColor(color);
                    ds.setUnderlineText(false);
                }
            }, start, text.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        listView.setText(text);
        listView.setMovementMethod(new CircleMovementMethod(R.color.name_selector_color, R.color.name_selector_color));
        listView.setVisibility(data.isEmpty() ? View.GONE : View.VISIBLE);
    }
}
