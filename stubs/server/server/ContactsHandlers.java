/*
 * Stand-in for the business server's endpoints of part "contacts": the organisation chart of each
 * company (departments and employees: the full download, member counts and member lists of
 * departments, the paged contact search), friends (list, adding or accepting, deleting, remarks,
 * looking a user up), special focus (the accounts a user follows) and groups made of picked people
 * and departments (made on the messaging engine's stand-in, in its loopback folder, as the real
 * server has the messaging platform make them). Data is kept in memory;
 * tests seed it through addDepartment/addEmployee and read it back through friendsOf,
 * attentionsOf. Answers use the server's envelope {"Response":{"head":{...},"body":...}}; the
 * friend calls that the app makes through its plain JSON requester also carry the body's fields
 * at the top level, where that requester reads them.
 */
package server;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.serializer.SerializerFeature;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicLong;

public class ContactsHandlers {

    public static final String OK = "000000";
    public static final String ERR_BAD_REQUEST = "111000";
    public static final String ERR_UNKNOWN_ACCOUNT = "111030";
    public static final String ERR_SELF = "111031";

    public static final List<String> PATHS = Collections.unmodifiableList(Arrays.asList(
            "/common/compcontact/getAllDepartInfo",
            "/common/compcontact/getAllUserInfo",
            "/common/compcontact/v2/getDepartInfo",
            "/common/compcontact/v2/getDepartUserCount",
            "/common/compcontact/v2/getDepartUserDetail",
            "/common/userInfo/searchUserInfo",
            "/friend/getFriends",
            "/friend/addFriend",
            "/friend/delFriends",
            "/friend/getRemark",
            "/friend/setRemark",
            "/friend/searchFriend",
            "/common/attention/addOrDelAttentions",
            "/common/attention/getToAttentions",
            "/pbs/group/createGroup"));

    /** A department of a company's chart. */
    public static final class Department {
        public final long did;
        public final String dnm;
        /** Parent department id, 0 at the top. */
        public final int dpid;
        public final int order;

        Department(long did, String dnm, int dpid, int order) {
            this.did = did;
            this.dnm = dnm;
            this.dpid = dpid;
            this.order = order;
        }
    }

    /** A company: its departments and employees (account -> server fields of the employee). */
    static final class Company {
        final Map<Long, Department> departments = new LinkedHashMap<>();
        final Map<String, JSONObject> employees = new LinkedHashMap<>();
    }

    private final Map<String, Company> companies = new ConcurrentHashMap<>();
    /** account -> (friend account -> remark). */
    private final Map<String, Map<String, String>> friends = new ConcurrentHashMap<>();
    /** account -> accounts it follows. */
    private final Map<String, Set<String>> attentions = new ConcurrentHashMap<>();
    /** Each change of friends or attentions moves this on; replies carry it as synctime. */
    private final AtomicLong syncTime = new AtomicLong(System.currentTimeMillis());

    /** The enterprise's chart as the log-in stand-in's company 101010 holds it: its users are colleagues. */
    public ContactsHandlers() {
        addDepartment("101010", 1, "研发部", 0);
        addDepartment("101010", 2, "测试组", 1);
        addEmployee("101010", "13800000001", "测试用户", "13800000001", 1, "工程师").put("py", "ceshiyonghu");
        addEmployee("101010", "13800000002", "两企业用户", "13800000002", 1, "经理").put("py", "liangqiyeyonghu");
        addEmployee("101010", "13800000003", "王五", "13800000003", 2, "测试").put("py", "wangwu");
    }

    /**
     * The employee record of account in its first company that has it, with its department's name
     * and parent (udpid, when the department is known); null if none.
     */
    public synchronized JSONObject employeeWithDepartment(String account) {
        Company c = account == null ? null : companyOf(account);
        if (c == null) {
            return null;
        }
        JSONObject copy = new JSONObject(true);
        copy.putAll(c.employees.get(account));
        Department d = c.departments.get(parseLong(copy.getString("udid")));
        copy.put("dnm", d == null ? "" : d.dnm);
        copy.put("udpid", d == null ? null : String.valueOf(d.dpid));
        return copy;
    }

    // ---- seeding and reading (tests)

    public synchronized void addDepartment(String compId, long did, String name, int parentId) {
        Company c = company(compId);
        c.departments.put(did, new Department(did, name, parentId, c.departments.size() + 1));
    }

