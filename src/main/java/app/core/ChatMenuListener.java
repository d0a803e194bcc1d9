/*
 * Callback contract for a chat menu's photo, favorite, clear-record and clear-subscript actions
 * and client-info updates. Clearing records reports back through a nested callback.
 */
package app.core;

import android.content.Context;

import com.yuntongxun.plugin.login.dao.bean.RXClientInfo;

public interface ChatMenuListener {
   public interface ClearRecordCallback {
      /** Clearing the chat records has finished. */
      void onOver();
   }

	void onPhotoClicked(Context context);

	void onFavoriteClicked(Context context);

	void onUpdateClientInfo(RXClientInfo rxClientInfo);

	void onClearChatRecord(ClearRecordCallback callback);

	void onClearSubscript(Context context);
}
