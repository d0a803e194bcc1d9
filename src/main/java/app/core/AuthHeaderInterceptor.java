/*
 * Adds a JSON content type, an authorization value and a Date header to every outgoing request
 * before passing it down the chain.
 */
package app.core;

import com.yuntongxun.plugin.common.AppMgr;

import java.io.IOException;
import java.util.Date;

public class AuthHeaderInterceptor implements Interceptor {
    private static final String TAG = AuthHeaderInterceptor.class.getSimpleName();

    private static AuthHeaderInterceptor instance = null;
    private AuthHeaderInterceptor() {}


    /** 单例 */
    public static AuthHeaderInterceptor getInstance() {
        if (instance == null) {
            synchronized (AuthHeaderInterceptor.class) {
                // The instance is created on the first call, and later calls return the same
                // instance.
                instance = new AuthHeaderInterceptor();
            }
        }

        return instance;
    }



    @Override
    public final HttpResponse intercept(Chain chain) throws IOException {

        // One timestamp feeds both the Authorization value and the Date header, so the two always
        // describe the same moment.
        long tsp = System.currentTimeMillis();

        HttpRequest.HttpRequestBuilder request = chain.request.newBuilder();

        // 1. 添加默认请求头
        request.headers.add("Content-Type", "application/json;charset=UTF-8");

        // 2. 添加Auth认证头
        final String authStr = AppMgr.buildAuthorization(tsp);
        request.headers.add("Authorization", authStr);

        // 3. 添加Date头
        String DateTime = new Date(tsp).toGMTString();


        request.headers.add("Date", DateTime);


        return chain.proceed(request.build());
    }
}
