/*
 * Stand-in for the eCarX car platform SDK (com.ecarx.sdk, not served by any registry): creates the
 * handle of the car's services. This machine is no car, so the handle it gives has no services.
 */
package com.ecarx.sdk.openapi;

import android.content.Context;

import com.ecarx.sdk.syspolicy.ISysPolicyAPI;

public class IeCarXAPIFactory {

    public static IeCarXAPI createECarXAPI(Context context) {
        if (context == null) {
            throw new IllegalArgumentException("context null");
        }
        return new IeCarXAPI() {
            @Override
            public ISysPolicyAPI getSysPolicyApi() {
                return null;
            }
        };
    }
}
