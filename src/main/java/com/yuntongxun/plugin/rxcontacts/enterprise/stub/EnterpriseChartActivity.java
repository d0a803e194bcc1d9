/*
 * Hosts the enterprise contact picker and one-click group creation. onCreate reads department
 * route, level and mode flags from the launching Intent, wires the search field, then builds one
 * hierarchy fragment (service contacts, invited-user outside view, or department tree) and shows
 * it in the container. Search text, key presses and focus changes all go to that single shared
 * mHierarchyFragment, and each path first checks it for null. An optional action-bar button opens
 * a confirm dialog whose listeners receive the activity, and requestEnterpriseData enqueues the
 * create-group request. The EmployeeListController methods return fixed values, so this screen
 * itself keeps no selection state.
 */
package com.yuntongxun.plugin.rxcontacts.enterprise.stub;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.alibaba.fastjson.JSONObject;
import com.yuntongxun.plugin.common.AppMgr;
import com.yuntongxun.plugin.common.common.dialog.RXAlertDialog;
import com.yuntongxun.plugin.common.common.menu.ActionMenuItem;
import com.yuntongxun.plugin.common.ui.BaseFragment;
import com.yuntongxun.plugin.common.ui.SuperPresenterActivity;
import com.yuntongxun.plugin.common.ui.tools.ActionBarSearchView;
import com.yuntongxun.plugin.common.ui.tools.SearchImpl;
import com.yuntongxun.plugin.common.ui.tools.SearchViewHelper;
import com.yuntongxun.plugin.greendao3.helper.RXDepartment;
import com.yuntongxun.plugin.greendao3.helper.RXEmployee;
import com.yuntongxun.plugin.okhttp.common.BaseRequestService;
import com.yuntongxun.plugin.rxcontacts.EnterpriseSelectUI;

import java.util.List;

import app.core.ApiConfig;
import app.core.ApiService;
import app.core.AppConfig;
import app.core.BasePresenter;
import app.core.CompositeHelper;
import app.core.ContactRow;
import app.core.CreateGroupMethodRequest;
import app.core.DepartmentDbTools;
import app.core.DialogHelper;
import app.core.EmployeeListController;
import app.core.EnterpriseChartDialogClickListener;
import app.core.SEHierarchyFragment;
import app.core.EnterpriseHierarchyFragment2;
import app.core.EnterpriseOutsideFragment;
import app.core.GroupCreateCallback;
import app.core.AbstractPresenterView;
import app.core.InviteUserManager;
import app.core.Logger6;
import app.core.SearchContactFragment;
import app.core.SearchEditorActionListener2;
import app.core.ChartSearchTextWatcher;
import retrofit2.Call;
import retrofit2.Retrofit;

/**
 * 选择企业中心的 Activity 、创建群
 *
 */
public class EnterpriseChartActivity extends SuperPresenterActivity implements EmployeeListController {

    public static final String EXTRA_SHOW_TOTAL = "extra_show_total";

    /**
     * Intent keys for the department route name and route id, which onCreate passes on to the
     * department-tree fragment.
     */
    public static final String EXTRA_DEPARTROUTENAME = "extra_departRouteName";
    public static final String EXTRA_DEPARTROUTEID = "extra_departRouteID";
    private static final String TAG = "RongXin.EnterpriseChartActivity";
    
    // 搜索前默认不展开搜索框
    private boolean mCollapse = true;
    /**
     * Department chosen through setMode. The value 0 makes showCreateGroupDialog offer a
     * company-wide group instead of a department group.
     */
    private int departmentId = 0;
    // 部门级别
    protected int stackLevel = 0;
    // 部门Id
    protected String routeID = "";
    // 部门名称
    protected String routName= "";

    /**
     * Read from the "departId" and "userId" Intent extras, and 0 when those extras are absent.
     */
    protected int departId, userId;
    /**
     * Every use is null-checked, so the menu, key and pause hooks skip the search helper while
     * this is null.
     */
    private SearchViewHelper mSearchViewHelper;
    // 选择的人数显示层
    protected RelativeLayout rl_selectZone;
    // 选择的人数
    protected TextView select_CountTxt;
    // 确定的按钮
    protected Button select_confirmButton;
    // 显示Hierarchy界面表层
    protected LinearLayout ll_frgment_content;
    // 是否已发起企业通讯录同步
    private boolean hasSyncedEnterprise;
    // 是否是客服
    protected boolean isServiceContact;

