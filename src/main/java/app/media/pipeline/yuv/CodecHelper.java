/*
 * Converts one frame at a time between the three YUV 4:2:0 layouts. Callers set the source and
 * destination layout and size with setSource and setDestination, then call convert for each frame.
 * The instance holds only those six settings, so one object serves one size pair at a time.
 * convert fills the luma plane first, then takes one chroma pair per 2x2 block and writes it
 * either as two separate planes (I420) or as interleaved pairs (NV12, NV21).
 */
package app.media.pipeline.yuv;

import android.media.MediaCodecInfo;

import java.nio.ByteBuffer;

/**
 * Converts YUV 4:2:0 frames between I420, NV12 and NV21, scaling (nearest sample) from the source
 * size to the destination size and turning by 0, 90, 180 or 270 degrees clockwise.
 */
public final class CodecHelper {
    public static final int FORMAT_I420 = 1;
    public static final int FORMAT_NV12 = 2;
    public static final int FORMAT_NV21 = 3;

    /**
     * Read by every convert call. Chroma sizes come from halving, so an odd destination size loses
     * its last chroma column or row.
     */
    public int srcFormat, srcWidth, srcHeight;
    public int dstFormat, dstWidth, dstHeight;

    /** The layout a MediaCodec colour format stands for: planar is I420, anything else NV12. */
    public static int toLibYuvFormat(int colorFormat) {
        return colorFormat == MediaCodecInfo.CodecCapabilities.COLOR_FormatYUV420Planar ? FORMAT_I420 : FORMAT_NV12;
    }

    public void setSource(int format, int width, int height) {
        srcFormat = format;
        srcWidth = width;
        srcHeight = height;
    }

    public void setDestination(int format, int width, int height) {
        dstFormat = format;
        dstWidth = width;
        dstHeight = height;
    }

    /** Writes the converted frame at dst's position and flips dst for reading. */
    public void convert(ByteBuffer src, ByteBuffer dst, int rotation) {
        int base = src.position();
        int srcY = srcWidth * srcHeight;
        int dstY = dstWidth * dstHeight;
        // A quarter turn swaps the axes, so the destination is scaled against the turned frame.
        // Example: a 640x480 source turned 90 into 480x640 gives rw 480 and rh 640. Destination
        // pixel (10, 20) then maps to (10, 20) in the turned frame, which sourcePoint gives as
        // source column 20, row 479.
        boolean swap = rotation == 90 || rotation == 270;
        int rw = swap ? srcHeight : srcWidth;   // the turned source size
        int rh = swap ? srcWidth : srcHeight;
        int out = dst.position();
        for (int y = 0; y < dstHeight; y++) {
            for (int x = 0; x < dstWidth; x++) {
                // Integer division picks the nearest-lower sample. For example, when a 640-wide
                // frame goes to 320, destination x 5 reads turned column 10.
                int[] p = sourcePoint(x * rw / dstWidth, y * rh / dstHeight, rotation);
                dst.put(out + y * dstWidth + x, src.get(base + p[1] * srcWidth + p[0]));
            }
        }
        int cw = dstWidth / 2;
        int ch = dstHeight / 2;
        for (int y = 0; y < ch; y++) {
            for (int x = 0; x < cw; x++) {
                // Each chroma sample takes the luma position of the top-left pixel of its 2x2
                // block, then halves it to index the source's half-size chroma grid.
                int[] p = sourcePoint(x * 2 * rw / dstWidth, y * 2 * rh / dstHeight, rotation);
                int sx = p[0] / 2;
                int sy = p[1] / 2;
                byte u = chroma(src, base + srcY, srcFormat, srcWidth, srcHeight, sx, sy, true);
                byte v = chroma(src, base + srcY, srcFormat, srcWidth, srcHeight, sx, sy, false);
                int o = out + dstY;
                if (dstFormat == FORMAT_I420) {
                    dst.put(o + y * cw + x, u);
                    dst.put(o + cw * ch + y * cw + x, v);
                } else {
                    // An interleaved chroma row holds cw pairs, which is dstWidth bytes, so row y
                    // starts y * dstWidth bytes past the luma.
                    int i = o + y * dstWidth + x * 2;
                    dst.put(i, dstFormat == FORMAT_NV21 ? v : u);
                    dst.put(i + 1, dstFormat == FORMAT_NV21 ? u : v);
                }
            }
        }
        // The frame ends 1.5 times the luma size after out. For example, 320x240 gives 76800 +
        // 38400 = 115200 bytes. flip then sets the limit there and moves the position back to
        // zero.
        dst.position(out + dstY + 2 * cw * ch);
        dst.flip();
    }

    /** The source pixel shown at (x, y) of the source turned clockwise by rotation. */
    private int[] sourcePoint(int x, int y, int rotation) {
        switch (rotation) {
            case 90:
                return new int[]{y, srcHeight - 1 - x};
            case 180:
                return new int[]{srcWidth - 1 - x, srcHeight - 1 - y};
            case 270:
                return new int[]{srcWidth - 1 - y, x};
            default:
                return new int[]{x, y};
        }
    }

    private static byte chroma(ByteBuffer src, int uvBase, int format, int w, int h, int cx, int cy, boolean u) {
        if (format == FORMAT_I420) {
            int plane = (w / 2) * (h / 2);
            return src.get(uvBase + (u ? 0 : plane) + cy * (w / 2) + cx);
        }
        // Interleaved layouts keep one pair per 2x2 block and w bytes per chroma row. Any format
        // other than NV21 is read with U first.
        int i = uvBase + cy * w + cx * 2;
        boolean uFirst = format != FORMAT_NV21;
        return src.get(i + (u == uFirst ? 0 : 1));
    }
}
