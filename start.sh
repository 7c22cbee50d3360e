#!/bin/bash
# Starts the app under Robolectric (its host here) against the backend replacement: builds, then runs
# StartTest alone, which launches the splash screen, follows it to the main screen, prints the texts on
# screen and writes app/target/start-screenshot.png.
set -euo pipefail
cd "$(dirname "$0")"
bash build.sh -Dtest=StartTest -Dsurefire.failIfNoSpecifiedTests=false
