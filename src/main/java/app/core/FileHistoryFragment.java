/*
 * Lists a conversation's file messages and lets the user download each one. onActivityCreated
 * finds the conversation from the session id argument, loads its file messages into list and binds
 * them through FileHistoryAdapter. Each row shows icon, name, time, sender and size, and hides its
 * download button once the local file exists. A download click finds the fragment through the
 * adapter's item-down listener, picks a local path if none is set, and hands the message to the
 * SDK chat manager with a FileDownloadCallback. Progress reaches the rows through updateProgress,
 * keyed by message id.
 */
package app.core;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.yuntongxun.ecsdk.ECChatManager;
import com.yuntongxun.ecsdk.ECDevice;
import com.yuntongxun.ecsdk.ECMessage;
import com.yuntongxun.ecsdk.im.ECFileMessageBody;
import com.yuntongxun.plugin.common.ui.PermissionActivity;
import com.yuntongxun.plugin.common.view.CircularProgressView;
import com.yuntongxun.plugin.im.dao.bean.RXMessage;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.regex.Pattern;

import org.json.JSONObject;

public class FileHistoryFragment extends BaseFragment5 {
    private static final String TAG = "Talkbox.ConversationListFragment";
    /**
     * Argument key under which the caller passes the session id read in onActivityCreated.
     */
    public static final String EXTRA_TALKER = "extra_talker";
    private ListView listView;
    private FileHistoryAdapter adapter;
    private List<RXMessage> list;
    private Conversation conversation;
    /**
     * Created on the first item menu and reused afterward.
     */
    private MenuHelper mMenuHelper;

    /**
     * These static accessors let the helper listener and callback classes, which receive this
     * fragment, reach its private fields.
     */
    public static FileHistoryAdapter getAdapter(FileHistoryFragment fragment) {
        return fragment.adapter;
    }

    public static Conversation getConversation(FileHistoryFragment fragment) {
        return fragment.conversation;
    }

    public static List getList(FileHistoryFragment fragment) {
        return fragment.list;
    }

    /**
     * Replaces only the field; the adapter keeps the rows it copied in setData until setData is
     * called again.
     */
    public static void setList(FileHistoryFragment fragment, ArrayList list) {
        fragment.list = list;
    }

    @Override
    public int getLayoutId() {
        return com.yuntongxun.plugin.im.R.layout.layout_file_history_fragment;
    }

    @Override
    public BasePresenter getPresenter() {
        return null;
    }

    @Override
    public void onReleaseTabUI() {

    }

    @Override
    public void onTabFragmentClick() {

    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        Bundle bundle = getArguments();
        String sessionId = bundle.getString(EXTRA_TALKER);
        // An empty session id, or one with no stored conversation below, returns before the list
        // view gets an adapter, so the screen stays empty and conversation, list and adapter stay
        // null.
        if (sessionId.isEmpty()) {
            return;
        }

        conversation = ConversationDbManager.getInstance().findBySessionId(sessionId);
        if (conversation == null) {
            return;
        }

        // Messages are fetched by the conversation's own id rather than the session id, then
        // copied into the adapter by setData.
        list = RXMessageManager.getInstance().queryFileMessages(conversation.getId());
        listView = (ListView) findViewById(com.yuntongxun.plugin.im.R.id.listview);
        adapter = new FileHistoryAdapter(getActivity());
        adapter.setData(list);
        listView.setAdapter(adapter);
        // The download button in each row reaches back to this fragment through this listener's
        // fragment field, so the listener must be set before any row is clicked.
        adapter.setOnItemDownListener(new KbCallbackAdapter(this));
        listView.setOnItemClickListener(new ChatItemClickListener(this));
        listView.setOnItemLongClickListener(new ListItemLongClickListener(this));

    }

    /**
     * Each call rebinds the callback and the click listener, so a menu choice always acts on the
     * message passed most recently; the helper itself is built once, against the activity current
     * at that time.
     */
    public static void showItemMenu(FileHistoryFragment fragment, RXMessage message) {
        if (fragment.mMenuHelper == null) {
            fragment.mMenuHelper = new MenuHelper(fragment.getActivity());
        }
        fragment.mMenuHelper.setMenuCallback(new MessageMenuCallback(fragment));
        fragment.mMenuHelper.setOnMenuItemClickListener(new MessageMenuListener(fragment, message));
        fragment.mMenuHelper.show();
    }

    public static final class FileHistoryAdapter extends ArrayAdapter<RXMessage> {
        private static final String TAG = "EnterpriseContactApapter";
        private Context mContext;
        private final LayoutInflater mInflater;
        /**
         * Maps a message id to the holder last bound for it in getView, so updateProgress can
         * reach a visible row without scanning the list.
         */
        private HashMap<String, ViewHolder2> mMessageRow = new HashMap<String, ViewHolder2>();
        private OnItemDownListener mOnItemDownListener;

        public final class ViewHolder2 {
            ImageView mAvatar;
            TextView name_tv;
            TextView tip_tv;
            RelativeLayout downloadBtn;
            CircularProgressView downing_cp;
        }

