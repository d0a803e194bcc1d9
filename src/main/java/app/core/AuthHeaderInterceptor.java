/*
 * Adds a JSON content type, an authorization value and a Date header to every outgoing request
 * before passing it down the chain.
 */
package app.core;

import com.yuntongxun.plugin.common.AppMgr;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;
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
    public final Response intercept(Chain chain) throws IOException {

        // One timestamp feeds both the Authorization value and the Date header, so the two always
        // describe the same moment.
        long tsp = System.currentTimeMillis();

        Request.Builder request = chain.request().newBuilder();

        // 1. 添加默认请求头
        request.addHeader("Content-Type", "application/json;charset=UTF-8");

        // 2. 添加Auth认证头
        final String authStr = AppMgr.buildAuthorization(tsp);
        request.addHeader("Authorization", authStr);

        // 3. 添加Date头
        String DateTime = new Date(tsp).toGMTString();


        request.addHeader("Date", DateTime);


        return chain.proceed(request.build());
    }
}
