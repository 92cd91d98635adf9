#!/usr/bin/env bash
# Runs in Maven's generate-sources phase (see pom.xml). Argument 1: the source paths (files or folders,
# relative to src/main/java) that the build leaves out.
# 1. Unpacks each AAR that maven-dependency-plugin copied to target/aar/{main,all}; the classes of the
#    app's AARs go to target/classes, those of the test-only AARs to target/test-classes.
# 2. Rewrites the AARs' aapt2-style values so that Debian's aapt v1 links them (shared BUILD.md).
# 3. Packages the manifest, src/main/res, src/main/assets and the AARs' res into target/resources.ap_,
#    generating the R classes; Robolectric reads that APK through test_config.properties.
# 4. Lays out src/main/java, stubs/ and the generated R classes in target/src/main for the compilers.
set -euo pipefail
cd "$(dirname "$0")/.."
T=target
EXCLUDED=${1:-}
FRAMEWORK=/usr/share/android-framework-res/framework-res.apk

rm -rf "$T/aar-x" "$T/r-gen" "$T/src/main"
mkdir -p "$T/aar-x/main" "$T/aar-x/test" "$T/classes" "$T/test-classes/com/android/tools" "$T/r-gen" "$T/src/main"

unpack() { # $1 aar file, $2 folder to unpack into, $3 classes folder
  local name; name=$(basename "$1" .aar)
  mkdir -p "$2/$name"
  unzip -qq -o "$1" -d "$2/$name"
  for jar in "$2/$name/classes.jar" "$2/$name"/libs/*.jar; do
    [ -f "$jar" ] && unzip -qq -o "$jar" -x 'META-INF/MANIFEST.MF' -d "$3"
  done
  return 0
}
for aar in "$T"/aar/main/*.aar; do unpack "$aar" "$T/aar-x/main" "$T/classes"; done
for aar in "$T"/aar/all/*.aar; do
  [ -f "$T/aar/main/$(basename "$aar")" ] || unpack "$aar" "$T/aar-x/test" "$T/test-classes"
done

# aapt v1 against the API-29 framework: ids as items, no formats on framework attrs, lStar local.
find "$T/aar-x/main" -path '*/res/values*' -name '*.xml' -print0 | xargs -0 -r sed -i -E \
  -e 's#<id name="([^"]+)"\s*/>#<item type="id" name="\1"/>#g' \
  -e 's#<attr format="[^"]*" name="android:([^"]+)"#<attr name="android:\1"#g' \
  -e 's#<attr name="android:lStar"\s*/>#<attr format="float" name="android_lStar"/>#g' \
  -e 's#<attr name="android:lStar" format="[^"]*"\s*/>#<attr format="float" name="android_lStar"/>#g'

# The manifest aapt and Robolectric read: the app's own, plus ComponentActivity for Compose tests.
sed 's#</application>#    <activity android:name="androidx.activity.ComponentActivity" android:exported="false"/>\n    </application>#' \
  src/main/AndroidManifest.xml > "$T/AndroidManifest.xml"

res_args=(-S src/main/res)
packages=()
for d in "$T"/aar-x/main/*/; do
  [ -d "$d/res" ] && res_args+=(-S "$d/res")
  if [ -s "$d/R.txt" ] && [ -f "$d/AndroidManifest.xml" ]; then
    packages+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)")
  fi
done
assets_args=()
[ -d src/main/assets ] && assets_args=(-A src/main/assets)
extra=$(IFS=:; echo "${packages[*]}")
aapt package -f -m --auto-add-overlay --non-constant-id -M "$T/AndroidManifest.xml" -I "$FRAMEWORK" \
  "${res_args[@]}" "${assets_args[@]}" -J "$T/r-gen" --extra-packages "$extra" -F "$T/resources.ap_"
# The app's and androidx.activity's R classes are hand-written in src/main/java (ids pinned by public.xml).
rm -f "$T/r-gen/com/custom/emoji/maker/R.java" "$T/r-gen/androidx/activity/R.java"

cat > "$T/test-classes/com/android/tools/test_config.properties" <<EOF
android_resource_apk=$PWD/$T/resources.ap_
android_merged_manifest=$PWD/$T/AndroidManifest.xml
android_custom_package=com.custom.emoji.maker
EOF

cp -r src/main/java/. "$T/src/main/"
cp -r "$T/r-gen/." "$T/src/main/"
for path in $EXCLUDED; do rm -rf "${T:?}/src/main/${path:?}"; done
# After the exclusions, which name paths of src/main/java: stubs/ is always compiled.
if [ -d stubs ]; then cp -r stubs/. "$T/src/main/"; fi
# TEMPORARY, until every screen is in: build/pending/<path> stands in for a left-out app file that a
# compiled one names, and only while excluded.app still names <path> (drop the folder then).
for path in $EXCLUDED; do
  if [ -f "build/pending/$path" ]; then cp "build/pending/$path" "$T/src/main/$path"; fi
done
