#!/usr/bin/env python3
"""Unpacks the androidx AARs that Maven resolved and makes R and the resource package with aapt.

Run by exec-maven-plugin in generate-sources, from the project's root, after
maven-dependency-plugin wrote target/aars-main.txt and target/aars-test.txt (AAR paths, ':' apart).
Argument: the framework-res.apk that aapt links against.
"""
import os, re, subprocess, sys, zipfile

TARGET = os.path.abspath("target")


def aars(name):
    path = os.path.join(TARGET, name)
    text = open(path).read().strip() if os.path.exists(path) else ""
    return [p for p in text.split(os.pathsep) if p]


def extract_classes(jar, dest):
    with zipfile.ZipFile(jar) as z:
        for entry in z.namelist():
            if entry != "META-INF/MANIFEST.MF" and not entry.endswith("/"):
                z.extract(entry, dest)


def unpack(aar, classes_dir):
    """Puts the AAR's classes into classes_dir; returns (res folder or None, package)."""
    out = os.path.join(TARGET, "aar", os.path.basename(aar)[:-4])
    with zipfile.ZipFile(aar) as z:
        z.extractall(out)
    libs = os.path.join(out, "libs")
    jars = [os.path.join(out, "classes.jar")]
    if os.path.isdir(libs):
        jars += [os.path.join(libs, j) for j in sorted(os.listdir(libs)) if j.endswith(".jar")]
    for jar in jars:
        if os.path.exists(jar):
            extract_classes(jar, classes_dir)
    res = os.path.join(out, "res")
    if not os.path.isdir(res) or not os.listdir(res):
        return None, None
    for folder in os.listdir(res):
        if folder.startswith("values"):
            for xml in os.listdir(os.path.join(res, folder)):
                path = os.path.join(res, folder, xml)
                text = open(path, encoding="utf-8").read()
                fixed = re.sub(r"<id name=", '<item type="id" name=', text)
                if fixed != text:
                    open(path, "w", encoding="utf-8").write(fixed)
    manifest = open(os.path.join(out, "AndroidManifest.xml"), encoding="utf-8").read()
    return res, re.search(r'package="([^"]+)"', manifest).group(1)


def main():
    framework = sys.argv[1]
    classes = os.path.join(TARGET, "classes")
    test_classes = os.path.join(TARGET, "test-classes")
    res_dirs, packages = [], []
    for aar in aars("aars-main.txt"):
        res, package = unpack(aar, classes)
        if res:
            res_dirs += ["-S", res]
            packages.append(package)
    for aar in aars("aars-test.txt"):
        unpack(aar, test_classes)
    gen = os.path.join(TARGET, "generated-sources", "r")
    os.makedirs(gen, exist_ok=True)
    apk = os.path.join(TARGET, "resources.ap_")
    subprocess.run(["aapt", "package", "-f", "-m", "--auto-add-overlay",
                    "-M", "src/main/AndroidManifest.xml", "-I", framework,
                    "-S", "src/main/res"] + res_dirs +
                   ["--extra-packages", ":".join(packages), "-J", gen, "-F", apk], check=True)
    config = os.path.join(test_classes, "com", "android", "tools")
    os.makedirs(config, exist_ok=True)
    with open(os.path.join(config, "test_config.properties"), "w") as fh:
        fh.write("android_resource_apk=" + apk + "\n")


if __name__ == "__main__":
    main()
