/*
 * Loads the organization chart and runs contact searches against the server, turning JSON replies
 * into ContactRow lists. The search methods share mKeywords, searchPage and mSearching. A non-null
 * keyword starts at page 0, a null keyword asks for the next page, and mSearching blocks any new
 * request until clearSearching is called. parseOrgChart also stores the parsed departments and
 * employees locally. Static accessors let separate callback classes read and write this private
 * state.
 */
package app.core;

import android.text.TextUtils;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.yuntongxun.plugin.common.AppMgr;
import com.yuntongxun.plugin.greendao3.helper.RXDepartment;
import com.yuntongxun.plugin.greendao3.helper.RXEmployee;
import com.yuntongxun.plugin.okhttp.common.BaseRequestService;
import com.yuntongxun.plugin.rxcontacts.SearchLoadCallback;

import io.reactivex.Scheduler;
import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.internal.observers.ConsumerSingleObserver;
import io.reactivex.internal.operators.single.SingleObserveOn;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

public class OrgChartLoader implements OrgFilter {
    private final String TAG;
    /**
     * Rows and count stored through setList and setCount. loadDepartment hands them to its
     * listener.
     */
    private List<ContactRow> list;
    private int count;
    /**
     * Reset and set by parseOrgChart to show whether the last body held department or employee
     * data. loadDepartment checks it only when a reply body is null.
     */
    boolean ret;
    List<ContactRow> rxOrganizationList;
    private String mKeywords;
    /**
     * True while a search request is pending. Every search method returns without sending anything
     * while it is set.
     */
    private boolean mSearching;
    /**
     * Zero-based page index. It is reset to 0 for new keywords and incremented for each follow-up
     * call that passes no keywords.
     */
    private int searchPage;
    private final int searchPageSize;

    private static final String PERF_TAG = "OrgChartPerf";

    /**
     * Requests the departments and people under deptId for the current company and user. An empty
     * or null deptId sends a null parent id, and a non-numeric deptId makes Integer.valueOf throw
     * NumberFormatException before any request is made.
     */
    public final void loadDepartment(final String deptId,
                                     final OrgChartLoader.DepartmentLoadListener listener) {
        Integer parentDeptId = TextUtils.isEmpty(deptId) ? null : Integer.valueOf(deptId);

        ApiCallback callback = new ApiCallback() {
            public void onGetResult(ApiResponse3 response, Object body) {
                JSONObject object = (JSONObject) body;
                LogHelper.appendAndLog(new StringBuilder("[requestData] 部门接口网络回包 deptId=")
                        .append(deptId).append(" body="), object == null ? "null" : "ok", PERF_TAG);
                if (null != object) {
                    // Map the large body on a background scheduler and deliver the result on the main thread
                    Single subObserve = Single.just(object).subscribeOn(Schedulers.io());
                    DepartmentDataMapper data = new DepartmentDataMapper(OrgChartLoader.this, deptId);
                    MappingSingle mapped = new MappingSingle<>(subObserve, data);
                    Scheduler mainScheduler = AndroidSchedulers.mainThread();
                    Single single = new SingleObserveOn<>(mapped, mainScheduler);
                    SuccessConsumer successConsumer = new SuccessConsumer(OrgChartLoader.this, listener);
                    ErrorPrintConsumer errorPrintConsumer = new ErrorPrintConsumer(this);
                    single.subscribe(new ConsumerSingleObserver(successConsumer, errorPrintConsumer));
                } else {
                    // A null body only reports to the listener when ret is true and a listener is
                    // set, and then passes the count and rows the loader already holds. Otherwise
                    // nothing is reported.
                    AppLogger.logDebug("requestData end");
                    AppLogger.logInfoFormatted(OrgChartLoader.this.TAG,
                            "handle big enterprise result: %b", ret);
                    if (ret && null != listener) {
                        List<ContactRow> contactRowList = getList(OrgChartLoader.this);
                        int rowCount = getCount(OrgChartLoader.this);
                        listener.onLoaded(rowCount, contactRowList);
                    }
                }
            }

            public void onFail(Throwable t) {
                // A network failure reaches the listener's onFailure after the base handling, when
                // a listener was given.
                super.onFail(t);
                if (null != listener) {
                    listener.onFailure();
                }
            }
        };
        int departmentFlag = ApiConfig.departmentFlag;
        ApiService apiService = BaseRequestService.getRetrofit().create(ApiService.class);
        LoginRequestParams params = new LoginRequestParams(Integer.valueOf(AppMgr.getCompanyId()), AppMgr.getUserId(), parentDeptId);
        Envelope<LoginRequestParams> loginEnvelope = new Envelope<>(params);
        RequestWrapper wrapper = new RequestWrapper<>(loginEnvelope);
        // The call is enqueued, so this method returns before any reply arrives.
        apiService.getDepartInfo(wrapper).enqueue(callback);
    }

