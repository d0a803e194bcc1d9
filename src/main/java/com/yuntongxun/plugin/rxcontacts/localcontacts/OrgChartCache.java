/*
 * Keeps static, process-wide state for the org-chart contact picker and updates its commit button.
 * It stores selected employees by account, child counts by key, and member counts per department
 * id fetched from getDepartUserCount. countSelected adds the selected users to the cached member
 * counts of the selected departments, and updateCommitButton shows that total against a limit.
 * checkDepartment reads the same cache and asks the server only when a department's count is 0 or
 * missing. The clear methods empty the maps; chkall_level_list is public and is not touched here.
 */
package com.yuntongxun.plugin.rxcontacts.localcontacts;

import android.app.Activity;
import android.content.Intent;
import android.widget.Button;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.yuntongxun.plugin.common.ui.RongXinCompatActivity;
import com.yuntongxun.plugin.greendao3.helper.RXDepartment;
import com.yuntongxun.plugin.greendao3.helper.RXEmployee;
import com.yuntongxun.plugin.rxcontacts.R;
import com.yuntongxun.plugin.rxcontacts.selectcontacts.SelectedContactDepListActivity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import app.core.ApiCallback;
import app.core.ApiConfig;
import app.core.ApiResponse3;
import app.core.Logger6;
import app.core.MiscUtils;
import app.core.SelectionCallback;
import app.core.SharedHelpers;

import retrofit2.Call;

import skin.support.content.res.SkinCompatResources;

/**
 * 组织架构缓存管理
 */
public class OrgChartCache {
    private static final String PERF_TAG = "OrgChartPerf";
    /**
     * Selected employees keyed by account, filled by addMultiSelectEmployee and emptied by
     * clearMultiSelectCache.
     */
    private static Map<String, RXEmployee> MultiSelectListCache = new ConcurrentHashMap<>();
    /**
     * Counts stored by putChkallChildCount and read by getChkallChildCount, which gives 0 when a
     * key is absent.
     */
    private static Map<String, Integer> chkall_org_childcount = new HashMap<>();
    /**
     * Member count per department id, written from getDepartUserCount replies. A missing id counts
     * as 0.
     */
    private static Map<String, Integer> dept_select_user_count = new HashMap<>();
    public static List<String> chkall_level_list = new ArrayList<>();

    public static void clearOrgCounts() {
        chkall_org_childcount.clear();
        dept_select_user_count.clear();
    }

    public static void clearMultiSelectCache() {
        MultiSelectListCache.clear();
    }

    /**
     * Both lists must be non-null. With both empty, the button text shows 0 against the limit and
     * the view is disabled.
     */
    public static void updateCommitButton(int pSeleLimitCount, RongXinCompatActivity activity, Button okButton, TextView selectCountPrompt, List<String> mSelectUserList, List<String> mSelectDepList) {
        int selectCount = countSelected(mSelectUserList, mSelectDepList);
        String title = activity.getString(R.string.topbar_commit_num);
        String okBtnTxt = String.format(title, selectCount, pSeleLimitCount);
        if (mSelectUserList.size() > 0 || mSelectDepList.size() > 0) {
            String selectCountPromptStr = "";
            // The prompt depends on which lists are non-empty. Example: 2 users plus one
            // department cached at 3 gives a total of 5 with the users-and-departments prompt. The
            // departments-only prompt shows just the number of departments.
            if (mSelectUserList.size() > 0 && mSelectDepList.size() == 0) {
                selectCountPromptStr = String.format(activity.getString(R.string.s_select_tag), countSelected(mSelectUserList, mSelectDepList));
            } else if (mSelectUserList.size() > 0 && mSelectDepList.size() > 0) {
                selectCountPromptStr = String.format(activity.getString(R.string.s_select_depart_tag), countSelected(mSelectUserList, mSelectDepList), mSelectDepList.size());
            } else if (mSelectUserList.size() == 0 && mSelectDepList.size() > 0) {
                selectCountPromptStr = String.format(activity.getString(R.string.s_select_depart_only), mSelectDepList.size());
            }
            updateSelectView(activity, okButton, selectCountPrompt, true, selectCountPromptStr, okBtnTxt);
        } else {
            okBtnTxt = String.format(title, 0, pSeleLimitCount);
            updateSelectView(activity, okButton, selectCountPrompt, false, "", okBtnTxt);
        }
    }

