/*
 * Lists the locally present files from sent file messages, newest first, grouped under date
 * headers. onCreateView runs the query synchronously and keeps each message whose local path is
 * non-empty, exists on disk and has not already been seen. It inserts a formatted date string into
 * mList whenever the date changes, so the adapter receives String headers mixed with RXMessage
 * rows. The loading view set first is replaced by an empty-list layout when nothing qualifies.
 */
package app.core;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.query.QueryBuilder;
import org.greenrobot.greendao.query.WhereCondition;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.yuntongxun.ecsdk.ECMessage;
import com.yuntongxun.plugin.common.common.utils.DateUtils2;
import com.yuntongxun.plugin.common.common.utils.UserData;
import com.yuntongxun.plugin.im.R;
import com.yuntongxun.plugin.im.dao.bean.RXMessage;
import com.yuntongxun.plugin.im.dao.bean.RXMessageDao;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;

public class FileExplorerFragment extends Fragment implements FileListAdapter.OnFileSelectListener {
    private RecyclerView mFileListView;
    private FileListAdapter mAdapter;
    /**
     * Holds String date headers and RXMessage rows in display order. The adapter is given a copy
     * of it.
     */
    private final List<Object> mList = new ArrayList<>();

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.ytx_doc_file_explorer_fragment, null);
        this.mFileListView = view.findViewById(R.id.rcv_file_list);
        WindowUtils2.initRecyclerView(this.mFileListView, this.requireActivity());
        this.mAdapter = new FileListAdapter(R.layout.item_file_list, mList);
        this.mAdapter.setOnFileSelectListener(this);
        this.mFileListView.setAdapter(mAdapter);
        this.mAdapter.setEmptyView(R.layout.loading_layout);
        // Cleared so that recreating the view does not append the same messages a second time.
        this.mList.clear();

        // Starting from null makes the first kept message always get a header.
        String lastDate = null;
        DaoHelper daoHelper = RXMessageManager.getInstance();
        // Sent file messages, newest first
        WhereCondition typeCondition = RXMessageDao.Properties.MsgType.eq(ECMessage.Type.FILE.ordinal());
        WhereCondition directionCondition = RXMessageDao.Properties.BoxType.eq(ECMessage.Direction.SEND.ordinal());
        Property typeExProperty = RXMessageDao.Properties.MsgTypeEx;
        WhereCondition typeExCondition = typeExProperty.isNull();
        WhereCondition richImageCondition = typeExProperty.eq(UserData.messagType.RICH_IMAGE.ordinal());
        AbstractDao dao = daoHelper.getDao2();
        QueryBuilder queryBuilder = SharedHelpers.createQueryBuilder(dao, dao);
        // Filter: MsgType is FILE and BoxType is SEND and (the plain MsgTypeEx condition or
        // MsgTypeEx is RICH_IMAGE).
        WhereCondition[] conditions = {directionCondition, queryBuilder.or(typeExCondition, richImageCondition)};
        queryBuilder.where(typeCondition, conditions);
        queryBuilder.orderDesc(RXMessageDao.Properties.CreatedTime);
        List messages = queryBuilder.list();
        HashSet paths = new HashSet();
        int size = messages.size();
        int index = 0;

        while (index < size) {
            Object item = messages.get(index);
            index++;
            RXMessage message = (RXMessage) item;
            String path = FileListAdapter.getLocalFilePath(message);
            // paths.add returns false for a path already seen. Because rows arrive newest first,
            // when two messages refer to the same file only the newer one is listed. The add runs
            // only after the emptiness and existence checks pass.
            if (!TextUtils.isEmpty(path) && CompositeHelper.fileExists(path) && paths.add(FileListAdapter.getLocalFilePath(message))) {
                String date = DateUtils2.formatTime(this.getContext(), message.getCreatedTime());
                // Descending order keeps messages with the same date adjacent. For example, dates
                // today, today, yesterday produce [today, m1, m2, yesterday, m3].
                if (!date.equals(lastDate)) {
                    this.mList.add(date);
                    lastDate = date;
                }

                this.mList.add(message);
            }
        }

        // The adapter gets a new ArrayList, so later edits to mList do not change its list.
        this.mAdapter.setList(new ArrayList<>(this.mList));
        this.mFileListView.scrollToPosition(0);
        if (this.mList.isEmpty()) {
            this.mAdapter.setEmptyView(R.layout.empty_file_list);
        }

        return view;
    }
}
