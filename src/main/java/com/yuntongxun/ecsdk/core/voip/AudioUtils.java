/*
 * Picks device-specific audio settings for voice calls by matching the device brand and the
 * space-stripped model name against hard-coded lists; devices that match nothing keep the caller's
 * defaults. Setting the audio mode and routing playout are linked: playout routing often sets the
 * mode through the mode logic and then adjusts it again. Recording and playback parameters each
 * start from a default passed in by the caller and change it only for listed devices. The only
 * shared state is one static force setter, and whenever it is registered it overrides the whole
 * mode table.
 */
package com.yuntongxun.ecsdk.core.voip;

import android.bluetooth.BluetoothAdapter;
import android.content.Context;
import android.media.AudioManager;
import android.os.Build;

import com.yuntongxun.ecsdk.core.debug.ECLogger;
import com.yuntongxun.ecsdk.core.network.YuntxPushCore;

public class AudioUtils {

    /**
     * Single process-wide slot read by SetAudioMode; while it is non-null, every mode decision
     * comes from it instead of the device table.
     */
    private static AudioManagerForceSetter sAudioModeForceSetter;
    /**
     * Log tag used by every log call in this class.
     */
    private static final String TAG = ECLogger.getLogger(AudioUtils.class);

    /**
     * Sets the AudioManager mode for starting a call (bEnable true) or ending one (false). It
     * calls setMode only when the chosen mode differs from the current one, so repeated calls do
     * not re-apply the mode.
     */
    public static void SetAudioMode(AudioManager audioManager, boolean bEnable) {
        // A null manager is logged and ignored, so callers get no exception.
        if (audioManager == null) {
            ECLogger.e(TAG, "Could not set audio mode - no audio manager");
            return;
        }

        AudioManagerForceSetter audioModeForceSetter;
        int mode;
        // The static field is read once into a local, so a concurrent unregister cannot null it
        // between the check and the getAudioMode call.
        if ((audioModeForceSetter = sAudioModeForceSetter) != null) {
            int forceMode = audioModeForceSetter.getAudioMode();
            ECLogger.e(TAG, "try to set forceMode");
            if (audioManager.getMode() != forceMode) {
                audioManager.setMode(forceMode);
                ECLogger.e(TAG, "forceMode finally mode" + forceMode);
            }
            // Returning here skips the device table entirely, so no brand or model override
            // applies while a force setter is registered.
            return;
        }

        // This reading of the current mode is used only for the log lines below; the assignment
        // after them discards it.
        mode = audioManager.getMode();
        String bandString = getBrandString();
        String modelString = getModelString();
        int apiLevel = getSdkApiLevel();
        ECLogger.i(TAG, "SetAudioMode: current mode = " + mode + " startCall = " + bEnable);
        ECLogger.i(TAG, "SetAudioMode: brandString = " + bandString + " modelString = " + modelString);
        ECLogger.i(TAG, "SetAudioMode: apiLevel = " + apiLevel);

        // Default outcome for unlisted devices: 3 (in-communication mode) when a call starts, 0
        // (normal mode) when it ends. mi1s holds the 3 that some models reuse.
        mode = 0;
        int mi1s = 3;

        if (bEnable) {
            mode = 3;
        }

        // Brand branches are an else-if chain, so only the first matching brand applies. The
        // model-only branches further down are reached only when no brand branch matched.
        if (bandString.equalsIgnoreCase("Samsung")) {
            // Only API level 8 is overridden for this brand; other API levels keep the 3/0
            // default.
            if (apiLevel == 8) {
                if (bEnable) {
                    mode = 4;
                } else {
                    mode = 0;
                }
            }
        } else if (bandString.equals("Lenovo")) {
            if (modelString.equalsIgnoreCase("LenovoS850e")
                    || modelString.equalsIgnoreCase("LenovoA60")
                    || modelString.equalsIgnoreCase("LenovoA780")
                    || modelString.equalsIgnoreCase("LenovoA820e")) {
                mode = 0;
                if (bEnable) {
                    mode = 2;
                }
            }
        } else if (bandString.equalsIgnoreCase("Huawei")) {
            mode = 3;
            if (!bEnable) {
                mode = 0;
            }
        } else if (bandString.equalsIgnoreCase("ZTE")) {
            // When a call ends on this model the result is 0, which is the same as the default.
            if (modelString.equalsIgnoreCase("N918St") && (!bEnable)) {
                mode = 0;
            }
            // the listed ZTE models keep the default mode
            if (!modelString.equalsIgnoreCase("ZTEU880E")) {
                if (modelString.equalsIgnoreCase("ZTEV985")) {
                } else if (modelString.equalsIgnoreCase("ZTEU950")) {
                } else if (modelString.equalsIgnoreCase("ZTE-TU880")) {
                } else if (modelString.equalsIgnoreCase("ZTE-TU960s")) {
                } else if (modelString.equalsIgnoreCase("ZTEU793")) {
                } else if (modelString.equalsIgnoreCase("ZTEGrandSIILTE")) {
                    mode = 0;
                    if (bEnable) {
                        mode = 2;
                    }
                }
            }
        } else if (bandString.equalsIgnoreCase("motorola")) {
            if (modelString.equals("MOT-XT788")) {
                mode = 0;
                if (bEnable) {
                    mode = 2;
                }
            }
        } else if (bandString.equalsIgnoreCase("Coolpad")) {
            if (modelString.equals("Coolpad5950")) {
                mode = 0;
                if (bEnable) {
                    mode = 4;
                }
            } else if (modelString.equalsIgnoreCase("Coolpad5890")
                    || modelString.equalsIgnoreCase("7260")) {
                mode = 0;
                if (bEnable) {
                    mode = 2;
                }
            }
        } else if (bandString.equalsIgnoreCase("xiaomi")) {
            // For these models speakerphone is forced off. The mode becomes 3 when a call starts
            // and 0 when it ends, because mi1s is cleared to 0 only when bEnable is false.
            if (modelString.equals("MI1S") || modelString.equals("HM1SC")
                    || modelString.equals("MI1SC")) {
                if (!bEnable) {
                    mi1s = 0;
                }
                // The return value of this query is ignored; only the setSpeakerphoneOn call that
                // follows changes state.
                audioManager.isSpeakerphoneOn();
                audioManager.setSpeakerphoneOn(false);
                mode = mi1s;
            } else {
                // Every other model of this brand gets 2 (in-call) when a call starts. For
                // example, brand "Xiaomi" with model "MI2" lands here, not in the model-only
                // branch below, and starting a call gives mode 2.
                mode = 0;
                if (bEnable) {
                    mode = 2;
                }
            }
        } else if (bandString.equalsIgnoreCase("Sony")) {
            if (modelString.equals("M35c")) {
                mode = 0;
                if (bEnable) {
                    mode = 2;
                }
            }
        } else if (bandString.equalsIgnoreCase("Nokia")) {
            if (modelString.equalsIgnoreCase("Nokia_X")) {
                mode = 0;
                if (bEnable) {
                    mode = 3;
                }
            }
        } else if (bandString.equalsIgnoreCase("ErenEben")) {
            if (modelString.equalsIgnoreCase("EBENM1")) {
                mode = 0;
                if (bEnable) {
                    mode = 3;
                }
            }
        } else if (bandString.equalsIgnoreCase("yusu")
                || bandString.equalsIgnoreCase("yusuH701")
                || bandString.equalsIgnoreCase("yusuA2")
                || bandString.equalsIgnoreCase("qcom")
                || bandString.equalsIgnoreCase("motoME525")
                || bandString.equalsIgnoreCase("lge")
                || bandString.equalsIgnoreCase("SEMC")
                || modelString.equalsIgnoreCase("HTCA510e")
                || bandString.equalsIgnoreCase("ChanghongV10")
                || modelString.equalsIgnoreCase("MT788")
                || modelString.equalsIgnoreCase("MI-ONEPlus")
                ) {
            mode = 0;
            if (bEnable) {
                mode = 2;
            }
        } else if (modelString.equals("MI2S")
                || modelString.equals("MI2")
                || modelString.equals("2014811")

                || modelString.equals("Coolpad5891")
                || modelString.equals("Coolpad5891")
                || modelString.equals("LenovoA788t")
                ) {
            mode = 0;
            if (bEnable) {
                mode = 2;
            }
        } else if (modelString.equalsIgnoreCase("XE1109S")
                || modelString.equalsIgnoreCase("XE1103H")) {
            mode = 3;
            if (!bEnable) {
                mode = 0;
            }
            if (modelString.equalsIgnoreCase("XE1103H")) {
                if (!bEnable) {
                    mi1s = 0;
                }
                mode = mi1s;
            }
        }

        // The return value is not used; the decision below depends only on the mode computed
        // above.
        YuntxPushCore.getMode();
        ECLogger.e(TAG, "SetAudioMode: mode = " + mode + " current mode:" + audioManager.getMode() + " innerMode ");
        // setMode is skipped when the manager already reports the computed mode, and the debug log
        // records that the mode was left unchanged.
        if (audioManager.getMode() != mode) {
            audioManager.setMode(mode);
            ECLogger.e(TAG, "setmode finally =" + mode);
        } else {
            ECLogger.d(TAG, "Could not set audio mode (" + mode + ") for current device");
            return;
        }

    }

