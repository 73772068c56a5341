#!/usr/bin/env bash
# Run by Maven (generate-sources): unpacks the AARs that maven-dependency-plugin copied into
# target/aars, puts their classes on the class paths, and links the app's resources with the
# AARs' resources through Debian's aapt into R classes and target/resources.ap_ (Robolectric's
# binary resources).
set -euo pipefail
cd "$(dirname "$0")"
T=target
FRAMEWORK=/usr/share/android-framework-res/framework-res.apk
rm -rf "$T/aar-x" "$T/generated-sources/r" "$T/assets"
mkdir -p "$T/aar-x" "$T/classes" "$T/test-classes" "$T/generated-sources/r" "$T/assets"

res_args=(-S src/main/res)
packages=""
for aar in "$T"/aars/main/*.aar; do
  d="$T/aar-x/$(basename "$aar" .aar)"
  unzip -qqo "$aar" -d "$d"
  if [ -f "$d/classes.jar" ]; then unzip -qqo "$d/classes.jar" -d "$T/classes" -x "META-INF/*"; fi
  for jar in "$d"/libs/*.jar; do
    if [ -f "$jar" ]; then unzip -qqo "$jar" -d "$T/classes" -x "META-INF/*"; fi
  done
  [ -d "$d/res" ] && res_args+=(-S "$d/res")
  if [ -s "$d/R.txt" ]; then
    pkg=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -n 1)
    packages="$packages${packages:+:}$pkg"
  fi
done
for aar in "$T"/aars/test/*.aar; do
  d="$T/aar-x/test-$(basename "$aar" .aar)"
  unzip -qqo "$aar" -d "$d"
  if [ -f "$d/classes.jar" ]; then unzip -qqo "$d/classes.jar" -d "$T/test-classes" -x "META-INF/*"; fi
done
# Copies of old versions would stay otherwise; Maven copies them again on the next build.
rm -rf "$T/aars"

cp -r src/main/assets/. "$T/assets/"
# Photo math: the English data of Debian's tesseract-ocr-eng, copied into the assets at build time.
mkdir -p "$T/assets/tessdata"
cp /usr/share/tesseract-ocr/5/tessdata/eng.traineddata "$T/assets/tessdata/"
# Skins: each folder under src/main/skin is a small resource package (manifest + res), linked by aapt
# into the assets as skins/<folder>.skin, where SkinConfigLoader and the skin manager open it.
mkdir -p "$T/assets/skins"
for skin in src/main/skin/*/; do
  aapt package -f -M "$skin/AndroidManifest.xml" -S "$skin/res" -I "$FRAMEWORK" -F "$T/assets/skins/$(basename "$skin").skin"
done
aapt package -f -m --auto-add-overlay \
  -M src/main/AndroidManifest.xml -I "$FRAMEWORK" "${res_args[@]}" -A "$T/assets" \
  -J "$T/generated-sources/r" -F "$T/resources.ap_" \
  --extra-packages "$packages:com.surmobi.permission"
