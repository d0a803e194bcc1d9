/*
 * Binds one chat list row for a file message and keeps it updated while the file moves. initViews
 * looks up the row's child views and must run before bindFileMessage. bindFileMessage fills in the
 * name, size, icon and download state, then attaches the host's click handlers. It also records in
 * isReceive whether the message was received, and onFileProgress reads that flag to ignore
 * progress for received files. onFileDownloadFinished stores the local path on success, or shows a
 * failure text on the row.
 */
package app.core;

import android.app.Activity;
import android.view.View;
import android.text.TextUtils;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.yuntongxun.ecsdk.ECMessage;
import com.yuntongxun.ecsdk.im.ECFileMessageBody;
import com.yuntongxun.plugin.common.common.utils.UserData;
import com.yuntongxun.plugin.im.R;
import com.yuntongxun.plugin.im.dao.bean.RXMessage;
import com.yuntongxun.plugin.im.ui.chatting.view.ChattingItemContainer;

import java.io.File;

import org.json.JSONObject;

public final class FileMessageItem extends ChattingViewHolder {

    public FileMessageItem(int type) {
        super(type);
    }

    private TextView contentTv;

    private ImageView fileIcon;

    private View fileLayout;

    private TextView fileLengthTv;

    private TextView mPercentage;

    private TextView mSpeedTv;

    private TextView file_state_tv;

    private boolean isReceive;

    public final void initViews(ChattingItemContainer baseView, boolean isLeft) {
        initBaseView(baseView);
        this.chattingTime = (TextView) baseView.findViewById(R.id.chatting_time_tv);
        this.chattingUser = (TextView) baseView.findViewById(R.id.chatting_user_tv);
        this.checkBox = (CheckBox) baseView.findViewById(R.id.chatting_checkbox);
        this.chattingMaskView = baseView.findViewById(R.id.chatting_maskview);
        this.uploadState = (ImageView) baseView.findViewById(R.id.chatting_state_iv);
        this.contentTv = (TextView) baseView.findViewById(R.id.chatting_content_itv);
        this.fileIcon = (ImageView) baseView.findViewById(R.id.chatting_content_iv);
        this.fileLayout = baseView.findViewById(R.id.chatting_file_layout);
        this.fileLengthTv = (TextView) baseView.findViewById(R.id.file_length_tv);
        this.progressBar = (ProgressBar) baseView.findViewById(R.id.uploading_pb);
        this.mPercentage = (TextView) baseView.findViewById(R.id.tv_percentage);
        this.mSpeedTv = (TextView) baseView.findViewById(R.id.tv_speed);
        this.file_state_tv = (TextView) baseView.findViewById(R.id.file_state_tv);
        // Left-side rows get type 3 and right-side rows get type 4.
        this.type = isLeft ? 3 : 4;
    }