        public static OnItemDownListener getOnItemDownListener(FileHistoryAdapter adapter) {
            return adapter.mOnItemDownListener;
        }

        /**
         * Sets the ring to progress divided by total as a fraction, e.g. 512 of 2048 gives 0.25;
         * ids that getView never bound are ignored.
         */
        public void updateProgress(String msgId, long total, long progress) {
            ViewHolder2 view = mMessageRow.get(msgId);
            if (view != null) {
                view.downing_cp.setProgress((float) progress / total);
            }
        }

        public void setData(List<RXMessage> data) {
            // Notification is off during clear so clearing alone triggers no redraw, then back on
            // so each add notifies; a null list leaves the adapter empty.
            setNotifyOnChange(false);
            clear();
            setNotifyOnChange(true);
            if (data != null) {
                for (RXMessage rxMessage : data) {
                    add(rxMessage);
                }
            }
        }

        /**
         * The parameter type is the concrete KbCallbackAdapter because the click handler in
         * getView casts the stored listener back to it to read its fragment.
         */
        public void setOnItemDownListener(KbCallbackAdapter mOnItemDownListener) {
            this.mOnItemDownListener = mOnItemDownListener;
        }

        /**
         * An empty marker type; the click handler needs the KbCallbackAdapter implementation,
         * not this interface.
         */
        public interface OnItemDownListener {
        }


        public FileHistoryAdapter(FragmentActivity context) {
            // Resource id 0 is passed because getView inflates its own row layout and never uses
            // ArrayAdapter's default one.
            super(context, 0);
            mContext = context;
            mInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        }

