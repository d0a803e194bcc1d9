/*
 * Shows the phone's contacts in a list indexed by first letter, with live search. initViews loads
 * contacts from MobileFriendManager, builds the letter index with buildLetterIndex and fills the
 * inner MobileUserAdapter. Each change to the search text calls filterContacts, which sorts
 * matches into ranked groups, refills the same adapter and stores highlight ranges in static
 * fields that getView reads. The side letter bar calls onLetter, which uses the index to scroll
 * the list. When the activity is a MobileSelectUI, it adds no search menu, and row taps toggle
 * check boxes instead of opening contact details.
 */
package com.yuntongxun.plugin.rxcontacts.localcontacts;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.yuntongxun.plugin.common.ui.RongXinCompatActivity;
import com.yuntongxun.plugin.common.ui.base.AlphabetScrollBar;
import com.yuntongxun.plugin.common.ui.base.VerticalScrollBar;
import com.yuntongxun.plugin.common.ui.tools.SearchViewHelper;
import com.yuntongxun.plugin.rxcontacts.MobileSelectUI;
import com.yuntongxun.plugin.rxcontacts.R;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;

import app.core.BackwardSupportUtil;
import app.core.ContactTimesComparator;
import app.core.DimenUtil2;
import app.core.EnterpriseManager;
import app.core.GlideImageHelper;
import app.core.Logger6;
import app.core.MobileFriendManager;
import app.core.MobileUserComparator;
import app.core.SearchHighLight;
import app.core.StringUtils2;

public class MobileContactListActivity extends RongXinCompatActivity implements AdapterView.OnItemClickListener, AbsListView.OnScrollListener, VerticalScrollBar.LetterListener{

    private static final String TAG = "RongXin.MobileContactListFragment";
    /**
     * Created in initViews or in filterContacts, whichever runs first, and reused after that; each
     * refill clears it and adds the new rows.
     */
    protected MobileUserAdapter mContactAdapter;
    /**
     * The full, unfiltered contact list. Search results are built from it, and an empty query
     * shows it again.
     */
    private List<MobileUser> mUserMobiles;

    private ListView mListView;
    private AlphabetScrollBar mLetterScrollBar;
    /**
     * Maps each first letter to the adapter position where its section starts, plus "↑" mapped to
     * 0. onLetter reads it.
     */
    private HashMap<String, Integer> mFirstLetters;
    /**
     * Has one slot more than the list. Slot position+1 holds a letter only where a new section
     * starts, and is null otherwise.
     */
    private String[] mLetterPos;
    private SearchViewHelper mSearchViewHelper;


    /**
     * 筛选结果
     */
    private static ArrayList<SearchHighLight> mSearchHighLight;
    /**
     * 是否处于搜索过滤状态
     */
    private static boolean mQueryFilter;

    /**
     * 上次选中的位置
     */
    int mLastPosition = 0;

    /**
     * Static, so the value is shared by every instance of this activity; getView reads it to
     * decide whether to apply highlights.
     */
    public static boolean isQueryFilter() {
        return mQueryFilter;
    }


    /**
     * Returns a raw list that was last built by filterContacts; callers cast each element to
     * SearchHighLight.
     */
    public static ArrayList getSearchHighLight() {
        return mSearchHighLight;
    }

