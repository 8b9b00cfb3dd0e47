#!/bin/bash
# Copy the app's sources ($1) to $3, less the files listed in $2 (not-in-build.txt: a path under
# src/main/java, a tab, and why it is not yet in the build). The build compiles the copy.
# $4 (stubs/pending): placeholders for classes another part brings in; each is copied only while the
# same path is absent from the copy.
set -euo pipefail
src=$(realpath "$1"); list=$2; out=$3; pending=${4:-}
rm -rf "$out"; mkdir -p "$out"
(cd "$src" && find . -type f \( -name '*.java' -o -name '*.kt' \) | sed 's#^\./##' | sort) > "$out.all"
cut -f1 "$list" | sed 's#^src/main/java/##' | sort -u > "$out.excluded"
comm -23 "$out.all" "$out.excluded" > "$out.included"
(cd "$src" && tar cf - -T "$out.included") | (cd "$out" && tar xf -)
if [ -n "$pending" ] && [ -d "$pending" ]; then
  (cd "$pending" && find . -type f | sed 's#^\./##') | while read -r f; do
    [ -e "$out/$f" ] || { mkdir -p "$(dirname "$out/$f")"; cp "$pending/$f" "$out/$f"; echo "placeholder: $f"; }
  done
fi
echo "sources in the build: $(wc -l < "$out.included") of $(wc -l < "$out.all")"
