/*
 * Builds an OkHttp client that accepts any server certificate and any host name. As a side effect
 * it also installs the same trust-all socket factory and host name verifier as the process-wide
 * defaults for HttpsURLConnection. Both layers share one SSLContext whose only trust manager
 * performs no checks.
 */
package app.core;

import java.security.SecureRandom;
import java.security.cert.CertificateException;
import java.security.cert.X509Certificate;

import javax.net.ssl.HostnameVerifier;
import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSession;
import javax.net.ssl.SSLSocketFactory;
import javax.net.ssl.TrustManager;
import javax.net.ssl.X509TrustManager;

// 不安全的Http客户端工厂 处理https私有证书防止SSL认证
public class UnsafeHttpClientFactory {

    // 构造不安全客户端
    public static okhttp3.OkHttpClient createUnsafeClient() {
        try {
            // 实现了X509TrustManager的信任管理器 为空则不安全
            final TrustManager[] trustAllCerts = new TrustManager[]{new X509TrustManager() {

                // 不验证客户端证书
                @Override
                public final void checkClientTrusted(X509Certificate[] chain, String authType) throws CertificateException {

                }

                // 不验证服务端证书
                @Override
                public final void checkServerTrusted(X509Certificate[] chain, String authType) throws CertificateException {

                }

                @Override
                public final X509Certificate[] getAcceptedIssuers() {
                    // Returns an empty issuer list. Neither check method throws, so any
                    // certificate chain passes.
                    return new X509Certificate[0];
                }
            }};

            // 使用TLS/SSL获取安全套接字上下文
            SSLContext sslContext = SSLContext.getInstance("SSL");

            // 初始化不安全的套接字工厂
            sslContext.init(null, trustAllCerts, new SecureRandom());

            // 绕过SSL证书验证对 HttpsURLConnection 全局有效
            HttpsURLConnection.setDefaultSSLSocketFactory(sslContext.getSocketFactory());
            // 全局做法
            HttpsURLConnection.setDefaultHostnameVerifier(new HostnameVerifier() {
                // 不验证目标主机名
                @Override
                public final boolean verify(String hostname, SSLSession session) {
                    return true;
                }
            });
            // 不安全的客户端
            SSLSocketFactory socketFactory = sslContext.getSocketFactory();
            okhttp3.OkHttpClient.Builder builder = new okhttp3.OkHttpClient.Builder();
            // OkHttp takes the trust manager along with the socket factory; the same instance from
            // the array is passed so the two match.
            builder.sslSocketFactory(socketFactory, (X509TrustManager) trustAllCerts[0]);
            builder.hostnameVerifier(new HostnameVerifier() {

                // 内部做法
                @Override
                public final boolean verify(String hostname, SSLSession session) {
                    return true;
                }
            });
            // Each call builds a new client and sets the global defaults above again.
            return builder.build();

        } catch (Exception e) {
            // Any setup failure, such as an unavailable protocol, is rethrown as an unchecked
            // RuntimeException.
            throw new RuntimeException(e);
        }
    }
}
