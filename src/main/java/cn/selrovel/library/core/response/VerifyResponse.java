/*
 * Holds a verify reply with sid, type, email and phoneNumber as public strings.
 */
package cn.selrovel.library.core.response;

import cn.selrovel.library.core.base.BaseResponse;

public class VerifyResponse extends BaseResponse {
  public String sid;
  public String type;
  public String email;
  public String phoneNumber;

  @Override
  public final String toString() {
    // Here email is printed under the label e and phoneNumber under n, so the log shows those
    // short keys and not the field names.
    return "VerifyResponse{" +
        "sid='" + sid + '\'' +
        ", type='" + type + '\'' +
        ", e='" + email + '\'' +
        ", n='" + phoneNumber + '\'' +
        ", code='" + code + '\'' +
        '}';
  }
}
