/*
 * Maps RXClientInfo objects to rows of the RXCLIENT_INFO table and back. The table has one Long
 * key column followed by fifty-two text columns. Properties fixes each column's position, and
 * every method relies on that same order: bindValues writes fields to statement parameters 1 to
 * 53, the readEntity methods and readKey read cursor columns 0 to 52, and getKey and
 * updateKeyAfterInsert read and set the id. Adding, removing or reordering a column means changing
 * Properties, both bindValues overloads, both readEntity methods and the RXClientInfo constructor
 * call together.
 */
package com.yuntongxun.plugin.login.dao.bean;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.AbstractDaoSession;
import org.greenrobot.greendao.internal.DaoConfig;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.Property;
import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;



/**
 * DAO for table "RXCLIENT_INFO".
 */
public final class RXClientInfoDao extends AbstractDao {

    /**
     * Table name for this DAO; every column name listed in Properties belongs to this table.
     */
    public static final String TABLENAME = "RXCLIENT_INFO";

    /**
     * Properties of entity RXClientInfo.<br/>
     * Can be used for referencing column names.
     */
    public static class Properties {
        /**
         * The first argument of each Property is its ordinal, which is the cursor column index in
         * readEntity and one less than the parameter index in bindValues. For example, Id is
         * ordinal 0, cursor column 0 and parameter 1. Id is the only Long property and the only
         * one whose fourth argument is true, and its column is "_id" rather than an upper-case
         * name.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        /**
         * The remaining properties are all Strings. Their columns are usually the field name in
         * upper case with underscores at word breaks, so clientPwd becomes CLIENT_PWD. The
         * exceptions further down must be used exactly as written.
         */
        public final static Property ClientPwd = new Property(1, String.class, "clientPwd", false, "CLIENT_PWD");
        public final static Property Appid = new Property(2, String.class, "appid", false, "APPID");
        public final static Property Apptoken = new Property(3, String.class, "apptoken", false, "APPTOKEN");
        public final static Property Subaccount = new Property(4, String.class, "subaccount", false, "SUBACCOUNT");
        public final static Property Subtoken = new Property(5, String.class, "subtoken", false, "SUBTOKEN");
        public final static Property Voipaccount = new Property(6, String.class, "voipaccount", false, "VOIPACCOUNT");
        public final static Property Voippasswd = new Property(7, String.class, "voippasswd", false, "VOIPPASSWD");
        public final static Property CompanyInvite = new Property(8, String.class, "companyInvite", false, "COMPANY_INVITE");
        public final static Property Companyid = new Property(9, String.class, "companyid", false, "COMPANYID");
        public final static Property Companyname = new Property(10, String.class, "companyname", false, "COMPANYNAME");
        public final static Property RestHost = new Property(11, String.class, "restHost", false, "REST_HOST");
        public final static Property Nickname = new Property(12, String.class, "nickname", false, "NICKNAME");
        public final static Property Photomd5 = new Property(13, String.class, "photomd5", false, "PHOTOMD5");
        public final static Property Photourl = new Property(14, String.class, "photourl", false, "PHOTOURL");
        public final static Property Sex = new Property(15, String.class, "sex", false, "SEX");
        public final static Property Signature = new Property(16, String.class, "signature", false, "SIGNATURE");
        public final static Property Username = new Property(17, String.class, "username", false, "USERNAME");
        public final static Property Authtag = new Property(18, String.class, "authtag", false, "AUTHTAG");
        public final static Property Phonenum = new Property(19, String.class, "phonenum", false, "PHONENUM");
        public final static Property Account = new Property(20, String.class, "account", false, "ACCOUNT");
        public final static Property Tel = new Property(21, String.class, "tel", false, "TEL");
        /**
         * The column is VIDYO_FQDN, keeping FQDN as one word instead of splitting at each capital.
         */
        public final static Property VidyoFQDN = new Property(22, String.class, "vidyoFQDN", false, "VIDYO_FQDN");
        public final static Property RoomId = new Property(23, String.class, "roomId", false, "ROOM_ID");
        public final static Property RoomUrl = new Property(24, String.class, "roomUrl", false, "ROOM_URL");
        public final static Property ConfExten = new Property(25, String.class, "confExten", false, "CONF_EXTEN");
        public final static Property EntityId = new Property(26, String.class, "entityId", false, "ENTITY_ID");
        public final static Property StaffNo = new Property(27, String.class, "staffNo", false, "STAFF_NO");
        public final static Property Passmd5 = new Property(28, String.class, "passmd5", false, "PASSMD5");
        /**
         * Depart_name, User_pinyin and User_initial keep the underscore from their field names.
         * The entity accessors used in bindValues match them: getDepart_name, getUser_pinyin and
         * getUser_initial.
         */
        public final static Property Depart_name = new Property(29, String.class, "depart_name", false, "DEPART_NAME");
        public final static Property Duty = new Property(30, String.class, "duty", false, "DUTY");
        public final static Property User_pinyin = new Property(31, String.class, "user_pinyin", false, "USER_PINYIN");
        public final static Property User_initial = new Property(32, String.class, "user_initial", false, "USER_INITIAL");
        public final static Property IsLeader = new Property(33, String.class, "isLeader", false, "IS_LEADER");
        public final static Property Fmpasswd = new Property(34, String.class, "fmpasswd", false, "FMPASSWD");
        public final static Property FileCode = new Property(35, String.class, "fileCode", false, "FILE_CODE");
        public final static Property OaAccount = new Property(36, String.class, "oaAccount", false, "OA_ACCOUNT");
        public final static Property OnlineState = new Property(37, String.class, "onlineState", false, "ONLINE_STATE");
        public final static Property Level = new Property(38, String.class, "level", false, "LEVEL");
        public final static Property UserLevel = new Property(39, String.class, "userLevel", false, "USER_LEVEL");
        public final static Property Modifypasswd = new Property(40, String.class, "modifypasswd", false, "MODIFYPASSWD");
        /**
         * This property name starts with a capital letter, DisplayNum, unlike the names around it.
         * The getter used in bindValues is getDisplayNum and the column is DISPLAY_NUM.
         */
        public final static Property DisplayNum = new Property(41, String.class, "DisplayNum", false, "DISPLAY_NUM");
        public final static Property DisplayNumRemark = new Property(42, String.class, "DisplayNumRemark", false, "DISPLAY_NUM_REMARK");
        public final static Property ConnectorStrs = new Property(43, String.class, "connectorStrs", false, "CONNECTOR_STRS");
        public final static Property LvsStrs = new Property(44, String.class, "lvsStrs", false, "LVS_STRS");
        public final static Property FileserverStrs = new Property(45, String.class, "fileserverStrs", false, "FILESERVER_STRS");
        public final static Property ClientVerdesc = new Property(46, String.class, "clientVerdesc", false, "CLIENT_VERDESC");
        public final static Property DownloadAddr = new Property(47, String.class, "downloadAddr", false, "DOWNLOAD_ADDR");
        public final static Property ClientUpdateTag = new Property(48, String.class, "clientUpdateTag", false, "CLIENT_UPDATE_TAG");
        public final static Property ClientVersion = new Property(49, String.class, "clientVersion", false, "CLIENT_VERSION");
        public final static Property Size = new Property(50, String.class, "size", false, "SIZE");
        public final static Property LoginTokenMd5 = new Property(51, String.class, "loginTokenMd5", false, "LOGIN_TOKEN_MD5");
        /**
         * This is the last ordinal, 52, so the table has 53 columns. The constant's name starts in
         * lower case unlike the others. Its column is USEREMAIL with no underscore, so SQL that
         * names this column must say USEREMAIL, not USER_EMAIL.
         */
        public final static Property userEmail = new Property(52, String.class, "userEmail", false, "USEREMAIL");

    }


