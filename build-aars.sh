#!/usr/bin/env bash
# Unpacks the AARs that maven-dependency-plugin copied to target/aars (main) and
# target/test-aars (test), puts their classes on the class path by extracting
# classes.jar (+ libs/*.jar) into target/classes (main) / target/test-classes (test-only),
# and runs aapt over src/main/res + every AAR's res/ to produce
#   target/generated-sources/r/**/R.java  (app package + one R per AAR package)
#   target/resources.ap_                  (binary resources + compiled manifest, for Robolectric)
set -euo pipefail
FRAMEWORK_RES="${1:-/usr/share/android-framework-res/framework-res.apk}"
T=target
EXPL=$T/aar-exploded
mkdir -p "$EXPL" $T/classes $T/test-classes $T/generated-sources/r

explode() {  # $1 = aar file, $2 = classes destination
  local aar=$1 dest=$2 name dir
  name=$(basename "$aar" .aar)
  dir=$EXPL/$name
  if [[ ! -d $dir || $aar -nt $dir ]]; then
    rm -rf "$dir"; mkdir -p "$dir"
    unzip -q -o "$aar" -d "$dir"
  fi
  # aapt (API 29) knows no android:lStar (API 31): core's ColorStateListItem keeps only its own lStar
  [[ -f $dir/res/values/values.xml ]] && sed -i '/<attr name="android:lStar"\/>/d' "$dir/res/values/values.xml"
  [[ -f $dir/classes.jar ]] && unzip -q -o "$dir/classes.jar" -d "$dest"
  if [[ -d $dir/libs ]]; then
    for j in "$dir"/libs/*.jar; do unzip -q -o "$j" -d "$dest"; done
  fi
  return 0
}

main_aars=( $(ls $T/aars/*.aar | sort) )
for a in "${main_aars[@]}"; do explode "$a" $T/classes; done
for a in $(ls $T/test-aars/*.aar 2>/dev/null | sort); do
  [[ -f $T/aars/$(basename "$a") ]] && continue
  explode "$a" $T/test-classes
done

# assets: the app's own first, then every AAR's (first copy wins)
rm -rf $T/merged-assets && mkdir -p $T/merged-assets
[[ -d src/main/assets ]] && cp -r src/main/assets/. $T/merged-assets/
for a in "${main_aars[@]}"; do
  dir=$EXPL/$(basename "$a" .aar)
  [[ -d $dir/assets ]] && cp -rn "$dir/assets/." $T/merged-assets/
done

# aapt: app res first (highest priority), then each AAR's res as an overlay.
S_ARGS=(-S src/main/res)
PKGS=()
for a in "${main_aars[@]}"; do
  dir=$EXPL/$(basename "$a" .aar)
  pkg=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -1)
  if [[ -d $dir/res ]] && [[ -n $(ls -A "$dir/res") ]]; then
    S_ARGS+=(-S "$dir/res")
    PKGS+=("$pkg")
  fi
done
EXTRA=$(IFS=:; echo "${PKGS[*]}")
rm -rf $T/generated-sources/r && mkdir -p $T/generated-sources/r
set -x
aapt package -f -m --auto-add-overlay --no-version-vectors \
  -M src/main/AndroidManifest.xml \
  -I "$FRAMEWORK_RES" \
  "${S_ARGS[@]}" \
  --extra-packages "$EXTRA" \
  -A $T/merged-assets \
  -J $T/generated-sources/r \
  -F $T/resources.ap_
set +x
# ...and its code reads that index under the framework attribute's name
find $T/generated-sources/r -name R.java -exec sed -i 's/public static final int ColorStateListItem_lStar = \([0-9]*\);/&\n    public static final int ColorStateListItem_android_lStar = \1;/' {} +
