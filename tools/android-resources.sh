#!/usr/bin/env bash
# Build step run by Maven (generate-sources): unpacks the AARs that maven-dependency-plugin copied
# to target/aars, puts their classes on the class path (target/classes), and runs Debian's aapt
# over src/main/res plus the AARs' res to make R (and ButterKnife's R2) for every package the
# code imports them from, and the resources apk that Robolectric reads.
set -euo pipefail
cd "$(dirname "$0")/.."
T=target
FRAMEWORK=/usr/share/android-framework-res/framework-res.apk
command -v aapt >/dev/null || { echo "aapt missing: apt-get install aapt android-framework-res" >&2; exit 1; }

# Packages whose R the code imports, and those it imports ButterKnife's R2 from.
R_PACKAGES="com.dorbevia.device com.home com.base com.peltanex com.lib.fastkit com.user com.king.zxing"
R2_PACKAGES="com.dorbevia.farmnet com.dorbevia.device com.peltanex com.home com.user"
# AARs whose classes are used but whose res clash with androidx (old support library).
CLASSES_ONLY="support-compat"
# AARs that Robolectric brings to the tests: classes onto the test class path only.
TEST_ONLY="monitor espresso-idling-resource"

mkdir -p $T/aar $T/classes $T/generated-sources/r $T/test-classes/com/android/tools
res_args=()
extra="$R_PACKAGES"
for aar in $T/aars/*.aar; do
  name=$(basename "$aar" .aar)
  dir=$T/aar/$name
  if [ ! -f "$dir/.done" ] || [ "$aar" -nt "$dir/.done" ]; then
    rm -rf "$dir"; mkdir -p "$dir"
    unzip -qo "$aar" -d "$dir"
    out=$T/classes
    case " $TEST_ONLY " in *" ${name%-*} "*) out=$T/test-classes;; esac
    [ -f "$dir/classes.jar" ] && unzip -qo "$dir/classes.jar" -d $out -x 'META-INF/*'
    # Debian's aapt rejects <id name=".."/> in values: write them as <item type="id">.
    if [ -d "$dir/res" ]; then
      find "$dir/res" -path '*/values*' -name '*.xml' -exec \
        sed -i -E 's#<id name="([^"]*)"[[:space:]]*/>#<item type="id" name="\1"/>#g' {} +
    fi
    touch "$dir/.done"
  fi
  case " $CLASSES_ONLY $TEST_ONLY " in *" ${name%-*} "*) continue;; esac
  pkg=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -1)
  [ -n "$pkg" ] && extra="$extra $pkg"
  if [ -d "$dir/res" ] && [ -n "$(ls -A "$dir/res")" ]; then res_args+=(-S "$dir/res"); fi
done

assets=()
[ -d src/main/assets ] && assets=(-A src/main/assets)
rm -rf $T/generated-sources/r/*
aapt package -f -m --auto-add-overlay --no-version-vectors \
  -M src/main/AndroidManifest.xml -S src/main/res "${res_args[@]}" "${assets[@]}" \
  -I "$FRAMEWORK" -J $T/generated-sources/r -F $T/resources.ap_ \
  --extra-packages "$(echo $extra | tr ' ' '\n' | sort -u | paste -sd:)"

for pkg in $R2_PACKAGES; do
  d=$T/generated-sources/r/${pkg//.//}
  sed -e 's/public final class R {/public final class R2 {/' "$d/R.java" > "$d/R2.java"
done

# Where Robolectric (binary resource mode) finds the manifest and the resources apk.
cat > $T/test-classes/com/android/tools/test_config.properties <<PROPS
android_merged_manifest=$PWD/src/main/AndroidManifest.xml
android_resource_apk=$PWD/$T/resources.ap_
android_custom_package=com.dorbevia.farmnet
PROPS
