/*
 * libecsdk stand-in, conferences (IShareMeetingNative; see engine.c). A conference
 * (confs/<id>) holds its name, creator, type, member limit, password, media type and who shares a
 * whiteboard (with the room, as the sharer sent it), then one line a member that joined: account,
 * role (1 creator, 2 co-host, 3 member), voice published (0/1), video published (0/1), screen
 * shared (0/1).
 * Answers go to the object registered with setShareMeetingCallBackParams as (event, serial, code,
 * json), the event naming the IShareMeetingRPCCallback method it answers; the other members hear
 * joins (notification 2), exits (3), removals (4) and the conference's deletion (1) through
 * "onHandleNotification" with the notification type as code; a member the host mutes or unmutes
 * hears it (22), and a whiteboard share starting or ending is an update (17, action 33 or 32); a
 * screen share opening or closing is a member-info notice (5, action 11 or 12) to all, the sharer too.
 * An invited member hears the invitation as conference content ("callBackContent", noteType 6);
 * the members of a conference booked for later hear of it as a creation notice (noteType 0), those
 * named at the creation of one that starts now are invited.
 * The app gives a conference's media type (4 a talkback) in the create call's reserveConf slot; the
 * conference keeps it and reports it as "mediaType", and the list query filters on it.
 * Who took part in a conference is kept in confparts/<id>; a deleted conference goes into
 * confhistory, and the minutes written in a conference stay in abstracts/<id>.
 */
#define _GNU_SOURCE /* strptime */
#include <dirent.h>
#include <stdio.h>
#include <stdlib.h>
#include <string.h>
#include <sys/stat.h>
#include <time.h>
#include <unistd.h>

#include "engine.h"

#define MAX_CONF_MEMBERS 64

callback_t cb_conf;

typedef struct {
    char name[ID_LEN], creator[ID_LEN], pwd[ID_LEN];
    char wb_sharer[ID_LEN], wb_info[1024]; /* the member sharing a whiteboard, and its room */
    int type, max, media; /* media: the media type the app gave at creation (4 a talkback) */
    int n;
    char member[MAX_CONF_MEMBERS][ID_LEN];
    int role[MAX_CONF_MEMBERS], voice[MAX_CONF_MEMBERS], video[MAX_CONF_MEMBERS], screen[MAX_CONF_MEMBERS];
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
        c->media = atoi(f[0][5]);
        snprintf(c->wb_sharer, ID_LEN, "%s", f[0][6]);
        snprintf(c->wb_info, sizeof c->wb_info, "%s", f[0][7]);
    }
    for (int i = 1; i < n; i++, c->n++) {
        snprintf(c->member[c->n], ID_LEN, "%s", f[i][0]);
        c->role[c->n] = atoi(f[i][1]);
        c->voice[c->n] = atoi(f[i][2]);
        c->video[c->n] = atoi(f[i][3]);
        c->screen[c->n] = atoi(f[i][4]);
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
    sb_add(&b, "%s\t%s\t%d\t%d\t%s\t%d\t%s\t%s\n", c->name, c->creator, c->type, c->max, c->pwd, c->media, c->wb_sharer, c->wb_info);
    for (int i = 0; i < c->n; i++)
        sb_add(&b, "%s\t%d\t%d\t%d\t%d\n", c->member[i], c->role[i], c->voice[i], c->video[i], c->screen[i]);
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
    sb_add(b, ",\"confType\":%d,\"mediaType\":%d,\"suggestMaxMember\":%d,\"creator\":", c->type, c->media, c->max);
    sb_json(b, c->creator);
    sb_add(b, ",\"memberCount\":%d}", c->n);
}

static void member_json(sb_t *b, const conf_t *c, int i) {
    sb_add(b, "{\"memberId\":");
    sb_json(b, c->member[i]);
    sb_add(b, ",\"userName\":");
    sb_json(b, c->member[i]);
    /* state flags as the app reads them: 256 in the conference, 64 voice published, 4 video published. */
    sb_add(b, ",\"idType\":1,\"memberIdType\":1,\"roleId\":%d,\"state\":%d,\"joinState\":1,\"voice\":%d,\"video\":%d}",
           c->role[i], 256 | (c->voice[i] ? 64 : 0) | (c->video[i] ? 4 : 0), c->voice[i], c->video[i]);
}