    /**
     * Passes the configuration and session to the base class. This class keeps no instance fields
     * of its own, so every method below works only from its arguments.
     */
    public RXClientInfoDao(DaoConfig config, AbstractDaoSession daoSession) {
        super(config, daoSession);
    }

    /**
     * Fills an Android SQLiteStatement from one RXClientInfo. The argument must be an RXClientInfo
     * or the cast throws ClassCastException. Statement parameters count from 1, so each field goes
     * to its Properties ordinal plus one, from id at 1 to userEmail at 53.
     */
    @Override
    public final void bindValues(SQLiteStatement stmt, Object o) {
        final RXClientInfo entity = (RXClientInfo) o;
        // Clearing first matters when a statement is reused. A field that is null is skipped below
        // and never bound. Without this call, that parameter would keep the value bound for the
        // previous entity instead of being NULL.
        stmt.clearBindings();

        // When id is null, parameter 1 stays unbound and is written as NULL. updateKeyAfterInsert
        // is the method that later sets the entity's id from a row id.
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }

        // Every String field follows this pattern: read through the getter, then bind only when
        // non-null. An empty string is not null, so it is stored as an empty string; only a real
        // null produces a NULL column.
        String clientPwd = entity.getClientPwd();
        if (clientPwd != null) {
            stmt.bindString(2, clientPwd);
        }

