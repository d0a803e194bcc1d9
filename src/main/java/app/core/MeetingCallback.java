/*
 * Reports a meeting request's start, its completion with a meeting number, or its failure code.
 */
package app.core;

public interface MeetingCallback {

    void onCompleted(String meetingNo);

    /**
     * 发起请求
     */
    void onStart();

    /**
     * 失败
     */
    void onFailed(int errCode);

}
