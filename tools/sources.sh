#!/usr/bin/env bash
# Run by exec-maven-plugin in generate-sources (see pom.xml): copies src/main/java to target/main-src,
# leaving out each first-commit file named in tools/left-out.txt (a path under src/main/java, then
# "  # why"). The list only shrinks; the README's "Left out" section reads the same file.
set -euo pipefail
BASE="${1:?basedir}"; OUT="${2:?build dir}"
rm -rf "$OUT/main-src"; mkdir -p "$OUT"
cp -r "$BASE/src/main/java" "$OUT/main-src"
# src/ad/activity/*.java declare package ad.activity; Kotlin resolves Java classes by folder, so they go beside ad/activity.
if [ -d "$OUT/main-src/src/ad/activity" ]; then mv "$OUT/main-src/src/ad/activity/"*.java "$OUT/main-src/ad/activity/" 2>/dev/null || true; fi
sed -e 's/[[:space:]]*#.*//' -e '/^[[:space:]]*$/d' "$BASE/tools/left-out.txt" | while read -r f; do
  rm -f "$OUT/main-src/$f"
done
