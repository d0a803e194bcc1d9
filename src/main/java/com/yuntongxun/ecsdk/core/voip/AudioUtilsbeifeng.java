/*
 * Holds static per-device audio workarounds for VoIP calls. Each method reads the build brand, the
 * space-stripped model and the API level, then either changes the AudioManager directly or returns
 * an adjusted value for the caller's recorder or player setup. SetAudioMode picks a mode from a
 * brand and model table and applies it only when it differs from the current mode.
 * SetPlayoutSpeaker routes output between loudspeaker and earpiece, and for several brands it
 * calls SetAudioMode with start_call set to put that device's call mode in place around the
 * speakerphone change. The get* methods return their input unchanged for any device that is not
 * listed, so callers pass their default and use the result.
 */
package com.yuntongxun.ecsdk.core.voip;

import android.media.AudioManager;
import android.os.Build;

import com.yuntongxun.ecsdk.core.debug.ECLogger;

public class AudioUtilsbeifeng {
    /**
     * The tag is built from AudioUtils.class, so messages from this class are logged under that
     * class's tag.
     */
    private static final String TAG = ECLogger.getLogger(com.yuntongxun.ecsdk.core.voip.AudioUtils.class);

    // Picks a device-specific audio mode for starting or ending a call.
    public static void SetAudioMode(android.media.AudioManager mgr, boolean start_call) {
        // A null manager only logs an error and returns, so the mode is left untouched.
        if (mgr == null) {
            ECLogger.e(TAG, "Could not set audio mode - no audio manager");
            return;
        }
        // mode starts as the current mode, so a device with no matching entry below keeps it and
        // the final comparison skips setMode.
        int mode = mgr.getMode();
        String brandString = getBrandString();
        String modelString = getModelString();
        int apiLevel = getSdkApiLevel();
        ECLogger.i(TAG, "SetAudioMode: current mode = " + mode + " startCall = " + start_call);
        ECLogger.i(TAG, "SetAudioMode: brandString = " + brandString + " modelString = " + modelString);
        ECLogger.i(TAG, "SetAudioMode: apiLevel = " + apiLevel);
        // Brand tests mix equalsIgnoreCase and equals. The Lenovo branch, for example, needs the
        // brand to read exactly Lenovo, so a build reporting lenovo falls through to the later
        // checks.
        if (brandString.equalsIgnoreCase("Samsung")) {
            // Samsung changes mode only on API level 8: the raw value 4 on start and MODE_NORMAL
            // on end. Samsung devices at other levels keep their current mode.
            if (apiLevel == 8) {
                if (start_call) {
                    mode = 4;
                } else {
                    mode = android.media.AudioManager.MODE_NORMAL;
                }
            }
        } else if (brandString.equals("Lenovo")) {
            // Models are compared after getModelString strips spaces, so a build model of Lenovo
            // S850e matches LenovoS850e.
            if (modelString.equalsIgnoreCase("LenovoS850e")) {
                if (start_call) {
                    mode = android.media.AudioManager.MODE_IN_CALL;
                } else {
                    mode = android.media.AudioManager.MODE_NORMAL;
                }
            } else if (modelString.equalsIgnoreCase("LenovoA60")) {
                if (start_call) {
                    mode = android.media.AudioManager.MODE_IN_CALL;
                } else {
                    mode = android.media.AudioManager.MODE_NORMAL;
                }
            } else if (modelString.equalsIgnoreCase("LenovoA780")) {
                if (start_call) {
                    mode = android.media.AudioManager.MODE_IN_CALL;
                } else {
                    mode = android.media.AudioManager.MODE_NORMAL;
                }
            } else if (modelString.equalsIgnoreCase("LenovoA820e")) {
                if (start_call) {
                    mode = android.media.AudioManager.MODE_IN_CALL;
                } else {
                    mode = android.media.AudioManager.MODE_NORMAL;
                }
            }
        } else if (brandString.equalsIgnoreCase("Huawei")) {
            if (modelString.equals("HUAWEIP6-C00")) {
                if (!start_call) {
                    mode = android.media.AudioManager.MODE_IN_CALL;
                } else {
                    mode = android.media.AudioManager.MODE_NORMAL;
                }
            } else if (!modelString.equalsIgnoreCase("HUAWEIC8815")) {
                if (modelString.equalsIgnoreCase("HUAWEIG610-C00")) {
                    if (start_call) {
                        mode = android.media.AudioManager.MODE_IN_COMMUNICATION;
                    } else {
                        mode = android.media.AudioManager.MODE_NORMAL;
                    }
                }
                // Any Huawei model except P6-C00, C8815, Y220T, T8600 and Y310-T10 ends here with
                // MODE_IN_CALL on start and MODE_NORMAL on end. C8815 skips this whole block and
                // keeps its current mode.
                if (!modelString.equalsIgnoreCase("HUAWEIY220T") && !modelString.equalsIgnoreCase("HUAWEIT8600") && !modelString.equalsIgnoreCase("HUAWEIY310-T10")) {
                    if (start_call) {
                        mode = android.media.AudioManager.MODE_IN_CALL;
                    } else {
                        mode = android.media.AudioManager.MODE_NORMAL;
                    }
                }
            }
        } else if (brandString.equalsIgnoreCase("ZTE")) {
            if (modelString.equalsIgnoreCase("N918St")) {
                if (start_call) {
                    mode = android.media.AudioManager.MODE_IN_COMMUNICATION;
                } else {
                    mode = android.media.AudioManager.MODE_NORMAL;
                }
            }
            if (!modelString.equalsIgnoreCase("ZTEU880E") && !modelString.equalsIgnoreCase("ZTEV985")
                    && !modelString.equalsIgnoreCase("ZTEU950") && !modelString.equalsIgnoreCase("ZTE-TU880")
                    && !modelString.equalsIgnoreCase("ZTE-TU960s") && !modelString.equalsIgnoreCase("ZTEU793")
                    && modelString.equalsIgnoreCase("ZTEGrandSIILTE")) {
                if (start_call) {
                    mode = android.media.AudioManager.MODE_IN_CALL;
                } else {
                    mode = android.media.AudioManager.MODE_NORMAL;
                }
            }
        } else if (brandString.equalsIgnoreCase("motorola")) {
            if (modelString.equals("MOT-XT788")) {
                if (start_call) {
                    mode = android.media.AudioManager.MODE_IN_CALL;
                } else {
                    mode = android.media.AudioManager.MODE_NORMAL;
                }
            }
        } else if (brandString.equalsIgnoreCase("Coolpad")) {
            // Coolpad5950 uses the raw value 4 on start. Coolpad5890 and a model named 7260 use
            // MODE_IN_CALL.
            if (modelString.equals("Coolpad5950")) {
                if (start_call) {
                    mode = 4;
                } else {
                    mode = android.media.AudioManager.MODE_NORMAL;
                }
            } else if (modelString.equalsIgnoreCase("Coolpad5890") || modelString.equalsIgnoreCase("7260")) {
                if (start_call) {
                    mode = android.media.AudioManager.MODE_IN_CALL;
                } else {
                    mode = android.media.AudioManager.MODE_NORMAL;
                }
            }
        } else if (brandString.equalsIgnoreCase("xiaomi")) {
            if (modelString.equals("MI1S") || modelString.equals("HM1SC") || modelString.equals("MI1SC")) {
                if (start_call) {
                    mode = android.media.AudioManager.MODE_IN_COMMUNICATION;
                } else {
                    mode = android.media.AudioManager.MODE_NORMAL;
                }
                mgr.isSpeakerphoneOn();
                // These Xiaomi models have the speakerphone turned off on both start and end, so
                // any speaker routing has to be applied again after this call.
                mgr.setSpeakerphoneOn(false);
            }
        } else if (brandString.equalsIgnoreCase("Sony")) {
            if (modelString.equals("M35c")) {
                if (start_call) {
                    mode = android.media.AudioManager.MODE_IN_CALL;
                } else {
                    mode = android.media.AudioManager.MODE_NORMAL;
                }
            }
        } else if (brandString.equalsIgnoreCase("Nokia")) {
            if (modelString.equalsIgnoreCase("Nokia_X")) {
                if (start_call) {
                    mode = android.media.AudioManager.MODE_IN_COMMUNICATION;
                } else {
                    mode = android.media.AudioManager.MODE_NORMAL;
                }
            }
        } else if (brandString.equalsIgnoreCase("ErenEben")) {
            if (modelString.equalsIgnoreCase("EBENM1")) {
                if (start_call) {
                    mode = android.media.AudioManager.MODE_IN_COMMUNICATION;
                } else {
                    mode = android.media.AudioManager.MODE_NORMAL;
                }
            }
        } else if (brandString.equalsIgnoreCase("yusu") || brandString.equalsIgnoreCase("yusuH701") || brandString.equalsIgnoreCase("yusuA2") || brandString.equalsIgnoreCase("qcom") || brandString.equalsIgnoreCase("motoME525") || brandString.equalsIgnoreCase("lge") || brandString.equalsIgnoreCase("SEMC") || modelString.equalsIgnoreCase("HTCA510e") || brandString.equalsIgnoreCase("ChanghongV10") || modelString.equalsIgnoreCase("MT788") || modelString.equalsIgnoreCase("MI-ONEPlus")) {
            // When start_call is true this always picks MODE_IN_CALL. When ending a call,
            // MODE_IN_CALL is kept only for models Coolpad5891 or LenovoA788t, and every other
            // model gets MODE_NORMAL.
            if (start_call || !modelString.equals("MI2S") && !modelString.equals("MI2")
                    && !modelString.equals("2014811")
                    && (modelString.equals("Coolpad5891") || modelString.equals("LenovoA788t"))) {
                mode = android.media.AudioManager.MODE_IN_CALL;
            } else {
                mode = android.media.AudioManager.MODE_NORMAL;
            }
        }
        // setMode is called only when the chosen mode differs from the current one; otherwise only
        // a debug line is written.
        if (mgr.getMode() != mode) {
            ECLogger.d(TAG, "SetAudioMode: Success. mode = " + mgr.getMode());
            mgr.setMode(mode);
        } else {
            ECLogger.d(TAG, "Could not set audio mode (" + mode + ") for current device");
        }
    }

