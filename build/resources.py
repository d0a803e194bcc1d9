#!/usr/bin/env python3
"""Build step run by Maven (generate-sources) from the project root.

1. Unpacks every AAR that Maven copied to target/aar (target/aar-test) into target/aar-x/<name>;
   their classes.jar and libs/*.jar go into target/classes (target/aar-test-classes). AARs built
   against the old support library are jetified first (build/Jetify.java, into target/aar-jetified).
2. Copies each AAR's res/ to target/aar-res/<name> with the edits that Debian's aapt (v1) needs
   (../shared/DEPENDENCIES.md, "Res edits").
3. Links src/main/AndroidManifest.xml and src/main/res with the AARs' res against the framework,
   writes target/resources.ap_ and the AARs' R sources (target/generated-sources/r), and the
   test_config.properties through which Robolectric loads the linked table.
4. Builds native stand-ins (stubs/native/<lib>/*.c) into target/native/lib<lib>.so.
5. Writes target/sources.txt, the compiled set: every line of build/sources/*.txt, plus the R sources.
"""
import glob, io, os, re, shutil, subprocess, sys, zipfile

if len(sys.argv) > 1 and sys.argv[1].startswith('-'):  # an option (--help) is no output folder
    sys.exit(__doc__ + '\nUsage: python3 build/resources.py [TARGET_DIR [PLUGIN_CLASS_PATH]]')
T = sys.argv[1] if len(sys.argv) > 1 else 'target'
PLUGIN_CP = sys.argv[2] if len(sys.argv) > 2 else None     # antrun's class path: jetifier-processor
MANIFEST = 'src/main/AndroidManifest.xml'
OLD = 946684800                                  # 2000-01-01
FRAMEWORK = '/usr/share/android-framework-res/framework-res.apk'
APP_PACKAGE = 'com.yuntongxun.rongxin.lite'
AAPT2 = '/usr/lib/android-sdk/build-tools/debian/aapt2'
FIELD = re.compile(r'public static (?:final )?int (\w+)\s*=\s*(0x[0-9a-fA-F]+|\d+)')
ASSIGN = re.compile(r'^\s*(\w+)\s*=\s*(0x[0-9a-fA-F]+|\d+);', re.M)     # set in a static block


def run(cmd):
    r = subprocess.run(cmd, capture_output=True, text=True)
    if r.returncode != 0:
        sys.exit(' '.join(cmd[:3]) + ' failed:\n' + (r.stderr or r.stdout)[-20000:])


def write_stable_ids(path):
    """Pins every id that the app's R classes (src/main/java/**/R.java) hold, so that the linked
    table and the R constants agree. A style field names a style whose dots it writes as '_'."""
    styles = set()
    for f in glob.glob('src/main/res/values*/*.xml'):
        styles.update(re.findall(r'<style\s+name="([^"]+)"', open(f, encoding='utf-8').read()))
    style_of = {s.replace('.', '_'): s for s in styles}
    pins = {}
    for f in glob.glob('src/main/java/**/R.java', recursive=True):
        parts = re.split(r'public static final class (\w+)', open(f, encoding='utf-8').read())
        for i in range(1, len(parts), 2):
            t = parts[i]
            if t == 'styleable':
                continue
            for m in list(FIELD.finditer(parts[i + 1])) + list(ASSIGN.finditer(parts[i + 1])):
                v = int(m.group(2), 0)
                if v >> 24 == 0x7f:
                    name = style_of.get(m.group(1), m.group(1)) if t == 'style' else m.group(1)
                    pins['%s:%s/%s' % (APP_PACKAGE, t, name)] = v
    with open(path, 'w') as out:
        for k in sorted(pins):
            out.write('%s = 0x%08x\n' % (k, pins[k]))


