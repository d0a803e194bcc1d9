/*
 * Stand-in for the business server's account endpoints (part "login"): log-in (password, SMS code
 * and picture code), SMS and picture codes, registration, password change and reset, the user
 * profile (set and get), the server environment, the version check, feedback, QR-code log-in and
 * binding a company by invitation code. It keeps its data in memory and answers in the server's
 * envelope, {"Response":{"head":{"statusCode","statusMsg"},"body":...}}, with "000000" for
 * success. handle(path, body) does the work; install puts every path on an HttpServer. A code sent
 * "by SMS" is kept per mobile number and can be read back with smsCodeOf, as the phone would show.
 */
package server;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Base64;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

public class LoginHandlers {

    public static final String OK = "000000";
    /** Log-in: account unknown or password wrong. */
    public static final String ERR_ACCOUNT_OR_PASSWORD = "111004";
    /** Log-in: the account belongs to several companies and none was named. */
    public static final String MULTI_ENTERPRISE = "900369";
    public static final String ERR_SMS_CODE = "111006";
    public static final String ERR_IMG_CODE = "111007";
    public static final String ERR_ACCOUNT_EXISTS = "111008";
    public static final String ERR_BAD_REQUEST = "111000";
    public static final String ERR_INVITE_CODE = "111010";

    /** Every path this part serves (the app writes some with a leading slash, some without). */
    public static final List<String> PATHS = Collections.unmodifiableList(Arrays.asList(
            "/common/login/clientAuth",
            "/common/login/getAuthSMS",
            "/common/login/getRegisterSMS",
            "/common/login/checkSMSCode",
            "/common/login/getImgCode",
            "/common/login/updatePwd",
            "/common/login/qrcode/scan",
            "/common/login/qrcode/confirm",
            "/common/user/registerC",
            "/common/user/bindCompany",
            "/common/client/getEnvironmentConfig",
            "/common/client/getVersion",
            "/common/client/feedBack",
            "/common/userInfo/setUserInfo",
            "/common/userInfo/getVoipUserInfo",
            "/common/userInfo/updateEmotionStatus",
            "/user/emotion/list"));

    /** One account of the stand-in server. */
    public static final class User {
        public final String account;
        public String md5Password;
        public String username;
        public String nickname;
        public String signature = "";
        public String photourl = "";
        public String sex = "1";
        public String email = "";
        public String staffNo;
        public String userType = "1";
        public String emotionStatus = "0";
        /** The account's id in the company directory (the employee record's key). */
        public String uid = "";
        /**
         * The features the account may use, as the app checks them (AuthTagChecker and
         * InviteUserManager.hasAuthtag): 1 messages, 2 group creation, 3 calls with 4 direct and 5
         * call-back calls, 6 video calls, 25 mail, 40 moments, 60 whiteboard, 70 housekeeper and
         * official accounts, 80 work bench.
         */
        public String authtag = "1,2,3,4,5,6,25,40,60,70,80";
        /** The company the account last logged in to. */
        public String compId = "";
        /** compId to company name, in the order the account joined them. */
        public final Map<String, String> companies = new LinkedHashMap<>();

        User(String account, String password, String username) {
            this.account = account;
            this.md5Password = md5(password);
            this.username = username;
            this.nickname = username;
            this.staffNo = "S" + account.substring(Math.max(0, account.length() - 4));
        }
    }

    private final Map<String, User> users = new ConcurrentHashMap<>();
    private final Map<String, String> smsCodes = new ConcurrentHashMap<>();
    private final Map<String, String> imgCodes = new ConcurrentHashMap<>();
    private final Map<String, String> inviteCodes = new ConcurrentHashMap<>();
    private final Map<String, String> qrCodes = new ConcurrentHashMap<>();
    private final List<JSONObject> feedback = Collections.synchronizedList(new ArrayList<>());
    private final SecureRandom random = new SecureRandom();

