/*
 * Red-packet service call that sends a map of parameters (sendRequest), as the bank card screens
 * do; the same as HttpRequest2.requestWithParams.
 */
package app.core;

import java.util.Map;

public class BaseRequestSender extends HttpRequest2 {
    public void sendRequest(Map params, String path) {
        requestWithParams(params, path);
    }
}
