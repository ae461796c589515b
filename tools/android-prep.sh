#!/usr/bin/env bash
# Run by the pom (exec-maven-plugin, phase generate-sources). Arguments: <basedir> <build dir>.
# Inputs: target/android/aars-main.txt and aars-test.txt, written just before by
# dependency:build-classpath (the whole transitive AAR set, in Maven's class path order).
#  1. unzip every AAR into target/aar/<file name>/
#  2. unzip classes.jar + libs/*.jar of main AARs into target/classes, of test AARs into target/test-classes
#  3. link src/main/res + every library res/ with Debian's aapt into target/android/resources.ap_,
#     writing R.java for the app package and an R for every library package (library R.<type>
#     classes extend the app's)
#  4. write Robolectric's com/android/tools/test_config.properties (binary resources)
set -euo pipefail
base=$(cd "$1" && pwd); target=$2
out=$target/android; aar=$target/aar; gen=$target/generated-sources/aapt
fw=/usr/share/android-framework-res/framework-res.apk
command -v aapt >/dev/null && [ -f "$fw" ] || {
  echo "android-prep: needs Debian's aapt and android-framework-res (apt-get install aapt android-framework-res)" >&2; exit 1; }
mkdir -p "$out" "$aar" "$target/classes" "$target/test-classes"

unz() { # unz <zip> <dest>: unzip if present, else the JDK's jar tool
  if command -v unzip >/dev/null; then unzip -q -o "$1" -d "$2"
  else mkdir -p "$2" && (cd "$2" && jar xf "$1"); fi
}

libdirs=()
for scope in main test; do
  dest=$target/classes; [ $scope = test ] && dest=$target/test-classes
  list=$out/aars-$scope.txt; [ -s "$list" ] || continue
  for f in $(tr ':' '\n' < "$list"); do
    d=$aar/$(basename "$f" .aar)
    if [ ! -f "$d/.done" ]; then
      rm -rf "$d"; unz "$f" "$d"
      for j in "$d/classes.jar" "$d"/libs/*.jar; do
        if [ -f "$j" ]; then unz "$j" "$dest"; fi
      done
      # a module descriptor would turn the output folder into a module for javac/kotlinc
      rm -rf "$dest/module-info.class" "$dest/META-INF/versions" "$dest/META-INF/MANIFEST.MF"
      # aapt1 fix-ups of AGP-merged values: <id name=x/> is aapt2-only syntax, and aapt1 takes a
      # format on an android: attr inside a declare-styleable as a second definition
      if [ $scope = main ] && [ -d "$d/res" ]; then
        find "$d/res" -path '*/values*' -name '*.xml' -exec sed -i -E \
          -e 's#<id name="([^"]+)"[[:space:]]*/>#<item type="id" name="\1"/>#g' \
          -e '/<attr [^>]*name="android:/s/ format="[^"]*"//' {} +
      fi
      touch "$d/.done"
    fi
    if [ $scope = main ]; then libdirs+=("$d"); fi
  done
done

# resource dirs: the app first (aapt1: the first -S wins a duplicate), then libraries in class path order
resdirs=("$base/src/main/res"); pkgs=()
for d in "${libdirs[@]}"; do
  if [ -d "$d/res" ] && [ -n "$(ls -A "$d/res")" ]; then resdirs+=("$d/res"); fi
  # an R class for every library that declares resources (its classes read them from <pkg>.R)
  if [ -s "$d/R.txt" ]; then
    p=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)
    if [ -n "$p" ]; then pkgs+=("$p"); fi
  fi
done
# aapt1 resolves @id/x only if x is already defined (aapt2 allows forward references, which
# material's layouts use): declare every id named in a layout or pinned in public.xml as a values id,
# lowest precedence
mkdir -p "$out/ids-res/values"
{ echo '<resources>'
  { grep -rhoE '@\+?id/[A-Za-z0-9_.]+' "${resdirs[@]}" | sed -E 's#@\+?id/##' || true
    grep -rhoE '<public type="id" name="[^"]+"' "${resdirs[@]}" | sed -E 's#.*name="([^"]+)"#\1#' || true; } | sort -u \
    | sed 's#.*#  <item type="id" name="&"/>#'
  echo '</resources>'; } > "$out/ids-res/values/ids.xml"
resdirs+=("$out/ids-res")

res=(); for r in "${resdirs[@]}"; do res+=(-S "$r"); done
assets=(); if [ -d "$base/src/main/assets" ]; then assets=(-A "$base/src/main/assets"); fi
rm -rf "$gen"; mkdir -p "$gen"
app_pkg=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$base/src/main/AndroidManifest.xml" | head -1)
# one complete R.java for the app; each library's R.<type> just extends the app's R.<type>
# (the JVM resolves getstatic androidx/appcompat/R$attr.x through the superclass)
aapt package -f -m --auto-add-overlay --no-version-vectors \
  -M "$base/src/main/AndroidManifest.xml" -I "$fw" "${res[@]}" "${assets[@]}" \
  -J "$gen" --output-text-symbols "$out" -F "$out/resources.ap_"
appR=$gen/${app_pkg//.//}/R.java
sed -i -E 's/^(    public static) final (class [a-z_]+ \{)/\1 \2/' "$appR"
# the waist tool's handles: EditorActivity.kt sets their ids by number outside aapt's id type (0x7f09...)
# and MeshWarpTool reads them by name; aapt1 keeps one index per type, so R.id gets these numbers here
sed -i -E '/^    public static class id \{/a\
        public static final int topHandleView=0x7f09009f, bottomHandleView=0x7f090092, leftHandleView=0x7f090099,\
            rightHandleView=0x7f09009c, stickerView=0x7f090095;' "$appR"
types=$(sed -n -E 's/^    public static class ([a-z_]+) \{.*/\1/p' "$appR")
for p in "${pkgs[@]}"; do
  [ "$p" = "$app_pkg" ] && continue
  mkdir -p "$gen/${p//.//}"
  { echo "package $p;"; echo "public final class R {"
    for t in $types; do echo "  public static final class $t extends $app_pkg.R.$t {}"; done
    echo "}"; } > "$gen/${p//.//}/R.java"
done

mkdir -p "$target/test-classes/com/android/tools"
cat > "$target/test-classes/com/android/tools/test_config.properties" <<PROPS
android_merged_manifest=$base/src/main/AndroidManifest.xml
android_resource_apk=$out/resources.ap_
android_custom_package=$app_pkg
PROPS
echo "android-prep: ${#libdirs[@]} AARs, $((${#resdirs[@]} - 2)) library res dirs, R for $app_pkg + ${#pkgs[@]} library packages"
