/*
 * Stand-in for the remote-desktop engine (libremote_desktop). Instead of a remote host it keeps a
 * local desktop picture that is made from its input: the session name chooses the wallpaper
 * colour, the screen index tints it, typed keys and strings appear as coloured blocks in a
 * window, the mouse pointer is drawn where the last mouse event put it, left clicks and touches
 * leave marks. nativeGetBitmap returns the picture as an ARGB_8888 android.graphics.Bitmap while
 * the plugin is connected (PluginBase.connected, set by libplugin_interface), null otherwise.
 * After each input the Java side is told through PluginBase.onPluginEvent(1, ...). Connecting
 * with another session starts from a fresh desktop; the same session finds its desktop as left.
 */
#include <jni.h>
#include <stdlib.h>
#include <string.h>

#define EVENT_FRAME_UPDATED 1
#define LONG_SIDE 640
#define SHORT_SIDE 400
#define MAX_MARKS 256
#define MAX_TEXT 512
#define SCREEN_COUNT 2

typedef struct { int x, y; unsigned int color; } Mark;

static int rotated = 0;          /* portrait when set */
static int screen_index = 0;
static int control_enabled = 0;
static int cursor_x = -1, cursor_y = -1;
static Mark marks[MAX_MARKS];
static int mark_count = 0;
static unsigned int text[MAX_TEXT];
static int text_len = 0;
static int restarts = 0;

static int width(void) { return rotated ? SHORT_SIDE : LONG_SIDE; }
static int height(void) { return rotated ? LONG_SIDE : SHORT_SIDE; }

static unsigned int session_hash(JNIEnv *env, jobject self);

static unsigned int current_session = 0;

static int is_connected(JNIEnv *env, jobject self) {
    jclass cls = (*env)->GetObjectClass(env, self);
    jfieldID f = (*env)->GetFieldID(env, cls, "connected", "Z");
    if (f == NULL) { (*env)->ExceptionClear(env); return 0; }
    if (!(*env)->GetBooleanField(env, self, f)) return 0;
    /* A new session starts from a fresh desktop: first screen, no marks, no text, no pointer. */
    unsigned int hs = session_hash(env, self);
    if (hs != current_session) {
        current_session = hs;
        rotated = 0; screen_index = 0;
        cursor_x = cursor_y = -1; mark_count = 0; text_len = 0; restarts = 0;
    }
    return 1;
}

static unsigned int session_hash(JNIEnv *env, jobject self) {
    jclass cls = (*env)->GetObjectClass(env, self);
    jfieldID f = (*env)->GetFieldID(env, cls, "connectedSession", "Ljava/lang/String;");
    if (f == NULL) { (*env)->ExceptionClear(env); return 0; }
    jstring s = (jstring) (*env)->GetObjectField(env, self, f);
    if (s == NULL) return 0;
    const char *c = (*env)->GetStringUTFChars(env, s, NULL);
    unsigned int h = 2166136261u;
    for (const char *p = c; *p; p++) { h ^= (unsigned char) *p; h *= 16777619u; }
    (*env)->ReleaseStringUTFChars(env, s, c);
    return h;
}

static void frame_updated(JNIEnv *env, jobject self) {
    jclass cls = (*env)->GetObjectClass(env, self);
    jmethodID m = (*env)->GetMethodID(env, cls, "onPluginEvent", "(IIII)V");
    if (m == NULL) { (*env)->ExceptionClear(env); return; }
    (*env)->CallVoidMethod(env, self, m, EVENT_FRAME_UPDATED, width(), height(), 32);
}

static int inside(int x, int y) { return x >= 0 && y >= 0 && x < width() && y < height(); }

static void add_mark(int x, int y, unsigned int color) {
    if (!inside(x, y)) return;
    if (mark_count == MAX_MARKS) {
        memmove(marks, marks + 1, sizeof(Mark) * (MAX_MARKS - 1));
        mark_count--;
    }
    marks[mark_count].x = x;
    marks[mark_count].y = y;
    marks[mark_count].color = color;
    mark_count++;
}

static void add_char(unsigned int c) {
    if (text_len < MAX_TEXT) text[text_len++] = c;
}

static void fill(jint *px, int w, int h, int x0, int y0, int x1, int y1, unsigned int color) {
    if (x0 < 0) x0 = 0;
    if (y0 < 0) y0 = 0;
    if (x1 > w) x1 = w;
    if (y1 > h) y1 = h;
    for (int y = y0; y < y1; y++)
        for (int x = x0; x < x1; x++)
            px[y * w + x] = (jint) color;
}

static unsigned int char_color(unsigned int c) {
    return 0xFF000000u | ((c * 2654435761u) & 0x00FFFFFFu) | 0x00202020u;
}

