/*
 * Handles action-menu choices for one issue row. Item 1 opens the edit dialog with the row's text.
 * Item 2 removes the row and sends the remaining topics as the meeting's issue update. Any other
 * item id is ignored.
 */
package app.core;

import android.os.Parcel;
import android.view.MenuItem;

import com.yuntongxun.plugin.conference.bean.IssueBean;
import com.yuntongxun.plugin.conference.conf.ConferenceService;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public final class MenuActionListener implements ActionMenu.ActionMenuItemSelectedListener {
    final IssueListAdapter adapter;
    final int position;
    final String text;

    public MenuActionListener(int i, String str, IssueListAdapter issueListAdapter) {
        this.adapter = issueListAdapter;
        this.position = i;
        this.text = str;
    }

    @Override
    public final void OnActionMenuSelected(MenuItem item, int which) {
        switch (item.getItemId()) {
            case 1: {
                IssueListAdapter.showEditIssueDialog(this.position, this.text, this.adapter);
                break;
            }
            case 2: {
                IssueListAdapter itemClickAdapter = adapter;
                int position = this.position;
                itemClickAdapter.getClass();
                // A new IssueBean built from a freshly obtained Parcel.
                Parcel parcel = Parcel.obtain();
                IssueBean mIssueBean = new IssueBean(parcel);
                parcel.recycle();
                ArrayList<IssueBean.Topic> mTopics = new ArrayList();
                // The row is removed from the adapter's list before the request is made, so the
                // local list has already changed when the reply arrives. The remaining topics are
                // copied in their existing order.
                itemClickAdapter.getDatas().remove(position);
                for (Iterator<IssueBean.Topic> it = ((List<IssueBean.Topic>) itemClickAdapter.getDatas()).iterator(); it.hasNext(); ) {
                    mTopics.add(it.next());
                }
                mIssueBean.setTopics(mTopics);
                ArrayList<String> datas = new ArrayList();
                // The whole remaining topic list travels as a single JSON string inside a
                // one-element list.
                datas.add(ConferenceUtils.toJson(mIssueBean));
                // The reply is passed to a ViewCallbackDispatcher built with this adapter and the
                // code 6.
                ConferenceService.updateConferenceTopic(ConferenceService.getInstance().mMeetingNo, datas, new ViewCallbackDispatcher(adapter, 6));
            }
        }
    }
}
