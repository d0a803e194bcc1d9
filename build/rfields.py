#!/usr/bin/env python3
"""Development tool: adds to the app's R classes each field that the sources name and that is missing.

  flock /tmp/rongxin-rfields.lock python3 build/rfields.py

Scans src/main/java for R.<type>.<name> references (through `import x.R;`, the file's own package or a
fully qualified x.R), and adds each missing field to that package's R.java (made where missing),
with the id that the name has in any other R class, or else a new id after the highest of its type.
Styleables and the AARs' R classes are left alone. Run it under the lock: helpers share the tree.
"""
import re,glob,os,collections,sys
root='src/main/java'
TYPEID={'anim':1,'animator':2,'array':3,'attr':4,'bool':5,'color':6,'dimen':7,'drawable':8,'id':9,'integer':10,'interpolator':11,'layout':12,'menu':14,'mipmap':15,'plurals':16,'raw':17,'string':18,'style':19,'transition':20,'xml':21}
T='|'.join(TYPEID)
FIELD=re.compile(r'public static (?:final )?int (\w+)\s*=\s*(0x[0-9a-fA-F]+|\d+)')
# existing R classes
rfiles={}
for f in glob.glob(root+'/**/R.java',recursive=True):
    rfiles[os.path.dirname(f)[len(root)+1:].replace('/','.')]=f
glob_ids={}; hi=collections.defaultdict(int); have=collections.defaultdict(set)
def parse(f):
    parts=re.split(r'public static final class (\w+)',open(f,encoding='utf-8').read())
    return [(parts[i],parts[i+1]) for i in range(1,len(parts),2)]
for p,f in rfiles.items():
    for t,body in parse(f):
        for m in re.finditer(r'public static (?:final )?int(?:\[\])? (\w+)\s*[=;]',body): have[(p,t)].add(m.group(1))
        if t=='styleable': continue
        for m in list(FIELD.finditer(body))+list(re.finditer(r'^\s*(\w+)\s*=\s*(0x[0-9a-fA-F]+|\d+);',body,re.M)):
            v=int(m.group(2),0)
            if v:
                glob_ids.setdefault((t,m.group(1)),v); hi[t]=max(hi[t],v&0xffff)
need=collections.defaultdict(set)
AAR=('androidx.','com.google.','android.','com.bumptech','com.scwang','com.chad','com.youth','com.flyco','com.alibaba','com.tencent','com.facebook','jp.','com.journeyapps','com.davemorrissey','me.minetsh','com.heytap','com.trello')
for f in glob.glob(root+'/**/*.java',recursive=True)+glob.glob(root+'/**/*.kt',recursive=True):
    if f.endswith('/R.java'): continue
    s=open(f,encoding='utf-8',errors='replace').read()
    m=re.search(r'^package ([\w.]+)',s,re.M)
    if not m: continue
    pkg=m.group(1)
    imp=re.findall(r'^import ([\w.]+)\.R;?\s*$',s,re.M)
    code=re.sub(r'^import .*$','',s,flags=re.M)
    # fully qualified
    for m in re.finditer(r'\b((?:[a-z]\w*\.)+)R\.('+T+r')\.(\w+)',code):
        need[(m.group(1)[:-1],m.group(2))].add(m.group(3))
    bare=re.findall(r'(?<![\w.])R\.('+T+r')\.(\w+)',code)
    if not bare: continue
    target=imp[0] if imp else pkg
    for t,n in bare: need[(target,t)].add(n)
added=collections.Counter(); created=[]
for (p,t),names in sorted(need.items()):
    if p in rfiles and not os.path.exists(rfiles[p]): continue
    if p.startswith(AAR) or p=='android': continue
    missing=sorted(n for n in names if n not in have[(p,t)])
    if not missing: continue
    if t=='styleable':
        print('styleable missing',p,len(missing)); continue
    if p not in rfiles:
        f=os.path.join(root,*p.split('.'),'R.java')
        if not os.path.isdir(os.path.dirname(f)): print('no dir',p); continue
        open(f,'w',encoding='utf-8').write('package %s;\n\npublic final class R {\n    private R() {}\n}\n'%p)
        rfiles[p]=f; created.append(p)
    f=rfiles[p]; s=open(f,encoding='utf-8').read()
    lines=[]
    for n in missing:
        if (t,n) not in glob_ids:
            hi[t]+=1; glob_ids[(t,n)]=0x7f000000|(TYPEID[t]<<16)|hi[t]
        lines.append('        public static int %s = %d;'%(n,glob_ids[(t,n)]))
        have[(p,t)].add(n)
    m=re.search(r'public static final class %s \{'%t,s)
    if m:
        j=m.end(); s=s[:j]+'\n'+'\n'.join(lines)+s[j:]
    else:
        k=s.rstrip().rindex('}')
        s=s[:k].rstrip()+'\n\n    public static final class %s {\n'%t+'\n'.join(lines)+'\n    }\n}\n'
    open(f,'w',encoding='utf-8').write(s)
    added[p]+=len(lines)
print('created',created)
for p,c in added.most_common(): print(p,c)
