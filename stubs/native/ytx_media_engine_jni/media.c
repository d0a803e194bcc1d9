/*
 * Stand-in for the live media engine (libytx_media_engine_jni) behind
 * com.yuntongxun.media.YtxMediaEngine. A loopback "media server" lives inside it: a stream that
 * an engine pushes is published under its URL with the pushed video size; another engine pulling
 * that URL gets it (its size first), and is told when the pusher stops. Pulling a URL nobody
 * pushes fails. Camera capture reports its start and stop. No audio or video data flows. Results
 * reach each engine's listener (its m_rtcListener field) on an engine thread; code 0 is success.
 */
#include <jni.h>
#include <pthread.h>
#include <stdarg.h>
#include <stdio.h>
#include <stdlib.h>
#include <string.h>
#include <unistd.h>

#define MAX_STREAMS 32
#define MAX_PULLERS 16
#define URL_LEN 512

#define CODE_NO_STREAM 1
#define OPTION_STREAM_STARTED 0
#define OPTION_STREAM_FAILED 1
#define OPTION_STREAM_ENDED 2

typedef struct {
    int used;
    char url[URL_LEN];
    jobject pusher;              /* global ref of the pushing engine */
    int width, height;
    jobject pullers[MAX_PULLERS];
} stream_t;

static pthread_mutex_t lock = PTHREAD_MUTEX_INITIALIZER;
static stream_t streams[MAX_STREAMS];

/* ---- engine thread ---- */

enum { EV_PUSH_NOTIFY, EV_PULL_DONE, EV_PULL_STOP_DONE, EV_PULL_NOTIFY, EV_VIDEO_INFO, EV_CAPTURE_START, EV_CAPTURE_STOP };

typedef struct event {
    jobject engine;
    int kind, a, b;
    char *url, *text;
    struct event *next;
} event_t;

static JavaVM *jvm;
static pthread_mutex_t qlock = PTHREAD_MUTEX_INITIALIZER;
static pthread_cond_t qcond = PTHREAD_COND_INITIALIZER;
static event_t *head, *tail;
static int started;

JNIEXPORT jint JNICALL JNI_OnLoad(JavaVM *vm, void *reserved) {
    jvm = vm;
    return JNI_VERSION_1_6;
}

static void call(JNIEnv *env, jobject l, const char *name, const char *sig, ...) {
    jclass cls = (*env)->GetObjectClass(env, l);
    jmethodID m = (*env)->GetMethodID(env, cls, name, sig);
    if (m == NULL) { (*env)->ExceptionClear(env); return; }
    va_list args;
    va_start(args, sig);
    (*env)->CallVoidMethodV(env, l, m, args);
    va_end(args);
    if ((*env)->ExceptionCheck(env)) (*env)->ExceptionClear(env);
}

static void deliver(JNIEnv *env, event_t *e) {
    jclass ecls = (*env)->GetObjectClass(env, e->engine);
    jfieldID f = (*env)->GetFieldID(env, ecls, "m_rtcListener", "Lcom/yuntongxun/media/YtxMediaEngine$RtcListener;");
    if (f == NULL) { (*env)->ExceptionClear(env); return; }
    jobject l = (*env)->GetObjectField(env, e->engine, f);
    if (l == NULL) return;
    jstring url = e->url ? (*env)->NewStringUTF(env, e->url) : NULL;
    jstring text = e->text ? (*env)->NewStringUTF(env, e->text) : NULL;
    switch (e->kind) {
        case EV_PUSH_NOTIFY: call(env, l, "on_push_stream_notify", "(Ljava/lang/String;ILjava/lang/String;)V", url, e->a, text); break;
        case EV_PULL_DONE: call(env, l, "on_start_pull_stream_done", "(Ljava/lang/String;I)V", url, e->a); break;
        case EV_PULL_STOP_DONE: call(env, l, "on_stop_pull_stream_done", "(Ljava/lang/String;I)V", url, e->a); break;
        case EV_PULL_NOTIFY: call(env, l, "on_pull_stream_notify", "(Ljava/lang/String;ILjava/lang/String;)V", url, e->a, text); break;
        case EV_VIDEO_INFO: call(env, l, "on_pull_stream_video_info_notify", "(Ljava/lang/String;II)V", url, e->a, e->b); break;
        case EV_CAPTURE_START: call(env, l, "on_video_capture_start", "(I)V", e->a); break;
        case EV_CAPTURE_STOP: call(env, l, "on_video_capture_stop", "()V"); break;
    }
    if (url) (*env)->DeleteLocalRef(env, url);
    if (text) (*env)->DeleteLocalRef(env, text);
    (*env)->DeleteLocalRef(env, l);
}

