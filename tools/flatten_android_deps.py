#!/usr/bin/env python3
"""Dev-time tool: compute a Gradle-like (highest version wins) closure of the
AndroidX / Google AAR dependencies named in tools/android-deps.txt and print a
flat Maven <dependencies> block (each entry with a *:* exclusion, type aar or jar
taken from the POM's packaging). Run it after changing a version; paste/replace
the block between the markers in pom.xml (--write does that).

Non-AndroidX jars reached from the graph (kotlinx-coroutines, guava, jspecify,...)
are emitted WITHOUT exclusions so Maven resolves their (well-behaved) transitive
deps itself; org.jetbrains.kotlin:* is skipped (pom.xml manages kotlin-stdlib).
"""
import os, re, subprocess, sys, tempfile, xml.etree.ElementTree as ET

M2 = os.path.expanduser('~/.m2/repository')
HERE = os.path.dirname(os.path.abspath(__file__))
ROOT = os.path.dirname(HERE)
NS = '{http://maven.apache.org/POM/4.0.0}'

# Groups whose artifacts are released together (Gradle aligns them through
# module-metadata constraints): every member is lifted to the group's highest version.
ALIGNED = ['androidx.lifecycle:', 'androidx.compose.ui:', 'androidx.compose.runtime:', 'androidx.compose.foundation:',
           'androidx.compose.animation:', 'androidx.compose.material:', 'androidx.navigation:', 'androidx.room:',
           'androidx.work:', 'androidx.datastore:', 'androidx.activity:', 'androidx.test.espresso:', 'androidx.savedstate:',
           'androidx.tracing:', 'androidx.concurrent:', 'androidx.arch.core:', 'androidx.collection:',
           'org.jetbrains.kotlinx:kotlinx-coroutines-']

def flattened_group(g):
    return g.startswith(('androidx.', 'com.google.firebase', 'com.google.android.')) or g in (
        'com.google.dagger', 'com.google.accompanist', 'io.coil-kt', 'com.jakewharton.timber')

def vkey(v):
    parts = re.split(r'[.-]', v)
    out = []
    for p in parts:
        if p.isdigit(): out.append((2, int(p), ''))
        else:
            # alpha < beta < rc < release
            rank = {'alpha': 0, 'beta': 1, 'rc': 1.5}.get(re.sub(r'\d+', '', p), 1)
            n = re.sub(r'\D', '', p)
            out.append((rank, int(n) if n else 0, p))
    return out

def pom_path(g, a, v):
    return os.path.join(M2, g.replace('.', '/'), a, v, f'{a}-{v}.pom')

def fetch_poms(gavs):
    missing = [x for x in gavs if not os.path.exists(pom_path(*x))]
    if not missing: return
    d = tempfile.mkdtemp()
    deps = ''.join(f'<dependency><groupId>{g}</groupId><artifactId>{a}</artifactId><version>{v}</version><type>pom</type>'
                   f'<exclusions><exclusion><groupId>*</groupId><artifactId>*</artifactId></exclusion></exclusions></dependency>'
                   for g, a, v in missing)
    open(os.path.join(d, 'pom.xml'), 'w').write(
        '<project xmlns="http://maven.apache.org/POM/4.0.0"><modelVersion>4.0.0</modelVersion>'
        f'<groupId>tmp</groupId><artifactId>tmp</artifactId><version>1</version><dependencies>{deps}</dependencies></project>')
    r = subprocess.run(['mvn', '-B', '-q', 'dependency:resolve'], cwd=d, capture_output=True, text=True)
    if r.returncode and len(missing) > 1:
        for x in missing: fetch_poms([x])
    elif r.returncode:
        print('warning: POM not served: %s:%s:%s' % missing[0], file=sys.stderr)

def has_pom(g, a, v):
    fetch_poms([(g, a, v)])
    return os.path.exists(pom_path(g, a, v))

def txt(e, tag):
    x = e.find(NS + tag)
    return x.text.strip() if x is not None and x.text else None

def read_pom(g, a, v):
    root = ET.parse(pom_path(g, a, v)).getroot()
    props = {'project.version': v, 'project.groupId': g, 'pom.version': v, 'version': v}
    pe = root.find(NS + 'properties')
    if pe is not None:
        for p in pe: props[p.tag.replace(NS, '')] = (p.text or '').strip()
    sub = lambda s: re.sub(r'\$\{([^}]+)\}', lambda m: props.get(m.group(1), m.group(0)), s) if s else s
    packaging = txt(root, 'packaging') or 'jar'
    deps = []
    de = root.find(NS + 'dependencies')
    if de is not None:
        for d in de.findall(NS + 'dependency'):
            scope = txt(d, 'scope') or 'compile'
            if scope not in ('compile', 'runtime') or txt(d, 'optional') == 'true':
                continue
            ver = sub(txt(d, 'version'))
            if not ver: continue
            m = re.match(r'^\[([^,\]]+)(,\s*\1)?\]$', ver)  # [x] / [x,x]
            if m: ver = m.group(1)
            elif ver.startswith(('[', '(')):
                ver = re.findall(r'[\[(]([^,\])]+)', ver)[0]
            deps.append((sub(txt(d, 'groupId')), sub(txt(d, 'artifactId')), ver))
    return packaging, deps

