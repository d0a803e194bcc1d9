/*
 * Runs one HTTPS request over a chosen Android Network and hands the response body to
 * NetworkBridge.deliverResponse, reporting failures through ErrorReporter. All inputs are fixed at
 * construction, and run is meant to execute off the UI thread. Whatever happens, the completion
 * callback runs after the connection is torn down.
 */
package app.core;

import android.net.Network;
import android.text.TextUtils;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Set;

import javax.net.ssl.HttpsURLConnection;

public final class NetworkRequestTask implements Runnable {
    public final NetworkBridge bridge;
    public final Network network;
    public final String url;
    public final String method;
    public final HashMap headers;
    public final String body;
    public final RequestCallback callback;

    public NetworkRequestTask(NetworkBridge networkBridge, Network network,
                       String url, String method,
                       HashMap headers, String body, RequestCallback requestCallback) {
        this.bridge = networkBridge;
        this.network = network;
        this.url = url;
        this.method = method;
        this.headers = headers;
        this.body = body;
        this.callback = requestCallback;
    }

    @Override
    public final void run() {
        NetworkBridge networkBridge = this.bridge;
        HashMap headers = this.headers;
        String method = this.method;
        StringBuilder sb = new StringBuilder();
        HttpsURLConnection httpURLConnection = null;
        OutputStream outputStream = null;
        BufferedReader bufferedReader = null;
        try {
            // The connection is opened through the given Network, so traffic uses that network.
            // Because of the cast, a non-HTTPS URL fails with ClassCastException, which the catch
            // below turns into a reported error.
            httpURLConnection = (HttpsURLConnection) this.network.openConnection(new URL(this.url));
            httpURLConnection.setRequestMethod(method.toUpperCase());
            httpURLConnection.setConnectTimeout(5000);
            httpURLConnection.setReadTimeout(5000);
            // Each header value is cast to String, so a non-String value throws and sends the
            // request into the error path.
            for (String key : (Set<String>) headers.keySet())
                httpURLConnection.setRequestProperty(key, (String) headers.get(key));
            // Only POST sends a body, encoded as UTF-8, and method case is ignored, so "post" also
            // writes. Other methods send headers only.
            if (TextUtils.equals("POST", method.toUpperCase())) {
                outputStream = httpURLConnection.getOutputStream();
                outputStream.write(this.body.getBytes(StandardCharsets.UTF_8));
                outputStream.flush();
            }
            // For error statuses (400 and up), getInputStream throws, so no response is delivered.
            // Each line gets a trailing newline, so lines "a" and "b" become "a\nb\n". The reader
            // uses the platform default charset.
            InputStream inputStream = httpURLConnection.getInputStream();
            bufferedReader = new BufferedReader(new InputStreamReader(inputStream));
            while (true) {
                String readLine = bufferedReader.readLine();
                if (readLine == null) {
                    break;
                } else {
                    sb.append(readLine);
                    sb.append("\n");
                }
            }
            NetworkBridge.deliverResponse(networkBridge, sb.toString());
        } catch (Throwable th) {
            Preconditions2.logError(th);
            BridgeContext bridgeContext = networkBridge.contextHolder.get();
            if (bridgeContext != null) {
                ErrorReporter.report(bridgeContext, "biz", "AlipayChinaMobileBridge", "sendNetworkAsyncError");
            }
        } finally {
            if (outputStream != null) {
                try {
                    outputStream.close();
                } catch (IOException iOException) {
                    Preconditions2.logError(iOException);
                }
            }
            if (bufferedReader != null) {
                try {
                    bufferedReader.close();
                } catch (IOException iOException) {
                    Preconditions2.logError(iOException);
                }
            }
            if (httpURLConnection != null) {
                httpURLConnection.disconnect();
            }
        }
        // Runs after cleanup on both the success and the failure path, so callers always get a
        // completion signal.
        this.callback.run();
    }
}