    /**
     * Routes playout to the loudspeaker when enable is true and to the earpiece otherwise. For
     * each device it decides whether to change the mode, the speakerphone flag or both, and in
     * what order.
     */
    public static void SetPlayoutSpeaker(android.media.AudioManager mgr, boolean enable) {
        int apiLevel = getSdkApiLevel();
        ECLogger.d(TAG, "SetPlayoutSpeaker: apiLevel = %d", apiLevel);
        ECLogger.d(TAG, "SetPlayoutSpeaker: bandString =  %s , modelString = %s", getBrandString(), getModelString());
        // API levels 3 and 4 switch by mode alone: MODE_NORMAL for the speaker and MODE_IN_CALL
        // for the earpiece. The speakerphone flag is never touched on these levels.
        if (3 == apiLevel || 4 == apiLevel) {
            if (enable) {
                mgr.setMode(android.media.AudioManager.MODE_NORMAL);
            } else {
                mgr.setMode(android.media.AudioManager.MODE_IN_CALL);
            }
        } else if (getBrandString().equalsIgnoreCase("Samsung") && (5 == apiLevel || 6 == apiLevel || 7 == apiLevel)) {
            // On Samsung at API 5 to 7 the order depends on direction. For the speaker, the mode
            // goes to MODE_IN_CALL before the flag is set; for the earpiece, the flag is cleared
            // before the mode returns to MODE_NORMAL.
            if (enable) {
                mgr.setMode(android.media.AudioManager.MODE_IN_CALL);
                mgr.setSpeakerphoneOn(enable);
                ECLogger.d(TAG, "Samsung and Samsung 2.1 and down devices:route audio to  back speaker success");
            } else {
                mgr.setSpeakerphoneOn(enable);
                mgr.setMode(android.media.AudioManager.MODE_NORMAL);
                ECLogger.d(TAG, "Samsung and Samsung 2.1 and down devices:route audio to  earpiece success");
            }
        } else if (getBrandString().equals("yusu") || getBrandString().equals("yusuH701") || getBrandString().equals("yusuA2")) {
            mgr.setMode(android.media.AudioManager.MODE_IN_CALL);
            mgr.setSpeakerphoneOn(enable);
        } else if (getBrandString().equals("qcom")) {
            mgr.setMode(android.media.AudioManager.MODE_IN_CALL);
            mgr.setSpeakerphoneOn(enable);
        } else if (getBrandString().equals("motoME525")) {
            mgr.setMode(android.media.AudioManager.MODE_IN_CALL);
            mgr.setSpeakerphoneOn(enable);
        } else if (!getBrandString().equals("Huawei") || !getModelString().equals("HUAWEIP6-C00")) {
            String dm = android.os.Build.MODEL;
            // The raw model is checked with its spaces removed, so any device reporting HUAWEI
            // P6-U06 takes the MODE_NORMAL path at the end of this block.
            if (!dm.replaceAll(" ", "").equals("HUAWEIP6-U06")) {
                if (getBrandString().equals("Lenovo") && getModelString().equals("LenovoA788t")) {
                    mgr.setMode(android.media.AudioManager.MODE_IN_CALL);
                    mgr.setSpeakerphoneOn(enable);
                } else if (getBrandString().equals("Lenovo") && getModelString().equals("LenovoA760")) {
                    mgr.setMode(android.media.AudioManager.MODE_IN_CALL);
                    mgr.setSpeakerphoneOn(enable);
                } else if (getBrandString().equals("Huawei") && (getModelString().equals("U9200") || getModelString().equalsIgnoreCase("HUAWEIY300-0000"))) {
                    // For these Huawei models, the speaker path uses MODE_NORMAL. The earpiece
                    // path clears the flag first and then applies this device's start-call mode
                    // through SetAudioMode.
                    if (enable) {
                        mgr.setMode(android.media.AudioManager.MODE_NORMAL);
                        mgr.setSpeakerphoneOn(enable);
                    } else {
                        mgr.setSpeakerphoneOn(enable);
                        SetAudioMode(mgr, true);
                    }

                } else if (getModelString().equalsIgnoreCase("MI2") || getModelString().equalsIgnoreCase("MI2S") || dm.replace(" ", "").equalsIgnoreCase("HMNOTE1LTETD")) {
                    // SetAudioMode(mgr, true) applies the device's start-call entry from its
                    // table. For a model with no entry it keeps the current mode, so only the
                    // speakerphone flag changes.
                    SetAudioMode(mgr, true);
                    mgr.setSpeakerphoneOn(enable);
                } else if (getBrandString().equalsIgnoreCase("Nokia") && getModelString().equalsIgnoreCase("Nokia_X")) {
                    SetAudioMode(mgr, true);
                    mgr.setSpeakerphoneOn(enable);
                } else if (getBrandString().equalsIgnoreCase("ErenEben")) {
                    // ErenEben models other than EBENM1 enter this branch but do nothing, so
                    // neither the mode nor the speakerphone changes.
                    if (getModelString().equalsIgnoreCase("EBENM1")) {
                        mgr.setSpeakerphoneOn(enable);
                        SetAudioMode(mgr, true);
                    }
                } else if (getModelString().equalsIgnoreCase("HUAWEIC8815")) {
                    SetAudioMode(mgr, true);
                    mgr.setSpeakerphoneOn(enable);
                } else if (getBrandString().equalsIgnoreCase("Coolpad")) {
                    SetAudioMode(mgr, true);
                    mgr.setSpeakerphoneOn(enable);
                } else if (getBrandString().equalsIgnoreCase("ZTE")) {
                    SetAudioMode(mgr, true);
                    mgr.setSpeakerphoneOn(enable);
                }

                else {
                    // Every remaining device changes only the speakerphone flag and keeps its
                    // current mode.
                    ECLogger.d(TAG, "Non-Samsung and Samsung 2.2 and up devices:route audio to  back speaker? %b success.  mode = %d", enable, mgr.getMode());
                    mgr.setSpeakerphoneOn(enable);
                }
            } else {
                mgr.setMode(android.media.AudioManager.MODE_NORMAL);
                mgr.setSpeakerphoneOn(enable);
            }
        } else {
            mgr.setMode(android.media.AudioManager.MODE_NORMAL);
            mgr.setSpeakerphoneOn(enable);
        }
    }