    /**
     * Sends a paged contact search with search type 1 and reports through EmployeeSearchCallback.
     * For example, passing "li", then null, then null asks for pages 0, 1 and 2 of "li". A call
     * made while another search is pending is dropped without telling the callback.
     */
    public final void searchEmployees(String keywords, final int pageSize, final SearchLoadCallback callback) {
        if (this.mSearching) {
            return;
        }

        if (keywords != null) {
            this.searchPage = 0;
            this.mKeywords = keywords;
        } else {
            this.searchPage++;
        }

        this.mSearching = true;
        // mSearching stays true until clearSearching runs, so the reply handling must clear it or
        // every later search is ignored.
        ApiConfig.searchContacts(this.mKeywords, 1, this.searchPage, pageSize, new EmployeeSearchCallback(this, callback));
    }

    public static void clearSearching(OrgChartLoader loader) {
        loader.mSearching = false;
    }

    /**
     * Builds rows from a search reply. Departments under "depart" come first as type 0 rows with
     * parent 0, followed by employees under "data" as type 1 rows whose parent is their udid. A
     * null object or missing keys give an empty list, and nothing is saved locally.
     */
    public static ArrayList parseSearchResult(OrgChartLoader loader, JSONObject object) {
        ArrayList resultRows = new ArrayList();
        ArrayList depts = new ArrayList();
        ArrayList employees = new ArrayList();
        if (object != null && object.containsKey("depart")) {
            JSONArray departArray = object.getJSONArray("depart");
            if (departArray != null && !departArray.isEmpty()) {
                for (int i = 0; i < departArray.size(); ++i) {
                    JSONObject departObj = departArray.getJSONObject(i);
                    RXDepartment department = new RXDepartment();
                    ContactRow row = new ContactRow();
                    department.setDnm(departObj.getString("departName"));
                    department.setDshortName(departObj.getString("shortName"));
                    department.setDid(departObj.getLong("did"));
                    row.setDepartment(department);
                    row.setType(0);
                    row.setParentId(0);
                    resultRows.add(row);
                    depts.add(department);
                }
            }
        }

        if (object != null && object.containsKey("data")) {
            JSONArray dataArray = object.getJSONArray("data");
            if (dataArray != null && !dataArray.isEmpty()) {
                for (int j = 0; j < dataArray.size(); ++j) {
                    JSONObject employeeObj = dataArray.getJSONObject(j);
                    ContactRow row = new ContactRow();
                    RXEmployee employee = new RXEmployee();
                    // Numeric ids are read with getIntValue, so a missing uid, udid or status
                    // becomes "0" instead of null.
                    employee.setUid(String.valueOf(employeeObj.getIntValue("uid")));
                    employee.setDepartmentName(employeeObj.getString("dnm"));
                    employee.setSex(employeeObj.getString("sex"));
                    employee.setIsl(employeeObj.getString("isl"));
                    employee.setOaAccount(employeeObj.getString("oaAccount"));
                    employee.setUdid(String.valueOf(employeeObj.getIntValue("udid")));
                    employee.setUrl(employeeObj.getString("url"));
                    employee.setFnm(employeeObj.getString("fnm"));
                    employee.setUnm(employeeObj.getString("unm"));
                    employee.setUp(employeeObj.getString("up"));
                    employee.setSign(employeeObj.getString("sign"));
                    employee.setPy(employeeObj.getString("py"));
                    employee.setMail(employeeObj.getString("email"));
                    employee.setMd5(employeeObj.getString("md5"));
                    // Search replies carry the user status under "status", not the "userStatus"
                    // key that parseOrgChart reads, and no level is taken from them.
                    employee.setUserStatus(String.valueOf(employeeObj.getIntValue("status")));
                    employee.setAccount(employeeObj.getString("account"));
                    employee.setMtel(employeeObj.getString("mtel"));
                    employee.setVoip(employeeObj.getString("voip"));
                    employee.setOnline(employeeObj.getString("online"));
                    employee.setPersonLevel(employeeObj.getString("personLevel"));
                    row.setEmployee(employee);
                    row.setType(1);
                    row.setParentId(Integer.valueOf(employee.getUdid()));
                    employees.add(employee);
                    resultRows.add(row);
                }
            }
        }

        return resultRows;
    }

