/*
 * Shows a gift picker as a frameless, full-width dialog anchored to the bottom of the screen.
 * onCreateView derives the column count from the screen width and styles the window. onViewCreated
 * then loads the gift list, cuts it into pages of mColumn times mRows gifts and gives each page
 * its own GridView and GiftGridAdapter inside a ViewPager. Tapping a gift toggles a single
 * selection that enables the send button. The page listener moves the indicator and refocuses the
 * page holding the selection. The static accessors let code holding a fragment reference, such as
 * the page listener, read the private state.
 */
package app.core;

import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.GridView;
import android.widget.LinearLayout;

import androidx.fragment.app.DialogFragment;
import androidx.viewpager.widget.ViewPager;

import com.yuntongxun.plugin.live.R;
import com.yuntongxun.plugin.live.ui.gift.ViewIndicator;

import java.util.ArrayList;
import java.util.List;

public class GiftDialogFragment extends DialogFragment implements AdapterView.OnItemClickListener {
    private static final String TAG;
    /**
     * 礼物窗口高度
     */
    private static final int DIALOG_HEIGHT = 200;

    private Button mBtnSendGift;
    private View mContentView;
    private ViewPager mViewPager;
    private ViewIndicator mViewIndicator;
    private OnSendGiftListener mOnSendGiftListener;
    private ArrayList<GiftGridAdapter> mGiftAdapters;
    private ArrayList<Gift> mCategoryGift;
    private LayoutInflater mLayoutInflater;
    /**
     * onCreateView recomputes this before onViewCreated uses it for the page size, so the page
     * layout always follows the screen-based count.
     */
    private int mColumn = 4;
    private int mRows = 2;
    // 礼物标签位置
    private int mSelectedPosPage = 0;
    /**
     * A value of -1 means nothing is selected; otherwise it is a position within the grid of page
     * mSelectedPosPage, not an index into mCategoryGift.
     */
    private int mSelectedPos = -1;

    static {
        // 先让日志工具完成初始化
        Logger3 logger = Logger3.INSTANCE;
        TAG = GiftDialogFragment.class.getSimpleName();
    }

    public GiftDialogFragment() {
    }

    /**
     * Each accessor returns the live field itself, so the returned lists are the fragment's own
     * lists and not copies.
     */
    public static OnSendGiftListener getOnSendGiftListener(GiftDialogFragment fragment) {
        return fragment.mOnSendGiftListener;
    }

    public static int getSelectedPosPage(GiftDialogFragment fragment) {
        return fragment.mSelectedPosPage;
    }

    public static int getColumn(GiftDialogFragment fragment) {
        return fragment.mColumn;
    }

    public static int getRows(GiftDialogFragment fragment) {
        return fragment.mRows;
    }

    public static int getSelectedPos(GiftDialogFragment fragment) {
        return fragment.mSelectedPos;
    }

    public static ArrayList getCategoryGift(GiftDialogFragment fragment) {
        return fragment.mCategoryGift;
    }

    public static ViewIndicator getViewIndicator(GiftDialogFragment fragment) {
        return fragment.mViewIndicator;
    }

    public static ArrayList getGiftAdapters(GiftDialogFragment fragment) {
        return fragment.mGiftAdapters;
    }

    public final void setOnSendGiftListener(OnSendGiftListener listener) {
        mOnSendGiftListener = listener;
    }



    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Style 2 is DialogFragment.STYLE_NO_FRAME, applied with the gift dialog theme.
        this.setStyle(2, R.style.Yuntx_Live_Chat_Gift_Dialog);
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mLayoutInflater = inflater;
        int widthPixels = this.getContext().getResources().getDisplayMetrics().widthPixels;
        int columnWidth = DensityUtils.dip2px(this.getContext(), 100.0F);
        // The column count is how many 100 dp columns fit across the screen, with a floor of 4.
        // For example, a 1080 px screen with 300 px columns gives 3, which is raised to 4.
        mColumn = widthPixels / columnWidth;
        if (mColumn < 4) {
            mColumn = 4;
        }

