/*
 * Footer panel that shows emoji pages in a ViewPager with a horizontal row of tab labels, or a
 * single smiley fragment when onlySmiley is set. setupSmileyTabs builds the fixed smiley tab and,
 * when emoji management is enabled, a personal tab, along with their fragments, and then requests
 * the installed packages. The callback drops packages that have no icon, and addEmojiPackageTabs
 * appends one tab and one EmojiPackageFragment per package. Each label's tag holds its pager
 * index, so a tab click moves the pager to that index and a page change highlights and centers the
 * matching tab. hidePanel tears down the tabs and fragments and rebuilds them.
 */
package com.yuntongxun.plugin.uikit.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.viewpager.widget.ViewPager;

import com.yuntongxun.pluginuikit.R;

import java.util.ArrayList;
import java.util.List;

import app.core.EmojiListCallback;
import app.core.EmojiPackagePresenter;
import app.core.EmojiFragment;
import app.core.EmojiInstallCache;
import app.core.AppConfig;
import app.core.EmojiFragmentAdapter;
import app.core.AccountApi;
import app.core.RouterHelper;
import app.core.EmojiSmileyFragment;
import app.core.EmojiPackageFragment;
import app.core.InstallEmojiBean;
import app.core.LogUtil;

import skin.support.content.res.SkinCompatResources;

public class SmileyPanel extends ChatFooterPanel implements ViewPager.OnPageChangeListener {

    private static final String TAG = "SmileyPanel";
    /**
     * Created only when the context is a FragmentActivity; otherwise it stays null and every
     * adapter step is skipped.
     */
    private EmojiFragmentAdapter mFragmentAdapter;
    private EmojiSmileyFragment mEmojiSmileyFragment;
    private EmojiFragment mEmojiPersonFragment;

    private ViewGroup mTabGroup;

    private FrameLayout mSmileyLayout;
    /**
     * Used for the skin color lookups that set the tab backgrounds.
     */
    private Context mContext;

    /**
     * Read by showPanel as the panel name; only a non-empty value lets listener re-binding run
     * there.
     */
    public static String APP_PANEL_NAME_DEFAULT = "emoji";

