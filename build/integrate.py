#!/usr/bin/env python3
"""Development tool: grows the compiled set. Runs ../shared/frontier with the Kotlin classes that
`build/errors.py --kotlin` compiled (target/errors-kotlin) on the class path, adds the sources it
finds compiling, and those .kt files, to the part lists (build/sources/<part>.txt, by package), then
runs build/check.py and drops the sources it reports errors in, until the listed set compiles.

  python3 build/integrate.py [--no-frontier]    (--no-frontier: reuse target/frontier/compiles.txt)
"""
import os,re,subprocess,sys
os.chdir(os.path.dirname(os.path.dirname(os.path.abspath(__file__))))
if '--no-frontier' not in sys.argv:
    cp='target/errors-kotlin:target/classes:'+open('target/cp.txt').read().strip()
    subprocess.run('flock /tmp/rongxin-frontier.lock ../shared/frontier --cp "%s" > /tmp/frontier.out 2>&1'%cp,shell=True)
    print(open('/tmp/frontier.out').read()[-800:])
lists={}
for fn in os.listdir('build/sources'):
    lists[fn[:-4]]=[l.rstrip('\n') for l in open('build/sources/'+fn)]
listed=set(l for v in lists.values() for l in v if l and not l.startswith('#'))
PM=[('com/yuntongxun/ecsdk','sdk'),('com/yuntongxun/media','sdk'),('com/yuntongxun/ytxrtmengine','sdk'),('com/yuntongxun/wbsssdk','sdk'),
('com/yuntongxun/plugin/conference','meetings'),('com/yuntongxun/plugin/voip','meetings'),('com/yuntongxun/plugin/meeting','meetings'),('com/yuntongxun/plugin/phonemeeting','meetings'),('com/yuntongxun/plugin/yhc','meetings'),
('com/yuntongxun/plugin/im','im'),('com/yuntongxun/plugin/favorite','im'),('com/yuntongxun/plugin/gallery','im'),('com/yuntongxun/plugin/emoji','im'),('com/yuntongxun/plugin/face','im'),('com/yuntongxun/plugin/location','im'),
('com/yuntongxun/plugin/login','login'),('com/yuntongxun/rongxin','shell'),('com/yuntongxun/plugin/common','shell'),('com/yuntongxun/plugin/uikit','shell'),('com/yuntongxun/plugin/base','shell'),('com/yuntongxun/plugin/skin','shell'),('com/yuntongxun/plugin/push','shell'),('com/yuntongxun/plugin/okhttp','shell'),('com/yuntongxun/plugin/dao','shell'),('com/yuntongxun/plugin/greendao3','shell'),
('com/yuntongxun/plugin/live','media'),('com/yuntongxun/plugin/monitor','media'),('com/yuntongxun/plugin/watch','media'),('com/yuntongxun/wbss','media'),
('com/yuntongxun/plugin/rxcontacts','contacts'),('com/yuntongxun/plugin/dial','contacts'),('com/yuntongxun/plugin/search','contacts'),
('app/core','core')]
def part(rel):
    for k,v in PM:
        if rel.startswith(k): return v
    return 'social'
added=0
for p in open('target/frontier/compiles.txt').read().split():
    if p.startswith('src/main/java/'): rel=p[len('src/main/java/'):]; pt=None
    elif p.startswith('stubs/java/'): rel=p[len('stubs/java/'):]; pt='stubs'
    else: continue
    if rel in listed: continue
    pt=pt or part(rel)
    lists[pt].append(rel); listed.add(rel); added+=1
if os.path.exists('target/errors-kotlin.txt'):
    for p in open('target/errors-kotlin.txt').read().split():
        rel=p[len('src/main/java/'):]
        if rel in listed or rel.endswith('AppUtils2.kt'): continue
        lists[part(rel)].append(rel); listed.add(rel); added+=1
print('added',added)
def write():
    for k,v in lists.items():
        open('build/sources/%s.txt'%k,'w').write('\n'.join(v).rstrip('\n')+'\n')
write()
for it in range(12):
    r=subprocess.run(['python3','build/check.py'],capture_output=True,text=True)
    out=r.stdout+r.stderr
    print(out.strip().splitlines()[-1] if out.strip() else '')
    if r.returncode==0: break
    bad=set()
    for ln in out.splitlines():
        m=re.match(r'^(?:src/main/java/|stubs/java/)?(\S+?\.(?:java|kt))(?::\d+)+: error',ln) or re.match(r'^(?:src/main/java/)?(\S+?\.kt): error: uses',ln)
        if m: bad.add(m.group(1))
        m=re.match(r'^([\w.$]+): error: uses',ln)
        if m: bad.add(m.group(1).split('$')[0].replace('.','/')+'.kt')
        m=re.match(r'^unlisted use: (\S+) -> (\S+)',ln)
    if not bad:
        print(out[-3000:]); break
    for k in lists: lists[k]=[l for l in lists[k] if l not in bad]
    print('pruned',len(bad))
    write()
