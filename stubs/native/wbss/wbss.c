/*
 * Stand-in for the whiteboard engine (libwbss) behind com.yuntongxun.wbsssdk.core.jni.JCommon,
 * JRoom and JDocument. A loopback "server" lives inside it: it keeps the rooms of this machine
 * (id, type, password, member limit, members with their roles and rights), each room's pages
 * with their strokes, the documents uploaded to it, and the drawing tool state. Pages count from
 * 1: the board has 10 pages and grows by a page when turned past its last one; an uploaded
 * document has the pages the file holds (a PDF's page objects, else its form-feed separated
 * parts) and one of them at a time is shown while the document is shared. Page turns and shares
 * answer the requester and notify the room (276, 274) with room, document, page, page count and
 * user, as the real engine does. Requests return "retvalue:0, serialNum:N" at
 * once (or a non-zero retvalue when they can't be sent), and their results and the notifications
 * of the room arrive later on an engine thread, through the callbacks registered with
 * setRoomCallBackParams / setDcCallBackParams, tagged with the same serial number, as the real
 * engine's do. Result 200 means success.
 */
#include <jni.h>
#include <pthread.h>
#include <stdio.h>
#include <stdlib.h>
#include <string.h>
#include <unistd.h>

#define OK 200
#define ERR_NO_ROOM 171500
#define ERR_BAD_PASSWORD 171501
#define ERR_ROOM_FULL 171502
#define ERR_NOT_MEMBER 171503
#define ERR_NOT_INITIALIZED 171504
#define ERR_NOTHING_TO_DO 171505
#define ERR_BAD_PAGE 171506
#define ERR_NO_FILE 171507
#define ERR_NO_DOC 171508

#define MAX_ROOMS 64
#define MAX_MEMBERS 32
#define MAX_PAGES 64
#define MAX_STROKES 256
#define ID_LEN 128
#define MAX_DOCS 16
#define BOARD_PAGES 10

/* ---- engine state (guarded by lock) ---- */

typedef struct {
    char user_id[ID_LEN];
    int role;
    int auth;
} member_t;

typedef struct {
    int id, pages, current;
    char name[ID_LEN];
} doc_t;

typedef struct {
    int used;
    int id;
    int type;
    int member_limit;
    char password[ID_LEN];
    char creator[ID_LEN];
    member_t members[MAX_MEMBERS];
    int member_count;
    int page_count;              /* pages of the board */
    int current_page;            /* page shown: of the shared document, else of the board */
    int board_page;
    doc_t docs[MAX_DOCS];
    int doc_count;
    int shared_doc;              /* 0: the board */
    int strokes[MAX_PAGES];      /* strokes drawn on each page */
    int undone[MAX_PAGES];       /* strokes undone on each page, that redo brings back */
} room_t;

static pthread_mutex_t lock = PTHREAD_MUTEX_INITIALIZER;
static int initialized = 0;
static char current_user[ID_LEN] = "";
static room_t rooms[MAX_ROOMS];
static int next_room_id = 1000;
static int next_serial = 1;
static int next_doc_id = 1;
static int current_room = 0;     /* room of the drawing and document requests */
static int line_color = 0, line_size = 1, line_shape = 0, tool = 0;
static float board_scale = 1.0f;
static int zoom_state = 0, fill_mode = 0;

/* ---- callbacks and the engine thread ---- */

static JavaVM *jvm = NULL;
static jobject room_target = NULL, doc_target = NULL;
static jmethodID room_method = NULL, doc_method = NULL;

typedef struct event {
    int is_doc;
    int event, result, room_id, serial;
    char *json;
    struct event *next;
} event_t;

static pthread_mutex_t queue_lock = PTHREAD_MUTEX_INITIALIZER;
static pthread_cond_t queue_cond = PTHREAD_COND_INITIALIZER;
static event_t *queue_head = NULL, *queue_tail = NULL;
static int worker_started = 0;
static jclass callbacks_class = NULL;          /* the SDK's CallBackMgr: its table of filed listeners */
static jmethodID callbacks_table = NULL, table_index = NULL;

JNIEXPORT jint JNICALL JNI_OnLoad(JavaVM *vm, void *reserved) {
    jvm = vm;
    return JNI_VERSION_1_6;
}

