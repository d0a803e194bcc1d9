/*
 * Shows the contacts tab: a ListView with a ContactEntranceView header that carries entry counts,
 * rows from ContactAdapter, a pull-down view that triggers refreshes, and an alphabet bar for
 * jumping to letters. onActivityCreated wires the views, listeners and adapter and registers the
 * listed broadcast actions. handleReceiver, onResume, the pull-down refresh and becoming visible
 * then refresh the header counts and reload the adapter. ListView positions count the entrance
 * header first, and the adapter mixes letter rows in with cursor rows, so a list position drops
 * the header count and then the letter rows before it reaches a cursor row. The adapter owns its
 * cursor and is released in onDestroy.
 */
package app.core;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.database.MergeCursor;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.SparseArray;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.FragmentActivity;

import com.brivatia.sunlogin.entity.EntityUtils;
import com.yuntongxun.plugin.common.common.base.RXPullDownView;
import com.yuntongxun.plugin.common.ui.base.AlphabetScrollBar;
import com.yuntongxun.plugin.common.ui.base.VerticalScrollBar;
import com.yuntongxun.plugin.greendao3.helper.RXDepartmentDao;
import com.yuntongxun.plugin.greendao3.helper.RXEmployee;
import com.yuntongxun.plugin.rxcontacts.R;
import com.yuntongxun.plugin.rxcontacts.contact.ContactEntranceView;
import com.yuntongxun.plugin.rxcontacts.localcontacts.ArrayLists;

