/*
 * Pairs a parent id with the account that was current when it was created.
 */
package app.core;

import com.yuntongxun.plugin.common.AppMgr;

public final class ParentAccountHolder
{
  private String account;
  private String parentId;
  
  public ParentAccountHolder(String parentId)
  {
    account = AppMgr.getAccount();
    this.parentId = parentId;
  }
}
