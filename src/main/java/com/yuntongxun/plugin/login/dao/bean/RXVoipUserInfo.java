/*
 * Holds one user's contact profile as plain fields, with nested DTOs for several departments, each
 * department's leader and the user's status text. toEmployee copies a chosen subset of the fields
 * into an RXEmployee, building a new one when none is given, so the same record can update an
 * existing employee in place. Most getters return the field as stored, but several return "" in
 * place of null, so no single null rule holds across the class. The nested classes carry @Keep,
 * which stops Android code shrinking from removing or renaming them.
 */
package com.yuntongxun.plugin.login.dao.bean;

import androidx.annotation.Keep;

import com.yuntongxun.plugin.greendao3.helper.RXEmployee;

import java.util.List;

import app.core.StringUtils2;

/**
 * toEmployee is the only logic here, and it never copies nickname, dshRXVoipUserInfoortName,
 * oaAccount, compId, userType, backgroundUrl, staffNo, isFriend, isEncode, isAttention,
 * userEmotionDto, departs or compName, so these reach callers only through their getters.
 */
public class RXVoipUserInfo {
    private String username;
    private String mobilenum;
    // 性别
    private String sex;
    // 唯一标识
    private String voipAccount;
    // 签名
    private String signature;
    // 昵称
    private String nickname;
    // 大头像URL地址
    private String photourl;
    // 头像MD5
    private String urlmd5;
    // 电子邮件
    private String email;
    // 部门名称
    private String depart_name;
    // 职务
    private String duty;
    // 姓名全拼
    private String user_pinyin;
    // 姓名首字母拼音(包含数字、字母)
    private String user_initial;
    // 是否领导
    private String isLeader;

    private String uid;
    // qq号码
    private String qq;
    // 用户udid
    private String udid;
    // 用户udpid
    private String udpid;
    // 通讯录工号
    private String account;
    private String dshRXVoipUserInfoortName;
    // oa账号
    private String oaAccount;
    // 排序号
    private int orderField;

    private String userLevel;

    private String userStatus;

    /**
     * compId and the int flags below are primitives, so they read 0 until a setter is called.
     */
    private int compId;

    /**
     * Null until setUserEmotionDto is called; the status text and name are then read through
     * UserEmotionDto's getters, which return "" for null.
     */
    private UserEmotionDto userEmotionDto;

    private String userType;

    private String backgroundUrl;

    private String staffNo;

    /**
     * isFriend, isEncode and isAttention are kept as int, not boolean; this class gives their
     * values no meaning.
     */
    private int isFriend;

    private int isEncode;

    private int isAttention;

    // 多部门
    private List<DepartsDto> departs;
    private String personLevel;

    private String compName;
    // 上级用户名
    private String leaderUserName = "";
    // 上级用户账号
    private String leaderAccount = "";
    // 组织架构主部门id
    private String departRouteID = "";
    // 组织架构主部门名称
    private String departRouteName = "";

    /**
     * Sets the 24 fields from username to userStatus in declaration order. Fields declared after
     * userStatus keep their defaults: the four leader and depart-route fields stay "", the other
     * references stay null and the ints stay 0.
     */
    public RXVoipUserInfo(String username, String mobilenum, String sex, String voipAccount, String signature,
                          String nickname, String photourl, String urlmd5, String email, String depart_name,
                          String duty, String user_pinyin, String user_initial, String isLeader, String uid,
                          String qq, String udid, String udpid, String account, String dshRXVoipUserInfoortName,
                          String oaAccount, int orderField, String userLevel, String userStatus) {
        this.username = username;
        this.mobilenum = mobilenum;
        this.sex = sex;
        this.voipAccount = voipAccount;
        this.signature = signature;
        this.nickname = nickname;
        this.photourl = photourl;
        this.urlmd5 = urlmd5;
        this.email = email;
        this.depart_name = depart_name;
        this.duty = duty;
        this.user_pinyin = user_pinyin;
        this.user_initial = user_initial;
        this.isLeader = isLeader;
        this.uid = uid;
        this.qq = qq;
        this.udid = udid;
        this.udpid = udpid;
        this.account = account;
        this.dshRXVoipUserInfoortName = dshRXVoipUserInfoortName;
        this.oaAccount = oaAccount;
        this.orderField = orderField;
        this.userLevel = userLevel;
        this.userStatus = userStatus;
    }

    /**
     * Leaves every reference field null and every int 0, except the four leader and depart-route
     * fields, which start as "".
     */
    public RXVoipUserInfo() {
    }