def closure(roots):
    """Gradle-like: only the selected (highest requested) version of each
    group:artifact contributes edges; iterate until the selection is stable."""
    best = {}
    for g, a, v in roots:
        if (g, a) not in best or vkey(v) > vkey(best[(g, a)]): best[(g, a)] = v
    while True:
        requested = {}
        frontier = [(g, a) for g, a, _ in roots]
        seen = set()
        while frontier:
            fetch_poms([(g, a, best[(g, a)]) for g, a in frontier if flattened_group(g) and (g, a) not in seen])
            nxt = []
            for g, a in frontier:
                if (g, a) in seen: continue
                seen.add((g, a))
                if not flattened_group(g): continue
                for dg, da, dv in read_pom(g, a, best[(g, a)])[1]:
                    if dg == 'org.jetbrains.kotlin': continue
                    r = requested.get((dg, da))
                    if r is None or vkey(dv) > vkey(r): requested[(dg, da)] = dv
                    if (dg, da) not in best or vkey(dv) > vkey(best[(dg, da)]): best[(dg, da)] = dv
                    nxt.append((dg, da))
            frontier = nxt
        new_best = {}
        for g, a, v in roots: new_best[(g, a)] = best[(g, a)]
        for k in seen:
            if k in requested: new_best[k] = best[k]
        for grp in ALIGNED:
            members = [k for k in new_best if (k[0] + ':' + k[1]).startswith(grp)]
            if not members: continue
            top = max((new_best[k] for k in members), key=vkey)
            for k in members:
                if new_best[k] != top and has_pom(k[0], k[1], top): new_best[k] = top
        if new_best == best: break
        best = new_best
    out = {}
    for (g, a), v in best.items():
        pk = read_pom(g, a, v)[0] if flattened_group(g) else 'jar'
        out[(g, a)] = (v, 'aar' if pk == 'aar' else 'jar')
    return out

def read_roots(path):
    sections = {'main': [], 'test': []}
    cur = None
    for line in open(path):
        line = line.split('#')[0].strip()
        if not line: continue
        if line.startswith('[') and line.endswith(']'): cur = line[1:-1]; continue
        g, a, v = line.split(':')[:3]
        sections[cur].append((g, a, v))
    return sections

def entry(g, a, v, t, scope, flat):
    s = f'    <dependency><groupId>{g}</groupId><artifactId>{a}</artifactId><version>{v}</version>'
    if t != 'jar': s += f'<type>{t}</type>'
    if scope != 'compile': s += f'<scope>{scope}</scope>'
    if flat: s += '<exclusions><exclusion><groupId>*</groupId><artifactId>*</artifactId></exclusion></exclusions>'
    return s + '</dependency>'

def main():
    roots = read_roots(os.path.join(HERE, 'android-deps.txt'))
    main_c = closure(roots['main'])
    all_c = closure(roots['main'] + roots['test'])
    # skip what pom.xml already names outside the generated block
    pom = re.sub(r'<!-- BEGIN generated.*?<!-- END generated -->', '', open(os.path.join(ROOT, 'pom.xml')).read(), flags=re.S)
    pom = re.sub(r'<dependencyManagement>.*?</dependencyManagement>', '', pom, flags=re.S)
    pom = re.sub(r'<(plugins|annotationProcessorPaths)>.*?</\1>', '', pom, flags=re.S)
    named = set(re.findall(r'<groupId>([^<]+)</groupId>\s*<artifactId>([^<]+)</artifactId>', pom))
    lines = ['    <!-- BEGIN generated by tools/flatten_android_deps.py from tools/android-deps.txt: do not edit by hand -->']
    for (g, a), (v, t) in sorted(all_c.items()):
        if (g, a) in named: continue
        scope = 'compile' if (g, a) in main_c else 'test'
        lines.append(entry(g, a, v, t, scope, flattened_group(g)))
    lines.append('    <!-- END generated -->')
    block = '\n'.join(lines)
    if '--write' in sys.argv:
        p = os.path.join(ROOT, 'pom.xml')
        s = open(p).read()
        s2 = re.sub(r'    <!-- BEGIN generated.*?<!-- END generated -->', lambda m: block, s, flags=re.S)
        if s2 == s and 'BEGIN generated' not in s: sys.exit('markers not found in pom.xml')
        open(p, 'w').write(s2)
        print(f'wrote {len(all_c)} dependencies into pom.xml')
    else:
        print(block)

main()
