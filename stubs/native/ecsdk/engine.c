/*
 * Stand-in for the SDK's native engine (libecsdk) behind the com.yuntongxun.ecsdk.core.jni
 * bindings (NativeInterface, IMNativeInterface, IGroupNative, IVoIPNative, IMeetingNativeInterface,
 * IShareMeetingNative, ...): the real engine and its servers can't be had. A loopback "server"
 * lives inside it, its data in a directory shared by every process of this machine (the system
 * property ecsdk.loopback.dir as set at log-in or library load, else $ECSDK_LOOPBACK_DIR, else
 * /tmp/ecsdk-loopback-<uid>), so that accounts logged in from several processes reach each other:
 *  - accounts: connectToCCP logs the account in (online/<account>), disConnectToCCP logs it out
 *    and keeps the message version it had (counters/seen.<account>: the history boundary that the
 *    next log-in reports, so the client syncs what arrived meanwhile);
 *    a second log-in of the same account elsewhere kicks the first one;
 *  - messages: each account has its message versions (msgs/<account>/<version>); a sent message is
 *    stored under the receiver's next version (every member of a group "g..." but the sender) and
 *    pushed at once when the receiver is online, else fetched by the client's sync after log-in;
 *    a file message keeps its file on the server (files/), for the receivers to download;
 *    the sender gets the send result; read receipts go back to the sender, revokes to the
 *    receivers and the sender's own devices, as versioned notices;
 *  - groups (groups/<id>): name, owner, members and roles;
 *  - calls (calls/<id>): a call rings the callee (incoming-call event), answer / reject / hang-up
 *    are reported to both parties;
 *  - meetings (rooms/<number>): created rooms, their members with role, speak/listen rights and
 *    video state; a call to a room's number joins it, and the members hear joins, exits, removals
 *    and the end of the meeting through meeting messages;
 *  - conferences (confs/<id>, IShareMeetingNative): created conferences, the members that joined
 *    with role and voice/video published; joins, exits, removals and deletion are told to the
 *    other members (confs.c);
 *  - live chat rooms (livechat/<id>, ILiveChatRoomNative): their members, room messages and
 *    notices to the members in the room (livechat.c).
 * Requests return at once ("retvalue:0, serialNum:N", a call id or a code), and results and events
 * arrive later on an engine thread, through the object and method each binding registered with
 * its set...CallBackParams, as the real engine's do. Result 200 means success. Requests the
 * stand-in doesn't serve (person info, recordings, live streams, customer service, ...) fail at
 * once with ERR_NOT_SERVED (natives_default.c).
 */
#define _GNU_SOURCE
#include <jni.h>
#include <dirent.h>
#include <errno.h>
#include <fcntl.h>
#include <pthread.h>
#include <signal.h>
#include <stdarg.h>
#include <stdio.h>
#include <stdlib.h>
#include <string.h>
#include <sys/file.h>
#include <sys/stat.h>
#include <sys/time.h>
#include <unistd.h>

#include "engine.h"


/* ---- state ---- */

static JavaVM *jvm;
static char g_dir[512];
char g_account[ID_LEN];
char g_device[ID_LEN];
char g_linkid[ID_LEN];
static int g_serial = 1000;
static pthread_mutex_t mtx = PTHREAD_MUTEX_INITIALIZER;
static int lock_fd = -1;

callback_t cb_connect, cb_im, cb_voip, cb_meeting, cb_group;

/* ---- strings and files ---- */

void init_dir(void) {
    if (g_dir[0]) return;
    const char *env = getenv("ECSDK_LOOPBACK_DIR");
    if (env && *env) snprintf(g_dir, sizeof g_dir, "%s", env);
    else snprintf(g_dir, sizeof g_dir, "/tmp/ecsdk-loopback-%d", (int) getuid());
    const char *subs[] = {"", "/online", "/inbox", "/msgs", "/groups", "/rooms", "/calls", "/counters", "/sent", NULL};
    char p[700];
    for (int i = 0; subs[i]; i++) {
        snprintf(p, sizeof p, "%s%s", g_dir, subs[i]);
        mkdir(p, 0700);
    }
}

void lock(void) {
    pthread_mutex_lock(&mtx);
    init_dir();
    if (lock_fd < 0) {
        char p[700];
        snprintf(p, sizeof p, "%s/.lock", g_dir);
        lock_fd = open(p, O_CREAT | O_RDWR, 0600);
    }
    if (lock_fd >= 0) flock(lock_fd, LOCK_EX);
}

void unlock(void) {
    if (lock_fd >= 0) flock(lock_fd, LOCK_UN);
    pthread_mutex_unlock(&mtx);
}

/* A name usable as a file name: '/' and '|' become '_'. */
void safe(char *out, size_t n, const char *in) {
    size_t i = 0;
    for (; in && in[i] && i + 1 < n; i++) out[i] = (in[i] == '/' || in[i] == '|' || in[i] == '\t' || in[i] == '\n') ? '_' : in[i];
    out[i] = 0;
}

void pathf(char *out, size_t n, const char *fmt, ...) {
    char rel[600];
    va_list ap;
    va_start(ap, fmt);
    vsnprintf(rel, sizeof rel, fmt, ap);
    va_end(ap);
    snprintf(out, n, "%s/%s", g_dir, rel);
}

char *slurp(const char *path) {
    FILE *f = fopen(path, "rb");
    if (!f) return NULL;
    fseek(f, 0, SEEK_END);
    long n = ftell(f);
    fseek(f, 0, SEEK_SET);
    char *s = malloc(n + 1);
    n = (long) fread(s, 1, n, f);
    s[n] = 0;
    fclose(f);
    return s;
}

void spit(const char *path, const char *data, const char *mode) {
    FILE *f = fopen(path, mode);
    if (!f) return;
    fputs(data, f);
    fclose(f);
}