    /**
     * 将用户信息写入 RXEmployee，employee 为空时新建
     *
     * @param employee 目标对象，可为空
     * @return 写入后的 RXEmployee
     */
    public RXEmployee toEmployee(RXEmployee employee) {
        // When an employee is passed in, the fields set below overwrite it, while any field this
        // method never touches keeps its old value; a null argument yields a fresh object.
        if (employee == null) {
            employee = new RXEmployee();
        }
        // 姓名
        employee.setUnm(username);
        // 头像地址
        employee.setUrl(photourl);
        // 头像 md5
        employee.setMd5(urlmd5);
        // A mobile number that is empty or the literal text "null" is skipped, so an existing
        // employee keeps its previous number instead of having it overwritten.
        if (!StringUtils2.isEmpty(mobilenum)
                && !mobilenum.equals("null")) {
            // 服务端不传手机号码屏蔽
            // 手机号
            employee.setMtel(mobilenum);
        }
        // The VoIP account is copied whenever it is set, whether or not a usable mobile number
        // was sent; an empty voipAccount leaves the employee's VoIP value as it was.
        if (!StringUtils2.isEmpty(voipAccount)) {
            // VoIP帐号
            employee.setVoip(voipAccount);
        }
        // 签名
        employee.setSign(signature);
        // 电子邮箱
        employee.setMail(email);
        // 通讯录工号
        employee.setAccount(account);
        // Apart from the mobile and VoIP pair, every field is copied without checks, so a null
        // here replaces what the employee held; orderField is turned into text, e.g. 12 becomes
        // "12" and an unset field gives "0".
        employee.setUserLevel(userLevel);
        // 排序号
        employee.setOrder(orderField + "");

        // 用户udid
        employee.setUdid(udid);
        // 用户udpid
        employee.setUdpid(udpid);
        // 用户状态
        employee.setUserStatus(userStatus);
        //用户uid
        employee.setUid(uid);
        //是否领导
        employee.setIsl(isLeader);

        employee.setUp(duty);

        employee.setPy(user_pinyin);
        employee.setFnm(user_initial);
        employee.setQq(qq);
        employee.setSex(sex);
        // personLevel is not set by the full constructor, so it is null here unless setPersonLevel
        // was called.
        employee.setPersonLevel(personLevel);
        employee.setDepartmentName(depart_name);

        // These four start as "" and are null only if a setter was given null; they are copied as
        // they stand.
        employee.setLeaderUserName(leaderUserName);
        employee.setLeaderAccount(leaderAccount);
        employee.setDepartRouteId(departRouteID);
        employee.setDepartRouteName(departRouteName);

        // When a non-null employee was passed in, that same instance is returned.
        return employee;
    }

    /**
     * 多部门实体类
     *
     */
    @Keep
    public static class DepartsDto {
        // 部门id
        private int departId;
        /**
         * Every String field of this class is read through a getter that returns "" for null,
         * while the int ids default to 0.
         */
        private String departName;
        // 用户id
        private int userId;
        private String departRouteName;
        private String userName;
        // 职务
        private String duty;
        // 简称
        private String shortName;
        // 上级用户名
        private String leaderUserName;
        // 上级用户账号
        private String leaderAccount;
        // 部门领导
        private DepartLeaderDto departLeaderDto;

        private String parentId;

        private String multiOrganization;

        public DepartsDto() {
        }

        /**
         * Sets only the two ids and userName; the names, duty, leader fields and departLeaderDto
         * stay null, so getDepartLeaderDto can return null while the String getters return "".
         */
        public DepartsDto(int departId, int userId, String userName) {
            this.departId = departId;
            this.userId = userId;
            this.userName = userName;
        }

        public int getDepartId() {
            return departId;
        }

        /**
         * Returns the reference as stored, with no empty default, unlike the String getters.
         */
        public DepartLeaderDto getDepartLeaderDto() {
            return departLeaderDto;
        }

        public String getDepartName() {
            return departName == null ? "" : departName;
        }

        public String getDepartRouteName() {
            return departRouteName == null ? "" : departRouteName;
        }

        public String getDuty() {
            return duty == null ? "" : duty;
        }

        public String getLeaderAccount() {
            return leaderAccount == null ? "" : leaderAccount;
        }

        public String getLeaderUserName() {
            return leaderUserName == null ? "" : leaderUserName;
        }

        public String getMultiOrganization() {
            return multiOrganization == null ? "" : multiOrganization;
        }

        public String getParentId() {
            return parentId == null ? "" : parentId;
        }

        public String getShortName() {
            return shortName == null ? "" : shortName;
        }

        public int getUserId() {
            return userId;
        }

        public String getUserName() {
            return userName == null ? "" : userName;
        }

        public void setDepartId(int departId) {
            this.departId = departId;
        }

        public void setDepartLeaderDto(DepartLeaderDto departLeaderDto) {
            this.departLeaderDto = departLeaderDto;
        }

        public void setDepartName(String departName) {
            this.departName = departName;
        }

