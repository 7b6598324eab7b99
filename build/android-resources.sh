#!/usr/bin/env bash
# Unpacks the AARs that maven-dependency-plugin copied into target/aar (their classes into
# target/classes, their res/ for aapt), pins the view ids of R$id.java, and has aapt make R and
# target/resources.ap_, with the config by which Robolectric finds them.
# Usage: android-resources.sh <framework-res.apk>
set -euo pipefail
framework=$1
cd "$(dirname "$0")/.."
target=target
rm -rf "$target/aar-res" "$target/res" "$target/generated-sources/r"
mkdir -p "$target/classes" "$target/aar-res" "$target/generated-sources/r"

sources=() packages=()
for aar in "$target"/aar/*.aar; do
    name=$(basename "$aar" .aar)
    if unzip -l "$aar" classes.jar > /dev/null 2>&1; then
        unzip -p "$aar" classes.jar > "$target/aar-res/$name.jar"
        unzip -qo "$target/aar-res/$name.jar" -d "$target/classes"
        rm "$target/aar-res/$name.jar"
    fi
    unzip -qo "$aar" 'res/*' AndroidManifest.xml -d "$target/aar-res/$name" 2> /dev/null || true
    if [ -d "$target/aar-res/$name/res" ]; then
        sources+=(-S "$target/aar-res/$name/res")
        packages+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$target/aar-res/$name/AndroidManifest.xml" | head -n 1)")
    fi
done

# The app's resources, and the ids named in R$id.java, declared and pinned to its values.
cp -r src/main/res "$target/res"
{
    echo '<?xml version="1.0" encoding="utf-8"?>'
    echo '<resources>'
    sed -n 's/^ *public static final int \([A-Za-z0-9_]*\) = \(0x[0-9a-fA-F]*\);.*/    <item type="id" name="\1"\/>\n    <public type="id" name="\1" id="\2"\/>/p' \
        'src/main/java/com/pelvafen/benminote/R$id.java'
    echo '</resources>'
} > "$target/res/values/r_id.xml"

extra=$(IFS=:; echo "${packages[*]}"):cn.renrador.pen:com.evtatec.iink
aapt package -f -m --auto-add-overlay \
    -M src/main/AndroidManifest.xml -S "$target/res" "${sources[@]}" -A src/main/assets \
    --extra-packages "$extra" -I "$framework" \
    -J "$target/generated-sources/r" -F "$target/resources.ap_"

mkdir -p "$target/classes/com/android/tools"
cat > "$target/classes/com/android/tools/test_config.properties" <<PROPS
android_resource_apk=$PWD/$target/resources.ap_
android_merged_manifest=$PWD/src/main/AndroidManifest.xml
android_custom_package=com.pelvafen.benminote
PROPS