def old_support(aar):
    """Does the AAR's code name the old support library (android/support/...) and not AndroidX?
    (AndroidX core and media keep some classes in android.support packages: they name androidx/ too.)"""
    old = new = False
    with zipfile.ZipFile(aar) as z:
        for jar in [n for n in z.namelist() if n == 'classes.jar' or re.match(r'libs/[^/]+\.jar$', n)]:
            with zipfile.ZipFile(io.BytesIO(z.read(jar))) as j:
                for n in j.namelist():
                    if n.endswith('.class'):
                        b = j.read(n)
                        old, new = old or b'android/support/' in b, new or b'androidx/' in b
    return old and not new


def jetify(aar_dir):
    """Jetifier, as Gradle's android.enableJetifier: the AARs of aar_dir compiled against the old
    support library (which the build doesn't have) are rewritten to AndroidX names by the served
    jetifier-processor (build/Jetify.java) into target/aar-jetified. Returns the AARs to unpack."""
    out = os.path.join(T, 'aar-jetified')
    aars, todo = [], []
    for aar in sorted(glob.glob(os.path.join(aar_dir, '*.aar'))):
        if old_support(aar):
            j = os.path.join(out, os.path.basename(aar))
            if not os.path.exists(j) or os.path.getmtime(j) < os.path.getmtime(aar):
                if os.path.exists(j):
                    os.remove(j)
                todo += [aar, j]
            aar = j
        aars.append(aar)
    if todo:
        if not PLUGIN_CP:
            sys.exit('Jetifier needs the antrun plugin class path (second argument): ' + ' '.join(todo[::2]))
        os.makedirs(out, exist_ok=True)
        run(['java', '-cp', PLUGIN_CP, 'build/Jetify.java'] + todo)
    return aars


def jetify_processor():
    """ARouter's annotation processor looks the old support Fragment up by name: Gradle jetifies
    annotation processors too. Writes target/aar-jetified/arouter-compiler.jar (javac's processor
    path puts it before the plugin class path)."""
    jar = [p for p in (PLUGIN_CP or '').split(os.pathsep) if os.path.basename(p).startswith('arouter-compiler')]
    out = os.path.join(T, 'aar-jetified', 'arouter-compiler.jar')
    if jar and (not os.path.exists(out) or os.path.getmtime(out) < os.path.getmtime(jar[0])):
        os.makedirs(os.path.dirname(out), exist_ok=True)
        if os.path.exists(out):
            os.remove(out)
        run(['java', '-cp', PLUGIN_CP, 'build/Jetify.java', jar[0], out])


def unpack(aar_dir, classes_dir):
    os.makedirs(classes_dir, exist_ok=True)
    out = []
    for aar in jetify(aar_dir):
        name = os.path.basename(aar)[:-4]
        x = os.path.join(T, 'aar-x', name)
        stamp = os.path.join(classes_dir, '.aar-' + name)     # with the classes: a new classes dir unpacks again
        if not os.path.exists(stamp) or os.path.getmtime(stamp) < os.path.getmtime(aar):
            shutil.rmtree(x, ignore_errors=True)
            with zipfile.ZipFile(aar) as z:
                z.extractall(x)
            for jar in [os.path.join(x, 'classes.jar')] + glob.glob(os.path.join(x, 'libs', '*.jar')):
                if os.path.exists(jar):
                    with zipfile.ZipFile(jar) as z:
                        for n in z.namelist():
                            if n.startswith('META-INF/') and not n.startswith('META-INF/services/') \
                                    and not n.endswith('.kotlin_module'):     # kotlinc reads top-level functions through it
                                continue
                            if not n.endswith('/'):
                                # Dated far back, so that a listed source of the same class (a
                                # stand-in) always counts as newer and is compiled over it.
                                os.utime(z.extract(n, classes_dir), (OLD, OLD))
            open(stamp, 'w').close()
        out.append((name, x))
    return out


