/*
 * libecsdk stand-in, conferences (IShareMeetingNative; see engine.c). A conference
 * (confs/<id>) holds its name, creator, type, member limit and password, then one line a member
 * that joined: account, role (1 creator, 2 member), voice published (0/1), video published (0/1).
 * Answers go to the object registered with setShareMeetingCallBackParams as (event, serial, code,
 * json), the event naming the IShareMeetingRPCCallback method it answers; the other members hear
 * joins (notification 2), exits (3), removals (4) and the conference's deletion (1) through
 * "onHandleNotification" with the notification type as code.
 */
#include <stdio.h>
#include <stdlib.h>
#include <string.h>
#include <sys/stat.h>
#include <unistd.h>

#include "engine.h"

#define MAX_CONF_MEMBERS 64

callback_t cb_conf;

typedef struct {
    char name[ID_LEN], creator[ID_LEN], pwd[ID_LEN];
    int type, max;
    int n;
    char member[MAX_CONF_MEMBERS][ID_LEN];
    int role[MAX_CONF_MEMBERS], voice[MAX_CONF_MEMBERS], video[MAX_CONF_MEMBERS];
} conf_t;

static conf_t g_conf;

static int conf_load(const char *id, conf_t *c) {
    char p[700], key[ID_LEN];
    safe(key, sizeof key, id);
    pathf(p, sizeof p, "confs/%s", key);
    char *s = slurp(p);
    if (!s) return 0;
    static char *f[MAX_CONF_MEMBERS + 1][8];
    int n = split_lines(s, f, MAX_CONF_MEMBERS + 1);
    memset(c, 0, sizeof *c);
    if (n >= 1) {
        snprintf(c->name, ID_LEN, "%s", f[0][0]);
        snprintf(c->creator, ID_LEN, "%s", f[0][1]);
        c->type = atoi(f[0][2]);
        c->max = atoi(f[0][3]);
        snprintf(c->pwd, ID_LEN, "%s", f[0][4]);
    }
    for (int i = 1; i < n; i++, c->n++) {
        snprintf(c->member[c->n], ID_LEN, "%s", f[i][0]);
        c->role[c->n] = atoi(f[i][1]);
        c->voice[c->n] = atoi(f[i][2]);
        c->video[c->n] = atoi(f[i][3]);
    }
    free(s);
    return 1;
}

static void conf_save(const char *id, const conf_t *c) {
    char p[700], key[ID_LEN];
    pathf(p, sizeof p, "confs");
    mkdir(p, 0700);
    safe(key, sizeof key, id);
    pathf(p, sizeof p, "confs/%s", key);
    sb_t b = {0};
    sb_add(&b, "%s\t%s\t%d\t%d\t%s\n", c->name, c->creator, c->type, c->max, c->pwd);
    for (int i = 0; i < c->n; i++) sb_add(&b, "%s\t%d\t%d\t%d\n", c->member[i], c->role[i], c->voice[i], c->video[i]);
    spit(p, b.s, "w");
    free(b.s);
}

static int conf_find(const conf_t *c, const char *account) {
    for (int i = 0; i < c->n; i++)
        if (strcmp(c->member[i], account) == 0) return i;
    return -1;
}

static void conf_json(sb_t *b, const char *id, const conf_t *c) {
    sb_add(b, "{\"confId\":");
    sb_json(b, id);
    sb_add(b, ",\"confName\":");
    sb_json(b, c->name);
    sb_add(b, ",\"confType\":%d,\"suggestMaxMember\":%d,\"creator\":", c->type, c->max);
    sb_json(b, c->creator);
    sb_add(b, ",\"memberCount\":%d}", c->n);
}

static void member_json(sb_t *b, const conf_t *c, int i) {
    sb_add(b, "{\"memberId\":");
    sb_json(b, c->member[i]);
    sb_add(b, ",\"userName\":");
    sb_json(b, c->member[i]);
    sb_add(b, ",\"idType\":1,\"memberIdType\":1,\"roleId\":%d,\"state\":1,\"joinState\":1,\"voice\":%d,\"video\":%d}",
           c->role[i], c->voice[i], c->video[i]);
}

/* Tells every member but this account about the conference (lock held). */
static void conf_notify(const conf_t *c, int noteType, const char *json) {
    for (int i = 0; i < c->n; i++)
        if (strcmp(c->member[i], g_account) != 0) post_to(c->member[i], 'S', 0, json, 0, noteType, "onHandleNotification");
}

static void answer(const char *event, int serial, int code, const char *json) {
    post_local('S', 0, json, serial, code, event);
}

#define SN(name) Java_com_yuntongxun_ecsdk_core_jni_IShareMeetingNative_##name

