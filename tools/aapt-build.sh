#!/bin/sh
# Turns the AAR dependencies copied by maven-dependency-plugin (target/aar/*.aar) into
#  - target/classes/**            : classes.jar (+ libs/*.jar) of every AAR, unzipped (compile + test classpath)
#  - target/generated-sources/aapt : the full R.java under androidx.core (aapt) + a tiny R per other library package
#  - target/app-resources.apk      : binary resources (resources.arsc + compiled xml) for Robolectric
#  - target/test-classes/com/android/tools/test_config.properties : tells Robolectric where the apk/manifest are
# usage: aapt-build.sh <basedir> <build dir> <framework-res.apk>
set -eu
BASE=$1; T=$2; FW=$3
AARS=$T/aars; GEN=$T/generated-sources/aapt; CLASSES=$T/classes
rm -rf "$AARS" "$GEN"; mkdir -p "$AARS" "$GEN" "$CLASSES" "$T/test-classes/com/android/tools"

unz() { if command -v unzip >/dev/null 2>&1; then unzip -q -o "$1" -d "$2"; else (mkdir -p "$2" && cd "$2" && jar xf "$1"); fi; }

for f in "$T"/aar/*.aar; do
  n=$(basename "$f" .aar); unz "$f" "$AARS/$n"
  for j in "$AARS/$n/classes.jar" "$AARS/$n"/libs/*.jar; do [ -f "$j" ] && unz "$j" "$CLASSES"; done
done
rm -f "$CLASSES/META-INF/MANIFEST.MF"

# aapt v1 (Debian, 10.0.0) vs. AAR resources written for aapt2 / newer framework:
#  1. <id name="x"/> shorthand is aapt2-only           -> <item type="id" name="x"/>
#  2. re-declaring the format of an android: attr      -> drop the format
#  3. android:lStar (API 31) is unknown to API-29 framework-res -> local attr "android_lStar"
#     (same R.styleable field name ColorStateListItem_android_lStar, so core's bytecode still links)
for f in "$AARS"/*/res/values*/*.xml; do
  [ -f "$f" ] || continue
  sed -i -E \
    -e 's#<id name="([^"]+)"[[:space:]]*/>#<item type="id" name="\1"/>#g' \
    -e 's#<attr format="[^"]*" name="(android:[^"]+)"#<attr name="\1"#g' \
    -e 's#<attr name="(android:[^"]+)" format="[^"]*"#<attr name="\1"#g' \
    -e 's#<attr name="android:lStar"[[:space:]]*/>#<attr name="android_lStar" format="float"/>#g' \
    "$f"
done

RES="-S $BASE/src/main/res"; PKGS=""
for d in "$AARS"/*; do
  if [ -d "$d/res" ] && [ -n "$(ls -A "$d/res")" ]; then RES="$RES -S $d/res"; fi
  if [ -s "$d/R.txt" ]; then
    p=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -n 1)
    PKGS="$PKGS${PKGS:+:}$p"
  fi
done

APP_PKG=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$BASE/src/main/AndroidManifest.xml" | head -n 1)
aapt package -f -m --auto-add-overlay --no-version-vectors \
  -M "$BASE/src/main/AndroidManifest.xml" $RES \
  -I "$FW" \
  $( [ -d "$BASE/src/main/assets" ] && echo "-A $BASE/src/main/assets" ) \
  -J "$GEN" --custom-package androidx.core \
  -F "$T/app-resources.apk"

# The app keeps its committed R (ids pinned by res/values/public.xml), so aapt writes its full R under
# androidx.core instead. Library bytecode references e.g. androidx.appcompat.R$attr.alpha: make the full R's
# inner classes non-final and give every other library package an R whose inner classes just extend them
# (JVM field resolution walks up to the superclass).
FULL_R="$GEN/androidx/core/R.java"
sed -i 's/public static final class /public static class /' "$FULL_R"
TYPES=$(sed -n 's/^ *public static class \([a-z_]*\) {.*/\1/p' "$FULL_R")
for p in $(echo "$PKGS" | tr ':' ' '); do
  [ "$p" = "androidx.core" ] && continue
  d="$GEN/$(echo "$p" | tr . /)"; mkdir -p "$d"
  { echo "package $p;"; echo "public final class R {"; echo "  private R() {}"
    for t in $TYPES; do echo "  public static final class $t extends androidx.core.R.$t {}"; done
    echo "}"; } > "$d/R.java"
done

cat > "$T/test-classes/com/android/tools/test_config.properties" <<PROPS
android_merged_manifest=$BASE/src/main/AndroidManifest.xml
android_resource_apk=$T/app-resources.apk
android_custom_package=$APP_PKG
PROPS