    public final void bindFileMessage(int position, RXMessage message, ListPageHost host) {
        try {
            ECFileMessageBody body = (ECFileMessageBody) message.getBody();
            // This is set again on every bind, because onFileProgress reads it later for whatever
            // message the holder last showed.
            this.isReceive = message.getDirection() == ECMessage.Direction.RECEIVE;
            String fileName = body.getFileName();
            long fileLength = 0;
            if (message.getDirection() == ECMessage.Direction.RECEIVE) {
                this.isReceive = true;
                // The expected local path is <dir>/<serverTime>/<fileName>, or <dir>/<serverTime>
                // when there is no name. For example, serverTime 12345 and name a.pdf give
                // <dir>/12345/a.pdf. The encrypted or plain directory is picked by
                // AppConfig.SEND_FILE_ENCREYPYTE.
                String target = (AppConfig.SEND_FILE_ENCREYPYTE ? AppStorage.getEncryptedFileDir() : AppStorage.getFileDir()).getAbsolutePath() + "/"
                        + (StringUtils2.isEmpty(fileName) ? (message.getServerTime() + "") : (message.getServerTime() + "/" + fileName));
                // A file counts as downloaded only if it exists and is at least as long as the
                // body length, so a partly written file still shows as not downloaded.
                boolean downloaded = !TextUtils.isEmpty(target) && new File(target).exists() && new File(target).length() >= body.getLength();
                this.file_state_tv.setText(downloaded ? file_state_tv.getContext().getString(R.string.ytx_file_complete)
                        : file_state_tv.getContext().getString(R.string.ytx_file_not_downloaded));
                super.setStateVisibility(View.GONE);
            }
            // The body's name is shown first, and the forwarded and custom branches below may
            // overwrite it.
            contentTv.setText(fileName);
            String userData = message.getUserData();
            // The size is resolved from userData when there is any; otherwise from the body, using
            // the original length unless it is 0.
            if (!StringUtils2.isEmpty(userData)) {
                CharSequence messageType = UserData.getInstance().getValue(userData, "com.yuntongxun.rongxin.message_type");
                String forwardType = UserData.messagType.Forward_filese.toString();
                // For forwarded files, both the size and the shown name come from userData keys.
                // The size falls back to the body when the "length" key is empty.
                if (messageType.equals(forwardType)) {
                    UserData.getInstance().getClass();
                    String length = UserData.getValue(userData, "length");
                    if (!StringUtils2.isEmpty(length)) {
                        fileLength = Long.valueOf(length);
                    } else if (body.getOriginFileLength() == 0L) {
                        fileLength = body.getLength();
                    } else {
                        fileLength = body.getOriginFileLength();
                    }
                    UserData.getInstance().getClass();
                    fileName = UserData.getValue(userData, "fileName");
                    contentTv.setText(fileName);
                } else {
                    UserData.getInstance().getClass();
                    CharSequence customType = UserData.getJsonValue(userData, "sMsgType");
                    String type23 = "23";
                    // For sMsgType "23", userData is itself JSON. A missing "length" or "fileName"
                    // key throws, and the catch below then binds the row without a size.
                    if (customType.equals(type23)) {
                        JSONObject json = new JSONObject(userData);
                        fileLength = Long.valueOf(json.getString("length"));
                        fileName = json.getString("fileName");
                        contentTv.setText(fileName);
                    } else {
                        JSONObject json;
                        String data = userData;
                        // With the "customtype=300" marker, everything up to and including the
                        // first comma is removed before decoding. For example,
                        // "customtype=300,XXXX" becomes "XXXX".
                        if (message.getUserData().contains("customtype=300")) {
                            int index = data.indexOf(",") + 1;
                            data = userData.substring(index, data.length());
                        }
                        // The rest of userData is read as Base64-encoded JSON. Its "length" key is
                        // optional and falls back to the body sizes.
                        json = new JSONObject(new String(Base64Util.decode(data)));
                        if (json.has("length")) {
                            fileLength = json.getLong("length");
                        } else if (body.getOriginFileLength() == 0L) {
                            fileLength = body.getLength();
                        } else {
                            fileLength = body.getOriginFileLength();
                        }
                    }
                }
            } else {
                if (body.getOriginFileLength() == 0L) {
                    fileLength = body.getLength();
                } else {
                    fileLength = body.getOriginFileLength();
                }
            }
            // A size of zero or less hides the size label instead of showing "0".
            if (fileLength <= 0L) {
                fileLengthTv.setVisibility(View.GONE);
            } else {
                fileLengthTv.setVisibility(View.VISIBLE);
                fileLengthTv.setText(FileUtils2.formatFileSize(fileLength));
            }
            // The icon is chosen from the final fileName, which may be the name taken from
            // userData.
            fileIcon.setImageResource(FileUtils2.getFileIconResId(fileName));
            View.OnClickListener listener = host.getOnClickListener();
            // The tag carries the message and the row position, so the host's shared click and
            // long-click listeners can tell which row was touched.
            MessageTag tag = MessageTag.create(message, 1, position);
            fileLayout.setTag(tag);
            fileLayout.setOnClickListener(listener);
            fileLayout.setOnLongClickListener(host.getOnLongClickListener());
        } catch (Exception e) {
            e.printStackTrace();
            fileLengthTv.setVisibility(View.GONE);
            fileIcon.setImageResource(FileUtils2.getFileIconResId(contentTv.getText().toString()));
            fileLayout.setTag(MessageTag.create(message, 1, position));
            fileLayout.setOnClickListener(host.getOnClickListener());
            fileLayout.setOnLongClickListener(host.getOnLongClickListener());
        }
    }

    @Override
    public final void onFileProgress(String key, long total, long progress) {
        // Progress is only shown for outgoing files, so received messages return at once.
        if (this.isReceive) {
            return;
        }
        final ProgressBar progressBar = this.progressBar;
        // Updates are skipped once the hosting Activity is finishing or the view has no Activity
        // context.
        if (progressBar == null
                || progressBar.getContext() == null
                || !(progressBar.getContext() instanceof Activity)
                || ((Activity) progressBar.getContext()).isFinishing()) {
            return;
        }
        // A total of 0 would divide by zero below, so it is ignored.
        if (total == 0) return;
        // The result is a whole percent, for example progress 512 of total 2048 gives 25.
        final long percent = (progress * 100) / total;
        int currentPercent = progressBar.getProgress();
        // The UI, the log and the redraw only change when the whole percent changes, so many small
        // callbacks within the same percent cost nothing.
        if (currentPercent != (int) percent) {
            progressBar.setProgress((int) percent);
            progressBar.setVisibility(View.VISIBLE);

            TextView textView = this.file_state_tv;
            String text = this.isReceive ?
                    textView.getContext().getString(R.string.ytx_file_downloading) :
                    textView.getContext().getString(R.string.ytx_sending);
            file_state_tv.setText(text);

            StringBuilder stringBuilder =
                    new StringBuilder("totalByte:")
                            .append(total);
            stringBuilder.append(",progressByte:")
                    .append(progress);
            stringBuilder.append(",percent:");
            stringBuilder.append(percent);
            Logger6.logDebugTagged("=Fruit=", stringBuilder.toString());
            baseView.invalidate();
        }
    }

    @Override
    public final void onFileDownloadFinished(String msgId, String localPath, boolean success) {
        if (success) {
            // On success the downloaded path is recorded against the message id.
            RXMessageManager.getInstance().updateLocalPath(msgId, localPath);
        } else {
            this.file_state_tv.setText(file_state_tv.getContext().getString(R.string.ytx_file_download_failed));
        }
    }

    @Override
    public final void onRecycle() {
    }
}