    // 选人界面显示的主要Fragment
    protected AbstractPresenterView mHierarchyFragment;
    // 搜索界面显示的Fragment
    protected SearchContactFragment mSearchFragment;
    // 搜索的EditText组件
    private EditText searchEditext;

    @Override
    public final void setMode(int departmentId) {
        this.departmentId = departmentId;
    }

    /**
     * Static accessor so helper classes that hold the activity can reach the private search field.
     */
    public static EditText getSearchEditText(EnterpriseChartActivity activity) {
        return activity.searchEditext;
    }

    @Override
    public int getLayoutId() {
        return com.yuntongxun.plugin.rxcontacts.R.layout.ytx_enterprise_chart_layout;
    }

    public static int getDepartmentId(EnterpriseChartActivity activity) {
        return activity.departmentId;
    }

    /**
     * There is no presenter; all work goes through mHierarchyFragment instead.
     */
    @Override
    public final BasePresenter getPresenter() {
        return null;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setActionBarTitle(getActivityTitle());
        setActionBarShadowVisibility(false);
        rl_selectZone = findViewById(com.yuntongxun.plugin.rxcontacts.R.id.rl_select_result);
        select_CountTxt = findViewById(com.yuntongxun.plugin.rxcontacts.R.id.tv_select_count);
        select_confirmButton = findViewById(com.yuntongxun.plugin.rxcontacts.R.id.btn_confirm);
        ll_frgment_content = findViewById(com.yuntongxun.plugin.rxcontacts.R.id.ll_frgment_content);

        // The focus listener checks mHierarchyFragment for null itself, because the fragment is
        // only created further down in initHierarchyFragment.
        searchEditext = findViewById(com.yuntongxun.plugin.rxcontacts.R.id.ytx_search_et);
        // 清除后不会获取焦点
        searchEditext.clearFocus();
        searchEditext.setOnFocusChangeListener(new OnSearchFocusListener(this));
        // SearchTextWatcher
        searchEditext.addTextChangedListener(new ChartSearchTextWatcher(this));
        // SearchEditorActionListener
        searchEditext.setOnEditorActionListener(new SearchEditorActionListener2(this));

        // A true "enterprise_select_type" means the screen is used for picking, which suppresses
        // the one-click group button below. A missing extra counts as false.
        boolean select_type  = getIntent().getBooleanExtra("enterprise_select_type",false);
        isServiceContact = getIntent().getBooleanExtra("isServiceContact", false);
        stackLevel  = getIntent().getIntExtra("dept_hierarchy",0);
        // Route name and id become null when their extras are absent, replacing the empty-string
        // defaults, and are handed unchanged to EnterpriseHierarchyFragment2.newInstance.
        routName = getIntent().getStringExtra(EXTRA_DEPARTROUTENAME);
        routeID = getIntent().getStringExtra(EXTRA_DEPARTROUTEID);
        departId = getIntent().getIntExtra("departId",0);
        userId = getIntent().getIntExtra("userId",0);

        // The group button appears only when not in select mode and AppConfig.BUILD_GROUP is on.
        if(!select_type && AppConfig.BUILD_GROUP){
            setActionMenuItem(0, getString(com.yuntongxun.plugin.common.R.string.comm_one_click_creation), new MenuItem.OnMenuItemClickListener() {
                @Override
                public boolean onMenuItemClick(MenuItem item) {
                    showCreateGroupDialog(EnterpriseChartActivity.this);
                    return true;
                }
            }, ActionMenuItem.ActionType.BUTTON);

        }
        // Must run after the extras are read, because the fragment choice and its arguments depend
        // on isServiceContact, stackLevel and the route fields.
        initHierarchyFragment();
        setNavigationOnClickListener(new MenuItem.OnMenuItemClickListener() {
            @Override
            public boolean onMenuItemClick(MenuItem item) {
                // The back arrow finishes only when the fragment reports not ready. Otherwise the
                // tap is consumed and nothing else happens; true is returned either way.
                if (null != mHierarchyFragment && !mHierarchyFragment.isReady()) {
                    hideSoftKeyboard();
                    finish();
                }
                return true;
            }
        });
    }