    /**
     * Routes playout between the loudspeaker and the earpiece or Bluetooth SCO, with per-device
     * ordering of the mode and speakerphone calls.
     */
    public static void SetPlayoutSpeaker(AudioManager audioManager, boolean bEnable) {
        Context context = YuntxPushCore.getContext();
        // Whenever a context is available, a connected wired or Bluetooth audio device
        // (getheadsetStatsu false) turns a speaker request into the earpiece/headset route;
        // without one the caller's bEnable stands.
        if (context != null) {
            bEnable = bEnable && getheadsetStatsu(context);
        }
        int apiLevel = getSdkApiLevel();
        String bandString = getBrandString();
        String modelString = getModelString();
        ECLogger.d(TAG, "SetPlayoutSpeaker: apiLevel = %d", new Object[]{Integer.valueOf(apiLevel)});
        ECLogger.d(TAG, "SetPlayoutSpeaker: bandString =  %s , modelString = %s", new Object[]{getBrandString(), getModelString()});
        // With bEnable false, SCO is switched on and started. With bEnable true it is switched off
        // and stopped. This happens before the device-specific handling below.
        if (!bEnable) {
            audioManager.setBluetoothScoOn(true);
            audioManager.startBluetoothSco();
        } else {
            audioManager.setBluetoothScoOn(false);
            audioManager.stopBluetoothSco();
        }

        // On API levels 3 and 4 only the mode changes: normal for speaker, in-call for earpiece.
        // Speakerphone is never touched on these levels.
        if ((apiLevel == 3) || (apiLevel == 4)) {
            if (bEnable) {
                audioManager.setMode(AudioManager.MODE_NORMAL);
            } else {
                audioManager.setMode(AudioManager.MODE_IN_CALL);
            }
        } else if ((bandString.equalsIgnoreCase("Samsung"))
                && ((5 == apiLevel) || (6 == apiLevel) || (7 == apiLevel))) {
            if (bEnable) {
                audioManager.setMode(AudioManager.MODE_IN_CALL);

                audioManager.setSpeakerphoneOn(bEnable);
                ECLogger.d(TAG, "Samsung and Samsung 2.1 and down devices:route audio to  back speaker success");
            } else {
                audioManager.setSpeakerphoneOn(bEnable);
                audioManager.setMode(AudioManager.MODE_NORMAL);
                ECLogger.d(TAG, "Samsung and Samsung 2.1 and down devices:route audio to  earpiece success");
            }
        } else if ((bandString.equals("yusu"))
                || (bandString.equals("yusuH701"))
                || (bandString.equals("yusuA2"))
                || (bandString.equals("qcom"))
                || (bandString.equals("motoME525"))) {
            audioManager.setMode(AudioManager.MODE_IN_CALL);
            audioManager.setSpeakerphoneOn(bEnable);
        } else if (((bandString.equals("Huawei"))
                && (modelString.equals("HUAWEIP6-C00")))
                || (Build.MODEL.replaceAll(" ", "").equals("HUAWEIP6-U06"))) {
            audioManager.setMode(AudioManager.MODE_NORMAL);
            audioManager.setSpeakerphoneOn(bEnable);
        } else {
            if ((bandString.equals("Lenovo"))
                    && ((modelString.equals("LenovoA788t"))
                    || (modelString.equals("LenovoA760")))) {
                audioManager.setMode(AudioManager.MODE_IN_CALL);
                audioManager.setSpeakerphoneOn(bEnable);
            } else if ((bandString.equals("Huawei"))
                    && ((modelString.equals("U9200"))
                    || (modelString.equalsIgnoreCase("HUAWEIY300-0000")))) {
                // For these models the speaker path uses normal mode, while the earpiece path
                // turns speakerphone off and then applies the device table's call-start mode.
                if (bEnable) {
                    audioManager.setMode(AudioManager.MODE_NORMAL);
                    audioManager.setSpeakerphoneOn(bEnable);
                } else {
                    audioManager.setSpeakerphoneOn(bEnable);
                    SetAudioMode(audioManager, true);
                }
            } else if ((bandString.equalsIgnoreCase("Nokia"))
                    && (modelString.equalsIgnoreCase("Nokia_X"))) {

                audioManager.setMode(bEnable ? 2 : 0);
            } else if (bandString.equalsIgnoreCase("xiaomi")) {
                // SetAudioMode is applied first and its result is then overwritten: the final mode
                // is 2 for speaker and 0 for earpiece, whatever the table chose.
                SetAudioMode(audioManager, true);

                audioManager.setSpeakerphoneOn(bEnable);
                audioManager.setMode(bEnable ? 2 : 0);
            } else if ((modelString.equalsIgnoreCase("MI2"))
                    || (modelString.equalsIgnoreCase("MI2S"))
                    || (Build.MODEL.replace(" ", "").equalsIgnoreCase("HMNOTE1LTETD"))) {
                SetAudioMode(audioManager, true);
                audioManager.setSpeakerphoneOn(bEnable);
            } else if ((bandString.equalsIgnoreCase("Nokia"))
                    && (modelString.equalsIgnoreCase("Nokia_X"))) {
                SetAudioMode(audioManager, true);
                audioManager.setSpeakerphoneOn(bEnable);
            } else if (bandString.equalsIgnoreCase("ErenEben")) {
                if (modelString.equalsIgnoreCase("EBENM1")) {
                    audioManager.setSpeakerphoneOn(bEnable);
                    SetAudioMode(audioManager, true);
                }
            } else if (modelString.equalsIgnoreCase("HUAWEIC8815")) {

                SetAudioMode(audioManager, true);
                audioManager.setSpeakerphoneOn(bEnable);
            } else if (bandString.equalsIgnoreCase("Coolpad")) {
                SetAudioMode(audioManager, true);
                audioManager.setSpeakerphoneOn(bEnable);
            } else if (bandString.equalsIgnoreCase("ZTE")) {
                SetAudioMode(audioManager, true);
                audioManager.setSpeakerphoneOn(bEnable);
            } else if (modelString.equalsIgnoreCase("XE1109S")
                    || modelString.equalsIgnoreCase("XE1103H")
                    ) {
                SetAudioMode(audioManager, true);
                audioManager.setSpeakerphoneOn(bEnable);
                audioManager.setMode(bEnable ? 3 : 0);
                if (modelString.equalsIgnoreCase("XE1103H")) {
                    audioManager.setMode(bEnable ? 3 : 0);
                }
            } else {
                // Fallback for every unlisted device: only speakerphone is toggled and the current
                // mode is left as it is.
                ECLogger.d(TAG, "Non-Samsung and Samsung 2.2 and up devices:route audio to  back speaker? %b success.  mode = %d", new Object[]{Boolean.valueOf(bEnable), Integer.valueOf(audioManager.getMode())});
                audioManager.setSpeakerphoneOn(bEnable);
            }
        }
    }