    /**
     * Follows the same paging and pending-request rules as searchEmployees, but results go to an
     * EmployeeListHandler that wraps the SearchCallback.
     */
    public final void searchWithCallback(String keywords, int pageSize, final SearchCallback callback) {
        if (this.mSearching) {
            return;
        }

        if (keywords != null) {
            this.searchPage = 0;
            this.mKeywords = keywords;
        } else {
            this.searchPage++;
        }

        this.mSearching = true;
        ApiConfig.searchContacts(this.mKeywords, 1, this.searchPage, pageSize, new EmployeeListHandler(this, callback));
    }

    /**
     * Searches with a caller-chosen type and an explicit page, and leaves mKeywords and searchPage
     * unchanged. It shares only the mSearching guard with the other search methods.
     */
    public final void searchPaged(final String keywords, final int searchType, final int pageSize, final int page,
                                  final OrgChartLoader.PagedSearchListener listener) {
        if (this.mSearching) {
            return;
        }

        this.mSearching = true;
        ApiConfig.searchContacts(keywords, searchType, page, pageSize, new ApiCallback() {
            public void onFail(Throwable t) {
                // The pending flag is cleared first on both failure and success, so a listener can
                // start the next search from inside its callback.
                OrgChartLoader.clearSearching(OrgChartLoader.this);
                super.onFail(t);
                if (listener != null) {
                    listener.onFailure();
                }
            }
            public void onGetResult(ApiResponse3 response, Object result) {
                JSONObject jsonObject = (JSONObject) result;
                OrgChartLoader.clearSearching(OrgChartLoader.this);
                // A reply without "data" is dropped, and the listener hears neither a result nor a
                // failure.
                if (jsonObject != null && jsonObject.containsKey("data")) {
                    ArrayList resultRows = parseSearchResult(OrgChartLoader.this, jsonObject);
                    int totalCount = Integer.valueOf(jsonObject.getString("total"));
                    if (listener != null) {
                        // hasMore compares the overall total with the rows covered up to this
                        // page. A total of 45 with pageSize 20 gives true for pages 0 and 1 and
                        // false for page 2, a total of 12 gives false, and an empty page always
                        // gives false.
                        boolean hasMore = (long) (page + 1) * pageSize < totalCount && !resultRows.isEmpty();
                        listener.onResult(hasMore, keywords, resultRows);
                    }

                }
            }
        });
    }

    public static int getSearchPageSize(OrgChartLoader loader) {
        return loader.searchPageSize;
    }

    public static int getSearchPage(OrgChartLoader loader) {
        return loader.searchPage;
    }

    public static String getKeywords(OrgChartLoader loader) {
        return loader.mKeywords;
    }

    /**
     * Always returns false, so this filter accepts no sync result.
     */
    public final boolean insertContacts(Object syncResult) {
        return false;
    }

    public static String getTag(OrgChartLoader loader) {
        return loader.TAG;
    }

    /**
     * Starts idle: no keywords, page 0, count 0 and ret false.
     */
    public OrgChartLoader() {
        super();
        AppLogger logger = AppLogger.INSTANCE;
        TAG = OrgChartLoader.class.getSimpleName();
        this.count = 0;
        this.ret = false;
        this.mSearching = false;
        this.searchPage = 0;
        this.searchPageSize = 20;
    }

    public static List getList(OrgChartLoader loader) {
        return loader.list;
    }

    public static void setList(OrgChartLoader loader, ArrayList list) {
        loader.list = list;
    }

    public static int getCount(OrgChartLoader loader) {
        return loader.count;
    }

    public static void setCount(OrgChartLoader loader, int count) {
        loader.count = count;
    }

