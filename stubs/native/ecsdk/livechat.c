/*
 * libecsdk stand-in, live chat rooms (see engine.c), behind ILiveChatRoomNative. A room
 * (livechat/<room id>) is opened by the first account that enters it, which becomes its creator;
 * it holds its name, extension (Base64), announcement and all-mute switch, then one line a member:
 * account, nickname, extension (Base64), role (1 creator, 2 manager, 3 member), state (0, 1 muted,
 * 3 black-listed) with the mute duration, entry time, and whether the member is in the room now.
 * Each request is answered on the engine thread through the object registered with
 * setLiveChatRoomCallBackParams, (event, serialNum, code, info) with the name of the
 * ILiveChatRoomCallBack method; room messages and notices (msgType 14, the notice in msgDomain)
 * go to the other members in the room as "Chatroom_ReceiveNoVersionMessage", where they are
 * logged in. A notice is sent when the request's option is 2 (on).
 */
#include <stdio.h>
#include <stdlib.h>
#include <string.h>
#include <sys/stat.h>
#include <unistd.h>

#include "engine.h"

/* Codes of the live chat-room service (LiveRoomEnterCallback knows 620025) and the stand-in's. */
#define ERR_LIVE_BLACK 620025
#define ERR_LIVE_NO_ROOM 620005
#define ERR_LIVE_NOT_IN_ROOM 620010
#define ERR_LIVE_NO_RIGHT 620015
#define ERR_LIVE_MUTED 620026

#define MAX_LIVE 256
#define EXT_LEN 5600     /* Base64 of an extension of up to 4096 characters */

#define LC(name) Java_com_yuntongxun_ecsdk_core_jni_ILiveChatRoomNative_##name

char *base64(const char *in);

callback_t cb_live;

typedef struct {
    char acc[ID_LEN], nick[ID_LEN], ext[EXT_LEN];
    int role, state, dur, in;
    long long enter;
} lmember_t;

typedef struct {
    char id[ID_LEN], creator[ID_LEN], name[ID_LEN], ext[EXT_LEN], ann[EXT_LEN];
    int allmute, n;
    lmember_t m[MAX_LIVE];
} lroom_t;

static lroom_t g_room;

/* Text kept in a record field: tabs and line ends become spaces. */
static void field(char *out, size_t n, const char *in) {
    size_t i = 0;
    for (; in && in[i] && i + 1 < n; i++) out[i] = (in[i] == '\t' || in[i] == '\n' || in[i] == '\r') ? ' ' : in[i];
    out[i] = 0;
}

static void b64field(char *out, size_t n, const char *in) {
    char *b = base64(in ? in : "");
    snprintf(out, n, "%s", b);
    free(b);
}

/* Loads room id (lock held); 0 when there is no such room. */
static int room_load(const char *id, lroom_t *r) {
    char p[700], key[ID_LEN];
    safe(key, sizeof key, id);
    pathf(p, sizeof p, "livechat/%s", key);
    char *s = slurp(p);
    if (!s) return 0;
    static char *f[MAX_LIVE + 1][8];
    int n = split_lines(s, f, MAX_LIVE + 1);
    memset(r, 0, sizeof *r);
    snprintf(r->id, ID_LEN, "%s", id);
    if (n >= 1) {
        snprintf(r->creator, ID_LEN, "%s", f[0][0]);
        snprintf(r->name, ID_LEN, "%s", f[0][1]);
        snprintf(r->ext, sizeof r->ext, "%s", f[0][2]);
        snprintf(r->ann, sizeof r->ann, "%s", f[0][3]);
        r->allmute = atoi(f[0][4]);
    }
    for (int i = 1; i < n; i++) {
        lmember_t *m = &r->m[r->n++];
        snprintf(m->acc, ID_LEN, "%s", f[i][0]);
        snprintf(m->nick, ID_LEN, "%s", f[i][1]);
        snprintf(m->ext, sizeof m->ext, "%s", f[i][2]);
        m->role = atoi(f[i][3]);
        sscanf(f[i][4], "%d,%d", &m->state, &m->dur);
        m->enter = atoll(f[i][5]);
        m->in = atoi(f[i][6]);
    }
    free(s);
    return 1;
}

