/*
 * Decompresses a gzip stream carried inside a Java String whose characters each hold one byte, and
 * decodes the result as UTF-8 text.
 */
package app.core;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.zip.GZIPInputStream;

public class GzipStringUtils {

    /**
     * Gzip解压字符串
     *
     * @param compressedStr Gzip压缩字符串
     * @return 解压缩后字符串
     */
    public static String decompress(String compressedStr) throws IOException {
        // An empty string is returned as it is; a null string throws before this check can return.
        if (compressedStr.length() <= 0) {
            return compressedStr;
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        // ISO-8859-1 maps each character 0 to 255 back to a single byte, so this only recovers the
        // data if the string was built the same way.
        ByteArrayInputStream in = new ByteArrayInputStream(compressedStr.getBytes(StandardCharsets.ISO_8859_1));
        GZIPInputStream gunzip = new GZIPInputStream(in);
        byte[] buffer = new byte[256];
        int n;
        // Copies in 256-byte chunks until read returns -1 at the end of the stream.
        try {
            while ((n = gunzip.read(buffer)) >= 0) {
                out.write(buffer, 0, n);
            }
        } catch (IOException e) {
            gunzip.close();
            throw e;
        }

        // Close failures are only logged, and the decoded text is still returned.
        String outStr = out.toString("utf8");
        try {
            out.close();
            in.close();
            gunzip.close();
        } catch (Exception e) {
            Logger6.logException("RongXin.ZipStrUtil", e, "get");
        }
        return outStr;
    }
}
