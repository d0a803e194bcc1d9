/*
 * Callback contract with two entry points for ECConferenceNotification values, named for external
 * and internal handling.
 */
package app.core;

import com.yuntongxun.ecsdk.conference.ECConferenceNotification;

public interface ConferenceNotifyListener{

    void onExternalDealNotify(ECConferenceNotification value);


     void onInternalDealNotify(ECConferenceNotification value);
}