static void *worker(void *arg) {
    JNIEnv *env;
    if ((*jvm)->AttachCurrentThreadAsDaemon(jvm, (void **) &env, NULL) != JNI_OK) return NULL;
    for (;;) {
        pthread_mutex_lock(&queue_lock);
        while (queue_head == NULL) pthread_cond_wait(&queue_cond, &queue_lock);
        event_t *e = queue_head;
        queue_head = e->next;
        if (queue_head == NULL) queue_tail = NULL;
        jobject target = e->is_doc ? doc_target : room_target;
        jmethodID method = e->is_doc ? doc_method : room_method;
        pthread_mutex_unlock(&queue_lock);
        /* The loopback server's round trip: an answer never overtakes the request's return,
         * after which the SDK files the listener under the serial number. A pause of the JVM
         * (garbage collection on a loaded machine) can hold up that filing, so an answer waits
         * up to a second for it. */
        usleep(15000);
        for (int tries = 0; e->serial > 0 && callbacks_class != NULL && tries < 100; tries++) {
            jobject table = (*env)->CallStaticObjectMethod(env, callbacks_class, callbacks_table);
            jint index = table ? (*env)->CallIntMethod(env, table, table_index, e->serial) : -1;
            if ((*env)->ExceptionCheck(env)) (*env)->ExceptionClear(env);
            if (table) (*env)->DeleteLocalRef(env, table);
            if (index >= 0) break;
            usleep(10000);
        }
        if (target != NULL && method != NULL) {
            jstring json = e->json ? (*env)->NewStringUTF(env, e->json) : NULL;
            if (e->is_doc)
                (*env)->CallVoidMethod(env, target, method, e->event, e->result, json, e->serial);
            else
                (*env)->CallVoidMethod(env, target, method, e->event, e->result, e->room_id, json, e->serial);
            if ((*env)->ExceptionCheck(env)) (*env)->ExceptionClear(env);
            if (json) (*env)->DeleteLocalRef(env, json);
        }
        free(e->json);
        free(e);
    }
    return NULL;
}

static void post(int is_doc, int event, int result, int room_id, const char *json, int serial) {
    event_t *e = calloc(1, sizeof(event_t));
    e->is_doc = is_doc;
    e->event = event;
    e->result = result;
    e->room_id = room_id;
    e->serial = serial;
    e->json = json ? strdup(json) : NULL;
    pthread_mutex_lock(&queue_lock);
    if (!worker_started) {
        pthread_t t;
        pthread_create(&t, NULL, worker, NULL);
        pthread_detach(t);
        worker_started = 1;
    }
    if (queue_tail) queue_tail->next = e; else queue_head = e;
    queue_tail = e;
    pthread_cond_signal(&queue_cond);
    pthread_mutex_unlock(&queue_lock);
}

static void post_room(int event, int result, int room_id, const char *json, int serial) {
    post(0, event, result, room_id, json, serial);
}

static void post_doc(int event, int result, const char *json, int serial) {
    post(1, event, result, 0, json, serial);
}

static void register_callback(JNIEnv *env, jobject object, jstring name, jstring sig, int is_doc) {
    const char *n = (*env)->GetStringUTFChars(env, name, NULL);
    const char *s = (*env)->GetStringUTFChars(env, sig, NULL);
    jclass cls = (*env)->GetObjectClass(env, object);
    jmethodID mid = (*env)->GetMethodID(env, cls, n, s);
    (*env)->ReleaseStringUTFChars(env, name, n);
    (*env)->ReleaseStringUTFChars(env, sig, s);
    if (mid == NULL) { (*env)->ExceptionClear(env); return; }
    jobject ref = (*env)->NewGlobalRef(env, object);
    if (callbacks_class == NULL) {
        /* Looked up on the SDK's thread: an engine thread only sees the system class loader. */
        jclass mgr = (*env)->FindClass(env, "com/yuntongxun/wbsssdk/core/model/CallBackMgr");
        jclass table = (*env)->FindClass(env, "android/util/SparseArray");
        if (mgr != NULL && table != NULL) {
            callbacks_table = (*env)->GetStaticMethodID(env, mgr, "getResultCallbacks", "()Landroid/util/SparseArray;");
            table_index = (*env)->GetMethodID(env, table, "indexOfKey", "(I)I");
            if (callbacks_table != NULL && table_index != NULL) callbacks_class = (*env)->NewGlobalRef(env, mgr);
        }
        if ((*env)->ExceptionCheck(env)) (*env)->ExceptionClear(env);
    }
    pthread_mutex_lock(&queue_lock);
    if (is_doc) {
        if (doc_target) (*env)->DeleteGlobalRef(env, doc_target);
        doc_target = ref; doc_method = mid;
    } else {
        if (room_target) (*env)->DeleteGlobalRef(env, room_target);
        room_target = ref; room_method = mid;
    }
    pthread_mutex_unlock(&queue_lock);
}

