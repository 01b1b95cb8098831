"""Rewrites unpacked AAR resources that Debian's aapt (API 29) refuses; runs once per AAR."""
import os, re, sys

aars = sys.argv[1]
for name in os.listdir(aars):
    res = os.path.join(aars, name, 'res')
    mark = os.path.join(aars, name, '.res-fixed')
    if not os.path.isdir(res) or os.path.exists(mark):
        continue
    for sub in os.listdir(res):
        for f in os.listdir(os.path.join(res, sub)):
            path = os.path.join(res, sub, f)
            if not f.endswith('.xml'):
                continue
            text = open(path, encoding='utf-8').read()
            new = text
            if sub.startswith('values'):
                new = re.sub(r'<id name="([^"]+)"\s*/>', r'<item type="id" name="\1"/>', new)
                new = re.sub(r'<declare-styleable[^>]*>.*?</declare-styleable>',
                             lambda m: re.sub(r'<attr\b[^>]*name="android:[^>]*>',
                                              lambda a: re.sub(r'\s+format="[^"]*"', '', a.group(0)), m.group(0)),
                             new, flags=re.S)
            if sub.startswith('layout'):
                new = new.replace('"@id/', '"@+id/')
            if new != text:
                open(path, 'w', encoding='utf-8').write(new)
    open(mark, 'w').close()
