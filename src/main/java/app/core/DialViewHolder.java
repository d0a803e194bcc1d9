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
     * Returns the same root instance that was passed to the constructor.
     */
    public final LinearLayout getRootView() {
        return rootView;
    }
}
