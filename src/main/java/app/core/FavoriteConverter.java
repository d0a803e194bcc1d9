/*
 * Converts a batch of chat messages into Favorite records. convertMessages walks the list and
 * switches on each message type. For each message it builds a Favorite whose domain is a JSON
 * string, whose type is a numeric code string, and whose uniqueId is a lowercase MD5 of the remote
 * URL or the message id. Several cases delegate to the create* factories, which hold no shared
 * state. A message that cannot be saved (one with a GROUP_NOTICE key, or a media message without a
 * remote URL) shows a toast and makes the whole call return null, so records already built are
 * discarded.
 */
package app.core;

import android.text.TextUtils;

import com.alibaba.fastjson.JSONObject;
import com.yuntongxun.ecsdk.ECMessage;
import com.yuntongxun.ecsdk.im.ECFileMessageBody;
import com.yuntongxun.ecsdk.im.ECImageMessageBody;
import com.yuntongxun.ecsdk.im.ECLocationMessageBody;
import com.yuntongxun.ecsdk.im.ECPreviewMessageBody;
import com.yuntongxun.ecsdk.im.ECTextMessageBody;
import com.yuntongxun.ecsdk.im.ECVideoMessageBody;
import com.yuntongxun.ecsdk.im.ECVoiceMessageBody;
import com.yuntongxun.plugin.common.AppMgr;
import com.yuntongxun.plugin.common.common.utils.UserData;
import com.yuntongxun.plugin.favorite.R;
import com.yuntongxun.plugin.favorite.dao.bean.Favorite;

import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.List;