/* Sends account the conference notification noteType: to this process when it is the logged-in account (lock held). */
static void notify(const char *account, int noteType, const char *json) {
    if (strcmp(account, g_account) == 0) post_local('S', 0, json, 0, noteType, "onHandleNotification");
    else post_to(account, 'S', 0, json, 0, noteType, "onHandleNotification");
}

/* Tells every member about the conference, this account only when self (lock held). */
static void conf_notify(const conf_t *c, int noteType, const char *json, int self) {
    for (int i = 0; i < c->n; i++)
        if (self || strcmp(c->member[i], g_account) != 0) notify(c->member[i], noteType, json);
}

static void answer(const char *event, int serial, int code, const char *json) {
    post_local('S', 0, json, serial, code, event);
}

/* Notes that account took part in conference id (confparts/<id>, one account a line; lock held). */
static void conf_took_part(const char *id, const char *account) {
    char p[700], key[ID_LEN];
    pathf(p, sizeof p, "confparts");
    mkdir(p, 0700);
    safe(key, sizeof key, id);
    pathf(p, sizeof p, "confparts/%s", key);
    char *s = slurp(p);
    int known = 0;
    if (s) {
        static char *f[4 * MAX_CONF_MEMBERS][8];
        int n = split_lines(s, f, 4 * MAX_CONF_MEMBERS);
        for (int i = 0; i < n && !known; i++) known = strcmp(f[i][0], account) == 0;
        free(s);
    }
    if (!known) {
        sb_t b = {0};
        sb_add(&b, "%s\n", account);
        spit(p, b.s, "a");
        free(b.s);
    }
}

/* Whether account took part in conference id (lock held). */
static int conf_was_member(const char *id, const char *account) {
    char p[700], key[ID_LEN];
    safe(key, sizeof key, id);
    pathf(p, sizeof p, "confparts/%s", key);
    char *s = slurp(p);
    if (!s) return 0;
    static char *f[4 * MAX_CONF_MEMBERS][8];
    int n = split_lines(s, f, 4 * MAX_CONF_MEMBERS), found = 0;
    for (int i = 0; i < n && !found; i++) found = strcmp(f[i][0], account) == 0;
    free(s);
    return found;
}

static void time_text(char *out, size_t n, long long ms) {
    time_t t = (time_t) (ms / 1000);
    struct tm tm;
    localtime_r(&t, &tm);
    strftime(out, n, "%Y-%m-%d %H:%M:%S", &tm);
}

#define SN(name) Java_com_yuntongxun_ecsdk_core_jni_IShareMeetingNative_##name

static int member_ids(const char *members, char ids[][ID_LEN], int max);

/* Each member of the list ([{"memberId":"...",...},...]) not yet in conference id (g_conf, lock
 * held) hears the invitation as conference content (noteType 6). */