    public SmileyPanel(Context context, AttributeSet attrs) {
        super(context, attrs);
        mContext = context;
        // Reads the onlySmiley XML attribute, defaulting to false. When it is true no tabs are
        // built here, and showSmileyFragmentOnly can fill the frame layout instead.
        TypedArray typedArray = context.obtainStyledAttributes(attrs,R.styleable.SmileyPanel);
        boolean onlySmiley = typedArray.getBoolean(R.styleable.SmileyPanel_onlySmiley,false);
        typedArray.recycle();

        View view = View.inflate(context, R.layout.ytx_ccp_smile_panel, this);
        // 表情页
        mViewPager = view.findViewById(R.id.view_pager);
        // 表情滚动条
        mTabScrollView = view.findViewById(R.id.tab_scroll_view);
        mTabGroup = view.findViewById(R.id.expression_label_layout);
        // 仅显示表情时使用的布局
        mSmileyLayout = view.findViewById(R.id.emoji_frame_layout);
        // The view fields above must be assigned before this call, because setupSmileyTabs toggles
        // their visibility and adds tabs to the row.
        if (!onlySmiley){
            setupSmileyTabs();
        }

        if(AppConfig.isEmojiManageEnabled()) {
            //表情管理
            EmojiGroupLabel manageIcon = view.findViewById(R.id.manager_list_gl);
            manageIcon.setImageBackgroundResource(R.drawable.im_expression_jiahao);
            manageIcon.setBackgroundColor(SkinCompatResources.getColor(mContext,com.yuntongxun.plugin.common.R.color.fill_grey_grey1));
            manageIcon.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    RouterHelper.getInstance().getClass();
                    // Opens the package manager screen by route path rather than by class
                    // reference.
                    RouterHelper.build("/plugin_emoji/EmojiPackageManagerListActivity").navigation();
                }
            });
        }

    }

    @Override
    public final void showPanel() {
        // 需要refresh一下
        String name = APP_PANEL_NAME_DEFAULT;
        // Binds the panel's current listener fields to the live fragments each time the panel is
        // shown. Listeners assigned after the fragments were created therefore still take effect.
        synchronized (this) {
            LogUtil.logVerboseTagged(TAG,"AppPanel.swicthToPanel panelName: " + name);
            setVisibility(View.VISIBLE);

            if (!TextUtils.isEmpty(name)) {
                if(mEmojiSmileyFragment != null) {
                    mEmojiSmileyFragment.setOnEmojiItemClickListener(mItemClickListener);
                }
                if(AppConfig.isEmojiManageEnabled() && mEmojiPersonFragment != null) {
                    mEmojiPersonFragment.setEmojiCloudClickListener(mOnEmojiCloudClickListener);
                }
                if(mFragmentAdapter != null) {
                    // 表情包页面从第2页开始
                    for(int i = 2; i < mFragmentAdapter.getCount(); i++) {
                        Fragment fragment = mFragmentAdapter.getItem(i);
                        if(fragment instanceof EmojiPackageFragment) {
                            ((EmojiPackageFragment)fragment).setEmojiCloudClickListener(mOnEmojiCloudClickListener);
                        }
                    }
                }
            }
        }
    }

    @Override
    public final void hidePanel() {
        // Does nothing if the tab row was never found. Otherwise it removes all labels and adapter
        // fragments, then rebuilds the fixed tabs and requests the packages again.
        if(mTabGroup != null) {
            mTabGroup.removeAllViews();
            if(mFragmentAdapter != null) {
                mFragmentAdapter.clearFragments(mViewPager);
            }
            setupSmileyTabs();
        }
    }


    /**
     * 为每个表情包添加标签和页面
     *
     * @param emoPkgDetailEntries 已安装的表情包
     */
    public final void addEmojiPackageTabs(ArrayList<InstallEmojiBean> emoPkgDetailEntries) {
        // Each package is cached in EmojiInstallCache and gets a label and a fragment, added in
        // the same order so that the tag and the page stay aligned. With both fixed fragments
        // present, the package at i = 2 gets tag 4 and becomes page 4. A null package id stops the
        // loop with IllegalStateException.
        for(int i = 0; i < emoPkgDetailEntries.size(); ++i) {
            InstallEmojiBean entity = emoPkgDetailEntries.get(i);
            EmojiInstallCache.getInstance().insertOrReplace(entity);
            EmojiGroupLabel view = new EmojiGroupLabel(getContext());
            view.showImageUri(entity.getEmoIcon());
            // 表情包标签排在固定标签之后
            view.setTag(i + (AppConfig.isEmojiManageEnabled() ? 2 : 1));
            view.setOnClickListener(mEmojiGroupLabelClick);
            mTabGroup.addView(view);
            Long pkgId = entity.getEmoPkgId();
            if (pkgId == null) {
                throw new IllegalStateException("EmojiPackageFragment must have a package entry.");
            }
            Bundle bundle = new Bundle();
            EmojiPackageFragment packageFragment = new EmojiPackageFragment();
            // The fragment reads its package from the mCurPackageId argument.
            bundle.putLong("mCurPackageId", pkgId);
            packageFragment.setArguments(bundle);
            packageFragment.setEmojiCloudClickListener(mOnEmojiCloudClickListener);
            if (mFragmentAdapter != null) {
                mFragmentAdapter.addFragment(packageFragment);
            }
        }
        // A single notify after all fragments are appended refreshes the pager once.
        if(mFragmentAdapter != null) {
            mFragmentAdapter.notifyDataSetChanged();
        }
    }

    private ViewPager mViewPager;
    private HorizontalScrollView mTabScrollView;

    private final View.OnClickListener mEmojiGroupLabelClick = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            try {
                // The tag is the pager index set when the label was built. A missing tag throws
                // inside this try and is only logged.
                int index = (Integer) v.getTag();
                if (mViewPager != null) {
                    mViewPager.setCurrentItem(index);
                }

                // The page has already switched at this point. Any exception while resetting the
                // fixed tabs is logged rather than rethrown.
                smileTab.setBackgroundColor(SkinCompatResources.getColor(mContext,com.yuntongxun.plugin.common.R.color.fill_grey_grey1));
                if (personTab != null) {
                    personTab.setBackgroundColor(SkinCompatResources.getColor(mContext,com.yuntongxun.plugin.common.R.color.fill_grey_grey1));
                }
                scrollTabHost(index);

            } catch (Exception e) {
                LogUtil.logException(TAG, e, "emoji group label onClick");
            }
        }

    };

    /**
     * Both labels are recreated on every setupSmileyTabs call; personTab is only assigned when
     * emoji management is enabled.
     */
    private EmojiGroupLabel smileTab;
    private EmojiGroupLabel personTab;

    /**
     * Public, but it relies on the constructor having already found the pager, scroll view, tab
     * row and frame layout.
     */
    public final void setupSmileyTabs() {
        mSmileyLayout.setVisibility(View.GONE);
        mViewPager.setVisibility(View.VISIBLE);
        mTabScrollView.setVisibility(View.VISIBLE);
        // 默认emoji label
        smileTab = new EmojiGroupLabel(getContext());
        smileTab.showResourceImage(R.drawable.im_expression_icon);
        smileTab.setOnClickListener(mEmojiGroupLabelClick);
        smileTab.setTag(0);
        smileTab.setBackgroundColor(SkinCompatResources.getColor(mContext,com.yuntongxun.plugin.common.R.color.fill_grey_grey1));
        mTabGroup.addView(smileTab);
        if(AppConfig.isEmojiManageEnabled()) {
            //默认emoji个人icon
            personTab = new EmojiGroupLabel(getContext());
            personTab.showResourceImage(R.drawable.im_sc_icon_on);
            personTab.setOnClickListener(mEmojiGroupLabelClick);
            personTab.setTag(1);
            personTab.setBackgroundColor(SkinCompatResources.getColor(mContext,com.yuntongxun.plugin.common.R.color.fill_grey_grey1));
            mTabGroup.addView(personTab);

        }
        mEmojiSmileyFragment = new  EmojiSmileyFragment();
        mEmojiSmileyFragment.setOnEmojiItemClickListener(mItemClickListener);

        if(AppConfig.isEmojiManageEnabled()) {
            mEmojiPersonFragment = new EmojiFragment();
            mEmojiPersonFragment.setEmojiCloudClickListener(mOnEmojiCloudClickListener);
        }

        // Without a FragmentActivity host no adapter is created, so the pager stays empty and
        // package tabs get no pages.
        if(getContext() instanceof FragmentActivity) {
            FragmentManager fragmentManager = ((FragmentActivity)getContext()).getSupportFragmentManager();
            LogUtil.logFormat(TAG, "fragmentManager %s", new Object[]{fragmentManager});
            mFragmentAdapter = new EmojiFragmentAdapter(fragmentManager);
            mFragmentAdapter.addFragment(mEmojiSmileyFragment);

            if(AppConfig.isEmojiManageEnabled() && mEmojiPersonFragment != null) {
                mFragmentAdapter.addFragment(mEmojiPersonFragment);
            }
            // Registers this panel as page listener, so every page selection reaches
            // scrollTabHost.
            mViewPager.addOnPageChangeListener(this);
            mViewPager.setAdapter(mFragmentAdapter);
            mFragmentAdapter.notifyDataSetChanged();
        }
        // Handles the loaded package list. A null or empty list, or a missing context, ends the
        // callback with no tabs added.
        EmojiPackagePresenter.PackageDetailCallback PackageDetailCallback = new EmojiPackagePresenter.PackageDetailCallback() {
            @Override
            public void onPackagesLoaded(List<InstallEmojiBean> data) {
                if (getContext() == null || null == data || data.isEmpty()) {
                    return;
                }
                // 只保留有图标的表情包
                ArrayList<InstallEmojiBean> t = new ArrayList<InstallEmojiBean>();
                for (int i = 0; i < data.size(); i++) {
                    InstallEmojiBean installEmojiBean = data.get(i);
                    if (TextUtils.isEmpty(installEmojiBean.getEmoIcon())) {
                        continue;
                    }
                    t.add(installEmojiBean);
                }

                addEmojiPackageTabs(t);
            }
        };
        // Package tabs appear only once this callback delivers data, after the fixed tabs are in
        // place.
        AccountApi.queryInstalledList(new EmojiListCallback(PackageDetailCallback));
    }

    /**
     * Hides the pager and the tab row and places a new smiley fragment directly in the frame
     * layout. With a null manager, only the visibility changes.
     */
    public final void showSmileyFragmentOnly(FragmentManager fragmentManager){
        mSmileyLayout.setVisibility(VISIBLE);
        mViewPager.setVisibility(GONE);
        mTabScrollView.setVisibility(GONE);

        if( fragmentManager!=null){
            mEmojiSmileyFragment = new  EmojiSmileyFragment();
            mEmojiSmileyFragment.setOnEmojiItemClickListener(mItemClickListener);
            FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
            fragmentTransaction.add(R.id.emoji_frame_layout,mEmojiSmileyFragment,null);
            fragmentTransaction.commit();
        }
    }



    /**
     * Highlights the tab at the page position and scrolls the row so that tab sits near the middle
     * of the screen. Assumes the row has a child at that position.
     */
    private void scrollTabHost(int position) {
        if (null == mTabGroup) {
            return;
        }
        for (int i = 0; i < mTabGroup.getChildCount(); ++i) {
            View view = mTabGroup.getChildAt(i);
            view.setBackgroundColor(Color.parseColor("#F4EEEE"));
        }
        mTabGroup.getChildAt(position).setBackgroundColor(Color.WHITE);
        DisplayMetrics dm = getResources().getDisplayMetrics();
        int screenWidth = dm.widthPixels;
        int tabWidth = mTabGroup.getChildAt(position).getWidth();
        // A tab that is not yet laid out has width 0. Returning here avoids a division by zero,
        // after the colors have already been updated.
        if (0 == tabWidth) {
            return;
        }
        int tabsOnScreen = screenWidth / tabWidth;

        // 将选中的标签滚动到屏幕中间
        int childLeft = mTabGroup.getChildAt(position).getLeft();
        // Example: a 1080 px screen with 120 px tabs gives tabsOnScreen 9 and padding 540. A tab
        // at left 960 scrolls to 960 - 540 + 60 = 480, which puts its center at 540, the middle of
        // the screen.
        int padding = (tabsOnScreen * tabWidth) / 2;
        int tabHalfWidth = tabWidth / 2;
        mTabScrollView.smoothScrollTo(childLeft - padding + tabHalfWidth, 0);
    }

    @Override
    public final void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public final void onPageSelected(int position) {
        // Works because each tab's position in the row equals its pager index.
        scrollTabHost(position);
    }

    @Override
    public final void onPageScrollStateChanged(int state) {

    }

    @Override
    public void setChatFooterPanelHeight(int height) {
    }

}
