R = src/main/java/com/welvoza/zonechroniles/R.java
APK = target/app.ap_

all: $(APK) target/com/welvoza/zonechroniles/R.class

$(APK): src/main/AndroidManifest.xml $(wildcard src/main/res/*/*)
	mkdir -p target/gen
	aapt package -f -M src/main/AndroidManifest.xml -S src/main/res \
		-I /usr/share/android-framework-res/framework-res.apk -F $@ -J target/gen

target/com/welvoza/zonechroniles/R.class: $(R)
	javac -d target $(R)

test: all
	grep -o '\w*=0x\w*' $(R) | sort > target/ids
	grep -o '\w*=0x\w*' target/gen/R.java | sort | diff target/ids -
	aapt dump xmltree $(APK) AndroidManifest.xml > target/manifest
	for a in label=app_name icon=app_icon theme=UnityThemeSelector; do \
		id=$$(grep -o "\b$${a#*=}=0x\w*" $(R) | cut -d= -f2); \
		grep "android:$${a%=*}(.*=@$$id$$" target/manifest || exit 1; \
	done

.PHONY: all test
