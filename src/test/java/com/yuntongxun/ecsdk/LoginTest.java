/*
 * Through the SDK on the engine stand-in: an account initialises, logs in and logs out.
 */
package com.yuntongxun.ecsdk;

import static org.junit.Assert.assertEquals;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class LoginTest {

    @Test
    public void accountLogsInAndOut() throws Exception {
        LoopbackSdk.useFreshServer();
        LoopbackSdk.initial();
        assertEquals(ECDevice.ECConnectState.CONNECT_SUCCESS, LoopbackSdk.login("13800000001", null));
        assertEquals(ECDevice.ECDeviceState.ONLINE, ECDevice.getECDeviceOnlineState());
        LoopbackSdk.logout();
        assertEquals(ECDevice.ECDeviceState.OFFLINE, ECDevice.getECDeviceOnlineState());
    }
}
