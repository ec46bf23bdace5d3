#!/usr/bin/env bash
# Starts the app under Robolectric: serves the sample channel list from the raw-file host's stand-in
# on 127.0.0.1, points the networking stand-in at it, and runs LauncherRun, which opens the launcher
# entries and prints each screen (PNGs under target/screens).
set -euo pipefail
cd "$(dirname "$0")"
port=${PORT:-8765}
python3 -m http.server "$port" --bind 127.0.0.1 --directory stubs/raw-host >/dev/null 2>&1 &
server=$!
trap 'kill $server' EXIT
mvn -q -B test -Dtest=LauncherRun -Dsurefire.failIfNoSpecifiedTests=false \
  -Dandroidnetworking.origin="http://127.0.0.1:$port"
