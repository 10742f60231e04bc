#!/bin/sh
# Run by Maven (generate-sources) after maven-dependency-plugin copied the AARs
# to target/aar/main (compile + runtime scope) and target/aar/test (test scope).
#  1. classes.jar of each AAR -> target/classes (test AARs -> target/test-classes)
#  2. aapt (v1) -> R.java for the app and for every library package that has
#     resources (same ids everywhere) + the binary resource APK target/resources.ap_,
#     with the assets of the app (src/main/assets) and of the AARs (PdfBox-Android's
#     fonts, cmaps, glyph lists) merged into it, as AGP does for an APK
set -e
cd "$(dirname "$0")/.."
T=${1:-target}
FW=/usr/share/android-framework-res/framework-res.apk
rm -rf $T/aar/x $T/aar/assets
mkdir -p $T/aar/x $T/aar/assets $T/classes $T/test-classes $T/generated-sources/r
S=""; P=""
for kind in main test; do
  out=$T/classes; [ $kind = test ] && out=$T/test-classes
  for f in $T/aar/$kind/*.aar; do
    [ -e "$f" ] || continue
    d=$T/aar/x/$(basename "$f" .aar)
    unzip -q -o "$f" -d "$d"
    [ -f "$d/classes.jar" ] && unzip -q -o "$d/classes.jar" -d $out
    for j in "$d"/libs/*.jar; do [ -f "$j" ] && unzip -q -o "$j" -d $out; done
    [ $kind = main ] || continue
    [ -d "$d/assets" ] && cp -R "$d/assets/." $T/aar/assets/
    [ -s "$d/R.txt" ] || continue
    P="$P:$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -n 1)"
    [ -d "$d/res" ] && S="$S -S $d/res"
  done
done
# aapt v1 with Android 10's framework-res: drop resources for API 30+ (they use
# attributes and colors it does not know; Robolectric then uses the base ones)
find $T/aar/x -type d -path '*/res/*' -regex '.*-v\(3[0-9]\|[4-9][0-9]\)' -prune -exec rm -rf {} +
# and rewrite the forms of aapt2-era AARs that aapt v1 does not know
find $T/aar/x -path '*/res/*' -name '*.xml' > $T/aar/resfiles
[ -s $T/aar/resfiles ] && perl -0777 -i -pe '
  BEGIN { for my $f (@ARGV) { open my $h, "<", $f; local $/; my $s = <$h>;
          $m{$1} = $2 while $s =~ m{<macro name="([^"]+)">([^<]*)</macro>}g } }
  s{<macro name="[^"]+">[^<]*</macro>\s*}{}g;                       # <macro>: inline its value
  1 while s{\@macro/([\w.]+)}{$m{$1}}g;
  s{<id name="([^"]+)"\s*/>}{<item type="id" name="$1"/>}g;          # <id name=".."/>
  s{<attr format="[^"]*" name="(android:[^"]+)"}{<attr name="$1"}g;  # re-declared android: attrs
  s{"\@id/}{"\@+id/}g if $ARGV =~ m{/res/layout};                  # ids used before they are declared
  s{<dimen name="([^"]+)">([^<]*%)</dimen>}{<item name="$1" type="dimen">$2</item>}g;  # 30% dimens
  s{<attr name="android:lStar"\s*/>}{}g;          # API 31 attribute (R field re-added below)
' $(cat $T/aar/resfiles)
A=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' src/main/AndroidManifest.xml | head -n 1)
[ -d src/main/assets ] && cp -R src/main/assets/. $T/aar/assets/   # the app's own assets win
aapt package -f -m --auto-add-overlay --extra-packages io.presage:com.unity3d.ads -M src/main/AndroidManifest.xml -S src/main/res $S \
  -A $T/aar/assets -I $FW -J $T/generated-sources/r -F $T/resources.ap_
# library R classes (androidx.core.R, ...): empty subclasses of the app's R classes. Same ids;
# the JVM finds a static field in a superclass, so library code reading androidx.core.R$id.x works.
R=$T/generated-sources/r/$(echo $A | tr . /)/R.java
perl -pi -e 's/public static final class (\w+)/public static class $1/' $R
for p in $(echo $P | tr : ' '); do
  mkdir -p $T/generated-sources/r/$(echo $p | tr . /)
  { echo "package $p;"; echo "public final class R {"
    sed -n "s/.*public static class \([a-z]*\) .*/  public static final class \1 extends $A.R.\1 {}/p" $R
    echo "}"; } > $T/generated-sources/r/$(echo $p | tr . /)/R.java
done
# androidx.core reads R.styleable.ColorStateListItem_android_lStar: point it at app:lStar
find $T/generated-sources/r -name R.java | xargs perl -pi -e \
  's/(int ColorStateListItem_lStar\s*=\s*(\d+);)/$1 public static final int ColorStateListItem_android_lStar = $2;/'
