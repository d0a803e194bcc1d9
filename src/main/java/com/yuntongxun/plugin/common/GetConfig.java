/*
 * Holds a configuration tree of nine setting groups, each tied by an @AlternateName key string to
 * its Java field. Every leaf value is a String, so numbers, switches, ports and text all arrive
 * unparsed and callers must convert and check them. GetConfig keeps one reference per group. Each
 * nested static class keeps that group's values behind plain getters and setters. Nothing is
 * validated, defaulted or merged here: a field stays null until its setter runs or a value is
 * assigned, and a setter overwrites the previous value.
 */
package com.yuntongxun.plugin.common;

import java.io.Serializable;

import app.core.AlternateName;

/**
 * The root object has nine group references, all null after construction, and its getters return
 * the stored reference with no fallback. A caller reading a value such as
 * getWatermark().getWatermarkpic() must null-check the group first or risk a NullPointerException.
 */
public class GetConfig {

    /**
     * This key uses underscores, while every other group key here uses hyphens. The annotation
     * string is kept exactly as written, so the two styles must not be normalised.
     */
    @AlternateName("encrypt_config")
    private EncryptConfigBean encryptConfig;

    /**
     * The Java field name is just the key with its hyphens removed. Renaming the field leaves the
     * annotated key string unchanged.
     */
    @AlternateName("file-transfer-size-limit")
    private FileTransferSizeLimit filetransfersizelimit;

    @AlternateName("conf-setting")
    private ConfSetting confsetting;

    @AlternateName("water-mark")
    private WaterMark watermark;

    @AlternateName("default-setting")
    private DefaultSetting defaultsetting;

    @AlternateName("sun-flower-rch")
    private SunflowerRch sunflowerrch;

    @AlternateName("online-preview")
    private OnlinePreview onlinepreview;

    @AlternateName("privacy-setting")
    private PrivacySetting privacysetting;

    /**
     * This field breaks the pattern of the other groups by carrying a Bean suffix, which its
     * getter and setter repeat. Any code that looks up these accessors by name must use
     * getGroupSettingBean and setGroupSettingBean.
     */
    @AlternateName("group-setting")
    private GroupSetting groupSettingBean;

    /**
     * Returns the stored reference itself, so changes made through the returned object are seen by
     * every holder of this GetConfig.
     */
    public EncryptConfigBean getEncryptConfig() {
        return encryptConfig;
    }

    /**
     * Replaces the whole group at once, so values in the old object are dropped, not merged with
     * the new one. Passing null clears the group.
     */
    public void setEncryptConfig(EncryptConfigBean encryptConfigBean) {
        this.encryptConfig = encryptConfigBean;
    }

    public FileTransferSizeLimit getFiletransfersizelimit() {
        return filetransfersizelimit;
    }

    public void setFiletransfersizelimit(FileTransferSizeLimit fileTransferSizeLimitBean) {
        this.filetransfersizelimit = fileTransferSizeLimitBean;
    }

    public ConfSetting getConfsetting() {
        return confsetting;
    }

    public void setConfsetting(ConfSetting confSettingBean) {
        this.confsetting = confSettingBean;
    }

    public WaterMark getWatermark() {
        return watermark;
    }

    public void setWatermark(WaterMark waterMarkBean) {
        this.watermark = waterMarkBean;
    }

    public DefaultSetting getDefaultsetting() {
        return defaultsetting;
    }

    public void setDefaultsetting(DefaultSetting defaultSettingBean) {
        this.defaultsetting = defaultSettingBean;
    }

    public SunflowerRch getSunflowerrch() {
        return sunflowerrch;
    }

    public void setSunflowerrch(SunflowerRch sunflowerRchBean) {
        this.sunflowerrch = sunflowerRchBean;
    }

    public OnlinePreview getOnlinepreview() {
        return onlinepreview;
    }

    public void setOnlinepreview(OnlinePreview onlinePreviewBean) {
        this.onlinepreview = onlinePreviewBean;
    }

    public PrivacySetting getPrivacysetting() {
        return privacysetting;
    }

    public void setPrivacysetting(PrivacySetting privacySettingBean) {
        this.privacysetting = privacySettingBean;
    }

