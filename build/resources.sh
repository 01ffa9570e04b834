#!/usr/bin/env bash
# Unpacks the .aar libraries (their classes reach javac and Robolectric as plain classes) and runs
# Debian's aapt to make R and the resource package (target/resources.ap_) that Robolectric loads.
set -euo pipefail
cd "$(dirname "$0")/.."
T=target
FRAMEWORK=/usr/share/android-framework-res/framework-res.apk
mkdir -p $T/aar/unpacked $T/classes $T/test-classes/com/android/tools $T/generated-sources/r
res_args=() packages=()
unpack() { # aar, classes dir
  local aar=$1 out=$T/aar/unpacked/$(basename "$1" .aar)
  if [ ! -f "$out.done" ]; then
    rm -rf "$out" && mkdir -p "$out" && unzip -qo "$aar" -d "$out"
    for jar in "$out"/classes.jar "$out"/libs/*.jar; do
      if [ -f "$jar" ]; then unzip -qo "$jar" -d "$2"; fi
    done
    # aapt v1 rejects <id name="x"/> in values files.
    [ -d "$out/res" ] && find "$out/res" -name '*.xml' -path '*values*' \
      -exec sed -i -E 's#<id name="([^"]*)"\s*/>#<item type="id" name="\1"/>#g' {} +
    touch "$out.done"
  fi
  if [ -d "$out/res" ] && [ -n "$(ls -A "$out/res")" ]; then
    res_args+=(-S "$out/res")
    packages+=("$(sed -nE 's/.*package="([^"]+)".*/\1/p' "$out/AndroidManifest.xml" | head -1)")
  fi
}
for aar in $T/aar/main/*.aar; do unpack "$aar" $T/classes; done
for aar in $T/aar/test/*.aar; do
  [ -f "$T/aar/main/$(basename "$aar")" ] || unpack "$aar" $T/test-classes
done
# Written aside and moved in, so a build running beside this one never reads half a file.
tmp=$(mktemp -d $T/aapt.XXXXXX)
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml -S src/main/res "${res_args[@]}" \
  -A src/main/assets -I $FRAMEWORK -J "$tmp" \
  --extra-packages "$(IFS=:; echo "${packages[*]}")" -F "$tmp/resources.ap_"
mv -f "$tmp/resources.ap_" $T/resources.ap_
(cd "$tmp" && find . -name R.java) | while read -r r; do
  mkdir -p "$(dirname "$T/generated-sources/r/$r")"
  cmp -s "$tmp/$r" "$T/generated-sources/r/$r" || mv -f "$tmp/$r" "$T/generated-sources/r/$r"
done
rm -rf "$tmp"
cat > $T/test-classes/com/android/tools/test_config.properties <<PROPS
android_merged_manifest=$PWD/src/main/AndroidManifest.xml
android_resource_apk=$PWD/$T/resources.ap_
android_custom_package=com.evveto.trading.library
PROPS
