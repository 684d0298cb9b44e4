#!/usr/bin/env bash
# Run by Maven (exec-maven-plugin, phase initialize) after maven-dependency-plugin has
# copied the AARs into target/aar/{main,test}. It
#  1. unpacks each AAR's classes.jar (and libs/*.jar) into target/classes (main AARs) or
#     target/test-classes (test-only AARs), so they are on the compile, test-compile and
#     Surefire class paths; META-INF/services files are concatenated, not overwritten;
#  2. compiles the app's and every AAR's res/ with aapt2 and links them against the
#     framework resources into target/resources.ap_ (binary resources for Robolectric),
#     writing R.java for the app package and for every library package;
#  3. builds target/test-manifest/AndroidManifest.xml (app manifest + test AARs' <activity>s),
#     which is the manifest compiled into resources.ap_;
#  4. writes com/android/tools/test_config.properties (android_resource_apk) for Robolectric;
#  5. copies the sources that compile (src/main/java and stubs/, less the files that
#     tools/not-yet-compiled.txt names) into target/src/main, the build's source root.
set -euo pipefail
BASE=$1 TARGET=$2
for tool in aapt2 unzip zip rsync; do
  command -v $tool >/dev/null || { echo "android-build.sh: '$tool' missing: apt-get install -y aapt android-framework-res unzip zip rsync" >&2; exit 1; }
done
FRAMEWORK=/usr/share/android-framework-res/framework-res.apk

SRC=$TARGET/src/main
rm -rf "$SRC"; mkdir -p "$SRC"
sed 's/#.*//; s/[[:space:]]*$//; /^$/d' "$BASE/tools/not-yet-compiled.txt" > "$TARGET/not-yet-compiled.lst"
rsync -a --exclude-from="$TARGET/not-yet-compiled.lst" "$BASE/src/main/java/" "$SRC/"
rsync -a "$BASE/stubs/" "$SRC/"

X=$TARGET/aar-x; FLAT=$TARGET/aapt-flat; GEN=$TARGET/generated-sources/aapt
# Start the class dirs afresh every build: kapt reads target/classes (see pom.xml), and stale
# Hilt outputs of an earlier build there make Hilt skip generating its components.
rm -rf "$X" "$FLAT" "$GEN" "$TARGET/classes" "$TARGET/test-classes" "$TARGET/generated-sources/dagger" "$TARGET/generated-sources/dagger-factories" "$TARGET/dagger-proc-unused"
mkdir -p "$X" "$FLAT" "$GEN" "$TARGET/classes" "$TARGET/test-classes"

