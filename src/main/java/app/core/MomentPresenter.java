/*
 * Loads the moment feed for a MomentListView, either from the server through requestMoments (whose
 * reply goes to MomentListLoadCallback) or from the local CIRCLE_NEWS table through loadMoments.
 * handleLoadedMoments turns a loaded batch into paging state: the newest and oldest ids, the
 * oldest create time and the next page size. loadMoreMoments uses that state and the coincidence
 * flag to choose a local page or a network page. loadMoments queries on an RxJava background
 * scheduler and hands the list to the main thread, where the request type decides which view
 * method receives it. resetAndRefresh zeroes the stored per-account ids before asking the server
 * again from the start.
 */
package app.core;

import android.database.Cursor;
import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.android.schedulers.AndroidSchedulers;
import android.text.TextUtils;

import com.yuntongxun.plugin.circle.dao.bean.Moment;
import com.yuntongxun.plugin.circle.dao.bean.MomentDao;
import com.yuntongxun.plugin.common.AppMgr;
import com.yuntongxun.plugin.greendao3.helper.RXDepartmentDao;
import com.yuntongxun.plugin.greendao3.helper.RXEmployeeDao;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import io.reactivex.functions.Consumer;

public class MomentPresenter extends BasePresenter<MomentListView> {
    private static final String TAG = "RongXin.MomentPresenter";
    /**
     * Request types carried through requestMoments and loadMoments; the main-thread consumer in
     * loadMoments branches on 1, 2, 3 and 4 and ignores any other value.
     */
    public static final int TYPE_DEFAULT = 3;
    public static final int TYPE_LOAD = 2;
    public static final int TYPE_LOAD_DB = 4;
    public static final int TYPE_REFRESH = 1;
    /**
     * When true, loadMoreMoments pages from the local database with type 4; a type-4 page that
     * comes back empty sets it false, so later pages go to the network.
     */
    private boolean coincidence;

    /** Set by MomentListLoadCallback: true when the page just saved was already stored locally. */
    public static void setCoincidence(MomentPresenter presenter, boolean coincidence) {
        presenter.coincidence = coincidence;
    }
    private long firstMomentId = 0;
    private String lastMomentCreateTime = "";
    private long lastMomentId = 0;
    /**
     * Page size, never below 10 after handleLoadedMoments runs; it grows in steps of 10 only when
     * the user's own moments fill a whole page.
     */
    private int limitCount = 10;

    /**
     * Counts the leading run of moments sent by the current user and stops at the first moment
     * from anyone else, whose id becomes firstMomentId. Example with limitCount 10: a run of 12
     * gives 12 >= 10, so the limit becomes 20; a run of 3 resets it to 10; with limitCount 20, a
     * run of 15 leaves it at 20. An empty list resets the limit to 10 and leaves the id and time
     * cursors unchanged.
     */
    public final void handleLoadedMoments(List<Moment> result, boolean refresh) {
        Iterator<Moment> it = result.iterator();
        boolean foundOtherSender = false;
        int ownMomentCount = 0;
        while (true) {
            if (!it.hasNext()) {
                break;
            }
            Moment moment = it.next();
            if (!AppMgr.getUserId().equals(moment.getSender())) {
                foundOtherSender = true;
                this.firstMomentId = moment.getId();
                break;
            }
            ownMomentCount++;
        }
        int i = this.limitCount;
        if (ownMomentCount >= i) {
            this.limitCount = i + 10;
        }
        if (ownMomentCount < 10) {
            this.limitCount = 10;
        }
        // A refresh always starts the paging from the base size of 10, whatever the counts above
        // decided.
        if (refresh) {
            this.limitCount = 10;
        }
        if (result.size() > 0) {
            // If every moment came from the current user, no other sender set firstMomentId, so
            // the first element supplies it.
            if (!foundOtherSender) {
                this.firstMomentId = result.get(0).getId();
            }
            // The older-page cursor, a create time plus an id, is read from the element that
            // MiscUtils.getElementAt returns for index 1 of the batch.
            Moment last = (Moment) MiscUtils.getElementAt(1, result);
            this.lastMomentCreateTime = last.getCtime();
            this.lastMomentId = last.getId();
        }
    }

    /**
     * Builds a MessageQuery from the account's locally stored message, praise and comment ids,
     * read from shared preferences with 0 as the default, and sends it asynchronously. The
     * callback receives requestType, lastCreateTime and limitCount so it can route the reply. If
     * MomentApi has no service, nothing is sent and no callback ever runs.
     */
    public final void requestMoments(long msgId, String lastCreateTime, int requestType, int limitCount) {
        NetworkUtils.checkNetwork(AppContextHolder.getContext());
        MomentListLoadCallback loadListener = new MomentListLoadCallback(this, requestType, lastCreateTime, limitCount);
        String account = CommonUtils2.momentAccount;
        long lastMessageId = AppMgr.getSharedPreferences().getInt("LOCAL_MSG_ID_" + account, 0);
        long lastPraiseId = AppMgr.getSharedPreferences().getInt("LOCAL_PRAISE_ID_" + account, 0);
        long lastCommentId = AppMgr.getSharedPreferences().getInt("LOCAL_COMMENT_ID_" + account, 0);
        MessageQuery query = new MessageQuery(account, msgId, limitCount, new MessageQuery.Domain(lastMessageId, lastPraiseId, lastCommentId));
        if (MomentApi.getService() != null) {
            FriendCircleApi momentService = MomentApi.getService();
            String token = MomentApi.getAccessToken();
            momentService.getList(token, query).enqueue(loadListener);
        }
    }

