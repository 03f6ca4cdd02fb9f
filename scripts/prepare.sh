#!/usr/bin/env bash
# Takes the Android libraries apart before the main build (Maven puts no AAR on a class path):
# copies them (scripts/aars.pom.xml), merges the classes of every AAR and jar into
# target/android-libs/android-libs.jar, and leaves each AAR's res/ and package name under
# target/android-libs/res/<name> for scripts/aapt.sh.
set -euo pipefail
cd "$(dirname "$0")/.."
out=target/android-libs
rm -rf "$out"
mvn -q -B -f scripts/aars.pom.xml package
mkdir -p "$out/classes" "$out/res"
for lib in "$out"/dl/*; do
  name=$(basename "$lib"); name=${name%.*}
  case "$lib" in
    *.jar) (cd "$out/classes" && unzip -qo "../dl/$(basename "$lib")") ;;
    *.aar)
      tmp="$out/x/$name"; mkdir -p "$tmp"; unzip -qo "$lib" -d "$tmp"
      for jar in "$tmp"/classes.jar "$tmp"/libs/*.jar; do
        [ -f "$jar" ] && (cd "$out/classes" && unzip -qo "$OLDPWD/$jar")
      done
      if [ -d "$tmp/res" ] && [ -n "$(ls -A "$tmp/res")" ]; then
        mv "$tmp/res" "$out/res/$name"
        # aapt 1 reads <item type="id" name="x"/>, not the newer <id name="x"/>
        find "$out/res/$name" -path '*values*' -name '*.xml' -exec sed -i -E 's#<id name="([^"]+)"\s*/>#<item type="id" name="\1"/>#g' {} +
        sed -n 's/.*package="\([^"]*\)".*/\1/p' "$tmp/AndroidManifest.xml" | head -1 > "$out/res/$name.package"
      fi ;;
  esac
done
rm -rf "$out/x"
rm -f "$out"/classes/META-INF/MANIFEST.MF "$out"/classes/META-INF/*.SF "$out"/classes/META-INF/*.RSA
(cd "$out/classes" && jar cf ../android-libs.jar .)
rm -rf "$out/classes"
echo "android libraries ready: $out/android-libs.jar, $(ls "$out/res" | grep -vc '\.package$') resource folders"
