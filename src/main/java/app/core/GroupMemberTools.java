/*
 * Reads, searches and deletes cached group-member rows in the RXGROUP_MEMBER table and joins them
 * with employee and department data. Instance methods use the dao inherited from DaoHelper, which
 * createDao builds from DatabaseManager, and they reach the table either through that dao's
 * condition-based query builder or through raw SQL on the underlying WCDB SQLiteDatabase. The
 * raw-SQL query methods return open cursors whose column order is the contract that parseMembers
 * reads by position, and the caller owns and must close each cursor. Group ids and the current
 * account are inlined into SQL after quote doubling, while search keywords are always bound as '?'
 * arguments wrapped in '%' wildcards. A single shared instance comes from getInstance and is
 * dropped by release.
 */
package app.core;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.query.QueryBuilder;
import org.greenrobot.greendao.query.WhereCondition;

import android.annotation.SuppressLint;
import android.content.Context;
import android.database.Cursor;
import android.text.TextUtils;

import com.brivatia.sunlogin.entity.EntityUtils;
import com.tencent.wcdb.database.SQLiteDatabase;
import com.yuntongxun.ecsdk.im.ECGroup;
import com.yuntongxun.ecsdk.im.ECGroupMember;
import com.yuntongxun.plugin.common.AppMgr;
import com.yuntongxun.plugin.common.R;
import com.yuntongxun.plugin.greendao3.helper.RXDepartmentDao;
import com.yuntongxun.plugin.greendao3.helper.RXEmployeeDao;
import com.yuntongxun.plugin.im.dao.bean.RXGroupMemberDao;

import java.util.ArrayList;
import java.util.List;

/**
 * Every instance method goes through the inherited dao; the query and delete methods first check
 * it for null and then return null or do nothing instead of touching the database.
 */
public class GroupMemberTools extends DaoHelper<GroupMember2> {
    private static final String TAG = "DBRXGroupMemberTools";
    /**
     * Lazily created by getInstance and reset to null by release, so the next getInstance call
     * builds a fresh helper.
     */
    private static volatile GroupMemberTools mInstance;

    /**
     * Turns each row of a cursor from queryGroupMembers, queryGroupMembersExcludingSelf or
     * queryAdminMembers into a GroupMember2 tagged with groupId, reading columns by fixed
     * position: 0 account, 1 employee name, 2 avatar url, 3 md5, 4 sex, 5 role, 6 group display
     * name, 7 level, 8 mobile, 9 department name, 10 up id. Those selects list their columns in
     * exactly this order, so reordering them breaks this method. The cursor is not closed here.
     */
    public static ArrayList parseMembers(com.tencent.wcdb.Cursor cursor, String groupId, boolean excludeSelf) {
        ArrayList<GroupMember2> members = new ArrayList<>();
        String currentAccount = AppMgr.getUserId();
        // Starts at the first row so the method works wherever the cursor was left; an empty
        // cursor gives no iterations and an empty list.
        for (cursor.moveToFirst(); !cursor.isAfterLast(); cursor.moveToNext()) {
            GroupMember2 member = new GroupMember2();
            member.setBelong(groupId);
            member.setVoipAccount(cursor.getString(0));

            String displayName = cursor.getString(6);
            member.setName(cursor.getString(1));
            // Display name choice, for example: group display name "alice" with account "100"
            // gives "alice"; display name "100" equal to the account falls through, and then an
            // employee name also equal to "100" gives the localized comm_no_name text, while
            // employee name "Bob" gives "Bob". If both are missing the employee name column value,
            // possibly null, is used.
            if (!TextUtils.isEmpty(displayName) && !displayName.equals(member.getAccount())) {
                member.setDisplayName(displayName);
            } else {
                member.setDisplayName(!StringUtils2.isEmpty(cursor.getString(1)) && cursor.getString(1).equals(member.getAccount())
                        ? AppContextHolder.getLocalizedContext().getString(R.string.comm_no_name) : cursor.getString(1));
            }
            member.setAvatarUrl(cursor.getString(2));
            member.setMd5(cursor.getString(3));
            member.setSex(cursor.getInt(4));
            member.setRole(cursor.getInt(5));
            member.setLevel(cursor.getString(7));
            member.setMtel(cursor.getString(8));
            member.setDepartmentName(cursor.getString(9));
            member.setUpId(cursor.getString(10));
            // When excludeSelf is true, rows whose account equals the value of AppMgr.getUserId() read
            // before the loop are skipped; with false every row is kept.
            if (!excludeSelf || !TextUtils.equals(member.getAccount(), currentAccount)) {
                members.add(member);
            }
        }
        return members;
    }

    private GroupMemberTools() {
    }