    /**
     * Adds an employee to a department of the company; returns its fields, which a test may
     * extend (mail, sign, url, sex, personLevel ...).
     */
    public synchronized JSONObject addEmployee(String compId, String account, String name, String mobile,
                                               long did, String position) {
        JSONObject e = new JSONObject(true);
        e.put("account", account);
        e.put("uid", String.valueOf(company(compId).employees.size() + 1));
        e.put("unm", name);
        e.put("mtel", mobile);
        e.put("udid", String.valueOf(did));
        e.put("up", position);
        e.put("sex", "1");
        e.put("mail", "");
        e.put("sign", "");
        e.put("url", "");
        e.put("md5", "");
        e.put("type", 1);
        e.put("personLevel", "1");
        e.put("level", "1");
        e.put("userStatus", "1");
        company(compId).employees.put(account, e);
        return e;
    }

    public synchronized List<String> friendsOf(String account) {
        return new ArrayList<>(friendMap(account).keySet());
    }

    public synchronized String remarkOf(String account, String friendAccount) {
        return friendMap(account).get(friendAccount);
    }

    public synchronized List<String> attentionsOf(String account) {
        return new ArrayList<>(attentionSet(account));
    }

    private Company company(String compId) {
        return companies.computeIfAbsent(compId == null ? "" : compId, k -> new Company());
    }

    private Map<String, String> friendMap(String account) {
        return friends.computeIfAbsent(account, k -> new LinkedHashMap<>());
    }

    private Set<String> attentionSet(String account) {
        return attentions.computeIfAbsent(account, k -> new LinkedHashSet<>());
    }

    /** The company that has the account among its employees, or null. */
    private Company companyOf(String account) {
        for (Company c : companies.values()) {
            if (c.employees.containsKey(account)) {
                return c;
            }
        }
        return null;
    }

    private JSONObject employee(String account) {
        Company c = account == null ? null : companyOf(account);
        return c == null ? null : c.employees.get(account);
    }

    // ---- HTTP

    public void install(HttpServer server) {
        for (String path : PATHS) {
            server.createContext(path, this::serve);
        }
    }

    void serve(HttpExchange exchange) throws IOException {
        BusinessServer.serve(exchange, (path, query, body) -> handle(path, body));
    }

    /**
     * Answers one request (path as sent, body as posted); null for a path not of this part. A
     * path may come with doubled slashes ("//friend/getFriends"), as the app joins a base address
     * ending in "/" with paths starting with one.
     */
    public synchronized String handle(String path, String requestJson) {
        String p = path == null ? "" : path.replaceAll("/{2,}", "/");
        if (!p.startsWith("/")) {
            p = "/" + p;
        }
        if (!PATHS.contains(p)) {
            return null;
        }
        JSONObject all;
        try {
            all = requestJson == null || requestJson.isEmpty() ? new JSONObject() : JSON.parseObject(requestJson);
        } catch (RuntimeException e) {
            return reply(ERR_BAD_REQUEST, "请求格式错误", null, false);
        }
        JSONObject request = all.getJSONObject("Request");
        JSONObject req = request != null && request.getJSONObject("body") != null ? request.getJSONObject("body") : all;
        switch (p) {
            case "/common/compcontact/getAllDepartInfo":
                return allDepartments(req);
            case "/common/compcontact/getAllUserInfo":
                return allUsers(req);
            case "/common/compcontact/v2/getDepartInfo":
                return departLevel(req);
            case "/common/compcontact/v2/getDepartUserCount":
                return departUserCount(req);
            case "/common/compcontact/v2/getDepartUserDetail":
                return departUserDetail(req);
            case "/common/userInfo/searchUserInfo":
                return search(req);
            case "/friend/getFriends":
                return friendList(req);
            case "/friend/addFriend":
                return addFriend(req);
            case "/friend/delFriends":
                return deleteFriends(req);
            case "/friend/getRemark":
                return remarks(req);
            case "/friend/setRemark":
                return setRemark(req);
            case "/friend/searchFriend":
                return searchFriend(req);
            case "/common/attention/addOrDelAttentions":
                return changeAttentions(req);
            case "/common/attention/getToAttentions":
                return attentionList(req);
            case "/pbs/group/createGroup":
                return createGroup(req);
            default:
                return null;
        }
    }

    // ---- organisation

    private static JSONObject departmentJson(Department d) {
        JSONObject o = new JSONObject(true);
        o.put("did", d.did);
        o.put("dnm", d.dnm);
        o.put("dshortName", d.dnm);
        o.put("dpid", d.dpid);
        o.put("depNo", String.valueOf(d.did));
        o.put("order", String.valueOf(d.order));
        o.put("type", 1);
        return o;
    }