def edit_res(name, x):
    """Copies res/ with the aapt v1 edits; returns the copy, or None where there is no res."""
    src = os.path.join(x, 'res')
    if not os.path.isdir(src) or not any(os.scandir(src)):
        return None
    dst = os.path.join(T, 'aar-res', name)
    shutil.rmtree(dst, ignore_errors=True)
    macros = {}
    for f in glob.glob(os.path.join(src, 'values*', '*.xml')):
        for m in re.finditer(r'<macro name="([^"]+)">([^<]*)</macro>', open(f, encoding='utf-8').read()):
            macros[m.group(1)] = m.group(2)
    for d in os.listdir(src):
        v = re.search(r'-v(\d+)(-|$)', d)
        if v and int(v.group(1)) >= 30:                       # 1. API 30+ overrides
            continue
        os.makedirs(os.path.join(dst, d))
        for f in os.listdir(os.path.join(src, d)):
            p = os.path.join(src, d, f)
            q = os.path.join(dst, d, f)
            if not f.endswith('.xml'):
                shutil.copy(p, q)
                continue
            s = open(p, encoding='utf-8').read()
            for k, val in macros.items():                      # 2. macros inlined
                s = s.replace('@macro/' + k + '"', val + '"').replace('>@macro/' + k + '<', '>' + val + '<')
            if d.startswith('values'):
                s = re.sub(r'\s*<macro name="[^"]+">[^<]*</macro>', '', s)
                s = re.sub(r'<id name="([^"]+)"\s*/>', r'<item type="id" name="\1"/>', s)   # 3.
                s = re.sub(r'<id name="([^"]+)"\s*>\s*</id>', r'<item type="id" name="\1"/>', s)
                s = re.sub(r'(<declare-styleable.*?</declare-styleable>)',                 # 4.
                           lambda m: re.sub(r'<attr\s+(?:format="[^"]*"\s+)?(name="android:[^"]+")(?:\s+format="[^"]*")?',
                                            r'<attr \1', m.group(1)),
                           s, flags=re.S)
                s = re.sub(r'<dimen name="([^"]+)">([^<]*%)</dimen>',                       # 5.
                           r'<item type="dimen" format="fraction" name="\1">\2</item>', s)
                s = re.sub(r'\s*<attr name="android:lStar"\s*/>', '', s)                    # 6.
            elif d.startswith('layout'):
                s = s.replace('"@id/', '"@+id/')                                            # 7.
            open(q, 'w', encoding='utf-8').write(s)
    return dst


def package_of(x):
    m = re.search(r'package="([^"]+)"', open(os.path.join(x, 'AndroidManifest.xml'), encoding='utf-8').read())
    return m.group(1)