/* ---- helpers (called with lock held) ---- */

static jstring ret(JNIEnv *env, int retvalue, int serial) {
    char buf[64];
    snprintf(buf, sizeof buf, "retvalue:%d, serialNum:%d", retvalue, serial);
    return (*env)->NewStringUTF(env, buf);
}

static void copy_jstring(JNIEnv *env, jstring s, char *out, size_t size) {
    out[0] = 0;
    if (s == NULL) return;
    const char *c = (*env)->GetStringUTFChars(env, s, NULL);
    snprintf(out, size, "%s", c);
    (*env)->ReleaseStringUTFChars(env, s, c);
}

static room_t *find_room(int id) {
    for (int i = 0; i < MAX_ROOMS; i++) if (rooms[i].used && rooms[i].id == id) return &rooms[i];
    return NULL;
}

static int find_member(room_t *r, const char *user) {
    for (int i = 0; i < r->member_count; i++) if (strcmp(r->members[i].user_id, user) == 0) return i;
    return -1;
}

static int add_member(room_t *r, const char *user, int role) {
    int i = find_member(r, user);
    if (i >= 0) { r->members[i].role = role; return 1; }
    if (r->member_count >= r->member_limit || r->member_count >= MAX_MEMBERS) return 0;
    member_t *m = &r->members[r->member_count++];
    snprintf(m->user_id, sizeof m->user_id, "%s", user);
    m->role = role;
    m->auth = 1;
    return 1;
}

static void remove_member(room_t *r, int i) {
    for (int k = i; k < r->member_count - 1; k++) r->members[k] = r->members[k + 1];
    r->member_count--;
}

static void member_json(char *buf, size_t size, int room_id, const char *user) {
    snprintf(buf, size, "{\"roomId\":%d,\"userId\":\"%s\"}", room_id, user);
}

/* ---- JCommon ---- */

#define JC(ret, name) JNIEXPORT ret JNICALL Java_com_yuntongxun_wbsssdk_core_jni_JCommon_##name

JC(jint, initialize)(JNIEnv *env, jclass c) {
    pthread_mutex_lock(&lock);
    initialized = 1;
    pthread_mutex_unlock(&lock);
    return 0;
}

JC(jint, unInitialize)(JNIEnv *env, jclass c) {
    pthread_mutex_lock(&lock);
    initialized = 0;
    current_user[0] = 0;
    current_room = 0;
    pthread_mutex_unlock(&lock);
    return 0;
}

JC(jint, wbssSetHttpsPort)(JNIEnv *env, jclass c, jstring port) { return 0; }

JC(void, wbssSetTimeOut)(JNIEnv *env, jclass c, jint conn, jint read) {}

/* CommonImpl passes the user id first and the server list last ({"restServers": ["host:port"]}):
 * a list without an address reaches no server, so the user stays unset. */
JC(jint, setSDKVars)(JNIEnv *env, jclass c, jstring user, jstring auth, jstring app, jstring db, jstring server) {
    char servers[512];
    copy_jstring(env, server, servers, sizeof servers);
    const char *first = strstr(servers, "[\"");
    if (first == NULL || first[2] == '"') return -1;
    pthread_mutex_lock(&lock);
    copy_jstring(env, user, current_user, sizeof current_user);
    pthread_mutex_unlock(&lock);
    return current_user[0] ? 0 : -1;
}

JC(void, setTraceFlag)(JNIEnv *env, jclass c, jboolean enable, jstring file, jint level) {}

JC(void, setCallBackParams)(JNIEnv *env, jclass c, jobject object, jstring name, jstring sig) {}

JC(void, setAssetMgr)(JNIEnv *env, jclass c, jobject mgr) {}

JC(void, startNetwork)(JNIEnv *env, jclass c, jint force) {}

JC(void, stopNetwork)(JNIEnv *env, jclass c) {}

JC(void, reinitConnection)(JNIEnv *env, jclass c) {}

/* ---- JRoom ---- */

#define JR(ret, name) JNIEXPORT ret JNICALL Java_com_yuntongxun_wbsssdk_core_jni_JRoom_##name

