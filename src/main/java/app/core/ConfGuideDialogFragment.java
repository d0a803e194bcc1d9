/*
 * Shows a paged guide dialog for a conference type taken from the fragment arguments. onCreateView
 * records in preferences that this guide was shown, builds two or three pages depending on the
 * type, and adds one dot indicator per page. A page-change listener then moves the focused dot to
 * the selected page. onStart sizes and dims the dialog window, which only happens once the dialog
 * exists.
 */
package app.core;

import android.app.Dialog;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.viewpager.widget.ViewPager;

import com.yuntongxun.plugin.R;
import com.yuntongxun.plugin.common.AppMgr;

import java.util.ArrayList;
import java.util.List;

public class ConfGuideDialogFragment extends DialogFragment {
    private int confType;
    private List<ImageView> dotsList;
    private int first;
    private int four;
    private List<Fragment> fragments;
    private LinearLayout ll_dots;
    private int second;
    private int three;

    /**
     * Serves the prebuilt page fragments in list order, so page count and page order are exactly
     * those of the list.
     */
    public class GuidePagerAdapter extends androidx.fragment.app.FragmentPagerAdapter {
        private List<Fragment> fragments;

        public GuidePagerAdapter(FragmentManager fragmentManager, List<Fragment> list) {
            super(fragmentManager, 0);
            this.fragments = list;
        }

        @Override
        public int getCount() {
            return this.fragments.size();
        }

        @Override
        public Fragment getItem(int position) {
            return this.fragments.get(position);
        }
    }

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        View inflate = layoutInflater.inflate(R.layout.conf_guide_view, viewGroup);
        // getArguments() must hold these keys; a missing int key reads as 0, which selects the
        // three-page layout.
        this.confType = getArguments().getInt("confType");
        this.first = getArguments().getInt("first");
        this.second = getArguments().getInt("second");
        this.three = getArguments().getInt("three");
        this.four = getArguments().getInt("four");
        // The shown flag is committed as soon as the view is created, keyed by the value of
        // AppMgr.getUserId() plus the type, so it is set even if the user never pages through.
        PreferenceHelper.createEditor().putBoolean(AppMgr.getUserId() + "confType" + this.confType, true).commit();
        ViewPager viewPager = (ViewPager) inflate.findViewById(R.id.viewPager);
        // 2 is View.OVER_SCROLL_NEVER, which turns off the overscroll glow at the first and last
        // page.
        viewPager.setOverScrollMode(View.OVER_SCROLL_NEVER);
        ArrayList arrayList = new ArrayList();
        // Type 1 gets two pages and types 0 and 2 get three; any other type leaves the list empty,
        // so no dots or pages appear.
        if (this.confType == 1) {
            arrayList.add(PagerFragment.newInstance(this, this.first, 1, 1));
            arrayList.add(PagerFragment.newInstance(this, this.second, 2, 1));
        } else if (this.confType == 0 || this.confType == 2) {
            arrayList.add(PagerFragment.newInstance(this, this.first, 1, 2));
            arrayList.add(PagerFragment.newInstance(this, this.second, 2, 2));
            arrayList.add(PagerFragment.newInstance(this, this.three, 3, 2));
        }
        this.fragments = arrayList;
        this.ll_dots = (LinearLayout) inflate.findViewById(R.id.ll_dots);
        this.dotsList = new ArrayList();
        this.dotsList.clear();
        this.ll_dots.removeAllViews();
        // The dots are 10dp squares with 5dp side margins, and only dot 0 starts focused, matching
        // the pager's initial page.
        for (int i = 0; i < this.fragments.size(); i++) {
            ImageView imageView = new ImageView(getContext());
            imageView.setImageDrawable(i == 0 ? getResources().getDrawable(R.drawable.dots_focuse) : getResources().getDrawable(R.drawable.dots_normal));
            ViewGroup.MarginLayoutParams layoutParams = new LinearLayout.LayoutParams(DensityUtils.dpToPx(10.0f), DensityUtils.dpToPx(10.0f));
            layoutParams.setMargins(DensityUtils.dpToPx(5.0f), 0, DensityUtils.dpToPx(5.0f), 0);
            this.ll_dots.addView(imageView, layoutParams);
            this.dotsList.add(imageView);
        }
        viewPager.setAdapter(new GuidePagerAdapter(getChildFragmentManager(), this.fragments));
        getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(1));
        // Feature 1 is Window.FEATURE_NO_TITLE.
        getDialog().getWindow().requestFeature(1);
        getDialog().setCanceledOnTouchOutside(false);
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public final void onPageScrollStateChanged(int state) {
            }

            @Override
            public final void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public final void onPageSelected(int position) {
                for (int i = 0; i < ConfGuideDialogFragment.this.fragments.size(); i++) {
                    // The modulo keeps the index within the dot list: with three pages, a selected
                    // index of 4 would focus dot 1.
                    if (i == position % ConfGuideDialogFragment.this.fragments.size()) {
                        ConfGuideDialogFragment.this.dotsList.get(i).setImageDrawable(ConfGuideDialogFragment.this.getResources().getDrawable(R.drawable.dots_focuse));
                    } else {
                        ConfGuideDialogFragment.this.dotsList.get(i).setImageDrawable(ConfGuideDialogFragment.this.getResources().getDrawable(R.drawable.dots_normal));
                    }
                }
            }
        });
        return inflate;
    }

    @Override
    public void onStart() {
        super.onStart();
        Dialog dialog = getDialog();
        if (dialog != null) {
            Window window = dialog.getWindow();
            WindowManager.LayoutParams attributes = window.getAttributes();
            attributes.dimAmount = 0.9f;
            window.setAttributes(attributes);
            // -2 is WRAP_CONTENT for both width and height, so the window fits the guide content.
            window.setLayout(-2, -2);
        }
    }
}
