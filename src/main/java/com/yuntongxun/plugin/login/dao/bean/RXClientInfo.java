/*
 * Holds the user record that login hands back: identity and display data, account and token
 * strings, company fields, server address lists, client update details, and a nested ConfMapBean
 * of per-service URLs and keys. An instance is filled in one of two ways: through the no-argument
 * constructor plus setters, or through the positional constructor, which covers only part of the
 * fields. The fields it leaves out can be set only through setters. initPluginUser is the one
 * method with real behaviour: it reads a subset of the fields, maps them onto a fresh PluginUser
 * together with some fixed values, and passes that object to AppMgr.M. Both this class and
 * ConfMapBean are marked Serializable.
 */
package com.yuntongxun.plugin.login.dao.bean;

import com.yuntongxun.ecsdk.ECInitParams;
import com.yuntongxun.plugin.common.AppMgr;
import com.yuntongxun.plugin.common.GetConfig;
import com.yuntongxun.plugin.common.PluginUser;

import java.io.Serializable;
import java.util.List;

import app.core.AppConfig;
import com.google.gson.Gson;
import com.google.gson.annotations.SerializedName;

/**
 * 登录返回的用户信息
 * 属于登录模块
 */
public class RXClientInfo implements Serializable {

    /**
     * uid, isEncode, isFriend, accessToken, refreshToken and isAttention have no parameter in the
     * positional constructor, so they stay at their defaults (null or 0) until a setter is called.
     */
    private String uid;
    /**
     * Starts as an empty string, so a bean built with the no-argument constructor returns ""
     * rather than null from getPhotourl until it is set. The positional constructor and
     * setPhotourl overwrite it with whatever is passed, null included.
     */
    private String photourl = "";
    private String sex;
    /**
     * The int flags in this block default to 0 and can never be null, so a value that was never
     * delivered and an explicit 0 look the same to callers.
     */
    private int isEncode;
    private String nickname;
    private int isFriend;
    private String signature;
    private String accessToken;
    private String refreshToken;
    private int isAttention;

    /**
     * A boxed Long, so it can be null until assigned; it is the first parameter of the positional
     * constructor and the only non-String value that constructor takes.
     */
    private Long id;
    private String clientPwd;
    private String appid;
    private String apptoken;
    private String subaccount;
    private String subtoken;
    private String voipaccount;
    private String voippasswd;
    private String companyInvite;
    private String companyid;
    private String companyname;
    private String restHost;
    private String photomd5;
    private String username;
    private String authtag;
    private String phonenum;
    private String account;
    private String tel;
    private String vidyoFQDN;

    private String confExten;
    private String entityId;//账号ID
    private String staffNo;//工号
    private String passmd5;

    private String depart_name;
    private String duty;//职务
    private String user_pinyin;
    private String user_initial;
    /**
     * Held as a String rather than a boolean; nothing in this class interprets its text.
     */
    private String isLeader;
    private String fmpasswd;
    private String fileCode;
    private String oaAccount;
    private String onlineState;

    private String level;//级别
    private String userLevel;
    private String modifypasswd;

    /**
     * Read by initPluginUser and copied onto the PluginUser, like clientPwd, fmpasswd, passmd5 and
     * authtag.
     */
    private String loginTokenMd5;

    /**
     * Capitalised field name; the positional constructor fills it and DisplayNumRemark from the
     * lower-case parameters displayNum and displayNumRemark.
     */
    private String DisplayNum;

    private String DisplayNumRemark;

    private String roomId;

    private String roomUrl;

    /**
     * String forms of the server addresses, stored apart from the List fields connector, lvs and
     * fileserver. Nothing in this class converts one form into the other, so each pair is set and
     * read independently and the two may hold different contents.
     */
    private String connectorStrs;
    private String lvsStrs;
    private String fileserverStrs;
    private String clientVerdesc;
    private String downloadAddr;
    private String clientUpdateTag;
    private String clientVersion;
    private String size;
    private String userEmail;
    /**
     * userType and personLevel, like every field declared after them, are reachable only through
     * setters; neither constructor assigns them.
     */
    private String userType;
    private String personLevel;