int exists(const char *path) {
    struct stat st;
    return stat(path, &st) == 0;
}

int counter_next(const char *name) {
    char p[700], key[ID_LEN];
    safe(key, sizeof key, name);
    pathf(p, sizeof p, "counters/%s", key);
    char *s = slurp(p);
    int v = s ? atoi(s) : 0;
    free(s);
    char buf[32];
    snprintf(buf, sizeof buf, "%d", ++v);
    spit(p, buf, "w");
    return v;
}

int counter_get(const char *name) {
    char p[700], key[ID_LEN];
    safe(key, sizeof key, name);
    pathf(p, sizeof p, "counters/%s", key);
    char *s = slurp(p);
    int v = s ? atoi(s) : 0;
    free(s);
    return v;
}

void sb_add(sb_t *b, const char *fmt, ...) {
    va_list ap;
    va_start(ap, fmt);
    int n = vsnprintf(NULL, 0, fmt, ap);
    va_end(ap);
    if (b->len + n + 1 > b->cap) {
        b->cap = (b->len + n + 1) * 2 + 64;
        b->s = realloc(b->s, b->cap);
    }
    va_start(ap, fmt);
    vsnprintf(b->s + b->len, n + 1, fmt, ap);
    va_end(ap);
    b->len += n;
}

/* JSON string literal of s (quotes included) appended to b. */
void sb_json(sb_t *b, const char *s) {
    sb_add(b, "\"");
    for (; s && *s; s++) {
        unsigned char c = (unsigned char) *s;
        if (c == '"' || c == '\\') sb_add(b, "\\%c", c);
        else if (c == '\n') sb_add(b, "\\n");
        else if (c == '\t') sb_add(b, "\\t");
        else if (c == '\r') sb_add(b, "\\r");
        else if (c < 0x20) sb_add(b, "\\u%04x", c);
        else sb_add(b, "%c", c);
    }
    sb_add(b, "\"");
}

char *base64(const char *in) {
    static const char t[] = "ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz0123456789+/";
    size_t n = strlen(in), o = 0;
    char *out = malloc(4 * ((n + 2) / 3) + 1);
    for (size_t i = 0; i < n; i += 3) {
        unsigned v = (unsigned char) in[i] << 16;
        if (i + 1 < n) v |= (unsigned char) in[i + 1] << 8;
        if (i + 2 < n) v |= (unsigned char) in[i + 2];
        out[o++] = t[(v >> 18) & 63];
        out[o++] = t[(v >> 12) & 63];
        out[o++] = i + 1 < n ? t[(v >> 6) & 63] : '=';
        out[o++] = i + 2 < n ? t[v & 63] : '=';
    }
    out[o] = 0;
    return out;
}

long long now_ms(void) {
    struct timeval tv;
    gettimeofday(&tv, NULL);
    return (long long) tv.tv_sec * 1000 + tv.tv_usec / 1000;
}

/* Java string as standard UTF-8 (malloc'd, "" for null). */
char *jutf(JNIEnv *env, jstring s) {
    if (!s) return strdup("");
    jsize n = (*env)->GetStringLength(env, s);
    const jchar *c = (*env)->GetStringChars(env, s, NULL);
    char *out = malloc(n * 3 + 1), *o = out;
    for (jsize i = 0; i < n; i++) {
        unsigned cp = c[i];
        if (cp >= 0xD800 && cp < 0xDC00 && i + 1 < n && c[i + 1] >= 0xDC00 && c[i + 1] < 0xE000) {
            cp = 0x10000 + ((cp - 0xD800) << 10) + (c[++i] - 0xDC00);
        }
        if (cp < 0x80) *o++ = (char) cp;
        else if (cp < 0x800) { *o++ = 0xC0 | (cp >> 6); *o++ = 0x80 | (cp & 63); }
        else if (cp < 0x10000) { *o++ = 0xE0 | (cp >> 12); *o++ = 0x80 | ((cp >> 6) & 63); *o++ = 0x80 | (cp & 63); }
        else { *o++ = 0xF0 | (cp >> 18); *o++ = 0x80 | ((cp >> 12) & 63); *o++ = 0x80 | ((cp >> 6) & 63); *o++ = 0x80 | (cp & 63); }
    }
    *o = 0;
    (*env)->ReleaseStringChars(env, s, c);
    return out;
}

/* Java string from standard UTF-8. */
jstring jstr(JNIEnv *env, const char *s) {
    if (!s) return NULL;
    size_t n = strlen(s), k = 0;
    jchar *u = malloc((n + 1) * sizeof(jchar));
    for (size_t i = 0; i < n;) {
        unsigned char c = (unsigned char) s[i];
        unsigned cp;
        if (c < 0x80) { cp = c; i++; }
        else if ((c & 0xE0) == 0xC0 && i + 1 < n) { cp = ((c & 31) << 6) | (s[i + 1] & 63); i += 2; }
        else if ((c & 0xF0) == 0xE0 && i + 2 < n) { cp = ((c & 15) << 12) | ((s[i + 1] & 63) << 6) | (s[i + 2] & 63); i += 3; }
        else if (i + 3 < n) { cp = ((c & 7) << 18) | ((s[i + 1] & 63) << 12) | ((s[i + 2] & 63) << 6) | (s[i + 3] & 63); i += 4; }
        else { cp = '?'; i++; }
        if (cp >= 0x10000) {
            cp -= 0x10000;
            u[k++] = 0xD800 + (cp >> 10);
            u[k++] = 0xDC00 + (cp & 1023);
        } else u[k++] = cp;
    }
    jstring r = (*env)->NewString(env, u, (jsize) k);
    free(u);
    return r;
}

