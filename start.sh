#!/usr/bin/env bash
# Builds the mods and starts the stand-in game with them (game directory: ./run, or the first argument).
set -e
cd "$(dirname "$0")"
mvn -q -DskipTests package
CP="$(cat 001_mcicraft/target/classpath.txt)"
for part in 001_mcicraft 002_farming 003_machines 004_redstone; do CP="$CP:$part/target/classes"; done
exec java -cp "$CP" cpw.mods.fml.common.Loader "$@"
