/*
 * Handles the result of joining a whiteboard room. On code 200 it shows the room id and rebuilds
 * the shared room state held in WbssManagerUtil's room from the optional JSON string. It then
 * tells the view the join succeeded, applies the document background and refreshes the page info.
 * Any other code goes to the view as a failure. The presenter's view and model must both be set,
 * or a successful join updates nothing.
 */
package app.core;

import android.util.Log;

import com.yuntongxun.wbss.utils.WbssManagerUtil;
import com.yuntongxun.wbsssdk.ECWBSSError;
import com.yuntongxun.wbsssdk.ECWBSSRoomManager;
import com.yuntongxun.wbsssdk.document.ECWBSSDocument;
import com.yuntongxun.wbsssdk.room.ECWBSSRoom;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.json.JSONTokener;

public final class RoomJoinListener implements ECWBSSRoomManager.OnJoinRoomListener {
    final MainDisplayPresenter presenter;
    final int roomId;

    public RoomJoinListener(MainDisplayPresenter presenter, int roomId) {
        this.presenter = presenter;
        this.roomId = roomId;
    }

    @Override
    public void onJoinRoom(ECWBSSError ecError, ECWBSSRoom room, String s) {
        // Only 200 counts as success; every other code, including other 2xx values, takes the
        // failure branch.
        if (ecError.getErrorCode() == 200) {
            if ((presenter.mainDisplayView == null) || (presenter.mainDisplayModel == null)) {
                return;
            }

            DisplayView displayView = presenter.mainDisplayView;
            displayView.showRoomId(room.getRoomId());

            if (!StringUtils2.isEmpty(s)) {
                // Restores the current document, page and document list sent with the room state
                try {
                    JSONObject jsonObject = (JSONObject)new JSONTokener(s).nextValue();
                    int docId = Integer.parseInt(jsonObject.getString("curDocid"));
                    int curPage = Integer.parseInt(jsonObject.getString("curPage"));
                    WbssManagerUtil.getInstance().room.setCurrentDocPage(curPage);
                    WbssManagerUtil.getInstance().room.setCurrentDocId(docId);
                    JSONArray jsonArray = jsonObject.getJSONArray("docs");
                    // The list is cleared before it is filled, so a parse failure partway through
                    // leaves only the documents added up to that point.
                    WbssManagerUtil.getInstance().room.getDocumentList().clear();

                    for (int i = 0; i < jsonArray.length(); i++) {
                        ECWBSSDocument document = new ECWBSSDocument();
                        JSONObject object = jsonArray.getJSONObject(i);
                        if (!object.isNull("filename")) {
                            document.setDocumentName(object.getString("filename"));
                        }

                        if (!object.isNull("pages")) {
                            document.setPageCount(object.getInt("pages"));
                        }

                        // Example: curDocid "5" with a doc {"id":5,"pages":3} sets the room page
                        // count to 3; when no entry matches, the earlier page count stays.
                        if (!object.isNull("id")) {
                            document.setDocumentId(object.getInt("id"));
                            if (document.getDocumentId() == docId) {
                                int pageCount = document.getPageCount();
                                WbssManagerUtil.getInstance().room.setCurrentDocTotalPage(pageCount);
                            }
                        }

                        // An entry without an id keeps id 0 and is skipped, so an entry whose id
                        // is 0 is dropped as well.
                        if (document.getDocumentId() != 0) {
                            WbssManagerUtil.getInstance().room.getDocumentList().add(document);
                        }
                    }
                } catch (JSONException e) {
                    Log.d("DEMO", "error json parse");
                }
            }

            presenter.mainDisplayView.onJoinRoomSuccess(roomId);
            WbssManagerUtil.getInstance().room.setRoomId(room.getRoomId());
            presenter.applyDocBackground();
            int pageCount = WbssManagerUtil.getInstance().room.getCurrentDocTotalPage();
            WbssManagerUtil.getInstance().room.setCurrentDocTotalPage(pageCount);
            // Page info uses the current page and page count restored above, or the values already
            // in the room when no state string came.
            presenter.mainDisplayView.updatePageIndicator(WbssManagerUtil.getInstance().room.getCurrentDocPage(), WbssManagerUtil.getInstance().room.getCurrentDocTotalPage());
        } else {
            // The view may be null here, and the failure is then dropped without notice.
            DisplayView displayView = presenter.mainDisplayView;
            if (displayView != null) {
                displayView.onJoinRoomFail(ecError.getErrorCode());
            }
        }
    }
}
