/*
 * libecsdk stand-in, calls and meetings (see engine.c). A call record (calls/<id>) holds caller,
 * callee, type, state (ringing / answered) and the room when the call belongs to a meeting. A room
 * (rooms/<number>) holds its type, owner, name and password, then one line a member: account,
 * role (1 owner, 2 member), speak/listen rights (forbid code: tens listen, units speak, 1 allowed
 * 2 forbidden), video published (0/1) and the member's call id. Meeting types are the native ones:
 * 1 voice, 2 video, 3 inter-phone, 5 shared (video).
 */
#include <dirent.h>
#include <stdio.h>
#include <stdlib.h>
#include <string.h>
#include <unistd.h>

#include "engine.h"

#define MAX_MEMBERS 64

static char g_call[ID_LEN];
static int g_mute, g_speaker;

/* ---- call records (lock held) ---- */

typedef struct {
    char caller[ID_LEN], callee[ID_LEN], state[16], room[ID_LEN];
    int type;
} call_t;

static int call_load(const char *id, call_t *c) {
    char p[700], key[ID_LEN];
    safe(key, sizeof key, id);
    pathf(p, sizeof p, "calls/%s", key);
    char *s = slurp(p);
    if (!s) return 0;
    char *f[1][8];
    if (split_lines(s, f, 1) < 1) { free(s); return 0; }
    snprintf(c->caller, ID_LEN, "%s", f[0][0]);
    snprintf(c->callee, ID_LEN, "%s", f[0][1]);
    c->type = atoi(f[0][2]);
    snprintf(c->state, sizeof c->state, "%s", f[0][3]);
    snprintf(c->room, ID_LEN, "%s", f[0][4]);
    free(s);
    return 1;
}

static void call_save(const char *id, const call_t *c) {
    char p[700], key[ID_LEN], line[800];
    safe(key, sizeof key, id);
    pathf(p, sizeof p, "calls/%s", key);
    snprintf(line, sizeof line, "%s\t%s\t%d\t%s\t%s\n", c->caller, c->callee, c->type, c->state, c->room);
    spit(p, line, "w");
}

static void call_delete(const char *id) {
    char p[700], key[ID_LEN];
    safe(key, sizeof key, id);
    pathf(p, sizeof p, "calls/%s", key);
    unlink(p);
}

/* ---- rooms (lock held) ---- */

typedef struct {
    char account[ID_LEN], call[ID_LEN];
    int role, forbid, video;
} member_t;

typedef struct {
    int type;
    char owner[ID_LEN], name[ID_LEN], pwd[ID_LEN];
    int n;
    member_t m[MAX_MEMBERS];
} room_t;

static int room_load(const char *no, room_t *r) {
    char p[700], key[ID_LEN];
    safe(key, sizeof key, no);
    pathf(p, sizeof p, "rooms/%s", key);
    char *s = slurp(p);
    if (!s) return 0;
    static char *f[MAX_MEMBERS + 1][8];
    int n = split_lines(s, f, MAX_MEMBERS + 1);
    memset(r, 0, sizeof *r);
    if (n >= 1) {
        r->type = atoi(f[0][0]);
        snprintf(r->owner, ID_LEN, "%s", f[0][1]);
        snprintf(r->name, ID_LEN, "%s", f[0][2]);
        snprintf(r->pwd, ID_LEN, "%s", f[0][3]);
    }
    for (int i = 1; i < n; i++) {
        member_t *m = &r->m[r->n++];
        snprintf(m->account, ID_LEN, "%s", f[i][0]);
        m->role = atoi(f[i][1]);
        m->forbid = atoi(f[i][2]);
        m->video = atoi(f[i][3]);
        snprintf(m->call, ID_LEN, "%s", f[i][4]);
    }
    free(s);
    return 1;
}