    /** The company's departments, as a bare object {statusCode, total, data}. */
    private String allDepartments(JSONObject req) {
        Company c = companies.get(req.getString("companyid"));
        JSONArray data = new JSONArray();
        if (c != null) {
            for (Department d : c.departments.values()) {
                JSONObject o = departmentJson(d);
                o.put("comp_id", req.getString("companyid"));
                o.put("level", depth(c, d));
                data.add(o);
            }
        }
        JSONObject all = new JSONObject(true);
        all.put("statusCode", OK);
        all.put("total", data.size());
        all.put("data", data);
        return all.toJSONString();
    }

    private static int depth(Company c, Department d) {
        int level = 1;
        Department cur = d;
        while (cur != null && cur.dpid != 0 && level < 64) {
            cur = c.departments.get((long) cur.dpid);
            level++;
        }
        return level;
    }

    /** Departments and employees of the account's company: {dept, person, isZip "0", synctime}. */
    private String allUsers(JSONObject req) {
        String account = req.getString("account");
        Company c = account == null ? null : companyOf(account);
        if (c == null) {
            return reply(ERR_UNKNOWN_ACCOUNT, "账号不存在", null, false);
        }
        JSONArray dept = new JSONArray();
        for (Department d : c.departments.values()) {
            dept.add(departmentJson(d));
        }
        JSONArray person = new JSONArray();
        for (JSONObject e : c.employees.values()) {
            JSONObject copy = new JSONObject(true);
            copy.putAll(e);
            Department d = c.departments.get(parseLong(e.getString("udid")));
            copy.put("departmentName", d == null ? "" : d.dnm);
            person.add(copy);
        }
        JSONObject body = new JSONObject(true);
        body.put("dept", dept);
        body.put("person", person);
        body.put("isZip", "0");
        body.put("synctime", String.valueOf(syncTime.get()));
        return reply(OK, "成功", body, false);
    }

    private static long parseLong(String s) {
        try {
            return s == null ? -1 : Long.parseLong(s.trim());
        } catch (NumberFormatException e) {
            return -1;
        }
    }

    /** The departments with these ids and all departments below them. */
    private static Set<Long> withChildren(Company c, JSONArray ids) {
        Set<Long> all = new HashSet<>();
        if (ids == null) {
            return all;
        }
        for (int i = 0; i < ids.size(); i++) {
            all.add(ids.getLongValue(i));
        }
        boolean grew = true;
        while (grew) {
            grew = false;
            for (Department d : c.departments.values()) {
                if (!all.contains(d.did) && all.contains((long) d.dpid)) {
                    all.add(d.did);
                    grew = true;
                }
            }
        }
        return all;
    }

    private List<JSONObject> membersOf(Company c, JSONArray departIds) {
        Set<Long> dids = withChildren(c, departIds);
        List<JSONObject> list = new ArrayList<>();
        for (JSONObject e : c.employees.values()) {
            if (dids.contains(parseLong(e.getString("udid")))) {
                list.add(e);
            }
        }
        return list;
    }

    /**
     * One level of the chart, as the chart screen walks it: the departments right below departId
     * (the top ones when it is absent or 0) as data, the employees right in it as personAll, and
     * how many people its whole subtree has as userCount.
     */
    private String departLevel(JSONObject req) {
        Company c = companyOf(req.getString("account"));
        if (c == null) {
            c = companies.get(req.getString("compId"));
        }
        if (c == null) {
            return reply(ERR_UNKNOWN_ACCOUNT, "账号不存在", null, false);
        }
        long departId = req.getLongValue("departId");
        JSONArray data = new JSONArray();
        for (Department d : c.departments.values()) {
            if (d.dpid == departId) {
                data.add(departmentJson(d));
            }
        }
        JSONArray people = new JSONArray();
        int count = 0;
        for (JSONObject e : c.employees.values()) {
            long did = parseLong(e.getString("udid"));
            if (departId != 0 && did == departId) {
                JSONObject copy = new JSONObject(true);
                copy.putAll(e);
                copy.put("dnm", c.departments.get(did).dnm);
                people.add(copy);
            }
        }
        if (departId == 0) {
            count = c.employees.size();
        } else {
            JSONArray ids = new JSONArray();
            ids.add(departId);
            count = membersOf(c, ids).size();
        }
        JSONObject body = new JSONObject(true);
        body.put("data", data);
        body.put("personAll", people);
        body.put("userCount", count);
        return reply(OK, "成功", body, false);
    }

