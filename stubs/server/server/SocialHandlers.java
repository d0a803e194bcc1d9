/*
 * Stand-in for the business server's endpoints of part "social", data in memory:
 * - moments (/fc1/...: send publishes a moment, p and p/d like and unlike, c and c/d comment and
 *   delete a comment, d deletes a moment, getFC one moment, getFCList the timeline, newest first,
 *   paged by the last id seen, getFCFriendList one user's moments); the path ends with the
 *   caller's signature, which is not checked;
 * - official accounts (/pn/...: the list found by name, the accounts a user follows, one account,
 *   follow, pin and receive switches with their undo "/d/" forms, the messages an account sent,
 *   paged by message id, and /pnMenu/getPnPublicMenu the accounts' menus);
 * - the work store (/common/appstore/...: all apps paged, the apps a user installed, the apps of
 *   the company store, installing (type "1") and removing (type "2") an app, the banners). It
 *   holds the company's apps in its group 常用应用 (id 1), installed for every new user: the
 *   built-in ones (type 1, by id) and the web ones (type 4, by code) that the work bench opens;
 *   each app's icon, a plain square PNG of its own colour made here, is served under
 *   /appstore/icon/<appId>.png;
 * - the mail server (/coremail/...: password key, log-in with the accounts seeded here, user
 *   attributes, session check, SSO and the client's configuration; mailboxes: a folder's list,
 *   reading one mail, and a mail sent (compose) that lands in each addressee's inbox here and in
 *   the sender's sent folder); one mailbox is seeded: 13800000001@rongxin.test / Mail1234 with a
 *   welcome mail from 13800000002@rongxin.test, which has a mailbox too (password Mail1234);
 * - attendance (/attendance/location/checkRange: whether a position lies in the company's
 *   attendance area, set by the test; without an area every position does; face/isUpload whether
 *   the account has a face on file; clock/add records a clock-in, the day's first is the
 *   on-work time and the latest after it the off-work time, which workTime/today answers);
 * - red packets (/redpacket/...: sending one is a payment; the payment service stand-in answers
 *   "unpaid" to every request, so no packet is ever sent, balances never change and the record
 *   lists stay empty);
 * - the messaging engine's REST calls (/2013-12-26/Application/<appId>/IM/...), over the engine
 *   stand-in's loopback folder: Group/InviteJoinGroup adds members to a group, GetIMHistoryMsg
 *   answers a page of a chat's history from the messages the engine keeps.
 * Moments and official accounts answer flat {"statusCode","statusMsg","data"}; the work store
 * uses the envelope {"Response":{"head":{"statusCode","statusMsg"},"body":...}}; the mail server
 * answers {"code":"S_OK"|error,"var":...}.
 */
package server;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.serializer.SerializerFeature;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.net.URLDecoder;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.atomic.AtomicLong;

import javax.imageio.ImageIO;

public class SocialHandlers {

    public static final String OK = "000000";
    public static final String ERR_BAD_REQUEST = "111000";
    public static final String ERR_NOT_FOUND = "111404";
    public static final String ERR_UNPAID = "112001";
    public static final String ERR_SIGN_INVALID = "112002";

    /** Path prefixes served here (each a context of its own). */
    public static final List<String> CONTEXTS = Collections.unmodifiableList(Arrays.asList(
            "/fc1/", "/pn/", "/pnMenu/getPnPublicMenu",
            "/common/appstore/getAllApps", "/common/appstore/getMyApps", "/common/appstore/getCApps",
            "/common/appstore/installApps", "/common/appstore/getAppStoreBanners",
            "/coremail/", "/redpacket/", "/attendance/location/checkRange", "/attendance/clock/add",
            "/attendance/face/isUpload", "/attendance/workTime/today", "/appstore/icon/", "/2013-12-26/Application/"));

    private final AtomicLong ids = new AtomicLong(1000);
    /** The store's groups: id (appGroup) -> the name shown over its apps (groupName). */
    private static final Map<String, String> GROUP_NAMES = Collections.singletonMap("1", "常用应用");

    // ---- moments: id -> moment {id, account, content, subject, type, pictureUrls, time,
    //      praises[{id, account, time}], comments[{commentId, account, accepter, content, time}]}
    private final Map<Long, JSONObject> moments = new LinkedHashMap<>();

    // ---- official accounts
    private final Map<String, JSONObject> accounts = new LinkedHashMap<>();
    private final Map<String, List<JSONObject>> pnMessages = new LinkedHashMap<>();
    private final Map<String, JSONArray> pnMenus = new LinkedHashMap<>();
    /** account -> pnId -> {follow, top, recvMsg} */
    private final Map<String, Map<String, JSONObject>> pnStates = new LinkedHashMap<>();

    // ---- work store
    private final Map<Integer, JSONObject> apps = new LinkedHashMap<>();
    private final Map<String, Set<Integer>> installed = new LinkedHashMap<>();
    /** The apps a new user starts with. */
    private final Set<Integer> installedForNewUsers = new LinkedHashSet<>();
    /** Where the icons are served: "http://127.0.0.1:<port>/appstore/icon/". */
    private String iconBase = "";
    private final JSONArray banners = new JSONArray();

    // ---- mail: address -> password; sid -> address
    private final Map<String, String> mailUsers = new LinkedHashMap<>();
    private final Map<String, String> mailSessions = new LinkedHashMap<>();
    /** address -> its mails, newest last: {id, fid (1 inbox, 3 sent), from, to, subject, content, sendDate} */
    private final Map<String, List<JSONObject>> mailboxes = new LinkedHashMap<>();

    // ---- attendance area: centre and radius in metres; null centre means no area is set
    private double[] areaCentre;
    private double areaRadius;

    // ---- attendance: accounts with a face on file; account -> clock-in times of today
    private final Set<String> faces = new LinkedHashSet<>();
    private final Map<String, List<String>> clocks = new LinkedHashMap<>();

    // ---- red packets: every payment attempt, as received
    private final List<JSONObject> payments = new ArrayList<>();

    public SocialHandlers() {
        addMailUser("13800000001@rongxin.test", "Mail1234");
        addMailUser("13800000002@rongxin.test", "Mail1234");
        addMail("13800000002@rongxin.test", "13800000001@rongxin.test", "欢迎使用邮件", "这是你的第一封邮件。");
    }