/* Paints the whole picture from the current state. */
static void paint(JNIEnv *env, jobject self, jint *px) {
    int w = width(), h = height();
    unsigned int hs = session_hash(env, self);
    unsigned int wall = 0xFF000000u | ((hs & 0x7F7F7Fu) ^ (screen_index ? 0x00400000u : 0));
    fill(px, w, h, 0, 0, w, h, wall);
    fill(px, w, h, 0, h - 24, w, h, 0xFF202020u);                 /* task bar */
    fill(px, w, h, 4, h - 20, 20, h - 4, 0xFF1E88E5u);            /* start button */
    for (int i = 0; i <= restarts && i < 8; i++)                  /* one tray dot per session start */
        fill(px, w, h, w - 12 - i * 10, h - 16, w - 6 - i * 10, h - 8, 0xFF43A047u);
    int wx0 = w / 8, wy0 = h / 8, wx1 = w - w / 8, wy1 = h - h / 4;
    fill(px, w, h, wx0, wy0, wx1, wy1, 0xFFF5F5F5u);                /* window */
    fill(px, w, h, wx0, wy0, wx1, wy0 + 16, control_enabled ? 0xFF3949ABu : 0xFF9E9E9Eu);
    int col = 0, row = 0, per_row = (wx1 - wx0 - 16) / 10;
    for (int i = 0; i < text_len; i++) {
        int x = wx0 + 8 + col * 10, y = wy0 + 24 + row * 16;
        if (y + 12 > wy1) break;
        fill(px, w, h, x, y, x + 8, y + 12, char_color(text[i]));
        if (++col == per_row) { col = 0; row++; }
    }
    for (int i = 0; i < mark_count; i++)
        fill(px, w, h, marks[i].x - 5, marks[i].y - 5, marks[i].x + 5, marks[i].y + 5, marks[i].color);
    if (inside(cursor_x, cursor_y))
        fill(px, w, h, cursor_x - 3, cursor_y - 3, cursor_x + 3, cursor_y + 3, 0xFFFFFFFFu);
}

#define JNI_FN(ret, name) JNIEXPORT ret JNICALL Java_com_brivatia_sunlogin_plugin_remotedesktop_RemoteDesktopJni_##name

JNI_FN(jint, nativeCreateCxxObject)(JNIEnv *env, jobject self) {
    rotated = 0; screen_index = 0; control_enabled = 0;
    cursor_x = cursor_y = -1; mark_count = 0; text_len = 0; restarts = 0;
    return 1;
}

JNI_FN(jobject, nativeGetBitmap)(JNIEnv *env, jobject self) {
    if (!is_connected(env, self)) return NULL;
    int w = width(), h = height();
    jint *px = (jint *) malloc(sizeof(jint) * w * h);
    if (px == NULL) return NULL;
    paint(env, self, px);
    jintArray arr = (*env)->NewIntArray(env, w * h);
    (*env)->SetIntArrayRegion(env, arr, 0, w * h, px);
    free(px);
    jclass cfgCls = (*env)->FindClass(env, "android/graphics/Bitmap$Config");
    jfieldID argb = (*env)->GetStaticFieldID(env, cfgCls, "ARGB_8888", "Landroid/graphics/Bitmap$Config;");
    jobject cfg = (*env)->GetStaticObjectField(env, cfgCls, argb);
    jclass bmpCls = (*env)->FindClass(env, "android/graphics/Bitmap");
    jmethodID create = (*env)->GetStaticMethodID(env, bmpCls, "createBitmap",
            "([IIILandroid/graphics/Bitmap$Config;)Landroid/graphics/Bitmap;");
    return (*env)->CallStaticObjectMethod(env, bmpCls, create, arr, w, h, cfg);
}

JNI_FN(jint, nativeGetScreenIndex)(JNIEnv *env, jobject self) { return screen_index; }
JNI_FN(jint, nativeGetScreenCount)(JNIEnv *env, jobject self) { return is_connected(env, self) ? SCREEN_COUNT : 0; }
JNI_FN(jint, nativeGetDisplaySizeWidth)(JNIEnv *env, jobject self) { return width(); }
JNI_FN(jint, nativeGetDisplaySizeHeight)(JNIEnv *env, jobject self) { return height(); }

JNI_FN(jboolean, nativeSwitchScreen)(JNIEnv *env, jobject self, jint i) {
    if (!is_connected(env, self) || i < 0 || i >= SCREEN_COUNT) return JNI_FALSE;
    screen_index = i;
    frame_updated(env, self);
    return JNI_TRUE;
}

JNI_FN(jboolean, nativeSwitchUser)(JNIEnv *env, jobject self, jstring user, jint i) {
    return is_connected(env, self) ? JNI_TRUE : JNI_FALSE;
}

JNI_FN(jboolean, nativeEnableControl)(JNIEnv *env, jobject self, jboolean z) {
    control_enabled = z ? 1 : 0;
    if (is_connected(env, self)) frame_updated(env, self);
    return JNI_TRUE;
}

/* Two remote users: the console and one remote session. */
JNI_FN(jobjectArray, nativeEnumUsers)(JNIEnv *env, jobject self) {
    jclass cls = (*env)->FindClass(env, "com/brivatia/sunlogin/plugin/remotedesktop/UserItem");
    int n = is_connected(env, self) ? 2 : 0;
    jobjectArray arr = (*env)->NewObjectArray(env, n, cls, NULL);
    jmethodID ctor = (*env)->GetMethodID(env, cls, "<init>", "()V");
    for (int i = 0; i < n; i++)
        (*env)->SetObjectArrayElement(env, arr, i, (*env)->NewObject(env, cls, ctor));
    return arr;
}

