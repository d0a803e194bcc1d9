/*
 * Stand-in for the remote sound engine (libsoundchat): capturing the remote host's sound starts
 * only on a connected plugin (PluginBase.connected) and stops only while it runs. No audio is
 * produced.
 */
#include <jni.h>

static int capturing = 0;

static int is_connected(JNIEnv *env, jobject self) {
    jclass cls = (*env)->GetObjectClass(env, self);
    jfieldID f = (*env)->GetFieldID(env, cls, "connected", "Z");
    if (f == NULL) { (*env)->ExceptionClear(env); return 0; }
    return (*env)->GetBooleanField(env, self, f) ? 1 : 0;
}

#define JNI_FN(ret, name) JNIEXPORT ret JNICALL Java_com_brivatia_sunlogin_plugin_remotesoundchat_RemoteSoundChatJni_##name

JNI_FN(jint, nativeCreateCxxObject)(JNIEnv *env, jobject self) {
    capturing = 0;
    return 3;
}

JNI_FN(jboolean, nativeStartCaptureRemoteSound)(JNIEnv *env, jobject self) {
    if (!is_connected(env, self) || capturing) return JNI_FALSE;
    capturing = 1;
    return JNI_TRUE;
}

JNI_FN(jboolean, nativeStopCaptureRemoteSound)(JNIEnv *env, jobject self) {
    if (!capturing) return JNI_FALSE;
    capturing = 0;
    return JNI_TRUE;
}
