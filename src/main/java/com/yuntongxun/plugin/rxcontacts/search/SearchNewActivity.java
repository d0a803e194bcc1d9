/*
 * Runs the contact search screen. The search bar starts at the screen position of the view that
 * launched it and slides up to the top of the window. Typing drives SearchAdapter, and the adapter
 * fills the result list or the empty text. The static getters let the listener classes and the
 * adapter reach this activity's private views and state. Back reverses the slide, and the "FROM"
 * extra picks what a tapped result does.
 */
package com.yuntongxun.plugin.rxcontacts.search;

import android.app.Activity;
import android.graphics.Rect;
import android.os.Bundle;
import android.view.View;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.yuntongxun.plugin.rxcontacts.R;

import java.util.Calendar;

import app.core.ClearClickListener;
import app.core.SearchTextWatcher2;
import app.core.SearchBackClickListener;
import app.core.SearchListScrollListener;
import app.core.SearchBarRevealTask;
import app.core.HideKeyboardRunnable2;

/**
 * 联系人 搜索 界面
 */
public class SearchNewActivity extends Activity {
    private View bottomLayout;
	private View divideLineView;

	/**
	 * Comes from the "FROM" extra and defaults to 2. It is read by the adapter, which uses it for
	 * the employee query flag, and by ItemClickListener, where 1 means open IM and 2 means open
	 * the detail page.
	 */
	private int type = 2;
	private View cancelBtn;
	private View clearBtn;
	private TextView mEmptyView;
	private View searchLayout;
	/**
	 * Shared length in milliseconds of the entry and exit slide, so the two animations mirror each
	 * other.
	 */
	public static final int DURATION = 300;
	/**
	 * The launching intent's source bounds, in screen coordinates.
	 */
	private Rect mRect;
	/**
	 * Vertical offset in pixels from the window top to where the bar starts. It is set once in
	 * onCreate and reused by onBackPressed.
	 */
	private int translationY;
	/**
	 * Time of the last accepted back press, used to ignore repeated presses.
	 */
	private long lastClickTime = 0;
	/**
	 * A single static instance is enough because an interpolator holds no per-animation state.
	 */
	private static final AccelerateDecelerateInterpolator DEFAULT_INTERPOLATOR = new AccelerateDecelerateInterpolator();
	private EditText searchEt;
	private ListView mListView;
	private SearchAdapter mSearchAdapter;

	/**
	 * Static getters that give the listener classes and the adapter access to otherwise private
	 * fields.
	 */
	public static EditText getSearchEt(SearchNewActivity activity) {
		return activity.searchEt;
	}

	public static View getClearBtn(SearchNewActivity activity) {
		return activity.clearBtn;
	}

	public static View getBottomLayout(SearchNewActivity activity) {
		return activity.bottomLayout;
	}

	/**
	 * Does nothing before onCreate has created the adapter. Otherwise it reruns the query and
	 * refreshes the list and empty text.
	 */
	public static void search(SearchNewActivity activity, String content) {
		SearchAdapter adapter = activity.mSearchAdapter;
		if (adapter != null) {
			adapter.search(content);
		}
	}

	public static int getType(SearchNewActivity activity) {
		return activity.type;
	}

	public static ListView getListView(SearchNewActivity activity) {
		return activity.mListView;
	}

	public static TextView getEmptyView(SearchNewActivity activity) {
		return activity.mEmptyView;
	}

	public static SearchAdapter getSearchAdapter(SearchNewActivity activity) {
		return activity.mSearchAdapter;
	}

	public static View getSearchLayout(SearchNewActivity activity) {
		return activity.searchLayout;
	}

	public static int getTranslationY(SearchNewActivity activity) {
		return activity.translationY;
	}

	public static View getDivideLineView(SearchNewActivity activity) {
		return activity.divideLineView;
	}

	@Override
	public final void onBackPressed() {
		// Does not call super, so a back press here only starts the closing slide and never
		// finishes the activity by itself.
		if (isFinishing()) return;
		long nowTime = Calendar.getInstance().getTimeInMillis();
		// Debounce: a press within 1000 ms of the last accepted one is dropped, so the reverse
		// animation cannot restart while it runs.
		if (nowTime - lastClickTime > 1000) {
			divideLineView.setVisibility(View.GONE);
			bottomLayout.setVisibility(View.GONE);
			final LinearLayout.LayoutParams searchLayoutParams = (LinearLayout.LayoutParams) searchLayout.getLayoutParams();
			// Re-applies the start offset as a top margin, then animates the translation back to
			// 0. The bar returns to the launch position, reversing onCreate.
			searchLayoutParams.setMargins(0, translationY, 0, 0);
			searchLayout.setLayoutParams(searchLayoutParams);
			searchLayout.animate().setInterpolator(DEFAULT_INTERPOLATOR).setDuration(DURATION).translationY(0).translationX(0).withEndAction(new HideKeyboardRunnable2(SearchNewActivity.this)).start();
			lastClickTime = nowTime;
		}
	}

	@Override
	public final void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.ytx_activity_new_search);
		mRect = getIntent().getSourceBounds();
		// Missing extra falls back to 2, the detail-page behaviour.
		type = getIntent().getIntExtra("FROM", 2);
		// status bar height, -1 when the system resource is missing
		int statusBarId = getResources().getIdentifier("status_bar_height", "dimen", "android");
		// Example: source top 300 px and status bar 72 px give 228. If the resource is missing,
		// subtracting -1 gives 301.
		translationY = mRect.top - (statusBarId > 0 ? getResources().getDimensionPixelSize(statusBarId) : -1);
		searchLayout = findViewById(R.id.search_layout);
		clearBtn = findViewById(R.id.clear_btn);
		clearBtn.setOnClickListener(new ClearClickListener(SearchNewActivity.this));

		searchEt = (EditText) findViewById(R.id.input_search_et);
		searchEt.addTextChangedListener(new SearchTextWatcher2(SearchNewActivity.this));
		cancelBtn = findViewById(R.id.cancel_btn);
		cancelBtn.setOnClickListener(new SearchBackClickListener(SearchNewActivity.this));
		divideLineView = findViewById(R.id.divider_line);
		bottomLayout = findViewById(R.id.bottom_layout);
		mEmptyView = (TextView) findViewById(R.id.ytx_empty_tv);
		mSearchAdapter = new SearchAdapter(SearchNewActivity.this, new ActivityCallback(SearchNewActivity.this));
		mListView = (ListView) findViewById(R.id.ytx_search_result_list);
		mListView.setAdapter(mSearchAdapter);
		mListView.setOnItemClickListener(new ItemClickListener(SearchNewActivity.this));
		mListView.setOnScrollListener(new SearchListScrollListener(SearchNewActivity.this));
		final LinearLayout.LayoutParams searchLayoutParams = (LinearLayout.LayoutParams) searchLayout.getLayoutParams();
		// Places the bar at the launch position with a top margin of translationY, then animates
		// it by -translationY. The two cancel out, so it ends flush with the top of the content
		// area.
		searchLayoutParams.setMargins(0, translationY, 0, 0);
		searchLayout.setLayoutParams(searchLayoutParams);
		searchLayout.animate().setInterpolator(DEFAULT_INTERPOLATOR).setDuration(DURATION).translationY(-translationY).translationX(0).withEndAction(new SearchBarRevealTask(SearchNewActivity.this)).start();
	}
}
