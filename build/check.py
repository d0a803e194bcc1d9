#!/usr/bin/env python3
"""Development check: does the compiled set still compile with these extra sources?

  python3 build/check.py [FILE ...]     FILE: paths of sources to add (src/main/java/..., stubs/java/...)

Compiles every source listed in build/sources/*.txt, the AARs' R sources and the given files, with
no implicit sources, against the Maven class path and target/classes (run `mvn -o generate-sources` once
first so that target/ holds the AAR classes; not `mvn compile`, which leaves the app's classes there), and prints the errors grouped by file. Exit 0: no error.
Listed and given .kt files are compiled first with kotlinc (as pom.xml's compile-listed does: it sees
the Java sources of the roots), into the temp dir that then comes first on javac's class path.
At most three checks run at once on a machine (one javac of 3 GB each); others wait.
"""
import fcntl, glob, os, re, subprocess, sys, tempfile, time

ROOTS = ['src/main/java', 'stubs/java', 'target/generated-sources/r']


def classpath():
    f = 'target/cp.txt'
    if not os.path.exists(f) or os.path.getmtime(f) < os.path.getmtime('pom.xml'):
        subprocess.run(['mvn', '-q', '-B', 'dependency:build-classpath', '-Dmdep.includeScope=compile',
                        '-Dmdep.outputFile=' + os.path.abspath(f)], check=True, capture_output=True)
    return open(f).read().strip() + os.pathsep + 'target/classes'


def listed():
    out = []
    for f in sorted(glob.glob('build/sources/*.txt')):
        for ln in open(f, encoding='utf-8'):
            ln = ln.strip()
            if ln and not ln.startswith('#'):
                for r in ROOTS[:2]:
                    if os.path.exists(os.path.join(r, ln)):
                        out.append(os.path.join(r, ln))
                        break
                else:
                    print('listed but not found: %s (%s)' % (ln, f))
    for d, _, fs in os.walk(ROOTS[2]):
        out += [os.path.join(d, x) for x in fs if x.endswith('.java')]
    return out


def vkey(v):
    return [int(x) for x in re.findall(r'\d+', v)]


def kotlinc_classpath():
    """kotlin-compiler-embeddable of pom.xml's kotlin.version and its runtime dependencies, from ~/.m2
    (a version missing there: the highest one that is)."""
    repo = os.path.expanduser('~/.m2/repository')
    version = re.search(r'<kotlin.version>([^<]+)<', open('pom.xml').read()).group(1)
    jars, seen = [], set()

    def add(g, a, v):
        if (g, a) in seen:
            return
        seen.add((g, a))
        d = os.path.join(repo, *g.split('.'), a)
        have = lambda x: os.path.exists(os.path.join(d, x, '%s-%s.jar' % (a, x)))
        if not have(v):
            vs = [x for x in os.listdir(d) if have(x)] if os.path.isdir(d) else []
            if not vs:
                return
            v = max(vs, key=vkey)
        jars.append(os.path.join(d, v, '%s-%s.jar' % (a, v)))
        pom = os.path.join(d, v, '%s-%s.pom' % (a, v))
        text = open(pom, encoding='utf-8').read() if os.path.exists(pom) else ''
        text = re.sub(r'<dependencyManagement>.*?</dependencyManagement>', '', text, flags=re.S)
        for dep in re.findall(r'<dependency>(.*?)</dependency>', text, re.S):
            tag = lambda t: (re.findall(r'<%s>\s*([^<]*?)\s*</%s>' % (t, t), re.sub(r'<exclusions>.*?</exclusions>', '', dep, flags=re.S)) or [''])[0]
            if tag('scope') in ('test', 'provided', 'system') or tag('optional') == 'true' or '$' in tag('version'):
                continue
            add(tag('groupId'), tag('artifactId'), tag('version'))

    add('org.jetbrains.kotlin', 'kotlin-compiler-embeddable', version)
    return os.pathsep.join(jars)