    /**
     * The nested and list-valued fields from here down are never touched by either constructor or
     * by initPluginUser. They hold exactly the object a setter was given, or null.
     */
    private ConfMapBean confMap;
    private String backgroundUrl;
    /**
     * Only the reference is stored; this class never reads anything from the EncryptConfigBean.
     */
    private GetConfig.EncryptConfigBean encryptConfig;
    private List<RXVoipUserInfo.DepartsDto> departs;
    /**
     * The element type is Object, so the class places no constraint on what this list holds.
     */
    private List<Object> confOff;
    private RXVoipUserInfo.UserEmotionDto userEmotionDto;
    private List<String> connector;
    private List<String> lvs;
    private List<String> fileserver;

    public static class ConfMapBean implements Serializable {

        private String clientAuthResp_coo_Url;
        private String clientAuthResp_netfile_fileServer_callback_url;
        private String clientAuthResp_Media_Url;
        private String clientAuthResp_netfile_fileServer_url_http;
        private String clientAuthResp_cooAppId;
        private String clientAuthResp_redPacket_Url;
        private String clientAuthResp_friendGroup_Url;
        private String clientAuthResp_Photo_Url;
        private String clientAuthResp_Sport_Url;
        private String clientAuthResp_Approval_Url;

        /**
         * clientAuthResp_confNum_regex and the annotated public clientAuthRespconfNumRegex further
         * down are separate fields with separate getters and setters. They can hold different
         * values, and reading one never falls back to the other.
         */
        private String clientAuthResp_confNum_regex;
        private String clientAuthResp_secret_key;
        private String clientAuthResp_access_key;
        private String clientAuthResp_rongshi_url;
        private String clientAuthResp_graphite_url;

        /**
         * The annotated fields are public, so a direct write to the field and a call to its setter
         * have the same effect, and the getter returns either one.
         */
        @SerializedName("clientAuthResp_lvs_tls")
        public String clientAuthRespLvsTls;
        @SerializedName("clientAuthResp_fileServer_Url_tls")
        public String clientAuthRespFileServerUrlTls;
        @SerializedName("clientAuthResp_connector_tls")
        public String clientAuthRespConnectorTls;
        @SerializedName("clientAuthResp_coo_Url2")
        public String clientAuthRespCooUrl2;
        @SerializedName("clientAuthRespconfNum_regex")
        public String clientAuthRespconfNumRegex;
        @SerializedName("clientAuthResp_FGFileServer_Url")
        public String clientAuthRespFGFileServerUrl;

        /**
         * Initialized at construction from AppConfig.BASE_URL plus a fixed path, so the bean has a
         * value even when nothing sets one. The {confId} placeholder stays literal because nothing
         * in this class substitutes it: getClientAuthResp_confShare_url returns the template, and
         * setClientAuthResp_confShare_url replaces the whole string, base URL included.
         */
        private String clientAuthResp_confShare_url = AppConfig.BASE_URL+"#/examplecorp/connect?confId={confId}&anonymous=0";

        /**
         * Parses str as JSON into a ConfMapBean with Gson. There is no null check or exception
         * handling here, so a null result comes back as null and anything Gson throws reaches the
         * caller unchanged.
         */
        public static ConfMapBean objectFromData(String str) {
            return new Gson().fromJson(str, ConfMapBean.class);
        }

        /**
         * The accessors below read and write the fields as they are, with no defaulting. An unset
         * field returns null, except clientAuthResp_confShare_url, which starts with the template
         * built above.
         */
        public String getClientAuthResp_coo_Url() {
            return clientAuthResp_coo_Url;
        }

        public String getClientAuthResp_netfile_fileServer_callback_url() {
            return clientAuthResp_netfile_fileServer_callback_url;
        }

        public String getClientAuthRespLvsTls() {
            return clientAuthRespLvsTls;
        }

        public String getClientAuthResp_Media_Url() {
            return clientAuthResp_Media_Url;
        }

        public String getClientAuthResp_netfile_fileServer_url_http() {
            return clientAuthResp_netfile_fileServer_url_http;
        }

        public String getClientAuthResp_cooAppId() {
            return clientAuthResp_cooAppId;
        }

        public String getClientAuthResp_redPacket_Url() {
            return clientAuthResp_redPacket_Url;
        }

        public String getClientAuthResp_friendGroup_Url() {
            return clientAuthResp_friendGroup_Url;
        }

        public String getClientAuthResp_Photo_Url() {
            return clientAuthResp_Photo_Url;
        }

        public String getClientAuthResp_Sport_Url() {
            return clientAuthResp_Sport_Url;
        }

