"""Keeps the app's R for Kotlin and gives each library an R with only the symbols of its R.txt (comments dropped)."""
import os, re, shutil, sys

src, app_out, lib_out, aars = sys.argv[1:5]
app = 'com/calvato/evvaniya/R.java'
shutil.rmtree(lib_out, ignore_errors=True)

wanted = {}
for name in os.listdir(aars):
    d = os.path.join(aars, name)
    man, rtxt = os.path.join(d, 'AndroidManifest.xml'), os.path.join(d, 'R.txt')
    if not os.path.exists(man) or not os.path.exists(rtxt):
        continue
    pkg = re.search(r'package="([^"]+)"', open(man).read()).group(1)
    syms = wanted.setdefault(pkg, set())
    for line in open(rtxt):
        parts = line.split()
        if len(parts) >= 3:
            syms.add((parts[1], parts[2]))

field = re.compile(r'\s*public static final int(\[\])? (\w+)\s*=')
for root, _, files in os.walk(src):
    for f in files:
        rel = os.path.relpath(os.path.join(root, f), src)
        pkg = os.path.dirname(rel).replace('/', '.')
        syms = None if rel == app else wanted.get(pkg)
        out, cls, keep, comment = [], None, True, False
        for line in open(os.path.join(root, f)):
            stripped = line.strip()
            if comment or stripped.startswith('/*'):
                comment = not stripped.endswith('*/')
                continue
            if stripped == '@Deprecated':
                continue
            m = re.match(r'\s*public static final class (\w+) \{', line)
            if m:
                cls = m.group(1)
            fm = field.match(line)
            if fm:
                keep = syms is None or (cls, fm.group(2)) in syms
            if keep:
                out.append(line)
            if (fm and stripped.endswith(';')) or stripped == '};':
                keep = True
        dest = os.path.join(app_out if rel == app else lib_out, rel)
        os.makedirs(os.path.dirname(dest), exist_ok=True)
        open(dest, 'w').writelines(out)
