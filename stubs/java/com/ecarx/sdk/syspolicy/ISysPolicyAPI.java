/*
 * Stand-in for the eCarX car platform SDK (com.ecarx.sdk, not served by any registry): the car's
 * system policy, which arbitrates the microphone between the car's apps.
 */
package com.ecarx.sdk.syspolicy;

public interface ISysPolicyAPI {

    int requestUseMICForVoiceRecording();

    int releaseMICForVoiceRecording();
}