    private volatile String baseUrl = "";
    private volatile List<String> connector = Collections.singletonList("127.0.0.1:8085");
    private volatile List<String> lvs = Collections.singletonList("127.0.0.1:8888");
    /** Null: this stand-in is the file server too (MediaHandlers keeps the uploads). */
    private volatile List<String> fileServer;
    /** The app's id on the platform: numeric, as the feedback call sends it. */
    private volatile String appId = "20150314";
    private volatile String appToken = "stub_app_token";
    /** The whiteboard engine stand-in (libwbss) on this machine and the app's id there. */
    private volatile String whiteboard = "127.0.0.1:5001";
    private volatile String whiteboardAppId = "wb-app";
    private volatile JSONObject latestVersion;

    public LoginHandlers() {
        User demo = addUser("13800000001", "Abc12345", "测试用户");
        demo.companies.put("101010", "示例企业");
        User two = addUser("13800000002", "Abc12345", "两企业用户");
        two.companies.put("101010", "示例企业");
        two.companies.put("202020", "第二企业");
        inviteCodes.put("INVITE1", "202020");
        setLatestVersion("1.0", "", "");
    }

    // ---- set-up and inspection, for the registry and tests ----

    public final User addUser(String account, String password, String username) {
        User user = new User(account, password, username);
        user.uid = String.valueOf(users.size() + 1);
        users.put(account, user);
        return user;
    }

    public User user(String account) {
        return users.get(account);
    }

    /** The base URL the server runs under, given back by getEnvironmentConfig. */
    public void setBaseUrl(String baseUrl) {
        this.baseUrl = baseUrl;
    }

    /** The SDK's engine addresses that log-in hands to the app ("host:port" each). */
    public void setEngineAddresses(List<String> connector, List<String> lvs, List<String> fileServer) {
        this.connector = new ArrayList<>(connector);
        this.lvs = new ArrayList<>(lvs);
        this.fileServer = new ArrayList<>(fileServer);
    }

    public void setAppCredentials(String appId, String appToken) {
        this.appId = appId;
        this.appToken = appToken;
    }

    /** The newest client the version check reports. */
    public void setLatestVersion(String version, String url, String desc) {
        JSONObject v = new JSONObject(true);
        v.put("version", version);
        v.put("url", url);
        v.put("verdesc", desc);
        v.put("tag", "1");
        v.put("size", "1048576");
        latestVersion = v;
    }

    public String smsCodeOf(String mobile) {
        return smsCodes.get(mobile);
    }

    public String imgCodeOf(String msgid) {
        return imgCodes.get(msgid);
    }

    public List<JSONObject> feedback() {
        return new ArrayList<>(feedback);
    }

    // ---- HTTP ----

    /** Puts every path of this part on the server; the server's address becomes the base URL. */
    public void install(HttpServer server) {
        if (baseUrl.isEmpty()) {
            baseUrl = "http://127.0.0.1:" + server.getAddress().getPort() + "/";
        }
        for (String path : PATHS) {
            server.createContext(path, this::serve);
        }
    }

    public boolean handles(String path) {
        return PATHS.contains(normalize(path));
    }

    void serve(HttpExchange exchange) throws IOException {
        BusinessServer.serve(exchange, (path, query, body) -> handle(path, body));
    }

    private static String normalize(String path) {
        if (path == null) {
            return "";
        }
        String p = path.startsWith("/") ? path : "/" + path;
        return p.endsWith("/") && p.length() > 1 ? p.substring(0, p.length() - 1) : p;
    }