    /** How many employees the departments (with their sub-departments) have: {count}. */
    private String departUserCount(JSONObject req) {
        JSONArray ids = req.getJSONArray("departIds");
        int count = 0;
        for (Company c : companies.values()) {
            count += membersOf(c, ids).size();
        }
        JSONObject body = new JSONObject(true);
        body.put("count", count);
        return reply(OK, "成功", body, false);
    }

    /** The members of the departments: {total, data:[{account, unm, dnm, url, udid, uid, sort}]}. */
    private String departUserDetail(JSONObject req) {
        JSONArray ids = req.getJSONArray("departIds");
        String account = req.getString("account");
        Company c = account == null ? null : companyOf(account);
        List<Company> scope = c != null ? Collections.singletonList(c) : new ArrayList<>(companies.values());
        JSONArray data = new JSONArray();
        for (Company company : scope) {
            int sort = 0;
            for (JSONObject e : membersOf(company, ids)) {
                JSONObject o = new JSONObject(true);
                o.put("account", e.getString("account"));
                o.put("unm", e.getString("unm"));
                Department d = company.departments.get(parseLong(e.getString("udid")));
                o.put("dnm", d == null ? "" : d.dnm);
                o.put("url", e.getString("url"));
                o.put("udid", e.getString("udid"));
                o.put("uid", e.getString("uid"));
                o.put("sort", String.valueOf(++sort));
                data.add(o);
            }
        }
        JSONObject body = new JSONObject(true);
        body.put("total", data.size());
        body.put("data", data);
        return reply(OK, "成功", body, false);
    }

    private static boolean matches(JSONObject e, String keyword) {
        String k = keyword.toLowerCase(Locale.ROOT);
        for (String field : new String[]{"unm", "mtel", "account", "py"}) {
            String v = e.getString(field);
            if (v != null && v.toLowerCase(Locale.ROOT).contains(k)) {
                return true;
            }
        }
        return false;
    }

    /** One page of the employees of the user's company that match the keyword. */
    private String search(JSONObject req) {
        String keyword = req.getString("keyword");
        Company c = companyOf(req.getString("account"));
        int page = Math.max(1, (int) parseLong(req.getString("currentPage")));
        int size = (int) parseLong(req.getString("pageSize"));
        if (size <= 0) {
            size = 20;
        }
        List<JSONObject> hits = new ArrayList<>();
        if (c != null && keyword != null && !keyword.isEmpty()) {
            for (JSONObject e : c.employees.values()) {
                if (matches(e, keyword)) {
                    hits.add(e);
                }
            }
        }
        int from = Math.min(hits.size(), (page - 1) * size);
        int to = Math.min(hits.size(), from + size);
        JSONObject pageInfo = new JSONObject(true);
        pageInfo.put("currentPage", String.valueOf(page));
        pageInfo.put("pageSize", String.valueOf(size));
        pageInfo.put("totalRows", String.valueOf(hits.size()));
        int pages = (hits.size() + size - 1) / size;
        pageInfo.put("totalPages", String.valueOf(pages));
        pageInfo.put("hasNextPage", String.valueOf(page < pages));
        pageInfo.put("hasPreviousPage", String.valueOf(page > 1));
        pageInfo.put("nextPage", String.valueOf(page < pages ? page + 1 : page));
        pageInfo.put("previousPage", String.valueOf(page > 1 ? page - 1 : page));
        pageInfo.put("dataList", new JSONArray(new ArrayList<Object>(hits.subList(from, to))));
        JSONObject body = new JSONObject(true);
        body.put("page", pageInfo);
        return reply(OK, "成功", body, false);
    }

    // ---- friends

    private JSONObject friendJson(String account, String friend) {
        JSONObject o = new JSONObject(true);
        o.put("friendAccount", friend);
        o.put("remark", friendMap(account).get(friend));
        JSONObject e = employee(friend);
        o.put("userName", e == null ? friend : e.getString("unm"));
        o.put("isAttention", attentionSet(account).contains(friend) ? 1 : 0);
        o.put("online", "0");
        o.put("compId", 0);
        return o;
    }