static void *worker(void *arg) {
    JNIEnv *env;
    if ((*jvm)->AttachCurrentThreadAsDaemon(jvm, (void **) &env, NULL) != JNI_OK) return NULL;
    for (;;) {
        pthread_mutex_lock(&qlock);
        while (head == NULL) pthread_cond_wait(&qcond, &qlock);
        event_t *e = head;
        head = e->next;
        if (head == NULL) tail = NULL;
        pthread_mutex_unlock(&qlock);
        usleep(5000);            /* the loopback server's round trip */
        deliver(env, e);
        (*env)->DeleteGlobalRef(env, e->engine);
        free(e->url); free(e->text); free(e);
    }
    return NULL;
}

static void post(JNIEnv *env, jobject engine, int kind, int a, int b, const char *url, const char *text) {
    event_t *e = calloc(1, sizeof *e);
    e->engine = (*env)->NewGlobalRef(env, engine);
    e->kind = kind;
    e->a = a;
    e->b = b;
    e->url = url ? strdup(url) : NULL;
    e->text = text ? strdup(text) : NULL;
    pthread_mutex_lock(&qlock);
    if (!started) {
        pthread_t t;
        pthread_create(&t, NULL, worker, NULL);
        pthread_detach(t);
        started = 1;
    }
    if (tail) tail->next = e; else head = e;
    tail = e;
    pthread_cond_signal(&qcond);
    pthread_mutex_unlock(&qlock);
}

/* ---- helpers (lock held) ---- */

static void copy_utf(JNIEnv *env, jstring s, char *out, size_t size) {
    out[0] = 0;
    if (s == NULL) return;
    const char *c = (*env)->GetStringUTFChars(env, s, NULL);
    snprintf(out, size, "%s", c);
    (*env)->ReleaseStringUTFChars(env, s, c);
}

static int int_field(JNIEnv *env, jobject o, const char *name, int def) {
    if (o == NULL) return def;
    jclass cls = (*env)->GetObjectClass(env, o);
    jfieldID f = (*env)->GetFieldID(env, cls, name, "I");
    if (f == NULL) { (*env)->ExceptionClear(env); return def; }
    return (*env)->GetIntField(env, o, f);
}

static stream_t *find_stream(const char *url) {
    for (int i = 0; i < MAX_STREAMS; i++) if (streams[i].used && strcmp(streams[i].url, url) == 0) return &streams[i];
    return NULL;
}

/* Ends a stream: its pullers hear that it ended (lock held). */
static void end_stream(JNIEnv *env, stream_t *s) {
    for (int i = 0; i < MAX_PULLERS; i++) {
        if (s->pullers[i]) {
            post(env, s->pullers[i], EV_PULL_NOTIFY, OPTION_STREAM_ENDED, 0, s->url, "stream ended");
            (*env)->DeleteGlobalRef(env, s->pullers[i]);
            s->pullers[i] = NULL;
        }
    }
    (*env)->DeleteGlobalRef(env, s->pusher);
    s->pusher = NULL;
    s->used = 0;
}

/* ---- YtxMediaEngine natives ---- */

#define ME(ret, name) JNIEXPORT ret JNICALL Java_com_yuntongxun_media_YtxMediaEngine_##name

ME(void, init)(JNIEnv *env, jobject thiz, jobject ctx, jstring a, jstring b, jstring c) {}

/* Ends what this engine pushes and stops what it pulls. */
ME(void, release)(JNIEnv *env, jobject thiz) {
    pthread_mutex_lock(&lock);
    for (int i = 0; i < MAX_STREAMS; i++) {
        if (!streams[i].used) continue;
        if ((*env)->IsSameObject(env, streams[i].pusher, thiz)) { end_stream(env, &streams[i]); continue; }
        for (int k = 0; k < MAX_PULLERS; k++)
            if (streams[i].pullers[k] && (*env)->IsSameObject(env, streams[i].pullers[k], thiz)) {
                (*env)->DeleteGlobalRef(env, streams[i].pullers[k]);
                streams[i].pullers[k] = NULL;
            }
    }
    pthread_mutex_unlock(&lock);
}

ME(void, setLogConfig)(JNIEnv *env, jobject thiz, jstring file, jlong size) {}