    /**
     * 获取界面显示的标题
     *
     * @return 默认是获取 Activity title
     */
    public String getActivityTitle() {
        return getString(com.yuntongxun.plugin.rxcontacts.R.string.ytx_entrance_select_enterprise);
    }

    public final void refreshTitle() {
        setActionBarTitle(getActivityTitle());
    }

    /**
     * Static so the dialog listeners can be given the activity. With departmentId 0 it asks to
     * create a company group, handled by EnterpriseChartDialogClickListener. Otherwise it looks
     * the department up by its id as a string (for example 12 becomes "12") and returns without a
     * dialog if none is found.
     */
    public static void showCreateGroupDialog(EnterpriseChartActivity activity) {

        if(activity.departmentId == 0) {
            RXAlertDialog.Builder builder = new RXAlertDialog.Builder(activity);
            builder.setTitleRes(com.yuntongxun.plugin.common.R.string.app_tip);
            builder.setMessageRes(com.yuntongxun.plugin.common.R.string.comm_create_company_group);
            builder.setPositiveButtonRes(com.yuntongxun.plugin.common.R.string.comm_create, new EnterpriseChartDialogClickListener(activity));
            builder.setNegativeButtonRes(com.yuntongxun.plugin.rxcontacts.R.string.app_cancel, null);
            RXAlertDialog alertDialog = builder.create();
            DialogHelper.attachDialog(activity, alertDialog);
            alertDialog.show();
            return;
        }

        RXDepartment department = DepartmentDbTools.getInstance().findByDid("" + activity.departmentId);
        if (department == null) {
            return;
        }
        String dnm = department.getDnm();
        // The message is built by concatenation: the create text, then the department name, then
        // the department-group text.
        String message = activity.getString(com.yuntongxun.plugin.common.R.string.comm_create) + dnm + activity.getString(com.yuntongxun.plugin.common.R.string.comm_department_group);
        RXAlertDialog.Builder builder = new RXAlertDialog.Builder(activity);
        builder.setTitleRes(com.yuntongxun.plugin.common.R.string.app_tip);
        builder.setMessage(message);
        builder.setPositiveButtonRes(com.yuntongxun.plugin.common.R.string.comm_create, new EnterpriseChartDialogClickListener(activity));
        builder.setNegativeButtonRes(com.yuntongxun.plugin.rxcontacts.R.string.app_cancel, null);
        RXAlertDialog alertDialog = builder.create();
        DialogHelper.attachDialog(activity, alertDialog);
        alertDialog.show();
    }

    @Override
    public final void onResume() {
        super.onResume();
        // Sends the enterprise download broadcast once per activity instance. The flag is set
        // first, so later resumes skip it. A recreated activity starts with the flag false and
        // sends it again. setPackage limits delivery to receivers in this app's package.
        if (!hasSyncedEnterprise) {
            hasSyncedEnterprise = true;
            Intent intent = new Intent("com.yuntongxun.action.intent.downloadenterprise");
            intent.setData(Uri.parse("download://com.yuntongxun.plugin.contacts/contacts?internal=true&&flag=false"));
            intent.setPackage(getActivity().getPackageName());
            sendBroadcast(intent);
        }
    }

    /**
     * No filtering happens here; the keywords go to the fragment through filterHierarchy.
     */
    public void onSearchTextChange(String keywords) {
        filterHierarchy(keywords);
    }

