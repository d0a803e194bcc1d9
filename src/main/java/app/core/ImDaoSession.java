/*
 * Registers the instant-messaging DAOs with a shared DAO session and exposes them through the
 * provider interface. init only adds a callback. When the session later calls onCreate with a map
 * from DAO class to DaoConfig, each config gets a session identity scope and the matching DAO is
 * built on it. getSelectedItems lists nine entity classes and getItems lists the nine DAO fields
 * in matching positions. DAO fields stay null until onCreate has run, so calling getItems before
 * then returns a list of nulls.
 */
package app.core;

import com.yuntongxun.plugin.im.dao.bean.ECGroupDao;
import org.greenrobot.greendao.internal.DaoConfig;
import com.yuntongxun.plugin.im.dao.bean.RXConversationDao;
import com.yuntongxun.plugin.im.dao.bean.RXGroup;
import com.yuntongxun.plugin.im.dao.bean.RXGroupMemberDao;
import com.yuntongxun.plugin.im.dao.bean.RXGroupNoticeDao;
import com.yuntongxun.plugin.im.dao.bean.RXImgInfoDao;
import com.yuntongxun.plugin.im.dao.bean.RXMessage;
import com.yuntongxun.plugin.im.dao.bean.RXMessageDao;
import com.yuntongxun.plugin.im.dao.bean.RXReadStatusDao;
import com.yuntongxun.plugin.im.dao.bean.RXUserSettingDao;
import com.yuntongxun.plugin.im.dao.bean.ScheduleMsgDomainDao;
import com.yuntongxun.plugin.im.housekeeper.bean.ScheduleMsgDomain;

import java.util.ArrayList;
import java.util.Map;

import org.greenrobot.greendao.identityscope.IdentityScopeType;

public class ImDaoSession implements DataProvider2 {

    /**
     * The Ec group dao.
     */
    private ECGroupDao ecGroupDao;
    /**
     * The Ec group dao config.
     */
    private DaoConfig ecGroupDaoConfig;
    /**
     * The Rx conversation dao.
     */
    private RXConversationDao rxConversationDao;
    /**
     * The Ec message dao.
     */
    private RXMessageDao ecMessageDao;
    /**
     * The Ec message dao config.
     */
    private DaoConfig ecMessageDaoConfig;
    /**
     * The Rx conversation dao config.
     */
    private DaoConfig rxConversationDaoConfig;
    /**
     * The Rx group member dao.
     */
    private RXGroupMemberDao rxGroupMemberDao;
    /**
     * The Rx group member dao config.
     */
    private DaoConfig rxGroupMemberDaoConfig;
    /**
     * The Rx group notice dao.
     */
    private RXGroupNoticeDao rxGroupNoticeDao;
    /**
     * The Rx group notice dao config.
     */
    private DaoConfig rxGroupNoticeDaoConfig;
    /**
     * The Rx img info dao.
     */
    private RXImgInfoDao rxImgInfoDao;
    /**
     * The Rx img info dao config.
     */
    private DaoConfig rxImgInfoDaoConfig;
    /**
     * The Rx user setting dao.
     */
    private RXUserSettingDao rxUserSettingDao;
    /**
     * The Rx user setting config.
     */
    private DaoConfig rxUserSettingConfig;
    /**
     * The Rx read status dao.
     */
    private RXReadStatusDao rxReadStatusDao;
    /**
     * The Rx read status config.
     */
    private DaoConfig rxReadStatusConfig;

    /**
     * Handles ScheduleMsgDomain entities and comes last in both provider lists. It is null until
     * onCreate runs.
     */
    private ScheduleMsgDomainDao scheduleMsgDomainDao;

    /**
     * Config taken from the session map under the key ScheduleMsgDomainDao.class.
     */
    private DaoConfig scheduleMsgDomainDaoConfig;

