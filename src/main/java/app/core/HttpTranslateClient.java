/*
 * Fetches a translation with a blocking HTTPS GET and returns the response body as one string, or
 * null when the request fails. buildTranslateUrl turns a parameter map into a query string on a
 * fixed endpoint. httpGet then opens that URL with a TLS socket factory, reads the body, and
 * closes the stream and the connection. Failures are printed, not thrown, so callers see only
 * null.
 */
package app.core;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.UnsupportedEncodingException;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;
import java.net.URLEncoder;
import java.security.KeyManagementException;
import java.security.NoSuchAlgorithmException;
import java.util.HashMap;
import java.util.Set;

import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLContext;

public class HttpTranslateClient {
    protected static final String GET = "GET";
    /**
     * Used only as the connect timeout, in milliseconds; no read timeout is set.
     */
    protected static final int SOCKET_TIMEOUT = 10000;

    public static String httpGet(HashMap map) {
        InputStream is = null;
        BufferedReader br = null;
        StringBuilder builder = null;
        String result = null;
        HttpURLConnection conn = null;
        try {
            SSLContext sslcontext = SSLContext.getInstance("TLS");
            // The platform's default trust managers verify the server certificate
            sslcontext.init(null, null,
                    null);
            String encodeurl = buildTranslateUrl(map);
            URL url = new URL(encodeurl);
            conn = (HttpURLConnection) url.openConnection();
            // The built URL always starts with https, so this branch is taken and the TLS context
            // above is used.
            if (conn instanceof HttpsURLConnection) {
                ((HttpsURLConnection) conn).setSSLSocketFactory(sslcontext
                        .getSocketFactory());
            }

            conn.setConnectTimeout(SOCKET_TIMEOUT);
            conn.setRequestMethod(GET);
            // Calling getResponseCode sends the request. A non-200 code is only printed; for codes
            // of 400 and above, getInputStream then throws IOException, which ends in a null
            // result.
            int responseCode = conn.getResponseCode();
            if (responseCode != HttpURLConnection.HTTP_OK) {
                System.out.println("Http错误码：" + responseCode);
            }
            is = conn.getInputStream();
            // No charset is given, so the platform default charset decodes the body.
            br = new BufferedReader(new InputStreamReader(is));
            builder = new StringBuilder();

            String temp = null;
            // readLine strips line endings, so a multi-line body is returned joined without
            // newlines.
            while ((temp = br.readLine()) != null) {
                builder.append(temp);
            }


            result = builder.toString();

            try {
                br.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
            if (is != null) {
                try {
                    is.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
            conn.disconnect(); // 销毁连接
        } catch (MalformedURLException e) {
            e.printStackTrace();
            return null;
        } catch (IOException e) {
            e.printStackTrace();
            try {
                if (br != null) {
                    br.close();
                } else if (is != null) {
                    is.close();
                }
            } catch (IOException closeError) {
                closeError.printStackTrace();
            }
            if (conn != null) {
                conn.disconnect(); // 销毁连接
            }
            return null;
        } catch (KeyManagementException e) {
            e.printStackTrace();
            return null;
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
            return null;
        }
        return result;
    }

    /**
     * Pairs follow HashMap iteration order, so their order is not fixed. Entries with null values
     * are skipped before i is counted, so no leading or doubled '&' appears. Values are
     * URL-encoded as UTF-8 while keys go in as given; for example {q="hi there", from="en"} can
     * give ...translate?q=hi+there&from=en. An empty map leaves the URL ending in '?'.
     */
    public static String buildTranslateUrl(HashMap map){
        StringBuilder builder = new StringBuilder();
        builder.append("https://api.fanyi.baidu.com/api/trans/vip/translate");
        builder.append("?");
        int i=0;
        for (String key : (Set<String>) map.keySet()){
            String value = (String) map.get(key);
            //此处判断一下，防止因value为null导致的报错
            if (value == null) {
                continue;
            }
            if (i != 0) {
                builder.append('&');
            }
            builder.append(key);
            builder.append('=');
            try {
                value = URLEncoder.encode(value, "utf-8");
            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
            }
            builder.append(value);
            i++;
        }
        return builder.toString();
    }



}