jstring retval(JNIEnv *env, int ret, int serial) {
    char buf[64];
    snprintf(buf, sizeof buf, "retvalue:%d, serialNum:%d", ret, serial);
    return (*env)->NewStringUTF(env, buf);
}

jstring not_served(JNIEnv *env, const char *what) {
    (void) what;
    return retval(env, ERR_NOT_SERVED, 0);
}

jobjectArray empty_array(JNIEnv *env, const char *cls) {
    jclass c = (*env)->FindClass(env, cls);
    if (!c) {
        (*env)->ExceptionClear(env);
        c = (*env)->FindClass(env, "java/lang/Object");
    }
    return (*env)->NewObjectArray(env, 0, c, NULL);
}

int next_serial(void) {
    pthread_mutex_lock(&mtx);
    int s = ++g_serial;
    pthread_mutex_unlock(&mtx);
    return s;
}

/* ---- events ---- */

/*
 * An event for one of the registered callbacks: target 'C' connect (event, s1, a, b),
 * 'I' messaging (event, s1, a, b, s2), 'V' calls (event, s1, s2, a), 'M' meetings and
 * 'G' groups (event, s1, a, b); 'S' conferences and 'L' live chat rooms (s2 the event name, a, b, s1).
 */
typedef struct event {
    char target;
    int ev, a, b;
    char *s1, *s2;
    struct event *next;
} event_t;

static pthread_mutex_t qmtx = PTHREAD_MUTEX_INITIALIZER;
static pthread_cond_t qcond = PTHREAD_COND_INITIALIZER;
static event_t *qhead, *qtail;
static int thread_started;

/* Queues a result for this process's own callbacks. */
void post_local(char target, int ev, const char *s1, int a, int b, const char *s2) {
    event_t *e = calloc(1, sizeof *e);
    e->target = target;
    e->ev = ev;
    e->a = a;
    e->b = b;
    e->s1 = s1 ? strdup(s1) : NULL;
    e->s2 = s2 ? strdup(s2) : NULL;
    pthread_mutex_lock(&qmtx);
    if (qtail) qtail->next = e; else qhead = e;
    qtail = e;
    pthread_cond_signal(&qcond);
    pthread_mutex_unlock(&qmtx);
}

static void escape_to(sb_t *b, const char *s) {
    if (!s) { sb_add(b, "!"); return; }
    sb_add(b, "+");
    for (; *s; s++) {
        if (*s == '\\') sb_add(b, "\\\\");
        else if (*s == '\t') sb_add(b, "\\t");
        else if (*s == '\n') sb_add(b, "\\n");
        else sb_add(b, "%c", *s);
    }
}

static char *unescape(const char *s) {
    if (s[0] == '!') return NULL;
    char *out = malloc(strlen(s) + 1), *o = out;
    for (s++; *s; s++) {
        if (*s == '\\' && s[1]) {
            s++;
            *o++ = *s == 't' ? '\t' : *s == 'n' ? '\n' : *s;
        } else *o++ = *s;
    }
    *o = 0;
    return out;
}

/* Appends an event to the inbox of process pid (lock held); that process delivers it. */
static void post_to_pid(int pid, char target, int ev, const char *s1, int a, int b, const char *s2) {
    char p[700];
    pathf(p, sizeof p, "inbox/%d", pid);
    sb_t l = {0};
    sb_add(&l, "%c\t%d\t%d\t%d\t", target, ev, a, b);
    escape_to(&l, s1);
    sb_add(&l, "\t");
    escape_to(&l, s2);
    sb_add(&l, "\n");
    spit(p, l.s, "a");
    free(l.s);
}

/* The process account is logged in from, 0 when it is offline (lock held). */
static int online_pid(const char *account) {
    char p[700], key[ID_LEN];
    safe(key, sizeof key, account);
    pathf(p, sizeof p, "online/%s", key);
    char *s = slurp(p);
    if (!s) return 0;
    int pid = atoi(s);
    free(s);
    return pid > 0 && (kill(pid, 0) == 0 || errno == EPERM) ? pid : 0;
}

/* Sends an event to account where it is logged in (lock held); dropped when it is offline. */
void post_to(const char *account, char target, int ev, const char *s1, int a, int b, const char *s2) {
    int pid = online_pid(account);
    if (pid) post_to_pid(pid, target, ev, s1, a, b, s2);
}

static void deliver(JNIEnv *env, event_t *e) {
    callback_t *cb = e->target == 'C' ? &cb_connect : e->target == 'I' ? &cb_im : e->target == 'V' ? &cb_voip
                   : e->target == 'M' ? &cb_meeting : e->target == 'G' ? &cb_group : e->target == 'S' ? &cb_conf
                   : e->target == 'L' ? &cb_live : NULL;
    if (!cb || !cb->obj || !cb->mid) return;
    jstring s1 = jstr(env, e->s1), s2 = jstr(env, e->s2);
    jobject r = NULL;
    switch (e->target) {
        case 'C':
            r = (*env)->CallObjectMethod(env, cb->obj, cb->mid, e->ev, s1, e->a, e->b);
            break;
        case 'I':
            r = (*env)->CallObjectMethod(env, cb->obj, cb->mid, e->ev, s1, e->a, e->b, s2);
            break;
        case 'V':
            (*env)->CallVoidMethod(env, cb->obj, cb->mid, e->ev, s1, s2, e->a);
            break;
        case 'S':
        case 'L':
            (*env)->CallVoidMethod(env, cb->obj, cb->mid, s2, e->a, e->b, s1);
            break;
        default:
            (*env)->CallVoidMethod(env, cb->obj, cb->mid, e->ev, s1, e->a, e->b);
            break;
    }
    if ((*env)->ExceptionCheck(env)) {
        (*env)->ExceptionDescribe(env);
        (*env)->ExceptionClear(env);
    }
    if (r) (*env)->DeleteLocalRef(env, r);
    if (s1) (*env)->DeleteLocalRef(env, s1);
    if (s2) (*env)->DeleteLocalRef(env, s2);
}

