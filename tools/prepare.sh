#!/usr/bin/env bash
# Build step (generate-sources): unpacks the AARs that Maven copied to target/aar-files, links the
# app's res with theirs through aapt (writing the R classes), and lays out the sources to compile in
# target/build-src: src/main/java less the files that tools/not-built.txt names, plus stubs/ (less
# stubs/server, the stand-in backend, which the tests and the start command compile).
set -euo pipefail
FRAMEWORK_RES=${1:-/usr/share/android-framework-res/framework-res.apk}
cd "$(dirname "$0")/.."
T=target
mkdir -p $T/aar $T/aar-classes $T/generated-sources/r

# 1. AARs: classes into target/aar-classes (copied onto the class path below), res fixed for aapt 10.
for aar in $T/aar-files/*.aar; do
  name=$(basename "$aar" .aar)
  dir=$T/aar/$name
  [ -f "$dir/.done" ] && [ "$dir/.done" -nt "$aar" ] && continue
  rm -rf "$dir"; mkdir -p "$dir"
  unzip -qo "$aar" -d "$dir"
  [ -f "$dir/classes.jar" ] && unzip -qo "$dir/classes.jar" -d $T/aar-classes -x 'META-INF/*' 2>/dev/null || true
  # Kotlin finds the top-level functions of a library (viewModelScope...) through its .kotlin_module.
  [ -f "$dir/classes.jar" ] && unzip -qo "$dir/classes.jar" 'META-INF/*.kotlin_module' -d $T/aar-classes 2>/dev/null || true
  for j in "$dir"/libs/*.jar; do [ -f "$j" ] && unzip -qo "$j" -d $T/aar-classes -x 'META-INF/*' 2>/dev/null || true; done
  if [ -d "$dir/res" ]; then
    find "$dir/res" -maxdepth 1 -type d -regex '.*-v\(3[1-9]\|[4-9][0-9]\)\(-.*\)?' -exec rm -rf {} +
    find "$dir/res" -path '*/values*' -name '*.xml' -exec sed -i -E 's#<id name="([^"]*)"\s*/>#<item type="id" name="\1"/>#g; s#<id name="([^"]*)"\s*>\s*</id>#<item type="id" name="\1"/>#g' {} +
  fi
  touch "$dir/.done"
done
python3 tools/jetify.py $T/aar-classes/com/scwang
# The compilers' output starts from the libraries' classes alone, so that no class of an earlier build
# that no longer compiles stays on the class path.
rm -rf $T/classes && cp -al $T/aar-classes $T/classes

# 2. aapt: one resource table for the app and every library.
res_args=(-S src/main/res)
pkgs=()
for dir in $T/aar/*/; do
  [ -d "$dir/res" ] && [ -n "$(ls -A "$dir/res")" ] && res_args+=(-S "$dir/res")
  [ -f "$dir/AndroidManifest.xml" ] && pkgs+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -1)")
done
# R packages that the app's own code reads besides its own (see README).
pkgs+=(com.dalvoza.star com.dalvoza.pet com.bytedance.im.app com.bytedance.im.app.member com.bytedance.im.ui
       com.calrolix.lib_core com.tb.mob cn.jzvd com.bytedance.sdk.djx.djxsdk_lite)
extra=$(printf '%s\n' "${pkgs[@]}" | grep -v '^$' | sort -u | paste -sd: -)
rm -rf $T/generated-sources/r && mkdir -p $T/generated-sources/r
aapt package -f -m --auto-add-overlay -J $T/generated-sources/r -M src/main/AndroidManifest.xml \
  "${res_args[@]}" -I "$FRAMEWORK_RES" -F $T/resources.ap_ --extra-packages "$extra"

# 3. Sources to compile.
rm -rf $T/build-src && mkdir -p $T/build-src
python3 - <<'PY'
import os, shutil
skip = set()
for line in open('tools/not-built.txt', encoding='utf-8'):
    line = line.split('#', 1)[0].strip()
    if line:
        skip.add(line)
def copy(root, dest, leave=()):
    for d, dirs, files in os.walk(root):
        rel = os.path.relpath(d, root)
        if rel.split(os.sep)[0] in leave:
            continue
        for f in files:
            if not f.endswith(('.kt', '.java')):
                continue
            p = os.path.normpath(os.path.join(rel, f))
            if p in skip:
                continue
            os.makedirs(os.path.join(dest, rel), exist_ok=True)
            shutil.copy2(os.path.join(d, f), os.path.join(dest, p))
copy('src/main/java', 'target/build-src')
if os.path.isdir('stubs'):
    copy('stubs', 'target/build-src', leave=('server',))
PY

# 4. Where Robolectric finds the linked resources.
mkdir -p $T/test-classes/com/android/tools
cat > $T/test-classes/com/android/tools/test_config.properties <<PROPS
android_resource_apk=$PWD/$T/resources.ap_
android_merged_manifest=$PWD/src/main/AndroidManifest.xml
android_custom_package=com.normedex.gxsewl
PROPS