    /**
     * Returns a MediaRecorder.AudioSource override for listed models and the given source
     * otherwise. For example, a Lenovo A760 asking for MIC gets VOICE_COMMUNICATION instead.
     */
    public static int getAudioSource(int old_audio_source) {
        int audio_source;
        // MI3W and HUAWEIY310-T10 are matched by model alone, before any brand test.
        if (getModelString().equals("MI3W")) {
            audio_source = android.media.MediaRecorder.AudioSource.VOICE_CALL;
        } else if (getModelString().equals("HUAWEIY310-T10")) {
            audio_source = android.media.MediaRecorder.AudioSource.VOICE_CALL;
        } else if (getBrandString().equals("Lenovo")) {
            if (getModelString().equals("LenovoA788t")) {
                audio_source = android.media.MediaRecorder.AudioSource.VOICE_CALL;
            } else if (getModelString().equals("LenovoA760")) {
                audio_source = android.media.MediaRecorder.AudioSource.VOICE_COMMUNICATION;
            } else {
                audio_source = old_audio_source;
            }
        } else {
            audio_source = old_audio_source;
        }
        ECLogger.d(TAG, "getAudioSource: changed old =  %d  new = %d", old_audio_source, audio_source);
        return audio_source;
    }

    /**
     * Falls back to an empty string when Build.BOARD is null.
     */
    private static String getBoardString() {
        String board = android.os.Build.BOARD;
        return (board != null) ? board : "";
    }