        String appid = entity.getAppid();
        if (appid != null) {
            stmt.bindString(3, appid);
        }

        String apptoken = entity.getApptoken();
        if (apptoken != null) {
            stmt.bindString(4, apptoken);
        }

        String subaccount = entity.getSubaccount();
        if (subaccount != null) {
            stmt.bindString(5, subaccount);
        }

        String subtoken = entity.getSubtoken();
        if (subtoken != null) {
            stmt.bindString(6, subtoken);
        }

        String voipaccount = entity.getVoipaccount();
        if (voipaccount != null) {
            stmt.bindString(7, voipaccount);
        }

        String voippasswd = entity.getVoippasswd();
        if (voippasswd != null) {
            stmt.bindString(8, voippasswd);
        }

        String companyInvite = entity.getCompanyInvite();
        if (companyInvite != null) {
            stmt.bindString(9, companyInvite);
        }

        String companyid = entity.getCompanyid();
        if (companyid != null) {
            stmt.bindString(10, companyid);
        }

        String companyname = entity.getCompanyname();
        if (companyname != null) {
            stmt.bindString(11, companyname);
        }

        String restHost = entity.getRestHost();
        if (restHost != null) {
            stmt.bindString(12, restHost);
        }

        String nickname = entity.getNickname();
        if (nickname != null) {
            stmt.bindString(13, nickname);
        }

        String photomd5 = entity.getPhotomd5();
        if (photomd5 != null) {
            stmt.bindString(14, photomd5);
        }

        String photourl = entity.getPhotourl();
        if (photourl != null) {
            stmt.bindString(15, photourl);
        }

        String sex = entity.getSex();
        if (sex != null) {
            stmt.bindString(16, sex);
        }

        String signature = entity.getSignature();
        if (signature != null) {
            stmt.bindString(17, signature);
        }

        // username has ordinal 17 and parameter 18. This off-by-one gap between ordinal and
        // parameter holds for every field and is the easiest detail to get wrong when editing by
        // hand.
        String username = entity.getUsername();
        if (username != null) {
            stmt.bindString(18, username);
        }

        String authtag = entity.getAuthtag();
        if (authtag != null) {
            stmt.bindString(19, authtag);
        }

        String phonenum = entity.getPhonenum();
        if (phonenum != null) {
            stmt.bindString(20, phonenum);
        }

        String account = entity.getAccount();
        if (account != null) {
            stmt.bindString(21, account);
        }

        String tel = entity.getTel();
        if (tel != null) {
            stmt.bindString(22, tel);
        }

        String vidyoFQDN = entity.getVidyoFQDN();
        if (vidyoFQDN != null) {
            stmt.bindString(23, vidyoFQDN);
        }

        String roomId = entity.getRoomId();
        if (roomId != null) {
            stmt.bindString(24, roomId);
        }

        String roomUrl = entity.getRoomUrl();
        if (roomUrl != null) {
            stmt.bindString(25, roomUrl);
        }

        String confExten = entity.getConfExten();
        if (confExten != null) {
            stmt.bindString(26, confExten);
        }

        String entityId = entity.getEntityId();
        if (entityId != null) {
            stmt.bindString(27, entityId);
        }

        String staffNo = entity.getStaffNo();
        if (staffNo != null) {
            stmt.bindString(28, staffNo);
        }

        String passmd5 = entity.getPassmd5();
        if (passmd5 != null) {
            stmt.bindString(29, passmd5);
        }

        // depart_name is bound at 30 for ordinal 29, and its column is DEPART_NAME.
        String depart_name = entity.getDepart_name();
        if (depart_name != null) {
            stmt.bindString(30, depart_name);
        }

        String duty = entity.getDuty();
        if (duty != null) {
            stmt.bindString(31, duty);
        }

        String user_pinyin = entity.getUser_pinyin();
        if (user_pinyin != null) {
            stmt.bindString(32, user_pinyin);
        }

        String user_initial = entity.getUser_initial();
        if (user_initial != null) {
            stmt.bindString(33, user_initial);
        }

        String isLeader = entity.getIsLeader();
        if (isLeader != null) {
            stmt.bindString(34, isLeader);
        }

        String fmpasswd = entity.getFmpasswd();
        if (fmpasswd != null) {
            stmt.bindString(35, fmpasswd);
        }

