#!/usr/bin/env python3
"""Write android-libs/pom.xml and android-test-libs/pom.xml from closure.tsv
(output of aarclosure.py). Every artifact is listed flat, pinned, with all
transitive dependencies excluded, so Maven never walks the Gradle-style POMs."""
import os, sys

here = os.path.dirname(os.path.abspath(__file__))
root = os.path.dirname(here)
rows = [l.rstrip('\n').split('\t') for l in open(os.path.join(here, 'closure.tsv')) if l.strip()]

# artifacts the app module gets elsewhere (Robolectric / the Kotlin plugin bring their own)
SKIP_JARS = set()
# JetBrains' multiplatform roots: on Android they only point at the androidx artifacts listed beside them
SKIP_GROUPS = ('org.jetbrains.compose.', 'org.jetbrains.androidx.', 'org.jetbrains.skiko')

TEMPLATE = open(os.path.join(here, 'libs-pom.template.xml')).read()


def dep(g, a, v, kind):
    t = '\n      <type>aar</type>' if kind == 'aar' else ''
    return f'''    <dependency>
      <groupId>{g}</groupId>
      <artifactId>{a}</artifactId>
      <version>{v}</version>{t}
      <exclusions><exclusion><groupId>*</groupId><artifactId>*</artifactId></exclusion></exclusions>
    </dependency>
'''


for which, module, desc in (('main', 'android-libs', 'classes of the AARs the app compiles and runs against'),
                            ('test', 'android-test-libs', 'classes of the AARs only the tests need')):
    deps = ''
    # a multiplatform root whose -android or -jvm variant is listed holds only metadata: leave it out
    variants = {(r[1], r[2]) for r in rows}
    for s, g, a, v, kind in rows:
        if (g, a + '-android') in variants or (g, a + '-jvm') in variants:
            continue
        if s != which or kind not in ('aar', 'jar'):
            continue
        if (g, a) in SKIP_JARS or g.startswith(SKIP_GROUPS):
            continue
        deps += dep(g, a, v, kind)
    extra = ''
    if which == 'test':
        # test AARs are compiled against the main ones
        extra = '''    <dependency>
      <groupId>yab.messenger</groupId>
      <artifactId>android-libs</artifactId>
      <version>${project.version}</version>
    </dependency>
'''
    os.makedirs(os.path.join(root, module), exist_ok=True)
    with open(os.path.join(root, module, 'pom.xml'), 'w') as f:
        f.write(TEMPLATE.replace('@ARTIFACT@', module).replace('@DESC@', desc)
                .replace('@DEPS@', extra + deps))
    print(module, sum(1 for r in rows if r[0] == which and r[4] in ('aar', 'jar')), 'artifacts')
