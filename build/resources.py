#!/usr/bin/env python3
"""The Android resource step of the Maven build.

Unpacks every AAR that Maven copied to target/aars: its classes go to target/classes (so that
kotlinc, javac and surefire see them), its res/ to target/libres/<aar>/res, edited where Debian's
aapt (v1) can't read what aapt2 accepts. Then one aapt call compiles src/main/res with every
library's res into R (the app's and each library's) and into the resource apk that Robolectric
loads, found through com/android/tools/test_config.properties.

Usage: resources.py <target dir> <generated source dir>
"""
import os, re, shutil, subprocess, sys, zipfile

FRAMEWORK = "/usr/share/android-framework-res/framework-res.apk"
APP_PACKAGE = "com.mibeno.footballforschools"
# Framework attributes that newer libraries name and the API 29 framework lacks, with their ids.
MISSING_FRAMEWORK_ATTRS = {"lStar": ("float", "0x01010647")}

target, gen = (os.path.abspath(a) for a in sys.argv[1:3])
root = os.getcwd()
classes = os.path.join(target, "classes")
libres = os.path.join(target, "libres")


def unpack_aars():
    packages = []
    os.makedirs(classes, exist_ok=True)
    for aar in sorted(os.listdir(os.path.join(target, "aars"))):
        name = aar[:-4]
        with zipfile.ZipFile(os.path.join(target, "aars", aar)) as z:
            manifest = z.read("AndroidManifest.xml").decode()
            packages.append(re.search(r'package="([^"]+)"', manifest).group(1))
            for entry in z.namelist():
                if entry == "classes.jar" or (entry.startswith("libs/") and entry.endswith(".jar")):
                    tmp = os.path.join(target, "aar-jar.tmp")
                    with open(tmp, "wb") as f:
                        f.write(z.read(entry))
                    with zipfile.ZipFile(tmp) as jar:
                        jar.extractall(classes, [n for n in jar.namelist() if n != "META-INF/MANIFEST.MF"])
                    os.remove(tmp)
                elif entry.startswith("res/") and not entry.endswith("/"):
                    folder = entry.split("/")[1]
                    version = re.search(r"-v(\d+)$", folder)
                    if version and int(version.group(1)) > 29:
                        continue  # names framework resources newer than the API 29 framework
                    dest = os.path.join(libres, name, entry)
                    os.makedirs(os.path.dirname(dest), exist_ok=True)
                    with open(dest, "wb") as f:
                        f.write(fix(entry, z.read(entry)))
    return packages


def fix(entry, data):
    """Rewrites what aapt2 accepts and aapt v1 rejects."""
    if not entry.endswith(".xml"):
        return data
    text = data.decode("utf-8")
    if "/values" in entry:
        text = re.sub(r'<id name="([^"]+)"\s*/>', r'<item type="id" name="\1"/>', text)
        text = re.sub(r'<id name="([^"]+)">[^<]*</id>', r'<item type="id" name="\1"/>', text)
        text = re.sub(r'(<attr name="android:[^"]+")\s+format="[^"]+"', r"\1", text)
        text = re.sub(r'<attr format="[^"]+" (name="android:[^"]+")', r"<attr \1", text)
        text = re.sub(r'<dimen name="([^"]+)">([^<]*%)</dimen>',
                      r'<item name="\1" type="dimen" format="fraction">\2</item>', text)
        text = re.sub(r'<dimen name="([^"]+)">(-?[0-9.]+)</dimen>',
                      r'<item name="\1" type="dimen" format="float">\2</item>', text)
        text = re.sub(r"<macro [^>]*>[^<]*</macro>", "", text)
    else:
        text = text.replace('"@id/', '"@+id/')
    return text.encode("utf-8")


def framework_extra():
    """A tiny apk that declares the framework attributes the API 29 framework lacks."""
    extra = os.path.join(target, "framework-extra")
    os.makedirs(os.path.join(extra, "res", "values"), exist_ok=True)
    with open(os.path.join(extra, "AndroidManifest.xml"), "w") as f:
        f.write('<manifest xmlns:android="http://schemas.android.com/apk/res/android" package="android"/>\n')
    attrs = "".join(f'<attr name="{n}" format="{t}"/><public type="attr" name="{n}" id="{i}"/>'
                    for n, (t, i) in MISSING_FRAMEWORK_ATTRS.items())
    with open(os.path.join(extra, "res", "values", "attrs.xml"), "w") as f:
        f.write(f"<resources>{attrs}</resources>\n")
    apk = os.path.join(target, "framework-extra.apk")
    subprocess.run(["aapt", "package", "-f", "-x", "-M", os.path.join(extra, "AndroidManifest.xml"),
                    "-S", os.path.join(extra, "res"), "-I", FRAMEWORK, "-F", apk],
                   check=True, stdout=subprocess.DEVNULL, stderr=subprocess.DEVNULL)
    return apk


def main():
    if os.path.isdir(libres):
        shutil.rmtree(libres)
    packages = unpack_aars()
    extra = framework_extra()
    manifest = os.path.join(root, "src/main/AndroidManifest.xml")
    apk = os.path.join(target, "resources.apk")
    command = ["aapt", "package", "-f", "-m", "--auto-add-overlay", "-M", manifest,
               "-S", os.path.join(root, "src/main/res")]
    for lib in sorted(os.listdir(libres)):
        command += ["-S", os.path.join(libres, lib, "res")]
    extra_packages = sorted(set(p for p in packages if p != APP_PACKAGE))
    command += ["--extra-packages", ":".join(extra_packages), "-I", FRAMEWORK, "-I", extra,
                "-J", gen, "-F", apk]
    run = subprocess.run(command, stderr=subprocess.PIPE, text=True)
    # aapt warns about the entry count of the extra include on each use: harmless.
    sys.stderr.write("".join(l for l in run.stderr.splitlines(True) if "ResourceType W" not in l))
    if run.returncode:
        sys.exit("aapt failed")
    config = os.path.join(classes, "com/android/tools/test_config.properties")
    os.makedirs(os.path.dirname(config), exist_ok=True)
    with open(config, "w") as f:
        f.write(f"android_resource_apk={apk}\nandroid_merged_manifest={manifest}\n"
                f"android_custom_package={APP_PACKAGE}\n")


main()