        public String getClientAuthResp_Approval_Url() {
            return clientAuthResp_Approval_Url;
        }

        public String getClientAuthResp_confNum_regex() {
            return clientAuthResp_confNum_regex;
        }

        public String getClientAuthResp_secret_key() {
            return clientAuthResp_secret_key;
        }

        public String getClientAuthResp_access_key() {
            return clientAuthResp_access_key;
        }

        public String getClientAuthResp_rongshi_url() {
            return clientAuthResp_rongshi_url;
        }

        public String getClientAuthResp_graphite_url() {
            return clientAuthResp_graphite_url;
        }

        public String getClientAuthRespFileServerUrlTls() {
            return clientAuthRespFileServerUrlTls;
        }

        public String getClientAuthRespConnectorTls() {
            return clientAuthRespConnectorTls;
        }

        public String getClientAuthRespCooUrl2() {
            return clientAuthRespCooUrl2;
        }

        public String getClientAuthRespconfNumRegex() {
            return clientAuthRespconfNumRegex;
        }

        public String getClientAuthRespFGFileServerUrl() {
            return clientAuthRespFGFileServerUrl;
        }

        /**
         * Returns the base-URL template unless a setter has replaced it; it is never null unless
         * null was set explicitly.
         */
        public String getClientAuthResp_confShare_url() {
            return clientAuthResp_confShare_url;
        }

        public void setClientAuthResp_coo_Url(String clientAuthResp_coo_Url) {
            this.clientAuthResp_coo_Url = clientAuthResp_coo_Url;
        }

        public void setClientAuthResp_netfile_fileServer_callback_url(String clientAuthResp_netfile_fileServer_callback_url) {
            this.clientAuthResp_netfile_fileServer_callback_url = clientAuthResp_netfile_fileServer_callback_url;
        }

        public void setClientAuthRespLvsTls(String clientAuthRespLvsTls) {
            this.clientAuthRespLvsTls = clientAuthRespLvsTls;
        }

        public void setClientAuthResp_Media_Url(String clientAuthResp_Media_Url) {
            this.clientAuthResp_Media_Url = clientAuthResp_Media_Url;
        }

        public void setClientAuthResp_netfile_fileServer_url_http(String clientAuthResp_netfile_fileServer_url_http) {
            this.clientAuthResp_netfile_fileServer_url_http = clientAuthResp_netfile_fileServer_url_http;
        }

        public void setClientAuthResp_cooAppId(String clientAuthResp_cooAppId) {
            this.clientAuthResp_cooAppId = clientAuthResp_cooAppId;
        }

        public void setClientAuthResp_redPacket_Url(String clientAuthResp_redPacket_Url) {
            this.clientAuthResp_redPacket_Url = clientAuthResp_redPacket_Url;
        }

        public void setClientAuthResp_friendGroup_Url(String clientAuthResp_friendGroup_Url) {
            this.clientAuthResp_friendGroup_Url = clientAuthResp_friendGroup_Url;
        }

        public void setClientAuthResp_Photo_Url(String clientAuthResp_Photo_Url) {
            this.clientAuthResp_Photo_Url = clientAuthResp_Photo_Url;
        }

        public void setClientAuthResp_Sport_Url(String clientAuthResp_Sport_Url) {
            this.clientAuthResp_Sport_Url = clientAuthResp_Sport_Url;
        }

        public void setClientAuthResp_Approval_Url(String clientAuthResp_Approval_Url) {
            this.clientAuthResp_Approval_Url = clientAuthResp_Approval_Url;
        }

        public void setClientAuthResp_confNum_regex(String clientAuthResp_confNum_regex) {
            this.clientAuthResp_confNum_regex = clientAuthResp_confNum_regex;
        }

        public void setClientAuthResp_secret_key(String clientAuthResp_secret_key) {
            this.clientAuthResp_secret_key = clientAuthResp_secret_key;
        }

        public void setClientAuthResp_access_key(String clientAuthResp_access_key) {
            this.clientAuthResp_access_key = clientAuthResp_access_key;
        }

        public void setClientAuthResp_rongshi_url(String clientAuthResp_rongshi_url) {
            this.clientAuthResp_rongshi_url = clientAuthResp_rongshi_url;
        }

