/*
 * Builds and reads the text payload of file-transfer chat messages. A payload is JSON, optionally
 * Base64-encoded, and optionally placed behind a "customtype=300," prefix that marks device-sync
 * content. The build methods produce these forms, and decodeFileName and isWorkFileShare try each
 * form in turn to read them back.
 */
package app.core;

import android.text.TextUtils;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 文件传输消息内容的构建与解析
 */
public class FileTransferHelper {
    private static FileTransferHelper instance;
    /**
     * The same account id that ContactSelectItem2 draws with the file assistant icon.
     */
    public static final String fileTransferAccount = "~ytxfa";

    /**
     * Empty or null input, malformed JSON and a missing key all yield "" instead of an exception.
     */
    public static String parseFileName(String json){
        String fileName="";
        if(!TextUtils.isEmpty(json)){
            try{
                JSONObject jsonObject=new JSONObject(json);
                fileName=jsonObject.optString("fileName","");
            }catch (JSONException e){
            }
        }

        return fileName;
    }

    /**
     * 返回文件名
     * @param content 消息内容
     * @return 文件名
     */
    public static String decodeFileName(String content){
        if(TextUtils.isEmpty(content)){
            return "";
        }

        //格式：customtype=xxxx,base64 或 base64 或明文的json串
        String decode=null;
        String temp=null;
        String fileName="";

        int index1=content.indexOf(',');
        // A '=' before the first comma marks the prefixed form: for "customtype=300,XYZ", index1
        // is 14 and index2 is 10. Plain JSON such as {"a":1,"b":2} has a comma but no '=' before
        // it, so it skips this branch.
        int index2=index1>0?content.lastIndexOf('=', index1):-1;

        if(index1>0&&index2>0){
            //包含customtype=
            temp=content.substring(index1 + 1);
            // Anything from the first double quote onward is dropped before decoding.
            index2=temp.indexOf('\"');

            if(index2>=0){
                temp=temp.substring(0, index2);
            }
            //解密
            try {
                decode=TextUtils.isEmpty(temp)?null:new String(Base64Util.decode(temp));
            }catch (Exception e){}

            //得到文件名
            fileName=parseFileName(decode);
            // If the prefixed payload gives no name, the code falls through to the whole-content
            // attempts below.
            if(!TextUtils.isEmpty(fileName)){
                return fileName;
            }
        }

        //先解密
        try {
            // The second try treats the whole content as Base64. A decode error leaves decode
            // null, which parseFileName turns into "".
            decode=TextUtils.isEmpty(content)?null:new String(Base64Util.decode(content));
        }catch (Exception e){
            decode=null;
        }

        fileName=parseFileName(decode);

        if(!TextUtils.isEmpty(fileName)){
            return fileName;
        }
        //解密后无法拿到文件名,则直接在原始字符串里面拿
        return parseFileName(content);
    }

    /**
     * 构建文件消息内容
     *
     * @param fileName 文件名字
     * @param length 文件大小
     * @return String
     */
    public static String buildFileMessageContent(String fileName, long length, boolean syncDevice, String fileUuid) {
        String content;
        try {
            JSONObject root = new JSONObject();
            // A null fileName or fileUuid leaves that key out, because JSONObject.put with a null
            // value removes the mapping.
            root.put("fileName", fileName);
            root.put("length", length);
            root.put("HX_fileUuid", fileUuid);
            // Only sync-device content carries the prefix; the other form is bare Base64.
            if (syncDevice) {
                root.put("syncDeviceName", "Android");
                content = "customtype=300," + Base64Util.encode(root.toString().getBytes());
            } else {
                content = Base64Util.encode(root.toString().getBytes());
            }
        } catch (JSONException e) {
            content = "";
            e.printStackTrace();
        }
        return content;
    }

    /** User data of a message sent to the file-transfer assistant (marks it as synced from this device). */
    public static String getUserData() {
        return buildSyncDeviceContent();
    }

    public static String buildSyncDeviceContent() {
        String content;
        try {
            JSONObject root = new JSONObject();
            root.put("syncDeviceName", "Android");
            content = "customtype=300," + Base64Util.encode(root.toString().getBytes());
        } catch (JSONException e) {
            content = "";
            e.printStackTrace();
        }
        return content;
    }

    public static String buildWorkFileShareContent(boolean syncDevice){
        String content;

        try {
            JSONObject root = new JSONObject();
            if(syncDevice){
                root.put("syncDeviceName", "Android");
            }
            root.put("fromWorkFileShare", "fromWorkFileShare");  //标识消息来自文件分享
            // Unlike the file message, the non-sync share payload stays plain JSON and is not
            // Base64-encoded.
            if(syncDevice){
                content = "customtype=300," + Base64Util.encode(root.toString().getBytes());
            }else{
                content = root.toString();
            }
        } catch (JSONException e) {
            content = "";
            e.printStackTrace();
        }

        return content;
    }

    public static boolean isWorkFileShare(String content){
        if(!TextUtils.isEmpty(content)) {
            if(content.contains("customtype=300")){
                // The part after the first comma is decoded; if decoding fails, the undecoded
                // suffix is still searched for the marker.
                content=content.substring(content.indexOf(",")+1);
                try {
                    content=new String(Base64Util.decode(content));
                }catch (Exception e){
                    e.printStackTrace();
                }
            }
            try {
                // Bare Base64 content is not decoded, so the marker is found only in prefixed or
                // plain-JSON payloads.
                if (content.contains("fromWorkFileShare")) {
                    return true;
                }
            }catch (Exception e){
                e.printStackTrace();
            }
        }
        return false;
    }

    /**
     * Created on first call and reused; every other member is static, so the instance holds no
     * data.
     */
    public static FileTransferHelper getInstance() {
        if (instance == null) {
            instance=new FileTransferHelper();
        }
        return instance;
    }

}
