/*
 * Turns the Retrofit result of a conference room list request into exactly one onResult call. The
 * room list with true is passed only when a body exists and its status code equals "000000". A
 * transport failure, a missing body, a null status code or any other code all yield null with
 * false.
 */
package app.core;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * 会议室列表响应回调
 *
 * <p>功能描述：处理会议室列表查询的网络响应
 * <br>1. 状态码为000000时回调列表和成功状态
 * <br>2. 其他情况（网络错误、响应体为空、状态码为空或不同）回调失败状态
 */
public final class ResponseCallback2 implements Callback<ConfRoomListResponse> {
    /** 监听器，用于回调通知UI层 */
    final ResultListener3 listener;

    /**
     * 构造函数
     *
     * @param listener 结果监听器
     */
    public ResponseCallback2(ResultListener3 listener) {
        // The constructor takes a ConfRoomListListener but stores it as ResultListener3, so only
        // the onResult(list, boolean) contract is used here.
        this.listener = listener;
    }

    /**
     * 网络请求失败回调
     *
     * @param call Retrofit调用对象
     * @param t 失败原因
     */
    @Override
    public final void onFailure(Call<ConfRoomListResponse> call, Throwable t) {
        this.listener.onResult(null, false);
    }

    /**
     * 服务器响应回调
     *
     * @param call Retrofit调用对象
     * @param response 服务器响应
     */
    @Override
    public final void onResponse(Call<ConfRoomListResponse> call, Response<ConfRoomListResponse> response) {
        // 检查响应体是否为空
        if (response == null || response.body() == null) {
            this.listener.onResult(null, false);
            return;
        }
        ConfRoomListResponse body = response.body();
        // 检查statusCode是否为空
        if (body.getStatusCode() == null) {
            this.listener.onResult(null, false);
            return;
        }
        // 检查statusCode是否为"000000"（成功）
        if ("000000".equals(body.getStatusCode())) {
            // The room list is passed on as returned, without checking it, so a successful result
            // can still carry a null or empty list.
            this.listener.onResult(body.getConfRooms(), true);
        } else {
            this.listener.onResult(null, false);
        }
    }
}
