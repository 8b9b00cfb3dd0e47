#!/usr/bin/env python3
"""Brings files of not-in-build.txt into the build and keeps the reasons of the rest true. It starts from the
current list: every file it does not name is in the build and stays there. It tries the files it names (less the
lines whose reason says "stays out", which are kept as they are) together with the build, compiling like the build
does (kotlinc, then javac, with stubs/java and aapt's R),
drops each tried file that has an error and compiles again, until the tried files left compile. A tried file that
compiles but breaks a file of the build is found by halving the tried files, and stays out. The files it leaves
out get their first error from the compiler as their reason. It never takes a file out of the build. Run from the
project root after a build, with the classpath written first:
    mvn -B -q compile dependency:build-classpath -Dmdep.outputFile=$PWD/app/target/classpath.txt
    python3 app/fixpoint.py [--only=FILE]
With --only, it tries just the paths that FILE names (one a line) and leaves every other line as it is. A tried file
that still fails keeps a reason written by hand (one that does not begin "does not compile").
Then check with mvn -B -q compile."""
import os,re,subprocess,sys,glob,shutil
M=os.path.expanduser('~/.m2/repository')
args=[a for a in sys.argv[1:] if not a.startswith('--only=')]
only={l.split('\t')[0].strip().replace('src/main/java/','',1) for a in sys.argv[1:] if a.startswith('--only=') for l in open(a[7:]) if l.strip()}
top=os.path.abspath(args[0] if args else '.')
SRC=top+'/src/main/java'
work=top+'/app/target/fixpoint'   # the compilers' output of every round goes to fixpoint.log beside it
lst=top+'/not-in-build.txt'
# the build's classpath: compile and provided scope (android-all comes last of those), classes of the AARs unpacked
allcp=open(top+'/app/target/classpath.txt').read().strip().split(':')
last=max(i for i,p in enumerate(allcp) if '/android-all' in p)
cp=[p for p in allcp[:last+1] if not p.endswith('.aar')]
kv='2.2.21'
kc=[j for a in ('kotlin-compiler-embeddable','kotlin-stdlib','kotlin-script-runtime','kotlin-reflect','kotlin-daemon-embeddable')
    for j in glob.glob(f'{M}/org/jetbrains/kotlin/{a}/{kv}/{a}-{kv}.jar')]
kc+=sorted(glob.glob(M+'/org/jetbrains/kotlinx/kotlinx-coroutines-core-jvm/*/*.jar'))[-1:]+glob.glob(M+'/org/jetbrains/intellij/deps/trove4j/*/*.jar')[:1]+glob.glob(M+'/org/jetbrains/annotations/*/*.jar')[:1]
parc=glob.glob(f'{M}/org/jetbrains/kotlin/kotlin-parcelize-compiler/{kv}/*.jar')[0]
extra_roots=[top+'/stubs/java', top+'/app/target/generated-sources/r']

def sources(root):
    out=[]
    for d,_,fs in os.walk(root):
        for f in fs:
            if f.endswith(('.java','.kt')): out.append(os.path.relpath(os.path.join(d,f),root))
    return sorted(out)

files=sources(SRC)
listed={}
for l in open(lst):
    if l.strip():
        p,_,why=l.rstrip('\n').partition('\t')
        listed[p.replace('src/main/java/','',1)]=why
listed={f:w for f,w in listed.items() if f in files}   # a listed file that is gone drops its line
build=[f for f in files if f not in listed]
tried=[f for f,w in listed.items() if 'stays out' not in w and (not only or f in only)]
reasons=dict(listed)

def first_errors(out):
    """file -> its first error; javac's 'cannot find symbol' with the symbol it names."""
    bad={}
    lines=out.split('\n')
    for i,l in enumerate(lines):
        m=re.match(r'^(?:e: )?(?:file://)?(\S+?\.(?:kt|java)):(\d+):(?:\d+:)?\s*error:\s*(.*)$',l)
        if not m: continue
        msg=m.group(3).strip()
        if msg.startswith('cannot find symbol'):
            for s in lines[i+1:i+5]:
                sm=re.match(r'^\s+symbol:\s+(.*)$',s)
                if sm: msg+=': '+re.sub(r'\s+',' ',sm.group(1)); break
        p=os.path.abspath(os.path.join(top,m.group(1)))
        key=os.path.relpath(p,SRC) if p.startswith(SRC+'/') else '@'+p
        bad.setdefault(key,msg[:200])
    return bad

