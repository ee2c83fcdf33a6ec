#!/usr/bin/env bash
# Puts every AAR's classes on the class paths and links the app's resources with Debian's aapt:
# R.java for the app and each library package, and the resource package Robolectric reads.
set -euo pipefail
framework_res="$1"
cd "$(dirname "$0")"
target=target
mkdir -p "$target/classes" "$target/test-classes" "$target/generated-sources/r"

unpack() { # $1: folder of AARs, $2: where their classes go
  for aar in "$1"/*.aar; do
    [ -e "$aar" ] || continue
    dir="$target/aar-unpacked/$(basename "$aar" .aar)"
    rm -rf "$dir" && mkdir -p "$dir"
    unzip -qo "$aar" -d "$dir"
    for jar in "$dir"/classes.jar "$dir"/libs/*.jar; do
      # META-INF is kept: Kotlin finds top-level functions through its .kotlin_module files.
      [ ! -e "$jar" ] || unzip -qqo "$jar" -d "$2"
    done
  done
}
unpack "$target/aar" "$target/classes"
unpack "$target/aar-test" "$target/test-classes"

res_args=() packages=()
for aar in "$target"/aar/*.aar; do
  dir="$target/aar-unpacked/$(basename "$aar" .aar)"
  if [ -d "$dir/res" ]; then
    # aapt v1 does not know the <id name="x"/> shorthand.
    find "$dir/res" -path '*/values*' -name '*.xml' -exec sed -i -E 's#<id name="([^"]*)"\s*/>#<item type="id" name="\1"/>#g' {} +
    res_args+=(-S "$dir/res")
  fi
  if [ -s "$dir/R.txt" ]; then
    packages+=("$(sed -n -E 's/.*package="([^"]+)".*/\1/p' "$dir/AndroidManifest.xml" | head -n 1)")
  fi
done

log="$target/aapt.log"
aapt package -f -x -M stubs/android-api31-res/AndroidManifest.xml -S stubs/android-api31-res/res \
  -I "$framework_res" -F "$target/android-api31.apk" 2>"$log" || { cat "$log" >&2; exit 1; }
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml -S src/main/res "${res_args[@]}" \
  -I "$framework_res" -I "$target/android-api31.apk" \
  --extra-packages "$(IFS=:; echo "${packages[*]}")" \
  -J "$target/generated-sources/r" -F "$target/resources.ap_" 2>"$log" || { cat "$log" >&2; exit 1; }