static void room_save(const char *no, const room_t *r) {
    char p[700], key[ID_LEN];
    safe(key, sizeof key, no);
    pathf(p, sizeof p, "rooms/%s", key);
    sb_t b = {0};
    sb_add(&b, "%d\t%s\t%s\t%s\n", r->type, r->owner, r->name, r->pwd);
    for (int i = 0; i < r->n; i++)
        sb_add(&b, "%s\t%d\t%d\t%d\t%s\n", r->m[i].account, r->m[i].role, r->m[i].forbid, r->m[i].video, r->m[i].call);
    spit(p, b.s, "w");
    free(b.s);
}

static int room_find(room_t *r, const char *account) {
    for (int i = 0; i < r->n; i++)
        if (strcmp(r->m[i].account, account) == 0) return i;
    return -1;
}

static const char *room_key(int type) {
    return type == 1 ? "chatroomid" : type == 3 ? "interphoneid" : "roomid";
}

/* Push codes of the meeting messages (MeetingMessageProcessor.*PushVar). */
enum { MSG_JOIN, MSG_EXIT, MSG_DISMISS, MSG_REMOVE, MSG_SPEAK, MSG_VIDEO_ON, MSG_VIDEO_OFF };

static int push_var(int type, int what) {
    static const int voice[] = {301, 302, 303, 304, 305, 0, 0};
    static const int video[] = {401, 402, 403, 404, 409, 405, 406};
    static const int intercom[] = {202, 203, 204, 203, 0, 0, 0};
    return type == 1 ? voice[what] : type == 3 ? intercom[what] : video[what];
}

/* Sends a meeting message about who to every member of the room (lock held). */
static void room_notify(const char *no, const room_t *r, int what, const char *who, int forbid) {
    int var = push_var(r->type, what);
    if (!var) return;
    for (int i = 0; i < r->n; i++) {
        sb_t b = {0};
        sb_add(&b, "{\"var\":%d,\"%s\":", var, room_key(r->type));
        sb_json(&b, no);
        sb_add(&b, ",\"sender\":");
        sb_json(&b, g_account);
        sb_add(&b, ",\"receiver\":");
        sb_json(&b, r->m[i].account);
        if (who) {
            sb_add(&b, ",\"who\":");
            sb_json(&b, who);
        }
        if (forbid) sb_add(&b, ",\"forbid\":%d", forbid);
        sb_add(&b, "}");
        post_to(r->m[i].account, 'M', 9, b.s, 0, 0, NULL);
        free(b.s);
    }
}

/* account joins room no with its call callId (lock held); the others hear the join. */
static int room_join(const char *no, const char *account, const char *callId) {
    room_t r;
    if (!room_load(no, &r)) return ERR_NO_ROOM;
    int i = room_find(&r, account);
    if (i < 0) {
        if (r.n >= MAX_MEMBERS) return ERR_BAD_ARGS;
        i = r.n++;
        memset(&r.m[i], 0, sizeof r.m[i]);
        snprintf(r.m[i].account, ID_LEN, "%s", account);
        r.m[i].role = strcmp(account, r.owner) == 0 ? 1 : 2;
        r.m[i].forbid = 11;
    }
    snprintf(r.m[i].call, ID_LEN, "%s", callId);
    room_save(no, &r);
    room_notify(no, &r, MSG_JOIN, account, 0);
    return OK;
}

/* account leaves room no (lock held); the others hear what (exit or removal). */
static void room_leave(const char *no, const char *account, int what) {
    room_t r;
    if (!room_load(no, &r)) return;
    int i = room_find(&r, account);
    if (i < 0) return;
    if (what == MSG_REMOVE) room_notify(no, &r, MSG_REMOVE, account, 0);
    r.m[i] = r.m[--r.n];
    room_save(no, &r);
    if (what == MSG_EXIT) room_notify(no, &r, MSG_EXIT, account, 0);
}

/* Ends account's call callId from the engine's side (lock held). */
static void end_call_of(const char *account, const char *callId, int reason) {
    if (!callId || !*callId) return;
    call_delete(callId);
    if (strcmp(account, g_account) == 0) {
        if (strcmp(g_call, callId) == 0) g_call[0] = 0;
        post_local('V', 7, callId, reason, 0, "");
    } else post_to(account, 'V', 7, callId, reason, 0, "");
}