    /**
     * Returns the recording source for listed models and the caller's default for all others.
     * Values 4 and 7 are the platform voice-call and voice-communication sources, and 1 is the
     * microphone source.
     */
    public static int getAudioSource(int defaultValue) {
        int audioSource = defaultValue;
        if ((getModelString().equals("MI3W"))
                || (getModelString().equals("HUAWEIY310-T10"))) {
            audioSource = 4;
        } else if (getBrandString().equals("Lenovo")) {

            if (getModelString().equals("LenovoA788t")) {
                audioSource = 4;
            } else if (getModelString().equals("LenovoA760")) {
                audioSource = 7;
            }
        } else if (getModelString().equalsIgnoreCase("MIRROR_XIAOYI_C18")) {
            audioSource = 1;
        } else if (getModelString().equalsIgnoreCase("vivoX20A")) {
            audioSource = 7;
        }
        ECLogger.d(TAG, "getAudioSource: changed old =  %d  new = %d", audioSource, defaultValue);
        return audioSource;
    }

    /**
     * Changes the channel configuration only for recording on one brand. The listed models get 16
     * (mono input), and all other cases return the default.
     */
    public static int getChannelConfig(int defaultValue, boolean recording) {
        int channelConfig = defaultValue;
        if ((recording) && (getBrandString().equals("Lenovo"))) {
            if ((!getModelString().equals("LenovoA788t"))
                    && (!getModelString().equals("LenovoA820e"))
                    && (!getModelString().equals("ZTEU793"))
                    && (!getModelString().equals("ZTEU950"))) {
                if (getModelString().equalsIgnoreCase("MIRROR_XIAOYI_C18")) {
                    channelConfig = 1;
                }
            } else {
                channelConfig = 16;
            }
        }
        ECLogger.d(TAG, "GetChannelConfig: changed. old = %d  new = %d ", channelConfig, defaultValue);
        return channelConfig;
    }