static void room_save(const lroom_t *r) {
    char p[700], key[ID_LEN];
    pathf(p, sizeof p, "livechat");
    mkdir(p, 0700);
    safe(key, sizeof key, r->id);
    pathf(p, sizeof p, "livechat/%s", key);
    sb_t b = {0};
    sb_add(&b, "%s\t%s\t%s\t%s\t%d\n", r->creator, r->name, r->ext, r->ann, r->allmute);
    for (int i = 0; i < r->n; i++) {
        const lmember_t *m = &r->m[i];
        sb_add(&b, "%s\t%s\t%s\t%d\t%d,%d\t%lld\t%d\n", m->acc, m->nick, m->ext, m->role, m->state, m->dur, m->enter, m->in);
    }
    spit(p, b.s, "w");
    free(b.s);
}

static lmember_t *member_of(lroom_t *r, const char *acc) {
    for (int i = 0; i < r->n; i++) if (strcmp(r->m[i].acc, acc) == 0) return &r->m[i];
    return NULL;
}

static int online_count(const lroom_t *r) {
    int k = 0;
    for (int i = 0; i < r->n; i++) k += r->m[i].in;
    return k;
}

static void room_json(sb_t *b, const lroom_t *r) {
    sb_add(b, "\"creator\":");
    sb_json(b, r->creator);
    sb_add(b, ",\"roomnickname\":");
    sb_json(b, r->name);
    sb_add(b, ",\"roomext\":");
    sb_json(b, r->ext);
    sb_add(b, ",\"announcement\":");
    sb_json(b, r->ann);
    sb_add(b, ",\"onlinecount\":%d,\"inallmutemode\":%d", online_count(r), r->allmute ? 1 : 0);
}

static void member_json(sb_t *b, const lmember_t *m) {
    sb_add(b, "\"userid\":");
    sb_json(b, m->acc);
    sb_add(b, ",\"nickname\":");
    sb_json(b, m->nick);
    sb_add(b, ",\"infoext\":");
    sb_json(b, m->ext);
    sb_add(b, ",\"entertime\":\"%lld\",\"muteduration\":%d,\"state\":%d,\"type\":%d", m->enter, m->dur, m->state, m->role);
}

/* A pushed room message of sender to every member in the room but the sender (lock held); the
 * target, when given, hears it too (a member that was just put out). */
static void push_room(const lroom_t *r, const lmember_t *sender, int msgType, const char *content,
                      const char *domain, const char *target) {
    sb_t j = {0};
    char *c64 = base64(content ? content : "");
    sb_add(&j, "{\"msgType\":%d,\"msgDateCreated\":\"%lld\",\"msgSender\":", msgType, now_ms());
    sb_json(&j, sender->acc);
    sb_add(&j, ",\"msgSenderNick\":");
    sb_json(&j, sender->nick);
    sb_add(&j, ",\"msgReceiver\":");
    sb_json(&j, r->id);
    sb_add(&j, ",\"msgContent\":\"%s\"", c64);
    if (domain && *domain) {
        char *d64 = base64(domain);
        sb_add(&j, ",\"msgDomain\":\"%s\"", d64);
        free(d64);
    }
    sb_add(&j, "}");
    free(c64);
    for (int i = 0; i < r->n; i++) {
        const lmember_t *m = &r->m[i];
        if (strcmp(m->acc, sender->acc) == 0 || !(m->in || (target && strcmp(m->acc, target) == 0))) continue;
        post_to(m->acc, 'L', 0, j.s, 0, OK, "Chatroom_ReceiveNoVersionMessage");
    }
    free(j.s);
}

/* The notice of type to the room, when option is 2 (lock held). */
static void notice(const lroom_t *r, const lmember_t *sender, int option, int type, const lmember_t *about,
                   const char *notifyExt, const char *target) {
    if (option != 2) return;
    sb_t d = {0};
    char *ext = base64(notifyExt ? notifyExt : "");
    sb_add(&d, "{\"type\":%d,\"roomId\":", type);
    sb_json(&d, r->id);
    sb_add(&d, ",\"roomName\":");
    sb_json(&d, r->name);
    sb_add(&d, ",\"member\":");
    sb_json(&d, about->acc);
    sb_add(&d, ",\"nickName\":");
    sb_json(&d, about->nick);
    sb_add(&d, ",\"role\":%d,\"memberCount\":%d,\"notifyExt\":\"%s\",\"msgDateCreated\":\"%lld\"}", about->role,
           online_count(r), ext, now_ms());
    free(ext);
    push_room(r, sender, 14, "", d.s, target);
    free(d.s);
}