    /**
     * Builds an eleven-column three-table join for one group, optionally filtered by keyword and
     * capped by limit, and returns the open cursor or null when the dao is missing. The caller
     * must close it.
     */
    public final com.tencent.wcdb.Cursor queryGroupMembers(int limit, String groupId, String keyword) {
        if (dao == null) {
            return null;
        }
        // The group id is concatenated into a quoted SQL literal, so its single quotes are doubled
        // first; a value like it's becomes it''s.
        groupId = escapeSqlLiteral(groupId);

        StringBuilder builder = new StringBuilder("SELECT RXGROUP_MEMBER.");
        builder.append(RXGroupMemberDao.Properties.VoipAccount.columnName);
        builder.append(" , RXEMPLOYEE.");
        builder.append(RXEmployeeDao.Properties.Unm.columnName);
        builder.append(" , RXEMPLOYEE.");
        builder.append(RXEmployeeDao.Properties.Url.columnName);
        builder.append(" , RXEMPLOYEE.");
        builder.append(RXEmployeeDao.Properties.Md5.columnName);
        builder.append(" , RXEMPLOYEE.");
        builder.append(RXEmployeeDao.Properties.Sex.columnName);
        builder.append(" , RXGROUP_MEMBER.");
        builder.append(RXGroupMemberDao.Properties.Role.columnName);
        builder.append(" , RXGROUP_MEMBER.");
        builder.append(RXGroupMemberDao.Properties.DisplayName.columnName);
        builder.append(" , RXEMPLOYEE.");
        builder.append(RXEmployeeDao.Properties.Level.columnName);
        builder.append(" , RXEMPLOYEE.");
        builder.append(RXEmployeeDao.Properties.Mtel.columnName);
        builder.append(" , RXDEPARTMENT.");
        builder.append(RXDepartmentDao.Properties.Dnm.columnName);
        builder.append(" , RXEMPLOYEE.");
        builder.append(RXEmployeeDao.Properties.Up.columnName);
        // LEFT JOIN keeps group members who have no matching employee or department row; their
        // employee and department columns come back null, which parseMembers handles by falling
        // back to the display-name rules.
        builder.append(" FROM RXGROUP_MEMBER LEFT JOIN RXEMPLOYEE ON ");
        builder.append(RXGroupMemberDao.Properties.VoipAccount.columnName);
        builder.append(" = ");
        builder.append(RXEmployeeDao.Properties.Account.columnName);
        builder.append(" LEFT JOIN RXDEPARTMENT ON RXEMPLOYEE.");
        builder.append(RXEmployeeDao.Properties.Udid.columnName);
        builder.append(" = RXDEPARTMENT.");
        builder.append(RXDepartmentDao.Properties.Did.columnName);
        builder.append(" WHERE ");
        String belongColumn = RXGroupMemberDao.Properties.Belong.columnName;
        EntityUtils.appendStrings(builder, belongColumn, " = '", groupId, "'");
        String searchClause;
        // No keyword means no extra filter and, further down, no selection arguments; the number
        // of '?' here must stay equal to the argument array length.
        if (StringUtils2.isEmpty(keyword)) {
            searchClause = "";
        } else {
            StringBuilder searchBuilder = new StringBuilder(" AND ");
            // Each LIKE alternative is paired with its own repeated group test. AND binds tighter
            // than OR, so the clause reads belong AND displayName, OR belong AND py, OR belong AND
            // mtel, OR belong AND fnm, and every branch stays inside the requested group.
            EntityUtils.appendStrings(searchBuilder, RXGroupMemberDao.Properties.DisplayName.columnName, " LIKE ? OR ", belongColumn, " = '");
            searchBuilder.append(groupId);
            searchBuilder.append("' AND ");
            EntityUtils.appendStrings(searchBuilder, RXEmployeeDao.Properties.Py.columnName, " LIKE ? OR ", belongColumn, " = '");
            searchBuilder.append(groupId);
            searchBuilder.append("' AND ");
            EntityUtils.appendStrings(searchBuilder, RXEmployeeDao.Properties.Mtel.columnName, " LIKE ? OR ", belongColumn, " = '");
            searchClause = SharedHelpers.appendAndBuild(searchBuilder.append(groupId).append("' AND "), RXEmployeeDao.Properties.Fnm.columnName, " LIKE ?");
        }
        // Rows are sorted by role ascending, so lower role values such as 0 and 1, which isAdmin
        // treats as admin, come first.
        String sql = SharedHelpers.appendAndBuild(builder.append(searchClause).append(" ORDER BY "), RXGroupMemberDao.Properties.Role.columnName, " ASC ");

        // A limit of zero or below leaves the query unbounded; getVoipAccounts relies on this when
        // the group count is 0.
        if (limit > 0) {
            sql = MiscUtils.appendLimit(limit, sql, " LIMIT ");
        }

        SharedHelpers.logWithPrefix("querySubAll SQL = ", sql, TAG);
        // Raw SQL runs on the WCDB SQLiteDatabase reached through the dao session source cast to
        // WcdbDatabase, because the query builder used elsewhere in this class only filters the
        // member table.
        SQLiteDatabase db = ((DatabaseHolder) dao.getDatabase()).database;

        String[] selectionArgs = null;
        if (!StringUtils2.isEmpty(keyword)) {
            // Four identical patterns, one for each '?' in the search clause; keyword "li" becomes
            // "%li%", matching the text anywhere in the field.
            selectionArgs = new String[]{
                    CompositeHelper.concatStrings("%", keyword, "%"),
                    CompositeHelper.concatStrings("%", keyword, "%"),
                    CompositeHelper.concatStrings("%", keyword, "%"),
                    CompositeHelper.concatStrings("%", keyword, "%")
            };
        }

        com.tencent.wcdb.Cursor cursor = db.rawQuery(sql, selectionArgs);
        if (cursor != null) {
            // getCount forces the query to run, so this log line also makes the query execute here
            // rather than at the caller's first move.
            Logger6.logVerboseTagged(TAG, "querySubAll COUNT " + cursor.getCount());
        }
        return cursor;
    }

    /**
     * Finds the first member row matching both account and group through the inherited
     * loadWhereAll; returns null when there is no match or the list is null.
     */
    public final GroupMember2 getMember(String groupId, String voip) {
        List members = loadWhereAll(RXGroupMemberDao.Properties.VoipAccount.eq(voip), RXGroupMemberDao.Properties.Belong.eq(groupId));
        if (members != null && members.size() > 0) {
            return (GroupMember2) members.get(0);
        }
        return null;
    }

