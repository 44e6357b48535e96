#!/usr/bin/env bash
# Makes the TLS key pair of the back-end replacement (a self-signed certificate for both of the
# app's host names) and a trust store holding that certificate, in the build folder given as $1,
# and a hosts file for the JVM's resolver (-Djdk.net.hosts.file, set in the pom's surefire argLine)
# that sends both of the app's hosts to the replacement's loopback address, $2 (127.0.0.1 unless a
# build picks another, so that two builds' servers don't share a port). Run by the build at
# generate-test-resources; keeps keys that are there.
set -euo pipefail
dir=$1
addr=${2:-127.0.0.1}
mkdir -p "$dir"
printf '%s res.clinic-cloud.example\n%s api.example\n127.0.0.1 localhost\n' "$addr" "$addr" > "$dir/hosts"
ks=$dir/server.p12
ts=$dir/truststore.p12
pass=changeit
[ -f "$ks" ] && [ -f "$ts" ] && exit 0
keytool=${JAVA_HOME:+$JAVA_HOME/bin/}keytool
mkdir -p "$dir"
rm -f "$ks" "$ts" "$dir/server.cer"
"$keytool" -genkeypair -alias server -keyalg RSA -keysize 2048 -validity 3650 \
  -dname "CN=res.clinic-cloud.example, O=Back-end replacement" \
  -ext "SAN=dns:res.clinic-cloud.example,dns:api.example,ip:127.0.0.1" \
  -storetype PKCS12 -keystore "$ks" -storepass "$pass" -keypass "$pass" -noprompt
"$keytool" -exportcert -alias server -keystore "$ks" -storepass "$pass" -file "$dir/server.cer"
"$keytool" -importcert -alias server -file "$dir/server.cer" \
  -storetype PKCS12 -keystore "$ts" -storepass "$pass" -noprompt
rm -f "$dir/server.cer"
