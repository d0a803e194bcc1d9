/*
 * Encrypts byte arrays through a CryptoClient seeded with the config's default public key and
 * version. During construction it also loads a previously saved key from preferences into
 * KeyUpdateCallback, and when the saved key is old it schedules a key fetch from
 * urlUpdateRsaPublicKey. Every transform call encrypts with a fresh random 16-byte IV.
 */
package app.core;

import android.content.SharedPreferences;

import java.util.Timer;

import app.rtk.e0;
import app.rtk.f0;

public final class EncryptedByteTransformer implements ByteTransformer {

    public final CryptoClient client;

    public EncryptedByteTransformer(CommEncryptConfig commEncryptConfig) {
        CryptoClient cryptoClient = new CryptoClient();
        cryptoClient.callback = new RedPacketCallback(9);
        cryptoClient.label = "";
        String defaultPublicKeyVersion = commEncryptConfig.defaultPublicKeyVersion;
        String defaultPublicKey = commEncryptConfig.defaultPublicKey;
        cryptoClient.publicKeyVersion = defaultPublicKeyVersion;
        cryptoClient.publicKey = defaultPublicKey;
        // init runs only after label, public key and version are assigned, so the client starts
        // from the config's defaults.
        cryptoClient.init();
        this.client = cryptoClient;
        KeyUpdateCallback keyUpdateCallback = new KeyUpdateCallback(this, 21);
        String urlUpdateRsaPublicKey = commEncryptConfig.urlUpdateRsaPublicKey;
        f0 keyUpdater = new f0();
        keyUpdater.d = keyUpdateCallback;
        keyUpdater.e = urlUpdateRsaPublicKey;
        String spKeyVersion = commEncryptConfig.SP_KEY_VERSION;
        String spKeyBase64 = commEncryptConfig.SP_KEY_BASE64;
        String spKeyUpdateTime = commEncryptConfig.SP_KEY_UPDATE_TIME;
        keyUpdater.f = true;
        keyUpdater.a = spKeyVersion;
        keyUpdater.b = spKeyBase64;
        keyUpdater.c_4 = spKeyUpdateTime;
        long delay = commEncryptConfig.requestPubKeyDelayTime;
        SharedPreferences locationPrefs = PrefsHelper.getLocationPrefs();
        // Reads the last update time under the preference key named by spKeyUpdateTime. The
        // default 0 means no key was ever saved, and then nothing is loaded.
        long longValue = ((Long) PrefsHelper.getValue(locationPrefs, keyUpdater.c_4, 0L)).longValue();
        if (longValue != 0) {
            String keyVersion = (String) PrefsHelper.getValue(locationPrefs, keyUpdater.a, "");
            byte[] keyBytes = Base64Codec3.decodeToBytes((String) PrefsHelper.getValue(locationPrefs, keyUpdater.b, ""));
            keyUpdateCallback.onKeyLoaded(keyVersion, keyBytes);
        }
        // Math.abs also treats a clock set far back as stale. The limit 259200000 is 3 × 24 × 3600
        // × 1000 ms. With a saved time of 0, elapsed equals the current time in ms, which is far
        // above the limit, so a fetch is scheduled.
        long elapsed = System.currentTimeMillis() - longValue;
        // The stored key is refreshed at most once every three days.
        if (Math.abs(elapsed) < 259200000) {
            return;
        }
        Timer timer = new Timer();
        // The fetch runs on the new Timer's thread after requestPubKeyDelayTime ms, and e0 is
        // handed that timer together with the updater.
        timer.schedule(new e0(keyUpdater, timer), delay);
    }

    @Override
    public final byte[] transform(byte[] input) {
        // A new random IV per call means equal inputs produce different ciphertexts.
        byte[] iv = new byte[16];
        RandomUtil.RANDOM.nextBytes(iv);
        return this.client.encrypt(input, iv, true);
    }
}