    /**
     * Parses a department-level body into rows and persists them. Departments under "data" become
     * type 0 rows under their dpid and are saved in one batch. Employees under "personAll" become
     * type 1 rows under their udid, are put into EmployeeManager by account, and are saved in one
     * batch.
     */
    public static ArrayList parseOrgChart(OrgChartLoader loader, JSONObject jsonObject) {
        ArrayList resultRows = new ArrayList();
        ArrayList<RXDepartment> deptRows = new ArrayList<>();
        ArrayList<RXEmployee> employeeObjects = new ArrayList<>();
        loader.ret = false;

        // Parse departments
        if (jsonObject != null && jsonObject.containsKey("data")) {
            JSONArray departsArray = jsonObject.getJSONArray("data");
            if (departsArray != null && !departsArray.isEmpty()) {
                for (int i = 0; i < departsArray.size(); i++) {
                    JSONObject departObj = departsArray.getJSONObject(i);
                    RXDepartment rxDepartment = new RXDepartment();
                    ContactRow row = new ContactRow();
                    rxDepartment.setDnm(departObj.getString("dnm"));
                    rxDepartment.setOrder(departObj.getInteger("order"));
                    rxDepartment.setDshortName(departObj.getString("dshortName"));
                    rxDepartment.setDid(departObj.getLong("did"));
                    rxDepartment.setDpid(departObj.getIntValue("dpid"));
                    if (departObj.containsKey("userCount")) {
                        rxDepartment.setUserCount(departObj.getIntValue("userCount"));
                    }
                    row.setDepartment(rxDepartment);
                    row.setType(0);
                    row.setParentId(rxDepartment.getDpid());
                    resultRows.add(row);
                    deptRows.add(rxDepartment);
                }
                DepartmentDbTools.getInstance().saveList(deptRows, true);
            }
            // ret becomes true whenever the "data" key exists, even for an empty array, while the
            // employee branch sets it only for a non-empty array. So {"data":[]} gives true and
            // {"personAll":[]} gives false.
            loader.ret = true;
        }

        // Parse employees
        if (jsonObject != null && jsonObject.containsKey("personAll")) {
            JSONArray employeesArray = jsonObject.getJSONArray("personAll");
            if (employeesArray != null && !employeesArray.isEmpty()) {
                for (int j = 0; j < employeesArray.size(); j++) {
                    JSONObject employeeObj = employeesArray.getJSONObject(j);
                    ContactRow row = new ContactRow();
                    RXEmployee employee = new RXEmployee();
                    employee.setUid(String.valueOf(employeeObj.getIntValue("uid")));
                    employee.setDepartmentName(employeeObj.getString("dnm"));
                    employee.setSex(employeeObj.getString("sex"));
                    employee.setIsl(employeeObj.getString("isl"));
                    employee.setOaAccount(employeeObj.getString("oaAccount"));
                    employee.setUdid(String.valueOf(employeeObj.getIntValue("udid")));
                    employee.setUrl(employeeObj.getString("url"));
                    employee.setFnm(employeeObj.getString("fnm"));
                    employee.setUnm(employeeObj.getString("unm"));
                    employee.setUp(employeeObj.getString("up"));
                    employee.setSign(employeeObj.getString("sign"));
                    employee.setLevel(String.valueOf(employeeObj.getIntValue("level")));
                    employee.setPy(employeeObj.getString("py"));
                    employee.setMail(employeeObj.getString("email"));
                    employee.setMd5(employeeObj.getString("md5"));
                    employee.setUserStatus(String.valueOf(employeeObj.getIntValue("userStatus")));
                    employee.setAccount(employeeObj.getString("account"));
                    employee.setMtel(employeeObj.getString("mtel"));
                    employee.setVoip(employeeObj.getString("voip"));
                    employee.setOnline(employeeObj.getString("online"));
                    employee.setPersonLevel(employeeObj.getString("personLevel"));
                    row.setEmployee(employee);
                    row.setType(1);
                    row.setParentId(Integer.valueOf(employee.getUdid()));
                    EmployeeManager.getInstance().put(employee.getAccount(), employee);
                    employeeObjects.add(employee);
                    resultRows.add(row);
                }
                EmployeeDbManager.getInstance().saveList(employeeObjects, true);
                loader.ret = true;
            }
        }

        return resultRows;
    }

    /**
     * Result contract for searchWithCallback: either a failure signal, or rows with a more-pages
     * flag and the keywords they match.
     */
    public interface SearchCallback {
        void onFailure();

        void onResult(boolean hasMore, String keywords, ArrayList rows);
    }

    /**
     * Listener for searchPaged. onResult receives the keywords passed in, so a caller can tell
     * which query a reply belongs to.
     */
    public interface PagedSearchListener {
        void onFailure();

        void onResult(boolean hasMore, String keywords, ArrayList rows);
    }

    /**
     * Listener for loadDepartment. onLoaded receives the loader's stored count and rows.
     */
    public interface DepartmentLoadListener {
        void onFailure();

        void onLoaded(int count, List rows);
    }

    /**
     * Receives one page of a department's members: the parsed rows (null when the request failed)
     * and whether another page may follow.
     */
    public interface DataLoadCallback {
        void onMembersLoaded(List<ContactRow> members, boolean canLoadMore);
    }

    public interface Callback {}
}