    /**
     * Same lookup as getMember but returns only the stored group display name, which may itself be
     * null.
     */
    public final String getMemberDisplayName(String groupId, String voip) {
        List members = loadWhereAll(RXGroupMemberDao.Properties.VoipAccount.eq(voip), RXGroupMemberDao.Properties.Belong.eq(groupId));
        if (members != null && members.size() > 0) {
            return ((GroupMember2) members.get(0)).getDisplayName();
        }
        return null;
    }

    /**
     * Resolves a name to show for an account: an empty account is returned unchanged, a group
     * nickname is used when it is non-empty and differs from the raw account, and otherwise the
     * name comes from ImBindHelper.getRealNickName. An empty groupId skips the group lookup
     * entirely.
     */
    public static String getMemberName(Context context, String groupId, String voip) {
        if (StringUtils2.isEmpty(voip)) {
            return voip;
        }
        if (!StringUtils2.isEmpty(groupId)) {
            List members = getInstance().loadWhereAll(RXGroupMemberDao.Properties.VoipAccount.eq(voip), RXGroupMemberDao.Properties.Belong.eq(groupId));
            if (members != null && !members.isEmpty()) {
                String nickName = ((GroupMember2) members.get(0)).getNickName();
                // A nickname equal to the account is treated as no nickname, so the fallback can
                // supply a real name instead of echoing the id.
                if (!StringUtils2.isEmpty(nickName) && !nickName.equals(voip)) {
                    return nickName;
                }
            }
        }
        return ImBindHelper.getRealNickName(context, voip);
    }

    @SuppressLint({"Range"})
    public static String[] getVoipAccounts(ECGroup group) {
        GroupMemberTools tools = getInstance();
        String groupId = group.getGroupId();
        // The group member count is passed as the limit; a count of 0 turns the limit off, so
        // every cached row is returned and the array grows to match.
        Cursor cursor = tools.queryGroupMembers(group.getCount(), groupId, null);
        String[] accounts = new String[cursor.getCount()];
        int i = 0;
        // A fresh cursor sits before its first row, so moveToNext visits every row starting at the
        // first.
        while (cursor.moveToNext()) {
            // The column is found by its bare name rather than by position 0, so it does not
            // depend on the select order.
            accounts[i] = cursor.getString(cursor.getColumnIndex(RXGroupMemberDao.Properties.VoipAccount.columnName));
            i++;
        }

        if (!cursor.isClosed()) {
            cursor.close();
        }
        return accounts;
    }

    /**
     * Returns the shared helper, creating it on first use or after release has cleared it.
     */
    public static GroupMemberTools getInstance() {
        if (mInstance == null) {
            synchronized (GroupMemberTools.class) {
                if (mInstance == null) {
                    mInstance = new GroupMemberTools();
                }
            }
        }
        return mInstance;
    }

    /**
     * Deletes every member row of one group in a single delete statement; with no dao it does
     * nothing.
     */
    public final void deleteByGroup(String groupId) {
        if (dao == null) {
            return;
        }
        WhereCondition groupCondition = RXGroupMemberDao.Properties.Belong.eq(groupId);
        QueryBuilder queryBuilder = dao.queryBuilder();
        // The empty array means the group condition is the only filter.
        queryBuilder.where(groupCondition, new WhereCondition[0]);
        queryBuilder.buildDelete().executeDeleteWithoutDetachingEntities();
    }

    /**
     * Deletes only the rows that match both the group and the account; other members of the group
     * remain.
     */
    public final void deleteByGroupAndAccount(String groupId, String voip) {
        if (dao == null) {
            return;
        }
        WhereCondition groupCondition = RXGroupMemberDao.Properties.Belong.eq(groupId);
        WhereCondition voipCondition = RXGroupMemberDao.Properties.VoipAccount.eq(voip);
        QueryBuilder queryBuilder = dao.queryBuilder();
        // Both conditions are combined, so a row must satisfy the group test and the account test
        // to be deleted.
        queryBuilder.where(groupCondition, new WhereCondition[]{voipCondition});
        queryBuilder.buildDelete().executeDeleteWithoutDetachingEntities();
    }

    @Override
    public final AbstractDao createDao() {
        return DatabaseManager.getInstance().getDao(GroupMember2.class);
    }

    @Override
    public final void release() {
        mInstance = null;
    }

    /**
     * Lists the non-empty member accounts of one group with a single-column raw query. It returns
     * null when the dao is missing or when the group has no rows, never an empty list, so callers
     * must check for null.
     */
    public final ArrayList<String> listVoipAccounts(String groupId) {
        if (dao == null) {
            return null;
        }
        groupId = escapeSqlLiteral(groupId);
        String sql = TextJoiner.appendAndBuild(new StringBuilder("SELECT ").append(RXGroupMemberDao.Properties.VoipAccount.columnName)
                .append(" FROM RXGROUP_MEMBER WHERE "), RXGroupMemberDao.Properties.Belong.columnName, " = '", groupId, "'");
        Cursor cursor = ((DatabaseHolder) dao.getDatabase()).database.rawQuery(sql, null);
        // The cursor is closed on both paths, after reading it here and in the branch below when
        // it is empty.
        if (cursor != null && cursor.getCount() > 0) {
            ArrayList<String> accounts = new ArrayList<>();
            while (cursor.moveToNext()) {
                String account = cursor.getString(0);
                // Empty or null account values are skipped, so the list can be shorter than the
                // row count.
                if (!TextUtils.isEmpty(account)) {
                    accounts.add(account);
                }
            }
            cursor.close();
            return accounts;
        }
        if (cursor != null) {
            cursor.close();
        }
        return null;
    }

