/*
 * Handles the server reply to a moment list request. If the reply reports a positive count, local
 * moments, praises and comments are cleared first. Each data entry is then parsed into a Moment,
 * and the latest message, praise and comment ids are stored per user in preferences. Parsed
 * moments are saved, the presenter's coincidence flag is set from whether a saved moment already
 * existed, and the presenter loads moments. An empty data array ends with the view's no-more-data
 * state. A non-empty array where no entry parsed triggers a new request instead.
 */
package app.core;

import org.greenrobot.greendao.query.WhereCondition;

import com.alibaba.fastjson.JSONArray;
import org.greenrobot.greendao.query.QueryBuilder;
import org.greenrobot.greendao.AbstractDao;
import com.alibaba.fastjson.JSONObject;
import com.yuntongxun.plugin.circle.dao.bean.Moment;
import com.yuntongxun.plugin.circle.dao.bean.MomentDao;
import com.yuntongxun.plugin.common.AppMgr;

import java.util.ArrayList;

public final class MomentListLoadCallback extends HttpCallback {
    final MomentPresenter momentPresenter;
    final int type;
    final String time;
    final int limit;

    public MomentListLoadCallback(MomentPresenter presenter, int type, String time, int limit) {
        this.momentPresenter = presenter;
        this.type = type;
        this.time = time;
        this.limit = limit;
    }

    @Override
    public final void onFailure(String s) {
        // The view may be detached, so failure is shown only when one is present.
        if (momentPresenter.mView != null) {
            momentPresenter.mView.showLoadFailed();
        }
    }

    @Override
    public final void onSuccess(JSONObject jSONObject) {
        MomentMessageParser.getInstance().getClass();
        // A positive count wipes the three local stores before the new data is parsed and saved.
        if (jSONObject.getInteger("count").intValue() > 0) {
            MomentDaoManager.getInstance().deleteAll();
            PraiseManager.getInstance().deleteAll();
            CircleCommentManager.getInstance().deleteAll();
        }
        JSONArray jSONArray = jSONObject.getJSONArray("data");
        ArrayList arraylist = new ArrayList();
        for (int index = 0; index < jSONArray.size(); index++) {
            // Entries that parse to null are skipped.
            Moment moment = MomentMessageParser.parseMoment(jSONArray.getJSONObject(index));
            if (moment != null) {
                arraylist.add(moment);
            }
        }

        // Each id is unboxed from getInteger, so a reply without lMsgId, lPId or lCId throws
        // NullPointerException here, before anything is saved.
        int intValue = jSONObject.getInteger("lMsgId");
        // Keys end with the current user id, so each account keeps its own ids; commit writes the
        // value synchronously.
        PreferenceHelper.createEditor().putInt("LOCAL_MSG_ID_" + AppMgr.getUserId(), intValue).commit();
        int intValue2 = jSONObject.getInteger("lPId");
        PreferenceHelper.createEditor().putInt("LOCAL_PRAISE_ID_" + AppMgr.getUserId(), intValue2).commit();
        int intValue3 = jSONObject.getInteger("lCId");
        PreferenceHelper.createEditor().putInt("LOCAL_COMMENT_ID_" + AppMgr.getUserId(), intValue3).commit();
        if (arraylist.size() > 0) {
            boolean isExist = false;
            DaoHelper daoHelper = MomentDaoManager.getInstance();
            AbstractDao dao = daoHelper.dao;
            // With no dao, nothing is saved and isExist stays false, so coincidence is set to
            // false.
            if (dao != null) {
                for (Object o : arraylist) {
                    Moment recordTO = (Moment) o;
                    // Each moment is looked up before saving; the flag holds the result for the last one
                    if (daoHelper.dao != null) {
                        WhereCondition condition = MomentDao.Properties.Id.eq("" + recordTO.getId());
                        AbstractDao dao1 = daoHelper.dao;
                        QueryBuilder queryBuilder = dao1.queryBuilder();
                        WhereCondition[] conditions = new WhereCondition[0];
                        queryBuilder.where(condition, conditions);
                        isExist = queryBuilder.list().size() > 0;
                    } else {
                        isExist = false;
                    }
                    // The moment is saved whether or not the lookup found it.
                    daoHelper.save(recordTO, true);
                }
            }
            if (isExist) {
                MomentPresenter.setCoincidence(momentPresenter, true);
            } else {
                MomentPresenter.setCoincidence(momentPresenter, false);
            }
        } else {
            // Only reached when nothing parsed. An empty data array shows no more data whatever
            // the type, and loadMoments is skipped.
            if (jSONArray.size() <= 0) {
                if (type == 1) {
                    if (momentPresenter.mView != null) {
                        momentPresenter.mView.showNoMoreData();
                        return;
                    }
                } else if (momentPresenter.mView != null) {
                    momentPresenter.mView.showNoMoreData();
                    return;
                }
                return;
            }
            if (arraylist.size() <= 0) {
                MomentPresenter.setCoincidence(momentPresenter, false);
                // Data was present but no entry parsed, so the request is repeated with
                // MomentMessageParser.requestAgainId and the same time, type and limit, and
                // loadMoments is skipped.
                momentPresenter.requestMoments(MomentMessageParser.requestAgainId, time, type, limit);
                return;
            }
            MomentPresenter.setCoincidence(momentPresenter, false);
        }
        // Reached after moments are saved; the presenter loads with the same limit, type and time.
        momentPresenter.loadMoments(limit, type, time);
    }
}
