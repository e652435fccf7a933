"""Rewrites the libraries' values files that Debian's aapt (aapt 1) can't read: it knows no <id> and no
<macro> tag (aapt 2 forms), refuses an attribute named twice in one declare-styleable or a format on an android: one, a
<dimen> written as a fraction, and a layout's
@id/ reference to an id that the layout declares further down. Resource folders for API levels above
29 (Debian's framework-res.apk) are dropped: they name attributes and colours that it lacks; so is
android:lStar (API 31) in androidx.core's ColorStateListItem, which build/prepare.sh then points at
the library's own lStar attribute.
Usage: fix-res.py AAR_RES_DIR"""
import os, re, shutil, sys

root = sys.argv[1]
macros = {}
for dirpath, _, names in os.walk(root):
    for n in names:
        if n.endswith('.xml') and '/values' in dirpath:
            for m in re.finditer(r'<macro name="([^"]+)">([^<]*)</macro>', open(os.path.join(dirpath, n), encoding='utf-8').read()):
                macros[m.group(1)] = m.group(2).strip()


def dedupe(m):
    seen, out = set(), []
    for line in m.group(0).split('\n'):
        a = re.search(r'<attr [^>]*name="([^"]+)"[^>]*/>', line)
        if a and a.group(1) in seen:
            continue
        if a:
            seen.add(a.group(1))
        out.append(line)
    return '\n'.join(out)


for dirpath, dirs, _ in os.walk(root):
    for d in list(dirs):
        v = re.search(r'-v(\d+)(-|$)', d)
        if v and int(v.group(1)) > 29:
            shutil.rmtree(os.path.join(dirpath, d))
            dirs.remove(d)

for dirpath, _, names in os.walk(root):
    for n in names:
        if not n.endswith('.xml'):
            continue
        path = os.path.join(dirpath, n)
        text = open(path, encoding='utf-8').read()
        new = re.sub(r'@macro/([A-Za-z0-9_.]+)', lambda m: macros.get(m.group(1), m.group(0)), text)
        if '/values' in dirpath:
            new = re.sub(r'<id name="([^"]+)"\s*/>', r'<item name="\1" type="id"/>', new)
            new = re.sub(r'\s*<macro name="[^"]+">[^<]*</macro>', '', new)
            new = re.sub(r'\s*<attr name="android:lStar"/>', '', new)
            new = re.sub(r'(<attr )format="[^"]*" (name="android:)', r'\1\2', new)
            new = re.sub(r'<dimen name="([^"]+)">(-?[\d.]+%)</dimen>', r'<item name="\1" type="dimen" format="fraction">\2</item>', new)
            new = re.sub(r'<declare-styleable[^>]*>.*?</declare-styleable>', dedupe, new, flags=re.S)
        if '/layout' in dirpath:
            new = new.replace('"@id/', '"@+id/')
        if new != text:
            open(path, 'w', encoding='utf-8').write(new)
