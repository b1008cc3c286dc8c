#!/bin/bash
# Starts the stand-in server with the plug-in, and the stand-in update/download site behind an HTTP proxy.
# Run from the repository root after the build:
#   mvn -q -f stubs/pom.xml install && mvn -q package && stubs/start-server.sh [--no-noteblockapi]
# Then type console lines: join NAME | quit NAME | NAME /cmd args | /cmd args | stop (end of input stops too).
set -e
cd "$(dirname "$0")/.."
CP="$PWD/stubs/target/stubs.jar:$PWD/stubs/target/lib/*"
PORT=8123

mkdir -p server/plugins
rm -f server/plugins/*.jar   # a NoteBlockAPI downloaded by an earlier run goes too
cp target/Birthday.jar server/plugins/

rm -rf server/site
cp -r stubs/site server/site
mkdir -p server/site/v2/resources/19287
jar cf server/site/v2/resources/19287/download -C stubs/noteblockapi plugin.yml

java -cp "$CP" site.FileServer "$PORT" server/site &
SITE=$!
trap 'kill $SITE 2>/dev/null' EXIT
for _ in $(seq 50); do
    (exec 3<>"/dev/tcp/127.0.0.1/$PORT") 2>/dev/null && break
    sleep 0.1
done

# Like a real server, it runs in its own folder, so relative paths in the settings start there.
cd server
java -Dhttp.proxyHost=127.0.0.1 -Dhttp.proxyPort="$PORT" -cp "$CP" \
    org.bukkit.craftbukkit.v1_15_R1.CraftServer . "$@"
