#!/usr/bin/env python3
"""Rebuilds build-excludes.txt: build; put every source file with a compile error, and the files that import it, on
the list; repeat until the build compiles. usage: python3 tools/update_excludes.py [--fresh]  (--fresh: empty list first)"""
import re, subprocess, sys, os, shutil
sys.path.insert(0, os.path.dirname(os.path.abspath(__file__)))
from excludes_deps import Index
os.chdir(os.path.join(os.path.dirname(os.path.abspath(__file__)), '..'))
L='build-excludes.txt'
ex=set() if '--fresh' in sys.argv else set(l.strip() for l in open(L) if l.strip() and not l.startswith('#'))
pat=re.compile(r'^\[ERROR\] ([^ ]*/target/sources/([^/]+)/([^:\[]+?\.(?:kt|java)))')
def real(root, rel):
    base={'src_main_java':'src/main/java','stubs':'stubs'}[root]
    return base+'/'+rel
files=[os.path.join(r,f)[2:] for root in ('src/main/java','stubs') for r,_,fs in os.walk('./'+root) for f in fs
       if f.endswith(('.kt','.java')) and not (r+'/').startswith('./stubs/server/')]
index=Index('.', files)
for it in range(40):
    open(L,'w').write(''.join(sorted(x+'\n' for x in ex)))
    shutil.rmtree('target/classes', ignore_errors=True)
    r=subprocess.run('MAVEN_OPTS=-Xmx6g mvn -B -o compile',shell=True,capture_output=True,text=True)
    open('/tmp/loop-last.log','w').write(r.stdout+r.stderr)
    bad=set()
    for line in r.stdout.splitlines():
        m=pat.match(line)
        if m: bad.add(real(m.group(2),m.group(3)))
    print(f'iteration {it}: rc={r.returncode} new bad files={len(bad-ex)} excluded={len(ex)}', flush=True)
    if r.returncode==0: break
    if not bad-ex:
        print('build fails without file errors; see /tmp/loop-last.log'); break
    ex|=bad
    while True:
        more=index.dependents(ex)
        if not more: break
        print(f'  +{len(more)} dependents', flush=True)
        ex|=more
open(L,'w').write(''.join(sorted(x+'\n' for x in ex)))
