/*
 * Holds a config reply with an onlinehost and an h5Url string, and toString also prints the
 * inherited code.
 */
package cn.selrovel.library.core.response;

import cn.selrovel.library.core.base.BaseResponse;

public class ComConfigResponse extends BaseResponse {
  public String onlinehost;
  public String h5Url;

  @Override
  public final String toString() {
    return "ComConfigResponse{" +
        "onlinehost='" + onlinehost + '\'' +
        ", h5Url='" + h5Url + '\'' +
        ", code='" + code + '\'' +
        '}';
  }
}