    /**
     * Answers one request: path as the app sends it, body the JSON it posts. Null for a path that
     * is not this part's.
     */
    public String handle(String path, String requestJson) {
        String p = normalize(path);
        if (!PATHS.contains(p)) {
            return null;
        }
        JSONObject req;
        try {
            JSONObject all = requestJson == null || requestJson.isEmpty() ? new JSONObject() : JSON.parseObject(requestJson);
            JSONObject request = all.getJSONObject("Request");
            // Most calls wrap their model as Request.body; the emotion list posts it bare.
            req = request != null && request.getJSONObject("body") != null ? request.getJSONObject("body") : all;
        } catch (RuntimeException e) {
            return reply(ERR_BAD_REQUEST, "请求格式错误", null);
        }
        switch (p) {
            case "/common/login/clientAuth":
                return clientAuth(req);
            case "/common/login/getAuthSMS":
                // Purpose "0" is a registration: the number must be new; otherwise it must exist.
                return sendSms(req.getString("mobilenum"), !"0".equals(req.getString("type")));
            case "/common/login/getRegisterSMS":
                return sendSms(req.getString("mobilenum"), false);
            case "/common/login/checkSMSCode":
                return checkSms(req);
            case "/common/login/getImgCode":
                return imgCode(req);
            case "/common/login/updatePwd":
                return updatePwd(req);
            case "/common/login/qrcode/scan":
            case "/common/login/qrcode/confirm":
                return qrCode(p, req);
            case "/common/user/registerC":
                return register(req);
            case "/common/user/bindCompany":
                return bindCompany(req);
            case "/common/client/getEnvironmentConfig": {
                JSONObject body = new JSONObject(true);
                body.put("appServer", Collections.singletonList(baseUrl));
                return reply(OK, "成功", body);
            }
            case "/common/client/getVersion":
                return reply(OK, "成功", latestVersion);
            case "/common/client/feedBack":
                feedback.add(req);
                return reply(OK, "成功", new JSONObject());
            case "/common/userInfo/setUserInfo":
                return setUserInfo(req);
            case "/common/userInfo/getVoipUserInfo":
                return getVoipUserInfo(req);
            case "/common/userInfo/updateEmotionStatus":
                return updateEmotion(req);
            case "/user/emotion/list":
                return emotionList();
            default:
                return null;
        }
    }

    // ---- endpoints ----

    /**
     * type: "10" account, "11" phone, "12" e-mail, "13" job number, "1" SMS code log-in, "5"
     * password retrieval (code only), "0" registration. A password log-in compares the MD5 the
     * app sends (userpasswd), and the picture code when one is named (codeKey, imgCode); a code
     * log-in compares the code sent by SMS (imgCode or codeKey).
     */
    private String clientAuth(JSONObject req) {
        String loginName = req.getString("loginName");
        String type = req.getString("type");
        User user = findUser(loginName);
        if ("0".equals(type)) {
            // Registration finished by code: the account is made here when it is new.
            String code = firstNonEmpty(req.getString("imgCode"), req.getString("codeKey"));
            if (!codeMatches(loginName, code)) {
                return reply(ERR_SMS_CODE, "验证码错误", null);
            }
            if (user == null) {
                user = new User(loginName, "", loginName);
                user.md5Password = req.getString("userpasswd");
                user.uid = String.valueOf(users.size() + 1);
                user.companies.put("101010", "示例企业");
                users.put(loginName, user);
            }
            smsCodes.remove(loginName);
            return loginAnswer(user, firstCompany(user));
        }
        if (user == null) {
            return reply(ERR_ACCOUNT_OR_PASSWORD, "账号或密码错误", null);
        }
        if ("1".equals(type) || "5".equals(type)) {
            String code = firstNonEmpty(req.getString("imgCode"), req.getString("codeKey"));
            if (!codeMatches(user.account, code)) {
                return reply(ERR_SMS_CODE, "验证码错误", null);
            }
            smsCodes.remove(user.account);
        } else {
            // A password log-in that carries a picture code (codeKey names the picture) must
            // match the code drawn on that picture; each picture serves one attempt.
            String codeKey = req.getString("codeKey");
            if (codeKey != null && !codeKey.isEmpty()) {
                String drawn = imgCodes.remove(codeKey);
                if (drawn == null || !drawn.equalsIgnoreCase(req.getString("imgCode"))) {
                    return reply(ERR_IMG_CODE, "图片验证码错误", null);
                }
            }
            String md5 = req.getString("userpasswd");
            if (md5 == null || !md5.equalsIgnoreCase(user.md5Password)) {
                return reply(ERR_ACCOUNT_OR_PASSWORD, "账号或密码错误", null);
            }
        }
        String compId = req.getString("compId");
        if ((compId == null || compId.isEmpty()) && user.companies.size() > 1) {
            JSONObject body = new JSONObject(true);
            body.put("compInfoList", companyList(user));
            return reply(MULTI_ENTERPRISE, "请选择企业", body);
        }
        if (compId != null && !compId.isEmpty() && !user.companies.containsKey(compId)) {
            return reply(ERR_ACCOUNT_OR_PASSWORD, "账号不属于该企业", null);
        }
        return loginAnswer(user, compId == null || compId.isEmpty() ? firstCompany(user) : compId);
    }

