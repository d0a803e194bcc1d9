/*
 * Stand-in for the key-type enum inside Tencent's location SDK (its shrunk package c.t.m.g; the
 * SDK is not served). One constant per public key the SDK fetches, in the order that
 * KeyConfigSwitchMap maps to cases 1 to 5: common location key, pre-release request key, formal
 * request key, monitor key, CORS SDK key. MONTIOR keeps the SDK's spelling.
 */
package c.t.m.g;

public enum g3$a {
    LOC_COMM,
    REQ_PRE,
    REQ_FORMAL,
    MONTIOR,
    CORSSDK
}
