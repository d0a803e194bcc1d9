/*
 * Dialog click handler that closes the dialog, then asks the whiteboard manager to remove this
 * document from the current room. The result goes to a RemoveDocListener built on the fragment's
 * presenter.
 */
package app.core;

import android.content.DialogInterface;

import com.yuntongxun.wbss.utils.WbssManagerUtil;
import com.yuntongxun.wbsssdk.ECWbss;
import com.yuntongxun.wbsssdk.document.ECWBSSDocument;

/**
 * 删除文档接口
 */
public final class DocumentRemoveListener implements DialogInterface.OnClickListener {
   final WbssShowFragment fragment;
   final ECWBSSDocument document;

   public DocumentRemoveListener(WbssShowFragment fragment, ECWBSSDocument document) {
      this.fragment = fragment;
      this.document = document;
   }

   @Override
   public final void onClick(DialogInterface dialog, int which) {
      // The dialog is dismissed whichever button was pressed, since which is never checked.
      dialog.dismiss();
      MainDisplayPresenter presenter = WbssShowFragment.getPresenterOf(this.fragment);
      WbssManagerUtil.getInstance();
      int roomId = WbssManagerUtil.room.getRoomId();
      RemoveDocListener callback = new RemoveDocListener(presenter);
      ECWbss.getECWBSSManager().removeDoc(roomId, this.document, callback);
   }
}