        public void setClientAuthResp_graphite_url(String clientAuthResp_graphite_url) {
            this.clientAuthResp_graphite_url = clientAuthResp_graphite_url;
        }

        public void setClientAuthRespFileServerUrlTls(String clientAuthRespFileServerUrlTls) {
            this.clientAuthRespFileServerUrlTls = clientAuthRespFileServerUrlTls;
        }

        public void setClientAuthRespConnectorTls(String clientAuthRespConnectorTls) {
            this.clientAuthRespConnectorTls = clientAuthRespConnectorTls;
        }

        public void setClientAuthRespCooUrl2(String clientAuthRespCooUrl2) {
            this.clientAuthRespCooUrl2 = clientAuthRespCooUrl2;
        }

        public void setClientAuthRespconfNumRegex(String clientAuthRespconfNumRegex) {
            this.clientAuthRespconfNumRegex = clientAuthRespconfNumRegex;
        }

        public void setClientAuthRespFGFileServerUrl(String clientAuthRespFGFileServerUrl) {
            this.clientAuthRespFGFileServerUrl = clientAuthRespFGFileServerUrl;
        }

        /**
         * Replaces the initial template entirely; passing null makes the getter return null from
         * then on.
         */
        public void setClientAuthResp_confShare_url(String clientAuthResp_confShare_url) {
            this.clientAuthResp_confShare_url = clientAuthResp_confShare_url;
        }

        /**
         * Lists every field in declaration order, each value wrapped in single quotes. Because
         * StringBuilder appends a null String as the text null, an unset field prints as, for
         * example, clientAuthResp_coo_Url='null'. The output ends with a closing brace.
         */
        @Override
        public String toString() {
            final StringBuilder sb = new StringBuilder("ConfMapBean{");
            sb.append("clientAuthResp_coo_Url='")
                    .append(clientAuthResp_coo_Url).append('\'');
            sb.append(", clientAuthResp_netfile_fileServer_callback_url='")
                    .append(clientAuthResp_netfile_fileServer_callback_url).append('\'');
            sb.append(", clientAuthResp_Media_Url='").append(clientAuthResp_Media_Url).append('\'');
            sb.append(", clientAuthResp_netfile_fileServer_url_http='")
                    .append(clientAuthResp_netfile_fileServer_url_http).append('\'');
            sb.append(", clientAuthResp_cooAppId='")
                    .append(clientAuthResp_cooAppId).append('\'');
            sb.append(", clientAuthResp_redPacket_Url='")
                    .append(clientAuthResp_redPacket_Url).append('\'');
            sb.append(", clientAuthResp_friendGroup_Url='")
                    .append(clientAuthResp_friendGroup_Url).append('\'');
            sb.append(", clientAuthResp_Photo_Url='")
                    .append(clientAuthResp_Photo_Url).append('\'');
            sb.append(", clientAuthResp_Sport_Url='")
                    .append(clientAuthResp_Sport_Url).append('\'');
            sb.append(", clientAuthResp_Approval_Url='")
                    .append(clientAuthResp_Approval_Url).append('\'');
            sb.append(", clientAuthResp_confNum_regex='")
                    .append(clientAuthResp_confNum_regex).append('\'');
            sb.append(", clientAuthResp_secret_key='")
                    .append(clientAuthResp_secret_key).append('\'');
            sb.append(", clientAuthResp_access_key='")
                    .append(clientAuthResp_access_key).append('\'');
            sb.append(", clientAuthResp_rongshi_url='")
                    .append(clientAuthResp_rongshi_url).append('\'');
            sb.append(", clientAuthResp_graphite_url='")
                    .append(clientAuthResp_graphite_url).append('\'');
            sb.append(", clientAuthRespLvsTls='")
                    .append(clientAuthRespLvsTls).append('\'');
            sb.append(", clientAuthRespFileServerUrlTls='")
                    .append(clientAuthRespFileServerUrlTls).append('\'');
            sb.append(", clientAuthRespConnectorTls='")
                    .append(clientAuthRespConnectorTls).append('\'');
            sb.append(", clientAuthRespCooUrl2='")
                    .append(clientAuthRespCooUrl2).append('\'');
            sb.append(", clientAuthRespconfNumRegex='")
                    .append(clientAuthRespconfNumRegex).append('\'');
            sb.append(", clientAuthRespFGFileServerUrl='")
                    .append(clientAuthRespFGFileServerUrl).append('\'');
            sb.append(", clientAuthResp_confShare_url='")
                    .append(clientAuthResp_confShare_url).append('\'');
            sb.append('}');
            return sb.toString();
        }
    }