JNIEXPORT jint JNICALL SN(setShareMeetingCallBackParams)(JNIEnv *env, jclass cls, jobject obj, jstring name, jstring sig) {
    return set_callback(env, &cb_conf, obj, name, sig);
}

JNIEXPORT jstring JNICALL SN(createConference)(JNIEnv *env, jclass cls, jstring ownerPwd, jstring jpwd, jstring jname,
        jint type, jint max, jint voiceMode, jstring appData, jint a7, jint a8, jstring a9, jstring a10, jstring a11,
        jint a12, jint a13, jint a14, jint a15, jint a16, jint a17, jint a18, jstring a19, jint a20, jstring a21,
        jint a22, jint a23, jint a24, jint a25, jint a26, jstring a27, jstring a28, jstring a29, jint a30, jstring a31,
        jstring a32) {
    if (!g_account[0]) return retval(env, ERR_NOT_LOGGED_IN, 0);
    char *name = jutf(env, jname), *pwd = jutf(env, jpwd);
    int serial = next_serial();
    char id[ID_LEN];
    sb_t b = {0};
    lock();
    snprintf(id, sizeof id, "%d", 70000000 + counter_next("conf"));
    memset(&g_conf, 0, sizeof g_conf);
    snprintf(g_conf.name, ID_LEN, "%s", name);
    snprintf(g_conf.creator, ID_LEN, "%s", g_account);
    snprintf(g_conf.pwd, ID_LEN, "%s", pwd);
    g_conf.type = type;
    g_conf.max = max > 0 ? max : MAX_CONF_MEMBERS;
    conf_save(id, &g_conf);
    conf_json(&b, id, &g_conf);
    unlock();
    answer("onCreateMeeting", serial, OK, b.s);
    free(b.s);
    free(name);
    free(pwd);
    return retval(env, 0, serial);
}

JNIEXPORT jstring JNICALL SN(memberJoinConference)(JNIEnv *env, jclass cls, jstring jid, jstring jpwd, jstring userName,
        jstring jinviter, jint confmode, jstring appData, jint voiceMode, jstring mobile, jint joinState,
        jstring terminalUA, jstring deviceId, jstring masterUserId, jint joinSource) {
    if (!g_account[0]) return retval(env, ERR_NOT_LOGGED_IN, 0);
    char *id = jutf(env, jid), *pwd = jutf(env, jpwd), *inviter = jutf(env, jinviter);
    int serial = next_serial(), code = OK;
    sb_t b = {0};
    lock();
    if (!conf_load(id, &g_conf)) code = ERR_NO_ROOM;
    else if (g_conf.pwd[0] && strcmp(g_conf.pwd, pwd) != 0 && strcmp(g_conf.creator, g_account) != 0) code = ERR_BAD_ARGS;
    else if (conf_find(&g_conf, g_account) < 0 && (g_conf.n >= g_conf.max || g_conf.n >= MAX_CONF_MEMBERS)) code = ERR_BAD_ARGS;
    else {
        if (conf_find(&g_conf, g_account) < 0) {
            snprintf(g_conf.member[g_conf.n], ID_LEN, "%s", g_account);
            g_conf.role[g_conf.n] = strcmp(g_conf.creator, g_account) == 0 ? 1 : 2;
            g_conf.voice[g_conf.n] = 1;
            g_conf.video[g_conf.n] = 0;
            g_conf.n++;
            conf_save(id, &g_conf);
        }
        sb_t note = {0};
        sb_add(&note, "{\"confId\":");
        sb_json(&note, id);
        sb_add(&note, ",\"members\":[");
        sb_json(&note, g_account);
        sb_add(&note, "],\"memberIdType\":1,\"inviter\":");
        sb_json(&note, inviter);
        sb_add(&note, "}");
        conf_notify(&g_conf, 2, note.s);
        free(note.s);
        sb_add(&b, "{\"conf\":");
        conf_json(&b, id, &g_conf);
        /* The joiner gets the members with the conference: reopen its object for them. */
        b.s[--b.len] = 0;
        sb_add(&b, ",\"members\":[");
        for (int i = 0; i < g_conf.n; i++) {
            if (i) sb_add(&b, ",");
            member_json(&b, &g_conf, i);
        }
        sb_add(&b, "]},\"joinState\":1}");
    }
    unlock();
    answer("onMemberJoinConference", serial, code, b.s ? b.s : "{}");
    free(b.s);
    free(id);
    free(pwd);
    free(inviter);
    return retval(env, 0, serial);
}