    private String loginAnswer(User user, String compId) {
        user.compId = compId;
        JSONObject body = userJson(user);
        body.put("companyid", compId);
        // the user's phone, as the app keeps it (the phone meeting's own member)
        body.put("tel", user.account);
        body.put("companyname", user.companies.get(compId));
        body.put("clientPwd", user.md5Password);
        body.put("fmpasswd", "0");
        body.put("appid", appId);
        body.put("apptoken", appToken);
        body.put("connector", connector);
        body.put("lvs", lvs);
        body.put("fileserver", fileServer != null ? fileServer
                : Collections.singletonList("127.0.0.1:" + BusinessServer.running().port()));
        body.put("restHost", baseUrl);
        body.put("accessToken", UUID.randomUUID().toString());
        body.put("refreshToken", UUID.randomUUID().toString());
        body.put("loginTokenMd5", UUID.randomUUID().toString().replace("-", ""));
        body.put("authtag", user.authtag);
        body.put("personLevel", "1");
        JSONObject confMap = new JSONObject(true);
        confMap.put("clientAuthResp_coo_Url", whiteboard);
        confMap.put("clientAuthResp_cooAppId", whiteboardAppId);
        body.put("confMap", confMap);
        return reply(OK, "成功", body);
    }

    private JSONObject userJson(User user) {
        JSONObject u = new JSONObject(true);
        u.put("account", user.account);
        u.put("uid", user.uid);
        u.put("username", user.username);
        u.put("nickname", user.nickname);
        u.put("phonenum", user.account);
        u.put("mobilenum", user.account);
        u.put("signature", user.signature);
        u.put("photourl", user.photourl);
        u.put("sex", user.sex);
        u.put("userEmail", user.email);
        u.put("staffNo", user.staffNo);
        u.put("userType", user.userType);
        u.put("voipaccount", user.account);
        u.put("oaAccount", user.account);
        return u;
    }

    private JSONArray companyList(User user) {
        JSONArray list = new JSONArray();
        for (Map.Entry<String, String> e : user.companies.entrySet()) {
            JSONObject c = new JSONObject(true);
            c.put("compId", e.getKey());
            c.put("compName", e.getValue());
            list.add(c);
        }
        return list;
    }

    private String sendSms(String mobile, boolean mustExist) {
        if (mobile == null || mobile.isEmpty()) {
            return reply(ERR_BAD_REQUEST, "手机号不能为空", null);
        }
        User user = findUser(mobile);
        if (mustExist && user == null) {
            return reply(ERR_ACCOUNT_OR_PASSWORD, "账号不存在", null);
        }
        if (!mustExist && user != null) {
            return reply(ERR_ACCOUNT_EXISTS, "账号已存在", null);
        }
        String code = String.format("%06d", random.nextInt(1000000));
        smsCodes.put(mobile, code);
        JSONObject body = new JSONObject(true);
        body.put("type", user == null || user.companies.size() <= 1 ? "1" : "2");
        body.put("sms_notice_num", "");
        body.put("compInfoList", user == null ? new JSONArray() : companyList(user));
        return reply(OK, "成功", body);
    }

    private String checkSms(JSONObject req) {
        String mobile = firstNonEmpty(req.getString("mobilenum"), req.getString("account"));
        if (!codeMatches(mobile, req.getString("smsCode"))) {
            return reply(ERR_SMS_CODE, "验证码错误", null);
        }
        return reply(OK, "成功", new JSONObject());
    }

    private String imgCode(JSONObject req) {
        String msgid = req.getString("msgid");
        if (msgid == null || msgid.isEmpty()) {
            return reply(ERR_BAD_REQUEST, "缺少msgid", null);
        }
        String code = String.format("%04d", random.nextInt(10000));
        imgCodes.put(msgid, code);
        JSONObject body = new JSONObject(true);
        body.put("imgBase64", Base64.getEncoder().encodeToString(CODE_PNG));
        return reply(OK, "成功", body);
    }

