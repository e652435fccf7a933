#!/bin/bash
# Build step of build/app/pom.xml (generate-sources).
# 1. Copies src/main/java to target/built-sources, less the files that build/not-built.txt lists.
# 2. Runs Debian's aapt2 over src/main/res and the libraries' resources (build/libs): R for the app
#    package, for `app` and com.jingle.surprise (the same table) and for each library package; and the
#    resource package with the manifest and the test_config.properties that Robolectric loads.
set -e
root="$1"; target="$2"; aarres="$3"
src="$target/built-sources"
rm -rf "$src"; mkdir -p "$src"
cp -r "$root/src/main/java/." "$src/"
grep -v '^\s*\(#\|$\)' "$root/build/not-built.txt" | awk '{print $1}' | while read -r f; do
  if [ -e "$src/$f" ]; then rm -rf "${src:?}/$f"; else echo "not-built.txt names a missing file: $f" >&2; exit 1; fi
done

gen="$target/generated-sources/r"; out="$target/robolectric"
rm -rf "$gen" "$out"; mkdir -p "$gen" "$out/com/android/tools" "$out/assets"
# Debian's aapt2 (from its aapt package): unlike aapt 1 it lets attr take type 04, so the type ids follow the
# first commit's standard order. Each resource folder is compiled, then linked; the libraries are overlays in
# reverse order and the app's own folder last, so the app's resources win, as aapt 1's first -S did.
aapt2=/usr/lib/android-sdk/build-tools/debian/aapt2
flat="$target/compiled-res"; rm -rf "$flat"; mkdir -p "$flat"
pkgs="app:com.jingle.surprise"; overlays=()
for d in "$aarres"/*/; do
  n=$(basename "$d"); "$aapt2" compile --dir "$d/res" -o "$flat/$n.zip"; overlays=(-R "$flat/$n.zip" "${overlays[@]}")
  p=$(cat "$d/package"); [ -n "$p" ] && pkgs="$pkgs:$p"
done
"$aapt2" compile --dir "$root/src/main/res" -o "$flat/app.zip"
"$aapt2" link --auto-add-overlay --no-version-vectors --manifest "$root/src/main/AndroidManifest.xml" \
  -I /usr/share/android-framework-res/framework-res.apk "${overlays[@]}" -R "$flat/app.zip" \
  --extra-packages "$pkgs" --java "$gen" -o "$out/resources.ap_" 2> >(grep -v "generated id 'android:id" >&2)
# android:lStar is API 31, past framework-res.apk: androidx.core reads the lStar of its own instead.
find "$gen" -name R.java -exec sed -i 's/^\(\s*\)\(public static \(final \)\?int ColorStateListItem_lStar\b.*\)$/\1\2\n\1public static final int ColorStateListItem_android_lStar = ColorStateListItem_lStar;/' {} +
cat > "$out/com/android/tools/test_config.properties" <<PROPS
android_merged_manifest=$root/src/main/AndroidManifest.xml
android_resource_apk=$out/resources.ap_
android_merged_assets=$out/assets
android_custom_package=com.bramerel.gallery.secret.album.video.status.maker
PROPS
