/*
 * Fetches a friend's moment posts from a remote service, rewrites the local post store with the
 * result, then reads a page back from that store and hands it to the view on the main thread.
 * requestMessages builds the request and, on success, calls loadMessages. lastMsgId is the paging
 * cursor shared by all three: the request and the local query both read it, updateDateFlags
 * advances it, and a refresh resets it to -1. updateDateFlags also marks which posts begin a new
 * calendar day.
 */
package app.core;

import android.os.Build;
import android.text.TextUtils;
import android.util.Log;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.yuntongxun.plugin.circle.dao.bean.Post;
import com.yuntongxun.plugin.circle.dao.bean.PostDao;
import com.yuntongxun.plugin.common.AppMgr;
import com.yuntongxun.plugin.common.common.utils.DateUtils2;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.query.QueryBuilder;
import org.greenrobot.greendao.query.WhereCondition;

import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.internal.observers.ConsumerSingleObserver;
import io.reactivex.internal.operators.single.SingleObserveOn;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class PostListPresenter extends BasePresenter<PostListCallback> {
    /**
     * Passed through requestMessages to loadMessages, where it picks onPostsLoaded (refresh) or
     * onMorePostsLoaded (load).
     */
    public static final int TYPE_REFRESH = 1;
    public static final int TYPE_LOAD = 2;

    /**
     * -1 is the reset value; updateDateFlags moves it to the id of the last post that has one.
     */
    private long lastMsgId = -1;

    /**
     * item size
     */
    private int limit = 10;
    /**
     * Date of the previously visited post while updateDateFlags runs; zeroed at its start.
     */
    private int currentYear;
    private int currentMonth;
    private int currentDay;

    public static void resetLastMsgId(PostListPresenter presenter) {
        presenter.lastMsgId = -1;
    }

    /**
     * Keeps exactly one placeholder post (msgType -1) at index 0: an existing one is removed
     * first, so [header, A] becomes [newHeader, A], not [newHeader, header, A]. Its time is the
     * current millis as a decimal string, the format updateDateFlags parses.
     */
    public static void addHeaderPost(List<Post> postList) {
        if(postList.size() > 0
                && postList.get(0).getMsgType() == -1) {
            postList.remove(0);
        }
        Post post = new Post();
        post.setTime("" + System.currentTimeMillis());
        post.setMsgType(-1);
        postList.add(0, post);
    }


    /**
     * The server-side max local id comes from prefs keyed by "lmsgId_" + account, defaulting to 0;
     * the cursor and page size are copied now, so later changes don't alter this request.
     */
    public final void requestMessages(final int type, final String account) {
        // 客户端维护的最大的朋友圈消息本地ID
        long lMsgId = AppMgr.getPrefs().getLong("lmsgId_" + account, 0);
        long msgId = lastMsgId;
        int limitMessage = limit;
        HttpCallback callback = new HttpCallback() {
            @Override
            public void onFailure(String e) {
                Log.e("", "");
                if (mView != null) {
                    mView.onLoadFailed();
                }
            }

            @Override
            public void onSuccess(JSONObject response) {
                MomentMessageParser.getInstance();
                Integer count = response.getInteger("count");
                // A positive count first removes every stored post whose sender equals the
                // requested account.
                if (count > 0) {
                    // 删除该发送者的本地朋友圈消息
                    CirclePostManager store = CirclePostManager.getInstance();
                    if (store.dao != null) {
                        WhereCondition condition = PostDao.Properties.Sender.eq(account);
                        AbstractDao dao = store.dao;
                        QueryBuilder query = dao.queryBuilder();
                        WhereCondition[] moreConditions = new WhereCondition[0];
                        query.where(condition, moreConditions);
                        query.buildDelete().executeDeleteWithoutDetachingEntities();
                    }
                }
                JSONArray array = response.getJSONArray("data");
                List<Post> postList = new ArrayList<>();
                Post post;
                for (int i = 0, size = array.size(); i < size; i++) {
                    JSONObject obj = array.getJSONObject(i);
                    // Entries without an id are skipped entirely; other fields are optional.
                    if (obj.containsKey("id")) {
                        post = new Post();
                        post.setId(obj.getLong("id"));
                        if (obj.containsKey("version")) {
                            post.setVersion(obj.getString("version"));
                        }
                        if (obj.containsKey("sender")) {
                            post.setSender(obj.getString("sender"));
                        }
                        if (obj.containsKey("subject")) {
                            post.setSubject(obj.getString("subject"));
                        }
                        if (obj.containsKey("content")) {
                            post.setContent(obj.getString("content"));
                        }
                        if (obj.containsKey("fileUrl")) {
                            post.setFileUrl(obj.getString("fileUrl"));
                        }
                        // Stored as a decimal millis string, which updateDateFlags later parses
                        // with Long.parseLong.
                        if (obj.containsKey("ctime")) {
                            post.setTime("" + obj.getLong("ctime"));
                        }
                        if (obj.containsKey("msgType")) {
                            post.setMsgType(obj.getInteger("msgType"));
                        }
                        if (obj.containsKey("phoneNum")) {
                            post.setPhoneNum(obj.getString("phoneNum"));
                        }
                        // 消息类型30：删除content中指定ID的消息
                        if (post.getMsgType() == 30
                                && !TextUtils.isEmpty(post.getContent())) {
                            long deleteId = Long.parseLong(post.getContent());
                            CirclePostManager.getInstance().deletePost(deleteId);
                        } else {
                            postList.add(post);
                        }
                    }
                }
                // Clearing before saving leaves the store holding only the posts parsed from this
                // response.
                CirclePostManager.getInstance().deleteAll();
                CirclePostManager.getInstance().saveList(postList, true);

                // The server's lmsgId is persisted so the next request sends it back as lMsgId.
                if (response.containsKey("lmsgId")) {
                    long lmsgId = response.getLong("lmsgId");
                    PreferenceHelper.createEditor()
                            .putLong("lmsgId_" + account, lmsgId)
                            .commit();
                }
                // An empty list, including a response made only of delete instructions, is
                // reported as a load failure.
                if (postList.size() <= 0) {
                    if (mView != null) {
                        mView.onLoadFailed();
                    }
                } else {
                    // A refresh resets the cursor so the local query starts over instead of
                    // continuing from the last page.
                    if (type == TYPE_REFRESH) {
                        resetLastMsgId(PostListPresenter.this);
                    }
                    loadMessages(type, account);
                }
            }
        };


        // 请求消息服务
        if (MomentApi.getService() != null) {
            // The body carries the current user's account, the paging cursor and the page size;
            // the friend and lMsgId go in a nested domain object.
            Map<String, Object> body = new HashMap<>();
            body.put("account", AppMgr.getAccount());
            body.put("msgId", msgId);
            body.put("limit", limitMessage);
            Map<String, Object> domain = new HashMap<>();
            domain.put("lMsgId", lMsgId);
            domain.put("friend_account", account);
            JSONObject domainJson = new JSONObject();
            for (Map.Entry<String, Object> entry : domain.entrySet()) {
                domainJson.put(entry.getKey(), entry.getValue());
            }
            body.put("domain", domainJson);
            JSONObject head = new JSONObject();
            // Sent as "Android;<release>;<codename>;<appVersion>;<model>".
            head.put("useragent",
                    "Android;" + Build.VERSION.RELEASE + ";" + Build.VERSION.CODENAME + ";"
                            + AppContextHolder.getAppVersion() + ";" + Build.MODEL);
            SimpleDateFormat sequenceFormat = DateUtils2.sequenceFormat;
            head.put("reqtime", DateUtils2.formatDate(System.currentTimeMillis(), sequenceFormat));
            JSONObject bodyJson = new JSONObject();
            for (Map.Entry<String, Object> entry : body.entrySet()) {
                bodyJson.put(entry.getKey(), entry.getValue());
            }
            JSONObject request = new JSONObject();
            request.put("head", head);
            request.put("body", bodyJson);
            // Final envelope is {"Request": {"head": ..., "body": ...}}; the callback receives the
            // parsed reply.
            JSONObject root = new JSONObject();
            root.put("Request", request);
            // 发起异步请求
            MomentApi.getService().getFriendList(MomentApi.getAccessToken(), root).enqueue(callback);
        }
    }

    /**
     * Queries the store with the page size and cursor, subscribes on the io scheduler and observes
     * on the main thread; type values other than the two constants deliver nothing, and errors are
     * only printed.
     */
    public final void loadMessages(final int type, String account) {
        CirclePostManager.getInstance().queryPosts(limit, lastMsgId, account);
        Single subscribeOn = Single.just(CirclePostManager.getInstance()
                .queryPosts(limit, lastMsgId, account))
                .subscribeOn(SchedulerHolder.ioScheduler);
        Single single = new SingleObserveOn<>(subscribeOn, AndroidSchedulers.mainThread());
        Consumer onSuccess = new Consumer() {
            @Override
            public void accept(Object value) throws Exception {
                // The single's value is the list returned by queryPosts.
                List<Post> postList = (List<Post>) value;
                if (mView != null) {
                    switch (type) {
                        case TYPE_REFRESH:
                            mView.onPostsLoaded(postList);
                            break;
                        case TYPE_LOAD:
                            mView.onMorePostsLoaded(postList);
                            break;
                    }
                }
            }
        };
        Consumer onError = new Consumer() {
            @Override
            public void accept(Object value) throws Exception {
                ((Throwable) value).printStackTrace();
            }
        };
        single.subscribe(new ConsumerSingleObserver<>(onSuccess, onError));
    }

    /**
     * Walks posts in list order, storing each one's year, month and day; showTime is true only
     * when the date differs from the previous post's, so two posts on one day give true then
     * false. Each post's time must be a millis string.
     */
    public final void updateDateFlags(List<Post> postList) {
        currentYear = 0;
        currentMonth = 0;
        currentDay = 0;
        for (Post post : postList) {
            Calendar calendar = Calendar.getInstance();
            calendar.setTime(new Date(Long.parseLong(post.getTime())));
            int year = calendar.get(Calendar.YEAR);
            // 月份从0开始
            int month = calendar.get(Calendar.MONTH) + 1;
            int day = calendar.get(Calendar.DAY_OF_MONTH);

            post.setYear(year);
            post.setMonth(month);
            post.setDay(day);
            // The first post always shows its time, since calendar years are never 0.
            if (currentYear == year && currentMonth == month && currentDay == day) {
                post.setShowTime(false);
            } else {
                post.setShowTime(true);
            }
            this.currentYear = year;
            this.currentMonth = month;
            this.currentDay = day;
            // Posts without an id, such as the header placeholder, leave the cursor where it was.
            if (post.getId() != null) {
                lastMsgId = post.getId();
            }
        }
    }
}