/* Rings account with an incoming call callId from caller (lock held). */
static void ring(const char *account, const char *callId, const char *caller, int type) {
    sb_t b = {0};
    sb_add(&b, "{\"callid\":");
    sb_json(&b, callId);
    sb_add(&b, ",\"caller\":");
    sb_json(&b, caller);
    sb_add(&b, ",\"callType\":%d}", type);
    post_to(account, 'V', 2, callId, 0, 0, b.s);
    free(b.s);
}

static void new_call_id(char *out, size_t n) {
    snprintf(out, n, "C%d", counter_next("call"));
}

/* ---- IVoIPNative ---- */

#define VN(name) Java_com_yuntongxun_ecsdk_core_jni_IVoIPNative_##name

JNIEXPORT jint JNICALL VN(setVoIPCallBackParams)(JNIEnv *env, jclass cls, jobject obj, jstring name, jstring sig) {
    return set_callback(env, &cb_voip, obj, name, sig);
}

JNIEXPORT jstring JNICALL VN(makeCall)(JNIEnv *env, jclass cls, jint type, jstring jcalled, jstring jthird) {
    if (!g_account[0]) return (*env)->NewStringUTF(env, "");
    char *called = jutf(env, jcalled);
    if (!*called || strcmp(called, g_account) == 0) {
        free(called);
        return (*env)->NewStringUTF(env, "");
    }
    char callId[ID_LEN];
    lock();
    new_call_id(callId, sizeof callId);
    call_t c;
    memset(&c, 0, sizeof c);
    snprintf(c.caller, ID_LEN, "%s", g_account);
    snprintf(c.callee, ID_LEN, "%s", called);
    c.type = type;
    room_t r;
    if (room_load(called, &r)) {
        /* A call to a room's number joins the meeting. */
        snprintf(c.state, sizeof c.state, "answered");
        snprintf(c.room, ID_LEN, "%s", called);
        call_save(callId, &c);
        room_join(called, g_account, callId);
        snprintf(g_call, sizeof g_call, "%s", callId);
        unlock();
        post_local('V', 10, "", 0, 0, "");
        post_local('V', 4, "", 0, 0, "");
    } else if (!is_online(called)) {
        unlock();
        post_local('V', 1, callId, ERR_OFFLINE, 0, "");
    } else {
        snprintf(c.state, sizeof c.state, "ringing");
        call_save(callId, &c);
        ring(called, callId, g_account, type);
        snprintf(g_call, sizeof g_call, "%s", callId);
        unlock();
        post_local('V', 10, "", 0, 0, "");
        post_local('V', 3, "", 0, 0, "");
    }
    free(called);
    return (*env)->NewStringUTF(env, callId);
}

JNIEXPORT jint JNICALL VN(acceptCall)(JNIEnv *env, jclass cls, jstring jid, jint type) {
    char *id = jutf(env, jid);
    int ret = -1;
    lock();
    call_t c;
    if (call_load(id, &c) && strcmp(c.state, "ringing") == 0 && strcmp(c.callee, g_account) == 0) {
        snprintf(c.state, sizeof c.state, "answered");
        if (c.room[0]) {
            /* An invitation to a meeting: answering it joins the room. */
            snprintf(c.caller, ID_LEN, "%s", g_account);
            call_save(id, &c);
            ret = room_join(c.room, g_account, id) == OK ? 0 : -1;
        } else {
            call_save(id, &c);
            post_to(c.caller, 'V', 4, "", 0, 0, "");
            ret = 0;
        }
        if (ret == 0) snprintf(g_call, sizeof g_call, "%s", id);
    }
    unlock();
    if (ret == 0) post_local('V', 4, "", 0, 0, "");
    free(id);
    return ret;
}

JNIEXPORT jint JNICALL VN(rejectCall)(JNIEnv *env, jclass cls, jstring jid, jint reason) {
    char *id = jutf(env, jid);
    int ret = -1;
    lock();
    call_t c;
    if (call_load(id, &c) && strcmp(c.callee, g_account) == 0 && strcmp(c.state, "ringing") == 0) {
        call_delete(id);
        if (!c.room[0]) post_to(c.caller, 'V', 7, id, reason ? reason : ERR_REJECTED, 0, "");
        ret = 0;
    }
    unlock();
    if (ret == 0) post_local('V', 7, id, OK, 0, "");
    free(id);
    return ret;
}

