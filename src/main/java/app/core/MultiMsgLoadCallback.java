/*
 * Callbacks for loading a multi-message view: its title, its item list or a failure, and the
 * success or failure of file and video downloads.
 */
package app.core;

import com.yuntongxun.plugin.im.ui.multi.MultiMsgItem;

import java.util.List;

public interface MultiMsgLoadCallback {
   void onTitle(String title);

   void onDataLoadComplete(List<MultiMsgItem> list);

   void onDataLoadFailed();

   void onFileDownLoadComplete(String s, String videoCoverPath, String messageId);

   void onFileDownLoadFailed();

   void onVideoDownLoadComplete(String videoPath, String messageId);
}
