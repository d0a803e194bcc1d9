/*
 * Searches saved favorites by keyword and acts on the chosen result. onCreate reads the intent
 * extras and wires the search field, the buttons and a RecyclerView whose adapter shares
 * favoriteList. It then brings up the keyboard; static helpers expose state and actions to code
 * outside the class, and performSearch refills the list from FavoriteManager. What opening a
 * result does depends on the extra_type mode: mode 0 opens the favorite, and mode 1 sends it to
 * the session from the intent. Slower actions show a posting dialog and go through
 * FavoritePresenter, and the onMessage and onFavoriteSelected callbacks dismiss that dialog before
 * acting.
 */
package com.yuntongxun.plugin.favorite.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.IBinder;
import android.text.TextUtils;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.yuntongxun.ecsdk.ECMessage;
import com.yuntongxun.plugin.common.ui.AbsRongXinActivity;
import com.yuntongxun.plugin.common.ui.SuperPresenterActivity;
import com.yuntongxun.plugin.favorite.R;
import com.yuntongxun.plugin.favorite.dao.bean.Favorite;

import java.util.ArrayList;
import java.util.List;

import app.core.BasePresenter;
import app.core.FavoriteActions;
import app.core.FavoriteDeleteCallback;
import app.core.FavoriteItemListener;
import app.core.FavoriteListAdapter;
import app.core.FavoriteListener;
import app.core.FavoriteManager;
import app.core.FavoriteMenuCallback;
import app.core.FavoritePresenter;
import app.core.FavoriteScrollListener;
import app.core.FavoriteSearchClearListener;
import app.core.FavoriteSearchWatcher;
import app.core.LogUtil;
import app.core.MenuHelper;
import app.core.SearchCancelListener;
import app.core.ShowKeyboardRunnable;
import app.core.WebUrlHelper;

public class FavoriteSearchActivity extends SuperPresenterActivity implements FavoriteListener {

    private RecyclerView mRecyclerView;
    private FavoriteListAdapter mAdapter;
    private TextView emptyTv;
    private TextView searchTypeTv;
    /**
     * Optional filter from the intent: null or empty searches without a type label, "3" labels the
     * search as links, and any other value labels it as files.
     */
    private String favoriteType;
    /**
     * Mode from "extra_type", 0 when absent: 0 opens favorites and forwards messages, 1 sends to
     * sessionId, and any other value makes openFavorite and onMessage do nothing.
     */
    private int type;
    private String sessionId;
    private boolean isFileTransfer;
    private View clearBtn;
    private View cancelBtn;
    private EditText searchEt;
    /**
     * This same list instance is handed to the adapter in onCreate, so every update changes it in
     * place and then notifies the adapter; assigning a new list would leave the adapter showing
     * the old one.
     */
    private List<Favorite> favoriteList = new ArrayList();

    public static EditText getSearchEt(FavoriteSearchActivity favoriteSearchActivity) {
        return favoriteSearchActivity.searchEt;
    }

    /**
     * There are three outcomes for two views: empty text hides both the list and the empty label,
     * no hits or an error show only the empty label, and hits show only the list. For example,
     * clearing the field after searching for "a" empties favoriteList and hides both views.
     */
    public static void performSearch(FavoriteSearchActivity mFlavoriteSearchActivity, CharSequence charSequence) {
        if (TextUtils.isEmpty(charSequence)) {
            mFlavoriteSearchActivity.favoriteList.clear();
            mFlavoriteSearchActivity.mAdapter.notifyDataSetChanged();
            // 8 is View.GONE and 0 is View.VISIBLE.
            mFlavoriteSearchActivity.mRecyclerView.setVisibility(View.GONE);
            mFlavoriteSearchActivity.emptyTv.setVisibility(View.GONE);
        } else {
            String keyword = charSequence.toString();

            try {
                // FavoriteManager does the matching, given the keyword and the optional
                // favoriteType filter.
                ArrayList results = FavoriteManager.getInstance().searchFavorites(keyword, mFlavoriteSearchActivity.favoriteType);
                if (results.size() <= 0) {
                    mFlavoriteSearchActivity.favoriteList.clear();
                    mFlavoriteSearchActivity.mAdapter.notifyDataSetChanged();
                    mFlavoriteSearchActivity.mRecyclerView.setVisibility(View.GONE);
                    mFlavoriteSearchActivity.emptyTv.setVisibility(View.VISIBLE);
                } else {
                    mFlavoriteSearchActivity.mRecyclerView.setVisibility(View.VISIBLE);
                    mFlavoriteSearchActivity.emptyTv.setVisibility(View.GONE);
                    // The contents are replaced, not appended to, so each change of the text shows
                    // only the latest results.
                    mFlavoriteSearchActivity.favoriteList.clear();
                    mFlavoriteSearchActivity.favoriteList.addAll(results);
                    mFlavoriteSearchActivity.mAdapter.notifyDataSetChanged();
                }
            } catch (Exception e) {
                mFlavoriteSearchActivity.favoriteList.clear();
                mFlavoriteSearchActivity.mAdapter.notifyDataSetChanged();
                mFlavoriteSearchActivity.mRecyclerView.setVisibility(View.GONE);
                mFlavoriteSearchActivity.emptyTv.setVisibility(View.VISIBLE);
                LogUtil.e("FavoriteSearchActivity", e.getMessage(), e);
            }
        }

    }

