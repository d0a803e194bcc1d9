/*
 * Handles an action-menu choice for one message row in OfficialAccountMainMsgListActivity,
 * branching on the item id. Id 1 runs a message task on the io scheduler and delivers its result
 * or error on the main thread. Id 2 asks the OfficialAccountManager2 instance to remove the
 * message. Id 3 deletes the row's main message and the messages stored under it from the database,
 * then removes the row from the list and the adapter and reports that the account changed. Any
 * other id does nothing.
 */
package app.core;

import android.view.MenuItem;
import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.query.QueryBuilder;
import org.greenrobot.greendao.query.WhereCondition;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;

import com.yuntongxun.plugin.officialaccount.dao.modle.OfficialAccountMainMsgDao;
import com.yuntongxun.plugin.officialaccount.dao.modle.OfficialAccountMsgDao;
import com.yuntongxun.plugin.officialaccount.ui.OfficialAccountHelper;
import com.yuntongxun.plugin.officialaccount.ui.OfficialAccountMainMsgListActivity;

public final class OfficialAccountMsgMenuListener implements ActionMenu.ActionMenuItemSelectedListener {
   final OfficialAccountMainMsgListActivity activity;
   final OfficialAccountMsg msg;
   final int position;

   public OfficialAccountMsgMenuListener(OfficialAccountMainMsgListActivity activity, OfficialAccountMsg msg, int position) {
      this.activity = activity;
      this.msg = msg;
      this.position = position;
   }

   @Override
   public final void OnActionMenuSelected(MenuItem item, int menuIndex) {
      int itemId = item.getItemId();
      if(itemId != 1) {
         if(itemId != 2) {
            if(itemId == 3) {
               // The row position runs one ahead of the list index, so position 3 reads list entry
               // 2; the adapter below is still notified with the unshifted position.
               int index = this.position - 1;
               // An index at or past the list size skips the whole deletion without any message.
               if(index < OfficialAccountMainMsgListActivity.getOfficialAccountMainMsgList(this.activity).size()) {
                  ConversationEvent event = OfficialAccountMainMsgListActivity.getOfficialAccountMainMsgList(this.activity).get(index);
                  // The adapter lets go of the entry by its main message id (stopping its voice if
                  // it plays) before the database deletes run.
                  OfficialAccountMainMsgListActivity.getAdapter(this.activity).removeById(event.getMainMsgId());
                  OfficialAccountHelper.getInstance();
                  String mainMsgId = event.getMainMsgId();
                  MessageDbManager mainMsgService = MessageDbManager.getInstance();
                  // With a null dao this delete is skipped without an error, and the list updates
                  // below still run.
                  if(mainMsgService.dao != null) {
                     WhereCondition condition = OfficialAccountMainMsgDao.Properties.MainMsgId.eq(mainMsgId);
                     AbstractDao dao = mainMsgService.dao;
                     // Deletes every main-message row whose MainMsgId matches the event's id; the
                     // empty array adds no further conditions.
                     QueryBuilder builder = dao.queryBuilder();
                     WhereCondition[] moreConditions = new WhereCondition[0];
                     builder.where(condition, moreConditions);
                     builder.buildDelete().executeDeleteWithoutDetachingEntities();
                  }

                  // The service is created the first time it is needed.
                  if(OfficialAccountMsgService.instance == null) {
                     OfficialAccountMsgService.instance = new OfficialAccountMsgService();
                  }

                  OfficialAccountMsgService msgService = OfficialAccountMsgService.instance;
                  if(msgService.dao != null) {
                     // The same delete against the message dao, so every message stored under that
                     // main id is removed as well.
                     WhereCondition condition = OfficialAccountMsgDao.Properties.MainMsgId.eq(mainMsgId);
                     AbstractDao dao = msgService.dao;
                     QueryBuilder builder = dao.queryBuilder();
                     WhereCondition[] moreConditions = new WhereCondition[0];
                     builder.where(condition, moreConditions);
                     builder.buildDelete().executeDeleteWithoutDetachingEntities();
                  }

                  // The list entry is removed only after the deletes, and the list is then
                  // reloaded for the account and listeners are told it changed.
                  OfficialAccountMainMsgListActivity.getOfficialAccountMainMsgList(this.activity).remove(index);
                  OfficialAccountMainMsgListActivity.getAdapter(this.activity).notifyItemRemoved(this.position);
                  OfficialAccountMainMsgListActivity.updateSession(this.activity, OfficialAccountMainMsgListActivity.getPnId(this.activity));
                  OfficialAccountHelper.getInstance();
                  OfficialAccountHelper.notifyNewMessage(OfficialAccountMainMsgListActivity.getPnId(this.activity));
               }
            }
         } else {
            OfficialAccountManager2.getInstance().favoriteMessage(this.msg);
         }
      } else {
         OfficialAccountManager2 manager = OfficialAccountManager2.getInstance();
         // The task runs on the io scheduler and its outcome is handled on the main thread; the
         // result consumer gets the activity, the manager and the message, while the error
         // consumer gets only the manager.
         Observable.create(new MsgTaskOnSubscribe(this.activity, manager, this.msg)).subscribeOn(SchedulerHolder.ioScheduler).observeOn(AndroidSchedulers.mainThread()).subscribe(new ForwardMsgConsumer(this.activity, manager, this.msg), new MsgTaskErrorConsumer(manager));
      }

   }
}
