#!/usr/bin/env bash
# Resource step of the Maven build (no Android Gradle plugin here): adapts the unpacked AARs'
# res/ to Debian's aapt, runs aapt once for the app's and every library's R and the resource
# package Robolectric loads, and puts the AARs' classes on the class path.
set -euo pipefail
B=$1
TOP=$(cd "$(dirname "$0")/.." && pwd)
AARS=$B/aars
FW=/usr/share/android-framework-res/framework-res.apk
mkdir -p "$B/classes" "$B/test-classes/com/android/tools" "$B/generated-sources/r" "$B/generated-sources/r-libs"

for f in "$B"/aar-files/*.aar; do
  d=$AARS/$(basename "$f" .aar)
  [ -d "$d" ] || { mkdir -p "$d" && (cd "$d" && unzip -qo "$f"); }
done
python3 "$TOP/tools/aar-res-fix.py" "$AARS"

args=() pkgs=()
for d in "$AARS"/*/; do
  [ -f "$d/classes.jar" ] && [ ! -f "$d/.unzipped" ] && { (cd "$B/classes" && unzip -qo "$d/classes.jar"); touch "$d/.unzipped"; }
  for j in "$d"/libs/*.jar; do [ -f "$j" ] && (cd "$B/classes" && unzip -qo "$j"); done
  if [ -d "$d/res" ] && [ -n "$(ls -A "$d/res")" ]; then
    args+=(-S "$d/res")
    pkgs+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)")
  fi
done
extra=$(printf '%s\n' "${pkgs[@]}" | sort -u | paste -sd: -)
rm -rf "$B/r-all" && mkdir -p "$B/r-all"
aapt package -f -m --auto-add-overlay -M "$TOP/src/main/AndroidManifest.xml" -S "$TOP/src/main/res" "${args[@]}" \
  -I "$FW" -J "$B/r-all" --extra-packages "$extra" -F "$B/resources.ap_"
python3 "$TOP/tools/r-split.py" "$B/r-all" "$B/generated-sources/r" "$B/generated-sources/r-libs" "$AARS"

cat > "$B/test-classes/com/android/tools/test_config.properties" <<P
android_resource_apk=$B/resources.ap_
android_merged_manifest=$TOP/src/main/AndroidManifest.xml
android_custom_package=com.calvato.evvaniya
P
