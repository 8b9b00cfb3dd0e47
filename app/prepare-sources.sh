#!/bin/bash
# Copy the app's sources ($1) to $3, less the files listed in $2 (not-in-build.txt: a path under
# src/main/java, a tab, and why it is not yet in the build). The build compiles the copy.
set -euo pipefail
src=$(realpath "$1"); list=$2; out=$3
rm -rf "$out"; mkdir -p "$out"
(cd "$src" && find . -type f \( -name '*.java' -o -name '*.kt' \) | sed 's#^\./##' | sort) > "$out.all"
cut -f1 "$list" | sed 's#^src/main/java/##' | sort -u > "$out.excluded"
comm -23 "$out.all" "$out.excluded" > "$out.included"
(cd "$src" && tar cf - -T "$out.included") | (cd "$out" && tar xf -)
echo "sources in the build: $(wc -l < "$out.included") of $(wc -l < "$out.all")"
