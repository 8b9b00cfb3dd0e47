#!/usr/bin/env python3
"""Keeps not-in-build.txt true: compiles src/main/java with kotlinc then javac, drops each file with an
error (its first error becomes its reason) and repeats until both compile; a line whose reason says
"stays out" is kept. Run from the project root after a build, with the classpath written first:
    mvn -B -q compile dependency:build-classpath -Dmdep.outputFile=$PWD/app/target/classpath.txt
    python3 app/fixpoint.py
Then check with mvn -B -q compile."""
import os,re,subprocess,sys,glob,shutil,json
M=os.path.expanduser('~/.m2/repository')
top=os.path.abspath(sys.argv[1] if len(sys.argv)>1 else '.')
SRC=top+'/src/main/java'
work=top+'/app/target/fixpoint'
cp=[p for p in open(top+'/app/target/classpath.txt').read().strip().split(':') if not re.search(r'robolectric/(?!android-all)|/junit/|hamcrest|/bouncycastle|/guava/|/asm/|/conscrypt|/icu4j|/javax\.|/sqlite4java|/auto/service|/accessibility-test|androidx/test/',p)]
kc=glob.glob(M+'/org/jetbrains/kotlin/kotlin-compiler-embeddable/2.2.21/*.jar')+glob.glob(M+'/org/jetbrains/kotlin/kotlin-stdlib/2.2.21/*.jar')+glob.glob(M+'/org/jetbrains/kotlin/kotlin-script-runtime/2.2.21/*.jar')+glob.glob(M+'/org/jetbrains/kotlin/kotlin-reflect/*/kotlin-reflect-*.jar')[:1]+glob.glob(M+'/org/jetbrains/kotlin/kotlin-daemon-embeddable/2.2.21/*.jar')+glob.glob(M+'/org/jetbrains/kotlinx/kotlinx-coroutines-core-jvm/*/*.jar')[:1]+glob.glob(M+'/org/jetbrains/intellij/deps/trove4j/*/*.jar')[:1]+glob.glob(M+'/org/jetbrains/annotations/*/*.jar')[:1]
parc=glob.glob(M+'/org/jetbrains/kotlin/kotlin-parcelize-compiler/2.2.21/*.jar')[0]
extra_roots=[top+'/stubs/java', top+'/app/target/generated-sources/r']
def allfiles():
    out=[]
    for d,_,fs in os.walk(SRC):
        for f in fs:
            if f.endswith(('.java','.kt')): out.append(os.path.relpath(os.path.join(d,f),SRC))
    return sorted(out)
def extra_files():
    out=[]
    for r in extra_roots:
        for d,_,fs in os.walk(r):
            for f in fs:
                if f.endswith(('.java','.kt')): out.append(os.path.join(d,f))
    return out
# fixed exclusions: keep reasons from existing list for lines marked fixed (not 'does not compile')
fixed={}
lst=top+'/not-in-build.txt'
if os.path.exists(lst):
    for l in open(lst):
        p,_,why=l.rstrip('\n').partition('\t')
        if 'stays out' in why: fixed[p.replace('src/main/java/','',1)]=why
files=allfiles()
excluded=dict((f,fixed[f]) for f in files if f in fixed)
for f in files:
    if re.search(r'\.\d+\.(java|kt)$',f) and f not in excluded: excluded[f]='part of a split class (A.N file): to merge into A'
    if re.search(r'(^|/)R\$\w+\.java$',f) and f not in excluded: excluded[f]="hand-written R class, stays out: aapt's R replaces it; its values stand in res/values/public.xml"
def err_files(out,ext):
    bad={}
    for m in re.finditer(r'^(?:e: (?:file://)?)?([^\s:]+\.'+ext+r'):(\d+):(?:\d+:)?\s*(?:error:)\s*(.*)$',out,re.M):
        p=os.path.abspath(os.path.join(top,m.group(1)))
        if p.startswith(SRC+'/'):
            r=os.path.relpath(p,SRC)
            bad.setdefault(r,m.group(3).strip()[:160])
        else:
            bad.setdefault('@'+p,m.group(3).strip()[:160])
    return bad
def sync_mapper():
    # the placeholder mapper (stubs/pending) follows the bindings in the build
    with open(lst,'w') as lf:
        for k in sorted(excluded): lf.write('src/main/java/'+k+'\t'+excluded[k].replace('\t',' ')+'\n')
    if os.path.exists(top+'/stubs/pending/make-mapper.py'):
        subprocess.run(['python3','stubs/pending/make-mapper.py'],cwd=top,capture_output=True)
