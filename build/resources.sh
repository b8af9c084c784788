#!/usr/bin/env bash
# Puts the AARs' classes on the class path and makes R (and R2) with Debian's aapt.
set -euo pipefail
cd "$(dirname "$0")/.."
T=$(realpath -m "${1:-target}")
FW=/usr/share/android-framework-res/framework-res.apk
mkdir -p $T/classes $T/test-classes $T/generated-sources/r $T/aar/x
unpack() { # aar dir, classes dir
  for a in "$1"/*.aar; do
    [ -e "$a" ] || continue
    d=$T/aar/x/$(basename "$a" .aar)
    if [ ! -d "$d" ]; then mkdir -p "$d"; unzip -qo "$a" -d "$d"; fi
    for j in "$d"/classes.jar "$d"/libs/*.jar; do
      [ -e "$j" ] && unzip -qo "$j" -x 'META-INF/*' -d "$2"
    done
    echo "$d"
  done
}
MAIN=$(unpack $T/aar/main $T/classes)
unpack $T/aar/test $T/test-classes >/dev/null
RES=(); PKGS=(com.client.ytkorean.user_welfare com.ytejapanese.client.module_experience)
for d in $MAIN; do
  if [ -d "$d/res" ] && [ -s "$d/R.txt" ]; then
    RES+=(-S "$d/res")
    PKGS+=($(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1))
  fi
done
ASSETS=(); [ -d src/main/assets ] && ASSETS=(-A src/main/assets)
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml -S src/main/res "${RES[@]}" "${ASSETS[@]}" \
  -I $FW -J $T/generated-sources/r --extra-packages "$(IFS=:; echo "${PKGS[*]}")" -F $T/resources.ap_
R=$T/generated-sources/r/com/ytejapanese/client/module_experience
sed -e 's/public final class R /public final class R2 /' $R/R.java > $R/R2.java
mkdir -p $T/test-classes/com/android/tools
cat > $T/test-classes/com/android/tools/test_config.properties <<P
android_merged_manifest=$PWD/src/main/AndroidManifest.xml
android_resource_apk=$T/resources.ap_
android_custom_package=com.raltavio.client
P
