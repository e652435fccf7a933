#!/bin/bash
# The start (host's part): builds, then runs the app under Robolectric (stubs/host/java/host/Start.java) and
# reads commands from standard input. Run from the project's root: bash stubs/start.sh
set -e
cd "$(dirname "$0")/.."
mvn -B -q -ntp test-compile dependency:build-classpath -Dmdep.includeScope=test -Dmdep.outputFile=target/host-classpath.txt </dev/null >&2
app=build/app/target
exec java -Drobolectric.usePreinstrumentedJars=false -Xmx3g --add-opens java.base/java.io=ALL-UNNAMED \
  -cp "$app/test-classes:$app/classes:$app/robolectric:$(cat $app/host-classpath.txt)" host.Start