    /**
     * Returns Build.BRAND as reported, with no null check or trimming, so every brand comparison
     * works on its exact text.
     */
    private static String getBrandString() {
        return android.os.Build.BRAND;
    }

    /**
     * Returns old_channel_config unless audio_jni is true and the brand is exactly Lenovo. In that
     * case Lenovo A788t and A820e get CHANNEL_IN_MONO.
     */
    public static int getChannelConfig(int old_channel_config, boolean audio_jni) {
        int channel_config = old_channel_config;
        if (audio_jni) {
            if (getBrandString().equals("Lenovo")) {
                if (getModelString().equals("LenovoA788t")) {
                    channel_config = android.media.AudioFormat.CHANNEL_IN_MONO;
                } else if (getModelString().equals("LenovoA820e")) {
                    channel_config = android.media.AudioFormat.CHANNEL_IN_MONO;
                } else if (getModelString().equals("ZTEU793")) {
                    channel_config = android.media.AudioFormat.CHANNEL_IN_MONO;
                } else if (getModelString().equals("ZTEU950")) {
                    channel_config = android.media.AudioFormat.CHANNEL_IN_MONO;
                }
            }
        }
        ECLogger.d(TAG, "GetChannelConfig: changed. old = %d  new = %d ", old_channel_config, channel_config);
        return channel_config;
    }

