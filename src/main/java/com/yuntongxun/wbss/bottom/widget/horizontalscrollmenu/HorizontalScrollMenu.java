/*
 * Builds a horizontally scrolling row of radio buttons from a HorizontalMenuData adapter, one per
 * title and icon id. Checking a button resets every button's style, marks that one selected and
 * centres it on screen. It then tells the adapter the chosen position, records the position as
 * visited and unchecks the button so it can be tapped again. setAdapter fills rb_items, so it must
 * run before setFirstItem, deselectItem or any page-driven selection.
 */
package com.yuntongxun.wbss.bottom.widget.horizontalscrollmenu;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.viewpager.widget.ViewPager;

import com.yuntongxun.wbss.R;

import java.util.ArrayList;
import java.util.List;

import app.core.HorizontalMenuData;

public class HorizontalScrollMenu extends LinearLayout {
    private int itemWidth;
    private Context mContext;
    private RadioGroup rg_items;
    private List<String> mItems;
    private List<Integer> mItemIds;
    private HorizontalScrollView hsv_menu;
    private List<android.widget.RadioButton> rb_items = new ArrayList<>();
    private List<View> mPagers;
    private HorizontalMenuData mAdapter;
    private int mPaddingLeft = 25;
    private int mPaddingTop = 15;
    private int mPaddingRight = 25;
    private int mPaddingBottom = 15;
    public final static int DEFAULT_POSITION = 0;
    /**
     * One flag per menu item, sized in setAdapter and set when that item is checked.
     */
    private boolean[] mVisitStatus;
    private boolean mSwiped = true;
    public HorizontalScrollMenu(Context context) {
        this(context, null);
    }

