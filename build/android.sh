#!/usr/bin/env bash
# Build step run by Maven (initialize): unpacks the AAR libraries that maven-dependency-plugin
# copied to target/aar, puts their classes into target/classes, links the app's resources with
# theirs through Debian's aapt against framework-res.apk, writes the libraries' R classes, and
# tells Robolectric where the packaged resources and the manifest are.
set -euo pipefail
shopt -s nullglob
base=$(cd "$(dirname "$0")/.." && pwd)
target="$base/target"
framework=/usr/share/android-framework-res/framework-res.apk
unpacked="$target/aar-unpacked"
mkdir -p "$target/classes" "$unpacked"

stamp="$target/aar-unpacked.stamp"
if [ ! -f "$stamp" ] || [ -n "$(find "$target/aar" -newer "$stamp" -name '*.aar' | head -1)" ]; then
  rm -rf "$unpacked"; mkdir -p "$unpacked"
  for aar in "$target"/aar/*.aar; do
    name=$(basename "$aar" .aar)
    dir="$unpacked/$name"
    mkdir -p "$dir"
    unzip -q -o "$aar" -d "$dir" 'classes.jar' 'libs/*' 'res/*' 'AndroidManifest.xml' 'R.txt' 2>/dev/null || true
    for jar in "$dir"/classes.jar "$dir"/libs/*.jar; do
      [ -f "$jar" ] && unzip -q -o "$jar" -x 'META-INF/MANIFEST.MF' -d "$target/classes"
    done
  done
  # aapt v1 takes neither <id name=".."/> tags nor a format given again for an android: attr
  # inside a declare-styleable; it also wants ids that layouts use before they declare them.
  find "$unpacked" -path '*/res/values*/*.xml' -print0 | xargs -0 -r sed -i -E \
    -e 's#<id name="([^"]+)"\s*/>#<item type="id" name="\1"/>#g' \
    -e 's#(<attr name="android:[A-Za-z_]+") format="[^"]*"#\1#g' \
    -e 's#<attr format="[^"]*" (name="android:[A-Za-z_]+")#<attr \1#g'
  ids="$unpacked/zz-forward-ids/res/values"
  mkdir -p "$ids"
  { echo '<resources>'
    grep -rhoE '@id/[A-Za-z0-9_]+' "$unpacked"/*/res/layout* | sort -u | sed -E 's#@id/(.*)#<item type="id" name="\1"/>#'
    echo '</resources>'; } > "$ids/ids.xml"
  touch "$stamp"
fi

# The resources of each library that has any, after the app's own, which win.
resdirs=(-S "$base/src/main/res")
packages=()
for dir in "$unpacked"/*/; do
  if [ -d "$dir/res" ] && [ -n "$(ls -A "$dir/res")" ]; then resdirs+=(-S "$dir/res"); fi
  if [ -s "$dir/R.txt" ] && [ -f "$dir/AndroidManifest.xml" ]; then
    packages+=("$(sed -n -E 's/.*package="([^"]+)".*/\1/p' "$dir/AndroidManifest.xml" | head -1)")
  fi
done
extra=$(printf '%s\n' "${packages[@]}" | sort -u | paste -sd: -)

gen="$target/r-gen"
rm -rf "$gen"; mkdir -p "$gen" "$target/generated-sources/r"
aapt package -f --auto-add-overlay --no-version-vectors \
  -M "$base/src/main/AndroidManifest.xml" "${resdirs[@]}" -I "$framework" \
  -F "$target/resources.ap_" -m -J "$gen" --extra-packages "$extra" \
  --output-text-symbols "$gen"
# The committed R.java is the app's R: only the libraries' R classes become sources.
rm -rf "$gen/com/synolix/hadirbjw"
rm -rf "$target/generated-sources/r"; cp -r "$gen" "$target/generated-sources/r"
find "$target/generated-sources/r" -type f ! -name 'R.java' -delete

config="$target/test-classes/com/android/tools"
mkdir -p "$config"
cat > "$config/test_config.properties" <<PROPS
android_merged_manifest=$base/src/main/AndroidManifest.xml
android_resource_apk=$target/resources.ap_
android_custom_package=com.synolix.hadirbjw
PROPS