    /**
     * Replaces a null Build.MODEL with an empty string and removes every space, so model
     * comparisons in this class use forms such as MI2S or HUAWEIP6-C00.
     */
    private static String getModelString() {
        String ret;

        if (android.os.Build.MODEL == null) {
            ret = "";
        } else {
            ret = android.os.Build.MODEL;
        }
        ret = ret.replaceAll(" ", "");
        return ret;
    }

    /**
     * Treats receiveDevice as the default rate and returns it unless bFlag is true and the device
     * is listed. For example, a Lenovo A788t passing 44100 gets 8000.
     */
    public static int getSampleRate(int receiveDevice, boolean bFlag) {
        int ireturn = receiveDevice;
        if (bFlag) {
            if (getBrandString().equalsIgnoreCase("Huawei")) {
                if (getModelString().equals("HUAWEIG520-0000") || getModelString().equals("HUAWEIC8813Q")
                        || getModelString().equals("HUAWEIG610-C00")
                        || getModelString().equals("HUAWEIC8815")) {
                    ireturn = 16000;
                } else {
                    // Unlisted Huawei models return the input straight away.
                    return receiveDevice;
                }
            } else if (getBrandString().equalsIgnoreCase("Nokia")) {
                if (getModelString().equals("Nokia_X")) {
                    ireturn = 16000;
                }
            } else if (getBrandString().equals("Lenovo")) {
                if (getModelString().equals("LenovoA788t")) {
                    ireturn = 8000;
                }
                if (getModelString().equals("LenovoA760")) {
                    ireturn = 16000;
                }
            } else {
                // Any brand not matched above reaches this block. Models named Coolpad5891 and
                // Coolpad5950 get 16000 whatever their brand, while Coolpad5890 also needs the
                // Coolpad brand.
                if (getBrandString().equalsIgnoreCase("Coolpad")) {
                    if (getModelString().equals("Coolpad5890")) {
                        ireturn = 16000;
                    }
                }
                if (getModelString().equals("Coolpad5891")) {
                    ireturn =  16000;
                } else if (getModelString().equals("Coolpad5950")) {
                    ireturn =  16000;
                }
            }
        } else {
            return ireturn;
        }
        return ireturn;
    }

