/*
 * Callback receiving a result code and the conference info it refers to.
 */
package app.core;

import com.yuntongxun.ecsdk.ECConferenceInfo;

public interface ConferenceInfoListener2 {
    void onConferenceInfo(int code, ECConferenceInfo info);

}