        public void setDepartRouteName(String departRouteName) {
            this.departRouteName = departRouteName;
        }

        public void setDuty(String duty) {
            this.duty = duty;
        }

        public void setLeaderAccount(String leaderAccount) {
            this.leaderAccount = leaderAccount;
        }

        public void setLeaderUserName(String leaderUserName) {
            this.leaderUserName = leaderUserName;
        }

        public void setMultiOrganization(String multiOrganization) {
            this.multiOrganization = multiOrganization;
        }

        public void setParentId(String parentId) {
            this.parentId = parentId;
        }

        public void setShortName(String shortName) {
            this.shortName = shortName;
        }

        public void setUserId(int userId) {
            this.userId = userId;
        }

        public void setUserName(String userName) {
            this.userName = userName;
        }
    }

    /**
     * 部门领导实体类
     *
     */
    @Keep
    public static class DepartLeaderDto {
        /**
         * The ids are primitives defaulting to 0; leaderAccount and userName fall back to "" in
         * their getters.
         */
        private int departId;
        private String leaderAccount;
        private int userId;
        private String userName;

        public DepartLeaderDto(int departId, String leaderAccount, int userId, String userName) {
            this.departId = departId;
            this.leaderAccount = leaderAccount;
            this.userId = userId;
            this.userName = userName;
        }

        public DepartLeaderDto() {
        }

        public int getDepartId() {
            return departId;
        }

        public String getLeaderAccount() {
            return leaderAccount == null ? "" : leaderAccount;
        }

        public int getUserId() {
            return userId;
        }

        public String getUserName() {
            return userName == null ? "" : userName;
        }

        public void setDepartId(int departId) {
            this.departId = departId;
        }

        public void setLeaderAccount(String leaderAccount) {
            this.leaderAccount = leaderAccount;
        }

        public void setUserId(int userId) {
            this.userId = userId;
        }

        public void setUserName(String userName) {
            this.userName = userName;
        }
    }

    /**
     * 用户状态实体类
     *
     */
    @Keep
    public static class UserEmotionDto {
        // 用户状态文字
        private String emotion;
        // 用户状态备注名称
        private String name;
        /**
         * With no no-arg constructor, every instance is built from all three values; id can only
         * change through setId.
         */
        private int id;

        public UserEmotionDto(String emotion, String name, int id) {
            this.emotion = emotion;
            this.name = name;
            this.id = id;
        }

        public String getEmotion() {
            return emotion == null ? "" : emotion;
        }

        public int getId() {
            return id;
        }

        public String getName() {
            return name == null ? "" : name;
        }

        public void setEmotion(String emotion) {
            this.emotion = emotion;
        }

        public void setId(int id) {
            this.id = id;
        }

        public void setName(String name) {
            this.name = name;
        }
    }

