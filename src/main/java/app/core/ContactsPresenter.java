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
            public final Object apply(Object obj) throws Exception {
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
        // number's most recent call; arrayList2 holds the numbers already seen.
        Function function = new Function() {
            @Override
            public final Object apply(Object obj) throws Exception {
                List<VoipCall> list = (List) obj;
                ArrayList arrayList = new ArrayList();
                ArrayList arrayList2 = new ArrayList();
                if (list != null) {
                    for (VoipCall voipCall : list) {
                        if (arrayList2.contains(voipCall.getPhoneNumber())) {
                            continue;
                        }
                        RXEmployee employee = EmployeeDbManager.getInstance().getEmployeeCached(voipCall.getPhoneNumber());
                        // For a cached employee, the employee's mobile number is used for the
                        // lookup; the record keeps its own phone number.
                        String mtel = employee != null ? employee.getMtel() : voipCall.getPhoneNumber();
                        String str = "";
                        Cursor rawQuery = null;
                        SQLiteDatabase openDatabase = null;
                        // Looks up area and carrier of the number in the bundled number database
                        try {
                            // Opened read-only (flag 1) from the app's files directory, once per
                            // kept record.
                            String path = "/data/data/" + AppContextHolder.getPackageName() + "/files/bss_mobile.db";
                            openDatabase = SQLiteDatabase.openDatabase(path, null, 1);
                            if (openDatabase.isOpen()) {
                                // An 11-digit number starting with 1 and then 3 to 8 uses its
                                // first seven digits as the row key, so 13812345678 looks up _id
                                // 1381234.
                                if (mtel.matches("^1[345678]\\d{9}$")) {
                                    rawQuery = openDatabase.rawQuery("select MobileArea,MobileType from bss_mobile where _id = ?", new String[]{mtel.substring(0, 7)});
                                } else {
                                    // Other numbers go by length: 4 digits get the emulator label,
                                    // 7 or 8 get the local-number label, and 10 to 12 look up an
                                    // area-code prefix. Any other length leaves the location
                                    // empty.
                                    switch (mtel.length()) {
                                        case 4:
                                            str = AppContextHolder.getLocalizedContext().getString(R.string.dial_emulator);
                                            break;
                                        case 7:
                                        case 8:
                                            str = AppContextHolder.getLocalizedContext().getString(R.string.dial_local_number);
                                            break;
                                        case 10:
                                            rawQuery = openDatabase.rawQuery("select  MobileArea,MobileType  from bss_mobile where AreaCode = ? limit 1", new String[]{mtel.substring(0, 3)});
                                            break;
                                        // Tries a three-digit area code and then a four-digit one,
                                        // so 07551234567 tries 075 and then 0755.
                                        case 11:
                                            rawQuery = openDatabase.rawQuery("select MobileArea,MobileType  from bss_mobile where AreaCode = ? limit 1", new String[]{mtel.substring(0, 3)});
                                            if (rawQuery.moveToFirst()) {
                                                // On a hit the location is set here and then set
                                                // again below, from the same row by column name.
                                                str = rawQuery.getString(0) + " " + rawQuery.getString(1);
                                                break;
                                            }
                                            rawQuery.close();
                                            rawQuery = openDatabase.rawQuery("select MobileArea,MobileType  from bss_mobile where AreaCode = ? limit 1", new String[]{mtel.substring(0, 4)});
                                            break;
                                        case 12:
                                            rawQuery = openDatabase.rawQuery("select MobileArea,MobileType  from bss_mobile where AreaCode = ? limit 1", new String[]{mtel.substring(0, 4)});
                                            break;
                                        default:
                                            break;
                                    }
                                }
                                // A cursor that has a row replaces the label set so far; an empty
                                // cursor leaves str unchanged, so an unknown area code gives an
                                // empty location.
                                if (rawQuery != null && rawQuery.moveToFirst()) {
                                    StringBuilder sb = new StringBuilder();
                                    sb.append(rawQuery.getString(rawQuery.getColumnIndex("MobileArea")));
                                    sb.append(" ");
                                    sb.append(rawQuery.getString(rawQuery.getColumnIndex("MobileType")));
                                    str = sb.toString();
                                }
                                if (rawQuery != null) {
                                    rawQuery.close();
                                }
                                openDatabase.close();
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        } finally {
                            if (rawQuery != null && !rawQuery.isClosed()) {
                                rawQuery.close();
                            }
                            if (openDatabase != null && openDatabase.isOpen()) {
                                openDatabase.close();
                            }
                        }
                        voipCall.setLocation(str);
                        // Recording the number makes older calls to the same number skip the
                        // lookup.
                        arrayList2.add(voipCall.getPhoneNumber());
                        arrayList.add(voipCall);
                    }
                }
                return arrayList;
            }
        };
        // The blocking database work runs on the IO scheduler, and the result moves to the main
        // thread before it touches the view.
        io.reactivex.Single subscribeOn = new MappingSingle(mapping, function).subscribeOn(SchedulerHolder.ioScheduler);
        io.reactivex.Scheduler mainThread = AndroidSchedulers.mainThread();
        SingleSource single = new SingleObserveOn<>(subscribeOn, mainThread);
        Consumer onSuccess = new Consumer() {
            @Override
            public final void accept(Object obj) throws Exception {
                List list = (List) obj;
                // mView can be null by the time the result arrives; the list is then dropped.
                if (ContactsPresenter.this.mView != null) {
                    ((ContactsView) ContactsPresenter.this.mView).showCallLogs(list);
                }
            }
        };
        Consumer onError = new Consumer() {
            @Override
            public final void accept(Object obj) throws Exception {
                ((Throwable) obj).printStackTrace();
            }
        };
        single.subscribe(new ConsumerSingleObserver<>(onSuccess, onError));
    }

    /**
     * Results list matching employees first, then friends in three bands: number matches,
     * pinyin-prefix matches and pinyin-substring matches. A null or empty str skips friend
     * matching, so only employees are returned.
     */
    public final void searchContacts(final String str) {
        io.reactivex.Single source = io.reactivex.Single.just("");
        MappingSingle mapping = new MappingSingle(source, new Function() {
            @Override
            public final Object apply(Object obj) throws Exception {
                ArrayList arrayList = new ArrayList();
                ArrayList<MobileUser> arrayList2 = null;
                ArrayList arrayList3 = new ArrayList();
                Cursor searchEmployees = EmployeeDbManager.getInstance().searchEmployees(-1, str, true, true);
                if (searchEmployees != null && searchEmployees.getCount() > 0) {
                    while (searchEmployees.moveToNext()) {
                        RXEmployee rXEmployee = new RXEmployee();
                        rXEmployee.readFromCursorAt(searchEmployees, 0);
                        rXEmployee.setDepartmentName(searchEmployees.getString(searchEmployees.getColumnIndex(RXDepartmentDao.Properties.Dnm.columnName)));
                        arrayList3.add(rXEmployee);
                    }
                }
                if (searchEmployees != null) {
                    searchEmployees.close();
                }
                ArrayList<MobileUser> friends = MobileFriendManager.getInstance().getFriends();
                String keyword = str;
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
                    ArrayList arrayList4 = new ArrayList();
                    ArrayList arrayList5 = new ArrayList();
                    ArrayList arrayList6 = new ArrayList();
                    ArrayList highlighted = new ArrayList();
                    int i = 0;
                    // When the digits contain a 0 or 1, the prefix pass is skipped and only the
                    // number and substring checks apply.
                    if (digits.contains("1") || digits.contains("0")) {
                        i = 1;
                    }
                    arrayList2 = new ArrayList();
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
                            int indexOf = number.indexOf(digits);
                            int length = digits.length() + indexOf;
                            int i2 = 0;
                            for (int i3 = 0; i3 < indexOf; i3++) {
                                i2 += mobileUser.getNameSegments()[i3].length();
                            }
                            while (indexOf < length) {
                                mobileUser.getHighlights().add(new NameHighLight(i2, i2 + 1));
                                i2 += mobileUser.getNameSegments()[indexOf].length();
                                indexOf++;
                            }
                            mobileUser.setMatchStart(-1);
                            mobileUser.setMatchEnd(-1);
                            MobileUserHelper.markHighlight(mobileUser, highlighted);
                            arrayList5.add(mobileUser);
                        } else {
                            // Matches the typed digits against the name's pinyin segments
                            boolean matched = false;
                            String[] pinyinSegments;
                            // The digits are consumed in order against the start of each segment,
                            // and a segment whose first character differs is passed over. Each
                            // segment that contributes gets a highlight at its offset. For
                            // example, segments 94264 and 726 with digits 947 give (0,2) and
                            // (5,6), and the user is matched.
                            if (i == 0 && (pinyinSegments = mobileUser.getPinyinSegments()) != null) {
                                int i6 = 0;
                                int i4 = 0;
                                for (String str2 : pinyinSegments) {
                                    if (i4 >= digits.length()) {
                                        break;
                                    }
                                    int i5 = 0;
                                    while (str2.charAt(i5) == digits.charAt(i4)) {
                                        i4++;
                                        i5++;
                                        if (i4 >= digits.length()) {
                                            mobileUser.setMatchStart(-1);
                                            mobileUser.setMatchEnd(-1);
                                            MobileUserHelper.markHighlight(mobileUser, highlighted);
                                            arrayList4.add(mobileUser);
                                            matched = true;
                                            // This leaves only the inner loop; the segment's
                                            // highlight is still added, and then the length check
                                            // stops the outer loop.
                                            break;
                                        }
                                        if (i5 >= str2.length()) {
                                            break;
                                        }
                                    }
                                    if (i5 > 0) {
                                        mobileUser.getHighlights().add(new NameHighLight(i6, i5 + i6));
                                    }
                                    i6 += str2.length();
                                }
                            }
                            // The first pinyin-list entry that contains the digits gives the
                            // start, end and entry index; digits 26 in entry 94264 give start 2
                            // and end 4.
                            if (!matched) {
                                List<String> pinyinList = mobileUser.getPinyinList();
                                if (pinyinList != null) {
                                    for (int i7 = 0; i7 < pinyinList.size(); i7++) {
                                        String str3 = pinyinList.get(i7);
                                        if (str3.contains(digits)) {
                                            int indexOf2 = str3.indexOf(digits);
                                            mobileUser.setMatchStart(indexOf2);
                                            mobileUser.setMatchEnd(digits.length() + indexOf2);
                                            mobileUser.setMatchIndex(i7);
                                            arrayList6.add(mobileUser);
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
                    Collections.sort(arrayList5, matchComparator);
                    Collections.sort(arrayList4, matchComparator);
                    Collections.sort(arrayList6, matchComparator);
                    arrayList2.addAll(arrayList5);
                    arrayList2.addAll(arrayList4);
                    arrayList2.addAll(arrayList6);
                }
                arrayList.addAll(arrayList3);
                if (arrayList2 != null) {
                    for (MobileUser mobileUser2 : arrayList2) {
                        List<String> pinyinList2 = mobileUser2.getPinyinList();
                        // A friend's display name is taken from the first pinyin-list entry when
                        // that entry exists and is not null.
                        if (!(pinyinList2 == null || pinyinList2.size() <= 0 || pinyinList2.get(0) == null)) {
                            mobileUser2.setDisplayName(pinyinList2.get(0));
                        }
                    }
                    arrayList.addAll(arrayList2);
                }
                return arrayList;
            }
        });
        // The search runs on the IO scheduler and the list is delivered on the main thread.
        io.reactivex.Single subscribeOn = mapping.subscribeOn(SchedulerHolder.ioScheduler);
        io.reactivex.Scheduler mainThread = AndroidSchedulers.mainThread();
        SingleSource single = new SingleObserveOn<>(subscribeOn, mainThread);
        single.subscribe(new ConsumerSingleObserver<>(new Consumer() {
            @Override
            public void accept(Object obj) throws Exception {
                List list = (List) obj;
                if (ContactsPresenter.this.mView != null) {
                    ContactsPresenter.this.mView.setSearchResults(str, list);
                }
            }
        }, new Consumer() {
            @Override
            public void accept(Object obj) throws Exception {
                ((Throwable) obj).printStackTrace();
            }
        }));
    }
}