    /**
     * 过滤联系人
     */
    public final void filterContacts(String query) {
        // A new highlight list on every call, so highlights from an earlier query never remain,
        // even when the new query is empty.
        mSearchHighLight = new ArrayList<SearchHighLight>();
        List<MobileUser> mobileEntities = null;
        // A null or empty query skips matching entirely, and the check after the loop shows the
        // full list instead.
        if (mUserMobiles != null && query != null && query.length() != 0) {
            // Names are lowercased before the compare; pinyin initials, pinyin syllables and phone
            // numbers are compared against this lowercased query as they are stored.
            query = query.toLowerCase();
            ArrayList<MobileUser> allPhoneEntities = new ArrayList<MobileUser>();  // 匹配到电话的
            ArrayList<SearchHighLight> allPhoneEntitiesHighLightList = new ArrayList<>();
            ArrayList<MobileUser> allNameEntities = new ArrayList<MobileUser>();  // 匹配到昵称的
            ArrayList<SearchHighLight> allNameEntitiesHighLightList = new ArrayList<>();
            ArrayList<MobileUser> allNickString = new ArrayList<MobileUser>();  // 匹配拼音首字母串
            ArrayList<SearchHighLight> allNickStringHighLightList = new ArrayList<>();
            ArrayList<MobileUser> allLetterEntities = new ArrayList<MobileUser>(); // 逐个拼音匹配
            ArrayList<SearchHighLight> allLetterEntitiesHighLightList = new ArrayList<>();
            ArrayList<MobileUser> combineEntities = new ArrayList<MobileUser>();  //最终合并的
            for (MobileUser entity : mUserMobiles) {
                try {
                    String hitField = entity.getDisplayName();
                    List<String> phones = entity.getPhoneNumbers();
                    int phoneIndex = 0;
                    String nickName = entity.getPinyinInitials();
                    String[] namePinyinArr = entity.getPinyinArray();
                    int begin, end;
                    List<NameHighLight> pinyinHl = new ArrayList<>();
                    // Each contact falls into at most one group, tested in this order: display
                    // name, then pinyin initials, then phone numbers, and pinyin syllables only
                    // when no phone matched. Example: name "Alice" with query "li" gives nameBegin
                    // 1 and nameEnd 3.
                    if (hitField != null && hitField.toLowerCase().contains(query)) {
                        begin = hitField.toLowerCase().indexOf(query);
                        end = begin + query.length();
                        allNameEntities.add(entity);
                        int times = entity.getTimesContacted();
                        // Phone fields set to -1 mark this as a name match; getView tests phoneEnd
                        // >= 0 to tell phone matches apart.
                        SearchHighLight el = new SearchHighLight(0);
                        el.phoneBegin = -1;
                        el.phoneEnd = -1;
                        el.phoneIndex = 0;
                        el.namehlList = null;
                        el.nameBegin = begin;
                        el.nameEnd = end;
                        el.timesContacted = times;
                        allNameEntitiesHighLightList.add(el);
                    } else if (nickName != null && nickName.contains(query)) {
                        // 查找字符首字母在 CharSequence 中的位置
                        int index = nickName.indexOf(query);
                        // Turns the position of the match in the initials string into a character
                        // offset in the joined pinyin. Example: pinyin ["zhang","san"], initials
                        // "zs", query "s": index 1, so begin2 = 5, the length of "zhang".
                        int begin2 = 0;
                        int end2 = index + query.length();
                        for (int l = 0; l < index; l++) {
                            begin2 += entity.getPinyinArray()[l].length();
                        }
                        int start = begin2;
                        allNickString.add(entity);
                        // Adds one single-character range for each matched syllable, on that
                        // syllable's first letter. In the example above this adds the range (5,6),
                        // the "s" of "san".
                        for (int l = index; l < end2; l++) {
                            pinyinHl.add(new NameHighLight(start, start + 1));
                            start += entity.getPinyinArray()[l].length();
                        }
                        int times = entity.getTimesContacted();
                        allNickStringHighLightList.add(new SearchHighLight(times, pinyinHl));
                    } else {
                        // Records at most one phone per contact: the first number that contains
                        // the query. phoneIndex counts the numbers skipped before it.
                        boolean phoneMatched = false;
                        if (phones != null) {
                            for (String number : phones) {
                                // Example: numbers ["5551234","5559876"] with query "98": the
                                // first has no match, so phoneIndex becomes 1; the second matches
                                // at 3, so phoneBegin is 3 and phoneEnd is 5.
                                if (number.contains(query)) {
                                    begin = number.indexOf(query);
                                    end = begin + query.length();
                                    allPhoneEntities.add(entity);
                                    int times = entity.getTimesContacted();
                                    SearchHighLight el = new SearchHighLight(0);
                                    el.nameBegin = -1;
                                    el.nameEnd = -1;
                                    el.namehlList = null;
                                    el.phoneBegin = begin;
                                    el.phoneEnd = end;
                                    el.phoneIndex = phoneIndex;
                                    el.timesContacted = times;
                                    allPhoneEntitiesHighLightList.add(el);
                                    phoneMatched = true;
                                    break;
                                }
                                phoneIndex++;
                            }
                        }
                        // Matches the query letter by letter across the syllables in order. A
                        // syllable whose first letter differs is skipped without using any of the
                        // query, and a partial match moves on to the next syllable.
                        if (!phoneMatched && namePinyinArr != null) {
                            int tt = 0;
                            int sum = 0;
                            for (String pinyin : namePinyinArr) {
                                if (tt >= query.length()) {
                                    break;
                                }
                                int i = 0;
                                // Example: ["zhang","san"] with query "zhas": "zha" matches, then
                                // 'n' differs from 's', which adds range (0,3); "s" then completes
                                // the query at tt = 4 and the contact is added.
                                while (pinyin.charAt(i) == query.charAt(tt)) {
                                    tt++;
                                    i++;
                                    if (tt >= query.length()) {
                                        allLetterEntities.add(entity);
                                        int times = entity.getTimesContacted();
                                        // Adds the contact as soon as the whole query is used. The
                                        // outer check on tt then ends the syllable loop.
                                        allLetterEntitiesHighLightList.add(new SearchHighLight(times, pinyinHl));
                                        break;
                                    }
                                    if (i >= pinyin.length()) {
                                        break;
                                    }
                                }
                                // Adds a range only when this syllable matched at least one
                                // letter. sum stays the offset of the current syllable in the
                                // joined pinyin.
                                if (i > 0) {
                                    pinyinHl.add(new NameHighLight(sum, sum + i));
                                }
                                sum += pinyin.length();
                            }
                        }
                    }
                } catch (Exception e) {
                    // An exception for one contact, such as a pinyin index out of range, leaves
                    // that contact out of the results; the remaining contacts are still checked.
                    e.printStackTrace();
                }
            }
            // The contacts in each group are sorted with MobileUserComparator, and each group's
            // highlight list is sorted separately with ContactTimesComparator.
            MobileUserComparator phoneSort = new MobileUserComparator();
            ContactTimesComparator highLightSort = new ContactTimesComparator();
            // 分组排序
            Collections.sort(allPhoneEntities, phoneSort);
            Collections.sort(allPhoneEntitiesHighLightList, highLightSort);

            Collections.sort(allNameEntities, phoneSort);
            Collections.sort(allNameEntitiesHighLightList, highLightSort);

            Collections.sort(allNickString, phoneSort);
            Collections.sort(allNickStringHighLightList, highLightSort);

            Collections.sort(allLetterEntities, phoneSort);
            Collections.sort(allLetterEntitiesHighLightList, highLightSort);

            // Results are joined in fixed order: phone matches, then name matches, then initials
            // matches, then letter-by-letter matches. The highlight lists are joined in the same
            // group order.
            combineEntities.addAll(allPhoneEntities);
            mSearchHighLight.addAll(allPhoneEntitiesHighLightList);

            combineEntities.addAll(allNameEntities);
            mSearchHighLight.addAll(allNameEntitiesHighLightList);

            combineEntities.addAll(allNickString);
            mSearchHighLight.addAll(allNickStringHighLightList);

            combineEntities.addAll(allLetterEntities);
            mSearchHighLight.addAll(allLetterEntitiesHighLightList);

            mobileEntities = combineEntities;
            mQueryFilter = true;
        }

        // With an empty or null query the full list is shown, and the highlight list stays empty.
        if (StringUtils2.isEmpty(query)) {
            mobileEntities = mUserMobiles;
            mQueryFilter = false;
        }

        // Creates and attaches the adapter here when a search runs before initViews has made one.
        if (mContactAdapter == null) {
            mContactAdapter = new MobileUserAdapter(getActivity());
            mListView.setAdapter(mContactAdapter);
        }
        final MobileUserAdapter adapter = mContactAdapter;
        adapter.clear();
        // Rebuilds the index for the filtered rows so section headers and letter jumps follow what
        // is on screen. When the list is null the index keeps its old values.
        buildLetterIndex(MobileContactListActivity.this, mobileEntities);
        if (mobileEntities != null && !mobileEntities.isEmpty()) {
            adapter.addAll(mobileEntities);
        }
    }

