#!/bin/bash
# The start: builds the app and runs it on the stand-in device (stubs/AndroidHost.java) under
# Robolectric. Options go to java, e.g. -Dwhitelist=PKG,PKG (the service's white list at start)
# or -Dservice=off (no system-side service); lines on standard input act as the user.
set -eu
cd "$(dirname "$0")"
mvn -q -B test-compile dependency:build-classpath -Dmdep.outputFile=target/classpath.txt </dev/null >&2
exec java -Drobolectric.usePreinstrumentedJars=false "$@" -cp "target/test-classes:target/classes:$(cat target/classpath.txt)" AndroidHost
