/*
 * Click on the done box of a conference topic row: flips that topic between done ("1") and
 * pending ("0"), then sends the whole topic list, serialised as one JSON string, through the
 * conference service for the current meeting. kind is the row action the adapter binds (1: the
 * done box).
 */
package app.core;

import android.os.Parcel;
import android.view.View;

import com.yuntongxun.plugin.conference.bean.IssueBean;
import com.yuntongxun.plugin.conference.conf.ConferenceService;

import java.util.ArrayList;
import java.util.List;

public final class IssueClickListener2 implements View.OnClickListener {
    final IssueListAdapter adapter;
    final int position;
    final int kind;

    public IssueClickListener2(IssueListAdapter adapter, int position, int kind) {
        this.adapter = adapter;
        this.position = position;
        this.kind = kind;
    }

    @Override
    public void onClick(View v) {
        List datas = this.adapter.getDatas();
        if (this.position < 0 || this.position >= datas.size()) {
            return;
        }
        IssueBean.Topic old = (IssueBean.Topic) datas.get(this.position);
        IssueBean.Topic topic = new IssueBean.Topic();
        topic.setTopic(old.getTopic());
        topic.setHaveDone("1".equals(old.getHaveDone()) ? "0" : "1");
        // The adapter's list shows the new state at once; the conference event with the
        // server's topics refreshes it again.
        datas.set(this.position, topic);
        this.adapter.notifyDataSetChanged();
        Parcel parcel = Parcel.obtain();
        IssueBean issueBean = new IssueBean(parcel);
        parcel.recycle();
        issueBean.setTopics(datas);
        ArrayList<String> list = new ArrayList<>();
        list.add(ConferenceUtils.toJson(issueBean));
        // As with the edit dialog, the update's result is not used.
        ConferenceService.updateConferenceTopic(ConferenceService.getInstance().mMeetingNo, list,
                (code, info) -> {
                });
    }
}