    public GroupSetting getGroupSettingBean() {
        return groupSettingBean;
    }

    public void setGroupSettingBean(GroupSetting groupSettingBean) {
        this.groupSettingBean = groupSettingBean;
    }

    /**
     * This is the only nested type that implements Serializable and the only one whose fields are
     * public. Code can therefore assign its values directly and bypass the setters, which add no
     * logic anyway.
     */
    public static class EncryptConfigBean implements Serializable {

        /**
         * The switches are Strings, not booleans. Any check on them compares text, so a null, an
         * empty string and an unexpected spelling each fall through whatever branch a caller
         * writes.
         */
        @AlternateName("connect_encrypt_switch")
        public String connectEncryptSwitch;

        @AlternateName("whiteboard_encrypt_switch")
        public String whiteboardEncryptSwitch;

        @AlternateName("media_encrypt_switch")
        public String mediaEncryptSwitch;

        @AlternateName("lvs_encrypt_switch")
        public String lvsEncryptSwitch;

        @AlternateName("file_server_encrypt_switch")
        public String fileServerEncryptSwitch;

        @AlternateName("rest_server_encrypt_switch")
        public String restServerEncryptSwitch;

        /**
         * Returns the field as stored, with no trimming or case change.
         */
        public String getConnectEncryptSwitch() {
            return connectEncryptSwitch;
        }

        public void setConnectEncryptSwitch(String connectEncryptSwitch) {
            this.connectEncryptSwitch = connectEncryptSwitch;
        }

        public String getWhiteboardEncryptSwitch() {
            return whiteboardEncryptSwitch;
        }

        public void setWhiteboardEncryptSwitch(String whiteboardEncryptSwitch) {
            this.whiteboardEncryptSwitch = whiteboardEncryptSwitch;
        }

        public String getMediaEncryptSwitch() {
            return mediaEncryptSwitch;
        }

        public void setMediaEncryptSwitch(String mediaEncryptSwitch) {
            this.mediaEncryptSwitch = mediaEncryptSwitch;
        }

        public String getLvsEncryptSwitch() {
            return lvsEncryptSwitch;
        }

        public void setLvsEncryptSwitch(String lvsEncryptSwitch) {
            this.lvsEncryptSwitch = lvsEncryptSwitch;
        }

        public String getFileServerEncryptSwitch() {
            return fileServerEncryptSwitch;
        }

        public void setFileServerEncryptSwitch(String fileServerEncryptSwitch) {
            this.fileServerEncryptSwitch = fileServerEncryptSwitch;
        }

        public String getRestServerEncryptSwitch() {
            return restServerEncryptSwitch;
        }

        public void setRestServerEncryptSwitch(String restServerEncryptSwitch) {
            this.restServerEncryptSwitch = restServerEncryptSwitch;
        }

        /**
         * Declared final, so a subclass cannot change this rendering. String concatenation turns
         * an unset field into the text null, so a fresh bean prints as
         * EncryptConfigBean{connectEncryptSwitch='null', ...} for all six fields.
         */
        @Override
        public final String toString() {
            return "EncryptConfigBean{" +
                    "connectEncryptSwitch='" + connectEncryptSwitch + '\'' +
                    ", whiteboardEncryptSwitch='" + whiteboardEncryptSwitch + '\'' +
                    ", mediaEncryptSwitch='" + mediaEncryptSwitch + '\'' +
                    ", lvsEncryptSwitch='" + lvsEncryptSwitch + '\'' +
                    ", fileServerEncryptSwitch='" + fileServerEncryptSwitch + '\'' +
                    ", restServerEncryptSwitch='" + restServerEncryptSwitch + '\'' +
                    '}';
        }
    }

    /**
     * Holds two size limits as raw text, with no unit stated anywhere in this class. A caller that
     * converts them with Integer.parseInt gets a NumberFormatException on null or non-numeric text
     * and has to handle it.
     */
    public static class FileTransferSizeLimit {

        @AlternateName("file-transfer-pc-size-limit")
        private String filetransferpcsizelimit;

        @AlternateName("file-transfer-mb-size-limit")
        private String filetransfermbsizelimit;

