/*
 * Wraps the native IM interface with static helpers that send text, at, state, command and control
 * messages, upload and download message files, and drive the AMR encoder. Each of these returns a
 * RetValueSerialNumber built from the request id the native call hands back. Builder methods
 * assemble the JSON option strings (image size, video size, file length, push alert, comId) that
 * callers send along with messages. Every upload overload ends in one private uploadFile, which
 * resolves the uuid, account values and video pixel and rotation metadata before the native call.
 * Group routing, unique ids and the string helpers share state only through UserAgent and
 * YuntxPushCore.
 */
package com.yuntongxun.ecsdk.core.base.im;

import android.graphics.BitmapFactory;
import android.media.MediaMetadataRetriever;
import android.text.TextUtils;

import com.yuntongxun.ecsdk.ECMessage;
import com.yuntongxun.ecsdk.ECMessage.Type;
import com.yuntongxun.ecsdk.core.RetValueSerialNumber;
import com.yuntongxun.ecsdk.core.platformtools.SDKVersionUtils;
import com.yuntongxun.ecsdk.core.debug.ECLogger;
import com.yuntongxun.ecsdk.core.jni.IMNativeInterface;
import com.yuntongxun.ecsdk.core.network.YuntxPushCore;
import com.yuntongxun.ecsdk.core.platformtools.ECSDKUtils;
import com.yuntongxun.ecsdk.core.platformtools.MD5;
import com.yuntongxun.ecsdk.core.setup.UserAgent;
import com.yuntongxun.ecsdk.im.ECFileMessageBody;
import com.yuntongxun.ecsdk.im.ECImageMessageBody;
import com.yuntongxun.ecsdk.im.ECPreviewMessageBody;
import com.yuntongxun.ecsdk.im.ECVideoMessageBody;
import com.yuntongxun.ecsdk.im.ECVoiceMessageBody;

