#!/bin/bash
# Builds the app and runs its tests on a clean checkout: installs Debian's aapt and framework resources
# when missing, then one Maven run (the aars module unpacks the libraries, the app module compiles and tests).
set -euo pipefail
cd "$(dirname "$0")"
if ! command -v aapt >/dev/null || [ ! -f /usr/share/android-framework-res/framework-res.apk ]; then
  apt-get update -q && DEBIAN_FRONTEND=noninteractive apt-get install -y -q aapt android-framework-res
fi
mvn -B clean test "$@"
