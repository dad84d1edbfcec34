#!/usr/bin/env python3
"""Maven's generate-sources step (pom.xml runs it after copying the AARs to target/aars).

1. Unpacks each AAR: its classes.jar (and libs/*.jar) into target/classes, which is on every
   class path of the build, and its res/ into target/aar-res/<name> for aapt.
2. Copies src/main/java to target/src, less the files that build/left-out.txt names
   (a line is a path under src/main/java; '#' lines give the reason for the paths below them).
3. Runs Debian's aapt: R.java for the app's packages and the libraries' in
   target/generated-sources/r, and target/resources.ap_, which Robolectric reads.
"""
import io
import os
import re
import shutil
import subprocess
import sys
import zipfile

ROOT = os.path.dirname(os.path.dirname(os.path.abspath(__file__)))
TARGET = os.path.join(ROOT, 'target')
FRAMEWORK = '/usr/share/android-framework-res/framework-res.apk'
# Framework attributes newer than Android 10 that libraries' styleables name: aapt can't read
# them, so for_old_aapt drops them and add_newer_attrs puts them back into the generated R.
NEWER_ATTRS = {'lStar': 0x01010647}
DROPPED = set()  # (styleable, attr) pairs that for_old_aapt dropped
# Packages that import an R generated from src/main/res.
APP_R_PACKAGES = [
    'com.bradafen.fjsjercts', 'com.nox', 'com.tbu.lib.permission.ui', 'org.hercules.prm',
    'raptor.matrix.common.splash.ui', 'trade.raptor.matrix.ui',
    'trade.battery.matrices.base', 'trade.battery.matrices.batteryanalysis',
    'trade.battery.matrices.batterymonitor', 'trade.battery.matrices.batteryprotection',
    'trade.battery.matrices.ixdezo', 'trade.battery.matrices.main', 'trade.battery.matrices.paidmine',
    'trade.battery.matrices.pelvatia', 'trade.battery.matrices.powersavingmode',
    'trade.battery.matrices.valdeza', 'trade.battery.matrices.wp', 'trade.cleanup.matrices.notification',
]


def unpack_aars():
    classes = os.path.join(TARGET, 'classes')
    res_root = os.path.join(TARGET, 'aar-res')
    shutil.rmtree(res_root, ignore_errors=True)
    packages, res_dirs = [], []
    aar_dir = os.path.join(TARGET, 'aars')
    for name in sorted(os.listdir(aar_dir)):
        if not name.endswith('.aar'):
            continue
        with zipfile.ZipFile(os.path.join(aar_dir, name)) as aar:
            for entry in aar.namelist():
                if entry == 'classes.jar' or (entry.startswith('libs/') and entry.endswith('.jar')):
                    with zipfile.ZipFile(io.BytesIO(aar.read(entry))) as jar:
                        jar.extractall(classes, [e for e in jar.namelist() if not e.startswith('META-INF/')])
            res = [e for e in aar.namelist() if e.startswith('res/') and not e.endswith('/')]
            if res:
                dest = os.path.join(res_root, name[:-4])
                aar.extractall(dest, res)
                for entry in res:
                    if entry.startswith(('res/values', 'res/layout')) and entry.endswith('.xml'):
                        for_old_aapt(os.path.join(dest, entry))
                res_dirs.append(os.path.join(dest, 'res'))
                manifest = aar.read('AndroidManifest.xml').decode('utf-8')
                packages.append(re.search(r'package="([^"]+)"', manifest).group(1))
    return packages, res_dirs