/* Loads the room and the caller in it (lock held): 0, or the code the request fails with. */
static int caller_in(const char *room, lmember_t **me) {
    if (!room_load(room, &g_room)) return ERR_LIVE_NO_ROOM;
    *me = member_of(&g_room, g_account);
    if (!*me || !(*me)->in) return ERR_LIVE_NOT_IN_ROOM;
    return 0;
}

static jstring answer(JNIEnv *env, const char *event, int code, const char *info) {
    int serial = next_serial();
    post_local('L', 0, info ? info : "", serial, code, event);
    return retval(env, 0, serial);
}

JNIEXPORT jint JNICALL LC(setLiveChatRoomCallBackParams)(JNIEnv *env, jclass cls, jobject callback, jstring method, jstring signature) {
    return set_callback(env, &cb_live, callback, method, signature);
}

/* Enters the room (opening it for its first member, the creator); a black-listed member can't. */
JNIEXPORT jstring JNICALL LC(enterLiveChatRoom)(JNIEnv *env, jclass cls, jstring roomId, jstring nickName, jstring infoExt, jstring notifyExt, jint notifyOption) {
    if (!g_account[0]) return retval(env, ERR_NOT_LOGGED_IN, 0);
    char *room = jutf(env, roomId), *nick = jutf(env, nickName), *ext = jutf(env, infoExt), *nx = jutf(env, notifyExt);
    int code = OK;
    sb_t info = {0};
    lock();
    if (!room_load(room, &g_room)) {
        memset(&g_room, 0, sizeof g_room);
        snprintf(g_room.id, ID_LEN, "%s", room);
        snprintf(g_room.creator, ID_LEN, "%s", g_account);
        field(g_room.name, ID_LEN, room);
    }
    lmember_t *me = member_of(&g_room, g_account);
    if (me && me->state == 3) code = ERR_LIVE_BLACK;
    else if (!me && g_room.n >= MAX_LIVE) code = ERR_LIVE_NOT_IN_ROOM;
    else {
        if (!me) {
            me = &g_room.m[g_room.n++];
            memset(me, 0, sizeof *me);
            snprintf(me->acc, ID_LEN, "%s", g_account);
            me->role = strcmp(g_room.creator, g_account) == 0 ? 1 : 3;
        }
        field(me->nick, ID_LEN, *nick ? nick : g_account);
        b64field(me->ext, sizeof me->ext, ext);
        me->enter = now_ms();
        me->in = 1;
        room_save(&g_room);
        sb_add(&info, "{");
        room_json(&info, &g_room);
        sb_add(&info, ",");
        member_json(&info, me);
        sb_add(&info, "}");
        notice(&g_room, me, notifyOption, 1, me, nx, NULL);
    }
    unlock();
    jstring r = answer(env, "enterChatroom", code, info.s);
    free(info.s);
    free(room); free(nick); free(ext); free(nx);
    return r;
}

JNIEXPORT jstring JNICALL LC(exitLiveChatRoom)(JNIEnv *env, jclass cls, jstring roomId, jstring notifyExt, jint notifyOption) {
    if (!g_account[0]) return retval(env, ERR_NOT_LOGGED_IN, 0);
    char *room = jutf(env, roomId), *nx = jutf(env, notifyExt);
    lmember_t *me;
    lock();
    int code = caller_in(room, &me);
    if (!code) {
        me->in = 0;
        room_save(&g_room);
        notice(&g_room, me, notifyOption, 5, me, nx, NULL);
        code = OK;
    }
    unlock();
    free(room); free(nx);
    return answer(env, "exitChatroom", code, NULL);
}