    public static List getFavoriteList(FavoriteSearchActivity FavoriteSearchActivity) {
        return FavoriteSearchActivity.favoriteList;
    }

    public static void openFavorite(FavoriteSearchActivity favoriteSearchActivity, Favorite favorite) {
        if (favoriteSearchActivity.type == 0) {
            // In mode 0, type "3" opens a web view with the favorite's URL and title, "7" goes
            // through the presenter behind a posting dialog, and every other type starts
            // FavoriteDetailActivity.
            if ("3".equals(favorite.getType())) {
                WebUrlHelper.openWebViewWithTitle(favoriteSearchActivity, favorite.getUrl(), favorite.getUrlTitle());
            } else if ("7".equals(favorite.getType())) {
                favoriteSearchActivity.showPostingDialog();
                ((FavoritePresenter) favoriteSearchActivity.mPresenter).openFavorite(favoriteSearchActivity, favorite);
            } else {
                Intent intent = new Intent(favoriteSearchActivity, FavoriteDetailActivity.class);
                // The key must match the one FavoriteDetailActivity reads in onCreate, which calls
                // getType on the value at once.
                intent.putExtra("extra_favorite", favorite);
                favoriteSearchActivity.startActivity(intent);
            }
        } else if (favoriteSearchActivity.type == 1) {
            // Sending goes through the presenter behind a posting dialog, using the session id and
            // file-transfer flag read in onCreate.
            favoriteSearchActivity.showPostingDialog();
            ((FavoritePresenter) favoriteSearchActivity.mPresenter).sendFavoriteMessage(favoriteSearchActivity.getActivity(), favorite, favoriteSearchActivity.sessionId, favoriteSearchActivity.isFileTransfer);
        }
    }

    public static int getSearchType(FavoriteSearchActivity favoriteSearchActivity) {
        return favoriteSearchActivity.type;
    }

    /**
     * Both menu callbacks get the favorite at this position, and the delete callback also gets the
     * index itself; an index outside favoriteList throws inside the try, so no menu appears.
     */
    public static void showDeleteDialog(FavoriteSearchActivity favoriteSearchActivity, int i) {
        try {
            Favorite favorite = favoriteSearchActivity.favoriteList.get(i);
            MenuHelper menuHelper = new MenuHelper(favoriteSearchActivity.getActivity());
            menuHelper.setOnCreateActionMenuListener(new FavoriteMenuCallback(favoriteSearchActivity, favorite));
            menuHelper.setOnActionMenuSelectedListener(new FavoriteDeleteCallback(favoriteSearchActivity, favorite, i));
            menuHelper.show();
        } catch (Exception e) {
        }

    }

    public static boolean isFileTransferMode(FavoriteSearchActivity favoriteSearchActivity) {
        return favoriteSearchActivity.isFileTransfer;
    }

    public static BasePresenter getPresenterForSend(FavoriteSearchActivity favoriteSearchActivity) {
        return favoriteSearchActivity.mPresenter;
    }

    public static BasePresenter getPresenterForRemove(FavoriteSearchActivity favoriteSearchActivity) {
        return favoriteSearchActivity.mPresenter;
    }

    public static BasePresenter getPresenterForOpen(FavoriteSearchActivity favoriteSearchActivity) {
        return favoriteSearchActivity.mPresenter;
    }

    @Override
    public final BasePresenter getPresenter() {
        return new FavoritePresenter(this);
    }

    @Override
    public final boolean hasActionBar() {
        return false;
    }

    @Override
    public final int getLayoutId() {
        return R.layout.activity_favorite_search;
    }

    @Override
    public final String[] getReceiverAction() {
        // Lists the single action that handleReceiver below checks for.
        return new String[]{"action_delete_favorite"};
    }