    /**
     * Parses the string field Build.VERSION.SDK. Integer.parseInt throws NumberFormatException if
     * that text is not a plain integer.
     */
    private static int getSdkApiLevel() {
        return Integer.parseInt(android.os.Build.VERSION.SDK);
    }

    /**
     * Returns STREAM_SYSTEM for the listed Motorola, Huawei and Lenovo models and
     * old_audio_stream_type for every other device. The brand tests here ignore case.
     */
    public static int getStreamType(int old_audio_stream_type) {
        boolean bMotorola = getBrandString().equalsIgnoreCase("motorola");
        int audio_stream_type;
        if (bMotorola) {
            if (getModelString().equals("MOT-XT788")) {
                audio_stream_type = android.media.AudioManager.STREAM_SYSTEM;
            } else {
                audio_stream_type = old_audio_stream_type;
            }
        } else if (getBrandString().equalsIgnoreCase("Huawei")) {
            if (getModelString().equals("HUAWEIC8813Q")) {
                audio_stream_type = android.media.AudioManager.STREAM_SYSTEM;
            } else if (getModelString().equals("HUAWEIY300-0000")) {
                audio_stream_type = android.media.AudioManager.STREAM_SYSTEM;
            } else if (getModelString().equals("HUAWEIG520-0000")) {
                audio_stream_type = android.media.AudioManager.STREAM_SYSTEM;
            } else if (getModelString().equals("HUAWEIC8813")) {
                audio_stream_type = android.media.AudioManager.STREAM_SYSTEM;
            } else {
                audio_stream_type = old_audio_stream_type;
            }
        } else if (getBrandString().equalsIgnoreCase("Lenovo")) {
            if (getModelString().equals("LenovoA788t")) {
                audio_stream_type = android.media.AudioManager.STREAM_SYSTEM;
            } else if (getModelString().equals("LenovoA820e")) {
                audio_stream_type = android.media.AudioManager.STREAM_SYSTEM;
            } else if (getBrandString().equalsIgnoreCase("innos_smartphone")) {
                audio_stream_type = android.media.AudioManager.STREAM_SYSTEM;
            } else {
                audio_stream_type = old_audio_stream_type;
            }
        } else {
            audio_stream_type = old_audio_stream_type;
        }
        ECLogger.d(TAG, "GetStreamType: changed. old = %d  new = %d", old_audio_stream_type, audio_stream_type);
        return audio_stream_type;
    }
}