JR(void, setRoomCallBackParams)(JNIEnv *env, jclass c, jobject object, jstring name, jstring sig) {
    register_callback(env, object, name, sig, 0);
}

static jstring create_room(JNIEnv *env, int type, int limit, jstring pwd, int role) {
    pthread_mutex_lock(&lock);
    if (!initialized || !current_user[0]) { pthread_mutex_unlock(&lock); return ret(env, ERR_NOT_INITIALIZED, -1); }
    int serial = next_serial++;
    room_t *r = NULL;
    for (int i = 0; i < MAX_ROOMS; i++) if (!rooms[i].used) { r = &rooms[i]; break; }
    if (r == NULL) {
        pthread_mutex_unlock(&lock);
        post_room(256, ERR_ROOM_FULL, 0, NULL, serial);
        return ret(env, 0, serial);
    }
    memset(r, 0, sizeof *r);
    r->used = 1;
    r->id = next_room_id++;
    r->type = type;
    r->member_limit = limit > 0 ? limit : MAX_MEMBERS;
    copy_jstring(env, pwd, r->password, sizeof r->password);
    snprintf(r->creator, sizeof r->creator, "%s", current_user);
    r->page_count = BOARD_PAGES;
    r->current_page = r->board_page = 1;
    add_member(r, current_user, role);
    current_room = r->id;
    int id = r->id;
    pthread_mutex_unlock(&lock);
    post_room(256, OK, id, NULL, serial);
    return ret(env, 0, serial);
}

/* createRoom(type, memberLimit, password, roleId) as RoomImpl passes them. */
JR(jstring, createRoom)(JNIEnv *env, jclass c, jint type, jint limit, jstring pwd, jint role) {
    return create_room(env, type, limit, pwd, role);
}

JR(jstring, createRoomEx)(JNIEnv *env, jclass c, jint type, jint limit, jstring pwd, jint role, jstring ext) {
    return create_room(env, type, limit, pwd, role);
}

JR(jstring, joinRoom)(JNIEnv *env, jclass c, jint room_id, jstring pwd, jint role) {
    char pass[ID_LEN], json[256], user[ID_LEN];
    copy_jstring(env, pwd, pass, sizeof pass);
    pthread_mutex_lock(&lock);
    if (!initialized || !current_user[0]) { pthread_mutex_unlock(&lock); return ret(env, ERR_NOT_INITIALIZED, -1); }
    int serial = next_serial++;
    room_t *r = find_room(room_id);
    int result = OK;
    if (r == NULL) result = ERR_NO_ROOM;
    else if (r->password[0] && strcmp(r->password, pass) != 0) result = ERR_BAD_PASSWORD;
    else if (!add_member(r, current_user, role)) result = ERR_ROOM_FULL;
    if (result == OK) current_room = room_id;
    snprintf(user, sizeof user, "%s", current_user);
    pthread_mutex_unlock(&lock);
    snprintf(json, sizeof json, "{\"roomId\":%d,\"userId\":\"%s\"}", room_id, user);
    post_room(258, result, room_id, result == OK ? json : NULL, serial);
    if (result == OK) {
        member_json(json, sizeof json, room_id, user);
        post_room(10021, OK, room_id, json, 0);
    }
    return ret(env, 0, serial);
}

JR(jstring, leaveRoom)(JNIEnv *env, jclass c, jint room_id) {
    char json[256], user[ID_LEN];
    pthread_mutex_lock(&lock);
    int serial = next_serial++;
    room_t *r = find_room(room_id);
    int i = r ? find_member(r, current_user) : -1;
    int result = r == NULL ? ERR_NO_ROOM : i < 0 ? ERR_NOT_MEMBER : OK;
    if (result == OK) remove_member(r, i);
    if (current_room == room_id) current_room = 0;
    snprintf(user, sizeof user, "%s", current_user);
    pthread_mutex_unlock(&lock);
    post_room(259, result, room_id, NULL, serial);
    if (result == OK) {
        member_json(json, sizeof json, room_id, user);
        post_room(10022, OK, room_id, json, 0);
    }
    return ret(env, 0, serial);
}

JR(jstring, deleteRoom)(JNIEnv *env, jclass c, jint room_id) {
    char json[256], user[ID_LEN];
    pthread_mutex_lock(&lock);
    int serial = next_serial++;
    room_t *r = find_room(room_id);
    int result = r == NULL ? ERR_NO_ROOM : OK;
    if (r) r->used = 0;
    if (current_room == room_id) current_room = 0;
    snprintf(user, sizeof user, "%s", current_user);
    pthread_mutex_unlock(&lock);
    post_room(257, result, room_id, NULL, serial);
    if (result == OK) {
        member_json(json, sizeof json, room_id, user);
        post_room(10046, OK, room_id, json, 0);
    }
    return ret(env, 0, serial);
}

