#!/usr/bin/env python3
"""Debian's aapt 10 insists that attr is the package's first type (0x7f01....), while the hand-kept
R classes number attr 0x7f03.... and anim 0x7f01..... The build therefore pins attrs at 0x7f01NNNN
and anims at 0x7f03NNNN (scripts/public_xml.py), and this script swaps the two type ids back
everywhere they occur: in resources.arsc (type string order, type chunks, references, bag keys and
parents), in every compiled XML of the package (resource maps and attribute values), and in the
R.java files that aapt wrote for the libraries.

usage: swap_types.py <resources.ap_> <generated R source dir>
"""
import os
import re
import struct
import sys
import zipfile

PKG = 0x7f
A, B = 0x01, 0x03
REF_TYPES = {0x01, 0x02, 0x07, 0x08}  # reference, attribute, dynamic reference, dynamic attribute


def swap_id(value):
    if value >> 24 == PKG and (value >> 16) & 0xff in (A, B):
        kind = B if (value >> 16) & 0xff == A else A
        return (value & 0xff00ffff) | (kind << 16)
    return value


def swap_word(buf, offset):
    struct.pack_into('<I', buf, offset, swap_id(struct.unpack_from('<I', buf, offset)[0]))


def swap_value(buf, offset):
    """A Res_value at offset: size u16, res0 u8, dataType u8, data u32."""
    if buf[offset + 3] in REF_TYPES:
        swap_word(buf, offset + 4)


def swap_type_strings(buf, pool):
    """Swaps the first and third strings of a string pool by swapping their offsets."""
    header_size = struct.unpack_from('<H', buf, pool + 2)[0]
    first = pool + header_size
    a, b = first + 4 * (A - 1), first + 4 * (B - 1)
    x, y = struct.unpack_from('<I', buf, a)[0], struct.unpack_from('<I', buf, b)[0]
    struct.pack_into('<I', buf, a, y)
    struct.pack_into('<I', buf, b, x)


def swap_type_chunk(buf, chunk):
    kind = buf[chunk + 8]
    if kind in (A, B):
        buf[chunk + 8] = B if kind == A else A
    header_size, size = struct.unpack_from('<HI', buf, chunk + 2)
    if struct.unpack_from('<H', buf, chunk)[0] != 0x0201:
        return
    count, entries_start = struct.unpack_from('<II', buf, chunk + 12)
    offsets = chunk + header_size
    for i in range(count):
        rel = struct.unpack_from('<I', buf, offsets + 4 * i)[0]
        if rel == 0xffffffff:
            continue
        entry = chunk + entries_start + rel
        entry_size, flags = struct.unpack_from('<HH', buf, entry)
        if flags & 0x0001:  # complex: a bag
            swap_word(buf, entry + 8)  # parent
            maps = struct.unpack_from('<I', buf, entry + 12)[0]
            item = entry + entry_size
            for _ in range(maps):
                swap_word(buf, item)  # name: an attr id
                swap_value(buf, item + 4)
                item += 12
        else:
            swap_value(buf, entry + entry_size)


def swap_table(data):
    buf = bytearray(data)
    header_size, size = struct.unpack_from('<HI', buf, 2)
    chunk = header_size
    while chunk < size:
        kind, chunk_header, chunk_size = struct.unpack_from('<HHI', buf, chunk)
        if kind == 0x0200:  # package
            type_strings = struct.unpack_from('<I', buf, chunk + 268)[0]
            swap_type_strings(buf, chunk + type_strings)
            inner = chunk + chunk_header
            while inner < chunk + chunk_size:
                inner_kind, _, inner_size = struct.unpack_from('<HHI', buf, inner)
                if inner_kind in (0x0201, 0x0202):
                    swap_type_chunk(buf, inner)
                inner += inner_size
        chunk += chunk_size
    return bytes(buf)


def swap_xml(data):
    buf = bytearray(data)
    header_size, size = struct.unpack_from('<HI', buf, 2)
    chunk = header_size
    while chunk < size:
        kind, chunk_header, chunk_size = struct.unpack_from('<HHI', buf, chunk)
        if kind == 0x0180:  # resource map
            for word in range(chunk + chunk_header, chunk + chunk_size, 4):
                swap_word(buf, word)
        elif kind == 0x0102:  # start element
            ext = chunk + chunk_header
            attr_start, attr_size, attr_count = struct.unpack_from('<HHH', buf, ext + 8)
            for i in range(attr_count):
                swap_value(buf, ext + attr_start + i * attr_size + 12)
        chunk += chunk_size
    return bytes(buf)


def swap_apk(path):
    with zipfile.ZipFile(path) as src:
        items = [(info, src.read(info)) for info in src.infolist()]
    with zipfile.ZipFile(path + '.tmp', 'w') as out:
        for info, data in items:
            if info.filename == 'resources.arsc':
                data = swap_table(data)
            elif info.filename.endswith('.xml') and data[:2] == b'\x03\x00':
                data = swap_xml(data)
            out.writestr(info, data)
    os.replace(path + '.tmp', path)


def swap_sources(root):
    literal = re.compile(r'0x7f0([13])([0-9a-f]{4})')
    for top, _, files in os.walk(root):
        for name in files:
            if name == 'R.java':
                path = os.path.join(top, name)
                text = open(path, encoding='utf-8').read()
                text = literal.sub(lambda m: '0x7f0%s%s' % ('3' if m.group(1) == '1' else '1', m.group(2)), text)
                open(path, 'w', encoding='utf-8').write(text)


if __name__ == '__main__':
    swap_apk(sys.argv[1])
    swap_sources(sys.argv[2])