/* Moves this process's inbox lines to the local queue. */
static void drain_inbox(void) {
    lock();
    char p[700];
    pathf(p, sizeof p, "inbox/%d", (int) getpid());
    char *s = slurp(p);
    if (s && *s) spit(p, "", "w");
    unlock();
    if (!s) return;
    char *save = NULL;
    for (char *line = strtok_r(s, "\n", &save); line; line = strtok_r(NULL, "\n", &save)) {
        char *f[6];
        int k = 0;
        char *save2 = NULL;
        for (char *t = strtok_r(line, "\t", &save2); t && k < 6; t = strtok_r(NULL, "\t", &save2)) f[k++] = t;
        if (k < 6) continue;
        char *s1 = unescape(f[4]), *s2 = unescape(f[5]);
        if (f[0][0] == 'C' && atoi(f[1]) == 1 && s1 && strstr(s1, "\"authState\":1")) {
            /* Kicked off by a log-in of the same account elsewhere: this process is logged out. */
            lock();
            g_account[0] = 0;
            g_linkid[0] = 0;
            unlock();
        }
        post_local(f[0][0], atoi(f[1]), s1, atoi(f[2]), atoi(f[3]), s2);
        free(s1);
        free(s2);
    }
    free(s);
}

static void *engine_thread(void *arg) {
    (void) arg;
    JNIEnv *env;
    (*jvm)->AttachCurrentThreadAsDaemon(jvm, (void **) &env, NULL);
    for (;;) {
        drain_inbox();
        pthread_mutex_lock(&qmtx);
        if (!qhead) {
            struct timespec ts;
            clock_gettime(CLOCK_REALTIME, &ts);
            ts.tv_nsec += 30 * 1000000;
            if (ts.tv_nsec >= 1000000000) { ts.tv_sec++; ts.tv_nsec -= 1000000000; }
            pthread_cond_timedwait(&qcond, &qmtx, &ts);
        }
        event_t *e = qhead;
        qhead = qtail = NULL;
        pthread_mutex_unlock(&qmtx);
        while (e) {
            event_t *n = e->next;
            (*env)->PushLocalFrame(env, 16);
            deliver(env, e);
            (*env)->PopLocalFrame(env, NULL);
            free(e->s1);
            free(e->s2);
            free(e);
            e = n;
        }
    }
    return NULL;
}

int set_callback(JNIEnv *env, callback_t *cb, jobject obj, jstring name, jstring sig) {
    if (!obj || !name || !sig) return -1;
    const char *n = (*env)->GetStringUTFChars(env, name, NULL);
    const char *s = (*env)->GetStringUTFChars(env, sig, NULL);
    jmethodID mid = (*env)->GetMethodID(env, (*env)->GetObjectClass(env, obj), n, s);
    (*env)->ReleaseStringUTFChars(env, name, n);
    (*env)->ReleaseStringUTFChars(env, sig, s);
    if (!mid) {
        (*env)->ExceptionClear(env);
        return -1;
    }
    pthread_mutex_lock(&qmtx);
    if (cb->obj) (*env)->DeleteGlobalRef(env, cb->obj);
    cb->obj = (*env)->NewGlobalRef(env, obj);
    cb->mid = mid;
    if (!thread_started) {
        pthread_t t;
        thread_started = pthread_create(&t, NULL, engine_thread, NULL) == 0;
        if (thread_started) pthread_detach(t);
    }
    pthread_mutex_unlock(&qmtx);
    return 0;
}

/*
 * The system property ecsdk.loopback.dir, when set, names the server's directory; it is read when
 * the library loads and again at each log-in, so a process can move to another server directory.
 */
static void apply_dir_property(JNIEnv *env) {
    jclass sys = (*env)->FindClass(env, "java/lang/System");
    jmethodID get = sys ? (*env)->GetStaticMethodID(env, sys, "getProperty", "(Ljava/lang/String;)Ljava/lang/String;") : NULL;
    jstring v = get ? (jstring) (*env)->CallStaticObjectMethod(env, sys, get, (*env)->NewStringUTF(env, "ecsdk.loopback.dir")) : NULL;
    if ((*env)->ExceptionCheck(env)) (*env)->ExceptionClear(env);
    if (!v) return;
    char *dir = jutf(env, v);
    pthread_mutex_lock(&mtx);
    if (*dir && strcmp(dir, g_dir) != 0) {
        setenv("ECSDK_LOOPBACK_DIR", dir, 1);
        g_dir[0] = 0;
        if (lock_fd >= 0) close(lock_fd);
        lock_fd = -1;
    }
    pthread_mutex_unlock(&mtx);
    free(dir);
}

JNIEXPORT jint JNICALL JNI_OnLoad(JavaVM *vm, void *reserved) {
    (void) reserved;
    jvm = vm;
    JNIEnv *env;
    if ((*vm)->GetEnv(vm, (void **) &env, JNI_VERSION_1_6) == JNI_OK) apply_dir_property(env);
    return JNI_VERSION_1_6;
}

/* ---- records: lines of tab-separated fields ---- */

/* Splits s into lines; each line into at most nf fields. Returns the number of lines. */
int split_lines(char *s, char *lines[][8], int max) {
    int n = 0;
    char *save = NULL;
    for (char *line = strtok_r(s, "\n", &save); line && n < max; line = strtok_r(NULL, "\n", &save)) {
        int k = 0;
        for (int i = 0; i < 8; i++) lines[n][i] = "";
        char *p = line;
        while (k < 8) {
            lines[n][k++] = p;
            char *t = strchr(p, '\t');
            if (!t) break;
            *t = 0;
            p = t + 1;
        }
        n++;
    }
    return n;
}