JR(jstring, clearRoom)(JNIEnv *env, jclass c, jint room_id) {
    char json[256], user[ID_LEN];
    pthread_mutex_lock(&lock);
    int serial = next_serial++;
    room_t *r = find_room(room_id);
    int result = r == NULL ? ERR_NO_ROOM : OK;
    if (r) {
        memset(r->strokes, 0, sizeof r->strokes);
        memset(r->undone, 0, sizeof r->undone);
    }
    snprintf(user, sizeof user, "%s", current_user);
    pthread_mutex_unlock(&lock);
    post_room(10043, result, room_id, NULL, serial);
    if (result == OK) {
        member_json(json, sizeof json, room_id, user);
        post_room(10044, OK, room_id, json, 0);
    }
    return ret(env, 0, serial);
}

JR(jstring, getRoomMember)(JNIEnv *env, jclass c, jint room_id) {
    char json[MAX_MEMBERS * (ID_LEN + 48) + 32];
    pthread_mutex_lock(&lock);
    int serial = next_serial++;
    room_t *r = find_room(room_id);
    int result = r == NULL ? ERR_NO_ROOM : OK;
    size_t n = snprintf(json, sizeof json, "{\"userInfo\":[");
    if (r) {
        for (int i = 0; i < r->member_count && n < sizeof json; i++)
            n += snprintf(json + n, sizeof json - n, "%s{\"userId\":\"%s\",\"onLine\":true,\"roleId\":%d}",
                          i ? "," : "", r->members[i].user_id, r->members[i].role);
    }
    if (n < sizeof json) snprintf(json + n, sizeof json - n, "]}");
    pthread_mutex_unlock(&lock);
    post_room(10000, result, room_id, result == OK ? json : NULL, serial);
    return ret(env, 0, serial);
}

JR(jstring, changeMemberAuth)(JNIEnv *env, jclass c, jint room_id, jstring member, jint operate, jint auth) {
    char user[ID_LEN], json[256];
    copy_jstring(env, member, user, sizeof user);
    pthread_mutex_lock(&lock);
    int serial = next_serial++;
    room_t *r = find_room(room_id);
    int i = r ? find_member(r, user) : -1;
    int result = r == NULL ? ERR_NO_ROOM : i < 0 ? ERR_NOT_MEMBER : OK;
    if (result == OK) r->members[i].auth = auth;
    pthread_mutex_unlock(&lock);
    post_room(10001, result, room_id, NULL, serial);
    if (result == OK) {
        snprintf(json, sizeof json, "{\"roomId\":%d,\"userId\":\"%s\",\"type\":%d,\"auth\":%d}", room_id, user, operate, auth);
        post_room(10047, OK, room_id, json, 0);
    }
    return ret(env, 0, serial);
}

/* Drawing tools: they take effect at once and only return 0. A text is one stroke. */
JR(jint, addText)(JNIEnv *env, jclass c, jint x, jint y, jstring text, jstring font, jint size, jint color) {
    pthread_mutex_lock(&lock);
    room_t *r = find_room(current_room);
    int result = -1;
    if (r && r->strokes[r->current_page] < MAX_STROKES) {
        r->strokes[r->current_page]++;
        r->undone[r->current_page] = 0;
        result = 0;
    }
    pthread_mutex_unlock(&lock);
    if (result == 0) post_doc(338, OK, NULL, 0);
    return result;
}

JR(jint, setLineColor)(JNIEnv *env, jclass c, jint a, jint r, jint g, jint b, jint type) {
    line_color = (a << 24) | (r << 16) | (g << 8) | b;
    return 0;
}

JR(jint, setLineSize)(JNIEnv *env, jclass c, jint size, jint del) { line_size = size; return 0; }

JR(jint, setLineShape)(JNIEnv *env, jclass c, jint type, jint shape) { line_shape = shape; return 0; }

JR(jint, getLaserPen)(JNIEnv *env, jclass c) { tool = 2; return 0; }

JR(jint, setDeleteModel)(JNIEnv *env, jclass c) { tool = 3; return 0; }

JR(jint, getEraser)(JNIEnv *env, jclass c, jint size) { tool = 1; return 0; }

