#!/usr/bin/env python3
"""Writes src/main/res/values/public.xml and ids.xml: every resource that res/ defines, and every
id, gets the value that the committed R.java gives it (aapt would number them otherwise). Run after adding a resource:
python3 build/pin-ids.py"""
import glob, os, re
base = os.path.join(os.path.dirname(os.path.abspath(__file__)), '..', 'src', 'main')
res = os.path.join(base, 'res')
committed, t = {}, None
for line in open(os.path.join(base, 'java/com/hc/hckeyboardhelper/R.java')):
    m = re.search(r'class (\w+)\s*\{', line)
    if m: t = m.group(1)
    m = re.search(r'static final int (\w+)\s*=\s*(\d+)\s*;', line)
    if m and t not in ('styleable', 'attr'): committed[(t, m.group(1))] = int(m.group(2))
found = set()
for f in glob.glob(res + '/values*/*.xml'):
    if os.path.basename(f) in ('public.xml', 'ids.xml'): continue
    for kind, name in re.findall(r'<(string-array|integer-array|array|string|color|dimen|style|bool|integer|plurals)\s+name="([^"]+)"', open(f).read()):
        found.add(({'string-array': 'array', 'integer-array': 'array'}.get(kind, kind), name))
for f in glob.glob(res + '/*/*'):
    d = os.path.basename(os.path.dirname(f)).split('-')[0]
    if d == 'values': continue
    found.add((d, os.path.splitext(os.path.basename(f))[0].split('.')[0]))
# every committed id: those the layouts declare, and those that libraries declare too (content, icon, info)
found.update(k for k in committed if k[0] == 'id')
pins = sorted((t, n, committed[(t, n.replace('.', '_'))]) for t, n in found if (t, n.replace('.', '_')) in committed)
hdr = '<?xml version="1.0" encoding="utf-8"?>\n<!-- written by build/pin-ids.py -->\n<resources>\n'
with open(res + '/values/public.xml', 'w') as o:
    o.write(hdr + ''.join('    <public type="%s" name="%s" id="0x%08x" />\n' % p for p in pins) + '</resources>\n')
with open(res + '/values/ids.xml', 'w') as o:
    o.write(hdr + ''.join('    <item type="id" name="%s" />\n' % n for t, n, _ in pins if t == 'id') + '</resources>\n')
