/*
 * Supplies the contacts module's three DAOs and entity classes and builds the DAOs when the DAO
 * session calls back. init only registers an initializer, so the DAO fields stay null until
 * DaoSession2 runs onInit with its config map and session. getItems called before that returns a
 * list of three nulls. Both lists keep the same order: special focus contact, friend, friend
 * validation message.
 */
package app.core;

import com.yuntongxun.plugin.rxcontacts.dao.bean.RXFriendDao;
import org.greenrobot.greendao.internal.DaoConfig;
import com.yuntongxun.plugin.rxcontacts.dao.bean.RXFriendValMessageDao;
import com.yuntongxun.plugin.rxcontacts.dao.bean.RXSpecialFocusContactDao;

import java.util.ArrayList;
import java.util.Map;

import org.greenrobot.greendao.identityscope.IdentityScopeType;

/**
 * 通讯录模块数据访问入口。
 */
public class RxContactsDaoSession implements DataProvider2 {
  
  private DaoConfig rxSpecialFocusContactConfig;
  private RXSpecialFocusContactDao rxSpecialFocusContactDao;
  
  private DaoConfig rxFriendConfig;
  private RXFriendDao rxFriendDao;
  
  private DaoConfig rxFriendValMessageConfig;
  private RXFriendValMessageDao rxFriendValMessageDao;
  
  @Override
  public final ArrayList getItems() {
    ArrayList<Object> items = new ArrayList<>();
    items.add(rxSpecialFocusContactDao);
    items.add(rxFriendDao);
    items.add(rxFriendValMessageDao);
    return items;
  }
  
  @Override
  public final ArrayList getSelectedItems() {
    ArrayList<Object> items = new ArrayList<>();
    // Entity classes in the same order as the DAOs returned by getItems.
    items.add(UserInfo.class);
    items.add(FriendBean.class);
    items.add(FriendValMessage.class);
    return items;
  }
  
  @Override
  public final void init() {
    DaoSession2.register(new DaoSession2.InitCallback() {
      @Override
      public final void onInit(Map map, DaoSession2 daoSession) {
        
        // Each config is looked up by its DAO class; a missing entry yields null, and
        // initIdentityScope then throws a NullPointerException.
        rxSpecialFocusContactConfig = (DaoConfig) map.get(RXSpecialFocusContactDao.class);
        rxSpecialFocusContactConfig.initIdentityScope(IdentityScopeType.Session);
        
        rxFriendConfig = (DaoConfig) map.get(RXFriendDao.class);
        rxFriendConfig.initIdentityScope(IdentityScopeType.Session);
        
        rxFriendValMessageConfig = (DaoConfig) map.get(RXFriendValMessageDao.class);
        rxFriendValMessageConfig.initIdentityScope(IdentityScopeType.Session);
        
        // The DAOs are built only after every config has its Session identity scope, and all three
        // share the session passed to onInit.
        rxSpecialFocusContactDao = new RXSpecialFocusContactDao(rxSpecialFocusContactConfig, daoSession);
        rxFriendDao = new RXFriendDao(rxFriendConfig, daoSession);
        rxFriendValMessageDao = new RXFriendValMessageDao(rxFriendValMessageConfig, daoSession);
      }
    });
  }
}
