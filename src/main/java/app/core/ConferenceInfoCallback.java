/*
 * Single-method callback receiving a result code and the ECConferenceInfo of a conference
 * operation.
 */
package app.core;

import com.yuntongxun.ecsdk.ECConferenceInfo;

public interface ConferenceInfoCallback {
   void onConferenceInfo(int code, ECConferenceInfo info);
}
