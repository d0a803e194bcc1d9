/*
 * Receives completion calls for group operations from a service through an
 * IGroupServiceCallback.Stub and passes each result on to the listener that the caller registered.
 * Each handler looks up the pending request by its serial number in CallBackMgr and checks that
 * the stored listener has the interface the operation expects. It then copies the request's saved
 * values (entry.arg and entry.obj) into a runnable and posts that runnable to the UI thread
 * through ECHandlerHelper. Some handlers first fill in fields that the service result lacks, such
 * as the group id or a member's group, taken from the saved request. When no entry matches, or its
 * listener has the wrong type, the result is dropped and only an error is logged.
 */
package com.yuntongxun.ecsdk.core;

import com.yuntongxun.ecsdk.ECGroupManager;
import com.yuntongxun.ecsdk.core.debug.ECLogger;
import com.yuntongxun.ecsdk.core.model.CallBackMgr;
import com.yuntongxun.ecsdk.core.service.IGroupServiceCallback;
import com.yuntongxun.ecsdk.im.ECGroup;
import com.yuntongxun.ecsdk.im.ECGroupMember;
import com.yuntongxun.ecsdk.platformtools.ECHandlerHelper;

import java.util.List;

class GroupController$5
  extends IGroupServiceCallback.Stub
{
  /**
   * Enclosing controller, set once by the constructor; each handler passes this callback object
   * (not the controller) as the first argument of the runnable it posts.
   */
  final GroupController this$0;

  public GroupController$5(GroupController controller)
  {
    this$0 = controller;
  }
  
  /**
   * Pattern shared by every handler below: the serial number is the only link to the original
   * request, so the listener and any context are recovered from the CallBackMgr entry rather than
   * from the service arguments.
   */
  @Override
  public void onAckInviteJoinGroupRequestComplete(int serialNum, int status)
  {
    CallBackMgr.ServiceCallbackEntry entry = CallBackMgr.getServiceCallback(serialNum);
    // The instanceof test also guards the cast below: an entry stored for a different operation
    // under the same serial number fails this check and falls through to the error log instead of
    // throwing ClassCastException.
    if ((entry != null) && ((entry.listener instanceof ECGroupManager.OnAckInviteJoinGroupRequestListener)))
    {
      ECGroupManager.OnAckInviteJoinGroupRequestListener listener = (ECGroupManager.OnAckInviteJoinGroupRequestListener)entry.listener;
      // entry.arg is the string the requester saved with the call; it reaches the listener
      // unchanged together with the service status.
      String arg = entry.arg;
      // Posting hands the work to the UI thread and returns at once, so the listener runs later
      // and the success log below only records that the post was made.
      ECHandlerHelper.postRunnOnUI(new GroupController$5$17(this, listener, status, arg));
      ECLogger.d(GroupController.TAG, "notify UI success serialNum %d", new Object[] { Integer.valueOf(serialNum) });
      return;
    }
    // Reached both when no entry exists and when the entry's listener has another type; the
    // message is the same in both cases, so the log alone cannot tell them apart.
    ECLogger.e(GroupController.TAG, "notify UI error callback null");
  }
  
  @Override
  public void onAckJoinGroupRequestComplete(int serialNum, int status)
  {
    CallBackMgr.ServiceCallbackEntry entry = CallBackMgr.getServiceCallback(serialNum);
    if ((entry != null) && ((entry.listener instanceof ECGroupManager.OnAckJoinGroupRequestListener)))
    {
      ECGroupManager.OnAckJoinGroupRequestListener listener = (ECGroupManager.OnAckJoinGroupRequestListener)entry.listener;
      String arg = entry.arg;
      // The requester must have stored a String in entry.obj for this operation; any other
      // non-null type throws ClassCastException here, on the service callback thread.
      String obj = (String)entry.obj;
      ECHandlerHelper.postRunnOnUI(new GroupController$5$16(this, listener, status, arg, obj));
      ECLogger.d(GroupController.TAG, "notify UI success serialNum %d", new Object[] { Integer.valueOf(serialNum) });
      return;
    }
    ECLogger.e(GroupController.TAG, "notify UI error callback null");
  }
  
  @Override
  public void onCreateGroupComplete(int serialNum, int status, String groupId)
  {
    CallBackMgr.ServiceCallbackEntry entry = CallBackMgr.getServiceCallback(serialNum);
    if ((entry != null) && ((entry.listener instanceof ECGroupManager.OnCreateGroupListener)))
    {
      ECGroupManager.OnCreateGroupListener listener = (ECGroupManager.OnCreateGroupListener)entry.listener;
      // The group object saved when the create request was made is reused, because the service
      // reports only the new id and not the whole group.
      ECGroup group = (ECGroup)entry.obj;
      // The id is written before posting, so the listener always sees the group with the id the
      // service assigned; a null saved group is passed on as null and its id is not set.
      if (group != null) {
        group.setGroupId(groupId);
      }
      ECHandlerHelper.postRunnOnUI(new GroupController$5$1(this, listener, status, group));
      ECLogger.d(GroupController.TAG, "notify UI success serialNum %d", new Object[] { Integer.valueOf(serialNum) });
      return;
    }
    ECLogger.e(GroupController.TAG, "notify UI error callback null");
  }
  
  @Override
  public void onDeleteGroupComplete(int serialNum, int status)
  {
    CallBackMgr.ServiceCallbackEntry entry = CallBackMgr.getServiceCallback(serialNum);
    if ((entry != null) && ((entry.listener instanceof ECGroupManager.OnDeleteGroupListener)))
    {
      ECGroupManager.OnDeleteGroupListener listener = (ECGroupManager.OnDeleteGroupListener)entry.listener;
      // For a delete, entry.arg is passed on so the listener receives the string saved with the
      // request along with the status.
      String arg = entry.arg;
      ECHandlerHelper.postRunnOnUI(new GroupController$5$4(this, listener, status, arg));
      ECLogger.d(GroupController.TAG, "notify UI success serialNum %d", new Object[] { Integer.valueOf(serialNum) });
      return;
    }
    ECLogger.e(GroupController.TAG, "notify UI error callback null");
  }
  
  @Override
  public void onDeleteGroupMembersComplete(int serialNum, int status)
  {
    CallBackMgr.ServiceCallbackEntry entry = CallBackMgr.getServiceCallback(serialNum);
    if ((entry != null) && ((entry.listener instanceof ECGroupManager.OnDeleteGroupMembersListener)))
    {
      ECGroupManager.OnDeleteGroupMembersListener listener = (ECGroupManager.OnDeleteGroupMembersListener)entry.listener;
      String arg = entry.arg;
      // Besides entry.arg, the saved entry.obj must be a String here; it is sent to the listener
      // as the second string argument.
      String obj = (String)entry.obj;
      ECHandlerHelper.postRunnOnUI(new GroupController$5$9(this, listener, status, arg, obj));
      ECLogger.d(GroupController.TAG, "notify UI success serialNum %d", new Object[] { Integer.valueOf(serialNum) });
      return;
    }
    ECLogger.e(GroupController.TAG, "notify UI error callback null");
  }
  
  @Override
  public void onForbidMemberSpeakStatusComplete(int serialNum, int status)
  {
    CallBackMgr.ServiceCallbackEntry entry = CallBackMgr.getServiceCallback(serialNum);
    if ((entry != null) && ((entry.listener instanceof ECGroupManager.OnForbidMemberSpeakStatusListener)))
    {
      ECGroupManager.OnForbidMemberSpeakStatusListener listener = (ECGroupManager.OnForbidMemberSpeakStatusListener)entry.listener;
      String arg = entry.arg;
      // Same shape as the delete-members handler: a String saved in entry.obj is passed on next to
      // entry.arg and the status.
      String obj = (String)entry.obj;
      ECHandlerHelper.postRunnOnUI(new GroupController$5$14(this, listener, status, arg, obj));
      ECLogger.d(GroupController.TAG, "notify UI success serialNum %d", new Object[] { Integer.valueOf(serialNum) });
      return;
    }
    ECLogger.e(GroupController.TAG, "notify UI error callback null");
  }
  
  @Override
  public void onForbidMembersSpeakStatusComplete(int serialNum, int status)
  {
    // Unlike the other handlers, this one logs the serial number on entry, and on failure it logs
    // the entry and its listener below to help trace a request that does not match.
    ECLogger.d(GroupController.TAG, "serialNum:" + serialNum);
    CallBackMgr.ServiceCallbackEntry entry = CallBackMgr.getServiceCallback(serialNum);
    // Accepts either the plural or the singular forbid-speak listener type, so one completion can
    // serve requests made through both interfaces; the whole entry, not a cast listener, goes to
    // the runnable.
    if ((entry != null) && ((entry.listener instanceof ECGroupManager.OnForbidMembersSpeakStatusListener)
        || (entry.listener instanceof ECGroupManager.OnForbidMemberSpeakStatusListener)))
    {
      String arg = entry.arg;
      // entry.obj must hold a String array of member ids for this request.
      String[] members = (String[])entry.obj;
      // Because the runnable receives the entry itself, the choice between the two listener types
      // is made inside the runnable, not here.
      ECHandlerHelper.postRunnOnUI(new GroupController$5$15(this, entry, status, arg, members));
      ECLogger.d(GroupController.TAG, "notify UI success serialNum %d", new Object[] { Integer.valueOf(serialNum) });
      return;
    }
    ECLogger.e(GroupController.TAG, "notify UI error callback null");
    // Logs the entry itself, which shows whether the lookup found nothing or found an entry with
    // an unexpected listener.
    ECLogger.e(GroupController.TAG, "notify UI error callback is " + entry);
    if (entry != null)
    {
      ECLogger.e(GroupController.TAG, "notify UI error callback.listener is " + entry.listener);
      // Prints only the plural-interface test, true or false, for the stored listener.
      ECLogger.e(GroupController.TAG, "notify UI error callback.listener is " + (entry.listener instanceof ECGroupManager.OnForbidMembersSpeakStatusListener));
    }
  }
  
  @Override
  public void onGetAllPublicGroupsComplete(int serialNum, int status, List<ECGroup> groups) {}
  
  @Override
  public void onGetGroupDetailComplete(int serialNum, int status, ECGroup group)
  {
    CallBackMgr.ServiceCallbackEntry entry = CallBackMgr.getServiceCallback(serialNum);
    if ((entry != null) && ((entry.listener instanceof ECGroupManager.OnGetGroupDetailListener)))
    {
      ECGroupManager.OnGetGroupDetailListener listener = (ECGroupManager.OnGetGroupDetailListener)entry.listener;
      String arg = entry.arg;
      // The returned group is given the id that was saved in entry.arg with the request, so the
      // listener gets a group keyed by the id it asked for; a null group is passed on as is.
      if (group != null) {
        group.setGroupId(arg);
      }
      ECHandlerHelper.postRunnOnUI(new GroupController$5$3(this, listener, status, group));
      ECLogger.d(GroupController.TAG, "notify UI success serialNum %d", new Object[] { Integer.valueOf(serialNum) });
      return;
    }
    ECLogger.e(GroupController.TAG, "notify UI error callback null");
  }
  
  @Override
  public void onInviteJoinGroupComplete(int serialNum, int status)
  {
    CallBackMgr.ServiceCallbackEntry entry = CallBackMgr.getServiceCallback(serialNum);
    if ((entry != null) && ((entry.listener instanceof ECGroupManager.OnInviteJoinGroupListener)))
    {
      ECGroupManager.OnInviteJoinGroupListener listener = (ECGroupManager.OnInviteJoinGroupListener)entry.listener;
      String arg = entry.arg;
      // entry.obj must hold a String array of the invited members; the array goes to the listener
      // along with the string saved in entry.arg.
      String[] members = (String[])entry.obj;
      ECHandlerHelper.postRunnOnUI(new GroupController$5$8(this, listener, status, arg, members));
      ECLogger.d(GroupController.TAG, "notify UI success serialNum %d", new Object[] { Integer.valueOf(serialNum) });
      return;
    }
    ECLogger.e(GroupController.TAG, "notify UI error callback null");
  }
  
  @Override
  public void onJoinGroupComplete(int serialNum, int status)
  {
    CallBackMgr.ServiceCallbackEntry entry = CallBackMgr.getServiceCallback(serialNum);
    if ((entry != null) && ((entry.listener instanceof ECGroupManager.OnJoinGroupListener)))
    {
      ECGroupManager.OnJoinGroupListener listener = (ECGroupManager.OnJoinGroupListener)entry.listener;
      // Join, like quit, role, anonymity and message-option below, passes only the status and the
      // saved entry.arg to the listener.
      String arg = entry.arg;
      ECHandlerHelper.postRunnOnUI(new GroupController$5$7(this, listener, status, arg));
      ECLogger.d(GroupController.TAG, "notify UI success serialNum %d", new Object[] { Integer.valueOf(serialNum) });
      return;
    }
    ECLogger.e(GroupController.TAG, "notify UI error callback null");
  }
  
  @Override
  public void onModifyGroupComplete(int serialNum, int status)
  {
    CallBackMgr.ServiceCallbackEntry entry = CallBackMgr.getServiceCallback(serialNum);
    if ((entry != null) && ((entry.listener instanceof ECGroupManager.OnModifyGroupListener)))
    {
      ECGroupManager.OnModifyGroupListener listener = (ECGroupManager.OnModifyGroupListener)entry.listener;
      // No group comes back from the service for a modify; the ECGroup saved in entry.obj when the
      // request was made is what the listener receives.
      ECHandlerHelper.postRunnOnUI(new GroupController$5$2(this, listener, status, (ECGroup)entry.obj));
      ECLogger.d(GroupController.TAG, "notify UI success serialNum %d", new Object[] { Integer.valueOf(serialNum) });
      return;
    }
    ECLogger.e(GroupController.TAG, "notify UI error callback null");
  }
  
  @Override
  public void onModifyMemberCardComplete(int serialNum, int status)
  {
    CallBackMgr.ServiceCallbackEntry entry = CallBackMgr.getServiceCallback(serialNum);
    if ((entry != null) && ((entry.listener instanceof ECGroupManager.OnModifyMemberCardListener)))
    {
      ECGroupManager.OnModifyMemberCardListener listener = (ECGroupManager.OnModifyMemberCardListener)entry.listener;
      // Returns the member object saved with the request, since this completion carries only a
      // status and no member data.
      ECGroupMember member = (ECGroupMember)entry.obj;
      ECHandlerHelper.postRunnOnUI(new GroupController$5$11(this, listener, status, member));
      ECLogger.d(GroupController.TAG, "notify UI success serialNum %d", new Object[] { Integer.valueOf(serialNum) });
      return;
    }
    ECLogger.e(GroupController.TAG, "notify UI error callback null");
  }
  
  @Override
  public void onQueryGroupMembersComplete(int serialNum, int status, List<ECGroupMember> members)
  {
    CallBackMgr.ServiceCallbackEntry entry = CallBackMgr.getServiceCallback(serialNum);
    if ((entry != null) && ((entry.listener instanceof ECGroupManager.OnQueryGroupMembersListener)))
    {
      ECGroupManager.OnQueryGroupMembersListener listener = (ECGroupManager.OnQueryGroupMembersListener)entry.listener;
      String arg = entry.arg;
      // A null list is passed to the listener unchanged; otherwise every member is tagged with the
      // saved entry.arg before posting, so each member records the group it was queried from.
      if (members != null)
      {
        // This loop runs on the callback thread before the post, so the listener never sees a
        // member without its setBelong value; an empty list simply posts an empty list.
        for (ECGroupMember member : members) {
          member.setBelong(arg);
        }
      }
      ECHandlerHelper.postRunnOnUI(new GroupController$5$13(this, listener, status, members));
      ECLogger.d(GroupController.TAG, "notify UI success serialNum %d", new Object[] { Integer.valueOf(serialNum) });
      return;
    }
    ECLogger.e(GroupController.TAG, "notify UI error callback null");
  }
  
  @Override
  public void onQueryMemberCardComplete(int serialNum, int status, ECGroupMember member)
  {
    CallBackMgr.ServiceCallbackEntry entry = CallBackMgr.getServiceCallback(serialNum);
    if ((entry != null) && ((entry.listener instanceof ECGroupManager.OnQueryMemberCardListener)))
    {
      ECGroupManager.OnQueryMemberCardListener listener = (ECGroupManager.OnQueryMemberCardListener)entry.listener;
      String arg = entry.arg;
      // entry.obj must be a String here; it is copied into the returned member as its VoIP
      // account, because the service result does not carry it.
      String voipAccount = (String)entry.obj;
      // Both fields are set only when the service returned a member; a null member reaches the
      // listener as null, and the saved values are then lost.
      if (member != null)
      {
        member.setBelong(arg);
        member.setVoipAccount(voipAccount);
      }
      ECHandlerHelper.postRunnOnUI(new GroupController$5$12(this, listener, status, member));
      ECLogger.d(GroupController.TAG, "notify UI success serialNum %d", new Object[] { Integer.valueOf(serialNum) });
      return;
    }
    ECLogger.e(GroupController.TAG, "notify UI error callback null");
  }
  
  @Override
  public void onQueryOwnGroupsComplete(int serialNum, int status, List<ECGroup> groups)
  {
    CallBackMgr.ServiceCallbackEntry entry = CallBackMgr.getServiceCallback(serialNum);
    if ((entry != null) && ((entry.listener instanceof ECGroupManager.OnQueryOwnGroupsListener)))
    {
      ECGroupManager.OnQueryOwnGroupsListener listener = (ECGroupManager.OnQueryOwnGroupsListener)entry.listener;
      // The owned-groups list from the service is passed to the listener unchanged, with no fields
      // filled in from the saved entry.
      ECHandlerHelper.postRunnOnUI(new GroupController$5$5(this, listener, status, groups));
      ECLogger.d(GroupController.TAG, "notify UI success serialNum %d", new Object[] { Integer.valueOf(serialNum) });
      return;
    }
    ECLogger.e(GroupController.TAG, "notify UI error callback null");
  }
  
  @Override
  public void onQuitGroupComplete(int serialNum, int status)
  {
    CallBackMgr.ServiceCallbackEntry entry = CallBackMgr.getServiceCallback(serialNum);
    if ((entry != null) && ((entry.listener instanceof ECGroupManager.OnQuitGroupListener)))
    {
      ECGroupManager.OnQuitGroupListener listener = (ECGroupManager.OnQuitGroupListener)entry.listener;
      String arg = entry.arg;
      ECHandlerHelper.postRunnOnUI(new GroupController$5$10(this, listener, status, arg));
      ECLogger.d(GroupController.TAG, "notify UI success serialNum %d", new Object[] { Integer.valueOf(serialNum) });
      return;
    }
    ECLogger.e(GroupController.TAG, "notify UI error callback null");
  }
  
  @Override
  public void onSearchPublicGroupsComplete(int serialNum, int status, List<ECGroup> groups)
  {
    CallBackMgr.ServiceCallbackEntry entry = CallBackMgr.getServiceCallback(serialNum);
    if ((entry != null) && ((entry.listener instanceof ECGroupManager.OnSearchPublicGroupsListener)))
    {
      ECGroupManager.OnSearchPublicGroupsListener listener = (ECGroupManager.OnSearchPublicGroupsListener)entry.listener;
      // Search results are passed on as the service returned them, the same way as the
      // owned-groups query.
      ECHandlerHelper.postRunnOnUI(new GroupController$5$6(this, listener, status, groups));
      ECLogger.d(GroupController.TAG, "notify UI success serialNum %d", new Object[] { Integer.valueOf(serialNum) });
      return;
    }
    ECLogger.e(GroupController.TAG, "notify UI error callback null");
  }
  
  @Override
  public void onSetGroupAnonymity(int serialNum, int status)
  {
    CallBackMgr.ServiceCallbackEntry entry = CallBackMgr.getServiceCallback(serialNum);
    if ((entry != null) && ((entry.listener instanceof ECGroupManager.OnSetGroupIsAnonymityListener)))
    {
      ECGroupManager.OnSetGroupIsAnonymityListener listener = (ECGroupManager.OnSetGroupIsAnonymityListener)entry.listener;
      String arg = entry.arg;
      ECHandlerHelper.postRunnOnUI(new GroupController$5$20(this, listener, status, arg));
      ECLogger.d(GroupController.TAG, "notify UI success serialNum %d", new Object[] { Integer.valueOf(serialNum) });
      return;
    }
    ECLogger.e(GroupController.TAG, "notify UI error callback null");
  }
  
  @Override
  public void onSetGroupMemberRole(int serialNum, int status)
  {
    CallBackMgr.ServiceCallbackEntry entry = CallBackMgr.getServiceCallback(serialNum);
    if ((entry != null) && ((entry.listener instanceof ECGroupManager.OnSetGroupMemberRoleListener)))
    {
      ECGroupManager.OnSetGroupMemberRoleListener listener = (ECGroupManager.OnSetGroupMemberRoleListener)entry.listener;
      String arg = entry.arg;
      ECHandlerHelper.postRunnOnUI(new GroupController$5$19(this, listener, status, arg));
      ECLogger.d(GroupController.TAG, "notify UI success serialNum %d", new Object[] { Integer.valueOf(serialNum) });
      return;
    }
    ECLogger.e(GroupController.TAG, "notify UI error callback null");
  }
  
  @Override
  public void onSetGroupMembersRole(int serialNum, int status, String members)
  {
    CallBackMgr.ServiceCallbackEntry entry = CallBackMgr.getServiceCallback(serialNum);
    // Shares the single-member role listener type with onSetGroupMemberRole, so a request saved
    // with that listener is answered by either completion.
    if ((entry != null) && ((entry.listener instanceof ECGroupManager.OnSetGroupMemberRoleListener)))
    {
      ECGroupManager.OnSetGroupMemberRoleListener listener = (ECGroupManager.OnSetGroupMemberRoleListener)entry.listener;
      String arg = entry.arg;
      // Two strings reach the runnable here: first the members string from the service, then the
      // saved entry.arg, in that order.
      ECHandlerHelper.postRunnOnUI(new GroupController$5$21(this, listener, status, members, arg));
      ECLogger.d(GroupController.TAG, "notify UI success serialNum %d", new Object[] { Integer.valueOf(serialNum) });
      return;
    }
    ECLogger.e(GroupController.TAG, "notify UI error callback null");
  }
  
  @Override
  public void onSetGroupMessageOptionComplete(int serialNum, int status)
  {
    CallBackMgr.ServiceCallbackEntry entry = CallBackMgr.getServiceCallback(serialNum);
    if ((entry != null) && ((entry.listener instanceof ECGroupManager.OnSetGroupMessageOptionListener)))
    {
      ECGroupManager.OnSetGroupMessageOptionListener listener = (ECGroupManager.OnSetGroupMessageOptionListener)entry.listener;
      // The saved entry.arg is passed on with the status; like the other handlers, a mismatched or
      // missing entry only logs an error.
      String arg = entry.arg;
      ECHandlerHelper.postRunnOnUI(new GroupController$5$18(this, listener, status, arg));
      ECLogger.d(GroupController.TAG, "notify UI success serialNum %d", new Object[] { Integer.valueOf(serialNum) });
      return;
    }
    ECLogger.e(GroupController.TAG, "notify UI error callback null");
  }
}
