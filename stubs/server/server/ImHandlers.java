/*
 * Stand-in for the business server's endpoints of part "im", data in memory:
 * - favourites (/common/collect/...: addCollect stores the user's collects, each with a new id and
 *   the request's creation time; a message collected before (same msgId) is refused with 901551;
 *   getCollects answers the collects made after the caller's synctime (all without one) and the
 *   ids deleted after it, with the new synctime; delCollect removes collects by id);
 * - schedules (/schedule/v6.2.0/getScheduleList: the user's schedules, those within one day under
 *   data.singleDateSchedule[].scheduleList, the others under data.crossDaySchedule; the test seeds
 *   them; /schedule/v6.3.0/add/schedule: a new schedule (times in ms) for each of its members,
 *   answered with its id; a schedule without a name or ending before it starts is refused).
 * Favourite requests come as {"Request":{"head":...,"body":...}} and their answers go as
 * {"Response":{"head":{"statusCode","statusMsg"},"body":...}}; schedule requests are the bare
 * request object and their answers {"code":200,"msg","status","data"}.
 */
package server;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicLong;

public class ImHandlers {

    public static final String OK = "000000";
    public static final String ERR_BAD_REQUEST = "111000";
    public static final String ERR_COLLECTED = "901551";

    private final AtomicLong ids = new AtomicLong(100);
    private final AtomicLong clock = new AtomicLong(System.currentTimeMillis());
    /** account -> its collects {collectId, type, fromAccount, txtContent, msgId, createTime} */
    private final Map<String, List<JSONObject>> collects = new LinkedHashMap<>();
    /** account -> deleted collect id -> time of the deletion */
    private final Map<String, Map<Long, Long>> deleted = new LinkedHashMap<>();

    /** account -> its schedules {id, scheduleName, startTime, endTime ("yyyy-MM-dd HH:mm:ss"), ...} */
    private final Map<String, List<JSONObject>> schedules = new LinkedHashMap<>();

    public void install(HttpServer server) {
        server.createContext("/common/collect/", this::serve);
        server.createContext("/schedule/v6.2.0/getScheduleList", this::serve);
        server.createContext("/schedule/v6.3.0/add/schedule", this::serve);
    }

    /** A schedule of the account (made on the server by someone who invited the user); returns its id. */
    public synchronized int seedSchedule(String account, String name, String startTime, String endTime) {
        JSONObject item = new JSONObject(true);
        int id = (int) ids.incrementAndGet();
        item.put("id", id);
        item.put("userId", account);
        item.put("scheduleName", name);
        item.put("startTime", startTime);
        item.put("endTime", endTime);
        item.put("scheduleType", 0);
        item.put("status", 1);
        schedules.computeIfAbsent(account, k -> new ArrayList<>()).add(item);
        return id;
    }

    private String addSchedule(JSONObject schedule) {
        JSONObject answer = new JSONObject(true);
        String name = schedule.getString("scheduleName");
        long start = schedule.getLongValue("startTime");
        long end = schedule.getLongValue("endTime");
        if (name == null || name.isEmpty() || end <= start) {
            answer.put("code", 400);
            answer.put("msg", "bad schedule");
            return answer.toJSONString();
        }
        java.text.SimpleDateFormat format = new java.text.SimpleDateFormat("yyyy-MM-dd HH:mm:ss", java.util.Locale.CHINA);
        int id = (int) ids.incrementAndGet();
        JSONArray members = schedule.getJSONArray("memberReqs");
        for (int i = 0; members != null && i < members.size(); i++) {
            JSONObject item = new JSONObject(true);
            item.put("id", id);
            item.put("userId", members.getJSONObject(i).getString("userId"));
            item.put("scheduleName", name);
            item.put("scheduleDescribe", schedule.getString("scheduleDescribe"));
            item.put("startTime", format.format(new java.util.Date(start)));
            item.put("endTime", format.format(new java.util.Date(end)));
            item.put("scheduleType", 0);
            item.put("status", 1);
            schedules.computeIfAbsent(item.getString("userId"), k -> new ArrayList<>()).add(item);
        }
        answer.put("code", 200);
        answer.put("msg", "");
        answer.put("data", id);
        return answer.toJSONString();
    }

    /** The schedules of the account as the server keeps them. */
    public synchronized List<JSONObject> schedulesOf(String account) {
        return new ArrayList<>(schedules.getOrDefault(account, new ArrayList<>()));
    }

    private String scheduleList(JSONObject request) {
        JSONObject answer = new JSONObject(true);
        String account = request == null ? null : request.getString("userId");
        if (account == null) {
            answer.put("code", 400);
            answer.put("msg", "no user");
            return answer.toJSONString();
        }
        Map<String, JSONArray> byDay = new LinkedHashMap<>();
        JSONArray crossDay = new JSONArray();
        for (JSONObject item : schedules.getOrDefault(account, new ArrayList<>())) {
            String day = item.getString("startTime").substring(0, 10);
            if (day.equals(item.getString("endTime").substring(0, 10))) {
                byDay.computeIfAbsent(day, k -> new JSONArray()).add(item);
            } else {
                crossDay.add(item);
            }
        }
        JSONArray single = new JSONArray();
        for (JSONArray dayList : byDay.values()) {
            JSONObject day = new JSONObject(true);
            day.put("scheduleList", dayList);
            single.add(day);
        }
        JSONObject data = new JSONObject(true);
        data.put("singleDateSchedule", single);
        data.put("crossDaySchedule", crossDay);
        answer.put("code", 200);
        answer.put("msg", "");
        answer.put("status", 0);
        answer.put("data", data);
        return answer.toJSONString();
    }

