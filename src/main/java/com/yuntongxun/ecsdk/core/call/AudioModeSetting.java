/*
 * Static helpers that push audio configuration to the native VoIP layer and translate between the
 * AudioMode enum and the per-type integer modes that native uses. The code treats EC modes as
 * starting at ordinal 5 and NS modes at ordinal 10. getAudioMode subtracts that offset before
 * calling native, and fromIntValue adds it back to what native reports.
 */
package com.yuntongxun.ecsdk.core.call;

import com.yuntongxun.ecsdk.ECVoIPSetupManager.AudioMode;
import com.yuntongxun.ecsdk.ECVoIPSetupManager.AudioType;
import com.yuntongxun.ecsdk.ECVoIPSetupManager.Codec;
import com.yuntongxun.ecsdk.core.debug.ECLogger;
import com.yuntongxun.ecsdk.core.jni.IVoIPNative;

public class AudioModeSetting {
    private static final String TAG = ECLogger.getLogger(AudioModeSetting.class);
    private static final int AUDIO_EC_INDEX = 5;
    private static final int AUDIO_NS_INDEX = 10;

    private static boolean closeH264() {
        int ret = IVoIPNative.setCodecEnabled(Codec.Codec_H264.ordinal(), false);
        ECLogger.d(TAG, "close codec h264 ret %d ", new Object[]{ret});
        return ret == 0;
    }

    public static boolean getAudioConfig(AudioType type) {
        return false;
    }

    /**
     * Returns -1 without a native call when type or mode is null; otherwise the native result code
     * is returned unchanged.
     */
    public static int setAudioConfigEnable(AudioType type, boolean enable, AudioMode mode) {
        if (type != null && mode != null) {
            int m = getAudioMode(type, mode);
            int result = IVoIPNative.setAudioConfigEnabled(type.ordinal(), enable, m);
            ECLogger.d(TAG, "set audio config type %s , enable %b , mode %s , ret %d ", new Object[]{type, enable, mode, result});
            return result;
        } else {
            ECLogger.e(TAG, "set audio config error AudioType %s , mode %s ", new Object[]{type, mode});
            return -1;
        }
    }

    /**
     * Example: type AUDIO_EC with native value 2 gives index 7, so values[7] is returned; other
     * types use v directly. Out-of-range indexes are clamped to the first or last constant rather
     * than throwing.
     */
    public static AudioMode fromIntValue(AudioType type, int v) {
        if (type == null) {
            return null;
        } else {
            AudioMode[] values = AudioMode.values();
            int index = v;
            if (type == AudioType.AUDIO_EC) {
                index = v + 5;
            } else if (type == AudioType.AUDIO_NS) {
                index = v + 10;
            }

            if (index < 0) {
                index = 0;
            }

            if (index >= values.length) {
                index = values.length - 1;
            }

            AudioMode mode = values[index];
            ECLogger.d(TAG, "form audio mode value %s ", new Object[]{mode});
            return mode;
        }
    }

    /**
     * A mode below the type's range falls back to a default. For AUDIO_EC an ordinal below 5
     * becomes EC_Aecm's offset value, and for AUDIO_NS an ordinal below 10 becomes
     * NS_VeryHighSuppression's. Example: an EC mode at ordinal 7 gives 2. Other types pass the raw
     * ordinal.
     */
    public static int getAudioMode(AudioType type, AudioMode mode) {
        int m = mode.ordinal();
        if (type == AudioType.AUDIO_EC) {
            if (mode.ordinal() < 5) {
                m = AudioMode.EC_Aecm.ordinal() - 5;
            } else {
                m = mode.ordinal() - 5;
            }
        } else if (type == AudioType.AUDIO_NS) {
            if (mode.ordinal() < 10) {
                m = AudioMode.NS_VeryHighSuppression.ordinal() - 10;
            } else {
                m = mode.ordinal() - 10;
            }
        }

        return m;
    }

    /**
     * With a null type this throws at type.ordinal(), before fromIntValue's own null check is
     * reached.
     */
    public static AudioMode getAudioConfigMode(AudioType type) {
        AudioMode mode = fromIntValue(type, IVoIPNative.getAudioConfigMode(type.ordinal()));
        ECLogger.d(TAG, "get audio config %s , mode %s ", new Object[]{type, mode});
        return mode;
    }

    /**
     * Enables DTX, enables echo cancellation in EC_Aecm mode, and calls setCodecNack with both
     * flags true; the result codes are ignored.
     */
    public static void initDefault() {
        IVoIPNative.setDtxEnabled(true);
        setAudioConfigEnable(AudioType.AUDIO_EC, true, AudioMode.EC_Aecm);
        IVoIPNative.setCodecNack(true, true);
    }
}
