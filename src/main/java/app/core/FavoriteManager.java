/*
 * Reads favorites from the local database for lookup by id, paged listing and keyword search. A
 * lazily created shared instance wraps a dao from DatabaseManager; every query returns null or an
 * empty list when that dao is null. Listing and search run raw SQL that left-joins FAVORITE with
 * RXEMPLOYEE to pick up the sender's name, avatar, sex and md5. Each cursor row is mapped by
 * column position into a Favorite, and FavoriteJsonParser then fills the extended fields from the
 * DOMAIN column. Search relies on those parsed fields for its final filtering.
 */
package app.core;

import org.greenrobot.greendao.query.WhereCondition;

import android.database.Cursor;
import android.text.TextUtils;

import org.greenrobot.greendao.AbstractDao;
import com.yuntongxun.plugin.favorite.dao.bean.Favorite;
import com.yuntongxun.plugin.favorite.dao.bean.FavoriteDao;
import com.brivatia.sunlogin.entity.EntityUtils;

import java.util.ArrayList;

/**
 * 收藏管理类
 */
public class FavoriteManager extends DaoHelper<Favorite> {

    /**
     * Created on the first getInstance call and cleared by release. The next getInstance after a
     * release builds a fresh manager.
     */
    public static FavoriteManager instance;

    public static FavoriteManager getInstance() {
        if (null == instance) {
            instance = new FavoriteManager();
        }
        return instance;
    }

    @Override
    public final void release() {
        instance = null;
    }

    @Override
    public final AbstractDao createDao() {
        return DatabaseManager.getInstance().getDao(Favorite.class);
    }

    /**
     * 根据收藏的ID获取收藏
     */
    public Favorite getFavoriteById(final String id) {
        if (null == dao) {
            return null;
        }
        // Matches rows whose FavoriteId equals id. Only the first result is returned, after its
        // DOMAIN JSON is parsed into the object; null is returned when nothing matches.
        WhereCondition condition = FavoriteDao.Properties.FavoriteId.eq(id);
        ArrayList result = loadWhere(condition);
        if (result.size() > 0) {
            Favorite favorite = (Favorite) result.get(0);
            FavoriteJsonParser.getInstance().fillFavorite(favorite.getDomain(), favorite);
            return favorite;
        }
        return null;
    }

    /**
     * Writes a changed favorite (for example its new local path). With insertIfMissing the row is
     * inserted or replaced, otherwise only an existing row is updated.
     */
    public void updateFavorite(Favorite favorite, boolean insertIfMissing) {
        if (null == dao || favorite == null) {
            return;
        }
        if (insertIfMissing) {
            save(favorite, false);
        } else {
            update(favorite);
        }
    }

    /** Stores the favorite, replacing the row with the same key. */
    public void saveFavorite(Favorite favorite) {
        updateFavorite(favorite, true);
    }

    /**
     * Removes the favourite from the local store, by its favourite id.
     */
    public void deleteFavorite(Favorite favorite) {
        if (null == dao || favorite == null) {
            return;
        }
        dao.queryBuilder().where(FavoriteDao.Properties.FavoriteId.eq(favorite.getFavoriteId()))
                .buildDelete().executeDeleteWithoutDetachingEntities();
    }

