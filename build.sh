#!/bin/bash
# Builds the app without Gradle or the Android SDK into target/, then runs its test on Robolectric.
set -e
mkdir -p target && cd target
{ echo '<project><modelVersion>4.0.0</modelVersion><groupId>t</groupId><artifactId>t</artifactId><version>1</version><dependencies>'
while IFS=: read g a v t; do echo "<dependency><groupId>$g</groupId><artifactId>$a</artifactId><version>$v</version><type>${t:-jar}</type></dependency>"; done <<L
androidx.appcompat:appcompat:1.4.2:aar
androidx.coordinatorlayout:coordinatorlayout:1.2.0:aar
androidx.webkit:webkit:1.12.1:aar
org.apache.cordova:framework:10.1.1:aar
junit:junit:4.13.2
org.robolectric:robolectric:4.18.1
org.robolectric:android-all:14-robolectric-10818077
L
echo '</dependencies></project>'; } >pom.xml
mvn -q dependency:copy-dependencies -DoutputDirectory=lib
npm install -s @capacitor/android@6.2.1
C=node_modules/@capacitor/android/capacitor/src/main
P=com.getcapacitor.android J= R=
for f in lib/*.aar; do d=${f%.aar}; rm -rf $d; unzip -qo $f -d $d
J=$J:$d/classes.jar P=$P:$(sed -n 's/.*package="\([^"]*\)".*/\1/p' $d/AndroidManifest.xml)
if [ -d $d/res ]; then aapt2 compile --dir $d/res -o $d.zip; R="$R -R $d.zip"; fi; done
aapt2 compile --dir $C/res -o cap.zip
aapt2 compile --dir ../src/main/res -o app.zip
aapt2 link -o app.apk -I lib/android-all-*.jar --manifest ../src/main/AndroidManifest.xml -A ../src/main/assets -A $C/assets --auto-add-overlay $R -R cap.zip -R app.zip --java gen --custom-package com.getcapacitor.android --extra-packages $P
javac -nowarn -d classes -cp "lib/*$J" $(find ../src/*/java $C/java gen -name '*.java')
java -cp "../src/test/resources:classes:lib/*$J" org.junit.runner.JUnitCore com.valvonia.keystone.MainActivityTest
