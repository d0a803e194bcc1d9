/*
 * Builds two lists off the main thread and hands them to the attached ContactsView: recent calls
 * and contact search results. Each method wraps a placeholder value in a Single, maps it through
 * blocking functions that read databases, runs that work on the IO scheduler and delivers the
 * result on the Android main thread. Results reach the view only if mView is still set when they
 * arrive, and errors are only printed.
 */
package app.core;

import android.database.Cursor;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.SingleSource;
import android.database.sqlite.SQLiteDatabase;

import com.yuntongxun.plugin.dial.R;
import com.yuntongxun.plugin.greendao3.helper.RXDepartmentDao;
import com.yuntongxun.plugin.greendao3.helper.RXEmployee;
import com.yuntongxun.plugin.rxcontacts.localcontacts.MobileUser;
import com.yuntongxun.plugin.rxcontacts.localcontacts.NameHighLight;
import com.yuntongxun.plugin.voip.dao.bean.RXVoipCallDao;
import com.yuntongxun.plugin.voip.dao.bean.VoipCall;

import io.reactivex.internal.observers.ConsumerSingleObserver;
import io.reactivex.internal.operators.single.SingleObserveOn;
import io.reactivex.internal.operators.single.SingleSubscribeOn;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;

public class ContactsPresenter extends BasePresenter<ContactsView> {
    public final void loadRecentCalls() {
        io.reactivex.Single source = io.reactivex.Single.just("");
        MappingSingle mapping = new MappingSingle(source, new Function() {
            @Override
            public final Object apply(Object placeholder) throws Exception {
                // The query sorts call records by Date descending, so the newest come first. If
                // the manager has no DAO it yields null, which the next step treats as an empty
                // list.
                VoipDaoCache manager = VoipDaoCache.getInstance();
                org.greenrobot.greendao.Property dateProperty = RXVoipCallDao.Properties.Date;
                org.greenrobot.greendao.AbstractDao dao = manager.dao;
                List list;
                if (dao == null) {
                    list = null;
                } else {
                    org.greenrobot.greendao.query.QueryBuilder queryBuilder = dao.queryBuilder();
                    queryBuilder.orderCustom(dateProperty, " DESC");
                    list = queryBuilder.list();
                }
                return list;
            }
        });
        // Keeps one record per phone number, and because the input is newest first, that is each
        // number's most recent call; seenNumbers holds the numbers already seen.
        Function function = new Function() {
            @Override
            public final Object apply(Object value) throws Exception {
                List<VoipCall> calls = (List) value;
                ArrayList kept = new ArrayList();
                ArrayList seenNumbers = new ArrayList();
                if (calls != null) {
                    for (VoipCall voipCall : calls) {
                        if (seenNumbers.contains(voipCall.getPhoneNumber())) {
                            continue;
                        }
                        RXEmployee employee = EmployeeDbManager.getInstance().getEmployeeCached(voipCall.getPhoneNumber());
                        // For a cached employee, the employee's mobile number is used for the
                        // lookup; the record keeps its own phone number.
                        String mtel = employee != null ? employee.getMtel() : voipCall.getPhoneNumber();
                        String location = "";
                        Cursor cursor = null;
                        SQLiteDatabase database = null;
                        // Looks up area and carrier of the number in the bundled number database
                        try {
                            // Opened read-only (flag 1) from the app's files directory, once per
                            // kept record.
                            String path = "/data/data/" + AppContextHolder.getPackageName() + "/files/bss_mobile.db";
                            database = SQLiteDatabase.openDatabase(path, null, 1);
                            if (database.isOpen()) {
                                // An 11-digit number starting with 1 and then 3 to 8 uses its
                                // first seven digits as the row key, so 13812345678 looks up _id
                                // 1381234.
                                if (mtel.matches("^1[345678]\\d{9}$")) {
                                    cursor = database.rawQuery("select MobileArea,MobileType from bss_mobile where _id = ?", new String[]{mtel.substring(0, 7)});
                                } else {
                                    // Other numbers go by length: 4 digits get the emulator label,
                                    // 7 or 8 get the local-number label, and 10 to 12 look up an
                                    // area-code prefix. Any other length leaves the location
                                    // empty.
                                    switch (mtel.length()) {
                                        case 4:
                                            location = AppContextHolder.getLocalizedContext().getString(R.string.dial_emulator);
                                            break;
                                        case 7:
                                        case 8:
                                            location = AppContextHolder.getLocalizedContext().getString(R.string.dial_local_number);
                                            break;
                                        case 10:
                                            cursor = database.rawQuery("select  MobileArea,MobileType  from bss_mobile where AreaCode = ? limit 1", new String[]{mtel.substring(0, 3)});
                                            break;
                                        // Tries a three-digit area code and then a four-digit one,
                                        // so 07551234567 tries 075 and then 0755.
                                        case 11:
                                            cursor = database.rawQuery("select MobileArea,MobileType  from bss_mobile where AreaCode = ? limit 1", new String[]{mtel.substring(0, 3)});
                                            if (cursor.moveToFirst()) {
                                                // On a hit the location is set here and then set
                                                // again below, from the same row by column name.
                                                location = cursor.getString(0) + " " + cursor.getString(1);
                                                break;
                                            }
                                            cursor.close();
                                            cursor = database.rawQuery("select MobileArea,MobileType  from bss_mobile where AreaCode = ? limit 1", new String[]{mtel.substring(0, 4)});
                                            break;
                                        case 12:
                                            cursor = database.rawQuery("select MobileArea,MobileType  from bss_mobile where AreaCode = ? limit 1", new String[]{mtel.substring(0, 4)});
                                            break;
                                        default:
                                            break;
                                    }
                                }
                                // A cursor that has a row replaces the label set so far; an empty
                                // cursor leaves location unchanged, so an unknown area code gives an
                                // empty location.
                                if (cursor != null && cursor.moveToFirst()) {
                                    StringBuilder sb = new StringBuilder();
                                    sb.append(cursor.getString(cursor.getColumnIndex("MobileArea")));
                                    sb.append(" ");
                                    sb.append(cursor.getString(cursor.getColumnIndex("MobileType")));
                                    location = sb.toString();
                                }
                                if (cursor != null) {
                                    cursor.close();
                                }
                                database.close();
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        } finally {
                            if (cursor != null && !cursor.isClosed()) {
                                cursor.close();
                            }
                            if (database != null && database.isOpen()) {
                                database.close();
                            }
                        }
                        voipCall.setLocation(location);
                        // Recording the number makes older calls to the same number skip the
                        // lookup.
                        seenNumbers.add(voipCall.getPhoneNumber());
                        kept.add(voipCall);
                    }
                }
                return kept;
            }
        };
        // The blocking database work runs on the IO scheduler, and the result moves to the main
        // thread before it touches the view.
        io.reactivex.Single subscribeOn = new MappingSingle(mapping, function).subscribeOn(SchedulerHolder.ioScheduler);
        io.reactivex.Scheduler mainThread = AndroidSchedulers.mainThread();
        SingleSource single = new SingleObserveOn<>(subscribeOn, mainThread);
        Consumer onSuccess = new Consumer() {
            @Override
            public final void accept(Object value) throws Exception {
                List calls = (List) value;
                // mView can be null by the time the result arrives; the list is then dropped.
                if (ContactsPresenter.this.mView != null) {
                    ContactsPresenter.this.mView.showCallLogs(calls);
                }
            }
        };
        Consumer onError = new Consumer() {
            @Override
            public final void accept(Object error) throws Exception {
                ((Throwable) error).printStackTrace();
            }
        };
        single.subscribe(new ConsumerSingleObserver<>(onSuccess, onError));
    }

    /**
     * Results list matching employees first, then friends in three bands: number matches,
     * pinyin-prefix matches and pinyin-substring matches. A null or empty query skips friend
     * matching, so only employees are returned.
     */
    public final void searchContacts(final String query) {
        io.reactivex.Single source = io.reactivex.Single.just("");
        MappingSingle mapping = new MappingSingle(source, new Function() {
            @Override
            public final Object apply(Object placeholder) throws Exception {
                ArrayList results = new ArrayList();
                ArrayList<MobileUser> friendMatches = null;
                ArrayList employees = new ArrayList();
                Cursor searchEmployees = EmployeeDbManager.getInstance().searchEmployees(-1, query, true, true);
                if (searchEmployees != null && searchEmployees.getCount() > 0) {
                    while (searchEmployees.moveToNext()) {
                        RXEmployee employee = new RXEmployee();
                        employee.readFromCursorAt(searchEmployees, 0);
                        employee.setDepartmentName(searchEmployees.getString(searchEmployees.getColumnIndex(RXDepartmentDao.Properties.Dnm.columnName)));
                        employees.add(employee);
                    }
                }
                if (searchEmployees != null) {
                    searchEmployees.close();
                }
                ArrayList<MobileUser> friends = MobileFriendManager.getInstance().getFriends();
                String keyword = query;
                if (friends != null && keyword != null && keyword.length() != 0) {
                    // Drops +86 and every non-digit, so "+86 138-0013" becomes "1380013"; a
                    // leading minus sign is kept.
                    if (keyword.startsWith("+86")) {
                        keyword = keyword.substring(3, keyword.length());
                    }
                    Matcher matcher = Pattern.compile("[^0-9]").matcher(keyword);
                    String digits;
                    if (keyword.startsWith("-")) {
                        digits = "-" + matcher.replaceAll("").trim();
                    } else {
                        digits = matcher.replaceAll("").trim();
                    }
                    ArrayList prefixMatches = new ArrayList();
                    ArrayList numberMatches = new ArrayList();
                    ArrayList substringMatches = new ArrayList();
                    ArrayList highlighted = new ArrayList();
                    int skipPrefixPass = 0;
                    // When the digits contain a 0 or 1, the prefix pass is skipped and only the
                    // number and substring checks apply.
                    if (digits.contains("1") || digits.contains("0")) {
                        skipPrefixPass = 1;
                    }
                    friendMatches = new ArrayList();
                    for (MobileUser mobileUser : friends) {
                        // Clears highlights that an earlier search left on the user object.
                        mobileUser.getHighlights().clear();
                        String number = mobileUser.getNumber();
                        // Adds one single-character highlight per matched digit, starting at the
                        // summed length of the name segments before that position. For example,
                        // digits 80 in 13800 start at index 2, so segment lengths 1,1,2,2,1 give
                        // (2,3) and (4,5). getNameSegments needs an entry for each position up to
                        // the end of the match.
                        if (number != null && number.contains(digits)) {
                            int position = number.indexOf(digits);
                            int end = digits.length() + position;
                            int highlightStart = 0;
                            for (int i = 0; i < position; i++) {
                                highlightStart += mobileUser.getNameSegments()[i].length();
                            }
                            while (position < end) {
                                mobileUser.getHighlights().add(new NameHighLight(highlightStart, highlightStart + 1));
                                highlightStart += mobileUser.getNameSegments()[position].length();
                                position++;
                            }
                            mobileUser.setMatchStart(-1);
                            mobileUser.setMatchEnd(-1);
                            MobileUserHelper.markHighlight(mobileUser, highlighted);
                            numberMatches.add(mobileUser);
                        } else {
                            // Matches the typed digits against the name's pinyin segments
                            boolean matched = false;
                            String[] pinyinSegments;
                            // The digits are consumed in order against the start of each segment,
                            // and a segment whose first character differs is passed over. Each
                            // segment that contributes gets a highlight at its offset. For
                            // example, segments 94264 and 726 with digits 947 give (0,2) and
                            // (5,6), and the user is matched.
                            if (skipPrefixPass == 0 && (pinyinSegments = mobileUser.getPinyinSegments()) != null) {
                                int segmentOffset = 0;
                                int digitIndex = 0;
                                for (String segment : pinyinSegments) {
                                    if (digitIndex >= digits.length()) {
                                        break;
                                    }
                                    int matchedLength = 0;
                                    while (segment.charAt(matchedLength) == digits.charAt(digitIndex)) {
                                        digitIndex++;
                                        matchedLength++;
                                        if (digitIndex >= digits.length()) {
                                            mobileUser.setMatchStart(-1);
                                            mobileUser.setMatchEnd(-1);
                                            MobileUserHelper.markHighlight(mobileUser, highlighted);
                                            prefixMatches.add(mobileUser);
                                            matched = true;
                                            // This leaves only the inner loop; the segment's
                                            // highlight is still added, and then the length check
                                            // stops the outer loop.
                                            break;
                                        }
                                        if (matchedLength >= segment.length()) {
                                            break;
                                        }
                                    }
                                    if (matchedLength > 0) {
                                        mobileUser.getHighlights().add(new NameHighLight(segmentOffset, matchedLength + segmentOffset));
                                    }
                                    segmentOffset += segment.length();
                                }
                            }
                            // The first pinyin-list entry that contains the digits gives the
                            // start, end and entry index; digits 26 in entry 94264 give start 2
                            // and end 4.
                            if (!matched) {
                                List<String> pinyinList = mobileUser.getPinyinList();
                                if (pinyinList != null) {
                                    for (int i = 0; i < pinyinList.size(); i++) {
                                        String pinyin = pinyinList.get(i);
                                        if (pinyin.contains(digits)) {
                                            int matchStart = pinyin.indexOf(digits);
                                            mobileUser.setMatchStart(matchStart);
                                            mobileUser.setMatchEnd(digits.length() + matchStart);
                                            mobileUser.setMatchIndex(i);
                                            substringMatches.add(mobileUser);
                                            break;
                                        }
                                    }
                                }
                            }
                        }
                    }
                    // Each band is sorted on its own and the bands are joined in a fixed order, so
                    // number matches always come before pinyin matches.
                    MobileUserComparator matchComparator = new MobileUserComparator();
                    Collections.sort(numberMatches, matchComparator);
                    Collections.sort(prefixMatches, matchComparator);
                    Collections.sort(substringMatches, matchComparator);
                    friendMatches.addAll(numberMatches);
                    friendMatches.addAll(prefixMatches);
                    friendMatches.addAll(substringMatches);
                }
                results.addAll(employees);
                if (friendMatches != null) {
                    for (MobileUser friend : friendMatches) {
                        List<String> pinyinList = friend.getPinyinList();
                        // A friend's display name is taken from the first pinyin-list entry when
                        // that entry exists and is not null.
                        if (!(pinyinList == null || pinyinList.size() <= 0 || pinyinList.get(0) == null)) {
                            friend.setDisplayName(pinyinList.get(0));
                        }
                    }
                    results.addAll(friendMatches);
                }
                return results;
            }
        });
        // The search runs on the IO scheduler and the list is delivered on the main thread.
        io.reactivex.Single subscribeOn = mapping.subscribeOn(SchedulerHolder.ioScheduler);
        io.reactivex.Scheduler mainThread = AndroidSchedulers.mainThread();
        SingleSource single = new SingleObserveOn<>(subscribeOn, mainThread);
        single.subscribe(new ConsumerSingleObserver<>(new Consumer() {
            @Override
            public void accept(Object value) throws Exception {
                List results = (List) value;
                if (ContactsPresenter.this.mView != null) {
                    ContactsPresenter.this.mView.setSearchResults(query, results);
                }
            }
        }, new Consumer() {
            @Override
            public void accept(Object error) throws Exception {
                ((Throwable) error).printStackTrace();
            }
        }));
    }
}