JNI_FN(jboolean, nativeRestartRemote)(JNIEnv *env, jobject self) {
    if (!is_connected(env, self)) return JNI_FALSE;
    mark_count = 0; text_len = 0; cursor_x = cursor_y = -1; restarts++;
    frame_updated(env, self);
    return JNI_TRUE;
}

JNI_FN(jboolean, nativeShutdownRemote)(JNIEnv *env, jobject self) {
    if (!is_connected(env, self)) return JNI_FALSE;
    mark_count = 0; text_len = 0;
    frame_updated(env, self);
    return JNI_TRUE;
}

JNI_FN(jboolean, nativeRotateClientScreen)(JNIEnv *env, jobject self) {
    rotated = !rotated;
    mark_count = 0;
    if (is_connected(env, self)) frame_updated(env, self);
    return JNI_TRUE;
}

static jboolean input(JNIEnv *env, jobject self) {
    if (!is_connected(env, self) || !control_enabled) return JNI_FALSE;
    frame_updated(env, self);
    return JNI_TRUE;
}

static void add_string(JNIEnv *env, jstring s) {
    if (s == NULL) return;
    const jchar *c = (*env)->GetStringChars(env, s, NULL);
    jsize n = (*env)->GetStringLength(env, s);
    for (jsize i = 0; i < n; i++) add_char(c[i]);
    (*env)->ReleaseStringChars(env, s, c);
}

JNI_FN(jboolean, nativeSendHotKeyMessage)(JNIEnv *env, jobject self, jstring a, jstring b) {
    if (!is_connected(env, self) || !control_enabled) return JNI_FALSE;
    add_char('[');
    add_string(env, a);
    add_string(env, b);
    add_char(']');
    return input(env, self);
}

JNI_FN(jboolean, nativeSendKeyDown)(JNIEnv *env, jobject self, jstring key, jint i) {
    if (!is_connected(env, self) || !control_enabled) return JNI_FALSE;
    add_string(env, key);
    return input(env, self);
}

JNI_FN(jboolean, nativeSendKeyUp)(JNIEnv *env, jobject self, jstring key, jint i) {
    return input(env, self);
}

JNI_FN(jboolean, nativeSendStringMessage)(JNIEnv *env, jobject self, jstring msg, jint i) {
    if (!is_connected(env, self) || !control_enabled) return JNI_FALSE;
    add_string(env, msg);
    return input(env, self);
}

JNI_FN(jboolean, nativeSendWinL)(JNIEnv *env, jobject self) {
    if (!is_connected(env, self) || !control_enabled) return JNI_FALSE;
    text_len = 0; mark_count = 0;
    return input(env, self);
}

static jboolean pointer(JNIEnv *env, jobject self, int x, int y, unsigned int mark) {
    if (!is_connected(env, self) || !control_enabled) return JNI_FALSE;
    if (inside(x, y)) { cursor_x = x; cursor_y = y; }
    if (mark) add_mark(x, y, mark);
    return input(env, self);
}

JNI_FN(jboolean, nativeSendMouseMove)(JNIEnv *env, jobject self, jstring s, jint x, jint y, jboolean z) { return pointer(env, self, x, y, 0); }
JNI_FN(jboolean, nativeSendMouseHover)(JNIEnv *env, jobject self, jstring s, jint x, jint y, jboolean z) { return pointer(env, self, x, y, 0); }
JNI_FN(jboolean, nativeSendMouseLBDown)(JNIEnv *env, jobject self, jstring s, jint x, jint y, jboolean z) { return pointer(env, self, x, y, 0xFFE53935u); }
JNI_FN(jboolean, nativeSendMouseLBUp)(JNIEnv *env, jobject self, jstring s, jint x, jint y, jboolean z) { return pointer(env, self, x, y, 0); }
JNI_FN(jboolean, nativeSendMouseRBDown)(JNIEnv *env, jobject self, jstring s, jint x, jint y, jboolean z) { return pointer(env, self, x, y, 0xFFFB8C00u); }
JNI_FN(jboolean, nativeSendMouseRBUp)(JNIEnv *env, jobject self, jstring s, jint x, jint y, jboolean z) { return pointer(env, self, x, y, 0); }
JNI_FN(jboolean, nativeSendMouseWheel)(JNIEnv *env, jobject self, jstring s, jint x, jint y, jint d, jboolean z) { return pointer(env, self, x, y, 0); }
JNI_FN(jboolean, nativeSendMouseHWheel)(JNIEnv *env, jobject self, jstring s, jint x, jint y, jint d, jboolean z) { return pointer(env, self, x, y, 0); }

/* A finger down (third argument non-zero) leaves a green mark; moves and ups only move the pointer. */
JNI_FN(jboolean, nativeSendSingleTouch)(JNIEnv *env, jobject self, jint x, jint y, jint down, jint id) {
    return pointer(env, self, x, y, down ? 0xFF43A047u : 0);
}