JNIEXPORT jint JNICALL VN(releaseCall)(JNIEnv *env, jclass cls, jstring jid, jint reason) {
    char *id = jutf(env, jid);
    int ret = -1;
    lock();
    call_t c;
    if (call_load(id, &c)) {
        call_delete(id);
        if (c.room[0] && strcmp(c.state, "answered") == 0) {
            room_leave(c.room, g_account, 1);
        } else if (!c.room[0]) {
            const char *peer = strcmp(c.caller, g_account) == 0 ? c.callee : c.caller;
            post_to(peer, 'V', 7, id, OK, 0, "");
        }
        if (strcmp(g_call, id) == 0) g_call[0] = 0;
        ret = 0;
    }
    unlock();
    post_local('V', 7, id, OK, 0, "");
    free(id);
    return ret;
}

/*
 * Log-out ends the account's call or meeting, as a real engine's does (lock held): the call is
 * released for the peer, a meeting is left; id gets the call id ("" when there was none), for
 * the caller to report the release after unlocking.
 */
void calls_logout_locked(char *id, size_t size) {
    id[0] = 0;
    if (!g_call[0]) return;
    call_t c;
    if (call_load(g_call, &c)) {
        call_delete(g_call);
        if (c.room[0] && strcmp(c.state, "answered") == 0) {
            room_leave(c.room, g_account, 1);
        } else if (!c.room[0]) {
            const char *peer = strcmp(c.caller, g_account) == 0 ? c.callee : c.caller;
            post_to(peer, 'V', 7, g_call, OK, 0, "");
        }
    }
    snprintf(id, size, "%s", g_call);
    g_call[0] = 0;
}

JNIEXPORT jint JNICALL VN(sendDTMF)(JNIEnv *env, jclass cls, jstring jid, jchar dtmf) {
    char *id = jutf(env, jid);
    int ret = -1;
    lock();
    call_t c;
    if (call_load(id, &c) && !c.room[0]) {
        post_to(strcmp(c.caller, g_account) == 0 ? c.callee : c.caller, 'V', 15, id, dtmf, 0, "");
        ret = 0;
    }
    unlock();
    free(id);
    return ret;
}

JNIEXPORT jint JNICALL VN(getCallType)(JNIEnv *env, jclass cls, jstring jid) {
    char *id = jutf(env, jid);
    int type = -1;
    lock();
    call_t c;
    if (call_load(id, &c)) type = c.type;
    unlock();
    free(id);
    return type;
}

JNIEXPORT jstring JNICALL VN(getCurrentCall)(JNIEnv *env, jclass cls) {
    return (*env)->NewStringUTF(env, g_call);
}

JNIEXPORT jstring JNICALL VN(queryCall__)(JNIEnv *env, jclass cls) {
    return (*env)->NewStringUTF(env, g_call);
}

JNIEXPORT jstring JNICALL VN(getUserData)(JNIEnv *env, jclass cls, jint key, jstring user) {
    return (*env)->NewStringUTF(env, "");
}

JNIEXPORT jint JNICALL VN(setMute)(JNIEnv *env, jclass cls, jboolean mute) {
    g_mute = mute;
    return 0;
}

JNIEXPORT jboolean JNICALL VN(getMuteStatus)(JNIEnv *env, jclass cls) {
    return g_mute ? JNI_TRUE : JNI_FALSE;
}

JNIEXPORT jint JNICALL VN(enableLoudsSpeaker)(JNIEnv *env, jclass cls, jboolean on) {
    g_speaker = on;
    return 0;
}

JNIEXPORT jboolean JNICALL VN(getLoudsSpeakerStatus)(JNIEnv *env, jclass cls) {
    return g_speaker ? JNI_TRUE : JNI_FALSE;
}