    /**
     * Works in one pass and expects the list to be grouped by first letter of its sort keys. A
     * letter that shows up again later is put again, and the later start position wins.
     */
    public static void buildLetterIndex(MobileContactListActivity fragment, List<MobileUser> mobiles) {
        if (mobiles == null) {
            return;
        }
        fragment.mFirstLetters = new HashMap<String, Integer>();
        // Slot 0 is never written; slot i+1 belongs to row i.
        fragment.mLetterPos = new String[mobiles.size() + 1];
        // "↑" always maps to position 0, so the top of the letter bar scrolls to the first row.
        String key = "↑";
        fragment.mFirstLetters.put(key, 0);
        for (int i = 0; i < mobiles.size(); i++) {
            String currentLetter = BackwardSupportUtil.getFirstLetter(mobiles.get(i).getSortKey());
            // For the first row the previous letter is a single space, so row 0 starts a section
            // unless its own letter is a space.
            String previousLetter = (i - 1) >= 0 ? BackwardSupportUtil.getFirstLetter(mobiles.get(i - 1).getSortKey())
                    : " ";
            if (!previousLetter.equals(currentLetter)) {
                String firstLetter = BackwardSupportUtil
                        .getFirstLetter(mobiles.get(i).getSortKey());
                // Example: sort keys "Anna","Amy","Bob" give mFirstLetters {↑:0, A:0, B:2} and
                // mLetterPos [null, A, null, B].
                fragment.mFirstLetters.put(firstLetter, i);
                fragment.mLetterPos[i + 1] = firstLetter;

            }
        }
    }

