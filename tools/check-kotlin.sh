#!/usr/bin/env bash
# Dev tool: compiles every Kotlin and Java source under src/main/java and stubs/ (the excluded ones too) with
# kotlinc's front end, after one `mvn initialize`, and writes the errors, one a line, to target/check/kotlin-errors.txt.
# Usage: tools/check-kotlin.sh [source dir or file ...]   (default: src/main/java stubs)
set -euo pipefail
cd "$(dirname "$0")/.."
T=${CHECK_DIR:-target/check}; mkdir -p "$T"
if [ ! -s "$T/compiler.cp" ]; then
  cat > "$T/pom.xml" <<'POM'
<project xmlns="http://maven.apache.org/POM/4.0.0"><modelVersion>4.0.0</modelVersion><groupId>tmp</groupId><artifactId>kc</artifactId><version>1</version>
<dependencies><dependency><groupId>org.jetbrains.kotlin</groupId><artifactId>kotlin-compiler-embeddable</artifactId><version>2.2.21</version></dependency></dependencies></project>
POM
  (cd "$T" && mvn -B -q dependency:build-classpath -Dmdep.outputFile=compiler.cp >/dev/null)
  mvn -B -q dependency:build-classpath -DincludeScope=compile -Dmdep.outputFile="$T/app.cp" >/dev/null
fi
[ -d "$T/aar-classes" ] || cp -r target/classes "$T/aar-classes"
[ -d "$T/aapt" ] || cp -r target/generated-sources/aapt "$T/aapt"
CP="$T/aar-classes:$(tr ':' '\n' < "$T/app.cp" | grep -v '\.aar$' | paste -sd:)"
PLUGIN=$(ls ~/.m2/repository/org/jetbrains/kotlin/kotlin-compose-compiler-plugin-embeddable/2.2.21/*.jar)
SRCS=("$@"); [ ${#SRCS[@]} -gt 0 ] || SRCS=(src/main/java stubs "$T/aapt")
java -Xmx${CHECK_XMX:-10g} -cp "$(cat "$T/compiler.cp")" org.jetbrains.kotlin.cli.jvm.K2JVMCompiler \
  -no-stdlib -no-reflect -jvm-target 17 -Xplugin="$PLUGIN" -classpath "$CP" -d "$T/out" \
  -opt-in=androidx.compose.material3.ExperimentalMaterial3Api -opt-in=androidx.compose.foundation.layout.ExperimentalLayoutApi \
  -opt-in=androidx.compose.foundation.ExperimentalFoundationApi -opt-in=kotlinx.coroutines.ExperimentalCoroutinesApi \
  -nowarn "${SRCS[@]}" > "$T/raw.txt" 2>&1 || true
grep -E '^(/|src|stubs|target).*: error: ' "$T/raw.txt" | sed "s#^$PWD/##" > "$T/errors.tmp" || true
mv "$T/errors.tmp" "$T/kotlin-errors.txt"
echo "$(wc -l < "$T/kotlin-errors.txt") errors in $(cut -d: -f1 "$T/kotlin-errors.txt" | sort -u | wc -l) files"
