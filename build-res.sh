#!/usr/bin/env bash
# Unpacks the AARs that Maven copied to target/aar, puts their classes on the class path
# (target/classes) and runs Debian's aapt over the app's and the AARs' resources, which writes
# R for the app package and for each AAR package.
set -e
T=target; X=$T/aar-x; mkdir -p $X $T/classes $T/generated-sources/r
S=""; P=""
for f in $T/aar/*.aar; do n=$(basename $f .aar); mkdir -p $X/$n; unzip -qo $f -d $X/$n
  [ -f $X/$n/classes.jar ] && unzip -qo $X/$n/classes.jar -d $T/classes -x "META-INF/*" 2>/dev/null || true
  if [ -d $X/$n/res ]; then S="$S -S $X/$n/res"; P="$P:$(sed -n 's/.*package="\([^"]*\)".*/\1/p' $X/$n/AndroidManifest.xml | head -1)"; fi
done
aapt package -f -m --auto-add-overlay -J $T/generated-sources/r -M src/main/AndroidManifest.xml -S src/main/res $S \
  -I /usr/share/android-framework-res/framework-res.apk --extra-packages ${P#:} \
  -F $T/resources.ap_
mkdir -p $T/classes/com/android/tools
printf 'android_resource_apk=%s\nandroid_merged_manifest=%s\nandroid_custom_package=%s\n' \
  "$PWD/$T/resources.ap_" "$PWD/src/main/AndroidManifest.xml" com.dataoke.shoppingguide.app558816 \
  > $T/classes/com/android/tools/test_config.properties