JNIEXPORT jboolean JNICALL VN(getCodecEnabled)(JNIEnv *env, jclass cls, jint codec) {
    return JNI_TRUE;
}

JNIEXPORT jstring JNICALL VN(getCallStatistics)(JNIEnv *env, jclass cls, jstring id, jboolean video) {
    return (*env)->NewStringUTF(env, "");
}

JNIEXPORT jstring JNICALL VN(getNetworkStatistic)(JNIEnv *env, jclass cls, jstring id) {
    return (*env)->NewStringUTF(env, "");
}

JNIEXPORT jstring JNICALL VN(getStatsReports)(JNIEnv *env, jclass cls) {
    return (*env)->NewStringUTF(env, "");
}

/* ---- IMeetingNativeInterface ---- */

#define MN(name) Java_com_yuntongxun_ecsdk_core_jni_IMeetingNativeInterface_##name

JNIEXPORT jint JNICALL MN(setMeetingCallBackParams)(JNIEnv *env, jclass cls, jobject obj, jstring name, jstring sig) {
    return set_callback(env, &cb_meeting, obj, name, sig);
}

/* Creates a room owned by this account (lock held); its number goes to out. */
static void room_create(int type, const char *name, const char *pwd, char *out, size_t n) {
    snprintf(out, n, "%c%09d", type == 3 ? '9' : '8', counter_next("room"));
    room_t r;
    memset(&r, 0, sizeof r);
    r.type = type;
    snprintf(r.owner, ID_LEN, "%s", g_account);
    snprintf(r.name, ID_LEN, "%s", name ? name : "");
    snprintf(r.pwd, ID_LEN, "%s", pwd ? pwd : "");
    room_save(out, &r);
}

JNIEXPORT jstring JNICALL MN(createMultimediaMeeting)(JNIEnv *env, jclass cls, jint type, jstring jname, jstring jpwd,
        jstring keywords, jint voiceMod, jint square, jboolean autoClose, jboolean autoDelete, jstring domain,
        jint callBackMode, jstring userData, jint isPrivate) {
    if (!g_account[0]) return retval(env, ERR_NOT_LOGGED_IN, 0);
    char *name = jutf(env, jname), *pwd = jutf(env, jpwd);
    int serial = next_serial();
    char no[ID_LEN];
    lock();
    room_create(type, name, pwd, no, sizeof no);
    unlock();
    post_local('M', 1, no, OK, serial, NULL);
    free(name);
    free(pwd);
    return retval(env, 0, serial);
}

/* Rings each account of the comma-separated list with an invitation to room no (lock held). */
static void invite_all(const char *no, int type, const char *list) {
    char *copy = strdup(list), *save = NULL;
    for (char *a = strtok_r(copy, ",", &save); a; a = strtok_r(NULL, ",", &save)) {
        char *acct = strchr(a, '$') ? strchr(a, '$') + 1 : a;
        if (!*acct || strcmp(acct, g_account) == 0 || !is_online(acct)) continue;
        call_t c;
        memset(&c, 0, sizeof c);
        char callId[ID_LEN];
        new_call_id(callId, sizeof callId);
        snprintf(c.caller, ID_LEN, "%s", no);
        snprintf(c.callee, ID_LEN, "%s", acct);
        c.type = type == 1 || type == 3 ? 0 : 1;
        snprintf(c.state, sizeof c.state, "ringing");
        snprintf(c.room, ID_LEN, "%s", no);
        call_save(callId, &c);
        ring(acct, callId, no, c.type);
    }
    free(copy);
}

JNIEXPORT jstring JNICALL MN(createInterphoneMeeting)(JNIEnv *env, jclass cls, jobjectArray members, jint mode, jboolean flag) {
    if (!g_account[0]) return retval(env, ERR_NOT_LOGGED_IN, 0);
    int serial = next_serial();
    char no[ID_LEN];
    sb_t list = {0};
    sb_add(&list, "");
    jsize n = members ? (*env)->GetArrayLength(env, members) : 0;
    for (jsize i = 0; i < n; i++) {
        char *m = jutf(env, (jstring) (*env)->GetObjectArrayElement(env, members, i));
        sb_add(&list, "%s%s", i ? "," : "", m);
        free(m);
    }
    lock();
    room_create(3, "", "", no, sizeof no);
    invite_all(no, 3, list.s);
    unlock();
    free(list.s);
    post_local('M', 7, no, OK, serial, NULL);
    return retval(env, 0, serial);
}

