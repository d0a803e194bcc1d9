/*
 * Turns a fastjson object for a circle message into a Moment and replaces that moment's stored
 * praise and comment lists. Message types 0, 5 and 6 produce a Moment. Types 21, 23 and 30 instead
 * delete the record whose id is in content, and every other type returns null. The parse methods
 * are static, and getInstance is not needed to call them. requestAgainId is static state shared by
 * every caller.
 */
package app.core;

import com.alibaba.fastjson.JSONArray;
import com.yuntongxun.plugin.circle.dao.bean.Moment;

import java.util.ArrayList;

public class MomentMessageParser {
    public static final int REQUEST_COINCIDENCE = 1;
    public static final int REQUEST_END = 2;
    public static final int REQUEST_CONTINUE = 3;
    public static final int REQUEST_AGAIN = 4;
    /**
     * Set to each parsed id before msgType is read, so deletion messages update it too; it is not
     * synchronized.
     */
    public static long requestAgainId = 0;
    private static MomentMessageParser instance;

    /**
     * Synchronized so that concurrent first calls still create only one instance.
     */
    public static synchronized MomentMessageParser getInstance() {
        if (instance == null) {
            instance = new MomentMessageParser();
        }
        return instance;
    }

    /**
     * Any exception is printed and the partly filled Moment is returned instead of null; for
     * example a missing msgType unboxes a null Integer and throws NullPointerException.
     */
    public static Moment parseMoment(com.alibaba.fastjson.JSONObject jsonResult) {

        Moment moment = new Moment();
        try {
            // Built from the same id, e.g. 42 becomes "42"; a missing id becomes "null". This
            // string keys the stored praise and comment records.
            String momentId = "" + jsonResult.getLong("id");
            moment.setId(jsonResult.getLong("id"));

            String version = jsonResult.getString("version");
            moment.setVersion(version);

            requestAgainId = moment.getId();

            int msgType = jsonResult.getInteger("msgType");
            // 判断comment、like等消息，并且进行处理
            if (msgType == 0 || msgType == 5 || msgType == 6) {
                moment.setMsgType(msgType);

                moment.setSender(jsonResult.getString("sender"));
                moment.setAccount(jsonResult.getString("account"));
                moment.setRevice(jsonResult.getString("revice"));
                moment.setContent(jsonResult.getString("content"));

                moment.setSubject(jsonResult.getString("subject"));
                moment.setFileUrl(jsonResult.getString("fileUrl"));
                moment.setStatus(jsonResult.getInteger("status"));

                moment.setCtime("" + jsonResult.getLong("ctime"));
                moment.setUtime("" + jsonResult.getLong("utime"));

                moment.setItem(jsonResult.getInteger("item"));
                moment.setPhoneNum(jsonResult.getString("phoneNum"));

                moment.setTeamId(jsonResult.getInteger("teamId"));
                moment.setTeamName(jsonResult.getString("teamName"));

                moment.setDomain(jsonResult.getString("domain"));
                moment.setLimit(jsonResult.getInteger("limit"));
                moment.setFaildes(jsonResult.getString("faildes"));

                if (jsonResult.containsKey("userName")) {
                    moment.setUserName(jsonResult.getString("userName"));
                }

                // Child lists are saved inside the try, so a failure there also returns the partly
                // filled Moment.
                parseMomentRecords(momentId, jsonResult);

            } else {
                // 其余类型的消息中，content 存储的是要删除的记录 id
                String id = jsonResult.getString("content");

                // For these types content holds the id of the record to delete.
                if (msgType == 21) {
                    PraiseManager.getInstance().deleteById(id);

                } else if (msgType == 23) {
                    CircleCommentManager.getInstance().deleteById(id);
                } else if (msgType == 30) {
                    // Non-numeric content throws NumberFormatException here; the catch then
                    // returns the empty Moment instead of null.
                    MomentDaoManager.getInstance().deleteById(Long.parseLong(id));
                }
                return null;
            }

        } catch (Exception e) {
            e.printStackTrace();
        }

        return moment;
    }