    /**
     * Loads the full entities of one group through the query builder, sorted by role ascending
     * like the raw queries; null when the dao is missing.
     */
    public final ArrayList listMembers(String groupId) {
        if (dao == null) {
            return null;
        }
        WhereCondition groupCondition = RXGroupMemberDao.Properties.Belong.eq(groupId);
        QueryBuilder queryBuilder = dao.queryBuilder();
        queryBuilder.where(groupCondition, new WhereCondition[0]);
        queryBuilder.orderAsc(RXGroupMemberDao.Properties.Role);
        return new ArrayList<>(queryBuilder.list());
    }

    public final boolean isAdmin(String groupId, String account) {
        // A group or account with no cached row counts as not admin.
        GroupMember2 member = getMember(groupId, account);
        boolean z = false;
        if (member != null) {
            // Roles 0 and 1 both count as admin.
            int role = member.getRole();
            if (role == 0 || role == 1) {
                z = true;
            }
        }
        MiscUtils.logBoolean("account is admin ", TAG, z);
        return z;
    }

    /**
     * Returns an open cursor over the members of one group whose role is 1, using the same eleven
     * columns in the same order as queryGroupMembers so parseMembers can read it. There is no
     * limit, and the caller must close the cursor.
     */
    public final com.tencent.wcdb.Cursor queryAdminMembers(String groupId) {
        if (dao == null) {
            return null;
        }
        groupId = escapeSqlLiteral(groupId);

        StringBuilder builder = new StringBuilder("SELECT RXGROUP_MEMBER.");
        builder.append(RXGroupMemberDao.Properties.VoipAccount.columnName);
        builder.append(" , RXEMPLOYEE.");
        builder.append(RXEmployeeDao.Properties.Unm.columnName);
        builder.append(" , RXEMPLOYEE.");
        builder.append(RXEmployeeDao.Properties.Url.columnName);
        builder.append(" , RXEMPLOYEE.");
        builder.append(RXEmployeeDao.Properties.Md5.columnName);
        builder.append(" , RXEMPLOYEE.");
        builder.append(RXEmployeeDao.Properties.Sex.columnName);
        builder.append(" , RXGROUP_MEMBER.");
        String roleColumn = RXGroupMemberDao.Properties.Role.columnName;
        builder.append(roleColumn);
        builder.append(" , RXGROUP_MEMBER.");
        builder.append(RXGroupMemberDao.Properties.DisplayName.columnName);
        builder.append(" , RXEMPLOYEE.");
        builder.append(RXEmployeeDao.Properties.Level.columnName);
        builder.append(" , RXEMPLOYEE.");
        builder.append(RXEmployeeDao.Properties.Mtel.columnName);
        builder.append(" , RXDEPARTMENT.");
        builder.append(RXDepartmentDao.Properties.Dnm.columnName);
        builder.append(" , RXEMPLOYEE.");
        builder.append(RXEmployeeDao.Properties.Up.columnName);
        builder.append(" FROM RXGROUP_MEMBER LEFT JOIN RXEMPLOYEE ON ");
        builder.append(RXGroupMemberDao.Properties.VoipAccount.columnName);
        builder.append(" = ");
        builder.append(RXEmployeeDao.Properties.Account.columnName);
        builder.append(" LEFT JOIN RXDEPARTMENT ON RXEMPLOYEE.");
        builder.append(RXEmployeeDao.Properties.Udid.columnName);
        builder.append(" = RXDEPARTMENT.");
        builder.append(RXDepartmentDao.Properties.Did.columnName);
        builder.append(" WHERE ");
        String belongColumn = RXGroupMemberDao.Properties.Belong.columnName;
        // The inlined group literal is followed directly by AND so the role test below joins the
        // same WHERE clause.
        EntityUtils.appendStrings(builder, belongColumn, " = '", groupId, "' AND ");
        // Only members whose role is 1.
        StringBuilder roleBuilder = builder.append(roleColumn).append(" = 1 ");

        String searchClause;
        if (StringUtils2.isEmpty("")) {
            searchClause = "";
        } else {
            StringBuilder searchBuilder = new StringBuilder(" AND ");
            EntityUtils.appendStrings(searchBuilder, RXEmployeeDao.Properties.Unm.columnName, " LIKE ? OR ", belongColumn, " = '");
            searchBuilder.append(groupId);
            searchBuilder.append("' AND ");
            EntityUtils.appendStrings(searchBuilder, RXEmployeeDao.Properties.Py.columnName, " LIKE ? OR ", belongColumn, " = '");
            searchBuilder.append(groupId);
            searchBuilder.append("' AND ");
            EntityUtils.appendStrings(searchBuilder, RXEmployeeDao.Properties.Mtel.columnName, " LIKE ? OR ", belongColumn, " = '");
            searchClause = SharedHelpers.appendAndBuild(searchBuilder.append(groupId).append("' AND "), RXEmployeeDao.Properties.Fnm.columnName, " LIKE ?");
        }

        String sql = TextJoiner.appendAndBuild(roleBuilder, searchClause, " ORDER BY ", roleColumn, " ASC ");
        SharedHelpers.logWithPrefix("querySubAll SQL = ", sql, TAG);
        SQLiteDatabase db = ((DatabaseHolder) dao.getDatabase()).database;
        String[] selectionArgs = !StringUtils2.isEmpty("") ? new String[]{"%%", "%%", "%%", "%%"} : null;
        com.tencent.wcdb.Cursor cursor = db.rawQuery(sql, selectionArgs);
        if (cursor != null) {
            Logger6.logVerboseTagged(TAG, "querySubAll COUNT " + cursor.getCount());
        }
        return cursor;
    }

