/*
 * Fills an existing Favorite from a JSON object string. getInstance lazily creates one shared
 * parser under the class lock, while fillFavorite is static and needs no instance.
 */
package app.core;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.yuntongxun.plugin.favorite.dao.bean.Favorite;

public class FavoriteJsonParser {
    private static FavoriteJsonParser instance;

    public static synchronized FavoriteJsonParser getInstance() {
        FavoriteJsonParser favoriteJsonParser;
        synchronized (FavoriteJsonParser.class) {
            if (instance == null) {
                instance = new FavoriteJsonParser();
            }
            favoriteJsonParser = instance;
        }
        return favoriteJsonParser;
    }

    public static void fillFavorite(String str, Favorite favorite) {
        // Only keys present in the object are written, each matched by its exact, case-sensitive
        // name; for {"url":"a","length":3} only url and length change and every other field keeps
        // its value.
        JSONObject parseObject = JSON.parseObject(str);
        // containsKey is also true for a key whose value is JSON null, so that field is
        // overwritten with whatever the getter returns for it.
        if (parseObject.containsKey("url")) {
            favorite.setUrl(parseObject.getString("url"));
        }
        if (parseObject.containsKey("content")) {
            favorite.setContent(parseObject.getString("content"));
        }
        if (parseObject.containsKey("urlTitle")) {
            favorite.setUrlTitle(parseObject.getString("urlTitle"));
        }
        if (parseObject.containsKey("urlDescription")) {
            favorite.setUrlDescription(parseObject.getString("urlDescription"));
        }
        if (parseObject.containsKey("urlThum")) {
            favorite.setUrlThum(parseObject.getString("urlThum"));
        }
        if (parseObject.containsKey("videoThum")) {
            favorite.setVideoThum(parseObject.getString("videoThum"));
        }
        if (parseObject.containsKey("length")) {
            // length is read as an Integer and fileSize as a Long; all other keys are read as
            // strings.
            favorite.setLength(parseObject.getInteger("length"));
        }
        if (parseObject.containsKey("fileName")) {
            favorite.setFileName(parseObject.getString("fileName"));
        }
        if (parseObject.containsKey("fileSize")) {
            favorite.setFileSize(parseObject.getLong("fileSize"));
        }
        if (parseObject.containsKey("fileExt")) {
            favorite.setFileExt(parseObject.getString("fileExt"));
        }
    }
}
