/*
 * Shows one conversation's media messages in a four-column grid grouped under date headers.
 * onActivityCreated finds the conversation from the talker argument and queries its media
 * messages. It flattens them into PhotoDataBean rows, adding a title row whenever the date label
 * changes. GridSpanSizeLookup and ChatAdapter then lay out that list. showMessageMenu builds a
 * menu for one message on demand and reuses a single MenuHelper.
 */
package app.core;

import android.os.Bundle;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.yuntongxun.plugin.common.common.utils.DateUtils2;
import com.yuntongxun.plugin.im.R;
import com.yuntongxun.plugin.im.dao.bean.RXMessage;

import java.util.ArrayList;
import java.util.List;

/**
 * 视频历史fragment
 */
public class VideoHistoryGridFragment extends BaseFragment5 implements ChatAdapter.ItemListener {

    private static final String TAG = "RongXin.VideoHistoryGridFragment";
    public static final String EXTRA_TALKER = "extra_talker";
    private List<RXMessage> list;
    private List<PhotoDataBean> photoDataBeanList;
    private RecyclerView recyclerView;
    private ChatAdapter adapter;
    /**
     * Row kinds stored in each PhotoDataBean: 1 marks a date title and 0 a photo cell.
     */
    private int TYPE_TITLE = 1;
    private int TYPE_PHOTO = 0;
    private Conversation conversation;
    private MenuHelper mMenuHelper;

    @Override
    public final int getLayoutId() {
        return R.layout.layout_video_history_fragment;
    }

    @Override
    public final BasePresenter getPresenter() {
        return null;
    }

    @Override
    public final void onReleaseTabUI() {

    }

    @Override
    public final void onTabFragmentClick() {

    }

    public final void showMessageMenu(RXMessage rxMessage) {
        // The helper is created once and kept; its callback and click handler are replaced on
        // every call, so the handler acts on the latest message.
        if (mMenuHelper == null) {
            mMenuHelper = new MenuHelper(getActivity());
        }
        mMenuHelper.setMenuCallback(new ActionMenuCallback(this));
        mMenuHelper.setOnMenuItemClickListener(new MessageMenuHandler(this, rxMessage));
        mMenuHelper.show();
    }

    /** Drops a deleted message's cell from the grid. */
    public final void removeMessage(RXMessage rxMessage) {
        if (photoDataBeanList == null) {
            return;
        }
        for (int i = photoDataBeanList.size() - 1; i >= 0; i--) {
            PhotoDataBean bean = photoDataBeanList.get(i);
            if (bean.type == TYPE_PHOTO && bean.rxMessage == rxMessage) {
                photoDataBeanList.remove(i);
            }
        }
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public final void onActivityCreated(Bundle bundle) {
        super.onActivityCreated(bundle);
        String talker = getArguments().getString(EXTRA_TALKER);

        // With an empty talker or no matching conversation, the method returns before the list and
        // grid are set up.
        if (talker.isEmpty()) {
            return;
        }
        conversation = ConversationDbManager.getInstance().findBySessionId(talker);
        if (conversation == null) {
            return;
        }
        list = RXMessageManager.getInstance().queryMediaMessages(conversation.getId());
        photoDataBeanList = new ArrayList<PhotoDataBean>();

        // Neighbouring date labels drive grouping: for labels A, A, B the rows are title, photo,
        // photo, title, photo, and the last two rows carry the third message.
        for (int i = 0; i < list.size(); i++) {
            if (i == 0) {
                photoDataBeanList.add(new PhotoDataBean(TYPE_TITLE, list.get(i)));
                photoDataBeanList.add(new PhotoDataBean(TYPE_PHOTO, list.get(i)));
            }
            if (i > 0 && DateUtils2.getDateLabel(getActivity(), list.get(i - 1).getServerTime()).equals(DateUtils2.getDateLabel(getActivity(), list.get(i).getServerTime()))) {
                photoDataBeanList.add(new PhotoDataBean(TYPE_PHOTO, list.get(i)));
            }
            if (i > 0 && !DateUtils2.getDateLabel(getActivity(), list.get(i - 1).getServerTime()).equals(DateUtils2.getDateLabel(getActivity(), list.get(i).getServerTime()))) {
                photoDataBeanList.add(new PhotoDataBean(TYPE_TITLE, list.get(i)));
                photoDataBeanList.add(new PhotoDataBean(TYPE_PHOTO, list.get(i)));
            }
        }

        recyclerView = (RecyclerView) findViewById(R.id.recycleview);
        // The spacing decoration is set for 4 columns, the same span count the GridLayoutManager
        // gets below.
        recyclerView.addItemDecoration(new GridSpacingItemDecoration(4, 8));

        GridLayoutManager gridLayoutManager = new GridLayoutManager(getActivity(), 4);
        // A date title takes the whole row of 4 and a photo one cell.
        gridLayoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                return photoDataBeanList.get(position).type == TYPE_TITLE ? 4 : 1;
            }
        });

        recyclerView.setLayoutManager(gridLayoutManager);
        adapter = new ChatAdapter(getActivity(), photoDataBeanList, this);
        recyclerView.setAdapter(adapter);


    }


}
