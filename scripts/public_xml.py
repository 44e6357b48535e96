#!/usr/bin/env python3
"""Prints a values file that pins each resource of the app's res to the number its name has in the
hand-kept R classes: a <public> entry for every resource that the res defines and an R names, and,
as aapt 10 pins only ids that values declare, an <item type="id"> for each pinned id.

Debian's aapt wants attr as the first type, so attrs are pinned at 0x7f01NNNN and anims at
0x7f03NNNN; scripts/swap_types.py swaps them back to the hand-kept numbers after aapt.

usage: public_xml.py <java source root> <res dir>
"""
import os
import re
import sys
from xml.sax.saxutils import quoteattr

FIELD = re.compile(r'public static (?:final )?int (\w+) = (0x[0-9a-fA-F]+|\d+);')
CLASS = re.compile(r'public static final class (\w+) \{')
VALUE_TAGS = {'string', 'color', 'dimen', 'style', 'attr', 'bool', 'integer', 'array', 'string-array',
              'integer-array', 'plurals', 'drawable', 'fraction'}
ARRAYS = {'string-array': 'array', 'integer-array': 'array'}


def hand_kept(root):
    """(type, field name) -> number, from every R.java under root."""
    numbers = {}
    for top, _, files in os.walk(root):
        if 'R.java' not in files:
            continue
        kind = None
        for line in open(os.path.join(top, 'R.java'), encoding='utf-8'):
            cls = CLASS.search(line)
            if cls:
                kind = cls.group(1)
                continue
            field = FIELD.search(line)
            if field and kind and kind != 'styleable':
                number = int(field.group(2), 0)
                key = (kind, field.group(1))
                if numbers.setdefault(key, number) != number:
                    sys.exit(f'{key} has two numbers in the hand-kept R classes')
    return numbers


def defined(res):
    """Every (type, name) that the res dir defines, and the ids that its files create."""
    found, ids = set(), set()
    for folder in sorted(os.listdir(res)):
        kind = folder.split('-')[0]
        for name in sorted(os.listdir(os.path.join(res, folder))):
            path = os.path.join(res, folder, name)
            text = open(path, encoding='utf-8', errors='replace').read() if name.endswith('.xml') else ''
            ids.update(re.findall(r'@\+id/(\w+)', text))
            if kind != 'values':
                found.add((kind, name.split('.')[0]))
                continue
            for tag, attrs in re.findall(r'<([\w-]+)\s([^>]*?)/?>', text):
                name_attr = re.search(r'\bname="([^"]+)"', attrs)
                if not name_attr or ':' in name_attr.group(1):
                    continue
                if tag == 'item':
                    kind_attr = re.search(r'\btype="(\w+)"', attrs)
                    if kind_attr:
                        found.add((kind_attr.group(1), name_attr.group(1)))
                elif tag in VALUE_TAGS:
                    found.add((ARRAYS.get(tag, tag), name_attr.group(1)))
    return found, ids


def main():
    numbers = hand_kept(sys.argv[1])
    found, ids = defined(sys.argv[2])
    found.update(('id', i) for i in ids)
    lines = ['<?xml version="1.0" encoding="utf-8"?>', '<resources>']
    for kind, name in sorted(found):
        number = numbers.get((kind, name.replace('.', '_')))
        if number is None:
            continue
        if (number >> 16) & 0xff in (0x01, 0x03):
            number ^= 0x00020000
        if kind == 'id':
            lines.append(f'    <item type="id" name={quoteattr(name)}/>')
        lines.append(f'    <public type="{kind}" name={quoteattr(name)} id="0x{number:08x}"/>')
    lines.append('</resources>')
    print('\n'.join(lines))


if __name__ == '__main__':
    main()
