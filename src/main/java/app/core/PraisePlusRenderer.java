/*
 * Fills a PraisePlusListView with one avatar view for each CirclePraise in its data list. Callers
 * set the list view and the data, then call renderItems, which rebuilds all the children from
 * scratch on every call.
 */
package app.core;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.yuntongxun.plugin.circle.R;
import com.yuntongxun.plugin.circle.view.PraisePlusListView;

import java.util.ArrayList;
import java.util.List;

public final class PraisePlusRenderer {
    private Context mContext;
    private List<CirclePraise> mData;
    private PraisePlusListView mListView;

    public PraisePlusRenderer(Context context) {
        this.mContext = context;
        this.mData = new ArrayList();
    }

    public static PraisePlusListView getListView(PraisePlusRenderer renderer) {
        return renderer.mListView;
    }

    public final void setListView(PraisePlusListView praisePlusListView) {
        this.mListView = praisePlusListView;
    }

    public final void renderItems() {
        // setListView must be called first; otherwise rendering fails here with a
        // NullPointerException.
        if (this.mListView == null) {
            throw new NullPointerException("listview is null, please bindListView first...");
        }
        // Old children are removed before the empty check, so empty data leaves an empty list
        // view.
        this.mListView.removeAllViews();
        if (this.mData == null || this.mData.size() == 0) {
            return;
        }
        // Every item is added at wrap-content size in both directions.
        ViewGroup.MarginLayoutParams layoutParams = new ViewGroup.MarginLayoutParams(ViewGroup.MarginLayoutParams.WRAP_CONTENT, ViewGroup.MarginLayoutParams.WRAP_CONTENT);
        for (int i = 0; i < this.mData.size(); i++) {
            View inflate = View.inflate(this.mContext, R.layout.layout_praise_plus_item, null);
            ImageView imageView = (ImageView) inflate.findViewById(R.id.avatar);
            // Each avatar's click listener is given its item index, so the index refers to the
            // data's position at the time of rendering.
            imageView.setOnClickListener(new PraiseAvatarClickListener(this, i));
            CirclePraise praise = this.mData.get(i);
            ImHelpManager.getInstance().displayImageDetailed(this.mContext, praise.getPhotoUrl(), praise.getPhotoMD5(), praise.getUserName(), praise.getAccount(), imageView);
            this.mListView.addView(inflate, layoutParams);
        }
    }

    public final void setData(List<CirclePraise> list) {
        // Null becomes an empty list. A non-null list is kept by reference, and changes show only
        // after the next renderItems call.
        if (list == null) {
            list = new ArrayList<>();
        }
        this.mData = list;
    }
}