public class FavoriteConverter {
    /**
     * Returns one Favorite per input message in input order, or null as soon as one message is
     * rejected; callers must tell null apart from the empty list that an empty input gives.
     */
    public static ArrayList convertMessages(List list) {
        ArrayList collect = new ArrayList();
        for (ECMessage msg : (List<ECMessage>) list){
            Favorite favorite = null;
            // Checked before the type switch, so a GROUP_NOTICE key rejects the message whatever
            // its type.
            if (msg.getUserData() != null && UserData.parse(msg.getUserData()).hasKey("GROUP_NOTICE")) {
                ToastUtil2.showToastRes(R.string.ytx_favorite_revoke_failed, 0);
                return null;
            }
            switch (msg.getType()) {
                case TXT:
                    String userData = msg.getUserData();
                    boolean isLinkMessage = false;
                    // Only userData containing "sMsgType" is inspected; if reading the value
                    // throws, the message is treated as plain text.
                    if (!TextUtils.isEmpty(userData) && userData.contains("sMsgType")) {
                        try {
                            isLinkMessage = UserData.getInstance().getValue(userData, "sMsgType").equals("27");
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                    // A text message whose sMsgType is "27" is stored as a type "3" favorite built
                    // from the title, desc, img, url and sendState entries in userData. It uses
                    // the same JSON keys that createLinkFavorite writes, plus sendState.
                    if (isLinkMessage) {
                        String linkTitle = UserData.getInstance().getValue(userData, "title");
                        String linkDesc = UserData.getInstance().getValue(userData, "desc");
                        String linkImg = UserData.getInstance().getValue(userData, "img");
                        String linkUrl = UserData.getInstance().getValue(userData, "url");
                        String sendState = UserData.getInstance().getValue(userData, "sendState");
                        // The sender of this favorite is the current user, not the message's
                        // sender.
                        String account = AppMgr.getUserId();
                        Favorite linkFavorite = new Favorite();
                        linkFavorite.setFromAccount(account);
                        JSONObject linkJson = new JSONObject();
                        linkJson.put("urlTitle", linkTitle);
                        linkJson.put("urlDescription", linkDesc);
                        linkJson.put("url", linkUrl);
                        linkJson.put("urlThum", linkImg);
                        linkJson.put("sendState", sendState);
                        linkFavorite.setDomain(linkJson.toString());
                        linkFavorite.setType("3");
                        // Keyed by the URL hash, so two messages with the same url get the same
                        // uniqueId.
                        linkFavorite.setMsgId(Md5Utils.md5(linkUrl).toLowerCase());
                        favorite = linkFavorite;
                        break;
                    }
                    // Plain text is keyed by the message id rather than by its content, so
                    // identical texts in different messages stay distinct.
                    favorite = createTextFavorite(((ECTextMessageBody) msg.getBody()).getMessage(), msg.getForm(), msg.getMsgId());
                    break;
                    
                case IMAGE:
                    String image = "";
                    // When userData has a non-empty "content" entry, the image becomes a type "6"
                    // favorite that carries both that content and the URL.
                    if (!TextUtils.isEmpty(msg.getUserData())) {
                        image = UserData.getInstance().getValue(msg.getUserData(), "content");
                    }
                    if (!TextUtils.isEmpty(image)) {
                        try {
                            // If Base64 decoding throws, image keeps the encoded string, and that
                            // string is still saved.
                            image = new String(Base64Util.decode(image));
                        } catch (Exception e2) {
                            e2.printStackTrace();
                        }
                        String remoteUrl = ((ECImageMessageBody) msg.getBody()).getRemoteUrl();
                        if (!StringUtils2.isEmpty(remoteUrl)){
                            String form = msg.getForm();
                            String msgId = msg.getMsgId();
                            Favorite instance = new Favorite();
                            instance.setFromAccount(form);
                            JSONObject jsonObject = new JSONObject();
                            jsonObject.put("content", image);
                            jsonObject.put("url", remoteUrl);
                            instance.setDomain(jsonObject.toString());
                            instance.setType("6");
                            // An empty message id gives an empty uniqueId rather than a hash.
                            if (TextUtils.isEmpty(msgId)) {
                                msgId = "";
                            } else {
                                msgId = Md5Utils.md5(msgId).toLowerCase();
                            }
                            instance.setMsgId(msgId);
                            favorite = instance;
                        }else{
                            ToastUtil2.showToastRes(R.string.ytx_favorite_failed,0);
                            return null;
                        }
                    } else {
                        // Without content in userData, the result is a plain type "2" image keyed
                        // by its URL.
                        String remoteUrl = ((ECImageMessageBody) msg.getBody()).getRemoteUrl();
                        if (!StringUtils2.isEmpty(remoteUrl)){
                            favorite = createImageFavorite(remoteUrl, msg.getForm());
                        }else{
                            ToastUtil2.showToastRes(R.string.ytx_favorite_failed,0);
                            return null;
                        }
                        
                    }
                    break;
                    
                case VOICE:
                    ECVoiceMessageBody voiceMessageBody = (ECVoiceMessageBody) msg.getBody();
                    // Voice, video and file messages all need a remote URL; a missing one rejects
                    // the whole batch.
                    if (!StringUtils2.isEmpty(voiceMessageBody.getRemoteUrl())) {
                        String voiceUrl = voiceMessageBody.getRemoteUrl();
                        int duration = voiceMessageBody.getDuration();
                        String voiceLocalUrl = voiceMessageBody.getLocalUrl();
                        String voiceFrom = msg.getForm();
                        Favorite voiceFavorite = new Favorite();
                        voiceFavorite.setFromAccount(voiceFrom);
                        JSONObject voiceJson = new JSONObject();
                        voiceJson.put("url", voiceUrl);
                        // The duration is stored under "length"; the local path goes on the
                        // Favorite itself rather than in the JSON.
                        voiceJson.put("length", Integer.valueOf(duration));
                        voiceFavorite.setDomain(voiceJson.toString());
                        voiceFavorite.setType("4");
                        voiceFavorite.setLocalPath(voiceLocalUrl);
                        voiceFavorite.setMsgId(Md5Utils.md5(voiceUrl).toLowerCase());
                        favorite = voiceFavorite;
                        
                    } else {
                        ToastUtil2.showToastRes(R.string.ytx_favorite_failed,0);
                        
                        return null;
                    }
                    break;
                    
                case VIDEO:
                    ECVideoMessageBody videoMessageBody = (ECVideoMessageBody) msg.getBody();
                    if (!StringUtils2.isEmpty(videoMessageBody.getRemoteUrl())) {
                        Favorite videoFavorite = createVideoFavorite(videoMessageBody.getLength(), videoMessageBody.getRemoteUrl(), videoMessageBody.getLocalUrl(), msg.getForm(), msg.getUserData());
                        // Video is the only type whose message id is also copied onto the
                        // Favorite (as favoriteMsgId); its uniqueId still comes from the URL.
                        videoFavorite.setFavoriteMsgId(msg.getMsgId());
                        favorite = videoFavorite;
                        
                    } else {
                        ToastUtil2.showToastRes(R.string.ytx_favorite_failed,0);
                        
                        return null;
                    }
                    break;
                    
                case FILE:
                    ECFileMessageBody fileMessageBody = (ECFileMessageBody) msg.getBody();
                    if (!StringUtils2.isEmpty(fileMessageBody.getRemoteUrl())){
                        // For userData containing "customtype=501", everything after the first
                        // comma is UTF-8 encoded to Base64 and prefixed again, so
                        // "customtype=501,abc" becomes "customtype=501," followed by the Base64 of
                        // "abc".
                        if (msg.getUserData() != null && msg.getUserData().contains("customtype=501")) {
                            try {
                                String encodedUserData = "customtype=501," + Base64Util.encode(new String(msg.getUserData().substring(msg.getUserData().indexOf(",") + 1, msg.getUserData().length())).toString().getBytes("utf-8")).toString();
                                // An empty sender falls back to the current user id, as in the
                                // other file branch.
                                favorite = createFileFavorite(fileMessageBody.getLength(), fileMessageBody.getRemoteUrl(), fileMessageBody.getLocalUrl(), StringUtils2.isEmpty(msg.getForm()) ? AppMgr.getUserId() : msg.getForm(), encodedUserData);
                                
                            } catch (UnsupportedEncodingException e3) {
                                e3.printStackTrace();
                            }
                        } else {
                            // Ordinary files record name, extension, size and the raw userData,
                            // and are keyed by the URL hash.
                            String fileUrl = fileMessageBody.getRemoteUrl();
                            String fileName = fileMessageBody.getFileName();
                            String fileExt = fileMessageBody.getFileExt();
                            long fileSize = fileMessageBody.getLength();
                            String fileLocalUrl = fileMessageBody.getLocalUrl();
                            String fileFrom = StringUtils2.isEmpty(msg.getForm()) ? AppMgr.getUserId() : msg.getForm();
                            String fileUserData = msg.getUserData();
                            Favorite fileFavorite = new Favorite();
                            fileFavorite.setFromAccount(fileFrom);
                            JSONObject fileJson = new JSONObject();
                            fileJson.put("url", fileUrl);
                            fileJson.put("fileName", fileName);
                            fileJson.put("fileExt", fileExt);
                            fileJson.put("fileSize", Long.valueOf(fileSize));
                            fileJson.put("userData", fileUserData);
                            fileFavorite.setDomain(fileJson.toString());
                            fileFavorite.setType("7");
                            fileFavorite.setLocalPath(fileLocalUrl);
                            fileFavorite.setMsgId(Md5Utils.md5(fileUrl).toLowerCase());
                            favorite = fileFavorite;
                        }
                    }else{
                        ToastUtil2.showToastRes(R.string.ytx_favorite_failed,0);
                        
                        return null;
                    }
                    break;
                    
                case RICH_TEXT:
                    ECPreviewMessageBody previewMessageBody = (ECPreviewMessageBody) msg.getBody();
                    // Uses the thumbnail file URL as the preview image, and falls back to the
                    // remote URL when the thumbnail URL is empty.
                    favorite = createLinkFavorite(previewMessageBody.getUrl(), previewMessageBody.getTitle(), previewMessageBody.getDescContent(), StringUtils2.isEmpty(previewMessageBody.getThumbnailFileUrl()) ? previewMessageBody.getRemoteUrl() : previewMessageBody.getThumbnailFileUrl(), msg.getForm());
                    break;
                    
                case LOCATION:
                    // Location needs no remote URL; it stores coordinates and the title, keyed by
                    // the hashed message id or by an empty string.
                    ECLocationMessageBody locationMessageBody = (ECLocationMessageBody) msg.getBody();
                    String locationMsgId = msg.getMsgId();
                    String title = locationMessageBody.getTitle();
                    double latitude = locationMessageBody.getLatitude();
                    double longitude = locationMessageBody.getLongitude();
                    String from = msg.getForm();
                    Favorite locationFavorite = new Favorite();
                    locationFavorite.setFromAccount(from);
                    JSONObject domain = new JSONObject();
                    domain.put("latitude", Double.valueOf(latitude));
                    domain.put("longitude", Double.valueOf(longitude));
                    domain.put("content", title);
                    locationFavorite.setDomain(domain.toString());
                    locationFavorite.setType("8");
                    if (TextUtils.isEmpty(locationMsgId)) {
                        locationMsgId = "";
                    } else {
                        locationMsgId = Md5Utils.md5(locationMsgId).toLowerCase();
                    }
                    locationFavorite.setMsgId(locationMsgId);
                    favorite = locationFavorite;
                    break;
            }
            // A sender of exactly "~ytxfa" is replaced with the current user id before the
            // favorite is added.
            if (favorite.getFromAccount() != null && favorite.getFromAccount().equals("~ytxfa")) {
                favorite.setFromAccount(AppMgr.getUserId());
            }
            collect.add(favorite);
        }
        return collect;
    }

    /**
     * Serves the customtype=501 file branch: it writes null for name and extension plus the given
     * size, userData and local path, and uses the hashed URL as uniqueId; userData must be
     * non-null for the toString call.
     */
    public static Favorite createFileFavorite(long j, String str, String str2, String str3, String userData) {
        Favorite instance = new Favorite();
        instance.setFromAccount(str3);
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("url", str);
        jsonObject.put("fileName", null);
        jsonObject.put("fileExt", null);
        jsonObject.put("fileSize", Long.valueOf(j));
        jsonObject.put("userData", userData.toString());
        instance.setDomain(jsonObject.toString());
        instance.setType("7");
        instance.setLocalPath(str2);
        instance.setMsgId(Md5Utils.md5(str).toLowerCase());
        return instance;
    }

    /**
     * Builds a minimal image favorite with only the URL in its JSON, so the same URL always yields
     * the same uniqueId.
     */
    public static Favorite createImageFavorite(String str, String str2) {
        Favorite instance = new Favorite();
        instance.setFromAccount(str2);
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("url", str);
        instance.setDomain(jsonObject.toString());
        instance.setType("2");
        instance.setMsgId(Md5Utils.md5(str).toLowerCase());
        return instance;
    }

    /**
     * The url argument is both stored and hashed for the uniqueId, so links to one address share
     * one id.
     */
    public static Favorite createLinkFavorite(String url, String str2, String str3, String str4, String str5) {
        Favorite instance = new Favorite();
        instance.setFromAccount(str5);
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("urlTitle", str2);
        jsonObject.put("urlDescription", str3);
        jsonObject.put("url", url);
        jsonObject.put("urlThum", str4);
        instance.setDomain(jsonObject.toString());
        instance.setType("3");
        instance.setMsgId(Md5Utils.md5(url).toLowerCase());
        return instance;
    }

    /**
     * The arguments are content, sender and message id; the id is hashed, not the text.
     */
    public static Favorite createTextFavorite(String str, String str2, String str3) {
        Favorite instance = new Favorite();
        instance.setFromAccount(str2);
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("content", str);
        instance.setDomain(jsonObject.toString());
        instance.setType("1");
        instance.setMsgId(TextUtils.isEmpty(str3) ? "" : Md5Utils.md5(str3).toLowerCase());
        return instance;
    }

    /**
     * userData is written only when non-empty, so a video without it has just url and length in
     * its JSON.
     */
    public static Favorite createVideoFavorite(long j, String str, String str2, String str3, String userData) {
        Favorite instance = new Favorite();
        instance.setFromAccount(str3);
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("url", str);
        jsonObject.put("length", Long.valueOf(j));
        if (!StringUtils2.isEmpty(userData)){
            jsonObject.put("userData", userData);
        }
        instance.setDomain(jsonObject.toString());
        instance.setType("5");
        instance.setLocalPath(str2);
        instance.setMsgId(Md5Utils.md5(str).toLowerCase());
        return instance;
    }
}