    public String getUsername() {
        return username;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    public String getSex() {
        return sex;
    }

    public void setSex(String sex) {
        this.sex = sex;
    }

    /**
     * getMobileNum and getMobilenum read the same field; this one returns null as stored, while
     * getMobilenum returns "" for null.
     */
    public String getMobileNum() {
        return mobilenum;
    }

    /**
     * setMobileNum and setMobilenum both write mobilenum, so the last call wins.
     */
    public void setMobileNum(String mobileNum) {
        this.mobilenum = mobileNum;
    }

    public String getMobilenum() {
        return mobilenum == null ? "" : mobilenum;
    }

    public void setMobilenum(String mobilenum) {
        this.mobilenum = mobilenum;
    }

    public String getVoipAccount() {
        return voipAccount;
    }

    public void setVoipAccount(String voipAccount) {
        this.voipAccount = voipAccount;
    }

    public String getSignature() {
        return signature;
    }

    public void setSignature(String signature) {
        this.signature = signature;
    }

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public String getPhotourl() {
        return photourl;
    }

    public void setPhotourl(String photourl) {
        this.photourl = photourl;
    }

    public String getUrlmd5() {
        return urlmd5;
    }

    public void setUrlmd5(String urlmd5) {
        this.urlmd5 = urlmd5;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public String getDepart_name() {
        return depart_name;
    }

    public void setDepart_name(String depart_name) {
        this.depart_name = depart_name;
    }

    public String getDuty() {
        return duty;
    }

    public void setDuty(String duty) {
        this.duty = duty;
    }

    public String getUser_pinyin() {
        return user_pinyin;
    }

    public void setUser_pinyin(String user_pinyin) {
        this.user_pinyin = user_pinyin;
    }

    public String getUser_initial() {
        return user_initial;
    }

    public void setUser_initial(String user_initial) {
        this.user_initial = user_initial;
    }

    public String getIsLeader() {
        return isLeader;
    }

    public void setIsLeader(String isLeader) {
        this.isLeader = isLeader;
    }

    public String getAccount() {
        return account;
    }

    public void setAccount(String account) {
        this.account = account;
    }

    public int getOrderField() {
        return orderField;
    }

    public void setOrderField(int orderField) {
        this.orderField = orderField;
    }

    public String getUserLevel() {
        return userLevel;
    }

    public void setUserLevel(String userLevel) {
        this.userLevel = userLevel;
    }

    public String getUdid() {
        return udid;
    }

    public void setUdid(String udid) {
        this.udid = udid;
    }

    public String getUdpid() {
        return udpid;
    }

    public void setUdpid(String udpid) {
        this.udpid = udpid;
    }

    public String getUserStatus() {
        return userStatus;
    }

    public void setUserStatus(String userStatus) {
        this.userStatus = userStatus;
    }

    public int getCompId() {
        return compId;
    }

    public void setCompId(int compId) {
        this.compId = compId;
    }

    public String getUserType() {
        return userType;
    }

    public void setUserType(String userType) {
        this.userType = userType;
    }

    public UserEmotionDto getUserEmotionDto() {
        return userEmotionDto;
    }

    public void setUserEmotionDto(UserEmotionDto userEmotionDto) {
        this.userEmotionDto = userEmotionDto;
    }

    public int getIsEncode() {
        return isEncode;
    }

    public void setIsEncode(int isEncode) {
        this.isEncode = isEncode;
    }

    /**
     * backgroundUrl, staffNo and compName are the only top-level getters that fall back to "".
     */
    public String getBackgroundUrl() {
        return backgroundUrl == null ? "" : backgroundUrl;
    }

    public void setBackgroundUrl(String backgroundUrl) {
        this.backgroundUrl = backgroundUrl;
    }

    public int getIsAttention() {
        return isAttention;
    }

    public void setIsAttention(int isAttention) {
        this.isAttention = isAttention;
    }

    public String getDshRXVoipUserInfoortName() {
        return dshRXVoipUserInfoortName;
    }

    public void setDshRXVoipUserInfoortName(String dshRXVoipUserInfoortName) {
        this.dshRXVoipUserInfoortName = dshRXVoipUserInfoortName;
    }

    public String getStaffNo() {
        return staffNo == null ? "" : staffNo;
    }

    public void setStaffNo(String staffNo) {
        this.staffNo = staffNo;
    }

    public String getOaAccount() {
        return oaAccount;
    }

    public void setOaAccount(String oaAccount) {
        this.oaAccount = oaAccount;
    }


    public int getIsFriend() {
        return isFriend;
    }

    public void setIsFriend(int isFriend) {
        this.isFriend = isFriend;
    }

    /**
     * Returns the stored list reference, null when never set, so changes made through it change
     * this object.
     */
    public List<DepartsDto> getDeparts() {
        return departs;
    }

    public void setDeparts(List<DepartsDto> departs) {
        this.departs = departs;
    }

    public String getUid() {
        return uid;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    public String getQq() {
        return qq;
    }

    public void setQq(String qq) {
        this.qq = qq;
    }

    public String getPersonLevel() {
        return personLevel;
    }

    public void setPersonLevel(String personLevel) {
        this.personLevel = personLevel;
    }

    public String getCompName() {
        return compName == null ? "" : compName;
    }

    public void setCompName(String compName) {
        this.compName = compName;
    }

    /**
     * Starts as "" from the field initializer, but returns null if setLeaderUserName(null) was
     * called, since no fallback is applied here.
     */
    public String getLeaderUserName() {
        return leaderUserName;
    }

    public void setLeaderUserName(String leaderUserName) {
        this.leaderUserName = leaderUserName;
    }

    public String getLeaderAccount() {
        return leaderAccount;
    }

    public void setLeaderAccount(String leaderAccount) {
        this.leaderAccount = leaderAccount;
    }

    public String getDepartRouteID() {
        return departRouteID;
    }

    public void setDepartRouteID(String departRouteID) {
        this.departRouteID = departRouteID;
    }

    public String getDepartRouteName() {
        return departRouteName;
    }

    public void setDepartRouteName(String departRouteName) {
        this.departRouteName = departRouteName;
    }

    @Override
    public String toString() {
        // Prints only eight fields, so the VoIP account, department and leader data never appear
        // in the output; null fields print as the text null inside the quotes.
        return "RXVoipUserInfo{" +
                "username='" + username + '\'' +
                ", mobilenum='" + mobilenum + '\'' +
                ", sex='" + sex + '\'' +
                ", nickname='" + nickname + '\'' +
                ", photourl='" + photourl + '\'' +
                ", urlmd5='" + urlmd5 + '\'' +
                ", account='" + account + '\'' +
                ", oaAccount='" + oaAccount + '\'' +
                '}';
    }
}
