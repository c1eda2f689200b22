#!/bin/bash
# Compile app + library resources with Debian's aapt (v1, Android 10).
# Usage: aapt.sh <project.basedir> <project.build.directory> <maven local repository>
set -euo pipefail
BASE="$1"; OUT="$2"; M2REPO="$3"
AARS="$OUT/aar"
# target/aars.txt: one .aar path per line, written by dependency:build-classpath in 'initialize'
rm -rf "$AARS"; mkdir -p "$AARS"
order=()
while IFS= read -r f; do
  [ -n "$f" ] || continue
  n=$(basename "$f" .aar)
  mkdir -p "$AARS/$n"
  (cd "$AARS/$n" && unzip -q -o "$f" 'AndroidManifest.xml' 'res/*' 'R.txt' 2>/dev/null || true)
  # aapt2-only syntax that aapt (v1) rejects:
  #   <id name="x"/>                                  -> <item type="id" name="x"/>
  #   <attr format="float" name="android:alpha"/>     -> <attr name="android:alpha"/>  (no re-definition of framework attrs)
  if [ -d "$AARS/$n/res" ]; then
    find "$AARS/$n/res" -path '*/values*' -name '*.xml' -print0 | xargs -0 -r perl -0pi -e '
      s{<id\s+name="([^"]+)"\s*/>}{<item type="id" name="$1"/>}g;
      s{<id\s+name="([^"]+)"\s*>\s*</id>}{<item type="id" name="$1"/>}g;
      s{(<attr\b[^>]*?)\s+format="[^"]*"([^>]*?\bname="android:[^"]+")}{$1$2}g;
      s{(<attr\b[^>]*?\bname="android:[^"]+"[^>]*?)\s+format="[^"]*"}{$1}g;
    '
    #   resources for API 30+ (color-v31, values-v31 ...): aapt v10 only knows the API 29 framework -> drop them
    find "$AARS/$n/res" -mindepth 1 -maxdepth 1 -type d -regex '.*-v\(3[0-9]\|[4-9][0-9]\)\(-.*\)?' -exec rm -rf {} +
    #   android:lStar (API 31) used by androidx.core >= 1.7 / material >= 1.5: drop it (R.java is patched below)
    #   <macro> (aapt2 >= 4.1, material >= 1.6): inline @macro/x references, drop the definitions
    perl -e '
      use strict; my %m; my @files = @ARGV;
      for my $f (@files) { local $/; open my $h, "<", $f or next; my $t = <$h>;
        while ($t =~ m{<macro\s+name="([^"]+)"\s*>(.*?)</macro>}sg) { $m{$1} = $2 } }
      for (1..5) { for my $k (keys %m) { $m{$k} =~ s{\@macro/([\w.]+)}{exists $m{$1} ? $m{$1} : "\@macro/$1"}ge } }
      for my $f (@files) { local $/; open my $h, "<", $f or next; my $t = <$h>; close $h; my $o = $t;
        $t =~ s{\s*<macro\s+name="[^"]+"\s*>.*?</macro>}{}sg;
        $t =~ s{\@macro/([\w.]+)}{exists $m{$1} ? $m{$1} : "\@macro/$1"}ge;
        $t =~ s{<dimen\s+name="([^"]+)"\s*>\s*(-?[\d.]+%p?)\s*</dimen>}{<item name="$1" type="dimen" format="fraction">$2</item>}g;
        $t =~ s{\s*<attr\s+name="android:lStar"\s*/>}{}g;
        $t =~ s{\s*<item\s+name="android:lStar"\s*>[^<]*</item>}{}g;
        $t =~ s{\s+android:lStar="[^"]*"}{}g;
        if ($t ne $o) { open my $w, ">", $f or die; print $w $t; close $w } }
    ' $(find "$AARS/$n/res" -name '*.xml')
    #   forward references to ids (@id/x used before @+id/x in the same layout) -> @+id/x
    find "$AARS/$n/res" -name '*.xml' ! -path '*/values*' -print0 | xargs -0 -r perl -pi -e 's{"\@id/}{"\@+id/}g'
  fi
  order+=("$AARS/$n/")
done < <(tr ':' '\n' < "$OUT/aars.txt")
# classes.jar of every AAR (all scopes) -> the place where android-maven-plugin's lifecycle participant
# has already put an (empty) placeholder on Maven's class path: target/unpacked-libs/<g1g2..>_<artifactId>_<version>/classes.jar
while IFS= read -r f; do
  [ -n "$f" ] || continue
  rel=${f#"$M2REPO"/}                         # androidx/core/core/1.5.0/core-1.5.0.aar
  v=$(basename "$(dirname "$rel")"); a=$(basename "$(dirname "$(dirname "$rel")")")
  g=$(dirname "$(dirname "$(dirname "$rel")")"); short=$(echo "$g" | tr '/' '\n' | cut -c1 | tr -d '\n')
  dest="$OUT/unpacked-libs/${short}_${a}_${v}"
  [ -d "$dest" ] || echo "WARNING: $dest not on the class path (android-maven-plugin extension missing?)" >&2
  mkdir -p "$dest"
  unzip -q -o -d "$dest" "$f" classes.jar 'libs/*' 2>/dev/null || true
done < <(tr ':' '\n' < "$OUT/aars-all.txt")

FRAMEWORK="${ANDROID_FRAMEWORK_RES:-/usr/share/android-framework-res/framework-res.apk}"
command -v aapt >/dev/null || { echo "aapt not found: apt-get install -y aapt android-framework-res" >&2; exit 1; }
[ -f "$FRAMEWORK" ] || { echo "$FRAMEWORK not found: apt-get install -y android-framework-res" >&2; exit 1; }

res_args=(-S "$BASE/src/main/res")
pkgs=()
# resources that the library replacements in stubs/ carry, with their own R (stubs/res/<package>/)
for d in "$BASE"/stubs/res/*/; do
  [ -d "$d" ] || continue
  res_args+=(-S "${d%/}"); pkgs+=("$(basename "$d")")
done
for d in "${order[@]}"; do
  m="$d/AndroidManifest.xml"
  [ -f "$m" ] || continue
  pkg=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$m" | head -1)
  # only libraries that ship resources need an R class
  if [ -d "$d/res" ] && [ -n "$(ls -A "$d/res")" ]; then
    res_args+=(-S "${d%/}/res")
    [ -n "$pkg" ] && pkgs+=("$pkg")
  fi
done
extra=$(IFS=:; echo "${pkgs[*]}")
rm -rf "$OUT/generated-sources/r"; mkdir -p "$OUT/generated-sources/r" "$OUT/generated-test-resources/com/android/tools"
set -x
aapt package -f -m --auto-add-overlay --no-version-vectors \
  -M "$BASE/src/main/AndroidManifest.xml" \
  -I "$FRAMEWORK" \
  "${res_args[@]}" \
  -J "$OUT/generated-sources/r" \
  --extra-packages "$extra" \
  -F "$OUT/resources.ap_"
set +x
# the styleable index for android:lStar was dropped above; library code (androidx.core ColorStateListInflaterCompat)
# still reads R.styleable.ColorStateListItem_android_lStar: alias it to the app-namespace lStar index
for r in $(grep -rl 'ColorStateListItem_lStar' "$OUT/generated-sources/r" || true); do
  grep -q 'ColorStateListItem_android_lStar' "$r" && continue
  perl -0pi -e 's{(public static (?:final )?int ColorStateListItem_lStar\s*=\s*(\d+);)}{$1\n        public static final int ColorStateListItem_android_lStar = $2;}' "$r"
done
# Robolectric reads this (as AGP's unitTests.includeAndroidResources would write it)
cat > "$OUT/generated-test-resources/com/android/tools/test_config.properties" <<PROPS
android_merged_manifest=$BASE/src/main/AndroidManifest.xml
android_resource_apk=$OUT/resources.ap_
android_custom_package=com.elronor.wegoapp
PROPS
echo "aapt: $(find "$OUT/generated-sources/r" -name R.java | wc -l) R.java files"