    /**
     * May return null if no index has been built yet; getView checks for this.
     */
    public static String[] getLetterPositions(MobileContactListActivity fragment) {
        return fragment.mLetterPos;
    }


    @Override
    public int getLayoutId() {
        return R.layout.ytx_mobile_contact_list_layout;
    }

    @Override
    public final String[] getReceiverAction() {
        // The only broadcast this screen listens for; onHandleReceiver handles it by reloading
        // contacts.
        return new String[]{
                "com.yuntongxun.rongxin.intent.ACCOUT_INIT_CONTACTS",
        };
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Runs before the search listener is set up, so the list view and adapter exist before any
        // call to filterContacts.
        initViews();
        // 手机联系人选择模块不处理
        if (!(this instanceof MobileSelectUI)) {
            // The search menu is added only when this is not a MobileSelectUI.
            mSearchViewHelper = new SearchViewHelper();
            mSearchViewHelper.mOnSearchViewListener = new SearchViewHelper.OnSearchViewListener() {
                @Override
                public void onSearchTextChange(String query) {
                    filterContacts(query);
                }

                @Override
                public void onSearchClear() {
                }

                @Override
                public boolean startSearch(String query) {
                    return false;
                }

                @Override
                public void startCollapseView() {
                    // Closing the search view passes a null query, which puts the full list back.
                    filterContacts(null);
                }

                @Override
                public void startExpandSearchView() {
                }
            };
            addSearchMenu(mSearchViewHelper);
        }
        // Asks the manager to refresh its contacts; initViews has already loaded what was
        // available.
        MobileFriendManager.getInstance().refresh();
    }

