#!/usr/bin/env bash
# Run by Maven in generate-sources. Unpacks the classes of each AAR that Maven copied to target/aar
# into target/classes, and links the Android resources of the AARs and of src/main/res with aapt2
# against Debian's framework-res.apk into target/resources.ap_, which Robolectric loads. It writes
# an R class for each library package only: the app's own R.java is committed.
set -euo pipefail
cd "$(dirname "$0")"
t=target
rm -rf "$t/aar-unpacked" "$t/res" "$t/generated-sources/r"
mkdir -p "$t/aar-unpacked" "$t/res" "$t/generated-sources/r" "$t/classes"
overlays=()
packages=()
for aar in "$t"/aar/*.aar; do
  name=$(basename "$aar" .aar)
  dir="$t/aar-unpacked/$name"
  unzip -q "$aar" -d "$dir"
  [ -f "$dir/classes.jar" ] && unzip -q -o "$dir/classes.jar" -d "$t/classes"
  if [ -n "$(ls -A "$dir/res" 2>/dev/null)" ]; then
    aapt2 compile --dir "$dir/res" -o "$t/res/$name.zip"
    overlays+=(-R "$t/res/$name.zip")
    packages+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -n 1)")
  fi
done
aapt2 compile --dir src/main/res -o "$t/res/app.zip"
extra=$(IFS=:; echo "${packages[*]:1}")
aapt2 link -o "$t/resources.ap_" -I /usr/share/android-framework-res/framework-res.apk \
  --manifest src/main/AndroidManifest.xml --auto-add-overlay "${overlays[@]}" -R "$t/res/app.zip" \
  --java "$t/generated-sources/r" --custom-package "${packages[0]}" --extra-packages "$extra"
