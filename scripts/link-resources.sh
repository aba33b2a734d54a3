#!/usr/bin/env bash
# Build step, run by Maven: puts the library AARs' classes on the class path (target/classes) and links
# the app's resources together with theirs through Debian's aapt, writing one R class per library package.
set -euo pipefail
framework=$1
t=target
rm -rf "$t/aar" "$t/generated-sources/r" "$t/assets"
mkdir -p "$t/aar" "$t/classes" "$t/generated-sources/r" "$t/assets"
res=() packages=()
for aar in "$t"/aars/*.aar; do
  d="$t/aar/$(basename "$aar" .aar)"
  unzip -qo "$aar" -d "$d"
  for jar in "$d"/classes.jar "$d"/libs/*.jar; do
    [ -f "$jar" ] && unzip -qo "$jar" -d "$t/classes"
  done
  if [ -d "$d/res" ] && [ -s "$d/R.txt" ]; then
    # aapt v1 knows neither the <id name=.../> shorthand nor android:lStar (API 31).
    find "$d/res" -name '*.xml' -exec sed -i -E \
      -e 's#<id name="([^"]*)"\s*/>#<item name="\1" type="id"/>#g' \
      -e 's#<attr name="android:lStar"\s*/>##g' -e 's# android:lStar="[^"]*"##g' {} +
    res+=(-S "$d/res")
    packages+=("$(sed -nE 's/.*package="([^"]+)".*/\1/p' "$d/AndroidManifest.xml" | head -n1)")
  fi
done
extra=$(printf '%s\n' "${packages[@]}" | sort -u | paste -sd:)
aapt package -f -m --auto-add-overlay --non-constant-id -M src/main/AndroidManifest.xml -S src/main/res "${res[@]}" \
  -I "$framework" -J "$t/generated-sources/r" -F "$t/resources.ap_" --extra-packages "$extra"
# The app's own R is the committed one.
rm -rf "$t/generated-sources/r/com/ralreza"
# Library bytecode still reads the dropped attribute's index: give it that of the app attribute lStar.
sed -i -E 's/(public static int ColorStateListItem_lStar = ([0-9]+);)/\1 public static int ColorStateListItem_android_lStar = \2;/' \
  "$t/generated-sources/r/androidx/core/R.java"
