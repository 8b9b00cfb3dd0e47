#!/usr/bin/env python3
# The step that utilcode's "bus" Gradle plugin does in the original build: it reads the compiled
# classes, finds each method annotated @BusUtils.Bus (class retention) and lists it, one line each
# (tag, class, method, parameter type, parameter name, sticky, thread mode, priority, tab-separated),
# in bus-registry.txt beside the classes; com.blankj.utilcode.util.BusRegistry registers them at start.
import os, struct, sys

BUS = 'Lcom/blankj/utilcode/util/BusUtils$Bus;'
PRIMITIVES = {'Z': 'boolean', 'I': 'int', 'J': 'long', 'S': 'short', 'B': 'byte', 'D': 'double',
              'F': 'float', 'C': 'char'}


def read_class(data):
    pos, count = 10, struct.unpack('>H', data[8:10])[0]
    pool, i = [None] * count, 1
    while i < count:
        tag = data[pos]
        if tag == 1:
            n = struct.unpack('>H', data[pos + 1:pos + 3])[0]
            pool[i] = data[pos + 3:pos + 3 + n].decode('utf-8', 'replace')
            pos += 3 + n
        elif tag in (3, 4):
            pool[i] = struct.unpack('>i', data[pos + 1:pos + 5])[0]
            pos += 5
        elif tag in (5, 6):
            pos += 9
            i += 1
        elif tag in (7, 8, 16, 19, 20):
            pool[i] = ('ref', struct.unpack('>H', data[pos + 1:pos + 3])[0])
            pos += 3
        elif tag == 15:
            pos += 4
        else:  # 9, 10, 11, 12, 17, 18
            pos += 5
        i += 1
    this_class = pool[pool[struct.unpack('>H', data[pos + 2:pos + 4])[0]][1]]
    pos += 6
    pos += 2 + 2 * struct.unpack('>H', data[pos:pos + 2])[0]
    for _ in range(2):  # fields, then methods
        members = struct.unpack('>H', data[pos:pos + 2])[0]
        pos += 2
        for _ in range(members):
            name, desc = pool[struct.unpack('>H', data[pos + 2:pos + 4])[0]], pool[struct.unpack('>H', data[pos + 4:pos + 6])[0]]
            attrs, pos = struct.unpack('>H', data[pos + 6:pos + 8])[0], pos + 8
            for _ in range(attrs):
                aname = pool[struct.unpack('>H', data[pos:pos + 2])[0]]
                alen = struct.unpack('>I', data[pos + 2:pos + 6])[0]
                if aname == 'RuntimeInvisibleAnnotations':
                    yield from buses(pool, data[pos + 6:pos + 6 + alen], this_class, name, desc)
                pos += 6 + alen


def element(pool, body, pos):
    tag = chr(body[pos])
    if tag in 'BCDFIJSZs':
        return pool[struct.unpack('>H', body[pos + 1:pos + 3])[0]], pos + 3
    if tag == 'e':
        return pool[struct.unpack('>H', body[pos + 3:pos + 5])[0]], pos + 5
    if tag == 'c':
        return None, pos + 3
    if tag == '@':
        return None, annotation(pool, body, pos + 1)[1]
    n, pos = struct.unpack('>H', body[pos + 1:pos + 3])[0], pos + 3  # '['
    for _ in range(n):
        pos = element(pool, body, pos)[1]
    return None, pos


def annotation(pool, body, pos):
    kind, n = pool[struct.unpack('>H', body[pos:pos + 2])[0]], struct.unpack('>H', body[pos + 2:pos + 4])[0]
    values, pos = {}, pos + 4
    for _ in range(n):
        key = pool[struct.unpack('>H', body[pos:pos + 2])[0]]
        values[key], pos = element(pool, body, pos + 2)
    return (kind, values), pos


def buses(pool, body, owner, method, desc):
    pos = 2
    for _ in range(struct.unpack('>H', body[0:2])[0]):
        (kind, values), pos = annotation(pool, body, pos)
        if kind != BUS:
            continue
        params = desc[1:desc.index(')')]
        if not params:
            ptype = ''
        elif params in PRIMITIVES:
            ptype = PRIMITIVES[params]
        else:
            ptype = params[1:-1].replace('/', '.')
        yield [values.get('tag', ''), owner.replace('/', '.'), method, ptype, 'arg' if ptype else '',
               'true' if values.get('sticky') else 'false', values.get('threadMode', 'POSTING'),
               str(values.get('priority', 0))]


classes = sys.argv[1]
lines = []
for root, _, files in os.walk(classes):
    for f in sorted(files):
        if f.endswith('.class'):
            with open(os.path.join(root, f), 'rb') as fh:
                data = fh.read()
            if BUS.encode() in data:
                lines += ['\t'.join(bus) for bus in read_class(data)]
with open(os.path.join(classes, 'bus-registry.txt'), 'w') as out:
    out.write(''.join(line + '\n' for line in sorted(lines)))
