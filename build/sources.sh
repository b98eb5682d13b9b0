#!/usr/bin/env bash
# Run by Maven (exec-maven-plugin, generate-sources):  sources.sh <basedir> <builddir>
# Copies the compile set into <builddir>/src-main: every .java/.kt file of src/main/java and stubs/
# less the paths listed in excluded-sources.txt (one path per line, '# why' after it), so that
# kotlinc and javac see the same set. EXCLUDED=<file> reads another list (to try files in a side build).
set -euo pipefail
base=$1 out=$2
dest=$out/src-main
rm -rf "$dest"; mkdir -p "$dest"
cd "$base"
sed -e 's/#.*//' -e 's/[[:space:]]*$//' -e '/^$/d' "${EXCLUDED:-excluded-sources.txt}" | sort -u > "$out/excluded.lst"
for root in src/main/java stubs; do
  [ -d "$root" ] || continue
  find "$root" -type f \( -name '*.java' -o -name '*.kt' \) | sort | comm -23 - "$out/excluded.lst" |
    while read -r f; do mkdir -p "$dest/$(dirname "${f#$root/}")"; cp -p "$f" "$dest/${f#$root/}"; done
done
echo "sources: $(find "$dest" -type f | wc -l) files compiled, $(wc -l < "$out/excluded.lst") left out"