    /**
     * Returns an open cursor over the group's members, leaving out the account from AppMgr.getUserId() and
     * every row whose role is 1. The select list and keyword filter depend on
     * AppConfig.IS_OPEN_PLUGIN_SWITCH. Null when the dao is missing.
     */
    public final com.tencent.wcdb.Cursor queryOtherMembers(String groupId, String keyword) {
        if (dao == null) {
            return null;
        }
        groupId = escapeSqlLiteral(groupId);
        // The current account is inlined as a literal too, so its quotes are doubled the same way
        // as the group id.
        String selfVoip = escapeSqlLiteral(AppMgr.getUserId());
        String voipColumn = RXGroupMemberDao.Properties.VoipAccount.columnName;
        String roleColumn = RXGroupMemberDao.Properties.Role.columnName;
        // With the switch off, the keyword is matched against the employee name, py, mobile and
        // fnm columns; with it on, only the group display name is searched.
        if (!AppConfig.IS_OPEN_PLUGIN_SWITCH) {
            // This select list has no Level column, so it holds ten columns and Mtel sits at index
            // 7 instead of 8 as in queryGroupMembers.
            StringBuilder builder = new StringBuilder("SELECT RXGROUP_MEMBER.");
            builder.append(voipColumn);
            builder.append(" , RXEMPLOYEE.");
            builder.append(RXEmployeeDao.Properties.Unm.columnName);
            builder.append(" , RXEMPLOYEE.");
            builder.append(RXEmployeeDao.Properties.Url.columnName);
            builder.append(" , RXEMPLOYEE.");
            builder.append(RXEmployeeDao.Properties.Md5.columnName);
            builder.append(" , RXEMPLOYEE.");
            builder.append(RXEmployeeDao.Properties.Sex.columnName);
            builder.append(" , RXGROUP_MEMBER.");
            builder.append(roleColumn);
            builder.append(" , RXGROUP_MEMBER.");
            builder.append(RXGroupMemberDao.Properties.DisplayName.columnName);
            builder.append(" , RXEMPLOYEE.");
            builder.append(RXEmployeeDao.Properties.Mtel.columnName);
            builder.append(" , RXDEPARTMENT.");
            builder.append(RXDepartmentDao.Properties.Dnm.columnName);
            builder.append(" , RXEMPLOYEE.");
            EntityUtils.appendStrings(builder, RXEmployeeDao.Properties.Up.columnName,
                    " FROM RXGROUP_MEMBER LEFT JOIN RXEMPLOYEE ON ", voipColumn, " = ");
            builder.append(RXEmployeeDao.Properties.Account.columnName);
            builder.append(" LEFT JOIN RXDEPARTMENT ON RXEMPLOYEE.");
            builder.append(RXEmployeeDao.Properties.Udid.columnName);
            builder.append(" = RXDEPARTMENT.");
            EntityUtils.appendStrings(builder, RXDepartmentDao.Properties.Did.columnName, " WHERE RXGROUP_MEMBER.", voipColumn, " != '");
            // The extra RXEMPLOYEE account test evaluates to NULL for members without an employee
            // row, which SQL treats as false, so this branch returns only members that have a
            // matching employee.
            EntityUtils.appendStrings(builder, selfVoip, "'  AND ", roleColumn, " != 1  AND RXEMPLOYEE.");
            EntityUtils.appendStrings(builder, RXEmployeeDao.Properties.Account.columnName, " != '", selfVoip, "'  AND ");
            EntityUtils.appendStrings(builder, RXGroupMemberDao.Properties.Belong.columnName, " = '", groupId, "'");
            // The keyword alternatives sit inside parentheses so the ORs cannot escape the group,
            // self and role tests; the four '?' match the four-element argument array.
            String sql = TextJoiner.appendAndBuild(builder,
                    StringUtils2.isEmpty(keyword) ? ""
                            : SharedHelpers.appendAndBuild(new StringBuilder(" AND (").append(RXEmployeeDao.Properties.Unm.columnName).append(" LIKE ?  OR ")
                            .append(RXEmployeeDao.Properties.Py.columnName).append(" LIKE ?  OR ").append(RXEmployeeDao.Properties.Mtel.columnName).append(" LIKE ?  OR "),
                            RXEmployeeDao.Properties.Fnm.columnName, " LIKE ? )"), " ORDER BY ", roleColumn, " ASC ");
            Logger6.logInfoTagged(TAG, "selfVoIP:" + selfVoip + ", sql:" + sql);
            String pattern = CompositeHelper.concatStrings("%", keyword, "%");
            SQLiteDatabase db = ((DatabaseHolder) dao.getDatabase()).database;
            String[] params = StringUtils2.isEmpty(keyword) ? null : new String[]{pattern, pattern, pattern, pattern};

            com.tencent.wcdb.Cursor ecCursor = db.rawQuery(sql, params);
            if (ecCursor != null) {
                Logger6.logVerboseTagged(TAG, "querySubAll COUNT " + ecCursor.getCount());
            }
            return ecCursor;
        }

        // Plugin-switch branch: same ten-column select, excluding self and role 1 only on the
        // member row, so members without employee data stay in the result.
        StringBuilder builder = new StringBuilder("SELECT RXGROUP_MEMBER.");
        builder.append(voipColumn);
        builder.append(" , RXEMPLOYEE.");
        builder.append(RXEmployeeDao.Properties.Unm.columnName);
        builder.append(" , RXEMPLOYEE.");
        builder.append(RXEmployeeDao.Properties.Url.columnName);
        builder.append(" , RXEMPLOYEE.");
        builder.append(RXEmployeeDao.Properties.Md5.columnName);
        builder.append(" , RXEMPLOYEE.");
        builder.append(RXEmployeeDao.Properties.Sex.columnName);
        builder.append(" , RXGROUP_MEMBER.");
        builder.append(roleColumn);
        builder.append(" , RXGROUP_MEMBER.");
        builder.append(RXGroupMemberDao.Properties.DisplayName.columnName);
        builder.append(" , RXEMPLOYEE.");
        builder.append(RXEmployeeDao.Properties.Mtel.columnName);
        builder.append(" , RXDEPARTMENT.");
        builder.append(RXDepartmentDao.Properties.Dnm.columnName);
        builder.append(" , RXEMPLOYEE.");
        EntityUtils.appendStrings(builder, RXEmployeeDao.Properties.Up.columnName,
                " FROM RXGROUP_MEMBER LEFT JOIN RXEMPLOYEE ON ", voipColumn, " = ");
        builder.append(RXEmployeeDao.Properties.Account.columnName);
        builder.append(" LEFT JOIN RXDEPARTMENT ON RXEMPLOYEE.");
        builder.append(RXEmployeeDao.Properties.Udid.columnName);
        builder.append(" = RXDEPARTMENT.");
        EntityUtils.appendStrings(builder, RXDepartmentDao.Properties.Did.columnName, " WHERE RXGROUP_MEMBER.", voipColumn, " != '");
        EntityUtils.appendStrings(builder, selfVoip, "'  AND ", roleColumn, " != 1  AND ");
        EntityUtils.appendStrings(builder, RXGroupMemberDao.Properties.Belong.columnName, " = '", groupId, "'");
        // Only one '?' here, matched by the one-element argument array below.
        String sql = TextJoiner.appendAndBuild(builder,
                StringUtils2.isEmpty(keyword) ? "" : SharedHelpers.appendAndBuild(new StringBuilder(" AND ("), RXGroupMemberDao.Properties.DisplayName.columnName, " LIKE ?  )"),
                " ORDER BY ", roleColumn, " ASC ");
        Logger6.logInfoTagged(TAG, "selfVoIP:" + selfVoip + ", sql:" + sql);
        String pattern = CompositeHelper.concatStrings("%", keyword, "%");
        SQLiteDatabase db = ((DatabaseHolder) dao.getDatabase()).database;
        String[] params = StringUtils2.isEmpty(keyword) ? null : new String[]{pattern};
        com.tencent.wcdb.Cursor ecCursor = db.rawQuery(sql, params);
        if (ecCursor != null) {
            Logger6.logVerboseTagged(TAG, "querySubAll COUNT " + ecCursor.getCount());
        }
        return ecCursor;
    }

