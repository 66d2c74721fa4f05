#!/bin/sh
# Unpacks the AARs that Maven copied into target/aar (their classes onto the class path) and has
# Debian's aapt build R.java and the resource apk from the app's and the AARs' resources.
set -e
cd "$(dirname "$0")/target"
res="-S ../src/main/res" pkgs=""
for aar in aar/*.aar; do
  d=${aar%.aar}
  unzip -qo "$aar" -d "$d"
  [ -f "$d/classes.jar" ] && unzip -qo "$d/classes.jar" -d classes
  [ -d "$d/res" ] || continue
  # aapt v1 knows no <id name=...> tag in values files.
  find "$d/res" -path '*/values*' -name '*.xml' -exec sed -i 's/<id name=/<item type="id" name=/' {} +
  res="$res -S $d/res"
  pkgs="$pkgs:$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml")"
done
mkdir -p generated-sources/r
aapt package -f -m --auto-add-overlay --extra-packages "${pkgs#:}" \
  -M ../src/main/AndroidManifest.xml -I /usr/share/android-framework-res/framework-res.apk \
  $res -A ../src/main/assets -J generated-sources/r -F resources.ap_
