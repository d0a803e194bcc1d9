/*
 * libecsdk stand-in, groups (see engine.c). A group (groups/<id>, ids start with "g", so that
 * messages to it go to its members) holds its name, owner, type, declaration and creation time,
 * then one line a member: account and role (1 owner, 2 admin, 3 member).
 */
#include <dirent.h>
#include <stdio.h>
#include <stdlib.h>
#include <string.h>
#include <unistd.h>

#include "engine.h"

#define MAX_GROUP 256

typedef struct {
    char name[ID_LEN], owner[ID_LEN], declared[512];
    int type, scope, permission;
    long long created;
    int n;
    char member[MAX_GROUP][ID_LEN];
    int role[MAX_GROUP];
} group_t;

static group_t g_grp;

static int group_load(const char *gid, group_t *g) {
    char p[700], key[ID_LEN];
    safe(key, sizeof key, gid);
    pathf(p, sizeof p, "groups/%s", key);
    char *s = slurp(p);
    if (!s) return 0;
    static char *f[MAX_GROUP + 1][8];
    int n = split_lines(s, f, MAX_GROUP + 1);
    memset(g, 0, sizeof *g);
    if (n >= 1) {
        snprintf(g->name, ID_LEN, "%s", f[0][0]);
        snprintf(g->owner, ID_LEN, "%s", f[0][1]);
        g->type = atoi(f[0][2]);
        snprintf(g->declared, sizeof g->declared, "%s", f[0][3]);
        g->created = atoll(f[0][4]);
        g->scope = atoi(f[0][5]);
        g->permission = atoi(f[0][6]);
    }
    for (int i = 1; i < n; i++) {
        snprintf(g->member[g->n], ID_LEN, "%s", f[i][0]);
        g->role[g->n++] = atoi(f[i][1]);
    }
    free(s);
    return 1;
}

static void group_save(const char *gid, const group_t *g) {
    char p[700], key[ID_LEN];
    safe(key, sizeof key, gid);
    pathf(p, sizeof p, "groups/%s", key);
    sb_t b = {0};
    sb_add(&b, "%s\t%s\t%d\t%s\t%lld\t%d\t%d\n", g->name, g->owner, g->type, g->declared, g->created,
           g->scope, g->permission);
    for (int i = 0; i < g->n; i++) sb_add(&b, "%s\t%d\n", g->member[i], g->role[i]);
    spit(p, b.s, "w");
    free(b.s);
}

static int group_find(const group_t *g, const char *account) {
    for (int i = 0; i < g->n; i++)
        if (strcmp(g->member[i], account) == 0) return i;
    return -1;
}

int group_members(const char *gid, char names[][ID_LEN], int *roles, int max) {
    if (!group_load(gid, &g_grp)) return -1;
    int n = g_grp.n < max ? g_grp.n : max;
    for (int i = 0; i < n; i++) {
        snprintf(names[i], ID_LEN, "%s", g_grp.member[i]);
        if (roles) roles[i] = g_grp.role[i];
    }
    return n;
}

static void group_json(sb_t *b, const char *gid, const group_t *g) {
    sb_add(b, "{\"groupId\":");
    sb_json(b, gid);
    sb_add(b, ",\"name\":");
    sb_json(b, g->name);
    sb_add(b, ",\"owner\":");
    sb_json(b, g->owner);
    sb_add(b, ",\"type\":%d,\"declared\":", g->type);
    sb_json(b, g->declared);
    sb_add(b, ",\"scope\":%d,\"permission\":%d", g->scope, g->permission);
    sb_add(b, ",\"createdate\":\"%lld\",\"numbers\":%d}", g->created, g->n);
}

#define GN(name) Java_com_yuntongxun_ecsdk_core_jni_IGroupNative_##name

JNIEXPORT jint JNICALL GN(setGroupCallBackParams)(JNIEnv *env, jclass cls, jobject obj, jstring name, jstring sig) {
    return set_callback(env, &cb_group, obj, name, sig);
}

JNIEXPORT jstring JNICALL GN(createGroup)(JNIEnv *env, jclass cls, jstring jname, jint type, jstring province,
        jstring city, jint scope, jstring jdeclared, jint permission, jint a7, jstring domain, jboolean discuss,
        jint a10, jint a11, jint a12, jstring a13) {
    if (!g_account[0]) return retval(env, ERR_NOT_LOGGED_IN, 0);
    char *name = jutf(env, jname), *declared = jutf(env, jdeclared);
    int serial = next_serial();
    char gid[ID_LEN];
    lock();
    snprintf(gid, sizeof gid, "g%08d", counter_next("group"));
    memset(&g_grp, 0, sizeof g_grp);
    snprintf(g_grp.name, ID_LEN, "%s", name);
    snprintf(g_grp.owner, ID_LEN, "%s", g_account);
    snprintf(g_grp.declared, sizeof g_grp.declared, "%s", declared);
    g_grp.type = type;
    g_grp.scope = scope;
    g_grp.permission = permission;
    g_grp.created = now_ms();
    snprintf(g_grp.member[0], ID_LEN, "%s", g_account);
    g_grp.role[0] = 1;
    g_grp.n = 1;
    group_save(gid, &g_grp);
    unlock();
    /* the SDK's create result carries the new group's id (GroupController's service callback) */
    post_local('G', 0, gid, OK, serial, NULL);
    free(name);
    free(declared);
    return retval(env, 0, serial);
}