    /**
     * Change or reset of a password (UpdatePwd): the account is mobilenum, the new password comes
     * as MD5 (new_pwd). It is allowed with the old password (oldPwd, MD5) or with the code sent by
     * SMS (auth: the code itself for type "0", its MD5 otherwise).
     */
    private String updatePwd(JSONObject req) {
        User user = findUser(firstNonEmpty(req.getString("mobilenum"), req.getString("account")));
        if (user == null) {
            return reply(ERR_ACCOUNT_OR_PASSWORD, "账号不存在", null);
        }
        String newPwd = req.getString("new_pwd");
        if (newPwd == null || newPwd.isEmpty()) {
            return reply(ERR_BAD_REQUEST, "新密码不能为空", null);
        }
        String oldPwd = req.getString("oldPwd");
        String auth = req.getString("auth");
        String sent = smsCodes.get(user.account);
        boolean byOld = oldPwd != null && oldPwd.equalsIgnoreCase(user.md5Password);
        boolean byCode = sent != null && auth != null && (auth.equals(sent) || auth.equalsIgnoreCase(md5(sent)));
        if (!byOld && !byCode) {
            return reply(ERR_ACCOUNT_OR_PASSWORD, "原密码或验证码错误", null);
        }
        user.md5Password = newPwd.toLowerCase();
        smsCodes.remove(user.account);
        JSONObject body = new JSONObject(true);
        body.put("clientPwd", user.md5Password);
        body.put("modifypasswd", "1");
        return reply(OK, "成功", body);
    }

    /** Registration (RegisterRequest): phone, password (plain, kept as MD5), smsCode, inviteCode. */
    private String register(JSONObject req) {
        String mobile = req.getString("phone");
        if (mobile == null || mobile.isEmpty()) {
            return reply(ERR_BAD_REQUEST, "手机号不能为空", null);
        }
        if (findUser(mobile) != null) {
            return reply(ERR_ACCOUNT_EXISTS, "账号已存在", null);
        }
        if (!codeMatches(mobile, req.getString("smsCode"))) {
            return reply(ERR_SMS_CODE, "验证码错误", null);
        }
        String pwd = req.getString("password");
        User user = addUser(mobile, pwd == null ? "" : pwd, mobile);
        String compId = req.getString("inviteCode") == null ? null : inviteCodes.get(req.getString("inviteCode"));
        user.companies.put(compId == null ? "101010" : compId, compId == null ? "示例企业" : "第二企业");
        smsCodes.remove(mobile);
        return reply(OK, "成功", new JSONObject());
    }

    private String bindCompany(JSONObject req) {
        String code = req.getString("inviteCode");
        String compId = code == null ? null : inviteCodes.get(code);
        User user = findUser(req.getString("account"));
        if (compId == null || user == null) {
            return reply(ERR_INVITE_CODE, "邀请码无效", null);
        }
        user.companies.put(compId, compId.equals("202020") ? "第二企业" : "企业" + compId);
        return reply(OK, "成功", new JSONObject());
    }

    private String qrCode(String path, JSONObject req) {
        String uuid = req.getString("uuid");
        if (uuid == null || uuid.isEmpty()) {
            return reply(ERR_BAD_REQUEST, "二维码无效", null);
        }
        qrCodes.put(uuid, path.endsWith("confirm") ? firstNonEmpty(req.getString("status"), "1") : "scanned");
        return reply(OK, "成功", new JSONObject());
    }

    /**
     * Profile change (SetUserInfo): nickname, signature, sex, and a new avatar as Base64
     * (photo_content); the answer is the avatar's MD5 and the URL it is served under.
     */
    private String setUserInfo(JSONObject req) {
        User user = findUser(firstNonEmpty(req.getString("account"), req.getString("mobilenum")));
        if (user == null) {
            return reply(ERR_ACCOUNT_OR_PASSWORD, "账号不存在", null);
        }
        if (req.getString("nickname") != null) {
            user.nickname = req.getString("nickname");
            user.username = req.getString("nickname");
        }
        if (req.getString("signature") != null) {
            user.signature = req.getString("signature");
        }
        if (req.getString("sex") != null) {
            user.sex = req.getString("sex");
        }
        JSONObject body = new JSONObject(true);
        String photo = req.getString("photo_content");
        if (photo != null && !photo.isEmpty()) {
            String md5 = md5(photo);
            user.photourl = baseUrl + "photo/" + md5 + "." + firstNonEmpty(req.getString("photo_type"), "jpg");
            body.put("photoMd5", md5);
        }
        body.put("photoUrl", user.photourl);
        return reply(OK, "成功", body);
    }

