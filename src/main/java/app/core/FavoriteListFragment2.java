/*
 * Shows saved favorites in a four-column grid and turns a resulting message into a send or a
 * forward, depending on the launching intent. onCreate reads the type, session id and
 * file-transfer flag from the activity intent. onActivityCreated builds the grid, loads favorites
 * from FavoriteManager and registers for delete broadcasts. A delete broadcast, or an OK result
 * for request 1, removes the item from the shared list the adapter reads and then refreshes the
 * adapter. The public static accessors expose private state to other classes.
 */
package app.core;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.yuntongxun.ecsdk.ECMessage;
import com.yuntongxun.plugin.favorite.R;
import com.yuntongxun.plugin.favorite.dao.bean.Favorite;

import java.util.ArrayList;
import java.util.List;

public class FavoriteListFragment2 extends ReceiverFragment implements FavoriteListener{

    public static final int DEFAULT_TYPE=0;
    /**
     * The adapter holds this same list instance, so it must be changed in place (clear, addAll,
     * remove), never reassigned.
     */
    private List<Favorite> favoriteList=new ArrayList<>();//data collection
    private RecyclerView recyclerView;//RecyclerView control
    private FavoriteMediaAdapter mAdapter;//data adapter
    /**
     * Set from outside through setCurrentFavorite; an OK result for request 1 removes it from the
     * list.
     */
    private Favorite currentFavorite;
    /**
     * DEFAULT_TYPE (0) sends and 1 forwards; any other value makes onMessage only close the
     * dialog.
     */
    private int type;
    private String sessionId;
    private boolean isFileTransfer;

    public static List getFavoriteList(FavoriteListFragment2 fragment) {
        return fragment.favoriteList;
    }

    public static int getType(FavoriteListFragment2 fragment) {
        return fragment.type;
    }

    public static void setCurrentFavorite(FavoriteListFragment2 fragment, Favorite currentFavorite) {
        fragment.currentFavorite = currentFavorite;
    }

    public static String getSessionId(FavoriteListFragment2 fragment) {
        return fragment.sessionId;
    }

    public static boolean isFileTransfer(FavoriteListFragment2 fragment) {
        return fragment.isFileTransfer;
    }

    @Override
    public final int getLayoutId() {
        return R.layout.fragment_favorites;
    }

    @Override
    public final BasePresenter getPresenter() {
        return new FavoritePresenter(getActivity());
    }

    @Override
    public final void handleReceiver(Context context, Intent intent) {
        super.handleReceiver(context, intent);
        String action = intent.getAction();
        if ("action_delete_favorite".equals(action)) {
            Favorite deleted = (Favorite) intent.getSerializableExtra("favorite");
            if (deleted != null) {
                // remove matches by equals, and the deserialized extra is a different object, so
                // the item is removed only if Favorite's equals matches by value.
                favoriteList.remove(deleted);
                mAdapter.notifyDataSetChanged();
            }
        }
    }

    @Override
    public final void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        View searchView = findViewById(R.id.search_view);
        searchView.setVisibility(View.GONE);
        recyclerView = (RecyclerView) findViewById(R.id.recyclerView);
        recyclerView.setLayoutManager(new GridLayoutManager(getActivity(),4));
        mAdapter = new FavoriteMediaAdapter(R.layout.layout_favorite_media,getActivity(), favoriteList);
        mAdapter.setItemClickListener(new FavoriteItemClickListener(this));
        recyclerView.setAdapter(mAdapter);
        // The query runs on the calling thread, and the results replace the list contents in place
        // so the adapter sees them.
        List<Favorite> favorites = FavoriteManager.getInstance().queryFavorites(StringBuilderHelper.buildString(new StringBuilder(), ""),20,"2","5");
        favoriteList.clear();
        favoriteList.addAll(favorites);
        mAdapter.notifyDataSetChanged();
        // Registration comes after the initial load, so delete broadcasts sent before this point
        // are not received.
        registerReceiver(new String[]{"action_delete_favorite"});
    }

    @Override
    public final void onFavoriteSelected(Favorite favorite) {

    }

    @Override
    public final void onFavoritesSearched(List<Favorite> favorites) {

    }

    @Override
    public final void onFavoritesLoaded(List<Favorite> favorites) {

    }

    @Override
    public final void onMessage(ECMessage message) {
        // The dialog is closed first so it goes away even when message is null.
        dismissDialog();
        if (message == null) {
            return;
        }
        if (type == 1) {
            FavoriteActions.sendMessage(getActivity(), message, sessionId, isFileTransfer);
            return;
        }
        if (type == DEFAULT_TYPE) {
            FavoriteActions.forwardMessage(getActivity(), message);
        }
    }

    @Override
    public final void onError(int reason) {

    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode != Activity.RESULT_OK) {
            Logger6.logVerbose("onActivityResult: bail due to resultCode=" + resultCode);
            return;
        }
        if (requestCode == 1) {
            // Removing a currentFavorite that was never set removes a null entry only if the list
            // holds one; otherwise the list is unchanged.
            favoriteList.remove(currentFavorite);
            mAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Read in onCreate so the fields are ready before any onMessage call; missing extras give
        // DEFAULT_TYPE, null and false.
        type = getActivity().getIntent().getIntExtra("extra_type", DEFAULT_TYPE);
        sessionId = getActivity().getIntent().getStringExtra("extra_session_id");
        isFileTransfer = getActivity().getIntent().getBooleanExtra("extra_is_file_transfer", false);
    }
}