    /**
     * Example: 2 selected users and departments cached at 3 and 4 give 9. The department list must
     * be non-null, because sumDeptCounts iterates it.
     */
    public static int countSelected(List<String> mSelectUserList, List<String> mSelectDepList) {
        int total = mSelectUserList.size();

        //部门人数：从 dept_select_user_count 里按 depId 查缓存（由 getDepartUserCount 接口填入）
        //例：1个部门无缓存0人、1个有3人 → 缓存合计 3
        if (mSelectDepList != null && !mSelectDepList.isEmpty()) {
            StringBuilder sb = new StringBuilder();
            for (String depId : mSelectDepList) {
                sb.append(depId).append("->").append(getCachedUserCount(depId)).append(' ');
            }
            Logger6.logVerboseTagged("OrgChartPerf", "[selectCount] 已选人="
                    + mSelectUserList.size() + " 已选部门人数明细(depId->缓存人数): " + sb
                    + "合计=" + (total + sumDeptCounts(mSelectDepList)));
        }

        total = total + sumDeptCounts(mSelectDepList);

        return total;
    }

    /**
     * Answers through callBack whether adding the department keeps the selection within maxLimit:
     * onAllowed, onRejected(-1) when the limit would be passed, or onRejected(0) when the request
     * fails. A cached hit answers synchronously; otherwise the answer arrives later, from the
     * request callback.
     */
    public static void checkDepartment(RXDepartment department, List<String> mAlreadySelects, int maxLimit, SelectionCallback callBack) {
        if (department == null) {
            return;
        }

        String depId = department.getDid().toString();
        int cachedUserCount = getCachedUserCount(depId);
        StringBuilder checkLog = new StringBuilder("[deptCheck] 勾选部门 depId=").append(depId)
                .append(" dnm=").append(department.getDnm())
                .append(" department.userCount=").append(department.getUserCount())
                .append(" 缓存实际人数=").append(cachedUserCount)
                .append(cachedUserCount > 0 ? " ->命中缓存,不发请求" : " ->未命中,发getDepartUserCount")
                .append(" 已选人数=").append(mAlreadySelects.size())
                .append(" maxLimit=");
        SharedHelpers.logBuilder(maxLimit, "OrgChartPerf", checkLog);

        // A cached 0 counts as a miss and triggers a request. Example: 8 already selected, cached
        // 3, maxLimit 10 gives 11 > 10, so the result is onRejected(-1).
        if (cachedUserCount > 0) {
            int currentCount = mAlreadySelects.size() + cachedUserCount;
            if (currentCount > maxLimit) {
                callBack.onRejected(-1); // 使用-1表示超过最大成员数
            } else {
                callBack.onAllowed();
            }
            return;
        }

        ArrayList<Integer> depIds = new ArrayList<>();
        // The department id must parse as an int, or parseInt throws before any callback runs.
        depIds.add(Integer.parseInt(depId));
        ApiConfig.getDepartUserCount(depIds, new ApiCallback() {
            @Override
            public void onGetResult(ApiResponse3 response, Object result) {
                JSONObject body = (JSONObject) result;
                // The count is cached before the limit check, so later checks and countSelected
                // see it without asking again.
                if (body != null && body.containsKey("count")) {
                    int count = body.getInteger("count");
                    putCachedUserCount(count, depId);
                    Logger6.logVerboseTagged("OrgChartPerf", "[deptCheck] getDepartUserCount回包 depId=" + depId + " count=" + count + " ->已写入缓存");
                } else {
                    // Without a count field the cache keeps its old value, 0 if never set, so the
                    // check below then weighs only the already-selected users.
                    MiscUtils.appendAndLogVerbose(new StringBuilder("[deptCheck] getDepartUserCount回包异常 depId=").append(depId)
                            .append(" body="), body == null ? "null" : "无count字段", "OrgChartPerf");
                }
                int cachedDepUserCount = getCachedUserCount(depId);
                // mAlreadySelects is read when the reply arrives, so it reflects the selection at
                // that moment.
                int currentCount = mAlreadySelects.size() + cachedDepUserCount;
                if (currentCount > maxLimit) {
                    if (callBack != null) {
                        callBack.onRejected(-1);
                    }
                } else {
                    if (callBack != null) {
                        callBack.onAllowed();
                    }
                }
            }

            @Override
            public void onFail(Throwable e) {
                // A failure rejects with 0, which keeps it apart from the -1 limit rejection.
                if (callBack != null) {
                    callBack.onRejected(0);
                }
                super.onFail(e);
            }

            @Override
            public void onFailure(Call call, Throwable t) {
                if (callBack != null) {
                    callBack.onRejected(0);
                }
                super.onFailure(call, t);
            }
        });
    }