def kotlinc(files, cp, out):
    """Compiles the .kt files into out/kotlin; returns (ok, output)."""
    args = os.path.join(out, 'kt-args.txt')
    with open(args, 'w') as f:
        f.write('\n'.join('"%s"' % x for x in files))
    r = subprocess.run(['java', '-Xmx3g', '-cp', kotlinc_classpath(), 'org.jetbrains.kotlin.cli.jvm.K2JVMCompiler',
                        '-no-stdlib', '-no-reflect', '-nowarn', '-jvm-target', '17',
                        # target/cp.txt also holds test jars (test-parameter-injector's Kotlin
                        # metadata is newer than this compiler); Maven's compile class path doesn't.
                        '-Xskip-metadata-version-check',
                        '-Xjava-source-roots=' + ','.join(ROOTS), '-classpath', cp,
                        '-d', os.path.join(out, 'kotlin'), '@' + args], capture_output=True, text=True)
    text = '\n'.join(ln for ln in (r.stdout + r.stderr).splitlines()
                     if not ln.startswith(('WARN: Error while reading zip file', 'java.lang.IllegalArgumentException: Unexpected', '\tat ')))
    return r.returncode == 0, text


def unlisted_uses(out, files):
    """Classes that the compiled Kotlin classes use whose sources (src/main/java, stubs/java) are not in
    the compiled set: the set must stay closed under references, as javac's -implicit:none keeps it."""
    r = subprocess.run(['jdeps', '-verbose:class', '-filter:none', os.path.join(out, 'kotlin')],
                       capture_output=True, text=True)
    have, bad = set(files), []
    for ln in r.stdout.splitlines():
        m = re.match(r'^\s+(\S+)\s+->\s+(\S+)', ln)
        if not m:
            continue
        rel = m.group(2).split('$')[0].replace('.', '/')
        srcs = [x for x in (os.path.join(root, rel + ext) for root in ROOTS[:2] for ext in ('.java', '.kt'))
                if os.path.exists(x)]
        if srcs and not have.intersection(srcs):
            bad.append('%s: error: uses %s, whose source is not listed' % (m.group(1), ' or '.join(srcs)))
    return sorted(set(bad))


def lock():
    while True:
        for i in range(3):
            fd = open('/tmp/rongxin-check-%d.lock' % i, 'w')
            try:
                fcntl.flock(fd, fcntl.LOCK_EX | fcntl.LOCK_NB)
                return fd
            except OSError:
                fd.close()
        time.sleep(3)


def main():
    extra = [os.path.normpath(a) for a in sys.argv[1:]]
    files = sorted(set(listed() + extra))
    kt = [x for x in files if x.endswith('.kt')]
    java = [x for x in files if not x.endswith('.kt')]
    out = tempfile.mkdtemp(prefix='check-')
    args = os.path.join(out, 'args.txt')
    with open(args, 'w') as f:
        f.write('\n'.join('"%s"' % x for x in java))
    cp = classpath()
    held = lock()
    rc = 0
    ok, text = kotlinc(kt, cp, out) if kt else (True, '')
    if ok and kt:
        bad = unlisted_uses(out, files)
        ok, text = not bad, '\n'.join(bad)
    if ok:
        r = subprocess.run(['javac', '-J-Xmx3g', '-encoding', 'UTF-8', '-proc:none', '-implicit:none', '-nowarn',
                            '-Xmaxerrs', '100000', '-sourcepath', os.path.join(out, 'none'),
                            '-cp', (os.path.join(out, 'kotlin') + os.pathsep if kt else '') + cp,
                            '-d', os.path.join(out, 'classes'), '@' + args], capture_output=True, text=True)
        text, rc = r.stdout + r.stderr, r.returncode
    held.close()
    subprocess.run(['rm', '-rf', out])
    errs = {}
    for ln in text.splitlines():
        m = re.match(r'^(.*\.java):\d+: error:', ln) or re.match(r'^(\S*?(?:\.kt|\.kotlin_module))(?::\d+:\d+)?: error:', ln)
        if m:
            errs[m.group(1)] = errs.get(m.group(1), 0) + 1
    for ln in text.splitlines():
        m = re.match(r'^(\S+): error: uses ', ln)
        if m:
            errs[m.group(1)] = errs.get(m.group(1), 0) + 1
    if not ok and not errs:
        errs['kotlinc'] = 1
    print(text[-60000:] if errs else 'ok: %d sources compile (%d Kotlin)' % (len(files), len(kt)))
    if errs:
        print('\n%d files with errors:' % len(errs))
        for f, n in sorted(errs.items(), key=lambda x: -x[1]):
            print('%5d  %s' % (n, f))
    sys.exit(1 if errs or not ok or rc else 0)


if __name__ == '__main__':
    main()
