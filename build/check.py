#!/usr/bin/env python3
"""Development check: does the compiled set still compile with these extra sources?

  python3 build/check.py [FILE ...]     FILE: paths of sources to add (src/main/java/..., stubs/java/...)

Compiles every source listed in build/sources/*.txt, the AARs' R sources and the given files, with
no implicit sources, against the Maven class path and target/classes (run `mvn compile` once first
so that target/ holds the AAR classes), and prints the errors grouped by file. Exit 0: no error.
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
            if ln and not ln.startswith('#') and not ln.endswith('.kt'):    # Kotlin: from target/classes
                for r in ROOTS[:2]:
                    if os.path.exists(os.path.join(r, ln)):
                        out.append(os.path.join(r, ln))
                        break
                else:
                    print('listed but not found: %s (%s)' % (ln, f))
    for d, _, fs in os.walk(ROOTS[2]):
        out += [os.path.join(d, x) for x in fs if x.endswith('.java')]
    return out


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
    out = tempfile.mkdtemp(prefix='check-')
    args = os.path.join(out, 'args.txt')
    with open(args, 'w') as f:
        f.write('\n'.join('"%s"' % x for x in files))
    held = lock()
    r = subprocess.run(['javac', '-J-Xmx3g', '-encoding', 'UTF-8', '-proc:none', '-implicit:none', '-nowarn',
                        '-Xmaxerrs', '100000', '-sourcepath', os.path.join(out, 'none'), '-cp', classpath(),
                        '-d', os.path.join(out, 'classes'), '@' + args], capture_output=True, text=True)
    held.close()
    subprocess.run(['rm', '-rf', out])
    text = r.stdout + r.stderr
    errs = {}
    for ln in text.splitlines():
        m = re.match(r'^(.*\.java):\d+: error:', ln)
        if m:
            errs[m.group(1)] = errs.get(m.group(1), 0) + 1
    print(text[-60000:] if errs else 'ok: %d sources compile' % len(files))
    if errs:
        print('\n%d files with errors:' % len(errs))
        for f, n in sorted(errs.items(), key=lambda x: -x[1]):
            print('%5d  %s' % (n, f))
    sys.exit(1 if r.returncode else 0)


if __name__ == '__main__':
    main()
