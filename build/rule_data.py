#!/usr/bin/env python3
"""Builds the bundled cache-rule data (the residual rules are the second part, below): src/main/assets/tc.nkp (a 7z archive holding ccn.db, which
RuleDbLocator.ccnConfig extracts to files/ccn/) and its version file tcv.nkp.

ccn.db table a: a kind, b path id, c package id (HashUtils.hashPackage), f rule
"hash(dir)+hash(subdir)//regex" (directory names hashed by HashUtils.hashDirectory), g cleanAdv,
h category, i priority, j scan type (102: each "/" segment of the regex matches a directory
under the rule's path; the files of the last matched directories are the cache), k description id. Table c: a description id, b two-char
prefix + Base64 description. Run: python3 build/rule_data.py
"""
import base64, hashlib, os, sqlite3, subprocess, tempfile

ROOT = os.path.dirname(os.path.dirname(os.path.abspath(__file__)))
VERSION = 3


def hash_package(pkg):
    return int.from_bytes(hashlib.md5((pkg + "booster").encode()).digest()[:8], "big", signed=True)


def hash_dir(name):
    return hashlib.md5((name.lower() + "booster").encode()).hexdigest()


# (package, top dir, sub dir, directory regex under sub dir, description id)
RULES = [
    ("com.tencent.mobileqq", "tencent", "MobileQQ", "diskcache", "1"),
    ("com.tencent.mobileqq", "tencent", "MobileQQ", "thumb", "1"),
    ("com.tencent.mm", "tencent", "MicroMsg", "xlog", "2"),
    ("com.whatsapp", "WhatsApp", "Media", ".Statuses", "3"),
    ("com.facebook.katana", "Facebook", "cache", "images", "4"),
    ("jp.naver.line.android", "LINE", "cache", "image", "5"),
    ("com.kakao.talk", "KakaoTalk", "cache", "thumbnail", "6"),
    ("org.telegram.messenger", "Telegram", "cache", "thumbs", "7"),
    ("com.viber.voip", "viber", "media", ".thumbnails", "8"),
    ("com.ss.android.ugc.trill", "TikTok", "cache", "video", "9"),
    ("com.google.android.youtube", "YouTube", "cache", "offline", "10"),
]
DESCRIPTIONS = {"1": "QQ缓存", "2": "微信日志", "3": "WhatsApp缓存", "4": "Facebook缓存", "5": "LINE缓存",
                "6": "KakaoTalk缓存", "7": "Telegram缓存", "8": "Viber缓存", "9": "TikTok缓存", "10": "YouTube缓存"}

with tempfile.TemporaryDirectory() as tmp:
    db = sqlite3.connect(os.path.join(tmp, "ccn.db"))
    db.execute("create table a (a integer, b integer, c integer, f text, g integer, h integer,"
               " i integer, j integer, k text)")
    db.execute("create table c (a text, b text)")
    for n, (pkg, top, sub, regex, desc) in enumerate(RULES, 1):
        rule = "%s+%s//%s" % (hash_dir(top), hash_dir(sub), regex)
        db.execute("insert into a values (1, ?, ?, ?, 1, 2, 1, 102, ?)",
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

# The residual rule database: src/main/assets/rtc.nkp (a 7z archive holding cfm.db, which
# RuleDbLocator.cfmConfig extracts to files/ccn/) and its version file rtcv.nkp. Tables and columns
# as app/clean/{BatteryInfo,CleanPathLoader,PathScanner} query them. pathquery.dir is the hashed
# top-level folder; rescode 2 with cleantype 1 cleans the whole folder; contenttype 101 marks an
# ad folder (PathScanner's walk), anything else a leftover; langnamealert holds the display name
# by language; pkgs lists pkgresidual ids whose pkg (decimal HashUtils.hashPackage) keeps the
# folder while that package is installed.
# (path id, top folder, package, display name)
RESIDUAL_RULES = [
    (1, "MadeUpNotes", "com.madeup.notes", "MadeUp Notes"),
    (2, "KeptApp", "com.kept.app", "Kept App"),
]

with tempfile.TemporaryDirectory() as tmp:
    db = sqlite3.connect(os.path.join(tmp, "cfm.db"))
    db.execute("create table pathquery (pathid integer, dir text, rescode integer, cleantype integer,"
               " contenttype integer, cleanadv integer, dirs text, pkgs text, repkgs text,"
               " langnamealert text, subdirs text, cleantime integer, suffixinfo text,"
               " unincleantime integer)")
    db.execute("create table regpathquery (regpath text, repkgs text, pathid integer)")
    db.execute("create table suffixquery (_id integer, suffix text)")
    db.execute("create table pkgresidual (pkgid integer, pkg text)")
    db.execute("create table langname (_id integer, name text)")
    for pathid, top, pkg, name in RESIDUAL_RULES:
        db.execute("insert into pathquery values (?, ?, 2, 1, 0, 0, null, ?, null, ?, null, 0, null, 0)",
                   (pathid, hash_dir(top), str(pathid), '[{"p":"en","r":"%s"}]' % name))
        db.execute("insert into pkgresidual values (?, ?)", (pathid, str(hash_package(pkg))))
    db.execute("insert into suffixquery values (1, 'log|tmp')")
    db.commit()
    db.close()
    out = os.path.join(ROOT, "src/main/assets/rtc.nkp")
    if os.path.exists(out):
        os.remove(out)
    subprocess.run(["7z", "a", "-t7z", "-bd", "-bso0", out, "cfm.db"], cwd=tmp, check=True)
with open(os.path.join(ROOT, "src/main/assets/rtcv.nkp"), "w") as f:
    f.write(str(VERSION))
