#!/usr/bin/env bash
# Unpacks the Android libraries that the pom copied into target/, lays out the sources that are in
# the build (all of src/main/java but build/out-of-build.txt), and runs Debian's aapt on the app's
# and the libraries' resources: R.java for every package, and the resource package Robolectric reads.
set -euo pipefail
cd "$(dirname "$0")/.."
T=$(realpath -m "${1:-target}")
BUILD_IN=${BUILD_IN:-}
FRAMEWORK=/usr/share/android-framework-res/framework-res.apk
mkdir -p $T/classes $T/test-classes $T/android-res $T/generated-sources/r $T/assets

# Sources: a tree of links to every file of src/main/java that is in the build (BUILD_IN, a
# comma-separated list, tries listed files in one build before they leave the list).
rm -rf $T/app-src && mkdir -p $T/app-src
comm -23 <(cd src/main/java && find . -type f \( -name '*.java' -o -name '*.kt' \) | sed 's|^\./||' | sort) \
  <(grep -v '^#' build/out-of-build.txt | grep -vxF -e "${BUILD_IN//,/$'\n'}" -e '' | sort) | while read -r f; do
  mkdir -p "$T/app-src/$(dirname "$f")" && ln -s "$PWD/src/main/java/$f" "$T/app-src/$f"
done

unpack() { # jar, destination: its classes and Kotlin module files
  unzip -qo "$1" -x 'META-INF/MANIFEST.MF' 'META-INF/*.SF' 'META-INF/*.RSA' 'META-INF/*.DSA' 'META-INF/versions/*' \
    'module-info.class' -d "$2" 2>/dev/null || true
}
packages=()
res_dirs=()
for lib in $T/android-libs/* $T/android-test-libs/*; do
  name=$(basename "$lib")
  dest=$T/classes; [[ $lib == *android-test-libs* ]] && dest=$T/test-classes
  if [[ $lib == *.jar ]]; then unpack "$lib" $dest; continue; fi
  work=$T/android-res/${name%.aar}
  if [[ ! -d $work ]]; then
    mkdir -p $work
    unzip -qo "$lib" 'classes.jar' 'libs/*' 'res/*' 'AndroidManifest.xml' -d $work 2>/dev/null || true
    # aapt v1 mends: no resource folders above framework-res.apk's API 29, and aapt2-only syntax.
    rm -rf $work/res/*-v3[0-9]* $work/res/*-v[4-9][0-9]*
    if [[ -d $work/res ]]; then
      find $work/res -name '*.xml' -print0 | xargs -0 -r sed -i -E \
        -e 's#<id name="([^"]*)"\s*/>#<item type="id" name="\1"/>#g' \
        -e 's#<dimen name="([^"]*)">([0-9.]+)%</dimen>#<item type="dimen" name="\1" format="fraction">\2%</item>#g'
      find $work/res -path '*/values*' -name '*.xml' -print0 | xargs -0 -r perl -0pi -e \
        's#(<declare-styleable.*?</declare-styleable>)#($x=$1)=~s/(<attr name="android:[^"]*")\s+format="[^"]*"/$1/g;$x=~s/<attr\s+format="[^"]*"\s+(name="android:)/<attr $1/g;$x#gse'
      find $work/res \( -path '*/layout*' -o -path '*/menu*' -o -path '*/xml*' \) -name '*.xml' -print0 \
        | xargs -0 -r sed -i 's#"@id/#"@+id/#g'
    fi
  fi
  for j in $work/classes.jar $work/libs/*.jar; do if [[ -f $j ]]; then unpack "$j" $dest; fi; done
  if [[ $dest == $T/test-classes ]]; then continue; fi
  packages+=("$(grep -o 'package="[^"]*"' $work/AndroidManifest.xml | head -1 | cut -d'"' -f2)")
  if [[ -d $work/res ]]; then res_dirs+=(-S "$work/res"); fi
done

# The code names io.intercom.android.R for some of its own ids.
extra=$(printf '%s\n' "${packages[@]}" io.intercom.android | sort -u | paste -sd: -)
aapt package -f -m --auto-add-overlay --no-crunch --no-version-vectors \
  -M src/main/AndroidManifest.xml -I $FRAMEWORK -S src/main/res "${res_dirs[@]}" \
  --extra-packages "$extra" -J $T/generated-sources/r -F $T/app.ap_ -A $T/assets

mkdir -p $T/test-classes/com/android/tools
cat > $T/test-classes/com/android/tools/test_config.properties <<PROPS
android_merged_manifest=$PWD/src/main/AndroidManifest.xml
android_resource_apk=$T/app.ap_
android_merged_assets=$T/assets
android_custom_package=com.quavolin.ayadidoctor
PROPS
