#!/bin/bash
# usage: aapt.sh AAR_DIR OUT_DIR
# Links src/main/res with the res/ of every unpacked AAR in AAR_DIR/* using Debian's aapt against Debian's
# framework-res.apk (API 29: res dirs qualified -v30..-v39 of the AARs are dropped). Writes
# OUT_DIR/generated-sources/r (R.java for pl.nortalor.app and every AAR package), OUT_DIR/resources.ap_
# and Robolectric's OUT_DIR/test-classes/com/android/tools/test_config.properties.
set -euo pipefail
ROOT=$(cd "$(dirname "$0")/.." && pwd)
AARS=$(cd "$1" && pwd); mkdir -p "$2"; OUT=$(cd "$2" && pwd)
FW=/usr/share/android-framework-res/framework-res.apk; PKG=pl.nortalor.app
command -v aapt >/dev/null && [ -f "$FW" ] || { echo "apt-get install -y aapt android-framework-res" >&2; exit 1; }
python3 "$ROOT/app/fixres.py" "$AARS" "$OUT/aar-res"
find "$OUT/aar-res" -type d -regextype posix-extended -regex '.*-v3[0-9]$' -prune -exec rm -rf {} +
# attributes newer than API 29, which framework-res.apk lacks
grep -rlZ 'android:lStar' "$OUT/aar-res" | xargs -0 -r sed -i '/<attr name="android:lStar"/d; s/ android:lStar="[^"]*"//g' 
S=(); P=()
for d in "$AARS"/*/; do
  n=$(basename "$d")
  # androidx.media 1.0.0's styles name parents that androidx.core 1.13 no longer has; the app uses none of them
  [ "$n" = media ] && continue
  [ -d "$OUT/aar-res/$n/res" ] && S+=(-S "$OUT/aar-res/$n/res")
  if [ -s "${d}R.txt" ] || [ -d "${d}res" ]; then
    pk=$(grep -o 'package="[^"]*"' "${d}AndroidManifest.xml" | head -1 | cut -d'"' -f2)
    [ -n "$pk" ] && P+=("$pk")
  fi
done
rm -rf "$OUT/generated-sources/r"; mkdir -p "$OUT/generated-sources/r" "$ROOT/src/main/assets"
aapt package -f -m --auto-add-overlay --no-version-vectors \
  -M "$ROOT/src/main/AndroidManifest.xml" -S "$ROOT/src/main/res" "${S[@]}" -A "$ROOT/src/main/assets" -I "$FW" \
  -J "$OUT/generated-sources/r" -F "$OUT/resources.ap_" \
  --extra-packages "$(IFS=:; echo "${P[*]}" | tr ':' '\n' | sort -u | grep -vx "$PKG" | paste -sd:)"
# android:lStar (API 31) is not in framework-res.apk, so its styleable index is missing from R; the libraries'
# code still reads ColorStateListItem_android_lStar: point it at the same-meaning app attribute lStar
grep -rlZ 'ColorStateListItem_lStar = ' "$OUT/generated-sources/r" | xargs -0 -r sed -i -E \
  's/^( *)public static (final )?int ColorStateListItem_lStar = ([0-9]+);/&\n\1public static \2int ColorStateListItem_android_lStar = \3;/'
mkdir -p "$OUT/test-classes/com/android/tools"
cat > "$OUT/test-classes/com/android/tools/test_config.properties" <<P
android_merged_manifest=$ROOT/src/main/AndroidManifest.xml
android_merged_resources=$ROOT/src/main/res
android_merged_assets=$ROOT/src/main/assets
android_resource_apk=$OUT/resources.ap_
android_custom_package=$PKG
P