    /** The company's apps: built-in ones by id (type 1), web ones by code (type 4). */
    private void addCompanyApps() {
        Object[][] builtIn = {{1, "视频会议"}, {2, "分享链接"}, {3, "扫一扫"}, {4, "白板协同"}, {10, "公众号"},
                {11, "同事圈"}, {14, "我的群组"}, {154, "直播"}, {996, "通讯录"}};
        for (Object[] a : builtIn) {
            addApp((Integer) a[0], (String) a[1], "", "1");
            installedForNewUsers.add((Integer) a[0]);
        }
        String base = iconBase.replace("appstore/icon/", "");
        Object[][] web = {{201, "会议室", "h5_conference_id", ""},
                {202, "预约会议", "h5_conference_reservation", base + "h5/conference/reservation"},
                {203, "考勤", "attendance", base + "h5/attendance"},
                {204, "视频直播", "h5_live", ""}, {205, "小助手", "~ytxro_rx", ""}};
        for (Object[] a : web) {
            JSONObject app = addApp((Integer) a[0], (String) a[1], (String) a[3], "1");
            app.put("appType", 4);
            app.put("appCode", a[2]);
            installedForNewUsers.add((Integer) a[0]);
        }
    }

    /** The apps the account has installed; a new user starts with the company's apps. */
    private Set<Integer> installedOf(String account) {
        return installed.computeIfAbsent(account == null ? "" : account, k -> new LinkedHashSet<>(installedForNewUsers));
    }

    /** A plain square PNG of the app's own colour, its icon. */
    private static byte[] icon(int appId) throws IOException {
        BufferedImage image = new BufferedImage(96, 96, BufferedImage.TYPE_INT_RGB);
        Graphics2D g = image.createGraphics();
        g.setColor(Color.getHSBColor((appId * 0.137f) % 1f, 0.6f, 0.85f));
        g.fillRect(0, 0, 96, 96);
        g.dispose();
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ImageIO.write(image, "png", out);
        return out.toByteArray();
    }

    private void serveIcon(HttpExchange exchange) throws IOException {
        String name = exchange.getRequestURI().getPath().replaceAll(".*/", "").replace(".png", "");
        boolean known;
        synchronized (this) {
            known = name.matches("\\d+") && apps.containsKey(Integer.parseInt(name));
        }
        byte[] png = known ? icon(Integer.parseInt(name)) : null;
        exchange.getResponseHeaders().set("Content-Type", "image/png");
        exchange.sendResponseHeaders(png == null ? 404 : 200, png == null ? -1 : png.length);
        try (OutputStream out = exchange.getResponseBody()) {
            if (png != null) {
                out.write(png);
            }
        }
    }

    // ---- seeding and reading, for tests

    public synchronized JSONObject addOfficialAccount(String pnId, String name, String description) {
        JSONObject pn = new JSONObject(true);
        pn.put("id", Long.parseLong(pnId));
        pn.put("pn_id", pnId);
        pn.put("pn_name", name);
        pn.put("description", description);
        pn.put("summary", description);
        pn.put("head_pic_url", "");
        pn.put("qr_code_pic_url", "");
        pn.put("authenticates", 1);
        pn.put("pn_type", 1);
        pn.put("org_id", 0);
        pn.put("app_id", "");
        accounts.put(pnId, pn);
        pnMessages.put(pnId, new ArrayList<>());
        pnMenus.put(pnId, new JSONArray());
        return pn;
    }

    /**
     * A message the account sends (one article); returns its id (msg_send_id). The history lists
     * it as {id, msg_send_id, pn_id, pushtime, msglist:[article]}, the push form of getPNmsg as
     * {pn_id, pn_name, msg_send_id, ptime, utime, msg_title, list:"[article]"}.
     */
    public synchronized long addOfficialMessage(String pnId, String title, String summary, String url) {
        long id = ids.incrementAndGet();
        JSONObject article = new JSONObject(true);
        article.put("id", String.valueOf(id));
        article.put("msg_url", url);
        article.put("cover_photo_url", "");
        article.put("msg_title", title);
        article.put("description", summary);
        article.put("msgType", 1);
        article.put("ignoreContent", 0);
        JSONObject m = new JSONObject(true);
        m.put("id", id);
        m.put("msg_send_id", String.valueOf(id));
        m.put("pn_id", pnId);
        m.put("msg_title", title);
        m.put("utime", String.valueOf(System.currentTimeMillis()));
        m.put("ptime", m.getString("utime"));
        m.put("pushtime", m.getString("utime"));
        m.put("msglist", new JSONArray(Collections.singletonList(article)));
        pnMessages.computeIfAbsent(pnId, k -> new ArrayList<>()).add(m);
        return id;
    }

    /** A menu of the account's menu bar: type 1 sends content as a keyword, 2 opens it as a link. */
    public synchronized void addOfficialMenu(String pnId, String name, int type, String content) {
        JSONObject item = new JSONObject(true);
        item.put("id", ids.incrementAndGet());
        item.put("pnId", Long.parseLong(pnId));
        item.put("menuName", name);
        item.put("menuType", type);
        item.put("menuContent", content);
        item.put("childPnMenu", new JSONArray());
        pnMenus.computeIfAbsent(pnId, k -> new JSONArray()).add(item);
    }

    /** An app of the store, in the group whose id (appGroup) is group; groupName is what the app shows. */
    public synchronized JSONObject addApp(int appId, String name, String url, String group) {
        JSONObject app = new JSONObject(true);
        app.put("appId", appId);
        app.put("appName", name);
        app.put("appUrl", url);
        app.put("appType", 1);
        app.put("appLogo", iconBase.isEmpty() ? "" : iconBase + appId + ".png");
        app.put("appGroup", group);
        app.put("groupName", GROUP_NAMES.getOrDefault(group, group));
        app.put("appDes", name);
        app.put("isHidden", 0);
        app.put("publicStatus", 1);
        apps.put(appId, app);
        return app;
    }

    public synchronized void addBanner(String title, String imageUrl, String url) {
        JSONObject b = new JSONObject(true);
        b.put("title", title);
        b.put("image", imageUrl);
        b.put("url", url);
        banners.add(b);
    }