/* The SDK hands the invitees as {"members":[{"useracc":"...","isvoip":0},...]}: their accounts,
 * comma-separated (a caller's own string). */
static char *invitees(const char *members) {
    if (!strstr(members, "\"useracc\":\"")) return strdup(members);
    sb_t list = {0};
    sb_add(&list, "");
    for (const char *p = members; (p = strstr(p, "\"useracc\":\"")); ) {
        p += strlen("\"useracc\":\"");
        const char *e = strchr(p, '"');
        if (!e) break;
        sb_add(&list, "%s%.*s", list.len ? "," : "", (int) (e - p), p);
        p = e;
    }
    return list.s;
}

JNIEXPORT jstring JNICALL MN(inviteJoinMultiMediaMeeting)(JNIEnv *env, jclass cls, jstring jno, jstring jmembers,
        jboolean audio, jboolean video, jstring a4, jstring a5, jstring a6, jstring a7) {
    if (!g_account[0]) return retval(env, ERR_NOT_LOGGED_IN, 0);
    char *no = jutf(env, jno), *members = jutf(env, jmembers);
    int serial = next_serial(), status = OK;
    lock();
    room_t r;
    if (!room_load(no, &r)) status = ERR_NO_ROOM;
    else {
        char *list = invitees(members);
        invite_all(no, r.type, list);
        free(list);
    }
    unlock();
    post_local('M', 5, no, status, serial, NULL);
    free(no);
    free(members);
    return retval(env, 0, serial);
}

JNIEXPORT jstring JNICALL MN(queryMeetingMembers)(JNIEnv *env, jclass cls, jint type, jstring jno) {
    if (!g_account[0]) return retval(env, ERR_NOT_LOGGED_IN, 0);
    char *no = jutf(env, jno);
    int serial = next_serial(), status = OK;
    sb_t b = {0};
    sb_add(&b, "{\"members\":[");
    lock();
    room_t r;
    if (!room_load(no, &r)) status = ERR_NO_ROOM;
    else
        for (int i = 0; i < r.n; i++) {
            sb_add(&b, "%s{\"number\":", i ? "," : "");
            sb_json(&b, r.m[i].account);
            sb_add(&b, ",\"role\":%d,\"forbid\":%d,\"video\":%d}", r.m[i].role, r.m[i].forbid, r.m[i].video);
        }
    unlock();
    sb_add(&b, "]}");
    post_local('M', 2, b.s, status, serial, NULL);
    free(b.s);
    free(no);
    return retval(env, 0, serial);
}

JNIEXPORT jstring JNICALL MN(queryMultiMediaMeetings)(JNIEnv *env, jclass cls, jint type, jstring keywords, jint pos,
        jint limit, jboolean up) {
    if (!g_account[0]) return retval(env, ERR_NOT_LOGGED_IN, 0);
    int serial = next_serial();
    sb_t b = {0};
    sb_add(&b, "{\"meetings\":[");
    lock();
    char p[700];
    pathf(p, sizeof p, "rooms");
    DIR *d = opendir(p);
    int first = 1;
    struct dirent *e;
    while (d && (e = readdir(d))) {
        if (e->d_name[0] == '.') continue;
        room_t r;
        if (!room_load(e->d_name, &r) || r.type != type) continue;
        sb_add(&b, "%s{\"meetingNo\":", first ? "" : ",");
        sb_json(&b, e->d_name);
        sb_add(&b, ",\"name\":");
        sb_json(&b, r.name);
        sb_add(&b, ",\"owner\":");
        sb_json(&b, r.owner);
        sb_add(&b, ",\"joined\":%d}", r.n);
        first = 0;
    }
    if (d) closedir(d);
    unlock();
    sb_add(&b, "]}");
    post_local('M', 4, b.s, OK, serial, NULL);
    free(b.s);
    return retval(env, 0, serial);
}

