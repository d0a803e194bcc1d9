/*
 * Holds a filter reply with allowedFolders and orgId as plain strings, and toString also prints
 * the inherited code.
 */
package cn.selrovel.library.core.response;

import cn.selrovel.library.core.base.BaseResponse;

public class EmailFilterResponse extends BaseResponse {
  public String allowedFolders;
  public String orgId;

  @Override
  public final String toString() {
    return "EmailFilterResponse{" +
        "allowedFolders='" + allowedFolders + '\'' +
        ", orgId='" + orgId + '\'' +
        ", code='" + code + '\'' +
        '}';
  }
}
