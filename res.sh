# Unpacks AARs, links resources. Fresco's and BRVAH's POMs call AARs jars: these come one by one.
set -e
t=$PWD/target
m="mvn -B -q org.apache.maven.plugins:maven-dependency-plugin:3.8.1"
$m:copy-dependencies -DincludeTypes=aar -DoutputDirectory=$t/aar
for a in io.github.cymchad:BaseRecyclerViewAdapterHelper:3.0.14:aar org.jetbrains.kotlin:kotlin-stdlib:1.8.21 \
  com.facebook.soloader:soloader:0.10.1:aar com.facebook.soloader:nativeloader:0.10.1 com.parse.bolts:bolts-tasks:1.4.0 \
  com.facebook.infer.annotation:infer-annotation:0.18.0 $(printf 'com.facebook.fresco:%s:2.6.0:aar ' fresco fbcore drawee \
  imagepipeline imagepipeline-base imagepipeline-native memory-type-ashmem memory-type-native memory-type-java \
  nativeimagefilters nativeimagetranscoder soloader ui-common middleware); do
  $m:copy -Dartifact=$a -DoutputDirectory=$t/aar
done
rm -rf $t/x
for j in $t/aar/*.jar; do unzip -qo $j -d $t/classes; done
for f in $t/aar/*.aar; do
  d=$t/x/$(basename $f .aar)
  mkdir -p $d && unzip -qo $f -d $d
  for j in $d/classes.jar $d/libs/*.jar; do [ -f $j ] && unzip -qo $j -d $t/classes; done
  [ -d $d/res ] && S="$S -S $d/res" && find $d/res -name '*.xml' -exec sed -i 's/<id name=/<item type="id" name=/' {} +
  P=$P:$(sed -n 's/.*package="\([^"]*\)".*/\1/p' $d/AndroidManifest.xml)
done
mkdir -p $t/r $t/test-classes/com/android/tools
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml -S src/main/res $S -A src/main/assets \
  -I /usr/share/android-framework-res/framework-res.apk -J $t/r --extra-packages ${P#:} -F $t/app.ap_
printf "android_merged_manifest=$PWD/src/main/AndroidManifest.xml\nandroid_resource_apk=$t/app.ap_\n" \
  > $t/test-classes/com/android/tools/test_config.properties
rm -rf $t/aar