/* Runs op on group gid under the lock and reports event with its status. */
typedef int (*group_op)(JNIEnv *env, const char *gid, void *arg);

static jstring group_request(JNIEnv *env, jstring jgid, int event, group_op op, void *arg) {
    if (!g_account[0]) return retval(env, ERR_NOT_LOGGED_IN, 0);
    char *gid = jutf(env, jgid);
    int serial = next_serial();
    lock();
    int status = group_load(gid, &g_grp) ? op(env, gid, arg) : ERR_NO_GROUP;
    unlock();
    post_local('G', event, gid, status, serial, NULL);
    free(gid);
    return retval(env, 0, serial);
}

static int add_member(const char *account, int role) {
    if (group_find(&g_grp, account) >= 0) return OK;
    if (g_grp.n >= MAX_GROUP) return ERR_BAD_ARGS;
    snprintf(g_grp.member[g_grp.n], ID_LEN, "%s", account);
    g_grp.role[g_grp.n++] = role;
    return OK;
}

static int remove_member(const char *account) {
    int i = group_find(&g_grp, account);
    if (i < 0) return ERR_NOT_MEMBER;
    g_grp.n--;
    memmove(g_grp.member[i], g_grp.member[g_grp.n], ID_LEN);
    g_grp.role[i] = g_grp.role[g_grp.n];
    return OK;
}

static int op_invite(JNIEnv *env, const char *gid, void *arg) {
    jobjectArray members = arg;
    if (group_find(&g_grp, g_account) < 0) return ERR_NOT_MEMBER;
    jsize n = members ? (*env)->GetArrayLength(env, members) : 0;
    for (jsize i = 0; i < n; i++) {
        char *m = jutf(env, (jstring) (*env)->GetObjectArrayElement(env, members, i));
        if (*m) add_member(m, 3);
        free(m);
    }
    group_save(gid, &g_grp);
    return OK;
}

JNIEXPORT jstring JNICALL GN(inviteJoinGroup)(JNIEnv *env, jclass cls, jstring gid, jstring declared,
        jobjectArray members, jint confirm) {
    return group_request(env, gid, 5, op_invite, members);
}

static int op_join(JNIEnv *env, const char *gid, void *arg) {
    int r = add_member(g_account, 3);
    if (r == OK) group_save(gid, &g_grp);
    return r;
}

JNIEXPORT jstring JNICALL GN(joinGroup)(JNIEnv *env, jclass cls, jstring gid, jstring declared, jstring a2) {
    return group_request(env, gid, 3, op_join, NULL);
}

static int op_quit(JNIEnv *env, const char *gid, void *arg) {
    if (strcmp(g_grp.owner, g_account) == 0) return ERR_BAD_ARGS;
    int r = remove_member(g_account);
    if (r == OK) group_save(gid, &g_grp);
    return r;
}

JNIEXPORT jstring JNICALL GN(quitGroup)(JNIEnv *env, jclass cls, jstring gid) {
    return group_request(env, gid, 2, op_quit, NULL);
}

static int op_dismiss(JNIEnv *env, const char *gid, void *arg) {
    if (strcmp(g_grp.owner, g_account) != 0) return ERR_BAD_ARGS;
    char p[700], key[ID_LEN];
    safe(key, sizeof key, gid);
    pathf(p, sizeof p, "groups/%s", key);
    unlink(p);
    return OK;
}

JNIEXPORT jstring JNICALL GN(dismissGroup)(JNIEnv *env, jclass cls, jstring gid) {
    return group_request(env, gid, 1, op_dismiss, NULL);
}

static int op_delete_member(JNIEnv *env, const char *gid, void *arg) {
    const char *member = arg;
    if (strcmp(g_grp.owner, g_account) != 0 || strcmp(member, g_account) == 0) return ERR_BAD_ARGS;
    int r = remove_member(member);
    if (r == OK) group_save(gid, &g_grp);
    return r;
}

JNIEXPORT jstring JNICALL GN(deleteGroupMember)(JNIEnv *env, jclass cls, jstring gid, jstring jmember) {
    char *member = jutf(env, jmember);
    jstring r = group_request(env, gid, 14, op_delete_member, member);
    free(member);
    return r;
}

