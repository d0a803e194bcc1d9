/*
 * Applies an incremental favorites sync to the local database when the server result code is
 * "000000". Returned items become Favorite rows, with any favoriteId already stored skipped. Ids
 * listed as deleted are removed. The new sync time is saved per account. The presenter's load time
 * is then set and favorites of type 1 are reloaded. Any other result code changes nothing.
 */
package app.core;

import org.greenrobot.greendao.query.WhereCondition;

import com.yuntongxun.plugin.common.AppMgr;
import com.yuntongxun.plugin.favorite.dao.bean.Favorite;
import com.yuntongxun.plugin.favorite.dao.bean.FavoriteDao;

import java.util.ArrayList;
import java.util.List;

public final class FavoriteSyncCallback extends ApiCallback {
    final FavoritePresenter presenter;
    final int type;

    public FavoriteSyncCallback(FavoritePresenter presenter) {
        super();
        this.presenter = presenter;
        // The reload at the end of onGetResult always requests type 1.
        this.type = 1;
    }

    @Override // app.core.ApiCallback
    public final void onGetResult(ApiResponse3 apiResponse3, Object obj) {
        CollectData collectData = (CollectData) obj;
        if ("000000".equals(apiResponse3.getCode())) {
            FavoritePresenter favoritePresenter = this.presenter;
            String str;
            // With no data, nothing is written and the load time comes from MiscUtils.buildString
            // instead.
            if (collectData == null) {
                str = MiscUtils.buildString(new StringBuilder(), "");
            } else {
                List<CollectData.CollectItem> items = collectData.getCollects();
                ArrayList<Favorite> favorites = new ArrayList<>();
                for (CollectData.CollectItem item : items) {
                    Favorite favorite = new Favorite();
                    favorite.setFavoriteId(item.getCollectId());
                    favorite.setType(item.getType());
                    favorite.setDomain(item.getTxtContent());
                    favorite.setTime(item.getCreateTime());
                    favorite.setFromAccount(item.getFromAccount());
                    favorites.add(favorite);
                }
                FavoriteManager favoriteHelper = FavoriteManager.getInstance();
                // If the DAO is missing, no inserts happen, but deletions and the sync-time save
                // still run.
                if (favoriteHelper.dao != null) {
                    for (Favorite favorite : favorites) {
                        // skip favorites that are already stored
                        if (favoriteHelper.dao != null) {
                            WhereCondition condition = FavoriteDao.Properties.FavoriteId.eq(favorite.getFavoriteId());
                            if (favoriteHelper.dao.queryBuilder().where(condition).list().size() > 0) {
                                continue;
                            }
                        }
                        favoriteHelper.insert(favorite);
                    }
                }
                for (Integer deletedId : collectData.getDelCollectIds()) {
                    int id = deletedId;
                    FavoriteManager deleteHelper = FavoriteManager.getInstance();
                    // Deleted ids arrive as integers but are stored as strings, so they are
                    // converted before matching.
                    String favoriteId = "" + id;
                    if (deleteHelper.dao == null) {
                        continue;
                    }
                    WhereCondition condition = FavoriteDao.Properties.FavoriteId.eq(favoriteId);
                    deleteHelper.dao.queryBuilder().where(condition).buildDelete().executeDeleteWithoutDetachingEntities();
                }
                // The sync time is stored under a key that includes the current account, so each
                // account keeps its own sync point.
                AppMgr.getPreferences().edit().putString("FAVORITE_SYNCTIME_" + AppMgr.getAccount(), collectData.getSynctime()).commit();
                Favorite first = favorites.isEmpty() ? null : favorites.get(0);
                // Example: a first favorite with time "1000" sets the load time to "1002". A
                // non-numeric time makes Long.parseLong throw NumberFormatException.
                str = first == null ? MiscUtils.buildString(new StringBuilder(), "") : "" + (Long.parseLong(first.getTime()) + 2L);
            }
            FavoritePresenter.setLoadTime(favoritePresenter, str);
            this.presenter.loadFavorites(this.type);
        }
    }
}