    /**
     * Leaves every field at its default (null, 0, or "" for photourl) so values can be filled one
     * setter at a time; confMap also stays null until setConfMap is called.
     */
    public RXClientInfo() {
    }


    /**
     * Takes 53 positional arguments whose order does not follow the field declarations: nickname
     * comes after restHost, roomId and roomUrl after vidyoFQDN, and loginTokenMd5 just before
     * userEmail. Almost all of them are String, so an argument passed in the wrong slot still
     * compiles and silently lands in the wrong field. Fields outside the list, such as uid,
     * accessToken, userType and confMap, keep their defaults.
     */
    public RXClientInfo(Long id, String clientPwd, String appid, String apptoken, String subaccount, String subtoken, String voipaccount, String voippasswd, String companyInvite, String companyid, String companyname, String restHost, String nickname, String photomd5, String photourl, String sex, String signature, String username, String authtag, String phonenum, String account, String tel, String vidyoFQDN, String roomId, String roomUrl, String confExten, String entityId, String staffNo,
                        String passmd5, String depart_name, String duty, String user_pinyin, String user_initial, String isLeader, String fmpasswd, String fileCode, String oaAccount, String onlineState, String level, String userLevel, String modifypasswd, String displayNum, String displayNumRemark, String connectorStrs, String lvsStrs, String fileserverStrs,
                        String clientVerdesc, String downloadAddr, String clientUpdateTag, String clientVersion, String size, String loginTokenMd5, String userEmail) {
        this.id = id;
        this.clientPwd = clientPwd;
        this.appid = appid;
        this.apptoken = apptoken;
        this.subaccount = subaccount;
        this.subtoken = subtoken;
        this.voipaccount = voipaccount;
        this.voippasswd = voippasswd;
        this.companyInvite = companyInvite;
        this.companyid = companyid;
        this.companyname = companyname;
        this.restHost = restHost;
        this.nickname = nickname;
        this.photomd5 = photomd5;
        // Overwrites the "" default with the argument, so passing null here makes getPhotourl
        // return null.
        this.photourl = photourl;
        this.sex = sex;
        this.signature = signature;
        this.username = username;
        this.authtag = authtag;
        this.phonenum = phonenum;
        this.account = account;
        this.tel = tel;
        this.vidyoFQDN = vidyoFQDN;
        this.roomId = roomId;
        this.roomUrl = roomUrl;
        this.confExten = confExten;
        this.entityId = entityId;
        this.staffNo = staffNo;
        this.passmd5 = passmd5;
        this.depart_name = depart_name;
        this.duty = duty;
        this.user_pinyin = user_pinyin;
        this.user_initial = user_initial;
        this.isLeader = isLeader;
        this.fmpasswd = fmpasswd;
        this.fileCode = fileCode;
        this.oaAccount = oaAccount;
        this.onlineState = onlineState;
        this.level = level;
        this.userLevel = userLevel;
        this.modifypasswd = modifypasswd;
        // Each assignment here is independent of the others, so their order carries no meaning;
        // loginTokenMd5 is assigned before DisplayNum even though its parameter comes later.
        this.loginTokenMd5 = loginTokenMd5;
        this.DisplayNum = displayNum;
        this.DisplayNumRemark = displayNumRemark;
        this.connectorStrs = connectorStrs;
        this.lvsStrs = lvsStrs;
        this.fileserverStrs = fileserverStrs;
        this.clientVerdesc = clientVerdesc;
        this.downloadAddr = downloadAddr;
        this.clientUpdateTag = clientUpdateTag;
        this.clientVersion = clientVersion;
        this.size = size;
        this.userEmail=userEmail;
    }

    /**
     * Plain accessors follow. They return and store references exactly as given, with no
     * validation, trimming or null defaulting unless noted.
     */
    public String getClientPwd() {
        return clientPwd;
    }

    public String getAuthtag() {
        return authtag;
    }

    public String getFmpasswd() {
        return fmpasswd;
    }

    public String getEntityId() {
        return entityId;
    }

    public String getDepart_name() {
        return depart_name;
    }

    public String getDuty() {
        return duty;
    }

    public String getUser_pinyin() {
        return user_pinyin;
    }