    /**
     * Like queryGroupMembers, with the same eleven columns in the same order, but it leaves out
     * the account from AppMgr.getUserId(). The keyword is searched across the group display name and four
     * employee columns, and a positive limit caps the rows. The caller closes the returned cursor.
     */
    public final com.tencent.wcdb.Cursor queryGroupMembersExcludingSelf(int limit, String groupId, String keyword) {
        if (dao == null) {
            return null;
        }
        groupId = escapeSqlLiteral(groupId);
        String selfVoip = escapeSqlLiteral(AppMgr.getUserId());
        String voipColumn = RXGroupMemberDao.Properties.VoipAccount.columnName;
        String accountColumn = RXEmployeeDao.Properties.Account.columnName;

        StringBuilder builder = new StringBuilder("SELECT RXGROUP_MEMBER.");
        builder.append(voipColumn);
        builder.append(" , RXEMPLOYEE.");
        builder.append(RXEmployeeDao.Properties.Unm.columnName);
        builder.append(" , RXEMPLOYEE.");
        builder.append(RXEmployeeDao.Properties.Url.columnName);
        builder.append(" , RXEMPLOYEE.");
        builder.append(RXEmployeeDao.Properties.Md5.columnName);
        builder.append(" , RXEMPLOYEE.");
        builder.append(RXEmployeeDao.Properties.Sex.columnName);
        builder.append(" , RXGROUP_MEMBER.");
        builder.append(RXGroupMemberDao.Properties.Role.columnName);
        builder.append(" , RXGROUP_MEMBER.");
        builder.append(RXGroupMemberDao.Properties.DisplayName.columnName);
        builder.append(" , RXEMPLOYEE.");
        builder.append(RXEmployeeDao.Properties.Level.columnName);
        builder.append(" , RXEMPLOYEE.");
        builder.append(RXEmployeeDao.Properties.Mtel.columnName);
        builder.append(" , RXDEPARTMENT.");
        builder.append(RXDepartmentDao.Properties.Dnm.columnName);
        builder.append(" , RXEMPLOYEE.");
        EntityUtils.appendStrings(builder, RXEmployeeDao.Properties.Up.columnName,
                " FROM RXGROUP_MEMBER LEFT JOIN RXEMPLOYEE ON ", voipColumn, " = ");
        builder.append(accountColumn);
        builder.append(" LEFT JOIN RXDEPARTMENT ON RXEMPLOYEE.");
        builder.append(RXEmployeeDao.Properties.Udid.columnName);
        builder.append(" = RXDEPARTMENT.");
        EntityUtils.appendStrings(builder, RXDepartmentDao.Properties.Did.columnName, " WHERE RXGROUP_MEMBER.", voipColumn, " != '");
        builder.append(selfVoip);
        builder.append("'  AND ");
        EntityUtils.appendStrings(builder, RXGroupMemberDao.Properties.Belong.columnName, " = '", groupId, "'");
        // Five '?' placeholders inside one parenthesized OR group; the argument array below must
        // keep five entries in the same count.
        String sql = SharedHelpers.appendAndBuild(builder.append(StringUtils2.isEmpty(keyword) ? ""
                : SharedHelpers.appendAndBuild(new StringBuilder(" AND (").append(RXGroupMemberDao.Properties.DisplayName.columnName).append(" LIKE ? OR RXEMPLOYEE.")
                .append(RXEmployeeDao.Properties.Unm.columnName).append(" LIKE ? OR ").append(RXEmployeeDao.Properties.Py.columnName).append(" LIKE ? OR ")
                .append(RXEmployeeDao.Properties.Mtel.columnName).append(" LIKE ? OR "), RXEmployeeDao.Properties.Fnm.columnName, " LIKE ?)"))
                .append(" ORDER BY "), RXGroupMemberDao.Properties.Role.columnName, " ASC ");

        // As in queryGroupMembers, a limit of zero or less means no LIMIT clause.
        if (limit > 0) {
            sql = MiscUtils.appendLimit(limit, sql, " LIMIT ");
        }

        SharedHelpers.logWithPrefix("querySubAll SQL = ", sql, TAG);
        SQLiteDatabase db = ((DatabaseHolder) dao.getDatabase()).database;

        String[] selectionArgs = null;
        if (!StringUtils2.isEmpty(keyword)) {
            selectionArgs = new String[]{
                    CompositeHelper.concatStrings("%", keyword, "%"),
                    CompositeHelper.concatStrings("%", keyword, "%"),
                    CompositeHelper.concatStrings("%", keyword, "%"),
                    CompositeHelper.concatStrings("%", keyword, "%"),
                    CompositeHelper.concatStrings("%", keyword, "%")
            };
        }

        com.tencent.wcdb.Cursor cursor = db.rawQuery(sql, selectionArgs);
        if (cursor != null) {
            Logger6.logVerboseTagged(TAG, "querySubAll COUNT " + cursor.getCount());
        }
        return cursor;
    }