int is_online(const char *account) {
    return online_pid(account) != 0;
}

/* The device id an account logged in with ("" when offline). */
void online_device(const char *account, char *out, size_t n) {
    char p[700], key[ID_LEN];
    safe(key, sizeof key, account);
    pathf(p, sizeof p, "online/%s", key);
    char *s = slurp(p);
    out[0] = 0;
    if (s) {
        char *t = strchr(s, '\t');
        if (t) {
            char *e = strchr(t + 1, '\t');
            if (e) *e = 0;
            snprintf(out, n, "%s", t + 1);
        }
        free(s);
    }
}

/* ---- NativeInterface: connection ---- */

#define NI(name) Java_com_yuntongxun_ecsdk_core_jni_NativeInterface_##name

JNIEXPORT jstring JNICALL NI(getVersion)(JNIEnv *env, jclass cls) {
    return (*env)->NewStringUTF(env, "{\"version\":\"5.4.2-loopback\",\"type\":2}");
}

JNIEXPORT jint JNICALL NI(initialize)(JNIEnv *env, jclass cls) {
    lock();
    unlock();
    return 0;
}

JNIEXPORT jint JNICALL NI(unInitialize)(JNIEnv *env, jclass cls) {
    return 0;
}

JNIEXPORT jint JNICALL NI(setCallBackParams)(JNIEnv *env, jclass cls, jobject obj, jstring name, jstring sig) {
    return set_callback(env, &cb_connect, obj, name, sig);
}

JNIEXPORT jint JNICALL NI(getSerialNumber)(JNIEnv *env, jclass cls) {
    return next_serial();
}

JNIEXPORT jstring JNICALL NI(connectToCCP)(JNIEnv *env, jclass cls, jstring user, jstring token, jstring appkey,
        jint uiVersion, jstring deviceId, jint netType, jint mode, jint authType, jstring timestamp, jstring pkg,
        jstring language, jstring subDevice, jstring reserve, jstring extOpts) {
    char *account = jutf(env, user), *device = jutf(env, deviceId);
    if (!*account) {
        free(account);
        free(device);
        return retval(env, ERR_BAD_ARGS, 0);
    }
    apply_dir_property(env);
    int serial = next_serial();
    lock();
    char p[700], key[ID_LEN];
    safe(key, sizeof key, account);
    pathf(p, sizeof p, "online/%s", key);
    /* The same account logged in from another process is kicked off there. */
    int old = online_pid(account);
    if (old && old != (int) getpid()) {
        post_to_pid(old, 'C', 1, "{\"authState\":1,\"kickoffText\":\"logged in on another device\"}", OK, 0, NULL);
    }
    /* Events left for an earlier process with this pid are not ours. */
    char inbox[700];
    pathf(inbox, sizeof inbox, "inbox/%d", (int) getpid());
    unlink(inbox);
    snprintf(g_account, sizeof g_account, "%s", account);
    snprintf(g_device, sizeof g_device, "%s", device);
    snprintf(g_linkid, sizeof g_linkid, "L%d", counter_next("linkid"));
    char rec[600];
    snprintf(rec, sizeof rec, "%d\t%s\t%s\n", (int) getpid(), g_device, g_linkid);
    spit(p, rec, "w");
    int version = counter_get(account);
    /* The history boundary: the version the account had when it last logged out; what came
     * after it is offline and synced by the client. */
    char seen[ID_LEN + 8];
    snprintf(seen, sizeof seen, "seen.%s", account);
    int history = counter_get(seen);
    unlock();
    char json[512];
    snprintf(json, sizeof json,
             "{\"connectorId\":\"loopback\",\"version\":%d,\"historyver\":%d,\"linkid\":\"%s\",\"authState\":0}",
             version, history, g_linkid);
    post_local('C', 1, json, OK, 0, NULL);
    free(account);
    free(device);
    return retval(env, 0, serial);
}

JNIEXPORT jint JNICALL NI(disConnectToCCP)(JNIEnv *env, jclass cls) {
    char ended[ID_LEN];
    ended[0] = 0;
    lock();
    if (g_account[0]) {
        calls_logout_locked(ended, sizeof ended);
        char p[700], key[ID_LEN];
        safe(key, sizeof key, g_account);
        pathf(p, sizeof p, "online/%s", key);
        char *s = slurp(p);
        if (s && atoi(s) == (int) getpid()) unlink(p);
        free(s);
        char seen[ID_LEN + 8], cp[700], buf[32];
        snprintf(seen, sizeof seen, "seen.%s", g_account);
        safe(key, sizeof key, seen);
        pathf(cp, sizeof cp, "counters/%s", key);
        snprintf(buf, sizeof buf, "%d", counter_get(g_account));
        spit(cp, buf, "w");
        g_account[0] = 0;
        g_linkid[0] = 0;
    }
    unlock();
    if (ended[0]) post_local('V', 7, ended, OK, 0, "");
    post_local('C', 19, "", OK, 0, NULL);
    return 0;
}

JNIEXPORT jstring JNICALL NI(publishPresence)(JNIEnv *env, jclass cls, jint a, jint type, jstring s) {
    if (!g_account[0]) return retval(env, ERR_NOT_LOGGED_IN, 0);
    int serial = next_serial();
    post_local('C', 34, "", OK, serial, NULL);
    return retval(env, 0, serial);
}

JNIEXPORT jstring JNICALL NI(setOnlineSubState)(JNIEnv *env, jclass cls, jint state) {
    if (!g_account[0]) return retval(env, ERR_NOT_LOGGED_IN, 0);
    int serial = next_serial();
    post_local('C', 97003, "", OK, serial, NULL);
    return retval(env, 0, serial);
}

