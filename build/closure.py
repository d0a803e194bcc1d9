#!/usr/bin/env python3
"""Development tool: which sources with errors a source needs before it can join the compiled set.
Builds an approximate reference graph of the tree's sources (imports and same-package names) and
prints, for each TARGET, its closure among the unlisted sources and the files in it with errors,
counted from a saved `build/errors.py` output (ERRS=file, default /tmp/eall.txt).

  python3 build/errors.py > /tmp/eall.txt; python3 build/closure.py src/main/java/.../Target.java
"""
import os,re,sys,collections,pickle
os.chdir(os.path.dirname(os.path.dirname(os.path.abspath(__file__))))
ROOTS=['src/main/java','stubs/java']
cache='/tmp/closure-graph.pkl'
listed=set()
for fn in os.listdir('build/sources'):
    for l in open('build/sources/'+fn):
        l=l.strip()
        if l: listed.add(l)
def build():
    files={}
    for r in ROOTS:
        for d,_,fs in os.walk(r):
            for x in fs:
                if x.endswith('.java') or x.endswith('.kt'):
                    p=os.path.join(d,x); rel=os.path.relpath(p,r)
                    files[p]=rel
    fq={}  # fqn -> path
    bypkg=collections.defaultdict(dict)
    src={}
    for p,rel in files.items():
        t=open(p,encoding='utf-8',errors='replace').read()
        src[p]=t
        m=re.search(r'^\s*package\s+([\w.]+)',t,re.M)
        pkg=m.group(1) if m else ''
        name=os.path.basename(p).rsplit('.',1)[0]
        if re.search(r'\.\d+$',name): continue
        fq[pkg+'.'+name]=p; bypkg[pkg][name]=p
    g={}
    for p,t in src.items():
        m=re.search(r'^\s*package\s+([\w.]+)',t,re.M); pkg=m.group(1) if m else ''
        ids=set(re.findall(r'\b[A-Za-z_$][\w$]*\b',re.sub(r'//[^\n]*|/\*.*?\*/|"(?:\\.|[^"\\])*"','',t,flags=re.S)))
        deps=set()
        for imp in re.findall(r'^\s*import\s+(?:static\s+)?([\w.$]+(?:\.\*)?)',t,re.M):
            if imp.endswith('.*'):
                for n,q in bypkg.get(imp[:-2],{}).items():
                    if n in ids: deps.add(q)
            else:
                parts=imp.split('.')
                for k in range(len(parts),1,-1):
                    q='.'.join(parts[:k])
                    if q in fq: deps.add(fq[q]); break
        for n,q in bypkg.get(pkg,{}).items():
            if n in ids: deps.add(q)
        # fully qualified uses
        for q in re.findall(r'\b((?:com|app|cn|o|org|androidx)\.[\w.]+)',t):
            parts=q.split('.')
            for k in range(len(parts),1,-1):
                qq='.'.join(parts[:k])
                if qq in fq: deps.add(fq[qq]); break
        deps.discard(p); g[p]=deps
    return g
if os.path.exists(cache) and os.path.getmtime(cache)>os.path.getmtime(os.environ.get('ERRS','/tmp/eall.txt')):
    g=pickle.load(open(cache,'rb'))
else:
    g=build(); pickle.dump(g,open(cache,'wb'))
err=collections.Counter()
for ln in open(os.environ.get('ERRS','/tmp/eall.txt')):
    m=re.match(r'^(.*\.java):\d+: error:',ln)
    if m: err[m.group(1)]+=1
def closure(t):
    seen={t}; st=[t]
    while st:
        x=st.pop()
        for y in g.get(x,()):
            rel=y.split('/',3)[-1] if y.startswith('src/main/java/') else y.split('/',2)[-1]
            if rel in listed: continue
            if y not in seen: seen.add(y); st.append(y)
    return seen
if __name__=='__main__':
    for t in sys.argv[1:]:
        c=closure(t)
        e=[x for x in c if err[x]]
        kt=[x for x in c if x.endswith('.kt')]
        print('%s: closure %d unlisted files, %d with errors (%d errors), %d kt'%(t,len(c),len(e),sum(err[x] for x in e),len(kt)))
        for x in sorted(e, key=lambda x: -err[x]):
            print('%6d  %s' % (err[x], x))
