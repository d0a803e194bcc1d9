/*
 * Builds the rows for picking a contact from recent conversations: one section header row, an
 * optional file-helper row, then one row per cursor row. The constructor fixes this header layout
 * and opens the cursor. createDataItem maps a list position to a header or to a cursor row, and
 * getCount adds the header rows to the cursor size. finish closes the cursor, so it must come
 * after the last createDataItem call.
 */
package app.core;

import android.database.Cursor;

import com.yuntongxun.plugin.greendao3.helper.RXEmployee;
import com.yuntongxun.plugin.rxcontacts.R;
import com.yuntongxun.plugin.rxcontacts.RXBaseSelectContactUI;

public final class RecentConversationAdapter extends AlphabetContactAdapter {
    private static final String TAG = "RongXin.RecentConversationAdapter";
    /**
     * Always 0 after construction, so position 0 is always the section header; the MAX_VALUE
     * default matches no position.
     */
    private int mRecentStart = Integer.MAX_VALUE;  // 最近会话条目的位置
    private Cursor mCursor;
    /**
     * Rows placed before the first cursor row: 1, or 2 when the file-helper row is shown.
     */
    private int mHeaderCount;
    /**
     * Stays MAX_VALUE when no file-helper row is shown, and the cursor offset in createDataItem
     * then treats it as no extra row.
     */
    private int mFileHelper = Integer.MAX_VALUE;  // 文件助手条目位置
    private boolean mContainFileHelper;
    private boolean isFilterSpecialFoucus = false;  // 是否过滤重点关注对象
    private boolean filterGroup;

    /**
     * Any key at all switches to the query that leaves out special-focus entries. With no
     * registered callback the cursor stays null, and only the header rows are counted.
     */
    public RecentConversationAdapter(RXBaseSelectContactUI bindListener, boolean containsChat, boolean containsGroup, boolean multiSelect, String... key) {
        super(bindListener, multiSelect);
        this.mContainFileHelper = containsChat;
        this.filterGroup = containsGroup;
        // 如果有需要过滤的对象
        if (key.length > 0) {
            this.isFilterSpecialFoucus = true;
        }
        Logger6.logInfoTagged(TAG, "resetData");
        // 关闭原有的 Cursor
        if (this.mCursor != null) {
            this.mCursor.close();
            this.mCursor = null;
        }
        this.mRecentStart = 0;  // 最近位置(第0个)
        this.mHeaderCount++;
        // 如果包含文件传输助手
        if (this.mContainFileHelper) {
            // Example: the header sits at 0 and the file helper at 1, so the first cursor row
            // appears at position 2.
            this.mFileHelper = mRecentStart + 1;   // 文件助手放到第1个
            this.mHeaderCount++;
        }
        // 获取最近会话
        ContactNavigator callback = EnterpriseManager.getCallback();
        if (callback != null) {
            if (this.isFilterSpecialFoucus) {
                mCursor = callback.getRecentCursorExceptSpecialFoucus(false, this.filterGroup);
            } else {
                mCursor = callback.getRecentCursor(false, this.filterGroup);
            }
        }
        this.clearCache();
    }

    @Override
    public SelectableItem createDataItem(int n) {
        // 最近
        if (this.mRecentStart == n) {
            LetterSection letterContactItem = new LetterSection(n);
            letterContactItem.letter = this.mBindListener.getActivity().getResources().getString(R.string.ytx_recent_contact);
            return letterContactItem;
        }
        // 文件助手
        if (this.mFileHelper == n) {
            ContactSelectItem contactSelectItem = new ContactSelectItem(n);
            RXEmployee employee = new RXEmployee();
            employee.setAccount("~ytxfa");
            employee.setUnm(this.mBindListener.getActivity().getString(R.string.transfer_file_name));
            contactSelectItem.employee = employee;
            contactSelectItem.isMultiSelect = this.isMultiSelect();

            return contactSelectItem;
        }

        // Cursor位置 = 当前位置 - 文件助手位置 - 1
        int mCursorPosition = n - (this.mFileHelper == Integer.MAX_VALUE ? 0 : this.mFileHelper) - 1;
        // A missing cursor or a position past its end is logged and returns null.
        if (this.mCursor != null && this.mCursor.moveToPosition(mCursorPosition)) {
            ContactSelectItem contactSelectItem = new ContactSelectItem(n);

            // Column 0 holds the account, and columns 3 to 9 feed the setters below in that order.
            String userAccount = this.mCursor.getString(0);
            RXEmployee employee = new RXEmployee();
            employee.setAccount(userAccount);
            // Column 1 is the default name. Accounts starting with G in either case replace it
            // with column 2, and the fixed helper account gets the same localized label as the
            // dedicated helper row.
            employee.setUnm(this.mCursor.getString(1));

            // 如果是群组
            if (employee.getAccount().toUpperCase().startsWith("G")) {
                employee.setUnm(this.mCursor.getString(2));
            } else if (employee.getAccount().equals("~ytxfa")) {
                employee.setUnm(this.mBindListener.getActivity().getString(R.string.transfer_file_name));
            }
            employee.setOrder(this.mCursor.getString(3));
            employee.setDepartmentName(this.mCursor.getString(4));
            employee.setLevel(this.mCursor.getString(5));
            employee.setMtel(this.mCursor.getString(6));
            employee.setUp(this.mCursor.getString(7));
            employee.setUserStatus(this.mCursor.getString(8));
            employee.setPersonLevel(this.mCursor.getString(9));

            contactSelectItem.employee = employee;
            contactSelectItem.isMultiSelect = this.isMultiSelect();
            return contactSelectItem;

        } else {
            MiscUtils.logWithValue(n, "create Data Item Error position=", TAG);
            return null;
        }
    }

    @Override
    public void finish() {
        super.finish();
        Logger6.logInfoTagged(TAG, "finish!");
        // Once the cursor is closed and nulled, getCount returns only the header count and cursor
        // positions yield null.
        if (this.mCursor != null) {
            this.mCursor.close();
            this.mCursor = null;
        }
    }

    @Override
    public int getCount() {
        // Example: 5 recent rows with the file helper give 5 + 2 = 7 positions.
        if (this.mCursor != null) {
            return this.mCursor.getCount() + this.mHeaderCount;
        }
        return this.mHeaderCount;
    }
}
