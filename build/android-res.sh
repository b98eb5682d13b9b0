#!/usr/bin/env bash
# Run by Maven (exec-maven-plugin, generate-sources):  android-res.sh <basedir> <builddir>
# Takes the AARs Maven resolved (target/aars.txt, target/aars-main.txt, written by
# dependency:build-classpath) and makes:
#   - their classes.jar (and libs/*.jar) unzipped into target/classes (test-only AARs,
#     e.g. androidx.test:monitor, into target/test-classes): on every class path;
#   - R.java for the app (from aapt) and for each library package (its own R.txt symbols with
#     the ids aapt gave them: r-from-txt.awk) in target/generated-sources/r;
#   - target/resources.ap_: app + library resources compiled by Debian's aapt (v1)
#     against framework-res.apk; Robolectric loads it (see test_config.properties).
set -euo pipefail
base=$1 out=$2
fw=${ANDROID_FRAMEWORK_RES:-/usr/share/android-framework-res/framework-res.apk}
command -v aapt >/dev/null || { echo "aapt missing: apt-get install aapt android-framework-res" >&2; exit 1; }
[ -f "$fw" ] || { echo "$fw missing: apt-get install android-framework-res" >&2; exit 1; }

aars=$out/aars gen=$out/generated-sources/r
rm -rf "$aars" "$gen"; mkdir -p "$aars" "$gen" "$out/classes" "$out/test-classes"
IFS=: read -r -a list < "$out/aars.txt" || true   # no final newline
main=":$(cat "$out/aars-main.txt"):"
res=() pkgs=()

# aapt v1 cannot read some things AARs carry now; rewrite the unpacked copy ($1 = res dir)
fix_res() {
  # qualifiers -v30 and up: they need a newer framework than aapt links against
  find "$1" -maxdepth 1 -type d -regextype egrep -regex '.*-v(3[0-9]|[4-9][0-9])(-.*)?' -exec rm -rf {} +
  # <macro> (aapt2 only; material >= 1.7): inline every @macro/x, drop the definitions
  local m=$1/../macros.sed
  grep -rhoE '<macro name="[^"]+">[^<]*</macro>' "$1" \
    | sed -E 's%<macro name="([^"]+)">([^<]*)</macro>%s#@macro/\1([^a-zA-Z0-9_.]|$)#\2\\1#g%' > "$m" || true
  if [ -s "$m" ]; then
    echo 's#<macro name="[^"]+">[^<]*</macro>##g' >> "$m"
    find "$1" -name '*.xml' -exec sed -i -E -f "$m" {} +
  fi
  # android:lStar (API 31, core >= 1.7): a local attr keeps R.styleable.ColorStateListItem_android_lStar;
  # <dimen>30%</dimen> -> fraction item; <id name=x/> -> <item type=id>;
  # <attr format=.. name="android:x"/> in a styleable -> no format (aapt v1: "already defined")
  find "$1" -name '*.xml' -exec sed -i -E \
    -e 's#<attr name="android:lStar"/>#<attr name="android_lStar" format="float"/>#g' \
    -e 's# android:lStar="[^"]*"##g' \
    -e 's#<dimen name="([^"]+)">([0-9.]+%)</dimen>#<item name="\1" type="dimen" format="fraction">\2</item>#g' \
    -e 's#<id name="([^"]+)"/>#<item type="id" name="\1"/>#g' \
    -e 's#<attr format="[^"]*" name="(android:[^"]+)"#<attr name="\1"#g' \
    -e 's#<attr name="(android:[^"]+)" format="[^"]*"#<attr name="\1"#g' {} +
}

for aar in "${list[@]}"; do
  d=$aars/$(basename "$aar" .aar)
  unzip -qo "$aar" -d "$d"
  dest=$out/test-classes; [[ $main == *":$aar:"* ]] && dest=$out/classes
  for jar in "$d"/classes.jar "$d"/libs/*.jar; do
    if [ -f "$jar" ]; then unzip -qo "$jar" -d "$dest"; fi
  done
  if [ -d "$d/res" ]; then
    fix_res "$d/res"
    if [ -s "$d/R.txt" ]; then   # declare ids up front: aapt v1 rejects a forward @id/x in a layout
      mkdir -p "$d/res/values"
      { echo '<resources>'
        awk '$2 == "id" { print "  <item type=\"id\" name=\"" $3 "\"/>" }' "$d/R.txt"
        echo '</resources>'; } > "$d/res/values/ids_from_r_txt.xml"
    fi
    res+=(-S "$d/res")
  fi
  if [ -s "$d/R.txt" ]; then   # this library's code reads <its package>.R
    pkgs+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -n1)=$d/R.txt")
  fi
done
assets=(); [ -d "$base/src/main/assets" ] && assets=(-A "$base/src/main/assets")

# one aapt run: app res first (wins), library res as overlays; target/R.txt = every symbol and its id
aapt package -f -m --auto-add-overlay --no-version-vectors \
  -M "$base/src/main/AndroidManifest.xml" -S "$base/src/main/res" "${res[@]}" "${assets[@]}" \
  -I "$fw" -J "$gen" --output-text-symbols "$out" -F "$out/resources.ap_"
for p in "${pkgs[@]}"; do
  pkg=${p%%=*}; mkdir -p "$gen/${pkg//.//}"
  awk -v pkg="$pkg" -f "$base/build/r-from-txt.awk" "$out/R.txt" "${p#*=}" > "$gen/${pkg//.//}/R.java"
done
# library R classes the code reads under packages of SDKs that are not dependencies here: the app's R
# under those names (in a non-namespaced build every R class has the app's ids)
for pkg in com.kika.modulesystem com.bralerix.plugin com.applovin.sdk com.mbridge.msdk com.mbridge.msdk.reward \
           com.applovin.mediation.adapters.google com.applovin.mediation.adapters.facebook; do
  mkdir -p "$gen/${pkg//.//}"
  sed "s/^package .*;/package $pkg;/" "$gen/com/ikeyboard/theme/blue/paris/butterfly/R.java" > "$gen/${pkg//.//}/R.java"
done
echo "android-res: ${#list[@]} AARs, R for $(find "$gen" -name R.java | wc -l) packages"