    /** The company's attendance area: positions within radius metres of the centre are inside. */
    public synchronized void setAttendanceArea(double longitude, double latitude, double radiusMetres) {
        areaCentre = new double[]{longitude, latitude};
        areaRadius = radiusMetres;
    }

    public synchronized void addFace(String account) {
        faces.add(account);
    }

    public synchronized List<String> clockIns(String account) {
        return new ArrayList<>(clocks.getOrDefault(account, Collections.emptyList()));
    }

    public synchronized void addMailUser(String address, String password) {
        mailUsers.put(address, password);
        mailboxes.putIfAbsent(address, new ArrayList<>());
    }

    /** Delivers a mail to each address of to (comma separated) that has a mailbox here; its id. */
    public synchronized String addMail(String from, String to, String subject, String content) {
        String id = "m" + ids.incrementAndGet();
        for (String address : to.split(",")) {
            List<JSONObject> box = mailboxes.get(address.trim());
            if (box != null) {
                box.add(mailOf(id, 1, from, to, subject, content));
            }
        }
        return id;
    }

    /** The mails in address's folder fid (1 inbox, 3 sent). */
    public synchronized List<JSONObject> mails(String address, int fid) {
        List<JSONObject> found = new ArrayList<>();
        for (JSONObject mail : mailboxes.getOrDefault(address, Collections.emptyList())) {
            if (mail.getIntValue("fid") == fid) {
                found.add(mail);
            }
        }
        return found;
    }