    /**
     * 0 stands both for a department not yet fetched and for one with no members.
     */
    public static int getCachedUserCount(String depId) {
        Integer count = dept_select_user_count.get(depId);
        return count == null ? 0 : count;
    }

    /**
     * Returns the map itself, so changes made by callers act on the cache.
     */
    public static Map<String, RXEmployee> getMultiSelectCache() {
        return MultiSelectListCache;
    }

    /**
     * Department ids with no cached count are skipped.
     */
    public static int sumDeptCounts(List<String> list) {
        int count = 0;
        for (String depId : list) {
            if (dept_select_user_count.containsKey(depId)) {
                count += dept_select_user_count.get(depId);
            }
        }
        return count;
    }

    public static int getChkallChildCount(String s) {
        if (chkall_org_childcount.containsKey(s)) {
            return chkall_org_childcount.get(s);
        }
        return 0;
    }

    public static void putCachedUserCount(int count, String depId) {
        dept_select_user_count.put(depId, count);
    }

    /**
     * The account is set on the employee before storing, so the key and the stored object agree. A
     * second call with the same account replaces the earlier employee.
     */
    public static void addMultiSelectEmployee(String account, RXEmployee employee) {
        employee.setAccount(account);
        MultiSelectListCache.put(account, employee);
    }

    public static void putChkallChildCount(int count, String key) {
        chkall_org_childcount.put(key, count);
    }

    /**
     * Removing an account that is not present does nothing.
     */
    public static void removeMultiSelectEmployee(String account) {
        if (MultiSelectListCache.containsKey(account)) {
            MultiSelectListCache.remove(account);
        }
    }

    /**
     * The enabled state shows tips in the selected color with the solid button background. The
     * disabled state ignores tips and shows the s_select_none text with the faded background.
     */
    public static void updateSelectView(RongXinCompatActivity activity, Button okButton, TextView selectCountPrompt, boolean showOkBtn, String tips, String okBtnText) {
        if (showOkBtn) {
            selectCountPrompt.setText(tips);
            selectCountPrompt.setTextColor(SkinCompatResources.getColor(activity, com.yuntongxun.plugin.common.R.color.ytx_dm_tab_selected));
            okButton.setText(okBtnText);
            okButton.setBackgroundResource(R.drawable.bg_blue_shape_circular);
            okButton.setEnabled(true);
        } else {
            String tip = activity.getString(R.string.s_select_none);
            selectCountPrompt.setText(tip);
            selectCountPrompt.setTextColor(SkinCompatResources.getColor(activity, com.yuntongxun.plugin.common.R.color.ytx_dm_text_secondary));
            okButton.setText(okBtnText);
            okButton.setBackgroundResource(R.drawable.bg_blue_50_shape_circular);
            okButton.setEnabled(false);
        }
    }

    /**
     * Opens the list with request code 4 only when something is selected. selectUserList must be
     * non-null, and selectDepIdList must be an ArrayList or null because of the cast.
     */
    public static void openSelectedDepList(Activity activity, ArrayList<String> selectUserList, List<String> selectDepIdList) {
        if (!selectUserList.isEmpty() || (selectDepIdList != null && !selectDepIdList.isEmpty())) {
            Intent intent = new Intent(activity, SelectedContactDepListActivity.class);
            intent.putStringArrayListExtra("contactlist", selectUserList);
            intent.putStringArrayListExtra("deplist", (ArrayList<String>) selectDepIdList);
            activity.startActivityForResult(intent, 4);
        }
    }
}
