#!/usr/bin/env bash
# Builds the app's resource table with Debian's aapt, called by the pom at generate-sources with
# the build folder as its argument.
# - unpacks each AAR that copy-dependencies put in target/aars and puts its classes (classes.jar,
#   libs/*.jar, META-INF/*.kotlin_module kept) into target/classes, the class path of both compilers;
# - rewrites the forms in library res that aapt 10 refuses (android:lStar in a styleable, the
#   <id name=".."/> shorthand, an @id/ used before the view that creates it);
# - pins each resource of src/main/res to the number its name has in the hand-kept R classes
#   (scripts/public_xml.py; attr and anim swap their type ids around aapt, scripts/swap_types.py);
# - runs aapt once over the app's and every library's res into target/resources.ap_, with an R
#   for each library package in target/generated-sources/aapt. The app package's R is hand-kept,
#   so aapt's copy of it is dropped.
set -euo pipefail
t=$(realpath -m "${1:-target}")
cd "$(dirname "$0")/.."
rm -rf "$t/aar" "$t/generated-sources/aapt" "$t/generated-res"
mkdir -p "$t/aar" "$t/generated-sources/aapt" "$t/generated-res/values" "$t/classes"

res=()
pkgs=()
for aar in "$t"/aars/*.aar; do
  [ -e "$aar" ] || continue
  dir="$t/aar/$(basename "$aar" .aar)"
  unzip -qo "$aar" -d "$dir"
  for jar in "$dir/classes.jar" "$dir"/libs/*.jar; do
    [ -f "$jar" ] && unzip -qo "$jar" -d "$t/classes" -x 'META-INF/MANIFEST.MF' 'META-INF/*.SF' 'META-INF/*.RSA' 'module-info.class'
  done
  if [ -d "$dir/res" ] && [ -n "$(ls -A "$dir/res")" ]; then
    find "$dir/res" -name '*.xml' -exec sed -i -E \
      -e 's#<attr name="android:lStar"[^/]*/>#<attr name="android_lStar" format="float"/>#g' \
      -e 's#<id name="([^"]+)"[[:space:]]*/>#<item type="id" name="\1"/>#g' \
      -e 's#"@id/#"@+id/#g' {} +
    res+=(-S "$dir/res")
    pkgs+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -n 1)")
  fi
done

python3 scripts/public_xml.py src/main/java src/main/res > "$t/generated-res/values/public.xml"

assets=()
[ -d src/main/assets ] && assets=(-A src/main/assets)
# The app's packages that keep no R of their own get the one aapt makes.
pkgs+=(com.dy120.module.emr com.dy120.module.examination)
extra=$(IFS=:; echo "${pkgs[*]}")
aapt package -f -m --auto-add-overlay \
  -M src/main/AndroidManifest.xml \
  -I /usr/share/android-framework-res/framework-res.apk \
  -S src/main/res -S "$t/generated-res" "${res[@]}" "${assets[@]}" \
  --extra-packages "$extra" \
  -J "$t/generated-sources/aapt" -F "$t/resources.ap_"
rm -f "$t/generated-sources/aapt/com/dy120/doctor/R.java"
python3 scripts/swap_types.py "$t/resources.ap_" "$t/generated-sources/aapt"
