#!/usr/bin/env bash
# Called by exec-maven-plugin in the generate-sources phase (see pom.xml).
#
# Inputs (written just before by maven-dependency-plugin:build-classpath):
#   target/android/aars-main.txt  ':'-separated paths of compile/runtime-scope AARs
#   target/android/aars-all.txt   ':'-separated paths of all AARs, test scope included
# Does:
#   1. unzips every AAR into target/android/aar/<NN>-<artifact>-<version>/
#   2. unzips each AAR's classes.jar (and libs/*.jar) into target/classes
#      (test-only AARs such as androidx.test:monitor into target/test-classes),
#      because Maven never puts an .aar on a class path
#   3. rewrites the few aapt2-only forms in library res that aapt v1 rejects
#   4. runs aapt (v1) over app res + every AAR res dir against framework-res.apk,
#      producing R.java for the app and every library package, and a resource apk
#   5. writes com/android/tools/test_config.properties for Robolectric's binary
#      resource mode
set -euo pipefail
cd "$(dirname "$0")/.."

APP_PACKAGE=com.zenreria.zdzq
# packages whose R the app code imports but that no AAR here provides
EXTRA_PACKAGES_FIXED=(com.rpcdolmaem.ajyxsrvo.qboscjvize com.quexin.pickmedialib)
FRAMEWORK_RES=${FRAMEWORK_RES:-/usr/share/android-framework-res/framework-res.apk}
AAPT=${AAPT:-aapt}

OUT=target/android
GEN=target/generated-sources/aapt
CLASSES=target/classes
TEST_CLASSES=target/test-classes

if ! command -v "$AAPT" >/dev/null || [ ! -f "$FRAMEWORK_RES" ]; then
  if [ "$(id -u)" = 0 ] && command -v apt-get >/dev/null; then
    echo "android-resources: installing aapt and android-framework-res with apt-get" >&2
    apt-get update -qq >&2 && DEBIAN_FRONTEND=noninteractive apt-get install -y -qq aapt android-framework-res >&2
  fi
fi
command -v "$AAPT" >/dev/null || { echo "error: aapt not found (apt-get install aapt android-framework-res)" >&2; exit 1; }
[ -f "$FRAMEWORK_RES" ] || { echo "error: $FRAMEWORK_RES missing (apt-get install android-framework-res)" >&2; exit 1; }

split() { tr ':' '\n' < "$1" | sed '/^$/d'; }
mapfile -t MAIN_AARS < <(split "$OUT/aars-main.txt")
mapfile -t ALL_AARS < <(split "$OUT/aars-all.txt")

rm -rf "$OUT/aar" "$GEN"
mkdir -p "$OUT/aar" "$GEN" "$CLASSES" "$TEST_CLASSES"

is_main() { local a; for a in "${MAIN_AARS[@]}"; do [ "$a" = "$1" ] && return 0; done; return 1; }

res_args=(-S src/main/res)            # app first: the first -S wins on a name clash
asset_args=()
[ -d src/main/assets ] && asset_args+=(-A src/main/assets)
packages=()

i=0
for aar in "${ALL_AARS[@]}"; do
  i=$((i + 1))                        # numbered: androidx.core:core and androidx.test:core share a file name
  dir="$OUT/aar/$(printf '%02d' "$i")-$(basename "$aar" .aar)"
  mkdir -p "$dir"
  unzip -qo "$aar" -d "$dir"
  if is_main "$aar"; then dest=$CLASSES; else dest=$TEST_CLASSES; fi
  for jar in "$dir/classes.jar" "$dir"/libs/*.jar; do
    [ -f "$jar" ] && unzip -qo "$jar" -d "$dest"
  done
  rm -f "$dest/META-INF/MANIFEST.MF"
  is_main "$aar" || continue          # test-only AARs: classes only
  pkg=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -n1)
  [ -n "$pkg" ] && packages+=("$pkg")
  if [ -d "$dir/res" ] && [ -n "$(ls -A "$dir/res")" ]; then
    # AARs are built for aapt2; rewrite the aapt2-only forms that aapt v1 rejects:
    #  <id name="x"/>                       -> <item type="id" name="x"/>
    #  <attr format="..." name="android:y"/> -> <attr name="android:y"/> (no redefinition of framework attrs)
    find "$dir/res" -path '*/values*/*.xml' -exec sed -i -E \
      -e 's#<id name="([^"]*)"[[:space:]]*/>#<item type="id" name="\1"/>#g' \
      -e '/<attr [^>]*name="android:/ s/ format="[^"]*"//' {} +
    #  forward references "@id/x" (x declared later in the same layout) -> "@+id/x"
    find "$dir/res" -name '*.xml' ! -path '*/values*' -exec sed -i -e 's#"@id/#"@+id/#g' {} +
    res_args+=(-S "$dir/res")
  fi
  if [ -d "$dir/assets" ] && [ -n "$(ls -A "$dir/assets")" ]; then asset_args+=(-A "$dir/assets"); fi
done

packages+=("${EXTRA_PACKAGES_FIXED[@]}")
extra=$(printf '%s\n' "${packages[@]}" | grep -vx "$APP_PACKAGE" | sort -u | paste -sd: -)

aapt_args=(package -f -m --auto-add-overlay
  -M src/main/AndroidManifest.xml
  -I "$FRAMEWORK_RES"
  "${res_args[@]}"
  "${asset_args[@]}"
  -J "$GEN"
  -F "$OUT/resources.ap_")

"$AAPT" "${aapt_args[@]}" --extra-packages "$extra"

mkdir -p "$TEST_CLASSES/com/android/tools"
cat > "$TEST_CLASSES/com/android/tools/test_config.properties" <<EOF
android_merged_manifest=$PWD/src/main/AndroidManifest.xml
android_resource_apk=$PWD/$OUT/resources.ap_
android_merged_assets=$PWD/src/main/assets
android_custom_package=$APP_PACKAGE
EOF
echo "android-resources: ${#ALL_AARS[@]} AARs, ${#packages[@]} R packages -> $OUT/resources.ap_"