JNIEXPORT jstring JNICALL LC(queryLiveChatRoomInfo)(JNIEnv *env, jclass cls, jstring roomId) {
    if (!g_account[0]) return retval(env, ERR_NOT_LOGGED_IN, 0);
    char *room = jutf(env, roomId);
    sb_t info = {0};
    int code = ERR_LIVE_NO_ROOM;
    lock();
    if (room_load(room, &g_room)) {
        sb_add(&info, "{");
        room_json(&info, &g_room);
        sb_add(&info, "}");
        code = OK;
    }
    unlock();
    jstring r = answer(env, "fetchChatroomInfo", code, info.s);
    free(info.s);
    free(room);
    return r;
}

/*
 * Members in the room. mode 2: the member userId alone; else up to count members after userId
 * (from the first when userId is empty; count 0 or less: all).
 */
JNIEXPORT jstring JNICALL LC(queryChatRoomMembers)(JNIEnv *env, jclass cls, jstring roomId, jstring userId, jint mode, jint count) {
    if (!g_account[0]) return retval(env, ERR_NOT_LOGGED_IN, 0);
    char *room = jutf(env, roomId), *user = jutf(env, userId);
    sb_t info = {0};
    int code = ERR_LIVE_NO_ROOM;
    lock();
    if (room_load(room, &g_room)) {
        code = OK;
        sb_add(&info, "{\"members\":[");
        int k = 0, after = !*user;
        for (int i = 0; i < g_room.n; i++) {
            lmember_t *m = &g_room.m[i];
            int same = strcmp(m->acc, user) == 0;
            if (mode == 2 ? !same : (!after || !m->in || (count > 0 && k >= count))) {
                if (same) after = 1;
                continue;
            }
            sb_add(&info, "%s{", k++ ? "," : "");
            member_json(&info, m);
            sb_add(&info, "}");
        }
        sb_add(&info, "]}");
    }
    unlock();
    jstring r = answer(env, "fetchChatroomMembers", code, info.s);
    free(info.s);
    free(room); free(user);
    return r;
}

/* The creator or a manager changes the room's name, extension and announcement. */
JNIEXPORT jstring JNICALL LC(updateRoomInfo)(JNIEnv *env, jclass cls, jstring roomId, jstring roomName, jstring roomDefine, jstring announcement, jint count, jstring notifyExt, jint notifyOption) {
    if (!g_account[0]) return retval(env, ERR_NOT_LOGGED_IN, 0);
    char *room = jutf(env, roomId), *name = jutf(env, roomName), *def = jutf(env, roomDefine), *ann = jutf(env, announcement), *nx = jutf(env, notifyExt);
    lmember_t *me;
    lock();
    int code = caller_in(room, &me);
    if (!code && me->role > 2) code = ERR_LIVE_NO_RIGHT;
    if (!code) {
        if (*name) field(g_room.name, ID_LEN, name);
        if (*def) b64field(g_room.ext, sizeof g_room.ext, def);
        if (*ann) field(g_room.ann, sizeof g_room.ann, ann);
        room_save(&g_room);
        notice(&g_room, me, notifyOption, 2, me, nx, NULL);
        code = OK;
    }
    unlock();
    free(room); free(name); free(def); free(ann); free(nx);
    return answer(env, "updateChatroomInfo", code, NULL);
}

JNIEXPORT jstring JNICALL LC(updateSelfInfo)(JNIEnv *env, jclass cls, jstring roomId, jstring nickName, jstring infoExt) {
    if (!g_account[0]) return retval(env, ERR_NOT_LOGGED_IN, 0);
    char *room = jutf(env, roomId), *nick = jutf(env, nickName), *ext = jutf(env, infoExt);
    lmember_t *me;
    lock();
    int code = caller_in(room, &me);
    if (!code) {
        if (*nick) field(me->nick, ID_LEN, nick);
        b64field(me->ext, sizeof me->ext, ext);
        room_save(&g_room);
        code = OK;
    }
    unlock();
    free(room); free(nick); free(ext);
    return answer(env, "updateMyChatroomMemberInfo", code, NULL);
}

/*
 * The creator or a manager mutes (state 1, for muteDuration), un-mutes (2), black-lists (3: the
 * member is put out and can't come back) or forgives (4) a member below its own role.
 */