/* Presence of accounts: online (state 1) when logged in on this machine's server, else 2. */
JNIEXPORT jstring JNICALL NI(getUserState)(JNIEnv *env, jclass cls, jobjectArray names) {
    if (!g_account[0]) return retval(env, ERR_NOT_LOGGED_IN, 0);
    int serial = next_serial();
    sb_t b = {0};
    sb_add(&b, "{\"users\":[");
    jsize n = names ? (*env)->GetArrayLength(env, names) : 0;
    lock();
    for (jsize i = 0; i < n; i++) {
        char *name = jutf(env, (jstring) (*env)->GetObjectArrayElement(env, names, i));
        int online = *name && is_online(name);
        sb_add(&b, "%s{\"useracc\":", i ? "," : "");
        sb_json(&b, name);
        sb_add(&b, ",\"state\":%d%s}", online ? 1 : 2, online ? ",\"network\":1" : "");
        free(name);
    }
    unlock();
    sb_add(&b, "]}");
    post_local('C', 30, b.s, OK, serial, NULL);
    free(b.s);
    return retval(env, 0, serial);
}

JNIEXPORT jstring JNICALL NI(queryErrorDescribe)(JNIEnv *env, jclass cls, jint code) {
    return (*env)->NewStringUTF(env, "");
}

/* ---- messaging ---- */

#define IM(name) Java_com_yuntongxun_ecsdk_core_jni_IMNativeInterface_##name

JNIEXPORT jint JNICALL IM(setIMCallBackParams)(JNIEnv *env, jclass cls, jobject obj, jstring name, jstring sig) {
    return set_callback(env, &cb_im, obj, name, sig);
}

/*
 * Stores a push for account under its next version and pushes it when it is online (lock held).
 * msgId is the id the push carries; returns the version.
 */
/* The file of a file message: its download url, name, size and the sender's options. */
typedef struct {
    const char *url, *name, *opts;
    long long size;
} file_t;

int store_push(const char *account, int msgType, const char *sender, const char *receiver,
                      const char *content, const char *domain, long long date, int *version_out, const file_t *file) {
    int version = counter_next(account);
    char *c64 = base64(content ? content : "");
    sb_t j = {0};
    sb_add(&j, "{\"version\":%d,\"msgType\":%d,\"msgId\":\"%d\",\"msgDateCreated\":\"%lld\",\"msgSender\":", version,
           msgType, version, date);
    sb_json(&j, sender);
    sb_add(&j, ",\"msgReceiver\":");
    sb_json(&j, receiver);
    sb_add(&j, ",\"msgContent\":\"%s\"", c64);
    if (domain && *domain) {
        char *d64 = base64(domain);
        sb_add(&j, ",\"msgDomain\":\"%s\"", d64);
        free(d64);
    }
    if (file) {
        sb_add(&j, ",\"msgFileUrl\":");
        sb_json(&j, file->url);
        sb_add(&j, ",\"msgFileName\":");
        sb_json(&j, file->name);
        sb_add(&j, ",\"msgFileSize\":\"%lld\"", file->size);
        if (file->opts && *file->opts) {
            char *o64 = base64(file->opts);
            sb_add(&j, ",\"extOpts\":\"%s\"", o64);
            free(o64);
        }
    }
    sb_add(&j, "}");
    free(c64);
    char p[700], key[ID_LEN];
    safe(key, sizeof key, account);
    pathf(p, sizeof p, "msgs/%s", key);
    mkdir(p, 0700);
    pathf(p, sizeof p, "msgs/%s/%d", key, version);
    spit(p, j.s, "w");
    if (is_online(account)) post_to(account, 'I', 0, j.s, 24, version, "");
    free(j.s);
    if (version_out) *version_out = version;
    return version;
}

/*
 * Stores a message from this account for to (each member of a group "g..." but the sender) and
 * records its copies for receipts and revokes; returns the status (lock held).
 */
static int deliver_message(int type, const char *to, const char *content, const char *userData,
                           const char *senderId, const file_t *file) {
    long long date = now_ms();
    static char names[256][ID_LEN];
    int n;
    if (to[0] == 'g' || to[0] == 'G') {
        n = group_members(to, names, NULL, 256);
        if (n < 0) return ERR_NO_GROUP;
    } else {
        snprintf(names[0], ID_LEN, "%s", to);
        n = 1;
    }
    /* sent/tx.<sender msg id>: one line a receiver copy: receiver, version, date. */
    sb_t rec = {0};
    for (int i = 0; i < n; i++) {
        if (strcmp(names[i], g_account) == 0 && n > 1) continue;
        int version;
        store_push(names[i], type, g_account, to, content, userData, date, &version, file);
        sb_add(&rec, "%s\t%d\t%lld\n", names[i], version, date);
        /* sent/rx.<receiver>.<version>: sender, sender's id, sender's device, date, session. */
        char p[700], k1[ID_LEN];
        safe(k1, sizeof k1, names[i]);
        pathf(p, sizeof p, "sent/rx.%s.%d", k1, version);
        sb_t r = {0};
        sb_add(&r, "%s\t%s\t%s\t%lld\t%s\n", g_account, senderId, g_device, date, to);
        spit(p, r.s, "w");
        free(r.s);
    }
    if (rec.s) {
        char p[700], k[ID_LEN * 2];
        safe(k, sizeof k, senderId);
        pathf(p, sizeof p, "sent/tx.%s", k);
        spit(p, rec.s, "w");
        free(rec.s);
    }
    return OK;
}

