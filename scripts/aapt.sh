#!/usr/bin/env bash
# Build step run by Maven in generate-sources: unpacks the AARs that Maven copied to TARGET/aar,
# puts their classes in TARGET/classes, and hands the app's and their resources to one aapt call,
# which writes R to TARGET/generated-sources/r and the resource apk that Robolectric loads.
# Usage: scripts/aapt.sh TARGET FRAMEWORK_RES_APK
set -euo pipefail
target=$1
framework=$2
cd "$(dirname "$0")/.."
mkdir -p "$target/classes" "$target/generated-sources/r"
res=()
packages=()
for aar in "$target"/aar/*.aar; do
    dir="${aar%.aar}"
    rm -rf "$dir"
    mkdir -p "$dir"
    (cd "$dir" && jar xf "$aar")
    if [ -f "$dir/classes.jar" ]; then
        (cd "$target/classes" && jar xf "$dir/classes.jar")
    fi
    if [ -d "$dir/res" ]; then
        res+=(-S "$dir/res")
        packages+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -n 1)")
    fi
done
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml -I "$framework" \
    -S src/main/res "${res[@]}" -A src/main/assets -J "$target/generated-sources/r" \
    -F "$target/app.apk" --extra-packages "$(IFS=:; echo "${packages[*]}")"
