package com.dy120.stubserver;

import java.io.ByteArrayOutputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.util.Base64;
import java.util.Random;
import java.util.zip.CRC32;
import java.util.zip.DeflaterOutputStream;

/**
 * A slide-puzzle challenge: a generated background with a piece-shaped gap at a random x and the
 * piece cut from it, both as Base64 PNGs. A slide is right when the piece's left edge, in
 * background pixels, lands within {@link #TOLERANCE} of the gap's.
 */
public final class Captcha {
    public static final int WIDTH = 280, HEIGHT = 140, PIECE = 44, TOLERANCE = 4, TRIES = 3;
    public static final long VALID_MS = 2 * 60_000;

    public final String bizSeq, phone;
    public final int gapX, gapY;
    public final long expiresAt = System.currentTimeMillis() + VALID_MS;
    public final String bgImage, sliderImage;
    public int tries;

    public Captcha(String bizSeq, String phone, Random random) {
        this.bizSeq = bizSeq;
        this.phone = phone;
        gapX = PIECE + 16 + random.nextInt(WIDTH - 2 * PIECE - 24);
        gapY = 8 + random.nextInt(HEIGHT - PIECE - 16);
        int[] bg = background(random);
        int[] piece = new int[PIECE * PIECE];
        for (int y = 0; y < PIECE; y++) {
            for (int x = 0; x < PIECE; x++) {
                if (!inside(x, y)) continue;
                int i = (gapY + y) * WIDTH + gapX + x;
                boolean edge = !inside(x - 1, y) || !inside(x + 1, y) || !inside(x, y - 1) || !inside(x, y + 1);
                piece[y * PIECE + x] = edge ? 0xFFFFFFFF : bg[i];
                bg[i] = edge ? 0xFFEEEEEE : shade(bg[i]);
            }
        }
        bgImage = Base64.getEncoder().encodeToString(png(bg, WIDTH, HEIGHT));
        sliderImage = Base64.getEncoder().encodeToString(png(piece, PIECE, PIECE));
    }

    public boolean matches(int opX) {
        return Math.abs(opX - gapX) <= TOLERANCE;
    }

    /** The puzzle shape in its PIECE x PIECE box: a square with a knob on top and on the right. */
    static boolean inside(int x, int y) {
        if (x < 0 || y < 0 || x >= PIECE || y >= PIECE) return false;
        boolean core = x < PIECE - 8 && y >= 8;
        boolean top = sq(x - 18) + sq(y - 8) <= 49;
        boolean right = sq(x - (PIECE - 8)) + sq(y - 26) <= 49;
        return core || top || right;
    }

    private static int sq(int v) {
        return v * v;
    }

    /** Darkens a pixel to half. */
    private static int shade(int argb) {
        return 0xFF000000 | ((argb >> 1) & 0x7F7F7F);
    }

    /** Diagonal colour bands with a few random discs, so a misplaced piece shows. */
    private static int[] background(Random r) {
        int[] px = new int[WIDTH * HEIGHT];
        int hue = r.nextInt(360);
        int[][] discs = new int[6][];
        for (int i = 0; i < discs.length; i++) {
            discs[i] = new int[] {r.nextInt(WIDTH), r.nextInt(HEIGHT), 10 + r.nextInt(30), hsv(r.nextFloat(), 0.5f, 0.9f)};
        }
        for (int y = 0; y < HEIGHT; y++) {
            for (int x = 0; x < WIDTH; x++) {
                int c = hsv(((hue + (x + y) / 2) % 360) / 360f, 0.35f, 0.85f - ((x / 20 + y / 20) % 2) * 0.1f);
                for (int[] d : discs) {
                    if (sq(x - d[0]) + sq(y - d[1]) <= sq(d[2])) c = d[3];
                }
                px[y * WIDTH + x] = 0xFF000000 | c;
            }
        }
        return px;
    }

    /** RGB of a hue (0..1), saturation and value. */
    private static int hsv(float h, float s, float v) {
        float c = v * s, hh = (h - (float) Math.floor(h)) * 6, x = c * (1 - Math.abs(hh % 2 - 1)), m = v - c;
        float[] rgb = hh < 1 ? new float[] {c, x, 0} : hh < 2 ? new float[] {x, c, 0} : hh < 3 ? new float[] {0, c, x}
                : hh < 4 ? new float[] {0, x, c} : hh < 5 ? new float[] {x, 0, c} : new float[] {c, 0, x};
        return Math.round((rgb[0] + m) * 255) << 16 | Math.round((rgb[1] + m) * 255) << 8 | Math.round((rgb[2] + m) * 255);
    }

    /** A PNG (8-bit RGBA) of ARGB pixels. */
    static byte[] png(int[] argb, int w, int h) {
        try {
            ByteArrayOutputStream raw = new ByteArrayOutputStream();
            try (DeflaterOutputStream z = new DeflaterOutputStream(raw)) {
                for (int y = 0; y < h; y++) {
                    z.write(0);
                    for (int x = 0; x < w; x++) {
                        int p = argb[y * w + x];
                        z.write(new byte[] {(byte) (p >> 16), (byte) (p >> 8), (byte) p, (byte) (p >>> 24)});
                    }
                }
            }
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            DataOutputStream d = new DataOutputStream(out);
            d.write(new byte[] {(byte) 0x89, 'P', 'N', 'G', '\r', '\n', 0x1A, '\n'});
            ByteArrayOutputStream ihdr = new ByteArrayOutputStream();
            DataOutputStream hd = new DataOutputStream(ihdr);
            hd.writeInt(w);
            hd.writeInt(h);
            hd.write(new byte[] {8, 6, 0, 0, 0});
            chunk(d, "IHDR", ihdr.toByteArray());
            chunk(d, "IDAT", raw.toByteArray());
            chunk(d, "IEND", new byte[0]);
            return out.toByteArray();
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    private static void chunk(DataOutputStream d, String type, byte[] data) throws IOException {
        byte[] t = type.getBytes(java.nio.charset.StandardCharsets.US_ASCII);
        CRC32 crc = new CRC32();
        crc.update(t);
        crc.update(data);
        d.writeInt(data.length);
        d.write(t);
        d.write(data);
        d.writeInt((int) crc.getValue());
    }
}