    /** The whole friend list of the account: {friends, delFriends, synctime}. */
    private String friendList(JSONObject req) {
        String account = req.getString("account");
        if (account == null || account.isEmpty()) {
            return reply(ERR_BAD_REQUEST, "缺少账号", null, true);
        }
        JSONArray list = new JSONArray();
        for (String friend : friendMap(account).keySet()) {
            list.add(friendJson(account, friend));
        }
        JSONObject body = new JSONObject(true);
        body.put("friends", list);
        body.put("delFriends", new JSONArray());
        body.put("synctime", String.valueOf(syncTime.get()));
        return reply(OK, "成功", body, true);
    }

    /**
     * Makes the two accounts friends of each other: the app calls it when the user accepts a
     * request (or adds someone directly). Adding oneself is refused.
     */
    private String addFriend(JSONObject req) {
        String account = req.getString("account");
        String friend = req.getString("friendAccount");
        if (account == null || friend == null || account.isEmpty() || friend.isEmpty()) {
            return reply(ERR_BAD_REQUEST, "缺少账号", null, true);
        }
        if (account.equals(friend)) {
            return reply(ERR_SELF, "不能添加自己为好友", null, true);
        }
        if (!friendMap(account).containsKey(friend)) {
            friendMap(account).put(friend, "");
        }
        if (!friendMap(friend).containsKey(account)) {
            friendMap(friend).put(account, "");
        }
        JSONObject body = new JSONObject(true);
        body.put("synctime", String.valueOf(syncTime.incrementAndGet()));
        return reply(OK, "成功", body, true);
    }

    /** Ends the friendships with the accounts in friendAccounts, on both sides. */
    private String deleteFriends(JSONObject req) {
        String account = req.getString("account");
        JSONArray list = req.getJSONArray("friendAccounts");
        if (account == null || list == null) {
            return reply(ERR_BAD_REQUEST, "缺少账号", null, true);
        }
        for (int i = 0; i < list.size(); i++) {
            String friend = list.getString(i);
            friendMap(account).remove(friend);
            friendMap(friend).remove(account);
        }
        JSONObject body = new JSONObject(true);
        body.put("synctime", String.valueOf(syncTime.incrementAndGet()));
        return reply(OK, "成功", body, true);
    }

    /** The remarks that the account gave to the friends asked for (all friends when none given). */
    private String remarks(JSONObject req) {
        String account = req.getString("account");
        JSONArray asked = req.getJSONArray("friendAccounts");
        Map<String, String> mine = friendMap(account);
        List<String> wanted = new ArrayList<>();
        if (asked == null || asked.isEmpty()) {
            wanted.addAll(mine.keySet());
        } else {
            for (int i = 0; i < asked.size(); i++) {
                wanted.add(asked.getString(i));
            }
        }
        JSONArray body = new JSONArray();
        for (String friend : wanted) {
            if (mine.containsKey(friend)) {
                JSONObject o = new JSONObject(true);
                o.put("account", account);
                o.put("friendAccount", friend);
                o.put("remark", mine.get(friend));
                body.add(o);
            }
        }
        return reply(OK, "成功", body, false);
    }

    /** Sets the remark that the account gives a contact; the contact need not be a friend. */
    private String setRemark(JSONObject req) {
        String account = req.getString("account");
        String friend = req.getString("friendAccount");
        if (account == null || friend == null) {
            return reply(ERR_BAD_REQUEST, "缺少账号", null, false);
        }
        String remark = req.getString("remark");
        friendMap(account).put(friend, remark == null ? "" : remark);
        if (remark == null || remark.isEmpty()) {
            // An empty remark on a contact who isn't a friend leaves nothing to keep.
            if (!friendMap(friend).containsKey(account)) {
                friendMap(account).remove(friend);
            }
        }
        return reply(OK, "成功", null, false);
    }

    /** Looks a user up by account or mobile number, to add as a friend: {user} or an error. */
    private String searchFriend(JSONObject req) {
        String keyword = req.getString("keyword");
        if (keyword == null) {
            keyword = req.getString("friendAccount");
        }
        if (keyword == null || keyword.isEmpty()) {
            return reply(ERR_BAD_REQUEST, "缺少查询条件", null, false);
        }
        for (Company c : companies.values()) {
            for (JSONObject e : c.employees.values()) {
                if (keyword.equals(e.getString("account")) || keyword.equals(e.getString("mtel"))) {
                    JSONObject body = new JSONObject(true);
                    body.put("user", e);
                    return reply(OK, "成功", body, false);
                }
            }
        }
        return reply(ERR_UNKNOWN_ACCOUNT, "用户不存在", null, false);
    }

