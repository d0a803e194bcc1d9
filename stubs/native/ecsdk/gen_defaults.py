#!/usr/bin/env python3
"""Writes natives_default.c of the libecsdk stand-in: one function for each native method that the
com.yuntongxun.ecsdk.core.jni bindings declare and that engine.c, calls.c, groups.c, confs.c and livechat.c
don't implement (settings answer 0, requests ERR_NOT_SERVED). Run it after adding natives:
  python3 stubs/native/ecsdk/gen_defaults.py
"""
import re, glob, os, sys
JNI = {'int':'jint','long':'jlong','boolean':'jboolean','float':'jfloat','double':'jdouble','char':'jchar','byte':'jbyte','short':'jshort','void':'void','String':'jstring'}
SIG = {'int':'I','long':'J','boolean':'Z','float':'F','double':'D','char':'C','byte':'B','short':'S','String':'Ljava/lang/String;'}
def jtype(t):
    if t in JNI: return JNI[t]
    if t.endswith('[]'):
        b=t[:-2]
        return {'byte':'jbyteArray','int':'jintArray'}.get(b,'jobjectArray')
    return 'jobject'
def mangle(s):
    out=''
    for ch in s:
        if ch=='/': out+='_'
        elif ch=='_': out+='_1'
        elif ch==';': out+='_2'
        elif ch=='[': out+='_3'
        elif ch.isalnum(): out+=ch
        else: out+='_0%04x'%ord(ch)
    return out
imports_cache={}
def fq(t, src):
    base=t.rstrip('[]'); arr=t[len(base):]
    if base in SIG: s=SIG[base]
    else:
        m=re.search(r'import\s+([\w.]+\.%s);'%base, src)
        name=m.group(1) if m else ('java.lang.'+base if base in ('Object',) else base)
        s='L'+name.replace('.','/')+';'
    return '['*(arr.count('[]'))+s
here=os.path.dirname(os.path.abspath(__file__))
root=os.path.join(here,'../../../src/main/java/com/yuntongxun/ecsdk/core/jni')
impl=''
for f in sorted(glob.glob(os.path.join(here,'*.c'))):
    if not f.endswith('natives_default.c'):
        impl+=open(f).read()
for m,c in [('NI','NativeInterface'),('IM','IMNativeInterface'),('VN','IVoIPNative'),('MN','IMeetingNativeInterface'),('GN','IGroupNative'),('SN','IShareMeetingNative'),('LC','ILiveChatRoomNative')]:
    impl=re.sub(r'\b%s\((\w+)\)'%m, r'Java_com_yuntongxun_ecsdk_core_jni_%s_\1'%c, impl)
out=[]
for f in sorted(glob.glob(root+'/*.java')):
    src=open(f).read(); cls=os.path.basename(f)[:-5]
    decls=re.findall(r'public static native ([\w\[\]]+) (\w+)\(([^)]*)\);', src)
    names=[d[1] for d in decls]
    for ret,name,args in decls:
        params=[a.strip().rsplit(' ',1) for a in args.split(',') if a.strip()]
        cname='Java_com_yuntongxun_ecsdk_core_jni_'+cls+'_'+mangle(name)
        if names.count(name)>1:
            cname+='__'+mangle(''.join(fq(t,src) for t,_ in params))
        proto='JNIEXPORT %s JNICALL %s(JNIEnv *env, jclass cls%s)'%(jtype(ret),cname,''.join(', %s %s'%(jtype(t),n) for t,n in params))
        if cname+'(' in impl: continue
        if ret=='void': body=''
        elif ret=='String': body='    return not_served(env, "%s.%s");\n'%(cls,name)
        elif ret=='boolean': body='    return JNI_FALSE;\n'
        elif ret in ('int','long','float','double','char','byte','short'): body='    return 0;\n'
        elif ret.endswith('[]'): body='    return empty_array(env, "%s");\n'%fq(ret[:-2],src)[1:-1]
        else: body='    return NULL;\n'
        out.append(proto+' {\n'+body+'}\n')
head=open(os.path.join(here,'natives_default.c')).read().split('#include "engine.h"')[0]+'#include "engine.h"\n\n'
open(os.path.join(here,'natives_default.c'),'w').write(head+'\n'.join(out)+'\n')
