#!/usr/bin/env bash
# Unpacks the support-library AARs (classes into target/classes, res/ for aapt) and runs aapt,
# which writes R.java for the app and each library package, and the resource package that
# Robolectric loads.
set -euo pipefail
base="$1"; target="$2"; framework="$3"
aars="$target/aar"; out="$target/aar-unpacked"; rdir="$target/generated-sources/r"
mkdir -p "$out" "$target/classes" "$rdir"
res_args=(); packages=()
for aar in "$aars"/*.aar; do
  name=$(basename "$aar" .aar)
  dir="$out/$name"
  if [ ! -d "$dir" ]; then
    mkdir -p "$dir" && unzip -q -o "$aar" -d "$dir"
  fi
  if [ -f "$dir/classes.jar" ]; then
    unzip -q -o "$dir/classes.jar" -d "$target/classes" -x 'META-INF/*' || [ $? -eq 11 ]
  fi
  if [ -d "$dir/res" ] && [ -n "$(ls -A "$dir/res")" ]; then
    res_args+=(-S "$dir/res")
    packages+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -1)")
  fi
done
extra=$(IFS=:; echo "${packages[*]}")
aapt package -f -m --auto-add-overlay -M "$base/src/main/AndroidManifest.xml" -S "$base/src/main/res" \
  "${res_args[@]}" -I "$framework" -J "$rdir" -F "$target/resources.ap_" --extra-packages "$extra"
