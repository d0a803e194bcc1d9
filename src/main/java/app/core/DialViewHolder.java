/*
 * Keeps direct references to the views of a dial screen so callers can reach them without looking
 * them up again. Every field is final and set once in the constructor. The root LinearLayout is
 * private and reachable only through getRootView, while the child views are public fields.
 */
package app.core;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.yuntongxun.plugin.common.ui.base.AlphabetScrollBar;
import com.yuntongxun.plugin.common.view.SearchView2;

public final class DialViewHolder {
    private final LinearLayout rootView;
    public final TextView dialog;
    public final ImageView leftClose;
    public final RecyclerView recyclerView;
    public final SearchView2 searchLl;
    public final AlphabetScrollBar sideBar;
    public final View vSpace;
    public final TextView ytxActionTitle;

    public DialViewHolder(LinearLayout rootView, TextView dialog, ImageView leftClose, RecyclerView recyclerView, SearchView2 searchLl, AlphabetScrollBar sideBar, View vSpace, TextView ytxActionTitle) {
        this.rootView = rootView;
        this.dialog = dialog;
        this.leftClose = leftClose;
        this.recyclerView = recyclerView;
        this.searchLl = searchLl;
        this.sideBar = sideBar;
        this.vSpace = vSpace;
        this.ytxActionTitle = ytxActionTitle;
    }

    /**
     * Inflates the @-member picker layout (dialog_at_someone) without a parent and binds its views.
     */
    public static DialViewHolder inflate(android.view.LayoutInflater inflater) {
        View root = inflater.inflate(com.yuntongxun.plugin.im.R.layout.dialog_at_someone, null, false);
        return new DialViewHolder((LinearLayout) root,
                (TextView) root.findViewById(com.yuntongxun.plugin.im.R.id.dialog),
                (ImageView) root.findViewById(com.yuntongxun.plugin.im.R.id.left_close),
                (RecyclerView) root.findViewById(com.yuntongxun.plugin.im.R.id.recycler_view),
                (SearchView2) root.findViewById(com.yuntongxun.plugin.im.R.id.search_ll),
                (AlphabetScrollBar) root.findViewById(com.yuntongxun.plugin.im.R.id.side_bar),
                root.findViewById(com.yuntongxun.plugin.im.R.id.v_space),
                (TextView) root.findViewById(com.yuntongxun.plugin.im.R.id.ytx_action_title));
    }

    /**
     * Returns the same root instance that was passed to the constructor.
     */
    public final LinearLayout getRootView() {
        return rootView;
    }
}
