#!/usr/bin/env python3
"""Copies an AAR's res/ for Debian's aapt (aapt1), which predates some forms that aapt2 writes:
<id name=".."/> becomes <item type="id" name=".."/>, an attr named twice in one
declare-styleable is kept once, an android: attr loses its format, a
forward @id/ reference becomes @+id/, <macro>, <overlayable> and <staging-public-group> are dropped, and
so is android:lStar in a declare-styleable (core 1.9 names it; Debian's framework predates it).
usage: fix-aar-res.py SRC_RES DEST_RES"""
import os, re, shutil, sys

src, dest = sys.argv[1], sys.argv[2]
shutil.rmtree(dest, ignore_errors=True)
shutil.copytree(src, dest)
for d in os.listdir(dest):
    if not d.startswith('values'):
        for f in os.listdir(os.path.join(dest, d)):
            p = os.path.join(dest, d, f)
            if p.endswith('.xml'):
                t = open(p, encoding='utf-8').read()
                open(p, 'w', encoding='utf-8').write(t.replace('"@id/', '"@+id/'))
        continue
    for f in os.listdir(os.path.join(dest, d)):
        p = os.path.join(dest, d, f)
        t = open(p, encoding='utf-8').read()
        t = re.sub(r'<id\s+name="([^"]+)"\s*/>', r'<item type="id" name="\1"/>', t)
        t = re.sub(r'<id\s+name="([^"]+)"\s*>\s*</id>', r'<item type="id" name="\1"/>', t)
        t = re.sub(r'<attr\s+format="[^"]*"(\s+name="android:)', r'<attr\1', t)
        t = re.sub(r'(<attr\s[^>]*name="android:[^"]*"[^>]*?)\s+format="[^"]*"', r'\1', t)
        t = re.sub(r'<attr\s+name="android:lStar"\s*/>', '', t)
        t = re.sub(r'<(macro|overlayable|staging-public-group)\b.*?(/>|</\1>)', '', t, flags=re.S)

        def dedupe(m):
            seen, out = set(), []
            for part in re.split(r'(?=<attr\b)', m.group(0)):
                n = re.match(r'<attr\s+(?:[^>]*\s)?name="([^"]+)"', part)
                if n and n.group(1) in seen:
                    # drop this attr element, keep what follows it
                    part = re.sub(r'^<attr\b[^>]*?(/>|>.*?</attr>)', '', part, count=1, flags=re.S)
                elif n:
                    seen.add(n.group(1))
                out.append(part)
            return ''.join(out)
        t = re.sub(r'<declare-styleable\b.*?</declare-styleable>', dedupe, t, flags=re.S)
        open(p, 'w', encoding='utf-8').write(t)
