/*
 * Tap on a document of the whiteboard's document list: remembers the document (its id, so that
 * restoreSwitchPosition opens it again next time) and has the whiteboard screen share it.
 */
package app.core;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.yuntongxun.plugin.common.AppMgr;
import com.yuntongxun.plugin.common.common.utils.ECPreferenceSettings;
import com.yuntongxun.wbss.bottom.widget.WbssControllerView;
import com.yuntongxun.wbsssdk.document.ECWBSSDocument;

public final class WbssFileItemClickListener implements OnItemClickListener {
    final WbssControllerView view;

    public WbssFileItemClickListener(WbssControllerView view) {
        this.view = view;
    }

    @Override
    public void onItemClick(BaseQuickAdapter<?, ?> adapter, View v, int position) {
        WbssDocumentAdapter documents = WbssControllerView.getDocumentAdapter(view);
        Object item = documents.getData().get(position);
        if (item instanceof ECWBSSDocument) {
            AppMgr.savePreference(ECPreferenceSettings.SETTINGS_WBSS_SWITCH_POSITION, ((ECWBSSDocument) item).getDocumentId());
        }
        WbssDrawListener screen = WbssControllerView.getControlListener(view);
        if (screen != null) {
            ((WbssShowFragment) screen).onDocumentItemClick(documents, position);
        }
    }
}