    /**
     * 查询收藏
     */
    public ArrayList<Favorite> queryFavorites(final String time, final int limit, String... types) {
        ArrayList<Favorite> favoriteList = new ArrayList<>();
        if (null == dao) {
            return favoriteList;
        }
        String where = "";
        ArrayList<String> selectionArgs = new ArrayList<>();
        // Each type adds one placeholder compared with the type column; these are joined with OR
        // and wrapped in parentheses. For example, types "1" and "7" give two ? bound to "1" then
        // "7". An empty types array adds no type filter.
        if (types.length > 0) {
            for (String type : types) {
                StringBuilder filter = new StringBuilder();
                if (!TextUtils.isEmpty(where)) {
                    where = SharedHelpers.concat(where, " OR ");
                }
                where = filter.append(where).append("FAVORITE.")
                        .append(FavoriteDao.Properties.Type.columnName).append("= ").append("?").toString();
                selectionArgs.add(type);
            }
            where = CompositeHelper.concatStrings("(", where, ")");
        }
        // A non-empty time keeps only rows with a strictly earlier TIME, so passing the last
        // item's time fetches the next, older page. AND is inserted only when a type filter
        // already exists. Arguments are appended in the same order as their placeholders.
        if (!StringUtils2.isEmpty(time)) {
            StringBuilder loadSqlBuilder = CompositeHelper.newBuilderWith(where);
            where = CompositeHelper.appendThree(loadSqlBuilder, TextUtils.isEmpty(where) ? "" : " AND ",
                    "FAVORITE.TIME < ", "?");
            selectionArgs.add(time);
        }
        // 构造联合查询SQL
        StringBuilder StringBuilder = new StringBuilder("SELECT FAVORITE.FAVORITE_ID, FAVORITE.FROM_ACCOUNT, " +
                "FAVORITE.DOMAIN, FAVORITE.URL, FAVORITE.TYPE, FAVORITE.TIME, FAVORITE.LOCAL_PATH,"
                + " FAVORITE.MSG_ID, RXEMPLOYEE.UNM, RXEMPLOYEE.URL, RXEMPLOYEE.SEX, RXEMPLOYEE.MD5 "
                + "FROM FAVORITE LEFT OUTER JOIN RXEMPLOYEE ON FAVORITE.FROM_ACCOUNT = RXEMPLOYEE.ACCOUNT ");
        StringBuilder.append(!TextUtils.isEmpty(where) ? EntityUtils.concat(" WHERE ", where) : "");
        // Newest first, then capped by limit.
        String sql = SharedHelpers.concat(StringBuilder.toString(), " ORDER BY FAVORITE.TIME DESC");
        sql = SharedHelpers.concatWithInt(limit, sql, " LIMIT ");
        // The raw query runs on the WCDB SQLiteDatabase held in the wrapped database's delegate
        // field.
        Cursor cursor = dao.getDatabase().rawQuery(sql, selectionArgs.toArray(new String[0]));
        if (null != cursor && cursor.getCount() > 0) {
            while (cursor.moveToNext()) {
                try {
                    Favorite favorite = new Favorite();
                    // Indices follow the SELECT order exactly: 0 to 7 are FAVORITE columns
                    // including MSG_ID, and 8 to 11 are the RXEMPLOYEE columns, which are null
                    // when the LEFT OUTER JOIN finds no employee. Any change to the selected
                    // columns must shift these reads.
                    int i = 0;
                    favorite.setFavoriteId(cursor.getString(i++)); // ID
                    favorite.setFromAccount(cursor.getString(i++)); // 来源账号
                    favorite.setDomain(cursor.getString(i++)); // 收藏信息或路径
                    favorite.setUrl(cursor.getString(i++)); // 收藏信息或路径
                    favorite.setType(cursor.getString(i++)); // 收藏类型
                    favorite.setTime(cursor.getString(i++)); // 收藏时间
                    favorite.setLocalPath(cursor.getString(i++)); // 收藏文件本地路径
                    favorite.setMsgId(cursor.getString(i++));
                    favorite.setFromAccountName(cursor.getString(i++)); // 用户名
                    favorite.setFromAccountUrl(cursor.getString(i++)); // 用户头像路径
                    favorite.setFromAccountSex(cursor.getString(i++)); // 用户性别
                    favorite.setFromAccountMD5(cursor.getString(i++)); // 用户头像md5值

                    FavoriteJsonParser.getInstance().fillFavorite(favorite.getDomain(), favorite); // 解析扩展信息
                    favoriteList.add(favorite);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }

        if (null != cursor && !cursor.isClosed()) {
            cursor.close();
        }
        return favoriteList;
    }

    /**
     * 搜索收藏
     *
     * @param keyword 搜索的关键字
     * @param type    空为所有类型，1是文本消息，7是文件消息，3是链接消息
     */
    public ArrayList<Favorite> searchFavorites(final String keyword, final String type) {
        ArrayList<Favorite> results = new ArrayList<Favorite>();
        if (null == dao) {
            return results;
        }
        // 文本消息
        StringBuilder builder = new StringBuilder("FAVORITE.");
        EntityUtils.appendStrings(builder, FavoriteDao.Properties.Content.columnName,
                " LIKE ", "?", "  AND FAVORITE.");
        String favoriteContent = builder.append(FavoriteDao.Properties.Type.columnName).append("= '1' ").toString();
        // Content is matched as text inside the stored JSON: keyword abc yields
        // %"content":"%abc%"%. The keyword is a bound argument, but % or _ inside it still act as
        // LIKE wildcards; the contains checks below test it literally.
        String contentArg = "%\"content\":\"%" + keyword + "%\"%";
        // 链接消息
        StringBuilder urlBuilder = SharedHelpers.newBuilderOf("(FAVORITE.", FavoriteDao.Properties.Content.columnName,
                " LIKE ", "?", "  OR FAVORITE.");
        EntityUtils.appendStrings(urlBuilder, FavoriteDao.Properties.Content.columnName,
                " LIKE ", "?", ") AND FAVORITE.");
        // The link clause carries two placeholders, for urlTitle and urlDescription, in that
        // order.
        String favoriteUrl = urlBuilder.append(FavoriteDao.Properties.Type.columnName).append("= '3' ").toString();
        String urlTitleArg = "%\"urlTitle\":\"%" + keyword + "%\"%";
        String urlDescriptionArg = "%\"urlDescription\":\"%" + keyword + "%\"%";
        // 文件消息
        String favoriteFile = SharedHelpers.newBuilderOf("FAVORITE.",
                FavoriteDao.Properties.Content.columnName, " LIKE ", "?",
                "  AND FAVORITE.").append(FavoriteDao.Properties.Type.columnName).append("= '7' ").toString();
        String fileNameArg = "%\"fileName\":\"%" + keyword + "%\"%";
        // 构造联合查询SQL
        StringBuilder StringBuilder = new StringBuilder("SELECT FAVORITE.FAVORITE_ID, FAVORITE.FROM_ACCOUNT, " +
                "FAVORITE.DOMAIN, FAVORITE.URL, FAVORITE.TYPE, FAVORITE.TIME, FAVORITE.LOCAL_PATH," +
                " RXEMPLOYEE.UNM, RXEMPLOYEE.URL, RXEMPLOYEE.SEX, RXEMPLOYEE.MD5 " +
                "FROM FAVORITE LEFT OUTER JOIN RXEMPLOYEE ON " +
                "FAVORITE.FROM_ACCOUNT = RXEMPLOYEE.ACCOUNT ");
        String where = "";
        String[] selectionArgs = new String[0];
        // The argument order must follow the placeholder order: content, urlTitle, urlDescription,
        // fileName for all types. A type other than empty, 1, 3 or 7 leaves both the WHERE clause and
        // the arguments empty, so the newest rows of every type come back and only the checks
        // below narrow them.
        if (TextUtils.isEmpty(type)) {
            // 查询所有类型的收藏
            where = SharedHelpers.newBuilderOf(" WHERE (", favoriteContent, ") OR (",
                    favoriteUrl, ") OR (").append(favoriteFile).append(")").toString();
            selectionArgs = new String[]{contentArg, urlTitleArg, urlDescriptionArg, fileNameArg};
        } else if ("3".equals(type)) {
            // 查询链接类型的收藏
            where = EntityUtils.concat(" WHERE ", favoriteUrl);
            selectionArgs = new String[]{urlTitleArg, urlDescriptionArg};
        } else if ("7".equals(type)) {
            // 查询文件类型的收藏
            where = EntityUtils.concat(" WHERE ", favoriteFile);
            selectionArgs = new String[]{fileNameArg};
        } else if ("1".equals(type)) {
            // 查询文本类型的收藏
            where = EntityUtils.concat(" WHERE ", favoriteContent);
            selectionArgs = new String[]{contentArg};
        }
        StringBuilder.append(where);

        String sql = SharedHelpers.concat(StringBuilder.toString(), " ORDER BY FAVORITE.TIME DESC");
        // The limit of 20 applies before the in-memory filter, so fewer than 20 results can be
        // returned.
        sql = SharedHelpers.concat(sql, " LIMIT 20");
        Cursor cursor = dao.getDatabase().rawQuery(sql, selectionArgs);
        if (null != cursor && cursor.getCount() > 0) {
            while (cursor.moveToNext()) {
                try {
                    Favorite favorite = new Favorite();
                    // This SELECT has no MSG_ID, so the employee columns start at index 7 here,
                    // unlike in queryFavorites.
                    int i = 0;
                    favorite.setFavoriteId(cursor.getString(i++)); // ID
                    favorite.setFromAccount(cursor.getString(i++)); // 来源账号
                    favorite.setDomain(cursor.getString(i++)); // 收藏信息或路径
                    favorite.setUrl(cursor.getString(i++)); // 收藏信息或路径
                    favorite.setType(cursor.getString(i++)); // 收藏类型
                    favorite.setTime(cursor.getString(i++)); // 收藏时间
                    favorite.setLocalPath(cursor.getString(i++)); // 收藏文件本地路径

                    favorite.setFromAccountName(cursor.getString(i++)); // 用户名
                    favorite.setFromAccountUrl(cursor.getString(i++)); // 用户头像路径
                    favorite.setFromAccountSex(cursor.getString(i++)); // 用户性别
                    favorite.setFromAccountMD5(cursor.getString(i++)); // 用户头像md5值

                    FavoriteJsonParser.getInstance().fillFavorite(favorite.getDomain(), favorite); // 解析扩展信息
                    // 对符合条件的对象进行过滤
                    if ("1".equals(favorite.getType()) && !TextUtils.isEmpty(favorite.getContent())
                            && favorite.getContent().contains(keyword)) {
                        results.add(favorite);
                    } else if ("7".equals(favorite.getType()) && !TextUtils.isEmpty(favorite.getFileName())
                            && favorite.getFileName().contains(keyword)) {
                        results.add(favorite);
                    } else if (("3".equals(favorite.getType()) && ((!TextUtils.isEmpty(favorite.getUrlTitle())
                            && favorite.getUrlTitle().contains(keyword))
                            || (!TextUtils.isEmpty(favorite.getUrlDescription()) && favorite.getUrlDescription().contains(keyword))))) {
                        results.add(favorite);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }

        if (null != cursor && !cursor.isClosed()) {
            cursor.close();
        }
        return results;
    }
}