        /**
         * Returns whatever text was set, or null if the group was filled without this key.
         */
        public String getFiletransferpcsizelimit() {
            return filetransferpcsizelimit;
        }

        public void setFiletransferpcsizelimit(String filetransferpcsizelimit) {
            this.filetransferpcsizelimit = filetransferpcsizelimit;
        }

        public String getFiletransfermbsizelimit() {
            return filetransfermbsizelimit;
        }

        public void setFiletransfermbsizelimit(String filetransfermbsizelimit) {
            this.filetransfermbsizelimit = filetransfermbsizelimit;
        }
    }

    /**
     * Holds two member-count values as Strings. Any comparison between them is left to callers,
     * because nothing here parses or relates the two.
     */
    public static class ConfSetting {

        @AlternateName("conf-setting-max-member")
        private String confsettingmaxmember;

        @AlternateName("conf-setting-switch-max-member")
        private String confsettingswitchmaxmember;

        /**
         * No numeric check is done, so text such as an empty string passes through unchanged.
         */
        public String getConfsettingmaxmember() {
            return confsettingmaxmember;
        }

        public void setConfsettingmaxmember(String confsettingmaxmember) {
            this.confsettingmaxmember = confsettingmaxmember;
        }

        public String getConfsettingswitchmaxmember() {
            return confsettingswitchmaxmember;
        }

        public void setConfsettingswitchmaxmember(String confsettingswitchmaxmember) {
            this.confsettingswitchmaxmember = confsettingswitchmaxmember;
        }
    }

    /**
     * Holds five watermark values. Unlike EncryptConfigBean it has no toString, so logging it
     * prints only the class name and identity hash from Object.
     */
    public static class WaterMark {

        @AlternateName("water-mark-switch")
        private String watermarkswitch;

        /**
         * The angle is kept as text. A caller that needs a number has to parse it and decide what
         * to do when the value is missing.
         */
        @AlternateName("water-mark-dip-angle")
        private String watermarkdipangle;

        @AlternateName("water-mark-switch-date")
        private String watermarkswitchdate;

        @AlternateName("water-mark-switch-text")
        private String watermarkswitchtext;

        @AlternateName("water-mark-pic")
        private String watermarkpic;

        /**
         * Returns the stored text; the reading of the switch is left to the caller.
         */
        public String getWatermarkswitch() {
            return watermarkswitch;
        }

        public void setWatermarkswitch(String watermarkswitch) {
            this.watermarkswitch = watermarkswitch;
        }

        public String getWatermarkdipangle() {
            return watermarkdipangle;
        }

        public void setWatermarkdipangle(String watermarkdipangle) {
            this.watermarkdipangle = watermarkdipangle;
        }

        public String getWatermarkswitchdate() {
            return watermarkswitchdate;
        }

        public void setWatermarkswitchdate(String watermarkswitchdate) {
            this.watermarkswitchdate = watermarkswitchdate;
        }

        public String getWatermarkswitchtext() {
            return watermarkswitchtext;
        }

        public void setWatermarkswitchtext(String watermarkswitchtext) {
            this.watermarkswitchtext = watermarkswitchtext;
        }

        public String getWatermarkpic() {
            return watermarkpic;
        }

        public void setWatermarkpic(String watermarkpic) {
            this.watermarkpic = watermarkpic;
        }
    }

    /**
     * Holds seven defaults, all as Strings, whether they look like switches, lengths, day counts
     * or durations. No default value is filled in here, so each unset entry reads as null.
     */
    public static class DefaultSetting {

        @AlternateName("default-setting-online-doc-switch")
        private String defaultsettingonlinedocswitch;

        @AlternateName("default-setting-file-center-switch")
        private String defaultsettingfilecenterswitch;

        /**
         * A length limit stored as text. Converting it and checking for null or a negative result
         * is the caller's job.
         */
        @AlternateName("default-setting-msg-max-length")
        private String defaultsettingmsgmaxlength;

        @AlternateName("default-setting-picture-configuration-item")
        private String defaultsettingpictureconfigurationitem;

