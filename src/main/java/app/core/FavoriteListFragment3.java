/*
 * Fragment that shows the user's favorites in a vertical list and reacts to actions on them.
 * Launch options (type, session id, file-transfer flag) come from the host activity's intent in
 * onCreate, before onActivityCreated builds the list. onMessage uses those options to choose
 * between previewing and opening a message. The favorites list is shared by reference with the
 * adapter, so each removal is followed by an adapter notification. Static accessors expose private
 * fields to helper listener classes, and a broadcast receiver drops favorites deleted elsewhere.
 */
package app.core;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.yuntongxun.ecsdk.ECMessage;
import com.yuntongxun.plugin.common.ui.AbsRongXinActivity;
import com.yuntongxun.plugin.favorite.R;
import com.yuntongxun.plugin.favorite.dao.bean.Favorite;

import java.util.ArrayList;
import java.util.List;

public class FavoriteListFragment3 extends ReceiverFragment implements FavoriteListener {
    /**
     * Default for extra_type. Type 0 previews a message and type 1 opens it in a session.
     */
    public static final int TYPE_MESSAGE;
    private FavoriteListAdapter mAdapter;
    private RecyclerView mRecyclerView;
    /**
     * This same instance is handed to the adapter. It is only cleared and refilled, never
     * replaced, so the adapter keeps seeing its contents.
     */
    private List<Favorite> favoriteList = new ArrayList();
    private int type;
    private String sessionId;
    private boolean isFileTransfer;

    static {
        TYPE_MESSAGE = 0;
    }

    private String favoriteType;

    /**
     * The static getters give helper listener classes read access to private state.
     */
    public static List getFavoriteList(FavoriteListFragment3 favoriteListFragment3) {
        return favoriteListFragment3.favoriteList;
    }

    public static int getType(FavoriteListFragment3 favoriteListFragment3) {
        return favoriteListFragment3.type;
    }

    public static String getSessionId(FavoriteListFragment3 favoriteListFragment3) {
        return favoriteListFragment3.sessionId;
    }

    public static boolean isFileTransfer(FavoriteListFragment3 favoriteListFragment3) {
        return favoriteListFragment3.isFileTransfer;
    }

    /**
     * Shows a dialog for the favorite at position, with action and delete listeners. Any
     * exception, such as a position outside the list, is swallowed and no dialog appears.
     */
    public static void showDeleteConfirm(FavoriteListFragment3 favoriteListFragment3, int position) {
        // Dereferences the argument, so a null fragment throws before the try block.
        favoriteListFragment3.getClass();
        try {
            Favorite favorite = favoriteListFragment3.favoriteList.get(position);
            MenuHelper customDialog = new MenuHelper(favoriteListFragment3.getActivity());
            customDialog.setOnCreateActionMenuListener(new FavoriteActionMenuListener(favoriteListFragment3, favorite));
            customDialog.setOnActionMenuSelectedListener(new FavoriteDeleteListener(favoriteListFragment3, favorite, position));
            customDialog.show();
        } catch (Exception e) {
            // ignored
        }
    }

    public static String getFavoriteType(FavoriteListFragment3 favoriteListFragment3) {
        return favoriteListFragment3.favoriteType;
    }

    /**
     * Both presenter accessors return the same inherited mPresenter field.
     */
    public static BasePresenter getPresenterField(
            FavoriteListFragment3 favoriteListFragment3) {
        return favoriteListFragment3.mPresenter;
    }

    public static BasePresenter getPresenterHolder(
            FavoriteListFragment3 favoriteListFragment3) {
        return favoriteListFragment3.mPresenter;
    }

    @Override
    public final void onError(int position) {
        // Removes the entry at position from the shared list and reports just that index to the
        // adapter. The position must still be valid in the list.
        this.favoriteList.remove(position);
        this.mAdapter.notifyItemRemoved(position);
    }

