#!/usr/bin/env bash
# Unpacks the AAR libraries' classes into target/classes and links the app's and the libraries' resources with aapt.
set -euo pipefail
cd "$(dirname "$0")/.."
FRAMEWORK=/usr/share/android-framework-res/framework-res.apk
mkdir -p target/classes target/generated-sources/r target/test-classes/com/android/tools
res=(-S src/main/res); pkgs=()
for a in target/aar/*.aar; do
  d=target/aar/$(basename "$a" .aar); rm -rf "$d"; unzip -qo "$a" -d "$d"
  [ -f "$d/classes.jar" ] && unzip -qo "$d/classes.jar" -d target/classes -x 'META-INF/*'
  # Debian's aapt refuses a format on a framework attribute that a library's styleable redeclares
  if [ -f "$d/res/values/values.xml" ]; then sed -i 's/<attr format="[^"]*" name="android:/<attr name="android:/g' "$d/res/values/values.xml"; fi
  [ -d "$d/res" ] && res+=(-S "$d/res")
  pkgs+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)")
done
for a in target/test-aar/*.aar; do unzip -qo "$a" classes.jar -d target/test-aar/x && unzip -qo target/test-aar/x/classes.jar -d target/test-aar/classes && rm -rf target/test-aar/x; done
extra=$(IFS=:; echo "${pkgs[*]}")
aapt package -f -m --auto-add-overlay --no-version-vectors -J target/generated-sources/r -M src/main/AndroidManifest.xml \
  "${res[@]}" -A src/main/assets -I "$FRAMEWORK" --extra-packages "$extra" -F target/resources.ap_
printf 'android_resource_apk=%s\nandroid_merged_manifest=%s\n' "$PWD/target/resources.ap_" "$PWD/src/main/AndroidManifest.xml" \
  > target/test-classes/com/android/tools/test_config.properties