JNIEXPORT jstring JNICALL IM(sendMessage)(JNIEnv *env, jclass cls, jint type, jstring jto, jstring jcontent,
        jstring juserData, jboolean anonymity, jstring jopts, jint isGroup) {
    if (!g_account[0]) return retval(env, ERR_NOT_LOGGED_IN, 0);
    char *to = jutf(env, jto), *content = jutf(env, jcontent), *userData = jutf(env, juserData);
    if (!*to) {
        free(to); free(content); free(userData);
        return retval(env, ERR_BAD_ARGS, 0);
    }
    int serial = next_serial();
    char senderId[ID_LEN * 2];
    snprintf(senderId, sizeof senderId, "%s|%d", g_linkid, serial);
    lock();
    int status = deliver_message(type, to, content, userData, senderId, NULL);
    unlock();
    post_local('I', 7, senderId, status, serial, "");
    free(to);
    free(content);
    free(userData);
    return retval(env, 0, serial);
}

/*
 * A file message: the file is kept by the server (files/<n>_<name>, url
 * http://loopback.ecsdk/files/<n>_<name>) and the message carries its url, name and size. The
 * sender hears the upload result (event 20).
 */
JNIEXPORT jstring JNICALL IM(uploadFile)(JNIEnv *env, jclass cls, jstring title, jstring uuid, jstring companyId,
        jstring companyPwd, jstring jpath, jstring jto, jstring jreserved, jint msgType, jint duration, jint mcmType,
        jstring linkId, jstring pixels, jint rotate, jboolean anonymity, jstring jcontent, jstring displayName) {
    if (!g_account[0]) return retval(env, ERR_NOT_LOGGED_IN, 0);
    /* The SDK passes the message's user data as reserved and the file's options as content. */
    char *path = jutf(env, jpath), *to = jutf(env, jto), *userData = jutf(env, jreserved), *opts = jutf(env, jcontent);
    int serial = next_serial(), status = OK;
    long long size = 0;
    char url[900] = "";
    const char *base = strrchr(path, '/') ? strrchr(path, '/') + 1 : path;
    FILE *in = *to && *base ? fopen(path, "rb") : NULL;
    if (!in) status = ERR_BAD_ARGS;
    else {
        lock();
        char name[ID_LEN], p[900];
        safe(name, sizeof name, base);
        int n = counter_next("file");
        pathf(p, sizeof p, "files");
        mkdir(p, 0700);
        pathf(p, sizeof p, "files/%d_%s", n, name);
        FILE *out = fopen(p, "wb");
        char buf[65536];
        size_t k;
        while (out && (k = fread(buf, 1, sizeof buf, in)) > 0) {
            fwrite(buf, 1, k, out);
            size += (long long) k;
        }
        if (out) fclose(out);
        if (!out) status = ERR_BAD_ARGS;
        else {
            snprintf(url, sizeof url, "http://loopback.ecsdk/files/%d_%s", n, name);
            char senderId[ID_LEN * 2];
            snprintf(senderId, sizeof senderId, "%s|%d", g_linkid, serial);
            file_t file = {url, base, opts, size};
            status = deliver_message(msgType, to, "", userData, senderId, &file);
        }
        unlock();
        fclose(in);
    }
    char body[96];
    snprintf(body, sizeof body, "{\"offset\":\"%lld\",\"desc\":\"\"}", size);
    post_local('I', 20, body, status, serial, url);
    free(path);
    free(to);
    free(opts);
    free(userData);
    return retval(env, 0, serial);
}

/* Copies the server's file of url into localPath; the result is event 28. */
JNIEXPORT jstring JNICALL IM(downloadFile)(JNIEnv *env, jclass cls, jstring jurl, jstring msgId, jstring jlocal,
        jint fromPos, jint toPos) {
    char *url = jutf(env, jurl), *local = jutf(env, jlocal);
    int serial = next_serial(), status = ERR_BAD_ARGS;
    long long size = 0;
    const char *prefix = "http://loopback.ecsdk/files/";
    if (strncmp(url, prefix, strlen(prefix)) == 0 && *local) {
        char p[900], name[ID_LEN];
        lock();
        safe(name, sizeof name, url + strlen(prefix));
        pathf(p, sizeof p, "files/%s", name);
        unlock();
        FILE *in = fopen(p, "rb"), *out = in ? fopen(local, "wb") : NULL;
        char buf[65536];
        size_t k;
        while (out && (k = fread(buf, 1, sizeof buf, in)) > 0) {
            fwrite(buf, 1, k, out);
            size += (long long) k;
        }
        if (out) {
            fclose(out);
            status = OK;
        }
        if (in) fclose(in);
    }
    char body[32];
    snprintf(body, sizeof body, "%lld", size);
    post_local('I', 28, body, status, serial, url);
    free(url);
    free(local);
    return retval(env, 0, serial);
}

JNIEXPORT jint JNICALL IM(syncMessage)(JNIEnv *env, jclass cls, jstring jversions) {
    if (!g_account[0]) return ERR_NOT_LOGGED_IN;
    char *versions = jutf(env, jversions);
    sb_t out = {0};
    sb_add(&out, "{\"messages\":[");
    int first = 1;
    lock();
    char key[ID_LEN];
    safe(key, sizeof key, g_account);
    char *save = NULL;
    for (char *v = strtok_r(versions, ",", &save); v; v = strtok_r(NULL, ",", &save)) {
        char p[700];
        pathf(p, sizeof p, "msgs/%s/%d", key, atoi(v));
        char *m = slurp(p);
        if (!m) continue;
        sb_add(&out, "%s%s", first ? "" : ",", m);
        first = 0;
        free(m);
    }
    unlock();
    sb_add(&out, "]}");
    post_local('I', 21, out.s, OK, 0, "");
    free(out.s);
    free(versions);
    return 0;
}