static void invite_members(const char *id, const char *members) {
    static char ids[MAX_CONF_MEMBERS][ID_LEN];
    char when[32];
    time_text(when, sizeof when, now_ms());
    sb_t note = {0};
    sb_add(&note, "{\"noteType\":6,\"confId\":");
    sb_json(&note, id);
    sb_add(&note, ",\"confName\":");
    sb_json(&note, g_conf.name);
    sb_add(&note, ",\"password\":");
    sb_json(&note, g_conf.pwd);
    sb_add(&note, ",\"mediaType\":%d,\"memberCount\":%d,\"creator\":", g_conf.media, g_conf.n);
    sb_json(&note, g_conf.creator);
    sb_add(&note, ",\"creatorName\":");
    sb_json(&note, g_conf.creator);
    sb_add(&note, ",\"inviter\":");
    sb_json(&note, g_account);
    sb_add(&note, ",\"inviterName\":");
    sb_json(&note, g_account);
    sb_add(&note, ",\"callImmediately\":1,\"state\":0,\"sendTime\":");
    sb_json(&note, when);
    sb_add(&note, "}");
    int n = member_ids(members, ids, MAX_CONF_MEMBERS);
    for (int k = 0; k < n; k++)
        if (strcmp(ids[k], g_account) != 0 && conf_find(&g_conf, ids[k]) < 0)
            post_to(ids[k], 'S', 0, note.s, 0, 6, "callBackContent");
    free(note.s);
}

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
    /* The app hands the conference's media type in this slot (the SDK calls it reserveConf). */
    g_conf.media = a17;
    g_conf.max = max > 0 ? max : MAX_CONF_MEMBERS;
    conf_save(id, &g_conf);
    conf_json(&b, id, &g_conf);
    /* A conference booked for later (its start more than a minute ahead) is announced to the
     * members the booking names (the members slot, a11) as a creation notice (type 0). */
    char *start = jutf(env, a10), *members = jutf(env, a11);
    struct tm tm = {0};
    tm.tm_isdst = -1;
    if (strptime(start, "%Y-%m-%d %H:%M:%S", &tm) && mktime(&tm) > time(NULL) + 60) {
        char ids[MAX_CONF_MEMBERS][ID_LEN], now[32];
        int n = member_ids(members, ids, MAX_CONF_MEMBERS);
        long long ms = (long long) time(NULL) * 1000;
        time_text(now, sizeof now, ms);
        sb_t note = {0};
        sb_add(&note, "{\"confId\":");
        sb_json(&note, id);
        sb_add(&note, ",\"confName\":");
        sb_json(&note, name);
        sb_add(&note, ",\"creatorName\":");
        sb_json(&note, g_account);
        sb_add(&note, ",\"startTime\":");
        sb_json(&note, start);
        sb_add(&note, ",\"sendTime\":");
        sb_json(&note, now);
        sb_add(&note, "}");
        for (int i = 0; i < n; i++)
            if (strcmp(ids[i], g_account) != 0) notify(ids[i], 0, note.s);
        free(note.s);
    } else if (members[0]) {
        /* One that starts now invites them at once. */
        invite_members(id, members);
    }
    unlock();
    answer("onCreateMeeting", serial, OK, b.s);
    free(b.s);
    free(name);
    free(pwd);
    free(start);
    free(members);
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
            g_conf.role[g_conf.n] = strcmp(g_conf.creator, g_account) == 0 ? 1 : 3;
            g_conf.voice[g_conf.n] = 1;
            g_conf.video[g_conf.n] = 0;
            g_conf.screen[g_conf.n] = 0;
            g_conf.n++;
            conf_save(id, &g_conf);
            conf_took_part(id, g_account);
        }
        sb_t note = {0};
        sb_add(&note, "{\"confId\":");
        sb_json(&note, id);
        sb_add(&note, ",\"members\":[");
        member_json(&note, &g_conf, conf_find(&g_conf, g_account));
        sb_add(&note, "],\"memberIdType\":1,\"inviter\":");
        sb_json(&note, inviter);
        sb_add(&note, "}");
        conf_notify(&g_conf, 2, note.s, 0);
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
    if (noteType == 4 && strcmp(account, g_account) != 0) notify(account, 4, note.s);
    g_conf.n--;
    memmove(g_conf.member[i], g_conf.member[g_conf.n], ID_LEN);
    g_conf.role[i] = g_conf.role[g_conf.n];
    g_conf.voice[i] = g_conf.voice[g_conf.n];
    g_conf.video[i] = g_conf.video[g_conf.n];
    g_conf.screen[i] = g_conf.screen[g_conf.n];
    conf_save(id, &g_conf);
    conf_notify(&g_conf, noteType, note.s, 0);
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
        conf_notify(&g_conf, 1, note.s, 0);
        free(note.s);
        /* The ended conference joins the history: id, name, creator, type, end time (ms). */
        char p[700], key[ID_LEN];
        sb_t h = {0};
        sb_add(&h, "%s\t%s\t%s\t%d\t%lld\n", id, g_conf.name, g_conf.creator, g_conf.type, now_ms());
        pathf(p, sizeof p, "confhistory");
        spit(p, h.s, "a");
        free(h.s);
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