    @Override
    public final void onFavoriteSelected(Favorite favorite) {
        // The dialog is dismissed before the null check, so it closes even when no favorite is
        // given.
        dismissDialog();
        if (favorite != null) {
            FavoriteActions.openFavorite((AbsRongXinActivity) getActivity(), favorite);
        }
    }

    @Override
    public final void onMessage(ECMessage eCMessage) {
        dismissDialog();
        if (eCMessage != null) {
            // Type 1 opens the message using sessionId and isFileTransfer, type 0 previews it, and
            // any other type does nothing.
            int currentType = this.type;
            if (currentType != 1) {
                if (currentType == 0) {
                    FavoriteActions.forwardMessage(getActivity(), eCMessage);
                }
            } else {
                FavoriteActions.sendMessage(getActivity(), eCMessage, this.sessionId, this.isFileTransfer);
            }
        }
    }

    /**
     * Left empty; the list is filled directly from FavoriteManager in onActivityCreated instead.
     */
    @Override
    public final void onFavoritesLoaded(List<Favorite> list) {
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
        // The base class handles the broadcast first.
        super.handleReceiver(context, intent);
        String action = intent.getAction();
        if ("action_delete_favorite".equals(action)) {
            Favorite favorite = (Favorite) intent.getSerializableExtra("favorite");
            if (favorite != null) {
                // Removal matches by equals against the deserialized favorite. The whole list is
                // refreshed because the removed index is unknown.
                this.favoriteList.remove(favorite);
                this.mAdapter.notifyDataSetChanged();
            }
        }
    }

    @Override
    public final void onActivityCreated(Bundle bundle) {
        super.onActivityCreated(bundle);
        this.mRecyclerView = (RecyclerView) findViewById(R.id.recyclerView);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
        // Orientation 1 is vertical.
        linearLayoutManager.setOrientation(RecyclerView.VERTICAL);
        this.mRecyclerView.setLayoutManager(linearLayoutManager);
        FavoriteListAdapter favoriteListAdapter = new FavoriteListAdapter(getActivity(), this.favoriteList);
        this.mAdapter = favoriteListAdapter;
        favoriteListAdapter.setItemClickListener(new FavoriteItemClickListener(this));
        this.mRecyclerView.setAdapter(this.mAdapter);
        findViewById(R.id.search_view).setOnClickListener(new FavoriteSearchClickListener(this));
        // Loads at most 20 favorites of the type given in the fragment arguments.
        ArrayList queryFavorites = FavoriteManager.getInstance().queryFavorites(MiscUtils.buildString(new StringBuilder(), ""), 20, this.favoriteType);
        this.favoriteList.clear();
        for (int i = 0; i < queryFavorites.size(); i++) {
            // Keeps a favorite when its domain is empty or not excluded by CallTypes. For example,
            // an empty domain is kept and an excluded domain is dropped.
            if (TextUtils.isEmpty(((Favorite) queryFavorites.get(i)).getDomain()) || !CallTypes.isCallType(((Favorite) queryFavorites.get(i)).getDomain())) {
                this.favoriteList.add((Favorite) queryFavorites.get(i));
            }
        }
        this.mAdapter.notifyDataSetChanged();
        // The delete receiver is registered only after the list is first populated.
        registerReceiver(new String[]{"action_delete_favorite"});
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // Requires fragment arguments; a null arguments bundle would throw here.
        this.favoriteType = getArguments().getString("favoriteType");
        // These values come from the host activity's intent, not the fragment arguments. A missing
        // extra_type falls back to TYPE_MESSAGE (0).
        this.type = getActivity().getIntent().getIntExtra("extra_type", TYPE_MESSAGE);
        this.sessionId = getActivity().getIntent().getStringExtra("extra_session_id");
        this.isFileTransfer = getActivity().getIntent().getBooleanExtra("extra_is_file_transfer", false);
    }

    @Override
    public final void onFavoritesSearched(List<Favorite> list) {
    }
}