        @Override
        public View getView(final int position, View convertView, ViewGroup parent) {
            final ViewHolder2 holder;
            // Recycled rows reuse the holder stored as the view tag, so findViewById runs only
            // when a row is first inflated.
            if (convertView == null) {
                convertView = mInflater.inflate(com.yuntongxun.plugin.im.R.layout.file_history_item, parent, false);
                holder = new ViewHolder2();
                holder.mAvatar = (ImageView) convertView.findViewById(com.yuntongxun.plugin.im.R.id.avatar_iv);
                holder.name_tv = (TextView) convertView.findViewById(com.yuntongxun.plugin.im.R.id.name_tv);
                holder.tip_tv = (TextView) convertView.findViewById(com.yuntongxun.plugin.im.R.id.tip_tv);
                holder.downloadBtn = (RelativeLayout) convertView.findViewById(com.yuntongxun.plugin.im.R.id.downloadBtn);
                holder.downing_cp = (CircularProgressView) convertView.findViewById(com.yuntongxun.plugin.im.R.id.downing_cp);
                convertView.setTag(holder);
            } else {
                holder = (ViewHolder2) convertView.getTag();
            }
            RXMessage rxMessage = getItem(position);
            if (rxMessage != null) {
                try {
                    String userData = rxMessage.getUserData();
                    ECFileMessageBody body = (ECFileMessageBody) rxMessage.getBody();
                    // The button hides only when a local path is set and a file exists there, so a
                    // recorded path whose file is absent shows it again.
                    boolean fileExists = !TextUtils.isEmpty(body.getLocalUrl()) && new File(body.getLocalUrl()).exists();
                    holder.downloadBtn.setVisibility(fileExists ? View.GONE : View.VISIBLE);

                    long fileSize;
                    // The size comes from the "length" key of the JSON in the message's user data
                    // when present, otherwise from the body's original length, or from the body
                    // length when the original is 0.
                    if (!StringUtils2.isEmpty(userData)) {
                        String dataInfo = userData;
                        // Messages marked customtype=300 carry the JSON after the first comma,
                        // e.g. "customtype=300,{...}" leaves "{...}".
                        if (userData.contains("customtype=300")) {
                            int pos = userData.indexOf(",");
                            dataInfo = userData.substring(pos + 1, userData.length());
                        }
                        JSONObject obj;
                        // Text that is well-formed Base64 (groups of four, with at most two
                        // trailing '=') is decoded before parsing, and anything else is parsed as
                        // JSON directly. A raw JSON object can't match because braces and quotes
                        // fall outside the Base64 alphabet.
                        if (Pattern.matches("^([A-Za-z0-9+/]{4})*([A-Za-z0-9+/]{4}|[A-Za-z0-9+/]{3}=|[A-Za-z0-9+/]{2}==)$", dataInfo)) {
                            byte[] bytes = Base64Util.decode(dataInfo);
                            obj = new JSONObject(new String(bytes));
                        } else {
                            obj = new JSONObject(new String(dataInfo));
                        }
                        if (obj.has("length")) {
                            fileSize = obj.getLong("length");
                        } else {
                            if (body.getOriginFileLength() == 0) {
                                fileSize = body.getLength();
                            } else {
                                fileSize = body.getOriginFileLength();
                            }
                        }
                    } else {
                        if (body.getOriginFileLength() == 0) {
                            fileSize = body.getLength();
                        } else {
                            fileSize = body.getOriginFileLength();
                        }
                    }


                    holder.mAvatar.setImageResource(FileUtils2.getFileIconResId(body.getFileName()));
                    holder.name_tv.setText(ImBindHelper.getNickName(mContext, body.getFileName()));
                    StringBuilder tipBuilder = new StringBuilder();
                    // The tip line joins the formatted server time, the sender's nickname and the
                    // readable size, with three spaces between them.
                    tipBuilder.append(TimeFormat.formatTime(rxMessage.getServerTime()))
                            .append("   ")
                            .append(ImBindHelper.getNickName(mContext, rxMessage.getSender()))
                            .append("   ")
                            .append(FileUtils2.formatFileSize(fileSize));
                    holder.tip_tv.setText(tipBuilder.toString());
                    // The listener is rebuilt on every bind and captures this position, so a click
                    // acts on whatever item sits at that position in the fragment's adapter at
                    // click time.
                    holder.downloadBtn.setOnClickListener(new View.OnClickListener() {

                        @Override
                        public void onClick(View v) {
                            OnItemDownListener downloadItemClickListener = getOnItemDownListener(FileHistoryAdapter.this);
                            // Relies on the stored listener being a KbCallbackAdapter to reach
                            // the fragment and, through it, the adapter.
                            FileHistoryFragment fragment = ((KbCallbackAdapter) downloadItemClickListener).fragment;
                            RXMessage message = FileHistoryFragment.getAdapter(fragment).getItem(position);
                            if (message != null) {
                                // The local path chosen below is set on this converted message's
                                // body, and that message is what the download call receives.
                                ECMessage ecMessage = message.toECMessage();
                                ECFileMessageBody fileBody = (ECFileMessageBody) ecMessage.getBody();
                                // 尚未下载过时先确定本地保存路径
                                if (StringUtils2.isEmpty(fileBody.getLocalUrl())) {
                                    File dir;
                                    // Encrypted and plain files go to different directories,
                                    // selected by the IMConfig flag.
                                    if (AppConfig.SEND_FILE_ENCREYPYTE) {
                                        dir = AppStorage.getEncryptFileDir();
                                    } else {
                                        dir = AppStorage.getFileDir();
                                    }
                                    // A null directory ends the click: without read permission the
                                    // user is asked for it (request code 16), and with permission
                                    // a toast reports the path problem.
                                    if (dir == null) {
                                        FragmentActivity activity = fragment.getActivity();
                                        String[] permissions = PermissionActivity.needPermissionsReadExternalStorage;
                                        if (!PermissionUtils.hasPermissions(activity, permissions)) {
                                            PermissionUtils.requestPermissions(fragment.getActivity(),
                                                    fragment.getString(com.yuntongxun.plugin.common.R.string.rationaleSDCard), 16, permissions);
                                            return;
                                        }
                                        ToastUtil.showToastRes(com.yuntongxun.plugin.common.R.string.ytx_path_to_file, 0);
                                        return;
                                    }
                                    File file;
                                    // With no file name the path is dir/<msgTime>; otherwise a
                                    // per-message folder dir/<msgTime>/ holds the last path
                                    // segment of the name, e.g. name "docs/a.pdf" at msgTime 123
                                    // becomes dir/123/a.pdf.
                                    if (StringUtils2.isEmpty(fileBody.getFileName())) {
                                        file = new File(dir.getAbsolutePath(), String.valueOf(ecMessage.getMsgTime()));
                                    } else {
                                        File msgDir = new File(dir.getAbsolutePath() + "/" + ecMessage.getMsgTime());
                                        if (!msgDir.exists()) {
                                            msgDir.mkdirs();
                                        }
                                        String fileName = new File(fileBody.getFileName()).getName();
                                        // An empty, "." or ".." segment would not name a file
                                        // inside msgDir, so the message time is used as the name
                                        // instead.
                                        if (fileName.isEmpty() || ".".equals(fileName) || "..".equals(fileName)) {
                                            fileName = String.valueOf(ecMessage.getMsgTime());
                                        }
                                        file = new File(msgDir.getAbsolutePath(), fileName);
                                    }
                                    fileBody.setLocalUrl(file.getAbsolutePath());
                                }
                                ECChatManager chatManager = ECDevice.getECChatManager();
                                // With no chat manager available, the click does nothing further.
                                if (chatManager != null) {
                                    chatManager.downloadMediaMessage(ecMessage,
                                            new FileDownloadListener(fragment, message, fileBody));
                                }
                            }
                        }
                    });
                } catch (Exception e) {
                    // Any failure while binding, such as malformed user data or a body that is not
                    // a file body, is logged, and the row's icon, text and click handler are cleared.
                    e.printStackTrace();
                    holder.mAvatar.setImageDrawable(null);
                    holder.name_tv.setText("");
                    holder.tip_tv.setText("");
                    holder.downloadBtn.setOnClickListener(null);
                }
            }
            // Recorded after binding so updateProgress can reach this row's progress ring by
            // message id.
            mMessageRow.values().remove(holder);
            mMessageRow.put(rxMessage.getMsgid(), holder);
            return convertView;
        }
    }

}