    public String getUser_initial() {
        return user_initial;
    }

    public String getIsLeader() {
        return isLeader;
    }

    public String getStaffNo() {
        return staffNo;
    }

    public void setEntityId(String entityId) {
        this.entityId = entityId;
    }

    public void setDepart_name(String depart_name) {
        this.depart_name = depart_name;
    }

    public void setDuty(String duty) {
        this.duty = duty;
    }

    public void setUser_pinyin(String user_pinyin) {
        this.user_pinyin = user_pinyin;
    }

    public void setUser_initial(String user_initial) {
        this.user_initial = user_initial;
    }

    public void setIsLeader(String isLeader) {
        this.isLeader = isLeader;
    }

    public void setStaffNo(String staffNo) {
        this.staffNo = staffNo;
    }

    public void setClientPwd(String clientPwd) {
        this.clientPwd = clientPwd;
    }

    public void setAuthtag(String authtag) {
        this.authtag = authtag;
    }

    public void setFmpasswd(String fmpasswd) {
        this.fmpasswd = fmpasswd;
    }

    public String getConfExten() {
        return confExten;
    }

    public void setConfExten(String confExten) {
        this.confExten = confExten;
    }

    public String getFileCode() {
        return fileCode;
    }

    public void setFileCode(String fileCode) {
        this.fileCode = fileCode;
    }

    public String getVidyoFQDN() {
        return vidyoFQDN;
    }

    public void setVidyoFQDN(String vidyoFQDN) {
        this.vidyoFQDN = vidyoFQDN;
    }

    public String getRoomUrl() {
        return roomUrl;
    }

    public void setRoomUrl(String roomUrl) {
        this.roomUrl = roomUrl;
    }

    public String getRoomId() {
        return roomId;
    }

    public void setRoomId(String roomId) {
        this.roomId = roomId;
    }

