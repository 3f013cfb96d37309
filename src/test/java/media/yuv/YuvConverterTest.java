package media.yuv;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import org.junit.Test;

public class YuvConverterTest {
    // 2x2 NV21: Y plane 1 2 / 3 4, then one V,U pair.
    private final byte[] frame = {1, 2, 3, 4, 10, 20};

    @Test
    public void rotatesFlipsAndConvertsNv21() {
        YuvConverter yuv = YuvConverter.INSTANCE;
        assertArrayEquals(new byte[]{3, 1, 4, 2, 10, 20}, yuv.rotateYuv(frame, 2, 2));
        assertArrayEquals(new byte[]{4, 3, 2, 1, 10, 20}, yuv.flipYuv(frame, 2, 2));
        // Transposed (1 3 / 2 4), then turned 180 degrees.
        assertArrayEquals(new byte[]{4, 2, 3, 1, 10, 20}, yuv.toI420(frame, 2, 2));

        // Neutral chroma gives grey at the luma value, opaque.
        byte[] grey = yuv.yuvToRgba(new byte[]{100, 100, 100, 100, (byte) 128, (byte) 128}, 2, 2);
        assertArrayEquals(new byte[]{100, 100, 100, (byte) 255}, java.util.Arrays.copyOf(grey, 4));
        // Strong V saturates red at 255 instead of wrapping.
        byte[] red = yuv.yuvToRgba(new byte[]{(byte) 200, (byte) 200, (byte) 200, (byte) 200, (byte) 255, (byte) 128}, 2, 2);
        assertEquals(255, red[0] & 0xff);
    }

    @Test
    public void cropKeepsMultiplesOfFourAndRefusesOutOfBounds() {
        byte[] src = new byte[12 * 8 * 3 / 2];
        for (int i = 0; i < src.length; i++) {
            src[i] = (byte) i;
        }
        // Left 5 and width 6 round down to 4: a 4x4 Y plane from column 4, and 8 chroma bytes.
        byte[] out = YuvConverter.INSTANCE.cropYuv(src, 12, 8, 5, 4, 6, 4);
        assertEquals(24, out.length);
        assertEquals(4 * 12 + 4, out[0]);
        assertNull(YuvConverter.INSTANCE.cropYuv(src, 12, 8, 10, 0, 4, 4));
    }
}
