#!/usr/bin/env bash
# Android side of the Maven build (run by exec-maven-plugin at generate-sources):
# unpacks the AAR dependencies (classes onto the class path), compiles the app's and the AARs'
# resources with Debian's aapt into the R classes and target/resources.ap_, keeping every id of
# the checked-in src/main/java/androidx/core/R.java, and writes Robolectric's test_config.
set -euo pipefail
cd "$(dirname "$0")/.."

PKG=com.quarolix.wadapplication
FW=/usr/share/android-framework-res/framework-res.apk
T=target
PIN=$T/res-pin
GEN=$T/generated-sources/r
CORE_R=src/main/java/androidx/core/R.java

[ -f "$FW" ] || { echo "missing $FW: apt-get install -y aapt android-framework-res" >&2; exit 1; }

# AARs: unpack each once; classes.jar and libs/*.jar go to the main or the test class path.
split() { tr ':' '\n' < "$1" | sed '/^$/d'; }
main_aars=$(split $T/aar-main.txt)
test_aars=$(split $T/aar-test.txt | grep -v -x -F -f <(echo "$main_aars") || true)
unpack() { # aar, classes dir; prints the unpacked dir
    local dir=$T/aar/$(basename "$1" .aar)
    if [ ! -d "$dir" ]; then
        mkdir -p "$dir" && unzip -q -o "$1" -d "$dir"
        mkdir -p "$2"
        for jar in "$dir"/classes.jar "$dir"/libs/*.jar; do
            [ -f "$jar" ] && unzip -q -o "$jar" -d "$2" -x 'META-INF/*'
        done
    fi
    echo "$dir"
}
res_args=() packages=()
for aar in $main_aars; do
    dir=$(unpack "$aar" $T/classes)
    [ -d "$dir/res" ] && [ -n "$(ls -A "$dir/res")" ] && res_args+=(-S "$dir/res")
    if [ -s "$dir/R.txt" ]; then
        p=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -1)
        [ "$p" != androidx.core ] && packages+=("$p")
    fi
done
for aar in $test_aars; do unpack "$aar" $T/test-classes >/dev/null; done

mkdir -p $T/test-classes/com/android/tools
cat > $T/test-classes/com/android/tools/test_config.properties <<EOF
android_merged_manifest=$PWD/src/main/AndroidManifest.xml
android_resource_apk=$PWD/$T/resources.ap_
android_custom_package=$PKG
EOF

# Up to date?
if [ -f $T/resources.ap_ ] && [ -z "$(find src/main/res src/main/AndroidManifest.xml $CORE_R build/resources.sh $T/aar-main.txt -newer $T/resources.ap_ | head -1)" ]; then
    exit 0
fi

# Pinning. aapt v1 always makes attr type 1, while the checked-in ids put attr at type 3. In
# feature-split mode every type id is shifted by the largest type id of the same-named package in
# the base, so a throw-away base with two types (attr, bool) shifts attr to 3; public.xml then pins
# each checked-in id, written relative to that shift.
rm -rf $PIN $GEN && mkdir -p $PIN/res/values $GEN
OFFSET=2
# The checked-in ids, "type name 0x7f......", read once: they make public.xml and the final check.
awk '/public static final class / { type = $5 }
     /public static final int [A-Za-z_0-9]+ = [0-9]+;/ && type != "styleable" { id = $7; sub(/;/, "", id); printf "%s %s 0x%08x\n", type, $5, id }' $CORE_R > $PIN/core-ids.txt
{
    echo '<resources>'
    while read -r type name id; do
        if [ "$type" = style ]; then name=${name//_/.}; fi
        printf '    <public type="%s" name="%s" id="0x7f%02x%s"/>\n' $type $name $(( 16#${id:4:2} - OFFSET )) ${id:6:4}
        if [ "$type" = id ]; then printf '    <item type="id" name="%s"/>\n' $name; fi
    done < $PIN/core-ids.txt
    echo '</resources>'
} > $PIN/res/values/public.xml

offset_base() { # package name, apk
    mkdir -p $PIN/$1/res/values
    echo "<manifest xmlns:android=\"http://schemas.android.com/apk/res/android\" package=\"$1\"/>" > $PIN/$1/AndroidManifest.xml
    echo '<resources><attr name="pin_offset" format="string"/><bool name="pin_offset">true</bool></resources>' > $PIN/$1/res/values/offset.xml
    aapt package -f -I $FW -M $PIN/$1/AndroidManifest.xml -S $PIN/$1/res -F "$2"
}
offset_base $PKG.pinbase $PIN/pinbase-offset.apk
offset_base $PKG $PIN/app-offset.apk

assets=()
[ -d src/main/assets ] && assets=(-A src/main/assets)
common=(package -f --auto-add-overlay -I $FW -S src/main/res -S $PIN/res "${res_args[@]}" "${assets[@]}")

# Pass 1, under a renamed package: the R classes and a table holding every attribute at its final id.
sed "s/package=\"$PKG\"/package=\"$PKG.pinbase\"/" src/main/AndroidManifest.xml > $PIN/AndroidManifest.xml
aapt "${common[@]}" -M $PIN/AndroidManifest.xml --feature-of $PIN/pinbase-offset.apk \
    -m -J $GEN --custom-package $PKG --extra-packages "$(IFS=:; echo "${packages[*]}")" \
    --output-text-symbols $PIN -F $PIN/pass1.ap_ 2> $PIN/pass1.log || { cat $PIN/pass1.log >&2; exit 1; }
rm -f $GEN/androidx/core/R.java

# Pass 2: the real package; pass 1's table resolves attribute values such as enums by id.
aapt "${common[@]}" -M src/main/AndroidManifest.xml --feature-of $PIN/pass1.ap_ \
    --feature-after $PIN/app-offset.apk -F $T/resources.ap_

# Every checked-in androidx.core id must be the table's.
missing=$(awk 'NR == FNR { want[$1 " " $2] = $3; next } $1 == "int" && ($2 " " $3) in want { if (want[$2 " " $3] != $4) print $2 "/" $3 " " $4 " != " want[$2 " " $3]; delete want[$2 " " $3] } END { for (k in want) print k " missing" }' $PIN/core-ids.txt $PIN/R.txt)
[ -z "$missing" ] || { echo "androidx.core ids differ from the checked-in R.java:" >&2; echo "$missing" >&2; exit 1; }
table() { aapt dump resources "$1" | sed -n 's/^ *spec resource \(0x[0-9a-f]*\) [^:]*:\([^:]*\):.*/\1 \2/p'; }
cmp -s <(table $PIN/pass1.ap_) <(table $T/resources.ap_) || { echo "pass 1 and pass 2 tables differ" >&2; exit 1; }
