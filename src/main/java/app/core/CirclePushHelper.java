/*
 * Handles push messages for the moments feature, which are a JSON envelope whose base64
 * "msgDomain" field holds a second JSON object. handlePushMessage decodes that object and uses its
 * msgType to pick one handler. The handlers update the local praise, comment, moment and post
 * stores and the push-message cache, all reached through singleton managers. Each handler ends by
 * sending a local broadcast, usually carrying the moment id as "version", so listeners can
 * refresh. Praise and comment pushes sent by the current user are neither stored nor broadcast.
 */
package app.core;

import org.greenrobot.greendao.query.WhereCondition;

import android.content.Intent;
import android.database.SQLException;

import com.yuntongxun.plugin.circle.dao.bean.CommentDao;
import com.yuntongxun.plugin.circle.dao.bean.Moment;
import com.yuntongxun.plugin.circle.dao.bean.MomentMessageDao;
import com.yuntongxun.plugin.circle.dao.bean.PraiseDao;
import com.yuntongxun.plugin.common.AppMgr;

import java.util.ArrayList;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.query.QueryBuilder;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Holds only static methods and no shared state of its own; all persistence goes through the
 * manager singletons.
 */
public class CirclePushHelper {
    private static final String TAG = ".CirclePushHelper";

    /**
     * 处理推送消息
     */
    public static void handlePushMessage(String msg) {
        SharedHelpers.logConcat("Push Message ：", msg, TAG);
        try {
            JSONObject msgObj = new JSONObject(msg);
            // The domain is base64 text that is first decoded to a String and then parsed as JSON
            // in its own right.
            if(!msgObj.isNull("msgDomain")) {
                String msgDomain = new String(Base64Util.decode(msgObj.getString("msgDomain")));
                Logger6.logVerboseTagged(TAG, "Push Message msgDomain：" + msgDomain);
                JSONObject domainObj = new JSONObject(msgDomain);
                // A domain without msgType is ignored with no log and no broadcast.
                if(domainObj.has("msgType")) {
                    int type = domainObj.getInt("msgType");
                    // For example, msgType 20 routes to handlePraisePush, and 0, 5 and 6 all take
                    // the same moment path. Any other number falls through to default and does
                    // nothing.
                    switch (type) {
                        case 6:
                        case 5:
                        case 0:
                            handleMomentPush(msgObj);
                            break;
                        case 20: // 点赞
                            handlePraisePush(msgObj, domainObj);
                            break;
                        case 21: // 取消点赞
                            handlePraiseDelete(msgObj, domainObj);
                            break;
                        case 22:
                            handleCommentPush(msgObj, domainObj);
                            break;
                        case 23: // 删除评论
                            handleCommentDelete(domainObj);
                            break;
                        case 30:
                            handleMomentDelete(msgObj, domainObj);
                            break;
                        default:

                            break;
                    }
                }

            }
        } catch (Exception e) {
            // Every failure from a handler lands here, including JSON, base64 and number-parsing
            // errors, and is only printed. The push is then dropped and any steps it had not
            // reached are skipped.
            e.printStackTrace();
        }
    }

    /**
     * 同事圈推送提醒
     */
    public static void handleMomentPush(JSONObject jsonObj) throws Exception {
        // The Moment is built only to be logged and is not stored here; its msgType is always set
        // to 0.
        Moment moment = new Moment();
        String sender = jsonObj.getString("msgSender");
        moment.setSender(sender);
        moment.setAccount(sender);
        moment.setRevice(jsonObj.getString("msgReceiver"));
        moment.setContent(new String(Base64Util.decode(jsonObj.getString("msgContent"))));
        moment.setFileUrl(jsonObj.optString("msgFileUrl"));
        moment.setCtime(jsonObj.getString("msgDateCreated"));
        moment.setMsgType(0);
        Logger6.logVerboseTagged(TAG, "推送来的同事圈消息：" + moment.toString());
        // Posts echoed back to their own sender raise no notification.
        if (!sender.equals(AppMgr.getUserId())) {
            AppContextHolder.sendLocalActionByName("com.yuntongxun.laidian.intent.ACTION_PUSH_CIRCLE_NEWS");
        }
    }