JNIEXPORT jstring JNICALL LC(updateMemberState)(JNIEnv *env, jclass cls, jstring roomId, jstring member, jint muteDuration, jint state, jstring notifyExt, jint notifyOption) {
    if (!g_account[0]) return retval(env, ERR_NOT_LOGGED_IN, 0);
    char *room = jutf(env, roomId), *acc = jutf(env, member), *nx = jutf(env, notifyExt);
    lmember_t *me, *who = NULL;
    lock();
    int code = caller_in(room, &me);
    if (!code && !(who = member_of(&g_room, acc))) code = ERR_LIVE_NOT_IN_ROOM;
    if (!code && (me->role > 2 || who->role <= me->role || state < 1 || state > 4)) code = ERR_LIVE_NO_RIGHT;
    if (!code) {
        who->state = state == 1 ? 1 : state == 3 ? 3 : 0;
        who->dur = state == 1 ? muteDuration : 0;
        if (state == 3) who->in = 0;
        room_save(&g_room);
        notice(&g_room, me, notifyOption, 7 + state, who, nx, who->acc);
        code = OK;
    }
    unlock();
    free(room); free(acc); free(nx);
    return answer(env, "updateMemberOption", code, NULL);
}

/* The creator makes a member a manager (2) or a plain member (3). */
JNIEXPORT jstring JNICALL LC(updateMemberRole)(JNIEnv *env, jclass cls, jstring roomId, jstring member, jint role, jstring notifyExt, jint notifyOption) {
    if (!g_account[0]) return retval(env, ERR_NOT_LOGGED_IN, 0);
    char *room = jutf(env, roomId), *acc = jutf(env, member), *nx = jutf(env, notifyExt);
    lmember_t *me, *who = NULL;
    lock();
    int code = caller_in(room, &me);
    if (!code && !(who = member_of(&g_room, acc))) code = ERR_LIVE_NOT_IN_ROOM;
    if (!code && (me->role != 1 || who == me || role < 2 || role > 3)) code = ERR_LIVE_NO_RIGHT;
    if (!code) {
        who->role = role;
        room_save(&g_room);
        notice(&g_room, me, notifyOption, 3, who, nx, NULL);
        code = OK;
    }
    unlock();
    free(room); free(acc); free(nx);
    return answer(env, "updateChatRoomMemberRole", code, NULL);
}

/* The creator or a manager puts a member below its own role out of the room. */
JNIEXPORT jstring JNICALL LC(kickMember)(JNIEnv *env, jclass cls, jstring roomId, jstring member, jstring notifyExt, jint notifyOption) {
    if (!g_account[0]) return retval(env, ERR_NOT_LOGGED_IN, 0);
    char *room = jutf(env, roomId), *acc = jutf(env, member), *nx = jutf(env, notifyExt);
    lmember_t *me, *who = NULL;
    lock();
    int code = caller_in(room, &me);
    if (!code && (!(who = member_of(&g_room, acc)) || !who->in)) code = ERR_LIVE_NOT_IN_ROOM;
    if (!code && (me->role > 2 || who->role <= me->role)) code = ERR_LIVE_NO_RIGHT;
    if (!code) {
        who->in = 0;
        room_save(&g_room);
        notice(&g_room, me, notifyOption, 4, who, nx, who->acc);
        code = OK;
    }
    unlock();
    free(room); free(acc); free(nx);
    return answer(env, "kickMember", code, NULL);
}

/*
 * A room message, as LiveManager sends it: (type, text, room id, user data, ...). It goes to the
 * other members in the room; a muted member (or any plain member while the room is all-muted)
 * can't send.
 */
JNIEXPORT jstring JNICALL LC(sendMessage)(JNIEnv *env, jclass cls, jint type, jstring text, jstring roomId, jstring userData, jboolean noticeBroadcast, jstring attach) {
    if (!g_account[0]) return retval(env, ERR_NOT_LOGGED_IN, 0);
    char *t = jutf(env, text), *room = jutf(env, roomId), *ud = jutf(env, userData);
    lmember_t *me;
    lock();
    int code = caller_in(room, &me);
    if (!code && (me->state == 1 || (g_room.allmute && me->role > 2))) code = ERR_LIVE_MUTED;
    if (!code) {
        push_room(&g_room, me, type, t, ud, NULL);
        code = OK;
    }
    unlock();
    free(t); free(room); free(ud);
    return answer(env, "sendChatRoomMessage", code, NULL);
}
