/*
 * Static holder for one process-wide VoipCall; getVoip returns null until setVoip is called.
 */
package app.core;

public class VoipHolder {
    private static VoipCall voipObj;

    public static void setVoip(VoipCall voip) {
        voipObj = voip;
    }
    public static VoipCall getVoip() {
        return voipObj;
    }
}
