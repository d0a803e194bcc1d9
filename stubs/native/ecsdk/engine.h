/*
 * Shared parts of the libecsdk stand-in (see engine.c): the loopback server's directory and
 * records, the logged-in account of this process, and the events sent to the registered callbacks.
 */
#ifndef ECSDK_ENGINE_H
#define ECSDK_ENGINE_H

#include <jni.h>
#include <stddef.h>

#define OK 200
#define ERR_NOT_SERVED 171900
#define ERR_NOT_LOGGED_IN 170003
#define ERR_BAD_ARGS 170002
#define ERR_OFFLINE 175404
#define ERR_REJECTED 175603
#define ERR_NO_CALL 175601
#define ERR_NO_ROOM 707001
#define ERR_NOT_OWNER 707002
#define ERR_NO_GROUP 590010
#define ERR_NOT_MEMBER 590011

#define ID_LEN 160

typedef struct {
    jobject obj;
    jmethodID mid;
} callback_t;

typedef struct {
    char *s;
    size_t len, cap;
} sb_t;

extern char g_account[ID_LEN], g_device[ID_LEN], g_linkid[ID_LEN];
extern callback_t cb_connect, cb_im, cb_voip, cb_meeting, cb_group, cb_conf, cb_live;

void lock(void);
void unlock(void);
void safe(char *out, size_t n, const char *in);
void pathf(char *out, size_t n, const char *fmt, ...);
char *slurp(const char *path);
void spit(const char *path, const char *data, const char *mode);
int exists(const char *path);
int counter_next(const char *name);
int counter_get(const char *name);
/* Ends the logged-in account's call or meeting at log-out (calls.c; lock held). */
void calls_logout_locked(char *id, size_t size);
void sb_add(sb_t *b, const char *fmt, ...);
void sb_json(sb_t *b, const char *s);
long long now_ms(void);
char *jutf(JNIEnv *env, jstring s);
jstring jstr(JNIEnv *env, const char *s);
jstring retval(JNIEnv *env, int ret, int serial);
jstring not_served(JNIEnv *env, const char *what);
jobjectArray empty_array(JNIEnv *env, const char *cls);
int next_serial(void);
int set_callback(JNIEnv *env, callback_t *cb, jobject obj, jstring name, jstring sig);
void post_local(char target, int ev, const char *s1, int a, int b, const char *s2);
void post_to(const char *account, char target, int ev, const char *s1, int a, int b, const char *s2);
int split_lines(char *s, char *lines[][8], int max);
int is_online(const char *account);

/* Members of group gid (lock held): fills names (and roles), returns the count, -1 without group. */
int group_members(const char *gid, char names[][ID_LEN], int *roles, int max);

#endif
