/*
 * Stand-in for the port-forward engine (libportforward). A connected plugin (PluginBase.connected,
 * set by libplugin_interface) can open channels to ports of the remote host; each channel gets a
 * local address 127.0.0.1:<local port> that is fixed per remote port. Channels are kept in a
 * table; deleting an unknown channel fails. No sockets are opened.
 */
#include <jni.h>
#include <stdio.h>
#include <stdlib.h>

#define MAX_CHANNELS 64

static int channels[MAX_CHANNELS];
static int channel_count = 0;

static int is_connected(JNIEnv *env, jobject self) {
    jclass cls = (*env)->GetObjectClass(env, self);
    jfieldID f = (*env)->GetFieldID(env, cls, "connected", "Z");
    if (f == NULL) { (*env)->ExceptionClear(env); return 0; }
    return (*env)->GetBooleanField(env, self, f) ? 1 : 0;
}

static int parse_port(JNIEnv *env, jstring s) {
    if (s == NULL) return -1;
    const char *c = (*env)->GetStringUTFChars(env, s, NULL);
    char *end = NULL;
    long v = strtol(c, &end, 10);
    int ok = end != c && *end == 0 && v >= 0 && v <= 65535;
    (*env)->ReleaseStringUTFChars(env, s, c);
    return ok ? (int) v : -1;
}

static int find(int port) {
    for (int i = 0; i < channel_count; i++) if (channels[i] == port) return i;
    return -1;
}

#define JNI_FN(ret, name) JNIEXPORT ret JNICALL Java_com_brivatia_sunlogin_plugin_portforward_PortForwardJni_##name

JNI_FN(jint, nativeCreateCxxObject)(JNIEnv *env, jobject self) {
    channel_count = 0;
    return 2;
}

/* Local address of the channel to the remote port, or null when not connected or the port is bad. */
JNI_FN(jstring, nativeNewChannel)(JNIEnv *env, jobject self, jstring remotePort) {
    int port = parse_port(env, remotePort);
    if (!is_connected(env, self) || port < 0) return NULL;
    if (find(port) < 0) {
        if (channel_count == MAX_CHANNELS) return NULL;
        channels[channel_count++] = port;
    }
    char buf[32];
    snprintf(buf, sizeof buf, "127.0.0.1:%d", 40000 + port % 20000);
    return (*env)->NewStringUTF(env, buf);
}

JNI_FN(jboolean, nativeDeleteChannel)(JNIEnv *env, jobject self, jstring remotePort) {
    int i = find(parse_port(env, remotePort));
    if (i < 0) return JNI_FALSE;
    channels[i] = channels[--channel_count];
    return JNI_TRUE;
}

JNI_FN(jboolean, nativeDeleteAllChannel)(JNIEnv *env, jobject self) {
    int had = channel_count > 0;
    channel_count = 0;
    return had ? JNI_TRUE : JNI_FALSE;
}