    /**
     * When type is 0 the request is built without a type value; any other type is passed as an
     * extra argument. selectAll becomes 1 or 0. enterpriseId must be a decimal string, because
     * Integer.valueOf throws NumberFormatException otherwise. isOperate joins the app key and
     * AppMgr.getUserId() with '#'. The call runs asynchronously and GroupCreateCallback receives the
     * outcome.
     */
    public static void requestEnterpriseData(EnterpriseChartActivity activity, int type, boolean selectAll) {

        GroupCreateCallback callback = new GroupCreateCallback(activity);
        int requestType = ApiConfig.REQUEST_TYPE;
        Retrofit build = BaseRequestService.getRetrofit();
        ApiService service = build.create(ApiService.class);
        String enterpriseId = AppMgr.getCompanyId();
        String selectTypeTX =  selectAll ? "1" : "0";
        String isOperate = AppMgr.getCurrentUser().getAppKey() + "#" + AppMgr.getUserId();

        Call<JSONObject> call;
        if (type == 0) {
            CreateGroupMethodRequest.Credentials credentials = new CreateGroupMethodRequest.Credentials(AppMgr.getCurrentUser().getAppKey(),
                    AppMgr.getCurrentUser().getAppToken());
            call = service.createGroupMethod(new CreateGroupMethodRequest(Integer.valueOf(enterpriseId),
                    Integer.valueOf(selectTypeTX), isOperate, credentials));
        } else {
            CreateGroupMethodRequest.Credentials credentials = new CreateGroupMethodRequest.Credentials(AppMgr.getCurrentUser().getAppKey(),
                    AppMgr.getCurrentUser().getAppToken());
            call = service.createGroupMethod(new CreateGroupMethodRequest(Integer.valueOf(enterpriseId),
                    Integer.valueOf(type), Integer.valueOf(selectTypeTX), isOperate, credentials));
        }
        call.enqueue(callback);
    }

    @Override
    public final void onPause() {
        super.onPause();
        // Forwards the pause to the search view. The cast assumes the helper's search
        // implementation is an ActionBarSearchView.
        if (this.mSearchViewHelper != null) {
            SearchImpl searchImpl = this.mSearchViewHelper.mSearchImpl;
            if (searchImpl != null) {
                ((ActionBarSearchView) searchImpl).onActivityPause();
            }
        }
    }