/*
 * Conferences going on (confs/) that concern the member (creatorId, the account when empty): it
 * created them, is in them or took part; of one media type when mediaType > 0 and of one
 * conference type when confType >= 0; page by page.
 */
JNIEXPORT jstring JNICALL SN(getConferenceInfoList)(JNIEnv *env, jclass cls, jstring begin, jstring end, jstring jmember,
        jint memberType, jint confType, jint queryType, jint page, jint size, jint skipDynamic, jint inProcess,
        jint mediaType, jstring appData, jstring keyWords, jstring confRoomId) {
    if (!g_account[0]) return retval(env, ERR_NOT_LOGGED_IN, 0);
    char *member = jutf(env, jmember), who[ID_LEN];
    snprintf(who, sizeof who, "%s", member[0] ? member : g_account);
    int serial = next_serial(), skip = page > 0 && size > 0 ? page * size : 0, listed = 0;
    sb_t b = {0};
    sb_add(&b, "{\"confs\":[");
    lock();
    char p[700];
    pathf(p, sizeof p, "confs");
    DIR *d = opendir(p);
    struct dirent *e;
    while (d && (e = readdir(d)) && (size <= 0 || listed < size)) {
        if (e->d_name[0] == '.' || !conf_load(e->d_name, &g_conf)) continue;
        if (mediaType > 0 && g_conf.media != mediaType) continue;
        if (confType >= 0 && g_conf.type != confType) continue;
        if (strcmp(g_conf.creator, who) != 0 && conf_find(&g_conf, who) < 0 && !conf_was_member(e->d_name, who)) continue;
        if (skip > 0) { skip--; continue; }
        if (listed++) sb_add(&b, ",");
        conf_json(&b, e->d_name, &g_conf);
    }
    if (d) closedir(d);
    unlock();
    sb_add(&b, "]}");
    answer("onGetConferenceInfoList", serial, OK, b.s);
    free(b.s);
    free(member);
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

/*
 * Invites members ([{"memberId":"...",...},...]) to conference id; the inviter must be in it. Each
 * invitee not yet in it hears the invitation as conference content (noteType 6, with no receive
 * time: the app asks it to join at once).
 */
JNIEXPORT jstring JNICALL SN(conferenceInviteMember)(JNIEnv *env, jclass cls, jstring jid, jint confMode, jstring jmembers,
        jstring mobile, jint notifyDuration) {
    if (!g_account[0]) return retval(env, ERR_NOT_LOGGED_IN, 0);
    char *id = jutf(env, jid), *members = jutf(env, jmembers);
    int serial = next_serial(), code = OK;
    lock();
    if (!conf_load(id, &g_conf)) code = ERR_NO_ROOM;
    else if (conf_find(&g_conf, g_account) < 0) code = ERR_NOT_MEMBER;
    else if (!strstr(members, "\"memberId\"")) code = ERR_BAD_ARGS;
    else {
        invite_members(id, members);
    }
    unlock();
    answer("onConferenceInviteMember", serial, code, "{}");
    free(id);
    free(members);
    return retval(env, 0, serial);
}

/* The accounts named in a member list ([{"memberId":"...",...},...]); returns how many (at most max). */
static int member_ids(const char *members, char ids[][ID_LEN], int max) {
    int n = 0;
    for (const char *m = strstr(members, "\"memberId\""); m && n < max; m = strstr(m + 1, "\"memberId\"")) {
        const char *q = strchr(m + 10, '"');
        const char *e = q ? strchr(q + 1, '"') : NULL;
        if (!e) break;
        snprintf(ids[n], ID_LEN, "%.*s", (int) (e - q - 1), q + 1);
        char *device = strchr(ids[n], '@'); /* "account@device code" */
        if (device) *device = 0;
        n++;
    }
    return n;
}

/*
 * The host controls members' media: action 6 opens and 7 closes their speaking (voice), 4 and 5
 * publish and stop their video (ECControlMediaAction positions). Only the creator may; members
 * not in the conference are passed over. Each controlled member hears it (notification 22).
 */
JNIEXPORT jstring JNICALL SN(conferenceMediaControl)(JNIEnv *env, jclass cls, jstring jid, jstring jmembers, jint mediaType,
        jint action, jint forbidden) {
    if (!g_account[0]) return retval(env, ERR_NOT_LOGGED_IN, 0);
    char *id = jutf(env, jid), *members = jutf(env, jmembers);
    int serial = next_serial(), code = OK;
    static char ids[MAX_CONF_MEMBERS][ID_LEN];
    lock();
    if (action < 4 || action > 7) code = ERR_BAD_ARGS;
    else if (!conf_load(id, &g_conf)) code = ERR_NO_ROOM;
    else if (strcmp(g_conf.creator, g_account) != 0) code = ERR_NOT_OWNER;
    else {
        int n = member_ids(members, ids, MAX_CONF_MEMBERS);
        sb_t note = {0};
        sb_add(&note, "{\"confId\":");
        sb_json(&note, id);
        sb_add(&note, ",\"memberId\":");
        sb_json(&note, g_account);
        sb_add(&note, ",\"memberIdType\":1,\"action\":%d}", action);
        for (int k = 0; k < n; k++) {
            int i = conf_find(&g_conf, ids[k]);
            if (i < 0) continue;
            if (action == 6 || action == 7) g_conf.voice[i] = action == 6;
            else g_conf.video[i] = action == 4;
            if (strcmp(ids[k], g_account) != 0) notify(ids[k], 22, note.s);
        }
        free(note.s);
        conf_save(id, &g_conf);
    }
    unlock();
    answer("onConferenceMediaControl", serial, code, "{}");
    free(id);
    free(members);
    return retval(env, 0, serial);
}

/* Ended conferences (confhistory) the account created or took part in, the latest first, page by page. */
JNIEXPORT jstring JNICALL SN(getHistoryConferenceInfoList)(JNIEnv *env, jclass cls, jstring begin, jstring end, jint creatorType,
        jint queryType, jint page, jint size, jstring creatorId, jint skipDynamic, jint inProcess, jint mediaType,
        jstring keyWords, jstring confRoomId) {
    if (!g_account[0]) return retval(env, ERR_NOT_LOGGED_IN, 0);
    int serial = next_serial();
    sb_t b = {0};
    sb_add(&b, "{\"confs\":[");
    lock();
    char p[700];
    pathf(p, sizeof p, "confhistory");
    char *s = slurp(p);
    if (s) {
        static char *f[1024][8];
        int n = split_lines(s, f, 1024), skip = page > 0 && size > 0 ? page * size : 0, listed = 0;
        for (int i = n - 1; i >= 0 && (size <= 0 || listed < size); i--) {
            if (strcmp(f[i][2], g_account) != 0 && !conf_was_member(f[i][0], g_account)) continue;
            if (skip > 0) { skip--; continue; }
            char when[32];
            time_text(when, sizeof when, atoll(f[i][4]));
            if (listed++) sb_add(&b, ",");
            sb_add(&b, "{\"confId\":");
            sb_json(&b, f[i][0]);
            sb_add(&b, ",\"confName\":");
            sb_json(&b, f[i][1]);
            sb_add(&b, ",\"creator\":");
            sb_json(&b, f[i][2]);
            sb_add(&b, ",\"confType\":%d,\"endTime\":", atoi(f[i][3]));
            sb_json(&b, when);
            sb_add(&b, "}");
        }
        free(s);
    }
    unlock();
    sb_add(&b, "]}");
    answer("onGetConferenceInfoList", serial, OK, b.s);
    free(b.s);
    return retval(env, 0, serial);
}

/*
 * Minutes (abstracts) of a conference: abstracts/<id> holds one a line, abstract id, writer,
 * type (1 public, 2 private), written and updated time (ms), the text hex-encoded.
 */
static char *hex(const char *in) {
    size_t n = strlen(in);
    char *out = malloc(2 * n + 2);
    for (size_t i = 0; i < n; i++) sprintf(out + 2 * i, "%02x", (unsigned char) in[i]);
    out[2 * n] = 0;
    if (!n) strcpy(out, "-");
    return out;
}

static char *unhex(const char *in) {
    size_t n = in[0] == '-' ? 0 : strlen(in) / 2;
    char *out = malloc(n + 1);
    for (size_t i = 0; i < n; i++) {
        unsigned v;
        sscanf(in + 2 * i, "%2x", &v);
        out[i] = (char) v;
    }
    out[n] = 0;
    return out;
}

static void abstracts_path(char *p, size_t size, const char *id) {
    char key[ID_LEN];
    pathf(p, size, "abstracts");
    mkdir(p, 0700);
    safe(key, sizeof key, id);
    pathf(p, size, "abstracts/%s", key);
}

/* Writes the minutes id abstractId (a new one when empty) of the account in conference id. */
JNIEXPORT jstring JNICALL SN(updateConferenceAbstract)(JNIEnv *env, jclass cls, jstring jid, jint isTemp, jstring jabstractId,
        jstring jdata, jint type) {
    if (!g_account[0]) return retval(env, ERR_NOT_LOGGED_IN, 0);
    char *id = jutf(env, jid), *abstractId = jutf(env, jabstractId), *data = jutf(env, jdata);
    int serial = next_serial(), code = OK, found = 0;
    char p[700], newId[ID_LEN];
    sb_t out = {0}, b = {0};
    lock();
    abstracts_path(p, sizeof p, id);
    char *h = hex(data);
    char *s = slurp(p);
    if (s) {
        static char *f[1024][8];
        int n = split_lines(s, f, 1024);
        for (int i = 0; i < n; i++) {
            if (abstractId[0] && strcmp(f[i][0], abstractId) == 0) {
                found = 1;
                if (strcmp(f[i][1], g_account) != 0) code = ERR_NOT_OWNER;
                else {
                    sb_add(&out, "%s\t%s\t%d\t%s\t%lld\t%s\n", f[i][0], f[i][1], type, f[i][3], now_ms(), h);
                    continue;
                }
            }
            sb_add(&out, "%s\t%s\t%s\t%s\t%s\t%s\n", f[i][0], f[i][1], f[i][2], f[i][3], f[i][4], f[i][5]);
        }
        free(s);
    }
    if (abstractId[0] && !found) code = ERR_BAD_ARGS;
    snprintf(newId, sizeof newId, "%s", abstractId);
    if (code == OK && !abstractId[0]) {
        snprintf(newId, sizeof newId, "%d", counter_next("abstract"));
        long long t = now_ms();
        sb_add(&out, "%s\t%s\t%d\t%lld\t%lld\t%s\n", newId, g_account, type, t, t, h);
    }
    if (code == OK) spit(p, out.s ? out.s : "", "w");
    unlock();
    sb_add(&b, "{\"confId\":");
    sb_json(&b, id);
    sb_add(&b, ",\"abstractId\":");
    sb_json(&b, newId);
    sb_add(&b, "}");
    answer("onUpdateConferenceAbstract", serial, code, b.s);
    free(b.s);
    free(out.s);
    free(h);
    free(id);
    free(abstractId);
    free(data);
    return retval(env, 0, serial);
}

/* The conference's minutes the account may read: every public one and its own. */
JNIEXPORT jstring JNICALL SN(getConferenceAbstractList)(JNIEnv *env, jclass cls, jstring jid, jint isTemp, jint page, jint size) {
    if (!g_account[0]) return retval(env, ERR_NOT_LOGGED_IN, 0);
    char *id = jutf(env, jid);
    int serial = next_serial();
    char p[700];
    sb_t b = {0};
    sb_add(&b, "{\"confAbstracts\":[");
    lock();
    abstracts_path(p, sizeof p, id);
    char *s = slurp(p);
    if (s) {
        static char *f[1024][8];
        int n = split_lines(s, f, 1024), listed = 0;
        for (int i = 0; i < n; i++) {
            if (atoi(f[i][2]) != 1 && strcmp(f[i][1], g_account) != 0) continue;
            char *text = unhex(f[i][5]);
            char made[32], changed[32];
            time_text(made, sizeof made, atoll(f[i][3]));
            time_text(changed, sizeof changed, atoll(f[i][4]));
            if (listed++) sb_add(&b, ",");
            sb_add(&b, "{\"confId\":");
            sb_json(&b, id);
            sb_add(&b, ",\"abstractId\":");
            sb_json(&b, f[i][0]);
            sb_add(&b, ",\"memberId\":");
            sb_json(&b, f[i][1]);
            sb_add(&b, ",\"idType\":1,\"abstractType\":%d,\"abstractData\":", atoi(f[i][2]));
            sb_json(&b, text);
            sb_add(&b, ",\"createTime\":");
            sb_json(&b, made);
            sb_add(&b, ",\"updateTime\":");
            sb_json(&b, changed);
            sb_add(&b, "}");
            free(text);
        }
        free(s);
    }
    unlock();
    sb_add(&b, "]}");
    answer("onGetConferenceAbstractList", serial, OK, b.s);
    free(b.s);
    free(id);
    return retval(env, 0, serial);
}

/* Deletes minutes ({"abstractIds":[...]}): the writer's own, or any when the account created the conference. */
JNIEXPORT jstring JNICALL SN(deleteConferenceAbstract)(JNIEnv *env, jclass cls, jstring jid, jint isTemp, jstring jids) {
    if (!g_account[0]) return retval(env, ERR_NOT_LOGGED_IN, 0);
    char *id = jutf(env, jid), *ids = jutf(env, jids);
    int serial = next_serial(), code = OK;
    char p[700];
    sb_t out = {0};
    lock();
    int creator = conf_load(id, &g_conf) && strcmp(g_conf.creator, g_account) == 0;
    abstracts_path(p, sizeof p, id);
    char *s = slurp(p);
    if (s) {
        static char *f[1024][8];
        int n = split_lines(s, f, 1024);
        for (int i = 0; i < n; i++) {
            char quoted[ID_LEN + 2];
            snprintf(quoted, sizeof quoted, "\"%s\"", f[i][0]);
            if (strstr(ids, quoted)) {
                if (creator || strcmp(f[i][1], g_account) == 0) continue;
                code = ERR_NOT_OWNER;
            }
            sb_add(&out, "%s\t%s\t%s\t%s\t%s\t%s\n", f[i][0], f[i][1], f[i][2], f[i][3], f[i][4], f[i][5]);
        }
        free(s);
        if (code == OK) spit(p, out.s ? out.s : "", "w");
    }
    unlock();
    answer("onDeleteConferenceAbstract", serial, code, "{}");
    free(out.s);
    free(id);
    free(ids);
    return retval(env, 0, serial);
}

/* Tells the others in conference id that account started (action 33, with the room) or stopped (32) a whiteboard share (lock held). */
static void wb_notify(const char *id, const conf_t *c, int action, const char *account, const char *info) {
    sb_t note = {0};
    sb_add(&note, "{\"confId\":");
    sb_json(&note, id);
    sb_add(&note, ",\"confName\":");
    sb_json(&note, c->name);
    sb_add(&note, ",\"memberId\":");
    sb_json(&note, account);
    sb_add(&note, ",\"memberIdType\":1,\"action\":%d,\"wbInfo\":", action);
    sb_json(&note, info);
    sb_add(&note, "}");
    conf_notify(c, 17, note.s, 0);
    free(note.s);
}

/* A member shares a whiteboard room (info: its JSON) in conference id; one share at a time. */
JNIEXPORT jstring JNICALL SN(startWhiteboardSharing)(JNIEnv *env, jclass cls, jstring jid, jstring jinfo) {
    if (!g_account[0]) return retval(env, ERR_NOT_LOGGED_IN, 0);
    char *id = jutf(env, jid), *info = jutf(env, jinfo);
    int serial = next_serial(), code = OK;
    for (char *q = info; *q; q++)
        if (*q == '\t' || *q == '\n') *q = ' ';
    lock();
    if (!conf_load(id, &g_conf)) code = ERR_NO_ROOM;
    else if (conf_find(&g_conf, g_account) < 0) code = ERR_NOT_MEMBER;
    else if (g_conf.wb_sharer[0] && strcmp(g_conf.wb_sharer, g_account) != 0) code = ERR_BAD_ARGS;
    else {
        snprintf(g_conf.wb_sharer, ID_LEN, "%s", g_account);
        snprintf(g_conf.wb_info, sizeof g_conf.wb_info, "%s", info);
        conf_save(id, &g_conf);
        wb_notify(id, &g_conf, 33, g_account, info);
    }
    unlock();
    answer("onConferenceStartWhiteboardSharing", serial, code, id);
    free(id);
    free(info);
    return retval(env, 0, serial);
}

/* The sharer (or the creator) ends the conference's whiteboard share. */
JNIEXPORT jstring JNICALL SN(stopWhiteboardSharing)(JNIEnv *env, jclass cls, jstring jid, jstring what) {
    if (!g_account[0]) return retval(env, ERR_NOT_LOGGED_IN, 0);
    char *id = jutf(env, jid);
    int serial = next_serial(), code = OK;
    lock();
    if (!conf_load(id, &g_conf)) code = ERR_NO_ROOM;
    else if (!g_conf.wb_sharer[0]) code = ERR_BAD_ARGS;
    else if (strcmp(g_conf.wb_sharer, g_account) != 0 && strcmp(g_conf.creator, g_account) != 0) code = ERR_NOT_OWNER;
    else {
        wb_notify(id, &g_conf, 32, g_conf.wb_sharer, g_conf.wb_info);
        g_conf.wb_sharer[0] = 0;
        g_conf.wb_info[0] = 0;
        conf_save(id, &g_conf);
    }
    unlock();
    answer("onConferenceStopWhiteboardSharing", serial, code, id);
    free(id);
    return retval(env, 0, serial);
}

/* Tells every member of conference id, the sharer too, that account opened (action 11) or closed (12) its screen share (lock held). */
static void screen_notify(const char *id, const conf_t *c, int action, int i) {
    sb_t note = {0};
    sb_add(&note, "{\"confId\":");
    sb_json(&note, id);
    sb_add(&note, ",\"action\":%d,\"members\":[", action);
    member_json(&note, c, i);
    sb_add(&note, "]}");
    conf_notify(c, 5, note.s, 1);
    free(note.s);
}

/* A member shares its screen in conference id; one share at a time. */
JNIEXPORT jstring JNICALL SN(conferenceStartScreenSharing)(JNIEnv *env, jclass cls, jstring jid, jint displayNo) {
    if (!g_account[0]) return retval(env, ERR_NOT_LOGGED_IN, 0);
    char *id = jutf(env, jid);
    int serial = next_serial(), code = OK, i;
    lock();
    if (!conf_load(id, &g_conf)) code = ERR_NO_ROOM;
    else if ((i = conf_find(&g_conf, g_account)) < 0) code = ERR_NOT_MEMBER;
    else {
        for (int k = 0; k < g_conf.n; k++)
            if (k != i && g_conf.screen[k]) code = ERR_BAD_ARGS;
        if (code == OK) {
            g_conf.screen[i] = 1;
            conf_save(id, &g_conf);
            screen_notify(id, &g_conf, 11, i);
        }
    }
    unlock();
    answer("onConferenceStartScreenSharing", serial, code, id);
    free(id);
    return retval(env, 0, serial);
}

/* The sharer (or the creator) ends the conference's screen share. */
JNIEXPORT jstring JNICALL SN(conferenceStopScreenSharing)(JNIEnv *env, jclass cls, jstring jid) {
    if (!g_account[0]) return retval(env, ERR_NOT_LOGGED_IN, 0);
    char *id = jutf(env, jid);
    int serial = next_serial(), code = ERR_BAD_ARGS;
    lock();
    if (!conf_load(id, &g_conf)) code = ERR_NO_ROOM;
    else
        for (int k = 0; k < g_conf.n; k++) {
            if (!g_conf.screen[k]) continue;
            if (strcmp(g_conf.member[k], g_account) != 0 && strcmp(g_conf.creator, g_account) != 0) {
                code = ERR_NOT_OWNER;
                break;
            }
            g_conf.screen[k] = 0;
            conf_save(id, &g_conf);
            screen_notify(id, &g_conf, 12, k);
            code = OK;
        }
    unlock();
    answer("onConferenceStopScreenSharing", serial, code, id);
    free(id);
    return retval(env, 0, serial);
}
