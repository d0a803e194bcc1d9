/*
 * The directed-notice list (session "OSAccountNotice") of NotifyListActivity: every stored notice
 * of the session, oldest first, each with its time above the text. Opening the list marks the
 * session read; the list reloads whenever the message store reports a change.
 */
package app.core;

import android.os.Bundle;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.yuntongxun.plugin.common.common.utils.DateUtils2;
import com.yuntongxun.plugin.im.dao.bean.RXMessage;

import java.util.ArrayList;
import java.util.List;

public class NotifyFragment extends Fragment implements AudioStateListener {
    public static final String SESSION_ID = "OSAccountNotice";
    /** At most this many of the newest notices are shown. */
    private static final int PAGE_SIZE = 200;

    private final List<RXMessage> mNotices = new ArrayList<>();
    private RecyclerView mRecyclerView;
    private final RecyclerView.Adapter<NoticeHolder> mAdapter = new RecyclerView.Adapter<NoticeHolder>() {
        @Override
        public NoticeHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            return new NoticeHolder(parent);
        }

        @Override
        public void onBindViewHolder(NoticeHolder holder, int position) {
            RXMessage notice = mNotices.get(position);
            holder.time.setText(DateUtils2.formatTime(notice.getServerTime(), DateUtils2.sdf_minute));
            holder.text.setText(notice.getMessageText());
        }

        @Override
        public int getItemCount() {
            return mNotices.size();
        }
    };

    static final class NoticeHolder extends RecyclerView.ViewHolder {
        final TextView time;
        final TextView text;

        NoticeHolder(ViewGroup parent) {
            super(new LinearLayout(parent.getContext()));
            LinearLayout row = (LinearLayout) itemView;
            row.setOrientation(LinearLayout.VERTICAL);
            int pad = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 12, parent.getResources().getDisplayMetrics());
            row.setPadding(pad, pad, pad, pad);
            row.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            time = new TextView(parent.getContext());
            time.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
            text = new TextView(parent.getContext());
            text.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
            row.addView(time);
            row.addView(text);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mRecyclerView = new RecyclerView(inflater.getContext());
        mRecyclerView.setLayoutManager(new LinearLayoutManager(inflater.getContext()));
        mRecyclerView.setAdapter(mAdapter);
        return mRecyclerView;
    }

    @Override
    public void onResume() {
        super.onResume();
        RXMessageManager.getInstance().addObserver(this);
        long sessionId = ConversationDbManager.getInstance().getConversationIdBySession(SESSION_ID);
        ConversationDbManager.getInstance().markRead(sessionId);
        reload();
    }

    @Override
    public void onPause() {
        RXMessageManager.getInstance().removeObserver(this);
        super.onPause();
    }

    @Override
    public void onAudioStateChanged(String session, boolean insert) {
        if (SESSION_ID.equals(session) || "*".equals(session)) {
            reload();
        }
    }

    private void reload() {
        long sessionId = ConversationDbManager.getInstance().getConversationIdBySession(SESSION_ID);
        mNotices.clear();
        if (sessionId > 0) {
            List list = RXMessageManager.getInstance().queryPage(PAGE_SIZE, sessionId);
            for (Object item : list) {
                mNotices.add((RXMessage) item);
            }
        }
        mAdapter.notifyDataSetChanged();
        if (mRecyclerView != null && !mNotices.isEmpty()) {
            mRecyclerView.scrollToPosition(mNotices.size() - 1);
        }
    }
}