    @Override
    public final void onHandleReceiver(Context context, Intent intent) {
        super.onHandleReceiver(context, intent);
        if ("com.yuntongxun.rongxin.intent.ACCOUT_INIT_CONTACTS".equals(intent.getAction())) {
            // Replaces the full list with a fresh load before the null check, so an empty load
            // leaves mUserMobiles null and the screen unchanged.
            List<MobileUser> mobileEntities = mUserMobiles = loadContacts();
            if (mobileEntities == null) {
                return;
            }
            // initViews refills the adapter and rebuilds the letter index from the new list,
            // building the adapter first if the first load returned nothing.
            initViews();
            mContactAdapter.notifyDataSetChanged();
        }
    }

    /**
     * 获取本地的手机联系人列表
     */
    public ArrayLists<MobileUser> loadContacts() {
        return MobileFriendManager.getInstance().getContacts();
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        // Resets the static filter flag so a later instance does not start in filter mode.
        mQueryFilter = false;
    }

    @Override
    public final void onPause() {
        super.onPause();
        // mSearchViewHelper is null in MobileSelectUI, where no search menu is created.
        if (mSearchViewHelper != null) {
            mSearchViewHelper.onPause();
        }
    }


    /**
     * Same effect as the search listener's callback; lets other code run a filter directly.
     */
    public void onSearchTextChange(String query) {
        filterContacts(query);
    }