import java.util.UUID;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class IMNativeObject {
    /**
     * The native layer receives this enum's ordinal, not its name, so reordering or inserting
     * constants changes the value sent: NONE is 0, YTX 1, MCUSERSIDE 2, MCCHANNELSIDE 3.
     */
    public static enum MCMType {
        NONE,
        YTX,
        MCUSERSIDE,
        MCCHANNELSIDE;

        private MCMType() {
        }
    }

    private static final String TAG;

    /**
     * Passes both buffers straight to the native encoder and returns its result length unchanged;
     * the log shows the output buffer's capacity beside it, or 0 when amrData is null.
     */
    public static int AmrNBEncode(byte[] pcmData, int pcmSize, byte[] amrData, int amrSize) {
        int relLen = IMNativeInterface.AmrNBEncode(pcmData, pcmSize, amrData, amrSize);
        ECLogger.i(TAG, "[AmrNBEncode] inputLen: " + pcmSize + " , outLen:" + (amrData != null ? Integer.valueOf(amrData.length) : "0") + " , relLen:" + relLen);
        return relLen;
    }

    /**
     * Starts a native download of url into fileName, passing fromPos and toPos through untouched,
     * and wraps the returned request id in a RetValueSerialNumber.
     */
    public static RetValueSerialNumber downFileRequest(String fromurl, String url, String fileName, int fromPos, int toPos) {
        String reqId = IMNativeInterface.downloadFile(fromurl, url, fileName, fromPos, toPos);
        ECLogger.d(TAG, "[downFileRequest] " + reqId + " , pathName:" + fileName);
        return RetValueSerialNumber.from(reqId);
    }

    /**
     * Shorthand that fixes the native message type to 22.
     */
    public static RetValueSerialNumber setControllerCommand(String user, String detailInfo) {
        return setControllerCommand(22, user, detailInfo);
    }

    /**
     * The body text is always the literal "Com"; detailInfo travels in the slot that sendMessage
     * fills with file, and the group flag comes from isGroupMsg, so user must not be null.
     */
    public static RetValueSerialNumber setControllerCommand(int msgType, String user, String detailInfo) {
        String reqId = IMNativeInterface.sendMessage(msgType, user, "Com", detailInfo, false, "", isGroupMsg(user));
        ECLogger.d(TAG, "[setControllerCommand] msgType: 22 ,message: %s", detailInfo);
        return RetValueSerialNumber.from(reqId);
    }

    /**
     * 设置群为匿名群
     */
    public static RetValueSerialNumber setIsAnonymity(String groupId, boolean flag) {
        // Builds a payload such as {"groupid":"g1","anonymity":1}, with false mapped to 0, and
        // sends it as a control command addressed to the group id itself.
        JSONObject uartSettings = new JSONObject();
        try {
            uartSettings.put("groupid", groupId);
            uartSettings.put("anonymity", flag ? 1 : 0);
        } catch (JSONException e) {
            // Logs and falls through, so the command is still sent with whatever fields were added
            // before the failure.
            ECLogger.printErrStackTrace(TAG, e, "get JSONException on setIsAnonymity");
        }
        return setControllerCommand(groupId, uartSettings.toString());
    }

    /**
     * Forwards to the eleven-argument uploadFile with the caller's MCMType, a zero duration, flag
     * false and empty text fields, then wraps the native request id.
     */
    public static RetValueSerialNumber upLoadMsgFile(String title, String fielName, String user, int msgType, MCMType type, String dispalyName) {
        String reqId = uploadFile("", title, fielName, user, msgType, 0, type, false, "", "", dispalyName);
        ECLogger.d(TAG, "[upLoadMsgFile] " + reqId + " , pathName:" + title);
        return RetValueSerialNumber.from(reqId);
    }

    /**
     * All upload paths end here. A non-empty last parameter is reused as the upload uuid;
     * otherwise each call generates a random UUID, so two uploads of the same file get different
     * ids. Company id, password and link id are read from UserAgent at call time, and the MCMType
     * is sent as its ordinal.
     */
    private static String uploadFile(String filTile, String fileName, String to, String reserved, int msgType, int duration, MCMType mcmtype, boolean flag, String content, String displayName, String file) {
        String uuid;
        if (ECSDKUtils.isNullOrNil(file)) {
            uuid = UUID.randomUUID().toString();
        } else {
            uuid = file;
        }
        String companyId = UserAgent.getCompanyId();
        String companyPwd = UserAgent.getCompanyPwd();
        String linkId = UserAgent.getLinkId();
        // Only video uploads get a pixel string such as "1280*720"; for other types, or when
        // metadata can't be read, getPixels gives "", and nullAsNil keeps null away from the
        // native call.
        String pixels = ECSDKUtils.nullAsNil(getPixels(msgType, fileName));
        // the company password is masked in the log
        ECLogger.d(TAG, "url %s , uuid %s ,companyId %s ,companyPwd %s ,fileName %s ,to %s , reserved %s , type %d linkId %s ,displayName %s",
                new Object[]{filTile, uuid, companyId, "***", fileName, to, reserved, msgType, linkId, ECSDKUtils.nullAsNil(displayName)});
        // getRotate likewise contributes 0 for anything but a readable video.
        return IMNativeInterface.uploadFile(filTile, uuid, companyId, companyPwd, fileName, to, reserved, msgType, duration, mcmtype.ordinal(), linkId,
                pixels, getRotate(msgType, fileName), flag, content, displayName);
    }

    /**
     * Returns the JSON for a link-preview message. Null title, description, url and image path
     * become empty strings, so those four keys are always present. comId is added only when set
     * and is parsed as an integer, and the file argument becomes the apsalert value when
     * non-empty.
     */
    public static String buildShareOpt(ECPreviewMessageBody msg, String file) {
        JSONObject exopts = new JSONObject();
        try {
            exopts.put("title", ECSDKUtils.nullAsNil(msg.getTitle()));
            exopts.put("desc", ECSDKUtils.nullAsNil(msg.getDescContent()));
            exopts.put("url", ECSDKUtils.nullAsNil(msg.getUrl()));
            exopts.put("imgPath", ECSDKUtils.nullAsNil(msg.getRemoteUrl()));
            if (!TextUtils.isEmpty(UserAgent.getComId())) {
                exopts.put("comId", Integer.valueOf(UserAgent.getComId()));
            }
            if (FileUtils.isNotEmpty(file)) {
                exopts.put("apsalert", file);
            }
        } catch (JSONException e) {
            ECLogger.printErrStackTrace(TAG, e, "get JSONException on send ECPreviewMessageBody");
            // An empty string, not partial JSON, signals failure to the caller.
            return "";
        }
        return exopts.toString();
    }

    /**
     * Defaults flag to false.
     */
    public static RetValueSerialNumber sendTextMessage(String to, String message, String reserver) {
        return sendTextMessage(to, message, reserver, false);
    }

    /**
     * Sends as TXT with no alert info; the third argument is forwarded in the sendMessage file
     * slot.
     */
    public static RetValueSerialNumber sendTextMessage(String to, String message, String file, boolean flag) {
        return sendMessage(to, message, ECMessage.Type.TXT, file, flag, "");
    }

    /**
     * Routes through sendMessageAps, which wraps alertInfo and comId into a JSON option string
     * instead of passing the alert raw.
     */
    public static RetValueSerialNumber sendTextMessageApss(String to, String message, String file, boolean flag, String alertInfo) {
        return sendMessageAps(to, message, ECMessage.Type.TXT, file, flag, alertInfo);
    }

    /**
     * Sends with the fixed native type 12 and passes alertInfo raw, without the JSON wrapping that
     * sendMessageAps adds.
     */
    public static RetValueSerialNumber sendUserStateMessage(String to, String message, String file, boolean flag, String alertInfo) {
        String reqId = IMNativeInterface.sendMessage(12, to, message, file, flag, alertInfo, isGroupMsg(to));
        ECLogger.d(TAG, "[sendUserStateMessage] msgType: %s , to: %s ,message: %s ,userdata: %s ", new Object[]{Type.STATE.name(), to, message, file});
        return RetValueSerialNumber.from(reqId);
    }

    /**
     * Same shape with the fixed type 26; userdata fills the alert slot as given.
     */
    public static RetValueSerialNumber sendCmdMessage(String to, String message, String file, boolean flag, String userdata) {
        String reqId = IMNativeInterface.sendMessage(26, to, message, file, flag, userdata, isGroupMsg(to));
        ECLogger.d(TAG, "[sendCmdMessage] msgType: %s , to: %s ,message: %s ,userdata: %s ", new Object[]{Type.CMD.name(), to, message, file});
        return RetValueSerialNumber.from(reqId);
    }

    /**
     * Sends type 11 with the alert slot replaced by the JSON from buildAtParams, which carries the
     * mentioned ids, the alert and comId together.
     */
    public static RetValueSerialNumber sendAtTextMessage(String to, String message, String file, boolean flag, String[] param, String alertInfo) {
        String reqId = IMNativeInterface.sendMessage(11, to, message, file, flag, buildAtParams(param, alertInfo), isGroupMsg(to));
        ECLogger.d(TAG, "[sendAtTextMessage] msgType: %s , to: %s ,message: %s ,userdata: %s ", new Object[]{Type.TXT.name(), to, message, file});
        return RetValueSerialNumber.from(reqId);
    }

    /**
     * The Type ordinal becomes the native message type, so reordering ECMessage.Type constants
     * changes what is sent; alertInfo is passed as is.
     */
    public static RetValueSerialNumber sendMessage(String to, String message, Type type, String file, boolean flag, String alertInfo) {
        String reqId = IMNativeInterface.sendMessage(type.ordinal(), to, message, file, flag, alertInfo, isGroupMsg(to));
        ECLogger.d(TAG, "[sendTextMessage] msgType: %s , to: %s ,message: %s ,userdata: %s", new Object[]{type.name(), to, message, file});
        return RetValueSerialNumber.from(reqId);
    }

    /**
     * Wraps alertInfo and comId into a JSON object, for example {"apsalert":"hi","comId":7}, and
     * sends it in place of the raw alert; with neither set, the option string is "{}".
     */
    public static RetValueSerialNumber sendMessageAps(String to, String message, Type type, String file, boolean flag, String alertInfo) {
        JSONObject exopts = new JSONObject();
        try {
            if (FileUtils.isNotEmpty(alertInfo)) {
                exopts.put("apsalert", alertInfo);
            }
            if (!TextUtils.isEmpty(UserAgent.getComId())) {
                exopts.put("comId", Integer.valueOf(UserAgent.getComId()));
            }
        } catch (JSONException e) {
        }
        // Any JSONException above was swallowed, so whatever the object held by then is sent.
        String reqId = IMNativeInterface.sendMessage(type.ordinal(), to, message, file, flag, exopts.toString(), isGroupMsg(to));
        ECLogger.d(TAG, "[sendTextMessage] msgType: %s , to: %s ,message: %s ,userdata: %s", new Object[]{type.name(), to, message, file});
        return RetValueSerialNumber.from(reqId);
    }

    /**
     * Goes through the eight-argument uploadFile, which turns nulls into empty strings and fixes
     * the MCMType to YTX.
     */
    public static RetValueSerialNumber upLoadMsgFile(String url, String filepath, String user, int msgType, boolean isHighVoice, String content) {
        String reqId = uploadFile("", url, filepath, user, msgType, 0, isHighVoice, content);
        ECLogger.d(TAG, "[upLoadMsgFile] " + reqId + " , pathName:" + url);
        return RetValueSerialNumber.from(reqId);
    }

    /**
     * Goes through the ten-argument uploadFile: atType lands in the duration position, and content
     * and txtMsg fill the two text fields.
     */
    public static RetValueSerialNumber upLoadMsgFile(String url, String filepath, String user, int msgType, boolean isHighVoice, String content, String txtMsg, int atType, String displayName) {
        String reqId = uploadFile("", url, filepath, user, msgType, atType, isHighVoice, content, txtMsg, displayName);
        ECLogger.d(TAG, "[upLoadMsgFile] " + reqId + " , pathName:" + url);
        return RetValueSerialNumber.from(reqId);
    }

    /**
     * Turns null strings into "" before delegating, fixes MCMType to YTX and leaves both text
     * fields empty; displayName still flows on as the uuid source.
     */
    private static String uploadFile(String url, String filepath, String user, String content, int msgType, int durationLen, boolean isHighVoice, String displayName) {
        url = ECSDKUtils.nullAsNil(url);
        filepath = ECSDKUtils.nullAsNil(filepath);
        user = ECSDKUtils.nullAsNil(user);
        content = ECSDKUtils.nullAsNil(content);
        return uploadFile(url, filepath, user, content, msgType, durationLen, MCMType.YTX, isHighVoice, "", "", displayName);
    }

    /**
     * Same null handling, but forwards the two text fields; textMsg and txtMsg themselves are not
     * null-checked here.
     */
    private static String uploadFile(String url, String filepath, String user, String content, int msgType, int durationLen, boolean isHighVoice, String textMsg, String txtMsg, String displayName) {
        url = ECSDKUtils.nullAsNil(url);
        filepath = ECSDKUtils.nullAsNil(filepath);
        user = ECSDKUtils.nullAsNil(user);
        content = ECSDKUtils.nullAsNil(content);
        return uploadFile(url, filepath, user, content, msgType, durationLen, MCMType.YTX, isHighVoice, textMsg, txtMsg, displayName);
    }

    /**
     * Builds {"at":[...]} from the array in order, e.g. ["u1","u2"], then adds apsalert and comId
     * when present. at must not be null because the loop iterates it directly, and a JSONException
     * yields "".
     */
    private static String buildAtParams(String[] at, String file) {
        try {
            JSONArray jsArray = new JSONArray();
            for (String atItem : at) {
                jsArray.put(atItem);
            }
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("at", jsArray);
            if (FileUtils.isNotEmpty(file)) {
                jsonObject.put("apsalert", file);
            }
            if (!TextUtils.isEmpty(UserAgent.getComId())) {
                jsonObject.put("comId", Integer.valueOf(UserAgent.getComId()));
            }
            String message = jsonObject.toString();
            ECLogger.d(TAG, "buildAtParams result " + message);
            return message;
        } catch (JSONException e) {
            e.printStackTrace();
            return "";
        }
    }

    /**
     * Options for a file send when no body is at hand: just comId, or "{}" when it is unset.
     */
    public static String buildFileOpt() {
        JSONObject exopts = new JSONObject();
        try {
            if (!TextUtils.isEmpty(UserAgent.getComId())) {
                exopts.put("comId", Integer.valueOf(UserAgent.getComId()));
            }
        } catch (JSONException e) {
            ECLogger.printErrStackTrace(TAG, e, "get JSONException on build buildFileOpt for ECFileMessageBody");
            return "";
        }
        return exopts.toString();
    }

    /**
     * Returns "" unless both the body and its local path exist. Otherwise it records the local
     * file's length as originFileLen, plus the optional alert and comId.
     */
    public static String buildFileOpt(ECFileMessageBody file, String alert) {
        if (file != null && file.getLocalUrl() != null) {
            JSONObject exopts = new JSONObject();
            try {
                exopts.put("originFileLen", FileUtils.getFileLength(file.getLocalUrl()));
                if (FileUtils.isNotEmpty(alert)) {
                    exopts.put("apsalert", alert);
                }
                if (!TextUtils.isEmpty(UserAgent.getComId())) {
                    exopts.put("comId", Integer.valueOf(UserAgent.getComId()));
                }
            } catch (JSONException e) {
                ECLogger.printErrStackTrace(TAG, e, "get JSONException on build buildFileOpt for ECFileMessageBody");
                return "";
            }
            return exopts.toString();
        }
        return "";
    }

    /**
     * Dimensions come from getImageOptions on the local file. When the body is null or the options
     * can't be read, sizeH and sizeW stay empty strings rather than being left out. isHD is the
     * string "1" or "0", not a boolean.
     */
    public static String buildImgOpt(ECImageMessageBody file, String alert) {
        String h = "";
        String w = "";
        boolean ishd = false;
        JSONObject exopts = new JSONObject();
        if (file != null) {
            ishd = file.isHPicture();
            BitmapFactory.Options option = ECSDKUtils.getImageOptions(file.getLocalUrl());
            if (option != null) {
                h = option.outHeight + "";
                w = option.outWidth + "";
            }
        }
        try {
            exopts.put("sizeH", h);
            exopts.put("sizeW", w);
            exopts.put("isHD", ishd ? "1" : "0");
            if (!TextUtils.isEmpty(UserAgent.getComId())) {
                exopts.put("comId", Integer.valueOf(UserAgent.getComId()));
            }
            if (FileUtils.isNotEmpty(alert)) {
                exopts.put("apsalert", alert);
            }
        } catch (JSONException e) {
            ECLogger.printErrStackTrace(TAG, e, "get JSONException on build exopts for ECImageMessageBody");
            return "";
        }
        return exopts.toString();
    }

    /**
     * The metadata values under keys 18 and 19 become sizeW and sizeH as strings. If either comes
     * back null, JSONObject.put removes that key instead of storing it.
     */
    public static String buildVideoOpt(ECVideoMessageBody file, String alert) {
        String w = "";
        String h = "";
        JSONObject exopts = new JSONObject();
        if (file != null) {
            MediaMetadataRetriever retr = new MediaMetadataRetriever();
            try {
                retr.setDataSource(file.getLocalUrl());
                w = retr.extractMetadata(18);
                h = retr.extractMetadata(19);
            } catch (RuntimeException e) {
                ECLogger.printErrStackTrace(TAG, e, "get exception on build exopts for ECVideoMessageBody");
                return "";
            } finally {
                releaseRetriever(retr);
            }
        }
        try {
            exopts.put("sizeH", h);
            exopts.put("sizeW", w);
            if (FileUtils.isNotEmpty(alert)) {
                exopts.put("apsalert", alert);
            }
            if (!TextUtils.isEmpty(UserAgent.getComId())) {
                exopts.put("comId", Integer.valueOf(UserAgent.getComId()));
            }
        } catch (JSONException e) {
            ECLogger.printErrStackTrace(TAG, e, "get JSONException on build exopts for ECVideoMessageBody");
            return "";
        }
        return exopts.toString();
    }

    /**
     * Voice messages carry no size data, only the alert and comId when each is non-empty.
     */
    public static String buildVoiceOpt(ECVoiceMessageBody file, String alert) {
        JSONObject exopts = new JSONObject();
        try {
            if (!TextUtils.isEmpty(alert)) {
                exopts.put("apsalert", alert);
            }
            if (!TextUtils.isEmpty(UserAgent.getComId())) {
                exopts.put("comId", Integer.valueOf(UserAgent.getComId()));
            }
        } catch (JSONException e) {
            ECLogger.printErrStackTrace(TAG, e, "get JSONException on build exopts for buildVoiceOpt");
            return "";
        }
        return exopts.toString();
    }

    /**
     * Yields "width*height" only when the SDK level check against 14 passes, the message is a
     * video and both metadata values are non-empty. Any retriever exception is logged and turned
     * into "".
     */
    private static String getPixels(int msgType, String pathName) {
        if (!SDKVersionUtils.isGreaterorEqual(14)) {
            return "";
        }
        if (msgType != Type.VIDEO.ordinal()) {
            return "";
        }
        MediaMetadataRetriever retr = null;
        try {
            retr = new MediaMetadataRetriever();
            retr.setDataSource(pathName);
            String width = retr.extractMetadata(18);
            String height = retr.extractMetadata(19);
            ECLogger.d(TAG, "getPixels[ width : %s ,height : %s]", new Object[]{width, height});
            if (!ECSDKUtils.isNullOrNil(width) && !ECSDKUtils.isNullOrNil(height)) {
                return width + "*" + height;
            }
        } catch (Exception e) {
            ECLogger.printErrStackTrace(TAG, e, " getPixels");
        } finally {
            releaseRetriever(retr);
        }
        return "";
    }

    /**
     * Returns the metadata value under key 24 parsed as an int. It gives 0 when that value is
     * missing or not a number, when the level check against 10 fails, when the type is not video,
     * or on any exception.
     */
    private static int getRotate(int msgType, String pathName) {
        if (!SDKVersionUtils.isGreaterorEqual(10)) {
            return 0;
        }
        if (msgType != Type.VIDEO.ordinal()) {
            return 0;
        }
        MediaMetadataRetriever retr = null;
        try {
            retr = new MediaMetadataRetriever();
            retr.setDataSource(pathName);
            String rotate = retr.extractMetadata(24);
            ECLogger.d(TAG, "[getRotate] rotation :" + rotate);
            return ECSDKUtils.getInt(rotate, 0);
        } catch (Exception e) {
            ECLogger.printErrStackTrace(TAG, e, " getRotate");
            return 0;
        } finally {
            releaseRetriever(retr);
        }
    }

    private static void releaseRetriever(MediaMetadataRetriever retr) {
        if (retr == null) {
            return;
        }
        try {
            retr.release();
        } catch (Exception e) {
            ECLogger.printErrStackTrace(TAG, e, " releaseRetriever");
        }
    }

    /**
     * With a link id the result is readable and repeatable: link id "L9" and seq 5 give "L9|5".
     * Without one it falls back to an MD5 of the current time plus the number, so repeated calls
     * differ.
     */
    public static String getUniqueID(int seq) {
        String linkId = UserAgent.getLinkId();
        if (!ECSDKUtils.isNullOrNil(linkId)) {
            return linkId + "|" + seq;
        }
        return getUniqueID(String.valueOf(seq));
    }

    /**
     * Prefixes the input with System.currentTimeMillis() before hashing, so the same input yields
     * a new id from one millisecond to the next.
     */
    public static String getUniqueID(String visiteMsgUUid) {
        return MD5.getMessageDigest((System.currentTimeMillis() + visiteMsgUUid).getBytes());
    }

    /**
     * Like getUniqueID(int), but consults the link id only after UserAgent reports ready.
     */
    public static String getUniqueIdForLongKey(long value) {
        if (UserAgent.isReady()) {
            String linkId = UserAgent.getLinkId();
            if (!ECSDKUtils.isNullOrNil(linkId)) {
                return String.valueOf(linkId) + "|" + value;
            }
        }
        return getUniqueID(String.valueOf(value));
    }

    /**
     * Returns 1 only in big-group mode for a recipient starting with "g" in either case, e.g.
     * "G100"; otherwise 0. to must be non-null.
     */
    private static int isGroupMsg(String to) {
        return (YuntxPushCore.isBigGroupMode() && to.toLowerCase().startsWith("g")) ? 1 : 0;
    }

    /**
     * Creates the AMR-NB encoder and initializes it with 0; both native return codes are only
     * logged.
     */
    public static void initIMNative() {
        int initCreate = IMNativeInterface.AmrNBCreateEnc();
        int initEnc = IMNativeInterface.AmrNBEncoderInit(0);
        ECLogger.i(TAG, "[initIMNative] retCreate: " + initCreate + " , retInit:" + initEnc);
    }

    /**
     * Splits the int little-endian: 0x01020304 gives {0x04, 0x03, 0x02, 0x01}. The byte cast keeps
     * only the low eight bits of each shifted value.
     */
    public static byte[] int2byte(int res) {
        byte[] targets = new byte[4];
        targets[0] = (byte) (res & 255);
        targets[1] = (byte) (res >> 8 & 255);
        targets[2] = (byte) (res >> 16 & 255);
        targets[3] = (byte) (res >>> 24);
        return targets;
    }

    public static String utf8ToUnicode(String inStr) {
        char[] myBuffer = inStr.toCharArray();
        StringBuffer sb = new StringBuffer();
        for (int i = 0; i < inStr.length(); i++) {
            Character.UnicodeBlock ub = Character.UnicodeBlock.of(myBuffer[i]);
            if (ub == Character.UnicodeBlock.BASIC_LATIN) {
                sb.append(myBuffer[i]);
            } else if (ub == Character.UnicodeBlock.HALFWIDTH_AND_FULLWIDTH_FORMS && myBuffer[i] >= 0xFF01 && myBuffer[i] <= 0xFF5E) {
                sb.append((char) (myBuffer[i] - 65248));
            } else {
                sb.append(String.format("\\u%04x", (int) myBuffer[i]));
            }
        }
        return sb.toString();
    }

    /**
     * Counts code points first so the array is sized exactly, then walks the chars, advancing one
     * or two per code point. "a" followed by an emoji outside the BMP takes three chars and yields
     * two entries.
     */
    private static int[] toCodePointArray(String str) {
        char[] charArray = str.toCharArray();
        int len = charArray.length;
        int i = 0;
        int[] r = new int[Character.codePointCount(charArray, 0, len)];
        int n = 0;
        while (i < len) {
            int codePoint = Character.codePointAt(charArray, i);
            r[n] = codePoint;
            i += Character.charCount(codePoint);
            n++;
        }
        return r;
    }

    static {
        // TAG is set once at class load, before any static method can log with it.
        TAG = ECLogger.getLogger(IMNativeObject.class);
    }
}