    public final void loadMoreMoments() {
        if (this.coincidence) {
            loadMoments(this.limitCount, 4, this.lastMomentCreateTime);
            return;
        }
        // Network paging continues from the id held in MomentMessageParser.requestAgainId, with
        // type 2.
        long j = MomentMessageParser.requestAgainId;
        String str = this.lastMomentCreateTime;
        requestMoments(j, str, 2, this.limitCount);
    }

    /**
     * Reads up to limit moments of message types 0, 5 or 6, newest first, adds their praises and
     * comments, and delivers them by type. An empty loadTime reads from the newest moment;
     * otherwise only moments created strictly before loadTime are read.
     */
    public final void loadMoments(final int limit, final int type, final String loadTime) {
        Observable.create(new ObservableOnSubscribe<List<Moment>>() {
            @Override
            public final void subscribe(ObservableEmitter<List<Moment>> emitter) throws Exception {
                MomentDaoManager daoManager = MomentDaoManager.getInstance();
                List<Moment> momentList = new ArrayList<>();
                if (daoManager.dao != null) {
                    // The parentheses in the time-filtered clause are needed because AND binds
                    // tighter than OR; without them the CTIME bound would apply only to type '0'
                    // rows.
                    String where = !TextUtils.isEmpty(loadTime)
                            ? " WHERE CIRCLE_NEWS.CTIME < ? AND (CIRCLE_NEWS.MSG_TYPE = '0' OR CIRCLE_NEWS.MSG_TYPE = '5' OR CIRCLE_NEWS.MSG_TYPE = '6')"
                            : " WHERE CIRCLE_NEWS.MSG_TYPE = '0' OR CIRCLE_NEWS.MSG_TYPE = '5' OR CIRCLE_NEWS.MSG_TYPE = '6'";
                    String[] whereArgs = !TextUtils.isEmpty(loadTime) ? new String[]{loadTime} : null;
                    Cursor cursor = null;
                    try {
                        // The LEFT OUTER JOINs keep moments whose sender has no employee row or
                        // department row, and those columns come back null. The column order here
                        // fixes the cursor indices 0 to 15 read below, so a column added or moved
                        // must be changed in both places.
                        String sql = "SELECT CIRCLE_NEWS." + MomentDao.Properties.Id.columnName
                                + ",CIRCLE_NEWS." + MomentDao.Properties.Version.columnName
                                + ",CIRCLE_NEWS." + MomentDao.Properties.Sender.columnName
                                + ",CIRCLE_NEWS." + MomentDao.Properties.Account.columnName
                                + ",CIRCLE_NEWS." + MomentDao.Properties.Revice.columnName
                                + ",CIRCLE_NEWS." + MomentDao.Properties.Content.columnName
                                + ",CIRCLE_NEWS." + MomentDao.Properties.FileUrl.columnName
                                + ",CIRCLE_NEWS." + MomentDao.Properties.Ctime.columnName
                                + ",CIRCLE_NEWS." + MomentDao.Properties.MsgType.columnName
                                + ",CIRCLE_NEWS." + MomentDao.Properties.PhoneNum.columnName
                                + ",CIRCLE_NEWS." + MomentDao.Properties.UserName.columnName
                                + ",RXEMPLOYEE." + RXEmployeeDao.Properties.Sex.columnName
                                + ",RXEMPLOYEE." + RXEmployeeDao.Properties.Url.columnName
                                + ",RXDEPARTMENT." + RXDepartmentDao.Properties.Dnm.columnName
                                + ",CIRCLE_NEWS." + MomentDao.Properties.Subject.columnName
                                + ",RXEMPLOYEE." + RXEmployeeDao.Properties.Md5.columnName
                                + " FROM CIRCLE_NEWS LEFT OUTER JOIN RXEMPLOYEE ON CIRCLE_NEWS." + MomentDao.Properties.Sender.columnName
                                + " = RXEMPLOYEE." + RXEmployeeDao.Properties.Account.columnName
                                + " LEFT OUTER JOIN RXDEPARTMENT ON RXEMPLOYEE." + RXEmployeeDao.Properties.Udid.columnName
                                + " = RXDEPARTMENT." + RXDepartmentDao.Properties.Did.columnName
                                + where + " ORDER BY CIRCLE_NEWS." + MomentDao.Properties.Ctime.columnName
                                + " DESC limit " + limit;
                        // loadTime goes in as a bound argument, while limit is concatenated into
                        // the SQL as an int.
                        cursor = ((DatabaseHolder) daoManager.dao.getSession().getDatabase()).database.rawQuery(sql, whereArgs);
                        if (cursor != null && cursor.getCount() > 0) {
                            while (cursor.moveToNext()) {
                                Moment moment = new Moment();
                                moment.setId(cursor.getLong(0));
                                moment.setVersion(cursor.getString(1));
                                moment.setSender(cursor.getString(2));
                                moment.setAccount(cursor.getString(3));
                                moment.setRevice(cursor.getString(4));
                                moment.setContent(cursor.getString(5));
                                moment.setFileUrl(cursor.getString(6));
                                moment.setCtime(cursor.getString(7));
                                moment.setMsgType(cursor.getInt(8));
                                moment.setPhoneNum(cursor.getString(9));
                                moment.setUserName(cursor.getString(10));
                                moment.setSex(cursor.getString(11));
                                moment.setPhotoUrl(cursor.getString(12));
                                moment.setDepartmentName(cursor.getString(13));
                                moment.setSubject(cursor.getString(14));
                                moment.setPhotoMD5(cursor.getString(15));
                                momentList.add(moment);
                            }
                        }
                    } catch (Exception e) {
                        // a failed query keeps the moments read so far
                    } catch (Throwable th) {
                        // Closes the cursor before rethrowing so that an Error does not leak it;
                        // the normal path and the swallowed-Exception path both reach the close
                        // below.
                        if (cursor != null && !cursor.isClosed()) {
                            cursor.close();
                        }
                        throw th;
                    }
                    if (cursor != null && !cursor.isClosed()) {
                        cursor.close();
                    }
                }
                // Each moment's id, as a string, is the key for both the praise lookup and the
                // comment lookup.
                if (momentList.size() >= 1) {
                    for (Moment moment2 : momentList) {
                        String momentId = moment2.getId() + "";
                        ArrayList praises = PraiseManager.getInstance().queryPraises(momentId);
                        moment2.setPraiseList(praises);
                        if (praises.size() > 0) {
                            moment2.setHasPraise(true);
                        }
                        moment2.setPraise(PraiseManager.getInstance().isPraised(momentId));
                        ArrayList comments = CircleCommentManager.getInstance().queryByVersion(momentId);
                        moment2.setCommentList(comments);
                        if (comments.size() > 0) {
                            moment2.setHasComment(true);
                        }
                    }
                }
                // The list is always emitted, even when empty or when there is no dao, so the
                // consumer's empty-list branches decide what happens next; onComplete is never
                // called.
                emitter.onNext(momentList);
            }
        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer() {
            @Override
            @SuppressWarnings("unchecked")
            public final void accept(Object obj) throws Exception {
                List<Moment> momentList = (List<Moment>) obj;
                // Results that arrive after the view has been detached are dropped.
                if (MomentPresenter.this.mView != null) {
                    int i = type;
                    if (i != 1) {
                        if (i == 2) {
                            // An empty type-2 page falls back to loadMoreMoments, which goes to
                            // the network unless coincidence is set.
                            if (momentList != null && momentList.size() <= 0) {
                                MomentPresenter.this.loadMoreMoments();
                                return;
                            }
                            MomentListView view = MomentPresenter.this.mView;
                            view.appendMoments(momentList);
                            return;
                        } else if (i == 3) {
                            MomentListView view = MomentPresenter.this.mView;
                            view.showMoments(momentList);
                            return;
                        } else if (i == 4) {
                            // Clearing coincidence before loadMoreMoments makes the retry a
                            // network request, so an empty local page cannot lead to another local
                            // query.
                            if (momentList.size() <= 0) {
                                MomentPresenter.this.coincidence = false;
                                MomentPresenter.this.loadMoreMoments();
                                return;
                            }
                            MomentListView view = MomentPresenter.this.mView;
                            view.appendMoments(momentList);
                            return;
                        } else {
                            return;
                        }
                    }
                    // Types 1 and 3 differ: an empty refresh shows the empty view, while type 3
                    // passes any list, even an empty one, to showMoments.
                    if (momentList != null && momentList.size() <= 0) {
                        MomentPresenter.this.mView.showEmptyView();
                        return;
                    }
                    MomentListView view = MomentPresenter.this.mView;
                    view.refreshMoments(momentList);
                }
            }
        }, new Consumer() {
            @Override
            public final void accept(Object obj) throws Exception {
                // Errors thrown in the query or in the main-thread consumer are only logged; the
                // view is not told.
                LogUtil.logException(MomentPresenter.TAG, (Throwable) obj, "get Exception On");
            }
        });
    }

    /**
     * Clears the network paging id and the account's stored message, praise and comment ids, so
     * the next request asks the server from the start with type 1 and no create time.
     */
    public final void resetAndRefresh() {
        MomentMessageParser.requestAgainId = 0L;
        String account = CommonUtils2.momentAccount;
        PreferenceHelper.createEditor().putInt("LOCAL_MSG_ID_" + account, 0).apply();
        PreferenceHelper.createEditor().putInt("LOCAL_PRAISE_ID_" + account, 0).apply();
        PreferenceHelper.createEditor().putInt("LOCAL_COMMENT_ID_" + account, 0).apply();
        requestMoments(0L, "", 1, this.limitCount);
    }
}
