#!/usr/bin/env bash
# Starts the Sesame server (war from Maven Central, run by jetty-runner) in the background at
# http://localhost:8080/openrdf-sesame/, writes its pid to target/server/server.pid and creates the
# in-memory repository "procurement" when the server lacks it. Stop it with:
#   kill $(cat target/server/server.pid)
set -eu
cd "$(dirname "$0")/.."
dir=target/server
url=http://localhost:8080/openrdf-sesame
mkdir -p "$dir"
for artifact in org.openrdf.sesame:sesame-http-server:2.7.16:war \
		org.eclipse.jetty:jetty-runner:9.4.53.v20231009:jar; do
	mvn -q -B org.apache.maven.plugins:maven-dependency-plugin:3.6.1:copy \
		-Dartifact="$artifact" -DoutputDirectory="$dir" -Dmdep.stripVersion=true
done
java --add-opens java.base/java.lang=ALL-UNNAMED \
	-Dinfo.aduna.platform.appdata.basedir="$PWD/$dir/data" \
	-jar "$dir/jetty-runner.jar" --port 8080 --path /openrdf-sesame "$dir/sesame-http-server.war" \
	> "$dir/server.log" 2>&1 &
echo $! > "$dir/server.pid"
for i in $(seq 120); do
	curl -sf "$url/protocol" > /dev/null && break
	[ "$i" = 120 ] && { echo "Sesame server did not start; see $dir/server.log"; exit 1; }
	sleep 1
done
if ! curl -sf "$url/repositories" | grep -q '>procurement<'; then
	curl -sf -X POST -H 'Content-Type: application/x-turtle' --data-binary @server/procurement-repository.ttl \
		"$url/repositories/SYSTEM/statements?context=%3Curn:procurement%3E"
fi
echo "Sesame server started at $url/ (pid $(cat "$dir/server.pid"))"