    /**
     * Each list is handled only when its key is present: all stored records for momentId are
     * deleted first, then the new ones are saved. A present but empty array therefore clears them,
     * and an absent key leaves them untouched.
     */
    public static void parseMomentRecords(String momentId, com.alibaba.fastjson.JSONObject jsonResult) {
        // 解析赞列表 "p" 与评论列表 "c"，先按动态删除旧记录再保存
        if (jsonResult.containsKey("p")) {
            JSONArray praiseArray = jsonResult.getJSONArray("p");
            PraiseManager.getInstance().deleteByVersion(momentId);
            if (praiseArray != null && praiseArray.size() > 0) {
                ArrayList<CirclePraise> praises = new ArrayList<CirclePraise>();
                CirclePraise praise;
                int praiseLength = praiseArray.size();
                for (int j = 0; j < praiseLength; j++) {
                    praise = null;
                    com.alibaba.fastjson.JSONObject jsonPraise = praiseArray.getJSONObject(j);
                    // Entries without an id are dropped.
                    if (jsonPraise.containsKey("id")) {
                        praise = new CirclePraise();
                        praise.setId(jsonPraise.getLong("id"));
                        // 没有 msgId 时使用动态的 id
                        if (jsonPraise.containsKey("msgId")) {
                            praise.setMsgId(jsonPraise.getLong("msgId"));
                            String version = "" + jsonPraise.getLong("msgId");
                            praise.setVersion(version);
                        } else {
                            // Without msgId the praise falls back to the moment id; a momentId of
                            // "null" throws NumberFormatException here.
                            praise.setMsgId(Long.parseLong(momentId));
                            praise.setVersion(momentId);
                        }
                        praise.setTime(jsonPraise.getString("ctime"));
                        praise.setAccount(jsonPraise.getString("account"));
                        if (jsonPraise.containsKey("userName")) {
                            praise.setUserName(jsonPraise.getString("userName"));
                        }
                    }
                    if (praise != null) {
                        praises.add(praise);
                    }
                }
                // Saves only after the whole array is read, so an exception in the loop means no
                // new praises are saved.
                PraiseManager.getInstance().saveList(praises, true);
            }
        }

        if (jsonResult.containsKey("c")) {
            JSONArray commentArray = jsonResult.getJSONArray("c");
            CircleCommentManager.getInstance().deleteByVersion(momentId);
            if (commentArray != null && commentArray.size() > 0) {
                ArrayList<CircleComment> comments = new ArrayList<>();
                CircleComment comment;
                int commentLength = commentArray.size();
                for (int j = 0; j < commentLength; j++) {
                    comment = null;
                    com.alibaba.fastjson.JSONObject jsonComment = commentArray.getJSONObject(j);
                    if (jsonComment.containsKey("id")) {
                        comment = new CircleComment();
                        comment.setId(jsonComment.getLong("id"));
                        // 没有 msgId 时使用动态的 id
                        if (jsonComment.containsKey("msgId")) {
                            comment.setMsgId(jsonComment.getLong("msgId"));
                            String version = "" + jsonComment.getLong("msgId");
                            comment.setVersion(version);
                        } else {
                            // A comment without msgId gets the moment id in its momentId field,
                            // while a praise in the same case gets it in msgId.
                            comment.setMsgId(Long.parseLong(momentId));
                            comment.setVersion(momentId);
                        }

                        // ctime is read as a long and stored as text; if it is missing, the text
                        // is "null".
                        comment.setTime("" + jsonComment.getLong("ctime"));
                        comment.setAccount(jsonComment.getString("account"));

                        comment.setContent(jsonComment.getString("content"));

                        if (jsonComment.containsKey("accepter")) {
                            comment.setAccepterAccount(jsonComment.getString("accepter"));
                        }

                        if (jsonComment.containsKey("accepterPhoneNum")) {
                            comment.setAccepterPhoneNum(jsonComment.getString("accepterPhoneNum"));
                        }

                        if (jsonComment.containsKey("userName")) {
                            comment.setUserName(jsonComment.getString("userName"));
                        }

                        if (jsonComment.containsKey("accepterName")) {
                            comment.setAccepterUserName(jsonComment.getString("accepterName"));
                        }
                    }
                    if (comment != null) {
                        comments.add(comment);
                    }
                }
                // Saves only after the whole comment array is read, following the same order as
                // the praise list.
                CircleCommentManager.getInstance().saveList(comments, true);
            }
        }
    }
}
