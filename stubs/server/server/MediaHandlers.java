/*
 * Stand-in for the business server's endpoints of part "media": the live-streaming service that
 * the live screens call (app.core.LiveApi, paths under /API/Live and /API/Record). It keeps the
 * lives on air (a channel per live id: title, cover, creator, state bits, push and pull addresses,
 * watcher count), the recorded lives (playback list, newest first) and who watches which live.
 * A live created by a user is on air at once (state 1); the host leaving ends it (state 4) and,
 * when the live was recorded, adds its record. Answers are {"statusCode","msg","data"} with
 * "000000" for success; a live that is not (or no longer) on air answers "815011".
 * The first live plugin's channel API (app.core.ApiClient, /v1/Accounts/{appId}/Live/...) keeps
 * its channels apart (id, owner uid, name, chat room, status "LIVEING" or "DELETE", counts): the
 * owner gets the push address, anyone the play address (a play counts as a client), and replies
 * are {"code","message","data"} with code 0 for success, 404 for an unknown channel.
 * It is also the file server that log-in names (LoginHandlers): an upload (ImageUploader, POST of
 * the file's bytes to /2015-03-26/Corp/<corp>/Upload/VTM?appId=..&userName=..&fileName=..) is kept
 * under a new name and answered {"statusCode":"000000","downloadUrl"}; a GET of that URL gives the
 * bytes back.
 */
package server;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.atomic.AtomicInteger;

public class MediaHandlers {

    public static final String OK = "000000";
    public static final String ERR_BAD_REQUEST = "815000";
    public static final String ERR_NO_LIVE = "815011";
    public static final String ERR_LIVE_EXISTS = "815012";

    public static final int STATE_LIVING = 0x0001;
    public static final int STATE_FINISHED = 0x0004;
    public static final int STATE_RECORDING = 0x0100;

    public static final List<String> PATHS = Collections.unmodifiableList(Arrays.asList(
            "/API/Live/List", "/API/Live/Owner", "/API/Live/Create", "/API/Live/Setting/Get",
            "/API/Live/Info/Get", "/API/Live/Info/Update", "/API/Live/Delete",
            "/API/Live/Host/Join", "/API/Live/Host/Leave", "/API/Live/Host/OpenFrame",
            "/API/Live/Host/CloseFrame", "/API/Live/User/Join", "/API/Live/User/Leave",
            "/API/Live/User/Comment", "/API/Live/Comment/Control",
            "/API/Record/List", "/API/Record/Start", "/API/Record/Stop"));

    private final AtomicInteger ids = new AtomicInteger(1000);
    /** Live id -> channel (the server's field names), in creation order. */
    private final Map<String, JSONObject> lives = new LinkedHashMap<>();
    /** Live id -> the users watching it now. */
    private final Map<String, Set<String>> watchers = new LinkedHashMap<>();
    /** Recorded lives, newest first. */
    private final List<JSONObject> records = new ArrayList<>();
    /** Channels of the first live plugin's API, channel id -> channel, in creation order. */
    private final Map<String, JSONObject> channels = new LinkedHashMap<>();
    /** Recorded lives of the first live plugin's API (video on demand), newest first. */
    private final List<JSONObject> recordFiles = new ArrayList<>();

    public MediaHandlers() {
    }

