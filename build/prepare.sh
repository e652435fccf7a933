#!/bin/bash
# Build step of build/app/pom.xml (generate-sources).
# 1. Copies src/main/java to target/built-sources, less the files that build/not-built.txt lists.
# 2. Runs Debian's aapt over src/main/res and the libraries' resources (build/libs): R for the app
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
resdirs=(-S "$root/src/main/res"); pkgs="app:com.jingle.surprise"
# The app's assets (the editors' sticker shapes) go into the resource package Robolectric reads.
[ -d "$root/src/main/assets" ] && resdirs+=(-A "$root/src/main/assets")
for d in "$aarres"/*/; do
  resdirs+=(-S "$d/res")
  p=$(cat "$d/package"); [ -n "$p" ] && pkgs="$pkgs:$p"
done
aapt package -f -m --auto-add-overlay --no-version-vectors \
  -M "$root/src/main/AndroidManifest.xml" "${resdirs[@]}" \
  -I /usr/share/android-framework-res/framework-res.apk \
  --extra-packages "$pkgs" -J "$gen" -F "$out/resources.ap_"
# android:lStar is API 31, past framework-res.apk: androidx.core reads the lStar of its own instead.
find "$gen" -name R.java -exec sed -i 's/^\(\s*\)\(public static \(final \)\?int ColorStateListItem_lStar\b.*\)$/\1\2\n\1public static final int ColorStateListItem_android_lStar = ColorStateListItem_lStar;/' {} +
cat > "$out/com/android/tools/test_config.properties" <<PROPS
android_merged_manifest=$root/src/main/AndroidManifest.xml
android_resource_apk=$out/resources.ap_
android_merged_assets=$out/assets
android_custom_package=com.bramerel.gallery.secret.album.video.status.maker
PROPS
