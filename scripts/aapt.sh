#!/usr/bin/env bash
# Links the app's resources with those of the Android libraries (Debian's aapt, framework-res of
# API 29) into target/android/resources.ap_, which Robolectric reads, and writes R.java for the
# app's package and for every package whose R the code reads. aapt writes R.java straight into
# -J without package folders, so it is written once and copied under each package name.
set -euo pipefail
cd "$(dirname "$0")/.."
libs=target/android-libs
[ -f "$libs/android-libs.jar" ] || { echo "run scripts/prepare.sh first" >&2; exit 1; }
out=target/android gen=target/generated-sources/r
rm -rf "$out" "$gen"; mkdir -p "$out/r" "$gen"
res=(-S src/main/res)
for d in "$libs"/res/*/; do res+=(-S "${d%/}"); done
assets=(); [ -d src/main/assets ] && assets=(-A src/main/assets)
aapt package -f --auto-add-overlay --no-version-vectors -M src/main/AndroidManifest.xml \
  -I /usr/share/android-framework-res/framework-res.apk "${res[@]}" "${assets[@]}" \
  -F "$out/resources.ap_" -J "$out/r"
r=$(find "$out/r" -name R.java | head -1)
app=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' src/main/AndroidManifest.xml | head -1)
# the packages that read R: the app's, those of the committed R.java files (left out of the build),
# each library's, and those whose R the code reads without a committed one
packages=$( { echo "$app"; cat "$libs"/res/*.package
  grep -rhs -m1 '^package ' --include=R.java src/main/java stubs/src/main/java | sed 's/package \([^; ]*\).*/\1/'
  cat scripts/r-packages.txt; } | grep -v '^#' | sort -u)
for p in $packages; do
  mkdir -p "$gen/${p//.//}"
  sed "s/^package [^;]*;/package $p;/" "$r" > "$gen/${p//.//}/R.java"
done
mkdir -p "$out/test-resources/com/android/tools"
cat > "$out/test-resources/com/android/tools/test_config.properties" <<PROPS
android_resource_apk=$PWD/$out/resources.ap_
android_merged_manifest=$PWD/src/main/AndroidManifest.xml
android_custom_package=$app
PROPS
echo "resources linked: $out/resources.ap_, R for $(echo "$packages" | wc -l) packages"
