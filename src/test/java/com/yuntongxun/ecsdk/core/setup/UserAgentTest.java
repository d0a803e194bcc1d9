/*
 * The signed-in user of the core: create refuses parameters without account or app key; after a
 * create, autoCreate (the core service restarting) rebuilds the same user; after release there is
 * nothing to rebuild; a forced log-in drops back to the normal mode once connected.
 */
package com.yuntongxun.ecsdk.core.setup;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import org.robolectric.RuntimeEnvironment;

import com.yuntongxun.ecsdk.ECInitParams;
import com.yuntongxun.ecsdk.core.platformtools.YuntxApplicationContext;
import com.yuntongxun.ecsdk.exception.ECClientException;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class UserAgentTest {

    @Before
    public void setUp() {
        YuntxApplicationContext.setContext(RuntimeEnvironment.getApplication());
    }

    @After
    public void tearDown() {
        UserAgent.release();
    }

    private static YuntxAuthParameters params(String user, String appKey, ECInitParams.LoginMode mode) {
        return new YuntxAuthParameters(user, appKey, "tok", null, "12", mode,
                ECInitParams.LoginAuthType.NORMAL_AUTH, 100);
    }

    @Test
    public void createRefusesIncompleteParameters() {
        try {
            UserAgent.create(params("u1", "", ECInitParams.LoginMode.AUTO), null);
            fail("no app key must be refused");
        } catch (ECClientException expected) {
        }
        assertFalse(UserAgent.isReady());
    }

    @Test
    public void autoCreateRebuildsTheUserUntilRelease() throws Exception {
        final int[] inits = {0};
        UserAgent.create(params("u1", "app1", ECInitParams.LoginMode.FORCE_LOGIN), () -> inits[0]++);
        assertEquals(1, inits[0]);
        assertEquals(2, UserAgent.getMode());
        UserAgent.setDefaultLoginMode();
        assertEquals(1, UserAgent.getMode());
        assertEquals("12", UserAgent.getComId());

        UserAgent.autoCreate(() -> inits[0]++);
        assertEquals(2, inits[0]);
        assertTrue(UserAgent.isReady());
        assertEquals("u1", UserAgent.getUserid());
        assertEquals("app1", UserAgent.getAppkey());

        UserAgent.release();
        assertFalse(UserAgent.isReady());
        try {
            UserAgent.autoCreate(null);
            fail("nothing stored after release");
        } catch (ECClientException expected) {
        }
    }
}
