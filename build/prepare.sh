#!/usr/bin/env bash
# Runs in Maven's generate-sources phase, after the dependency plugin has copied the AARs to
# target/aar-files and written the jar class path. It
#  1. copies the build set (src/main/java and stubs/, less excluded-sources.txt) to target/build-src;
#  2. puts each AAR's classes.jar (and libs/*.jar) in target/aar-classes and target/classes;
#  3. runs Debian's aapt over src/main/res, src/main/assets and the AARs' res/: R for com.obsator, for the other
#     packages whose R the code names and for the AARs, and target/resources.ap_ for Robolectric;
#  4. writes target/classpath.txt, the whole compile class path.
set -euo pipefail
cd "$(dirname "$0")/.."
T=target
mkdir -p "$T"; exec 9>"$T/.prepare.lock"; flock 9   # one run at a time
FRAMEWORK=${ANDROID_FRAMEWORK_RES:-/usr/share/android-framework-res/framework-res.apk}

# 1. The build set
rm -rf "$T/build-src"; mkdir -p "$T/build-src"
sed -e 's/#.*//' -e 's/[[:space:]]*$//' -e '/^$/d' excluded-sources.txt 2>/dev/null \
  | sed -e 's|^src/main/java/||' -e 's|^\./||' > "$T/excludes.txt" || true
(cd src/main/java && find . -type f \( -name '*.java' -o -name '*.kt' \) | sed 's|^\./||' \
  | grep -vxFf "../../../$T/excludes.txt" | tar -cf - -T - | tar -xf - -C "../../../$T/build-src")
if [ -d stubs ]; then
  (cd stubs && find . -type f \( -name '*.java' -o -name '*.kt' \) | sed 's|^\./||' \
    | sed 's|^|stubs/|' | grep -vxFf "../$T/excludes.txt" | sed 's|^stubs/||' | tar -cf - -T - | tar -xf - -C "../$T/build-src")
fi

# 2. AAR classes
mkdir -p "$T/aar-classes" "$T/classes" "$T/aars"
for f in "$T"/aar-files/*.aar; do
  d="$T/aars/$(basename "$f" .aar)"
  [ -d "$d" ] || unzip -qo "$f" -d "$d"
done
for aar in "$T"/aars/*/; do
  [ -f "$aar/classes.jar" ] || continue
  for j in "$aar/classes.jar" "$aar"/libs/*.jar; do
    [ -f "$j" ] && unzip -qo "$j" -d "$T/aar-classes"
  done
done
cp -r "$T/aar-classes/." "$T/classes/"

# 3. Resources
rm -rf "$T/generated-sources/r"; mkdir -p "$T/generated-sources/r"
res_args=()
pkgs=()
for aar in "$T"/aars/*/; do
  if [ -d "$aar/res" ]; then
    fixed="$T/aar-res/$(basename "$aar")"
    [ -d "$fixed" ] || python3 build/fix-aar-res.py "$aar/res" "$fixed"
    res_args+=(-S "$fixed")
  fi
  if [ -f "$aar/AndroidManifest.xml" ]; then
    p=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$aar/AndroidManifest.xml" | head -n 1)
    [ -n "$p" ] && pkgs+=("$p")
  fi
done
# the program's own packages whose R the code names
while read -r p; do pkgs+=("$p"); done < build/r-packages.txt
if [ -f src/main/AndroidManifest.xml ]; then
  mkdir -p "$T/res-empty"
  own_res=src/main/res; [ -d "$own_res" ] || own_res="$T/res-empty"
  extra=$(printf '%s\n' "${pkgs[@]}" | grep -vx com.obsator | sort -u | paste -sd: -)
  assets_args=(); [ -d src/main/assets ] && assets_args=(-A src/main/assets)
  aapt package -f -m --auto-add-overlay --non-constant-id "${assets_args[@]}" \
    -M src/main/AndroidManifest.xml -S "$own_res" "${res_args[@]}" -I "$FRAMEWORK" \
    --extra-packages "$extra" -J "$T/generated-sources/r" -F "$T/resources.ap_"
  cp -r "$T/generated-sources/r/." "$T/build-src/"
  mkdir -p "$T/classes/com/android/tools"
  cat > "$T/classes/com/android/tools/test_config.properties" <<PROPS
android_resource_apk=$PWD/$T/resources.ap_
android_merged_manifest=$PWD/src/main/AndroidManifest.xml
android_custom_package=com.obsator
PROPS
fi

# 4. The whole compile class path
{ cat "$T/jar-classpath.txt"; printf ':'; cat "$T/provided-classpath.txt"; printf ':%s\n' "$PWD/$T/aar-classes"; } \
  | tr -d '\n' | sed 's/::*/:/g' > "$T/classpath.txt"
