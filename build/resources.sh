#!/bin/bash
# Unpacks each AAR's classes into target/classes, links all resources with aapt into R.java and an .ap_,
# and mirrors src/main/java less the files listed in build/left-out.txt into target/src-main.
set -e
T=target; A=$T/aar
mkdir -p $T/classes $T/generated-sources/r $T/generated-test-resources/com/android/tools
S=""; P=""
for f in $A/*.aar; do d=${f%.aar}; mkdir -p $d; (cd $d && unzip -qo $OLDPWD/$f classes.jar "res/*" AndroidManifest.xml 2>/dev/null || true); done
find $A -path "*/res/values*/*.xml" -exec sed -i -E "s#<id name=\"([^\"]*)\"\s*/>#<item type=\"id\" name=\"\1\"/>#g" {} +
find $A -path "*/res/layout*/*.xml" -exec sed -i -E "s#\"@id/#\"@+id/#g" {} +
for d in $A/*/; do
  [ -f $d/classes.jar ] && (cd $T/classes && unzip -qo ../../$d/classes.jar -x 'META-INF/*' && { unzip -qo ../../$d/classes.jar 'META-INF/*.kotlin_module' 2>/dev/null || true; })
  [ -d $d/res ] && S="$S -S $d/res"
  pkg=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' $d/AndroidManifest.xml | head -1)
  [ -n "$pkg" ] && P="$P:$pkg"
done
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml -S src/main/res $S --extra-packages ${P#:} \
  -I /usr/share/android-framework-res/framework-res.apk -J $T/generated-sources/r -F $T/resources.ap_
cat > $T/generated-test-resources/com/android/tools/test_config.properties <<EOP
android_resource_apk=$PWD/$T/resources.ap_
android_merged_manifest=$PWD/src/main/AndroidManifest.xml
android_custom_package=com.selbenex.evzh.charging
EOP
rm -rf $T/src-main && mkdir -p $T/src-main && cp -r src/main/java/. $T/src-main/
grep -v '^\s*\(#\|$\)' build/left-out.txt | sed 's/\s.*//' | (cd $T/src-main && xargs -r rm -f)