        String tag = TAG;
        StringBuilder message = (new StringBuilder()).append("widthPixels:").append(widthPixels).append(",columnWidth:").append(columnWidth).append(",mColumn:").append(mColumn);
        Logger3.logInfoTagged(tag, message.toString());
        // Width -1 is MATCH_PARENT, gravity 81 is BOTTOM | CENTER_HORIZONTAL and the height is the
        // raw 200 px of DIALOG_HEIGHT. Feature 1 is FEATURE_NO_TITLE, and ColorDrawable(0) makes
        // the window background transparent.
        WindowManager.LayoutParams attributes = this.getDialog().getWindow().getAttributes();
        attributes.height = DIALOG_HEIGHT;
        attributes.width = WindowManager.LayoutParams.MATCH_PARENT;
        attributes.gravity = Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL;
        attributes.windowAnimations = R.style.Yuntx_Live_Chat_Gift_Dialog_Animation;
        this.getDialog().getWindow().setAttributes(attributes);
        this.getDialog().getWindow().requestFeature(1);
        this.getDialog().setCanceledOnTouchOutside(true);
        this.getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(0));
        mContentView = inflater.inflate(R.layout.ytx_live_gift_dialog_layout, container, false);
        return mContentView;
    }

    @Override
    public final void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // The page is recorded on every tap so that onPageSelected can later tell which page the
        // selection belongs to.
        int previousPage = mSelectedPosPage;
        mSelectedPosPage = mViewPager.getCurrentItem();
        boolean enabled = false;
        boolean sameCell = previousPage == mSelectedPosPage && mSelectedPos == position;
        // The view's selected state is set before mSelectedPos changes. Tapping the selected
        // position on the same page again deselects it and resets it to -1, while tapping any
        // other cell clears the old one and selects the new one. The send button is enabled only
        // while a selection exists.
        if (mSelectedPos != -1 && !sameCell) {
            GridView oldGrid = mGiftAdapters.get(previousPage).getGridView();
            View oldView = oldGrid.getChildAt(mSelectedPos - oldGrid.getFirstVisiblePosition());
            if (oldView != null) {
                oldView.setSelected(false);
            }
        }
        view.setSelected(!sameCell);
        if (sameCell) {
            mSelectedPos = -1;
        } else {
            mSelectedPos = position;
        }

        Button button = mBtnSendGift;
        if (mSelectedPos != -1) {
            enabled = true;
        }

        button.setEnabled(enabled);
    }

    @Override
    public final void onResume() {
        super.onResume();
        // The height comes from DensityUtils.dip2px for 200 and replaces the 200 px set in
        // onCreateView each time the dialog resumes; width -1 keeps it MATCH_PARENT.
        this.getDialog().getWindow().setLayout(-1, DensityUtils.dip2px(getContext(), 200.0F));
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        mViewPager = (ViewPager) view.findViewById(R.id.view_pager);
        mViewIndicator = (ViewIndicator) view.findViewById(R.id.view_indicator);
        mBtnSendGift = (Button) view.findViewById(R.id.ytx_btn_send_gift);
        mBtnSendGift.setOnClickListener(new GridClickListener(this));
        mCategoryGift = GiftRepository.loadGifts(this.getContext());
        mGiftAdapters = new ArrayList<>();
        int pageSize = mColumn * mRows;
        // Pages hold mColumn * mRows gifts, rounded up. For example, 10 gifts at 4 by 2 gives 8
        // per page and 2 pages, with the second page holding indexes 8 and 9. An empty list gives
        // no pages at all.
        int pageCount = (int) Math.ceil((float) mCategoryGift.size() / (float) pageSize);
        mViewIndicator.setIndicatorViewNum(pageCount);
        ArrayList gridViews = new ArrayList();

        for (int page = 0; page < pageCount; ++page) {
            ArrayList<Gift> pageGifts = new ArrayList<>();

            // The size guard lets the last page stop early, so its grid simply shows fewer cells.
            for (int index = page * pageSize; index < page * pageSize + pageSize; ++index) {
                if (index < mCategoryGift.size()) {
                    Gift gift = mCategoryGift.get(index);
                    pageGifts.add(gift);
                }
            }

            // Each page gets its own inflated GridView and adapter, and the adapter keeps its
            // GridView for the page listener; mGiftAdapters and gridViews stay aligned with page
            // numbers.
            GridView gridView = (GridView) mLayoutInflater.inflate(R.layout.ytx_live_gift_grid_fragment, null);
            GiftGridAdapter giftGridAdapter = new GiftGridAdapter(this.getActivity());
            gridView.setAdapter(giftGridAdapter);
            gridView.setNumColumns(mColumn);
            gridView.setOnItemClickListener(this);
            giftGridAdapter.setGifts(pageGifts);
            giftGridAdapter.setGridView(gridView);
            mGiftAdapters.add(giftGridAdapter);
            gridViews.add(gridView);
        }

        mViewPager.setAdapter(new GiftPagerAdapter(pageCount, gridViews));
        mViewPager.addOnPageChangeListener(new GiftPageChangeListener());
        // The pager's layout params are replaced with MATCH_PARENT width and a fixed height of 100
        // px.
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 100);
        mViewPager.setLayoutParams(params);
    }

    public interface OnSendGiftListener {
        void onSendGift(Gift gift);
    }

    /**
     * Serves the prebuilt GridViews: instantiateItem adds the page's view and returns that view as
     * its key, so isViewFromObject compares by identity and destroyItem only detaches it.
     */
    public final class GiftPagerAdapter extends androidx.viewpager.widget.PagerAdapter {
        private int count;

        private List<GridView> mGridViews;

        public GiftPagerAdapter(int count, ArrayList gridViews) {
            this.count = count;
            mGridViews = gridViews;
        }

        @Override
        public final void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView(mGridViews.get(position));
        }

        @Override
        public final int getCount() {
            return count;
        }

        @Override
        public final Object instantiateItem(ViewGroup container, int position) {
            container.addView(mGridViews.get(position));
            return mGridViews.get(position);
        }

        @Override
        public final boolean isViewFromObject(View view, Object object) {
            return view == object;

        }
    }

    public final class GiftPageChangeListener implements ViewPager.OnPageChangeListener {

        public GiftPageChangeListener() {
        }

        @Override
        public final void onPageScrollStateChanged(int state) {
        }

        @Override
        public final void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        }

        @Override
        public final void onPageSelected(int position) {
            // The adapter list is indexed by page position, so position must be below the page
            // count built in onViewCreated.
            if (getViewIndicator(GiftDialogFragment.this) != null) {
                getViewIndicator(GiftDialogFragment.this).setCurrentIndex(position);
            }

            GiftGridAdapter giftGridAdapter = (GiftGridAdapter) getGiftAdapters(GiftDialogFragment.this).get(position);
            // Only when the user returns to the page of the last tap does that grid take focus
            // from touch mode and reselect mSelectedPos.
            if (getSelectedPosPage(GiftDialogFragment.this) == position) {
                GridView gridView = giftGridAdapter.getGridView();
                gridView.requestFocusFromTouch();
                gridView.setSelection(getSelectedPos(GiftDialogFragment.this));
            }

        }
    }
}