def for_old_aapt(path):
    """Rewrites what Debian's aapt (Android 10) can't read in a library's values: the
    <id> tag, a format on a framework attribute, framework attributes newer than Android 10, and
    a layout's reference to an id that it declares further down."""
    with open(path, encoding='utf-8') as f:
        text = f.read()
    text = re.sub(r'<id name="([^"]+)"\s*/>', r'<item type="id" name="\1"/>', text)
    text = re.sub(r'<attr format="[^"]*" name="(android:[^"]+)"', r'<attr name="\1"', text)
    for block in re.finditer(r'<declare-styleable name="([^"]+)">(.*?)</declare-styleable>', text, re.S):
        for attr in NEWER_ATTRS:
            if '<attr name="android:%s"' % attr in block.group(2):
                DROPPED.add((block.group(1), attr))
    text = re.sub(r'<attr name="android:(%s)"\s*/>' % '|'.join(NEWER_ATTRS), '', text)
    if '/res/layout' in path:
        text = text.replace('"@id/', '"@+id/')
    with open(path, 'w', encoding='utf-8') as f:
        f.write(text)


def copy_sources():
    src = os.path.join(ROOT, 'src', 'main', 'java')
    dest = os.path.join(TARGET, 'src')
    with open(os.path.join(ROOT, 'build', 'left-out.txt'), encoding='utf-8') as f:
        left_out = {line.strip() for line in f if line.strip() and not line.startswith('#')}
    shutil.rmtree(dest, ignore_errors=True)
    for folder, _, files in os.walk(src):
        for name in files:
            path = os.path.join(folder, name)
            rel = os.path.relpath(path, src)
            if rel in left_out or not name.endswith(('.java', '.kt')):
                continue
            os.makedirs(os.path.join(dest, os.path.dirname(rel)), exist_ok=True)
            shutil.copy2(path, os.path.join(dest, rel))


def run_aapt(packages, res_dirs):
    gen = os.path.join(TARGET, 'generated-sources', 'r')
    shutil.rmtree(gen, ignore_errors=True)
    os.makedirs(gen)
    main = os.path.join(ROOT, 'src', 'main')
    command = ['aapt', 'package', '-f', '-m', '--auto-add-overlay', '-J', gen,
               '-M', os.path.join(main, 'AndroidManifest.xml'), '-I', FRAMEWORK,
               '-F', os.path.join(TARGET, 'resources.ap_'), '-S', os.path.join(main, 'res')]
    for res in res_dirs:
        command += ['-S', res]
    if os.path.isdir(os.path.join(main, 'assets')):
        command += ['-A', os.path.join(main, 'assets')]
    extra = [p for p in APP_R_PACKAGES + packages if p != 'com.bradafen.fjsjercts']
    command += ['--extra-packages', ':'.join(dict.fromkeys(extra))]
    subprocess.run(command, check=True)
    add_newer_attrs(gen)


def add_newer_attrs(gen):
    """Puts each dropped framework attribute back into its styleable in every generated R, at
    its sorted place, so that library code reading R.styleable.X_android_attr finds it."""
    for folder, _, files in os.walk(gen):
        for name in files:
            path = os.path.join(folder, name)
            with open(path, encoding='utf-8') as f:
                text = f.read()
            for styleable, attr in sorted(DROPPED):
                array = re.search(r'public static final int\[\] %s = \{([^}]*)\};' % styleable, text)
                if not array:
                    continue
                old = [int(v, 16) for v in re.findall(r'0x[0-9a-fA-F]+', array.group(1))]
                new = sorted(old + [NEWER_ATTRS[attr]])
                body = ', '.join('0x%08x' % v for v in new)
                text = text[:array.start(1)] + '\n            ' + body + '\n        ' + text[array.end(1):]
                text = re.sub(r'(public static final int %s_(\w+) = )(\d+);' % styleable,
                              lambda m: '%s%d;' % (m.group(1), new.index(old[int(m.group(3))])), text)
                text = text.replace('public static final int[] %s = {' % styleable,
                                    'public static final int %s_android_%s = %d;\n        public static final int[] %s = {'
                                    % (styleable, attr, new.index(NEWER_ATTRS[attr]), styleable), 1)
            with open(path, 'w', encoding='utf-8') as f:
                f.write(text)


if __name__ == '__main__':
    os.makedirs(os.path.join(TARGET, 'classes'), exist_ok=True)
    aar_packages, aar_res = unpack_aars()
    copy_sources()
    run_aapt(aar_packages, aar_res)
    sys.exit(0)
