#!/usr/bin/env bash
# Run by Maven (exec-maven-plugin, generate-sources): unpacks the AARs that maven-dependency-plugin
# copied to target/aar-files/{main,test}, puts their classes on the class path (target/classes,
# test-only AARs into target/test-classes), links src/main/res with the AARs' res by Debian's aapt
# (R.java into target/generated-sources/r, target/resources.ap_) and writes Robolectric's
# test_config.properties.
# usage: android-res.sh BASEDIR TARGETDIR
set -euo pipefail
base=$(cd "$1" && pwd)
target=$2
mkdir -p "$target"
target=$(cd "$target" && pwd)
framework=/usr/share/android-framework-res/framework-res.apk
manifest=$base/src/main/AndroidManifest.xml
unpacked=$target/aar-unpacked
rm -rf "$unpacked" "$target/generated-sources/r"
mkdir -p "$unpacked/main" "$unpacked/test" "$target/classes" "$target/test-classes" "$target/generated-sources/r"

# unpack one AAR into $unpacked/$2 and its jars into $3
unpack() {
  local aar=$1 dir=$unpacked/$2/$(basename "$1" .aar) out=$3 jar
  mkdir -p "$dir"
  unzip -q -o "$aar" -d "$dir"
  for jar in "$dir"/classes.jar "$dir"/libs/*.jar; do
    [ -f "$jar" ] && unzip -q -o "$jar" -d "$out"
  done
  return 0
}

res_args=()
packages=()
[ -d "$base/src/main/res" ] && res_args+=(-S "$base/src/main/res")
for aar in "$target"/aar-files/main/*.aar; do
  [ -f "$aar" ] || continue
  unpack "$aar" main "$target/classes"
  dir=$unpacked/main/$(basename "$aar" .aar)
  pkg=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -n1)
  if [ -d "$dir/res" ] && [ -n "$(ls -A "$dir/res")" ]; then
    # aapt 1 does not know aapt2's short <id name="x"/>
    find "$dir/res" -path '*/values*' -name '*.xml' -exec sed -i 's/<id name="\([^"]*\)"\s*\/>/<item type="id" name="\1"\/>/g' {} +
    res_args+=(-S "$dir/res")
  fi
  # an R class for every library whose code may read its R (it has res or a non-empty R.txt)
  if [ -n "$pkg" ] && { [ -d "$dir/res" ] || [ -s "$dir/R.txt" ]; }; then packages+=("$pkg"); fi
done
for aar in "$target"/aar-files/test/*.aar; do
  [ -f "$aar" ] || continue
  [ -f "$target/aar-files/main/$(basename "$aar")" ] && continue
  unpack "$aar" test "$target/test-classes"
done
# a jar's module descriptor would turn the app's classes into a module
rm -f "$target/classes/module-info.class" "$target/test-classes/module-info.class"

extra=$(IFS=:; echo "${packages[*]}")
aapt package -f -m --auto-add-overlay --no-version-vectors \
  -M "$manifest" -I "$framework" "${res_args[@]}" \
  ${extra:+--extra-packages "$extra"} \
  -J "$target/generated-sources/r" -F "$target/resources.ap_"

mkdir -p "$target/test-classes/com/android/tools"
cat > "$target/test-classes/com/android/tools/test_config.properties" <<PROPS
android_merged_manifest=$manifest
android_resource_apk=$target/resources.ap_
android_custom_package=app.v3.obc
PROPS