def compile(srcs):
    """Compiles the build's files plus srcs; returns (file -> first error, or None when all compile)."""
    inc=set(srcs)
    extra=[os.path.join(r,f) for r in extra_roots for f in sources(r)]
    mine=[SRC+'/'+f for f in sorted(inc)]
    shutil.rmtree(work,ignore_errors=True); os.makedirs(work+'/k'); os.makedirs(work+'/j')
    open(work+'/kargs','w').write('\n'.join(mine+extra))
    r=subprocess.run(['java','-Xmx4g','-cp',':'.join(kc),'org.jetbrains.kotlin.cli.jvm.K2JVMCompiler','-no-stdlib','-no-reflect',
                      '-jvm-target','17','-Xnullability-annotations=@android.annotation:warn','-nowarn','-Xplugin='+parc,
                      '-cp',':'.join(cp),'-d',work+'/k','@'+work+'/kargs'],capture_output=True,text=True,cwd=top)
    open(work+'.log','a').write(r.stdout+r.stderr)
    bad=first_errors(r.stdout+r.stderr)
    if r.returncode!=0:
        if not bad: sys.exit('kotlinc failed:\n'+(r.stdout+r.stderr)[-3000:])
        return bad
    open(work+'/jargs','w').write('\n'.join(p for p in mine+extra if p.endswith('.java')))
    r=subprocess.run(['javac','-J-Xmx3g','-XDshould-stop.ifError=FLOW','-nowarn','-Xmaxerrs','1000000','-proc:none','-source','17',
                      '-target','17','-encoding','UTF-8','-cp',':'.join([work+'/k']+cp),'-d',work+'/j','@'+work+'/jargs'],
                     capture_output=True,text=True,cwd=top)
    open(work+'.log','a').write(r.stdout+r.stderr)
    bad=first_errors(r.stdout+r.stderr)
    if r.returncode!=0 and not bad: sys.exit('javac failed:\n'+(r.stdout+r.stderr)[-3000:])
    return bad or None

def settle(cs):
    """Drops the files of cs that have errors of their own until the rest compile with the build; returns the
    files left and the build's errors (None when all compile)."""
    while True:
        e=compile(build+cs)
        own=[k for k in cs if e and k in e]
        if not own: return cs,e
        cs=[k for k in cs if k not in own]

def breakers(cs):
    """The tried files among cs that break the build (cs compile with the build, but the build's own files fail)."""
    if len(cs)==1: return cs
    out=[]
    for h in (cs[:len(cs)//2],cs[len(cs)//2:]):
        left,e=settle(h)
        if e: out+=breakers(left)
    return out or cs

rnd=0
while tried:
    rnd+=1
    bad=compile(build+tried)
    if not bad: break
    mine={k:v for k,v in bad.items() if k in tried}
    if mine:
        print(f'round {rnd}: {len(mine)} of {len(tried)} tried files do not compile',flush=True)
        for k,v in mine.items():
            if reasons[k].startswith('does not compile'): reasons[k]='does not compile: '+v
        tried=[f for f in tried if f not in mine]
        continue
    # the tried files compile, but the build does not: first the build alone, then the tried files by halves
    alone=compile(build)
    if alone: sys.exit('the build does not compile without the tried files: '+str(list(alone.items())[:5]))
    out=breakers(tried)
    print(f'round {rnd}: {len(out)} tried files break the build',flush=True)
    for k in out: reasons[k]='compiles, but breaks the build: '+'; '.join(f'{f}: {v}' for f,v in bad.items())[:200]
    tried=[f for f in tried if f not in out]
for f in tried: del reasons[f]
with open(lst,'w') as out:
    for k in sorted(reasons): out.write('src/main/java/'+k+'\t'+reasons[k].replace('\t',' ')+'\n')
print('brought in:',len(tried),'in build:',len(files)-len(reasons),'left out:',len(reasons))