/*
 * Pushes a revoke notice to account (lock held): the revoked copy's version and date; for the
 * sender's own devices also the revoking device and the sender's id (msgId); the group, if any.
 */
static void revoke_notice(const char *account, const char *version, const char *date, const char *msgId,
                          const char *groupId, long long now) {
    sb_t d = {0};
    sb_add(&d, "{\"version\":\"%s\",\"dateCreated\":\"%s\"", version, date);
    if (msgId) {
        sb_add(&d, ",\"deviceno\":");
        sb_json(&d, g_device);
        sb_add(&d, ",\"msgId\":");
        sb_json(&d, msgId);
    }
    if (groupId) {
        sb_add(&d, ",\"groupid\":");
        sb_json(&d, groupId);
    }
    sb_add(&d, "}");
    store_push(account, 25, g_account, account, "", d.s, now, NULL, NULL);
    free(d.s);
}

/* operateType: ECMessageNotify.NotifyType ordinal (0 delete, 1 read, 2 revoke). */
JNIEXPORT jstring JNICALL IM(operateMessage)(JNIEnv *env, jclass cls, jstring jversion, jstring jmsgId,
        jint operateType, jint role, jstring jgroupId, jstring jforward) {
    if (!g_account[0]) return retval(env, ERR_NOT_LOGGED_IN, 0);
    char *msgId = jutf(env, jmsgId), *groupId = jutf(env, jgroupId);
    int serial = next_serial();
    int status = OK;
    long long now = now_ms();
    lock();
    if (operateType == 1) {
        /* Read: the receiver's id is "date|version"; the sender hears it under its own id. */
        const char *bar = strrchr(msgId, '|');
        int version = bar ? atoi(bar + 1) : 0;
        char p[700], key[ID_LEN];
        safe(key, sizeof key, g_account);
        pathf(p, sizeof p, "sent/rx.%s.%d", key, version);
        char *r = slurp(p);
        if (!r) status = ERR_BAD_ARGS;
        else {
            char *f[1][8];
            split_lines(r, f, 1);
            sb_t d = {0};
            sb_add(&d, "{\"deviceno\":");
            sb_json(&d, f[0][2]);
            sb_add(&d, ",\"msgId\":");
            sb_json(&d, f[0][1]);
            sb_add(&d, ",\"version\":\"%d\",\"dateCreated\":\"%s\"", version, f[0][3]);
            if (f[0][4][0] == 'g' || f[0][4][0] == 'G') {
                sb_add(&d, ",\"groupid\":");
                sb_json(&d, f[0][4]);
            }
            sb_add(&d, "}");
            store_push(f[0][0], 24, g_account, f[0][0], "", d.s, now, NULL, NULL);
            free(d.s);
            free(r);
        }
    } else if (operateType == 2) {
        /*
         * Revoke: the sender's id names its copies; each receiver hears "date|version" of its own.
         * The sender's account hears it too (its devices sync), with the revoking device and the
         * sender's id, by which that device finds its own copy. The session goes along only for a
         * group (the client passes its session, the peer's id, for a one-to-one chat as well).
         */
        char p[700], k[ID_LEN * 2];
        int group = groupId[0] == 'g' || groupId[0] == 'G';
        safe(k, sizeof k, msgId);
        pathf(p, sizeof p, "sent/tx.%s", k);
        char *r = slurp(p);
        if (!r) status = ERR_BAD_ARGS;
        else {
            static char *f[256][8];
            int n = split_lines(r, f, 256);
            for (int i = 0; i < n; i++) {
                revoke_notice(f[i][0], f[i][1], f[i][2], NULL, group ? groupId : NULL, now);
            }
            if (n > 0) revoke_notice(g_account, f[0][1], f[0][2], msgId, group ? groupId : NULL, now);
            free(r);
            unlink(p);
        }
    }
    unlock();
    post_local('I', 33, msgId, status, serial, "");
    free(msgId);
    free(groupId);
    return retval(env, 0, serial);
}

JNIEXPORT jint JNICALL IM(cancelSendMessage)(JNIEnv *env, jclass cls, jint serial) {
    return 0;
}

JNIEXPORT jstring JNICALL IM(setPushDisplayDetail)(JNIEnv *env, jclass cls, jint display) {
    if (!g_account[0]) return retval(env, ERR_NOT_LOGGED_IN, 0);
    int serial = next_serial();
    post_local('I', 261, "", OK, serial, "");
    return retval(env, 0, serial);
}

JNIEXPORT jstring JNICALL IM(setTopContact)(JNIEnv *env, jclass cls, jstring contact, jboolean top) {
    if (!g_account[0]) return retval(env, ERR_NOT_LOGGED_IN, 0);
    char *c = jutf(env, contact);
    int serial = next_serial();
    lock();
    char p[700], key[ID_LEN], ck[ID_LEN];
    safe(key, sizeof key, g_account);
    safe(ck, sizeof ck, c);
    pathf(p, sizeof p, "counters/top.%s.%s", key, ck);
    if (top) spit(p, "1", "w"); else unlink(p);
    unlock();
    post_local('I', 257, "", OK, serial, "");
    free(c);
    return retval(env, 0, serial);
}

JNIEXPORT jint JNICALL IM(AmrNBCreateEnc)(JNIEnv *env, jclass cls) {
    return 0;
}

JNIEXPORT jint JNICALL IM(AmrNBEncoderInit)(JNIEnv *env, jclass cls, jint mode) {
    return 0;
}

/* Device reports are taken and kept nowhere. */
JNIEXPORT jstring JNICALL NI(reportDeviceInfo)(JNIEnv *env, jclass cls, jstring a0, jstring a1, jstring a2,
        jstring a3, jstring a4, jstring a5, jint a6, jint a7, jstring a8) {
    return retval(env, 0, next_serial());
}
