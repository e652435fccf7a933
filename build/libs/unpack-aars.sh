#!/bin/bash
# Takes each AAR in $1/aars apart: classes.jar and libs/*.jar into $1/classes (this module's jar),
# res/ into $1/aar-res/<name>/res and the AAR's package name into $1/aar-res/<name>/package.
set -e
target="$1"
rm -rf "$target/aar-res" "$target/aar-tmp"
mkdir -p "$target/classes" "$target/aar-res"
for aar in "$target"/aars/*.aar; do
  name=$(basename "$aar" .aar)
  tmp="$target/aar-tmp/$name"
  mkdir -p "$tmp"
  unzip -q -o "$aar" -d "$tmp"
  for jar in "$tmp"/classes.jar "$tmp"/libs/*.jar; do
    [ -f "$jar" ] && unzip -qq -o "$jar" -d "$target/classes"
  done
  pkg=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$tmp/AndroidManifest.xml" | head -1)
  if [ -d "$tmp/res" ] && [ -n "$(ls -A "$tmp/res")" ]; then
    mkdir -p "$target/aar-res/$name"
    cp -r "$tmp/res" "$target/aar-res/$name/res"
    echo "$pkg" > "$target/aar-res/$name/package"
  fi
done
rm -rf "$target/aar-tmp" "$target/classes/module-info.class" "$target/classes/META-INF/MANIFEST.MF"
python3 "$(dirname "$0")/fix-res.py" "$target/aar-res"
