/*
 * Long press on a document of the whiteboard's document list: removes the document from the room
 * through the whiteboard engine; the whiteboard screen's onDocumentDeleted then drops it from the
 * list (or tells why it could not). The blank board (document id 0) cannot be removed.
 */
package app.core;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemLongClickListener;
import com.yuntongxun.wbss.bottom.widget.WbssControllerView;
import com.yuntongxun.wbsssdk.ECWbss;
import com.yuntongxun.wbsssdk.document.ECWBSSDocument;

public final class WbssFileItemLongClickListener implements OnItemLongClickListener {
    final WbssControllerView view;

    public WbssFileItemLongClickListener(WbssControllerView view) {
        this.view = view;
    }

    @Override
    public boolean onItemLongClick(BaseQuickAdapter<?, ?> adapter, View v, int position) {
        Object item = WbssControllerView.getDocumentAdapter(view).getData().get(position);
        final WbssDrawListener screen = WbssControllerView.getControlListener(view);
        if (!(item instanceof ECWBSSDocument) || ((ECWBSSDocument) item).getDocumentId() == 0 || screen == null) {
            return false;
        }
        ECWbss.getECWBSSManager().removeDoc(WhiteboardSession.getRoomId(), (ECWBSSDocument) item,
                (error, document) -> ((WbssShowFragment) screen).onDocumentDeleted(error, document));
        return true;
    }
}