    private static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
    }

    private static JSONObject creator(String userId, String name) {
        JSONObject c = new JSONObject(true);
        c.put("userId", userId);
        c.put("name", name);
        c.put("photoUrl", "");
        c.put("department", "");
        c.put("deviceType", 1);
        return c;
    }

    /** Puts a live on air for userId (as another device would create it); returns its channel. */
    public synchronized JSONObject addLive(String userId, String name, String title) {
        return open(creator(userId, name), title, "", false);
    }

    /** Adds a recorded live of userId, duration in seconds; returns the record. */
    public synchronized JSONObject addRecord(String userId, String name, String title, int duration) {
        JSONObject r = new JSONObject(true);
        r.put("liveId", String.valueOf(ids.incrementAndGet()));
        r.put("title", title);
        r.put("fileUrl", "http://127.0.0.1/record/" + r.getString("liveId") + ".mp4");
        r.put("coverUrl", "");
        r.put("createTime", now());
        r.put("startTime", now());
        r.put("endTime", now());
        r.put("duration", duration);
        r.put("creator", creator(userId, name));
        records.add(0, r);
        return r;
    }

    /** Creates a channel of the first live plugin for uid, its chat in roomId; returns it. */
    public synchronized JSONObject addChannel(String uid, String name, String roomId) {
        String id = "ch" + ids.incrementAndGet();
        JSONObject c = new JSONObject(true);
        c.put("channelId", id);
        c.put("uid", uid);
        c.put("name", name);
        c.put("description", "");
        c.put("status", "LIVEING");
        c.put("pullUrl", "rtmp://127.0.0.1/live/" + id);
        c.put("notifyUrl", "");
        c.put("securityPolicy", "");
        c.put("createTime", now());
        c.put("updateTime", now());
        c.put("channelCover", "");
        c.put("thumbnail", "");
        c.put("roomId", roomId);
        c.put("created", System.currentTimeMillis());
        JSONObject rt = new JSONObject(true);
        rt.put("playCounts", 0);
        rt.put("clients", 0);
        rt.put("maxClients", 0);
        rt.put("updateTime", System.currentTimeMillis());
        rt.put("updateTimeStr", now());
        c.put("realtimeInfo", rt);
        channels.put(id, c);
        return c;
    }

    /** Adds a recorded live (video on demand) of uid, played from playUrl; returns it. */
    public synchronized JSONObject addRecordFile(String uid, String title, String playUrl, int duration) {
        JSONObject m = new JSONObject(true);
        m.put("mediaId", "m" + ids.incrementAndGet());
        m.put("uid", uid);
        m.put("name", title);
        m.put("title", title);
        m.put("status", "NORMAL");
        m.put("sourceVideoUrl", playUrl);
        m.put("duration", String.valueOf(duration));
        m.put("createTime", now());
        m.put("updateTime", now());
        JSONObject meta = new JSONObject(true);
        meta.put("mediaId", m.getString("mediaId"));
        meta.put("definition", "OD");
        meta.put("playUrl", playUrl);
        meta.put("duration", String.valueOf(duration));
        m.put("metaDataInfos", new JSONArray(new ArrayList<Object>(Collections.singletonList(meta))));
        recordFiles.add(0, m);
        return m;
    }

    /** The lives on air now. */
    public synchronized List<JSONObject> lives() {
        List<JSONObject> on = new ArrayList<>();
        for (JSONObject c : lives.values()) {
            if ((c.getIntValue("state") & STATE_FINISHED) == 0) {
                on.add(c);
            }
        }
        return on;
    }

    /** Who watches live liveId now. */
    public synchronized Set<String> watchers(String liveId) {
        Set<String> set = watchers.get(liveId);
        return set == null ? Collections.emptySet() : new LinkedHashSet<>(set);
    }

    private JSONObject open(JSONObject creator, String title, String cover, boolean record) {
        String id = String.valueOf(ids.incrementAndGet());
        JSONObject c = new JSONObject(true);
        c.put("liveId", id);
        c.put("streamId", "rtmp://127.0.0.1/live/" + id);
        c.put("coverUrl", cover == null ? "" : cover);
        c.put("title", title);
        c.put("state", STATE_LIVING | (record ? STATE_RECORDING : 0));
        c.put("welcomes", "欢迎来到直播间");
        JSONObject push = new JSONObject(true);
        push.put("pushRtmpUrl", "rtmp://127.0.0.1/live/" + id);
        c.put("pushUrl", push);
        JSONObject pull = new JSONObject(true);
        pull.put("pullRtmpUrl", "rtmp://127.0.0.1/live/" + id);
        pull.put("pullFlvUrl", "http://127.0.0.1/live/" + id + ".flv");
        c.put("pullUrl", pull);
        c.put("createTime", now());
        c.put("watcherCount", 0);
        c.put("creator", creator);
        c.put("source", 1);
        lives.put(id, c);
        watchers.put(id, new LinkedHashSet<>());
        return c;
    }

    /** Ends a live: no longer listed; a recorded one joins the playback list. */
    private JSONObject finish(JSONObject c) {
        c.put("state", (c.getIntValue("state") & ~STATE_LIVING) | STATE_FINISHED);
        c.put("endTime", now());
        JSONObject result = new JSONObject(true);
        result.put("pv", c.getIntValue("watcherCount"));
        result.put("uv", c.getIntValue("watcherCount"));
        result.put("comment", 0);
        result.put("startTime", c.getString("createTime"));
        result.put("endTime", c.getString("endTime"));
        if ((c.getIntValue("state") & STATE_RECORDING) != 0) {
            JSONObject r = addRecord(c.getJSONObject("creator").getString("userId"),
                    c.getJSONObject("creator").getString("name"), c.getString("title"), 0);
            r.put("liveId", c.getString("liveId"));
        }
        return result;
    }

    // ---- HTTP ----

    public void install(HttpServer server) {
        for (String path : PATHS) {
            server.createContext(path, this::serve);
        }
        server.createContext("/v1/Accounts/", this::serve);
        server.createContext("/2015-03-26/Corp/", this::serveFile);
    }

    /** Uploaded files, download path -> bytes. */
    private final Map<String, byte[]> files = new java.util.concurrent.ConcurrentHashMap<>();

    /** The files uploaded so far, download path -> bytes. */
    public Map<String, byte[]> files() {
        return Collections.unmodifiableMap(files);
    }

    void serveFile(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath();
        byte[] answer;
        String type;
        if ("POST".equals(exchange.getRequestMethod()) && path.endsWith("/Upload/VTM")) {
            java.io.ByteArrayOutputStream body = new java.io.ByteArrayOutputStream();
            byte[] buf = new byte[8192];
            int n;
            while ((n = exchange.getRequestBody().read(buf)) > 0) {
                body.write(buf, 0, n);
            }
            String name = "file";
            for (String pair : String.valueOf(exchange.getRequestURI().getQuery()).split("&")) {
                if (pair.startsWith("fileName=") && pair.length() > 9) {
                    name = pair.substring(9).replaceAll("[^\\w.-]", "_");
                }
            }
            String download = "/2015-03-26/Corp/Download/" + ids.incrementAndGet() + "_" + name;
            files.put(download, body.toByteArray());
            JSONObject reply = new JSONObject(true);
            reply.put("statusCode", body.size() > 0 ? OK : ERR_BAD_REQUEST);
            if (body.size() > 0) {
                reply.put("downloadUrl", "http://127.0.0.1:" + BusinessServer.running().port() + download);
            }
            answer = reply.toJSONString().getBytes(java.nio.charset.StandardCharsets.UTF_8);
            type = "application/json;charset=utf-8";
        } else {
            answer = files.get(path);
            type = "application/octet-stream";
        }
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(answer == null ? 404 : 200, answer == null || answer.length == 0 ? -1 : answer.length);
        try (java.io.OutputStream out = exchange.getResponseBody()) {
            if (answer != null) {
                out.write(answer);
            }
        }
    }

    void serve(HttpExchange exchange) throws IOException {
        BusinessServer.serve(exchange, (path, query, body) -> handle(path, body));
    }

    /** Answers one request (path as sent, body as posted); null for a path not of this part. */
    public synchronized String handle(String path, String requestJson) {
        java.util.regex.Matcher channelApi = java.util.regex.Pattern.compile("/v1/Accounts/[^/]+/Live/(\\w+)").matcher(path);
        if (channelApi.matches()) {
            return channelApi(channelApi.group(1), requestJson == null || requestJson.isEmpty()
                    ? new JSONObject() : JSON.parseObject(requestJson));
        }
        if (!PATHS.contains(path)) {
            return null;
        }
        JSONObject req;
        try {
            req = requestJson == null || requestJson.isEmpty() ? new JSONObject() : JSON.parseObject(requestJson);
        } catch (RuntimeException e) {
            return reply(ERR_BAD_REQUEST, "请求格式错误", null);
        }
        String userId = req.getString("userId");
        JSONObject live = req.getString("liveId") == null ? null : lives.get(req.getString("liveId"));
        boolean onAir = live != null && (live.getIntValue("state") & STATE_FINISHED) == 0;
        switch (path) {
            case "/API/Live/List":
                return reply(OK, "成功", new JSONArray(new ArrayList<Object>(lives())));
            case "/API/Record/List": {
                int size = req.getIntValue("pageSize") > 0 ? req.getIntValue("pageSize") : 20;
                int from = (Math.max(1, req.getIntValue("pageNo")) - 1) * size;
                JSONObject data = new JSONObject(true);
                data.put("recordList", new JSONArray(new ArrayList<Object>(
                        records.subList(Math.min(from, records.size()), Math.min(from + size, records.size())))));
                return reply(OK, "成功", data);
            }
            case "/API/Live/Owner":
                for (JSONObject c : lives()) {
                    if (c.getJSONObject("creator").getString("userId").equals(userId)) {
                        return reply(OK, "成功", c);
                    }
                }
                return reply(OK, "成功", null);
            case "/API/Live/Setting/Get": {
                JSONObject s = new JSONObject(true);
                s.put("autoCover", "");
                s.put("autoRecord", 1);
                s.put("welcomes", "欢迎来到直播间");
                return reply(OK, "成功", s);
            }
            case "/API/Live/Create": {
                JSONObject creator = req.getJSONObject("creator");
                String title = req.getString("title");
                if (creator == null || creator.getString("userId") == null || title == null || title.isEmpty()) {
                    return reply(ERR_BAD_REQUEST, "缺少直播标题或主播", null);
                }
                for (JSONObject c : lives()) {
                    if (c.getJSONObject("creator").getString("userId").equals(creator.getString("userId"))) {
                        return reply(ERR_LIVE_EXISTS, "已有直播未结束", null);
                    }
                }
                return reply(OK, "成功", open(creator, title, req.getString("coverUrl"), req.getIntValue("isRecord") == 1));
            }
            case "/API/Live/Info/Get":
                return onAir ? reply(OK, "成功", live) : reply(ERR_NO_LIVE, "直播已结束", null);
            case "/API/Live/User/Join":
                if (!onAir) {
                    return reply(ERR_NO_LIVE, "直播已结束", null);
                }
                if (watchers.get(live.getString("liveId")).add(userId)) {
                    live.put("watcherCount", live.getIntValue("watcherCount") + 1);
                }
                return reply(OK, "成功", null);
            case "/API/Live/User/Leave":
                if (live != null) {
                    watchers.get(live.getString("liveId")).remove(userId);
                }
                return reply(OK, "成功", null);
            case "/API/Live/Host/Leave":
            case "/API/Live/Delete":
                if (!onAir || !live.getJSONObject("creator").getString("userId").equals(userId)) {
                    return reply(ERR_NO_LIVE, "直播已结束", null);
                }
                return reply(OK, "成功", finish(live));
            case "/API/Record/Start":
            case "/API/Record/Stop":
                if (onAir) {
                    int state = live.getIntValue("state");
                    live.put("state", path.endsWith("Start") ? state | STATE_RECORDING : state & ~STATE_RECORDING);
                }
                return onAir ? reply(OK, "成功", null) : reply(ERR_NO_LIVE, "直播已结束", null);
            default:
                // host join, frames, comments, info update: accepted for a live on air
                return onAir ? reply(OK, "成功", null) : reply(ERR_NO_LIVE, "直播已结束", null);
        }
    }

    /** The first live plugin's channel API; null for an endpoint it doesn't have. */
    private String channelApi(String name, JSONObject req) {
        String uid = req.getString("uid");
        JSONObject c = req.getString("channelId") == null ? null : channels.get(req.getString("channelId"));
        boolean found = c != null && !"DELETE".equals(c.getString("status"));
        switch (name) {
            case "CreateChannel": {
                if (uid == null || req.getString("name") == null || req.getString("name").isEmpty()) {
                    return answer(400, "uid and name are required", null);
                }
                JSONObject created = addChannel(uid, req.getString("name"), "room" + ids.incrementAndGet());
                created.put("description", req.getString("description") == null ? "" : req.getString("description"));
                created.put("channelCover", req.getString("cover") == null ? "" : "cover/" + created.getString("channelId") + ".jpg");
                return answer(0, "success", created);
            }
            case "QueryChannels": {
                List<JSONObject> all = new ArrayList<>();
                for (JSONObject ch : channels.values()) {
                    if (("LIVEING".equals(req.getString("status")) && !"LIVEING".equals(ch.getString("status")))
                            || (uid != null && !uid.equals(ch.getString("uid")))) {
                        continue;
                    }
                    all.add(ch);
                }
                if (req.getIntValue("ascDesc") != 1) {
                    Collections.reverse(all);
                }
                return answer(0, "success", page(all, req));
            }
            case "GetRecordFile":
                return answer(0, "success", page(recordFiles, req));
            default:
                break;
        }
        if (!found) {
            return answer(404, "channel not found", null);
        }
        JSONObject rt = c.getJSONObject("realtimeInfo");
        switch (name) {
            case "GetChannel":
                return answer(0, "success", c);
            case "GetPlayUrl": {
                rt.put("playCounts", rt.getIntValue("playCounts") + 1);
                rt.put("clients", rt.getIntValue("clients") + 1);
                rt.put("maxClients", Math.max(rt.getIntValue("maxClients"), rt.getIntValue("clients")));
                String id = c.getString("channelId");
                JSONObject urls = new JSONObject(true);
                urls.put("rtmp", new JSONObject(Collections.singletonMap("source", (Object) c.getString("pullUrl"))));
                urls.put("flv", new JSONObject(Collections.singletonMap("source", (Object) ("http://127.0.0.1/live/" + id + ".flv"))));
                urls.put("hls", new JSONObject(Collections.singletonMap("source", (Object) ("http://127.0.0.1/live/" + id + ".m3u8"))));
                return answer(0, "success", new JSONObject(Collections.singletonMap("playUrls", (Object) urls)));
            }
            case "GetPushUrl":
                if (!c.getString("uid").equals(uid)) {
                    return answer(403, "only the channel's owner pushes", null);
                }
                return answer(0, "success", new JSONObject(Collections.singletonMap("publish",
                        (Object) ("rtmp://127.0.0.1/live/" + c.getString("channelId")))));
            case "GetJoinLiveChannel": {
                JSONObject figures = new JSONObject(true);
                figures.put("maxClients", rt.getIntValue("maxClients"));
                figures.put("alive", (System.currentTimeMillis() - c.getLongValue("created")) / 1000f);
                return answer(0, "success", figures);
            }
            default:
                return null;
        }
    }

    private static JSONArray page(List<JSONObject> all, JSONObject req) {
        int size = req.getIntValue("pageSize") > 0 ? req.getIntValue("pageSize") : 10;
        int from = Math.max(0, req.getIntValue("pageNo")) * size;
        return new JSONArray(new ArrayList<Object>(
                all.subList(Math.min(from, all.size()), Math.min(from + size, all.size()))));
    }

    private static String answer(int code, String message, Object data) {
        JSONObject all = new JSONObject(true);
        all.put("code", code);
        all.put("message", message);
        if (data != null) {
            all.put("data", data);
        }
        return all.toJSONString();
    }

    static String reply(String code, String msg, Object data) {
        JSONObject all = new JSONObject(true);
        all.put("statusCode", code);
        all.put("msg", msg);
        if (data != null) {
            all.put("data", data);
        }
        return all.toJSONString();
    }
}
