#!/usr/bin/env bash
# Compiles the app's resources together with every AAR's res/ using Debian's aapt,
# the way AGP would for a debug unit-test build:
#   - target/generated-sources/r           R.java for the app package and for every
#                                           library package that has resources (--extra-packages)
#   - target/android/resources.ap_         the binary resource APK (resources.arsc, compiled
#                                           XML, manifest, assets) that Robolectric loads
#   - target/android/AndroidManifest.xml   the manifest Robolectric reads
#   - target/test-config/com/android/tools/test_config.properties
#                                           how Robolectric finds all of the above
# Usage: android-resources.sh <module basedir> <build directory> [framework-res.apk]
set -euo pipefail
BASE=$1
TARGET=$2
FRAMEWORK=${3:-/usr/share/android-framework-res/framework-res.apk}
AAR_DIR=$TARGET/aar                       # one folder per AAR, unpacked into */x by build-support/unpack-aar.xml
GEN=$TARGET/generated-sources/r
OUT=$TARGET/android
CFG=$TARGET/test-config/com/android/tools
MANIFEST=$BASE/src/main/AndroidManifest.xml

command -v aapt >/dev/null || { echo "aapt not found: apt-get install aapt android-framework-res" >&2; exit 1; }
[ -f "$FRAMEWORK" ] || { echo "$FRAMEWORK not found: apt-get install android-framework-res" >&2; exit 1; }

rm -rf "$GEN" "$OUT" "$CFG"
mkdir -p "$GEN" "$OUT/assets" "$OUT/lib-res" "$CFG"

# Framework attributes newer than Debian's framework-res.apk (Android 10, API 29) that
# AndroidX declares in <declare-styleable>s; aapt v10 cannot resolve them, so they are
# dropped from the copies aapt reads (their R.styleable.*_android_* index fields vanish).
NEWER_ATTRS='lStar'

res_args=()
pkgs=()
[ -d "$BASE/src/main/res" ] && res_args+=(-S "$BASE/src/main/res")
cp -r "$BASE/src/main/assets/." "$OUT/assets/" 2>/dev/null || true
for d in "$AAR_DIR"/*/x; do
  [ -f "$d/AndroidManifest.xml" ] || continue
  name=$(basename "$(dirname "$d")")
  pkg=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)
  if [ -d "$d/assets" ]; then cp -r "$d/assets/." "$OUT/assets/"; fi
  if [ -d "$d/res" ] && [ -n "$(ls -A "$d/res")" ]; then
    cp -r "$d/res" "$OUT/lib-res/$name"
    # aapt2-only syntax that aapt v1 rejects: <id name="x"/> -> <item name="x" type="id"/>
    find "$OUT/lib-res/$name" -path '*/values*/*.xml' -print0 | xargs -0 -r sed -i -E 's#<id name="([^"]*)"\s*/>#<item name="\1" type="id"/>#g'
    # configurations newer than Debian's framework-res.apk (API 29) name framework colours and attributes
    # aapt v1 cannot resolve: dropped from the copy, so Robolectric falls back to the default configuration
    find "$OUT/lib-res/$name" -maxdepth 1 -type d -regex '.*-v[3-9][0-9]' -exec rm -rf {} +
    # aapt2 accepts @id/x before the @+id/x that defines it; aapt v1 does not
    find "$OUT/lib-res/$name" -path '*/layout*/*.xml' -print0 | xargs -0 -r sed -i 's#"@id/#"@+id/#g'
    # aapt2 takes a percentage as a <dimen>; aapt v1 only as an item of format fraction
    find "$OUT/lib-res/$name" -path '*/values*/*.xml' -print0 | xargs -0 -r sed -i -E 's#<dimen name="([^"]*)">([0-9.]+%)</dimen>#<item name="\1" type="dimen" format="fraction">\2</item>#g'
    # a library's own re-declaration of a framework attribute with a format: aapt v1 takes it as a second definition
    find "$OUT/lib-res/$name" -path '*/values*/*.xml' -print0 | xargs -0 -r sed -i -E 's#<attr format="[^"]*" name="(android:[^"]*)"#<attr name="\1"#g'
    # aapt2-only <macro> (material 1.8+): inline each macro's value where @macro/name is used, drop the tags
    python3 - "$OUT/lib-res/$name" <<'PY'
import os, re, sys
files = [os.path.join(d, f) for d, _, fs in os.walk(sys.argv[1]) for f in fs if f.endswith('.xml')]
macros = {}
for f in files:
    macros.update(re.findall(r'<macro name="([^"]+)">([^<]*)</macro>', open(f, encoding='utf-8').read()))
if macros:
    for f in files:
        s = open(f, encoding='utf-8').read()
        t = re.sub(r'\s*<macro name="[^"]+">[^<]*</macro>', '', s)
        t = re.sub(r'@macro/([A-Za-z0-9_.]+)', lambda m: macros[m.group(1)], t)
        if t != s:
            open(f, 'w', encoding='utf-8').write(t)
PY
    for a in $NEWER_ATTRS; do
      { grep -rl "android:$a" "$OUT/lib-res/$name" || true; } | xargs -r sed -i "/<attr name=\"android:$a\"\/>/d; /<attr name=\"android:$a\" \/>/d"
    done
    res_args+=(-S "$OUT/lib-res/$name")
    pkgs+=("$pkg")
  fi
done
extra_args=(--extra-packages "$(IFS=:; echo "${pkgs[*]}")")
# NO_LIBRARY_R=1 (experiment): only the app's R, no androidx.*.R classes
[ "${NO_LIBRARY_R:-0}" = 1 ] && { extra_args=(); pkgs=(); }

aapt package -f --auto-add-overlay --no-version-vectors \
  -M "$MANIFEST" "${res_args[@]}" -A "$OUT/assets" -I "$FRAMEWORK" \
  -m -J "$GEN" "${extra_args[@]}" \
  --output-text-symbols "$OUT" \
  -F "$OUT/resources.ap_"
cp "$MANIFEST" "$OUT/AndroidManifest.xml"

app_pkg=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$MANIFEST" | head -1)
# Robolectric 4.18.1 (DefaultManifestFactory) reads exactly these three keys; assets are read
# from the APK (aapt -A), android_merged_resources/android_merged_assets are not consulted.
cat > "$CFG/test_config.properties" <<EOF
android_merged_manifest=$OUT/AndroidManifest.xml
android_resource_apk=$OUT/resources.ap_
android_custom_package=$app_pkg
EOF
echo "aapt: $(find "$GEN" -name R.java | wc -l) R classes (app + ${#pkgs[@]} libraries), $(du -h "$OUT/resources.ap_" | cut -f1) resources.ap_"
