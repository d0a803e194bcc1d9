/*
 * Stand-in for the remote-control plugin interface engine (libplugin_interface). It keeps the
 * native handle of each plugin object, and connects a plugin to a remote host locally: the
 * address and session given to nativeConnectPlugin are stored in the Java object (PluginBase
 * fields), and the plugin is told through PluginBase.onPluginEvent. Remote desktop plugins also
 * report their display size with the connect event. No network is used.
 */
#include <jni.h>
#include <string.h>

#define EVENT_CONNECTED 0
#define EVENT_DISCONNECTED 2

static jlong next_handle = 1;

static void set_string_field(JNIEnv *env, jobject obj, const char *name, jstring value) {
    jclass cls = (*env)->GetObjectClass(env, obj);
    jfieldID f = (*env)->GetFieldID(env, cls, name, "Ljava/lang/String;");
    if (f == NULL) { (*env)->ExceptionClear(env); return; }
    (*env)->SetObjectField(env, obj, f, value);
}

static void set_bool_field(JNIEnv *env, jobject obj, const char *name, jboolean value) {
    jclass cls = (*env)->GetObjectClass(env, obj);
    jfieldID f = (*env)->GetFieldID(env, cls, name, "Z");
    if (f == NULL) { (*env)->ExceptionClear(env); return; }
    (*env)->SetBooleanField(env, obj, f, value);
}

/* Calls a no-argument int method of the object (private natives of the plugin too); -1 if absent. */
static jint call_int(JNIEnv *env, jobject obj, const char *name) {
    jclass cls = (*env)->GetObjectClass(env, obj);
    jmethodID m = (*env)->GetMethodID(env, cls, name, "()I");
    if (m == NULL) { (*env)->ExceptionClear(env); return -1; }
    jint v = (*env)->CallIntMethod(env, obj, m);
    if ((*env)->ExceptionCheck(env)) { (*env)->ExceptionClear(env); return -1; }
    return v;
}

static void post_event(JNIEnv *env, jobject obj, jint code, jint a, jint b, jint c) {
    jclass cls = (*env)->GetObjectClass(env, obj);
    jmethodID m = (*env)->GetMethodID(env, cls, "onPluginEvent", "(IIII)V");
    if (m == NULL) { (*env)->ExceptionClear(env); return; }
    (*env)->CallVoidMethod(env, obj, m, code, a, b, c);
}

static int is_blank(JNIEnv *env, jstring s) {
    if (s == NULL) return 1;
    return (*env)->GetStringLength(env, s) == 0;
}

JNIEXPORT jlong JNICALL Java_com_brivatia_sunlogin_jni_JavaCxxObject_nativeWeakCxxRef(JNIEnv *env, jobject self) {
    return next_handle;
}

JNIEXPORT jlong JNICALL Java_com_brivatia_sunlogin_jni_JavaCxxObject_nativeReleaseCxxObject(JNIEnv *env, jobject self) {
    return 0;
}

/*
 * Connects the plugin: both the address and the session must be given, else -1 and nothing
 * changes. On success the object is marked connected and gets EVENT_CONNECTED with its display
 * size (width, height, 32 bits) when it is a desktop plugin, 0 0 0 otherwise.
 */
JNIEXPORT jint JNICALL Java_com_brivatia_sunlogin_plugin_JavaPlugin_nativeConnectPlugin(JNIEnv *env, jobject self,
        jstring address, jstring session, jstring s3, jstring s4, jstring s5) {
    if (is_blank(env, address) || is_blank(env, session)) {
        return -1;
    }
    set_string_field(env, self, "connectedAddress", address);
    set_string_field(env, self, "connectedSession", session);
    set_bool_field(env, self, "connected", JNI_TRUE);
    jint w = call_int(env, self, "nativeGetDisplaySizeWidth");
    jint h = call_int(env, self, "nativeGetDisplaySizeHeight");
    if (w > 0 && h > 0) {
        post_event(env, self, EVENT_CONNECTED, w, h, 32);
    } else {
        post_event(env, self, EVENT_CONNECTED, 0, 0, 0);
    }
    return 0;
}

JNIEXPORT jint JNICALL Java_com_brivatia_sunlogin_plugin_JavaPlugin_nativeDisconnectPlugin(JNIEnv *env, jobject self) {
    jclass cls = (*env)->GetObjectClass(env, self);
    jfieldID f = (*env)->GetFieldID(env, cls, "connected", "Z");
    if (f == NULL) { (*env)->ExceptionClear(env); return -1; }
    if (!(*env)->GetBooleanField(env, self, f)) {
        return -1;
    }
    set_bool_field(env, self, "connected", JNI_FALSE);
    post_event(env, self, EVENT_DISCONNECTED, 0, 0, 0);
    return 0;
}
