/*
 * Holds a sign-on reply as public strings uid, sid, cookies, orgId, webname and extra, which are read and
 * written directly with no accessors.
 */
package cn.selrovel.library.core.response;

import cn.selrovel.library.core.base.BaseResponse;

public class SsoResponse extends BaseResponse {
  public String uid;
  public String sid;
  public String cookies;
  public String orgId;
  /** The account's web name from the sign-on reply. */
  public String webname;
  /** Not included in {@link #toString()}. */
  public String extra;

  @Override
  public final String toString() {
    // The cookies field is printed under the label Cookies with a capital C, so a log search for
    // the field name will not find it.
    return "SsoResponse{" +
        "uid='" + uid + '\'' +
        ", sid='" + sid + '\'' +
        ", Cookies='" + cookies + '\'' +
        ", orgId='" + orgId + '\'' +
        ", code='" + code + '\'' +
        '}';
  }
}
