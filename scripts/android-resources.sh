#!/usr/bin/env bash
# Build step run by Maven (generate-sources): unzips the AARs that maven-dependency-plugin copied,
# puts their classes on the class path, links the app's and the AARs' resources with Debian's aapt
# into target/android/resources.ap_, and writes the R classes (the app's packages and each AAR's own).
# Usage: android-resources.sh <basedir> <target> <framework-res.apk> <extra:packages>
set -euo pipefail
base=$1 target=$2 framework=$3 extra=$4

command -v aapt >/dev/null || { echo "aapt is missing: apt-get install aapt android-framework-res unzip" >&2; exit 1; }
[ -f "$framework" ] || { echo "$framework is missing: apt-get install android-framework-res" >&2; exit 1; }

exploded=$target/aars/exploded out=$target/android gen=$target/generated-sources/r
rm -rf "$exploded" "$out" "$gen"
mkdir -p "$exploded" "$out" "$gen" "$target/classes" "$target/test-classes"

resdirs=() libs=()
for scope in main test; do
  dest=$target/classes; [ $scope = test ] && dest=$target/test-classes
  for aar in "$target/aars/$scope"/*.aar; do
    [ -e "$aar" ] || continue
    name=$(basename "$aar" .aar)
    [ $scope = test ] && [ -e "$target/aars/main/$name.aar" ] && continue
    dir=$exploded/$name
    unzip -q -o "$aar" -d "$dir"
    for jar in "$dir"/classes.jar "$dir"/libs/*.jar; do
      [ -e "$jar" ] && unzip -q -o "$jar" -d "$dest"
    done
    [ $scope = main ] || continue
    if [ -d "$dir/res" ]; then
      # aapt v1 reads neither <id name=".."/> in values nor format= on android: attrs in declare-styleables
      find "$dir/res" -path '*/values*/*.xml' -exec sed -i -E \
        -e 's#<id name="([^"]*)"[[:space:]]*/>#<item type="id" name="\1"/>#g' \
        -e 's#(<attr name="android:[^"]*")[[:space:]]+format="[^"]*"#\1#g' \
        -e 's#<attr format="[^"]*"[[:space:]]+(name="android:[^"]*")#<attr \1#g' {} +
      resdirs+=(-S "$dir/res")
    fi
    [ -s "$dir/R.txt" ] && libs+=("$dir")
  done
done

assets=()
[ -d "$base/src/main/assets" ] && assets=(-A "$base/src/main/assets")
aapt package -f -m --auto-add-overlay --no-version-vectors \
  -M "$base/src/main/AndroidManifest.xml" -I "$framework" \
  -S "$base/src/main/res" "${resdirs[@]}" "${assets[@]}" \
  -J "$gen" --extra-packages "$extra" \
  --output-text-symbols "$out" -F "$out/resources.ap_"

# Each AAR's own R class: the symbols of its R.txt, valued from the linked table
for dir in "${libs[@]}"; do
  pkg=$(grep -o 'package="[^"]*"' "$dir/AndroidManifest.xml" | head -1 | cut -d'"' -f2)
  [ -n "$pkg" ] || continue
  file=$gen/${pkg//.//}/R.java
  [ -e "$file" ] && continue
  mkdir -p "$(dirname "$file")"
  sort -s -k2,2 "$dir/R.txt" | awk -v pkg="$pkg" '
    NR == FNR { key = $2 " " $3; $1 = $2 = $3 = ""; sub(/^ +/, ""); value[key] = $0; next }
    FNR == 1 { print "package " pkg ";\n\npublic final class R {" }
    !(($2 " " $3) in value) { next }
    $2 != type { if (type != "") print "  }"; type = $2; print "  public static final class " type " {" }
    { print "    public static " ($1 == "int[]" ? "int[]" : "int") " " $3 " = " value[$2 " " $3] ";" }
    END { if (type != "") print "  }"; print "}" }
  ' "$out/R.txt" - > "$file"
done