    /**
     * Converts each SDK member with GroupMember2.fromEcMember and passes the whole batch to
     * saveList at once; an empty input list leads to an empty save.
     */
    public final void saveMembers(List<ECGroupMember> members) {
        ArrayList<GroupMember2> groupMembers = new ArrayList<>();
        for (ECGroupMember member : members) {
            groupMembers.add(GroupMember2.fromEcMember(member));
        }
        saveList(groupMembers, true);
    }

    /**
     * Searches one group's members other than the current account, matching the keyword after its
     * LIKE wildcard characters are rewritten. It returns an open cursor, or null without a dao,
     * and the columns and searched fields depend on AppConfig.IS_OPEN_PLUGIN_SWITCH.
     */
    public final com.tencent.wcdb.Cursor queryMembersLike(String groupId, String keyword) {
        if (dao == null) {
            return null;
        }
        groupId = escapeSqlLiteral(groupId);
        String selfVoip = escapeSqlLiteral(AppMgr.getUserId());

        // Prefixes LIKE wildcards and the '/' escape character in the keyword with '/'.
        String safeKeyword = !StringUtils2.isEmpty(keyword) && (keyword.contains("%") || keyword.contains("_") || keyword.contains("/"))
                ? keyword.replace("/", "//").replace("%", "/%").replace("_", "/_") : keyword;

        String voipColumn = RXGroupMemberDao.Properties.VoipAccount.columnName;

        // Switch off: ten columns with no Level column, keyword matched against employee name, py,
        // mobile and fnm, and self excluded on both the member row and the employee row.
        if (!AppConfig.IS_OPEN_PLUGIN_SWITCH) {
            StringBuilder builder = new StringBuilder("SELECT RXGROUP_MEMBER.");
            builder.append(voipColumn);
            builder.append(" , RXEMPLOYEE.");
            builder.append(RXEmployeeDao.Properties.Unm.columnName);
            builder.append(" , RXEMPLOYEE.");
            builder.append(RXEmployeeDao.Properties.Url.columnName);
            builder.append(" , RXEMPLOYEE.");
            builder.append(RXEmployeeDao.Properties.Md5.columnName);
            builder.append(" , RXEMPLOYEE.");
            builder.append(RXEmployeeDao.Properties.Sex.columnName);
            builder.append(" , RXGROUP_MEMBER.");
            builder.append(RXGroupMemberDao.Properties.Role.columnName);
            builder.append(" , RXGROUP_MEMBER.");
            builder.append(RXGroupMemberDao.Properties.DisplayName.columnName);
            builder.append(" , RXEMPLOYEE.");
            builder.append(RXEmployeeDao.Properties.Mtel.columnName);
            builder.append(" , RXDEPARTMENT.");
            builder.append(RXDepartmentDao.Properties.Dnm.columnName);
            builder.append(" , RXEMPLOYEE.");
            EntityUtils.appendStrings(builder, RXEmployeeDao.Properties.Up.columnName,
                    " FROM RXGROUP_MEMBER LEFT JOIN RXEMPLOYEE ON ", voipColumn, " = ");
            builder.append(RXEmployeeDao.Properties.Account.columnName);
            builder.append(" LEFT JOIN RXDEPARTMENT ON RXEMPLOYEE.");
            builder.append(RXEmployeeDao.Properties.Udid.columnName);
            builder.append(" = RXDEPARTMENT.");
            EntityUtils.appendStrings(builder, RXDepartmentDao.Properties.Did.columnName, " WHERE RXGROUP_MEMBER.", voipColumn, " != '");
            builder.append(selfVoip);
            builder.append("'  AND RXEMPLOYEE.");
            EntityUtils.appendStrings(builder, RXEmployeeDao.Properties.Account.columnName, " != '", selfVoip, "'  AND ");
            EntityUtils.appendStrings(builder, RXGroupMemberDao.Properties.Belong.columnName, " = '", groupId, "'");
            String sql = SharedHelpers.appendAndBuild(builder.append(StringUtils2.isEmpty(safeKeyword) ? ""
                    : SharedHelpers.appendAndBuild(new StringBuilder(" AND (").append(RXEmployeeDao.Properties.Unm.columnName).append(" LIKE ? ESCAPE '/'  OR ")
                    .append(RXEmployeeDao.Properties.Py.columnName).append(" LIKE ? ESCAPE '/'  OR ").append(RXEmployeeDao.Properties.Mtel.columnName).append(" LIKE ? ESCAPE '/'  OR "),
                    RXEmployeeDao.Properties.Fnm.columnName, " LIKE ? ESCAPE '/' )")).append(" ORDER BY "), RXGroupMemberDao.Properties.Role.columnName, " ASC ");
            Logger6.logInfoTagged(TAG, "selfVoIP:" + selfVoip + ", sql:" + sql);
            // The rewritten keyword goes between '%' signs; keyword 50% becomes 50/% and the bound
            // pattern becomes %50/%%.
            String pattern = CompositeHelper.concatStrings("%", safeKeyword, "%");

            SQLiteDatabase db = ((DatabaseHolder) dao.getDatabase()).database;
            // Emptiness is tested on the rewritten keyword, which is empty exactly when the
            // original is, so the placeholder count and argument count always agree.
            String[] selectionArgs = StringUtils2.isEmpty(safeKeyword) ? null : new String[]{pattern, pattern, pattern, pattern};

            com.tencent.wcdb.Cursor cursor = db.rawQuery(sql, selectionArgs);
            if (cursor != null) {
                Logger6.logVerboseTagged(TAG, "querySubAll COUNT " + cursor.getCount());
            }
            return cursor;
        }

        // Switch on: eleven columns including Level, self excluded only on the member row, and the
        // keyword matched against the group display name alone.
        StringBuilder builder = new StringBuilder("SELECT RXGROUP_MEMBER.");
        builder.append(voipColumn);
        builder.append(" , RXEMPLOYEE.");
        builder.append(RXEmployeeDao.Properties.Unm.columnName);
        builder.append(" , RXEMPLOYEE.");
        builder.append(RXEmployeeDao.Properties.Url.columnName);
        builder.append(" , RXEMPLOYEE.");
        builder.append(RXEmployeeDao.Properties.Md5.columnName);
        builder.append(" , RXEMPLOYEE.");
        builder.append(RXEmployeeDao.Properties.Sex.columnName);
        builder.append(" , RXGROUP_MEMBER.");
        builder.append(RXGroupMemberDao.Properties.Role.columnName);
        builder.append(" , RXGROUP_MEMBER.");
        builder.append(RXGroupMemberDao.Properties.DisplayName.columnName);
        builder.append(" , RXEMPLOYEE.");
        builder.append(RXEmployeeDao.Properties.Level.columnName);
        builder.append(" , RXEMPLOYEE.");
        builder.append(RXEmployeeDao.Properties.Mtel.columnName);
        builder.append(" , RXDEPARTMENT.");
        builder.append(RXDepartmentDao.Properties.Dnm.columnName);
        builder.append(" , RXEMPLOYEE.");
        EntityUtils.appendStrings(builder, RXEmployeeDao.Properties.Up.columnName,
                " FROM RXGROUP_MEMBER LEFT JOIN RXEMPLOYEE ON ", voipColumn, " = ");
        builder.append(RXEmployeeDao.Properties.Account.columnName);
        builder.append(" LEFT JOIN RXDEPARTMENT ON RXEMPLOYEE.");
        builder.append(RXEmployeeDao.Properties.Udid.columnName);
        builder.append(" = RXDEPARTMENT.");
        builder.append(RXDepartmentDao.Properties.Did.columnName);
        builder.append(" WHERE ");
        // Here the group test comes first and the self test follows, joined by AND inside one
        // WHERE clause.
        EntityUtils.appendStrings(builder, RXGroupMemberDao.Properties.Belong.columnName, " = '", groupId, "' AND RXGROUP_MEMBER.");
        EntityUtils.appendStrings(builder, voipColumn, " != '", selfVoip, "' ");
        String sql = SharedHelpers.appendAndBuild(builder.append(StringUtils2.isEmpty(safeKeyword) ? ""
                : SharedHelpers.appendAndBuild(new StringBuilder(" AND ("), RXGroupMemberDao.Properties.DisplayName.columnName, " LIKE ? ESCAPE '/'  )"))
                .append(" ORDER BY "), RXGroupMemberDao.Properties.Role.columnName, " ASC ");
        Logger6.logInfoTagged(TAG, "selfVoIP:" + selfVoip + ", sql:" + sql);
        String pattern = CompositeHelper.concatStrings("%", safeKeyword, "%");

        SQLiteDatabase db = ((DatabaseHolder) dao.getDatabase()).database;
        // A single pattern for the single '?' in the display-name filter.
        String[] selectionArgs = StringUtils2.isEmpty(safeKeyword) ? null : new String[]{pattern};

        com.tencent.wcdb.Cursor cursor = db.rawQuery(sql, selectionArgs);
        if (cursor != null) {
            Logger6.logVerboseTagged(TAG, "querySubAll COUNT " + cursor.getCount());
        }
        return cursor;
    }

    /** Doubles single quotes so the value can sit inside a quoted SQL literal. */
    private static String escapeSqlLiteral(String value) {
        // Null passes through as null, so callers that inline a null group id get the text null
        // inside the quotes.
        return value == null ? null : value.replace("'", "''");
    }
}
