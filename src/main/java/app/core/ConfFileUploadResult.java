/*
 * Model of a conference file upload response, with getters only for the file infos, the partial
 * URL, the status code and the status message. No constructor or setter here assigns a field, so
 * each getter returns null until something else fills it.
 */
package app.core;

import com.yuntongxun.plugin.conference.bean.ConfFileInfosBean;

import java.util.List;

public class ConfFileUploadResult {
   private List<ConfFileInfosBean> ConfFileInfos;
   private String FilePubId;
   private String PartialUrl;
   private String ShareUrl;
   private String StatusCode;
   private String StatusMsg;
   private List<String> SuccessFilePubIds;

   public final List<ConfFileInfosBean> getConfFileInfos() {
      return this.ConfFileInfos;
   }

   public final String getPartialUrl() {
      return this.PartialUrl;
   }

   public final String getStatusCode() {
      return this.StatusCode;
   }

   public final String getStatusMsg() {
      return this.StatusMsg;
   }
}
