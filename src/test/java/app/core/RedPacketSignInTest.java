package app.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.ralnebex.redpacketsdk.bean.TokenData;
import com.yuntongxun.ecsdk.LoopbackSdk;
import com.yuntongxun.rongxin.lite.ShellJobs;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import server.BusinessServer;

/**
 * The red-packet library's sign-in (what the change screen starts with): a token that comes
 * without a sign gets one from the app's sign listener and is sent back to verify again; the
 * signed token is accepted and the partner shown as the screens' subtitle is stored.
 */
@RunWith(RobolectricTestRunner.class)
public class RedPacketSignInTest {

    static final class Outcome implements SignInCallback {
        boolean success;
        boolean retry;
        String error;

        @Override
        public void onSuccess() {
            success = true;
        }

        @Override
        public void onRetryVerification() {
            retry = true;
        }

        @Override
        public void onError(String message) {
            error = message;
        }

        boolean done() {
            return success || retry || error != null;
        }
    }

    @After
    public void stop() {
        ContextHolder2.getInstance().tokenListener = null;
        BusinessServer.stop();
    }

    private static Outcome signIn(TokenData token) throws Exception {
        Outcome outcome = new Outcome();
        ContextHolder2.getInstance().request(token, outcome);
        LoopbackSdk.await("no answer", outcome::done);
        return outcome;
    }

    @Test
    public void anUnsignedTokenIsSignedThenAcceptedAndThePartnerStored() throws Exception {
        // The red-packet client talks to the server the user typed in at log-in.
        ShellJobs.startLoggedIn(BusinessServer.start());
        ContextHolder2.getInstance().tokenListener = callback -> {
            TokenData signed = new TokenData();
            signed.authPartner = "partner";
            signed.timestamp = "1700000000";
            signed.authSign = "signature";
            callback.onSuccess(signed);
        };
        TokenData token = new TokenData();
        token.appUserId = "13800000001";

        Outcome first = signIn(token);
        assertTrue("expected a retry, got " + first.error, first.retry);
        assertEquals("signature", token.authSign);

        Outcome second = signIn(token);
        assertTrue("sign-in refused: " + second.error, second.success);
        assertEquals("红包服务", ConfigManager.getInstance().getPartnerName());
    }
}