ME(void, pushStream)(JNIEnv *env, jobject thiz, jstring jurl, jobject config, jstring alg) {
    char url[URL_LEN];
    copy_utf(env, jurl, url, sizeof url);
    pthread_mutex_lock(&lock);
    stream_t *s = url[0] ? find_stream(url) : NULL;
    if (url[0] && s == NULL) {
        for (int i = 0; i < MAX_STREAMS; i++) if (!streams[i].used) { s = &streams[i]; break; }
        if (s) {
            memset(s, 0, sizeof *s);
            s->used = 1;
            snprintf(s->url, sizeof s->url, "%s", url);
            s->pusher = (*env)->NewGlobalRef(env, thiz);
        }
    }
    if (s && (*env)->IsSameObject(env, s->pusher, thiz)) {
        s->width = int_field(env, config, "video_max_width", 640);
        s->height = int_field(env, config, "video_max_height", 480);
        post(env, thiz, EV_PUSH_NOTIFY, OPTION_STREAM_STARTED, 0, url, "success");
    } else {
        post(env, thiz, EV_PUSH_NOTIFY, OPTION_STREAM_FAILED, 0, url, url[0] ? "stream busy" : "no url");
    }
    pthread_mutex_unlock(&lock);
}

ME(void, updateSurfaceSize)(JNIEnv *env, jobject thiz, jstring url, jint w, jint h) {}

ME(void, stopPushStream)(JNIEnv *env, jobject thiz, jstring jurl) {
    char url[URL_LEN];
    copy_utf(env, jurl, url, sizeof url);
    pthread_mutex_lock(&lock);
    stream_t *s = find_stream(url);
    if (s && (*env)->IsSameObject(env, s->pusher, thiz)) end_stream(env, s);
    pthread_mutex_unlock(&lock);
}

ME(void, pullStream)(JNIEnv *env, jobject thiz, jstring jurl, jobject config, jstring alg) {
    char url[URL_LEN];
    copy_utf(env, jurl, url, sizeof url);
    pthread_mutex_lock(&lock);
    stream_t *s = find_stream(url);
    int slot = -1;
    if (s) for (int i = 0; i < MAX_PULLERS; i++) if (s->pullers[i] == NULL) { slot = i; break; }
    if (s == NULL || slot < 0) {
        post(env, thiz, EV_PULL_DONE, CODE_NO_STREAM, 0, url, NULL);
        post(env, thiz, EV_PULL_NOTIFY, OPTION_STREAM_FAILED, 0, url, "stream not found");
    } else {
        s->pullers[slot] = (*env)->NewGlobalRef(env, thiz);
        post(env, thiz, EV_VIDEO_INFO, s->width, s->height, url, NULL);
        post(env, thiz, EV_PULL_DONE, 0, 0, url, NULL);
    }
    pthread_mutex_unlock(&lock);
}

ME(void, stopPullStream)(JNIEnv *env, jobject thiz, jstring jurl) {
    char url[URL_LEN];
    copy_utf(env, jurl, url, sizeof url);
    pthread_mutex_lock(&lock);
    stream_t *s = find_stream(url);
    int code = CODE_NO_STREAM;
    if (s) for (int i = 0; i < MAX_PULLERS; i++)
        if (s->pullers[i] && (*env)->IsSameObject(env, s->pullers[i], thiz)) {
            (*env)->DeleteGlobalRef(env, s->pullers[i]);
            s->pullers[i] = NULL;
            code = 0;
        }
    post(env, thiz, EV_PULL_STOP_DONE, code, 0, url, NULL);
    pthread_mutex_unlock(&lock);
}

ME(void, startAudioCapture)(JNIEnv *env, jobject thiz, jobject config) {}

ME(void, stopAudioCapture)(JNIEnv *env, jobject thiz) {}

ME(void, startVideoCapture)(JNIEnv *env, jobject thiz, jobject config) {
    post(env, thiz, EV_CAPTURE_START, 0, 0, NULL, NULL);
}

ME(void, stopVideoCapture)(JNIEnv *env, jobject thiz) {
    post(env, thiz, EV_CAPTURE_STOP, 0, 0, NULL, NULL);
}

ME(void, switchCamera)(JNIEnv *env, jobject thiz) {}

ME(void, muteLocalAudio)(JNIEnv *env, jobject thiz, jstring url, jboolean mute) {}

ME(void, startAudioSpeaker)(JNIEnv *env, jobject thiz) {}

ME(void, stopAudioSpeaker)(JNIEnv *env, jobject thiz) {}

ME(void, startVideoPreview)(JNIEnv *env, jobject thiz, jobject surface) {}

ME(void, stopVideoPreview)(JNIEnv *env, jobject thiz) {}
