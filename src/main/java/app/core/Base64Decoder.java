/*
 * Base64-decodes the text, reads the bytes as UTF-8 and passes that string to
 * GzipStringUtils.decompress.
 */
package app.core;

import android.util.Base64;

import java.nio.charset.StandardCharsets;

public class Base64Decoder {
    public static String decodeBase64(String content) {
        String msg = null;
        try {
            byte[] bytecontent = content.getBytes();
            // 先做一次 base64 解码
            byte[] bytesContent = Base64.decode(bytecontent, Base64.DEFAULT);
            String gzipStream = new String(bytesContent, StandardCharsets.UTF_8);
            //字符串解压缩
            msg = GzipStringUtils.decompress(gzipStream);

        } catch (Exception e) {
            e.printStackTrace();
        }
        // Stays null when anything throws, including null content.
        return msg;
    }
}