        /**
         * Like the other counts, this stays text until a caller converts it. A value of 0 is
         * passed through like any other.
         */
        @AlternateName("default-setting-msg-store-days")
        private String defaultsettingmsgstoredays;

        @AlternateName("default-setting-video-duration")
        private String defaultsettingvideoduration;

        /**
         * No time unit appears in this class. Keep whatever unit the caller already assumes,
         * because nothing here records or converts one.
         */
        @AlternateName("default-setting-msg-withdrawal-duration")
        private String defaultsettingmsgwithdrawalduration;

        public String getDefaultsettingonlinedocswitch() {
            return defaultsettingonlinedocswitch;
        }

        public void setDefaultsettingonlinedocswitch(String defaultsettingonlinedocswitch) {
            this.defaultsettingonlinedocswitch = defaultsettingonlinedocswitch;
        }

        public String getDefaultsettingfilecenterswitch() {
            return defaultsettingfilecenterswitch;
        }

        public void setDefaultsettingfilecenterswitch(String defaultsettingfilecenterswitch) {
            this.defaultsettingfilecenterswitch = defaultsettingfilecenterswitch;
        }

        public String getDefaultsettingmsgmaxlength() {
            return defaultsettingmsgmaxlength;
        }

        public void setDefaultsettingmsgmaxlength(String defaultsettingmsgmaxlength) {
            this.defaultsettingmsgmaxlength = defaultsettingmsgmaxlength;
        }

        public String getDefaultsettingpictureconfigurationitem() {
            return defaultsettingpictureconfigurationitem;
        }

        public void setDefaultsettingpictureconfigurationitem(String defaultsettingpictureconfigurationitem) {
            this.defaultsettingpictureconfigurationitem = defaultsettingpictureconfigurationitem;
        }

        public String getDefaultsettingmsgstoredays() {
            return defaultsettingmsgstoredays;
        }

        public void setDefaultsettingmsgstoredays(String defaultsettingmsgstoredays) {
            this.defaultsettingmsgstoredays = defaultsettingmsgstoredays;
        }

        public String getDefaultsettingvideoduration() {
            return defaultsettingvideoduration;
        }

        public void setDefaultsettingvideoduration(String defaultsettingvideoduration) {
            this.defaultsettingvideoduration = defaultsettingvideoduration;
        }

        public String getDefaultsettingmsgwithdrawalduration() {
            return defaultsettingmsgwithdrawalduration;
        }

        public void setDefaultsettingmsgwithdrawalduration(String defaultsettingmsgwithdrawalduration) {
            this.defaultsettingmsgwithdrawalduration = defaultsettingmsgwithdrawalduration;
        }
    }

    /**
     * Holds five values for this group, including a URL and two port fields, all as Strings. No
     * format or range checks happen here, so a malformed port is only found when a caller converts
     * it.
     */
    public static class SunflowerRch {

        /**
         * Stored as a plain String. This class has no toString override, so default object
         * printing does not show this value.
         */
        @AlternateName("sun-flower-rch-credential")
        private String sunflowerrchcredential;

        @AlternateName("sun-flower-rch-server-url")
        private String sunflowerrchserverurl;

        /**
         * Kept as text like the server port, so both need the same conversion and null handling
         * wherever they are used.
         */
        @AlternateName("sun-flower-rch-client-port")
        private String sunflowerrchclientport;

        @AlternateName("sun-flower-rch-switch")
        private String sunflowerrchswitch;

        @AlternateName("sun-flower-rch-server-port")
        private String sunflowerrchserverport;

        /**
         * Returns the stored reference directly, with no copy or transformation.
         */
        public String getSunflowerrchcredential() {
            return sunflowerrchcredential;
        }

        public void setSunflowerrchcredential(String sunflowerrchcredential) {
            this.sunflowerrchcredential = sunflowerrchcredential;
        }

        public String getSunflowerrchserverurl() {
            return sunflowerrchserverurl;
        }

        public void setSunflowerrchserverurl(String sunflowerrchserverurl) {
            this.sunflowerrchserverurl = sunflowerrchserverurl;
        }

        public String getSunflowerrchclientport() {
            return sunflowerrchclientport;
        }

        public void setSunflowerrchclientport(String sunflowerrchclientport) {
            this.sunflowerrchclientport = sunflowerrchclientport;
        }