import java.util.ArrayList;
import java.util.HashMap;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ContactTabFragment extends BaseFragment5 implements AdapterView.OnItemClickListener,
        VerticalScrollBar.LetterListener {

    private static final String TAG = "RongXin.TabContactFragment";
    private ListView mListView;
    private ContactAdapter mContactAdapter;
    private RXPullDownView mPullDownView;
    private ContactEntranceView mEntranceView;
    private View mSearchView;
    private TextView mEmptyView;
    private AlphabetScrollBar mScrollBar;
    private View mLoadingView;
    private Animation mFadedInAnimation;
    private Animation mFadedOutAnimation;

    @Override
    public final int getLayoutId() {
        return R.layout.ytx_tab_contact;
    }

    @Override
    public final BasePresenter getPresenter() {
        return null;
    }

    /**
     * Guards the one-time RemarkPrewarmTask in onResume; it is per fragment instance, so a new
     * instance prewarms again.
     */
    private boolean hasPrewarmedRemark = false;

    /**
     * Registered as the pull-down view's top-refresh listener. It re-reads every header count and
     * reloads the rows, and does nothing once the activity is gone or finishing, because the count
     * updates call getActivity().getString.
     */
    private RXPullDownView.OnStartTopRefreshListener mOnRefreshAdapterDataListener = new RXPullDownView.OnStartTopRefreshListener() {
        @Override
        public void onStartTopRefresh() {
            if (getActivity() == null || getActivity().isFinishing()) {
                return;
            }

            updateMyGroupCount();
            updateEnterpriseCount();
            updateOfficialAccountCount();
            updateAlphabetBar();
            updateMobileFriendCount();
            updateSpecialFocusCount();
            if (mContactAdapter != null) {
                mContactAdapter.reload();
            }

            mPullDownView.setTopViewRefreshing(false);
        }
    };

    /**
     * Registered as the scroll-bottom listener: true when the last child's bottom lies within the
     * list height and the last visible position is the final row. After addHeaderView,
     * getAdapter() returns a header-wrapping adapter whose count includes the entrance view,
     * matching getLastVisiblePosition; for example, 1 header and 20 rows give a count of 21, so
     * the end is position 20.
     */
    private RXPullDownView.OnViewScrollBottomListener mOnListViewBottomListener = new RXPullDownView.OnViewScrollBottomListener() {

        @Override
        public boolean isViewBottom() {
            final View lastChild = mListView.getChildAt(mListView
                    .getChildCount() - 1);
            // An empty list has no child, which counts as not at the bottom.
            if (null == lastChild) {
                return false;
            }
            return (lastChild.getBottom() <= mListView.getHeight())
                    && ((mListView.getLastVisiblePosition() == mListView.getAdapter().getCount() - 1));
        }
    };

    /**
     * Registered as the scroll-top listener; true only when the child at index
     * getFirstVisiblePosition() exists and its top is exactly 0.
     */
    private RXPullDownView.OnViewScrollTopListener mOnListViewTopListener = new RXPullDownView.OnViewScrollTopListener() {

        @Override
        public boolean isViewTop() {
            final View firstChild = mListView.getChildAt(mListView.getFirstVisiblePosition());
            return null != firstChild && firstChild.getTop() == 0;
        }
    };


    /**
     * Online flags looked up by member.getAccount() in the adapter, where the value "1" selects the on-line
     * label. The fragment creates the map and passes the same instance to the adapter.
     */
    private HashMap<String, String> isOnline;

    @Override
    public final void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // mEntranceView is kept across calls, so on a repeat call the old adapter is released and
        // the header detached before it is added again below.
        if (mListView != null) {
            mListView.setAdapter(null);
            if (mContactAdapter != null) {
                mContactAdapter.release();
            }
            if (mEntranceView != null) {
                mListView.removeHeaderView(mEntranceView);
            }
        }

        isOnline = new HashMap<>();

        mListView = (ListView) findViewById(R.id.ytx_list);
        mPullDownView = (RXPullDownView) findViewById(R.id.pull_down_view);
        mPullDownView.setTopViewVisibility(true);
        mPullDownView.setIsTopShowAll(false);
        mPullDownView.setIsBottomShowAll(true);
        mPullDownView.setOnStartTopRefreshListener(mOnRefreshAdapterDataListener);
        mPullDownView.setOnViewScrollTopListener(mOnListViewTopListener);
        mPullDownView.setOnViewScrollBottomListener(mOnListViewBottomListener);
        mEmptyView = (TextView) findViewById(R.id.ytx_empty_tv);
        mScrollBar = (AlphabetScrollBar) findViewById(R.id.ytx_scroll_bar);
        mLoadingView = findViewById(R.id.loading_tips_area);
        // The constructor calls reload, so the enterprise cursor is queried here.
        mContactAdapter = new ContactAdapter(getActivity(), isOnline);

        if (mEntranceView == null) {
            mEntranceView = new ContactEntranceView(getActivity());
        }

        mSearchView = mEntranceView.findViewById(R.id.ytx_search_holder);
        // The search holder is hidden when AppConfig.IS_SHOW_FRIEND is true and shown otherwise.
        mSearchView.setVisibility(AppConfig.IS_SHOW_FRIEND ? View.GONE : View.VISIBLE);
        // The holder opens the global search page. The caller code is read as 2, SearchUI's own
        // default, since only the launcher (1) and the group list (3) pass other codes.
        mSearchView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                android.graphics.Rect rect = new android.graphics.Rect();
                v.getGlobalVisibleRect(rect);
                RouterHelper.getInstance()
                        .build("/plugin_search/SearchUI")
                        .withInt("FROM", 2)
                        .withInt("rectTop", rect.top)
                        .withInt("searchMode", com.yuntongxun.plugin.common.AppMgr.getSearchMode())
                        .withTransition(0, 0)
                        .navigation();
            }
        });

        // The header goes in before setAdapter, so list positions are offset by the header count,
        // which onItemClick subtracts and getPositionForLetter adds.
        mListView.addHeaderView(mEntranceView);
        mListView.setAdapter(mContactAdapter);
        mListView.setOnItemClickListener(this);
        mLoadingView.setVisibility(View.GONE);
        mScrollBar.setOnLettersTouchListener(this);

        // Every action here has a branch in handleReceiver; only DOWNLOAD_ENTERPRISE_SUCCESS comes
        // from IntentActions, the rest are literal strings.
        String[] filter = new String[]{
                "com.yuntongxun.laidian.intent.ACTION_FRIEND_INIT",
                // sync group
                "com.yuntongxun.rongxin.ACTION_SYNC_GROUP",
                "com.yuntongxun.laidian.intent.ACTION_OFFICIAL_ACCOUNT_INIT",
                "com.yuntongxun.laidian.intent.ACTION_SPECIAL_FOCUS_CONTACT_INIT",
                IntentActions.DOWNLOAD_ENTERPRISE_SUCCESS,
                "com.yuntongxun.rongxin.intent.ACCOUT_INIT_CONTACTS",
                "com.yuntongxun.action.intent.ACTION_GROUP_STATUS_CHANGE",
                "com.yuntonxun.ecdemo.ACTION_GROUP_DEL",
                "com.yuntongxun.laidian.intent.ACTION_UPDATE_CURRENT_ACCOUNT_INFO",
                "com.yuntongxun.rongxin.ACTION_CONTACT_SYNC_COMPLETE"
        };

        registerReceiver(filter);
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        // Releasing closes the cursor and drops the context; nulling the field makes the guarded
        // reload calls in the listeners and handleReceiver skip the adapter after destruction.
        if (mContactAdapter != null) {
            mContactAdapter.release();
            mContactAdapter = null;
        }
        mPullDownView = null;
    }

    @Override
    public final void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Subtracting the header count gives the adapter position: with 1 header, tapped position
        // 3 becomes 2. Taps on the entrance header itself (position 0) fall outside this branch.
        int headerViewsCount = mListView.getHeaderViewsCount();
        if (position >= headerViewsCount) {
            position = position - headerViewsCount;
            if (mContactAdapter == null || mContactAdapter.getItem(position) == null) {
                return;
            }

            // Letter rows return a String from getItem and are not opened.
            if (!(mContactAdapter.getItem(position) instanceof RXEmployee)) {
                Logger6.logVerboseTagged(TAG, "onItemClick label click. ");
                return;
            }

            RXEmployee employee = (RXEmployee) mContactAdapter.getItem(position);
            if (employee == null) {
                ToastUtil2.showToastRes(R.string.contact_none, Toast.LENGTH_SHORT);
                return;
            }

            EnterpriseManager.openEmployee(getContext(), employee);
        }
    }

    /**
     * Receives a letter from the alphabet bar: a result of 0 selects the top row, a positive
     * position is scrolled flush to the top edge, and -1 for an unknown letter only logs.
     */
    @Override
    public final void onLetter(String header) {
        if (mContactAdapter != null) {
            int selectPosition = mContactAdapter.getPositionForLetter(header, mListView);
            if (selectPosition == 0) {
                mListView.setSelection(0);
            } else if (selectPosition > 0) {
                mListView.setSelectionFromTop(selectPosition, 0);
            } else {
                Logger6.logInfoTagged(TAG, "Select unkown head selectPosition=" + selectPosition + " | header=" + header);
            }
        }
    }

    /**
     * Adapter over one cursor plus letter rows. Keys of mLetters are letter rows, and every other
     * position maps to a cursor row once the letter rows before it are skipped. reload must run
     * before any read, because it creates mLetters and headerPosMap.
     */
    public static final class ContactAdapter extends BaseAdapter {

        private static final String TAG = "RongXin.ContactAdapter";

        /**
         * Letter to adapter position, without the ListView header; getPositionForLetter adds that
         * header count.
         */
        private HashMap<String, Integer> headerPosMap;
        private Context mContext;
        private Cursor mCursor;
        /**
         * Adapter position to letter; its size is added to the cursor rows in getCount.
         */
        private SparseArray<String> mLetters;
        /**
         * Position that yields the special-focus label; while it holds Integer.MAX_VALUE, no
         * ordinary list position matches it.
         */
        private int mSpecialIndex = Integer.MAX_VALUE;
        private HashMap<String, String> isOnline;

        public ContactAdapter(FragmentActivity context, HashMap isOnline) {
            this.mContext = context;
            this.headerPosMap = null;
            this.mLetters = null;
            this.isOnline = isOnline;
            reload();
        }

        /**
         * After release, mLetters is null, so getCount and getItem must not run again until reload
         * recreates it.
         */
        public final void release() {
            Logger6.logInfoTagged(TAG, "finish!");
            if (mCursor != null) {
                mCursor.close();
                mCursor = null;
            }
            mContext = null;
            headerPosMap = null;
            mLetters = null;
        }

        public final int getPositionForLetter(String header, ListView contactView) {
            // "!" always maps to 0, which onLetter turns into setSelection(0). A known letter adds
            // the header count: with 1 header and "B" stored at 4, the result is 5. An unknown
            // letter or an empty map gives -1.
            if (header.equals("!")) {
                return 0;
            }

            if (headerPosMap != null && headerPosMap.size() > 0) {
                if (headerPosMap.containsKey(header)) {
                    int pos = headerPosMap.get(header);
                    return contactView.getHeaderViewsCount() + pos;
                }
            }
            return -1;
        }

        /**
         * Rebuilds from scratch: clears both maps, closes the old cursor before querying, resets
         * mSpecialIndex, then takes the enterprise cursor from EnterpriseManager's callback.
         */
        public final void reload() {
            if (headerPosMap != null) {
                headerPosMap.clear();
            } else {
                headerPosMap = new HashMap<>();
            }
            if (mCursor != null) {
                mCursor.close();
                mCursor = null;
            }

            if (mLetters != null) {
                mLetters.clear();
            } else {
                mLetters = new SparseArray<>();
            }
            mSpecialIndex = Integer.MAX_VALUE;

            Logger6.logVerboseTagged(TAG, "headerPosMap= " + headerPosMap.toString());

            ArrayLists<Cursor> mMergerCursor = new ArrayLists<>();
            Cursor mEnterpriseCur = EnterpriseManager.getCallback().getRecentCursor(false, true);

            // Only a non-empty cursor is wrapped in the MergeCursor; an empty one is closed at
            // once, leaving mCursor null, so getCount falls back to the letter rows alone.
            if (mEnterpriseCur != null
                    && mEnterpriseCur.getCount() > 0) {
                mMergerCursor.add(mEnterpriseCur);
            } else if (mEnterpriseCur != null) {
                mEnterpriseCur.close();
            }

            if (mMergerCursor.size() > 0) {
                mCursor = new MergeCursor(mMergerCursor.toArray(new Cursor[mMergerCursor.size()]));
            }

            // Notifies even when nothing was loaded, so rows from the closed cursor are not shown
            // again.
            notifyDataSetChanged();
        }

        @Override
        public final int getCount() {
            // Total rows are cursor rows plus letters: 12 cursor rows and 3 letters give 15.
            int count = 0;
            if (mCursor != null) {
                count = mCursor.getCount();
            }

            count += mLetters.size();
            return count;
        }

        @Override
        @SuppressLint("Range")
        public final Object getItem(int position) {
            if (position == mSpecialIndex) {
                return mContext.getString(R.string.special_focus);
            }
            if (mLetters.indexOfKey(position) >= 0) {
                return mLetters.get(position);
            }

            // skip the letter headers placed before this position
            int offset = 0;
            // For example, with letter rows at 0 and 3, position 5 counts 2 of them, giving cursor
            // index 3.
            for (int i = position; i >= 0 && offset <= mLetters.size(); i--) {
                if (mLetters.indexOfKey(i) >= 0) {
                    offset++;
                }
            }
            int index = position - offset;
            // Reaching here needs a non-null mCursor; with no cursor, getCount counts only letter
            // rows, which return above. An index outside the cursor fails moveToPosition and gives
            // null.
            if (mCursor.moveToPosition(index)) {
                Logger6.logInfoTagged(TAG, "create contact item position=" + position + "| index= " + index);
                RXEmployee member = new RXEmployee();
                member.readSummaryFromCursor(mCursor);
                // The cursor must carry the column named by RXDepartmentDao.Properties.Dnm.columnName,
                // since getColumnIndex returns -1 otherwise; the Range lint warning for that -1 is
                // suppressed on this method.
                member.setDepartmentName(mCursor.getString(mCursor.getColumnIndex(RXDepartmentDao.Properties.Dnm.columnName)));
                return member;
            }

            Logger6.logInfoTagged(TAG, "create contact item error: position=" + position + "| index= " + index);
            return null;
        }

        @Override
        public final long getItemId(int position) {
            // Ids are positions, so they change whenever reload shifts rows.
            return position;
        }

        @SuppressLint("SetTextI18n")
        @Override
        public final View getView(int position, View convertView, ViewGroup parent) {
            ContactViewHolder holder;
            // A convertView without a tag is not one of this adapter's rows, so a fresh row is
            // inflated and its holder stored as the tag.
            if (convertView == null || convertView.getTag() == null) {
                convertView = View.inflate(mContext, R.layout.ytx_contact_list_item, null);
                holder = new ContactViewHolder();
                holder.rootView = convertView.findViewById(R.id.ytx_content);
                holder.mAvatar = (ImageView) convertView
                        .findViewById(R.id.ytx_avatar_iv);
                holder.name_tv = (TextView) convertView
                        .findViewById(R.id.ytx_name_tv);
                holder.focusIv = (ImageView) convertView.findViewById(R.id.focusIv);
                holder.post = (TextView) convertView
                        .findViewById(R.id.ytx_desc);
                holder.account = (TextView) convertView
                        .findViewById(R.id.ytx_tips);
                holder.mLetterView = (TextView) convertView
                        .findViewById(R.id.ytx_catalog);
                holder.isOnline = (TextView) convertView.findViewById(R.id.ytx_online);
                holder.lineView = convertView.findViewById(R.id.line_view);
                convertView.setTag(holder);
            } else {
                holder = (ContactViewHolder) convertView.getTag();
            }

            final Object element = getItem(position);
            // A letter row sets its text, hides the root, letter, account, post and divider views,
            // and returns before any employee binding.
            if (element instanceof String) {
                String header = (String) element;
                holder.mLetterView.setText(header);
                holder.rootView.setVisibility(View.GONE);
                holder.mLetterView.setVisibility(View.GONE);
                holder.account.setVisibility(View.GONE);
                holder.post.setVisibility(View.GONE);
                holder.lineView.setVisibility(View.GONE);
                return convertView;
            } else if (element instanceof RXEmployee) {
                holder.lineView.setVisibility(View.VISIBLE);
                holder.rootView.setVisibility(View.VISIBLE);
                holder.post.setVisibility(View.VISIBLE);
                holder.mLetterView.setVisibility(View.GONE);
                RXEmployee member = (RXEmployee) element;
                GlideImageHelper.displayPhoto(mContext, member.getUrl(), member.getMd5(), member.getUnm(),
                        member.getAccount(), holder.mAvatar);
                String name = NameFormatter.format(mContext, member.getAccount(), member.getUnm());
                holder.name_tv.setText(name);
                holder.account.setVisibility(!AppConfig.SHOW_USER_STATE ? View.VISIBLE : View.GONE);
                holder.account.setText(member.getDepartmentName());
                holder.account.setVisibility(View.GONE);
                String depat = member.getDepartmentName();
                // With member.getDepartmentName() non-empty, the post text joins it and member.getUp() with " - ";
                // otherwise only d0(), or "", is shown and member.getAccount() is queued on
                // VoipUserInfoBatchLoader.
                if (!TextUtils.isEmpty(depat)) {
                    holder.post.setText(EntityUtils.newBuilderWith(depat, " - ").append(member.getUp()).toString());
                } else {
                    holder.post.setText(TextUtils.isEmpty(member.getUp()) ? "" : member.getUp());
                    VoipUserInfoBatchLoader.getInstance().enqueue(member.getAccount());
                }
                holder.post.setVisibility(View.GONE);
                holder.isOnline.setVisibility(View.GONE);
                // Only the exact string "1" stored for member.getAccount() selects on_line; a missing key
                // or any other value selects off_line.
                holder.isOnline.setText((isOnline.get(member.getAccount()) != null && isOnline.get(member.getAccount()).equals("1")) ? mContext.getString(R.string.on_line) : mContext.getString(R.string.off_line));
                // The focus icon is set on every bind, so a recycled row never keeps another row's
                // icon.
                holder.focusIv.setVisibility(SpecialFocusCache.getInstance().isSpecialFocus(member.getAccount()) ? View.VISIBLE : View.GONE);
            }
            return convertView;
        }

        /**
         * Child views of one row, kept as the row's tag so reuse skips findViewById.
         */
        public static class ContactViewHolder {
            public TextView name_tv;
            View rootView;
            TextView account;
            TextView post;
            TextView mLetterView;
            ImageView mAvatar;
            ImageView focusIv;
            TextView isOnline;
            View lineView;
        }
    }

    @Override
    public final void onReleaseTabUI() {

    }

    @Override
    public final void onResume() {
        super.onResume();
        // The prewarm runs once per instance, while the counts refresh on every resume.
        if (!hasPrewarmedRemark) {
            hasPrewarmedRemark = true;
            ApiConfig.prewarm(new RemarkPrewarmTask(this));
        }
        updateMyGroupCount();
        updateEnterpriseCount();
        updateOfficialAccountCount();
        updateAlphabetBar();
        updateMobileFriendCount();
        updateSpecialFocusCount();
    }

    @Override
    public final void onTabFragmentClick() {
        Logger6.logWarn(TAG, "request to top");
        ListView contactList = mListView;
        if (contactList == null) {
            return;
        }
        // A far-off list first jumps to position 10, so the smooth scroll only animates the last
        // stretch: first visible 200 jumps to 10, then scrolls to 0, while first visible 8 scrolls
        // smoothly from 8.
        if (contactList.getFirstVisiblePosition() > 10) {
            contactList.setSelection(10);
        }
        contactList.smoothScrollToPosition(0);
    }

    @Override
    public final void handleReceiver(Context context, Intent intent) {
        super.handleReceiver(context, intent);
        Logger6.logVerboseTagged(TAG, "[handleReceiver]" + intent.getAction()
                + ",currentThread " + Thread.currentThread() + ",package:" + intent.getPackage());

        // Each branch handles one action and returns; the three group actions share the group
        // count refresh.
        if ("com.yuntongxun.rongxin.ACTION_SYNC_GROUP".equals(intent.getAction())
                || "com.yuntongxun.action.intent.ACTION_GROUP_STATUS_CHANGE".equals(intent.getAction())
                || "com.yuntonxun.ecdemo.ACTION_GROUP_DEL".equals(intent.getAction())) {
            Logger6.logVerboseTagged(TAG, "handleReceiver  com.yuntongxun.rongxin.ACTION_SYNC_GROUP");
            updateMyGroupCount();
            return;
        }

        // Sets the new-friend message count on the entrance view from FriendValMessageManager,
        // then reloads the rows.
        if ("com.yuntongxun.laidian.intent.ACTION_FRIEND_INIT".equals(intent.getAction())) {
            int count = FriendValMessageManager.getInstance().countUnread();
            mEntranceView.setNewFriendValMessageCount(count);
            if (mContactAdapter != null) {
                mContactAdapter.reload();
            }
            return;
        }

        if ("com.yuntongxun.laidian.intent.ACTION_OFFICIAL_ACCOUNT_INIT".equals(intent.getAction())) {
            updateOfficialAccountCount();
            return;
        }

        if ("com.yuntongxun.laidian.intent.ACTION_SPECIAL_FOCUS_CONTACT_INIT".equals(intent.getAction())) {

            // userData is JSON with an attentionAccounts array and a type: type "0" inserts every
            // account into SpecialFocusCache, any other type removes them, and sendLocalBroadcast
            // of this same action follows each account. A JSONException stops the loop where it
            // fails, leaving earlier accounts applied, and the count still refreshes below.
            String userData = intent.getStringExtra("userData");
            if (!StringUtils2.isEmpty(userData)) {
                JSONObject jsonObject = null;
                try {
                    jsonObject = new JSONObject(userData);
                    JSONArray batch = jsonObject.getJSONArray("attentionAccounts");
                    for (int i = 0; i < batch.length(); i++) {
                        String account = batch.getString(i);
                        if ("0".equals(jsonObject.getString("type"))) {
                            UserInfo u = new UserInfo(account);
                            SpecialFocusCache.getInstance().insertSpecialContact(u);
                            AppContextHolder.sendLocalBroadcast(new Intent("com.yuntongxun.laidian.intent.ACTION_SPECIAL_FOCUS_CONTACT_INIT"));
                        } else {
                            SpecialFocusCache.getInstance().removeSpecialContact(account);
                            AppContextHolder.sendLocalBroadcast(new Intent("com.yuntongxun.laidian.intent.ACTION_SPECIAL_FOCUS_CONTACT_INIT"));
                        }
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            updateSpecialFocusCount();
            return;
        }

        // The dialog is dismissed and the cursor requeried before the enterprise count refreshes.
        if (IntentActions.DOWNLOAD_ENTERPRISE_SUCCESS.equals(intent.getAction())) {

            dismissDialog();
            if (mContactAdapter != null) {
                mContactAdapter.reload();
            }

            updateEnterpriseCount();
            return;
        }

        if ("com.yuntongxun.rongxin.intent.ACCOUT_INIT_CONTACTS".equals(intent.getAction())) {

            updateMobileFriendCount();
            return;
        }

        if (intent.getAction().equals("com.yuntongxun.laidian.intent.ACTION_UPDATE_CURRENT_ACCOUNT_INFO")) {
            // account info updates need no refresh here
        } else if ("com.yuntongxun.rongxin.ACTION_CONTACT_SYNC_COMPLETE".equals(intent.getAction())) {
            if (mContactAdapter != null) {
                mContactAdapter.reload();
            }
            return;
        }
    }


    /**
     * Skipped entirely when AppConfig.BIG_ADDRESS_BOOK is set. A zero count leaves the label as it
     * was, unlike the group, mobile-friend and special-focus counters, which clear it.
     */
    public final void updateEnterpriseCount() {

        if (!AppConfig.BIG_ADDRESS_BOOK) {
            long count = EmployeeDbManager.getInstance().count();
            if (count != 0) {
                mEntranceView.setEnterpriseCount(getActivity().getString(R.string.enterprise_count, count));
            }
        }

    }

    //更新讨论组的count
    public final void updateMyGroupCount() {

        // Nothing changes when EnterpriseManager has no callback; a count of 0 or less clears the
        // label.
        if (EnterpriseManager.getCallback() != null) {
            long count = EnterpriseManager.getCallback().getGroupCount();
            if (count <= 0) {
                mEntranceView.setMyGroupCount("");
            } else {
                mEntranceView.setMyGroupCount(getActivity().getString(R.string.enterprise_count, count));
            }
        }

    }

    /**
     * Feeds the distinct display heads from FriendContactManager to the alphabet bar, then hides
     * the bar with a 200 ms fade-out if it was showing. Both animations are loaded once and
     * reused.
     */
    public final void updateAlphabetBar() {

        ArrayList list = MobileFriendManager.getInstance().getFriendList();

        String[] letters = FriendContactManager.getInstance().getDistinctShowHeads();
        mScrollBar.setLetters(letters);
        if (mScrollBar != null) {
            // 创建动画
            if (mFadedInAnimation == null) {
                mFadedInAnimation = AnimationUtils.loadAnimation(getActivity(), com.yuntongxun.plugin.common.R.anim.ytx_faded_in);
                mFadedInAnimation.setDuration(200);
            }

            if (mFadedOutAnimation == null) {
                mFadedOutAnimation = AnimationUtils.loadAnimation(getActivity(), com.yuntongxun.plugin.common.R.anim.faded_out);
                mFadedOutAnimation.setDuration(200);
            }

            if (mScrollBar.getVisibility() != View.GONE) {
                mScrollBar.setVisibility(View.GONE);
                mScrollBar.startAnimation(mFadedOutAnimation);
            }
        }

        // Sets the mobile-friend label from the friend list size; in onResume and the refresh
        // listener, updateMobileFriendCount runs right after and sets it again from
        // getFriendCount.
        if (getActivity() != null && list != null && list.size() != 0) {
            mEntranceView.setMobileFriendCount(getActivity().getString(R.string.enterprise_count, list.size()));
        }
    }

    public final void updateMobileFriendCount() {
        // A count of 0 or less clears the label.
        int count = MobileFriendManager.getInstance().getFriendCount();
        if (count > 0) {
            mEntranceView.setMobileFriendCount(getActivity().getString(R.string.enterprise_count, count));
        } else {
            mEntranceView.setMobileFriendCount("");
        }
    }

    public final void updateOfficialAccountCount() {

        // Writes the label whenever a callback exists, including a count of 0.
        if (EnterpriseManager.getCallback() != null) {
            long count = EnterpriseManager.getCallback().getOfficialAccountCount();
            mEntranceView.setOfficialAccountCount(getActivity().getString(R.string.enterprise_count, count));
        }

    }


    public final void updateSpecialFocusCount() {

        int count = 0;
        // The count is the row count of SpecialFocusCache's employees-with-departments query, and
        // the cursor is closed right after counting. No cursor counts as 0, which clears the
        // label.
        Cursor cursor = SpecialFocusCache.getInstance().queryEmployeesWithDepartments();
        if (null != cursor) {
            count = cursor.getCount();
            cursor.close();
        }
        if (count > 0) {
            mEntranceView.setSpecialFocusCount(getActivity().getString(R.string.enterprise_count, count));
        } else {
            mEntranceView.setSpecialFocusCount("");
        }
    }

    @Override
    public final void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Reloads the rows each time the tab becomes visible; the null check covers calls before
        // onActivityCreated or after onDestroy.
        if (isVisibleToUser) {
            if (mContactAdapter != null) {
                mContactAdapter.reload();
            }
        }
    }

}