merge_jar() {  # merge_jar JAR DEST: unzip classes, append META-INF/services
  local jar=$1 dest=$2 tmp
  tmp=$(mktemp -d)
  unzip -q -o "$jar" -d "$tmp"
  if [ -d "$tmp/META-INF/services" ]; then
    mkdir -p "$dest/META-INF/services"
    for s in "$tmp"/META-INF/services/*; do cat "$s" >> "$dest/META-INF/services/$(basename "$s")"; echo >> "$dest/META-INF/services/$(basename "$s")"; done
    rm -rf "$tmp/META-INF/services"
  fi
  rm -f "$tmp/META-INF/MANIFEST.MF"
  cp -r "$tmp"/. "$dest"/
  rm -rf "$tmp"
}

PKGS=(); RES=(); TEST_COMPONENTS=$TARGET/test-manifest-components.xml; : > "$TEST_COMPONENTS"
for scope in main test; do
  dest=$TARGET/classes; [ $scope = test ] && dest=$TARGET/test-classes
  for aar in "$TARGET/aar/$scope"/*.aar; do
    [ -e "$aar" ] || continue
    name=$(basename "$aar" .aar)
    [ $scope = test ] && [ -e "$TARGET/aar/main/$name.aar" ] && continue
    d=$X/$name; mkdir -p "$d"
    unzip -q -o "$aar" -d "$d" 'classes.jar' 'libs/*' 'res/*' 'AndroidManifest.xml' 2>/dev/null || true
    [ -f "$d/classes.jar" ] && merge_jar "$d/classes.jar" "$dest"
    # test-only AARs' <activity> entries (ui-test-manifest's ComponentActivity for createComposeRule(),
    # androidx.test:core's bootstrap activities) go into the manifest Robolectric reads
    if [ $scope = test ] && grep -q '<activity' "$d/AndroidManifest.xml" 2>/dev/null; then
      sed -n '/<application/,/<\/application>/p' "$d/AndroidManifest.xml" | sed '1d;$d' >> "$TEST_COMPONENTS"
    fi
    for j in "$d"/libs/*.jar; do [ -e "$j" ] && merge_jar "$j" "$dest"; done
    if [ -d "$d/res" ] && [ -n "$(ls -A "$d/res")" ]; then
      # Debian's framework-res.apk (API 29) has no android:attr/lStar (API 31), which androidx.core's
      # ColorStateListItem names beside its own lStar; on API 31+ the framework reads it itself
      { grep -rl 'name="android:lStar"' "$d/res" || true; } | xargs -r sed -i '/<attr name="android:lStar"\/>/d'
      aapt2 compile --dir "$d/res" -o "$FLAT/$name.zip"
      RES+=(-R "$FLAT/$name.zip")
      pkg=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)
      PKGS+=("$pkg")
    fi
  done
done

APP_PKG=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$BASE/src/main/AndroidManifest.xml" | head -1)
# the manifest Robolectric reads: the app's, plus the test AARs' activities
mkdir -p "$TARGET/test-manifest"
awk -v f="$TEST_COMPONENTS" '/<\/application>/ { while ((getline l < f) > 0) print l } { print }' \
  "$BASE/src/main/AndroidManifest.xml" > "$TARGET/test-manifest/AndroidManifest.xml"
# (Robolectric takes the package's activities from the manifest compiled into the resource apk)

aapt2 compile --dir "$BASE/src/main/res" -o "$FLAT/app.zip"
# the ids of the checked-in R.java files stay as they are
find "$BASE/src/main/java" -name R.java -exec cat {} + | awk -v pkg="$APP_PKG" '
  /public static final class/ { type = $5 }
  /public static int/ { sub(/;/, "", $6); printf "%s:%s/%s = 0x%08x\n", pkg, type, $4, $6 }' | sort -u > "$TARGET/stable-ids.txt"
# R for the app's packages that the code imports and that have no checked-in R.java
for pkg in $(grep -rhoE '^import com\.renvavex[a-z_.]*\.R$' "$SRC" | sed 's/^import //; s/\.R$//' | sort -u); do
  [ -e "$BASE/src/main/java/$(echo "$pkg" | tr . /)/R.java" ] || PKGS+=("$pkg")
done
ASSETS=(); [ -d "$BASE/src/main/assets" ] && ASSETS=(-A "$BASE/src/main/assets")
EXTRA=$(IFS=:; echo "${PKGS[*]}")
aapt2 link -I "$FRAMEWORK" --manifest "$TARGET/test-manifest/AndroidManifest.xml" \
  --min-sdk-version 24 --auto-add-overlay --stable-ids "$TARGET/stable-ids.txt" \
  -o "$TARGET/resources.ap_" --java "$GEN" ${EXTRA:+--extra-packages "$EXTRA"} "${ASSETS[@]}" \
  "$FLAT/app.zip" "${RES[@]}" -R "$FLAT/app.zip"
# the app's own R classes are checked in
rm -f "$GEN/$(echo "$APP_PKG" | tr . /)/R.java"

mkdir -p "$TARGET/test-classes/com/android/tools"
cat > "$TARGET/test-classes/com/android/tools/test_config.properties" <<PROPS
android_resource_apk=$TARGET/resources.ap_
PROPS
echo "android-build.sh: ${#PKGS[@]} library resource packages, R.java for $APP_PKG + extras in $GEN"
