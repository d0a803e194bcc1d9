/*
 * Pages a fixed list of emoji grid views in a view pager, adding a page's view when it is
 * instantiated and removing it when it is destroyed.
 */
package app.core;

import android.view.View;
import android.view.ViewGroup;

import com.yuntongxun.plugin.uikit.view.EmojiGrid;

import java.util.List;

public final class EmojiPagerAdapter extends androidx.viewpager.widget.PagerAdapter {
    private List<EmojiGrid> mViewList;

    public EmojiPagerAdapter(List<EmojiGrid> viewList) {
        this.mViewList = viewList;
    }

    @Override
    public final void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView(this.mViewList.get(position));
    }

    @Override
    public final int getCount() {
        // A null list gives zero pages, so the pager never asks the other methods, which index the
        // list directly.
        return this.mViewList == null ? 0 : this.mViewList.size();
    }

    @Override
    public final Object instantiateItem(ViewGroup container, int position) {
        container.addView(this.mViewList.get(position));
        // The view itself serves as the page key, which is why isViewFromObject compares by
        // identity.
        return this.mViewList.get(position);
    }

    @Override
    public final boolean isViewFromObject(View view, Object object) {
        return view == object;
    }
}
