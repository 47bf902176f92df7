#!/bin/sh
# Called by the pom (antrun, generate-sources) with the runtime AARs that Maven resolved
# (appcompat and its dependencies, viewbinding):
#   1. unzip each AAR into WORK/<name>/, and its classes.jar into CLASSES (target/classes);
#   2. aapt (v1): link the app's res/ with every AAR's res/ into RES_APK and write R.java for
#      the app and (--extra-packages) for every AAR that has resources.
# usage: aar.sh AARS(':'-separated) WORK CLASSES R_DIR RES_APK MANIFEST APP_RES FRAMEWORK_APK [AAPT]
set -eu
aars=$1 work=$2 classes=$3 rdir=$4 apk=$5 manifest=$6 res=$7 framework=$8 aapt=${9:-aapt}
set -- package -f -m --auto-add-overlay -J "$rdir" -M "$manifest" -I "$framework" -F "$apk" -S "$res"
rm -rf "$work" && mkdir -p "$work" "$classes" "$rdir"
pkgs= IFS=:
for aar in $aars; do
  dir=$work/$(basename "$aar" .aar)
  unzip -q "$aar" -d "$dir"
  [ ! -f "$dir/classes.jar" ] || unzip -q -o "$dir/classes.jar" -x 'META-INF/*' -d "$classes"
  if [ -d "$dir/res" ]; then
    # aapt v1 does not know the <id name="..."/> shorthand (lifecycle, savedstate)
    find "$dir/res" -path '*/values*/*.xml' -exec sed -i 's/<id name=/<item type="id" name=/g' {} +
    set -- "$@" -S "$dir/res"
    pkgs=$pkgs:$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml")
  fi
done
[ -z "$pkgs" ] || set -- "$@" --extra-packages "${pkgs#:}"
exec "$aapt" "$@"
