#!/usr/bin/env bash
# Android resource step for the plain-Maven build (run by exec-maven-plugin in generate-sources).
#
#  1. unzips every AAR that maven-dependency-plugin copied to target/android/aars/{main,test}
#     into target/android/aar/<name>/ and puts its classes.jar (and libs/*.jar) contents into
#     target/classes (main) or target/test-classes (test), so javac and surefire see them;
#  2. patches the copied library res/ for Debian's aapt (v1, Android 10);
#  3. runs aapt: packages target/android/resources.ap_ (for Robolectric's binary resources
#     mode) and writes R.java for every library package (--extra-packages) into
#     target/generated-sources/aapt;
#  4. checks that every resource in res/ has the id the committed src/main/java/<app package>/R.java
#     gives it, then drops aapt's copy of the app R (the committed one is compiled instead).
#
# usage: android-res.sh <project basedir> <app package>
set -euo pipefail

BASE=${1:?project basedir}
APP_PKG=${2:?app package}
FRAMEWORK_RES=${ANDROID_FRAMEWORK_RES:-/usr/share/android-framework-res/framework-res.apk}
OUT="$BASE/target/android"
GEN="$BASE/target/generated-sources/aapt"
export LC_ALL=C

for tool in aapt unzip; do
  command -v "$tool" >/dev/null || {
    echo "android-res.sh: '$tool' not found: apt-get install -y aapt android-framework-res unzip" >&2
    exit 1
  }
done
[ -f "$FRAMEWORK_RES" ] || { echo "android-res.sh: $FRAMEWORK_RES missing (apt-get install -y android-framework-res)" >&2; exit 1; }

rm -rf "$OUT/aar" "$GEN"
mkdir -p "$OUT/aar" "$GEN" "$BASE/target/classes" "$BASE/target/test-classes"

# --- 1. unzip AARs ----------------------------------------------------------------------
extract() { # <aar file> <classes dest>
  local aar=$1 dest=$2 dir
  dir="$OUT/aar/$(basename "$aar" .aar)"
  mkdir -p "$dir"
  unzip -q -o "$aar" -d "$dir"
  local jar
  for jar in "$dir/classes.jar" "$dir"/libs/*.jar; do
    [ -f "$jar" ] && unzip -q -o "$jar" -d "$dest"
  done
  return 0
}
shopt -s nullglob
main_aars=("$OUT"/aars/main/*.aar)
test_aars=("$OUT"/aars/test/*.aar)
for aar in "${main_aars[@]}"; do extract "$aar" "$BASE/target/classes"; done
for aar in "${test_aars[@]}"; do extract "$aar" "$BASE/target/test-classes"; done

# --- 2. make AAR resources digestible for aapt v1 ----------------------------------------
res_args=(-S "$BASE/src/main/res")
extra_pkgs=()
for aar in "${main_aars[@]}"; do
  dir="$OUT/aar/$(basename "$aar" .aar)"
  if [ -d "$dir/res" ]; then
    # <id name="x"/>  ->  <item type="id" name="x"/>           (aapt2-only short form)
    # format="..." on android: attrs inside declare-styleable  ("already defined" in aapt v1)
    find "$dir/res" -path '*/values*' -name '*.xml' -exec sed -i -E \
      -e 's#<id name="([^"]+)"[[:space:]]*/>#<item type="id" name="\1"/>#g' \
      -e 's#<attr format="[^"]*" name="(android:[^"]+)"#<attr name="\1"#g' \
      -e 's#<attr name="(android:[^"]+)" format="[^"]*"#<attr name="\1"#g' {} +
    # forward references "@id/x" to ids declared later in the same file -> "@+id/x"
    find "$dir/res" -name '*.xml' ! -path '*/values*' -exec sed -i -E 's#"@id/#"@+id/#g' {} +
    res_args+=(-S "$dir/res")
  fi
  # a library needs its own R class if it has resources (its R.txt is not empty)
  if [ -s "$dir/R.txt" ]; then
    pkg=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -n1)
    [ -n "$pkg" ] && [ "$pkg" != "$APP_PKG" ] && extra_pkgs+=("$pkg")
  fi
done

# --- 3. aapt ------------------------------------------------------------------------------
assets_args=()
[ -d "$BASE/src/main/assets" ] && assets_args=(-A "$BASE/src/main/assets")
extra_arg=()
[ ${#extra_pkgs[@]} -gt 0 ] && extra_arg=(--extra-packages "$(IFS=:; echo "${extra_pkgs[*]}")")

aapt package -f -m --auto-add-overlay \
  -M "$BASE/src/main/AndroidManifest.xml" \
  "${res_args[@]}" "${assets_args[@]}" \
  -I "$FRAMEWORK_RES" \
  -J "$GEN" "${extra_arg[@]}" \
  -F "$OUT/resources.ap_"

# --- 4. committed R.java vs aapt's ids ------------------------------------------------------
pkg_dir=${APP_PKG//.//}
committed="$BASE/src/main/java/$pkg_dir/R.java"
generated="$GEN/$pkg_dir/R.java"
if [ -f "$committed" ]; then
  # "type.name value" for every int constant, both files normalised the same way
  # (the committed R writes ids in decimal, aapt in hex: both are printed in decimal)
  ints() { awk '
      function num(s,   i, n) { if (s !~ /^0x/) return s + 0
        n = 0; for (i = 3; i <= length(s); i++) n = n * 16 + index("0123456789abcdef", substr(s, i, 1)) - 1
        return n }
      /class [A-Za-z_0-9]+[[:space:]]*\{/ { for (i = 1; i <= NF; i++) if ($i == "class") t = $(i + 1); sub(/\{.*/, "", t) }
      /static final int [A-Za-z_0-9]+[[:space:]]*=[[:space:]]*(0x)?[0-9a-fA-F]+[[:space:]]*;/ {
        line = $0; sub(/.*static final int[[:space:]]+/, "", line); gsub(/[[:space:];]/, "", line)
        split(line, kv, "="); printf "%s.%s %d\n", t, kv[1], num(tolower(kv[2])) }' "$1" | sort; }
  # every resource that res/ defines keeps its committed id (attr excepted: this aapt puts attr
  # at 0x7f01, and no code reads R.attr); committed names that res/ does not define are not built
  differ=$(join <(ints "$committed") <(ints "$generated") | awk '$2 != $3 && $1 !~ /^attr\./' || true)
  if [ -n "$differ" ]; then
    echo "android-res.sh: committed $committed disagrees with the resources" >&2
    printf 'different id (committed, aapt):\n%s\n' "$differ" >&2
    echo "pin the ids with res/values/public.xml (+ res/values/ids.xml for ids)" >&2
    exit 1
  fi
  rm -f "$generated"
fi
echo "android-res.sh: ${#main_aars[@]} main AARs, ${#test_aars[@]} test AARs, R for: ${extra_pkgs[*]:-none}"