    /**
     * 处理推送评论消息
     */
    public static void handleCommentPush(JSONObject rootObj, JSONObject domainObj) throws Exception {
        CircleComment comment = new CircleComment();
        // Without "id" in the domain the comment is dropped silently.
        if(domainObj.has("id")) {
            String id = domainObj.getString("id");
            // A non-numeric id or msgId throws NumberFormatException, which handlePushMessage
            // catches.
            comment.setId(Long.parseLong(id));
            comment.setMsgId(Long.parseLong(domainObj.getString("msgId")));
            // The domain's msgId is the moment id, stored as the version that receivers and the
            // delete paths match on.
            comment.setVersion(domainObj.getString("msgId"));
            String senderOfComment = rootObj.getString("msgSender");
            comment.setAccount(senderOfComment);
            comment.setUserName(rootObj.getString("msgSenderNick"));
            comment.setContent(new String(Base64Util.decode(rootObj.getString("msgContent"))));
            comment.setAccepterAccount(domainObj.optString("accepter"));
            comment.setTime(rootObj.getString("msgDateCreated"));
            // Only comments from other users are persisted, broadcast and added to the message
            // cache.
            if(!senderOfComment.equals(AppMgr.getUserId())) {
                CircleCommentManager.getInstance().insertReturnId(comment);
                // 通知刷新评论提醒
                Intent intent = new Intent("com.yuntongxun.laidian.intent.ACTION_UPDATE_CIRCLE_NEWS_COMMENT");
                intent.putExtra("version", comment.getVersion());
                AppContextHolder.sendLocalBroadcast(intent);

                // 将推送消息保存到消息缓存
                String msgId = rootObj.getString("msgId");
                long commentId = Long.parseLong(id);
                String momentId = comment.getVersion();
                String content = comment.getContent();
                String accepter = comment.getAccount();
                String accepterPhone = comment.getPhoneNum();
                String sendTime = rootObj.getString("msgDateCreated");
                String senderName = comment.getAccepterAccount();
                String senderPhone = comment.getAccepterPhoneNum();
                // Type 3 marks comment entries in the cache, and handleCommentDelete matches this
                // value. The comment id goes into the numeric id slot.
                CirclePushMessage data = new CirclePushMessage(msgId, commentId, 3, momentId, content, accepter, accepterPhone, sendTime, senderName, senderPhone);
                MessageDbHelper.getInstance().insertReturnId(data);
            }
        }
    }

    /**
     * 删除评论，需要依据返回的id，而不是msgId
     */
    public static void handleCommentDelete(JSONObject domainObj) throws Exception {
        if(domainObj.has("id")) {
            String id = domainObj.getString("id");
            DaoHelper commentManager = CircleCommentManager.getInstance();
            ArrayList list;
            CircleComment comment;
            // The comment is looked up before it is deleted, so its version is still known for the
            // broadcast. If the dao is null or nothing matches, comment stays null.
            if (commentManager.dao != null && (list = commentManager.loadWhere(CommentDao.Properties.Id.eq(id))) != null && list.size() > 0) {
                comment = (CircleComment) list.get(0);
            } else {
                comment = null;
            }
            // The delete runs whether or not the lookup found a row.
            CircleCommentManager.getInstance().deleteById(id);
            // 将对应的评论消息标记为已删除
            DaoHelper messageManager = MessageDbHelper.getInstance();
            if (messageManager.dao != null) {
                try {
                    // Cache rows are flagged IsDelete = 1 rather than removed, matched on both the
                    // comment id and type 3.
                    String sql = "UPDATE CIRCLE_PUSH_MESSAGE SET " + MomentMessageDao.Properties.IsDelete.columnName
                            + " = 1  WHERE " + MomentMessageDao.Properties.Id.columnName + " = ?  AND "
                            + MomentMessageDao.Properties.Type.columnName + " = ? ";
                    Database database = messageManager.dao.getDatabase();
                    String[] args = {id, "3"};
                    database.execSQL(sql, args);
                } catch (SQLException e) {
                    // A failed update is only printed, and the refresh broadcast below is still
                    // sent.
                    e.printStackTrace();
                }
            }
            // 通知刷新评论提醒
            Intent intent = new Intent("com.yuntongxun.laidian.intent.ACTION_UPDATE_CIRCLE_NEWS_COMMENT");
            // If the comment was not stored locally, receivers get an empty version.
            intent.putExtra("version", comment == null ? "" : comment.getVersion());
            AppContextHolder.sendLocalBroadcast(intent);
        }
    }

    /**
     * 删除同事圈消息
     */
    public static void handleMomentDelete(JSONObject rootObj, JSONObject domainObj) throws Exception {
        Logger6.logVerboseTagged(TAG,
                "Push Delete Circle Message msgContent:" + new String(Base64Util.decode(rootObj.getString("msgContent"))));
        if(domainObj.has("msgId")) {
            // The moment id arrives base64-encoded in msgContent; the domain's msgId only gates
            // this branch. For example, content decoding to "12345" gives 12345L, while
            // non-numeric text throws before anything is deleted.
            Long version = Long.parseLong(new String(Base64Util.decode(rootObj.getString("msgContent"))));
            // The moment row, the post, its praises, its comments and then its cache rows are
            // removed in turn, each keyed by the same id.
            MomentDaoManager.getInstance().deleteById(version);
            CirclePostManager.getInstance().deletePost(version);
            // 消除本地点赞
            PraiseManager.getInstance().deleteByVersion(version + "");
            // 消除本地评论
            CircleCommentManager.getInstance().deleteByVersion(version + "");
            // 消除本地消息缓存
            DaoHelper messageManager = MessageDbHelper.getInstance();
            String versionId = version + "";
            if (messageManager.dao != null) {
                // Deletes every cached notification whose Version equals the moment id, which
                // covers both its praise and comment entries.
                WhereCondition condition = MomentMessageDao.Properties.Version.eq(versionId);
                AbstractDao dao = messageManager.dao;
                QueryBuilder queryBuilder = dao.queryBuilder();
                WhereCondition[] moreConditions = new WhereCondition[0];
                queryBuilder.where(condition, moreConditions);
                queryBuilder.buildDelete().executeDeleteWithoutDetachingEntities();
            }
            // 通知同事圈消息已删除
            Intent intent = new Intent("com.yuntongxun.laidian.intent.ACTION_DELETE_CIRCLE_NEWS");
            // Unlike the other broadcasts, version here is the parsed Long and not a String.
            intent.putExtra("version", version);
            AppContextHolder.sendLocalBroadcast(intent);
        }
    }