    /**
     * A collect made elsewhere (another device of the account), its txtContent as the app sends it
     * (the favourite's JSON, e.g. {"content":"..."} for a text); returns its id.
     */
    public synchronized long seedCollect(String account, String type, String fromAccount, String text) {
        JSONObject item = new JSONObject(true);
        long id = ids.incrementAndGet();
        item.put("collectId", String.valueOf(id));
        item.put("type", type);
        item.put("fromAccount", fromAccount);
        item.put("txtContent", text);
        item.put("createTime", String.valueOf(clock.incrementAndGet()));
        collects.computeIfAbsent(account, k -> new ArrayList<>()).add(item);
        return id;
    }

    private void serve(HttpExchange exchange) throws IOException {
        BusinessServer.serve(exchange, (path, query, body) -> {
            synchronized (this) {
                return handle(path.replaceAll("/+", "/"), body);
            }
        });
    }

    private static String answer(String code, String message, Object body) {
        JSONObject head = new JSONObject(true);
        head.put("statusCode", code);
        head.put("statusMsg", message);
        JSONObject response = new JSONObject(true);
        response.put("head", head);
        response.put("body", body);
        JSONObject all = new JSONObject(true);
        all.put("Response", response);
        return all.toJSONString();
    }

    String handle(String path, String request) {
        if (path.equals("/schedule/v6.2.0/getScheduleList")) {
            JSONObject bare;
            try {
                bare = JSON.parseObject(request);
            } catch (RuntimeException e) {
                bare = null;
            }
            return scheduleList(bare);
        }
        if (path.equals("/schedule/v6.3.0/add/schedule")) {
            return addSchedule(JSON.parseObject(request));
        }
        JSONObject body;
        try {
            body = JSON.parseObject(request).getJSONObject("Request").getJSONObject("body");
        } catch (RuntimeException e) {
            body = null;
        }
        if (body == null || body.getString("useracc") == null) {
            return answer(ERR_BAD_REQUEST, "bad request", null);
        }
        String account = body.getString("useracc");
        List<JSONObject> mine = collects.computeIfAbsent(account, k -> new ArrayList<>());
        Map<Long, Long> gone = deleted.computeIfAbsent(account, k -> new LinkedHashMap<>());
        switch (path) {
            case "/common/collect/addCollect": {
                JSONArray items = body.getJSONArray("collects");
                if (items == null || items.isEmpty()) {
                    return answer(ERR_BAD_REQUEST, "nothing to collect", null);
                }
                for (int i = 0; i < items.size(); i++) {
                    String msgId = items.getJSONObject(i).getString("msgId");
                    for (JSONObject old : mine) {
                        if (msgId != null && msgId.equals(old.getString("msgId"))) {
                            return answer(ERR_COLLECTED, "already collected", null);
                        }
                    }
                }
                String time = String.valueOf(clock.incrementAndGet());
                JSONArray newIds = new JSONArray();
                for (int i = 0; i < items.size(); i++) {
                    JSONObject item = new JSONObject(true);
                    long id = ids.incrementAndGet();
                    item.put("collectId", String.valueOf(id));
                    item.putAll(items.getJSONObject(i));
                    item.put("createTime", time);
                    mine.add(item);
                    newIds.add(String.valueOf(id));
                }
                JSONObject info = new JSONObject(true);
                info.put("collectIds", newIds);
                info.put("createTime", time);
                return answer(OK, "", info);
            }
            case "/common/collect/getCollects": {
                String sync = body.getString("synctime");
                long since = sync == null || sync.isEmpty() ? 0 : Long.parseLong(sync);
                JSONArray items = new JSONArray();
                for (JSONObject item : mine) {
                    if (Long.parseLong(item.getString("createTime")) > since) {
                        items.add(item);
                    }
                }
                JSONArray delIds = new JSONArray();
                for (Map.Entry<Long, Long> e : gone.entrySet()) {
                    if (e.getValue() > since) {
                        delIds.add(e.getKey());
                    }
                }
                JSONObject data = new JSONObject(true);
                data.put("synctime", String.valueOf(clock.incrementAndGet()));
                data.put("collects", items);
                data.put("delCollectIds", delIds);
                return answer(OK, "", data);
            }
            case "/common/collect/delCollect": {
                JSONArray del = body.getJSONArray("collectIds");
                JSONArray removed = new JSONArray();
                for (int i = 0; del != null && i < del.size(); i++) {
                    String id = del.getString(i);
                    if (mine.removeIf(item -> id.equals(item.getString("collectId")))) {
                        gone.put(Long.parseLong(id), clock.incrementAndGet());
                        removed.add(id);
                    }
                }
                JSONObject info = new JSONObject(true);
                info.put("collectIds", removed);
                return answer(OK, "", info);
            }
            default:
                return null;
        }
    }
}
