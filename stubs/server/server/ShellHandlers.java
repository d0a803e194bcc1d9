/*
 * Stand-in for the business server's endpoints of part "shell": the company configuration that
 * the launcher loads after log-in (/common/comp/getConfig: watermark, file size limits, privacy
 * links, group and message settings), the chat and animation backgrounds
 * (/common/appstore/getResourceList) and the person levels that decide who may chat with whom
 * (/personLevel/findPersonLevel). Data is kept per company in memory; answers use the server's
 * envelope {"Response":{"head":{"statusCode","statusMsg"},"body":...}} with "000000" for success.
 */
package server;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class ShellHandlers {

    public static final String OK = "000000";
    public static final String ERR_BAD_REQUEST = "111000";
    public static final String ERR_NO_COMPANY = "111020";

    public static final List<String> PATHS = Collections.unmodifiableList(Arrays.asList(
            "/common/comp/getConfig",
            "/common/appstore/getResourceList",
            "/personLevel/findPersonLevel"));

    /** Company id -> its configuration (the server's field names). */
    private final Map<String, JSONObject> configs = new ConcurrentHashMap<>();
    /** Company id -> its person levels. */
    private final Map<String, JSONArray> levels = new ConcurrentHashMap<>();
    private volatile JSONObject resources = defaultResources();

    public ShellHandlers() {
    }

    /** The configuration a new company starts with. */
    public static JSONObject defaultConfig() {
        JSONObject c = new JSONObject(true);
        JSONObject size = new JSONObject(true);
        size.put("file-transfer-pc-size-limit", "100");
        size.put("file-transfer-mb-size-limit", "50");
        c.put("file-transfer-size-limit", size);
        JSONObject mark = new JSONObject(true);
        mark.put("water-mark-switch", "0");
        mark.put("water-mark-dip-angle", "30");
        mark.put("water-mark-switch-date", "0");
        mark.put("water-mark-switch-text", "");
        mark.put("water-mark-pic", "");
        c.put("water-mark", mark);
        JSONObject privacy = new JSONObject(true);
        privacy.put("privacy-policy", "http://127.0.0.1/privacy.html");
        privacy.put("privacy-product-info", "http://127.0.0.1/product.html");
        privacy.put("privacy-service-coordination", "http://127.0.0.1/service.html");
        c.put("privacy-setting", privacy);
        JSONObject group = new JSONObject(true);
        group.put("group-qrcode-join-switch", "1");
        group.put("group-link-join-switch", "1");
        group.put("group-in-out-notice-switch", "1");
        c.put("group-setting", group);
        JSONObject def = new JSONObject(true);
        def.put("default-setting-msg-max-length", "2048");
        def.put("default-setting-msg-withdrawal-duration", "2");
        def.put("default-setting-msg-store-days", "180");
        def.put("default-setting-video-duration", "60");
        c.put("default-setting", def);
        JSONObject conf = new JSONObject(true);
        conf.put("conf-setting-max-member", "20");
        conf.put("conf-setting-switch-max-member", "20");
        c.put("conf-setting", conf);
        return c;
    }

    private static JSONObject defaultResources() {
        JSONObject r = new JSONObject(true);
        r.put("chatBg", new JSONArray());
        r.put("animBg", new JSONArray());
        return r;
    }

    /** Sets one company's configuration (server field names). */
    public void setConfig(String compId, JSONObject config) {
        configs.put(compId, config);
    }

    /** Sets the person levels of a company: each {"personLevel","levelName","canChat"...}. */
    public void setLevels(String compId, JSONArray list) {
        levels.put(compId, list);
    }

    /** Adds a background picture: kind "chatBg" or "animBg". */
    public void addBackground(String kind, String name, String url) {
        JSONObject res = new JSONObject(true);
        res.put("resourceName", name);
        res.put("url", url);
        res.put("thumbnailUrl", url);
        res.put("state", 1);
        resources.getJSONArray(kind).add(res);
    }

    // ---- HTTP ----

    public void install(HttpServer server) {
        for (String path : PATHS) {
            server.createContext(path, this::serve);
        }
    }

    void serve(HttpExchange exchange) throws IOException {
        BusinessServer.serve(exchange, (path, query, body) -> handle(path, body));
    }

    /** Answers one request (path as sent, body as posted); null for a path not of this part. */
    public String handle(String path, String requestJson) {
        String p = path == null ? "" : (path.startsWith("/") ? path : "/" + path);
        if (!PATHS.contains(p)) {
            return null;
        }
        JSONObject all;
        try {
            all = requestJson == null || requestJson.isEmpty() ? new JSONObject() : JSON.parseObject(requestJson);
        } catch (RuntimeException e) {
            return reply(ERR_BAD_REQUEST, "请求格式错误", null);
        }
        // Some calls post the model bare, others as Request.body.
        JSONObject request = all.getJSONObject("Request");
        JSONObject req = request != null && request.getJSONObject("body") != null ? request.getJSONObject("body") : all;
        switch (p) {
            case "/common/comp/getConfig": {
                String compId = req.getString("compId");
                if (compId == null || compId.isEmpty()) {
                    return reply(ERR_NO_COMPANY, "缺少企业编号", null);
                }
                return reply(OK, "成功", configs.computeIfAbsent(compId, k -> defaultConfig()));
            }
            case "/common/appstore/getResourceList":
                return reply(OK, "成功", resources);
            case "/personLevel/findPersonLevel": {
                String compId = req.getString("compId");
                JSONArray list = compId == null ? null : levels.get(compId);
                return reply(OK, "成功", list == null ? new JSONArray() : list);
            }
            default:
                return null;
        }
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
}
