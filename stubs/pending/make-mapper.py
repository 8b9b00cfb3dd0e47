#!/usr/bin/env python3
"""Writes stubs/pending/soldafen/nginx/annularlight/DataBinderMapperImpl.java: the app's mapper less the
bindings that not-in-build.txt still keeps out (each of those throws). Run from the project root after
bindings come into the build; delete the placeholder once the real mapper compiles."""
import re
real = 'src/main/java/soldafen/nginx/annularlight/DataBinderMapperImpl.java'
out = 'stubs/pending/soldafen/nginx/annularlight/DataBinderMapperImpl.java'
excluded = {l.split('\t')[0] for l in open('not-in-build.txt')}
def missing(cls):
    p = 'src/main/java/unnamed/%s' % cls
    return not any(p + e not in excluded and __import__('os').path.exists(p + e) for e in ('.java', '.kt'))
s = open(real).read()
gone = set()
def repl(m):
    cls = m.group(2)
    if missing(cls):
        gone.add(cls)
        return '%sthrow new IllegalStateException("%s is not in the build yet");' % (m.group(1), cls)
    return m.group(0)
s = re.sub(r'(\s*)return new (\w+)\(component, view\);', repl, s)
s = re.sub(r'import unnamed\.(\w+);\n', lambda m: '' if m.group(1) in gone else m.group(0), s)
head = ('// Placeholder for the app\'s data binding mapper (DataBinderMapperImpl.java), built only while the real '
        'one is out of the build: the same mapper, less the bindings that do not compile yet (stubs/pending/make-mapper.py).\n')
open(out, 'w').write(head + s)
print('bindings kept out:', len(gone))
