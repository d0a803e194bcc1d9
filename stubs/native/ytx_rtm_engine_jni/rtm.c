/*
 * Stand-in for the real-time messaging engine (libytx_rtm_engine_jni) behind
 * com.yuntongxun.ytxrtmengine.YtxRtmEngine. A loopback "server" lives inside it: each engine
 * object that init logged in is a connected account; rooms are keyed by their multicast address
 * and keep the accounts that joined them. A room message is delivered to every other account in
 * the room. Results and events reach each engine's listener (its m_rtmListener field) on an
 * engine thread, as the real engine's do; error 0 means success.
 */
#include <jni.h>
#include <pthread.h>
#include <stdio.h>
#include <stdlib.h>
#include <string.h>
#include <unistd.h>

#define ERR_NOT_LOGGED_IN 1
#define ERR_NOT_IN_ROOM 2
#define ERR_FULL 3
#define ERR_BAD_ARGS 4

#define MAX_ENGINES 32
#define MAX_ROOMS 64
#define ID_LEN 128
#define MSG_LEN 8192

typedef struct {
    jobject engine;              /* global ref of the YtxRtmEngine, NULL when the slot is free */
    char account[ID_LEN];
} session_t;

typedef struct {
    char key[ID_LEN];
    int members[MAX_ENGINES];    /* session index + 1, 0 for none */
    int used;
} room_t;

static pthread_mutex_t lock = PTHREAD_MUTEX_INITIALIZER;
static session_t sessions[MAX_ENGINES];
static room_t rooms[MAX_ROOMS];

/* ---- engine thread ---- */

enum { EV_CONNECT, EV_MEMBERS, EV_MSG, EV_LEAVE, EV_CHANGE };

typedef struct event {
    jobject engine;              /* own global ref, deleted after delivery */
    int kind, error;
    char *room, *a, *b;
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

static void deliver(JNIEnv *env, event_t *e) {
    jclass ecls = (*env)->GetObjectClass(env, e->engine);
    jfieldID f = (*env)->GetFieldID(env, ecls, "m_rtmListener", "Lcom/yuntongxun/ytxrtmengine/YtxRtmEngine$RtmListener;");
    if (f == NULL) { (*env)->ExceptionClear(env); return; }
    jobject l = (*env)->GetObjectField(env, e->engine, f);
    if (l == NULL) return;
    jclass lcls = (*env)->GetObjectClass(env, l);
    jstring room = e->room ? (*env)->NewStringUTF(env, e->room) : NULL;
    jstring a = e->a ? (*env)->NewStringUTF(env, e->a) : NULL;
    jstring b = e->b ? (*env)->NewStringUTF(env, e->b) : NULL;
    jmethodID m;
    switch (e->kind) {
        case EV_CONNECT:
            m = (*env)->GetMethodID(env, lcls, "on_room_connect_done", "(Ljava/lang/String;I)V");
            if (m) (*env)->CallVoidMethod(env, l, m, room, e->error);
            break;
        case EV_MEMBERS:
            m = (*env)->GetMethodID(env, lcls, "on_get_room_member_done", "(Ljava/lang/String;Ljava/lang/String;I)V");
            if (m) (*env)->CallVoidMethod(env, l, m, room, a, e->error);
            break;
        case EV_MSG:
            m = (*env)->GetMethodID(env, lcls, "on_recv_room_msg", "(Ljava/lang/String;Ljava/lang/String;Ljava/lang/String;I)V");
            if (m) (*env)->CallVoidMethod(env, l, m, room, a, b, e->error);
            break;
        case EV_LEAVE:
            m = (*env)->GetMethodID(env, lcls, "on_leave_room_done", "(Ljava/lang/String;I)V");
            if (m) (*env)->CallVoidMethod(env, l, m, room, e->error);
            break;
        case EV_CHANGE:
            m = (*env)->GetMethodID(env, lcls, "on_room_member_change", "(Ljava/lang/String;)V");
            if (m) (*env)->CallVoidMethod(env, l, m, room);
            break;
    }
    if ((*env)->ExceptionCheck(env)) (*env)->ExceptionClear(env);
    if (room) (*env)->DeleteLocalRef(env, room);
    if (a) (*env)->DeleteLocalRef(env, a);
    if (b) (*env)->DeleteLocalRef(env, b);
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
        free(e->room); free(e->a); free(e->b); free(e);
    }
    return NULL;
}