def main():
    jetify_processor()
    aars = unpack(os.path.join(T, 'aar'), os.path.join(T, 'classes'))
    unpack(os.path.join(T, 'aar-test'), os.path.join(T, 'aar-test-classes'))
    res, pkgs = [], []
    for name, x in aars:
        r = edit_res(name, x)
        rtxt = os.path.join(x, 'R.txt')
        if r:
            res.append(r)
        if os.path.exists(rtxt) and os.path.getsize(rtxt) > 0:
            p = package_of(x)
            if p not in pkgs:
                pkgs.append(p)
    gen = os.path.join(T, 'generated-sources', 'r')
    shutil.rmtree(gen, ignore_errors=True)
    os.makedirs(gen)
    flat = os.path.join(T, 'aapt2')
    shutil.rmtree(flat, ignore_errors=True)
    os.makedirs(flat)
    zips = []
    for r in res + ['src/main/res']:
        z = os.path.join(flat, '%03d-%s.zip' % (len(zips), os.path.basename(os.path.normpath(r))))
        run([AAPT2, 'compile', '--dir', r, '-o', z])
        zips.append(z)
    ids = os.path.join(T, 'stable-ids.txt')
    write_stable_ids(ids)
    cmd = [AAPT2, 'link', '-o', os.path.join(T, 'resources.ap_'), '-I', FRAMEWORK, '--manifest', MANIFEST,
           '--java', gen, '--auto-add-overlay', '--stable-ids', ids, '--extra-packages', ':'.join(pkgs),
           '--no-version-vectors', '--no-auto-version']
    if os.path.isdir('src/main/assets'):
        cmd += ['-A', 'src/main/assets']
    for z in zips:
        cmd += ['-R', z]
    run(cmd)
    # 8. androidx.core reads ColorStateListItem_android_lStar, which step 6 dropped (Debian's
    # framework-res predates API 31): put the attribute's framework id back into the styleable.
    lstar = 0x0101056b
    for f in glob.glob(os.path.join(gen, '**', 'R.java'), recursive=True):
        s = open(f, encoding='utf-8').read()
        m = re.search(r'int\[\] ColorStateListItem=\{([^}]*)\}', s)
        if not m or 'ColorStateListItem_android_lStar' in s:
            continue
        ids = [x.strip() for x in m.group(1).split(',') if x.strip()]
        k = sum(1 for x in ids if int(x, 16) < lstar)
        ids.insert(k, hex(lstar))
        s = s[:m.start(1)] + '\n      ' + ', '.join(ids) + '\n    ' + s[m.end(1):]
        s = re.sub(r'(int ColorStateListItem_\w+=)(\d+);',
                   lambda n: n.group(1) + str(int(n.group(2)) + (int(n.group(2)) >= k)) + ';', s)
        s = s.replace('public static final int ColorStateListItem_android_color=',
                      'public static final int ColorStateListItem_android_lStar=%d;\n    '
                      'public static final int ColorStateListItem_android_color=' % k, 1)
        open(f, 'w', encoding='utf-8').write(s)
    # The app's own R classes are the first commit's: keep only the AAR packages' R sources.
    shutil.rmtree(os.path.join(gen, *APP_PACKAGE.split('.')), ignore_errors=True)
    cfg = os.path.join(T, 'test-classes', 'com', 'android', 'tools')
    os.makedirs(cfg, exist_ok=True)
    root = os.getcwd()
    with open(os.path.join(cfg, 'test_config.properties'), 'w') as f:
        f.write('android_resource_apk=%s\n' % os.path.abspath(os.path.join(T, 'resources.ap_')))
        f.write('android_merged_manifest=%s/%s\n' % (root, MANIFEST))
        f.write('android_merged_assets=%s/src/main/assets\n' % root)
        f.write('android_custom_package=%s\n' % APP_PACKAGE)

    native = os.path.join(T, 'native')
    os.makedirs(native, exist_ok=True)
    jh = os.path.dirname(os.path.dirname(os.path.realpath(shutil.which('javac'))))
    for lib in sorted(glob.glob('stubs/native/*/')):
        cs = sorted(glob.glob(os.path.join(lib, '*.c')))
        if cs:
            so = os.path.join(native, 'lib%s.so' % os.path.basename(lib.rstrip('/')))
            subprocess.run(['gcc', '-shared', '-fPIC', '-O1', '-I', jh + '/include', '-I', jh + '/include/linux',
                            '-o', so] + cs, check=True)

    listed = []
    for f in sorted(glob.glob('build/sources/*.txt')):
        for ln in open(f, encoding='utf-8'):
            ln = ln.strip()
            if ln and not ln.startswith('#'):
                listed.append(ln)
    for d, _, fs in os.walk(gen):
        listed += [os.path.relpath(os.path.join(d, f), gen) for f in fs if f.endswith('.java')]
    kotlin = [x for x in listed if x.endswith('.kt')]
    with open(os.path.join(T, 'sources.txt'), 'w', encoding='utf-8') as f:
        # Ant expands properties in an includes file, where '$$' stands for '$': doubled, a name
        # such as SearchUI$$ARouter$$Autowired.java stays whole.
        f.write('\n'.join(x.replace('$', '$$') for x in listed if not x.endswith('.kt')) + '\n')
    kt = os.path.join(T, 'kotlin-sources.txt')
    if kotlin:
        with open(kt, 'w', encoding='utf-8') as f:
            f.write('\n'.join(os.path.join('src/main/java', x) for x in kotlin) + '\n')
    elif os.path.exists(kt):
        os.remove(kt)


if __name__ == '__main__':
    main()