JNIEXPORT jstring JNICALL MN(dismissMultiMediaMeeting)(JNIEnv *env, jclass cls, jint type, jstring jno) {
    if (!g_account[0]) return retval(env, ERR_NOT_LOGGED_IN, 0);
    char *no = jutf(env, jno);
    int serial = next_serial(), status = OK;
    lock();
    room_t r;
    if (!room_load(no, &r)) status = ERR_NO_ROOM;
    else if (strcmp(r.owner, g_account) != 0) status = ERR_NOT_OWNER;
    else {
        room_notify(no, &r, MSG_DISMISS, NULL, 0);
        for (int i = 0; i < r.n; i++) end_call_of(r.m[i].account, r.m[i].call, OK);
        char p[700], key[ID_LEN];
        safe(key, sizeof key, no);
        pathf(p, sizeof p, "rooms/%s", key);
        unlink(p);
    }
    unlock();
    post_local('M', 3, no, status, serial, NULL);
    free(no);
    return retval(env, 0, serial);
}

JNIEXPORT jstring JNICALL MN(deleteMemberMultiMediaMeeting)(JNIEnv *env, jclass cls, jint type, jstring jno,
        jstring jmember, jboolean voip) {
    if (!g_account[0]) return retval(env, ERR_NOT_LOGGED_IN, 0);
    char *no = jutf(env, jno), *member = jutf(env, jmember);
    int serial = next_serial(), status = OK;
    lock();
    room_t r;
    int i;
    if (!room_load(no, &r)) status = ERR_NO_ROOM;
    else if (strcmp(r.owner, g_account) != 0) status = ERR_NOT_OWNER;
    else if ((i = room_find(&r, member)) < 0) status = ERR_BAD_ARGS;
    else {
        char call[ID_LEN];
        snprintf(call, sizeof call, "%s", r.m[i].call);
        room_leave(no, member, MSG_REMOVE);
        end_call_of(member, call, OK);
    }
    unlock();
    post_local('M', 6, no, status, serial, NULL);
    free(no);
    free(member);
    return retval(env, 0, serial);
}

JNIEXPORT jstring JNICALL MN(setMemberSpeakListen)(JNIEnv *env, jclass cls, jint type, jstring jno, jstring jmember,
        jboolean speak, jint state) {
    if (!g_account[0]) return retval(env, ERR_NOT_LOGGED_IN, 0);
    char *no = jutf(env, jno), *member = jutf(env, jmember);
    int serial = next_serial(), status = OK;
    lock();
    room_t r;
    int i;
    if (!room_load(no, &r)) status = ERR_NO_ROOM;
    else if ((i = room_find(&r, member)) < 0) status = ERR_BAD_ARGS;
    else {
        /* state 1 allows, anything else forbids the right named by speak. */
        int listen = r.m[i].forbid / 10, talk = r.m[i].forbid % 10;
        if (speak) talk = state == 1 ? 1 : 2; else listen = state == 1 ? 1 : 2;
        r.m[i].forbid = listen * 10 + talk;
        room_save(no, &r);
        room_notify(no, &r, MSG_SPEAK, member, r.m[i].forbid);
    }
    unlock();
    post_local('M', 259, no, status, serial, NULL);
    free(no);
    free(member);
    return retval(env, 0, serial);
}

/* Publishes or stops this member's video in the room of its current call. */
JNIEXPORT jstring JNICALL MN(obtainVideo)(JNIEnv *env, jclass cls, jboolean publish, jstring action) {
    if (!g_account[0]) return retval(env, ERR_NOT_LOGGED_IN, 0);
    int serial = next_serial(), status = ERR_NO_CALL;
    char no[ID_LEN] = "";
    lock();
    call_t c;
    room_t r;
    int i;
    if (g_call[0] && call_load(g_call, &c) && c.room[0] && room_load(c.room, &r)
        && (i = room_find(&r, g_account)) >= 0) {
        snprintf(no, sizeof no, "%s", c.room);
        r.m[i].video = publish ? 1 : 0;
        room_save(no, &r);
        room_notify(no, &r, publish ? MSG_VIDEO_ON : MSG_VIDEO_OFF, g_account, 0);
        status = OK;
    }
    unlock();
    post_local('M', publish ? 10 : 11, no, serial, status, NULL);
    return retval(env, 0, serial);
}