def pending():
    # placeholders of stubs/pending stand in for the app's files that are out of the build
    out=[]
    for d,_,fs in os.walk(top+'/stubs/pending'):
        for f in fs:
            rel=os.path.relpath(os.path.join(d,f),top+'/stubs/pending')
            if f.endswith(('.java','.kt')) and (rel in excluded or rel not in files): out.append(os.path.join(d,f))
    return out
it=0
while True:
    it+=1
    inc=[f for f in files if f not in excluded]
    shutil.rmtree(work,ignore_errors=True); os.makedirs(work+'/k'); os.makedirs(work+'/j')
    kts=[SRC+'/'+f for f in inc if f.endswith('.kt')]; javas=[SRC+'/'+f for f in inc if f.endswith('.java')]
    sync_mapper()
    ex=extra_files()+pending()
    open(work+'/kargs','w').write('\n'.join(kts+javas+ex))
    cmd=['java','-Xmx8g','-cp',':'.join(kc),'org.jetbrains.kotlin.cli.jvm.K2JVMCompiler','-no-stdlib','-no-reflect','-jvm-target','17','-Xnullability-annotations=@android.annotation:warn','-nowarn','-Xplugin='+parc,'-cp',':'.join(cp),'-d',work+'/k','@'+work+'/kargs']
    r=subprocess.run(cmd,capture_output=True,text=True,cwd=top)
    bad=err_files(r.stdout+r.stderr,'kt')
    other=[k for k in bad if k.startswith('@')]
    if other: print('ERRORS OUTSIDE src:',{k:bad[k] for k in other}); 
    bad={k:v for k,v in bad.items() if not k.startswith('@')}
    if r.returncode!=0 and not bad and not other:
        print(r.stdout[-3000:],r.stderr[-3000:]); sys.exit(1)
    if bad or other:
        print(f'iter {it}: kotlin drops {len(bad)} (included {len(inc)})',flush=True)
        for k,v in bad.items(): excluded[k]='does not compile: '+v
        if other and not bad: print(r.stdout[-2000:]); sys.exit(1)
        continue
    jsrc=javas+[e for e in ex if e.endswith('.java')]
    open(work+'/jargs','w').write('\n'.join(jsrc))
    r=subprocess.run(['javac','-J-Xmx8g','-XDshould-stop.ifError=FLOW','-nowarn','-Xmaxerrs','1000000','-proc:none','-source','17','-target','17','-encoding','UTF-8','-cp',':'.join([work+'/k']+cp),'-d',work+'/j','@'+work+'/jargs'],capture_output=True,text=True)
    bad=err_files(r.stdout+r.stderr,'java')
    other=[k for k in bad if k.startswith('@')]
    bad={k:v for k,v in bad.items() if not k.startswith('@')}
    if other: print('JAVA ERRORS OUTSIDE src:',other[:10])
    if r.returncode!=0 and not bad:
        print(r.stdout[-3000:],r.stderr[-3000:]); sys.exit(1)
    if bad:
        print(f'iter {it}: java drops {len(bad)} (included {len(inc)})',flush=True)
        for k,v in bad.items(): excluded[k]='does not compile: '+v
        # java-only rounds until javac is clean, then one kotlin round checks again
        while True:
            jsrc=[j for j in jsrc if not (j.startswith(SRC+'/') and os.path.relpath(j,SRC) in excluded)]
            jsrc+=[p for p in pending() if p.endswith('.java') and p not in jsrc]
            sync_mapper()
            open(work+'/jargs','w').write('\n'.join(jsrc))
            shutil.rmtree(work+'/j',ignore_errors=True); os.makedirs(work+'/j')
            r=subprocess.run(['javac','-J-Xmx8g','-XDshould-stop.ifError=FLOW','-nowarn','-Xmaxerrs','1000000','-proc:none','-source','17','-target','17','-encoding','UTF-8','-cp',':'.join([work+'/k']+cp),'-d',work+'/j','@'+work+'/jargs'],capture_output=True,text=True)
            b2={k:v for k,v in err_files(r.stdout+r.stderr,'java').items() if not k.startswith('@')}
            if not b2: break
            print(f'  java-only round drops {len(b2)}',flush=True)
            for k,v in b2.items(): excluded[k]='does not compile: '+v
        continue
    break
with open(lst,'w') as f:
    for k in sorted(excluded): f.write('src/main/java/'+k+'\t'+excluded[k].replace('\t',' ')+'\n')
print('in build:',len(files)-len(excluded),'excluded:',len(excluded))
