#!/usr/bin/env python3
"""Recomputes the compile-in-stages list: the first commit's sources that don't compile yet.

Runs javac (without -sourcepath) over every source under src/main/java plus the generated R and
stubs/, drops the files with errors and repeats until the rest compiles, then writes the dropped
files (a whole folder as folder/*.java) into the <excludes> of maven-compiler-plugin in pom.xml.
Run `mvn -q generate-sources` first (it makes R). Usage: python3 tools/update-excludes.py [-v]
"""
import collections, os, re, subprocess, sys, tempfile

os.chdir(os.path.join(os.path.dirname(os.path.abspath(__file__)), '..'))
verbose = '-v' in sys.argv
cpfile = os.path.join(tempfile.mkdtemp(), 'cp.txt')
subprocess.run(['mvn', '-q', '-B', 'dependency:build-classpath', '-Dmdep.outputFile=' + cpfile],
               check=True, stdout=subprocess.DEVNULL)
cp = [e for e in open(cpfile).read().strip().split(':') if not e.endswith('.aar')]
cp = ':'.join(cp + ['target/classes'])


def java_files(root):
    return sorted(os.path.join(d, f) for d, _, fs in os.walk(root) for f in fs if f.endswith('.java'))


src = java_files('src/main/java')
rest = java_files('target/generated-sources/r') + java_files('stubs/java')
out = tempfile.mkdtemp()
# Copies left out for good (a class that stands twice is built once; README says why): one path
# under src/main/java a line, "#" starts a comment.
excluded = set('src/main/java/' + l.split('#')[0].strip() for l in open('tools/left-out.txt', encoding='utf-8')
               if l.split('#')[0].strip()) if os.path.exists('tools/left-out.txt') else set()
while True:
    args = os.path.join(out, 'sources.txt')
    with open(args, 'w') as f:
        f.write('\n'.join([s for s in src if s not in excluded] + rest))
    r = subprocess.run(['javac', '-nowarn', '-proc:none', '--release', '17', '-encoding', 'UTF-8',
                        '-Xmaxerrs', '1000000', '-XDshould-stop.ifError=FLOW', '-implicit:none',
                        '-cp', cp, '-d', out, '@' + args], capture_output=True, text=True)
    errs = set(re.findall(r'^(src/main/java/\S+\.java):\d+: error', r.stderr, re.M))
    others = set(re.findall(r'^(\S+\.java):\d+: error', r.stderr, re.M)) - errs
    if others:
        sys.exit('errors outside src/main/java (generated R or stubs/):\n' + r.stderr[:5000])
    if verbose:
        print('%d files with errors' % len(errs))
    if not errs:
        break
    excluded |= errs

strip = len('src/main/java/')
bydir = collections.defaultdict(list)
for s in src:
    bydir[os.path.dirname(s[strip:])].append(s[strip:])
otherdirs = set(os.path.dirname(os.path.relpath(p, root)) for root in ('target/generated-sources/r', 'stubs/java')
                for p in java_files(root))
lines = []
for d in sorted(bydir):
    exc = [f for f in bydir[d] if 'src/main/java/' + f in excluded]
    if len(exc) == len(bydir[d]) > 1 and d not in otherdirs:
        lines.append(d + '/*.java')
    else:
        lines += sorted(exc)
# Maven reads "$$" as an escaped "$": match "$" with "?".
xml = '\n'.join('            <exclude>%s</exclude>' % l.replace('$', '?') for l in lines)
pom = open('pom.xml').read()
pom = re.sub(r'(          <excludes>\n).*?(\n?          </excludes>)', lambda m: m.group(1) + xml + '\n          </excludes>',
             pom, flags=re.S)
open('pom.xml', 'w').write(pom)
print('%d of %d sources compile; %d left out (%d exclude lines)' % (len(src) - len(excluded), len(src), len(excluded), len(lines)))