    @Override
    public final void onCreate(Bundle ex) {
        super.onCreate(ex);
        this.favoriteType = this.getIntent().getStringExtra("favoriteType");
        // Absent extras leave mode 0, a null session id and isFileTransfer false.
        this.type = this.getIntent().getIntExtra("extra_type", 0);
        this.sessionId = this.getIntent().getStringExtra("extra_session_id");
        this.isFileTransfer = this.getIntent().getBooleanExtra("extra_is_file_transfer", false);
        this.searchTypeTv = (TextView) this.findViewById(R.id.search_type_tv);
        if (TextUtils.isEmpty(this.favoriteType)) {
            this.searchTypeTv.setVisibility(View.GONE);
        } else {
            this.searchTypeTv.setVisibility(View.VISIBLE);
            // Any non-empty filter other than "3" shows the file-type label.
            this.searchTypeTv.setText("3".equals(this.favoriteType) ? this.getString(R.string.ytx_favorite_link_type) : this.getString(R.string.ytx_favorite_file_type));
        }

        this.clearBtn = this.findViewById(R.id.clear_btn);
        this.clearBtn.setOnClickListener(new FavoriteSearchClearListener(this));
        this.emptyTv = (TextView) this.findViewById(R.id.empty_tv);
        this.searchEt = (EditText) this.findViewById(R.id.input_search_et);
        FavoriteSearchWatcher watcher = new FavoriteSearchWatcher(this);
        this.searchEt.addTextChangedListener(watcher);
        this.cancelBtn = this.findViewById(R.id.cancel_btn);
        this.cancelBtn.setOnClickListener(new SearchCancelListener(this));
        this.mRecyclerView = (RecyclerView) this.findViewById(R.id.recyclerView);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        this.mRecyclerView.setLayoutManager(linearLayoutManager);
        // The adapter holds favoriteList itself, so performSearch and the removal paths must
        // update that list before notifying.
        this.mAdapter = new FavoriteListAdapter(this, this.favoriteList);
        this.mAdapter.setItemClickListener(new FavoriteItemListener(this));
        this.mRecyclerView.setAdapter(this.mAdapter);
        this.mRecyclerView.addOnScrollListener(new FavoriteScrollListener(this));
        this.searchEt.requestFocus();
        // The keyboard runnable is posted 200 ms after the field asks for focus.
        this.searchEt.postDelayed(new ShowKeyboardRunnable(this), 200L);
    }

    /**
     * Closing also hides the keyboard, and passing 0 and 0 to overridePendingTransition means no
     * transition animation plays.
     */
    @Override
    public final void onBackPressed() {
        super.onBackPressed();
        this.hideSoftKeyboard();
        this.finish();
        this.overridePendingTransition(0, 0);
    }

    @Override
    public final void toggleSoftInput() {
        // Toggles only when the input method service, a focused view and its window token all
        // exist; otherwise nothing happens.
        InputMethodManager imm = (InputMethodManager) this.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            View currentFocus = this.getCurrentFocus();
            if (currentFocus != null) {
                IBinder windowToken = currentFocus.getWindowToken();
                if (windowToken != null) {
                    imm.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);
                }
            }
        }

    }

    @Override
    public final void onMessage(ECMessage ecMessage) {
        // The posting dialog is dismissed first, even when the message is null; after that, mode 1
        // sends to the session and mode 0 forwards the message.
        this.dismissDialog();
        if (ecMessage != null) {
            if (this.type == 1) {
                FavoriteActions.sendMessage(this.getActivity(), ecMessage, this.sessionId, this.isFileTransfer);
            } else if (this.type == 0) {
                FavoriteActions.forwardMessage(this.getActivity(), ecMessage);
            }
        }

    }

    @Override
    public final void onFavoriteRemoved(int position) {
        // Removes by index and uses notifyItemRemoved, so the items after it move up by one; the
        // index must still be valid in favoriteList.
        this.favoriteList.remove(position);
        this.mAdapter.notifyItemRemoved(position);
    }

    @Override
    public final void onFavoriteSelected(Favorite favorite) {
        // Dismisses the dialog, then passes a non-null favorite to FavoriteActions to open its
        // file, casting the activity to AbsRongXinActivity.
        this.dismissDialog();
        if (favorite != null) {
            FavoriteActions.openFavorite((AbsRongXinActivity) this.getActivity(), favorite);
        }

    }

    @Override
    public final void onFavoritesSearched(List<Favorite> list) {
    }

    @Override
    public final void onFavoritesLoaded(List<Favorite> list) {
    }

    @Override
    public final void handleReceiver(Context context, Intent intent) {
        super.handleReceiver(context, intent);
        if ("action_delete_favorite".equals(intent.getAction())) {
            Favorite delete = (Favorite) intent.getSerializableExtra("favorite");
            if (delete != null) {
                // List.remove(Object) drops the first element equal to the deserialized extra, so
                // Favorite.equals decides whether the row goes away; the whole adapter is then
                // refreshed.
                this.favoriteList.remove(delete);
                this.mAdapter.notifyDataSetChanged();
            }
        }

    }

}