    @Override
    public final void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
        // getItemAtPosition takes header rows into account, so i needs no adjusting here.
        MobileUser entity = (MobileUser) adapterView.getItemAtPosition(i);
        if (entity == null) {
            return;
        }
        // 手机联系人选择模块不需要关心后续逻辑
        if (!(this instanceof MobileSelectUI)) {
            // Outside the selector, a tap opens the contact's detail page and ends here.
            EnterpriseManager.openContactDetail(this, entity);
            return;
        }
        // In a MobileSelectUI the selection toggles; the redraw then updates every visible check
        // box from isContactSelected.
        toggleUserSelection(entity);
        if (mContactAdapter != null) {
            mContactAdapter.notifyDataSetChanged();
        }
    }

    /**
     * 下标滚动
     */
    @Override
    public final void onLetter(String s) {
        // An unknown letter keeps the last position, so the list stays where it was.
        int pos = mLastPosition;
        if (mFirstLetters != null) {
            if (mFirstLetters.get(s) != null) {
                // Adds the header count because the index holds adapter positions, while
                // setSelection takes list positions. Example: B at 2 with one header gives 3.
                pos = mFirstLetters.get(s) + mListView.getHeaderViewsCount();
            } else if (s.equals("↑")) {
                pos = 0;
            }
        }
        // When the index is null and the letter is not found, pos stays at the last position.
        mLastPosition = pos;
        // Position 0 scrolls to the top. Because it is not greater than 0, it also takes the log
        // branch below.
        if (pos == 0) {
            mListView.setSelection(0);
        }
        if (pos > 0) {
            // A non-zero offset, given by a subclass, leaves that many pixels above the target
            // row, for example to clear an overlay.
            int headerOffset = getHeaderOffset();
            if (headerOffset == 0) {
                mListView.setSelection(pos);
            } else {
                mListView.setSelectionFromTop(pos, headerOffset);
            }
        } else {
            // Runs for every position that is 0 or below, including the top.
            Logger6.logInfoTagged(TAG, "Select unkown head selectPosition=" + pos + " | header=" + s);
        }


    }


    /**
     * Hook for subclasses, called before the list view is looked up; it does nothing here.
     */
    public void onBindListView(ListView listView) {
    }

    /**
     * Hook for subclasses, called after the click and scroll listeners are attached; it does
     * nothing here.
     */
    public void onListViewReady(ListView listView) {
    }

    /**
     * 0 means a plain setSelection in onLetter.
     */
    public int getHeaderOffset() {
        return 0;
    }



    public String getActionBarTitle2() {
        List<MobileUser> entities = mUserMobiles;
        // Title without a count when there are no contacts; otherwise the count fills the format
        // argument.
        return entities == null || entities.isEmpty()
                ? getString(R.string.find_friends_by_other)
                : getString(R.string.find_friends_by_other_way, entities.size());
    }

    /**
     * 联系人是否已经选中，只有在选择器中才使用
     *
     * @param contact 联系人
     * @return 是否已选中
     */
    public boolean isContactSelected(String contact) {
        // Default: nothing is selected. getView uses this for the check box state.
        return false;
    }

    /**
     * 联系人是否禁止
     *
     * @param contact 联系人
     * @return 是否禁止选择
     */
    public boolean isContactDisabled(String contact) {
        // Default: nothing is disabled. A disabled contact is shown checked and cannot be changed.
        return false;
    }

    /**
     * Default does nothing; onItemClick calls it only in MobileSelectUI.
     */
    public boolean toggleUserSelection(MobileUser entity) {
        return false;
    }


    public final void initViews() {
        // Every call to initViews leaves filter mode, including the call from onHandleReceiver.
        mQueryFilter = false;
        onBindListView(mListView);
        if (mListView == null) {
            // Looks up the list view only once, so calling this method again reuses the same view.
            mListView = (ListView) findViewById(R.id.ytx_list);
        }
        if (mListView != null) {
            mListView.setOnItemClickListener(this);
            mListView.setOnScrollListener(this);
        }
        onListViewReady(mListView);
        View tipsArea = findViewById(R.id.loading_tips_area);
        if (tipsArea != null) { // 正在同步联系人
            // The loading tip is shown only while the manager reports a sync is running.
            boolean syncContactsFromYTX = MobileFriendManager.getInstance().isSyncing();
            if (!syncContactsFromYTX ) {
                tipsArea.setVisibility(View.GONE);
            } else {
                tipsArea.setVisibility(View.VISIBLE);
            }
        }
        // Loads contacts only when none are cached; a refreshed list arrives through
        // onHandleReceiver.
        if (mUserMobiles == null) {
            mUserMobiles = loadContacts();
        }
        if (mUserMobiles != null) {
            if (mContactAdapter == null) {
                mContactAdapter = new MobileUserAdapter(getActivity());
            }
            final MobileUserAdapter adapter = mContactAdapter;
            final List<MobileUser> mobiles = mUserMobiles;
            adapter.clear();
            buildLetterIndex(MobileContactListActivity.this, mobiles);
            // 设置首字母位置下标创建完毕后再加载数据
            if (mobiles != null && !mobiles.isEmpty()) {
                adapter.addAll(mobiles);
            }
            // The adapter is attached only when contacts were loaded; with none, the list has no
            // adapter until filterContacts or a later initViews sets one.
            mListView.setAdapter(adapter);
        }

        // Looked up and wired once; the bar then calls onLetter as it is touched.
        if (mLetterScrollBar == null) {
            mLetterScrollBar = (AlphabetScrollBar) findViewById(R.id.ytx_scroll_bar);
            mLetterScrollBar.setOnLettersTouchListener(this);
        }


        // Runs last, so the title count reflects the list just loaded.
        setActionBarTitle(getActionBarTitle2());
    }


    public final MobileUserAdapter getContactAdapter() {
        return mContactAdapter;
    }


    /**
     * Reads the outer activity's letter index, the static highlights and the selection hooks, so
     * rows always match the activity's current state.
     */
    public final class MobileUserAdapter extends ArrayAdapter<MobileUser> {

        Context mContext;
        /**
         * One builder for all rows, cleared before each use.
         */
        SpannableStringBuilder builder;

        public MobileUserAdapter(Activity context) {
            // Resource id 0 because getView always inflates its own row layout.
            super(context, 0);
            mContext = context;
            builder = new SpannableStringBuilder();
        }


        @Override
        public final View getView(int position, View convertView, ViewGroup parent) {
            ViewHolder2 holder;
            // 有缓存，不需要重新渲染
            if (convertView != null && convertView.getTag() != null) {
                // A recycled row reuses the view references cached in its tag, so findViewById
                // runs only once per row view.
                holder = (ViewHolder2) convertView.getTag();
            } else {
                convertView = View.inflate(mContext,
                        R.layout.ytx_mobile_contact_list_item, null);
                // findViewById 是一个比较耗时的操作，较好的方法就是只在 adapter 中 init 一次
                holder = new ViewHolder2();
                holder.mAvatar = (ImageView) convertView.findViewById(R.id.ytx_avatar_iv);
                holder.name_tv = (TextView) convertView.findViewById(R.id.ytx_name_tv);
                holder.account = (TextView) convertView.findViewById(R.id.ytx_desc);
                holder.tvCatalog = (TextView) convertView.findViewById(R.id.ytx_catalog);
                holder.mCheck = (CheckBox) convertView.findViewById(R.id.ytx_select_cb);
                holder.mNameLy = (RelativeLayout) convertView.findViewById(R.id.ytx_name_content);
                holder.mContent = (RelativeLayout) convertView.findViewById(R.id.ytx_content);
                convertView.setTag(holder);
            }

            // 首字母显示
            MobileUser mobileUser = this.getItem(position);
            // Shows a section header on rows where the index starts a new letter; rows with a null
            // slot hide it.
            if (getLetterPositions(MobileContactListActivity.this) != null) {
                // A position at or past the end of the index array goes to the visible branch.
                if (position + 1 < getLetterPositions(MobileContactListActivity.this).length
                        && getLetterPositions(MobileContactListActivity.this)[position + 1] == null) {
                    holder.tvCatalog.setVisibility(View.GONE);
                } else {
                    holder.tvCatalog.setVisibility(View.VISIBLE);
                    holder.tvCatalog.setText(getLetterPositions(MobileContactListActivity.this)[position + 1]
                    );
                }
            } else {
                holder.tvCatalog.setVisibility(View.GONE);
            }

            if (mobileUser != null) {
                final String nickName = mobileUser.getDisplayName();
                List<String> phones = mobileUser.getPhoneNumbers();
                holder.name_tv.setText(nickName);
                holder.account.setText(mobileUser.getAccount());

                MobileUser current = getItem(position);
                // The last row is skipped, so its backgrounds stay as the recycled view had them.
                if (position + 1 < getCount()) {
                    MobileUser next = getItem(position + 1);
                    // Rows next to each other with the same contact id form one visual group; the
                    // name area of every row except the last in the group gets the plain item
                    // background.
                    if (next != null && next.getContactId() == current
                            .getContactId()) {
                        holder.mNameLy.setBackgroundResource(com.yuntongxun.plugin.common.R.drawable.ytx_list_item_normal);
                        holder.mContent.setBackgroundResource(com.yuntongxun.plugin.common.R.drawable.ytx_comm_list_item_selector_no_divider);
                    } else {
                        holder.mNameLy.setBackgroundResource(0);
                        holder.mContent.setBackgroundResource(com.yuntongxun.plugin.common.R.drawable.ytx_comm_list_item_selector_no_divider);
                    }
                }

                // 显示头像
                if (position > 0) {
                    // Only the first row of a group with the same contact id shows an avatar;
                    // INVISIBLE keeps the space so the names stay lined up.
                    MobileUser mobileUser2 = getItem(position - 1);
                    if (mobileUser2 != null
                            && mobileUser2.getContactId() == current
                            .getContactId()) {
                        holder.mAvatar.setVisibility(View.INVISIBLE);
                    } else {
                        holder.mAvatar.setVisibility(View.VISIBLE);
                    }
                } else {
                    holder.mAvatar.setVisibility(View.VISIBLE);
                }
                // The placeholder drawable is built only for rows where the avatar is visible.
                if (holder.mAvatar.getVisibility() == View.VISIBLE) {
                    holder.mAvatar.setImageDrawable(GlideImageHelper.createPlaceholder(
                            DimenUtil2.getDimen(com.yuntongxun.plugin.common.R.dimen.YuntxLargeTextSize, MobileContactListActivity.this),
                            0xffffffff, nickName, -1,
                            mobileUser.getAvatar()));
                }

                // Depends on the highlight list and the adapter rows using the same position
                // order.
                if (MobileContactListActivity.isQueryFilter()) {
                    SearchHighLight e = (SearchHighLight) getSearchHighLight().get(position);
                    builder.clear();
                    if (phones != null && phones.size() > 0) {
                        // phoneIndex chooses which number to show; it is 0 for name and pinyin
                        // matches.
                        String phone = phones.get(e.phoneIndex);
                        // Only phone matches have phoneEnd >= 0. Example: range 3–5 colors "98"
                        // red in "5559876".
                        if (e.phoneEnd >= 0) {
                            builder.clear();
                            builder.append(phone);
                            builder.setSpan(new ForegroundColorSpan(Color.RED),
                                    e.phoneBegin, e.phoneEnd,
                                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                            holder.account.setText(builder);
                        } else {
                            holder.account.setText(mobileUser.getAccount());
                        }
                        // A contact with a blank name shows the chosen phone number as its name.
                        if (nickName == null || nickName.trim().length() == 0) {
                            holder.name_tv.setText(phone);
                        }
                    } else {
                        holder.account.setText(mobileUser.getAccount());
                        if (nickName == null || nickName.trim().length() == 0) {
                            holder.name_tv.setText(R.string.contact_unknown_paren);
                        }
                    }
                }
                // 联系人选择状态
                holder.account.setVisibility(View.GONE);
                // Check boxes appear only in the selector.
                if (MobileContactListActivity.this instanceof MobileSelectUI) {
                    holder.mCheck.setVisibility((MobileContactListActivity.this instanceof MobileSelectUI ? View.VISIBLE : View.GONE));
                    // Disabled contacts stay checked and cannot be clicked, whatever their
                    // selection state.
                    if (isContactDisabled(mobileUser.getAccount())) {
                        holder.mCheck.setChecked(true);
                        holder.mCheck.setEnabled(false);
                    } else {
                        holder.mCheck.setChecked(isContactSelected(mobileUser.getAccount()));
                        holder.mCheck.setEnabled(true);
                    }
                    Logger6.logVerboseTagged(TAG, " nickName :" + nickName + " , isAlreadySelect :"
                            + isContactSelected(mobileUser.getAccount()) + " , isAlreadySelect :"
                            + isContactSelected(mobileUser.getAccount()));
                } else {
                    holder.mCheck.setVisibility(View.GONE);
                }
            }
            return convertView;
        }

        /**
         * Holds the row's child views so recycled rows skip findViewById.
         */
        public final class ViewHolder2 {
            TextView tvCatalog; // 首字母
            TextView name_tv;
            TextView account;
            CheckBox mCheck;
            ImageView mAvatar;

            RelativeLayout mNameLy;
            RelativeLayout mContent;
        }
    }



	@Override
	public void onScrollStateChanged(AbsListView view, int scrollState) {
		// Any scroll that is not idle, whether dragging or flinging, hides the keyboard.
		if (scrollState != AbsListView.OnScrollListener.SCROLL_STATE_IDLE) {
            hideSoftKeyboard();
        }
	}

	@Override
	public void onScroll(AbsListView view, int firstVisibleItem,
			int visibleItemCount, int totalItemCount) {

	}

}
