/*
 * Backs a merged-message detail view. It decodes a stored, Base64-encoded JSON array into
 * MultiMsgItem objects and downloads their files and videos through ECDevice's chat manager. Every
 * outcome is reported to the attached MultiMsgLoadCallback in mView, and each report is guarded by
 * a null check because mView may be null. File targets are resolved under a base directory and
 * checked with isWithinDirectory before any fetch. downloadVideo records its target in
 * downLoadLocalUrl so that deleteDownloadedFile can remove it later.
 */
package app.core;

import android.text.TextUtils;

import com.yuntongxun.ecsdk.ECChatManager;
import com.yuntongxun.ecsdk.ECDevice;
import com.yuntongxun.ecsdk.ECError;
import com.yuntongxun.ecsdk.ECMessage;
import com.yuntongxun.ecsdk.im.ECFileMessageBody;
import com.yuntongxun.ecsdk.im.ECVideoMessageBody;
import com.yuntongxun.plugin.common.common.utils.UserData;
import com.yuntongxun.plugin.im.ui.multi.MultiMessageInfoActivity;
import com.yuntongxun.plugin.im.ui.multi.MultiMsgItem;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class MultiMsgPresenter extends BasePresenter<MultiMsgLoadCallback> {
    private static final String TAG = "MultiMsgPresenter";
    /**
     * Path of the last video download that downloadVideo actually started; read only by
     * deleteDownloadedFile.
     */
    private String downLoadLocalUrl;
    /**
     * Set to true on every downloadVideo call, even one that returns early; nothing in this class
     * clears it.
     */
    public boolean isDownloadingFile;

    /**
     * Parses input of the form "prefix,{json}": it strips backslashes, parses everything after the
     * first comma, and returns true only for the exact string "true". Example:
     * x,{\"merge_canPlayVoice\":\"true\"} becomes {"merge_canPlayVoice":"true"}, which gives true.
     * With no comma, indexOf returns -1 and the whole string is parsed. Empty input, a missing key
     * or malformed JSON gives false.
     */
    public static boolean isVoicePlayable(String userData) {
        if (!TextUtils.isEmpty(userData) && userData.contains("merge_canPlayVoice")) {
            try {
                String replace = userData.replace("\\", "");
                String substring = replace.substring(replace.indexOf(",") + 1, replace.length());
                JSONObject jSONObject = new JSONObject(substring);
                if (jSONObject.has("merge_canPlayVoice")) {
                    return jSONObject.getString("merge_canPlayVoice").equals("true");
                }
                return false;
            } catch (JSONException e) {
                e.printStackTrace();
                return false;
            }
        }
        return false;
    }

    /**
     * Uses canonical paths, so ".." segments and links are resolved before the prefix test. The
     * trailing separator stops a sibling such as /files2/x from matching base /files. An
     * IOException counts as outside.
     */
    private static boolean isWithinDirectory(File dir, File file) {
        try {
            String base = dir.getCanonicalPath();
            if (!base.endsWith(File.separator)) {
                base += File.separator;
            }
            return file.getCanonicalPath().startsWith(base);
        } catch (IOException e) {
            return false;
        }
    }

    /**
     * Removes only the path recorded by the last started video download; it does nothing when no
     * path was recorded or the file is already gone.
     */
    public final void deleteDownloadedFile() {
        if (this.downLoadLocalUrl != null) {
            File file = new File(this.downLoadLocalUrl);
            if (file.exists()) {
                file.delete();
            }
        }
    }

    // Decodes the merged message list and reports the items parsed so far, even on failure.
    public final void loadMultiMessages(String filePath, String messageUserData) {
        // This list goes to the view even when parsing stops part-way.
        ArrayList<MultiMsgItem> items = new ArrayList<>();
        try {
            UserData.getInstance();
            // The title comes from messageUserData, while the message list comes from the string
            // AppStorage.readString returns for filePath.
            String title = UserData.getValue(messageUserData, "title");
            if (!TextUtils.isEmpty(title)) {
                this.mView.onTitle(title);
            }
            byte[] decoded = Base64Util.decode(AppStorage.readString(filePath));
            // Built with the platform default charset.
            String json = new String(decoded);
            Logger6.logVerboseTagged(TAG, "info = " + json);
            JSONArray jSONArray = new JSONArray(json);
            int length = jSONArray.length();
            for (int i = 0; i < length; i++) {
                JSONObject jSONObject = jSONArray.getJSONObject(i);
                MultiMsgItem multiMsgItem = new MultiMsgItem();
                // Each merge_* key is copied only when it is present and non-null; other fields
                // keep the item's defaults.
                if (!jSONObject.isNull("merge_type")) {
                    multiMsgItem.setType(jSONObject.getString("merge_type"));
                }
                if (!jSONObject.isNull("merge_account")) {
                    multiMsgItem.setAccount(jSONObject.getString("merge_account"));
                }
                if (!jSONObject.isNull("merge_title")) {
                    multiMsgItem.setTitle(jSONObject.getString("merge_title"));
                }
                if (!jSONObject.isNull("merge_content")) {
                    multiMsgItem.setContent(jSONObject.getString("merge_content"));
                }
                if (!jSONObject.isNull("merge_local_url")) {
                    multiMsgItem.setLocalUrl(jSONObject.getString("merge_local_url"));
                }
                if (!jSONObject.isNull("merge_url")) {
                    multiMsgItem.setRemoteUrl(jSONObject.getString("merge_url"));
                }
                // Uses the same setter z as merge_url and runs second, so merge_remote_url wins
                // when both keys exist.
                if (!jSONObject.isNull("merge_remote_url")) {
                    multiMsgItem.setRemoteUrl(jSONObject.getString("merge_remote_url"));
                }
                if (!jSONObject.isNull("merge_time")) {
                    multiMsgItem.setTime(jSONObject.getString("merge_time"));
                }
                if (!jSONObject.isNull("merge_userData")) {
                    multiMsgItem.setUserData(jSONObject.getString("merge_userData"));
                }
                if (!jSONObject.isNull("merge_linkThumUrl")) {
                    multiMsgItem.setLinkThumUrl(jSONObject.getString("merge_linkThumUrl"));
                }
                if (!jSONObject.isNull("merge_messageId")) {
                    multiMsgItem.setMessageId(jSONObject.getString("merge_messageId"));
                }
                if (!jSONObject.isNull("merge_fileSize")) {
                    multiMsgItem.setFileSize(jSONObject.getString("merge_fileSize"));
                }
                if (!jSONObject.isNull("merge_duration")) {
                    multiMsgItem.setDuration(jSONObject.getString("merge_duration"));
                }
                // The user-data checks rewrite the type. sMsgType 13, or a ShareCard key, sets it
                // to "-1". The later checks set it to "30" or "14" when sMsgType matches, so the
                // last matching rule decides.
                String userData = multiMsgItem.getUserData();
                if (!TextUtils.isEmpty(userData)) {
                    UserData.getInstance();
                    String msgType = UserData.getValue(userData, "sMsgType");
                    if (msgType.equals("13")) {
                        multiMsgItem.setType("-1");
                    } else if (userData.contains("ShareCard")) {
                        try {
                            // The contains check is only a quick pre-filter, and the parse
                            // confirms a top-level ShareCard key. A parse failure leaves the type
                            // unchanged.
                            if (new JSONObject(userData).has("ShareCard")) {
                                multiMsgItem.setType("-1");
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                }
                String userData2 = multiMsgItem.getUserData();
                if (!TextUtils.isEmpty(userData2)) {
                    UserData.getInstance();
                    if (UserData.getValue(userData2, "sMsgType").equals("30")) {
                        multiMsgItem.setType("30");
                    }
                }
                String userData3 = multiMsgItem.getUserData();
                if (!TextUtils.isEmpty(userData3)) {
                    UserData.getInstance();
                    if (UserData.getValue(userData3, "sMsgType").equals("14")) {
                        multiMsgItem.setType("14");
                    }
                }
                String type = multiMsgItem.getType();
                // Items without a type are left out of the list, but the flag below is still set
                // on them.
                if (type != null) {
                    items.add(multiMsgItem);
                }
                // Every item gets the same flag, taken from messageUserData and not from the item's own data.
                // Setting it after add still works because the list holds a reference to the item.
                multiMsgItem.setCanPlayVoice(isVoicePlayable(messageUserData));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        Object view = this.mView;
        if (view != null) {
            ((MultiMsgLoadCallback) view).onDataLoadComplete(items);
        }
    }

    /**
     * If the item's file already exists, it is reported at once; otherwise it is fetched with
     * downloadMediaMessage. Items with an HX_fileUuid live in the encrypted or plain file
     * directory, chosen by AppConfig.SEND_FILE_ENCREYPYTE, under the name m(). Other items live
     * under AppStorage.IMESSAGE_FILE, named by the remote URL's last path segment. Any exception,
     * including a failed directory check, ends in onFileDownLoadFailed.
     */
    public final void downloadFile(final MultiMsgItem multiMsgItem) {
        File file;
        File baseDir;
        try {
            String userData = multiMsgItem.getUserData();
            String fileDir = "";
            String fileUuid = "";
            // The uuid is looked up only for non-empty user data that is neither a forwarded-file
            // message nor sMsgType 23. For customtype=300 data, only the text after the first
            // comma is Base64-decoded to JSON.
            if (!StringUtils2.isEmpty(userData)) {
                UserData.getInstance();
                if (!UserData.getValue(userData, "com.yuntongxun.rongxin.message_type").equals(UserData.messagType.Forward_filese.toString())) {
                    UserData.getInstance();
                    if (!UserData.getValue(userData, "sMsgType").equals("23")) {
                        if (userData.contains("customtype=300")) {
                            int indexOf = userData.indexOf(",");
                            userData = userData.substring(indexOf + 1, userData.length());
                        }
                        JSONObject jSONObject = new JSONObject(new String(Base64Util.decode(userData)));
                        if (!jSONObject.isNull("HX_fileUuid")) {
                            fileUuid = jSONObject.getString("HX_fileUuid");
                        }
                    }
                }
            }
            String localUrl = multiMsgItem.getLocalUrl();
            if (TextUtils.isEmpty(localUrl)) {
                localUrl = AppStorage.IMESSAGE_FILE + "/" + fileUuid;
            }
            new File(localUrl);
            if (!TextUtils.isEmpty(fileUuid)) {
                File encryptedDir = AppStorage.getEncryptedFileDir();
                File plainDir = AppStorage.getFileDir();
                if (AppConfig.SEND_FILE_ENCREYPYTE) {
                    if (encryptedDir != null) {
                        fileDir = encryptedDir.getAbsolutePath();
                    }
                } else if (plainDir != null) {
                    fileDir = plainDir.getAbsolutePath();
                }
                if (TextUtils.isEmpty(fileDir)) {
                    Object obj = this.mView;
                    if (obj != null) {
                        ((MultiMsgLoadCallback) obj).onFileDownLoadFailed();
                    }
                    return;
                }
                file = new File(fileDir + File.separator + multiMsgItem.getTitle());
                baseDir = new File(fileDir + File.separator);
            } else {
                String remoteUrl = multiMsgItem.getRemoteUrl();
                file = new File(AppStorage.IMESSAGE_FILE, remoteUrl.substring(remoteUrl.lastIndexOf("/")));
                baseDir = new File(String.valueOf(AppStorage.IMESSAGE_FILE));
            }
            // Rejects names such as "../x" that resolve outside the base directory; the thrown
            // IOException reaches the catch below and is reported as a failure.
            if (!isWithinDirectory(baseDir, file)) {
                throw new IOException("Invalid file name");
            }
            File file3 = file;
            if (!file.exists()) {
                // Builds a FILE message that only carries the local and remote URLs for the
                // download; a() serves as both session id and recipient.
                ECFileMessageBody eCFileMessageBody = new ECFileMessageBody();
                eCFileMessageBody.setLocalUrl(file3.getAbsolutePath());
                eCFileMessageBody.setRemoteUrl(multiMsgItem.getRemoteUrl());
                ECMessage createECMessage = ECMessage.createECMessage(ECMessage.Type.FILE);
                createECMessage.setSessionId(multiMsgItem.getAccount());
                createECMessage.setTo(multiMsgItem.getAccount());
                createECMessage.setBody(eCFileMessageBody);
                ECDevice.getECChatManager().downloadMediaMessage(createECMessage, new ECChatManager.OnDownloadMessageListener() {
                    @Override // com.yuntongxun.ecsdk.ECChatManager.OnDownloadMessageListener
                    public void onDownloadMessageComplete(ECError eCError, ECMessage eCMessage) {
                        if (MultiMsgPresenter.this.mView != null) {
                            // Only error code 200 counts as success. mView is checked again
                            // because this runs later, when the view may be gone.
                            if (eCError.errorCode == 200) {
                                MultiMsgPresenter.this.mView.onFileDownLoadComplete(file3.getAbsolutePath(), multiMsgItem.getUserData(), multiMsgItem.getRemoteUrl());
                            } else {
                                MultiMsgPresenter.this.mView.onFileDownLoadFailed();
                            }
                        }
                    }

                    @Override // com.yuntongxun.ecsdk.ECChatManager.OnDownloadMessageListener
                    public void onProgress(String str3, long j, long j2) {
                        // Progress is j2 * 100 / j, so 250 of 1000 gives 25; it is only logged.
                        Logger6.logVerbose("正在下载...(" + ((j2 * 100) / j) + "%)");
                    }
                });
                return;
            }
            // The file is already on disk, so completion is reported without any network call.
            Object obj2 = this.mView;
            if (obj2 != null) {
                ((MultiMsgLoadCallback) obj2).onFileDownLoadComplete(file3.getAbsolutePath(), multiMsgItem.getUserData(), multiMsgItem.getRemoteUrl());
                return;
            }
        } catch (Exception e) {
            e.printStackTrace();
            Object obj3 = this.mView;
            if (obj3 != null) {
                ((MultiMsgLoadCallback) obj3).onFileDownLoadFailed();
            }
        }
    }

    /**
     * Same check-then-download flow for videos, saved in AppStorage.getVideoDir() under the remote
     * URL's last path segment. A started download's result goes to VideoDownloadListener, which
     * gets the presenter, the item and the target path.
     */
    public final void downloadVideo(MultiMessageInfoActivity multiMessageInfoActivity, final MultiMsgItem multiMsgItem) {
        this.isDownloadingFile = true;
        String remoteUrl = multiMsgItem.getRemoteUrl();
        if (StringUtils2.isEmpty(remoteUrl)) {
            return;
        }
        // Without a video directory, this call asks for storage access and downloads nothing.
        if (AppStorage.getVideoDir() == null) {
            AppStorage.requestStorage(multiMessageInfoActivity);
            return;
        }
        final String absolutePath = new File(AppStorage.getVideoDir(), remoteUrl.substring(remoteUrl.lastIndexOf("/"))).getAbsolutePath();
        if (!CompositeHelper.fileExists(absolutePath)) {
            ECVideoMessageBody eCVideoMessageBody = new ECVideoMessageBody();
            eCVideoMessageBody.setLocalUrl(absolutePath);
            eCVideoMessageBody.setRemoteUrl(remoteUrl);
            ECMessage createECMessage = ECMessage.createECMessage(ECMessage.Type.VIDEO);
            createECMessage.setSessionId(multiMsgItem.getAccount());
            createECMessage.setTo(multiMsgItem.getAccount());
            createECMessage.setBody(eCVideoMessageBody);
            // Recorded only when a download actually starts, so deleteDownloadedFile targets this
            // file.
            this.downLoadLocalUrl = absolutePath;
            ECDevice.getECChatManager().downloadMediaMessage(createECMessage, new VideoDownloadListener(this, multiMsgItem, absolutePath));
            return;
        }
        // The video is already present, so completion is reported with the remote URL and the
        // local path.
        Object obj = this.mView;
        if (obj != null) {
            ((MultiMsgLoadCallback) obj).onVideoDownLoadComplete(multiMsgItem.getRemoteUrl(), absolutePath);
        }
    }
}