    /**
     * Order matters. An open search consumes the key first, then the fragment may consume it, and
     * only after both decline does the activity's default handling run.
     */
    @Override
    public final boolean onKeyDown(int keyCode, KeyEvent event) {
        // 判断是否触发了 Search 事件
        if (this.mSearchViewHelper != null && this.mSearchViewHelper.handleKeyDown(keyCode)) {
            // 如果触发了搜索事件，将搜索框清空，并收切起来
            this.mSearchViewHelper.setCollapse(true);
            mCollapse = true;
            // An empty string is passed so the fragment's title no longer carries the old
            // keywords.
            filterHierarchy("");
            return true;
        }

        if (null != mHierarchyFragment && mHierarchyFragment.onKeyDown(keyCode, event)){
            Logger6.logVerboseTagged(TAG, "jdoe onKeyDown ignore");
            return true;
        }

        // 回退交由 Activity 的默认处理
        Logger6.logVerboseTagged(TAG, "jdoe super.onKeyDown");
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public final boolean onCreateOptionsMenu(Menu menu) {
        // 初始化 SearchViewHelper
        if (this.mSearchViewHelper != null) {
            // The collapse state is applied before createMenu, so a rebuilt menu matches
            // mCollapse.
            this.mSearchViewHelper.setCollapse(this.mCollapse);
            this.mSearchViewHelper.createMenu(this, menu);
        }
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public final boolean onPrepareOptionsMenu(Menu menu) {
        // 如果当前是搜索展开的，就把其他的菜单都隐藏起来
        if (this.mSearchViewHelper != null) {
            this.mSearchViewHelper.prepareMenu(this, menu);
        }
        return super.onPrepareOptionsMenu(menu);
    }


    /**
     * There are three cases. If the fragment is already added and showing, it returns at once. If
     * it is added but not showing, it is shown. If it is not yet added, it is added to
     * ytx_hierarchy_container.
     */
    public final void showHierarchyFragment(BaseFragment fragment) {
        final FragmentManager fragmentManager = getSupportFragmentManager();
        FragmentTransaction transaction = CompositeHelper.beginFragmentTransaction(fragmentManager, fragmentManager);
        if (fragment.isAdded()) {
            if (!fragment.isHidden()) {
                return;
            }
            transaction.show(fragment).commit();
        } else {
            transaction.add(com.yuntongxun.plugin.rxcontacts.R.id.ytx_hierarchy_container, fragment, null);
            transaction.commit();
        }
    }

    /**
     * The keywords are set as the fragment's title. Before the fragment exists, the call is
     * ignored.
     */
    public final void filterHierarchy(final String filter) {
        if (null != mHierarchyFragment) {
            mHierarchyFragment.setTitle(filter);
        }
    }

    /**
     * This method, refreshHierarchy and popHierarchyFragment each forward one call to the current
     * fragment. None of them acts before initHierarchyFragment has created it.
     */
    public final void resetHierarchy() {
        if (null != mHierarchyFragment) {
            mHierarchyFragment.release();
        }
    }

    public final void refreshHierarchy() {
        if (null != mHierarchyFragment) {
            mHierarchyFragment.onStart2();
        }
    }

    @Override
    public void loadMembers(List<ContactRow> members, boolean fromHelper) {

    }

    /**
     * The fragment is created once and reused on later calls; one restored into the container with
     * the activity is taken over instead of creating a second. Service-contact mode takes priority
     * over the invite check. An invited user gets EnterpriseOutsideFragment with empty arguments,
     * and everyone else gets the department tree at stackLevel and the Intent's route.
     */
    public void initHierarchyFragment() {
        if (null == mHierarchyFragment) {
            mHierarchyFragment = (AbstractPresenterView) getSupportFragmentManager().findFragmentById(com.yuntongxun.plugin.rxcontacts.R.id.ytx_hierarchy_container);
        }
        if (null == mHierarchyFragment) {
            if (isServiceContact) {
                // 显示客服
                mHierarchyFragment = new SEHierarchyFragment();
                Bundle args = new Bundle();
                // The service list always starts at level 0, whatever dept_hierarchy the Intent
                // carried.
                args.putInt("dept_hierarchy", 0);
                mHierarchyFragment.setArguments(args);
            } else {
                // 显示企业通讯录
                boolean hasAuthCode = InviteUserManager.isInviteUser();
                Logger6.logDebugTagged(TAG, "[showNormalFragment] hasInviteAuth = " + hasAuthCode);
                if (hasAuthCode) {
                    EnterpriseOutsideFragment fragment = new EnterpriseOutsideFragment();
                    Bundle contactsArgs = new Bundle();
                    fragment.setArguments(contactsArgs);
                    mHierarchyFragment = fragment;
                } else {
                    mHierarchyFragment = EnterpriseHierarchyFragment2.newInstance(stackLevel,routeID, routName,  true);
                }
            }
        }
        showHierarchyFragment(mHierarchyFragment);
    }

    public final void popHierarchyFragment() {
        if (null != mHierarchyFragment) {
            mHierarchyFragment.initViews();
        }
    }

    /**
     * Fixed answers: every name, number, id, department and employee lookup reports absent,
     * getCount is 0, and isEmpty and isChecked are false.
     */
    @Override
    public boolean isEmpty() {
        return false;
    }

    @Override
    public boolean containsName(String s) {
        return false;
    }

    @Override
    public boolean isNameUsed(String s) {
        return false;
    }

    @Override
    public boolean containsId(String s) {
        return false;
    }

    @Override
    public boolean isChecked() {
        return false;
    }

    /**
     * True only for an instance of the EnterpriseSelectUI subclass, never for this class itself.
     */
    @Override
    public boolean isSelectAll() {
        return (this instanceof EnterpriseSelectUI);
    }


    @Override
    public int getCount() {
        return 0;
    }

    @Override
    public boolean isNumberUsed(String s) {
        return false;
    }

    @Override
    public void addDepartment(RXDepartment rxDepartment) {

    }

    @Override
    public boolean hasDepartment(RXDepartment rxDepartment) {
        return false;
    }

    @Override
    public boolean hasEmployee(RXEmployee rxEmployee) {
        return false;
    }

    /** The search list scrolled: the keyboard goes away and the search field lets go of focus. */
    @Override
    public void clearAll() {
        hideSoftKeyboard();
        if (searchEditext != null && searchEditext.hasFocus()) {
            searchEditext.clearFocus();
        }
    }

    /** A search result was opened: the search is emptied and closed. */
    @Override
    public void refresh() {
        hideSoftKeyboard();
        if (searchEditext != null) {
            searchEditext.setText("");
            searchEditext.clearFocus();
        }
    }

    @Override
    public void reset() {
        resetHierarchy();
    }
}
