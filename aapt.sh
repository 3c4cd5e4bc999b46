#!/usr/bin/env bash
# Run by Maven in generate-sources: unpacks the libraries that the dependency plugin copied into
# target/aars, puts their classes into target/classes, compiles all resources with Debian's aapt
# into R classes and target/resources.ap_, and tells Robolectric where that apk and the manifest are.
set -euo pipefail
cd "$(dirname "$0")"
target=$PWD/target
mkdir -p "$target/classes" "$target/generated-sources/r" "$target/tmp" "$target/test-classes/com/android/tools"
res=() packages=()
for lib in "$target"/aars/*.jar "$target"/aars/*.aar; do
  case $lib in
    *.jar) unzip -qo "$lib" -d "$target/classes" ;;
    *.aar)
      dir=${lib%.aar}
      rm -rf "$dir" && unzip -qo "$lib" -d "$dir"
      for jar in "$dir"/classes.jar "$dir"/libs/*.jar; do
        [ -f "$jar" ] && unzip -qo "$jar" -d "$target/classes"
      done
      packages+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -n 1)")
      if [ -d "$dir/res" ]; then
        # Three spellings that aapt v1 does not read: bare <id/> items, formats on android:
        # attributes inside styleables, and forward @id references outside values.
        find "$dir/res" -path '*/values*' -name '*.xml' -exec perl -pi -e \
          's/<id name=/<item type="id" name=/g; s/(<attr name="android:[^"]*") format="[^"]*"/$1/g; s/<attr format="[^"]*" (name="android:)/<attr $1/g' {} +
        find "$dir/res" -name '*.xml' -not -path '*/values*' -exec sed -i 's/"@id\//"@+id\//g' {} +
        res+=(-S "$dir/res")
      fi
      ;;
  esac
done
extra=$(IFS=:; echo "${packages[*]}")
aapt package -f -m --auto-add-overlay --no-version-vectors -M src/main/AndroidManifest.xml \
  -I /usr/share/android-framework-res/framework-res.apk -S src/main/res "${res[@]}" \
  -J "$target/generated-sources/r" --extra-packages "$extra" -F "$target/resources.ap_"
cat > "$target/test-classes/com/android/tools/test_config.properties" <<EOF
android_merged_manifest=$PWD/src/main/AndroidManifest.xml
android_resource_apk=$target/resources.ap_
android_custom_package=com.apps.debonair.voice.search.advanced.image.search
EOF
