#!/usr/bin/env python3
"""Builds the bundled cache-rule data: src/main/assets/tc.nkp (a 7z archive holding ccn.db, which
RuleDbLocator.ccnConfig extracts to files/ccn/) and its version file tcv.nkp.

ccn.db table a: a kind, b path id, c package id (HashUtils.hashPackage), f rule
"hash(dir)+hash(subdir)//regex" (directory names hashed by HashUtils.hashDirectory), g cleanAdv,
h category, i priority, j scan type (102: each "/" segment of the regex matches a directory
under the rule's path; the files of the last matched directories are the cache), k description id. Table c: a description id, b two-char
prefix + Base64 description. Run: python3 build/rule_data.py
"""
import base64, hashlib, os, sqlite3, subprocess, tempfile

ROOT = os.path.dirname(os.path.dirname(os.path.abspath(__file__)))
VERSION = 2


def hash_package(pkg):
    return int.from_bytes(hashlib.md5((pkg + "booster").encode()).digest()[:8], "big", signed=True)


def hash_dir(name):
    return hashlib.md5((name.lower() + "booster").encode()).hexdigest()


# (package, top dir, sub dir, directory regex under sub dir, description id)
RULES = [
    ("com.tencent.mobileqq", "tencent", "MobileQQ", "diskcache", "1"),
    ("com.tencent.mobileqq", "tencent", "MobileQQ", "thumb", "1"),
    ("com.tencent.mm", "tencent", "MicroMsg", "xlog", "2"),
]
DESCRIPTIONS = {"1": "QQ缓存", "2": "微信日志"}

with tempfile.TemporaryDirectory() as tmp:
    db = sqlite3.connect(os.path.join(tmp, "ccn.db"))
    db.execute("create table a (a integer, b integer, c integer, f text, g integer, h integer,"
               " i integer, j integer, k text)")
    db.execute("create table c (a text, b text)")
    for n, (pkg, top, sub, regex, desc) in enumerate(RULES, 1):
        rule = "%s+%s//%s" % (hash_dir(top), hash_dir(sub), regex)
        db.execute("insert into a values (1, ?, ?, ?, 1, 1, 1, 102, ?)",
                   (n, hash_package(pkg), rule, desc))
    for key, text in DESCRIPTIONS.items():
        db.execute("insert into c values (?, ?)",
                   (key, "00" + base64.b64encode(text.encode()).decode()))
    db.commit()
    db.close()
    out = os.path.join(ROOT, "src/main/assets/tc.nkp")
    if os.path.exists(out):
        os.remove(out)
    subprocess.run(["7z", "a", "-t7z", "-bd", "-bso0", out, "ccn.db"], cwd=tmp, check=True)
with open(os.path.join(ROOT, "src/main/assets/tcv.nkp"), "w") as f:
    f.write(str(VERSION))