static void post(JNIEnv *env, jobject engine, int kind, int error, const char *room, const char *a, const char *b) {
    event_t *e = calloc(1, sizeof *e);
    e->engine = (*env)->NewGlobalRef(env, engine);
    e->kind = kind;
    e->error = error;
    e->room = room ? strdup(room) : NULL;
    e->a = a ? strdup(a) : NULL;
    e->b = b ? strdup(b) : NULL;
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

/* ---- state helpers (lock held) ---- */

static int session_of(JNIEnv *env, jobject thiz) {
    for (int i = 0; i < MAX_ENGINES; i++)
        if (sessions[i].engine && (*env)->IsSameObject(env, sessions[i].engine, thiz)) return i;
    return -1;
}

static room_t *room_of(const char *key, int create) {
    room_t *free_room = NULL;
    for (int i = 0; i < MAX_ROOMS; i++) {
        if (rooms[i].used && strcmp(rooms[i].key, key) == 0) return &rooms[i];
        if (!rooms[i].used && free_room == NULL) free_room = &rooms[i];
    }
    if (!create || free_room == NULL) return NULL;
    memset(free_room, 0, sizeof *free_room);
    free_room->used = 1;
    snprintf(free_room->key, sizeof free_room->key, "%s", key);
    return free_room;
}

static int in_room(room_t *r, int s) {
    for (int i = 0; i < MAX_ENGINES; i++) if (r->members[i] == s + 1) return i;
    return -1;
}

static void copy_utf(JNIEnv *env, jstring s, char *out, size_t size) {
    out[0] = 0;
    if (s == NULL) return;
    const char *c = (*env)->GetStringUTFChars(env, s, NULL);
    snprintf(out, size, "%s", c);
    (*env)->ReleaseStringUTFChars(env, s, c);
}

/* Tells every other account in the room that its members changed (lock held). */
static void notify_change(JNIEnv *env, room_t *r, int except) {
    for (int i = 0; i < MAX_ENGINES; i++) {
        int s = r->members[i] - 1;
        if (s >= 0 && s != except && sessions[s].engine) post(env, sessions[s].engine, EV_CHANGE, 0, r->key, NULL, NULL);
    }
}

static void leave_all(JNIEnv *env, int s) {
    for (int k = 0; k < MAX_ROOMS; k++) {
        if (!rooms[k].used) continue;
        int i = in_room(&rooms[k], s);
        if (i >= 0) {
            rooms[k].members[i] = 0;
            notify_change(env, &rooms[k], s);
        }
    }
}

/* ---- YtxRtmEngine natives (an underscore in a Java name is "_1" in its JNI symbol) ---- */

#define RTM(ret, name) JNIEXPORT ret JNICALL Java_com_yuntongxun_ytxrtmengine_YtxRtmEngine_##name

RTM(void, init)(JNIEnv *env, jobject thiz, jobject ctx, jstring accid, jstring host, jint port, jstring token) {
    char account[ID_LEN];
    copy_utf(env, accid, account, sizeof account);
    pthread_mutex_lock(&lock);
    int s = session_of(env, thiz);
    if (s < 0) {
        for (int i = 0; i < MAX_ENGINES; i++) if (!sessions[i].engine) { s = i; break; }
        if (s >= 0) sessions[s].engine = (*env)->NewGlobalRef(env, thiz);
    }
    if (s >= 0) snprintf(sessions[s].account, sizeof sessions[s].account, "%s", account);
    pthread_mutex_unlock(&lock);
}

RTM(void, release)(JNIEnv *env, jobject thiz) {
    pthread_mutex_lock(&lock);
    int s = session_of(env, thiz);
    if (s >= 0) {
        leave_all(env, s);
        (*env)->DeleteGlobalRef(env, sessions[s].engine);
        sessions[s].engine = NULL;
        sessions[s].account[0] = 0;
    }
    pthread_mutex_unlock(&lock);
}

RTM(jint, join_1room)(JNIEnv *env, jobject thiz, jstring key) {
    char room[ID_LEN];
    copy_utf(env, key, room, sizeof room);
    pthread_mutex_lock(&lock);
    int s = session_of(env, thiz), error = 0;
    room_t *r = NULL;
    if (s < 0 || !sessions[s].account[0]) error = ERR_NOT_LOGGED_IN;
    else if (!room[0]) error = ERR_BAD_ARGS;
    else if ((r = room_of(room, 1)) == NULL) error = ERR_FULL;
    else if (in_room(r, s) < 0) {
        int slot = -1;
        for (int i = 0; i < MAX_ENGINES; i++) if (r->members[i] == 0) { slot = i; break; }
        if (slot < 0) error = ERR_FULL; else r->members[slot] = s + 1;
    }
    post(env, thiz, EV_CONNECT, error, room, NULL, NULL);
    if (!error) notify_change(env, r, s);
    pthread_mutex_unlock(&lock);
    return error;
}

RTM(jint, get_1room_1member)(JNIEnv *env, jobject thiz, jstring key) {
    char room[ID_LEN], items[MAX_ENGINES * (ID_LEN + 4) + 4];
    copy_utf(env, key, room, sizeof room);
    pthread_mutex_lock(&lock);
    int s = session_of(env, thiz), error = 0;
    room_t *r = room_of(room, 0);
    size_t n = snprintf(items, sizeof items, "[");
    if (s < 0 || r == NULL || in_room(r, s) < 0) error = ERR_NOT_IN_ROOM;
    else {
        int first = 1;
        for (int i = 0; i < MAX_ENGINES; i++) {
            int m = r->members[i] - 1;
            if (m < 0) continue;
            n += snprintf(items + n, sizeof items - n, "%s\"%s\"", first ? "" : ",", sessions[m].account);
            first = 0;
        }
    }
    snprintf(items + n, sizeof items - n, "]");
    post(env, thiz, EV_MEMBERS, error, room, error ? NULL : items, NULL);
    pthread_mutex_unlock(&lock);
    return error;
}

RTM(jint, leave_1room)(JNIEnv *env, jobject thiz, jstring key) {
    char room[ID_LEN];
    copy_utf(env, key, room, sizeof room);
    pthread_mutex_lock(&lock);
    int s = session_of(env, thiz), error = 0, i;
    room_t *r = room_of(room, 0);
    if (s < 0 || r == NULL || (i = in_room(r, s)) < 0) error = ERR_NOT_IN_ROOM;
    else {
        r->members[i] = 0;
        notify_change(env, r, s);
    }
    post(env, thiz, EV_LEAVE, error, room, NULL, NULL);
    pthread_mutex_unlock(&lock);
    return error;
}

/* Delivers msg to every other account in the room; the sender only gets the return code. */
RTM(jint, send_1room_1msg)(JNIEnv *env, jobject thiz, jstring key, jstring msg) {
    char room[ID_LEN];
    char *text = malloc(MSG_LEN);
    copy_utf(env, key, room, sizeof room);
    copy_utf(env, msg, text, MSG_LEN);
    pthread_mutex_lock(&lock);
    int s = session_of(env, thiz), error = 0;
    room_t *r = room_of(room, 0);
    if (s < 0 || r == NULL || in_room(r, s) < 0) error = ERR_NOT_IN_ROOM;
    else {
        for (int i = 0; i < MAX_ENGINES; i++) {
            int m = r->members[i] - 1;
            if (m >= 0 && m != s && sessions[m].engine)
                post(env, sessions[m].engine, EV_MSG, 0, room, sessions[s].account, text);
        }
    }
    pthread_mutex_unlock(&lock);
    free(text);
    return error;
}

RTM(void, setLogConfig)(JNIEnv *env, jobject thiz, jstring path, jlong level) {}