    private String getVoipUserInfo(JSONObject req) {
        JSONArray accounts = req.getJSONArray("useraccs");
        JSONArray list = new JSONArray();
        if (accounts != null) {
            for (Object a : accounts) {
                User user = findUser(String.valueOf(a));
                if (user != null) {
                    JSONObject info = userJson(user);
                    String compId = user.compId.isEmpty() ? firstCompany(user) : user.compId;
                    info.put("compId", compId.isEmpty() ? 0 : Integer.parseInt(compId));
                    info.put("compName", user.companies.getOrDefault(compId, ""));
                    JSONObject employee = BusinessServer.running().part(ContactsHandlers.class).employeeWithDepartment(user.account);
                    if (employee != null) {
                        info.put("udid", employee.getString("udid"));
                        info.put("depart_name", employee.getString("dnm"));
                        info.put("udpid", employee.getString("udpid"));
                    }
                    list.add(info);
                }
            }
        }
        JSONObject body = new JSONObject(true);
        body.put("voipinfo", list);
        return reply(OK, "成功", body);
    }

    private String updateEmotion(JSONObject req) {
        User user = findUser(req.getString("userId"));
        if (user != null && req.getString("emotionStatus") != null) {
            user.emotionStatus = req.getString("emotionStatus");
        }
        return reply(OK, "成功", new JSONObject());
    }

    private String emotionList() {
        JSONArray list = new JSONArray();
        String[][] items = {{"0", "在线", "online"}, {"1", "忙碌", "busy"}, {"2", "会议中", "meeting"}, {"3", "出差", "travel"}};
        for (String[] item : items) {
            JSONObject e = new JSONObject(true);
            e.put("id", Integer.parseInt(item[0]));
            e.put("name", item[1]);
            e.put("emotion", item[2]);
            e.put("compId", 101010);
            list.add(e);
        }
        return reply(OK, "成功", list);
    }

    // ---- helpers ----

    private User findUser(String name) {
        if (name == null) {
            return null;
        }
        User user = users.get(name);
        if (user != null) {
            return user;
        }
        for (User u : users.values()) {
            if (name.equals(u.email) || name.equals(u.staffNo)) {
                return u;
            }
        }
        return null;
    }

    private boolean codeMatches(String mobile, String code) {
        String sent = mobile == null ? null : smsCodes.get(mobile);
        return sent != null && sent.equals(code);
    }

    private static String firstCompany(User user) {
        return user.companies.isEmpty() ? "" : user.companies.keySet().iterator().next();
    }

    private static String firstNonEmpty(String... values) {
        for (String v : values) {
            if (v != null && !v.isEmpty()) {
                return v;
            }
        }
        return null;
    }

    static String reply(String code, String msg, Object body) {
        JSONObject head = new JSONObject(true);
        head.put("statusCode", code);
        head.put("statusMsg", msg);
        JSONObject response = new JSONObject(true);
        response.put("head", head);
        if (body != null) {
            response.put("body", body);
        }
        JSONObject all = new JSONObject(true);
        all.put("Response", response);
        return all.toJSONString();
    }

    static String md5(String text) {
        try {
            byte[] digest = MessageDigest.getInstance("MD5").digest(text.getBytes(StandardCharsets.UTF_8));
            StringBuilder sb = new StringBuilder();
            for (byte b : digest) {
                sb.append(String.format("%02x", b & 0xff));
            }
            return sb.toString();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    /** A 1x1 grey PNG, the picture code's image (its digits are kept in imgCodeOf). */
    private static final byte[] CODE_PNG = Base64.getDecoder().decode(
            "iVBORw0KGgoAAAANSUhEUgAAAAEAAAABCAAAAAA6fptVAAAACklEQVR4nGNgAAAAAgABSK+kcQAAAABJRU5ErkJggg==");
}
