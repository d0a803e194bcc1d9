/*
 * Registers the MeetingNewsDao with the DAO session. init must run first: it registers a callback,
 * and the DAO is built only when that callback fires. Until then getItems returns a list holding
 * null. getSelectedItems names MeetingNewsInfo as the entity class.
 */
package app.core;

import com.yuntongxun.plugin.greendao3.bean.MeetingNewsDao;

import java.util.ArrayList;
import java.util.Map;

import org.greenrobot.greendao.internal.DaoConfig;

import org.greenrobot.greendao.identityscope.IdentityScopeType;

public class MeetingNewsDaoModule implements DataProvider2 {
    private DaoConfig meetingNewsDaoConfig;
    private MeetingNewsDao meetingNewsDao;


    @Override
    public final void init() {
        DaoSession2.register(new DaoSession2.InitCallback() {
            @Override
            public final void onInit(Map map, DaoSession2 daoSession) {
                meetingNewsDaoConfig = (DaoConfig) map.get(MeetingNewsDao.class);
                // The config's identity scope is set to Session before the DAO is built, so the
                // new DAO is created with that scope.
                meetingNewsDaoConfig.initIdentityScope(IdentityScopeType.Session);
                meetingNewsDao = new MeetingNewsDao(meetingNewsDaoConfig, daoSession);
            }
        });
    }

    @Override
    public final ArrayList getItems() {
        ArrayList arrayList = new ArrayList();
        arrayList.add(meetingNewsDao);
        return arrayList;
    }

    @Override
    public final ArrayList getSelectedItems() {
        ArrayList arrayList = new ArrayList();
        arrayList.add(MeetingNewsInfo.class);
        return arrayList;
    }
}
