#!/bin/bash
# Unpacks the AARs and puts them into the build: their classes into target/classes, their res
# into aapt, which makes R for the app and every library and the resource apk that
# Robolectric reads (test_config.properties).
set -euo pipefail
target="$1"; framework="$2"
base="$(cd "$(dirname "$0")/.." && pwd)"
mkdir -p "$target/classes" "$target/generated-sources/r" "$target/test-config/com/android/tools"
res=(-S "$base/src/main/res")
packages=()
for file in "$target"/aar/*.aar; do
  aar="$target/aar/$(basename "$file" .aar)"
  if [ "$file" -nt "$aar" ]; then
    rm -rf "$aar" && unzip -qo "$file" -d "$aar"
    # Debian's aapt knows neither <id> tags, an attr named twice in one styleable
    # nor a format given again to an android: attr
    [ -f "$aar/res/values/values.xml" ] && python3 - "$aar/res/values/values.xml" <<'PY'
import re, sys
path = sys.argv[1]
text = re.sub(r'<id name=("[^"]*")\s*/>', r'<item type="id" name=\1/>', open(path).read())
text = re.sub(r'<attr format="[^"]*" name="android:', '<attr name="android:', text)
def once(styleable):
    seen = set()
    def keep(attr):
        name = re.search(r'name="([^"]*)"', attr.group(0)).group(1)
        if name in seen:
            return ''
        seen.add(name)
        return attr.group(0)
    return re.sub(r'<attr name="[^"]*"\s*/>', keep, styleable.group(0))
open(path, 'w').write(re.sub(r'<declare-styleable.*?</declare-styleable>', once, text, flags=re.S))
PY
    # ids named before the layout that makes them
    [ -d "$aar/res/layout" ] && sed -i 's#"@id/#"@+id/#g' "$aar"/res/layout*/*.xml
  fi
  [ -f "$aar/classes.jar" ] && unzip -qo "$aar/classes.jar" -d "$target/classes"
  for jar in "$aar"/libs/*.jar; do [ -f "$jar" ] && unzip -qo "$jar" -d "$target/classes"; done
  [ -d "$aar/res" ] && res+=(-S "$aar/res")
  if [ -f "$aar/AndroidManifest.xml" ]; then
    pkg=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$aar/AndroidManifest.xml" | head -1)
    [ -n "$pkg" ] && packages+=("$pkg")
  fi
done
extra=$(printf '%s\n' "${packages[@]}" | sort -u | paste -sd: -)
aapt package -f --auto-add-overlay -M "$base/src/main/AndroidManifest.xml" "${res[@]}" \
  -I "$framework" --extra-packages "$extra" \
  -m -J "$target/generated-sources/r" -F "$target/resources.ap_"
cat > "$target/test-config/com/android/tools/test_config.properties" <<PROPS
android_merged_manifest=$base/src/main/AndroidManifest.xml
android_resource_apk=$target/resources.ap_
android_custom_package=com.zalnovio.wjqwe
PROPS
