/*
 * Supplies a tab strip with one title per string in mList and a sliding line indicator. Colors
 * depend on type: TYPE_BG_PRIMARY gets white tones, and any other value gets darker text with a
 * blue selection. Each title's click handler receives this adapter and the title's index.
 */
package app.core;

import android.content.Context;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.DecelerateInterpolator;

import androidx.viewpager.widget.ViewPager;

import com.yuntongxun.plugin.common.R;
import com.yuntongxun.plugin.common.view.work_conf.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;
import com.yuntongxun.plugin.common.view.work_conf.magicindicator.buildins.commonnavigator.titles.SimplePagerTitleView;

import java.util.List;

public final class TabNavigatorAdapter extends CommonNavigatorAdapter {

    private List<String> mList;
    private ViewPager mViewPager;

    /**
     * Any value other than TYPE_BG_PRIMARY, not only TYPE_BG_WHITE, takes the default color
     * scheme.
     */
    private int type;
    public static int TYPE_BG_WHITE = 0;
    public static int TYPE_BG_PRIMARY = 1;

    public TabNavigatorAdapter(int type, List<String> mList, ViewPager mViewPager) {
        this.mList = mList;
        this.mViewPager = mViewPager;
        this.type = type;
    }

    /**
     * Static accessor for the pager given at construction.
     */
    public static ViewPager getViewPager(TabNavigatorAdapter adapter) {
        return adapter.mViewPager;
    }

    @Override
    public final int getCount() {
        // The tab count follows the list's size, so a null list fails here.
        return this.mList.size();
    }



    @Override
    public final LinePagerIndicator createIndicator(Context context) {
        LinePagerIndicator indicator = new LinePagerIndicator(context);
        // Separate interpolators drive the line's start and end edges, so the two edges move at
        // different speeds while sliding.
        indicator.setStartInterpolator(new AccelerateInterpolator());
        indicator.setEndInterpolator(new DecelerateInterpolator(1.6F));
        // Sizes are given in dp and converted to pixels for this context: a 2.5 dp line height,
        // 1.5 dp corner radius and a 25 dp width.
        indicator.setLineHeight(DensityUtils3.dpToPx(context,2.5));
        indicator.setRoundRadius(DensityUtils3.dpToPx(context, 1.5));

        if (type == TYPE_BG_PRIMARY) {
            indicator.setColors(ContextColors.getColor(context, R.color.white));
        } else {
            indicator.setColors(ContextColors.getColor(context,R.color.conf_0A7AFF));
        }

        indicator.setMode(2);
        indicator.setLineWidth(DensityUtils3.dpToPx(context,25d));

        return indicator;
    }

    @Override
    public final SimplePagerTitleView getTitleView(final int index, final Context context) {
        final SimplePagerTitleView titleView = new SimplePagerTitleView(context);
        // The index is looked up directly, so it must lie within mList.
        titleView.setText((CharSequence)this.mList.get(index));
        titleView.setTextSize(15.0F);

        if (type == TYPE_BG_PRIMARY) {
            titleView.setNormalColor(ContextColors.getColor(context,R.color.white_p));
            titleView.setSelectedColor(ContextColors.getColor(context,R.color.white));
        } else {
            titleView.setNormalColor(ContextColors.getColor(context,R.color.conf_66000000));
            titleView.setSelectedColor(ContextColors.getColor(context,R.color.conf_3377ff));
        }

        // Click handling is delegated to PageClickListener, which gets this adapter and the tab
        // index.
        titleView.setOnClickListener(new PageClickListener(this, index));

        return titleView;
    }
}
