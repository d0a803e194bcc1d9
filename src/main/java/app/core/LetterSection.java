/*
 * A contact list row that shows a section letter header. createRenderer returns one shared
 * HeaderFactory per section. It inflates the catalog layout, tags the view with a new
 * HeaderHolder, and later fills the header from a LetterSection's letter, hiding it when the
 * letter is null or empty. refresh has nothing to update.
 */
package app.core;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.yuntongxun.plugin.rxcontacts.R;

public final class LetterSection extends SelectableItem {
    HeaderHolder mHolder = new HeaderHolder();
    HeaderFactory convertView = new HeaderFactory();
    public String letter;

    /**
     * The first super argument is fixed at 0; only the type varies between sections.
     */
    public LetterSection(int type) {
        super(0, type);
    }

    @Override
    public final void refresh() {
    }

    @Override
    public final ItemRenderer createRenderer() {
        return this.convertView;
    }

    public final class HeaderFactory extends ItemRenderer {

        @Override
        public final void bindView(Activity activity, ItemViewHolder holder, SelectableItem item, boolean first, boolean last, boolean checked) {
            // bindView expects a HeaderHolder and a LetterSection; other types throw
            // ClassCastException.
            HeaderHolder headerHolder = (HeaderHolder) holder;
            LetterSection section = (LetterSection) item;
            String sectionLetter = section.letter;
            TextView header = headerHolder.header;
            // A null or empty letter hides the header view instead of showing blank text.
            if (sectionLetter != null && sectionLetter.length() > 0) {
                header.setText(sectionLetter);
                header.setVisibility(View.VISIBLE);
            } else {
                header.setVisibility(View.GONE);
            }
        }

        @Override
        public final View createView(Activity activity, ViewGroup parent) {
            View view = LayoutInflater.from(activity).inflate(R.layout.ytx_catalog_item, parent, false);
            HeaderHolder holder = new HeaderHolder();
            holder.header = (TextView) view.findViewById(R.id.ytx_header);
            // The tag carries the holder so bindView can find the header TextView without another
            // lookup.
            view.setTag(holder);
            return view;
        }
    }

    public final class HeaderHolder extends ItemViewHolder {
        TextView header;
    }
}