    private static JSONObject mailOf(String id, int fid, String from, String to, String subject, String content) {
        JSONObject mail = new JSONObject(true);
        mail.put("id", id);
        mail.put("fid", fid);
        mail.put("from", from);
        mail.put("to", to);
        mail.put("subject", subject);
        mail.put("content", content);
        mail.put("sendDate", new java.text.SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new java.util.Date()));
        return mail;
    }

    public synchronized List<JSONObject> moments() {
        return new ArrayList<>(moments.values());
    }

    public synchronized List<Integer> installedApps(String account) {
        return new ArrayList<>(installedOf(account));
    }

    public synchronized List<JSONObject> paymentAttempts() {
        return new ArrayList<>(payments);
    }

    // ---- HTTP

    public void install(HttpServer server) {
        iconBase = BusinessServer.running().url() + "appstore/icon/";
        synchronized (this) {
            addCompanyApps();
        }
        for (String path : CONTEXTS) {
            server.createContext(path, path.equals("/appstore/icon/") ? this::serveIcon : this::serve);
        }
    }

    void serve(HttpExchange exchange) throws IOException {
        BusinessServer.serve(exchange, this::handle);
    }

    /**
     * Answers one request; null for a path not of this part. Doubled slashes are folded, as the
     * app joins a base address ending in "/" with paths starting with one.
     */
    public synchronized String handle(String path, String query, String requestJson) {
        String p = path == null ? "" : path.replaceAll("/{2,}", "/");
        JSONObject all;
        try {
            all = requestJson == null || requestJson.trim().isEmpty() ? new JSONObject() : JSON.parseObject(requestJson);
        } catch (RuntimeException e) {
            return flat(ERR_BAD_REQUEST, "请求格式错误", null);
        }
        if (all == null) {
            all = new JSONObject();
        }
        JSONObject request = all.getJSONObject("Request");
        JSONObject req = request != null && request.getJSONObject("body") != null ? request.getJSONObject("body") : all;
        if (p.startsWith("/fc1/")) {
            return moments(p.substring("/fc1/".length()), req);
        }
        if (p.startsWith("/pnMenu/getPnPublicMenu")) {
            return menus(req);
        }
        if (p.startsWith("/pn/")) {
            return officialAccounts(p.substring("/pn/".length()), req);
        }
        if (p.startsWith("/common/appstore/")) {
            return workStore(p.substring("/common/appstore/".length()), req);
        }
        if (p.startsWith("/coremail/")) {
            return mail(p.substring("/coremail/".length()), query, all);
        }
        if (p.equals("/attendance/location/checkRange")) {
            return checkRange(req);
        }
        if (p.startsWith("/attendance/")) {
            return attendance(p.substring("/attendance/".length()), req);
        }
        if (p.startsWith("/2013-12-26/Application/") && p.endsWith("/IM/Group/InviteJoinGroup")) {
            return joinGroup(req);
        }
        if (p.startsWith("/2013-12-26/Application/") && p.endsWith("/IM/GetIMHistoryMsg")) {
            return history(req);
        }
        if (p.startsWith("/redpacket/")) {
            return redPacket(p.substring("/redpacket/".length()), req);
        }
        return null;
    }

    // ---- moments

    /**
     * A moment as the server sends it (MomentMessageParser): msgType 0, fileUrl the pictures as a
     * JSON array's text, times in seconds, its praises under "p" and its comments under "c".
     */
    private static JSONObject view(JSONObject m) {
        JSONObject v = new JSONObject(true);
        v.put("id", m.getLongValue("id"));
        v.put("version", m.getString("version"));
        v.put("msgType", 0);
        v.put("sender", m.getString("account"));
        v.put("account", m.getString("account"));
        v.put("revice", "");
        v.put("content", m.getString("content"));
        v.put("subject", m.getString("subject"));
        JSONArray urls = m.getJSONArray("pictureUrls");
        v.put("fileUrl", urls == null || urls.isEmpty() ? "" : urls.toJSONString());
        v.put("status", 0);
        v.put("ctime", m.getLongValue("time") / 1000);
        v.put("utime", m.getLongValue("time") / 1000);
        v.put("item", m.getIntValue("type"));
        v.put("phoneNum", m.getString("account"));
        v.put("teamId", 0);
        v.put("teamName", "");
        v.put("domain", "");
        v.put("limit", 0);
        v.put("faildes", "");
        JSONArray p = new JSONArray();
        for (Object o : m.getJSONArray("praises")) {
            JSONObject praise = (JSONObject) o;
            JSONObject w = new JSONObject(true);
            w.put("id", praise.getLongValue("id"));
            w.put("msgId", m.getLongValue("id"));
            w.put("ctime", String.valueOf(praise.getLongValue("time") / 1000));
            w.put("account", praise.getString("account"));
            p.add(w);
        }
        v.put("p", p);
        JSONArray c = new JSONArray();
        for (Object o : m.getJSONArray("comments")) {
            JSONObject comment = (JSONObject) o;
            JSONObject w = new JSONObject(true);
            w.put("id", comment.getLongValue("commentId"));
            w.put("msgId", m.getLongValue("id"));
            w.put("ctime", comment.getLongValue("time") / 1000);
            w.put("account", comment.getString("account"));
            w.put("content", comment.getString("content"));
            if (comment.getString("accepter") != null) {
                w.put("accepter", comment.getString("accepter"));
            }
            c.add(w);
        }
        v.put("c", c);
        return v;
    }

    private String moments(String rest, JSONObject req) {
        // The last path segment is the caller's signature: "send/<sig>", "c/d/<sig>".
        String op = rest.contains("/") ? rest.substring(0, rest.lastIndexOf('/')) : rest;
        String account = req.getString("account");
        long id = req.getLongValue(req.containsKey("msgId") ? "msgId" : "id");
        switch (op) {
            case "send": {
                if (isBlank(account) || (isBlank(req.getString("content")) && isBlank(req.getString("pictureUrls"))
                        && isBlank(req.getString("urls")))) {
                    return flat(ERR_BAD_REQUEST, "内容为空", null);
                }
                JSONObject m = new JSONObject(true);
                long newId = ids.incrementAndGet();
                m.put("id", newId);
                m.put("account", account);
                m.put("content", req.getString("content"));
                m.put("subject", req.getString("subject"));
                m.put("type", req.getIntValue("type"));
                m.put("pictureUrls", req.containsKey("pictureUrls") ? req.get("pictureUrls") : req.get("urls"));
                m.put("time", System.currentTimeMillis());
                // the moment's version is its creation time in milliseconds, as text
                m.put("version", String.valueOf(m.getLongValue("time")));
                m.put("praises", new JSONArray());
                m.put("comments", new JSONArray());
                moments.put(newId, m);
                return flat(OK, "成功", view(m));
            }
            case "d": {
                JSONObject m = moments.get(id);
                if (m == null) {
                    return flat(ERR_NOT_FOUND, "动态不存在", null);
                }
                if (!m.getString("account").equals(account)) {
                    return flat(ERR_BAD_REQUEST, "只能删除自己的动态", null);
                }
                moments.remove(id);
                return flat(OK, "成功", null);
            }
            case "p":
            case "p/d": {
                JSONObject m = moments.get(id);
                if (m == null || isBlank(account)) {
                    return flat(ERR_NOT_FOUND, "动态不存在", null);
                }
                JSONArray praises = m.getJSONArray("praises");
                praises.removeIf(o -> account.equals(((JSONObject) o).getString("account")));
                if (op.equals("p")) {
                    JSONObject praise = new JSONObject(true);
                    praise.put("id", ids.incrementAndGet());
                    praise.put("account", account);
                    praise.put("time", System.currentTimeMillis());
                    praises.add(praise);
                }
                return flat(OK, "成功", view(m));
            }
            case "c": {
                JSONObject m = moments.get(id);
                if (m == null || isBlank(account) || isBlank(req.getString("content"))) {
                    return flat(m == null ? ERR_NOT_FOUND : ERR_BAD_REQUEST, m == null ? "动态不存在" : "评论为空", null);
                }
                JSONObject c = new JSONObject(true);
                c.put("commentId", ids.incrementAndGet());
                c.put("account", account);
                c.put("accepter", req.getString("accepter"));
                c.put("content", req.getString("content"));
                c.put("time", System.currentTimeMillis());
                m.getJSONArray("comments").add(c);
                return flat(OK, "成功", view(m));
            }
            case "c/d": {
                long commentId = req.getLongValue("commentId");
                for (JSONObject m : moments.values()) {
                    JSONArray comments = m.getJSONArray("comments");
                    for (int i = 0; i < comments.size(); i++) {
                        JSONObject c = comments.getJSONObject(i);
                        if (c.getLongValue("commentId") == commentId) {
                            if (!c.getString("account").equals(account)) {
                                return flat(ERR_BAD_REQUEST, "只能删除自己的评论", null);
                            }
                            comments.remove(i);
                            return flat(OK, "成功", null);
                        }
                    }
                }
                return flat(ERR_NOT_FOUND, "评论不存在", null);
            }
            case "getFC": {
                JSONObject m = moments.get(id);
                return m == null ? flat(ERR_NOT_FOUND, "动态不存在", null) : flat(OK, "成功", view(m));
            }
            case "getFCList":
            case "getFCFriendList": {
                // Paged by msgId, the oldest moment the device shows (0: from the newest); the
                // answer names the newest moment, praise and comment ids (lMsgId, lPId, lCId), which
                // the device sends back in its next request's domain.
                String owner = op.equals("getFCFriendList") ? req.getString("friendAccount") : null;
                long before = req.getLongValue("msgId");
                int limit = req.getIntValue("limit") > 0 ? req.getIntValue("limit") : 20;
                List<JSONObject> all = new ArrayList<>(moments.values());
                Collections.reverse(all);
                JSONArray page = new JSONArray();
                long lMsgId = 0;
                long lPId = 0;
                long lCId = 0;
                for (JSONObject m : all) {
                    lMsgId = Math.max(lMsgId, m.getLongValue("id"));
                    for (Object o : m.getJSONArray("praises")) {
                        lPId = Math.max(lPId, ((JSONObject) o).getLongValue("id"));
                    }
                    for (Object o : m.getJSONArray("comments")) {
                        lCId = Math.max(lCId, ((JSONObject) o).getLongValue("commentId"));
                    }
                    if (owner != null && !owner.equals(m.getString("account"))) {
                        continue;
                    }
                    if (before > 0 && m.getLongValue("id") >= before) {
                        continue;
                    }
                    if (page.size() < limit) {
                        page.add(view(m));
                    }
                }
                // MomentListLoadCallback reads the page's size as "count" beside the data.
                JSONObject answer = JSON.parseObject(flat(OK, "成功", page));
                answer.put("count", page.size());
                answer.put("lMsgId", lMsgId);
                answer.put("lPId", lPId);
                answer.put("lCId", lCId);
                return answer.toJSONString();
            }
            default:
                return null;
        }
    }

    // ---- official accounts

    private JSONObject pnState(String account, String pnId) {
        return pnStates.computeIfAbsent(account == null ? "" : account, k -> new LinkedHashMap<>())
                .computeIfAbsent(pnId, k -> {
                    JSONObject s = new JSONObject(true);
                    s.put("follow", false);
                    s.put("top", 0);
                    s.put("recvMsg", 1);
                    return s;
                });
    }

    private JSONObject pnView(String account, JSONObject pn) {
        JSONObject v = new JSONObject(true);
        v.putAll(pn);
        JSONObject s = pnState(account, pn.getString("pn_id"));
        v.put("has_been_concerned", s.getBooleanValue("follow") ? 1 : 0);
        v.put("top", String.valueOf(s.getIntValue("top")));
        v.put("recvMsg", s.getIntValue("recvMsg"));
        v.put("status", String.valueOf(s.getIntValue("recvMsg")));
        return v;
    }

    private String officialAccounts(String rest, JSONObject req) {
        String op = rest.contains("/") ? rest.substring(0, rest.lastIndexOf('/')) : rest;
        String account = req.getString("account");
        String pnId = req.getString("pn_id");
        JSONObject pn = pnId == null ? null : accounts.get(pnId);
        switch (op) {
            case "getPNList": {
                String name = req.getString("pn_name");
                long after = req.getLongValue("lPnId");
                int limit = req.getIntValue("limit") > 0 ? req.getIntValue("limit") : 20;
                JSONArray list = new JSONArray();
                for (JSONObject a : accounts.values()) {
                    if (!isBlank(name) && !a.getString("pn_name").contains(name)) {
                        continue;
                    }
                    if (after > 0 && parseLong(a.getString("pn_id")) <= after) {
                        continue;
                    }
                    if (list.size() == limit) {
                        break;
                    }
                    list.add(pnView(account, a));
                }
                return flat(OK, "成功", list);
            }
            case "getPNFList": {
                JSONArray list = new JSONArray();
                for (JSONObject a : accounts.values()) {
                    if (pnState(account, a.getString("pn_id")).getBooleanValue("follow")) {
                        list.add(pnView(account, a));
                    }
                }
                return flat(OK, "成功", list);
            }
            case "getPN":
                return pn == null ? flat(ERR_NOT_FOUND, "公众号不存在", null) : flat(OK, "成功", pnView(account, pn));
            case "f":
            case "f/d":
            case "t":
            case "t/d":
            case "r":
            case "r/d": {
                if (pn == null) {
                    return flat(ERR_NOT_FOUND, "公众号不存在", null);
                }
                JSONObject s = pnState(account, pnId);
                boolean undo = op.endsWith("/d");
                if (op.startsWith("f")) {
                    s.put("follow", !undo);
                    if (undo) {
                        s.put("top", 0);
                    }
                } else if (op.startsWith("t")) {
                    if (!s.getBooleanValue("follow")) {
                        return flat(ERR_BAD_REQUEST, "未关注", null);
                    }
                    s.put("top", undo ? 0 : 1);
                } else {
                    s.put("recvMsg", undo ? 0 : 1);
                }
                return flat(OK, "成功", pnView(account, pn));
            }
            case "getPNmsg": {
                // The newest message of the account, in the form of a push.
                List<JSONObject> msgs = pnMessages.getOrDefault(pnId, Collections.emptyList());
                if (pn == null || msgs.isEmpty()) {
                    return flat(ERR_NOT_FOUND, pn == null ? "公众号不存在" : "消息不存在", null);
                }
                JSONObject m = msgs.get(msgs.size() - 1);
                JSONObject push = new JSONObject(true);
                push.put("pn_id", pnId);
                push.put("pn_name", pn.getString("pn_name"));
                push.put("msg_send_id", m.getString("msg_send_id"));
                push.put("ptime", m.getString("ptime"));
                push.put("utime", m.getString("utime"));
                push.put("msg_title", m.getString("msg_title"));
                push.put("list", m.getJSONArray("msglist").toJSONString());
                return flat(OK, "成功", push);
            }
            case "getPNMHistoryList": {
                if (pn == null) {
                    return flat(ERR_NOT_FOUND, "公众号不存在", null);
                }
                // newest first, paged by the last message id seen (0: from the newest)
                long before = req.getLongValue("msg_send_id");
                int limit = req.getIntValue("limit") > 0 ? req.getIntValue("limit") : 10;
                List<JSONObject> msgs = new ArrayList<>(pnMessages.getOrDefault(pnId, Collections.emptyList()));
                Collections.reverse(msgs);
                JSONArray list = new JSONArray();
                for (JSONObject m : msgs) {
                    if (before > 0 && m.getLongValue("id") >= before) {
                        continue;
                    }
                    if (list.size() == limit) {
                        break;
                    }
                    list.add(m);
                }
                JSONObject all = JSON.parseObject(flat(OK, "成功", list));
                all.put("totalSize", msgs.size());
                return all.toJSONString();
            }
            default:
                return null;
        }
    }

    /** The menus of the asked accounts under "datas": one {pn_id, menu:[...]} an account. */
    private String menus(JSONObject req) {
        JSONArray ids = req.getJSONArray("pnIds");
        JSONArray datas = new JSONArray();
        if (ids != null) {
            for (Object id : ids) {
                JSONObject m = new JSONObject(true);
                m.put("pn_id", String.valueOf(id));
                m.put("menu", pnMenus.getOrDefault(String.valueOf(id), new JSONArray()));
                datas.add(m);
            }
        }
        JSONObject all = JSON.parseObject(flat(OK, "成功", null));
        all.put("datas", datas);
        return JSON.toJSONString(all, SerializerFeature.DisableCircularReferenceDetect);
    }

    // ---- work store

    private String workStore(String op, JSONObject req) {
        String account = req.getString("account");
        switch (op) {
            case "getAllApps":
            case "getCApps": {
                int page = Math.max(1, req.getIntValue("currentPage"));
                int size = req.getIntValue("pageSize") > 0 ? req.getIntValue("pageSize") : 20;
                List<JSONObject> all = new ArrayList<>();
                // Both lists hold every app of the store; the company store is asked by company
                // only, the full list by account, company and page.
                all.addAll(apps.values());
                int pages = Math.max(1, (all.size() + size - 1) / size);
                JSONArray list = new JSONArray();
                Set<Integer> mine = installedOf(account);
                for (JSONObject app : all.subList(Math.min(all.size(), (page - 1) * size), Math.min(all.size(), page * size))) {
                    // installStatus as the asker sees it: 1 installed, 2 not installed
                    JSONObject v = new JSONObject(true);
                    v.putAll(app);
                    v.put("installStatus", mine.contains(app.getInteger("appId")) ? 1 : 2);
                    list.add(v);
                }
                JSONObject result = new JSONObject(true);
                result.put("currentPage", String.valueOf(page));
                result.put("pageSize", String.valueOf(size));
                result.put("totalRows", String.valueOf(all.size()));
                result.put("totalPages", String.valueOf(pages));
                result.put("hasNextPage", String.valueOf(page < pages));
                result.put("hasPreviousPage", String.valueOf(page > 1));
                result.put("nextPage", String.valueOf(Math.min(pages, page + 1)));
                result.put("previousPage", String.valueOf(Math.max(1, page - 1)));
                result.put("dataList", list);
                if (op.equals("getCApps")) {
                    return envelope(OK, "成功", result);
                }
                JSONObject holder = new JSONObject(true);
                holder.put("page", result);
                return envelope(OK, "成功", holder);
            }
            case "getMyApps": {
                JSONArray list = new JSONArray();
                for (Integer id : installedOf(account)) {
                    if (apps.containsKey(id)) {
                        list.add(apps.get(id));
                    }
                }
                return envelope(OK, "成功", list);
            }
            case "installApps": {
                int appId = (int) parseLong(req.getString("appId"));
                if (isBlank(account) || !apps.containsKey(appId)) {
                    return envelope(ERR_NOT_FOUND, "应用不存在", null);
                }
                Set<Integer> mine = installedOf(account);
                // type "2" removes the app, anything else installs it
                if ("2".equals(req.getString("type"))) {
                    mine.remove(appId);
                } else {
                    mine.add(appId);
                }
                return envelope(OK, "成功", null);
            }
            case "getAppStoreBanners": {
                JSONObject holder = new JSONObject(true);
                holder.put("dataList", banners);
                return envelope(OK, "成功", holder);
            }
            default:
                return null;
        }
    }

    // ---- mail

    private String mail(String rest, String query, JSONObject req) {
        Map<String, String> q = queryMap(query);
        String func = q.getOrDefault("func", "");
        String sid = q.get("sid");
        JSONObject var = new JSONObject(true);
        if (rest.startsWith("cmcu_addon/hxpInit.jsp")) {
            var.put("onlinehost", "");
            var.put("h5Url", "");
            return mailReply("S_OK", var);
        }
        if (rest.startsWith("cmcu_addon/sso4sdk.jsp")) {
            String address = req.getString("uid");
            if (isBlank(address) || !mailUsers.containsKey(address)) {
                return mailReply("FA_INVALID_SESSION", null);
            }
            String newSid = "sid" + ids.incrementAndGet();
            mailSessions.put(newSid, address);
            var.put("uid", address);
            var.put("sid", newSid);
            return mailReply("S_OK", var);
        }
        switch (func) {
            case "user:getPasswordKey": {
                String newSid = "sid" + ids.incrementAndGet();
                mailSessions.put(newSid, "");
                var.put("sid", newSid);
                var.put("e", "10001");
                var.put("n", Long.toHexString(newSid.hashCode() & 0xffffffffL));
                var.put("type", "RSA");
                return mailReply("S_OK", var);
            }
            case "user:login": {
                String uid = req.getString("uid");
                String password = req.getString("password");
                if (isBlank(uid) || !mailUsers.containsKey(uid)) {
                    return mailReply("FA_UID_NOT_FOUND", null);
                }
                if (!mailUsers.get(uid).equals(password)) {
                    return mailReply("FA_INVALID_PASSWORD", null);
                }
                String newSid = "sid" + ids.incrementAndGet();
                mailSessions.put(newSid, uid);
                var.put("sid", newSid);
                var.put("uid", uid);
                var.put("primaryEmail", uid);
                var.put("webname", "");
                var.put("nonce", Long.toHexString(ids.incrementAndGet()));
                return mailReply("S_OK", var);
            }
            case "user:getAttrs": {
                String address = sid == null ? null : mailSessions.get(sid);
                if (isBlank(address)) {
                    return mailReply("FA_INVALID_SESSION", null);
                }
                var.put("ws_msg_notify_folder", "1,2");
                var.put("@ou", "org1/" + address.substring(address.indexOf('@') + 1));
                return mailReply("S_OK", var);
            }
            case "user:validateUser": {
                String address = sid == null ? null : mailSessions.get(sid);
                return mailReply(isBlank(address) ? "FA_INVALID_SESSION" : "S_OK", null);
            }
            case "mbox:listMessages":
            case "mbox:readMessage":
            case "mbox:compose":
                return mailbox(func, sid == null ? null : mailSessions.get(sid), req);
            default:
                return mailReply("FA_UNKNOWN_FUNCTION", null);
        }
    }

    /** The inbox page's calls: a folder's list, one mail, and a mail written and sent. */
    private String mailbox(String func, String address, JSONObject req) {
        if (isBlank(address)) {
            return mailReply("FA_INVALID_SESSION", null);
        }
        if (func.equals("mbox:listMessages")) {
            List<JSONObject> list = mails(address, req.containsKey("fid") ? req.getIntValue("fid") : 1);
            Collections.reverse(list);
            JSONArray var = new JSONArray();
            for (JSONObject mail : list) {
                JSONObject row = new JSONObject(mail);
                row.remove("content");
                var.add(row);
            }
            JSONObject all = new JSONObject(true);
            all.put("code", "S_OK");
            all.put("var", var);
            return all.toJSONString();
        }
        if (func.equals("mbox:readMessage")) {
            for (JSONObject mail : mailboxes.get(address)) {
                if (mail.getString("id").equals(req.getString("id"))) {
                    return mailReply("S_OK", mail);
                }
            }
            return mailReply("FA_MESSAGE_NOT_FOUND", null);
        }
        JSONObject attrs = req.getJSONObject("attrs") == null ? req : req.getJSONObject("attrs");
        String to = attrs.getString("to");
        if (isBlank(to)) {
            return mailReply("FA_INVALID_PARAMETER", null);
        }
        String id = addMail(address, to, attrs.getString("subject"), attrs.getString("content"));
        mailboxes.get(address).add(mailOf(id, 3, address, to, attrs.getString("subject"), attrs.getString("content")));
        JSONObject var = new JSONObject(true);
        var.put("id", id);
        return mailReply("S_OK", var);
    }

    private static String mailReply(String code, JSONObject var) {
        JSONObject all = new JSONObject(true);
        all.put("code", code);
        if (var != null) {
            all.put("var", var);
        }
        return all.toJSONString();
    }

    private static Map<String, String> queryMap(String query) {
        Map<String, String> m = new LinkedHashMap<>();
        if (query == null) {
            return m;
        }
        for (String part : query.split("&")) {
            int eq = part.indexOf('=');
            try {
                if (eq > 0) {
                    m.put(URLDecoder.decode(part.substring(0, eq), "UTF-8"), URLDecoder.decode(part.substring(eq + 1), "UTF-8"));
                } else if (!part.isEmpty()) {
                    m.put(URLDecoder.decode(part, "UTF-8"), "");
                }
            } catch (IOException ignored) {
                // not UTF-8: skipped
            }
        }
        return m;
    }

    // ---- attendance

    /** Whether the posted position lies in the attendance area; without an area everything does. */
    private String checkRange(JSONObject req) {
        if (!req.containsKey("longitude") || !req.containsKey("latitude")) {
            return flat(ERR_BAD_REQUEST, "缺少位置", null);
        }
        boolean inRange = true;
        if (areaCentre != null) {
            inRange = distanceMetres(areaCentre[0], areaCentre[1], req.getDoubleValue("longitude"),
                    req.getDoubleValue("latitude")) <= areaRadius;
        }
        JSONObject data = new JSONObject(true);
        data.put("inRange", inRange);
        return flat(OK, "成功", data);
    }

    private String attendance(String op, JSONObject req) {
        String account = req.getString("account");
        if (isBlank(account)) {
            return flat(ERR_BAD_REQUEST, "缺少账号", null);
        }
        List<String> today = clocks.computeIfAbsent(account, k -> new ArrayList<>());
        JSONObject data = new JSONObject(true);
        switch (op) {
            case "face/isUpload":
                data.put("isUpload", faces.contains(account));
                return flat(OK, "成功", data);
            case "clock/add":
                today.add(new java.text.SimpleDateFormat("yyyy-MM-dd HH:mm:ss", java.util.Locale.US)
                        .format(new java.util.Date()));
                return flat(OK, "成功", null);
            case "workTime/today":
                data.put("onWorkTime", today.isEmpty() ? "" : today.get(0));
                data.put("offWorkTime", today.size() < 2 ? "" : today.get(today.size() - 1));
                return flat(OK, "成功", data);
            default:
                return null;
        }
    }

    /** Great-circle distance on a sphere of the earth's mean radius. */
    static double distanceMetres(double lon1, double lat1, double lon2, double lat2) {
        double dLat = Math.toRadians(lat2 - lat1);
        double dLon = Math.toRadians(lon2 - lon1);
        double a = Math.sin(dLat / 2) * Math.sin(dLat / 2) + Math.cos(Math.toRadians(lat1))
                * Math.cos(Math.toRadians(lat2)) * Math.sin(dLon / 2) * Math.sin(dLon / 2);
        return 6371008.8 * 2 * Math.atan2(Math.sqrt(a), Math.sqrt(1 - a));
    }

    // ---- red packets

    private String redPacket(String op, JSONObject req) {
        switch (op) {
            case "send":
            case "pay":
            case "transfer":
            case "recharge":
            case "card/pay": {
                // Every payment is recorded and answered as not paid: the billing stand-in takes
                // no money, so the app must not treat the packet as sent.
                JSONObject attempt = new JSONObject(true);
                attempt.put("op", op);
                attempt.putAll(req);
                payments.add(attempt);
                JSONObject data = new JSONObject(true);
                data.put("paid", false);
                data.put("payStatus", "UNPAID");
                return flat(ERR_UNPAID, "支付未完成", data);
            }
            case "detail":
                // No payment ever goes through, so no packet exists to show.
                return flat(ERR_NOT_FOUND, "红包不存在", null);
            case "records": {
                // Received or sent records, paged by offset: none, since no payment goes through.
                JSONObject data = new JSONObject(true);
                data.put("offset", req.getIntValue("offset"));
                data.put("total", 0);
                data.put("list", new JSONArray());
                return flat(OK, "成功", data);
            }
            case "card/paySms": {
                // The SMS code for a card payment goes out; the payment itself stays unpaid.
                JSONObject data = new JSONObject(true);
                data.put("billRef", "BR" + System.currentTimeMillis());
                return flat(OK, "成功", data);
            }
            case "token": {
                // The library's sign-in: a token without its sign is sent back for a fresh one.
                if (isBlank(req.getString("authSign"))) {
                    return flat(ERR_SIGN_INVALID, "签名无效", null);
                }
                JSONObject data = new JSONObject(true);
                data.put("token", "rp-" + req.getString("appUserId"));
                data.put("partnerName", "红包服务");
                return flat(OK, "成功", data);
            }
            case "balance": {
                JSONObject data = new JSONObject(true);
                data.put("balance", "0.00");
                return flat(OK, "成功", data);
            }
            default:
                return null;
        }
    }

    // ---- replies

    /** The flat form {"statusCode","statusMsg","data"} read by the moments and official-account code. */
    /**
     * Joining a group from its QR code or link (the messaging engine's REST call): the members join
     * the group file that the engine stand-in keeps (groups/<id>, ContactsHandlers.createGroup's
     * format) as plain members; 590019 for a group that no longer exists, 590038 when every one of
     * them is a member already.
     */
    private String joinGroup(JSONObject req) {
        String gid = req.getString("groupId");
        JSONArray members = req.getJSONArray("members");
        if (gid == null || gid.isEmpty() || gid.contains("/") || members == null || members.isEmpty()) {
            return flat(ERR_BAD_REQUEST, "缺少群组或成员", null);
        }
        java.nio.file.Path file = ContactsHandlers.loopbackDir().resolve("groups").resolve(gid);
        try {
            if (!java.nio.file.Files.isRegularFile(file)) {
                return flat("590019", "群组已解散", null);
            }
            List<String> lines = java.nio.file.Files.readAllLines(file, java.nio.charset.StandardCharsets.UTF_8);
            Set<String> inGroup = new HashSet<>();
            for (String line : lines.subList(1, lines.size())) {
                inGroup.add(line.split("\t")[0]);
            }
            StringBuilder added = new StringBuilder();
            for (int i = 0; i < members.size(); i++) {
                if (inGroup.add(members.getString(i))) {
                    added.append(members.getString(i)).append("\t3\n");
                }
            }
            if (added.length() == 0) {
                return flat("590038", "已在群组中", null);
            }
            java.nio.file.Files.write(file, added.toString().getBytes(java.nio.charset.StandardCharsets.UTF_8),
                    java.nio.file.StandardOpenOption.APPEND);
        } catch (IOException e) {
            return flat(ERR_BAD_REQUEST, "加入群组失败", null);
        }
        return flat(OK, "成功", null);
    }

    /**
     * A chat's history (the messaging engine's REST call), from the messages that the engine
     * stand-in keeps in its loopback folder (msgs/<account>/<version>: the JSON it pushes, content
     * and user data in Base64; sent/rx.<receiver>.<version>: sender, sender's message id, device,
     * date, session): those userName received from talker or in group talker, under the
     * receiver's id "date|version" (not the engine's read and revoke notices, types 24 and 25),
     * and those userName sent to talker, under the sender's id. A page of pageSize: for order 2
     * the newest before time, else the oldest after it (no time: from the newest or the oldest);
     * 112076 when none is left.
     */
    private String history(JSONObject req) {
        String user = req.getString("userName"), talker = req.getString("talker"), time = req.getString("time");
        if (isBlank(user) || isBlank(talker)) {
            return flat(ERR_BAD_REQUEST, "缺少用户或会话", null);
        }
        java.nio.file.Path msgs = ContactsHandlers.loopbackDir().resolve("msgs");
        Map<String, JSONObject> found = new LinkedHashMap<>(); // message id -> the engine's message
        try {
            for (java.nio.file.Path f : files(msgs.resolve(user.replaceAll("[/|\t\n]", "_")), "*")) {
                JSONObject m = JSON.parseObject(java.nio.file.Files.readAllBytes(f), JSONObject.class);
                int type = m.getIntValue("msgType");
                if (type != 24 && type != 25 && (talker.equals(m.getString("msgReceiver"))
                        || talker.equals(m.getString("msgSender")) && user.equals(m.getString("msgReceiver")))) {
                    found.put(m.getString("msgDateCreated") + "|" + m.getString("msgId"), m);
                }
            }
            for (java.nio.file.Path f : files(msgs.resolveSibling("sent"), "rx.*")) {
                String[] copy = new String(java.nio.file.Files.readAllBytes(f), "UTF-8").split("[\t\n]");
                String name = f.getFileName().toString();
                if (copy[0].equals(user) && copy[4].equals(talker)) {
                    java.nio.file.Path m = msgs.resolve(name.substring(3, name.lastIndexOf('.')))
                            .resolve(name.substring(name.lastIndexOf('.') + 1));
                    found.put(copy[1], JSON.parseObject(java.nio.file.Files.readAllBytes(m), JSONObject.class));
                }
            }
        } catch (IOException | RuntimeException e) {
            return flat(ERR_BAD_REQUEST, "读取历史消息失败", null);
        }
        java.text.SimpleDateFormat format = new java.text.SimpleDateFormat("yyyy-MM-dd HH:mm:ss.SSS");
        int order = req.getIntValue("order") == 2 ? -1 : 1;
        List<JSONObject> page = new ArrayList<>();
        for (Map.Entry<String, JSONObject> e : found.entrySet()) {
            JSONObject m = e.getValue();
            String date = format.format(new java.util.Date(m.getLongValue("msgDateCreated")));
            if (isBlank(time) || Integer.signum(date.compareTo(time)) == order) {
                JSONObject entry = new JSONObject(true);
                entry.put("msgId", e.getKey());
                entry.put("sessionId", talker);
                entry.put("sender", m.getString("msgSender"));
                entry.put("msgType", m.getIntValue("msgType"));
                entry.put("msgContent", m.getString("msgContent"));
                entry.put("msgDomain", m.getString("extOpts"));
                entry.put("userData", m.getString("msgDomain"));
                entry.put("fileName", m.getString("msgFileName") == null ? null : java.util.Base64.getEncoder()
                        .encodeToString(m.getString("msgFileName").getBytes(java.nio.charset.StandardCharsets.UTF_8)));
                entry.put("url", m.getString("msgFileUrl"));
                entry.put("fileSize", m.getString("msgFileSize"));
                entry.put("dateCreated", date);
                page.add(entry);
            }
        }
        page.sort((a, b) -> order * a.getString("dateCreated").compareTo(b.getString("dateCreated")));
        page = page.subList(0, Math.min(page.size(), req.getIntValue("pageSize")));
        return page.isEmpty() ? flat("112076", "没有更多消息", null) : flat(OK, "成功", page);
    }

    /** The files of folder that match glob; none when there is no folder. */
    private static List<java.nio.file.Path> files(java.nio.file.Path folder, String glob) throws IOException {
        List<java.nio.file.Path> files = new ArrayList<>();
        if (java.nio.file.Files.isDirectory(folder)) {
            try (java.nio.file.DirectoryStream<java.nio.file.Path> all = java.nio.file.Files.newDirectoryStream(folder, glob)) {
                all.forEach(files::add);
            }
        }
        return files;
    }

    static String flat(String code, String msg, Object data) {
        JSONObject all = new JSONObject(true);
        all.put("statusCode", code);
        all.put("statusMsg", msg);
        if (data != null) {
            all.put("data", data);
        }
        return JSON.toJSONString(all, SerializerFeature.DisableCircularReferenceDetect);
    }

    /** The envelope {"Response":{"head":{...},"body":...}} of the work store. */
    static String envelope(String code, String msg, Object body) {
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
        return JSON.toJSONString(all, SerializerFeature.DisableCircularReferenceDetect);
    }

    private static boolean isBlank(String s) {
        return s == null || s.trim().isEmpty();
    }

    private static long parseLong(String s) {
        try {
            return s == null ? 0 : Long.parseLong(s.trim());
        } catch (NumberFormatException e) {
            return 0;
        }
    }
}