        public String getSunflowerrchswitch() {
            return sunflowerrchswitch;
        }

        public void setSunflowerrchswitch(String sunflowerrchswitch) {
            this.sunflowerrchswitch = sunflowerrchswitch;
        }

        public String getSunflowerrchserverport() {
            return sunflowerrchserverport;
        }

        public void setSunflowerrchserverport(String sunflowerrchserverport) {
            this.sunflowerrchserverport = sunflowerrchserverport;
        }
    }

    /**
     * Holds a preview server URL and a switch, both as Strings. The URL is not parsed or checked,
     * so a bad value surfaces only when a caller tries to use it.
     */
    public static class OnlinePreview {

        @AlternateName("online-preview-server-url")
        private String onlinepreviewserverurl;

        @AlternateName("online-preview-switch")
        private String onlinepreviewswitch;

        /**
         * May return null when the key was absent; guard for that before building a request from
         * it.
         */
        public String getOnlinepreviewserverurl() {
            return onlinepreviewserverurl;
        }

        public void setOnlinepreviewserverurl(String onlinepreviewserverurl) {
            this.onlinepreviewserverurl = onlinepreviewserverurl;
        }

        public String getOnlinepreviewswitch() {
            return onlinepreviewswitch;
        }

        public void setOnlinepreviewswitch(String onlinepreviewswitch) {
            this.onlinepreviewswitch = onlinepreviewswitch;
        }
    }

    /**
     * Holds three privacy text values. This class does not interpret them, so their content and
     * format are whatever was set.
     */
    public static class PrivacySetting {

        @AlternateName("privacy-policy")
        private String privacypolicy;

        @AlternateName("privacy-product-info")
        private String privacyproductinfo;

        @AlternateName("privacy-service-coordination")
        private String privacyservicecoordination;

        /**
         * Returns the stored text unchanged; an empty string and null are two separate cases for
         * callers.
         */
        public String getPrivacypolicy() {
            return privacypolicy;
        }

        public void setPrivacypolicy(String privacypolicy) {
            this.privacypolicy = privacypolicy;
        }

        public String getPrivacyproductinfo() {
            return privacyproductinfo;
        }

        public void setPrivacyproductinfo(String privacyproductinfo) {
            this.privacyproductinfo = privacyproductinfo;
        }

        public String getPrivacyservicecoordination() {
            return privacyservicecoordination;
        }

        public void setPrivacyservicecoordination(String privacyservicecoordination) {
            this.privacyservicecoordination = privacyservicecoordination;
        }
    }

    /**
     * Holds three group-behaviour switches. GetConfig reaches this group through the field named
     * groupSettingBean, not groupsetting.
     */
    public static class GroupSetting {
        /**
         * The key contains qrcode as a single word, and the field follows it. Keep the annotation
         * string intact if the field is renamed.
         */
        @AlternateName("group-qrcode-join-switch")
        private String groupqrcodejoinswitch;

        @AlternateName("group-link-join-switch")
        private String grouplinkjoinswitch;

        @AlternateName("group-in-out-notice-switch")
        private String groupinoutnoticeswitch;

        /**
         * Returns the raw switch text; this class has no boolean helper.
         */
        public String getGroupqrcodejoinswitch() {
            return groupqrcodejoinswitch;
        }

        public void setGroupqrcodejoinswitch(String groupqrcodejoinswitch) {
            this.groupqrcodejoinswitch = groupqrcodejoinswitch;
        }

        public String getGrouplinkjoinswitch() {
            return grouplinkjoinswitch;
        }

        public void setGrouplinkjoinswitch(String grouplinkjoinswitch) {
            this.grouplinkjoinswitch = grouplinkjoinswitch;
        }

        public String getGroupinoutnoticeswitch() {
            return groupinoutnoticeswitch;
        }

        /**
         * Overwrites the previous value with no check, as every setter in this class does. Null is
         * accepted and clears the switch.
         */
        public void setGroupinoutnoticeswitch(String groupinoutnoticeswitch) {
            this.groupinoutnoticeswitch = groupinoutnoticeswitch;
        }
    }
}