JR(jint, getPen)(JNIEnv *env, jclass c, jint size, jint type) { tool = 0; line_size = size; return 0; }

JR(jint, setWhiteBoardScale)(JNIEnv *env, jclass c, jfloat scale) { board_scale = scale; return 0; }

JR(jint, setWhiteBoardIfScale)(JNIEnv *env, jclass c, jint enable) { return 0; }

/* ---- JDocument ---- */

#define JD(ret, name) JNIEXPORT ret JNICALL Java_com_yuntongxun_wbsssdk_core_jni_JDocument_##name

JD(void, setDcCallBackParams)(JNIEnv *env, jclass c, jobject object, jstring name, jstring sig) {
    register_callback(env, object, name, sig, 1);
}

static doc_t *find_doc(room_t *r, int id) {
    for (int i = 0; i < r->doc_count; i++) if (r->docs[i].id == id) return &r->docs[i];
    return NULL;
}

/* The page notice of room r (lock held): room, shown document, page, its page count, user. */
static void page_json(char *buf, size_t size, room_t *r) {
    doc_t *d = r->shared_doc ? find_doc(r, r->shared_doc) : NULL;
    snprintf(buf, size, "{\"roomId\":%d,\"docId\":%d,\"pageIndex\":%d,\"pageNum\":%d,\"userId\":\"%s\"}",
             r->id, r->shared_doc, r->current_page, d ? d->pages : r->page_count, current_user);
}

/*
 * Pages of the current room: go to a page of the shared document, or of the board, which gets a
 * new page when turned past its last one (up to MAX_PAGES - 1).
 */
static jstring goto_page(JNIEnv *env, int room_id, int page, int relative) {
    char json[ID_LEN + 160];
    pthread_mutex_lock(&lock);
    int serial = next_serial++;
    room_t *r = find_room(room_id ? room_id : current_room);
    doc_t *d = r && r->shared_doc ? find_doc(r, r->shared_doc) : NULL;
    int result = OK;
    if (r == NULL) result = ERR_NO_ROOM;
    else {
        int target = relative ? r->current_page + page : page;
        int last = d ? d->pages : target == r->page_count + 1 ? target : r->page_count;
        if (target < 1 || target > last || target >= MAX_PAGES) result = ERR_BAD_PAGE;
        else {
            r->current_page = target;
            if (d) d->current = target;
            else {
                r->board_page = target;
                if (target > r->page_count) r->page_count = target;
            }
        }
    }
    if (r) page_json(json, sizeof json, r);
    pthread_mutex_unlock(&lock);
    post_doc(260, result, r ? json : NULL, serial);
    if (result == OK) post_doc(276, OK, json, 0);
    return ret(env, 0, serial);
}

JD(jstring, gotoPage)(JNIEnv *env, jclass c, jint room_id, jint page) { return goto_page(env, room_id, page, 0); }

JD(jstring, gotoNextPage)(JNIEnv *env, jclass c) { return goto_page(env, 0, 1, 1); }

JD(jstring, gotoPrevPage)(JNIEnv *env, jclass c) { return goto_page(env, 0, -1, 1); }

/* save(data, page): the strokes drawn on a page reach the engine this way; each call is one. */
JD(jstring, save)(JNIEnv *env, jclass c, jstring data, jint page) {
    pthread_mutex_lock(&lock);
    int serial = next_serial++;
    room_t *r = find_room(current_room);
    int result = OK;
    if (r == NULL) result = ERR_NO_ROOM;
    else if (page < 0 || page >= MAX_PAGES) result = ERR_BAD_PAGE;
    else if (r->strokes[page] >= MAX_STROKES) result = ERR_NOTHING_TO_DO;
    else { r->strokes[page]++; r->undone[page] = 0; }
    pthread_mutex_unlock(&lock);
    post_doc(10045, result, NULL, serial);
    if (result == OK) post_doc(338, OK, NULL, 0);
    return ret(env, 0, serial);
}

JD(jstring, drawUndo)(JNIEnv *env, jclass c, jint count) {
    pthread_mutex_lock(&lock);
    int serial = next_serial++;
    room_t *r = find_room(current_room);
    int result = OK;
    if (r == NULL) result = ERR_NO_ROOM;
    else {
        int p = r->current_page, n = count > 0 ? count : 1;
        if (r->strokes[p] < n) result = ERR_NOTHING_TO_DO;
        else { r->strokes[p] -= n; r->undone[p] += n; }
    }
    pthread_mutex_unlock(&lock);
    post_doc(10011, result, NULL, serial);
    return ret(env, 0, serial);
}