    public String getUid() {
        return uid;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    public String getPhotourl() {
        return photourl;
    }

    public void setPhotourl(String photourl) {
        this.photourl = photourl;
    }

    public String getSex() {
        return sex;
    }

    public void setSex(String sex) {
        this.sex = sex;
    }

    /**
     * Returns 0 when the value was never set, since the field is a primitive int.
     */
    public int getIsEncode() {
        return isEncode;
    }

    public void setIsEncode(int isEncode) {
        this.isEncode = isEncode;
    }

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public int getIsFriend() {
        return isFriend;
    }

    public void setIsFriend(int isFriend) {
        this.isFriend = isFriend;
    }

    public String getSignature() {
        return signature;
    }

    public void setSignature(String signature) {
        this.signature = signature;
    }

    public int getIsAttention() {
        return isAttention;
    }

    public void setIsAttention(int isAttention) {
        this.isAttention = isAttention;
    }

    public String getAccessToken() {
        return accessToken;
    }

    public void setAccessToken(String accessToken) {
        this.accessToken = accessToken;
    }

    public String getRefreshToken() {
        return refreshToken;
    }

    public void setRefreshToken(String refreshToken) {
        this.refreshToken = refreshToken;
    }

    /**
     * The only getter in the class that replaces null: a backgroundUrl that was never set, or was
     * set to null, comes back as "", while the field itself still holds null.
     */
    public String getBackgroundUrl() {
        return backgroundUrl == null ? "" : backgroundUrl;
    }

    public void setBackgroundUrl(String backgroundUrl) {
        this.backgroundUrl = backgroundUrl;
    }


    /**
     * Returns the stored list object itself. A caller that adds or removes elements therefore
     * changes this bean's list, and the result is null if setDeparts was never called.
     */
    public List<RXVoipUserInfo.DepartsDto> getDeparts() {
        return departs;
    }

    public void setDeparts(List<RXVoipUserInfo.DepartsDto> departs) {
        this.departs = departs;
    }

    public List<Object> getConfOff() {
        return confOff;
    }

    public void setConfOff(List<Object> confOff) {
        this.confOff = confOff;
    }

    /**
     * connector, lvs and fileserver are independent of connectorStrs, lvsStrs and fileserverStrs;
     * setting one form leaves the other untouched.
     */
    public List<String> getConnector() {
        return connector;
    }

    public void setConnector(List<String> connector) {
        this.connector = connector;
    }

    public List<String> getLvs() {
        return lvs;
    }

    public void setLvs(List<String> lvs) {
        this.lvs = lvs;
    }

    public List<String> getFileserver() {
        return fileserver;
    }

    public void setFileserver(List<String> fileserver) {
        this.fileserver = fileserver;
    }

    /**
     * Returns the nested ConfMapBean by reference, or null if none was set, so callers reading its
     * URLs must check for null first.
     */
    public ConfMapBean getConfMap() {
        return confMap;
    }

    public void setConfMap(ConfMapBean confMap) {
        this.confMap = confMap;
    }

    public String getPersonLevel() {
        return personLevel;
    }

    public void setPersonLevel(String personLevel) {
        this.personLevel = personLevel;
    }

    public String getAppid() {
        return appid;
    }

    public void setAppid(String appid) {
        this.appid = appid;
    }

    public String getApptoken() {
        return apptoken;
    }

    public void setApptoken(String apptoken) {
        this.apptoken = apptoken;
    }

    public String getSubaccount() {
        return subaccount;
    }

    public void setSubaccount(String subaccount) {
        this.subaccount = subaccount;
    }

    public String getSubtoken() {
        return subtoken;
    }

    public void setSubtoken(String subtoken) {
        this.subtoken = subtoken;
    }

    public String getVoipaccount() {
        return voipaccount;
    }

    public void setVoipaccount(String voipaccount) {
        this.voipaccount = voipaccount;
    }

    public String getVoippasswd() {
        return voippasswd;
    }

    public void setVoippasswd(String voippasswd) {
        this.voippasswd = voippasswd;
    }

    public String getCompanyInvite() {
        return companyInvite;
    }

    public void setCompanyInvite(String companyInvite) {
        this.companyInvite = companyInvite;
    }

    public String getCompanyid() {
        return companyid;
    }

    public void setCompanyid(String companyid) {
        this.companyid = companyid;
    }

    public String getCompanyname() {
        return companyname;
    }

    public void setCompanyname(String companyname) {
        this.companyname = companyname;
    }

    public String getRestHost() {
        return restHost;
    }

    public void setRestHost(String restHost) {
        this.restHost = restHost;
    }

    public String getPhotomd5() {
        return photomd5;
    }

    public void setPhotomd5(String photomd5) {
        this.photomd5 = photomd5;
    }

    public String getAccount() {
        return account;
    }

    public void setAccount(String account) {
        this.account = account;
    }

    public String getTel() {
        return tel;
    }

    public void setTel(String tel) {
        this.tel = tel;
    }

    public String getPassmd5() {
        return passmd5;
    }

    public void setPassmd5(String passmd5) {
        this.passmd5 = passmd5;
    }

    public RXVoipUserInfo.UserEmotionDto getUserEmotionDto() {
        return userEmotionDto;
    }

    public void setUserEmotionDto(RXVoipUserInfo.UserEmotionDto userEmotionDto) {
        this.userEmotionDto = userEmotionDto;
    }

    public String getClientUpdateTag() {
        return clientUpdateTag;
    }

    public void setClientUpdateTag(String clientUpdateTag) {
        this.clientUpdateTag = clientUpdateTag;
    }

    public String getDownloadAddr() {
        return downloadAddr;
    }

    public void setDownloadAddr(String downloadAddr) {
        this.downloadAddr = downloadAddr;
    }

    public String getClientVerdesc() {
        return clientVerdesc;
    }

    public void setClientVerdesc(String clientVerdesc) {
        this.clientVerdesc = clientVerdesc;
    }

    public String getClientVersion() {
        return clientVersion;
    }

    public void setClientVersion(String clientVersion) {
        this.clientVersion = clientVersion;
    }

    public String getSize() {
        return size;
    }

    public void setSize(String size) {
        this.size = size;
    }

    public String getDisplayNum() {
        return DisplayNum;
    }

    /**
     * Assigns without this. because the field name DisplayNum differs in case from the parameter
     * name; setDisplayNumRemark does the same.
     */
    public void setDisplayNum(String displayNum) {
        DisplayNum = displayNum;
    }

    public String getDisplayNumRemark() {
        return DisplayNumRemark;
    }

    public void setDisplayNumRemark(String displayNumRemark) {
        DisplayNumRemark = displayNumRemark;
    }

    /**
     * Returns null when no id was supplied, so unboxing the result into a primitive long throws a
     * NullPointerException.
     */
    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getLevel() {
        return level;
    }

    public void setLevel(String level) {
        this.level = level;
    }

    public String getModifypasswd() {
        return modifypasswd;
    }

    public void setModifypasswd(String modifypasswd) {
        this.modifypasswd = modifypasswd;
    }

    public String getOnlineState() {
        return onlineState;
    }

    public void setOnlineState(String onlineState) {
        this.onlineState = onlineState;
    }

    public String getOaAccount() {
        return oaAccount;
    }

    public void setOaAccount(String oaAccount) {
        this.oaAccount = oaAccount;
    }

    /**
     * Forwarded unchanged to PluginUser by initPluginUser; this class never computes or checks it.
     */
    public String getLoginTokenMd5() {
        return loginTokenMd5;
    }

    public void setLoginTokenMd5(String loginTokenMd5) {
        this.loginTokenMd5 = loginTokenMd5;
    }

    public String getUserLevel() {
        return userLevel;
    }

    public void setUserLevel(String userLevel) {
        this.userLevel = userLevel;
    }

    public String getUserType() {
        return userType;
    }

    public void setUserType(String userType) {
        this.userType = userType;
    }

    public String getUsername() {
        return username;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    public String getPhonenum() {
        return phonenum;
    }

    public void setPhonenum(String phonenum) {
        this.phonenum = phonenum;
    }

    public GetConfig.EncryptConfigBean getEncryptConfig() {
        return encryptConfig;
    }

    public void setEncryptConfig(GetConfig.EncryptConfigBean encryptConfig) {
        this.encryptConfig = encryptConfig;
    }

    public String getConnectorStrs() {
        return connectorStrs;
    }

    public void setConnectorStrs(String connectorStrs) {
        this.connectorStrs = connectorStrs;
    }

    public String getLvsStrs() {
        return lvsStrs;
    }

    public void setLvsStrs(String lvsStrs) {
        this.lvsStrs = lvsStrs;
    }

    public String getFileserverStrs() {
        return fileserverStrs;
    }

    public void setFileserverStrs(String fileserverStrs) {
        this.fileserverStrs = fileserverStrs;
    }

    /**
     * Builds a new PluginUser from the current field values and hands it to AppMgr.M. Field names
     * are not mapped one to one: account becomes the user id, appid the app key, clientPwd the
     * password, tel (not phonenum) the phone, photourl the url, companyid the company id and
     * staffNo the staff number. The fields are read at the moment of the call, so it must run
     * after the login data has been filled in; setters called afterwards are not seen by this
     * call. Each call creates a fresh PluginUser.
     */
    public void initPluginUser() {
        PluginUser obtain = new PluginUser();
        obtain.setUserId(account);
        obtain.setUserName(username);
        obtain.setAppKey(appid);
        obtain.setAppToken(apptoken);
        obtain.setPassword(clientPwd);
        obtain.setUserPhone(tel);
        // These three counts are constants and do not depend on any field of this bean.
        obtain.setPhoneMeetingNum(16);
        obtain.setVideoMeetingNum(5);
        obtain.setVoiceMeetingNum(30);
        obtain.setFmpasswd(fmpasswd);
        // The auth type is always NORMAL_AUTH here, whatever the login data holds.
        obtain.setLoginAuthType(ECInitParams.LoginAuthType.NORMAL_AUTH);
        obtain.setUrl(photourl);
        obtain.setAuthtag(authtag);
        obtain.setPassMd5(passmd5);
        // outer is true only when level is exactly the string "10". Calling equals on the literal
        // also means a null level yields false instead of throwing. For example, level "10" gives
        // true, while "010", " 10" or null give false.
        obtain.setOuter("10".equals(level));
        obtain.setOaAccount(oaAccount);
        obtain.setCompId(companyid);
        obtain.setLoginTokenMd5(loginTokenMd5);
        obtain.setStaffno(staffNo);
        obtain.setUserEmail(userEmail);
        // Called only after every setter above has run, so the object passed on carries all the
        // values copied in this method.
        AppMgr.setCurrentUser(obtain);
    }

    /**
     * userEmail is the last positional constructor argument and is copied onto the PluginUser by
     * initPluginUser.
     */
    public String getUserEmail() {
        return userEmail;
    }

    public void setUserEmail(String userEmail) {
        this.userEmail = userEmail;
    }
}
