/*
 * Stand-in for the eCarX car platform SDK (com.ecarx.sdk, not served by any registry): the handle
 * of the car's services. Only what the SDK's AudioUtil calls.
 */
package com.ecarx.sdk.openapi;

import com.ecarx.sdk.syspolicy.ISysPolicyAPI;

public interface IeCarXAPI {

    /** The car's system-policy service, null when the device has none. */
    ISysPolicyAPI getSysPolicyApi();
}