    // ---- special focus

    /** type "0" follows the accounts in attentionAccounts, "1" stops following them. */
    private String changeAttentions(JSONObject req) {
        String account = req.getString("account");
        String type = req.getString("type");
        JSONArray list = req.getJSONArray("attentionAccounts");
        if (account == null || list == null || !("0".equals(type) || "1".equals(type))) {
            return reply(ERR_BAD_REQUEST, "参数错误", null, false);
        }
        for (int i = 0; i < list.size(); i++) {
            String other = list.getString(i);
            if (account.equals(other)) {
                return reply(ERR_SELF, "不能关注自己", null, false);
            }
        }
        for (int i = 0; i < list.size(); i++) {
            if ("0".equals(type)) {
                attentionSet(account).add(list.getString(i));
            } else {
                attentionSet(account).remove(list.getString(i));
            }
        }
        syncTime.incrementAndGet();
        return reply(OK, "成功", null, false);
    }

    private String attentionList(JSONObject req) {
        String account = req.getString("account");
        JSONObject body = new JSONObject(true);
        body.put("attentionAccounts", new JSONArray(new ArrayList<Object>(attentionSet(account))));
        body.put("synctime", String.valueOf(syncTime.get()));
        return reply(OK, "成功", body, false);
    }

    /**
     * The envelope; with flat set, the body's fields are also put at the top level, for the
     * requester that reads them there.
     */
    // ---- groups

    private final AtomicLong groupIds = new AtomicLong(90000000);

    /**
     * A group of the requester (owner), the picked members and the people of the picked
     * departments, written where the messaging engine's stand-in keeps its groups (groups/g<id>:
     * name, owner, type, declaration, creation time, scope, permission; then account and role a
     * line); answered with the group's id as body.
     */
    private String createGroup(JSONObject req) {
        String owner = req.getString("account");
        if (owner == null || owner.isEmpty()) {
            return reply(ERR_BAD_REQUEST, "缺少账号", null, false);
        }
        Set<String> members = new LinkedHashSet<>();
        members.add(owner);
        JSONArray picked = req.getJSONArray("members");
        for (int i = 0; picked != null && i < picked.size(); i++) {
            members.add(picked.getString(i));
        }
        Company c = companyOf(owner);
        if (c != null && req.getJSONArray("departIds") != null) {
            for (JSONObject e : membersOf(c, req.getJSONArray("departIds"))) {
                members.add(e.getString("account"));
            }
        }
        String gid = "g" + groupIds.incrementAndGet();
        StringBuilder b = new StringBuilder();
        b.append(String.join("\t", req.getString("groupName") == null ? gid : req.getString("groupName"), owner,
                "0", "", String.valueOf(System.currentTimeMillis()), "2", "1")).append('\n');
        for (String m : members) {
            b.append(m).append('\t').append(m.equals(owner) ? 1 : 3).append('\n');
        }
        try {
            java.nio.file.Path groups = loopbackDir().resolve("groups");
            java.nio.file.Files.createDirectories(groups);
            java.nio.file.Files.write(groups.resolve(gid), b.toString().getBytes(java.nio.charset.StandardCharsets.UTF_8));
        } catch (IOException e) {
            return reply(ERR_BAD_REQUEST, "建群失败", null, false);
        }
        return reply(OK, "成功", gid, false);
    }

    /** The engine stand-in's folder: as it finds it (property, environment, then its default). */
    static java.nio.file.Path loopbackDir() {
        String dir = System.getProperty("ecsdk.loopback.dir");
        if (dir == null || dir.isEmpty()) {
            dir = System.getenv("ECSDK_LOOPBACK_DIR");
        }
        if (dir == null || dir.isEmpty()) {
            dir = "/tmp/ecsdk-loopback-" + new com.sun.security.auth.module.UnixSystem().getUid();
        }
        return java.nio.file.Paths.get(dir);
    }

    static String reply(String code, String msg, Object body, boolean flat) {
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
        if (flat) {
            all.put("statusCode", code);
            if (body instanceof JSONObject) {
                for (Map.Entry<String, Object> e : ((JSONObject) body).entrySet()) {
                    all.put(e.getKey(), e.getValue());
                }
            }
        }
        // The flat copy shares values with the body; written out in full, not as references.
        return JSON.toJSONString(all, SerializerFeature.DisableCircularReferenceDetect);
    }
}