    /**
     * Returns the recording sample rate in Hz. When recording is false the default is always
     * returned.
     */
    public static int getSampleRate(int defaultValue, boolean recording) {
        if ((recording) && (getBrandString().equalsIgnoreCase("Huawei"))) {
            if (getModelString().equals("HUAWEIG520-0000")
                    || getModelString().equals("HUAWEIC8813Q")
                    || getModelString().equals("HUAWEIG610-C00")
                    || getModelString().equals("HUAWEIC8815")
                    ) {
                defaultValue = 16000;
            }
        } else if (recording) {
            if (getBrandString().equalsIgnoreCase("Nokia")) {
                if (getModelString().equals("Nokia_X")) {
                    defaultValue = 16000;
                }
            } else if (getBrandString().equals("Lenovo")) {
                // Both checks run independently, but a model can match at most one of them, so the
                // order does not matter.
                if (getModelString().equals("LenovoA788t")) {
                    defaultValue = 8000;
                }
                if (getModelString().equals("LenovoA760")) {
                    defaultValue = 16000;
                }
            } else if ((getBrandString().equalsIgnoreCase("Coolpad"))
                    && (getModelString().equals("Coolpad5890"))) {
                defaultValue = 16000;
            } else if ((getModelString().equals("Coolpad5891"))
                    || (getModelString().equals("Coolpad5950"))) {
                defaultValue = 16000;
            }
        }
        return defaultValue;
    }

