#!/usr/bin/env bash
# Stages the build list (build-list.txt) into target/build-src as links, the generated R beside
# it, so that Kotlin and javac compile one list: the committed R.java files stay out (aapt makes R),
# as does each line that starts with "!".
set -euo pipefail
cd "$(dirname "$0")/.."
dst=target/build-src
rm -rf "$dst"; mkdir -p "$dst"
mapfile -t lines < <(grep -v '^\s*\(#\|$\)' build-list.txt)
skip=(); for l in "${lines[@]}"; do [[ $l == !* ]] && skip+=("${l#!}"); done
for l in "${lines[@]}"; do
  [[ $l == !* ]] && continue
  while IFS= read -r f; do
    for s in "${skip[@]}"; do [[ $f == "$s" || $f == "$s"/* ]] && continue 2; done
    rel=${f#src/main/java/}; rel=${rel#stubs/src/main/java/}
    [[ $f == src/main/java/* && ${rel##*/} == R.java ]] && continue
    [ -e "$dst/$rel" ] && { echo "twice in the build: $rel" >&2; exit 1; }
    mkdir -p "$dst/$(dirname "$rel")"; ln -s "$PWD/$f" "$dst/$rel"
  done < <(find "$l" -type f \( -name '*.kt' -o -name '*.java' \) | sort)
done
cp -r target/generated-sources/r/. "$dst/"
echo "staged $(find "$dst" -type l | wc -l) source files of the build list"