typedef struct {
    const char *member;
    int role;
} role_arg_t;

static int op_role(JNIEnv *env, const char *gid, void *arg) {
    role_arg_t *a = arg;
    if (strcmp(g_grp.owner, g_account) != 0) return ERR_BAD_ARGS;
    int i = group_find(&g_grp, a->member);
    if (i < 0) return ERR_NOT_MEMBER;
    g_grp.role[i] = a->role;
    group_save(gid, &g_grp);
    return OK;
}

JNIEXPORT jstring JNICALL GN(setGroupMemberRole)(JNIEnv *env, jclass cls, jstring gid, jstring jmember, jint role) {
    char *member = jutf(env, jmember);
    role_arg_t a = {member, role};
    jstring r = group_request(env, gid, 19, op_role, &a);
    free(member);
    return r;
}

typedef struct {
    const char *name, *declared;
} modify_arg_t;

static int op_modify(JNIEnv *env, const char *gid, void *arg) {
    modify_arg_t *a = arg;
    int i = group_find(&g_grp, g_account);
    if (i < 0 || g_grp.role[i] > 2) return ERR_BAD_ARGS;
    if (*a->name) snprintf(g_grp.name, ID_LEN, "%s", a->name);
    snprintf(g_grp.declared, sizeof g_grp.declared, "%s", a->declared);
    group_save(gid, &g_grp);
    return OK;
}

JNIEXPORT jstring JNICALL GN(modifyGroup)(JNIEnv *env, jclass cls, jstring gid, jstring jname, jint type,
        jstring province, jstring city, jint scope, jstring jdeclared, jint permission, jstring a8, jstring a9,
        jint a10, jint a11, jint a12, jstring a13) {
    char *name = jutf(env, jname), *declared = jutf(env, jdeclared);
    modify_arg_t a = {name, declared};
    jstring r = group_request(env, gid, 9, op_modify, &a);
    free(name);
    free(declared);
    return r;
}

/* Query results carry JSON instead of the group id. Members come a page at a time: at most size
 * (size <= 0: all) of those after the account border (empty or unknown: from the first). */
static jstring group_query(JNIEnv *env, jstring jgid, int event, jstring jborder, int size) {
    if (!g_account[0]) return retval(env, ERR_NOT_LOGGED_IN, 0);
    char *gid = jutf(env, jgid), *border = jborder ? jutf(env, jborder) : NULL;
    int serial = next_serial(), status = OK;
    sb_t b = {0};
    lock();
    if (!group_load(gid, &g_grp)) {
        status = ERR_NO_GROUP;
        sb_add(&b, "");
    } else if (event == 8) {
        group_json(&b, gid, &g_grp);
    } else {
        sb_add(&b, "{\"members\":[");
        int from = border && *border ? group_find(&g_grp, border) + 1 : 0;
        for (int i = from; i < g_grp.n && (size <= 0 || i - from < size); i++) {
            sb_add(&b, "%s{\"member\":", i > from ? "," : "");
            sb_json(&b, g_grp.member[i]);
            sb_add(&b, ",\"role\":%d,\"memberRole\":%d}", g_grp.role[i], g_grp.role[i]);
        }
        sb_add(&b, "],\"total\":%d}", g_grp.n);
    }
    unlock();
    post_local('G', event, b.s, status, serial, NULL);
    free(b.s);
    free(gid);
    free(border);
    return retval(env, 0, serial);
}

JNIEXPORT jstring JNICALL GN(queryGroupDetail)(JNIEnv *env, jclass cls, jstring gid) {
    return group_query(env, gid, 8, NULL, 0);
}

JNIEXPORT jstring JNICALL GN(queryGroupMember)(JNIEnv *env, jclass cls, jstring gid, jstring border, jint size) {
    return group_query(env, gid, 12, border, size);
}

JNIEXPORT jstring JNICALL GN(queryOwnGroup)(JNIEnv *env, jclass cls, jstring border, jint size, jint target) {
    if (!g_account[0]) return retval(env, ERR_NOT_LOGGED_IN, 0);
    int serial = next_serial(), first = 1, total = 0;
    sb_t b = {0};
    sb_add(&b, "{\"groups\":[");
    lock();
    char p[700];
    pathf(p, sizeof p, "groups");
    DIR *d = opendir(p);
    struct dirent *e;
    while (d && (e = readdir(d))) {
        if (e->d_name[0] == '.' || !group_load(e->d_name, &g_grp) || group_find(&g_grp, g_account) < 0) continue;
        if (!first) sb_add(&b, ",");
        group_json(&b, e->d_name, &g_grp);
        first = 0;
        total++;
    }
    if (d) closedir(d);
    unlock();
    sb_add(&b, "],\"total\":%d}", total);
    post_local('G', 7, b.s, OK, serial, NULL);
    free(b.s);
    return retval(env, 0, serial);
}
