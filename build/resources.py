#!/usr/bin/env python3
"""Android resources for the Maven build (run by exec-maven-plugin in generate-sources).

1. Unpacks each AAR (target/aar-files/<name>.aar, copied there by maven-dependency-plugin) into
   target/aars/<name>, and puts its classes (target/aars/<name>/classes.jar and libs/*.jar) into target/classes,
   where kotlinc, javac and the tests find them.
2. Copies each AAR's res into target/aar-res/<name>, changed so that Debian's aapt (v1) reads it.
3. Runs aapt on src/main/res and the AARs' res: the R classes of the app, of each AAR package and of
   the library packages the code imports (EXTRA_PACKAGES), and target/resources.ap_.
4. Writes com/android/tools/test_config.properties, by which Robolectric finds the app's resources.
"""
import glob
import hashlib
import os
import re
import shutil
import subprocess
import sys
import zipfile

ROOT = os.path.dirname(os.path.dirname(os.path.abspath(__file__)))
TARGET = os.path.join(ROOT, 'target')
AAR_FILES = os.path.join(TARGET, 'aar-files')
AARS = os.path.join(TARGET, 'aars')
CLASSES = os.path.join(TARGET, 'classes')
AAR_RES = os.path.join(TARGET, 'aar-res')
R_DIR = os.path.join(TARGET, 'generated-sources', 'r')
APK = os.path.join(TARGET, 'resources.ap_')
MANIFEST = os.path.join(ROOT, 'src', 'main', 'AndroidManifest.xml')
APP_RES = os.path.join(ROOT, 'src', 'main', 'res')
FRAMEWORK = '/usr/share/android-framework-res/framework-res.apk'
APP_PACKAGE = 'com.torriria.wallet'

# Library packages whose R the code imports and that no AAR here brings: the same resources as the app's.
EXTRA_PACKAGES = [
    'com.lorvoto.lorvoto_ota',
    'com.instabug.all',
    'com.instabug.library',
    'com.instabug.bug',
    'com.instabug.featuresrequest',
    'com.instabug.survey',
    'androidx.databinding.library',
]


def aar_dirs():
    return sorted(d for d in glob.glob(os.path.join(AARS, '*')) if os.path.isdir(d))


def unpack_aars():
    for aar in sorted(glob.glob(os.path.join(AAR_FILES, '*.aar'))):
        out = os.path.join(AARS, os.path.basename(aar)[:-len('.aar')])
        done = os.path.join(out, '.unpacked')
        if os.path.isfile(done) and os.path.getmtime(done) >= os.path.getmtime(aar):
            continue
        shutil.rmtree(out, ignore_errors=True)
        with zipfile.ZipFile(aar) as z:
            z.extractall(out)
        open(done, 'w').close()


def unpack_classes():
    stamp = os.path.join(CLASSES, '.aar-classes')
    jars = []
    for d in aar_dirs():
        jars += [j for j in [os.path.join(d, 'classes.jar')] + sorted(glob.glob(os.path.join(d, 'libs', '*.jar')))
                 if os.path.isfile(j)]
    key = '\n'.join(jars + ['with .kotlin_module'])
    if os.path.isfile(stamp) and open(stamp).read() == key:
        return
    os.makedirs(CLASSES, exist_ok=True)
    for jar in jars:
        with zipfile.ZipFile(jar) as z:
            for name in z.namelist():
                # Kotlin finds a library's top-level functions through its META-INF/*.kotlin_module.
                if (name.endswith('.class') and not name.startswith('META-INF/')) or name.endswith('.kotlin_module'):
                    z.extract(name, CLASSES)
    with open(stamp, 'w') as f:
        f.write(key)


def api_level(dirname):
    m = re.search(r'-v(\d+)$', dirname)
    return int(m.group(1)) if m else 0


def collect_macros():
    macros = {}
    for path in glob.glob(os.path.join(AARS, '*', 'res', 'values*', '*.xml')):
        for m in re.finditer(r'<macro name="([^"]+)">([^<]*)</macro>', open(path, encoding='utf-8').read()):
            macros[m.group(1)] = m.group(2)
    return macros