        String fileCode = entity.getFileCode();
        if (fileCode != null) {
            stmt.bindString(36, fileCode);
        }

        String oaAccount = entity.getOaAccount();
        if (oaAccount != null) {
            stmt.bindString(37, oaAccount);
        }

        String onlineState = entity.getOnlineState();
        if (onlineState != null) {
            stmt.bindString(38, onlineState);
        }

        String level = entity.getLevel();
        if (level != null) {
            stmt.bindString(39, level);
        }

        String userLevel = entity.getUserLevel();
        if (userLevel != null) {
            stmt.bindString(40, userLevel);
        }

        String modifypasswd = entity.getModifypasswd();
        if (modifypasswd != null) {
            stmt.bindString(41, modifypasswd);
        }

        // displayNum goes to parameter 42, which is the capitalised DisplayNum property's ordinal
        // 41 plus one.
        String displayNum = entity.getDisplayNum();
        if (displayNum != null) {
            stmt.bindString(42, displayNum);
        }

        String displayNumRemark = entity.getDisplayNumRemark();
        if (displayNumRemark != null) {
            stmt.bindString(43, displayNumRemark);
        }

        String connectorStrs = entity.getConnectorStrs();
        if (connectorStrs != null) {
            stmt.bindString(44, connectorStrs);
        }

        String lvsStrs = entity.getLvsStrs();
        if (lvsStrs != null) {
            stmt.bindString(45, lvsStrs);
        }

        String fileserverStrs = entity.getFileserverStrs();
        if (fileserverStrs != null) {
            stmt.bindString(46, fileserverStrs);
        }

        String clientVerdesc = entity.getClientVerdesc();
        if (clientVerdesc != null) {
            stmt.bindString(47, clientVerdesc);
        }

        String downloadAddr = entity.getDownloadAddr();
        if (downloadAddr != null) {
            stmt.bindString(48, downloadAddr);
        }

        String clientUpdateTag = entity.getClientUpdateTag();
        if (clientUpdateTag != null) {
            stmt.bindString(49, clientUpdateTag);
        }

        String clientVersion = entity.getClientVersion();
        if (clientVersion != null) {
            stmt.bindString(50, clientVersion);
        }

        String size = entity.getSize();
        if (size != null) {
            stmt.bindString(51, size);
        }

        String loginTokenMd5 = entity.getLoginTokenMd5();
        if (loginTokenMd5 != null) {
            stmt.bindString(52, loginTokenMd5);
        }