    /**
     * Chooses the playback stream type. Listed devices get 1 (system stream), and two car models
     * always get 0 (voice-call stream).
     */
    public static int getStreamType(int defaultValue) {
        int streamType = defaultValue;

        // These names are compared against raw Build.MODEL, without the space stripping that
        // getModelString applies. This early return also skips the log line below.
        if ((Build.MODEL.equalsIgnoreCase("XE1109S"))
                || (Build.MODEL.equalsIgnoreCase("XE1103H"))
                ) {
            ECLogger.d(TAG, "adapter for car xe1109s or xe1103h");
            return 0;
        }


        // A nested conditional chooses which model list to test based on the brand. Brands other
        // than the three named fall through to a brand-only check, so unlisted brands keep the
        // default.
        if (getBrandString().equalsIgnoreCase("motorola") ? getModelString().equals("MOT-XT788") : getBrandString().equalsIgnoreCase("Huawei") ? (getModelString().equals("HUAWEIC8813Q")) || (getModelString().equals("HUAWEIY300-0000")) || (getModelString().equals("HUAWEIG520-0000")) || (getModelString().equals("HUAWEIC8813")) : getBrandString().equalsIgnoreCase("Lenovo") ? (getModelString().equals("LenovoA788t")) || (getModelString().equals("LenovoA820e")) : getBrandString().equalsIgnoreCase("innos_smartphone")) {
            streamType = 1;
        }
        ECLogger.d(TAG, "GetStreamType: changed. old = %d  new = %d", defaultValue, streamType);

        return streamType;
    }