JD(jstring, drawRedo)(JNIEnv *env, jclass c) {
    pthread_mutex_lock(&lock);
    int serial = next_serial++;
    room_t *r = find_room(current_room);
    int result = OK;
    if (r == NULL) result = ERR_NO_ROOM;
    else if (r->undone[r->current_page] == 0) result = ERR_NOTHING_TO_DO;
    else { r->undone[r->current_page]--; r->strokes[r->current_page]++; }
    pthread_mutex_unlock(&lock);
    post_doc(10013, result, NULL, serial);
    return ret(env, 0, serial);
}

JD(jstring, currentPageDrawingClear)(JNIEnv *env, jclass c, jint room_id, jstring serial_str) {
    char json[64];
    pthread_mutex_lock(&lock);
    int serial = next_serial++;
    room_t *r = find_room(room_id);
    int result = r == NULL ? ERR_NO_ROOM : OK;
    if (r) { r->strokes[r->current_page] = 0; r->undone[r->current_page] = 0; }
    snprintf(json, sizeof json, "{\"pageIndex\":%d}", r ? r->current_page : 0);
    pthread_mutex_unlock(&lock);
    post_doc(262, result, json, serial);
    return ret(env, 0, serial);
}

JD(jstring, syncCurrentPageData)(JNIEnv *env, jclass c, jint room_id) {
    pthread_mutex_lock(&lock);
    int serial = next_serial++;
    int result = find_room(room_id) ? OK : ERR_NO_ROOM;
    pthread_mutex_unlock(&lock);
    post_doc(261, result, NULL, serial);
    return ret(env, 0, serial);
}

JD(jstring, move)(JNIEnv *env, jclass c, jint sx, jint sy, jint ex, jint ey) {
    pthread_mutex_lock(&lock);
    int serial = next_serial++;
    pthread_mutex_unlock(&lock);
    post_doc(10027, OK, NULL, serial);
    return ret(env, 0, serial);
}

JD(jstring, scale)(JNIEnv *env, jclass c, jint doc, jint index, jfloat value, jint cx, jint cy) {
    pthread_mutex_lock(&lock);
    int serial = next_serial++;
    board_scale = value;
    pthread_mutex_unlock(&lock);
    post_doc(10025, value > 0 ? OK : ERR_NOTHING_TO_DO, NULL, serial);
    return ret(env, 0, serial);
}

JD(jstring, setZoomState)(JNIEnv *env, jclass c, jint state) {
    pthread_mutex_lock(&lock);
    int serial = next_serial++;
    zoom_state = state;
    pthread_mutex_unlock(&lock);
    post_doc(10023, OK, NULL, serial);
    return ret(env, 0, serial);
}

/* Fill mode and background change at once; they report through the redraw notice. */
JD(jstring, setFillMode)(JNIEnv *env, jclass c, jint index, jint mode) {
    fill_mode = mode;
    post_doc(336, OK, NULL, 0);
    return ret(env, 0, 0);
}

JD(jstring, setDocBackgroundColor)(JNIEnv *env, jclass c, jint doc, jint index, jint r, jint g, jint b) {
    post_doc(336, OK, NULL, 0);
    return ret(env, 0, 0);
}

/* Pages of a document file: a PDF's page objects, else its parts between form feeds. */
static int count_pages(const char *path, long *size) {
    FILE *f = fopen(path, "rb");
    if (f == NULL) return 0;
    fseek(f, 0, SEEK_END);
    *size = ftell(f);
    fseek(f, 0, SEEK_SET);
    char *data = malloc(*size + 1);
    size_t n = fread(data, 1, *size, f);
    fclose(f);
    data[n] = 0;
    int pages = 0;
    if (n >= 5 && memcmp(data, "%PDF-", 5) == 0) {
        for (size_t i = 0; i + 10 < n; i++) {
            if (memcmp(data + i, "/Type", 5) != 0) continue;
            size_t k = i + 5;
            while (k < n && data[k] == ' ') k++;
            if (k + 5 <= n && memcmp(data + k, "/Page", 5) == 0 && (k + 5 == n || data[k + 5] != 's')) pages++;
        }
    } else {
        pages = 1;
        for (size_t i = 0; i < n; i++) if (data[i] == '\f' && i + 1 < n) pages++;
    }
    free(data);
    return pages > 0 ? pages : 1;
}