        // userEmail is the last field: ordinal 52, so parameter 53. A new column added after it
        // would need parameter 54 here and in the other overload, and cursor column 53 in both
        // readEntity methods.
        String userEmail = entity.getUserEmail();
        if (userEmail != null) {
            stmt.bindString(53, userEmail);
        }
    }

    /**
     * Does the same mapping as the SQLiteStatement overload, but for the app.core
     * DatabaseStatement type. The two bodies bind identical fields to identical indexes. A change
     * to one must be copied to the other, or rows written through the two paths will differ.
     */
    @Override
    public final void bindValues(DatabaseStatement stmt, Object o) {
        final RXClientInfo entity = (RXClientInfo) o;
        // Removes bindings left from an earlier use of the statement, so null fields skipped below
        // are not written with stale values.
        stmt.clearBindings();

        // As in the other overload, a null id leaves parameter 1 without a bound value.
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }

        String clientPwd = entity.getClientPwd();
        if (clientPwd != null) {
            stmt.bindString(2, clientPwd);
        }

        String appid = entity.getAppid();
        if (appid != null) {
            stmt.bindString(3, appid);
        }

        String apptoken = entity.getApptoken();
        if (apptoken != null) {
            stmt.bindString(4, apptoken);
        }

        String subaccount = entity.getSubaccount();
        if (subaccount != null) {
            stmt.bindString(5, subaccount);
        }

        String subtoken = entity.getSubtoken();
        if (subtoken != null) {
            stmt.bindString(6, subtoken);
        }

        String voipaccount = entity.getVoipaccount();
        if (voipaccount != null) {
            stmt.bindString(7, voipaccount);
        }

        String voippasswd = entity.getVoippasswd();
        if (voippasswd != null) {
            stmt.bindString(8, voippasswd);
        }

        String companyInvite = entity.getCompanyInvite();
        if (companyInvite != null) {
            stmt.bindString(9, companyInvite);
        }

        String companyid = entity.getCompanyid();
        if (companyid != null) {
            stmt.bindString(10, companyid);
        }

        String companyname = entity.getCompanyname();
        if (companyname != null) {
            stmt.bindString(11, companyname);
        }

        String restHost = entity.getRestHost();
        if (restHost != null) {
            stmt.bindString(12, restHost);
        }

        String nickname = entity.getNickname();
        if (nickname != null) {
            stmt.bindString(13, nickname);
        }

        String photomd5 = entity.getPhotomd5();
        if (photomd5 != null) {
            stmt.bindString(14, photomd5);
        }

        String photourl = entity.getPhotourl();
        if (photourl != null) {
            stmt.bindString(15, photourl);
        }

        String sex = entity.getSex();
        if (sex != null) {
            stmt.bindString(16, sex);
        }

        String signature = entity.getSignature();
        if (signature != null) {
            stmt.bindString(17, signature);
        }

        String username = entity.getUsername();
        if (username != null) {
            stmt.bindString(18, username);
        }

        String authtag = entity.getAuthtag();
        if (authtag != null) {
            stmt.bindString(19, authtag);
        }

        String phonenum = entity.getPhonenum();
        if (phonenum != null) {
            stmt.bindString(20, phonenum);
        }

        String account = entity.getAccount();
        if (account != null) {
            stmt.bindString(21, account);
        }

        String tel = entity.getTel();
        if (tel != null) {
            stmt.bindString(22, tel);
        }

        // vidyoFQDN is bound at 23, one above its ordinal 22, for column VIDYO_FQDN.
        String vidyoFQDN = entity.getVidyoFQDN();
        if (vidyoFQDN != null) {
            stmt.bindString(23, vidyoFQDN);
        }

        String roomId = entity.getRoomId();
        if (roomId != null) {
            stmt.bindString(24, roomId);
        }

        String roomUrl = entity.getRoomUrl();
        if (roomUrl != null) {
            stmt.bindString(25, roomUrl);
        }

        String confExten = entity.getConfExten();
        if (confExten != null) {
            stmt.bindString(26, confExten);
        }

        String entityId = entity.getEntityId();
        if (entityId != null) {
            stmt.bindString(27, entityId);
        }

        String staffNo = entity.getStaffNo();
        if (staffNo != null) {
            stmt.bindString(28, staffNo);
        }

        String passmd5 = entity.getPassmd5();
        if (passmd5 != null) {
            stmt.bindString(29, passmd5);
        }

        String depart_name = entity.getDepart_name();
        if (depart_name != null) {
            stmt.bindString(30, depart_name);
        }

        String duty = entity.getDuty();
        if (duty != null) {
            stmt.bindString(31, duty);
        }

        String user_pinyin = entity.getUser_pinyin();
        if (user_pinyin != null) {
            stmt.bindString(32, user_pinyin);
        }

        String user_initial = entity.getUser_initial();
        if (user_initial != null) {
            stmt.bindString(33, user_initial);
        }

        String isLeader = entity.getIsLeader();
        if (isLeader != null) {
            stmt.bindString(34, isLeader);
        }

        String fmpasswd = entity.getFmpasswd();
        if (fmpasswd != null) {
            stmt.bindString(35, fmpasswd);
        }

        String fileCode = entity.getFileCode();
        if (fileCode != null) {
            stmt.bindString(36, fileCode);
        }

        String oaAccount = entity.getOaAccount();
        if (oaAccount != null) {
            stmt.bindString(37, oaAccount);
        }

        String onlineState = entity.getOnlineState();
        if (onlineState != null) {
            stmt.bindString(38, onlineState);
        }

        String level = entity.getLevel();
        if (level != null) {
            stmt.bindString(39, level);
        }

        String userLevel = entity.getUserLevel();
        if (userLevel != null) {
            stmt.bindString(40, userLevel);
        }

        String modifypasswd = entity.getModifypasswd();
        if (modifypasswd != null) {
            stmt.bindString(41, modifypasswd);
        }

        String displayNum = entity.getDisplayNum();
        if (displayNum != null) {
            stmt.bindString(42, displayNum);
        }

        String displayNumRemark = entity.getDisplayNumRemark();
        if (displayNumRemark != null) {
            stmt.bindString(43, displayNumRemark);
        }

        String connectorStrs = entity.getConnectorStrs();
        if (connectorStrs != null) {
            stmt.bindString(44, connectorStrs);
        }

        String lvsStrs = entity.getLvsStrs();
        if (lvsStrs != null) {
            stmt.bindString(45, lvsStrs);
        }

        String fileserverStrs = entity.getFileserverStrs();
        if (fileserverStrs != null) {
            stmt.bindString(46, fileserverStrs);
        }

        String clientVerdesc = entity.getClientVerdesc();
        if (clientVerdesc != null) {
            stmt.bindString(47, clientVerdesc);
        }

        String downloadAddr = entity.getDownloadAddr();
        if (downloadAddr != null) {
            stmt.bindString(48, downloadAddr);
        }

        String clientUpdateTag = entity.getClientUpdateTag();
        if (clientUpdateTag != null) {
            stmt.bindString(49, clientUpdateTag);
        }

        String clientVersion = entity.getClientVersion();
        if (clientVersion != null) {
            stmt.bindString(50, clientVersion);
        }

        String size = entity.getSize();
        if (size != null) {
            stmt.bindString(51, size);
        }

        String loginTokenMd5 = entity.getLoginTokenMd5();
        if (loginTokenMd5 != null) {
            stmt.bindString(52, loginTokenMd5);
        }

        // Parameter 53 is the last one in both overloads. The statement therefore needs 53
        // parameters in Properties order for each value to land in its own column.
        String userEmail = entity.getUserEmail();
        if (userEmail != null) {
            stmt.bindString(53, userEmail);
        }
    }

    /**
     * Reads the key from column 0 of the current row: a Long, or null when that column is NULL. It
     * assumes the cursor's columns follow Properties order, with id first.
     */
    @Override
    public final Object readKey(Cursor cursor, int offset) {
        return cursor.isNull(0) ? null : cursor.getLong(0);
    }

    /**
     * Builds a new RXClientInfo from the current cursor row, reading column i for the property
     * with ordinal i. Each column is checked with isNull first because getLong returns a primitive
     * long, which cannot be null. With the check, a NULL column becomes a null field, so an entity
     * saved with null fields reads back with the same nulls.
     */
    @Override
    public final Object readEntity(Cursor cursor, int offset) {
        // Arguments are passed by position, so their order must match both the RXClientInfo
        // constructor's parameters and the cursor's column order. Swapping two String arguments
        // would still compile but would put values into the wrong fields.
        RXClientInfo entity = new RXClientInfo( //
                cursor.isNull(0) ? null : cursor.getLong(0), // id
                cursor.isNull(1) ? null : cursor.getString(1), // clientPwd
                cursor.isNull(2) ? null : cursor.getString(2), // appid
                cursor.isNull(3) ? null : cursor.getString(3), // apptoken
                cursor.isNull(4) ? null : cursor.getString(4), // subaccount
                cursor.isNull(5) ? null : cursor.getString(5), // subtoken
                cursor.isNull(6) ? null : cursor.getString(6), // voipaccount
                cursor.isNull(7) ? null : cursor.getString(7), // voippasswd
                cursor.isNull(8) ? null : cursor.getString(8), // companyInvite
                cursor.isNull(9) ? null : cursor.getString(9), // companyid
                cursor.isNull(10) ? null : cursor.getString(10), // companyname
                cursor.isNull(11) ? null : cursor.getString(11), // restHost
                cursor.isNull(12) ? null : cursor.getString(12), // nickname
                cursor.isNull(13) ? null : cursor.getString(13), // photomd5
                cursor.isNull(14) ? null : cursor.getString(14), // photourl
                cursor.isNull(15) ? null : cursor.getString(15), // sex
                cursor.isNull(16) ? null : cursor.getString(16), // signature
                cursor.isNull(17) ? null : cursor.getString(17), // username
                cursor.isNull(18) ? null : cursor.getString(18), // authtag
                cursor.isNull(19) ? null : cursor.getString(19), // phonenum
                cursor.isNull(20) ? null : cursor.getString(20), // account
                cursor.isNull(21) ? null : cursor.getString(21), // tel
                cursor.isNull(22) ? null : cursor.getString(22), // vidyoFQDN
                cursor.isNull(23) ? null : cursor.getString(23), // roomId
                cursor.isNull(24) ? null : cursor.getString(24), // roomUrl
                cursor.isNull(25) ? null : cursor.getString(25), // confExten
                cursor.isNull(26) ? null : cursor.getString(26), // entityId
                cursor.isNull(27) ? null : cursor.getString(27), // staffNo
                cursor.isNull(28) ? null : cursor.getString(28), // passmd5
                cursor.isNull(29) ? null : cursor.getString(29), // depart_name
                cursor.isNull(30) ? null : cursor.getString(30), // duty
                cursor.isNull(31) ? null : cursor.getString(31), // user_pinyin
                cursor.isNull(32) ? null : cursor.getString(32), // user_initial
                cursor.isNull(33) ? null : cursor.getString(33), // isLeader
                cursor.isNull(34) ? null : cursor.getString(34), // fmpasswd
                cursor.isNull(35) ? null : cursor.getString(35), // fileCode
                cursor.isNull(36) ? null : cursor.getString(36), // oaAccount
                cursor.isNull(37) ? null : cursor.getString(37), // onlineState
                cursor.isNull(38) ? null : cursor.getString(38), // level
                cursor.isNull(39) ? null : cursor.getString(39), // userLevel
                cursor.isNull(40) ? null : cursor.getString(40), // modifypasswd
                cursor.isNull(41) ? null : cursor.getString(41), // displayNum
                cursor.isNull(42) ? null : cursor.getString(42), // displayNumRemark
                cursor.isNull(43) ? null : cursor.getString(43), // connectorStrs
                cursor.isNull(44) ? null : cursor.getString(44), // lvsStrs
                cursor.isNull(45) ? null : cursor.getString(45), // fileserverStrs
                cursor.isNull(46) ? null : cursor.getString(46), // clientVerdesc
                cursor.isNull(47) ? null : cursor.getString(47), // downloadAddr
                cursor.isNull(48) ? null : cursor.getString(48), // clientUpdateTag
                cursor.isNull(49) ? null : cursor.getString(49), // clientVersion
                cursor.isNull(50) ? null : cursor.getString(50), // size
                cursor.isNull(51) ? null : cursor.getString(51), // loginTokenMd5
                cursor.isNull(52) ? null : cursor.getString(52) // userEmail
        );
        // Returns a new object on every call. The cursor position is not moved here, so the caller
        // must advance it between rows.
        return entity;
    }

    /**
     * Reads from a com.tencent.wcdb.Cursor instead of an Android Cursor, using the same column
     * order as the other readEntity. Every setter is called, with null for each NULL column, so no
     * field keeps a value from the row the object held before.
     */
    @Override
    public final void readEntity(Cursor cursor, Object group, int offset) {
        // The entity arrives typed as RXGroup and is refilled in place as an RXClientInfo.
        final RXClientInfo friendGroup = (RXClientInfo) group;
        // The cast above goes through Object so that it compiles whatever the relation between
        // RXGroup and RXClientInfo. At run time the passed object must really be an RXClientInfo;
        // otherwise the cast throws ClassCastException before any field is set. A NULL column 0
        // sets the id to null.
        friendGroup.setId(cursor.isNull(0) ? null : cursor.getLong(0));
        friendGroup.setClientPwd(cursor.isNull(1) ? null : cursor.getString(1));
        friendGroup.setAppid(cursor.isNull(2) ? null : cursor.getString(2));
        friendGroup.setApptoken(cursor.isNull(3) ? null : cursor.getString(3));
        friendGroup.setSubaccount(cursor.isNull(4) ? null : cursor.getString(4));
        friendGroup.setSubtoken(cursor.isNull(5) ? null : cursor.getString(5));
        friendGroup.setVoipaccount(cursor.isNull(6) ? null : cursor.getString(6));
        friendGroup.setVoippasswd(cursor.isNull(7) ? null : cursor.getString(7));
        friendGroup.setCompanyInvite(cursor.isNull(8) ? null : cursor.getString(8));
        friendGroup.setCompanyid(cursor.isNull(9) ? null : cursor.getString(9));
        friendGroup.setCompanyname(cursor.isNull(10) ? null : cursor.getString(10));
        friendGroup.setRestHost(cursor.isNull(11) ? null : cursor.getString(11));
        friendGroup.setNickname(cursor.isNull(12) ? null : cursor.getString(12));
        friendGroup.setPhotomd5(cursor.isNull(13) ? null : cursor.getString(13));
        friendGroup.setPhotourl(cursor.isNull(14) ? null : cursor.getString(14));
        friendGroup.setSex(cursor.isNull(15) ? null : cursor.getString(15));
        friendGroup.setSignature(cursor.isNull(16) ? null : cursor.getString(16));
        // Each setter call here mirrors the constructor argument at the same position in the
        // Android-cursor readEntity, so username is column 17 in both.
        friendGroup.setUsername(cursor.isNull(17) ? null : cursor.getString(17));
        friendGroup.setAuthtag(cursor.isNull(18) ? null : cursor.getString(18));
        friendGroup.setPhonenum(cursor.isNull(19) ? null : cursor.getString(19));
        friendGroup.setAccount(cursor.isNull(20) ? null : cursor.getString(20));
        friendGroup.setTel(cursor.isNull(21) ? null : cursor.getString(21));
        friendGroup.setVidyoFQDN(cursor.isNull(22) ? null : cursor.getString(22));
        friendGroup.setRoomId(cursor.isNull(23) ? null : cursor.getString(23));
        friendGroup.setRoomUrl(cursor.isNull(24) ? null : cursor.getString(24));
        friendGroup.setConfExten(cursor.isNull(25) ? null : cursor.getString(25));
        friendGroup.setEntityId(cursor.isNull(26) ? null : cursor.getString(26));
        friendGroup.setStaffNo(cursor.isNull(27) ? null : cursor.getString(27));
        friendGroup.setPassmd5(cursor.isNull(28) ? null : cursor.getString(28));
        friendGroup.setDepart_name(cursor.isNull(29) ? null : cursor.getString(29));
        friendGroup.setDuty(cursor.isNull(30) ? null : cursor.getString(30));
        friendGroup.setUser_pinyin(cursor.isNull(31) ? null : cursor.getString(31));
        friendGroup.setUser_initial(cursor.isNull(32) ? null : cursor.getString(32));
        friendGroup.setIsLeader(cursor.isNull(33) ? null : cursor.getString(33));
        friendGroup.setFmpasswd(cursor.isNull(34) ? null : cursor.getString(34));
        friendGroup.setFileCode(cursor.isNull(35) ? null : cursor.getString(35));
        friendGroup.setOaAccount(cursor.isNull(36) ? null : cursor.getString(36));
        friendGroup.setOnlineState(cursor.isNull(37) ? null : cursor.getString(37));
        friendGroup.setLevel(cursor.isNull(38) ? null : cursor.getString(38));
        friendGroup.setUserLevel(cursor.isNull(39) ? null : cursor.getString(39));
        friendGroup.setModifypasswd(cursor.isNull(40) ? null : cursor.getString(40));
        // Column 41 is displayNum, matching parameter 42 in bindValues and ordinal 41 in
        // Properties.
        friendGroup.setDisplayNum(cursor.isNull(41) ? null : cursor.getString(41));
        friendGroup.setDisplayNumRemark(cursor.isNull(42) ? null : cursor.getString(42));
        friendGroup.setConnectorStrs(cursor.isNull(43) ? null : cursor.getString(43));
        friendGroup.setLvsStrs(cursor.isNull(44) ? null : cursor.getString(44));
        friendGroup.setFileserverStrs(cursor.isNull(45) ? null : cursor.getString(45));
        friendGroup.setClientVerdesc(cursor.isNull(46) ? null : cursor.getString(46));
        friendGroup.setDownloadAddr(cursor.isNull(47) ? null : cursor.getString(47));
        friendGroup.setClientUpdateTag(cursor.isNull(48) ? null : cursor.getString(48));
        friendGroup.setClientVersion(cursor.isNull(49) ? null : cursor.getString(49));
        friendGroup.setSize(cursor.isNull(50) ? null : cursor.getString(50));
        friendGroup.setLoginTokenMd5(cursor.isNull(51) ? null : cursor.getString(51));
        // Column 52, userEmail, is the last one set. A new column would need its setter added here
        // too, at index 53, or this path would leave that field unchanged.
        friendGroup.setUserEmail(cursor.isNull(52) ? null : cursor.getString(52));
    }

    /**
     * Takes a row id, stores it as the entity's id, and returns the same value as a Long. For
     * example, given rowId 7, getId() then returns 7 and the method returns 7L. The entity must be
     * an RXClientInfo or the cast throws ClassCastException.
     */
    @Override
    public final Object updateKeyAfterInsert(Object entity, long rowId) {
        ((RXClientInfo) entity).setId(rowId);
        return rowId;
    }

    /**
     * Returns the entity's id, which may be null.
     */
    @Override
    public final Object getKey(Object entity) {
        // The null check returns null instead of throwing when no entity is given. A null result
        // can therefore mean either no entity or an entity whose id is not set yet, and callers
        // cannot tell which from the result alone. Any non-null object that is not an RXClientInfo
        // still fails the cast.
        if (entity != null) {
            return ((RXClientInfo) entity).getId();
        } else {
            return null;
        }
    }

    @Override
    public final boolean hasKey(Object entity) {
        return getKey(entity) != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
}