    /**
     * 处理删除的时候
     */
    public static void handlePraiseDelete(JSONObject rootObj, JSONObject domainObj) throws JSONException {
        if(domainObj.has("id")) {
            String id = domainObj.getString("id");
            DaoHelper praiseManager = PraiseManager.getInstance();
            ArrayList list;
            CirclePraise praise;
            // The praise is fetched before deletion so its version can go into the broadcast after
            // the row is gone.
            if (praiseManager.dao != null && (list = praiseManager.loadWhere(PraiseDao.Properties.Id.eq(id))) != null && list.size() > 0) {
                praise = (CirclePraise) list.get(0);
            } else {
                praise = null;
            }
            PraiseManager.getInstance().deleteById(id);
            //删除点赞的消息提醒
            DaoHelper messageManager = MessageDbHelper.getInstance();
            if (messageManager.dao != null) {
                // Cache rows are matched on Id and praise type 1, and deleted outright
                // rather than flagged.
                WhereCondition condition = MomentMessageDao.Properties.Id.eq(id);
                AbstractDao dao = messageManager.dao;
                QueryBuilder queryBuilder = dao.queryBuilder();
                WhereCondition[] moreConditions = new WhereCondition[]{MomentMessageDao.Properties.Type.eq(1)};
                queryBuilder.where(condition, moreConditions);
                queryBuilder.buildDelete().executeDeleteWithoutDetachingEntities();
            }
            // A missing msgSender throws JSONException here, after the deletions above have
            // already run.
            String senderOfPraise = rootObj.getString("msgSender");
            // The refresh is broadcast only when the praise existed locally, so a removal of an
            // unknown praise stays silent.
            if(praise != null) {
                Intent intent = new Intent("com.yuntongxun.laidian.intent.ACTION_UPDATE_CIRCLE_NEWS_PRAISE");
                intent.putExtra("version", praise.getVersion());
                // msgSender is attached only when it is non-empty.
                if(!StringUtils2.isEmpty(senderOfPraise)) {
                    intent.putExtra("msgSender", senderOfPraise);
                }
                AppContextHolder.sendLocalBroadcast(intent);
            }
        }
    }

    /**
     * 推送点赞消息
     */
    public static void handlePraisePush(JSONObject rootObj, JSONObject domainObj) throws Exception {
        CirclePraise praise = new CirclePraise();
        if(domainObj.has("id")) {
            String id = domainObj.getString("id");
            praise.setId(Long.parseLong(id));
            // The praise id fills both id and msgId, while the version takes the domain's msgId,
            // which is the moment id.
            praise.setMsgId(Long.parseLong(id));
            praise.setVersion(domainObj.getString("msgId"));
            String senderOfPraise = rootObj.getString("msgSender");
            praise.setAccount(senderOfPraise);
            // The nickname is optional for praises, whereas handleCommentPush requires
            // msgSenderNick.
            if(rootObj.has("msgSenderNick")) {
                praise.setUserName(rootObj.getString("msgSenderNick"));
            }
            praise.setTime(rootObj.getString("msgDateCreated"));
            // 查看赞是否是自己点的
            if(!senderOfPraise.equals(AppMgr.getUserId())) {
                Logger6.logVerboseTagged(TAG, "推送来的点赞：" + praise.toString());
                PraiseManager.getInstance().save(praise, true);
                // 通知刷新点赞提醒
                Intent intent = new Intent("com.yuntongxun.laidian.intent.ACTION_UPDATE_CIRCLE_NEWS_PRAISE");
                intent.putExtra("version", praise.getVersion());
                AppContextHolder.sendLocalBroadcast(intent);
                // 保存消息推送到消息缓存
                String msgId = rootObj.getString("msgId");
                long commentId = Long.parseLong(id);
                String momentId = praise.getVersion();
                String accepter = praise.getAccount();
                String accepterPhone = praise.getPhoneNum();
                String sendTime = rootObj.getString("msgDateCreated");
                String senderName = "";
                String senderPhone = "";
                String content = "";
                // Type 1 marks praise entries. They carry no content or sender fields, and the
                // praise id goes into the numeric id slot.
                CirclePushMessage data = new CirclePushMessage(msgId, commentId, 1, momentId, content, accepter, accepterPhone, sendTime, senderName, senderPhone);
                MessageDbHelper.getInstance().insertReturnId(data);
            }
        }
    }
}