def fix_xml(text, is_values, macros):
    text = re.sub(r'\s*<macro name="[^"]+">[^<]*</macro>', '', text)
    text = re.sub(r'@macro/([\w.]+)', lambda m: macros[m.group(1)], text)
    if is_values:
        text = re.sub(r'<id name="([^"]+)"\s*/>', r'<item type="id" name="\1"/>', text)
        text = re.sub(r'<attr format="[^"]*" (name="android:\w+")', r'<attr \1', text)
        text = re.sub(r'(<attr name="android:\w+") format="[^"]*"', r'\1', text)
        text = re.sub(r'\s*<attr name="android:lStar"\s*/>', '', text)
        text = text.replace('<dimen name="m3_fab_corner_size">30%</dimen>',
                            '<item name="m3_fab_corner_size" type="dimen" format="fraction">30%</item>')
    else:
        text = text.replace('"@id/', '"@+id/')
    return text


def prepare_res():
    macros = collect_macros()
    shutil.rmtree(AAR_RES, ignore_errors=True)
    dirs = []
    for d in aar_dirs():
        res = os.path.join(d, 'res')
        if not os.path.isdir(res) or not os.listdir(res):
            continue
        out = os.path.join(AAR_RES, os.path.basename(d))
        for sub in sorted(os.listdir(res)):
            if api_level(sub) >= 30:
                continue
            os.makedirs(os.path.join(out, sub), exist_ok=True)
            for name in os.listdir(os.path.join(res, sub)):
                src = os.path.join(res, sub, name)
                dst = os.path.join(out, sub, name)
                if name.endswith('.xml'):
                    text = fix_xml(open(src, encoding='utf-8').read(), sub.startswith('values'), macros)
                    with open(dst, 'w', encoding='utf-8') as f:
                        f.write(text)
                else:
                    shutil.copyfile(src, dst)
        dirs.append(out)
    return dirs


def packages():
    found = []
    for d in aar_dirs():
        manifest = os.path.join(d, 'AndroidManifest.xml')
        if os.path.isfile(manifest):
            m = re.search(r'package="([^"]+)"', open(manifest, encoding='utf-8').read())
            if m and m.group(1) != APP_PACKAGE:
                found.append(m.group(1))
    return sorted(set(found + EXTRA_PACKAGES))


def inputs_key():
    h = hashlib.sha1()
    paths = [MANIFEST, os.path.abspath(__file__)]
    for top in [APP_RES] + [os.path.join(d, 'res') for d in aar_dirs()]:
        for dirpath, _, files in os.walk(top):
            paths += [os.path.join(dirpath, name) for name in files]
    for p in sorted(paths):
        h.update(('%s %d %d\n' % (p, os.path.getmtime(p), os.path.getsize(p))).encode())
    return h.hexdigest()


def run_aapt():
    stamp = os.path.join(TARGET, 'aapt.stamp')
    key = inputs_key()
    if os.path.isfile(stamp) and open(stamp).read() == key and os.path.isfile(APK) and os.path.isdir(R_DIR):
        return
    res_dirs = prepare_res()
    shutil.rmtree(R_DIR, ignore_errors=True)
    os.makedirs(R_DIR)
    cmd = ['aapt', 'package', '-f', '-m', '--auto-add-overlay', '-M', MANIFEST, '-S', APP_RES]
    for d in res_dirs:
        cmd += ['-S', d]
    cmd += ['-I', FRAMEWORK, '-F', APK, '-J', R_DIR, '--extra-packages', ':'.join(packages())]
    result = subprocess.run(cmd)
    if result.returncode != 0:
        sys.exit('aapt failed')
    # Core's ColorStateListItem lost android:lStar (aapt v1 doesn't know it); its code still reads it.
    for r in glob.glob(os.path.join(R_DIR, '**', 'R.java'), recursive=True):
        text = open(r, encoding='utf-8').read()
        if 'ColorStateListItem_lStar' in text and 'ColorStateListItem_android_lStar' not in text:
            text = re.sub(r'(\n(\s*)public static final int ColorStateListItem_lStar\s*=\s*\d+;)',
                          r'\1\n\2public static final int ColorStateListItem_android_lStar = ColorStateListItem_lStar;',
                          text)
            with open(r, 'w', encoding='utf-8') as f:
                f.write(text)
    with open(stamp, 'w') as f:
        f.write(key)


def write_test_config():
    out = os.path.join(TARGET, 'test-classes', 'com', 'android', 'tools')
    os.makedirs(out, exist_ok=True)
    with open(os.path.join(out, 'test_config.properties'), 'w') as f:
        f.write('android_resource_apk=%s\n' % APK)
        f.write('android_merged_manifest=%s\n' % MANIFEST)
        f.write('android_custom_package=%s\n' % APP_PACKAGE)


if __name__ == '__main__':
    unpack_aars()
    unpack_classes()
    run_aapt()
    write_test_config()