    /**
     * Parses the legacy string SDK field; a non-numeric value would make parseInt throw
     * NumberFormatException.
     */
    private static int getSdkApiLevel() {
        return Integer.parseInt(Build.VERSION.SDK);
    }

    private static String getBrandString() {
        return Build.BRAND;
    }

    /**
     * Returns an empty string instead of null so callers can compare the board name without a null
     * check.
     */
    private static String getBoardString() {
        String boardStr = Build.BOARD;
        if (boardStr != null) {
            return boardStr;
        }
        return "";
    }

    /**
     * Strips all spaces so the lists can use compact names: a model reported as "Lenovo A60"
     * becomes "LenovoA60". A null model yields an empty string, which matches none of the lists.
     */
    private static String getModelString() {
        String modelStr = Build.MODEL;
        if (modelStr != null) {
            modelStr = modelStr.replaceAll(" ", "");
            return modelStr;
        }
        return "";
    }

    /**
     * Replaces any previously registered setter; only one can be active, and it affects every
     * later SetAudioMode call.
     */
    public static void registAudioModeForceSetter(AudioManagerForceSetter forceSetter) {
        sAudioModeForceSetter = forceSetter;
    }

    /**
     * After this, SetAudioMode returns to using the device table.
     */
    public static void unregistAudioModeForceSetter() {
        sAudioModeForceSetter = null;
    }

    // true when neither a wired headset nor a bluetooth audio device is connected
    private static boolean getheadsetStatsu(Context context) {
        // Without a context no device can be checked, so the speaker result is assumed.
        if (context == null) return true;

        boolean isSpeaker = true;
        AudioManager audioManager = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
        // A wired headset alone is enough to return false, even if Bluetooth is off or the adapter
        // is missing.
        if (audioManager.isWiredHeadsetOn()) {
            isSpeaker = false;
        }

        // Bluetooth is checked only when an adapter exists and is enabled; otherwise the
        // wired-headset result stands.
        BluetoothAdapter mBluetoothAdapter = BluetoothAdapter.getDefaultAdapter();
        if (mBluetoothAdapter != null && mBluetoothAdapter.isEnabled()) {
            int a2dp = mBluetoothAdapter.getProfileConnectionState(android.bluetooth.BluetoothProfile.A2DP);
            int headset = mBluetoothAdapter.getProfileConnectionState(android.bluetooth.BluetoothProfile.HEADSET);
            int health = mBluetoothAdapter.getProfileConnectionState(android.bluetooth.BluetoothProfile.HEALTH);

            int bluetoothState = -1;
            // The profiles are checked in a fixed order, but any single connected profile,
            // whichever it is, makes the result false.
            if (a2dp == android.bluetooth.BluetoothProfile.STATE_CONNECTED) {
                bluetoothState = a2dp;
            } else if (headset == android.bluetooth.BluetoothProfile.STATE_CONNECTED) {
                bluetoothState = headset;
            } else if (health == android.bluetooth.BluetoothProfile.STATE_CONNECTED) {
                bluetoothState = health;
            }


            if (bluetoothState !=  -1) {
                isSpeaker = false;
            }
        }
        return isSpeaker;
    }

}