/* Removes account from conference id (lock held); the others hear it as noteType. */
static int conf_leave(const char *id, const char *account, int noteType) {
    if (!conf_load(id, &g_conf)) return ERR_NO_ROOM;
    int i = conf_find(&g_conf, account);
    if (i < 0) return ERR_NOT_MEMBER;
    sb_t note = {0};
    sb_add(&note, "{\"confId\":");
    sb_json(&note, id);
    if (noteType == 4) {
        sb_add(&note, ",\"confName\":");
        sb_json(&note, g_conf.name);
        sb_add(&note, ",\"kickedMembers\":[{\"memberId\":");
        sb_json(&note, account);
        sb_add(&note, ",\"memberIdType\":1}],\"state\":0");
    } else {
        sb_add(&note, ",\"memberId\":");
        sb_json(&note, account);
        sb_add(&note, ",\"memberIdType\":1,\"action\":0");
    }
    sb_add(&note, "}");
    /* A removed member hears its own removal too. */
    if (noteType == 4 && strcmp(account, g_account) != 0) post_to(account, 'S', 0, note.s, 0, 4, "onHandleNotification");
    g_conf.n--;
    memmove(g_conf.member[i], g_conf.member[g_conf.n], ID_LEN);
    g_conf.role[i] = g_conf.role[g_conf.n];
    g_conf.voice[i] = g_conf.voice[g_conf.n];
    g_conf.video[i] = g_conf.video[g_conf.n];
    conf_save(id, &g_conf);
    conf_notify(&g_conf, noteType, note.s);
    free(note.s);
    return OK;
}

JNIEXPORT jstring JNICALL SN(memberQuitConference)(JNIEnv *env, jclass cls, jstring jid, jstring appData) {
    if (!g_account[0]) return retval(env, ERR_NOT_LOGGED_IN, 0);
    char *id = jutf(env, jid);
    int serial = next_serial();
    lock();
    int code = conf_leave(id, g_account, 3);
    unlock();
    sb_t b = {0};
    sb_add(&b, "{\"confId\":");
    sb_json(&b, id);
    sb_add(&b, "}");
    answer("onMemberQuitConference", serial, code, b.s);
    free(b.s);
    free(id);
    return retval(env, 0, serial);
}

JNIEXPORT jstring JNICALL SN(conferenceKickoutMember)(JNIEnv *env, jclass cls, jstring jid, jstring jmembers, jstring delay) {
    if (!g_account[0]) return retval(env, ERR_NOT_LOGGED_IN, 0);
    char *id = jutf(env, jid), *members = jutf(env, jmembers);
    int serial = next_serial(), code = OK;
    lock();
    if (!conf_load(id, &g_conf)) code = ERR_NO_ROOM;
    else if (strcmp(g_conf.creator, g_account) != 0) code = ERR_NOT_OWNER;
    else {
        /* members is [{"memberId":"...",...},...]. */
        for (char *m = strstr(members, "\"memberId\""); m; m = strstr(m + 1, "\"memberId\"")) {
            char *q = strchr(m + 10, '"');
            char *e = q ? strchr(q + 1, '"') : NULL;
            if (!e) break;
            char acct[ID_LEN];
            snprintf(acct, sizeof acct, "%.*s", (int) (e - q - 1), q + 1);
            conf_leave(id, acct, 4);
        }
    }
    unlock();
    answer("onConferenceKickoutMember", serial, code, "{}");
    free(id);
    free(members);
    return retval(env, 0, serial);
}

JNIEXPORT jstring JNICALL SN(deleteConference)(JNIEnv *env, jclass cls, jstring jid, jstring appData, jstring req) {
    if (!g_account[0]) return retval(env, ERR_NOT_LOGGED_IN, 0);
    char *id = jutf(env, jid);
    int serial = next_serial(), code = OK;
    lock();
    if (!conf_load(id, &g_conf)) code = ERR_NO_ROOM;
    else if (strcmp(g_conf.creator, g_account) != 0) code = ERR_NOT_OWNER;
    else {
        sb_t note = {0};
        sb_add(&note, "{\"confId\":");
        sb_json(&note, id);
        sb_add(&note, ",\"confName\":");
        sb_json(&note, g_conf.name);
        sb_add(&note, ",\"creatorName\":");
        sb_json(&note, g_conf.creator);
        sb_add(&note, ",\"action\":0,\"state\":0}");
        conf_notify(&g_conf, 1, note.s);
        free(note.s);
        char p[700], key[ID_LEN];
        safe(key, sizeof key, id);
        pathf(p, sizeof p, "confs/%s", key);
        unlink(p);
    }
    unlock();
    answer("onDeleteMeeting", serial, code, "{}");
    free(id);
    return retval(env, 0, serial);
}

JNIEXPORT jstring JNICALL SN(getConferenceInfo)(JNIEnv *env, jclass cls, jstring jid, jint mode, jstring s) {
    if (!g_account[0]) return retval(env, ERR_NOT_LOGGED_IN, 0);
    char *id = jutf(env, jid);
    int serial = next_serial(), code = OK;
    sb_t b = {0};
    lock();
    if (!conf_load(id, &g_conf)) code = ERR_NO_ROOM;
    else conf_json(&b, id, &g_conf);
    unlock();
    answer("onGetConferenceInfo", serial, code, b.s ? b.s : "{}");
    free(b.s);
    free(id);
    return retval(env, 0, serial);
}

