/*
 * Shows the user's favorites in a RecyclerView and handles taps in one of two modes read from the
 * host intent. In mode 0 a tapped item is opened according to its type; in mode 1 it is forwarded
 * to the session named in the intent. onCreate reads the mode, and onActivityCreated builds the
 * adapter stack and asks the presenter for page 1 and a sync. The FavoriteListener callbacks then
 * fill or replace favoriteList and set the load-more mode. The static methods let separate
 * listener and action classes reach this fragment's private state, and a broadcast receiver drops
 * favorites deleted elsewhere.
 */
package app.core;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.yuntongxun.ecsdk.ECDevice;
import com.yuntongxun.ecsdk.ECMessage;
import com.yuntongxun.ecsdk.im.ECFileMessageBody;
import com.yuntongxun.ecsdk.platformtools.ECHandlerHelper;
import com.yuntongxun.plugin.common.AppMgr;
import com.yuntongxun.plugin.common.ui.AbsRongXinActivity;
import com.yuntongxun.plugin.favorite.R;
import com.yuntongxun.plugin.favorite.dao.bean.Favorite;
import com.yuntongxun.plugin.favorite.ui.FavoriteDetailActivity;
import com.yuntongxun.plugin.favorite.view.FavoriteHeadView;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class FavoriteListFragment extends ReceiverFragment implements FavoriteListener {
    /**
     * Mode value for browsing; the forwarding mode is the literal 1, which has no constant of its
     * own.
     */
    public static final int TYPE_FAVORITE = 0;

    private RecyclerView mRecyclerView;
    /**
     * Outermost adapter and the one the RecyclerView holds, so every notify call and load-mode
     * change goes through it.
     */
    private FavoriteLoadMore mAdapter;
    private FavoriteListAdapter baseAdapter;
    /**
     * Header adapter; while it is non-null, each adapter position is one ahead of the matching
     * favoriteList index.
     */
    private FavoriteHeadAdapter headAdapter;

    private int type;
    private String sessionId;
    private boolean isFileTransfer;
    /**
     * Backing list: appended to page by page in onFavoritesLoaded, replaced in
     * onFavoritesSearched, and trimmed by the delete broadcast and by onError.
     */
    private List<Favorite> favoriteList = new ArrayList<>();
    private FavoriteHeadView.OnFavoriteTypeSelectedListener favoriteTypeSelectedListener;

    /**
     * Static accessors like this one let listener and action classes outside the fragment read its
     * private fields; the three presenter accessors below all return the same mPresenter.
     */
    public static List<Favorite> getFavoriteList(FavoriteListFragment fragment) {
        return fragment.favoriteList;
    }

    public static FavoriteHeadAdapter getHeadAdapter(FavoriteListFragment fragment) {
        return fragment.headAdapter;
    }

    public static BasePresenter getPresenterOf(FavoriteListFragment fragment) {
        return fragment.mPresenter;
    }

    public static BasePresenter accessPresenter(FavoriteListFragment fragment) {
        return fragment.mPresenter;
    }

    /**
     * Routes a tap on an item. In mode 0 the favorite's type string decides: 3 opens its URL as a
     * web page, and 7 with content asks the presenter to load it behind a progress dialog. 7
     * without content opens the favorite directly, 8 opens a map, and anything else opens
     * FavoriteDetailActivity. In mode 1 every tap is forwarded, and any other mode does nothing.
     */
    public static void handleFavoriteClick(FavoriteListFragment fragment, Favorite favorite) {
        int type = fragment.type;
        if (type == TYPE_FAVORITE) {
            if ("3".equals(favorite.getType())) {
                WebUrlHelper.openWebViewWithTitle(fragment.getActivity(), favorite.getUrl(), favorite.getUrlTitle());
                return;
            }
            if ("7".equals(favorite.getType()) && !TextHelper.isEmpty(favorite.getContent())) {
                fragment.showPostingDialog();
                ((FavoritePresenter) fragment.mPresenter).openFavorite(fragment.getActivity(), favorite);
                return;
            }
            if ("7".equals(favorite.getType()) && TextHelper.isEmpty(favorite.getContent())) {
                FavoriteActions.openFavorite(fragment.getActivity(), favorite);
                return;
            }
            if ("8".equals(favorite.getType())) {
                Activity activity = fragment.getActivity();
                Intent intent = new Intent();
                try {
                    // A type 8 favorite's content is JSON with content, latitude and longitude
                    // strings; a JSONException is only printed, and the map screen is then started
                    // without the location extras.
                    JSONObject object = new JSONObject(favorite.getContent());
                    String address = object.getString("content");
                    String latitude = object.getString("latitude");
                    String longitude = object.getString("longitude");
                    intent.putExtra("com.yuntongxun.rongxin.location_lat", Double.valueOf(latitude));
                    intent.putExtra("com.yuntongxun.rongxin.location_lng", Double.valueOf(longitude));
                    intent.putExtra("com.yuntongxun.rongxin.location_addr", address);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                // The location proxy screen is used only when the app language is not traditional
                // Chinese and the build is not international; otherwise the Google Maps screen is
                // used.
                if (!AppMgr.getLanguage().equals(AppConfig.TRADITIONAL_CHINESE) && !AppConfig.isGlobalFlavor()) {
                    intent.setClassName(activity, "com.yuntongxun.plugin.location.ui.RongXinProxyUI");
                } else {
                    intent.setClassName(activity, "com.yuntongxun.plugin.location.ui.googleMap.MapsActivity");
                }
                activity.startActivity(intent);
                return;
            }
            Intent intent = new Intent(fragment.getActivity(), FavoriteDetailActivity.class);
            intent.putExtra("extra_favorite", favorite);
            fragment.startActivity(intent);
            return;
        }
        // Forward mode: onMessage later dismisses this dialog and, in this mode, sends the
        // resulting message to sessionId.
        if (type == 1) {
            fragment.showPostingDialog();
            ((FavoritePresenter) fragment.mPresenter).sendFavoriteMessage(fragment.getActivity(), favorite,
                    fragment.sessionId, fragment.isFileTransfer);
        }
    }

    public static int getType(FavoriteListFragment fragment) {
        return fragment.type;
    }

    public static void showFavoriteMenu(FavoriteListFragment fragment, int position) {
        // Any exception, such as a position outside the list, is swallowed and no menu is shown.
        try {
            // The header takes adapter position 0, so one is subtracted; for example, position 3
            // maps to favoriteList index 2. headAdapter is null only before onActivityCreated.
            int offset = fragment.headAdapter == null ? 0 : 1;
            Favorite favorite = fragment.favoriteList.get(position - offset);
            FavoriteMenuDialog dialog = new FavoriteMenuDialog(fragment.getActivity());
            dialog.setOnForwardClickListener(new ForwardFavoriteAction(fragment, favorite));
            // The delete action receives the raw adapter position, not the list index.
            dialog.setOnDeleteClickListener(new DeleteFavoriteAction(fragment, favorite, position));
            dialog.show();
        } catch (Exception e) {}
    }

    public static FavoriteLoadMore getLoadMoreAdapter(FavoriteListFragment fragment) {
        return fragment.mAdapter;
    }

    public static String getSessionId(FavoriteListFragment fragment) {
        return fragment.sessionId;
    }

    public static boolean isFileTransfer(FavoriteListFragment fragment) {
        return fragment.isFileTransfer;
    }

    public static BasePresenter currentPresenter(FavoriteListFragment fragment) {
        return fragment.mPresenter;
    }

    @Override
    public final int getLayoutId() {
        return R.layout.fragment_favorites;
    }

    @Override
    public final BasePresenter getPresenter() {
        // Builds a new presenter bound to the current activity on every call.
        return new FavoritePresenter(getActivity());
    }

    @Override
    public final void handleReceiver(Context context, Intent intent) {
        super.handleReceiver(context, intent);
        final String action = intent.getAction();
        // Only the deletion broadcast registered in onActivityCreated is handled. The favorite is
        // removed by equals, so the broadcast copy must compare equal to the listed one.
        if ("action_delete_favorite".equals(action)) {
            Favorite favorite = (Favorite) intent.getSerializableExtra("favorite");
            if (favorite != null) {
                favoriteList.remove(favorite);
                mAdapter.notifyDataSetChanged();
                // Mode 3 is set every time the list becomes empty.
                if (favoriteList.size() <= 0) {
                    mAdapter.setLoadMode(3);
                }
            }
        }
    }

    @Override
    public final void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        mRecyclerView = (RecyclerView) findViewById(R.id.recyclerView);
        LinearLayoutManager llm = new LinearLayoutManager(getActivity());
        llm.setOrientation(LinearLayoutManager.VERTICAL);
        mRecyclerView.setLayoutManager(llm);

        // The adapters are nested: the list adapter sits inside the header adapter, which sits
        // inside the load-more adapter. Positions reported to listeners therefore include the
        // header row.
        baseAdapter = new FavoriteListAdapter(getActivity(), favoriteList);
        headAdapter = new FavoriteHeadAdapter(getActivity(), baseAdapter);
        mAdapter = new FavoriteLoadMore(getActivity(), headAdapter);
        mRecyclerView.setAdapter(mAdapter);
        mAdapter.notifyDataSetChanged();

        baseAdapter.setItemClickListener(new FavoriteItemClickListener(this));
        // favoriteTypeSelectedListener comes from onAttach and stays null when the host activity
        // does not implement the interface.
        if (headAdapter != null) {
            headAdapter.setOnFavoriteTypeSelectedListener(favoriteTypeSelectedListener);
        }
        mAdapter.setOnLoadMoreListener(new LoadMoreListener(this));

        // Once all listeners are in place, page 1 is requested and a sync is started, and then the
        // receiver for deletions is registered.
        findViewById(R.id.search_view).setOnClickListener(new FavoriteSearchClickListener(this));
        ((FavoritePresenter) mPresenter).loadFavorites(1);
        ((FavoritePresenter) mPresenter).syncFavorites();
        registerReceiver(new String[]{"action_delete_favorite"});
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        // The listener is taken from the host activity only when the activity implements the
        // interface.
        if (getActivity() != null && getActivity() instanceof
                FavoriteHeadView.OnFavoriteTypeSelectedListener) {
            favoriteTypeSelectedListener = (FavoriteHeadView.OnFavoriteTypeSelectedListener) getActivity();
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The mode, target session and file-transfer flag come from the host activity's intent.
        // Without extras the fragment browses in mode 0 and the flag is false; getActivity() must
        // already be non-null here.
        type = getActivity().getIntent().getIntExtra("extra_type", TYPE_FAVORITE);
        sessionId = getActivity().getIntent().getStringExtra("extra_session_id");
        isFileTransfer = getActivity().getIntent().getBooleanExtra("extra_is_file_transfer", false);
    }

    @Override
    public final void onFavoritesSearched(List<Favorite> favorites) {
        // Search results replace the list's contents rather than being appended.
        this.favoriteList.clear();
        this.favoriteList.addAll(favorites);
        FavoritePresenter presenter = (FavoritePresenter) mPresenter;
        FragmentActivity activity = getActivity();
        List<Favorite> favoriteList = this.favoriteList;
        // Download the remote file of type 7 favorites into the storage directory
        for (int i = 0; i < favoriteList.size(); i++) {
            Favorite favorite = favoriteList.get(i);
            // Only type 7 entries that have no inline content and no existing local file are
            // downloaded.
            if ("7".equals(favorite.getType()) && TextHelper.isEmpty(favorite.getContent())
                    && !CompositeHelper.fileExists(favorite.getLocalPath())) {
                // If the storage directory is not ready, it is prepared and the loop stops, so the
                // remaining entries are not downloaded in this pass.
                if (AppStorage.getFileDir() == null) {
                    AppStorage.requestStorage(activity);
                    break;
                }
                ECMessage message = ECMessage.createECMessage(ECMessage.Type.FILE);
                ECFileMessageBody body = new ECFileMessageBody();
                body.setRemoteUrl(favorite.getUrl());
                // The local file name is a hash of the current time in milliseconds and the list
                // index, followed by .txt.
                body.setLocalUrl(new File(AppStorage.getFileDir(),
                        DemoUtils.md5(System.currentTimeMillis() + "_" + i) + ".txt").getAbsolutePath());
                message.setBody(body);
                // The callback receives the presenter, the favorite, its list index i and the list
                // itself.
                ECDevice.getECChatManager()
                        .downloadMediaMessage(message, new FavoriteDownloadCallback(presenter, favorite, i, favoriteList));
            }
        }
        // Mode 2 is set after every search, whatever the result size.
        mAdapter.setLoadMode(2);
        mAdapter.notifyDataSetChanged();
        // 更新加载时间
        if (mPresenter != null) {
            ((FavoritePresenter) mPresenter).updateLoadTime(this.favoriteList);
        }
    }

    @Override
    public final void onFavoritesLoaded(final List<Favorite> favorites) {
        // Runs on the UI thread after 500 ms and appends the page to favoriteList; a null page
        // changes nothing.
        ECHandlerHelper.postDelayedRunnOnUI(new Runnable() {
            @Override
            public void run() {
                if (favorites != null) {
                    favoriteList.addAll(favorites);
                    // An empty list sets mode 3, and a page shorter than FavoritePresenter.limit
                    // sets mode 1. With a limit of 20, a page of 12 gives mode 1, while a full
                    // page of 20 keeps the current mode.
                    if (favoriteList.size() <= 0) {
                        mAdapter.setLoadMode(3);
                    } else if (favorites.size() < FavoritePresenter.limit) {
                        mAdapter.setLoadMode(1);
                    }
                    if (mPresenter != null) {
                        ((FavoritePresenter) mPresenter).updateLoadTime(favoriteList);
                    }
                    if (mAdapter != null) {
                        mAdapter.notifyDataSetChanged();
                    }
                }
            }
        }, 500);
    }

    @Override
    public final void onFavoriteSelected(Favorite favorite) {
        dismissDialog();
        if (favorite != null) {
            // The host activity must be an AbsRongXinActivity for this cast to succeed.
            FavoriteActions.openFavorite((AbsRongXinActivity) getActivity(), favorite);
        }
    }

    @Override
    public final void onError(int position) {
        // position is an adapter position: the list index drops one for the header, while
        // notifyItemRemoved takes the adapter position unchanged.
        int offset = headAdapter == null ? 0 : 1;
        favoriteList.remove(position - offset);
        mAdapter.notifyItemRemoved(position);
        if (favoriteList.size() <= 0) {
            mAdapter.setLoadMode(3);
        }
    }

    @Override
    public final void onMessage(ECMessage message) {
        dismissDialog();
        if (message != null) {
            // In mode 1 the message is sent to sessionId and in mode 0 it is opened; a null
            // message only closes the dialog.
            if (type == 1) {
                FavoriteActions.sendMessage(getActivity(), message, sessionId, isFileTransfer);
            } else if (type == TYPE_FAVORITE) {
                FavoriteActions.forwardMessage(getActivity(), message);
            }
        }
    }
}
