#!/usr/bin/env bash
# Unpacks every AAR that copy-dependencies left in $1/aars: its classes.jar into $1/classes,
# its res/ into $1/aar-res/<name>/res (with the fix-ups aapt v1 needs), and writes the Java
# packages of the AARs that carry resources to $1/aar-res/packages.
set -euo pipefail
target=$1
rm -rf "$target/aar-res" "$target/aar-tmp"
mkdir -p "$target/classes" "$target/aar-res"
: > "$target/aar-res/packages"
for aar in "$target"/aars/*.aar; do
  name=$(basename "$aar" .aar)
  tmp="$target/aar-tmp/$name"
  mkdir -p "$tmp"
  unzip -q -o "$aar" -d "$tmp"
  if [ -f "$tmp/classes.jar" ]; then
    unzip -q -o "$tmp/classes.jar" -d "$target/classes" -x 'META-INF/*'
    # Kotlin finds the top-level functions of Kotlin AARs (core-ktx extensions...) through these.
    unzip -q -o "$tmp/classes.jar" 'META-INF/*.kotlin_module' -d "$target/classes" 2>/dev/null || true
  fi
  if [ -d "$tmp/res" ] && [ -n "$(ls -A "$tmp/res")" ]; then
    mkdir -p "$target/aar-res/$name"
    cp -r "$tmp/res" "$target/aar-res/$name/res"
    sed -n 's/.*package="\([^"]*\)".*/\1/p' "$tmp/AndroidManifest.xml" | head -1 >> "$target/aar-res/packages"
  fi
done
# aapt v1 fix-ups: <id name> in values, android: attrs redeclared with a format, forward @id refs.
find "$target/aar-res" -path '*/values*/*.xml' -exec sed -i -E \
  -e 's#<id name="([^"]*)"\s*/>#<item type="id" name="\1"/>#g' \
  -e 's#<attr format="[^"]*" name="(android:[A-Za-z]+)"\s*/>#<attr name="\1"/>#g' {} +
find "$target/aar-res" -path '*/layout*/*.xml' -exec sed -i -E 's#"@id/#"@+id/#g' {} +
rm -rf "$target/aar-tmp"
