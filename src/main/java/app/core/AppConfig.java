/*
 * The app's build and server configuration: the flavour, the server addresses and ids that the
 * start-up code sets, feature switches, and the server settings the log-in answer brings
 * (connector, LVS and file-server lists, encryption switches). Those settings are kept in a small
 * properties file in the app's storage folder, so they survive a restart; loadServerSettings
 * copies them, and the business server's address of the app's server setting, into the fields
 * that callers read.
 */
package app.core;

import android.graphics.Bitmap;
import android.util.Log;

import com.yuntongxun.plugin.common.AppMgr;
import com.yuntongxun.plugin.common.common.utils.ECPreferenceSettings;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.Properties;

import okhttp3.HttpUrl;

public final class AppConfig {
    public static final String TAG = "RongXin.AppConfig";

    /** Flavour names that the flavour checks compare FLAVOR with. */
    public static final String FLAVOR_STANDARD = "RongXin";
    public static final String FLAVOR_CHIC_TALK = "ChicTalk";
    public static final String FLAVOR_GLOBAL = "Global";
    public static final String FLAVOR_BRAND = "Brand";
    public static final String FLAVOR_PARTNER = "Partner";
    public static final String FLAVOR_CUSTOM = "Custom";
    public static final String FLAVOR_RESTRICTED = "Restricted";
    public static final String FLAVOR_PLATFORM = "RongXinPlatform";
    /** Language setting value of traditional Chinese. */
    public static final String TRADITIONAL_CHINESE = "zh_TW";

    public static String FLAVOR = FLAVOR_STANDARD;
    public static String APP_NAME = "";
    public static String IP = "";
    public static int BASE_PORT = 0;
    public static int BASE_CALENDAR_PORT = 0;
    public static String BASE_URL = "";
    public static String REST_HOST = "";
    public static String APPROVE_IP = "";
    public static String CIRCLE_IP = "";
    public static String RED_PACKET_IP = "";
    public static String WBSS_IP = "";
    public static String WORK_RUL = "";
    public static String BASE_FACE_DETECT_URL = "";
    public static String SHARE_CONFERENCE_URL = "";
    public static String CONF_RONGSHI_URL = "";
    public static String CONF_ACCESS_KEY = "";
    public static String CONF_SECRET_KEY = "";
    /** Numbers that dial into a conference: digits only, 5 to 20 of them by default. */
    public static String CONF_DIAL_REGEX = "^\\d{5,20}$";
    public static String APP_ID = "";
    public static String APP_TOKEN = "";
    public static String WBSS_APP_ID = "";
    public static String WX_APP_ID = "";
    public static String BUGLY_ID = "";
    /** JSON arrays of addresses, from the log-in answer. */
    public static String LVS_ARRAY = "";
    public static String FILESERVER_ARRAY = "";
    public static String CONNECTOR_ARRAY = "";
    /** Upload limit of the file server, formatted for display; empty until it is asked. */
    public static String maxFileSize = "";
    /** 1: new groups are discussion groups. */
    public static int GROUP_TYPE = 0;
    public static Bitmap appIconBitmap;

    public static boolean isTaiWanVersion = false;
    /** Set by the call screens once a call is up; conferences are refused meanwhile. */
    public static boolean isVoip = false;
    public static boolean isVoipSmallWindows = true;
    public static boolean isConferencePlugin = false;
    public static boolean isConferenceing = false;
    public static boolean isContractPlugin = false;
    public static boolean isJiugonggeMeeting = false;
    public static boolean isMomentPlugin = true;
    public static boolean isRongshiMeetingPluginVersion = false;
    public static boolean isShowAddressBookPeopleNumber = true;
    public static boolean isShowRecentContacts = true;
    public static boolean IS_SHOW_FRIEND = false;
    public static boolean IS_OPEN_PLUGIN_SWITCH = false;
    public static boolean BIG_ADDRESS_BOOK = false;
    public static boolean BREAKPOINT_RESUME = true;
    public static boolean BUILD_GROUP = true;
    public static boolean UPGRADE_GROUP = true;
    public static boolean SCAN_CODE_GROUP = true;
    public static boolean IGNORE_STICKY_ON_TOP_SYNC = false;
    public static boolean INVITE_CODE = false;
    public static boolean LIVE = true;
    public static boolean LOGIN_FACE = false;
    public static boolean MESSAGE_READ_STATUS = true;
    public static boolean MSG_NOTICE_SET_MUTE = true;
    public static boolean MSG_NOTICE_SET_SINGLE_MUTE = true;
    public static boolean SEND_FILE_ENCREYPYTE = false;
    public static boolean SHOW_ENTERPRISE = true;
    public static boolean SHOW_USER_STATE = false;
    public static boolean SHOW_WBSS = true;
    public static boolean UPDATE_PROFILE = true;
    public static boolean USER_UNIFIED_CERTIFICATION = false;
    public static boolean HTTPS_DEFAULT = false;
    public static boolean EMOJI_MANAGE = true;
    public static boolean EXTENDED_MSG = true;
    public static boolean FIXED_CONTACT = false;
    public static boolean HIDE_ENTERPRISE_CONTACTS = false;
    public static boolean OFFICIAL_ACCOUNT_DISABLED = false;
    public static boolean HIDE_SHARE_BUTTON = false;

