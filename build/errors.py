#!/usr/bin/env python3
"""Development check for sources not yet in the compiled set: compiles every source of the tree at once.

  python3 build/errors.py [PREFIX ...]    PREFIX: path prefixes (src/main/java/com/yuntongxun/plugin/im, ...)

Compiles all sources under src/main/java, stubs/java and the AARs' R sources in one javac run (as
frontier's first round does), and prints the errors of the files under the given prefixes (all files
when none is given), then the count of files with errors under each prefix. Shares check.py's lock.

  python3 build/errors.py --kotlin        first compiles the .kt files that kotlinc takes (dropping
                                          those with errors, whose errors it prints) into
                                          target/errors-kotlin, which later runs put on the class path
"""
import glob, os, re, subprocess, sys, tempfile
sys.path.insert(0, os.path.dirname(os.path.abspath(__file__)))
from check import ROOTS, classpath, kotlinc, lock

KOTLIN = 'target/errors-kotlin'


def build_kotlin():
    """Compiles the tree's .kt files, leaving out those that kotlinc reports errors in, until the rest compile."""
    kt = sorted(glob.glob(os.path.join(ROOTS[0], '**', '*.kt'), recursive=True))
    subprocess.run(['rm', '-rf', KOTLIN])
    while kt:
        out = tempfile.mkdtemp(prefix='errors-kt-')
        ok, text = kotlinc(kt, classpath(), out)
        if ok:
            os.rename(os.path.join(out, 'kotlin'), KOTLIN)
            with open(KOTLIN + '.txt', 'w') as f:
                f.write('\n'.join(kt) + '\n')
            print('Kotlin compiled: %s' % ', '.join(os.path.basename(x) for x in kt))
            break
        bad = set(re.findall(r'^(\S+\.kt):\d+:\d+: error:', text, re.M))
        print('\n'.join(ln for ln in text.splitlines() if re.match(r'^\S+\.kt:\d+:\d+: error:', ln)))
        subprocess.run(['rm', '-rf', out])
        if not bad:
            break
        kt = [x for x in kt if x not in bad]


def main():
    if '--kotlin' in sys.argv:
        sys.argv.remove('--kotlin')
        build_kotlin()
    prefixes = [os.path.normpath(a) for a in sys.argv[1:]]
    files = [os.path.join(d, x) for r in ROOTS for d, _, fs in os.walk(r) for x in fs if x.endswith('.java')]
    out = tempfile.mkdtemp(prefix='errors-')
    args = os.path.join(out, 'args.txt')
    with open(args, 'w') as f:
        f.write('\n'.join('"%s"' % x for x in sorted(files)))
    held = lock()
    r = subprocess.run(['javac', '-J-Xmx3g', '-encoding', 'UTF-8', '-proc:none', '-implicit:none', '-nowarn',
                        '-Xmaxerrs', '1000000', '-sourcepath', os.path.join(out, 'none'),
                        '-cp', (KOTLIN + os.pathsep if os.path.isdir(KOTLIN) else '') + classpath(),
                        '-d', os.path.join(out, 'classes'), '@' + args], capture_output=True, text=True)
    held.close()
    subprocess.run(['rm', '-rf', out])
    mine = lambda p: not prefixes or any(p.startswith(x) for x in prefixes)
    counts, show, keep = {}, [], False
    for ln in (r.stdout + r.stderr).splitlines():
        m = re.match(r'^(.*\.java):\d+: error:', ln)
        if m:
            keep = mine(m.group(1))
            if keep:
                counts[m.group(1)] = counts.get(m.group(1), 0) + 1
        elif re.match(r'^\d+ errors?$', ln):
            keep = False
        if keep:
            show.append(ln)
    print('\n'.join(show))
    print('\n%d files with errors, %d errors' % (len(counts), sum(counts.values())))
    for p in prefixes:
        print('%6d files  %s' % (len([f for f in counts if f.startswith(p)]), p))


if __name__ == '__main__':
    main()
