#!/usr/bin/env bash
# Runs before compiling the app (from the app module's directory):
# 1. copies the files and folders that sources.list names from ../src/main/java to target/listed-src,
#    and ../stubs/app-side (stand-ins that call back the app's own types, so they build with it);
# 2. links ../src/main/res with every AAR's res by Debian's aapt against the API 29 framework,
#    writing R for the manifest's package, the AARs' packages and the packages in r-packages,
#    and target/resources.ap_ that Robolectric reads (see src/test/resources).
set -euo pipefail
cd "$(dirname "$0")"
src=../src/main/java
out=target/listed-src
rm -rf "$out" target/generated-sources/r
mkdir -p "$out" target/generated-sources/r
grep -vE '^\s*(#|$)' sources.list | while read -r entry; do
  (cd "$src" && cp -r --parents "$entry" "../../../app/$out/")
done
cp -r ../stubs/app-side/. "$out/"
libres=../libs/target/aar-res
args=()
for d in "$libres"/*/res; do args+=(-S "$d"); done
packages=$( (cat "$libres/packages"; grep -vE '^\s*(#|$)' r-packages) | sort -u | paste -sd: -)
aapt package -f -m --auto-add-overlay --no-version-vectors \
  -M ../src/main/AndroidManifest.xml -S ../src/main/res "${args[@]}" \
  $( [ -d ../src/main/assets ] && echo -A ../src/main/assets ) \
  -I /usr/share/android-framework-res/framework-res.apk \
  --extra-packages "$packages" \
  -J target/generated-sources/r -F target/resources.ap_