    private static final Properties settings = new Properties();
    private static boolean loaded;

    private AppConfig() {
    }

    // ---- flavours ----

    public static boolean isRongXinFlavor() {
        return FLAVOR_STANDARD.equals(FLAVOR);
    }

    /** The platform flavour, whose log-in is the fast log-in with test accounts. */
    public static boolean isRongXinPlatformFlavor() {
        return FLAVOR_PLATFORM.equals(FLAVOR);
    }

    public static boolean isStandardFlavor() {
        return isRongXinFlavor();
    }

    public static boolean isChicTalkFlavor() {
        return FLAVOR_CHIC_TALK.equals(FLAVOR);
    }

    public static boolean isGlobalFlavor() {
        return FLAVOR_GLOBAL.equals(FLAVOR);
    }

    public static boolean isBrandFlavor() {
        return FLAVOR_BRAND.equals(FLAVOR);
    }

    public static boolean isPartnerFlavor() {
        return FLAVOR_PARTNER.equals(FLAVOR);
    }

    public static boolean isCustomFlavor() {
        return FLAVOR_CUSTOM.equals(FLAVOR);
    }

    public static boolean isRestrictedFlavor() {
        return FLAVOR_RESTRICTED.equals(FLAVOR);
    }

    // ---- feature switches ----

    public static boolean isReadStatusHidden() {
        return !MESSAGE_READ_STATUS;
    }

    public static boolean hideReadStatus() {
        return isReadStatusHidden();
    }

    public static boolean isWhiteboardHidden() {
        return !SHOW_WBSS;
    }

    /** The Taiwan version offers one language only. */
    public static boolean isSingleLanguage() {
        return isTaiWanVersion;
    }

    /** Maps of Google are offered only in the global flavour. */
    public static boolean isGoogleMapEnabled() {
        return isGlobalFlavor();
    }

    public static boolean isHttpsDefault() {
        return HTTPS_DEFAULT;
    }

    public static boolean isEmojiManageEnabled() {
        return EMOJI_MANAGE;
    }

    public static boolean isExtendedMsgEnabled() {
        return EXTENDED_MSG;
    }

    public static boolean isFixedContactEnabled() {
        return FIXED_CONTACT;
    }

    public static boolean isEnterpriseContactsHidden() {
        return HIDE_ENTERPRISE_CONTACTS;
    }

    public static boolean isOfficialAccountDisabled() {
        return OFFICIAL_ACCOUNT_DISABLED;
    }

    public static boolean shouldHideShareButton() {
        return HIDE_SHARE_BUTTON || isRestrictedFlavor();
    }

    // ---- stored server settings ----

    private static File settingsFile() {
        File dir = AppStorage.getDirectory();
        return dir == null ? null : new File(dir, "server_config.properties");
    }

    /** Creates the app's folders and reads the stored server settings. */
    public static void initApp() {
        AppStorage.ensureDirExists(AppStorage.APPS_ROOT_DIR);
        AppStorage.ensureDirExists(AppStorage.IMESSAGE_VOICE);
        AppStorage.ensureDirExists(AppStorage.IMESSAGE_IMAGE);
        AppStorage.ensureDirExists(AppStorage.IMESSAGE_FILE);
        AppStorage.ensureDirExists(AppStorage.IMESSAGE_VIDEO);
        AppStorage.ensureDirExists(AppStorage.IMESSAGE_AVATAR);
        load();
    }

