/*
 * Answers whether the stored auth tag setting contains particular tag values. The setting is a
 * comma-separated string read from shared preferences. Each hasTag method rereads the preference,
 * splits it and tests for an exact element.
 */
package app.core;

import com.yuntongxun.plugin.common.AppMgr;
import com.yuntongxun.plugin.common.common.utils.ECPreferenceSettings;

import java.util.Arrays;
import java.util.List;

public class AuthTagChecker {

    private static AuthTagChecker instance;

    /**
     * Creates the instance on the first call. The checks themselves are static and need no
     * instance.
     */
    public static AuthTagChecker getInstance() {

        if (instance == null) {
            instance = new AuthTagChecker();
        }
        return instance;
    }

    public static String getAuthTag() {

        // Falls back to an empty string when the key is unset, which every check treats as having
        // no tags.
        return AppMgr.getSharedPreferences().getString(ECPreferenceSettings.SETTING_AUTH_TAG.getId(), "");

    }

    public static boolean hasTag70() {
        String authTag = getAuthTag();
        if (StringUtils.isEmpty(authTag)) {
            return false;
        }

        // Matching is by whole element, so "60,7" contains "60" but not "6". A space next to a
        // comma also stops a match.
        List<String> tagList = Arrays.asList(authTag.split(","));
        return tagList.contains("70");
    }

    public static boolean hasTag6() {
        String authTag = getAuthTag();
        if (StringUtils.isEmpty(authTag)) {
            return false;
        }

        List<String> tagList = Arrays.asList(authTag.split(","));
        return tagList.contains("6");
    }

    public static boolean hasTag60() {
        String authTag = getAuthTag();
        if (StringUtils.isEmpty(authTag)) {
            return false;
        }

        List<String> tagList = Arrays.asList(authTag.split(","));
        return tagList.contains("60");
    }

    public static boolean hasTag3() {
        String authTag = getAuthTag();
        if (StringUtils.isEmpty(authTag)) {
            return false;
        }

        List<String> tagList = Arrays.asList(authTag.split(","));
        return tagList.contains("3");
    }

    public static boolean hasTag40() {
        String authTag = getAuthTag();
        if (StringUtils.isEmpty(authTag)) {
            return false;
        }

        List<String> tagList = Arrays.asList(authTag.split(","));
        return tagList.contains("40");
    }

    /** The user's auth tags, comma separated; "" when none are stored. */
    public String getAuthTags() {
        return getAuthTag();
    }
}