    @Override
    public final void init() {
        // Nothing is built here; all the work waits until DaoSession2 invokes the callback's
        // onCreate.
        DaoSession2.register(new DaoSession2.InitCallback() {
            @Override
            public final void onInit(Map daoData2s, DaoSession2 daoSession2) {
                // Each lookup is keyed by the DAO class. A missing key yields null, so the next
                // initIdentityScope call throws NullPointerException and the rest of the setup is
                // skipped.
                ecGroupDaoConfig = (DaoConfig) daoData2s.get(ECGroupDao.class);
                // The session identity scope is set before any DAO is constructed, so every DAO
                // below receives a config that is already scoped.
                ecGroupDaoConfig.initIdentityScope(IdentityScopeType.Session);
                ecMessageDaoConfig = (DaoConfig) daoData2s.get(RXMessageDao.class);
                ecMessageDaoConfig.initIdentityScope(IdentityScopeType.Session);
                rxGroupMemberDaoConfig = (DaoConfig) daoData2s.get(RXGroupMemberDao.class);
                rxGroupMemberDaoConfig.initIdentityScope(IdentityScopeType.Session);
                rxConversationDaoConfig = (DaoConfig) daoData2s.get(RXConversationDao.class);
                rxConversationDaoConfig.initIdentityScope(IdentityScopeType.Session);
                rxGroupNoticeDaoConfig = (DaoConfig) daoData2s.get(RXGroupNoticeDao.class);
                rxGroupNoticeDaoConfig.initIdentityScope(IdentityScopeType.Session);
                rxImgInfoDaoConfig = (DaoConfig) daoData2s.get(RXImgInfoDao.class);
                rxImgInfoDaoConfig.initIdentityScope(IdentityScopeType.Session);
                rxUserSettingConfig = (DaoConfig) daoData2s.get(RXUserSettingDao.class);
                rxUserSettingConfig.initIdentityScope(IdentityScopeType.Session);

                rxReadStatusConfig = (DaoConfig) daoData2s.get(RXReadStatusDao.class);
                rxReadStatusConfig.initIdentityScope(IdentityScopeType.Session);

                scheduleMsgDomainDaoConfig = (DaoConfig) daoData2s.get(ScheduleMsgDomainDao.class);
                scheduleMsgDomainDaoConfig.initIdentityScope(IdentityScopeType.Session);

                // DAOs are created only after all nine configs are scoped, and each one also gets
                // the session passed to onCreate.
                ecGroupDao = new ECGroupDao(ecGroupDaoConfig, daoSession2);
                ecMessageDao = new RXMessageDao(ecMessageDaoConfig, daoSession2);
                rxGroupMemberDao = new RXGroupMemberDao(rxGroupMemberDaoConfig, daoSession2);
                rxConversationDao = new RXConversationDao(rxConversationDaoConfig, daoSession2);
                rxGroupNoticeDao = new RXGroupNoticeDao(rxGroupNoticeDaoConfig, daoSession2);
                rxImgInfoDao = new RXImgInfoDao(rxImgInfoDaoConfig, daoSession2);
                rxUserSettingDao = new RXUserSettingDao(rxUserSettingConfig, daoSession2);
                rxReadStatusDao = new RXReadStatusDao(rxReadStatusConfig, daoSession2);
                scheduleMsgDomainDao = new ScheduleMsgDomainDao(scheduleMsgDomainDaoConfig, daoSession2);
            }
        });
    }

    @Override
    public final ArrayList getSelectedItems() {
        // Returns a new list on each call, in this order: group, message, member, conversation,
        // notice, image info, settings, read status, schedule. This matches the order in getItems.
        ArrayList arrayList = new ArrayList();
        arrayList.add(RXGroup.class);
        arrayList.add(RXMessage.class);
        arrayList.add(GroupMember2.class);
        arrayList.add(Conversation.class);
        arrayList.add(GroupNotice.class);
        arrayList.add(ImageMessageInfo.class);
        arrayList.add(ConversationSettings.class);
        arrayList.add(RXReadStatus.class);
        arrayList.add(ScheduleMsgDomain.class);
        return arrayList;
    }

    @Override
    public final ArrayList getItems() {
        // Adds the current field values, so the list reflects whichever onCreate ran last and
        // holds nulls if none has run.
        ArrayList arrayList = new ArrayList();
        arrayList.add(ecGroupDao);
        arrayList.add(ecMessageDao);
        arrayList.add(rxGroupMemberDao);
        arrayList.add(rxConversationDao);
        arrayList.add(rxGroupNoticeDao);

        // The image info, user settings, read status and schedule DAOs fill positions 5 to 8, as
        // in getSelectedItems.
        arrayList.add(rxImgInfoDao);
        arrayList.add(rxUserSettingDao);
        arrayList.add(rxReadStatusDao);
        arrayList.add(scheduleMsgDomainDao);
        return arrayList;
    }
}