/*
 * uploadDocument(room, type, path, uuid, ext): the file is taken into the room as a document with
 * the pages it holds; the upload progress (265), its result (264) and the conversion notice (275)
 * follow.
 */
JD(jstring, uploadDocument)(JNIEnv *env, jclass c, jint room_id, jint type, jstring path, jstring uuid, jstring ext) {
    char file[1024], json[ID_LEN + 200];
    copy_jstring(env, path, file, sizeof file);
    long size = 0;
    int pages = file[0] ? count_pages(file, &size) : 0;
    const char *base = strrchr(file, '/') ? strrchr(file, '/') + 1 : file;
    pthread_mutex_lock(&lock);
    int serial = next_serial++;
    room_t *r = find_room(room_id);
    int result = r == NULL ? ERR_NO_ROOM : pages == 0 ? ERR_NO_FILE : r->doc_count >= MAX_DOCS ? ERR_ROOM_FULL : OK;
    doc_t *d = NULL;
    if (result == OK) {
        d = &r->docs[r->doc_count++];
        d->id = next_doc_id++;
        d->pages = pages;
        d->current = 1;
        snprintf(d->name, sizeof d->name, "%s", base);
        snprintf(json, sizeof json, "{\"reqId\":%d,\"roomId\":%d,\"docId\":%d,\"pageNum\":%d,\"fileName\":\"%s\"}",
                 serial, room_id, d->id, pages, d->name);
    }
    pthread_mutex_unlock(&lock);
    if (result == OK) {
        char progress[96];
        snprintf(progress, sizeof progress, "{\"rateSize\":%ld,\"fileSize\":%ld}", size, size);
        post_doc(265, OK, progress, serial);
    }
    post_doc(264, result, NULL, serial);
    if (result == OK) post_doc(275, OK, json, 0);
    return ret(env, 0, serial);
}

/* shareDoc(room, document, page): the room shows the document (0: the board) from that page. */
JD(jstring, shareDoc)(JNIEnv *env, jclass c, jint room_id, jint doc, jint page) {
    char json[ID_LEN + 160], answer[64];
    pthread_mutex_lock(&lock);
    int serial = next_serial++;
    room_t *r = find_room(room_id);
    doc_t *d = r && doc ? find_doc(r, doc) : NULL;
    int pages = d ? d->pages : r ? r->page_count : 0;
    int target = page > 0 ? page : d ? 1 : r ? r->board_page : 1;
    int result = r == NULL ? ERR_NO_ROOM : doc && d == NULL ? ERR_NO_DOC : target > pages ? ERR_BAD_PAGE : OK;
    if (result == OK) {
        r->shared_doc = doc;
        r->current_page = target;
        if (d) d->current = target; else r->board_page = target;
        page_json(json, sizeof json, r);
    }
    snprintf(answer, sizeof answer, "{\"index\":%d,\"pagenum\":%d}", target, pages);
    pthread_mutex_unlock(&lock);
    post_doc(263, result, result == OK ? answer : NULL, serial);
    if (result == OK) post_doc(274, OK, json, 0);
    return ret(env, 0, serial);
}

JD(jstring, downloadPage)(JNIEnv *env, jclass c, jint room_id, jint doc, jint page) {
    return ret(env, ERR_NOTHING_TO_DO, -1);
}

/* removeDoc(document, index): the document leaves the current room; while shared, the board shows. */
JD(jstring, removeDoc)(JNIEnv *env, jclass c, jint doc, jint index) {
    char json[128];
    pthread_mutex_lock(&lock);
    int serial = next_serial++;
    room_t *r = find_room(current_room);
    doc_t *d = r ? find_doc(r, doc) : NULL;
    int result = r == NULL ? ERR_NO_ROOM : d == NULL ? ERR_NO_DOC : OK;
    if (result == OK) {
        int pages = d->pages;
        *d = r->docs[--r->doc_count];
        if (r->shared_doc == doc) {
            r->shared_doc = 0;
            r->current_page = r->board_page;
        }
        snprintf(json, sizeof json, "{\"roomId\":%d,\"docId\":%d,\"index\":%d,\"pagenum\":%d}", r->id, doc, index, pages);
    }
    pthread_mutex_unlock(&lock);
    post_doc(10032, result, result == OK ? json : NULL, serial);
    if (result == OK) post_doc(10033, OK, json, 0);
    return ret(env, 0, serial);
}
