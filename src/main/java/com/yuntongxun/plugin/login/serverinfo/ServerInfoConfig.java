/*
 * Keeps server settings in two places. The current values live in the app's shared preferences and
 * are read by the static getters, which fall back to defaults from ECPreferenceSettings. A history
 * file, serverInfo.json under AppStorage.APPS_ROOT_DIR, holds a JSON array with one object per
 * server. saveServerInfo reads that file with readConfigFile, updates or appends the entry for the
 * given connector IP and writes the whole array back. writeToJson sets the same key names that the
 * activity's history parser reads.
 */
package com.yuntongxun.plugin.login.serverinfo;

import com.yuntongxun.plugin.common.AppMgr;
import com.yuntongxun.plugin.common.common.utils.ECPreferenceSettings;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;

import app.core.AppStorage;
import app.core.Logger6;
import app.core.StringUtils2;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ServerInfoConfig {

    private final static String CONFIG_FILENAME = "serverInfo.json";
    private final static String TAG = ServerInfoConfig.class.getSimpleName();

    /**
     * Plain holder for one server entry. Ports are stored as int, but their getters widen them to
     * long, so writeToJson stores long numbers, and the history parser still reads them back with
     * getInt.
     */
    public static class ServerInfo {

        private String connectorIp;
        private int connectorPort;
        private String lvsIp;
        private int lvsPort;
        private String fileServerIp;
        private int fileServerPort;
        private String appId;
        private String appToken;
        private String wbssIp;
        private String wbssAppId;

        public String getConnectorIp() {
            return connectorIp;
        }

        public void setConnectorIp(String connectorIp) {
            this.connectorIp = connectorIp;
        }

        public long getConnectorPort() {
            return connectorPort;
        }

        public void setConnectorPort(int connectorPort) {
            this.connectorPort = connectorPort;
        }

        public String getLvsIp() {
            return lvsIp;
        }

        public void setLvsIp(String lvsIp) {
            this.lvsIp = lvsIp;
        }

        public long getLvsPort() {
            return lvsPort;
        }

        public void setLvsPort(int lvsPort) {
            this.lvsPort = lvsPort;
        }

        public String getFileServerIp() {
            return fileServerIp;
        }

        public void setFileServerIp(String fileServerIp) {
            this.fileServerIp = fileServerIp;
        }

        public long getFileServerPort() {
            return fileServerPort;
        }

        public void setFileServerPort(int fileServerPort) {
            this.fileServerPort = fileServerPort;
        }

        public String getAppId() {
            return appId;
        }

        public void setAppId(String appId) {
            this.appId = appId;
        }

        public String getAppToken() {
            return appToken;
        }

        public void setAppToken(String appToken) {
            this.appToken = appToken;
        }

        public String getWbssIp() {
            return wbssIp;
        }

        public void setWbssIp(String wbssIp) {
            this.wbssIp = wbssIp;
        }

        public String getWbssAppId() {
            return wbssAppId;
        }

        public void setWbssAppId(String wbssAppId) {
            this.wbssAppId = wbssAppId;
        }
    }

    /**
     * Writes all ten fields into json and replaces any values already under the same keys; this is
     * how an existing history entry is updated in place. A JSONException is printed, and only the
     * keys written before it remain set.
     */
    public static void writeToJson(JSONObject json, ServerInfo item) {
        try {
            json.put("connectorIp", item.getConnectorIp());
            json.put("connectorPort", item.getConnectorPort());
            json.put("lvsIp", item.getLvsIp());
            json.put("lvsPort", item.getLvsPort());
            json.put("fileServerIp", item.getFileServerIp());
            json.put("fileServerPort", item.getFileServerPort());
            json.put("appId", item.getAppId());
            json.put("appToken", item.getAppToken());
            json.put("wbssIp", item.getWbssIp());
            json.put("wbssAppId", item.getWbssAppId());
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * 获取 {链接器服务地址}
     *
     * @return 链接器服务地址
     */
    public static String getConnectorIp() {
        // Returns the stored string, or the toString of the ECPreferenceSettings default when the
        // key is absent. The other string getters below work the same way.
        return AppMgr.getSharedPreferences().getString(ECPreferenceSettings.SETTINGS_CONNECTOR_SERVERIP.getId(),
                ECPreferenceSettings.SETTINGS_CONNECTOR_SERVERIP.getDefaultValue().toString());
    }

    /**
     * 获取 {链接器端口}
     *
     * @return 链接器端口
     */
    public static int getConnectorPort() {
        // The default is turned into text and parsed back, so it must print as a whole number; for
        // example, a default of 8888 becomes "8888" and then 8888. The stored value must be an
        // int, which is how saveSettings writes it.
        return AppMgr.getSharedPreferences().getInt(ECPreferenceSettings.SETTINGS_CONNECTOR_PORT.getId(),
                Integer.valueOf(ECPreferenceSettings.SETTINGS_CONNECTOR_PORT.getDefaultValue().toString()));
    }

    /**
     * 获取 {负载均衡服务地址}
     *
     * @return 负载均衡服务地址
     */
    public static String getLvsIp() {
        return AppMgr.getSharedPreferences().getString(ECPreferenceSettings.SETTINGS_LVS_SERVERIP.getId(),
                ECPreferenceSettings.SETTINGS_LVS_SERVERIP.getDefaultValue().toString());
    }

    /**
     * 获取 {负载均衡端口}
     *
     * @return 负载均衡端口
     */
    public static int getLvsPort() {
        return AppMgr.getSharedPreferences().getInt(ECPreferenceSettings.SETTINGS_LVS_PORT.getId(),
                Integer.valueOf(ECPreferenceSettings.SETTINGS_LVS_PORT.getDefaultValue().toString()));
    }

    /**
     * 获取 {文件服务地址}
     *
     * @return 文件服务地址
     */
    public static String getFileServerIp() {
        return AppMgr.getSharedPreferences().getString(ECPreferenceSettings.SETTINGS_FILE_SERVERIP.getId(),
                ECPreferenceSettings.SETTINGS_FILE_SERVERIP.getDefaultValue().toString());
    }

    /**
     * 获取 {文件服务端口}
     *
     * @return 文件服务端口
     */
    public static int getFileServerPort() {
        return AppMgr.getSharedPreferences().getInt(ECPreferenceSettings.SETTINGS_FILE_PORT.getId(),
                Integer.valueOf(ECPreferenceSettings.SETTINGS_FILE_PORT.getDefaultValue().toString()));
    }

    /**
     * 获取 {服务器 APPID}
     *
     * @return 服务器 APPID
     */
    public static String getAppKey() {
        return AppMgr.getSharedPreferences().getString(ECPreferenceSettings.SETTINGS_APPKEY.getId(),
                ECPreferenceSettings.SETTINGS_APPKEY.getDefaultValue().toString());
    }

    /**
     * 获取 {服务器 APPTOKEN}
     *
     * @return 服务器 APPTOKEN
     */
    public static String getToken() {
        return AppMgr.getSharedPreferences().getString(ECPreferenceSettings.SETTINGS_TOKEN.getId(),
                ECPreferenceSettings.SETTINGS_TOKEN.getDefaultValue().toString());
    }

    /**
     * 获取 {环境开关}
     *
     * @return 环境开关是否开启
     */
    public static boolean isEnvironmentEnabled() {
        // The default is cast straight to Boolean, so this setting's default must be a Boolean
        // object.
        return AppMgr.getSharedPreferences().getBoolean(ECPreferenceSettings.SETTINGS_ENVIRONMENT_ENABLE.getId(),
                (Boolean) ECPreferenceSettings.SETTINGS_ENVIRONMENT_ENABLE
        .getDefaultValue());
    }

    /**
     * Adds or updates one entry, matched by connector IP. For example, take a file holding entries
     * for "a" and "b": saving "b" overwrites the second object in place and the array keeps two
     * entries, while saving "c" appends a third. Objects without a connectorIp key are skipped,
     * and only the first match is updated.
     */
    public static void saveServerInfo(ServerInfo serverInfo){
        // The file is read before it may be created below. A missing file therefore gives null,
        // which starts a new, empty array.
        String json = readConfigFile();
        JSONArray jsonArray = null;
        try {
            File accountFile = new File(AppStorage.APPS_ROOT_DIR + File.separator + CONFIG_FILENAME);
            if (!accountFile.exists()) {
                accountFile.createNewFile();
            }
            if (StringUtils2.isEmpty(json)) {
                jsonArray = new JSONArray();
            } else {
                // If the file text is not a JSON array, a JSONException is thrown here. The catch
                // prints it, and the file is left unchanged.
                jsonArray = new JSONArray(json);
            }
            if (jsonArray.length() > 0) {
                boolean isExist = false;
                for (int i=0; i<jsonArray.length(); i++) {
                    JSONObject elem = jsonArray.getJSONObject(i);
                    if (!elem.has("connectorIp")) {
                        continue;
                    }

                    if (elem.getString("connectorIp").equals(serverInfo.getConnectorIp())) {
                        writeToJson(elem, serverInfo);
                        isExist = true;
                        break;
                    }
                }

                if (!isExist) {
                    JSONObject jsonObject = new JSONObject();
                    writeToJson(jsonObject, serverInfo);

                    jsonArray.put(jsonObject);
                }

            } else {
                JSONObject jsonObject = new JSONObject();
                writeToJson(jsonObject, serverInfo);

                jsonArray.put(jsonObject);
            }

            // FileOutputStream opened without append truncates the file, so afterwards it holds
            // exactly the serialized array. getBytes uses the platform default charset, as does
            // the String decoding in readConfigFile.
            FileOutputStream fos = new FileOutputStream(accountFile);
            fos.write(jsonArray.toString().getBytes());
            fos.close();
        } catch (IOException e) {
            e.printStackTrace();
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Returns the file's trimmed text. The result is null when the file does not exist or an
     * IOException happens before reading ends, and an empty string when the file holds only
     * whitespace. Callers check the result with StringUtils2.isEmpty.
     */
    public static String readConfigFile() {
        File file = new File(new StringBuilder().append(AppStorage.APPS_ROOT_DIR)
                .append(File.separator)
                .append(CONFIG_FILENAME)
                .toString());
        java.io.FileInputStream fis = null;
        String result = null;
        try {
            if (!file.exists()) {
                Logger6.logDebugTagged(TAG, String.format("%s file not exists", CONFIG_FILENAME));
                return result;
            }

            fis = new FileInputStream(file);
            StringBuilder sb = new StringBuilder();
            // The file is read in chunks of up to 1024 bytes, and each chunk is decoded to a
            // String on its own before it is appended.
            byte b[] = new byte[1024];
            int len;
            while ((len = fis.read(b)) != -1) {
                sb.append(new String(b, 0, len));
            }

            result = sb.toString().trim();
            // 文件内容含有 appToken，日志中只记录长度
            Logger6.logInfoTagged(TAG, String.format("readText length is %d", result.length()));
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            // The stream is closed in finally, so it is released on both the success path and the
            // IOException path. A failure while closing is only printed.
            if (fis != null) {
                try {
                    fis.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        return result;
    }
}