    /** Reads the stored settings file (once per process) and applies it. */
    public static synchronized void load() {
        if (!loaded) {
            File file = settingsFile();
            if (file != null && file.isFile()) {
                try (InputStream in = new FileInputStream(file)) {
                    settings.load(in);
                } catch (IOException e) {
                    Log.e(TAG, "load settings: " + e.getMessage());
                }
            }
            loaded = true;
        }
        loadServerSettings();
    }

    private static synchronized void store() {
        File file = settingsFile();
        if (file == null) {
            return;
        }
        try (OutputStream out = new FileOutputStream(file)) {
            settings.store(out, "server settings");
        } catch (IOException e) {
            Log.e(TAG, "store settings: " + e.getMessage());
        }
    }

    /** Stores one setting; a null value removes it. */
    public static synchronized void saveStringPreference(String key, String value) {
        if (key == null) {
            return;
        }
        if (value == null) {
            settings.remove(key);
        } else {
            settings.setProperty(key, value);
        }
        store();
    }

    public static void putConfig(String key, String value) {
        saveStringPreference(key, value);
    }

    public static void put(String key, String value) {
        saveStringPreference(key, value);
    }

    public static synchronized String getStringPreference(String key) {
        return key == null ? null : settings.getProperty(key);
    }

    /** A switch is on when its stored value is "1" or "true" (any case); missing means off. */
    public static boolean getBooleanPreference(String key) {
        String value = getStringPreference(key);
        return value != null && ("1".equals(value.trim()) || "true".equalsIgnoreCase(value.trim()));
    }

    public static boolean getBooleanConfig(String key) {
        return getBooleanPreference(key);
    }

    public static boolean getSwitch(String key) {
        return getBooleanPreference(key);
    }

    /** Copies the stored address lists of the log-in answer into the fields callers read. */
    public static synchronized void loadServerSettings() {
        String connector = settings.getProperty("config_connector");
        String lvs = settings.getProperty("config_lvs");
        String fileServer = settings.getProperty("config_fileserver");
        if (connector != null) {
            CONNECTOR_ARRAY = connector;
        }
        if (lvs != null) {
            LVS_ARRAY = lvs;
        }
        if (fileServer != null) {
            FILESERVER_ARRAY = fileServer;
        }
        // The messaging engine's REST address and the application's id and token of the log-in answer.
        REST_HOST = settings.getProperty("config_rest_host", REST_HOST);
        APP_ID = settings.getProperty("config_appid", APP_ID);
        APP_TOKEN = settings.getProperty("config_apptoken", APP_TOKEN);
        // The whiteboard server and its app id of the log-in answer's conference map.
        WBSS_IP = settings.getProperty("config_wbss_ip", WBSS_IP);
        WBSS_APP_ID = settings.getProperty("config_wbss_app_id", WBSS_APP_ID);
        SEND_FILE_ENCREYPYTE = getBooleanPreference("file_server_encrypt_switch");
        // The app's server setting (the log-in screen's address, "http://host:port/") names the
        // business server: IP, BASE_PORT and BASE_URL follow it.
        HttpUrl server = HttpUrl.parse(AppMgr.getSharedPreferences().getString(
                ECPreferenceSettings.SETTINGS_SERVERIP.getId(), ""));
        if (server != null) {
            IP = server.host();
            BASE_PORT = server.port();
            BASE_URL = server.toString();
        }
    }

    /**
     * Builds BASE_URL again from IP and BASE_PORT after the server address changed: "http://ip/"
     * without a port, "http://ip:port/" with one; an address that has its own scheme is kept.
     */
    public static void reloadServerConfig() {
        if (IP == null || IP.length() == 0) {
            return;
        }
        String host = IP.contains("://") ? IP : "http://" + IP;
        if (host.endsWith("/")) {
            host = host.substring(0, host.length() - 1);
        }
        BASE_URL = BASE_PORT > 0 ? host + ":" + BASE_PORT + "/" : host + "/";
        loadServerSettings();
    }
}