JNIEXPORT jstring JNICALL SN(getConferenceMemberInfoList)(JNIEnv *env, jclass cls, jstring jid, jint page, jint size, jstring s) {
    if (!g_account[0]) return retval(env, ERR_NOT_LOGGED_IN, 0);
    char *id = jutf(env, jid);
    int serial = next_serial(), code = OK;
    sb_t b = {0};
    sb_add(&b, "{\"members\":[");
    lock();
    if (!conf_load(id, &g_conf)) code = ERR_NO_ROOM;
    else
        for (int i = 0; i < g_conf.n; i++) {
            if (i) sb_add(&b, ",");
            member_json(&b, &g_conf, i);
        }
    unlock();
    sb_add(&b, "]}");
    answer("onGetConferenceMemberInfoList", serial, code, b.s);
    free(b.s);
    free(id);
    return retval(env, 0, serial);
}

JNIEXPORT jstring JNICALL SN(setConferenceMemberRole)(JNIEnv *env, jclass cls, jstring jid, jstring juser, jint idType, jint roleId) {
    if (!g_account[0]) return retval(env, ERR_NOT_LOGGED_IN, 0);
    char *id = jutf(env, jid), *user = jutf(env, juser);
    int serial = next_serial(), code = OK, i;
    lock();
    if (!conf_load(id, &g_conf)) code = ERR_NO_ROOM;
    else if (strcmp(g_conf.creator, g_account) != 0) code = ERR_NOT_OWNER;
    else if ((i = conf_find(&g_conf, user)) < 0) code = ERR_NOT_MEMBER;
    else {
        g_conf.role[i] = roleId;
        conf_save(id, &g_conf);
    }
    unlock();
    answer("onSetMemberRole", serial, code, "{}");
    free(id);
    free(user);
    return retval(env, 0, serial);
}

/* Publishing this member's voice or video in conference id. */
static jstring publish(JNIEnv *env, jstring jid, int video, int on, const char *event) {
    if (!g_account[0]) return retval(env, ERR_NOT_LOGGED_IN, 0);
    char *id = jutf(env, jid);
    int serial = next_serial(), code = OK, i;
    lock();
    if (!conf_load(id, &g_conf)) code = ERR_NO_ROOM;
    else if ((i = conf_find(&g_conf, g_account)) < 0) code = ERR_NOT_MEMBER;
    else {
        if (video) g_conf.video[i] = on; else g_conf.voice[i] = on;
        conf_save(id, &g_conf);
    }
    unlock();
    answer(event, serial, code, "{}");
    free(id);
    return retval(env, 0, serial);
}

JNIEXPORT jstring JNICALL SN(conferenceStartPublishVoice)(JNIEnv *env, jclass cls, jstring id, jint from) {
    return publish(env, id, 0, 1, "onConferenceStartPublishVoice");
}

JNIEXPORT jstring JNICALL SN(conferenceStopPublishVoice)(JNIEnv *env, jclass cls, jstring id, jint from) {
    return publish(env, id, 0, 0, "onConferenceStopPublishVoice");
}

JNIEXPORT jstring JNICALL SN(conferenceStartPublishVideo)(JNIEnv *env, jclass cls, jstring id, jlong view) {
    return publish(env, id, 1, 1, "onConferenceStartPublishVideo");
}

JNIEXPORT jstring JNICALL SN(conferenceStopPublishVideo)(JNIEnv *env, jclass cls, jstring id) {
    return publish(env, id, 1, 0, "onConferenceStopPublishVideo");
}

/* Invites members ([{"memberId":"...",...},...]) to conference id; the inviter must be in it. */
JNIEXPORT jstring JNICALL SN(conferenceInviteMember)(JNIEnv *env, jclass cls, jstring jid, jint confMode, jstring jmembers,
        jstring mobile, jint notifyDuration) {
    if (!g_account[0]) return retval(env, ERR_NOT_LOGGED_IN, 0);
    char *id = jutf(env, jid), *members = jutf(env, jmembers);
    int serial = next_serial(), code = OK;
    lock();
    if (!conf_load(id, &g_conf)) code = ERR_NO_ROOM;
    else if (conf_find(&g_conf, g_account) < 0) code = ERR_NOT_MEMBER;
    else if (!strstr(members, "\"memberId\"")) code = ERR_BAD_ARGS;
    unlock();
    answer("onConferenceInviteMember", serial, code, "{}");
    free(id);
    free(members);
    return retval(env, 0, serial);
}