    public HorizontalScrollMenu(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public HorizontalScrollMenu(final Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        mContext = context;
        // Converts dp to pixels with rounding: at density 2.0, 8 dp gives 16.5, which truncates to
        // 16 px. itemWidth is the side of the square icon.
        mPaddingLeft = mPaddingRight = (int) (8 * mContext.getResources().getDisplayMetrics().density + 0.5f);
        mPaddingTop = mPaddingBottom = (int) (5 * mContext.getResources().getDisplayMetrics().density + 0.5f);
        itemWidth = (int) (16 * mContext.getResources().getDisplayMetrics().density + 0.5f);
        LayoutInflater inflater = LayoutInflater.from(mContext);
        View view = inflater.inflate(R.layout.horizontal_scroll_menu, this, true);
        rg_items = (RadioGroup) view.findViewById(R.id.rg_items);
        hsv_menu = (HorizontalScrollView) view.findViewById(R.id.hsv_menu);
    }

    /**
     * 设置列表第一项的文字和图标
     */
    public final void setFirstItem(int drawableId, String text) {
        // Needs a prior setAdapter with at least one title; otherwise rb_items is empty and get(0)
        // throws.
        rb_items.get(0).setText(text);
        Drawable drawable =getResources().getDrawable(drawableId);
        // setCompoundDrawables draws with the drawable's own bounds, so they are set here to the
        // itemWidth square.
        drawable.setBounds(0, 0, itemWidth, itemWidth);
        rb_items.get(0).setCompoundDrawables(null, drawable, null, null);
    }

    public void setColorList(int id) {
    }

    public void setCheckedBackground(int id){
    }


    public void setAdapter(HorizontalMenuData adapter) {
        if(adapter != null) {
            // The adapter gets a reference back to this menu before its titles, icon ids and pages
            // are read.
            adapter.setHorizontalScrollMenu(this);
            mAdapter = adapter;
            mItems = mAdapter.getItemTitles();
            mItemIds = mAdapter.getItemIds();

            // A null or empty title list leaves the existing buttons as they are. Icon ids are
            // read by the same index, so the id list must be at least as long as the titles.
            List<String> list = mItems;
            List<Integer> listId = mItemIds;
            if (list != null && list.size() != 0) {
                //每一页都对应一个被访问的标志
                mVisitStatus = new boolean[list.size()];
                rg_items.setOnCheckedChangeListener(mItemListener);
                // Old buttons are removed first, so calling setAdapter again replaces the menu
                // instead of appending to it.
                rg_items.removeAllViews();
                rb_items.clear();
                for (int i = 0; i < list.size(); i++) {
                    LayoutInflater inflater = LayoutInflater.from(mContext);
                    android.widget.RadioButton rb = (android.widget.RadioButton) inflater.inflate(R.layout.menu_item, null);
                    rb.setTextColor(getResources().getColor(R.color.font_bar));
                    rb.setText(list.get(i));
                    Drawable drawable =getResources().getDrawable(listId.get(i));
                    drawable.setBounds(0, 0, itemWidth, itemWidth);
                    rb.setCompoundDrawables(null, drawable, null, null);
                    rb.setGravity(Gravity.CENTER);
                    // The padding fields are read here, so setMenuItemPadding calls must come
                    // before setAdapter to affect these buttons.
                    rb.setPadding(mPaddingLeft, mPaddingTop, mPaddingRight, mPaddingBottom);
                    rg_items.addView(rb);
                    rb_items.add(rb);
                }
                resetItemStyles();
            }

            List<View> pagers = mAdapter.getItems();
            mPagers = pagers;
            pagers.size();
        }

    }

    /**
     * 菜单设置项监听器
     */
    private RadioGroup.OnCheckedChangeListener mItemListener = new RadioGroup.OnCheckedChangeListener() {

        @Override
        public void onCheckedChanged(RadioGroup group, int checkedId) {
            android.widget.RadioButton rb = (android.widget.RadioButton)group.findViewById(checkedId);
            resetItemStyles();
            // After all items are reset, the highlight is carried by the selected state, not the
            // checked state.
            rb.setSelected(true);

            rb.setPadding(mPaddingLeft, mPaddingTop, mPaddingRight, mPaddingBottom);

            // The index is found by identity in rb_items, whose order matches the group's
            // children. It stays 0 if there is no match.
            int position = 0;
            //滑动menu到指定位置,也就是item居中
            for (int i=0; i<rb_items.size(); i++){
                if (rb_items.get(i) == rb){
                    position = i;
                }
            }
            scrollToCenter(rb);

            //通知适配器选中该项
            mAdapter.selectItem(position);

            //置当前页已被访问过
            mVisitStatus[position] = true;

            // Unchecking leaves no button checked, so tapping the same item again raises a new
            // check event and reselects it.
            rb.setChecked(false);
        }
    };

    /**
     * 重置菜单项样式
     */
    public final void resetItemStyles() {
        // Every child gets the bar background colour and loses its selected state, whichever item
        // was chosen before.
        if(rg_items != null) {
            for (int i = 0; i < rg_items.getChildCount(); i++) {
                View v = rg_items.getChildAt(i);
                v.setBackgroundColor(getResources().getColor(R.color.bg_bar));
                v.setSelected(false);
            }
        }
    }

    /**
     * Clears only one button's selected state and leaves its background as is. The position must
     * be a valid index.
     */
    public final void deselectItem(int position){
        rb_items.get(position).setSelected(false);
    }

    /**
     * 点击viewpaper对应的按键
     */
    private ViewPager.OnPageChangeListener mPageListener = new ViewPager.OnPageChangeListener() {

        @Override
        public void onPageScrollStateChanged(int arg0) {

        }

        @Override
        public void onPageScrolled(int position, float arg1, int arg2) {

        }

        @Override
        public void onPageSelected(int position) {
            // Checking the button goes through mItemListener, so a page change runs the same path
            // as a tap. The position must be below the button count.
            rb_items.get(position).setChecked(true);
        }

    };

    /**
     * The padding setters only store values. They apply to buttons built by a later setAdapter,
     * and to a button when it is next checked.
     */
    public void setMenuItemPaddingLeft(int paddingLeft) {
        this.mPaddingLeft = paddingLeft;
    }

    public void setMenuItemPaddingRight(int paddingRight) {
        this.mPaddingRight = paddingRight;
    }

    public void setMenuItemPaddingTop(int paddingTop) {
        this.mPaddingTop = paddingTop;
    }

    public void setMenuItemPaddingBottom(int paddingBottom) {
        this.mPaddingBottom = paddingBottom;
    }

    @Override
    public final void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        Log.i("HorizontalScrollMenu",String.format("onMeasure width = %d,height=%d", getWidth(), getHeight()));
    }

    public void setSwiped(boolean swiped){
        this.mSwiped = swiped;
    }

    private void scrollToCenter(RadioButton rb){
        //获取当前手机屏幕宽度
        int winWidth = getResources().getDisplayMetrics().widthPixels;

        //获取item中点的位置
        int[] location = new int[2];
        rb.getLocationInWindow(location);
        int center = rb.getWidth()/2 + location[0];

        // Scrolls by the distance between the button centre and the screen centre. With a 1080 px
        // screen and a 100 px button at window x 900, the centre is 950 and the menu scrolls 410
        // px right; a negative result scrolls left.
        hsv_menu.smoothScrollBy(center - winWidth/2,0);
    }
}