/* Member video: the member must be in the room with video published. */
static int member_video(JNIEnv *env, jstring jno, jstring jaccount, int event) {
    char *no = jutf(env, jno), *account = jutf(env, jaccount);
    int result = ERR_BAD_ARGS;
    lock();
    room_t r;
    int i;
    if (room_load(no, &r) && (i = room_find(&r, account)) >= 0) result = r.m[i].video || event == 13 ? 0 : ERR_BAD_ARGS;
    unlock();
    post_local('M', event, account, 0, result, NULL);
    free(no);
    free(account);
    return 0;
}

JNIEXPORT jint JNICALL MN(requestMemberVideo)(JNIEnv *env, jclass cls, jstring no, jstring pwd, jstring account,
        jstring view, jstring ip, jint port, jstring key, jstring prefix) {
    return member_video(env, no, account, 12);
}

JNIEXPORT jint JNICALL MN(stopMemberVideo)(JNIEnv *env, jclass cls, jstring no, jstring pwd, jstring account,
        jstring ip, jint port) {
    return member_video(env, no, account, 13);
}

JNIEXPORT jstring JNICALL MN(controlInterphoneMic)(JNIEnv *env, jclass cls, jboolean control, jstring jno) {
    if (!g_account[0]) return retval(env, ERR_NOT_LOGGED_IN, 0);
    char *no = jutf(env, jno);
    int serial = next_serial(), status = OK;
    lock();
    room_t r;
    if (!room_load(no, &r) || r.type != 3) status = ERR_NO_ROOM;
    else
        for (int i = 0; i < r.n; i++) {
            sb_t b = {0};
            sb_add(&b, "{\"var\":%d,\"interphoneid\":", control ? 205 : 206);
            sb_json(&b, no);
            sb_add(&b, ",\"who\":");
            sb_json(&b, g_account);
            sb_add(&b, "}");
            post_to(r.m[i].account, 'M', 9, b.s, 0, 0, NULL);
            free(b.s);
        }
    unlock();
    post_local('M', 8, no, status, serial, NULL);
    free(no);
    return retval(env, 0, serial);
}

JNIEXPORT jint JNICALL MN(releaseVideoConference)(JNIEnv *env, jclass cls, jstring no) {
    return 0;
}

static jstring data_share(JNIEnv *env, int event) {
    if (!g_account[0]) return retval(env, ERR_NOT_LOGGED_IN, 0);
    int serial = next_serial();
    post_local('M', event, "", serial, g_call[0] ? OK : ERR_NO_CALL, NULL);
    return retval(env, 0, serial);
}

JNIEXPORT jstring JNICALL MN(startData)(JNIEnv *env, jclass cls, jint type, jstring a, jstring b) {
    return data_share(env, 100000);
}

JNIEXPORT jstring JNICALL MN(cancelData)(JNIEnv *env, jclass cls, jint type, jstring a, jstring b) {
    return data_share(env, 100001);
}

/* Screen frames of the screen-sharing capture: the stand-in has no remote viewer to send them to. */
JNIEXPORT void JNICALL Java_com_yuntongxun_ecsdk_core_voip_ScreenCaptureAndroid_ProvideScreeData(JNIEnv *env,
        jobject self, jobject view, jbyteArray data, jint width, jint height, jint angle, jlong context) {
}

/* Camera frames of the own video (VideoCaptureAndroid): the loopback call carries no media. */
JNIEXPORT void JNICALL Java_com_yuntongxun_ecsdk_core_voip_VideoCaptureAndroid_ProvideCameraFrame(JNIEnv *env,
        jobject self, jbyteArray data, jint length, jlong pts, jlong context) {
}
