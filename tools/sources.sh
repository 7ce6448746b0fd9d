#!/usr/bin/env bash
# Run by exec-maven-plugin in generate-sources (see pom.xml): copies src/main/java to target/main-src,
# leaving out each first-commit file named in tools/left-out.txt (a path under src/main/java, then
# "  # why"). The list only shrinks; the README's "Left out" section reads the same file.
set -euo pipefail
BASE="${1:?basedir}"; OUT="${2:?build dir}"
rm -rf "$OUT/main-src"; mkdir -p "$OUT"
cp -r "$BASE/src/main/java" "$OUT/main-src"
sed -e 's/[[:space:]]*#.*//' -e '/^[[:space:]]*$/d' "$BASE/tools/left-out.txt" | while read -r f; do
  rm -f "$OUT/main-src/$f"
done
