#!/usr/bin/env python3
"""Writes the placeholder images of src/main/res and src/main/assets: one solid shape each, in its own
colour, as small PNGs (no artwork came with the project). Run from anywhere; it rewrites the same files.
Drawables and mipmaps go to the xxhdpi folders, so N px are N/3 dp (a 72 px icon is 24 dp)."""
import os
import struct
import zlib

ROOT = os.path.join(os.path.dirname(os.path.abspath(__file__)), "..", "src", "main")


def rgba(hex_colour):
    h = hex_colour.lstrip("#")
    if len(h) == 6:
        h = "FF" + h
    return int(h[2:4], 16), int(h[4:6], 16), int(h[6:8], 16), int(h[0:2], 16)


def inside(shape, x, y, box):
    x0, y0, x1, y1 = box
    if not (x0 <= x < x1 and y0 <= y < y1):
        return False
    w, h = x1 - x0, y1 - y0
    u, v = (x + 0.5 - x0) / w, (y + 0.5 - y0) / h  # 0..1 inside the box
    if shape == "rect":
        return True
    if shape in ("circle", "ellipse"):
        return (u - 0.5) ** 2 + (v - 0.5) ** 2 <= 0.25
    if shape == "round":  # rounded rectangle, corner radius a fifth of the shorter side
        r = min(w, h) / 5.0
        px, py = x + 0.5 - x0, y + 0.5 - y0
        cx = min(max(px, r), w - r)
        cy = min(max(py, r), h - r)
        return (px - cx) ** 2 + (py - cy) ** 2 <= r * r
    if shape == "left":
        return abs(v - 0.5) <= u / 2
    if shape == "right":
        return abs(v - 0.5) <= (1 - u) / 2
    if shape == "up":
        return abs(u - 0.5) <= v / 2
    if shape == "down":
        return abs(u - 0.5) <= (1 - v) / 2
    if shape == "diamond":
        return abs(u - 0.5) + abs(v - 0.5) <= 0.5
    raise ValueError(shape)


def png(path, width, height, shape, colour, box=None):
    """A width x height RGBA PNG, transparent but for one shape filling box (the whole image if None)."""
    box = box or (0, 0, width, height)
    pixel = bytes(rgba(colour))
    clear = b"\0\0\0\0"
    rows = []
    for y in range(height):
        rows.append(b"\0" + b"".join(pixel if inside(shape, x, y, box) else clear for x in range(width)))

    def chunk(kind, data):
        return struct.pack(">I", len(data)) + kind + data + struct.pack(">I", zlib.crc32(kind + data) & 0xFFFFFFFF)

    data = (b"\x89PNG\r\n\x1a\n" + chunk(b"IHDR", struct.pack(">IIBBBBB", width, height, 8, 6, 0, 0, 0))
            + chunk(b"IDAT", zlib.compress(b"".join(rows), 9)) + chunk(b"IEND", b""))
    os.makedirs(os.path.dirname(path), exist_ok=True)
    with open(path, "wb") as f:
        f.write(data)


def res(folder, name, width, height, shape, colour):
    png(os.path.join(ROOT, "res", folder, name + ".png"), width, height, shape, colour)


def asset(rel, width, height, shape, colour, box=None):
    png(os.path.join(ROOT, "assets", rel), width, height, shape, colour, box)


D = "drawable-xxhdpi"
M = "mipmap-xxhdpi"

# Drawables: icons 72 px (24 dp); the shape says what the icon is (triangles point the way they go).
for name, shape, colour in [
    ("ic_add", "circle", "#FFFFFF"),            # on the green create buttons
    ("ic_back", "left", "#37474F"),
    ("ic_back_black", "left", "#000000"),
    ("ic_checked", "circle", "#00C853"),        # green: selected
    ("ic_uncheck", "circle", "#BDBDBD"),        # grey: not selected
    ("ic_close_circle", "circle", "#E53935"),
    ("ic_download", "down", "#1E88E5"),
    ("ic_editor_close", "circle", "#D32F2F"),
    ("ic_editor_done", "circle", "#388E3C"),
    ("ic_editor_flip", "rect", "#7B1FA2"),
    ("ic_editor_rotate_scale", "diamond", "#F57C00"),
    ("ic_folder_more", "ellipse", "#616161"),
    ("ic_guide_star", "diamond", "#FFC107"),
    ("ic_maker_back", "left", "#5D4037"),       # undo
    ("ic_maker_next", "right", "#5D4037"),      # redo
    ("ic_next", "right", "#37474F"),
    ("ic_part_unusable", "round", "#FF6F00"),   # orange lock mark on a locked part
    ("ic_play", "right", "#555F6D"),
    ("ic_share", "diamond", "#00897B"),
    ("ic_sticker", "round", "#FDD835"),
    ("ic_whatsapp_small", "circle", "#25D366"),
]:
    res(D, name, 72, 72, shape, colour)

# Maker tabs: _1 selected (full colour), _2 unselected (pale tint of the same hue); 96 px (32 dp).
for tab, shape, selected, unselected in [
    ("face", "circle", "#FB8C00", "#FFE0B2"),
    ("eye", "ellipse", "#1E88E5", "#BBDEFB"),
    ("hair", "round", "#6D4C41", "#D7CCC8"),
    ("mouth", "ellipse", "#E53935", "#FFCDD2"),
    ("nose", "up", "#8E24AA", "#E1BEE7"),
    ("hat", "rect", "#3949AB", "#C5CAE9"),
    ("moustache", "ellipse", "#546E7A", "#CFD8DC"),
    ("brow", "rect", "#00897B", "#B2DFDB"),
    ("finger", "round", "#C0CA33", "#F0F4C3"),
]:
    res(D, "ic_tab_%s_1" % tab, 96, 96, shape, selected)
    res(D, "ic_tab_%s_2" % tab, 96, 96, shape, unselected)

