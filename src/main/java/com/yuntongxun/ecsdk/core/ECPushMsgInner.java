/*
 * Turns a JSON push payload into an ECMessage in two steps that must run in order. setPushMessage
 * stores the raw text and copies the payload keys into the public fields. On the way it
 * Base64-decodes msgContent, msgDomain and extOpts, and it builds msgId from the creation time or
 * the version. getMessage then maps msgType to an ECMessage.Type and builds the matching body:
 * text, call, state, location, command, login state, friend notice, or a file-based body for
 * images, voice, video, files and previews. Flags such as isSave, isHint, isSyncMsg and
 * isOfflinePush come from the decoded extOpts JSON. The current user id from UserAgent, compared
 * with sender and receiver, decides the message direction and the session id.
 */
package com.yuntongxun.ecsdk.core;

import android.util.Base64;

import com.yuntongxun.ecsdk.ECMessage;
import com.yuntongxun.ecsdk.ECMessageBody;
import com.yuntongxun.ecsdk.core.debug.ECLogger;
import com.yuntongxun.ecsdk.core.platformtools.ECSDKUtils;
import com.yuntongxun.ecsdk.core.platformtools.MD5;
import com.yuntongxun.ecsdk.core.setup.SDKVersion;
import com.yuntongxun.ecsdk.core.setup.UserAgent;
import com.yuntongxun.ecsdk.im.ECCallMessageBody;
import com.yuntongxun.ecsdk.im.ECCmdMessageBody;
import com.yuntongxun.ecsdk.im.ECFileMessageBody;
import com.yuntongxun.ecsdk.im.ECImageMessageBody;
import com.yuntongxun.ecsdk.im.ECLoginStateBody;
import com.yuntongxun.ecsdk.im.ECPreviewMessageBody;
import com.yuntongxun.ecsdk.im.ECTextMessageBody;
import com.yuntongxun.ecsdk.im.ECUserStateMessageBody;
import com.yuntongxun.ecsdk.im.ECVideoMessageBody;
import com.yuntongxun.ecsdk.im.ECVoiceMessageBody;
import com.yuntongxun.ecsdk.im.friend.ECFriendMessageBody;
import com.yuntongxun.ecsdk.im.friend.FriendInner;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 用户推送消息；收到推送消息体，暂时存放在 {@link #srcContent}
 */
public class ECPushMsgInner {

    private static final String TAG = "ECPushMsgInner";
    /**
     * Separator joined between the two halves of msgId. It is only concatenated, never used as a
     * regular expression. For example, creation time 1000 and server id "abc" give "1000|abc".
     */
    public static final String VERSION_REGEX = "|";

    // 图片缩略图后缀
    public static final String THUMB_SKIP = "_thum";

    /**
     * Sender prefix that switches text messages (types 1 and 11) to robot parsing. For these
     * senders msgContent is read as JSON with an "answer" text and an optional "relate" array.
     */
    public static final String RO_PREFIX = "~ytxro";

    /**
     * Taken from the payload's "version" key. When the payload has no "msgId", buildMessageId uses
     * it as the fallback id source, and getMessage copies it onto the message.
     */
    public int version;
    /**
     * Numeric payload type that drives both getMessageType and the body switch in getMessage. It
     * stays 0 when the key is absent, and 0 maps to Type.NONE.
     */
    public int msgType;
    /**
     * Milliseconds from "msgDateCreated". setPushMessage replaces a missing-parse or non-positive
     * value with the current time, so once the key is present it is always positive.
     */
    public long msgDateCreated; // ReceiveTime
    public String msgCrc;
    /**
     * Never set by the parsing code here. It only changes through setOfflineMsg.
     */
    public boolean isOfflineMsg;

    /**
     * Must be built after msgDateCreated and version are parsed, because buildMessageId reads both
     * fields.
     */
    public String msgId; // msgDateCreated + | + msgId，或 MD5(version) + | + version
    /**
     * Holds the Base64-decoded form of the payload's msgContent. It is null if decoding fails or
     * the value is empty.
     */
    public String msgContent;
    public String msgSender;
    public String msgSenderNick;
    /**
     * Decides group versus one-to-one handling. A value starting with "G" (any case) is treated as
     * a group id by isGroupMsg.
     */
    public String msgReceiver;

    public String msgFileName;
    public String msgFileUrl;
    public long msgFileSize;
    public String msgPicData;
    /**
     * Base64-decoded JSON, also used as the message user data. getCallType reads "callType" from
     * it, and friend notices read their details from it.
     */
    public String msgDomain;
    public int mcmEvent;
    /**
     * The untouched push string, kept so the original payload is available alongside the parsed
     * fields. toString includes it too.
     */
    public String srcContent;

    /**
     * Base64-decoded JSON of extra options. The set* helpers read per-body flags from it,
     * getMessage reads "apsalert", and preview messages read "title", "desc", "url" and "imgPath"
     * from it.
     */
    public String extOpts;



    private boolean containsKey(JSONObject params, String key) {
        return params.has(key);
    }

    /**
     * Prefers the server id: "msgDateCreated|msgId". Otherwise it falls back to the MD5 digest of
     * the decimal version string plus "|" plus the version, so version 3 gives the digest of "3"
     * followed by "|3". Two payloads without msgId and with the same version get the same id.
     */
    public String buildMessageId(JSONObject jsonObject) throws JSONException {
        if (containsKey(jsonObject, "msgId") ) {
            return msgDateCreated + VERSION_REGEX + jsonObject.getString("msgId");
        }
        return MD5.getMessageDigest("".concat(String.valueOf(version)).getBytes()) + VERSION_REGEX + version;
    }

    public boolean isOfflineMsg() {
        return isOfflineMsg;
    }

    /**
     * Group detection is only a case-insensitive "G" prefix test on the receiver. A null receiver
     * counts as not a group.
     */
    private boolean isGroupMsg() {
        return msgReceiver != null && msgReceiver.toUpperCase().startsWith("G");
    }

    /**
     * For groups the session is the group id. For one-to-one messages it is the other party: the
     * receiver when the current user sent the message, otherwise the sender.
     */
    private String buildSession() {
        if (isGroupMsg()) {
            return msgReceiver;
        }
        return (UserAgent.getUserid().equals(msgSender) || (UserAgent.getAppkey() + "#" + UserAgent.getUserid()).equals(msgSender)) ? msgReceiver : msgSender;
    }

    public void setOfflineMsg(boolean isOffline) {
        isOfflineMsg = isOffline;
    }

    /**
     * 解析Push消息
     *
     * @param srcMessage
     */
    public void setPushMessage(String srcMessage) throws JSONException {
        // Null or empty input leaves every field unchanged, including srcContent.
        if (ECSDKUtils.isNullOrNil(srcMessage)) {
            return;
        }

        srcContent = srcMessage;

        final JSONObject jsonObject = new JSONObject(srcMessage);
        if (containsKey(jsonObject, "msgDateCreated")) {
            // The date arrives as a string and is parsed with the current time as the fallback.
            // The next check also replaces zero or negative results, so getMessage always gets a
            // usable time when the key exists.
            msgDateCreated = ECSDKUtils.getLong(jsonObject
                    .getString("msgDateCreated"), ECSDKUtils
                    .nowMilliSecond());
            if (msgDateCreated <= 0) {
                msgDateCreated = ECSDKUtils.nowMilliSecond();
            }

        }

        if (containsKey(jsonObject, "version")) {
            version = jsonObject.getInt("version");
        }

        if (containsKey(jsonObject, "msgType")) {
            msgType = jsonObject.getInt("msgType");
        }

        // Built here, before the remaining keys are read. It depends only on msgDateCreated,
        // version and the raw "msgId" key.
        msgId = buildMessageId(jsonObject);

        if (containsKey(jsonObject, "msgContent")) {
            // The payload carries msgContent Base64-encoded. toBase64Encode decodes it, despite
            // its name.
            msgContent = toBase64Encode(jsonObject.getString("msgContent"));
        }

        if (containsKey(jsonObject, "msgSender")) {
            msgSender = jsonObject.getString("msgSender");
        }

        if (containsKey(jsonObject, "msgSenderNick")) {
            msgSenderNick = jsonObject.getString("msgSenderNick");
        }

        // Checked after msgSenderNick, so "senderNickName" wins when a payload carries both keys.
        if (containsKey(jsonObject, "senderNickName")) {
            msgSenderNick = jsonObject.getString("senderNickName");
        }

        if (containsKey(jsonObject, "msgReceiver")) {
            msgReceiver = jsonObject.getString("msgReceiver");
            final String userid = UserAgent.getUserid();
            // When ECSDKUtils.nullAs treats the receiver as null, the logged-in user id is used
            // instead. Direction and session logic both read msgReceiver.
            msgReceiver = ECSDKUtils.nullAs(msgReceiver, userid);
        }

        if (containsKey(jsonObject, "msgFileName")) {
            msgFileName = jsonObject.getString("msgFileName");
        }

        if (containsKey(jsonObject, "msgFileUrl")) {
            msgFileUrl = jsonObject.getString("msgFileUrl");
        }

        if (containsKey(jsonObject, "msgFileSize")) {
            // A size string that ECSDKUtils.getLong cannot parse gives 0.
            msgFileSize = ECSDKUtils.getLong(jsonObject.getString("msgFileSize"), 0);
        }

        if (containsKey(jsonObject, "msgPicData")) {
            msgPicData = jsonObject.getString("msgPicData");
        }

        if (containsKey(jsonObject, "msgDomain")) {
            msgDomain = toBase64Encode(jsonObject.getString("msgDomain"));
        }
        // Runs after both file keys are read, so a payload with only a URL still gets a file name
        // taken from that URL.
        if (ECSDKUtils.isNullOrNil(msgFileName)) {
            if(!ECSDKUtils.isNullOrNil(msgFileUrl)) {
                msgFileName = ECSDKUtils.getFileName(msgFileUrl);
            }
        }
        if (containsKey(jsonObject, "msgCrc")) {
            msgCrc = jsonObject.getString("msgCrc");
        }

        if (containsKey(jsonObject, "mcmEvent")) {
            mcmEvent = jsonObject.getInt("mcmEvent");
        }
        if (containsKey(jsonObject, "extOpts")) {
            extOpts = toBase64Encode(jsonObject.getString("extOpts"));
        }
    }

    /**
     * Decodes rather than encodes. The content is Base64-decoded with Base64.DEFAULT and turned
     * into a String with the platform default charset. It returns null for empty input or when
     * decoding throws; the exception is only logged.
     */
    private String toBase64Encode(String content) {
        String fileName = null;
        try{
            String url = content;
            if (!ECSDKUtils.isNullOrNil(url)) {
                byte[] fileNameStr = Base64.decode(url.getBytes(), Base64.DEFAULT);
                fileName = new String(fileNameStr);
            }
        }catch (Exception e){
            ECLogger.printErrStackTrace(TAG,e,"toBase64Encode Exception:");
        }

        return fileName;
    }

    /**
     * 构建推送消息
     *
     * @return 推送消息
     */
    public ECMessage getMessage() {
        // Always created as TXT, and the type is overwritten straight away from msgType. Unknown
        // types are set back to TXT in the default branch.
        ECMessage baseDelegate = ECMessage.createECMessage(ECMessage.Type.TXT);
        // 设置消息类型
        baseDelegate.setType(getMessageType());
        // extOpts is optional. Malformed JSON only loses the APS alert text and does not stop the
        // message being built.
        if(!ECSDKUtils.isNullOrNil(extOpts)) {
            try {
                JSONObject jsonObject = new JSONObject(extOpts);
                if(jsonObject.has("apsalert")) {
                    baseDelegate.setApsAlert(jsonObject.getString("apsalert"));
                }
            } catch (JSONException e) {
                ECLogger.d(TAG, "can not found apsalert key");
            }
        }

        switch (msgType) {
            case 1:
            case 11:
                ECTextMessageBody textMessageBody;

                String messageTxt = msgContent;

                String[] segs = null;
                // Robot senders send JSON. If it has no "answer", the text body is created with
                // null text. If parsing fails, the catch restores the raw decoded content as the
                // text.
                if(msgSender != null && msgSender.startsWith(RO_PREFIX) ) {

                    try {

                        final JSONObject contentJson = new JSONObject(msgContent);
                        if (contentJson.has("answer")) {
                            messageTxt = contentJson.getString("answer");
                        } else {
                            messageTxt = null;
                        }

                        if (contentJson.has("relate")) {

                            final JSONArray jsonArray = contentJson.getJSONArray("relate");

                            if (jsonArray != null && jsonArray.length() > 0) {

                                // Copies the "relate" array item by item into a String array. An
                                // empty or missing array leaves segs null, so no relate array is
                                // set.
                                segs = new String[jsonArray.length()];

                                for (int i = 0; i < jsonArray.length(); i++) {
                                    String item = jsonArray.getString(i);
                                    segs[i] = item;
                                }

                            }

                        }

                    } catch (JSONException e) {
                        ECLogger.printErrStackTrace(TAG,e,"parse robot Exception:");
                        messageTxt = msgContent;
                    }
                }

                textMessageBody = new ECTextMessageBody(messageTxt);
                baseDelegate.setBody(textMessageBody);

                if(segs != null) {
                    textMessageBody.setRelateArray(segs);
                }
                // 设置@信息
                setMessageAt(textMessageBody);
                
                break;
            case 10:
                ECCallMessageBody ecCallEvent = new ECCallMessageBody(msgContent);
                // The call type is read from msgDomain only when the SDK build supports media.
                // Otherwise the body keeps whatever call type ECCallMessageBody starts with.
                if(SDKVersion.isSupportMedia()) {
                    ecCallEvent.setCallType(getCallType(msgDomain));
                }

                baseDelegate.setBody(ecCallEvent);
                break;
            case 12:
                // 消息状态包
                ECUserStateMessageBody stateMsg = new ECUserStateMessageBody(msgContent);
                baseDelegate.setBody(stateMsg);

                break;
            case 5: {
                ECMessageBody locationMessageBody = ECHandlePushMessageLogic.toLocationMessageBody(msgContent);
                baseDelegate.setBody(locationMessageBody);

                break;
            }
            case 26:
            {
                // Message command
                ECCmdMessageBody cmdMsg = new ECCmdMessageBody(msgContent);
                setMessageCmd(cmdMsg);
                baseDelegate.setBody(cmdMsg);
                break; 
            }
            case 27:
            {
                ECLoginStateBody ecLoginState = new ECLoginStateBody();
                // A missing key leaves the field unset. Malformed JSON is ignored silently, so the
                // login state body is still attached, possibly empty.
                try {
                    final JSONObject loginMsg = new JSONObject(msgContent);
                    if( loginMsg.has("member") ){
                        ecLoginState.setMember(loginMsg.getString("member"));
                    }
                    if( loginMsg.has("loginType") ){
                        ecLoginState.setLoginType(loginMsg.getInt("loginType"));
                    }
                }catch (JSONException e){
                }
                baseDelegate.setBody(ecLoginState);
                break;
            }
            case 100:
            {
                // 好友消息
                ECFriendMessageBody lFriendMsg = new ECFriendMessageBody();
                // Friend details come from msgDomain, not from extOpts.
                setInnerForFriendMsg(lFriendMsg, msgDomain);
                baseDelegate.setBody(lFriendMsg);
                break;
            }
            default: {
                /************以下枚举为多媒体类型****************/
                
                if (ECHandlePushMessageLogic.isMultimediaBody(baseDelegate.getType())) {
	                // Relative file URLs are resolved against UserAgent.getLVSServer(). URLs
	                // starting with "http" (this includes "https") are kept as they are.
	                String url = ECSDKUtils.nullAsNil(msgFileUrl);
	                if (!ECSDKUtils.isNullOrNil(url)) {
	                    if (!url.startsWith("http")) {
	                    	url = UserAgent.getLVSServer() + url;
						}
	                } 
	                boolean isHDimage = false;
	                ECMessage.Type msgType = baseDelegate.getType();
	                ECFileMessageBody fileBody = new ECFileMessageBody();
	                // Only type 7 is marked uncompressed. Types 6 and 7 both map to FILE, but only
	                // type 6 also reads the file options further down.
	                fileBody.setIsCompress(this.msgType == 7 ? false : true);
	                if (msgType == ECMessage.Type.IMAGE) {
	                    // 组装图片信息
	                    ECImageMessageBody imagemsgBody = new ECImageMessageBody();
	                    // The image body replaces the generic file body, so the common length,
	                    // name and extension steps below apply to the image.
	                    fileBody = imagemsgBody;
	                    setImgBody(imagemsgBody);
	                    
	                    if(!ECSDKUtils.isNullOrNil(url) && url.endsWith(THUMB_SKIP)) {
	                    	imagemsgBody.setThumbnailFileUrl(url);
	                    	url = url.substring(0, url.length() - THUMB_SKIP.length());
	                    }
	                    
	                    // setImgBody must run before this line, because the HD flag comes from
	                    // "isHD" in extOpts.
	                    isHDimage = imagemsgBody.isHPicture();
	                    if (isHDimage) {
	                        ECImageMessageBody hdImageBody = imagemsgBody;
	                        hdImageBody.sethDImageURL(url);
	                        // For HD images the remote URL is the HD URL plus "_sd". isHDimage
	                        // then keeps the shared setRemoteUrl call below from overwriting it.
	                        fileBody.setRemoteUrl(hdImageBody.gethDImageURL() + "_sd");
						}
	                } else if (this.msgType == 6) {
	                    // 组装文件信息 fileMsg
	                    setFileBody(fileBody);
	                } else if (msgType == ECMessage.Type.RICH_TEXT) {
	                	ECPreviewMessageBody previewBody = new ECPreviewMessageBody();
	                	fileBody = previewBody;
						// Preview data lives entirely in extOpts. Without it the preview body
						// keeps only the shared URL, size and name fields.
						if (!ECSDKUtils.isNullOrNil(extOpts)) {
							try {
								JSONObject contentJson = new JSONObject(extOpts);
								if(contentJson.has("title")) {
	                                previewBody.setTitle(contentJson.getString("title"));
								}
								if(contentJson.has("desc")) {
									previewBody.setDescContent(contentJson.getString("desc"));
								}
								if(contentJson.has("url")) {
									previewBody.setUrl(contentJson.getString("url"));
								}
								
								if(!ECSDKUtils.isNullOrNil(url) && url.endsWith(THUMB_SKIP)) {
									previewBody.setThumbnailFileUrl(url);
									url = url.substring(0, url.length() - THUMB_SKIP.length());
								}
								// getString throws when "imgPath" is absent. The catch then leaves
								// url as it was, but title, desc, url and the thumbnail already
								// set on the body stay.
								String mImgPath = contentJson.getString("imgPath");
								// "imgPath" becomes the remote URL when there is no file URL, or
								// when it is an absolute http(s) address. A relative imgPath never
								// replaces an existing URL.
								if(ECSDKUtils.isNullOrNil(url)) {
	                            	url = mImgPath; 
	                            } else if(!ECSDKUtils.isNullOrNil(mImgPath) && mImgPath.startsWith("http")) {
	                            	url = mImgPath;
	                            }
								
							} catch (JSONException e) {
	                            // parse error
	                            ECLogger.printErrStackTrace(TAG, e, "get JSONException on parse ECPreviewMessageBody");
	                        }
						}
					} else if (msgType == ECMessage.Type.VOICE) {
						// The voice body is built from the resolved URL. setVoice then adds the
						// option flags only.
						fileBody = new ECVoiceMessageBody(url);
	                    // 组装Voice信息
	                    setVoice(fileBody);
	                }else if (msgType == ECMessage.Type.VIDEO) {
	                    // 组装video信息 
	                    ECVideoMessageBody videoBody = new ECVideoMessageBody();
	                    fileBody = videoBody;
	                    setVideoBody(videoBody);
	                    
	                    // 设置缩略图
	                    if(!ECSDKUtils.isNullOrNil(url) && url.endsWith(THUMB_SKIP)) {
	                    	// A URL ending in the thumbnail suffix becomes the thumbnail and is
	                    	// trimmed to get the video URL. Otherwise the thumbnail URL is guessed
	                    	// by adding the suffix, so "v.mp4" gives "v.mp4_thum". An empty url
	                    	// gives just "_thum".
	                    	videoBody.setThumbnailUrl(url);
	                    	url = url.substring(0, url.length() - THUMB_SKIP.length());
	                    } else {
	                    	videoBody.setThumbnailUrl(url + THUMB_SKIP);
	                    }
					} 
	                if (!isHDimage) {
	                    fileBody.setRemoteUrl(url);
					}
	                fileBody.setLength(msgFileSize);
	                fileBody.setFileName(msgFileName);
	                fileBody.setDownloaded(false);
	                String fileExt = ECSDKUtils.getExtensionName(msgFileName);
	                // Strips the thumbnail suffix from the extension. For example, a name
	                // "a.jpg_thum" gives the extension "jpg_thum", which becomes "jpg". This
	                // assumes ECSDKUtils.getExtensionName returns the text after the last dot.
	                if(!ECSDKUtils.isNullOrNil(fileExt) && fileExt.endsWith(THUMB_SKIP)) {
                        fileExt = fileExt.replace(THUMB_SKIP, "");
                    }
					fileBody.setFileExt(fileExt);
	                baseDelegate.setBody(fileBody);
				} else {
	                // This break leaves the whole switch, so these types get no body. They still
	                // receive the sender, receiver, time, id, session and user data set after the
	                // switch.
	                if (msgType == 25 || msgType == 24 || msgType == 21 || msgType == 61) {
	                    // 这些类型不设置消息体
                        break;
	                } else if (msgType == 17) {
	                	// 应用消息
	                    ECMessageBody lAppMsg = ECHandlePushMessageLogic.toECAppMessageBody(msgContent);
	                    baseDelegate.setBody(lAppMsg);
	                } else {
	                    // Any type with no mapping is shown as a text message with a fixed notice
	                    // saying the message type is unsupported and the user should upgrade.
	                    baseDelegate.setType(ECMessage.Type.TXT);
	                	// 如果msgType找不到，解析成text，提示不支持消息类型，请升级版本
                        String remaind = "不支持消息类型，请升级版本";
	                	baseDelegate.setBody(new ECTextMessageBody(remaind));
	                }
				}
            }
            break; 
        }
        
        baseDelegate.setFrom(msgSender);
        baseDelegate.setNickName(msgSenderNick);
        baseDelegate.setTo(msgReceiver);
        // Falls back to the current time when no positive creation time was parsed, for example
        // when the payload had no "msgDateCreated".
        baseDelegate.setMsgTime(msgDateCreated > 0 ? msgDateCreated : ECSDKUtils.nowMilliSecond());
        baseDelegate.setMsgStatus(ECMessage.MessageStatus.SUCCESS);
        // Must run after the sender and receiver are known. The message id, session and user data
        // are set after it and do not depend on it.
        setDirection(baseDelegate);

        baseDelegate.setMsgId(msgId);
        baseDelegate.setSessionId(buildSession());
        baseDelegate.setVersion(version);
        // The user data carries the decoded msgDomain JSON, the same text getCallType and the
        // friend notice read from.
        baseDelegate.setUserData(msgDomain);
        return baseDelegate;
    }
    
    private void setDirection(ECMessage ecMessage) {
        ECMessage.Direction direction;
        // The message counts as SEND only when the sender is the current user id or
        // "appkey#userid" and the receiver differs from the sender. For example, with app key "k"
        // and user "u1", a sender of "k#u1" sent to a group is SEND, while "u1" sending to "u1" is
        // RECEIVE.
        if (ECSDKUtils.isNullOrNil(msgSender) || (!UserAgent.getUserid().equals(msgSender) && !(UserAgent.getAppkey() + "#" + UserAgent.getUserid()).equals(msgSender)) || msgSender.equals(msgReceiver)) {
            direction = ECMessage.Direction.RECEIVE;
        } else {
            direction = ECMessage.Direction.SEND;
        }
        ecMessage.setDirection(direction);
    }
    
    /**
     * Used only for type 6 files. Besides the shared flags it reads "originFileLen", a numeric
     * string parsed as a long. Each flag is true only when its value equals 1.
     */
    private void setFileBody(ECFileMessageBody fileMsg) {
		if (ECSDKUtils.isNullOrNil(extOpts)) {
			return;
		}
		
		JSONObject extOptJson;
		try {
			extOptJson = new JSONObject(extOpts);
            if(extOptJson.has("originFileLen")) {
                fileMsg.setOriginFileLength(Long.parseLong(extOptJson.getString("originFileLen")));
            }
            if(extOptJson.has("isSave")) {
                fileMsg.setIsSave(extOptJson.getInt("isSave") == 1);
            }
            if(extOptJson.has("isHint")) {
                fileMsg.setIsHint(extOptJson.getInt("isHint") == 1);
            }
            if(extOptJson.has("isSyncMsg")) {
                fileMsg.setIsSyncMsg(extOptJson.getInt("isSyncMsg") == 1);
            }
            if(extOptJson.has("isOfflinePush")) {
                fileMsg.setOfflineRule(ECCmdMessageBody.parserRule(extOptJson.getInt("isOfflinePush")));
            }
		} catch (JSONException | NumberFormatException e) {
            e.printStackTrace();
        }
    }
    
    /**
     * extOpt here is the decoded msgDomain. The finally block attaches the FriendInner even when
     * parsing stops early, so fields read before a JSON error are kept.
     */
    private void setInnerForFriendMsg(ECFriendMessageBody msg, String extOpt) {
        if (ECSDKUtils.isNullOrNil(extOpt)) {
            return;
        }

        FriendInner friendInner = new FriendInner();

        try {
            JSONObject extOptJson = new JSONObject(extOpt);

            if (extOptJson.has("avatar")) {
                friendInner.setAvatar(extOptJson.getString("avatar"));
            }
            if (extOptJson.has("dealState")) {
                friendInner.setDealState(extOptJson.getString("dealState"));
            }
            if (extOptJson.has("friendAcc")) {
                friendInner.setFriendAcc(extOptJson.getString("friendAcc"));
            }
            if (extOptJson.has("source")) {
                friendInner.setSource(extOptJson.getString("source"));
            }
            if (extOptJson.has("msg")) {
                friendInner.setMsg(extOptJson.getString("msg"));
            }
            if (extOptJson.has("subType")) {
                friendInner.setSubType(parseType(extOptJson.getString("subType")));
            }
            if (extOptJson.has("nickName")) {
                friendInner.setNickName(extOptJson.getString("nickName"));
            }
            if (extOptJson.has("remarkName")) {
                friendInner.setRemarkName(extOptJson.getString("remarkName"));
            }
        } catch (JSONException e) {
            ECLogger.e(TAG, "setInnerForFriendMsg found error");
        } finally {
            msg.setInner(friendInner);
        }
    }


    /**
     * Maps the string codes "0" to "4" onto friend notice types. Any other value, including null,
     * gives NONE.
     */
    private ECFriendMessageBody.FriendNoticeType parseType(String v) {


        if("0".equals(v)) {
            return ECFriendMessageBody.FriendNoticeType.ADD_FRIEND;
        } else if("1".equals(v)) {
            return ECFriendMessageBody.FriendNoticeType.IS_FRIENDLY;
        } else if("2".equals(v)) {
            return ECFriendMessageBody.FriendNoticeType.AGREE_ADD_FRIEND;
        } else if("3".equals(v)) {
            return ECFriendMessageBody.FriendNoticeType.REFUSE_ADD_FRIEND;
        } else if("4".equals(v)) {
            return ECFriendMessageBody.FriendNoticeType.DELETE_FRIEND;
        }

        return ECFriendMessageBody.FriendNoticeType.NONE;
    }
    
    
    /**
     * Applies only the shared flags to voice bodies. There are no size or HD fields for voice.
     */
    private void setVoice(ECFileMessageBody fileMsg) {
    	if (ECSDKUtils.isNullOrNil(extOpts)) {
			return;
		}
		
		JSONObject extOptJson;
		try {
			extOptJson = new JSONObject(extOpts);
            if(extOptJson.has("isSave")) {
                fileMsg.setIsSave(extOptJson.getInt("isSave") == 1);
            }
            if(extOptJson.has("isHint")) {
                fileMsg.setIsHint(extOptJson.getInt("isHint") == 1);
            }
            if(extOptJson.has("isSyncMsg")) {
                fileMsg.setIsSyncMsg(extOptJson.getInt("isSyncMsg") == 1);
            }
            if(extOptJson.has("isOfflinePush")) {
                fileMsg.setOfflineRule(ECCmdMessageBody.parserRule(extOptJson.getInt("isOfflinePush")));
            }
		} catch (JSONException e) {
            e.printStackTrace();
        }
    }
    
	private void setImgBody(ECImageMessageBody imgMsg) {
		if (ECSDKUtils.isNullOrNil(extOpts)) {
			return;
		}

		JSONObject extOptJson;
		try {
			extOptJson = new JSONObject(extOpts);
            if (extOptJson.has("sizeH")) {
                String height = extOptJson.getString("sizeH");
                // A decimal size is cut at the dot, so "120.5" sets a height of 120. A value like
                // "1.2.3" splits into three parts and sets no height.
                if(height != null && height.contains(".")) {
                    String[] values = height.split("\\.");
                    if(values != null && values.length == 2) {
                        height = values[0];
                        imgMsg.setHeight(Integer.parseInt(height));
                    }
                } else {
                    imgMsg.setHeight(Integer.parseInt(height));
                }

            }
            if (extOptJson.has("sizeW")) {
                String width = extOptJson.getString("sizeW");
                if(width != null && width.contains(".")) {
                    String[] values = width.split("\\.");
                    if(values != null && values.length == 2) {
                        width = values[0];
                        imgMsg.setWidth(Integer.parseInt(width));
                    }
                } else {
                    imgMsg.setWidth(Integer.parseInt(width));
                }

            }
            if (extOptJson.has("isHD")) {
                // "isHD" is a numeric string, and any value above zero marks the image as HD.
                // getMessage reads this flag right after setImgBody returns.
                imgMsg.setIsHPicture(Integer.parseInt(extOptJson.getString("isHD")) > 0);
            }
            if(extOptJson.has("isSave")) {
                imgMsg.setIsSave(extOptJson.getInt("isSave") == 1);
            }
            if(extOptJson.has("isHint")) {
                imgMsg.setIsHint(extOptJson.getInt("isHint") == 1);
            }
            if(extOptJson.has("isSyncMsg")) {
                imgMsg.setIsSyncMsg(extOptJson.getInt("isSyncMsg") == 1);
            }
            if(extOptJson.has("isOfflinePush")) {
                imgMsg.setOfflineRule(ECCmdMessageBody.parserRule(extOptJson.getInt("isOfflinePush")));
            }

		} catch (JSONException | NumberFormatException e) {
            e.printStackTrace();
        }
        
	}
	
	/**
	 * Same size handling as setImgBody: the integer part of a decimal height or width is used.
	 * Video has no HD flag.
	 */
	private void setVideoBody(ECVideoMessageBody videoMsg) {
		if (ECSDKUtils.isNullOrNil(extOpts)) {
			return;
		}
		
		JSONObject extOptJson;
		try {
			extOptJson = new JSONObject(extOpts);
            if (extOptJson.has("sizeH")) {
                String height = extOptJson.getString("sizeH");
                if(height != null && height.contains(".")) {
                    String[] values = height.split("\\.");
                    if(values != null && values.length == 2) {
                        height = values[0];
                        videoMsg.setHeight(Integer.parseInt(height));
                    }
                } else {
                    videoMsg.setHeight(Integer.parseInt(height));
                }
            }
            if (extOptJson.has("sizeW")) {
                String width = extOptJson.getString("sizeW");
                if(width != null && width.contains(".")) {
                    String[] values = width.split("\\.");
                    if(values != null && values.length == 2) {
                        width = values[0];
                        videoMsg.setWidth(Integer.parseInt(width));
                    }
                } else {
                    videoMsg.setWidth(Integer.parseInt(width));
                }
            }
            if(extOptJson.has("isSave")) {
                videoMsg.setIsSave(extOptJson.getInt("isSave") == 1);
            }
            if(extOptJson.has("isHint")) {
                videoMsg.setIsHint(extOptJson.getInt("isHint") == 1);
            }
            if(extOptJson.has("isSyncMsg")) {
                videoMsg.setIsSyncMsg(extOptJson.getInt("isSyncMsg") == 1);
            }
            if(extOptJson.has("isOfflinePush")) {
                videoMsg.setOfflineRule(ECCmdMessageBody.parserRule(extOptJson.getInt("isOfflinePush")));
            }
		} catch (JSONException | NumberFormatException e) {
            e.printStackTrace();
        }
	}
    
    
    private void setMessageCmd(ECCmdMessageBody cmdMsg) {
        if (ECSDKUtils.isNullOrNil(extOpts)) {
			return;
		}
		
		JSONObject extOptJson;
		try {
			extOptJson = new JSONObject(extOpts);
			
            if(extOptJson.has("isSave")) {
                cmdMsg.setIsSave(extOptJson.getInt("isSave") == 1);
            }
            if(extOptJson.has("isHint")) {
                cmdMsg.setIsHint(extOptJson.getInt("isHint") == 1);
            }
            if(extOptJson.has("isSyncMsg")) {
                cmdMsg.setIsSyncMsg(extOptJson.getInt("isSyncMsg") == 1);
            }
            if(extOptJson.has("isOfflinePush")) {
                // Command bodies use setOffLineRule, while the other bodies use setOfflineRule,
                // with the same parserRule input from "isOfflinePush".
                cmdMsg.setOffLineRule(ECCmdMessageBody.parserRule(extOptJson.getInt("isOfflinePush")));
            }
		} catch (JSONException e) {
            e.printStackTrace();
        }
	}

	/**
	 * Besides the "isat" mention flag, this reads the same storage, hint, sync and offline-push
	 * options as the other body helpers.
	 */
	private void setMessageAt(ECTextMessageBody textMsg) {
		if (ECSDKUtils.isNullOrNil(extOpts)) {
			return;
		}
		
		JSONObject extOptJson;
		try {
			extOptJson = new JSONObject(extOpts);
			if(extOptJson.has("isat")) {
                textMsg.setIsAt(extOptJson.getInt("isat") == 1);
			}
			
            if(extOptJson.has("isSave")) {
                textMsg.setIsSave(extOptJson.getInt("isSave") == 1);
            }
            if(extOptJson.has("isHint")) {
                textMsg.setIsHint(extOptJson.getInt("isHint") == 1);
            }
            if(extOptJson.has("isSyncMsg")) {
                textMsg.setIsSyncMsg(extOptJson.getInt("isSyncMsg") == 1);
            }
            if(extOptJson.has("isOfflinePush")) {
                textMsg.setOfflineRule(ECCmdMessageBody.parserRule(extOptJson.getInt("isOfflinePush")));
            }
		} catch (JSONException e) {
            e.printStackTrace();
        }
	}


	/**
	 * VOICE is the default. Only a "callType" of 1 selects VIDEO; 0, other values, a missing key
	 * or malformed JSON all give VOICE.
	 */
	private ECCallMessageBody.CallType getCallType(String domin) {
        ECCallMessageBody.CallType callType = ECCallMessageBody.CallType.VOICE;
        if (!ECSDKUtils.isNullOrNil(domin)) {
            try {
                JSONObject domain = new JSONObject(domin);
                if (domain.has("callType")) {
                	int type = domain.getInt("callType");
                    if (type == 0) {
                        callType = ECCallMessageBody.CallType.VOICE;
                    } else if(type == 1){
                        callType = ECCallMessageBody.CallType.VIDEO;
                    }
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        return callType;
    }


    /**
     * 解析推送消息类型
     *
     * @return 推送消息类型
     */
    public ECMessage.Type getMessageType() {
        // Types 6 and 7 both map to FILE, and 1 and 11 both map to TXT. Codes without a case, such
        // as 21, 24 and 25, give NONE, which getMessage then handles in its default branch.
        int t;
        t = msgType;
        switch (t) {
            case 1:
            case 11: {
                return ECMessage.Type.TXT;
            }
            case 2: {
                return ECMessage.Type.VOICE;
            }
            case 4: {
                return ECMessage.Type.IMAGE;
            }
            case 3: {
                return ECMessage.Type.VIDEO;
            }
            case 6:
            case 7:{
                return ECMessage.Type.FILE;
            }
            case 8: {
                return ECMessage.Type.RICH_TEXT;
            }
            case 5: {
                return ECMessage.Type.LOCATION;
            }
            case 10: {
                return ECMessage.Type.CALL;
            }
            case 12: return ECMessage.Type.STATE;
            case 100: return ECMessage.Type.FRIEND;
            case 27: return ECMessage.Type.LOGIN_STATE;
            case 61: return ECMessage.Type.REPLY_MESSAGE;
            case 17: return ECMessage.Type.APP_MESSAGE;
            case 26: return ECMessage.Type.CMD;
        }
        return ECMessage.Type.NONE;
    }

    @Override
    public String toString() {
        return "ECPushMsgInner{" +
                "version=" + version +
                ", msgType=" + msgType +
                ", msgCrc='" + msgCrc + '\'' +
                ", msgId='" + msgId + '\'' +
                ", msgContent='" + msgContent + '\'' +
                ", msgSender='" + msgSender + '\'' +
                ", msgSenderNick='" + msgSenderNick + '\'' +
                ", msgReceiver='" + msgReceiver + '\'' +
                ", msgFileName='" + msgFileName + '\'' +
                ", msgFileUrl='" + msgFileUrl + '\'' +
                ", msgFileSize=" + msgFileSize +
                ", msgDateCreated=" + msgDateCreated +
                ", msgPicData='" + msgPicData + '\'' +
                ", msgDomain='" + msgDomain + '\'' +
                ", mcmEvent=" + mcmEvent +
                ", srcContent='" + srcContent + '\'' +
                ", extOpts='" + extOpts + '\'' +
                '}';
    }
}