# Backgrounds and badges.
res(D, "ad_logo", 54, 30, "rect", "#9E9E9E")
res(D, "bg_green_btn", 300, 132, "round", "#34C759")
res(D, "bg_native_ad", 300, 300, "rect", "#F2F2F2")
res(D, "bg_native_ad_btn", 300, 120, "round", "#1E88E5")
res(D, "shape_transfarent_background", 30, 30, "rect", "#80000000")

# The guide's five pages (GuideActivity): 900 x 600 px pictures, each its own colour.
for i, colour in enumerate(["#FFB74D", "#BA68C8", "#4FC3F7", "#AED581", "#F06292"], 1):
    res(D, "ic_guide_%d" % i, 900, 600, "round", colour)

# Mipmaps: sizes give the aspect ratios the screens take from them (HomeUI divides by them).
for name, width, height, shape, colour in [
    ("ic_launcher", 144, 144, "circle", "#FF9800"),
    ("bg_banner_ad_container", 1080, 150, "rect", "#EEEEEE"),
    ("bg_emoji_complete", 480, 480, "circle", "#A5D6A7"),
    ("bg_emoji_folder_empty", 480, 480, "round", "#E0E0E0"),
    ("bg_native_ad_container", 984, 540, "round", "#E0E0E0"),
    ("bg_unlock_lib_btn", 600, 144, "round", "#2E7D32"),
    ("content_guide_1", 900, 900, "round", "#FFCC80"),
    ("content_guide_2", 900, 900, "round", "#80DEEA"),
    ("demo_pic_1", 360, 360, "circle", "#FFAB91"),
    ("home_block_create_new_floder", 510, 300, "round", "#B3E5FC"),
    ("home_block_my_emoji", 510, 300, "round", "#F8BBD0"),
    ("home_block_start_maker", 510, 630, "round", "#FFF59D"),
    ("my_emoji_block_create_new", 984, 360, "round", "#C5E1A5"),
    ("welcome_bg_top", 1080, 900, "rect", "#66BB6A"),
    ("welcome_bg_bottom", 1080, 600, "rect", "#A5D6A7"),
]:
    res(M, name, width, height, shape, colour)

# Maker parts: 300 x 300, transparent but for the part where it sits on a face; each its own colour.
# readAllPartFromAssets makes the first 3 of each folder (in listing order) free, the 4th locked.
PARTS = [
    ("face", "circle", (20, 20, 280, 280), ["#FFCC80", "#FFE0B2", "#D7A86E", "#8D5524"]),
    ("eyes", "ellipse", (80, 110, 220, 140), ["#3E2723", "#1565C0", "#2E7D32", "#6A1B9A"]),
    ("hair", "ellipse", (40, 10, 260, 90), ["#4E342E", "#212121", "#FBC02D", "#C62828"]),
    ("mouth", "ellipse", (110, 200, 190, 230), ["#D32F2F", "#AD1457", "#EF6C00", "#5D4037"]),
    ("nose", "up", (135, 140, 165, 185), ["#E57373", "#A1887F", "#FF8A65", "#BCAAA4"]),
    ("hat", "rect", (60, 0, 240, 55), ["#1A237E", "#004D40", "#B71C1C", "#F9A825"]),
    ("moustache", "ellipse", (100, 185, 200, 200), ["#3E2723", "#424242", "#795548", "#FF7043"]),
    ("brow", "rect", (85, 95, 215, 103), ["#000000", "#5D4037", "#FFB300", "#757575"]),
]
for part, shape, box, colours in PARTS:
    for i, colour in enumerate(colours, 1):
        asset("emoji_maker_part/%s/%s_%02d.png" % (part, part, i), 300, 300, shape, colour, box)

# Sticker libraries, as EmojiFolderParser reads them: cover, mask, info json ("en" title), stickers.
LIBS = [
    ("pack_1", "Happy Faces", "#FFD54F", ["#FFC107", "#FF9800", "#FF5722", "#F44336"]),
    ("pack_2", "Cool Animals", "#81C784", ["#4CAF50", "#8BC34A", "#009688", "#795548"]),
    ("pack_3", "Love", "#F48FB1", ["#E91E63", "#9C27B0", "#F06292", "#BA68C8"]),
    ("pack_4", "Party Time", "#64B5F6", ["#2196F3", "#3F51B5", "#00BCD4", "#673AB7"]),
]
for folder, title, cover, stickers in LIBS:
    asset("emoji_sticker/%s/cover.png" % folder, 300, 300, "round", cover)
    asset("emoji_sticker/%s/mask.png" % folder, 600, 300, "rect", "#99000000")
    for i, colour in enumerate(stickers, 1):
        asset("emoji_sticker/%s/sticker_%02d.png" % (folder, i), 512, 512, "circle", colour)
    with open(os.path.join(ROOT, "assets", "emoji_sticker", folder, "info.json"), "w") as f:
        f.write('{"en": "%s"}\n' % title)

# User heads shown on the unlock masks.
for i, colour in enumerate(["#EF9A9A", "#90CAF9", "#A5D6A7", "#FFE082"], 1):
    asset("emoji_head/head_%02d.png" % i, 96, 96, "circle", colour)
